/*
 * Id-based dispatch contract in which call just forwards to invoke, plus an event handler.
 */
package app.support;

public interface Dispatchable2 {
	Object invoke(int id, Object... args);

	default Object call(int id, Object... args) {
		return invoke(id, args);
	}

	void handleEvent(Object value) throws Exception;
}
