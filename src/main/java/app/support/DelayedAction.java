package app.support;

/** The work of a task that only waits: its result comes after the given number of seconds. */
public class DelayedAction implements Dispatcher2 {

    public final HttpRequestTask owner;
    public final float seconds;

    public DelayedAction(HttpRequestTask owner, float seconds) {
        this.owner = owner;
        this.seconds = seconds;
    }

    @Override
    public Object invoke(int queueSlot, Object... metadata) {
        return null;
    }

    @Override
    public void handleResult(Object result) {
        try {
            Thread.sleep((long) (seconds * 1000));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
