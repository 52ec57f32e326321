/*
 * A bound Android service that takes scan results from an engine bridge, stores detected items in
 * global malware stores, and reports them to a registered callback listener or through removal and
 * uninstall dialog activities. onCreate builds a ServiceHandler on the main looper, a policy
 * object and the bridge, then registers a service callback with the controller. Start intents,
 * binding and the public sendMessage all turn an integer action into a Bundle that is posted to
 * that handler. Static accessors take the instance as an argument and expose its private fields
 * and methods. The mode field is shared state: processScanResult overwrites it and
 * reportMalwareForMode reads it back. Unbinding on newer platforms, task removal, memory pressure
 * or a missing listener all stop the service, and onDestroy releases its receivers, notification,
 * alarm, bridge and handler.
 */
package net.melvivio.droidx3.library.commonlibrary;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.melvivio.d3o.callback.ScanResultObserver;
import net.melvivio.d3o.callback.ServiceHandler;
import net.melvivio.d3o.callback.InitCallback;
import net.melvivio.d3o.callback.LibraryServiceBinder;
import net.melvivio.d3o.callback.LibraryService;
import net.melvivio.d3o.callback.LibraryServiceCallback;
import net.melvivio.d3o.callback.ParentCheckAlarm;
import net.melvivio.d3o.callback.StatusListener;
import net.melvivio.droidx3.common.CommonPolicy;
import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.manager.DroidXCallbackListenerV2;
import net.melvivio.droidx3.manager.library.DroidXLibraryManager;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;
import net.melvivio.droidx3.notification.NotificationActionIntentService;
import net.melvivio.droidx3.notification.NotificationUtil;
import net.melvivio.droidx3.receiver.PackageInstallReceiver;
import net.melvivio.droidx3.receiver.SDCardMountedReceiver;
import net.melvivio.droidx3.view.DialogRemoveFile;
import net.melvivio.droidx3.view.DialogUnInstall;

import app.support.TaskRegistry;

/**
 * Implements LibraryService, so clients reach it both through the binder and through the
 * sendMessage, initialization and listener-setter overrides at the end of the class.
 */
public class DroidXLibraryService extends Service implements LibraryService{
    /**
     * Handed out unchanged by every onBind call; it wraps this instance.
     */
    private final IBinder binder = new LibraryServiceBinder(this);
    private static final String logTag = "";
    /**
     * Static, so the receiver object outlives any one service instance; registerReceivers creates
     * it only when null, and unregisterReceivers nulls it so the next registration starts with a
     * new object.
     */
    private static BroadcastReceiver sdCardMountReceiver;
    private static BroadcastReceiver packageInstallReceiver;
    /**
     * Read and written only through the static isActive and setActive accessors.
     */
    private boolean active = false;
    /**
     * Starts at 1. processScanResult overwrites it with 1 or 2, and reportMalwareForMode passes it
     * to reportMalwareResult, so a report made after a scan uses that scan's mode.
     */
    private int mode = 1;
    /**
     * A single worker thread, so tasks submitted through getExecutor run one at a time in
     * submission order; onDestroy shuts it down with shutdownNow.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Created in onCreate on the main looper and set to null in onDestroy; dispatchToHandler and
     * sendMessage check it for null before posting.
     */
    private ServiceHandler handler;
    /**
     * Remains null until setDXCallbackListener is called. Both reporting paths stop the service
     * when it is still null.
     */
    private DroidXCallbackListenerV2 callbackListener;
    private CommonPolicy policy;
    /**
     * Created in onCreate with this instance passed as both arguments. It is told to stop scanning
     * on unbind and on destroy, and it is set to null in onDestroy.
     */
    private ScanResultObserver bridge;
    /**
     * Public and built from this instance at field initialization, before onCreate runs.
     */
    public StatusListener listener = new InitCallback(this);

    /**
     * Recomputes the permission code on each call; nothing is cached.
     */
    public static int getPermissionBits(DroidXLibraryService self) {
        return self.buildPermissionCode();
    }

    /**
     * Returns the value it assigned, so callers can set the mode and use the result in one
     * expression.
     */
    public static int setMode(DroidXLibraryService self, int mode) {
        return self.mode = mode;
    }

    public static String getTag() {
        return logTag;
    }

    public static ExecutorService getExecutor(DroidXLibraryService self) {
        return self.executor;
    }

