/*
 * Drives a native scanning engine for an Android service: it registers result observers, loads or
 * refreshes pattern data, and runs scan, update and root-check actions on ScanThread2 workers.
 * Each scan, update or root-check entry point first checks DroidXState. If an action is already
 * running, it reports a type -100 result instead: posted to the main looper through startWorker,
 * or, for single package and file scans, sent straight to observers. Otherwise it sets the engine
 * state, claims the static scanReady gate where one is used, and hands an action code to
 * startActionThread. notifyOfThreadComplete then posts the worker's state and re-arms scanReady
 * and stopState. Most fields are static, so observers, versions and flags are shared by every
 * instance.
 */
package net.melvivio.droidx3.engine.bengine;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import java.util.Iterator;

import net.melvivio.d3o.scan.EngineCompletionListener;
import net.melvivio.d3o.scan.StringCodec;
import net.melvivio.d3o.scan.EngineMessageHandler2;
import net.melvivio.d3o.scan.EngineCrashHandler;
import net.melvivio.d3o.scan.NullEngineOutputListener;
import net.melvivio.d3o.scan.ThreadCompleteListener;
import net.melvivio.d3o.scan.EngineOutputCollector;
import net.melvivio.d3o.scan.StringLookupThread;
import net.melvivio.d3o.scan.EngineMessageData;
import net.melvivio.d3o.scan.ScanThread2;
import net.melvivio.d3o.scan.CrashHandler;
import net.melvivio.droidx3.common.CommonPolicy;
import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.DroidXState;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.common.Util;
import net.melvivio.droidx3.engine.EngineResultObserver;
import net.melvivio.droidx3.engine.IEngineHelper;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

/**
 * Serves as both the engine helper and the completion listener for its own workers:
 * startActionThread adds this instance as listener on every ScanThread2 it starts, so each
 * finished thread comes back through notifyOfThreadComplete.
 */
public class BEngineHelper implements IEngineHelper, ThreadCompleteListener<ScanThread2> {

    /**
     * Public static flag that notifyOfThreadComplete resets to false each time a worker thread
     * ends.
     */
    public static boolean bRunningAsynctask = false;

