package app.support;

import com.ixdedor.ohpoint.activity.IntroActivity;

public class IntroTask implements Runnable {

    public final IntroActivity activity;

    public IntroTask(final IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        dispatch(423863);
    }

    private Object dispatch(int v, Object... args) {
        switch (v % (0xF5E88DDB ^ PcgRandom.seedInt())) {
            case 4048:
                IntroActivity.showAppUpdate(activity);
                return null;
            default:
                return null;
        }
    }

    public Object handle(int v, Object... args) {
        return dispatch(v, args);
    }

    public static int percentModulo(int modulus) {
        int classMask = 0x52f1d92d ^ 0x1fd6cbf;
        int classKey = (classMask | 0xacf37aea) & (~classMask | ~-1393329430);
        int offsetKey = 0x65e4aa77 ^ 0x9a1b6e90;
        int seed = PcgRandom.seedInt();
        int offsetSeed = PcgRandom.seedInt();
        String className = TextDecoder.decode("", (short) (~classKey & seed | ~seed & classKey),
                (short) ((offsetSeed | offsetKey) & (~offsetSeed | ~offsetKey)));
        Class<?> aClass;
        try {
            aClass = Class.forName(className);
        } catch (Exception ignored) {
            return 0;
        }
        String methodName = TextShifter.decode("", (short) (RandomSource5.randomInt()
                ^ (~690052902 & 0x29216469 | ~690054249 & 0x29215f26)));
        try {
            return Double.valueOf(((Double) aClass.getDeclaredMethod(methodName).invoke(null)).doubleValue() * 100.0)
                    .intValue() % modulus;
        } catch (Exception ignored) {
        }
        return 0;
    }
}
