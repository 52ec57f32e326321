/*
 * Runs the deferred task of the connection's manager; onServiceConnected starts it on a new thread
 * when a task is pending.
 */
package net.melvivio.d3o.callback;

import net.melvivio.droidx3.manager.library.DroidXLibraryManager;

public class ConnectionRunnable implements Runnable {

    public final LibraryServiceConnection connection;

    public ConnectionRunnable(LibraryServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        DroidXLibraryManager.runDeferredTask( connection.manager );
    }

}
