package net.melvivio.droidx3.manager.library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.melvivio.d3o.callback.LibraryService;
import net.melvivio.d3o.callback.LibraryServiceConnection;
import net.melvivio.droidx3.ModuleConstants;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.library.commonlibrary.DroidXLibraryService;
import net.melvivio.droidx3.manager.DroidXCallbackListenerV2;
import net.melvivio.droidx3.notification.DroidXNotificationChannelListener;

/**
 * The app's handle on the scan library: takes its settings and callback, binds the library service
 * (the per-package subclass when this app has one), and passes requests to it, holding one back until
 * the service is bound.
 */
public class DroidXLibraryManager {

    private static final String logTag = DroidXLibraryManager.class.getSimpleName();
    private static DroidXLibraryManager instance;
    private static boolean serviceBound = false;
    private static DroidXNotificationChannelListener channelListener;

    private final Context context;
    private final LibraryServiceConnection connection = new LibraryServiceConnection(this);
    private LibraryService libraryService;
    private DroidXCallbackListenerV2 callbackListener;
    private Bundle deferredMessage;

    private DroidXLibraryManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DroidXLibraryManager getInstance(Context context) {
        if (instance == null) {
            instance = new DroidXLibraryManager(context);
        }
        return instance;
    }

    public static DroidXLibraryManager getInstance() {
        return instance;
    }

    /** String-hiding helper: returns the text it is given. */
    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String getLogTag() {
        return logTag;
    }

    public static void setServiceBound(boolean bound) {
        serviceBound = bound;
    }

    public static void setLibraryService(DroidXLibraryManager manager, LibraryService service) {
        manager.libraryService = service;
    }

    public static LibraryService getLibraryService(DroidXLibraryManager manager) {
        return manager.libraryService;
    }

    public static DroidXCallbackListenerV2 getCallbackListener(DroidXLibraryManager manager) {
        return manager.callbackListener;
    }

    public static DroidXNotificationChannelListener getNotificationChannelListener() {
        return channelListener;
    }

    public static boolean isDeferredTaskPending(DroidXLibraryManager manager) {
        return manager.deferredMessage != null;
    }

    public static void runDeferredTask(DroidXLibraryManager manager) {
        Bundle message = manager.deferredMessage;
        manager.deferredMessage = null;
        if (message != null) {
            manager.sendMessage(message);
        }
    }

    public void setDXCallbackListener(DroidXCallbackListenerV2 listener) {
        this.callbackListener = listener;
        if (libraryService != null) {
            libraryService.setDXCallbackListener(listener);
        }
    }

    public void setNotificationUse(boolean use) {
        GlobalValues.setNotificationUse(use);
    }

    public void setNotificationChannelListener(DroidXNotificationChannelListener listener) {
        channelListener = listener;
    }

    public void setLogView(boolean show) {
        GlobalValues.setLogView(show);
    }

    public void setIntroView(boolean show) {
        GlobalValues.setIntroView(show);
    }

    public void setUpdateMaxTime(int millis) {
        GlobalValues.setUpdateMaxTime(millis);
    }

    public void setDefaultRemoveDialogMode(boolean libraryDialogs) {
        GlobalValues.setbDefaultRemoveDialogMode(libraryDialogs);
    }

    public void setUseStorage(boolean use) {
        GlobalValues.setUseStorage(use);
    }

    /** 0: the library's release version; otherwise its build version. */
    public String getDroidXVersion(int which) {
        return which == 0 ? ModuleConstants.DroidXReleaseVersion : ModuleConstants.DroidXBuildVersion;
    }

    /** Whether the library service is bound. */
    public boolean chkProc() {
        return serviceBound;
    }

    public void startService() {
        context.bindService(serviceIntent(), connection, Context.BIND_AUTO_CREATE);
    }

    public void stopService() {
        if (serviceBound) {
            serviceBound = false;
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException ignored) {
                // already unbound by the system
            }
        }
        libraryService = null;
        context.stopService(serviceIntent());
    }

    /** Sends a service action (Constants.DX_ACTION and its extras); held back until the service is bound. */
    public void sendMessage(Bundle message) {
        if (libraryService != null) {
            libraryService.sendMessage(message);
        } else {
            deferredMessage = message;
        }
    }

    private Intent serviceIntent() {
        Class<?> serviceClass = DroidXLibraryService.class;
        try {
            serviceClass = Class.forName("net.melvivio.droidx3.library." + context.getPackageName() + ".DroidXLibraryService");
        } catch (ClassNotFoundException ignored) {
            // this app has no per-package service: the common one serves it
        }
        return new Intent(context, serviceClass);
    }
}
