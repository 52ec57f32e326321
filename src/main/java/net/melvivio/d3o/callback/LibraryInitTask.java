/*
 * Runnable that sets up the library's three malware stores in turn and then tells the service's
 * init listener. The callback runs after all three initializations, so a listener sees the stores
 * already prepared.
 */
package net.melvivio.d3o.callback;

import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.library.commonlibrary.DroidXLibraryService;
import net.melvivio.droidx3.manager.library.DroidXLibraryManager;

public class LibraryInitTask implements Runnable {
	public final ServiceHandler listener;
	public final DroidXLibraryService libraryService;

	public LibraryInitTask(ServiceHandler listener, DroidXLibraryService libraryService) {
		this.listener = listener;
		this.libraryService = libraryService;
	}

	@Override
	public void run() {
		DXLog.LOGT(DroidXLibraryService.getTag(), DroidXLibraryManager.decode(""));
		// GlobalValues 초기화
		GlobalValues.initMalwareStore(1);
		GlobalValues.initMalwareStore(2);
		GlobalValues.initMalwareStore(3);

		// The listener is optional: without one, the stores are still initialized but no callback
		// happens.
		if (DroidXLibraryService.getInitListener(libraryService) != null) {
			DroidXLibraryService.getInitListener(libraryService).onInitialized();
		}
	}
}
