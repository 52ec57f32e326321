package app.support;

public interface Dispatchable2 {
	Object call(int id, Object... args);

	void handleEvent(Object value) throws Exception;
}
