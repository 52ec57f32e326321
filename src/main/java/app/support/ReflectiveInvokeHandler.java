package app.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveInvokeHandler extends Handler {
    public final WebViewFragment2 owner;

    public ReflectiveInvokeHandler(final WebViewFragment2 owner, Looper target) {
        super(target);
        this.owner = owner;
    }

    private Object handle(int id, Object... args) {
        switch (id % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 3: {
                Message msg = (Message) args[0];
                if (msg.what == 0) {
                    String url = msg.obj.toString();
                    WebViewFragment2.loadUrlFor(owner, url);
                }
                return null;
            }
            default:
                return null;
        }
    }

    // Invokes a no-argument static method looked up by class and method name.
    public static void invokeStaticEntry() throws Throwable {
        int seed = SeedTable.getIntSeed();
        int classMask = ~365922046 & seed | ~seed & 0x15cf86fe;
        int mixed = (0x43cd9a73 | 0x1fa8aa2d) & (~1137547891 | ~531147309);
        int stepMask = ~1550146679 & mixed | ~mixed & 0x5c655c77;
        int keySeed = RandomSource2.nextInt();
        short classKey = (short) ((keySeed | classMask) & (~keySeed | ~classMask));
        int stepSeed = RandomSource2.nextInt();
        short classStep = (short) (~stepMask & stepSeed | ~stepSeed & stepMask);
        int[] classCodes = new int["".length()];
        CodePointReader classReader = new CodePointReader("");
        int classIndex = 0;
        while (classReader.hasNext()) {
            int codePoint = classReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toIndex(codePoint);
            int sum = classKey;
            int carry = classIndex;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            classCodes[classIndex] = codec.fromIndex(value - sum - classStep);
            int increment = 1;
            while (increment != 0) {
                int partial = classIndex ^ increment;
                increment = (classIndex & increment) << 1;
                classIndex = partial;
            }
        }
        Class<?> retClass = Class.forName(new String(classCodes, 0, classIndex));
        Class[] classes = new Class[0];
        Object[] values = new Object[0];
        int methodMask = 0x10fbef14 ^ 0x4cd2aa2e;
        short methodKey = (short) (MersenneTwister.nextInt() ^ (~1546192633 & methodMask | ~methodMask & 0x5c2906f9));
        int[] methodCodes = new int["".length()];
        CodePointReader methodReader = new CodePointReader("");
        int methodIndex = 0;
        while (methodReader.hasNext()) {
            int codePoint = methodReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toIndex(codePoint);
            int sum = methodKey;
            int carry = methodIndex;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            while (value != 0) {
                int partial = sum ^ value;
                value = (sum & value) << 1;
                sum = partial;
            }
            methodCodes[methodIndex] = codec.fromIndex(sum);
            int increment = 1;
            while (increment != 0) {
                int partial = methodIndex ^ increment;
                increment = (methodIndex & increment) << 1;
                methodIndex = partial;
            }
        }
        Method m = retClass.getDeclaredMethod(new String(methodCodes, 0, methodIndex), classes);
        try {
            m.setAccessible(true);
            m.invoke(null, values);
            return;
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }
    }

    public Object dispatch(int id, Object... args) {
        return handle(id, args);
    }

    @Override
    public void handleMessage(Message msg) {
        handle(14820, msg);
    }
}
