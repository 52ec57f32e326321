package net.melvivio.d3o.support;

/**
 * Calls a static method by class and method name with the given argument.
 */
public interface Invoker {

    boolean invoke(Object argument, String className, String methodName, String callbackName);
}
