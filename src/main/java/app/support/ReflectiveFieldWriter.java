/*
 * Packs two shorts into one int and writes it by reflection into a field whose class and field
 * names are computed at run time. mixBits scrambles an int by XOR-ing two right rotations with a
 * logical right shift.
 */
package app.support;

import java.lang.reflect.Field;

public class ReflectiveFieldWriter implements Marker3 {
  // Set reflectively in the constructor.
  private int value;

  /**
   * The result is rotr(n, a) XOR rotr(n, b) XOR (n >>> 3), where amount a depends on
   * MixedRandomSource and b is fixed.
   */
  public static int mixBits(int n) {
    int seed = MixedRandomSource.nextInt3();
    int rotated = Integer.rotateRight(n, (seed | 0x5404cb92) & (~seed | ~1409600402));
    int rotated2 = Integer.rotateRight(n, (~355986390 & 0x7d0f90e4 | ~2098172132 & 0x1537ebd6) ^ 0x68387b20);
    int mixed = ~rotated2 & rotated | ~rotated & rotated2;
    int shifted = n >>> 3;
    return (mixed | shifted) & (~mixed | ~shifted);
  }

  public ReflectiveFieldWriter(short high, short low) {
    int seed = SeedProvider.getSeed();
    int classKey = ~-789405441 & seed | ~seed & 0xd0f2a0ff;
    int mixSeed = MixedRandomSource.nextInt3();
    String clazzName = CertCallbackHandler.decodeText("", (short) ((mixSeed | classKey) & (~mixSeed | ~classKey)));
    int fieldKey = (~70736095 & 0x4257de81 | ~1113054849 & 0x43758df) ^ 0x466094a6;
    int slotSeed = SlotStore.getSeed();
    String fieldName = NFilterClickListener.decodeText("", (short) ((slotSeed | fieldKey) & (~slotSeed | ~fieldKey)));
    // Any reflective failure is swallowed, so the constructor never throws from this block.
    try {
      Class<?> targetClazz = Class.forName(clazzName);
      // The condition is always false, so getDeclaredField is used, which also finds private
      // fields but only those declared on that class.
      Field field = 0 != 0 ? targetClazz.getField(fieldName) : targetClazz.getDeclaredField(fieldName);
      field.setAccessible(true);
      // low is sign-extended before the OR: high 1 and low 2 give 0x00010002, but low -1 gives
      // 0xFFFFFFFF whatever high is.
      field.set(this, Integer.valueOf((high << 16) | low));
    } catch (Throwable th) {
    }
  }
}
