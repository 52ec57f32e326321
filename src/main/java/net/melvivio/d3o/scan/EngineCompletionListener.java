/*
 * Completion callback for a StringLookupThread: when the lookup finishes it clears the
 * server-version pending flag, then stores the thread's result, both through static BEngineHelper
 * setters.
 */
package net.melvivio.d3o.scan;

import net.melvivio.droidx3.engine.bengine.BEngineHelper;

public class EngineCompletionListener implements ThreadCompleteListener<StringLookupThread> {
    public final BEngineHelper engineHelper;

    public EngineCompletionListener(final BEngineHelper engineHelper) {
        this.engineHelper = engineHelper;
    }

    @Override
    public void notifyOfThreadComplete(StringLookupThread stringLookupThread) {
        BEngineHelper.setServerVersionPending(false);
        BEngineHelper.setServerVersionResponse(stringLookupThread.getResult());
    }
}
