/*
 * Delivers one engine worker's outcome on a Looper thread: handleMessage reads the shared
 * EngineMessageData and branches on its message type, with 10 update, 9 rooting check, 11 rooting
 * scan, 12 virus-scan progress, 13 one package, 14 one file, and anything else a batch scan. A
 * negative type code is first replaced by a single error result. If the global recovery flag is
 * set and hasPendingResult sees a retryable error, the flag is cleared, the helper's saved state
 * is restored and the same operation is re-issued. Otherwise the operation is finished, observers
 * are notified and the flag is set again. A closing check then sets the engine idle.
 */
package net.melvivio.d3o.scan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.DroidXState;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.common.Util;
import net.melvivio.droidx3.engine.EngineResultObserver;
import net.melvivio.droidx3.engine.RootingResult;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.engine.bengine.BEngineHelper;

public class EngineMessageHandler2 extends Handler {
    /**
     * 扫描引擎辅助对象。
     */
    public final BEngineHelper engineHelper;

    /**
     * 工作线程的运行结果。
     */
    public final EngineMessageData messageData;

    /**
     * @param engine  扫描引擎辅助对象
     * @param looper  @see {@link Handler}
     * @param message 工作线程的运行结果
     */
    public EngineMessageHandler2(final BEngineHelper engine,
                                 final Looper looper, final EngineMessageData message) {
        super(looper);
        engineHelper = engine;
        messageData = message;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);

