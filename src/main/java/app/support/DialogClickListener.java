package app.support;

import android.content.DialogInterface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DialogClickListener implements DialogInterface.OnClickListener {

    // Resolves a class and a no-argument static method from decoded names and invokes it.
    public static void invokeLaunchMethod() throws Throwable {
            int mask = SeedTable.getIntSeed() ^ 0xabfb5a7c;
            short key = (short) (mask ^ PcgRandom.seedInt());
            int[] classChars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                    int c = reader.next();
                    CharShifter shifter = CharShifter.forChar(c);
                    int index = shifter.toIndex(c);
                    int triple = key + key + key;
                    classChars[length] = shifter.fromIndex(index - (triple + length));
                    length++;
            }
            Class<?> class1 = Class.forName(new String(classChars, 0, length));
            Class[] classes = new Class[0];
            Object[] objects = new Object[0];
            Method m = class1.getDeclaredMethod(NameDecoder.decode("", (short) (IntegritySeed.value() ^ 0xfffff152)),
                    classes);
            try {
                    m.setAccessible(true);
                    m.invoke(null, objects);
            } catch (InvocationTargetException e) {
                    throw e.getCause();
            }
    }

    public final ConfirmDialogFragment host;

    public DialogClickListener(final ConfirmDialogFragment host) {
            this.host = host;
    }

    private Object handle(int key, Object... params) {
            switch (key % (0xf5e88ddb ^ PcgRandom.seedInt())) {

                    case 3161:
                            DialogInterface di = (DialogInterface) params[0];
                            int which = (Integer) params[1];
                            host.listener.onDialogShown(host);
                            return null;
            }
            return null;
    }

    // Resolves a class and a no-argument static method from decoded names and invokes it.
    public static void invokeStartupMethod() throws Throwable {
            int mask = PcgRandom.seedInt() ^ 0xa1706f7;
            short key = (short) (mask ^ IntegritySeed.value());
            int[] classChars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                    int c = reader.next();
                    CharShifter shifter = CharShifter.forChar(c);
                    classChars[length] = shifter.fromIndex(shifter.toIndex(c) - (key ^ length));
                    length++;
            }
            Class<?> class1 = Class.forName(new String(classChars, 0, length));
            Class[] classes = new Class[0];
            Object[] objects = new Object[0];
            int slotMask = SlotStore.nextValue() ^ 0xd0f2a0e3;
            short offset = (short) (RandomSource.nextInt() ^ 0xffffad25);
            short shift = (short) (RandomSource.nextInt() ^ slotMask);
            int[] methodChars = new int["".length()];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                    int c = methodReader.next();
                    CharShifter shifter = CharShifter.forChar(c);
                    int index = shifter.toIndex(c);
                    methodChars[methodLength] = shifter.fromIndex(offset + methodLength + index - shift);
                    methodLength++;
            }
            Method m = class1.getDeclaredMethod(new String(methodChars, 0, methodLength), classes);
            try {
                    m.setAccessible(true);
                    m.invoke(null, objects);
            } catch (InvocationTargetException e) {
                    throw e.getCause();
            }
    }

    public Object dispatch(int key, Object... params) {
            return handle(key, params);
    }

    @Override
    public void onClick(DialogInterface di, int which) {
            handle(264928, di, which);
    }

    public static String decodeString(String text, short key) {
        return TextDecoder.decode(text, key);
    }
}
