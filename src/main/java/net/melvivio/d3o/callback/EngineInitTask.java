/*
 * Callable that logs the thread it runs on and returns DroidXLibraryService.getPermissionBits for
 * its service; ServiceHandler submits it to the service's executor for action 8 and blocks on the
 * result when no init result code came with the message.
 */
package net.melvivio.d3o.callback;

import java.util.concurrent.Callable;

import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.library.commonlibrary.DroidXLibraryService;
import net.melvivio.droidx3.manager.library.DroidXLibraryManager;

public class EngineInitTask implements Callable<Integer> {
    public final ServiceHandler handler;
    public final DroidXLibraryService service;

    public EngineInitTask(ServiceHandler serviceHandler, DroidXLibraryService service) {
        this.handler = serviceHandler;
        this.service = service;
    }

    @Override
    public Integer call() {

        DXLog.LOGT(DroidXLibraryService.getTag(), DroidXLibraryManager.decodeString("") + Thread.currentThread());
        return DroidXLibraryService.getPermissionBits(service);
    }

}
