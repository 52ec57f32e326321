package app.support;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Takes every touch on a settings page's root view, so that none falls through to the page beneath it. Also one
 * of the string hiders: its decodeString returns the text it is given.
 */
public class TouchListenerAdapter extends TextDecoder implements View.OnTouchListener {
    final Fragment owner;

    public TouchListenerAdapter(Fragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    public static String decodeString(String text, short key, short offset) {
        return decode(text, key, offset);
    }

    /** Calls a class's static method that takes nothing, both given by name. */
    public static Object invokeStatic(String className, String methodName) {
        try {
            Method method = Class.forName(className).getDeclaredMethod(methodName);
            method.setAccessible(true);
            return method.invoke(null);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
