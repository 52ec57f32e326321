/*
 * Receives engine callbacks for initialization, updates, malware scans and rooting checks, and
 * turns them into Bundles for the service's handler or into calls on the service's callback
 * listener. Scans start through scanByType, which sets the scanning flag, records scanType and
 * removeOnDetect, and then calls the engine helper. While a scan runs, further file (65) and
 * package (64) requests wait in pendingQueue. The completion callbacks clear scanning, use
 * scanType to pick a service mode, and sort results into GlobalValues malware stores via
 * collectMalware. They may then start the next queued request with processQueue. registerObserver
 * hands this object to the engine helper, and stopScanning stops the engine and removes it again.
 */
package net.melvivio.d3o.callback;

import android.content.Context;
import android.os.Bundle;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.engine.EngineResultObserver;
import net.melvivio.droidx3.engine.IEngineLibraryHelper;
import net.melvivio.droidx3.engine.RootingResult;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.engine.bengine.BEngineLibraryHelper;
import net.melvivio.droidx3.library.commonlibrary.DroidXLibraryService;
import net.melvivio.droidx3.manager.library.DroidXLibraryManager;

public class ScanResultObserver implements EngineResultObserver {

    /**
     * Kind of the current or last started scan, starting at 17 and replaced by each scanByType
     * call that starts a scan; the completion callbacks branch on it to choose the malware store
     * and the action code.
     */
    private int scanType;

    /**
     * Owner service whose listener, mode and handler receive every result produced here.
     */
    public final DroidXLibraryService service;
    /**
     * True from scanByType until onSingleScanComplete or onScanComplete clears it; while true, new
     * requests are queued instead of started and progress is forwarded.
     */
    private boolean scanning;
    /**
     * Set per scan by scanByType; when true, completed scans switch the service to mode 3, and an
     * empty result pulls the next queued request instead of reporting zero.
     */
    private boolean removeOnDetect;
    /**
     * FIFO of waiting requests, each a map with the type under DX_QUEUE_TYPE and the target under
     * DX_QUEUE_FILE (type 65) or DX_QUEUE_PACKAGE (type 64).
     */
    private final LinkedBlockingQueue<HashMap<String, Object>> pendingQueue;
    /**
     * Written from a single negative-typed scan result and also from the progress total in
     * onProgressVirusScan; sent inside action 80 bundles.
     */
    private int lastResultType;

    private final Context context;
    private final IEngineLibraryHelper engineHelper;


    public ScanResultObserver(DroidXLibraryService service, Context context) {
        this.service = service;

        scanType = 17;
        scanning = false;
        removeOnDetect = false;

        pendingQueue = new LinkedBlockingQueue<HashMap<String, Object>>();
        lastResultType = 0;

        this.context = context;

        // The helper is created here but only delivers callbacks to this object once
        // registerObserver has run.
        engineHelper = new BEngineLibraryHelper();
    }

    @Override
    public void startEngineAction(int startEngineFlag) {
        //nothing to do
    }

    @Override
    public void onInitializeComplete(int resultCode) {
        // Forwards the code straight to the service's listener field and does nothing when no
        // listener is set.
        if (service.listener != null) {
            service.listener.onInitialized(resultCode);
        }
    }

    @Override
    public void onUpdateComplete(int updateType) {
        // Maps updateType 2 to 1 and every other value to 0, so 2 gives DX_ENGINE_UPDATE 1 and 5
        // gives 0; the bundle goes out with action 4.
        int result = 0;

        switch (updateType) {
            case 2:
                result = 1;
                break;
        }

        Bundle bundle = new Bundle();
        bundle.putInt(Constants.DX_ACTION, 4);
        bundle.putInt(Constants.DX_ENGINE_UPDATE, result);

        DroidXLibraryService.invokeDispatchToHandler(service, bundle);
    }

