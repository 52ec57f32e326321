/*
 * Declares a class with only a private constructor, so no code outside it can create instances.
 */
package app.support;

public class UtilHolder {
    private UtilHolder() {}
}
