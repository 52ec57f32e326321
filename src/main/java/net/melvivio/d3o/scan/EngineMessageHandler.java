/*
 * Handles engine completion messages on the given looper and reports them to the helper's
 * observer, picking the branch by the last-error code held in the shared ScanState rather than by
 * the Message itself. Codes 10, 9, 11, 12, 13 and 14 each have a branch, and every other code is
 * treated as a bulk scan. A negative flag is turned into a one-element result list whose type is
 * that flag. When the first result's type is below -1 and recovery is still allowed, assets are
 * copied again and the same operation is rerun once. The rerun clears the GlobalValues recovery
 * flag, so a second failure is reported instead of retried.
 */
package net.melvivio.d3o.scan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.DroidXState;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.engine.RootingResult;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.engine.bengine.BEngineLibraryHelper;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

public class EngineMessageHandler extends Handler {
    /**
     * Shared state read on every message: its last-error code selects the branch, its flags mark
     * failures, and its results, paths, name and message feed the observer or a rerun.
     */
    public final ScanState scanTask;
    public final BEngineLibraryHelper engineHelper;


public EngineMessageHandler(final BEngineLibraryHelper engineHelper, Looper looper, ScanState scanTask) {
    super(looper);
    this.engineHelper = engineHelper;
    this.scanTask = scanTask;
}

@Override
public void handleMessage(Message msg) {
    super.handleMessage(msg);
    // With no observer registered, the message is dropped and no state changes, not even the
    // engine state.
    if (BEngineLibraryHelper.getObserver(this.engineHelper) == null) {
        return;
    }

    if (ScanState.getLastError(this.scanTask) == 10) {
        // Flag -100 is copied into both the status and the global update result before the
        // observer is told the update is complete.
        if (ScanState.getFlags(scanTask) == -100) {
            ScanState.setStatus(scanTask, ScanState.getFlags(scanTask));
            GlobalValues.setUpdateResult(-100);
        }

        // Both size arguments are the same update result code.
        BEngineLibraryHelper.getObserver(this.engineHelper).onMeasureEngineUpdateFileSize(BEngineLibraryHelper.getUpdateResultCode(this.engineHelper), BEngineLibraryHelper.getUpdateResultCode(this.engineHelper));
        BEngineLibraryHelper.getObserver(this.engineHelper).onUpdateComplete(ScanState.getStatus(scanTask));
        DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
    } else if (ScanState.getLastError(this.scanTask) == 9) {
        ArrayList<RootingResult> arrayList = null;
        // A negative flag replaces any rooting results with one entry of that type. For example,
        // flags -3 gives a single RootingResult of type -3, which hasPendingError then sees as
        // below -1.
        if (ScanState.getFlags(scanTask) < 0) {
            RootingResult rootingResult = new RootingResult();
            rootingResult.setType(ScanState.getFlags(scanTask));
            arrayList = new ArrayList<>();
            arrayList.add(rootingResult);

            ScanState.setRootingResults(scanTask, arrayList);
        }
        // Retry only while recovery is allowed and a pending error exists. The flag is cleared
        // before the rerun, so if the rerun fails again its completion falls into the else branch
        // and is reported.
        if (GlobalValues.isNeedToRecovery() && hasPendingError(9)) {
            GlobalValues.setNeedToRecovery(false);
            BEngineLibraryHelper.copyAssetsToDataOf(this.engineHelper, BEngineLibraryHelper.getContext(this.engineHelper));
            DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
            this.engineHelper.checkRootingThread();
        } else {
            DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
            BEngineLibraryHelper.getObserver(this.engineHelper).onRootingCheckComplete(ScanState.getRootingResults(scanTask));
            // Re-arms recovery for the next operation once a result has been delivered.
            GlobalValues.setNeedToRecovery(true);
        }
    } else if (ScanState.getLastError(this.scanTask) == 11) {
        ArrayList<RootingResult> arrayList = null;
        if (ScanState.getFlags(scanTask) < 0) {
            RootingResult rootingResult = new RootingResult();
            rootingResult.setType(ScanState.getFlags(scanTask));
            arrayList = new ArrayList<>();
            arrayList.add(rootingResult);

            ScanState.setRootingResults(scanTask, arrayList);
        }
        if (GlobalValues.isNeedToRecovery() && hasPendingError(11)) {
            GlobalValues.setNeedToRecovery(false);
            BEngineLibraryHelper.copyAssetsToDataOf(this.engineHelper, BEngineLibraryHelper.getContext(this.engineHelper));
            DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
            // The result map is emptied before the extended rooting check runs again.
            BEngineLibraryHelper.getResultMap(this.engineHelper).clear();
            this.engineHelper.checkRootingEx();
        } else {
            DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
            BEngineLibraryHelper.getObserver(this.engineHelper).onRootingScanComplete(ScanState.getRootingResults(scanTask));
            GlobalValues.setNeedToRecovery(true);
        }
    } else if (ScanState.getLastError(this.scanTask) == 12) {
        // Progress only: no results or flags change. Code 12 is also excluded from the idle reset
        // at the end, so the engine state is left as it was.
        BEngineLibraryHelper.getObserver(this.engineHelper).onProgressVirusScan(ScanState.getCount(scanTask), ScanState.getIndex(scanTask), ScanState.getMessage(scanTask));
    } else if (ScanState.getLastError(this.scanTask) == 13) {
        ArrayList<ScanResult> arrayList = null;
        if (ScanState.getFlags(scanTask) < 0) {
            ScanResult scanResult = new ScanResult();
            scanResult.setType(ScanState.getFlags(scanTask));
            arrayList = new ArrayList<>();
            arrayList.add(scanResult);

            ScanState.setScanResults(scanTask, arrayList);
        }

        if (GlobalValues.isNeedToRecovery() && hasPendingError(13)) {
            GlobalValues.setNeedToRecovery(false);
            BEngineLibraryHelper.copyAssetsToDataOf(this.engineHelper, BEngineLibraryHelper.getContext(this.engineHelper));
            DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
            // Reruns the same package, whose name is kept in the ScanState message.
            this.engineHelper.scanOnePackage(ScanState.getMessage(scanTask), true);
        } else {
            ScanResult scanResult = null;
            // Only the first result is passed on. A null or empty list reports null.
            if (ScanState.getScanResults(scanTask) != null && ScanState.getScanResults(scanTask).size() != 0) {
                scanResult = ScanState.getScanResults(scanTask).get(0);
            }
            DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
            GlobalValues.setNeedToRecovery(true);
            DXLog.LOGD(ServiceCallbackController.decode(""), ServiceCallbackController.decode(""));
            BEngineLibraryHelper.getObserver(this.engineHelper).onSingleScanComplete(scanResult);
        }
    } else if (ScanState.getLastError(this.scanTask) == 14) {
        ArrayList<ScanResult> arrayList = null;
        if (ScanState.getFlags(scanTask) < 0) {
            ScanResult scanResult = new ScanResult();
            scanResult.setType(ScanState.getFlags(scanTask));
            arrayList = new ArrayList<>();
            arrayList.add(scanResult);

            ScanState.setScanResults(scanTask, arrayList);
        }

        if (GlobalValues.isNeedToRecovery() && hasPendingError(14)) {
            GlobalValues.setNeedToRecovery(false);
            BEngineLibraryHelper.copyAssetsToDataOf(this.engineHelper, BEngineLibraryHelper.getContext(this.engineHelper));
            DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
            // Reruns the same file, whose path is kept in the ScanState message.
            this.engineHelper.scanOneFile(ScanState.getMessage(scanTask));
        } else {
            DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
            GlobalValues.setNeedToRecovery(true);
            ScanResult scanResult = null;
            if (ScanState.getScanResults(scanTask) != null && ScanState.getScanResults(scanTask).size() != 0) {
                scanResult = ScanState.getScanResults(scanTask).get(0);
            }
            BEngineLibraryHelper.getObserver(this.engineHelper).onSingleScanComplete(scanResult);
            DXLog.LOGD(ServiceCallbackController.decode(""), ServiceCallbackController.decode(""));
        }
    } else {
        // Any other code is a bulk scan: a negative flag is wrapped the same way, and the retry
        // below reruns that scan by its code.
        ArrayList<ScanResult> arrayList;
        if (ScanState.getFlags(scanTask) < 0) {
            ScanResult scanResult = new ScanResult();
            scanResult.setType(ScanState.getFlags(scanTask));
            arrayList = new ArrayList<>();
            arrayList.add(scanResult);

            ScanState.setScanResults(scanTask, arrayList);
        }

        if (GlobalValues.isNeedToRecovery() && hasPendingError(ScanState.getLastError(scanTask))) {
            GlobalValues.setNeedToRecovery(false);
            BEngineLibraryHelper.copyAssetsToDataOf(this.engineHelper, BEngineLibraryHelper.getContext(this.engineHelper));
            DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
            // Reruns by code: 0 and 8 both rescan installed packages, 7 rescans all files, and -2
            // rescans the saved path list or else the single named directory. Other codes start no
            // rerun.
            int lastError = ScanState.getLastError(scanTask);
            if (lastError == 0) {
                this.engineHelper.scanInstalledPackages(true);
            } else if (lastError == 7) {
                this.engineHelper.scanAllFiles();
            } else if (lastError == 8) {
                this.engineHelper.scanInstalledPackages(true);
            } else if (lastError == -2) {
                if (ScanState.getPaths(scanTask) != null) {
                    this.engineHelper.scanDirectories(ScanState.getPaths(scanTask));
                } else if (ScanState.getName(scanTask) != null) {
                    this.engineHelper.scanOneDirectory(ScanState.getName(scanTask));
                }
            }
        } else {
            // The full result list is passed on here. The engine is set to idle only by the final
            // check below.
            BEngineLibraryHelper.getObserver(this.engineHelper).onScanComplete(ScanState.getScanResults(scanTask));
            DXLog.LOGD(ServiceCallbackController.decode(""), ServiceCallbackController.decode(""));
            GlobalValues.setNeedToRecovery(true);
        }
    }

    // Final idle reset. It is skipped for flag -100, for progress code 12, and after a retry has
    // been started, since the recovery flag is then false.
    if ((ScanState.getFlags(scanTask) != -100 && ScanState.getLastError(this.scanTask) != 12) && GlobalValues.isNeedToRecovery()) {
        DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
    }
}

/**
 * Returns true only when the first relevant result has a type below -1, so types of -1 and above
 * are reported as they are. Flag -100 never triggers a retry. Codes 9 and 11 read the rooting
 * results, and every other code reads the scan results. A null or empty list gives false.
 */
private boolean hasPendingError(int errorType) {
    if (ScanState.getFlags(scanTask) == -100) {
        return false;
    }
    if (errorType == 11 || errorType == 9) {
        return ScanState.getRootingResults(scanTask) != null && ScanState.getRootingResults(scanTask).size() > 0 && ScanState.getRootingResults(scanTask).get(0).getType() < -1;
    } else {
        return ScanState.getScanResults(scanTask) != null && ScanState.getScanResults(scanTask).size() > 0 && ScanState.getScanResults(scanTask).get(0).getType() < -1;
    }
}
}
