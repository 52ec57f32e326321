/*
 * Declares code-based dispatch with varargs, and binding a value onto a target.
 */
package app.support;

public interface Dispatcher {
    Object dispatch(int code, Object... args);

    void bind(Object target, Object value);
}
