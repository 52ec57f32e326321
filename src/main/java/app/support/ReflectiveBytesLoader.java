/*
 * Fetches a byte array by resolving a class and a static method from decoded names and invoking
 * that method reflectively with an offset and a count. Seed values feed the decoders and the size
 * of the parameter-type array, so the same seeds must be in place before each call. Any Throwable
 * raised along the way, including the target's own exception, reaches the caller as itself through
 * the generic rethrow helper.
 */
package app.support;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveBytesLoader {
  private ReflectiveBytesLoader() {

  }

  public static byte[] loadBytes(long offset, int count) throws IOException {
    try {
      int baseSeed = BaseSeed.get();
      int classMix = 0x5d284008 ^ 0x538bc404;
      int classKey = ~classMix & baseSeed | ~baseSeed & classMix;
      int stepKey = DispatchSeed.get() ^ 0xa175bfc;
      int firstSeed = LongSeed.get();
      int secondSeed = LongSeed.get();
      String ownerClass = IntroRequest.decodeText("", (short) (~classKey & firstSeed | ~firstSeed & classKey),
          (short) (~stepKey & secondSeed | ~secondSeed & stepKey));

      Class owner = Class.forName(ownerClass);

      // 인자 개수도 키에서 계산됨
      int sizeSeed = BaseSeed.get();
      int sizeKey = 0x4c341a50 ^ 0xbd686b02;
      // The array length comes from a BaseSeed mix; the two assignments below need it to be at
      // least two, and getDeclaredMethod then matches only a method with exactly that many
      // parameters.
      Class[] parameterTypes = new Class[~sizeKey & sizeSeed | ~sizeSeed & sizeKey];
      parameterTypes[0] = long.class;
      parameterTypes[1] = int.class;

      Object[] args = new Object[2];
      args[0] = offset;
      args[1] = count;

      int nameMix = (0x55f27b07 | 0x321f7748) & (~1441954567 | ~840922952);
      int nameKey = ~-1743612319 & nameMix | ~nameMix & 0x98129661;
      int shiftSeed = ShiftSeed.get();
      String targetMethod = MemberNameDecoder.decode("", (short) ((shiftSeed | nameKey) & (~shiftSeed | ~nameKey)));

      Method method = owner.getDeclaredMethod(targetMethod, parameterTypes);

      Object result = null;
      try {
        method.setAccessible(true);
        // null is the receiver, so the target must be static; setAccessible allows a private
        // method to be called.
        result = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        // Unwrapping lets the caller see the target's own exception instead of the reflection
        // wrapper.
        throw e.getCause();
      }
      byte[] r = (byte[])result;
      if (r != null) {
        return r;
      } else {
        // A null return from the target is reported as an IOException with no message.
        throw new IOException();
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * The unchecked cast to T lets a checked Throwable escape a method that declares only
   * IOException; the RuntimeException return type exists only so callers can write throw
   * rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
