/*
 * Declares a numbered-slot invoker whose default dispatch simply forwards to invoke.
 */
package app.support;

public interface Dispatcher2 {

	Object invoke(int queueSlot, Object... metadata);

	default Object dispatch(int queueSlot, Object... metadata) {
		return invoke(queueSlot, metadata);
	}

	void handleResult(Object result);

}
