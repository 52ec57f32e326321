/*
 * Runs the given manager's deferred task when executed; like ConnectionRunnable, but it takes the
 * manager directly.
 */
package net.melvivio.d3o.callback;

import net.melvivio.droidx3.manager.library.DroidXLibraryManager;

public class ManagerRunnable implements Runnable {

    public final DroidXLibraryManager manager;

    public ManagerRunnable(DroidXLibraryManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        DroidXLibraryManager.runDeferredTask(manager);
    }

}
