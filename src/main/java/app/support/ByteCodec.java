/*
 * Declares a codec that decodes a whole byte array or an index range of one, and measures an array
 * as an int.
 */
package app.support;

public interface ByteCodec {
  byte[] decodeBytes(byte[] data) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;
  byte[] decodeRange(byte[] data, int start, int end) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;
  int measure(byte[] data);
}
