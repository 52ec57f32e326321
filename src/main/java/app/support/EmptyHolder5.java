/*
 * Declares an empty public class with only the default constructor.
 */
package app.support;

public class EmptyHolder5 {
}
