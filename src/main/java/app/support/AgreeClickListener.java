/*
 * Handles clicks in a message-box fragment. onClick and dispatch both route into handleClick,
 * which, when the clicked view is the agree button, asks the hosting BaseActivity to swap the
 * fragment registered under MessageBoxFragment's class-name tag for a new SettingFragment. Trace
 * entries are logged before and after that check. The class also carries two static helpers:
 * handleLog, which reads its arguments and returns null in every branch, and invokeReflective,
 * which looks up a static (long, int) method by name through reflection and returns the byte array
 * it produces.
 */
package app.support;

import android.view.View;

import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.activity.BaseActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AgreeClickListener implements View.OnClickListener {
    /**
     * Supplies both the activity that performs the swap and the fragment manager used to find the
     * fragment being replaced.
     */
    public final MessageBoxFragment pmsBoxFragment;

    AgreeClickListener(MessageBoxFragment fragment) {
        this.pmsBoxFragment = fragment;
    }

    /**
     * The action is reduced modulo a value mixed from a constant and PcgRandom.seedInt(), so the
     * branch taken depends on both the caller's code and that seed; any unmatched remainder
     * returns null.
     */
    private Object handleClick(int action, Object... args) {
        switch (action % (0xf5e88ddb ^ PcgRandom.seedInt())) {

            case 3162: {
                View view = (View) args[0];
                CallTracer.logCallerTrace(ResponseListener.decryptString("", (short) (NoiseSource.nextInt() ^ 0xfffffc08), (short) (NoiseSource.nextInt() ^ 0xfffffe73)));
                // Any other view id leaves the screen as it is, but both trace calls still run.
                if (view.getId() == R.id.pmsBoxAgreeButton) {
                    ((BaseActivity) this.pmsBoxFragment.getActivity()).swapFragment(MessageBoxFragment.fragmentManagerOf(this.pmsBoxFragment).findFragmentByTag(MessageBoxFragment.class.getName()), new SettingFragment());
                }
                CallTracer.logCallerTrace(IntroRequest.decodeText("", (short) (SeedTable.getIntSeed() ^ 0xffffe395)));
                return null;
            }
            default:
                return null;
        }
    }

    /**
     * Forwards to handleLog with a fixed code; every branch there returns null without using the
     * values.
     */
    public static void logError(String input, String message, Throwable throwable) {
        handleLog(14819, input, message, throwable);
    }

    public static Object handleLog(int action, Object... args) {
        switch (action % (0xf5e88ddb ^ PcgRandom.seedInt())) {

            case 2: {
                String tag = (String) args[0];
                String input = (String) args[1];
                Throwable throwable = (Throwable) args[2];
                return null;
            }
            default:
                return null;
        }
    }

    /**
     * Builds a class name and a method name character by character, finds the declared method with
     * parameters (long, int), makes it accessible and invokes it statically with sample and
     * offset.
     */
    public static byte[] invokeReflective(long sample, int offset) throws Throwable {
        short key0 = (short) (NoiseSource.nextInt() ^ (~-1794898727 & 0x6afb9fae | ~1794875310 & 0x950404d9));
        short mask0 = (short) (NoiseSource.nextInt() ^ ((0x54aecf08 | 0x72576fc7) & (~1420742408 | ~1918332871) ^ 0xd906767d));
        int[] buffer0 = new int["".length()];
        StringCursor cursor0 = new StringCursor("");
        int idx = 0;
        while (cursor0.hasNext()) {
            int char0 = cursor0.next();
            DecodeStep step0 = DecodeStep.forChar(char0);
            // Each character's value is lowered by key0 plus its index; the loop below then adds
            // mask0, using XOR for the sum bits and AND shifted left for the carries until no
            // carry is left.
            int temp0 = step0.toValue(char0) - (key0 + idx);
            int mask = mask0;
            while (mask != 0) {
                int tmp = temp0 ^ mask;
                mask = (temp0 & mask) << 1;
                temp0 = tmp;
            }
            buffer0[idx] = step0.fromValue(temp0);
            // The same carry loop with 1 adds one to idx, e.g. 3: 3^1=2 carry 2, 2^2=0 carry 4,
            // 0^4=4 carry 0, giving 4.
            int carry = 1;
            while (carry != 0) {
                int tmp = idx ^ carry;
                carry = (idx & carry) << 1;
                idx = tmp;
            }
        }
        Class<?> clazz = Class.forName(new String(buffer0, 0, idx));
        int seed = MersenneTwister.nextInt();
        // The length comes from a seed mix and must be at least two, since two parameter types are
        // stored next.
        Class[] parameterTypes = new Class[~119627999 & seed | ~seed & 0x72160df];
        parameterTypes[0] = long.class;
        parameterTypes[1] = int.class;
        // 0x7310089a ^ 0x73100898 is 2, one slot for each argument.
        Object[] arguments = new Object[0x7310089a ^ 0x73100898];
        arguments[0] = sample;
        arguments[1] = offset;
        int seed1 = PcgRandom.seedInt();
        int key1 = ~169302969 & seed1 | ~seed1 & 0xa175bb9;
        int seed2 = MixedRandomSource.nextInt3();
        short mask1 = (short) ((seed2 | key1) & (~seed2 | ~key1));
        int[] buffer1 = new int["".length()];
        StringCursor cursor1 = new StringCursor("");
        int idx1 = 0;
        while (cursor1.hasNext()) {
            int char1 = cursor1.next();
            DecodeStep step1 = DecodeStep.forChar(char1);
            int decoded1 = step1.toValue(char1);
            int sum1 = mask1;
            int addend = mask1;
            // Starting sum1 and addend both at mask1, this carry loop leaves sum1 equal to twice
            // mask1.
            while (addend != 0) {
                int tmp = sum1 ^ addend;
                addend = (sum1 & addend) << 1;
                sum1 = tmp;
            }
            buffer1[idx1] = step1.fromValue(decoded1 - (sum1 + idx1));
            int base = 1;
            while (base != 0) {
                int tmp = idx1 ^ base;
                base = (idx1 & base) << 1;
                idx1 = tmp;
            }
        }
        String methodName = new String(buffer1, 0, idx1);
        Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
        try {
            method.setAccessible(true);
            return (byte[]) method.invoke(null, arguments);
        } catch (InvocationTargetException thrown) {
            throw thrown.getCause();
        }
    }

    public Object dispatch(int action, Object... args) {
        return handleClick(action, args);
    }

    @Override
    public void onClick(View view) {
        // The view is passed as args[0], matching the cast in the click branch.
        handleClick(200722, view);
    }
}
