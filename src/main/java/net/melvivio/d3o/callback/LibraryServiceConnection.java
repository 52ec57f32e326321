/*
 * Handles binding and unbinding of the library service for one manager. On connect it stores the
 * service from the binder, marks it bound, attaches the manager's listener, starts any pending
 * deferred task and then initializes the service. On disconnect it stops the service and clears
 * both the bound flag and the stored service.
 */
package net.melvivio.d3o.callback;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.manager.library.DroidXLibraryManager;

public class LibraryServiceConnection implements ServiceConnection {

    public final DroidXLibraryManager manager;

    public LibraryServiceConnection(DroidXLibraryManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        DXLog.LOGE(DroidXLibraryManager.getLogTag(),
                DroidXLibraryManager.decodeString("") );

        manager.stopService();

        DroidXLibraryManager.setServiceBound(false);
        DroidXLibraryManager.setLibraryService(manager, null);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {

            // A binder that is not a LibraryProvider throws ClassCastException here, and the catch
            // below then stores null as the service.
            DroidXLibraryManager.setLibraryService( manager,
                    ((LibraryProvider) service).getLibraryDescriptor() );
            if (DroidXLibraryManager.getLibraryService(manager) != null) {
                DroidXLibraryManager.setServiceBound(true);
                if ( DroidXLibraryManager.getCallbackListener(manager) != null )
                    DroidXLibraryManager.getLibraryService(manager).setDXCallbackListener
                            ( DroidXLibraryManager.getCallbackListener(manager) );
                if ( DroidXLibraryManager.isDeferredTaskPending(manager) ) {
                    // The task runs on its own thread, so it may overlap initializeDroidXService,
                    // which is called next on this thread.
                    new Thread(new ConnectionRunnable( this )).start();
                }
                DroidXLibraryManager.getLibraryService(manager).initializeDroidXService();
            } else {
                DXLog.LOGE(DroidXLibraryManager.getLogTag(),
                        DroidXLibraryManager.decodeString("") );
            }
        } catch (Exception e) {
            DroidXLibraryManager.setLibraryService(manager, null);
            DXLog.LOGE(DroidXLibraryManager.getLogTag(),
                    DroidXLibraryManager.decodeString("") + e.getMessage());
        }
    }
}
