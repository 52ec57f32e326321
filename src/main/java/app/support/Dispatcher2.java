package app.support;

public interface Dispatcher2 {

	Object dispatch(int queueSlot, Object... metadata);

	void handleResult(Object result);

}
