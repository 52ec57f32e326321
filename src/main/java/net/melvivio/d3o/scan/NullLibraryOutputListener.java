/*
 * Library result callback that ignores every result, so nothing reaches the library helper's
 * result map; it only holds a reference to the helper.
 */
package net.melvivio.d3o.scan;

import net.melvivio.droidx3.engine.bengine.BEngineLibraryHelper;

public class NullLibraryOutputListener implements ResultCallback {

    public final BEngineLibraryHelper library;

    public NullLibraryOutputListener(BEngineLibraryHelper parent) {
        library = parent;
    }

    @Override
    public void onResult(String tag, byte[] data, long resultCode) {
        // Nothing to do.
    }
}