    public static ScanResultObserver getBridge(DroidXLibraryService self) {
        return self.bridge;
    }

    public static CommonPolicy getPolicy(DroidXLibraryService self) {
        return self.policy;
    }

    public static DroidXCallbackListenerV2 getCallbackListener(DroidXLibraryService self) {
        return self.callbackListener;
    }

    public static void invokeRegisterReceivers(DroidXLibraryService self) {
        self.registerReceivers();
    }

    /** Bound and ready: listens for installs and cards, and sets up the notification channel when notices are on. */
    public static void onServiceReady(DroidXLibraryService self) {
        invokeRegisterReceivers(self);
        if (GlobalValues.getNotificationUse()) {
            // The channel is labelled with the application's display label and is created only
            // when the global notification option is on.
            NotificationUtil.CreateNotificationChannel(self, self.getApplicationInfo().loadLabel(self.getPackageManager()),
                    Constants.DX_REALTIME_NOTIFICATION_CHANNEL_ID, DroidXLibraryManager.getNotificationChannelListener());
        }
    }

    /** The engine bridge, which starts the engine when the service is initialized. */
    public static ScanResultObserver getInitListener(DroidXLibraryService self) {
        // Returns the same field as getBridge, so both accessors yield the same object, or null
        // after onDestroy.
        return self.bridge;
    }

    public static void invokeProcessScanResult(DroidXLibraryService self, int mode, boolean fromUser, ScanResult result) {
        self.processScanResult(mode, fromUser, result);
    }

    public static void invokeDispatchToHandler(DroidXLibraryService self, Bundle bundle) {
        self.dispatchToHandler(bundle);
    }

    public static void invokeShowRemoveDialog(DroidXLibraryService self, boolean removable) {
        self.showRemoveDialog(removable);
    }

    public static void invokeReportMalwareForMode(DroidXLibraryService self, boolean fromUser, int resultCode, int reportType) {
        self.reportMalwareForMode(fromUser, resultCode, reportType);
    }

    /**
     * The flag is only stored here; nothing in this class reads it to change control flow.
     */
    public static boolean isActive(DroidXLibraryService self) {
        return self.active;
    }

    public static boolean setActive(DroidXLibraryService self, boolean active) {
        return self.active = active;
    }

    public static int getMode(DroidXLibraryService self) {
        return self.mode;
    }

    public static void invokeShowUninstallDialog(DroidXLibraryService self, boolean malwareDetected) {
        self.showUninstallDialog(malwareDetected);
    }

    /**
     * Wraps the bundle in a message from the handler's own pool, so the ServiceHandler processes
     * it later on the main thread rather than inside the caller's call.
     */
    private void dispatchToHandler(Bundle data) {
        if(handler != null) {
            Message msg = handler.obtainMessage();
            msg.setData(data);
            handler.sendMessage(msg);
        } else {
            DXLog.LOGD(logTag, DroidXLibraryManager.decodeString(""));
        }
    }

    /**
     * Action 0 is the same value that handleStartIntent uses when an intent has no action extra.
     * onBind sends it on newer platforms.
     */
    private void sendDeactivateAction() {
        DXLog.LOGD(logTag, DroidXLibraryManager.decodeString(""));
        Bundle data = new Bundle();
        data.putInt(Constants.DX_ACTION, 0);
        dispatchToHandler(data);
    }

