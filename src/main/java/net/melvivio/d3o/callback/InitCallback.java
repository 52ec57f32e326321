/*
 * StatusListener that packs a result code into an action-8 Bundle under
 * Constants.DX_INIT_COMPLETE_RESULT_CODE and passes it to the service for dispatch;
 * ServiceHandler's action 8 reports the code through callbackInit, computing it first when it is
 * 0.
 */
package net.melvivio.d3o.callback;

import android.os.Bundle;

import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.library.commonlibrary.DroidXLibraryService;

public class InitCallback implements StatusListener {
    public final DroidXLibraryService service;

	public InitCallback(DroidXLibraryService service) {
		this.service = service;
	}
    @Override
    public void onCode(int resultCode) {
        Bundle bundleLibrary = new Bundle();
        bundleLibrary.putInt(Constants.DX_ACTION, 8);
        bundleLibrary.putInt(Constants.DX_INIT_COMPLETE_RESULT_CODE, resultCode);
        DroidXLibraryService.invokeDispatchToHandler(service, bundleLibrary);
    }

}
