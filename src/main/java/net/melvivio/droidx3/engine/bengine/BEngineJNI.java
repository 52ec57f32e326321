/*
 * Wraps a native scanning engine and guards its loading. LoadLibrary first checks that the native
 * library file in the app's native library directory ends with a valid signature over its
 * contents, using a public key and algorithm names taken from decoded constants. Only then is the
 * library loaded, once, with the outcome cached in static flags. The native methods below depend
 * on that load, and scan results reach the single static listener set through setListener by way
 * of callbackScanResult.
 */
package net.melvivio.droidx3.engine.bengine;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import net.melvivio.d3o.scan.ResultCallback;
import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.DroidXState;
import net.melvivio.droidx3.common.Util;

public class BEngineJNI {
    public static final int SIGN_BYTES_LENGTH = 256;
    public static final String PUBLICKEY_FOR_JNI_VERIFY = DroidXState.decodeString("");
    private static final String configValue = Util.decodeString("");
    public static final String UPDATE_MODE_ALL = DroidXState.decodeString("");
    public static final String UPDATE_MODE_PATTERN = Util.decodeString("");
    /**
     * initialized records that LoadLibrary has already run, and libraryLoaded holds its outcome,
     * so a failed first attempt is never retried.
     */
    private static boolean initialized = false;
    private static boolean libraryLoaded = false;
    /**
     * Single process-wide receiver for scan results; setting a new one replaces the previous one,
     * and null stops delivery.
     */
    private static ResultCallback listener = null;

