package net.melvivio.d3o.scan;

/**
 * Callback through which a thread reports that it has finished its work.
 * 
 * @param <E> type of the finished thread
 */
public interface ThreadCompleteListener<E extends Thread> {
	public void notifyOfThreadComplete(final E thread);
}
