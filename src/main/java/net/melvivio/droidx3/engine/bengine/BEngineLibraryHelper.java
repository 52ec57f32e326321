/*
 * Drives a native scanning engine through BEngineJNI and reports results to one registered
 * EngineResultObserver. registerObserver first runs initialization on the calling thread: it waits
 * out a pending stop, loads the native library, sets the data-directory prefix, checks that
 * directory, checks the engine and pattern versions and finally calls onInitializeComplete with a
 * result code. Each scan, update and rooting entry point checks DroidXState, records the new
 * engine state and passes a type code and parameter to startThread, which runs a ScanThread with
 * this helper as its completion listener. A refused request and a finished thread both end up as a
 * ScanState posted to the main looper through sendTask. The static stopFlag and the per-instance
 * ready flag coordinate these runs, and the static accessors give the scan classes in another
 * package access to private state and methods.
 */
package net.melvivio.droidx3.engine.bengine;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ServiceInfo;
import android.content.res.AssetManager;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import net.melvivio.d3o.scan.EngineMessageHandler;
import net.melvivio.d3o.scan.LibraryOutputCollector;
import net.melvivio.d3o.scan.ThreadCompleteListener;
import net.melvivio.d3o.scan.ScanStopHandler;
import net.melvivio.d3o.scan.LibraryScanFailureHandler;
import net.melvivio.d3o.scan.ScanThread;
import net.melvivio.d3o.scan.LibraryRootingFailureHandler;
import net.melvivio.d3o.scan.NullLibraryOutputListener;
import net.melvivio.d3o.scan.ScanState;
import net.melvivio.droidx3.common.CommonPolicy;
import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.DroidXState;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.common.Util;
import net.melvivio.droidx3.engine.EngineResultObserver;
import net.melvivio.droidx3.engine.IEngineLibraryHelper;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.provide.Const;

/**
 * Acts as the ThreadCompleteListener of every ScanThread it starts, so thread completion comes
 * back through notifyOfThreadComplete.
 */
