package app.support;

/**
 * Empty class with no fields or methods and no behaviour of its own.
 */
public class PlaceholderK {
}
