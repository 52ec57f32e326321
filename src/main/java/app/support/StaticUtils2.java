/*
 * Final class with a private constructor and no other members.
 */
package app.support;

public final class StaticUtils2 {
    private StaticUtils2() { }
}
