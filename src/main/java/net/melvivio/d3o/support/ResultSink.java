package net.melvivio.d3o.support;

/**
 * The object whose callback method an {@link Invoker} hands a result to.
 */
public interface ResultSink {
}
