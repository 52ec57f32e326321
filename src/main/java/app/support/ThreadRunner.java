package app.support;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;

public class ThreadRunner {
    public static double scale = 0.0;

    public static void postToMainLooper(final Runnable runnable) throws Throwable {
        VolleyErrorHandler.installCrashHandler();

        // Resolves the class that supplies the executor
        final int classKey = KeySeed.value() ^ 0x7212064;
        final short classSeed = (short) (KeyMask.value() ^ classKey);
        final short classStep = (short) (KeyMask.value() ^ 0x4d82);
        final int[] classChars = new int["".length()];
        final StringCursor classCursor = new StringCursor("");
        int classIndex = 0;
        while (classCursor.hasNext()) {
            final int c = classCursor.nextChar();
            final DecodeStep step = DecodeStep.select(c);
            final int decoded = step.decodeChar(c);
            final short key = KeyTable.table[classIndex % KeyTable.table.length];
            final int position = classSeed + classSeed + classIndex * classStep;
            classChars[classIndex] = step.encodeChar((key ^ position) + decoded);
            classIndex++;
        }
        final Class<?> executorClass = Class.forName(new String(classChars, 0, classIndex));

        final int methodKey = KeySeed.value() ^ 0xf8dedaa8;
        final short methodSeed = (short) (KeyOffset.value() ^ 0xfffff198);
        final short methodStep = (short) (KeyOffset.value() ^ methodKey);
        final int[] methodChars = new int["".length()];
        final StringCursor methodCursor = new StringCursor("");
        int methodIndex = 0;
        while (methodCursor.hasNext()) {
            final int c = methodCursor.nextChar();
            final DecodeStep step = DecodeStep.select(c);
            final int decoded = step.decodeChar(c);
            final int position = (methodIndex * methodStep) ^ methodSeed;
            methodChars[methodIndex] = step.encodeChar(position + decoded);
            methodIndex++;
        }
        final Method executorMethod = executorClass.getDeclaredMethod(new String(methodChars, 0, methodIndex), new Class[0]);
        final Object executor;
        try {
            executorMethod.setAccessible(true);
            executor = executorMethod.invoke(null, new Object[0]);
        }
        catch (final InvocationTargetException ex) {
            throw ex.getCause();
        }
        final ExecutorService service = (ExecutorService) executor;

        // Resolves the looper the handler posts to
        final Class<?> looperClass = Class.forName(StringDecoder.decode("", (short) (KeyOffset.value() ^ 0xfffff1eb)));
        final short looperBase = (short) (KeyStep.value() ^ 0xffff96c6);
        final short looperShift = (short) (KeyStep.value() ^ 0xffff836c);
        final int[] looperChars = new int["".length()];
        final StringCursor looperCursor = new StringCursor("");
        int looperIndex = 0;
        while (looperCursor.hasNext()) {
            final int c = looperCursor.nextChar();
            final DecodeStep step = DecodeStep.select(c);
            final int decoded = step.decodeChar(c);
            looperChars[looperIndex] = step.encodeChar(decoded - (looperBase + looperIndex) - looperShift);
            looperIndex++;
        }
        final Method looperMethod = looperClass.getDeclaredMethod(new String(looperChars, 0, looperIndex), new Class[0]);
        final Object looperObject;
        try {
            looperMethod.setAccessible(true);
            looperObject = looperMethod.invoke(null, new Object[0]);
        }
        catch (final InvocationTargetException ex) {
            throw ex.getCause();
        }
        final Looper looper = (Looper) looperObject;

        final Handler handler = new Handler(looper);
        service.execute(() -> Launcher.postToHandler(handler, runnable));
    }


}
