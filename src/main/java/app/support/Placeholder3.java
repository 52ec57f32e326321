/*
 * Declares an empty public class with no members of its own.
 */
package app.support;

public class Placeholder3 {
}
