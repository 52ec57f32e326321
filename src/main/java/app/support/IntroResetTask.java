package app.support;

import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.activity.IntroActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class IntroResetTask implements Runnable {
    public final LogoutDialogListener owner;

    public static Object inspectCallerFrame(int key, Object... params) {
        try {
            switch(key % (0xf5e88ddb ^ ModulusSource.modulus())) {
                case 2:
                    StackTraceElement[] stackTrace = (new Throwable()).fillInStackTrace().getStackTrace();
                    int index;
                    for(index = 2; index < stackTrace.length; ++index) {
                        if (!stackTrace[index].getClass().equals(EmptyHolder2.class)) {
                            StackTraceElement element = stackTrace[index];
                            Class<?> clazz = Class.forName(ConstNameResolver.resolve("", (short)(SeedSourceF.source() ^ 0xffffdf18), (short)(SeedSourceF.source() ^ 0xffffbe5c)));
                            Object value = null;
                            Class<?>[] parameterTypes = new Class[0];
                            Object[] args = new Object[0];
                            Method method = clazz.getMethod(ParamNameResolver.resolve("", (short)(ConfigProviderD.value() ^ 0x4543), (short)(ConfigProviderD.value() ^ 0x2e42)), parameterTypes);

                            try {
                                method.setAccessible(true);
                                value = method.invoke(element, args);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }

                            return (Integer) value;
                        }
                    }

                    return -1;
                default:
                    return null;
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    private Object resetIntro(int key, Object... params) {
        switch(key % (0xf5e88ddb ^ ModulusSource.modulus())) {
            case 4048:
                ((BaseActivity)this.owner.host.activity).appConfig.showNetworkError(null);
                ((BaseActivity)this.owner.host.activity).appConfig.clearCachesAndExit(false);
                ((BaseActivity)this.owner.host.activity).appConfig.clearSession(false);
                ((BaseActivity)this.owner.host.activity).appConfig.handleApiResult(null);
                IntroActivity.clearSession(this.owner.host.activity);
            default:
                return null;
        }
    }

    public IntroResetTask(final LogoutDialogListener owner) {
        this.owner = owner;
    }

    public static int callerFrameValue() {
        return ((Integer)inspectCallerFrame(123477)).intValue();
    }

    public Object dispatch(int key, Object... params) {
        return this.resetIntro(key, params);
    }

    @Override
    public void run() {
        this.resetIntro(211486);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static int callerLine() {
        return callerFrameValue();
    }
}
