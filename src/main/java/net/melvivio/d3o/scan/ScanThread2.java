/*
 * Runs one engine task on its own thread and notifies every registered listener when the task
 * ends, whether it returned or threw. The task is chosen by the message type stored in the
 * thread's EngineMessageData. Type 10 runs an engine update, types 9 and 11 run root checks that
 * fill a list of RootingResult, and the other accepted types scan folders, running processes, one
 * package, the installed package list or a single APK through native BEngineJNI calls. Results,
 * totals and paths are written into messageData, which listeners read through getState. Progress
 * goes out as fresh type-12 EngineMessageData objects passed to the helper's startWorkerOf. The
 * helper's static stop state and bRunningAsynctask flag are shared with other code: they are
 * reset, polled and set during a scan.
 */
package net.melvivio.d3o.scan;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.engine.RootingResult;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.engine.bengine.BEngineHelper;
import net.melvivio.droidx3.engine.bengine.BEngineJNI;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

/**
 * Each instance carries one task, and messageData is assigned only in the constructor. The object
 * a listener gets from getState is therefore the same one that executeTask filled.
 */
public class ScanThread2 extends Thread {
    public final BEngineHelper engineHelper;
    /**
     * Its expected runtime type depends on the message type: a String folder for 4, an ArrayList
     * of String for 5, a list of RunningAppProcessInfo for 1, a String array of name and path for
     * 13, a String APK path for 14 and a ResultCallback for 11.
     */
    private Object taskArgument;
    private EngineMessageData messageData;
    private Context context;
    /**
     * While this is zero, scanInstalledPackages skips apps flagged as system. Any other value
     * keeps them and marks their records as system.
     */
    private int includeSystemApps = 0;
    /**
     * The copy-on-write set lets listeners be added or removed while notifyListeners is iterating.
     * Because it is a set, a listener added twice is notified once.
     */
    private final Set<ThreadCompleteListener> listeners = new CopyOnWriteArraySet();

    /**
     * A listener added after run has finished is not called for that run, since notifyListeners
     * fires only once, from run's finally block.
     */
    public final void addListener(ThreadCompleteListener threadCompleteListener) {
        this.listeners.add(threadCompleteListener);
    }

