/*
 * Runs one engine query on its own thread: run stores what BEngineLibraryHelper.queryEngine
 * returns for the target, then calls the listener on this same thread. getResult therefore returns
 * null until the query has finished.
 */
package net.melvivio.d3o.scan;

import net.melvivio.droidx3.engine.bengine.BEngineLibraryHelper;

public class EngineThread extends Thread {
    private String result = null;
    public ThreadCompleteListener<EngineThread> listener;
    public String target;

    public final BEngineLibraryHelper engineHelper;


    public EngineThread(BEngineLibraryHelper engineHelper, String target, ThreadCompleteListener<EngineThread> listener) {
        this.engineHelper = engineHelper;
        this.target = target;
        this.listener = listener;
    }

    public void run() {
        this.result = BEngineLibraryHelper.queryEngine(this.engineHelper, this.target);
        this.listener.notifyOfThreadComplete(this);
    }

    public String getResult() {
        return this.result;
    }
}
