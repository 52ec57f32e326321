/*
 * Holds one static int counter, starting at zero, visible program-wide.
 */
package app.support;

public class SharedCounter {
  public static int count = 0;
}
