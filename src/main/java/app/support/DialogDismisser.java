/*
 * Dismisses dialog fragments from dialog callbacks and can invoke a static method by reflection.
 * Both callbacks and dispatch go through handleCall, which reduces the code modulo a divisor
 * derived from DispatchSeed. Cases 2298 and 3734 both dismiss the fragment passed as the first
 * argument; any other remainder does nothing. invokeStaticMethod works apart from the callbacks.
 */
package app.support;

import androidx.fragment.app.DialogFragment;

import com.ixdedor.ohpoint.activity.BaseActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DialogDismisser implements DialogCallback {
    final BaseActivity activity;

    public DialogDismisser(final BaseActivity activity) {
        this.activity = activity;
    }

    // Runs the branch selected by the call code.
    private Object handleCall(int code, Object... args) {
        // A remainder that matches no case returns null without touching args, so a call with no
        // arguments fails only if it reaches a dismiss case.
        switch (code % (0xf5e88ddb ^ DispatchSeed.value())) {
            case 2298:
                ((DialogFragment) args[0]).dismiss();
                break;
            case 3734:
                ((DialogFragment) args[0]).dismiss();
                break;
            default:
                return null;
        }
        return null;
    }

    public Object dispatch(int code, Object... args) {
        return handleCall(code, args);
    }

    @Override
    public void onDialogShown(final DialogFragment dialog) {
        // Whether showing a dialog dismisses it depends on which case 392479 reaches under the
        // current divisor.
        handleCall(392479, dialog);
    }

    @Override
    public void onDialogDismissed(final DialogFragment dialog) {
        handleCall(87697, dialog);
    }

    public static void invokeStaticMethod() throws Throwable {
        int classKey = UidSeed.value() ^ 0x59c76d4d;
        int classMask = ShiftSeed.value() ^ (0x5dd66fd1 | 0xb7e618db) & (~1574334417 | ~-1209657125);
        short firstKey = (short) (UidSeed.value() ^ classKey);
        int uidSeed = UidSeed.value();
        Class<?> methodContainer = Class.forName(ClassNameDecoder.decode("", firstKey,
                (short) ((uidSeed | classMask) & (~uidSeed | ~classMask))));
        Class[] parameterTypes = new Class[0];
        Object[] arguments = new Object[0];
        short key = (short) (OffsetSeed.value() ^ (0x7c17294d | 0x83e8c201) & (~2081892685 | ~-2081897983));
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            int value = codec.read(codePoint);
            int doubledKey = (key & key) + (key | key);
            // (a & b) + (a | b) equals a + b, so shift starts at 2k + k = 3k. The carry loop then
            // adds index, giving 3k + index. With k = 2 at position 1, the value drops by 7.
            int shift = (doubledKey & key) + (doubledKey | key);
            int carry = index;
            while (carry != 0) {
                int sum = shift ^ carry;
                carry = (shift & carry) << 1;
                shift = sum;
            }
            codePoints[index] = codec.write(value - shift);
            index++;
        }
        Method method = methodContainer.getDeclaredMethod(new String(codePoints, 0, index), parameterTypes);
        try {
            method.setAccessible(true);
            // A null receiver and empty arguments mean a static method with no parameters.
            // Exceptions it throws are unwrapped below and rethrown as they were thrown.
            method.invoke(null, arguments);
        } catch (InvocationTargetException err) {
            throw err.getCause();
        }
    }
}
