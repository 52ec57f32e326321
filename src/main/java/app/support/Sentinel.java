/*
 * Declares an empty public class with no declared fields or methods.
 */
package app.support;

public class Sentinel {}