        // 10：引擎更新
        if (EngineMessageData.getMessageType(messageData) == 10) {
            // Only type -100 is copied into the result code and the global update result; for any
            // other type the result code keeps whatever the worker set, or -1 if it set nothing,
            // before observers receive it.
            if (EngineMessageData.getType(messageData) == -100) {
                EngineMessageData.setResultCode(messageData, EngineMessageData.getType(messageData));
                GlobalValues.setUpdateResult(-100);
            }

            for (EngineResultObserver iscanner : (ArrayList<EngineResultObserver>) BEngineHelper.getObservers()) {
                // Both size arguments are the same value from getUpdateFileSize.
                iscanner.onMeasureEngineUpdateFileSize(BEngineHelper.getUpdateFileSize(), BEngineHelper.getUpdateFileSize());
                iscanner.onUpdateComplete(EngineMessageData.getResultCode(messageData));
            }

            // The update branch has no retry and does not set the idle state itself; the closing
            // check does that unless the type was -100 or the recovery flag is clear.
            BEngineHelper.finishOperation(engineHelper);
        // 9：Rooting 检查
        } else if (EngineMessageData.getMessageType(messageData) == 9) {
            // A negative type replaces any results already stored with one RootingResult carrying
            // that type, so hasPendingResult and the observers see the error code first. Example:
            // type -3 yields a one-item list whose element has type -3.
            if (EngineMessageData.getType(messageData) < 0) {
                final RootingResult rootingResult = new RootingResult();
                rootingResult.setType(EngineMessageData.getType(messageData));

                EngineMessageData.setRootingResults(messageData, new ArrayList<RootingResult>());
                EngineMessageData.getRootingResults(messageData).add(rootingResult);
            }

            // A retry needs the flag set and a first result below -1 and not -100. Because the
            // flag is cleared first, a second failure while it is clear goes to the completion
            // branch, so retries do not chain.
            if (GlobalValues.isNeedToRecovery() && hasPendingResult(9)) {
                GlobalValues.setNeedToRecovery(false);
                BEngineHelper.restoreState(engineHelper, BEngineHelper.getSavedState(engineHelper));
                DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
                engineHelper.checkRootingThread();
            } else {
                DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
                // Observers are notified after finishOperation and get the rooting list, which is
                // null if the worker set none and the type was not negative.
                BEngineHelper.finishOperation(engineHelper);

                for (EngineResultObserver iscanner : (ArrayList<EngineResultObserver>) BEngineHelper
                        .getObservers()) {
                    iscanner.onRootingCheckComplete(EngineMessageData.getRootingResults(messageData));
                }

                // Setting the flag again re-arms one retry for the next operation and lets the
                // closing check set idle.
                GlobalValues.setNeedToRecovery(true);
            }
        // 11：Rooting 扫描
        } else if (EngineMessageData.getMessageType(messageData) == 11) {
            if (EngineMessageData.getType(messageData) < 0) {
                final RootingResult rootingResult = new RootingResult();
                rootingResult.setType(EngineMessageData.getType(messageData));

                EngineMessageData.setRootingResults(messageData, new ArrayList<RootingResult>());
                EngineMessageData.getRootingResults(messageData).add(rootingResult);
            }

            if (GlobalValues.isNeedToRecovery() && hasPendingResult(11)) {
                GlobalValues.setNeedToRecovery(false);
                BEngineHelper.restoreState(engineHelper, BEngineHelper.getSavedState(engineHelper));
                DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
                // Unlike the rooting-check retry, this one also clears the helper's result map
                // before calling checkRootingEx.
                BEngineHelper.getResultMap(engineHelper).clear();
                engineHelper.checkRootingEx();
            } else {
                DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
                BEngineHelper.finishOperation(engineHelper);

                for (EngineResultObserver iscanner : (ArrayList<EngineResultObserver>) BEngineHelper
                        .getObservers()) {
                    iscanner.onRootingScanComplete(EngineMessageData.getRootingResults(messageData));
                }
                GlobalValues.setNeedToRecovery(true);
            }
        // 12：病毒扫描进度
        } else if (EngineMessageData.getMessageType(messageData) == 12) {
            // Progress only: no state change, no finishOperation and no recovery-flag change, and
            // the closing check skips message type 12, so the engine state set elsewhere stays as
            // it is.
            for (EngineResultObserver iscanner : (ArrayList<EngineResultObserver>) BEngineHelper
                    .getObservers()) {
                DXLog.LOGT(
                        RootingResult.decode(""),
                        Util.decode("")
                                + EngineMessageData.getFilePath(this.messageData));
                // Scanned and total come from the worker's counters; the path is the file being
                // scanned.
                iscanner.onProgressVirusScan(EngineMessageData.getScanned(this.messageData),
                        EngineMessageData.getTotal(messageData), EngineMessageData.getFilePath(messageData));
            }
        // 13：单个安装包扫描
        } else if (EngineMessageData.getMessageType(messageData) == 13) {
            if (EngineMessageData.getType(messageData) < 0) {
                final ScanResult scanResult = new ScanResult();
                scanResult.setType(EngineMessageData.getType(messageData));

                EngineMessageData.setScanResults(messageData, new ArrayList<ScanResult>());
                EngineMessageData.getScanResults(messageData).add(scanResult);
            }

            if (GlobalValues.isNeedToRecovery()
                    && hasPendingResult(13)) {
                GlobalValues.setNeedToRecovery(false);
                BEngineHelper.restoreState(engineHelper, BEngineHelper.getSavedState(engineHelper));
                DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
                engineHelper.scanOnePackage(EngineMessageData.getFilePath(messageData), true);
            } else {
                ScanResult r = null;
                // Observers receive only the first result, or null when the list is empty; the
                // list itself has to be non-null here, which holds whenever the type was negative.
                if (EngineMessageData.getScanResults(messageData).size() != 0)
                    r = (ScanResult) EngineMessageData.getScanResults(messageData).get(0);

                DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
                BEngineHelper.finishOperation(engineHelper);

                GlobalValues.setNeedToRecovery(true);

                DXLog.LOGD(
                        RootingResult.decode(""),
                        Util.decode(""));

                for (EngineResultObserver iscanner : (ArrayList<EngineResultObserver>) BEngineHelper.getObservers()) {
                    iscanner.onSingleScanComplete(r);
                }
            }
        // 14：单个文件扫描
        } else if (EngineMessageData.getMessageType(messageData) == 14) {
            if (EngineMessageData.getType(messageData) < 0) {
                final ScanResult scanResult = new ScanResult();
                scanResult.setType(EngineMessageData.getType(messageData));

                EngineMessageData.setScanResults(messageData, new ArrayList<ScanResult>());
                EngineMessageData.getScanResults(messageData).add(scanResult);
            }

            if (GlobalValues.isNeedToRecovery()
                    && hasPendingResult(14)) {
                GlobalValues.setNeedToRecovery(false);
                BEngineHelper.restoreState(engineHelper, BEngineHelper.getSavedState(engineHelper));
                DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
                engineHelper.scanOneFile(EngineMessageData.getFilePath(messageData));
            } else {
                BEngineHelper.finishOperation(engineHelper);
                DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
                GlobalValues.setNeedToRecovery(true);

                ScanResult sr = null;

                if (EngineMessageData.getScanResults(messageData).size() != 0)
                    sr = (ScanResult) EngineMessageData.getScanResults(messageData).get(0);

                for (EngineResultObserver iscanner : (ArrayList<EngineResultObserver>) BEngineHelper.getObservers()) {
                    iscanner.onSingleScanComplete(sr);
                }

                DXLog.LOGD(
                        RootingResult.decode(""),
                        Util.decode(""));
            }
        } else {
            // Any other message type is a batch scan that reports the whole result list, which is
            // built as in the other branches when the type is negative.
            if (EngineMessageData.getType(messageData) < 0) {
                final ScanResult scanResult = new ScanResult();
                scanResult.setType(EngineMessageData.getType(messageData));

                EngineMessageData.setScanResults(messageData, new ArrayList<ScanResult>());
                EngineMessageData.getScanResults(messageData).add(scanResult);
            }

            if (GlobalValues.isNeedToRecovery()
                    && hasPendingResult(EngineMessageData.getMessageType(messageData))) {
                GlobalValues.setNeedToRecovery(false);
                BEngineHelper.restoreState(engineHelper, BEngineHelper.getSavedState(engineHelper));
                DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);

                // Re-issues by message type: 0 and 8 both rescan installed packages with true, 7
                // rescans all files, and -2 rescans the stored targets; for any other type the
                // state is restored and set idle but nothing restarts.
                switch (EngineMessageData.getMessageType(messageData)) {
                    case 0:
                        engineHelper.scanInstalledPackages(true);
                        break;
                    case 8:
                        engineHelper.scanInstalledPackages(true);
                        break;
                    case 7:
                        engineHelper.scanAllFiles();
                        break;
                    case -2:
                        // A directories list takes priority over a single directory; if neither is
                        // set, -2 restarts nothing.
                        if (EngineMessageData.getDirectories(messageData) != null)
                            engineHelper.scanDirectories(EngineMessageData
                                    .getDirectories(messageData));
                        else if (EngineMessageData.getDirectory(messageData) != null)
                            engineHelper.scanOneDirectory(EngineMessageData
                                    .getDirectory(messageData));
                        break;
                }
            } else {
                // Here observers are notified before finishOperation, and this branch does not set
                // idle, so the closing check does it when the type is not -100.
                for (EngineResultObserver iscanner : (ArrayList<EngineResultObserver>) BEngineHelper.getObservers()) {
                    iscanner.onScanComplete(EngineMessageData.getScanResults(messageData));
                }
                BEngineHelper.finishOperation(engineHelper);
                DXLog.LOGD(
                        RootingResult.decode(""),
                        Util.decode(""));

                GlobalValues.setNeedToRecovery(true);
            }
        }

        // Sets idle after a finished operation. It is skipped after a retry, because the retry
        // branches leave the recovery flag clear, and it is also skipped for progress messages and
        // for type -100. Example: message type 7 with type 0 finishes, the flag is set true, and
        // the engine goes idle here.
        if (EngineMessageData.getType(messageData) != -100
                && EngineMessageData.getMessageType(messageData) != 12
                && GlobalValues.isNeedToRecovery())
            DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
    }

    /**
     * 判断首个结果是否为需要重新执行的错误（类型小于 -1 且不为 -100）
     *
     * @param type 扫描类型
     * @return true，需要重新执行；false，不需要
     */
    private boolean hasPendingResult(final int type) {
        boolean result;

        // Message types 9 and 11 test the rooting list and every other type tests the scan list.
        // For the first element's type, -2 gives true, while -1, -100 and 0 give false; a null or
        // empty list also gives false.
        if (type == 9
                || type == 11)
            result = EngineMessageData.getRootingResults(messageData) != null
                    && EngineMessageData.getRootingResults(messageData).size() > 0 &&
                    ((RootingResult) EngineMessageData.getRootingResults(messageData).get(0)).getType() < -1
                    && ((RootingResult) EngineMessageData.getRootingResults(messageData).get(0)).getType() != -100;
        else
            result = EngineMessageData.getScanResults(messageData) != null
                    && EngineMessageData.getScanResults(messageData).size() > 0 &&
                    ((ScanResult) EngineMessageData.getScanResults(messageData).get(0)).getType() < -1
                    && ((ScanResult) EngineMessageData.getScanResults(messageData).get(0)).getType() != -100;

        return result;
    }
}