    /**
     * Copies every asset listed under one asset folder into an engine directory under the app's
     * data directory. A failure on any single file logs, sets patternDirRequired to false and
     * initializeResultCode to 102, and returns at once, leaving files copied so far in place. A
     * failure outside the per-file loop also sets 102 and removes the directory's contents through
     * deleteDirFiles. loadPatternVersion calls this when the local pattern is too old, and
     * copyAssetsOf and restoreState reach it from outside.
     */
    private void copyAssetsToDataDir(Context context) {
        File engineDir = null;
        try {
            AssetManager assetManager = context.getAssets();
            // list returns bare file names, so the folder passed here must match the prefix that
            // open adds to each name below.
            String[] files = assetManager.list(StringCodec.decode(""));
            // The same suffix is appended when each output path is built in the loop, so every
            // copy lands inside this directory.
            engineDir = new File(context.getApplicationInfo().dataDir + DroidXState.decode(""));
            // A missing directory is created before the files are copied into it
            if (!engineDir.exists()) {
                // mkdir creates only the last path level, so the parent data directory must
                // already exist.
                engineDir.mkdir();
            }

            for (String filename : files) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    in = assetManager.open(StringCodec.decode("") + filename);
                    out = new FileOutputStream(context.getApplicationInfo().dataDir + DroidXState.decode("") + filename);
                    // copyFile leaves both streams open; the flush here and the close calls in
                    // finally finish each output file.
                    copyFile(in, out);
                    out.flush();
                } catch (Exception e) {
                    DXLog.LOGE(DroidXState.decode(""), e.getMessage());
                    // Returning here skips the remaining assets; the finally block still closes
                    // this file's streams before the method exits.
                    patternDirRequired = false;
                    initializeResultCode = 102;
                    return;
                } finally {
                    // The streams are closed in separate try blocks, so a failed close of the
                    // input still lets the output be closed.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            DXLog.LOGE(logTag, e.getMessage());
                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            DXLog.LOGE(logTag, e.getMessage());
                        }
                    }

                }
            }

        } catch (Exception e) {
            patternDirRequired = false;
            String localTag = logTag;
            DXLog.LOGE(localTag, e.getMessage());

            // engineDir stays null when getAssets, list or the path build throws before it is
            // assigned; then there is nothing to delete.
            if (engineDir != null)
                deleteDirFiles(engineDir);
            initializeResultCode = 102;
        }
    }

    /**
     * Runs synchronously on the caller's thread from registerObserver. It resets server settings
     * for the observer's package and, unless an update is already the recorded action, waits for a
     * running action to end. It then marks the update action, tells the observer, and sets
     * ENGINE_STATE_INIT. A service callback may override the address, path and port. With
     * patternDirRequired false it loads the native library first. With patternDirRequired true it
     * reloads the pattern version and then checks the engine directory.
     */
    private void initializeEngine(Context serviceContext, EngineResultObserver observer) {
        int i;
        this.appContext = serviceContext;
        applyServerSettings(observer.getPackageName());
        if (BENGINE_ACTION_UPDATE_ENGINE != currentRunningAction) {
            // Waits at most 16 × 200 ms = 3.2 s, then carries on even if DroidXState still reports
            // a running action.
            for (i = 0; i != 16; ++i) {
                if (DroidXState.IsRunning()) {
                    try {
                        Thread.sleep(200L);
                    } catch (InterruptedException e) {
                        // Restoring the interrupt flag makes every later sleep in this loop throw
                        // at once, so the remaining iterations pass without waiting.
                        Thread.currentThread().interrupt();
                    }
                } else {
                    break;
                }
            }
            setRunningAction(BENGINE_ACTION_UPDATE_ENGINE);
            observer.startEngineAction(BENGINE_ACTION_UPDATE_ENGINE);
            DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_INIT);

            final Context context = serviceContext;
            if (ServiceCallbackController.getServiceCallback() != null) {
                String[] result = ServiceCallbackController.getServiceCallback().onBEngineHelperInitializeSetUrl();

                // The callback's reply must have exactly three entries, in the order address,
                // path, port; a null or empty entry keeps the value applyServerSettings set.
                if (result != null && result.length == 3) {
                    if (result[0] != null && result[0].length() > 0) serverAddr = result[0];
                    if (result[1] != null && result[1].length() > 0) serverPath = result[1];
                    try {
                        if (result[2] != null && result[2].length() > 0)
                            serverPort = Integer.parseInt(result[2]);
                    } catch (NumberFormatException e) {
                        String localTag = logTag;
                        DXLog.LOGE(localTag, DroidXState.decode("") + e.getMessage());
                    }
                }
            }

            if (!patternDirRequired) {

                // On a load failure each observer receives 100 directly; initializeResultCode
                // itself is left unchanged on this path.
                boolean loadRet = BEngineJNI.LoadLibrary(this.appContext);

                if (loadRet) {
                    // The data prefix is the files-dir path cut just before the marker plus
                    // package name; the marker must occur in that path, since a -1 from indexOf
                    // would make substring throw.
                    BEngineJNI.SetDataDirPreFix(context.getFilesDir().getAbsolutePath().substring(0, context.getFilesDir().getAbsolutePath().indexOf(StringCodec.decode("") + context.getPackageName())));
                    loadPatternVersion();
                } else {
                    resetRunningAction();
                    DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);

                    for (EngineResultObserver temp_observer : observers) {
                        temp_observer.onInitializeComplete(100);
                    }
                }
            } else {
                // loadPatternVersion already reports its result to observers, so a failed
                // directory check afterwards sends them a second onInitializeComplete, this time
                // with 101.
                loadPatternVersion();
                if (!verifyPatternDir()) {
                    initializeResultCode = 101;
                    resetRunningAction();
                    DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
                    for (EngineResultObserver temp_observer : observers) {
                        temp_observer.onInitializeComplete(initializeResultCode);
                    }
                }
            }
        }
    }

    /**
     * Reads up to 1024 bytes from a bundled asset and turns bytes 4 to 7, as a little-endian int,
     * into a formatted version string. The decimal form of the int is split after its eighth
     * character with a separator; for example, 1234567890 gives "12345678", the separator, then
     * "90". With fewer than 4 bytes, the substring throws on the empty string and "" is returned.
     * An int of under 10 digits, such as 12345, makes the substring throw after result was set, so
     * it is returned unformatted.
     */
    private String readEmbeddedPatternVersion(Context context) {
        String result = "";
        InputStream in = null;
        try {
            in = context.getAssets().open(DroidXState.decode(""));
            byte[] buffer = new byte[1024];
            if (in != null) {
                int len = in.read(buffer);
                if (len >= 4) {
                    // wrap with offset 4 sets the buffer position to 4, so getInt reads bytes 4
                    // through 7 only.
                    result = String.valueOf(ByteBuffer.wrap(buffer, 4, 8).order(ByteOrder.LITTLE_ENDIAN).getInt());
                }
                result = result.substring(0, 8) + StringCodec.decode("") + result.substring(8, 10);
            }
        } catch (IOException | NullPointerException | IndexOutOfBoundsException e) {
            // The caught exceptions include the substring failures described above; result keeps
            // whatever it held before the throwing assignment.
            DXLog.LOGE(DroidXState.decode(""), Arrays.toString(e.getStackTrace()));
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
     * Only instance-level effects run here; static fields such as observers and scanReady are set
     * once in the static block and keep their values across instances.
     */
    public BEngineHelper() {
        DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
        resetRunningAction();
    }

    /**
     * Reads the installed pattern version through the native engine and publishes the embedded and
     * engine versions to GlobalValues. If the pattern's first eight digits fall below a fixed
     * threshold, it copies the bundled assets and reads the version again. It then sets
     * patternDirRequired from initializeResultCode, clears the running action, reports the code to
     * every observer, and returns the engine to idle. Being synchronized, two calls on the same
     * instance cannot interleave.
     */
    private synchronized void loadPatternVersion() {
        stopState = 0;

        String pattern_info = BEngineJNI.GetVersion(patternFilePath, 0);
        String embeddedPatternVersion = readEmbeddedPatternVersion(this.appContext),
                enginePatternVersion = "";

        // A string of 11 characters or fewer is taken whole as the pattern version, and the engine
        // version stays empty.
        if (pattern_info.length() > 11) {
            String splitted[] = pattern_info.split(DroidXState.decode(""));
            if (splitted.length > 1) {
                enginePatternVersion = splitted[1];
                pattern_info = splitted[0];
            }
        }

        // Empty strings are not published, so a failed read leaves the values GlobalValues already
        // holds.
        if(embeddedPatternVersion.length() != 0){
            GlobalValues.setEmbeddedPatternVersion(embeddedPatternVersion);
        }
        if(enginePatternVersion.length() != 0){
            GlobalValues.setEngineVersion(enginePatternVersion);
        }

        DXLog.LOGD(logTag, DroidXState.decode("") + pattern_info);
        DXLog.LOGD(logTag, DroidXState.decode("") + embeddedPatternVersion);
        DXLog.LOGD(logTag, DroidXState.decode("") + enginePatternVersion);

        int localPatternVersionBlock = 0;

        try {
            // A version shorter than eight characters or with non-digits makes this throw; the
            // block then stays 0, which is below the threshold and forces the asset copy.
            localPatternVersionBlock = Integer.parseInt(pattern_info.substring(0, 8));
        } catch (Exception ignored) {}

        // For example, a first block of 12345678 is below the threshold, so the bundled assets
        // replace the data directory's copy before the version is read again.
        if (localPatternVersionBlock < 20230314) {
            DXLog.LOGD(logTag, localPatternVersionBlock + DroidXState.decode(""));
            // Cleared before copying so that only a copy failure (102) leaves a nonzero code.
            initializeResultCode = 0;
            copyAssetsToDataDir(this.appContext);
            // The re-read keeps only the pattern part; the engine version published above is not
            // refreshed.
            pattern_info = BEngineJNI.GetVersion(patternFilePath, 0);

            if (pattern_info.length() > 11) {
                String splitted[] = pattern_info.split(StringCodec.decode(""));
                if (splitted.length > 1) {
                    pattern_info = splitted[0];
                }
            }
        }

        localPatternVersion = pattern_info;
        DXLog.LOGD(DroidXState.decode(""), StringCodec.decode("") + localPatternVersion);

        // patternDirRequired becomes true only on code 0, which sends the next initializeEngine
        // call down the directory-check branch instead of loading the library again.
        if (initializeResultCode > 0) {
            patternDirRequired = false;
        } else {
            patternDirRequired = true;
        }
        resetRunningAction();

        DXLog.LOGD(DroidXState.decode(""), StringCodec.decode(""));
        // Every registered observer gets the code, not only the one whose registration started the
        // initialization.
        for (EngineResultObserver temp_observer : observers) {
            temp_observer.onInitializeComplete(initializeResultCode);
        }
        DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
    }

    /**
     * Returns true when the engine directory is missing. It returns false when the directory
     * exists but cannot be read or written or is not a directory, or when any file in it cannot be
     * read or written. The isDirectory test comes before listFiles, which returns null for a
     * non-directory.
     */
    public boolean verifyPatternDir() {
        File engineDir = new File(appContext.getApplicationInfo().dataDir + StringCodec.decode(""));
        if (engineDir.exists()) {
            if (!engineDir.canRead()
                    || !engineDir.canWrite()
                    || !engineDir.isDirectory()) {
                return false;
            }
            File[] files = engineDir.listFiles();
            for (File file : files) {
                if (!file.canRead() || !file.canWrite()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void registerObserver(Context serviceContext, EngineResultObserver observer) {
        for (Iterator<EngineResultObserver> it = observers.iterator(); it.hasNext(); ) {
            EngineResultObserver o = it.next();
            if (observer.getPackageName().equals(o.getPackageName())) {
                it.remove();
                break;
            }
        }
        observers.add(observer);
        initializeEngine(serviceContext, observer);
    }

    /**
     * Size recorded by the last networked updateEngineInternal call; it is 0 when that attempt
     * failed.
     */
    public static int getLastPatternSize() {
        return lastPatternSize;
    }

    /**
     * Blocking network read with the same parsing as the embedded version; it also clears
     * serverVersionPending when done.
     */
    public static String getVersionFromUrl(String urlString) {
        return readVersionFromUrl(urlString);
    }

    public static int getStopState() {
        return stopState;
    }

    /**
     * Returns the value it stored, so a caller can set and test it in one expression.
     */
    public static int setStopState(int stopState) {
        BEngineHelper.stopState = stopState;
        return stopState;
    }

    public static int getEngineStatus(BEngineHelper bEngineHelper) {
        return bEngineHelper.engineStatus;
    }

    public static int runUpdateEngine(BEngineHelper bEngineHelper, Context context) {
        // Runs the update synchronously on the caller's thread and returns 0 for a new version, 1
        // for unchanged, or 2 for failure or no network.
        return bEngineHelper.updateEngineInternal(context);
    }

    public static Context getAppContext(BEngineHelper bEngineHelper) {
        return bEngineHelper.appContext;
    }

    /**
     * Stores the reply that getCurrentServerPatternVersion reads after its polling loop; it
     * returns its argument.
     */
    public static String setServerVersionResponse(String str) {
        serverVersionResponse = str;
        return str;
    }

    /**
     * Returns the shared list itself, so a caller that changes it changes which observers this
     * class notifies.
     */
    public static ArrayList getObservers() {
        return observers;
    }

    public static HashMap getCachedResults(BEngineHelper bEngineHelper) {
        return bEngineHelper.cachedResults;
    }

    public static ScanResult parseScanResultOf(BEngineHelper bEngineHelper, String str, ScanResult scanResult) {
        return bEngineHelper.parseScanResult(str, scanResult);
    }

    public static void resetRunningActionOf(BEngineHelper bEngineHelper) {
        bEngineHelper.resetRunningAction();
    }

    public static void copyAssetsOf(BEngineHelper bEngineHelper, Context context) {
        bEngineHelper.copyAssetsToDataDir(context);
    }

    public static void appendRequestedPermissionsOf(BEngineHelper bEngineHelper, PackageManager packageManager, String msg, StringBuilder filesOutput) throws PackageManager.NameNotFoundException {
        bEngineHelper.appendPackagePermissions(packageManager, msg, filesOutput);
    }

    public static void startWorkerOf(BEngineHelper bEngineHelper, EngineMessageData data) {
        bEngineHelper.startWorker(data);
    }

    public static boolean isPatternDirRequired() {
        return patternDirRequired;
    }

    public static boolean isFilteredPackageOf(BEngineHelper bEngineHelper, String packagename) {
        return bEngineHelper.isFilteredPackage(packagename);
    }

    /**
     * Passing false ends the polling loop in getCurrentServerPatternVersion; the method returns
     * its argument.
     */
    public static boolean setServerVersionPending(boolean serverVersionPending) {
        BEngineHelper.serverVersionPending = serverVersionPending;
        return serverVersionPending;
    }

    // The names under which the scan threads, handlers and collectors call the accessors above.
    public static void finishOperation(BEngineHelper helper) { resetRunningActionOf(helper); }
    public static Context getSavedState(BEngineHelper helper) { return getAppContext(helper); }
    /**
     * Copies the bundled assets into the engine directory through copyAssetsOf.
     */
    public static void restoreState(BEngineHelper helper, Context context) { copyAssetsOf(helper, context); }
    /**
     * Returns the size recorded by the last update attempt, 0 after a failed one.
     */
    public static int getUpdateFileSize() { return getLastPatternSize(); }
    public static HashMap getResultMap(BEngineHelper helper) { return getCachedResults(helper); }
    public static boolean isIgnoredInstaller(BEngineHelper helper, String installer) { return isFilteredPackageOf(helper, installer); }
    public static void appendPackageDetails(BEngineHelper helper, PackageManager pm, String packageName, StringBuilder sb) throws PackageManager.NameNotFoundException { appendRequestedPermissionsOf(helper, pm, packageName, sb); }

    /**
     * Refreshed on every registration: the address and port come from CommonPolicy and the path is
     * the observer's package name. The maximum update time is converted from milliseconds to whole
     * seconds by integer division, for example 8500 ms to 8. updateMaxSeconds is static, so the
     * new value also sets the URL timeouts for every instance.
     */
    private void applyServerSettings(String pkgName) {
        serverAddr = CommonPolicy.getServerAddr();
        serverPort = CommonPolicy.getPrefixPort();
        serverPath = pkgName;
        updateMaxSeconds = (GlobalValues.getUpdateMaxTime() / 1000);
    }

    @Override
    public void removeObserver(String packageName) {
        for (Iterator<EngineResultObserver> it = observers.iterator(); it.hasNext(); ) {
            EngineResultObserver o = it.next();
            if (packageName.equals(o.getPackageName())) {
                it.remove();
                break;
            }
        }
    }

    @Override
    public void passExtraIntArrayValueToObserver(int actionId, String packageName, int[] extras) {
        for (EngineResultObserver temp_observer : observers) {
            temp_observer.onReceiveExtraIntArrayValue(actionId, packageName, extras);
        }
    }

    @Override
    public void removeObserver(EngineResultObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void scanOnePackage(String packageName, boolean enableScanSystemApp) {
        ScanResult result;
        if (DroidXState.IsRunning()) {
            result = new ScanResult();
            result.setType(-100);
            for (EngineResultObserver temp_observer : observers) {
                temp_observer.onSingleScanComplete(result);
            }
            resetRunningAction();
            return;
        }
        DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_SCAN);
        if (appContext == null) {
            for (EngineResultObserver temp_observer : observers) {
                temp_observer.onSingleScanComplete(null);
            }
            resetRunningAction();
            DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
            return;
        }
        // A null name is tested first, so equals is never called on null here.
        if (null == packageName || DroidXState.decode("").equals(packageName)) {
            DXLog.LOGD(logTag, DroidXState.decode(""));
            for (EngineResultObserver temp_observer : observers) {
                temp_observer.onSingleScanComplete(null);
            }
            resetRunningAction();
            DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
            return;
        }
        final PackageManager manager = appContext.getPackageManager();
        try {
            final ApplicationInfo app = manager.getPackageInfo(packageName, 0).applicationInfo;
            final String file = app.sourceDir;
            // The prefix test on the APK source path is what marks a package as a system app for
            // this check.
            if (!enableScanSystemApp && file != null && file.startsWith(StringCodec.decode(""))) {
                for (EngineResultObserver temp_observer : observers) {
                    temp_observer.onSingleScanComplete(null);
                }
                resetRunningAction();
                DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
                return;
            }
            // Case 13 in startActionThread casts the data to String[], so the order here is
            // package name, then APK path.
            startActionThread(BENGINE_ACTION_SCAN_PACKAGE, new String[]{packageName, file});
        } catch (PackageManager.NameNotFoundException e) {
            DXLog.LOGD(logTag, DroidXState.decode(""));
            for (EngineResultObserver temp_observer : observers) {
                temp_observer.onSingleScanComplete(null);
            }
            resetRunningAction();
            DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
        }
    }

    @Override
    public void scanOneFile(String fileName) {
        ScanResult result;
        if (DroidXState.IsRunning()) {
            result = new ScanResult();
            result.setType(-100);
            for (EngineResultObserver temp_observer : observers) {
                temp_observer.onSingleScanComplete(result);
            }
            resetRunningAction();
            return;
        }
        DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_SCAN);
        startActionThread(BENGINE_ACTION_SCAN_FILE, fileName);
    }

    /**
     * Copies in 1 KB chunks until read returns -1; the caller owns both streams and must close
     * them.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    @Override
    public void scanOneFile(String packageName, String fileName) {
        for (EngineResultObserver observer : observers) {
            if (packageName.equals(observer.getPackageName())) {
                setRunningAction(BENGINE_ACTION_SCAN_ONE_FILE);
                observer.startEngineAction(BENGINE_ACTION_SCAN_ONE_FILE);
                break;
            }
        }
        scanOneFile(fileName);
    }

    /**
     * Turns one engine output line into a result. A line with the error marker gets type -2 or -1
     * from its first token after the first two characters. Otherwise the line must split into
     * exactly two tokens, and the second decides the result code: 1 to 9 give code 1, 0 gives code
     * 0, and any other number, such as 12 or -3, gives 2. A clean result (code 0) or a malformed
     * line returns null. A non-numeric second token throws NumberFormatException, which this
     * method does not catch.
     */
    private ScanResult parseScanResult(String result, ScanResult scanResult) {
        if (result.length() > 0) {
            if (result.startsWith(DroidXState.decode(""))) {
                DXLog.LOGE(logTag, DroidXState.decode("") + result);
                String[] tokens = result.substring(2).split(StringCodec.decode(""));

                if (DroidXState.decode("").equals(tokens[0])) {
                    scanResult.setType(-2);
                } else {
                    scanResult.setType(-1);
                }
                return scanResult;
            }

            String[] tokens = result.split(StringCodec.decode(""));
            if (tokens.length == 2) {
                if (Integer.parseInt(tokens[1]) < 10 && Integer.parseInt(tokens[1]) != 0) {
                    scanResult.setResultCode(1);
                } else if (Integer.parseInt(tokens[1]) == 0) {
                    scanResult.setResultCode(0);
                } else {
                    scanResult.setResultCode(2);
                }

                scanResult.setDescription(tokens[0]);
                scanResult.setDescription2(tokens[1]);

                // The description fields are already set on scanResult before the clean case
                // returns null, so the passed object is changed even then.
                if (scanResult.getResultCode() == 0) {
                    DXLog.LOGD(DroidXState.decode(""), StringCodec.decode(""));
                    return null;
                }
                return scanResult;
            } else {
                DXLog.LOGD(DroidXState.decode(""), StringCodec.decode(""));
            }
        }
        return null;
    }

    @Override
    public boolean scanInstalledPackages(boolean enableScanSystemApp) {
        if (DroidXState.IsRunning()) {
            DXLog.LOGT(DroidXState.decode(""), StringCodec.decode("") + DroidXState.getEngineState().name());
            EngineMessageData data = new EngineMessageData(this);
            EngineMessageData.setType(data, -100);
            // fastScanMode still holds the value from the previous call here; it is only refreshed
            // below, once the gate is passed.
            EngineMessageData.setMessageType(data, fastScanMode == 0 ? BENGINE_ACTION_SCAN_INSTALLED_ALL_PACKAGES : BENGINE_ACTION_SCAN_INSTALLED_ALL_PACKAGES_FAST);
            startWorker(data);
            return false;
        }
        DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_SCAN);
        // scanReady acts as a single-run gate: the static block, actionStop and
        // notifyOfThreadComplete set it true, and each gated start sets it false.
        boolean scanReady = BEngineHelper.scanReady;
        if (!scanReady) {
            return false;
        } else {
            BEngineHelper.scanReady = false;
            fastScanMode = GlobalValues.getFastscanMode();
            DXLog.LOGT(DroidXState.decode(""), StringCodec.decode("") + fastScanMode);
            if (fastScanMode == 0) {
                startActionThread(BENGINE_ACTION_SCAN_INSTALLED_ALL_PACKAGES, null);
            } else {
                startActionThread(BENGINE_ACTION_SCAN_INSTALLED_ALL_PACKAGES_FAST, null);
            }
            return true;
        }
    }

    @Override
    public void scanOnePackage(String packageName, String fileName, boolean enableScanSystemApp) {
        for (EngineResultObserver observer : observers) {
            if (packageName.equals(observer.getPackageName())) {
                setRunningAction(BENGINE_ACTION_SCAN_ONE_PACKAGE);
                observer.startEngineAction(BENGINE_ACTION_SCAN_ONE_PACKAGE);
                break;
            }
        }
        scanOnePackage(fileName, enableScanSystemApp);
    }

    /**
     * Deletes each entry of dir and then dir itself. isSuccess reflects only the last entry's
     * delete, so with entries a (fails) and b (succeeds) it stays true; the directory delete then
     * fails and the loop stops with false. An empty directory is deleted on the first pass. A
     * plain file makes listFiles return null, and the resulting exception is caught and returns
     * false.
     */
    private boolean deleteDirFiles(File dir) {
        boolean isSuccess = false;
        try {
            while(dir.exists()) {
                File[] files = dir.listFiles();
                isSuccess = true;
                for (File file : files) {
                    isSuccess = file.delete();
                }
                if (isSuccess && dir.isDirectory()) {
                    isSuccess = dir.delete();
                }
                if (!isSuccess) {
                    break;
                }
            }
        } catch (Exception e) {
            DXLog.LOGD(DroidXState.decode(""), StringCodec.decode(""));
            isSuccess = false;
        }
        return isSuccess;
    }

    @Override
    public boolean scanInstalledPackages(String packageName, boolean enableScanSystemApp) {
        DXLog.LOGT(DroidXState.decode(""), StringCodec.decode("") + packageName);
        for (EngineResultObserver observer : observers) {
            if (packageName.equals(observer.getPackageName())) {
                setRunningAction(BENGINE_ACTION_SCAN_ALL);
                observer.startEngineAction(BENGINE_ACTION_SCAN_ALL);
                break;
            }
        }
        return scanInstalledPackages(enableScanSystemApp);
    }

    @Override
    public boolean updateEngine() {
        if (DroidXState.IsRunning()) {
            EngineMessageData data = new EngineMessageData(this);
            EngineMessageData.setType(data, -100);
            EngineMessageData.setMessageType(data, BENGINE_ACTION_UPDATE_ENGINE);
            startWorker(data);
            return false;
        }
        DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_UPDATE);
        startActionThread(BENGINE_ACTION_UPDATE_ENGINE, null);
        return true;
    }

    @Override
    public boolean updateEngine(String packageName) {
        setRunningAction(7);
        for (EngineResultObserver observer : observers) {
            if (packageName.equals(observer.getPackageName())) {
                observer.startEngineAction(7);
                break;
            }
        }
        serverPath = packageName;
        return updateEngine();
    }

    @Override
    public boolean scanAllFiles() {
        if (DroidXState.IsRunning()) {
            EngineMessageData data = new EngineMessageData(this);
            EngineMessageData.setType(data, -100);
            EngineMessageData.setMessageType(data, BENGINE_ACTION_SCAN_ALL_FILES);
            startWorker(data);
            return false;
        }
        DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_SCAN);
        boolean scanReady = BEngineHelper.scanReady;
        if (!scanReady) {
            return false;
        } else {
            BEngineHelper.scanReady = false;
            startActionThread(BENGINE_ACTION_SCAN_ALL_FILES, null);
            return true;
        }
    }

    /**
     * Returns 2 when there is no network, after setting update result 1. Otherwise it asks the
     * native engine to update the pattern file, passing this helper, the server address, path,
     * port and time limit, plus an info string. The info string is the customer log value or the
     * app's versionName and versionCode. A null, empty or '*'-prefixed reply means failure (2),
     * and certain endings also set update result 8. A reply equal to the local version gives 1,
     * and any other gives 0. On each networked path the resulting version is stored as the local
     * and installed pattern version.
     */
    private int updateEngineInternal(Context updateContext) {
        String version = patternFilePath;
        int result = 2;
        Context context = updateContext;
        if (Util.isNetworkConnected(updateContext)) {
            String patternIp = serverAddr;
            int port = serverPort;
            String patternUrl = serverPath;
            String updateServerAddr = patternIp;
            if (updateServerAddr.startsWith(DroidXState.decode(""))) {
                // replaceFirst treats its first argument as a regular expression, so only its
                // first match in the address is removed.
                updateServerAddr = updateServerAddr.replaceFirst(StringCodec.decode(""), "");
            }
            DXLog.LOGI(DroidXState.decode(""), StringCodec.decode("") + updateServerAddr + DroidXState.decode("") + port);
            DXLog.LOGI(logTag, DroidXState.decode("") + patternUrl + StringCodec.decode("") + updateMaxSeconds);
            // GetVersion receives the pattern file path held in version, with flag 0 as in
            // loadPatternVersion; updateVersion starts as the unsplit local string.
            String localVersion = BEngineJNI.GetVersion(version, 0), updateVersion=localVersion;
            String updateInfo = null;

            if(localVersion.length() > 11) {
                String tokens[] = localVersion.split(DroidXState.decode(""));
                if (tokens.length > 1){
                    localVersion = tokens[0];
                }
            }
            String logValue = GlobalValues.getCustomerLogValue();
            if(logValue == null){
                try {
                    String versionName = context.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
                    int versionCode = context.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
                    updateInfo = versionName + StringCodec.decode("") + versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    updateInfo = "";
                    e.printStackTrace();
                } finally {
                    // Placed in finally, so the native update still runs with empty info when the
                    // package lookup fails.
                    updateVersion = BEngineJNI.UpdateEngine(this, patternUrl, updateServerAddr,
                            port, version, updateMaxSeconds, updateInfo);
                }
            }else {
                DXLog.LOGD(DroidXState.decode(""), StringCodec.decode("")+logValue);
                updateVersion = BEngineJNI.UpdateEngine(this, patternUrl, updateServerAddr,
                        port, version, updateMaxSeconds, logValue);
            }
            // Measured before the failure test; measurePatternSize applies the same test and
            // returns 0 for a failed reply.
            lastPatternSize = measurePatternSize(context, updateVersion);
            if (updateVersion == null
                    || updateVersion.length() < 1
                    || updateVersion.charAt(0) == '*') {
                DXLog.LOGD(DroidXState.decode(""), updateVersion);
                if (updateVersion != null
                        && (updateVersion.endsWith(StringCodec.decode(""))
                        || updateVersion.endsWith(DroidXState.decode("")))) {
                    GlobalValues.setUpdateResult(8);
                }
                // On failure the stored version falls back to the split local version, so
                // localPatternVersion and GlobalValues are still overwritten.
                updateVersion = localVersion;
                result = 2;
            } else if (localVersion.equals(updateVersion)) {
                String localTag = logTag;
                DXLog.LOGD(localTag, localVersion + DroidXState.decode("") + updateVersion + StringCodec.decode(""));

                result = 1;
            } else {
                DXLog.LOGD(DroidXState.decode(""), localVersion + StringCodec.decode("") + updateVersion + DroidXState.decode(""));
                result = 0;
            }
            localPatternVersion = updateVersion;
            GlobalValues.setInstalledPatternVersion(updateVersion);
            return result;
        }
        String localTag = logTag;
        DXLog.LOGD(localTag, DroidXState.decode(""));
        GlobalValues.setUpdateResult(1);
        return 2;
    }

    private int measurePatternSize(Context updateContext, String updateVersion) {
        // Uses the same failure test as updateEngineInternal; only a successful reply reaches the
        // native measurement.
        if (updateVersion == null || updateVersion.length() < 1 || updateVersion.charAt(0) == '*') {
            return 0;
        }
        return BEngineJNI.MeasurePatternSize(0);
    }

    @Override
    public boolean scanAllFiles(String packageName) {
        setRunningAction(6);
        for (EngineResultObserver observer : observers) {
            if (packageName.equals(observer.getPackageName())) {
                observer.startEngineAction(6);
                break;
            }
        }
        return scanAllFiles();
    }

    /**
     * Appends one line per permission the package requests (4096 is
     * PackageManager.GET_PERMISSIONS), then one per permission guarding its receivers and
     * services. Three separate package lookups are made, and NameNotFoundException from any of
     * them reaches the caller. Nothing is de-duplicated, so a permission both requested and
     * guarding a receiver appears twice.
     */
    private void appendPackagePermissions(PackageManager packageManager, String msg, StringBuilder filesOutput)
            throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = packageManager.getPackageInfo(msg, 4096);
        String[] permissions = packageInfo.requestedPermissions;
        if (permissions != null && permissions.length != 0) {
            for (String permission : permissions) {
                filesOutput.append(permission).append('\n');
            }
        }
        appendReceiverPermissions(packageManager, msg, filesOutput);
        appendServicePermissions(packageManager, msg, filesOutput);
    }

    private void appendReceiverPermissions(PackageManager packageManager, String msg, StringBuilder filesOutput)
            throws PackageManager.NameNotFoundException {
        // A null PackageInfo or a package with no receivers adds nothing.
        PackageInfo packageInfo = packageManager.getPackageInfo(msg, PackageManager.GET_RECEIVERS);
        if (packageInfo == null) {
            return;
        }
        if (packageInfo.receivers == null) {
            return;
        }
        // Skips a receiver without a permission
        for (ActivityInfo activityInfo : packageInfo.receivers) {
            if (activityInfo.permission != null && activityInfo.permission.length() > 0) {
                filesOutput.append(activityInfo.permission).append('\n');
            }
        }
    }

    @Override
    public boolean scanDirectories(ArrayList<String> pathList) {
        if (DroidXState.IsRunning()) {
            EngineMessageData data = new EngineMessageData(this);
            EngineMessageData.setType(data, -100);
            EngineMessageData.setMessageType(data, 5);
            startWorker(data);
            return false;
        }

        if (pathList == null || pathList.size() == 0) {
            return false;
        }
        ArrayList<String> list = new ArrayList<>();
        for (String item : pathList) {
            String pathItem = item;
            if (pathItem.endsWith(StringCodec.decode(""))) {
                // Exactly one character is cut, whatever the length of the marker tested above.
                pathItem = pathItem.substring(0, pathItem.length() - 1);
            }
            try {
                File dir = new File(pathItem);
                if (dir.exists()) {
                    list.add(pathItem);
                } else {
                    DXLog.LOGD(DroidXState.decode(""), StringCodec.decode("") + pathItem);
                }
            } catch (NullPointerException e) {}
        }

        if (list.size() == 0) {
            return false;
        }
        DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_SCAN);
        boolean scanReady = BEngineHelper.scanReady;
        if (!scanReady) {
            return false;
        } else {
            BEngineHelper.scanReady = false;
            startActionThread(5, list);
            return true;
        }
    }

    @Override
    public boolean scanOneDirectory(String pathName) {
        if (DroidXState.IsRunning()) {
            EngineMessageData data = new EngineMessageData(this);
            EngineMessageData.setType(data, -100);
            EngineMessageData.setMessageType(data, 4);
            startWorker(data);
            return false;
        }

        if (pathName == null) {
            return false;
        }
        File dir = new File(pathName);
        if (!dir.exists()) {
            return false;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_SCAN);
        boolean scanReady = BEngineHelper.scanReady;
        if (!scanReady) {
            return false;
        } else {
            BEngineHelper.scanReady = false;
            startActionThread(BENGINE_ACTION_SCAN_DIRECTORY, pathName);
            return true;
        }
    }

    @Override
    public String getCurrentLocalPatternVersion() {
        String result = localPatternVersion;
        if (result == null) {
            result = DroidXState.decode("");
        }
        return result;
    }

    /**
     * Applies only while filtering mode is on. With filter value 0 the package name is looked up
     * as a market. With a nonzero value the lookup uses only that value, so the answer is the same
     * for every package name.
     */
    private boolean isFilteredPackage(String packageName) {
        if (GlobalValues.getFilteringScanMode()) {
            if (GlobalValues.getFilteringScanValue() == 0) {
                if (GlobalValues.Market.findBy(packageName) != null) {
                    return true;
                }
            } else {
                if (GlobalValues.Market.findBy(GlobalValues.getFilteringScanValue()) != null) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public String getCurrentServerPatternVersion() {
        serverVersionPending = true;
        String url = serverAddr + StringCodec.decode("") + serverPath + DroidXState.decode("");
        StringLookupThread versionStringLookup = new StringLookupThread(url, new EngineCompletionListener(this));
        // Calling run() rather than start() executes the lookup on the calling thread before
        // polling begins.
        versionStringLookup.run();

        // Poll until the pending flag is cleared, at most 200 times 20 ms
        int i;
        for (i = 0; serverVersionPending &&  i < 200; ++i) {
            try {
                Thread.sleep(20L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        // Clearing the flag after 150 polls leaves i at 150, so the fallback is returned even
        // though a response arrived; a flag already clear before the loop leaves i at 0.
        if (i < 100 && serverVersionResponse != null) {
            String rawVersion = serverVersionResponse.split(DroidXState.decode(""))[0];
            return rawVersion.startsWith(StringCodec.decode("")) ? rawVersion : DroidXState.decode("");
        }
        return StringCodec.decode("");
    }

    @Override
    public boolean scanOneDirectory(String packageName, String pathName) {
        setRunningAction(3);
        for (EngineResultObserver observer : observers) {
            if (packageName.equals(observer.getPackageName())) {
                observer.startEngineAction(3);
                break;
            }
        }
        return scanOneDirectory(pathName);
    }

    @Override
    public boolean actionStop() {
        if (stopState == 1) {
            DXLog.LOGW(DroidXState.decode(""), StringCodec.decode(""));
            return false;
        }
        DXLog.LOGI(DroidXState.decode(""), StringCodec.decode(""));
        scanReady = true;
        stopState = 1;

        return true;
    }

    /**
     * Reads up to 1 KB from the URL and formats bytes 4 to 7 the same way
     * readEmbeddedPatternVersion does. Timeouts come from updateMaxSeconds: the default of 8 gives
     * 4000 ms to connect and 2000 ms to read. A malformed URL or read error returns "", or the
     * unformatted number when it has under 10 digits. serverVersionPending is cleared on every
     * path, which ends the polling in getCurrentServerPatternVersion.
     */
    private static String readVersionFromUrl(String urlString) {
        URL url = null;
        String result = "";
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        InputStream inputStream = null;
        if (null != url) {
            try {
                URLConnection urlConnection = url.openConnection();
                urlConnection.setConnectTimeout(updateMaxSeconds * 1000 / 2);
                urlConnection.setReadTimeout(updateMaxSeconds * 1000 / 2 / 2);
                inputStream = urlConnection.getInputStream();
                int numRead;
                byte[] buffer = new byte[1024];
                if (inputStream != null) {
                    numRead = inputStream.read(buffer);
                } else {
                    numRead = 0;
                }

                if (numRead >= 4) {
                    result = String.valueOf(ByteBuffer.wrap(buffer, 4, 8).order(ByteOrder.LITTLE_ENDIAN).getInt());
                }
                result = result.substring(0, 8) + StringCodec.decode("") + result.substring(8, 10);
            } catch (IOException | NullPointerException | IndexOutOfBoundsException e) {
                DXLog.LOGE(DroidXState.decode(""), e.getMessage());
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        serverVersionPending = false;
        return result;
    }

    @Override
    public boolean checkRooting(String packageName) {
        DXLog.LOGT(logTag, DroidXState.decode("") + packageName);
        setRunningAction(8);
        for (EngineResultObserver observer : observers) {
            if (packageName.equals(observer.getPackageName())) {
                observer.startEngineAction(8);
                break;
            }
        }
        checkRootingThread();
        return false;
    }

    /**
     * The code is logged in hexadecimal, so action 10 appears as "a" and 11 as "b".
     */
    private void setRunningAction(int code) {
        currentRunningAction = code;
        String localTag = logTag;
        DXLog.LOGT(localTag, DroidXState.decode("") + Integer.toString(code, 16), 1);
    }

    @Override
    public boolean checkRootingEx() {
        if (DroidXState.IsRunning()) {
            EngineMessageData data = new EngineMessageData(this);
            EngineMessageData.setType(data, -100);
            EngineMessageData.setMessageType(data, BENGINE_ACTION_FAST_SCAN_EX);
            startWorker(data);
            return false;
        }
        DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_ROOT_SCAN);
        startActionThread(BENGINE_ACTION_FAST_SCAN_EX, null);
        return true;
    }

    /**
     * Starts action 9 under ENGINE_STATE_ROOT_CHECK with no scanReady gate; busy calls post a -100
     * result tagged 9.
     */
    public void checkRootingThread() {
        if (DroidXState.IsRunning()) {
            EngineMessageData data = new EngineMessageData(this);
            EngineMessageData.setType(data, -100);
            EngineMessageData.setMessageType(data, BENGINE_ACTION_FAST_SCAN_THREAD);
            startWorker(data);
            return;
        }
        DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_ROOT_CHECK);
        startActionThread(BENGINE_ACTION_FAST_SCAN_THREAD, null);
    }

    private void appendServicePermissions(PackageManager packageManager, String msg, StringBuilder filesOutput)
            throws PackageManager.NameNotFoundException {
        // A null PackageInfo or a package with no services adds nothing; NameNotFoundException
        // reaches the caller.
        PackageInfo packageInfo = packageManager.getPackageInfo(msg, PackageManager.GET_SERVICES);
        if (packageInfo == null) {
            return;
        }
        if (packageInfo.services != null) {
            // Skips a service without a permission
            for (ServiceInfo serviceInfo : packageInfo.services) {
                if (serviceInfo.permission != null && serviceInfo.permission.length() > 0) {
                    filesOutput.append(serviceInfo.permission).append('\n');
                }
            }
        }
    }

    /**
     * Hands the message data to a handler on the main looper and returns at once; the result is
     * processed later on the main thread, not on the caller's thread.
     */
    private void startWorker(EngineMessageData data) {
        EngineMessageHandler2 handler = new EngineMessageHandler2(this, Looper.getMainLooper(), data);
        handler.sendEmptyMessage(0);
    }

    @Override
    public boolean checkRootingEx(String packageName) {
        setRunningAction(BENGINE_ACTION_FAST_SCAN_THREAD);
        for (EngineResultObserver observer : observers) {
            if (packageName.equals(observer.getPackageName())) {
                observer.startEngineAction(BENGINE_ACTION_FAST_SCAN_THREAD);
                break;
            }
        }
        boolean result = checkRootingEx();
        return result;
    }

    @Override
    public boolean scanDirectories(String packageName, ArrayList<String> pathList) {
        setRunningAction(BENGINE_ACTION_SCAN_DIRECTORY);
        for (EngineResultObserver observer : observers) {
            if (packageName.equals(observer.getPackageName())) {
                observer.startEngineAction(BENGINE_ACTION_SCAN_DIRECTORY);
                break;
            }
        }
        return scanDirectories(pathList);
    }

    @Override
    public int getStateCurrentRunningAction() {
        String localTag = logTag;
        DXLog.LOGT(localTag, DroidXState.decode("") + Integer.toString(currentRunningAction, 16), 1);
        return currentRunningAction;
    }

    @Override
    public void notifyOfThreadComplete(ScanThread2 thread) {
        startWorker(ScanThread2.getState(thread));
        scanReady = true;
        stopState = 0;
        bRunningAsynctask = false;
    }

    @Override
    public boolean checkRooting() {
        checkRootingThread();
        return false;
    }

    /**
     * Sets the recorded action to 0; initializeEngine compares against the recorded action to
     * decide whether to initialize.
     */
    private void resetRunningAction() {
        String localTag = logTag;
        DXLog.LOGT(localTag, DroidXState.decode(""), 1);
        currentRunningAction = 0;
    }

    /**
     * Builds a ScanThread2 with the payload each action code expects: none for 0, 7, 8 and 10; a
     * String for 4 and 14; a list for 5; a String[] for 13. Codes 9 and 11 get an output listener
     * and a crash handler instead. Every code passed in from this class has a case. A code without
     * one would start nothing and never reach notifyOfThreadComplete, so a scanReady cleared by
     * the caller would stay closed.
     */
    private void startActionThread(int actionId, Object data) {
        ScanThread2 scanThread = null;
        switch (actionId) {
            case 0:
            case 7:
            case 8:
            case 10:
                scanThread = new ScanThread2(this, appContext, actionId, null, null);
                break;
            case 4:
                scanThread = new ScanThread2(this, appContext, 4, (String) data, null);
                break;
            case 5:
                scanThread = new ScanThread2(this, appContext, actionId, (ArrayList) data, null);
                break;
            case 13:
                scanThread = new ScanThread2(this, appContext, actionId, (String[]) data, null);
                break;
            case 14:
                scanThread = new ScanThread2(this, appContext, actionId, (String) data, null);
                break;
            case 9:
                scanThread = new ScanThread2(this, appContext, 9, new NullEngineOutputListener(this), null);
                scanThread.setUncaughtExceptionHandler(new EngineCrashHandler(this));
                break;
            case 11:
                scanThread = new ScanThread2(this, appContext, 11, new EngineOutputCollector(this), null);
                scanThread.setUncaughtExceptionHandler(new CrashHandler(this));
                break;
        }
        if (scanThread != null) {
            // The listener is added before start so a thread that finishes quickly still reports
            // back.
            scanThread.addListener(this);
            scanThread.start();
        }
    }

    /**
     * Shared by every instance; registerObserver keeps at most one entry per package name, and
     * every broadcast iterates it on the caller's thread.
     */
    private static ArrayList<EngineResultObserver> observers;
    /**
     * Exposed to other classes through getCachedResults and getResultMap.
     */
    private HashMap<Long, String> cachedResults = new HashMap<>();
    private static String localPatternVersion;
    /**
     * 0 on success and 102 after a failed asset copy (set in copyAssetsToDataDir), or 101 after a
     * failed directory check (set in initializeEngine); loadPatternVersion reports it to
     * observers.
     */
    private static int initializeResultCode;
    private static boolean scanReady;
    private static boolean serverVersionPending;
    /**
     * Chooses the initializeEngine branch: false loads the native library, and true skips the load
     * and verifies the engine directory.
     */
    private static boolean patternDirRequired;
    private static String serverVersionResponse;
    /**
     * 1 after actionStop, and reset to 0 by loadPatternVersion and notifyOfThreadComplete.
     */
    private static int stopState;
    private static int currentRunningAction;
    private static int lastPatternSize;
    private Context appContext;
    /**
     * Instance defaults, overwritten by applyServerSettings each time an observer registers and
     * optionally by the service callback.
     */
    private String serverAddr = DroidXState.decode("");
    private int serverPort = 443;
    private String serverPath = StringCodec.decode("");
    private String patternFilePath = DroidXState.decode("");
    private int fastScanMode;
    private int engineStatus = 2;
    /**
     * Static, so the latest registration's value sets the native update limit and the URL timeouts
     * for every instance.
     */
    private static int updateMaxSeconds;

    private static final String logTag;
    private static final String stateLogTag;

    private static final int BENGINE_ACTION_SCAN_CUSTOM = 12;

    /**
     * Action codes passed to startActionThread and reported through startEngineAction; the
     * literals 3, 6 and 7 used elsewhere share this number space.
     */
    private static final int BENGINE_ACTION_SCAN_ONE_PACKAGE = 1;
    private static final int BENGINE_ACTION_SCAN_ONE_FILE = 2;
    private static final int BENGINE_ACTION_SCAN_DIRECTORY = 4;
    private static final int BENGINE_ACTION_SCAN_INSTALLED_ALL_PACKAGES = 0;
    private static final int BENGINE_ACTION_SCAN_INSTALLED_ALL_PACKAGES_FAST = 8;
    private static final int BENGINE_ACTION_STATE_CHECK = 16;
    private static final int BENGINE_ACTION_SCAN_ALL = 5;
    private static final int BENGINE_ACTION_SCAN_ALL_FILES = 7;
    private static final int BENGINE_ACTION_UPDATE_ENGINE = 10;
    private static final int BENGINE_ACTION_FAST_SCAN_EX = 11;
    private static final int BENGINE_ACTION_FAST_SCAN_THREAD = 9;
    private static final int BENGINE_ACTION_SCAN_FILE = 14;
    private static final int BENGINE_ACTION_SCAN_PACKAGE = 13;
    private static final int DEFAULT_SERVER_PORT = 443;


    static {
        // Runs once per class load. scanReady starts true so the first gated scan can start, and
        // updateMaxSeconds is 8 until applyServerSettings replaces it.
        logTag = StringCodec.decode("");
        observers = new ArrayList<>();
        localPatternVersion = null;
        initializeResultCode = 0;
        scanReady = true;
        serverVersionPending = false;
        patternDirRequired = false;
        serverVersionResponse = null;
        stopState = 0;
        currentRunningAction = 0;
        lastPatternSize = 0;
        stateLogTag = DroidXState.decode("");
        updateMaxSeconds = 8;
    }
}
