package net.melvivio.d3o.ao;

import android.content.Context;

import net.melvivio.d3o.support.ReflectiveInvoker;

/**
 * The add-on engine, through the reflective invoker.
 */
public class AddOnEngineImpl extends ReflectiveInvoker implements AddOnEngine {

    public AddOnEngineImpl(AddOnCallback callback) {
        super(callback);
    }

    @Override
    public boolean runWithPackage(String packageData, String className, String methodName, String callbackName) {
        return invoke(packageData, className, methodName, callbackName);
    }

    @Override
    public boolean runWithContext(Context context, String className, String methodName, String callbackName) {
        return invoke(context, className, methodName, callbackName);
    }
}
