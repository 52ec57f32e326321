/*
 * Stores each engine result in the helper's result map under its result code, as the tag, a
 * decoded separator and the data read with the default charset.
 */
package net.melvivio.d3o.scan;

import net.melvivio.droidx3.common.Util;
import net.melvivio.droidx3.engine.bengine.BEngineHelper;

public class EngineOutputCollector implements ResultCallback {

    public final BEngineHelper engine;

    public EngineOutputCollector(BEngineHelper parent) {
        engine = parent;
    }

    @Override
    public void onResult(String tag, byte[] data, long resultCode) {
        BEngineHelper.getResultMap(engine).put(resultCode, tag + Util.decode("") + new String(data));
    }
}