    // Builds a bit mask from permission states, parsed as a binary string
    private int buildPermissionCode() {
        // Three permission names are checked with checkCallingOrSelfPermission, and each grant
        // result selects one of two strings for its bit position.
        String lowBitPermission = DroidXLibraryManager.decodeString("");
        String storagePermission = DroidXLibraryManager.decodeString("");
        String highBitPermission = DroidXLibraryManager.decodeString("");
        String lowBit = getApplicationContext().checkCallingOrSelfPermission(lowBitPermission) == PackageManager.PERMISSION_GRANTED ? DroidXLibraryManager.decodeString("") : DroidXLibraryManager.decodeString("");
        String storageBit = getApplicationContext().checkCallingOrSelfPermission(storagePermission) == PackageManager.PERMISSION_GRANTED ? DroidXLibraryManager.decodeString("") : DroidXLibraryManager.decodeString("");
        String highBit = getApplicationContext().checkCallingOrSelfPermission(highBitPermission) == PackageManager.PERMISSION_GRANTED ? DroidXLibraryManager.decodeString("") : DroidXLibraryManager.decodeString("");
        // The storage bit is then overridden: when storage use is off it is forced to one value,
        // on R and later it follows isExternalStorageManager, and below R a granted bit is
        // replaced if the external storage directory cannot be read.
        if (GlobalValues.getUseStorage()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                try {
                    if (DroidXLibraryManager.decodeString("").equals(storageBit) && !Environment.getExternalStorageDirectory().canRead()) {
                        storageBit = DroidXLibraryManager.decodeString("");
                    }
                } catch (Exception e) {
                    DXLog.LOGE(logTag, DroidXLibraryManager.decodeString("") + e.getMessage());
                }
            } else if (Environment.isExternalStorageManager()) {
                storageBit = DroidXLibraryManager.decodeString("");
            } else {
                storageBit = DroidXLibraryManager.decodeString("");
            }
        } else {
            storageBit = DroidXLibraryManager.decodeString("");
        }

        // Concatenated from most to least significant: high bit, storage bit, a fixed middle
        // piece, then low bit. For example, a string of 1011 would parse as 11 in radix 2.
        String code = highBit + storageBit + DroidXLibraryManager.decodeString("") + lowBit;
        int result;
        try {
            result = Integer.parseInt(code, 2);
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    /**
     * Builds an explicit intent for the removal dialog. The allowDelete flag travels under the
     * remove-type extra.
     */
    private void showRemoveDialog(boolean allowDelete) {
        Intent intent;
        Context context;
        try {
            intent = new Intent(this, DialogRemoveFile.class);
            // NEW_TASK is required because the activity is started from a service context rather
            // than an activity. EXCLUDE_FROM_RECENTS keeps the dialog out of the recents list.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.putExtra(Constants.DX_MALWARE_REMOVE_TYPE, allowDelete);

            context = getApplicationContext();
        } catch (Exception ignored) {
            DXLog.LOGE(logTag, DroidXLibraryManager.decodeString(""));
            return;
        }
        // Runs the registry's pending tasks first, so they complete before the dialog activity is
        // started.
        TaskRegistry.runPendingTasks();
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
            DXLog.LOGE(logTag, DroidXLibraryManager.decodeString(""));
        }
    }

    /**
     * Chooses which global store to send, then forwards it with the mode and resultCode to the
     * listener.
     */
    private void reportMalwareResult(int mode, boolean allowDelete, int type, int resultCode) {
        // With no listener there is nobody to report to, so the service stops itself.
        if(callbackListener == null) {
            DXLog.LOGE(logTag, DroidXLibraryManager.decodeString(""));
            stopSelf();
            return;
        }
        HashMap<String, ScanResult> results;
        // A negative resultCode, such as a result type of -1 from handleInvalidResult, sends an
        // empty map instead of any stored results.
        if (resultCode < 0) {
            results = new HashMap<>();
        } else if (type == 17 || type == 64 || type == 21) {
            results = allowDelete ? GlobalValues.getMalwareStore(1) : GlobalValues.getMalwareStore(3);
        } else {
            results = allowDelete ? GlobalValues.getMalwareStore(2) : GlobalValues.getMalwareStore(4);
        }

        // Only modes 1 to 4 are forwarded. Any other mode sends nothing and gives no error.
        switch (mode) {
            case 1:
                callbackListener.callbackMalwareResult(1, resultCode, results);
                break;
            case 2:
                callbackListener.callbackMalwareResult(2, resultCode, results);
                break;
            case 3:
                callbackListener.callbackMalwareResult(3, resultCode, results);
                break;
            case 4:
                callbackListener.callbackMalwareResult(4, resultCode ,results);
                break;
        }
    }

    private void handleStartIntent(Intent intent, int startId) {
        DXLog.LOGD(logTag, DroidXLibraryManager.decodeString("") + startId);
        if (intent != null) {
            // An intent without the action extra dispatches action 0. A null intent, which the
            // platform can pass on a restart, dispatches nothing.
            int action = intent.getIntExtra(Constants.DX_ACTION, 0);

            Bundle data = new Bundle();
            data.putInt(Constants.DX_ACTION, action);

            dispatchToHandler(data);
        }
    }