    /**
     * Streams the installed apps to the native side in a fixed order: one PackageBuild call to
     * open the list, one call per kept app with a comma-separated record, then a closing call, all
     * in mode i. It returns 0 on success. It returns -1 when there is no PackageManager, -2 when
     * the app list is null, and -3 when the query throws; in those cases PackageBuild is never
     * called.
     */
    private int scanInstalledPackages(int i) {
        PackageManager packageManager;
        List<ApplicationInfo> installedApplications;
        try {
            packageManager = this.context.getPackageManager();
            if (packageManager == null) {
                return -1;
            }
            installedApplications = this.context.getPackageManager().getInstalledApplications(0);
            if (installedApplications == null) {
                return -2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -3;
        }
        // The opening call must come before any record, and the closing call after the loop
        // completes the sequence. An empty app list still sends both calls.
        BEngineJNI.PackageBuild(i, RootingResult.decode(""));
        for (int index = 0; index < installedApplications.size(); index++) {
            String packageName = installedApplications.get(index).packageName;
            boolean isSystemApp = false;
            // Bit 1 of ApplicationInfo.flags is FLAG_SYSTEM.
            if ((installedApplications.get(index).flags & 1) != 0) {
                // system apps are only listed when enabled
                if (this.includeSystemApps == 0) {
                    continue;
                }
                isSystemApp = true;
            }
            StringBuilder sb = new StringBuilder(ServiceCallbackController.decode(""));
            sb.append(packageName).append(',');
            sb.append(installedApplications.get(index).sourceDir).append(',');
            // This field marks whether the record belongs to a system app; the two markers come
            // from separate decode calls.
            if (isSystemApp) {
                sb.append(RootingResult.decode(""));
            } else {
                sb.append(ServiceCallbackController.decode(""));
            }
            try {
                String installerPackageName;
                // Below API 30 the older getInstallerPackageName is used; from API 30 the
                // initiating package from getInstallSourceInfo stands in for the installer.
                if (Build.VERSION.SDK_INT < 30) {
                    installerPackageName = packageManager.getInstallerPackageName(packageName);
                } else {
                    installerPackageName = packageManager.getInstallSourceInfo(packageName).getInitiatingPackageName();
                }
                // An app whose installer the helper ignores is dropped entirely, so no record is
                // sent for it. A null installer is not checked and is appended as the text null.
                if (installerPackageName != null && BEngineHelper.isIgnoredInstaller(this.engineHelper, installerPackageName)) {
                    continue;
                }
                sb.append(installerPackageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sb.append(RootingResult.decode(""));
            // Extra package details are added only in mode 1. A failure there is logged and the
            // record is still sent without them.
            if (i == 1) {
                try {
                    BEngineHelper.appendPackageDetails(this.engineHelper, packageManager, packageName, sb);
                } catch (Exception e) {
                    DXLog.LOGE(ServiceCallbackController.decode(""), e.getMessage());
                }
            }
            sb.append(RootingResult.decode(""));
            BEngineJNI.PackageBuild(i, sb.toString());
        }
        BEngineJNI.PackageBuild(i, ServiceCallbackController.decode(""));
        return 0;
    }

    public final void removeListener(ThreadCompleteListener threadCompleteListener) {
        this.listeners.remove(threadCompleteListener);
    }

    /**
     * Passes this thread to each listener so the listener can fetch the results with getState.
     */
    private void notifyListeners() {
        for (ThreadCompleteListener threadCompleteListener : this.listeners) {
            threadCompleteListener.notifyOfThreadComplete(this);
        }
    }

    /**
     * The message type i is stored in a new EngineMessageData here, and executeTask dispatches on
     * that stored value.
     */
    private ScanThread2(BEngineHelper bEngineHelper, Context context, int i, Object obj) {
        this.engineHelper = bEngineHelper;
        this.context = context;
        this.taskArgument = obj;
        this.messageData = new EngineMessageData(bEngineHelper);
        EngineMessageData.setMessageType(this.messageData, i);
    }

    public ScanThread2(BEngineHelper bEngineHelper, Context context, int i, Object obj, EngineCompletionListener engineCompletionListener) {
        this(bEngineHelper, context, i, obj);
    }

    /**
     * Static accessor for a thread's result holder. Its fields are final only once listeners have
     * been notified.
     */
    public static EngineMessageData getState(ScanThread2 scanThread2) {
        return scanThread2.messageData;
    }

    /**
     * Does nothing when the helper says no pattern directory is required, or when there is no
     * context and the type is -1. A type outside the accepted set leaves only the nulled scan
     * results behind. Every branch returns without a value and reports only through messageData.
     */
    private void executeTask() {
        if (!BEngineHelper.isPatternDirRequired() || (this.context == null && EngineMessageData.getMessageType(this.messageData) == -1)) {
            DXLog.LOGW(RootingResult.decode(""), ServiceCallbackController.decode(""));
            return;
        }
        // Scan results start as null. Types 9, 10 and 11 never create a list, so readers see null
        // for them.
        EngineMessageData.setScanResults(this.messageData, null);
        if (EngineMessageData.getMessageType(this.messageData) == 7 || EngineMessageData.getMessageType(this.messageData) == 0 || EngineMessageData.getMessageType(this.messageData) == 1 || EngineMessageData.getMessageType(this.messageData) == 2 || EngineMessageData.getMessageType(this.messageData) == 10 || EngineMessageData.getMessageType(this.messageData) == 4 || EngineMessageData.getMessageType(this.messageData) == 5 || EngineMessageData.getMessageType(this.messageData) == 8 || EngineMessageData.getMessageType(this.messageData) == 9 || EngineMessageData.getMessageType(this.messageData) == 11 || EngineMessageData.getMessageType(this.messageData) == 13 || EngineMessageData.getMessageType(this.messageData) == 14) {
            if (EngineMessageData.getMessageType(this.messageData) == 10) {
                // Type 10 only stores the update's result code.
                EngineMessageData.setResultCode(this.messageData, BEngineHelper.runUpdateEngine(this.engineHelper, this.context));
                return;
            }
            if (EngineMessageData.getMessageType(this.messageData) == 9) {
                // Type 9 makes a synchronous root check and parses the returned text. Null or
                // empty output leaves an empty result list.
                String rootingOutput = BEngineJNI.RootingCheck(this.context, 0);
                EngineMessageData.setRootingResults(this.messageData, new ArrayList());
                if (rootingOutput == null || rootingOutput.length() <= 0) {
                    return;
                }
                // Output carrying the error prefix becomes a single result. The two prefix
                // characters are dropped, and the first field picks type -2 for one fixed code or
                // -1 for anything else.
                if (rootingOutput.startsWith(RootingResult.decode(""))) {
                    DXLog.LOGE(ServiceCallbackController.decode(""), new StringBuilder().insert(0, RootingResult.decode("")).append(rootingOutput).toString());
                    String[] errorParts = rootingOutput.substring(2).split(ServiceCallbackController.decode(""));
                    RootingResult errorResult = new RootingResult();
                    if (RootingResult.decode("").equals(errorParts[0])) {
                        errorResult.setType(-2);
                    } else {
                        errorResult.setType(-1);
                    }
                    EngineMessageData.getRootingResults(this.messageData).add(errorResult);
                    return;
                }
                // Each line with the record prefix needs at least four fields: type, path,
                // description and detail. A short line stops parsing but keeps the lines already
                // added. A non-numeric type becomes 0.
                for (String line : rootingOutput.split(ServiceCallbackController.decode(""))) {
                    if (line.startsWith(RootingResult.decode(""))) {
                        String[] fields = line.split(ServiceCallbackController.decode(""));
                        if (fields.length < 4) {
                            return;
                        }
                        RootingResult lineResult = new RootingResult();
                        try {
                            lineResult.setType(Integer.parseInt(fields[0]));
                        } catch (Exception e) {
                            lineResult.setType(0);
                        }
                        lineResult.setPath(fields[1]);
                        lineResult.setDescription(fields[2]);
                        lineResult.setDetailDescription(fields[3]);
                        EngineMessageData.getRootingResults(this.messageData).add(lineResult);
                    }
                }
                return;
            } else if (EngineMessageData.getMessageType(this.messageData) == 11) {
                // Type 11 registers the caller's ResultCallback with the engine before starting
                // the extended check, then reads the helper's cache of results keyed by Long.
                BEngineJNI.setListener((ResultCallback) this.taskArgument);
                BEngineJNI.RootingCheckEx(0);
                EngineMessageData.setRootingResults(this.messageData, new ArrayList());
                if (!BEngineHelper.getCachedResults(this.engineHelper).isEmpty()) {
                    for (Long l : (Set<Long>) BEngineHelper.getCachedResults(this.engineHelper).keySet()) {
                        // A negative key marks an error and replaces all results gathered so far
                        // with one entry: type -2 for key -20, otherwise -1.
                        if (l.longValue() < 0) {
                            RootingResult errorResult = new RootingResult();
                            if (l.longValue() == -20) {
                                errorResult.setType(-2);
                            } else {
                                errorResult.setType(-1);
                            }
                            EngineMessageData.getRootingResults(this.messageData).clear();
                            EngineMessageData.getRootingResults(this.messageData).add(errorResult);
                            return;
                        }
                        // The cached value splits into description and path. An entry with fewer
                        // than two parts stops the loop and keeps earlier entries.
                        String[] entryParts = ((String) BEngineHelper.getCachedResults(this.engineHelper).get(l)).split(RootingResult.decode(""));
                        if (entryParts.length < 2) {
                            return;
                        }
                        RootingResult cachedResult = new RootingResult();
                        // The type keeps the key's absolute value modulo 1024 under the 1024 bit.
                        // For example, key 3000 gives 3000 % 1024 = 952, and 1024 | 952 = 1976;
                        // key 1500 gives 476, which yields 1500.
                        cachedResult.setType(1024 | ((int) (Math.abs(l.longValue()) % 1024)));
                        cachedResult.setPath(entryParts[1]);
                        cachedResult.setDescription(entryParts[0]);
                        EngineMessageData.getRootingResults(this.messageData).add(cachedResult);
                    }
                    return;
                }
                // When the cache is empty, a synchronous check is used instead, and the whole
                // output is reduced to a single summarised RootingResult.
                String rootingOutput = BEngineJNI.RootingCheck(this.context, 0);
                if (rootingOutput == null || rootingOutput.length() <= 0) {
                    return;
                }
                if (!rootingOutput.startsWith(ServiceCallbackController.decode(""))) {
                    String[] lines = rootingOutput.split(RootingResult.decode(""));
                    RootingResult rootingResult = new RootingResult();
                    // lower level wins; 14336 means nothing found yet
                    int level = 14336;
                    for (String line : lines) {
                        if (line.startsWith(ServiceCallbackController.decode(""))) {
                            String[] fields = line.split(RootingResult.decode(""));
                            // A short line breaks out of the loop, but whatever has been chosen so
                            // far is still added below. With no matching lines, a RootingResult
                            // with default fields is added.
                            if (fields.length < 4) {
                                break;
                            }
                            int resultType = 0;
                            try {
                                resultType = Integer.parseInt(fields[0]);
                            } catch (Exception e) {
                            }
                            // A negative type is stored on the result without touching level or
                            // the other fields, so a later line can still overwrite it.
                            if (resultType < 0) {
                                rootingResult.setType(resultType);
                            } else {
                                String description = fields[2];
                                int category;
                                // The description is matched by its hashCode and then confirmed
                                // with equals, so a colliding string cannot be misclassified. A
                                // description that matches none of the fixed strings gets category
                                // -1 and is ignored.
                                switch (description.hashCode()) {
                                    case 2189724:
                                        if (description.equals(ServiceCallbackController.decode(""))) {
                                            category = 2;
                                            break;
                                        }
                                        category = -1;
                                        break;
                                    case 1041382989:
                                        if (description.equals(RootingResult.decode(""))) {
                                            category = 3;
                                            break;
                                        }
                                        category = -1;
                                        break;
                                    case 1355134543:
                                        if (description.equals(RootingResult.decode(""))) {
                                            category = 1;
                                            break;
                                        }
                                        category = -1;
                                        break;
                                    case 1355265636:
                                        if (description.equals(ServiceCallbackController.decode(""))) {
                                            category = 0;
                                            break;
                                        }
                                        category = -1;
                                        break;
                                    default:
                                        category = -1;
                                        break;
                                }
                                // Categories map to levels as follows: 0 with a path ending in the
                                // fixed suffix gives 8192, 1 gives 10240, and 2, 3 or 0 without
                                // the suffix give 12288. A line replaces the result only if its
                                // level is lower than the current one.
                                if (category != 0) {
                                    if (category == 1) {
                                        // Trace: the level starts at 14336. A category 2 line sets
                                        // 12288. A category 1 line then lowers it to 10240, after
                                        // which further category 2 lines are skipped.
                                        if (level > 10240) {
                                            level = 10240;
                                            rootingResult.setType(10240);
                                            rootingResult.setPath(fields[1]);
                                            rootingResult.setDescription(fields[2]);
                                            rootingResult.setDetailDescription(fields[3]);
                                        }
                                        continue;
                                    }
                                    if ((category != 2 && category != 3) || level <= 12288) {
                                        continue;
                                    }
                                    rootingResult.setType(12288);
                                    rootingResult.setPath(fields[1]);
                                    rootingResult.setDescription(fields[2]);
                                    rootingResult.setDetailDescription(fields[3]);
                                } else {
                                    if (fields[1].endsWith(ServiceCallbackController.decode(""))) {
                                        if (level > 8192) {
                                            level = 8192;
                                            rootingResult.setType(8192);
                                            rootingResult.setPath(fields[1]);
                                            rootingResult.setDescription(fields[2]);
                                            rootingResult.setDetailDescription(fields[3]);
                                        }
                                        continue;
                                    }
                                    if (level <= 12288) {
                                        continue;
                                    }
                                    rootingResult.setType(12288);
                                    rootingResult.setPath(fields[1]);
                                    rootingResult.setDescription(fields[2]);
                                    rootingResult.setDetailDescription(fields[3]);
                                }
                                // Reached only after a 12288 write, which covers categories 2 and
                                // 3 and category 0 without the suffix.
                                level = 12288;
                            }
                        }
                    }
                    // This branch always adds exactly one result, however many lines matched.
                    EngineMessageData.getRootingResults(this.messageData).add(rootingResult);
                    return;
                }
                DXLog.LOGE(RootingResult.decode(""), new StringBuilder().insert(0, ServiceCallbackController.decode("")).append(rootingOutput).toString());
                // This is the same error handling as type 9, with the error code taken after the
                // two prefix characters.
                String[] errorParts = rootingOutput.substring(2).split(RootingResult.decode(""));
                RootingResult errorResult = new RootingResult();
                if (ServiceCallbackController.decode("").equals(errorParts[0])) {
                    errorResult.setType(-2);
                } else {
                    errorResult.setType(-1);
                }
                EngineMessageData.getRootingResults(this.messageData).add(errorResult);
                return;
            } else {
                // Clearing the running flag and the stop state first means an earlier stop request
                // cannot cancel this scan.
                BEngineHelper.bRunningAsynctask = false;
                BEngineHelper.setStopState(0);
                if (EngineMessageData.getMessageType(this.messageData) == 4) {
                    // Type 4 hands one folder to the engine and switches to type -2. The later
                    // type checks therefore fall through to the generic scan, which also builds
                    // the package list, since -2 is not 5.
                    BEngineJNI.SetFolderList((String) this.taskArgument);
                    EngineMessageData.setMessageType(this.messageData, -2);
                    EngineMessageData.setDirectory(this.messageData, (String) this.taskArgument);
                }
                // For type 5 the folders are joined one per line with a trailing newline; for
                // example, /a and /b become "/a\n/b\n". If the argument is not an ArrayList, the
                // type stays 5 and the package list is not built.
                if (EngineMessageData.getMessageType(this.messageData) == 5 && (this.taskArgument instanceof ArrayList)) {
                    ArrayList<String> folders = (ArrayList) this.taskArgument;
                    StringBuilder sb = new StringBuilder();
                    for (String folder : folders) {
                        sb.append(folder).append('\n');
                    }
                    DXLog.LOGD(RootingResult.decode(""), new StringBuilder().insert(0, ServiceCallbackController.decode("")).append((Object) sb).toString());
                    BEngineJNI.SetFolderList(sb.toString());
                    EngineMessageData.setMessageType(this.messageData, -2);
                    EngineMessageData.setDirectories(this.messageData, folders);
                }
                // Type 1 scans the APK of each running process, and the total is set to the
                // process count.
                if (EngineMessageData.getMessageType(this.messageData) == 1) {
                    List<ActivityManager.RunningAppProcessInfo> processes = (List) this.taskArgument;
                    EngineMessageData.setScanResults(this.messageData, new ArrayList());
                    DXLog.LOGD(RootingResult.decode(""), new StringBuilder().insert(0, ServiceCallbackController.decode("")).append(processes.size()).toString());
                    EngineMessageData.setTotal(this.messageData, processes.size());
                    int detectedCount = 0;
                    for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : processes) {
                        // A stop request returns at once, keeping the detections gathered so far.
                        if (BEngineHelper.getStopState() == 1) {
                            return;
                        }
                        ScanResult scanResult = new ScanResult();
                        scanResult.setPackageName(runningAppProcessInfo.processName);
                        scanResult.setType(0);
                        // Without a context no process is scanned, although the total has already
                        // been set.
                        if (this.context != null) {
                            PackageManager packageManager = this.context.getPackageManager();
                            PackageInfo packageInfo;
                            try {
                                packageInfo = packageManager.getPackageInfo(runningAppProcessInfo.processName, 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                DXLog.LOGD(RootingResult.decode(""), ServiceCallbackController.decode(""));
                                continue;
                            }
                            String sourceDir = packageInfo.applicationInfo.sourceDir;
                            // APKs whose path starts with the fixed prefix are skipped.
                            if (sourceDir == null || !sourceDir.startsWith(RootingResult.decode(""))) {
                                scanResult.setTargetPath(sourceDir);
                                String scanOutput = BEngineJNI.ScanPackage(sourceDir, BEngineHelper.getEngineStatus(this.engineHelper));
                                DXLog.LOGD(ServiceCallbackController.decode(""), new StringBuilder().insert(0, runningAppProcessInfo.processName).append(RootingResult.decode("")).append(sourceDir).append(ServiceCallbackController.decode("")).append(scanOutput).toString());
                                // Blank engine output counts as no detection; otherwise the helper
                                // parses it into a ScanResult, or null if nothing is found.
                                ScanResult detectedResult = (scanOutput == null || scanOutput.trim().equals("")) ? null : BEngineHelper.parseScanResultOf(this.engineHelper, scanOutput, scanResult);
                                if (detectedResult != null) {
                                    EngineMessageData.getScanResults(this.messageData).add(detectedResult);
                                    detectedCount++;
                                    EngineMessageData progressData = new EngineMessageData(this.engineHelper);
                                    EngineMessageData.setMessageType(progressData, 12);
                                    EngineMessageData.setTotal(progressData, EngineMessageData.getTotal(this.messageData));
                                    // In this branch the scanned count is the number of detections
                                    // so far, not the number of processes visited.
                                    EngineMessageData.setScanned(progressData, detectedCount);
                                    EngineMessageData.setFilePath(progressData, detectedResult.getTargetPath());
                                    BEngineHelper.startWorkerOf(this.engineHelper, progressData);
                                }
                            }
                        }
                    }
                    return;
                } else if (EngineMessageData.getMessageType(this.messageData) == 13) {
                    EngineMessageData.setScanResults(this.messageData, new ArrayList());
                    // The argument holds the package name at index 0 and the APK path at index 1.
                    String[] packageArgs = (String[]) this.taskArgument;
                    String packageName = packageArgs[0];
                    String packagePath = packageArgs[1];
                    ScanResult scanResult = new ScanResult();
                    scanResult.setPackageName(packageName);
                    scanResult.setType(0);
                    scanResult.setTargetPath(packagePath);
                    String scanOutput = BEngineJNI.ScanPackage(packagePath, BEngineHelper.getEngineStatus(this.engineHelper));
                    DXLog.LOGD(RootingResult.decode(""), new StringBuilder().insert(0, packageName).append(ServiceCallbackController.decode("")).append(packagePath).append(RootingResult.decode("")).append(scanOutput).toString());
                    ScanResult detectedResult = (scanOutput == null || scanOutput.trim().equals("")) ? null : BEngineHelper.parseScanResultOf(this.engineHelper, scanOutput, scanResult);
                    // Without a detection, the branch falls through and leaves an empty result
                    // list and no file path.
                    if (detectedResult != null) {
                        EngineMessageData.setMessageType(this.messageData, 13);
                        EngineMessageData.setFilePath(this.messageData, packageName);
                        EngineMessageData.getScanResults(this.messageData).add(detectedResult);
                        return;
                    }
                } else if (EngineMessageData.getMessageType(this.messageData) != 14) {
                    if (EngineMessageData.getMessageType(this.messageData) == 2) {
                        // Type 2 becomes -1 and skips building the package list.
                        EngineMessageData.setMessageType(this.messageData, -1);
                    } else if (EngineMessageData.getMessageType(this.messageData) != 5 && scanInstalledPackages(0) != 0) {
                        EngineMessageData.setFilePath(this.messageData, (String) null);
                        EngineMessageData.getScanResults(this.messageData).clear();
                        return;
                    }
                    RootingResult.decode("");
                    // Type 7 counts objects as type 4; every other type counts with its own value.
                    String objectCount = EngineMessageData.getMessageType(this.messageData) == 7 ? BEngineJNI.CountObjects(4) : BEngineJNI.CountObjects(EngineMessageData.getMessageType(this.messageData));
                    float total;
                    try {
                        total = Integer.parseInt(objectCount);
                    } catch (Exception e) {
                        DXLog.LOGE(ServiceCallbackController.decode(""), new StringBuilder().insert(0, RootingResult.decode("")).append(e.getMessage()).toString());
                        // A non-numeric count falls back to 1, so progress always has a nonzero
                        // total.
                        total = 1.0F;
                    }
                    EngineMessageData.setTotal(this.messageData, (int) total);
                    // Starts the native scan, then polls its status text until that text no longer
                    // begins with a comma.
                    BEngineJNI.ScanObjectsThread(EngineMessageData.getMessageType(this.messageData), 2);
                    String status = ServiceCallbackController.decode("");
                    int pollCount = 0;
                    // poll the engine while its status line starts with ','
                    while (status.length() > 0 && status.charAt(0) == ',') {
                        BEngineHelper.bRunningAsynctask = true;
                        // While a stop is pending during the first polls, the status is refreshed
                        // every 300 ms without checking whether it changed.
                        if (BEngineHelper.getStopState() == 1 && pollCount <= 3) {
                            try {
                                status = BEngineJNI.GetEngineStatus(BEngineHelper.getStopState());
                                Thread.sleep(300L);
                            } catch (InterruptedException e) {
                                DXLog.LOGE(RootingResult.decode(""), new StringBuilder().insert(0, ServiceCallbackController.decode("")).append(e.getMessage()).toString());
                                // Restoring the interrupt flag keeps the interrupt visible after
                                // the exception has been caught.
                                Thread.currentThread().interrupt();
                            }
                        } else {
                            String newStatus = BEngineJNI.GetEngineStatus(BEngineHelper.getStopState());
                            try {
                                // Otherwise the loop waits 400 ms when the status is unchanged and
                                // 100 ms when it moved, so it polls more slowly while the engine
                                // is idle.
                                if (status.equals(newStatus)) {
                                    Thread.sleep(400L);
                                } else {
                                    Thread.sleep(100L);
                                }
                            } catch (InterruptedException e) {
                                DXLog.LOGE(RootingResult.decode(""), new StringBuilder().insert(0, ServiceCallbackController.decode("")).append(e.getMessage()).toString());
                                Thread.currentThread().interrupt();
                            }
                            status = newStatus;
                        }
                        // Each of the first three non-error statuses is only counted and reset to
                        // the pre-loop value, so no progress is reported for them. From the fourth
                        // on, the status is parsed and is also logged unless a stop is pending.
                        if (!status.startsWith(RootingResult.decode(""))) {
                            if (pollCount >= 3 && BEngineHelper.getStopState() != 1) {
                                DXLog.LOGI(RootingResult.decode(""), new StringBuilder().insert(0, ServiceCallbackController.decode("")).append(status).toString());
                            } else if (pollCount < 3) {
                                pollCount++;
                                status = ServiceCallbackController.decode("");
                                continue;
                            }
                            // Splitting with a limit of 3 keeps any separator inside the file path
                            // in progress[2]; progress[1] is the scanned count.
                            String[] progress = status.split(RootingResult.decode(""), 3);
                            try {
                                if (BEngineHelper.getStopState() == 0) {
                                    EngineMessageData progressData = new EngineMessageData(this.engineHelper);
                                    EngineMessageData.setMessageType(progressData, 12);
                                    EngineMessageData.setTotal(progressData, EngineMessageData.getTotal(this.messageData));
                                    EngineMessageData.setScanned(progressData, Integer.parseInt(progress[1]));
                                    EngineMessageData.setFilePath(progressData, progress[2]);
                                    BEngineHelper.startWorkerOf(this.engineHelper, progressData);
                                    DXLog.LOGT(ServiceCallbackController.decode(""), new StringBuilder().insert(0, RootingResult.decode("")).append(progress[2]).toString());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            pollCount++;
                        } else {
                            DXLog.LOGE(ServiceCallbackController.decode(""), new StringBuilder().insert(0, RootingResult.decode("")).append(status).toString());
                            // An error status ends polling. One of two fixed status values, chosen
                            // by the first field after the two prefix characters, is then passed
                            // to parseScanResults.
                            String[] errorParts = status.substring(2).split(ServiceCallbackController.decode(""));
                            if (RootingResult.decode("").equals(errorParts[0])) {
                                status = ServiceCallbackController.decode("");
                            } else {
                                status = RootingResult.decode("");
                            }
                            break;
                        }
                    }
                    // When the scan was not stopped, a last progress update reports scanned equal
                    // to total with an empty path, and the results are parsed from the final
                    // status. When it was stopped, the result list is empty.
                    if (BEngineHelper.getStopState() == 0) {
                        EngineMessageData finalProgress = new EngineMessageData(this.engineHelper);
                        EngineMessageData.setMessageType(finalProgress, 12);
                        EngineMessageData.setTotal(finalProgress, EngineMessageData.getTotal(this.messageData));
                        EngineMessageData.setScanned(finalProgress, EngineMessageData.getTotal(this.messageData));
                        EngineMessageData.setFilePath(finalProgress, "");
                        BEngineHelper.startWorkerOf(this.engineHelper, finalProgress);
                        EngineMessageData.setScanResults(this.messageData, parseScanResults(status));
                    } else {
                        EngineMessageData.setScanResults(this.messageData, new ArrayList());
                    }
                    // Cleared so other code sees that no engine scan is running.
                    BEngineHelper.bRunningAsynctask = false;
                    return;
                } else {
                    EngineMessageData.setScanResults(this.messageData, new ArrayList());
                    ScanResult scanResult = new ScanResult();
                    // Type 14 scans a single APK file at the given path.
                    String apkPath = (String) this.taskArgument;
                    // Files shorter than 1000 bytes are rejected. This includes missing files,
                    // since File.length returns 0 for them.
                    if (new File(apkPath).length() < 1000) {
                        EngineMessageData.setFilePath(this.messageData, (String) null);
                        EngineMessageData.getScanResults(this.messageData).clear();
                        return;
                    } else if (this.context == null) {
                        EngineMessageData.setFilePath(this.messageData, (String) null);
                        EngineMessageData.getScanResults(this.messageData).clear();
                        return;
                    }
                    PackageInfo packageArchiveInfo;
                    try {
                        // Flag 1 is PackageManager.GET_ACTIVITIES. If parsing the archive throws,
                        // the result is cleared.
                        packageArchiveInfo = this.context.getPackageManager().getPackageArchiveInfo(apkPath, 1);
                    } catch (Exception e) {
                        EngineMessageData.setFilePath(this.messageData, (String) null);
                        EngineMessageData.getScanResults(this.messageData).clear();
                        return;
                    }
                    // When the archive cannot be read as a package, the scan still runs without a
                    // package name.
                    if (packageArchiveInfo != null) {
                        scanResult.setPackageName(packageArchiveInfo.applicationInfo.packageName);
                    }
                    scanResult.setTargetPath(apkPath);
                    String scanOutput = BEngineJNI.ScanPackage(apkPath, BEngineHelper.getEngineStatus(this.engineHelper));
                    DXLog.LOGD(ServiceCallbackController.decode(""), new StringBuilder().insert(0, scanResult.getPackageName()).append(RootingResult.decode("")).append(apkPath).append(ServiceCallbackController.decode("")).append(scanOutput).toString());
                    ScanResult detectedResult = (scanOutput == null || scanOutput.trim().equals("")) ? null : BEngineHelper.parseScanResultOf(this.engineHelper, scanOutput, scanResult);
                    if (detectedResult != null) {
                        EngineMessageData.setFilePath(this.messageData, apkPath);
                        EngineMessageData.getScanResults(this.messageData).add(detectedResult);
                    }
                }
            }
        }
    }

    /**
     * Turns the engine's final status text into ScanResults. An error status becomes one result of
     * type -2 for one fixed code after the four-character prefix, or -1 otherwise.
     */
    private ArrayList<ScanResult> parseScanResults(String output) {
        ArrayList<ScanResult> results = new ArrayList<>();
        if (output.startsWith(RootingResult.decode(""))) {
            DXLog.LOGE(ServiceCallbackController.decode(""), new StringBuilder().insert(0, RootingResult.decode("")).append(output).toString());
            String errorCode = output.substring(4);
            ScanResult errorResult = new ScanResult();
            if (ServiceCallbackController.decode("").equals(errorCode)) {
                errorResult.setType(-2);
            } else {
                errorResult.setType(-1);
            }
            results.add(errorResult);
            return results;
        }
        // The last piece after splitting is never parsed; lineCount is used only in the log text
        // as "i+1 of lineCount".
        String[] lines = output.split(RootingResult.decode(""));
        String lineCount = Integer.toString(lines.length - 1);
        int i = 0;
        int detectedCount = 0;
        while (i < lines.length - 1) {
            // Field 1 is the path, field 2 the description and field 3 a numeric level. Lines with
            // fewer than four fields are skipped.
            String[] fields = lines[i].split(ServiceCallbackController.decode(""));
            if (fields.length >= 4) {
                ScanResult scanResult = new ScanResult();
                String archivePackageName = getArchivePackageName(fields[1]);
                scanResult.setPackageName(archivePackageName);
                scanResult.setTargetPath(fields[1]);
                // Paths starting with either fixed prefix get type 0; all others get type 1.
                if (fields[1].startsWith(RootingResult.decode("")) || fields[1].startsWith(ServiceCallbackController.decode(""))) {
                    scanResult.setType(0);
                } else {
                    scanResult.setType(1);
                }
                // A level of 0 gives result code 0 and is dropped. Any other value below 10,
                // negatives included, gives 1, and 10 or more gives 2; for example, 7 gives 1, 12
                // gives 2 and -3 gives 1. A non-numeric level throws out of this method into run's
                // handler.
                if (Integer.parseInt(fields[3]) < 10 && Integer.parseInt(fields[3]) != 0) {
                    scanResult.setResultCode(1);
                } else if (Integer.parseInt(fields[3]) == 0) {
                    scanResult.setResultCode(0);
                } else {
                    scanResult.setResultCode(2);
                }
                scanResult.setDescription(fields[2]);
                scanResult.setDescription2("");
                if (scanResult.getResultCode() != 0) {
                    results.add(scanResult);
                    String logTag = RootingResult.decode("");
                    String message = new StringBuilder().insert(0, ServiceCallbackController.decode("")).append(i + 1).append(RootingResult.decode("")).append(lineCount).append(ServiceCallbackController.decode("")).append(fields[2]).append(RootingResult.decode("")).append(fields[1]).append(ServiceCallbackController.decode("")).append(archivePackageName).toString();
                    detectedCount++;
                    DXLog.LOGT(logTag, message);
                }
            }
            i++;
        }
        DXLog.LOGD(RootingResult.decode(""), new StringBuilder().insert(0, ServiceCallbackController.decode("")).append(detectedCount).toString());
        if (detectedCount == 0) {
            DXLog.LOGD(RootingResult.decode(""), ServiceCallbackController.decode(""));
        }
        return results;
    }

    /**
     * Returns the package name read from the APK at path, or an empty string when the archive
     * cannot be parsed or the lookup throws.
     */
    private String getArchivePackageName(String path) {
        PackageManager packageManager = this.context.getPackageManager();
        try {
            PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(path, 0);
            if (packageArchiveInfo != null) {
                return packageArchiveInfo.applicationInfo.packageName;
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void run() {
        try {
            executeTask();
        } catch (Exception e) {
            DXLog.LOGE(ServiceCallbackController.decode(""), e.getMessage());
        } finally {
            notifyListeners();
        }
    }
}
