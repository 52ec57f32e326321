package net.melvivio.d3o.ao;

import net.melvivio.d3o.support.ResultSink;

/**
 * Receives what the add-on's native entry points answer.
 */
public interface AddOnCallback extends ResultSink {

    void postCheckedConnection(String result);

    void postInitialize(int status);
}
