/*
 * Runs on a given Looper and routes each message by the integer stored under Constants.DX_ACTION
 * to the library service: service start, library and engine initialization, policy loading and
 * update checks, rooting checks, malware scans, result reporting and removal dialogs. The service
 * is held weakly, and every message is dropped once the service is gone or has no bridge. Update
 * handling depends on the service's active flag: action 2 sets it and loads the policy, and
 * actions 3 and 4 report through callbackUpdate and clear it. Each scan or rooting action (16, 17,
 * 18, 19, 26, 64, 65) first checks for an expired policy and, if it finds one, answers the
 * listener with zero or empty results instead of scanning.
 */
package net.melvivio.d3o.callback;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.library.commonlibrary.DroidXLibraryService;
import net.melvivio.droidx3.manager.library.DroidXLibraryManager;
import net.melvivio.droidx3.view.DialogIntroToast;

public class ServiceHandler extends Handler {
    /**
     * Weak, so messages still queued on this handler do not keep the service reachable;
     * handleMessage re-reads it on every message and stops when it has been collected.
     */
    private final WeakReference<DroidXLibraryService> serviceRef;

    /**
     * Every action below runs on this looper's thread, including the blocking wait in action 8.
     */
    public ServiceHandler(DroidXLibraryService service, Looper looper) {
        super(looper);
        serviceRef = new WeakReference<>(service);
    }

