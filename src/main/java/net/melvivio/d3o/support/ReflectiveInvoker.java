package net.melvivio.d3o.support;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveInvoker implements Invoker {
    private ResultSink listener;
    public static final int STATUS_FAILED = -1;
    public static final int STATUS_OK = 1;

    public ReflectiveInvoker(ResultSink listener) {
        this.listener = listener;
    }

    @Override
    public boolean invoke(Object obj , String className , String methodName , String callerName) {
        if( listener == null ) {
            return false;
        }

        try {
            Class<?> cls = Class.forName(className);
            if (obj instanceof Context) {
                Method method = cls.getDeclaredMethod( methodName, Context.class );

                method.setAccessible(true);
                Object result = method.invoke(null, (Context) obj);
                System.out.println();
                if ( result instanceof String ) {
                    Method method2 = listener.getClass().getDeclaredMethod( callerName, String.class  );
                    method2.setAccessible(true);
                    method2.invoke( listener, (String)result );
                }
                else {
                    Method method2 = listener.getClass().getDeclaredMethod( callerName, Integer.TYPE );
                    method2.setAccessible(true);
                    method2.invoke( listener, (int)result );
                }

            } else {
                Method method = cls.getDeclaredMethod(methodName , String.class );
                method.setAccessible(true);
                method.invoke(null, (String) obj);
            }

            return true;
        } catch ( ClassNotFoundException e) {
            e.printStackTrace();
        } catch ( NoSuchMethodException e) {
            e.printStackTrace();
        } catch ( InvocationTargetException e) {
            e.printStackTrace();
        } catch ( IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }
}
