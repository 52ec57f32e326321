package app.support;

/**
 * 작업자가 정지될 때까지 지연 간격으로 작업을 반복 실행하는 태스크
 */
public class PollingTask implements Runnable{

    final LoopWorker mWorker;
    private final int mStartPoint;
    private final int mRepeatPoint;


    public PollingTask(LoopWorker worker, int startPoint, int repeatPoint) {
        mWorker = worker;
        mStartPoint = startPoint;
        mRepeatPoint = repeatPoint;
    }

    @Override
    public void run() {
        long base = ~3341877245823022350L & 0x4d4692021320ed67L | ~5568298526898711911L & 0x2e60bba6283df50eL;
        long timeUnite = (base | 0x632629a43b1d1b81L) & (~base | ~7144443644213009281L);

        try {
            Thread.sleep(mWorker.randomScale(mStartPoint) * timeUnite);
        } catch (Throwable ignored) {
        }

        do {
            mWorker.doWork();

            try {
                Thread.sleep(mWorker.randomScale(mRepeatPoint) * timeUnite);
            } catch (Throwable ignored) {
            }

        } while (!mWorker.stopped.get());


    }

    public static boolean isEnabled() {
        return false;
    }
}