    /**
     * Shows the intro once the service is ready. On API 30 and above it shows a plain Toast built
     * from a string resource looked up by name in the host app's package. Below 30 it inflates the
     * layout named Constants.DX_INTRO_LAYOUT_ID and shows it through DialogIntroToast. Both
     * resources are resolved with getIdentifier at runtime, so the host app must contain them
     * under those names.
     */
    private void showIntro(Context context) {
        if (Build.VERSION.SDK_INT >= 30) {
            String packageName = context.getPackageName();
            String resourceName = DroidXLibraryManager.decodeString("");
            String resourceType = DroidXLibraryManager.decodeString("");
            int stringId = context.getResources().getIdentifier(resourceName, resourceType, packageName);
            String text = context.getString(stringId);
            if (text != null) {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, text, 0).show();
            }
        } else {
            String serviceName = DroidXLibraryManager.decodeString("");
            // getSystemService returns null when no service is registered under that name, which
            // is why the null check follows.
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(serviceName);
            if (layoutInflater != null) {
                String packageName = context.getPackageName();
                String layoutName = Constants.DX_INTRO_LAYOUT_ID;
                String layoutType = DroidXLibraryManager.decodeString("");
                int layoutId = context.getResources().getIdentifier(layoutName, layoutType, packageName);
                // Inflated with no parent, so the view gets no layout params from a root.
                View view = layoutInflater.inflate(layoutId, null);

                if (view != null) {
                    DialogIntroToast introToast = new DialogIntroToast(context, view);
                    introToast.show();
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message.getData creates an empty Bundle when none was set, so bundle is never null here;
        // a message sent without data reads action 0 and is handled as service start.
        Bundle bundle = msg.getData();

        DroidXLibraryService service = serviceRef.get();
        // Without a bridge, none of the engine, scan or rooting calls below can run, so the
        // message is ignored.
        if (service == null || DroidXLibraryService.getBridge(service) == null) {
            return;
        }

        // A missing key gives 0, which selects the service-ready case.
        int action = bundle.getInt(Constants.DX_ACTION);

        switch (action) {
            case 0:
                DXLog.LOGD(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString(""));

                // The service is told it is ready before the optional intro, so a failure while
                // showing the intro does not hold back readiness.
                DroidXLibraryService.onServiceReady(service);
                if (GlobalValues.getIntroView()) {
                    showIntro(service.getApplicationContext());
                }
                break;
            case 1:
                DXLog.LOGD(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString(""));
                // Library initialization runs on the executor so it does not block this looper;
                // the task gets this handler so it can post later actions back here.
                DroidXLibraryService.getExecutor(service).execute(new LibraryInitTask(this, service));
                break;
            case 2:
                DXLog.LOGD(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString(""));

                // Update Readiness Check
                DroidXLibraryService.setActive(service, true);

                // Init Update Result
                GlobalValues.initUpdateCheck();

                // The active flag is set before the policy loads, so cases 3 and 4 will act on the
                // outcome; with no policy object nothing is loaded and the flag stays set.
                if (DroidXLibraryService.getPolicy(service) != null) {
                    DroidXLibraryService.getPolicy(service).load();
                }
                break;
            case 3:
                DXLog.LOGD(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString(""));

                // With no policy the result stays 0 and the flow goes straight to updateEngine.
                // Only a positive result is stored in GlobalValues, so a negative one is reported
                // to the listener but leaves the stored update result unchanged.
                int policyResult = 0;
                if (DroidXLibraryService.getPolicy(service) != null) {
                    policyResult = DroidXLibraryService.getPolicy(service).getPolicyResult();
                }
                if (policyResult > 0) {
                    GlobalValues.setUpdateResult(policyResult);
                }

                // Nothing is reported unless case 2 activated the service first, so a repeated or
                // late action 3 is ignored.
                if (DroidXLibraryService.isActive(service)) {
                    if (DroidXLibraryService.getPolicy(service) != null && DroidXLibraryService.getPolicy(service).getPolicyExpired()) {
                        // 정책 만료 상태
                        if (DroidXLibraryService.getCallbackListener(service) != null) {
                            // The expired path reports whatever policyResult holds, which can be
                            // 0.
                            DroidXLibraryService.getCallbackListener(service).callbackUpdate(policyResult);
                        }

                        DroidXLibraryService.setActive(service, false);
                    } else if (policyResult == 0) {
                        // 정상 상태
                        DroidXLibraryService.getBridge(service).updateEngine();
                    } else {
                        // 업데이트 불가 상태
                        if (DroidXLibraryService.getCallbackListener(service) != null) {
                            // Example: a non-expired policy with result 5 stores 5 in
                            // GlobalValues, reports callbackUpdate(5) and deactivates without
                            // updating the engine.
                            DroidXLibraryService.getCallbackListener(service).callbackUpdate(policyResult);
                        }

                        DroidXLibraryService.setActive(service, false);
                    }
                }

                break;
            case 4:
                DXLog.LOGD(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString(""));
                // A missing Constants.DX_ENGINE_UPDATE reads as 0, meaning no engine update to
                // report.
                int engineUpdate = bundle.getInt(Constants.DX_ENGINE_UPDATE);
                if (DroidXLibraryService.isActive(service)) {
                    if (DroidXLibraryService.getCallbackListener(service) != null) {
                        // Code 7 replaces the update result only when nothing has been recorded
                        // yet. Example: update result 0 and engineUpdate 1 gives
                        // callbackUpdate(7); update result 3 and engineUpdate 1 still reports 3.
                        if (GlobalValues.getUpdateResult() == 0 && engineUpdate != 0) {
                            GlobalValues.setUpdateResult(7);
                        }

                        DroidXLibraryService.getCallbackListener(service).callbackUpdate(GlobalValues.getUpdateResult());
                        // The active flag is cleared only when a listener exists; with no listener
                        // the service stays active.
                        DroidXLibraryService.setActive(service, false);
                    }
                }
                break;
            case 8:
                DXLog.LOGD(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString(""));

                // A code of 0, whether sent explicitly or absent, is treated as no code supplied.
                int resultCode = bundle.getInt(Constants.DX_INIT_COMPLETE_RESULT_CODE, 0);

                // no result code given: compute it on the executor and wait for it
                if (resultCode == 0) {
                    Future<Integer> task = DroidXLibraryService.getExecutor(service).submit(new EngineInitTask(this, service));
                    try {
                        // get blocks this looper's thread until the permission-bits task finishes.
                        // On an ExecutionException or interruption, resultCode stays 0 and 0 is
                        // reported; the interrupt flag is restored so the looper thread can still
                        // see the interruption.
                        resultCode = task.get();
                    } catch (ExecutionException | InterruptedException e) {
                        if (e instanceof InterruptedException) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }

                DXLog.LOGT(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString("") + Thread.currentThread());

                if (DroidXLibraryService.getCallbackListener(service) != null) {
                    // Reached whether or not the code was computed here, so the listener always
                    // receives a code once a listener is set.
                    DroidXLibraryService.getCallbackListener(service).callbackInit(resultCode);
                }
                break;
            case 16:
                DXLog.LOGD(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString(""));

                // A missing policy counts as not expired, so the rooting check runs.
                if (DroidXLibraryService.getPolicy(service) == null || !DroidXLibraryService.getPolicy(service).getPolicyExpired()) {
                    DroidXLibraryService.getBridge(service).checkRooting();
                } else {
                    // 정책 만료로 탐지 중지
                    if (DroidXLibraryService.getCallbackListener(service) != null) {
                        // Reports 0 so the caller gets a rooting answer even though no check ran.
                        DroidXLibraryService.getCallbackListener(service).callbackRoot(0);
                    }
                }

                break;
            case 17:
                DXLog.LOGD(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString(""));

                // The check uses the same rule as case 16: no policy means not expired.
                boolean policyExpired2 = false;

                if (DroidXLibraryService.getPolicy(service) != null) {
                    policyExpired2 = DroidXLibraryService.getPolicy(service).getPolicyExpired();
                }

                if (policyExpired2) {
                    // 정책 만료로 탐지 중지
                    if (DroidXLibraryService.getCallbackListener(service) != null) {
                        // Progress is pushed to 100 first, so a progress display finishes before
                        // the empty result arrives.
                        DroidXLibraryService.getCallbackListener(service).updateProgress(100, "");

                        // 삭제 창 팝업 여부 결정
                        if(GlobalValues.isbDefaultRemoveDialogMode()) {
                            // The default remove-dialog mode expects a malware count (0 here); the
                            // other mode expects callbackMalwareResult with an empty map instead.
                            DroidXLibraryService.getCallbackListener(service).callbackMalware(0);
                        } else {
                            DroidXLibraryService.getCallbackListener(service).callbackMalwareResult(1, 1, new HashMap<>());
                        }

                    }
                } else {
                    // The action value is passed through as the scan type, with no target and
                    // false as the last argument.
                    ScanResultObserver.scanTarget(DroidXLibraryService.getBridge(service), action, null, false);
                }

                break;
            case 18:
                DXLog.LOGD(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString(""));

                // Same expiry handling as case 17, including the forced 100% progress.
                boolean policyExpired3 = false;

                if (DroidXLibraryService.getPolicy(service) != null) {
                    policyExpired3 = DroidXLibraryService.getPolicy(service).getPolicyExpired();
                }

                if (policyExpired3) {
                    // 정책 만료로 탐지 중지
                    if (DroidXLibraryService.getCallbackListener(service) != null) {
                        DroidXLibraryService.getCallbackListener(service).updateProgress(100, "");

                        // 삭제 창 팝업 여부 결정
                        if(GlobalValues.isbDefaultRemoveDialogMode()) {
                            DroidXLibraryService.getCallbackListener(service).callbackMalware(0);
                        } else {
                            DroidXLibraryService.getCallbackListener(service).callbackMalwareResult(1, 1, new HashMap<>());
                        }
                    }
                } else {
                    // Scans with this action's type and no target.
                    ScanResultObserver.scanTarget(DroidXLibraryService.getBridge(service), action, null, false);
                }

                break;
            case 19:
                DXLog.LOGD(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString(""));

                boolean policyExpired4 = false;

                if (DroidXLibraryService.getPolicy(service) != null) {
                    policyExpired4 = DroidXLibraryService.getPolicy(service).getPolicyExpired();
                }

                // Unlike cases 17 and 18, the expired path here sends no progress update before
                // the empty result.
                if (policyExpired4) {
                    // 정책 만료로 탐지 중지
                    if (DroidXLibraryService.getCallbackListener(service) != null) {
                        // 삭제 창 팝업 여부 결정
                        if(GlobalValues.isbDefaultRemoveDialogMode()) {
                            DroidXLibraryService.getCallbackListener(service).callbackMalware(0);
                        } else {
                            DroidXLibraryService.getCallbackListener(service).callbackMalwareResult(1, 1, new HashMap<>());
                        }
                    }
                } else {
                    // The file path may be null when the key is absent; it goes to scanTarget as
                    // sent.
                    String filePath = bundle.getString(Constants.DX_FILE_PATH);
                    // Store 3 is set up before scanning; case 48 reads store 3 when its
                    // remove-type flag is false.
                    GlobalValues.initMalwareStore(3);
                    ScanResultObserver.scanTarget(DroidXLibraryService.getBridge(service), action, filePath, false);
                }

                break;
            case 26:
                DXLog.LOGD(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString(""));

                if (DroidXLibraryService.getPolicy(service) == null || !DroidXLibraryService.getPolicy(service).getPolicyExpired()) {
                    // Same expiry rule as case 16, but runs the detailed rooting check.
                    DroidXLibraryService.getBridge(service).checkRootingDetailed();
                } else {
                    // 정책 만료로 탐지 중지
                    if (DroidXLibraryService.getCallbackListener(service) != null) {
                        // Reports 0 so the caller gets an answer even though no check ran.
                        DroidXLibraryService.getCallbackListener(service).callbackRoot(0);
                    }
                }

                break;
            case 32:
                DXLog.LOGD(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString(""));
                // The Constants.DX_MALWARE_REMOVE_TYPE flag defaults to false when absent and
                // selects the kind of uninstall dialog shown.
                DroidXLibraryService.invokeShowUninstallDialog(service,bundle.getBoolean(Constants.DX_MALWARE_REMOVE_TYPE));
                break;
            case 33:
                DXLog.LOGD(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString(""));
                // Same flag as case 32, passed to the remove dialog instead.
                DroidXLibraryService.invokeShowRemoveDialog(service,bundle.getBoolean(Constants.DX_MALWARE_REMOVE_TYPE));
                break;
            case 80:
                DXLog.LOGD(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString(""));
                // Both values read as 0 when their keys are missing.
                int firstValue = bundle.getInt(DroidXLibraryManager.decodeString(""));
                int secondValue = bundle.getInt(DroidXLibraryManager.decodeString(""));
                DroidXLibraryService.invokeReportMalwareForMode(service,bundle.getBoolean(Constants.DX_MALWARE_REMOVE_TYPE),firstValue,secondValue);
                // Nothing follows the switch, so return here acts the same as break.
                return;
            case 96:
                DXLog.LOGD(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString(""));

                int iScanType = bundle.getInt(Constants.DX_SCAN_TYPE);
                // The result is read back as a Serializable and cast to ScanResult; an absent
                // entry passes null on.
                ScanResult scanResult = (ScanResult) bundle.getSerializable(Constants.DX_SCAN_RESULT);

                // The scan type defaults to 0 and the remove-type flag to false when their keys
                // are missing.
                DroidXLibraryService.invokeProcessScanResult(service,iScanType,bundle.getBoolean(Constants.DX_MALWARE_REMOVE_TYPE),scanResult);
                return;
            case 64:
                DXLog.LOGD(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString(""));

                if (DroidXLibraryService.getPolicy(service) == null || !DroidXLibraryService.getPolicy(service).getPolicyExpired()) {

                    String packageName = bundle.getString(Constants.DX_PACKAGE_NAME);
                    if (packageName != null) {
                        // A present package name has one substring removed before scanning; an
                        // absent one is replaced by a fixed default, so scanTarget never gets null
                        // from this case.
                        packageName = packageName.replace(DroidXLibraryManager.decodeString(""), "");
                    } else {
                        packageName = DroidXLibraryManager.decodeString("");
                    }
                    // Package scans, like file scans in case 19, use store 3.
                    GlobalValues.initMalwareStore(3);
                    ScanResultObserver.scanTarget(DroidXLibraryService.getBridge(service), action, packageName, false);
                } else {
                    // 정책 만료로 탐지 중지
                    if (DroidXLibraryService.getCallbackListener(service) != null) {
                        // 삭제 창 팝업 여부 결정
                        if(GlobalValues.isbDefaultRemoveDialogMode()) {
                            DroidXLibraryService.getCallbackListener(service).callbackMalware(0);
                        } else {
                            DroidXLibraryService.getCallbackListener(service).callbackMalwareResult(1, 1, new HashMap<>());

                        }
                    }
                }
                return;

            case 48:
                DXLog.LOGD(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString(""));

                int totalCount;
                // The remove-type flag picks the store to count: true counts store 1 and false
                // counts store 3, which is the store that cases 19 and 64 set up.
                if (bundle.getBoolean(Constants.DX_MALWARE_REMOVE_TYPE)) {
                    totalCount = GlobalValues.getMalwareStore(1).size();
                } else {
                    totalCount = GlobalValues.getMalwareStore(3).size();
                }

                if (DroidXLibraryService.getCallbackListener(service) != null) {
                    // Mode 1 reports the count as a scan result. Mode 2 reports it as a real-time
                    // result and then runs the queued scans. Mode 3 only runs the queue. Any other
                    // mode does nothing, and with no listener even the queue is not run.
                    int scanMode = DroidXLibraryService.getMode(service);
                    if (scanMode == 1) {
                        DroidXLibraryService.getCallbackListener(service).callbackMalware(totalCount);
                    } else if (scanMode == 2) {
                        DroidXLibraryService.getCallbackListener(service).callbackRealTimeMalware(totalCount);
                        ScanResultObserver.runQueue(DroidXLibraryService.getBridge(service));
                    } else if (scanMode == 3) {
                        ScanResultObserver.runQueue(DroidXLibraryService.getBridge(service));
                    }
                }
                break;
            case 49:
                DXLog.LOGD(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString(""));

                int totalCountSdCard;
                // SD-card counterpart of case 48: true counts store 2 and false counts store 4,
                // which case 65 sets up.
                if (bundle.getBoolean(Constants.DX_MALWARE_REMOVE_TYPE)) {
                    totalCountSdCard = GlobalValues.getMalwareStore(2).size();
                } else {
                    totalCountSdCard = GlobalValues.getMalwareStore(4).size();
                }

                if (DroidXLibraryService.getCallbackListener(service) != null) {
                    // Same mode handling as case 48, applied to the SD-card count.
                    int scanMode = DroidXLibraryService.getMode(service);
                    if (scanMode == 1) {
                        DroidXLibraryService.getCallbackListener(service).callbackMalware(totalCountSdCard);
                    } else if (scanMode == 2) {
                        DroidXLibraryService.getCallbackListener(service).callbackRealTimeMalware(totalCountSdCard);
                        ScanResultObserver.runQueue(DroidXLibraryService.getBridge(service));
                    } else if (scanMode == 3) {
                        ScanResultObserver.runQueue(DroidXLibraryService.getBridge(service));
                    }
                }
                break;
            case 65:
                DXLog.LOGD(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString(""));

                if (DroidXLibraryService.getPolicy(service) == null || !DroidXLibraryService.getPolicy(service).getPolicyExpired()) {

                    // Same as case 19, but with store 4, whose count is read by case 49.
                    String filePath = bundle.getString(Constants.DX_FILE_PATH);
                    GlobalValues.initMalwareStore(4);
                    ScanResultObserver.scanTarget(DroidXLibraryService.getBridge(service), action, filePath, false);

                } else {
                    // 정책 만료로 탐지 중지
                    if (DroidXLibraryService.getCallbackListener(service) != null) {
                        // 삭제 창 팝업 여부 결정
                        if(GlobalValues.isbDefaultRemoveDialogMode()) {
                            DroidXLibraryService.getCallbackListener(service).callbackMalware(0);
                        } else {
                            // The expired answer is the same as in the other scan actions, chosen
                            // by the default remove-dialog mode.
                            DroidXLibraryService.getCallbackListener(service).callbackMalwareResult(1, 1, new HashMap<>());
                        }
                    }
                }

                break;
            // Any other action value is ignored.
            default:
                break;
        }
    }
}
