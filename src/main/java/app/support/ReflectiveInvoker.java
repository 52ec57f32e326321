/*
 * Resolves a class and a no-argument static method from decoded names and invokes that method once
 * on each run. The class name comes from a loop that shifts each code point by base XOR index, and
 * the method name from JsAlertResponder.decodeString with two seed-derived keys. Exceptions from
 * the lookup or from the target itself propagate out of run unchecked.
 */
package app.support;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 지정된 클래스의 메서드를 리플렉션으로 호출하는 런처
 */
public final class ReflectiveInvoker implements Runnable {
    @Override
    public final void run() {
        try {
            // 대상 클래스 이름 복원
            int classKey = DispatchSeed.get() ^ 0xa1760e2;
            int dispatchSeed = DispatchSeed.get();
            short base = (short) ((dispatchSeed | classKey) & (~dispatchSeed | ~classKey));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // (base | index) & (~base | ~index) is base XOR index, so the shift changes by
                // position: with base 6, index 0 subtracts 6 and index 1 subtracts 7.
                codes[index] = codec.fromCode(codec.toCode(codePoint) - ((base | index) & (~base | ~index)));
                index++;
            }
            Class<?> owner = Class.forName(new String(codes, 0, index));

            // Empty type and argument arrays select the overload that takes no parameters.
            Class[] parameterTypes = new Class[0];
            Object[] args = new Object[0];

            int shiftSeed = ShiftSeed.get();
            int firstKey = (shiftSeed | 0xabfb3600) & (~shiftSeed | ~-1409600000);
            int longSeed = LongSeed.get();
            int secondKey = (longSeed | 0xea303d75) & (~longSeed | ~-365937291);
            int firstSeed = DispatchSeed.get();
            int secondSeed = DispatchSeed.get();
            String targetMethod = JsAlertResponder.decodeString("", (short) ((firstSeed | firstKey) & (~firstSeed | ~firstKey)),
                    (short) (~secondKey & secondSeed | ~secondSeed & secondKey));

            Method method = owner.getDeclaredMethod(targetMethod, parameterTypes);

            try {
                method.setAccessible(true);
                // Whatever the target returns is discarded.
                method.invoke(null, args);
                return;
            } catch (InvocationTargetException e) {
                //unwrap the underlying exception
                throw e.getCause();
            }
        } catch (Throwable e) {
            // The generic rethrow lets a checked Throwable leave run, which cannot declare checked
            // exceptions, so the running thread sees the original exception.
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