public class BEngineLibraryHelper implements IEngineLibraryHelper,
        ThreadCompleteListener<ScanThread> {

    /**
     * Type codes select the ScanThread job in startThread. They are also stored as the last error
     * of a refusal ScanState, so the receiver can tell which request was refused.
     */
    private static final int TYPE_SCAN_INSTALLED = 0;
    @SuppressWarnings("unused")
    private static final int TYPE_CODE_UNUSED_1 = 1;
    @SuppressWarnings("unused")
    private static final int TYPE_CODE_UNUSED_2 = 2;
    private static final int TYPE_SCAN_FILE = 14;
    private static final int TYPE_SCAN_DIRECTORY = 4;
    private static final int TYPE_SCAN_DIRECTORIES = 5;
    private static final int TYPE_SCAN_ALL = 7;
    private static final int TYPE_SCAN_FAST = 8;
    private static final int TYPE_ROOT_CHECK = 9;
    private static final int TYPE_UPDATE = 10;
    private static final int TYPE_ROOT_SCAN = 11;
    @SuppressWarnings("unused")
    private static final int TYPE_CODE_UNUSED_12 = 12;
    private static final int TYPE_SCAN_PACKAGE = 13;

    /**
     * Used only until applyConfig replaces it with CommonPolicy.getPrefixPort() during
     * initialization.
     */
    private static final int DEFAULT_PORT = 443;

    private static final String versionCommand = Const.decode("");
    private static final String scanTypeArg = ScanResult.decode("");

    /**
     * Static, so it is shared by every instance. 1 means a stop was requested: initialize waits
     * while it is 1 and actionStop refuses to stop twice. checkEngineVersion and
     * notifyOfThreadComplete reset it to 0.
     */
    private static int stopFlag = 0;

    private static boolean initialized = false;

    private static String cachedPackage = null;

    /**
     * Bounds the stop wait in initialize: 20 rounds of 200 ms, so at most about 4 seconds before
     * loading continues anyway.
     */
    private final int maxWaitRounds = 20;

    private Context context;
    private String serverAddress = Const.decode("");
    private int prefixPort = DEFAULT_PORT;
    private String packageName = ScanResult.decode("");
    private String localPatternVersion;

    /**
     * Held in seconds. applyConfig divides GlobalValues.getUpdateMaxTime() by 1000, so 8000 gives
     * 8. It is passed to UpdateEngine and used to derive the URL timeouts in fetchRemoteVersion.
     */
    private int updateMaxTime = 8;

    /**
     * Initialization outcome: 101 when the data directory fails checkDataDirWritable, 102 when
     * copyAssetsToData fails. Any value above 0 leaves updateSucceeded false in
     * checkEngineVersion.
     */
    private int resultCode = 0;
    private boolean updateSucceeded = false;
    /**
     * True while no scan started through the ready gate is outstanding. The full scans set it to
     * false before starting their thread, and notifyOfThreadComplete sets it back to true unless
     * the finished thread was an update.
     */
    private boolean ready = true;

    /**
     * Set from getPatternSize after each performUpdate run: 0 when the update returned no usable
     * version.
     */
    private int updateResultCode = 0;

    private final String lookupName = Const.decode("");

    /**
     * Refreshed from GlobalValues at each scanInstalledPackages call. It also decides which type
     * code a refused installed-package scan reports.
     */
    private int fastScanMode = 0;
    /**
     * Not reassigned within this class; the scan threads read it through getEngineMode or
     * getScanOption.
     */
    private int engineMode = 2;

    public static int getEngineMode(BEngineLibraryHelper bEngineLibraryHelper) {
        return bEngineLibraryHelper.engineMode;
    }

    public static int getStopFlag() {
        return BEngineLibraryHelper.stopFlag;
    }

    public static int getUpdateResultCode(
            BEngineLibraryHelper bEngineLibraryHelper) {
        return bEngineLibraryHelper.updateResultCode;
    }

    /**
     * Runs performUpdate on the caller's thread, including the native update call, so it blocks
     * until that returns.
     */
    public static int runEngineUpdate(BEngineLibraryHelper bEngineLibraryHelper,
            Context context2) {
        return bEngineLibraryHelper.performUpdate(context2);
    }

    public static Context getContext(BEngineLibraryHelper bEngineLibraryHelper) {
        return bEngineLibraryHelper.context;
    }

    public static String readRemoteVersion(
            BEngineLibraryHelper bEngineLibraryHelper, String string) {
        return bEngineLibraryHelper.fetchRemoteVersion(string);
    }

    private EngineResultObserver observer;
    /**
     * This class only creates the map; the scan collaborators reach it through getResultMap or
     * getRootingItems.
     */
    private HashMap<Long, String> resultMap = new HashMap<Long, String>();

    public static HashMap getResultMap(
            BEngineLibraryHelper bEngineLibraryHelper) {
        return bEngineLibraryHelper.resultMap;
    }

    public static EngineResultObserver getObserver(
            BEngineLibraryHelper bEngineLibraryHelper) {
        return bEngineLibraryHelper.observer;
    }

    public static ScanResult parseScanResultOf(
            BEngineLibraryHelper bEngineLibraryHelper, String string,
            ScanResult scanResult) {
        return bEngineLibraryHelper.parseScanResult(string, scanResult);
    }

    public static void copyAssetsToDataOf(
            BEngineLibraryHelper bEngineLibraryHelper, Context context2) {
        bEngineLibraryHelper.copyAssetsToData(context2);
    }

    public static void appendRequestedPermissionsOf(
            BEngineLibraryHelper bEngineLibraryHelper,
            PackageManager packageManager, String string,
            StringBuilder stringBuilder) throws NameNotFoundException {
        bEngineLibraryHelper.appendRequestedPermissions(packageManager, string,
                stringBuilder);
    }

    public static void sendTaskOf(BEngineLibraryHelper bEngineLibraryHelper,
            ScanState state) {
        bEngineLibraryHelper.sendTask(state);
    }

    public static boolean isUpdateSucceeded(
            BEngineLibraryHelper bEngineLibraryHelper) {
        return bEngineLibraryHelper.updateSucceeded;
    }

    public static boolean matchesFilterOf(
            BEngineLibraryHelper bEngineLibraryHelper, String string) {
        return bEngineLibraryHelper.matchesFilter(string);
    }

    /**
     * Returns the value that was just stored, not the previous one.
     */
    public static boolean setReady(BEngineLibraryHelper bEngineLibraryHelper,
            boolean ready) {
        bEngineLibraryHelper.ready = ready;
        return ready;
    }

    // The names under which the scan threads, handlers and collectors call the accessors above.
    public static int getStopStatus() { return getStopFlag(); }
    public static int getScanOption(BEngineLibraryHelper helper) { return getEngineMode(helper); }
    public static boolean isEngineLoaded(BEngineLibraryHelper helper) { return isUpdateSucceeded(helper); }
    public static HashMap getRootingItems(BEngineLibraryHelper helper) { return getResultMap(helper); }
    public static ScanResult parsePackageResult(BEngineLibraryHelper helper, String output, ScanResult result) { return parseScanResultOf(helper, output, result); }
    public static void postTask(BEngineLibraryHelper helper, ScanState state) { sendTaskOf(helper, state); }
    /**
     * Posts exactly like postTask; both end in sendTask.
     */
    public static void postProgress(BEngineLibraryHelper helper, ScanState state) { sendTaskOf(helper, state); }
    public static int scanContext(BEngineLibraryHelper helper, Context context) { return runEngineUpdate(helper, context); }
    public static String queryEngine(BEngineLibraryHelper helper, String url) { return readRemoteVersion(helper, url); }
    public static boolean isExcludedInstaller(BEngineLibraryHelper helper, String installer) { return matchesFilterOf(helper, installer); }
    public static void appendPackageDetails(BEngineLibraryHelper helper, PackageManager pm, String packageName, StringBuilder sb) throws NameNotFoundException { appendRequestedPermissionsOf(helper, pm, packageName, sb); }

    /**
     * Turns one line of engine output into a ScanResult, or returns null when there is nothing to
     * report. An empty line, a line that does not split into exactly two fields, and a line whose
     * code is 0 all give null. Lines starting with the error marker set type -2 or -1 and are
     * always returned.
     */
    private ScanResult parseScanResult(String string, ScanResult scanResult) {
        if (string.length() > 0) {
            if (string.startsWith(Const.decode(""))) {
                DXLog.LOGE(ScanResult.decode(""),
                        Const.decode("") + string);
                // Drops the first two characters before splitting. If the first remaining field
                // equals the decoded constant the type is -2, otherwise -1.
                String[] asplit = string.substring(2).split(
                        ScanResult.decode(""));
                if (Const.decode("").equals(asplit[0])) {
                    scanResult.setType(-2);
                } else {
                    scanResult.setType(-1);
                }
                return scanResult;
            }
            String[] aksplit = string.split(ScanResult.decode(""));
            if (aksplit.length == 2) {
                // Maps the numeric second field to a result code. For example, "3" gives 1, "0"
                // gives 0, and "12" or "-1" give 2. A non-numeric field throws
                // NumberFormatException out of this method.
                if (Integer.parseInt(aksplit[1]) < 10 && Integer.parseInt(aksplit[1]) != 0) {
                    scanResult.setResultCode(1);
                } else if (Integer.parseInt(aksplit[1]) == 0) {
                    scanResult.setResultCode(0);
                } else {
                    scanResult.setResultCode(2);
                }

                scanResult.setDescription(aksplit[0]);
                scanResult.setDescription2(aksplit[1]);
                // Code 0 means nothing was found, so the caller gets null even though the result
                // object was filled in.
                if (scanResult.getResultCode() == 0) {
                    DXLog.LOGD(
                            Const.decode(""),
                            ScanResult.decode(""));
                    return null;
                }

                return scanResult;
            }

            DXLog.LOGD(
                    Const.decode(""),
                    ScanResult.decode(""));
        }

        return null;
    }

    /**
     * Synchronized so that concurrent calls on one helper do not interleave the version read, the
     * asset copy and the observer notification. It starts by clearing the stop flag, so a stop
     * requested before initialization does not carry into the first scan.
     */
    private synchronized void checkEngineVersion() {
        setActionStop(0, ScanResult.decode(""));

        // read engine version
        String ver = BEngineJNI.GetVersion(Const.decode(""), 0);
        String emb = this.readPatternVersion(context);
        String eng = "";

        // The native version string is split only when it is longer than 11 characters. The first
        // part is the pattern version and the second is the engine version; a shorter string is
        // kept whole as the pattern version.
        if (ver.length() > 11) {
            String verParts[] = ver.split(ScanResult.decode(""));
            if (verParts.length > 1) {
                eng = verParts[1];
                ver = verParts[0];
            }
        }

        // Empty values are not stored, so an unreadable asset or an unsplit version leaves the
        // previous GlobalValues entries in place.
        if (emb.length() != 0) {
            GlobalValues.setEmbeddedPatternVersion(emb);
        }
        if (eng.length() != 0) {
            GlobalValues.setEngineVersion(eng);
        }
        DXLog.LOGD(Const.decode(""),
                ScanResult.decode("")
                        + ver);
        DXLog.LOGD(Const.decode(""),
                ScanResult.decode("")
                        + emb);
        DXLog.LOGD(Const.decode(""),
                ScanResult.decode("")
                        + eng);

        int iVersion = 0;
        try {
            // Uses the first 8 characters as a number. A shorter or non-numeric string leaves
            // iVersion at 0, which is below the threshold, so the assets are copied again.
            iVersion = Integer.parseInt(ver.substring(0, 8));
        } catch (Exception e) {
            /* Nothing to do here. */
        }

        // Engines whose version prefix is below this value get the bundled assets copied again.
        if (iVersion < 20230314) {
            DXLog.LOGD(
                    Const.decode(""),
                    iVersion
                            + ScanResult.decode(""));
            // Cleared so that only a failure in the copy below can mark the engine as not loaded.
            resultCode = 0;

            copyAssetsToData(context);

            // Read again after the copy, so the stored local version is the one the engine reports
            // after the bundled files were replaced.
            ver = BEngineJNI.GetVersion(Const.decode(""), 0);
            if (ver.length() > 11) {
                String verParts[] = ver.split(ScanResult.decode(""));
                if (verParts.length > 1) {
                    ver = verParts[0];
                }
            }
        }

        localPatternVersion = ver;

        DXLog.LOGD(
                Const.decode(""),
                ScanResult.decode("")
                        + localPatternVersion);

        updateSucceeded = true;
        if (resultCode > 0) {
            updateSucceeded = false;
        }

        DXLog.LOGD(Const.decode(""),
                ScanResult.decode(""));

        // The engine state goes back to idle before the observer hears the result, so the observer
        // can start a scan at once.
        DroidXState
                .SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
        if (observer != null) {
            observer.onInitializeComplete(resultCode);
        }
    }

    /* Reads the embedded pattern version from a bundled asset. */
    private String readPatternVersion(Context context2) {
        String result = "";
        InputStream in = null;

        try {
            AssetManager assetManager = context2.getAssets();
            in = assetManager.open(Const.decode(""));
            byte[] buffer = new byte[1024];
            int read;

            if (in != null) {
                if ((read = in.read(buffer)) >= 4) {
                    ByteBuffer bb = ByteBuffer.wrap(buffer, 4, 8)
                            .order(ByteOrder.LITTLE_ENDIAN);
                    result = String.valueOf(bb.getInt());
                }

                result = result.substring(0, 8)
                        + ScanResult.decode("")
                        + result.substring(8, 10);
            }
        } catch (IndexOutOfBoundsException e) {
            DXLog.LOGE(Const.decode(""),
                    Arrays.toString(e.getStackTrace()));
        } catch (IOException e) {
            DXLog.LOGE(Const.decode(""),
                    Arrays.toString(e.getStackTrace()));
        } catch (NullPointerException e) {
            DXLog.LOGE(Const.decode(""),
                    Arrays.toString(e.getStackTrace()));
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Copies every file listed in the bundled asset folder into a subdirectory of the app data
     * directory, creating that directory if needed. On the first file that fails, it sets
     * resultCode to 102 and stops, leaving any files already copied. A failure outside the
     * per-file loop also deletes the target directory.
     */
    private void copyAssetsToData(Context context2) {
        File dataPath = null;
        try {
            AssetManager assetManager = context2.getAssets();
            String assets[] = assetManager.list(ScanResult.decode(""));
            InputStream in = null;
            OutputStream out = null;

            dataPath = new File(context2.getApplicationInfo().dataDir
                    + Const.decode(""));
            if (!dataPath.exists()) {
                dataPath.mkdir();
            }

            // The in and out variables are reused across iterations; the finally block closes the
            // current pair before the next file opens.
            for (int i = 0; i < assets.length; i++) {
                try {
                    in = assetManager.open(ScanResult
                            .decode("") + assets[i]);
                    out = new FileOutputStream(context2.getApplicationInfo().dataDir
                            + Const.decode("") + assets[i]);

                    copyStream(in, out);
                    out.flush();
                } catch (Exception e) {
                    updateSucceeded = false;
                    DXLog.LOGE(Const.decode(""),
                            e.getMessage());
                    resultCode = 102;
                    return;
                } finally {
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (out != null) {
                            out.close();
                        }

                    } catch (IOException e) {
                        DXLog.LOGE(ScanResult.decode(""),
                                e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            updateSucceeded = false;
            DXLog.LOGE(ScanResult.decode(""),
                    e.getMessage());
            if (dataPath != null) {
                deleteRecursively(dataPath);
            }
            resultCode = 102;
        }
    }

    /**
     * Order matters here. The stop wait must finish before the library loads, the library must
     * load before SetDataDirPreFix, and the directory check must pass before checkEngineVersion.
     * Every early exit except the interrupted wait reports a code to the observer and returns the
     * engine state to idle.
     */
    private void initialize(Context context2, final EngineResultObserver observer) {
        this.context = context2;
        this.packageName = observer.getPackageName();
        applyConfig(packageName);

        DroidXState
                .SetEngineState(DroidXState.EngineState.ENGINE_STATE_INIT);
        // Continues only while a stop is pending and fewer than maxWaitRounds rounds have passed.
        // Once the stop flag drops to 0, loading starts immediately.
        for (int round = 0; round != maxWaitRounds && stopFlag == 1; round++) {
            try {
                DXLog.LOGD(ScanResult.decode(""),
                        Const.decode(""));
                Thread.sleep(200);
            } catch (InterruptedException e) {
                // Restores the interrupt status. If a stop is still pending after the interrupt,
                // initialization returns without notifying the observer and leaves the state at
                // INIT.
                Thread.currentThread().interrupt();
                DXLog.LOGT(ScanResult.decode(""),
                        Const.decode("")
                                + stopFlag);
                if (stopFlag == 1) {
                    return;
                }
            }
        }
        DXLog.LOGD(ScanResult.decode(""),
                Const.decode(""));
        if (!BEngineJNI.LoadLibrary(this.context)) {
            observer.onInitializeComplete(100);
            DroidXState
                    .SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
            return;
        }
        // Keeps the part of the files-directory path that comes before the package-name segment
        // found with indexOf. If that segment is absent, indexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException out of initialize.
        final String prefix = context2.getFilesDir()
                .getAbsolutePath()
                .substring(
                        0,
                        context2.getFilesDir()
                                .getAbsolutePath()
                                .indexOf(
                                        ScanResult.decode("") + context2.getPackageName()));
        DXLog.LOGD(Const.decode(""), prefix);
        BEngineJNI.SetDataDirPreFix(prefix);
        if (!checkDataDirWritable()) {
            resultCode = 101;
            observer.onInitializeComplete(101);
            DroidXState
                    .SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
            return;
        }
        checkEngineVersion();
    }

    @Override
    public void removeObserver(EngineResultObserver observer) {
        // Clears whatever observer is registered; the argument is not compared.
        this.observer = null;
    }

    @Override
    public void registerObserver(Context context2, EngineResultObserver observer) {
        this.observer = observer;
        initialize(context2, observer);
    }

    public BEngineLibraryHelper() {
        DroidXState
                .SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
    }

    private void applyConfig(final String pkgName) {
        serverAddress = CommonPolicy.getServerAddr();
        prefixPort = CommonPolicy.getPrefixPort();
        packageName = pkgName;
        updateMaxTime = GlobalValues.getUpdateMaxTime() / 1000;
    }

    /**
     * A missing directory counts as usable, because copyAssetsToData creates it later. An existing
     * one must be a readable and writable directory, and each entry directly inside it must be
     * readable and writable.
     */
    private boolean checkDataDirWritable() {
        File f = new File(context.getApplicationInfo().dataDir
                + ScanResult.decode(""));
        if (f.exists()) {
            DXLog.LOGT(Const.decode(""),
                    ScanResult.decode(""));

            if (!f.canRead() || !f.canWrite() || !f.isDirectory()) {
                DXLog.LOGT(Const.decode(""),
                        ScanResult.decode(""));
                return false;
            }

            File[] fileList = f.listFiles();
            for (File file : fileList) {
                if (!file.canRead() || !file.canWrite()) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 경로 재귀적으로 제거하기
     * 
     * @param fileOrDirectory 삭제할 파일 혹은 디렉토리
     * @return 삭제 성공 여부
     */
    private boolean deleteRecursively(File fileOrDirectory) {
        try {
            boolean result = false;
            while (fileOrDirectory.exists()) {
                File[] files = fileOrDirectory.listFiles();

                // an empty directory can be removed directly
                result = true;
                for (File file : files) {
                    result = file.delete();
                }

                if (result && fileOrDirectory.isDirectory()) {
                    result = fileOrDirectory.delete();
                }
                // stop instead of retrying an entry that cannot be deleted
                if (!result) {
                    break;
                }
            }
            return result;
        } catch (Exception e) {
            DXLog.LOGD(Const.decode(""),
                    ScanResult.decode(""));
            return false;
        }
    }

    /**
     * Writes the static flag, so it affects every instance. The log line records the caller tag
     * and the current thread to help trace stop and reset races.
     */
    public void setActionStop(int flag, String where) {
        DXLog.LOGT(Const.decode(""),
                where + ScanResult.decode("")
                        + flag + Const.decode("")
                        + Thread.currentThread());
        stopFlag = flag;
    }

    /**
     * Copies stream.
     * 
     * @param in InputStream
     * @param out OutputStream
     * @throws IOException IOException
     */
    private void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    @Override
    public boolean scanInstalledPackages(boolean bVendor) {
        if (DroidXState.IsRunning() &&
                !DroidXState.getEngineState().equals(DroidXState.EngineState.ENGINE_STATE_SCAN)) {
            DXLog.LOGT(
                    Const.decode(""),
                    ScanResult.decode("")
                            + DroidXState.getEngineState().name());
            ScanState state = new ScanState(this);
            ScanState.setFlags(state, -100);
            // The reported type code follows the previous fastScanMode, because the fresh value is
            // read only after this check.
            ScanState.setLastError(state, fastScanMode == 0 ? TYPE_SCAN_INSTALLED : TYPE_SCAN_FAST);
            sendTask(state);
            return false;
        }
        DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_SCAN);

        if (ready == false) {
            return false;
        }

        ready = false;

        fastScanMode = GlobalValues.getFastscanMode();
        DXLog.LOGT(Const.decode(""),
                ScanResult.decode("") + fastScanMode);
        if (fastScanMode == 0) {
            startThread(TYPE_SCAN_INSTALLED, null);
        } else {
            startThread(TYPE_SCAN_FAST, null);
        }
        return true;
    }

    /**
     * Executes update routine.
     */
    private int performUpdate(Context context) {
        String newVer = null;
        String currVer = null;

        boolean connected = Util.isNetworkConnected(context);
        if (!connected) {
            DXLog.LOGD(Const.decode(""),
                    ScanResult.decode(""));
            return 2;
        }

        int result = 2;
        String ip = serverAddress;
        int port = prefixPort;

        final String pkgName = this.packageName;
        // replaceFirst treats its first argument as a regular expression, so the decoded constant
        // is matched as a pattern, not as literal text.
        if (ip.startsWith(Const.decode(""))) {
            ip = ip.replaceFirst(ScanResult.decode(""), "");
        }

        DXLog.LOGI(Const.decode(""),
                ScanResult.decode("") + ip +
                        Const.decode("") + port);
        DXLog.LOGI(ScanResult.decode(""),
                Const.decode("") + pkgName + ScanResult.decode("")
                        + updateMaxTime);
        currVer = BEngineJNI.GetVersion(Const.decode(""), 0);
        // Uses the same split rule as checkEngineVersion: only strings longer than 11 characters
        // are split, and only the pattern part is kept for comparison.
        if (currVer.length() > 11) {
            String currParts[] = currVer.split(ScanResult.decode(""));
            if (currParts.length > 1) {
                currVer = currParts[0];
            }
        }

        String customerLog = null;

        customerLog = GlobalValues.getCustomerLogValue();
        // Without a customer log value, the app versionName and versionCode joined by a decoded
        // separator are sent instead. If the package lookup fails, an empty string is sent with a
        // different log tag.
        if (customerLog == null) {
            String versionInfo;
            String log;
            try {
                String appVer = context.getPackageManager().getPackageInfo(
                        this.context.getPackageName(), 0).versionName;
                int iBuild = context.getPackageManager().getPackageInfo(
                        this.context.getPackageName(), 0).versionCode;
                versionInfo = appVer + Const.decode("") + iBuild;
                log = ScanResult.decode("");
            } catch (NameNotFoundException e) {
                versionInfo = "";
                e.printStackTrace();
                log = Const.decode("");
            } catch (Throwable t) {
                // Any other throwable still triggers an UpdateEngine call, then propagates to the
                // caller.
                BEngineJNI.UpdateEngine(this, pkgName, ip, port,
                        ScanResult.decode(""), updateMaxTime, customerLog);
                throw t;
            }
            newVer = BEngineJNI.UpdateEngine(this, pkgName, ip, port,
                    log, updateMaxTime, versionInfo);
        } else {
            DXLog.LOGD(Const.decode(""),
                    ScanResult.decode("")
                            + customerLog);

            newVer = BEngineJNI.UpdateEngine(this, pkgName, ip, port,
                    Const.decode(""), updateMaxTime,
                    customerLog);
        }
        updateResultCode = getPatternSize(context, newVer);

        // A null, empty or '*'-prefixed reply counts as failure and leaves result at 2. For
        // example, "*..." skips both branches and keeps currVer as the pre-update version.
        if (newVer != null && newVer.length() >= 1 && newVer.charAt(0) != '*') {
            if (currVer.equals(newVer)) {
                currVer = newVer;
                DXLog.LOGD(Const.decode(""),
                        currVer + ScanResult.decode("")
                                + newVer + Const.decode(""));
                result = 1;
            } else {
                DXLog.LOGD(ScanResult.decode(""),
                        currVer
                                + Const.decode("")
                                + newVer + ScanResult.decode(""));
                currVer = newVer;
                result = 0;
            }
        } else {
            DXLog.LOGD(ScanResult.decode(""),
                    newVer);
            // A failure reply ending with either decoded suffix sets the global update result to
            // 8; other failures leave it unchanged.
            if (newVer != null && (newVer.endsWith(Const.decode("")) || newVer.endsWith(ScanResult.decode("")))) {
                GlobalValues.setUpdateResult(8);
            }
        }
        localPatternVersion = currVer;
        GlobalValues.setInstalledPatternVersion(currVer);

        return result;

    }

    @Override
    public void scanOneFile(String path) {
        if (DroidXState.getEngineState().equals(DroidXState.EngineState.ENGINE_STATE_SCAN)) {
            return;
        }
        if (DroidXState.IsRunning()) {
            if (observer != null) {
                ScanResult scanResult = new ScanResult();
                scanResult.setTargetPath(path);
                scanResult.setType(-100);
                observer.onSingleScanComplete(scanResult);
            } else {
                DXLog.LOGE(Const.decode(""),
                        ScanResult.decode(""));
            }
            return;
        }

        DroidXState
                .SetEngineState(DroidXState.EngineState.ENGINE_STATE_SCAN);
        startThread(TYPE_SCAN_FILE, path);
    }

    @Override
    public boolean updateEngine() {
        // A second request during an update reports success without starting another thread.
        if (DroidXState.getEngineState() == DroidXState.EngineState.ENGINE_STATE_UPDATE) {
            return true;
        }
        if (DroidXState.IsRunning()) {

            ScanState state = new ScanState(this);
            ScanState.setFlags(state, -100);
            ScanState.setLastError(state, TYPE_UPDATE);
            sendTask(state);

            return false;
        }

        DroidXState
                .SetEngineState(DroidXState.EngineState.ENGINE_STATE_UPDATE);
        startThread(TYPE_UPDATE, null);
        return true;
    }

    @Override
    public void scanOnePackage(String srcPath, boolean override) {
        if (DroidXState.getEngineState().equals(DroidXState.EngineState.ENGINE_STATE_SCAN)) {
            return;
        }
        if (DroidXState.IsRunning()) {
            if (observer != null) {
                ScanResult scanResult = new ScanResult();
                scanResult.setPackageName(srcPath);
                scanResult.setType(-100);
                observer.onSingleScanComplete(scanResult);
            } else {
                DXLog.LOGT(Const.decode(""),
                        ScanResult.decode(""));
            }
            return;
        }

        DroidXState
                .SetEngineState(DroidXState.EngineState.ENGINE_STATE_SCAN);

        if (context == null) {
            observer.onSingleScanComplete(null);
            DroidXState
                    .SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
            return;
        }

        if (srcPath != null && !Const.decode("").equals(srcPath)) {
            PackageManager pm = context.getPackageManager();
            PackageInfo appInfo = null;
            try {
                appInfo = pm.getPackageInfo(srcPath, 0);
            } catch (NameNotFoundException e) {
                DXLog.LOGD(ScanResult.decode(""),
                        Const.decode(""));

                observer.onSingleScanComplete(null);
                DroidXState
                        .SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
                return;
            }

            String fullPath = appInfo.applicationInfo.sourceDir;
            // Packages whose source path starts with the decoded prefix are skipped unless
            // override is true.
            if (!override && fullPath != null
                    && fullPath.startsWith(ScanResult.decode(""))) {
                observer.onSingleScanComplete(null);
                DroidXState
                        .SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
                return;
            }

            // ScanThread receives the package name at index 0 and the APK path at index 1.
            startThread(TYPE_SCAN_PACKAGE, new String[] {
                srcPath, fullPath
            });
            return;
        } else {
            DXLog.LOGD(ScanResult.decode(""),
                    Const.decode(""));

            observer.onSingleScanComplete(null);
            DroidXState
                    .SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
            return;
        }
    }

    @Override
    public boolean scanAllFiles() {
        if (DroidXState.IsRunning() &&
                !DroidXState.getEngineState().equals(DroidXState.EngineState.ENGINE_STATE_SCAN)) {
            ScanState state = new ScanState(this);
            ScanState.setFlags(state, -100);
            ScanState.setLastError(state, TYPE_SCAN_ALL);
            sendTask(state);
            return false;
        }
        DroidXState
                .SetEngineState(DroidXState.EngineState.ENGINE_STATE_SCAN);

        if (ready == false) {
            return false;
        }

        ready = false;

        startThread(TYPE_SCAN_ALL, null);
        return true;
    }

    /**
     * The context is not used. A failed version reply gives 0 without calling into the engine;
     * otherwise the native measurement with argument 0 is returned.
     */
    private int getPatternSize(Context context2, String newPatternVer) {
        if (newPatternVer == null || newPatternVer.length() < 1 ||
                newPatternVer.charAt(0) == '*') {
            return 0;
        }
        return BEngineJNI.MeasurePatternSize(0);
    }

    @Override
    public boolean scanDirectories(ArrayList<String> directories) {
        if (DroidXState.IsRunning()) {
            ScanState state = new ScanState(this);
            ScanState.setFlags(state, -100);
            ScanState.setLastError(state, TYPE_SCAN_DIRECTORIES);
            sendTask(state);
            return false;
        }
        if (null == directories || directories.size() == 0) {
            return false;
        }

        ArrayList<String> acceptedDirs = new ArrayList<String>();

        String path = null;
        for (String dir : directories) {
            path = dir;
            // Drops the last character when a path ends with the decoded suffix. The shortened
            // path is the one checked and passed on.
            if (path.endsWith(Const.decode(""))) {
                path = path.substring(0, path.length() - 1);
            }

            try {
                File f = new File(path);
                if (!f.exists()) {
                    DXLog.LOGD(ScanResult.decode(""),
                            Const.decode("") + path);
                    continue;
                }
                // Only existing paths are kept. For example, with two inputs of which one is
                // missing, the thread gets a one-element list.
                acceptedDirs.add(path);
            } catch (NullPointerException e) {
                // skip a path that cannot be checked
            }
        }

        if (acceptedDirs.size() == 0) {
            return false;
        }
        DroidXState
                .SetEngineState(DroidXState.EngineState.ENGINE_STATE_SCAN);

        if (ready == false) {
            return false;
        }

        ready = false;

        startThread(TYPE_SCAN_DIRECTORIES, acceptedDirs);
        return true;
    }

    /**
     * 루팅 시작
     */
    public void checkRootingThread() {
        if (DroidXState.IsRunning()) {
            ScanState state = new ScanState(this);
            ScanState.setFlags(state, -100);
            ScanState.setLastError(state, TYPE_ROOT_CHECK);
            sendTask(state);
            return;
        }
        DroidXState
                .SetEngineState(DroidXState.EngineState.ENGINE_STATE_ROOT_CHECK);
        startThread(TYPE_ROOT_CHECK, null);
    }

    /**
     * Appends each service's non-empty permission on its own line and skips services without one.
     * A null PackageInfo or services array adds nothing.
     */
    private void appendServicePermissions(PackageManager packageManager,
            String packageName, StringBuilder sb)
            throws NameNotFoundException {
        PackageInfo packageInfo =
                packageManager.getPackageInfo(
                        packageName, PackageManager.GET_SERVICES);
        if (packageInfo == null) {
            return;
        }
        ServiceInfo[] info = packageInfo.services;
        if (info == null) {
            return;
        }
        for (ServiceInfo s : info) {
            if (s.permission == null) {
                continue;
            }
            if (s.permission.length() > 0) {
                sb.append(s.permission).append('\n');
            }
        }
    }

    /**
     * Builds a newline-terminated list: first the permissions the package requests, then the
     * receiver permissions, then the service permissions. Duplicates are kept. Each part makes its
     * own getPackageInfo call, and NameNotFoundException from any of them propagates.
     */
    private void appendRequestedPermissions(PackageManager packageManager,
            String packageName, StringBuilder stringBuilder)
            throws NameNotFoundException {
        String[] arrayOfString =
                packageManager
                        .getPackageInfo(packageName,
                                PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (arrayOfString != null) {
            int j = arrayOfString.length;

            if (arrayOfString != null && j != 0) {
                for (String permission : arrayOfString) {
                    stringBuilder.append(permission).append('\n');
                }
            }
        }

        appendReceiverPermissions(packageManager, packageName, stringBuilder);
        appendServicePermissions(packageManager, packageName, stringBuilder);
    }

    /**
     * 스캔 정지 액션
     */
    @Override
    public boolean actionStop() {
        // A second stop while one is pending is refused with false.
        if (stopFlag == 1) {
            DXLog.LOGW(
                    ScanResult.decode(""),
                    Const.decode(""));

            return false;
        }
        DXLog.LOGI(
                ScanResult.decode(""),
                Const.decode(""));

        // Only a running scan gets the stop flag. During an update or a rooting check, the call
        // returns true without changing anything.
        if (DroidXState.getEngineState().equals(DroidXState.EngineState.ENGINE_STATE_SCAN)) {
            setActionStop(1, ScanResult.decode(""));
        }
        return true;
    }

    @Override
    public boolean scanOneDirectory(String path) {
        if (DroidXState.IsRunning()) {
            ScanState state = new ScanState(this);
            ScanState.setFlags(state, -100);
            ScanState.setLastError(state, TYPE_SCAN_DIRECTORY);
            sendTask(state);
            return false;
        }

        if (path == null) {
            return false;
        }

        File f = new File(path);
        if (!f.exists()) {
            return false;
        } else if (!f.isDirectory()) {
            return false;
        }
        DroidXState
                .SetEngineState(DroidXState.EngineState.ENGINE_STATE_SCAN);

        if (ready == false) {
            return false;
        }

        ready = false;
        startThread(TYPE_SCAN_DIRECTORY, path);

        return true;
    }

    /**
     * Same rule as appendServicePermissions, applied to the package's broadcast receivers.
     */
    private void appendReceiverPermissions(PackageManager packageManager,
            String packageName, StringBuilder sb)
            throws NameNotFoundException {
        PackageInfo packageInfo =
                packageManager.getPackageInfo(
                        packageName, PackageManager.GET_RECEIVERS);
        if (packageInfo == null) {
            return;
        }
        ActivityInfo[] info = packageInfo.receivers;
        if (info == null) {
            return;
        }
        for (ActivityInfo a : info) {
            if (a.permission == null) {
                continue;
            }
            if (a.permission.length() > 0) {
                sb.append(a.permission).append('\n');
            }
        }
    }

    /**
     * Starts the rooting check on a worker thread; always returns false.
     */
    @Override
    public boolean checkRooting() {
        checkRootingThread();
        return false;
    }

    /**
     * Returns false whenever filtering scan mode is off. With filter value 0, the given name is
     * looked up in the market table; otherwise the configured value is looked up, and the name
     * does not affect the result.
     */
    private boolean matchesFilter(String pName) {
        boolean isAvailable = false;

        if (GlobalValues.getFilteringScanMode()) {
            if (GlobalValues.getFilteringScanValue() == 0) {
                if (GlobalValues.Market.findBy(pName) != null) {
                    isAvailable = true;
                }
            } else {
                if (GlobalValues.Market.findBy(GlobalValues.getFilteringScanValue()) != null) {
                    isAvailable = true;
                }
            }
        }

        return isAvailable;
    }

    @Override
    public boolean checkRootingEx() {
        if (DroidXState.IsRunning()) {
            ScanState state = new ScanState(this);
            ScanState.setFlags(state, -100);
            ScanState.setLastError(state, TYPE_ROOT_SCAN);
            sendTask(state);
            return false;
        }
        DroidXState
                .SetEngineState(DroidXState.EngineState.ENGINE_STATE_ROOT_SCAN);
        startThread(TYPE_ROOT_SCAN, null);
        return true;
    }

    /**
     * Creates a handler bound to the main looper for each message, so the state is handled on the
     * main thread whichever thread posted it.
     */
    private void sendTask(ScanState state) {
        new EngineMessageHandler(this, Looper.getMainLooper(),
                state)
                .sendEmptyMessage(0);
    }

    @Override
    public void notifyOfThreadComplete(final ScanThread thread) {
        // Installs ScanStopHandler as the finished thread's uncaught-exception handler, replacing
        // the handler startThread may have set.
        thread.setUncaughtExceptionHandler(
                new ScanStopHandler(this));
        // An update thread (last error 10) does not touch ready or the stop flag. A null state
        // skips the reset but is still posted below.
        if (ScanThread.getState(thread) != null &&
                ScanState.getLastError(ScanThread.getState(thread)) != 10) {
            ready = true;
            setActionStop(0, ScanResult.decode(""));
        }
        sendTask(ScanThread.getState(thread));
    }

    /**
     * Reads a version from a URL and formats it the same way as readPatternVersion. A malformed
     * URL, an empty body or a short value returns "". With updateMaxTime 8, the connect timeout is
     * 4000 ms and the read timeout 2000 ms.
     */
    private String fetchRemoteVersion(String string) {
        URL url = null;
        try {
            url = new URL(string);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        String result = "";
        InputStream stream = null;
        try {
            if (url != null) {
                URLConnection connection = url.openConnection();
                connection.setConnectTimeout((updateMaxTime * 1000) / 2);
                connection.setReadTimeout(((updateMaxTime * 1000) / 2) / 2);
                stream = connection.getInputStream();
                byte[] buffer = new byte[1024];
                int read = stream != null ? stream.read(buffer) : 0;

                if ( read >= 4 )
                {
                    ByteBuffer bb = ByteBuffer.wrap(buffer, 4, 8).order(ByteOrder.LITTLE_ENDIAN);
                    result = String.valueOf(bb.getInt());
                }

                result = result.substring(0, 8)
                        + ScanResult.decode("")
                        + result.substring(8, 10);
            }
        } catch (IndexOutOfBoundsException e) {
            DXLog.LOGE(Const.decode(""),
                    e.getMessage());
        } catch (IOException e) {
            DXLog.LOGE(Const.decode(""),
                    e.getMessage());
        } catch (NullPointerException e) {
            DXLog.LOGE(Const.decode(""),
                    e.getMessage());
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Casts the parameter according to the type: a String array for a package, a String for a file
     * or directory, a list for several directories, and nothing for the other types. An unknown
     * type returns without starting anything.
     */
    private void startThread(int type, Object param) {
        ScanThread threadToStart = null;
        switch (type) {
            case TYPE_SCAN_PACKAGE:
                threadToStart = new ScanThread(this,
                        context,
                        type, (String[]) param, null);
                break;

            case TYPE_SCAN_FILE:
                threadToStart = new ScanThread(this, context, type,
                        (String) param, null);
                break;

            case TYPE_SCAN_DIRECTORIES:
                threadToStart = new ScanThread(this, context, type,
                        (ArrayList<String>) param,
                        null);
                break;
            case TYPE_SCAN_DIRECTORY:
                threadToStart = new ScanThread(this, context, type,
                        (String) param, null);
                break;

            case TYPE_SCAN_ALL:
            case TYPE_SCAN_INSTALLED:
            case TYPE_SCAN_FAST:
                threadToStart = new ScanThread(this, context, type,
                        null, null);
                break;

            case TYPE_UPDATE:
                threadToStart = new ScanThread(this, context, type,
                        null, null);
                break;

            // The rooting jobs get an output listener and their own uncaught-exception handler
            // before start, so a crash in them is routed to the failure handler for that job.
            case TYPE_ROOT_CHECK:
                threadToStart = new ScanThread(this, context, type,
                        new NullLibraryOutputListener(this), null);
                threadToStart
                        .setUncaughtExceptionHandler(new LibraryRootingFailureHandler(this));
                break;

            case TYPE_ROOT_SCAN:
                threadToStart = new ScanThread(this, context, type,
                        new LibraryOutputCollector(this), null);
                threadToStart
                        .setUncaughtExceptionHandler(new LibraryScanFailureHandler(this));
                break;
            default:
                return;
        }

        if (threadToStart != null) {
            // The listener is registered before start, so completion cannot be reported before
            // this helper is listening.
            threadToStart.addListener(this);
            threadToStart.start();
        }
    }

    @Override
    public String getCurrentLocalPatternVersion() {
        // localPatternVersion is null until checkEngineVersion or performUpdate sets it, and a
        // decoded default is returned until then.
        return localPatternVersion != null ? localPatternVersion : Const.decode("");
    }
}