    /**
     * Builds a realtime notification with delete and confirm actions for a detected app or file,
     * plus a group summary.
     */
    @Deprecated
    private void showMalwareNotification(
        int actionType,
        boolean allowDelete,
        String packageName,
        String filePath
    ) {
        try {
            // Deriving the id from the package name means a new notice for the same package
            // replaces the earlier one.
            final int notificationId = packageName.hashCode();

            // The icon and strings are looked up by resource name at runtime, so a resource
            // missing from the host app makes getString throw. The outer catch then logs the error
            // and posts nothing.
            final int imageResId = getResources().getIdentifier(
                Constants.DX_NOTIFICATION_ICON_W_RES_ID, DroidXLibraryManager.decodeString(""), getPackageName()
            );
            final String deleteActionName = getString(getResources().getIdentifier(
                Constants.REALTIME_NOTIFICATION_DELETE_ACTION_NAME, DroidXLibraryManager.decodeString(""), getPackageName()
            ));
            final String confirmActionName = getString(getResources().getIdentifier(
                Constants.REALTIME_NOTIFICATION_CONFIRM_ACTION_NAME, DroidXLibraryManager.decodeString(""), getPackageName()
            ));

            String tickerText = null;
            String contentText = null;
            Bitmap largeIcon = null;
            CharSequence contentTitle = null;

            // Type 64 describes an installed app with its launcher icon and label, and type 19
            // describes a file. Any other type leaves the title, ticker, text and icon null.
            if (actionType == 64) {
                tickerText = getString(getResources().getIdentifier(
                    Constants.REALTIME_NOTIFICATION_APP_TICKER_NAME, DroidXLibraryManager.decodeString(""), getPackageName()
                ));
                largeIcon = NotificationUtil.GetLargeIcon(getPackageManager(), packageName);
                contentText = getString(getResources().getIdentifier(
                    Constants.REALTIME_NOTIFICATION_CONTENT_APP_TEXT_NAME, DroidXLibraryManager.decodeString(""), getPackageName()
                ));

                try {
                    ApplicationInfo appInfo = getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                    contentTitle = getPackageManager().getApplicationLabel(appInfo);
                } catch (Throwable e) {
                    DXLog.LOGE(logTag, DroidXLibraryManager.decodeString("") + e.getMessage());
                    contentTitle = null;
                }
            } else if (actionType == 19) {
                tickerText = getString(getResources().getIdentifier(
                    Constants.REALTIME_NOTIFICATION_FILE_TICKER_NAME, DroidXLibraryManager.decodeString(""), getPackageName()
                ));
                contentText = getString(getResources().getIdentifier(
                    Constants.REALTIME_NOTIFICATION_CONTENT_FILE_TEXT_NAME, DroidXLibraryManager.decodeString(""), getPackageName()
                ));
                // The title keeps only the file name. For example, /sdcard/Download/a.apk gives
                // a.apk, and a path with no separator gives lastIndexOf -1 plus 1, which is 0, so
                // the whole path is kept.
                contentTitle = filePath.substring(filePath.lastIndexOf(File.separatorChar) + 1);
                largeIcon = null;
            }

            NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(DroidXLibraryManager.decodeString(""));
            if (manager != null) {
                // The delete and confirm intents encode the action, package name and file path in
                // one action string for the notification action service. The allowDelete flag is
                // passed along with them.
                Intent deleteIntent = NotificationUtil.createIntent(Constants.DX_REALTIME_NOTIFICATION_DELETE_ACTION + DroidXLibraryManager.decodeString("") + packageName + DroidXLibraryManager.decodeString("") + filePath, NotificationActionIntentService.class, -1, allowDelete, getApplicationContext());
                final PendingIntent deletePendingIntent = NotificationUtil.createPendingIntent(NotificationUtil.PENDING_DEST_TYPE.SERVICE, deleteIntent, this);
                Notification.Action deleteAction = NotificationUtil.createNotificationAction(null, deleteActionName, deletePendingIntent);
                Intent confirmIntent = NotificationUtil.createIntent(Constants.DX_REALTIME_NOTIFICATION_CONFIRM_ACTION + DroidXLibraryManager.decodeString("") + packageName + DroidXLibraryManager.decodeString("") + filePath, NotificationActionIntentService.class, -1, allowDelete, this);
                final Notification.Action confirmAction = NotificationUtil.createNotificationAction(null, confirmActionName, NotificationUtil.createPendingIntent(NotificationUtil.PENDING_DEST_TYPE.SERVICE, confirmIntent, this));

                manager.notify(notificationId,
                    NotificationUtil.GetNotification(getApplicationContext(), Constants.DX_REALTIME_NOTIFICATION_CHANNEL_ID, largeIcon, contentTitle, tickerText, contentText, imageResId, false, Constants.DX_REALTIME_NOTIFICATION_GROUP_KEY, deleteAction, confirmAction, deletePendingIntent, NotificationUtil.createPendingIntent(NotificationUtil.PENDING_DEST_TYPE.SERVICE, confirmIntent, this)));

                // Posts the group summary under a fixed id only when no summary is already active
                // and the count check returns false, so repeated detections do not stack
                // summaries.
                if (!NotificationUtil.IsActiveGroupSummaryNotification(getApplicationContext(), -15584170) && !NotificationUtil.UnderCountNotification(getApplicationContext()))
                    manager.notify(-15584170,
                        NotificationUtil.GetNotification(
                            getApplicationContext(),
                            Constants.DX_REALTIME_NOTIFICATION_CHANNEL_ID,
                            null,
                            getApplicationInfo().loadLabel(getPackageManager()),
                            null,
                            null,
                            imageResId,
                            true,
                            Constants.DX_REALTIME_NOTIFICATION_GROUP_KEY,
                            null,
                            null,
                            null,
                            null)
                    );
            }
        } catch (Throwable e) {
            DXLog.LOGE(logTag, DroidXLibraryManager.decodeString("") + e.getMessage());
        }
    }

