/*
 * Engine result callback that discards every result, leaving the helper's result map untouched; it
 * only keeps a reference to its helper.
 */
package net.melvivio.d3o.scan;

import net.melvivio.droidx3.engine.bengine.BEngineHelper;

public class NullEngineOutputListener implements ResultCallback {

    public final BEngineHelper engine;

    public NullEngineOutputListener(BEngineHelper parent) {
        engine = parent;
    }

    @Override
    public void onResult(String tag, byte[] data, long resultCode) {
        // Nothing to do.
    }

}
