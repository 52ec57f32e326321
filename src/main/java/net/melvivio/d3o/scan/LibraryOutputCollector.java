/*
 * Stores each library result in the library helper's result map under its result code, as the tag,
 * a decoded separator and the data decoded with the platform default charset.
 */
package net.melvivio.d3o.scan;

import net.melvivio.droidx3.engine.bengine.BEngineLibraryHelper;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

public class LibraryOutputCollector implements ResultCallback {
    public final BEngineLibraryHelper engineLibrary;

    public LibraryOutputCollector(BEngineLibraryHelper parent) {
        engineLibrary = parent;
    }

    @Override
    public void onResult(String tag, byte[] data, long resultCode) {
        BEngineLibraryHelper.getResultMap(engineLibrary).put(resultCode, tag + ServiceCallbackController.decode("") + new String(data));
    }
}