    private void showUninstallDialog(boolean allowDelete) {
        Intent intent;
        Context context;
        try {
            intent = new Intent(this, DialogUnInstall.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.putExtra(Constants.DX_MALWARE_REMOVE_TYPE, allowDelete);

            context = getApplicationContext();
        } catch (Exception ignored) {
            DXLog.LOGE(logTag, DroidXLibraryManager.decodeString(""));
            return;
        }
        TaskRegistry.runPendingTasks();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            DXLog.LOGE(logTag, DroidXLibraryManager.decodeString(""));
        }
    }

    /**
     * Uses the mode field rather than a parameter, so the result reflects the mode set by the most
     * recent processScanResult, or 1 before any scan.
     */
    private void reportMalwareForMode(boolean allowDelete, int type, int resultCode) {
        reportMalwareResult(mode, allowDelete, type, resultCode);
    }

    /**
     * Mode 19 maps to report type 19, store 2, report mode 1 and dialog action 33. Any other mode
     * maps to 17, 3, 2 and 32.
     */
    private void processScanResult(int mode, boolean isReal, ScanResult result) {
        int reportMode;
        int reportType;
        int storageType;
        int dialogAction;
        if (mode == 19) {
            reportType = 19;
            storageType = 2;
            reportMode = 1;
            dialogAction = 33;
        } else {
            reportType = 17;
            storageType = 3;
            reportMode = 2;
            dialogAction = 32;
        }
        // Stored before any branch, so later calls to reportMalwareForMode reuse this report mode.
        this.mode = reportMode;
        if (null != result) {
            // A result with a negative type has its error reported in place of a detection, and
            // the bridge's queue is run right away.
            if(handleInvalidResult(mode, reportMode, reportType, isReal, result)) {
                ScanResultObserver.runQueue(bridge);
                return;
            }
            if (!GlobalValues.isbDefaultRemoveDialogMode()) {
                // Only result codes below 2 are stored and reported, and the report always carries
                // resultCode 1. Higher codes are neither stored nor reported.
                if (result.getResultCode() < 2) {
                    GlobalValues.setMalwareStore(result, storageType);
                    reportMalwareResult(
                        reportMode,
                        isReal,
                        reportType,
                        1
                    );
                }
            } else {
                // In dialog mode the result is stored and the handler is given the dialog action.
                // The early return skips runQueue, so the queue does not advance on this path.
                if (result.getResultCode() < 2) {
                    GlobalValues.setMalwareStore(result, storageType);
                    Bundle data = new Bundle();
                    data.putInt(Constants.DX_ACTION, dialogAction);
                    data.putBoolean(Constants.DX_MALWARE_REMOVE_TYPE, isReal);
                    dispatchToHandler(data);
                    return;
                }
            }
        } else {
            // Without a result there is nothing to store: the non-dialog path reports whatever is
            // already in the chosen store, and the dialog path notifies the listener with result
            // code 0.
            if (!GlobalValues.isbDefaultRemoveDialogMode()) {
                reportMalwareResult(
                    reportMode,
                    isReal,
                    reportType,
                    1
                );
            } else {
                int resultCode = 0;
                notifyCallback(mode, resultCode);
            }
        }

        // Reached after a non-dialog report, after a skipped high result code, or after a null
        // result, so the bridge can take its next queued item.
        ScanResultObserver.runQueue(bridge);
    }

