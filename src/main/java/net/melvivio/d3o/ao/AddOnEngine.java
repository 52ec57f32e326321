package net.melvivio.d3o.ao;

import android.content.Context;

/**
 * Runs one of the add-on's native entry points by class and method name, and hands its answer to the
 * callback method of the given name.
 */
public interface AddOnEngine {

    boolean runWithPackage(String packageData, String className, String methodName, String callbackName);

    boolean runWithContext(Context context, String className, String methodName, String callbackName);
}