    @Override
    public void onSingleScanComplete(ScanResult scanResult) {
        // Reports only while a scan is flagged as running, so a late or repeated callback after
        // completion is dropped.
        if (scanning) {
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.DX_ACTION, 96);
            bundle.putInt(Constants.DX_SCAN_TYPE, scanType);
            // Only types 64 and 19 carry DX_MALWARE_REMOVE_TYPE, false and true respectively;
            // other types leave it unset.
            if (scanType == 64) {
                bundle.putBoolean(Constants.DX_MALWARE_REMOVE_TYPE, false);
            } else if (scanType == 19) {
                bundle.putBoolean(Constants.DX_MALWARE_REMOVE_TYPE, true);
            }
            bundle.putSerializable(Constants.DX_SCAN_RESULT, scanResult);
            DroidXLibraryService.invokeDispatchToHandler(service, bundle);

            // Cleared after the dispatch so the next scanByType call starts at once instead of
            // being queued.
            scanning = false;
        }
    }

    @Override
    public void onScanComplete(List<ScanResult> result) {
        DXLog.LOGT(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString("") + scanning);

        if (scanning) {
            // Cleared before any branch, so even a null result ends the scan and lets new requests
            // start directly.
            scanning = false;
            if (result == null) {
                DXLog.LOGT(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString(""));
            } else {
                // Without the default remove dialog mode, results are stored and one action 80
                // bundle is sent; with it, each scan type takes its own branch below.
                if (!GlobalValues.isbDefaultRemoveDialogMode()) {
                    // Mode choice: removeOnDetect wins with 3, then a scan type of 21 gives 4,
                    // otherwise 1.
                    if (removeOnDetect) {
                        DroidXLibraryService.setMode(service, 3);
                    } else if (scanType == 21) {
                        DroidXLibraryService.setMode(service, 4);
                    } else {
                        DroidXLibraryService.setMode(service, 1);
                    }

                    boolean handled;
                    // Types 17 and 21 fill store 1, 18 and 19 fill store 2, and 65 fills store 4;
                    // because of the short circuit in the default branch, other types never call
                    // collectMalware.
                    switch (scanType) {
                        case 17:
                        case 21:
                            handled = collectMalware(result, 1);
                            break;
                        case 18:
                        case 19:
                            handled = collectMalware(result, 2);
                            break;
                        default:
                            handled = scanType == 65 && collectMalware(result, 4);
                            break;
                    }
                    if (handled) {
                        return;
                    }

                    // True for every scan type except 65: with 65 all four equality tests and the
                    // inequality are false, while any other value meets at least one test.
                    boolean removeType = scanType == 17
                            || scanType == 21
                            || scanType == 18
                            || scanType == 19
                            || scanType != 65;

                    // A lone result with a negative type is kept as lastResultType; otherwise the
                    // value left by earlier calls or by onProgressVirusScan is sent.
                    if (result.size() == 1) {
                        final ScanResult sResult = result.get(0);
                        if (sResult.getType() <= -1) {
                            lastResultType = sResult.getType();
                        }
                    }
                    final Bundle bundle = new Bundle();
                    bundle.putInt(Constants.DX_ACTION, 80);
                    bundle.putInt(DroidXLibraryManager.decodeString(""), this.scanType);
                    bundle.putInt(DroidXLibraryManager.decodeString(""), this.lastResultType);
                    bundle.putBoolean(Constants.DX_MALWARE_REMOVE_TYPE, removeType);
                    DroidXLibraryService.invokeDispatchToHandler(service, bundle);
                } else {
                    // In dialog mode only types 17, 18, 65 and 19 are handled; any other type ends
                    // the callback without a dispatch.
                    switch (scanType) {
                        case 17:
                            // A non-empty list is stored under mode 1 and announced with action
                            // 32; an empty list either starts the next queued request or reports
                            // zero malware.
                            if (result.size() > 0) {
                                if (removeOnDetect) {
                                    DroidXLibraryService.setMode(service, 3);
                                } else {
                                    DroidXLibraryService.setMode(service, 1);
                                }
                                if (!collectMalware(result, 1)) {
                                    final Bundle bundle = new Bundle();
                                    bundle.putInt(Constants.DX_ACTION, 32);
                                    bundle.putBoolean(Constants.DX_MALWARE_REMOVE_TYPE, true);
                                    DroidXLibraryService.invokeDispatchToHandler(service, bundle);
                                }
                            } else {
                                if (DroidXLibraryService.getCallbackListener(service) != null) {
                                    if (removeOnDetect) {
                                        // With removeOnDetect the zero count is not reported;
                                        // processQueue starts the next waiting request, if there
                                        // is one.
                                        processQueue();
                                    } else {
                                        DroidXLibraryService.getCallbackListener(service).callbackMalware(0);
                                    }
                                }
                            }
                            break;
                        // Same flow as type 17, but with store 2 and action 33.
                        case 18:
                            if (result.size() > 0) {
                                if (removeOnDetect) {
                                    DroidXLibraryService.setMode(service, 3);
                                } else {
                                    DroidXLibraryService.setMode(service, 1);
                                }
                                if (!collectMalware(result, 2)) {
                                    final Bundle bundle = new Bundle();
                                    bundle.putInt(Constants.DX_ACTION, 33);
                                    bundle.putBoolean(Constants.DX_MALWARE_REMOVE_TYPE, true);
                                    DroidXLibraryService.invokeDispatchToHandler(service, bundle);
                                }
                            } else {
                                if (DroidXLibraryService.getCallbackListener(service) != null) {
                                    if (removeOnDetect) {
                                        processQueue();
                                    } else {
                                        DroidXLibraryService.getCallbackListener(service).callbackMalware(0);
                                    }
                                }
                            }
                            break;
                        // Always service mode 2 and store 4; an empty result reports zero via
                        // callbackRealTimeMalware and then asks the service's bridge to run its
                        // queue.
                        case 65:
                            if (result.size() > 0) {
                                DroidXLibraryService.setMode(service, 2);
                                if (!collectMalware(result, 4)) {
                                    final Bundle bundle = new Bundle();
                                    bundle.putInt(Constants.DX_ACTION, 33);
                                    bundle.putBoolean(Constants.DX_MALWARE_REMOVE_TYPE, false);
                                    DroidXLibraryService.invokeDispatchToHandler(service, bundle);
                                }
                            } else {
                                if (DroidXLibraryService.getCallbackListener(service) != null) {
                                    DroidXLibraryService.getCallbackListener(service).callbackRealTimeMalware(0);
                                    DroidXLibraryService.getBridge(service).processQueue();
                                }
                            }
                            break;
                        case 19: {
                            if (result.size() > 0) {
                                if (GlobalValues.isbDefaultRemoveDialogMode()) {
                                    if (removeOnDetect) {
                                        DroidXLibraryService.setMode(service, 3);
                                    } else {
                                        DroidXLibraryService.setMode(service, 1);
                                    }
                                    if (!collectMalware(result, 4)) {
                                        final Bundle bundle = new Bundle();
                                        bundle.putInt(Constants.DX_ACTION, 33);
                                        bundle.putBoolean(Constants.DX_MALWARE_REMOVE_TYPE, false);

                                        DroidXLibraryService.invokeDispatchToHandler(service, bundle);
                                    }
                                } else {
                                    DroidXLibraryService.setMode(service, 1);
                                    for (ScanResult scanResult : result) {
                                        GlobalValues.setMalwareStore(scanResult, 2);
                                    }
                                    final Bundle bundle = new Bundle();
                                    bundle.putInt(Constants.DX_ACTION, 80);
                                    bundle.putInt(DroidXLibraryManager.decodeString(""), this.scanType);
                                    bundle.putInt(DroidXLibraryManager.decodeString(""), this.lastResultType);
                                    bundle.putBoolean(Constants.DX_MALWARE_REMOVE_TYPE, true);
                                    DroidXLibraryService.invokeDispatchToHandler(service, bundle);

                                }
                            } else {
                                if (DroidXLibraryService.getCallbackListener(service) != null) {
                                    if (removeOnDetect) {
                                        processQueue();
                                    } else {
                                        DroidXLibraryService.getCallbackListener(service).callbackMalware(0);
                                    }

                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
    }


    @Override
    public void onRootingCheckComplete(List<RootingResult> result) {
        // Starts at 4 and only moves down: each matching description lowers it to 2, 3 or 1 when
        // it is still higher, and a negative entry type replaces it outright; for example, an
        // entry that lowers it to 3 followed by one that lowers it to 1 yields 1.
        int finalResult = 4;

        if (result != null && !result.isEmpty()) {
            for (RootingResult rootingResult : result) {
                // A negative type overwrites the value even when the value is lower; after that
                // the "only if higher" checks below cannot change it, so only a later negative
                // type replaces it.
                if (rootingResult.getType() < 0) {
                    finalResult = rootingResult.getType();
                } else {
                    String description = rootingResult.getDescription();
                    if (description.equals(DroidXLibraryManager.decodeString(""))) {
                        if (finalResult > 2) {
                            finalResult = 2;
                        }
                    } else if (description.equals(DroidXLibraryManager.decodeString(""))) {
                        if (finalResult > 3) {
                            finalResult = 3;
                        }
                    } else if (description.equals(DroidXLibraryManager.decodeString(""))) {
                        if (finalResult > 3) {
                            finalResult = 3;
                        }
                    } else if (description.equals(DroidXLibraryManager.decodeString(""))) {
                        // For this description the ending of the path decides between 1 and 3.
                        if (rootingResult.getPath().endsWith(DroidXLibraryManager.decodeString(""))) {
                            if (finalResult > 1) {
                                finalResult = 1;
                            }
                        } else {
                            if (finalResult > 3) {
                                finalResult = 3;
                            }
                        }
                    }
                }
            }
        } else {
            finalResult = 4;
        }

        // A value still at 4 means nothing lowered it, including the empty or null list case, and
        // it is reported as 0.
        if (finalResult == 4) {
            finalResult = 0;
        }

        if (DroidXLibraryService.getCallbackListener(service) != null) {
            DroidXLibraryService.getCallbackListener(service).callbackRoot(finalResult);
        }
    }

    @Override
    public void onProgressVirusScan(int current, int updateTotal, String currentName) {
        // Progress is dropped when no listener is set or when no scan is flagged as running.
        if (DroidXLibraryService.getCallbackListener(service) != null && scanning) {
            int percent = 100;
            // A total of 0 or less leaves 100 percent; otherwise integer division applies, so
            // current 3 of total 12 gives 25, and a computed value above 100 is ignored, leaving
            // 100.
            if (updateTotal > 0) {
                // The total is stored in lastResultType, so a later action 80 bundle carries it
                // unless a single negative-typed result overwrites it.
                lastResultType = updateTotal;
                int computed = (current * 100) / updateTotal;
                if (computed <= 100) {
                    percent = computed;
                }
            }

            // Type 21 scans run without progress updates to the listener.
            if (scanType != 21) {
                DroidXLibraryService.getCallbackListener(service).updateProgress(percent, currentName);
            }
        }
    }

    @Override
    public void onReceiveExtraIntArrayValue(int itemIndex, String itemKey, int[] values) {
    }

    /**
     * These static entry points let holders of an observer reach the private processQueue and
     * scanByType.
     */
    public static void runQueue(ScanResultObserver observer) {
        observer.processQueue();
    }

    public static void scanTarget(ScanResultObserver observer, int type, String target, boolean removeOnDetect) {
        observer.scanByType(type, target, removeOnDetect);
    }

    public void checkRooting() {
        engineHelper.checkRooting();
    }

    public void checkRootingDetailed() {
        engineHelper.checkRootingEx();
    }

    public void updateEngine() {
        engineHelper.updateEngine();
    }
    
    public void registerObserver() {
        engineHelper.registerObserver(context, this);
    }

    public void onInitialized() {
        registerObserver();
    }

    /**
     * Stops the engine first and then detaches this observer; registerObserver attaches it again.
     * The scanning flag is not changed here.
     */
    public void stopScanning() {
        engineHelper.actionStop();
        engineHelper.removeObserver(this);
    }

    @Override
    public String getPackageName() {
        String packageName = context.getPackageName();
        // A null name from the context becomes the empty string, so callers always get a non-null
        // value.
        return packageName == null ? "" : packageName;
    }

    /**
     * Resets stores 1 to 3, then adds each result to the store for mode until the first
     * negative-typed result, whose type becomes counter and ends the loop; results with resultCode
     * 2 or higher are skipped unless PUA search is on, so codes [0, 3, 1] with PUA search off
     * store the first and third entries.
     */
    public boolean collectMalware(List<ScanResult> data, int mode) {
        // init
        GlobalValues.initMalwareStore(1);
        GlobalValues.initMalwareStore(2);
        GlobalValues.initMalwareStore(3);

        int counter = 0;
        boolean resultHasResultSession = false;

        for (ScanResult scanResult : data) {
            if (scanResult.getType() <= -1) {
                resultHasResultSession = true;
                counter = scanResult.getType();
                break;
            }

            if (!GlobalValues.getPUASearch() && scanResult.getResultCode() >= 2) {
                continue;
            }

            GlobalValues.setMalwareStore(scanResult, mode);
        }

        // A count is reported only in dialog mode, and only when the chosen store is empty or a
        // negative type was seen: service mode 1 calls callbackMalware, mode 2 calls
        // callbackRealTimeMalware and then starts the next queued request, and other modes report
        // nothing. The count is 0 unless a negative type was seen.
        if (GlobalValues.isbDefaultRemoveDialogMode() && (GlobalValues.getMalwareStore(mode).keySet().size() == 0 || resultHasResultSession) && DroidXLibraryService.getCallbackListener(service) != null) {
            switch (DroidXLibraryService.getMode(service)) {
                case 1:
                    DroidXLibraryService.getCallbackListener(service).callbackMalware(counter);
                    break;
                case 2:
                    DroidXLibraryService.getCallbackListener(service).callbackRealTimeMalware(counter);
                    processQueue();
                    break;
            }
        }

        // Every path returns false, so callers always continue with their own dispatch.
        return false;
    }

    @Override
    public void onMeasureEngineUpdateFileSize(int currentBytes, int maxBytes) {
        // Sizes are reported only when maxBytes is positive, and the listener gets a single string
        // that joins the current and maximum values.
        if (DroidXLibraryService.getCallbackListener(service) != null && maxBytes > 0) {
            DroidXLibraryService.getCallbackListener(service).measureUpdateEngine(currentBytes + DroidXLibraryManager.decodeString("") + maxBytes);
        }
    }

    @Override
    public void onRootingScanComplete(List<RootingResult> result) {
        int resultCode = 0;
        // Only the first entry's type is reported; an empty or null list reports 0.
        if (result != null && !result.isEmpty()) {
            DXLog.LOGD(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString("") + result.size());
            resultCode = result.get(0).getType();
        } else {
            DXLog.LOGD(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString(""));
        }

        if (DroidXLibraryService.getCallbackListener(service) != null) {
            DroidXLibraryService.getCallbackListener(service).callbackRoot(resultCode);
        }
    }

    private void processQueue() {
        // Removes at most one request per call; a type other than 64 or 65, or a missing type read
        // as 0, leaves the target null, and that request is dropped.
        if (pendingQueue.peek() != null) {
            HashMap<String, Object> dequeue = pendingQueue.poll();
            if (dequeue != null) {
                int dequeueType = 0;
                String dequeueTarget = null;

                if (dequeue.get(Constants.DX_QUEUE_TYPE) != null) {
                    dequeueType = (Integer) dequeue.get(Constants.DX_QUEUE_TYPE);
                }

                switch (dequeueType) {
                    case 65:
                        dequeueTarget = (String) dequeue.get(Constants.DX_QUEUE_FILE);
                        break;
                    case 64:
                        dequeueTarget = (String) dequeue.get(Constants.DX_QUEUE_PACKAGE);
                        break;
                }

                // The dequeued request is passed to the service's bridge with removeOnDetect set
                // to false.
                if (dequeueTarget != null && !dequeueTarget.equals(DroidXLibraryManager.decodeString("")))
                    DroidXLibraryService.getBridge(service).scanByType(dequeueType, dequeueTarget, false);
            }
        }
    }

    private void scanByType(int type, String target, boolean removeOnDetect) {
        // Only one scan runs at a time, and its state is set before the engine call so that the
        // callbacks see the new type and flag.
        if (!scanning) {
            scanning = true;
            this.scanType = type;
            this.removeOnDetect = removeOnDetect;
            switch (type) {
                case 17:
                case 21:
                    engineHelper.scanInstalledPackages(true);
                    break;
                case 19:
                    // Type 19 checks the filesystem: a directory is scanned as a directory, and
                    // anything else, including a missing path, as a single file.
                    if (new File(target).isDirectory()) {
                        engineHelper.scanOneDirectory(target);
                    } else {
                        DXLog.LOGD(DroidXLibraryManager.decodeString(""), DroidXLibraryManager.decodeString("") + target);
                        engineHelper.scanOneFile(target);
                    }
                    break;
                case 65:
                    engineHelper.scanOneDirectory(target);
                    break;
                case 64:
                    engineHelper.scanOnePackage(target, true);
                    break;
                case 18:
                    engineHelper.scanAllFiles();
                    break;
            }

        } else {
            // A request made during a running scan is queued rather than started.
            enqueueScan(type, target);
        }
    }

    private void enqueueScan(int type, String target) {

        DXLog.LOGT(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString(""));
        HashMap<String, Object> queueData = new HashMap<String, Object>();
        // Only types 65 and 64 are stored; a request of any other type made during a scan is not
        // kept.
        switch (type) {
            case 65:
                queueData.put(Constants.DX_QUEUE_TYPE, type);
                queueData.put(Constants.DX_QUEUE_FILE, target);
                pendingQueue.offer(queueData);
                break;
            case 64:
                queueData.put(Constants.DX_QUEUE_TYPE, type);
                queueData.put(Constants.DX_QUEUE_PACKAGE, target);
                pendingQueue.offer(queueData);
                break;
        }
    }
}