    /**
     * The action here is the raw scan mode, not the mapped report mode: 64 goes to the realtime
     * callback, 19 to the malware callback, and any other value sends nothing.
     */
    private void notifyCallback(int action, int resultCode) {
        if(callbackListener == null) {
            DXLog.LOGE(logTag, DroidXLibraryManager.decodeString(""));
            stopSelf();
            return;
        }
        if (action == 64) {
            callbackListener.callbackRealTimeMalware(resultCode);
        } else if (action == 19) {
            callbackListener.callbackMalware(resultCode);
        }
    }

    private boolean handleInvalidResult(
        int checkResult,
        int checkType,
        int modeOrFilter,
        boolean isFile,
        ScanResult engineInvoker
    ) {
        // A type of -1 or lower counts as a failed scan. The type itself is passed on as the
        // result code, which makes reportMalwareResult send an empty map.
        if (engineInvoker.getType() <= -1) {
            if (!GlobalValues.isbDefaultRemoveDialogMode()) {
                reportMalwareResult(checkType, isFile, modeOrFilter, engineInvoker.getType());
            } else {
                int resultCode = engineInvoker.getType();
                notifyCallback(checkResult, resultCode);
            }

            // Returning true tells processScanResult to run the queue and stop, so a failed result
            // is never stored.
            return true;
        }

        return false;
    }

    /**
     * Runs from onServiceReady, and each call registers the static receivers again with a new
     * filter.
     */
    private void registerReceivers() {
        if (GlobalValues.getPackageInstallReceiverOption()) {
            DXLog.LOGD(logTag, DroidXLibraryManager.decodeString(""));
            if(packageInstallReceiver == null) {
                packageInstallReceiver = new PackageInstallReceiver();
            }
            IntentFilter interestedIntents = new IntentFilter();
            // The action and data scheme strings are decoded at runtime and define which
            // broadcasts reach the receiver.
            String action =  DroidXLibraryManager.decodeString("");
            String scheme = DroidXLibraryManager.decodeString("");
            interestedIntents.addAction(action);
            interestedIntents.addDataScheme(scheme);
            registerReceiver(packageInstallReceiver, interestedIntents);
        }

        // The storage-mount receiver is registered only below Android P, even when its option is
        // enabled.
        if (GlobalValues.getSDCardMountReceiverOption() &&  Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            if(sdCardMountReceiver == null) {
                sdCardMountReceiver = new SDCardMountedReceiver();
            }
            IntentFilter interestedIntents = new IntentFilter();
            String action =  DroidXLibraryManager.decodeString("");
            String scheme = DroidXLibraryManager.decodeString("");
            interestedIntents.addAction(action);
            interestedIntents.addDataScheme(scheme);
            registerReceiver(sdCardMountReceiver, interestedIntents);
        }
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        DXLog.LOGD(logTag, DroidXLibraryManager.decodeString(""));
    }
    /**
     * Lets the controller reach this service through a callback object that wraps it; it runs once
     * from onCreate.
     */
    private void registerServiceCallback() {
        ServiceCallbackController.setServiceCallback(new LibraryServiceCallback(this));
        DXLog.LOGD(DroidXLibraryManager.decodeString(""), DroidXLibraryManager.decodeString(""));
    }

