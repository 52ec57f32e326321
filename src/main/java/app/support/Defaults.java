/*
 * Two public, non-final static int defaults: a byte mask and a step.
 */
package app.support;

public final class Defaults {
  public static int BYTE_MASK = 255;
  public static int DEFAULT_STEP = 2;
}
