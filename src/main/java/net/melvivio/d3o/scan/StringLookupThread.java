package net.melvivio.d3o.scan;

import net.melvivio.droidx3.engine.bengine.BEngineHelper;

/**
 * Thread that runs one String-in String-out lookup and then hands itself,
 * holding the result, to its ThreadCompleteListener.
 */
public class StringLookupThread extends Thread {
	public String input;
	public ThreadCompleteListener<StringLookupThread> listener;

	private String result = null;

	public String getResult() {
		return result;
	}

	public StringLookupThread(String q,
			ThreadCompleteListener<StringLookupThread> listener) {
		this.input = q;
		this.listener = listener;
	}

	@Override
	public void run() {
		result = BEngineHelper.getVersionFromUrl(this.input);
		this.listener.notifyOfThreadComplete(this);
	}
}