    /**
     * Clears only the notification with this fixed id; other notifications posted by this class
     * keep their own ids.
     */
    private void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(DroidXLibraryManager.decodeString(""));
        if (notificationManager != null) {
            notificationManager.cancel(-60876);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DXLog.LOGD(logTag, DroidXLibraryManager.decodeString(""));
        handleStartIntent(intent, startId);

        // NOT_STICKY means the system will not recreate the service after killing it; a restart
        // has to come from a new start or bind.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        DXLog.LOGD(logTag, DroidXLibraryManager.decodeString(""));
        // Swiping the app away clears its notification and the parent-check alarm before the
        // service stops.
        cancelNotification();
        clearCachedData();
        stopSelf();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        DXLog.LOGD(logTag, DroidXLibraryManager.decodeString(""));
        // Scanning stops whenever the last client unbinds, even if the service stays alive.
        if(bridge != null) {
            bridge.stopScanning();
        }
        // On O and later the service stops itself and returns true, so clients that bind again are
        // delivered through onRebind. Earlier versions return false and keep the service running.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopSelf();
            return true;
        }
        return false;
    }

    /**
     * Only cancels the parent-check alarm through a fresh alarm object; no cached data is cleared
     * here.
     */
    private void clearCachedData() {
        ParentCheckAlarm alarm = new ParentCheckAlarm(getApplicationContext());
        alarm.cancelParentCheck();
    }

    @Override
    public void onDestroy() {
        Log.d(logTag, DroidXLibraryManager.decodeString(""));
        // Receivers are unregistered first, so no broadcast arrives while the rest of the state is
        // being cleared.
        unregisterReceivers();
        cancelNotification();
        clearCachedData();
        if(callbackListener != null)
            callbackListener = null;

        if(bridge != null) {
            bridge.stopScanning();
        }
        bridge = null;
        if(handler != null) {
            // Removing all callbacks and messages drops any queued actions before the handler is
            // set to null, so late sendMessage calls are logged instead of being posted.
            handler.removeCallbacksAndMessages(null);
            handler = null;
            executor.shutdownNow();
        }

    }

    @Override
    public void onTrimMemory(int level) {
        Log.d(logTag, DroidXLibraryManager.decodeString("") + level);
        // At moderate pressure or worse, and at the complete level, the service stops itself and
        // skips the superclass call. Lighter levels go to the superclass.
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
            case TRIM_MEMORY_COMPLETE:
                stopSelf();
                return;
        }
        super.onTrimMemory(level);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DXLog.LOGD(logTag, DroidXLibraryManager.decodeString(""));
        // The handler is built on the main looper, so actions are handled on the main thread
        // whichever thread posts them.
        handler = new ServiceHandler(this, Looper.getMainLooper());
        policy = new CommonPolicy(this);
        // The policy and bridge must exist before clients bind, because the accessors and
        // processScanResult use them directly.
        bridge = new ScanResultObserver(this, this);
        registerServiceCallback();
    }

    private void unregisterReceivers() {
        DXLog.LOGD(logTag, DroidXLibraryManager.decodeString(""));
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The catch keeps onDestroy going, but a receiver later in the sequence is
        // then skipped and its field stays set.
        try {
            if (packageInstallReceiver != null) {
                unregisterReceiver(packageInstallReceiver);
                packageInstallReceiver = null;
            }
            if (sdCardMountReceiver != null) {
                unregisterReceiver(sdCardMountReceiver);
                sdCardMountReceiver = null;
            }
        } catch (IllegalArgumentException e) {
            DXLog.LOGE(logTag, DroidXLibraryManager.decodeString("") + e.getMessage());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        DXLog.LOGD(logTag, DroidXLibraryManager.decodeString(""));
        // On O and later every bind first posts action 0 to the handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sendDeactivateAction();
        }
        return binder;
    }

    @Override
    public void sendMessage(Bundle bundle) {
        // Repeats the null check that dispatchToHandler already does, so a null handler is logged
        // here at error level instead.
        if(handler != null) {
            dispatchToHandler(bundle);
        } else {
            DXLog.LOGE(logTag, DroidXLibraryManager.decodeString(""));
        }
    }

    @Override
    public void initializeDroidXService() {
        DXLog.LOGT(logTag, DroidXLibraryManager.decodeString(""));
        Bundle data = new Bundle();
        // Action 1 is posted through the handler, so initialization runs later on the main thread
        // rather than during this call.
        data.putInt(Constants.DX_ACTION, 1);
        sendMessage(data);
    }

    @Override
    public void setDXCallbackListener(DroidXCallbackListenerV2 listener) {
        // Replacing the listener changes where every later report goes; passing null makes the
        // next report stop the service.
        this.callbackListener = listener;
    }
}