    /**
     * Returns true only when the signature verifies, or when the file is missing under the
     * conditions tested in the FileNotFoundException handler; any other failure is logged and
     * yields false.
     */
    private static boolean verifyNativeLibrary(Context context) {
        boolean retResult = false;
        if (context == null) {
            DXLog.LOGE(Util.decodeString(""), DroidXState.decodeString(""));
            return false;
        }
        String libDir = context.getApplicationInfo().nativeLibraryDir;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.insert(0, libDir);
        stringBuilder.append(Util.decodeString(""));
        String path = stringBuilder.append(DroidXState.decodeString("")).append(Util.decodeString("")).toString();
        FileInputStream stream = null;
        String errorMessage = null;
        // selects the tag/prefix pair used when logging the failure
        boolean cryptoError = false;
        // whether a failing close() still returns the computed result instead of false
        boolean keepResultOnCloseFailure = false;
        try {
            try {
                File file = new File(path);
                stream = new FileInputStream(file);
                // the library file ends with a signature over all preceding bytes
                int dataLength = (int) (file.length() - SIGN_BYTES_LENGTH);
                // For a 10,256-byte file, dataLength is 10,000 and the final 256 bytes are read as
                // the signature; a file shorter than 256 bytes gives a negative size and ends in
                // the NegativeArraySizeException handler.
                byte[] data = new byte[dataLength];
                byte[] sign = new byte[SIGN_BYTES_LENGTH];
                stream.read(data, 0, dataLength);
                stream.read(sign, 0, SIGN_BYTES_LENGTH);
                // Flag 0 is Base64.DEFAULT, and the decoded bytes are parsed as an X.509
                // SubjectPublicKeyInfo structure.
                byte[] keyBytes = Base64.decode(DroidXState.decodeString(""), 0);
                X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
                PublicKey key = KeyFactory.getInstance(Util.decodeString("")).generatePublic(spec);
                Signature signature = Signature.getInstance(DroidXState.decodeString(""));
                signature.initVerify(key);
                signature.update(data, 0, dataLength);
                retResult = signature.verify(sign);
                keepResultOnCloseFailure = true;
            } catch (NoSuchAlgorithmException e) {
                errorMessage = e.getMessage();
                cryptoError = true;
                keepResultOnCloseFailure = true;
            } catch (InvalidKeySpecException e2) {
                errorMessage = e2.getMessage();
                cryptoError = true;
            } catch (InvalidKeyException e3) {
                errorMessage = e3.getMessage();
                cryptoError = true;
            } catch (SignatureException e4) {
                errorMessage = e4.getMessage();
                cryptoError = true;
            } catch (FileNotFoundException e5) {
                // A missing file passes when sourceDir begins with the decoded prefix, or when bit
                // 0x10000000 of the application flags is clear; otherwise the message is logged
                // and false is returned.
                String sourceDir = context.getApplicationInfo().sourceDir;
                if (sourceDir != null && sourceDir.startsWith(Util.decodeString(""))
                        || (context.getApplicationInfo().flags & 0x10000000) == 0) {
                    retResult = true;
                } else {
                    errorMessage = e5.getMessage();
                    retResult = false;
                }
                keepResultOnCloseFailure = true;
            } catch (IOException e6) {
                // IOException and NegativeArraySizeException leave cryptoError false, so they are
                // logged under the second tag and prefix.
                errorMessage = e6.getMessage();
            } catch (NegativeArraySizeException e7) {
                errorMessage = e7.getMessage();
            }
        } catch (Throwable th) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
            throw th;
        }
        if (errorMessage != null) {
            if (cryptoError) {
                DXLog.LOGE(Util.decodeString(""), new StringBuilder().insert(0, DroidXState.decodeString("")).append(errorMessage).toString());
            } else {
                DXLog.LOGE(DroidXState.decodeString(""), new StringBuilder().insert(0, Util.decodeString("")).append(errorMessage).toString());
            }
        }
        // After a successful verification, a close failure keeps the verified result; on the paths
        // where keepResultOnCloseFailure stays false, retResult is already false.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ioe2) {
                ioe2.printStackTrace();
                if (!keepResultOnCloseFailure) {
                    return false;
                }
            }
        }
        return retResult;
    }

    /**
     * Verification runs before System.loadLibrary, so an unverified file is never loaded; the
     * first call's outcome, including false from a null context, is returned by every later call.
     */
    public static boolean LoadLibrary(Context context) {
        if (!initialized) {
            libraryLoaded = verifyNativeLibrary(context);
            if (libraryLoaded) {
                try {
                    System.loadLibrary(DroidXState.decodeString(""));
                } catch (UnsatisfiedLinkError e) {
                    // A library that verifies but cannot be linked still counts as not loaded.
                    libraryLoaded = false;
                }
            }
            initialized = true;
        }
        return libraryLoaded;
    }

    public static void setListener(ResultCallback listener) {
        BEngineJNI.listener = listener;
    }

    /**
     * Reads the static listener once so that the null check and the call use the same reference,
     * even if setListener runs in between.
     */
    public static void callbackScanResult(String path, byte[] sha1, long malwareCode) {
        ResultCallback callback = listener;
        if (callback != null) {
            callback.onResult(path, sha1, malwareCode);
        }
    }

    /**
     * Each native method needs LoadLibrary to have returned true; if the library has not been
     * loaded, calling one throws UnsatisfiedLinkError.
     */
    public static native String CountObjects(int option);

    public static native String GetCurrentDetectedMalwares();

    public static native String GetEngineStatus(int option);

    public static native String GetStatus(int option);

    public static native String GetVersion(String name, int option);

    public static native int MeasurePatternSize(int option);

    public static native String PackageBuild(int option, String name);

    public static native String Pmon(int command, int option);

    public static native String PmonEx(int option);

    public static native String RootingCheck(Context context, int option);

    public static native void RootingCheckEx(int option);

    public static native String ScanObjects(int command, int option);

    public static native String ScanObjectsThread(int command, int option);

    public static native String ScanPackage(String packageName, int option);

    public static native void SetDataDirPreFix(String prefix);

    public static native String SetFolderList(String folderList);

    public static native void SetLogServerDomain(String domain);

    public static native String TaskMgr(int command, int option);

    public static native String TestEcdsaSign();

    public static native String UpdateEngine(Object caller, String source, String target, int flags, String mode, int option, String extra);

    public static native String fHook(int option);
}
