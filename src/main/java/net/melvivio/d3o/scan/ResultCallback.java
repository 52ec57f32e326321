/*
 * Callback receiving a name, a byte payload and a long value.
 */
package net.melvivio.d3o.scan;

public abstract interface ResultCallback
{
  public abstract void onResult(String name, byte[] data, long value);
}
