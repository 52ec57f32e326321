package app.support;

public interface Dispatchable {
    Object invokeDispatch(int opts, Object... args);

    void onStart();

    void onStop();

}
