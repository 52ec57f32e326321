/*
 * Holds a name and value tied to a ConfigRegistry, reading and writing them by reflection instead
 * of direct field access. The constructor builds class and field names at runtime and writes name
 * and value into fields of this object, hiding any failure. readFirstField and readSecondField
 * resolve their own class and field names and return the field's value, or null when resolution
 * fails. listFileIds uses no instance state; it returns the numeric file names in a directory
 * whose path is built at runtime.
 */
package app.support;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SettingsStore3 {
  private String dataName;
  private String dataValue;
  final ConfigRegistry owner;

  // Both fields are resolved by reflection from names decoded at runtime.
  public SettingsStore3(ConfigRegistry configRegistry, String name, String value) {
    this.owner = configRegistry;
    int classKey = 0x70181183 ^ 0x8fe7b1c9;
    int mask = MaskSource.value();
    // (mask | classKey) & (~mask | ~classKey) equals mask XOR classKey, so the key varies with the
    // runtime mask.
    String className = CertCallbackHandler.decodeText("", (short) ((mask | classKey) & (~mask | ~classKey)));
    int nameKey = 0x68e2524 ^ 0xe3226ad;
    int nameKey2 = ~146552713 & nameKey | ~nameKey & 0x8bc3789;
    int seed = SeedSource.intSeed();
    // The same XOR form, applied to the seed.
    short offsetKey = (short) ((seed | nameKey2) & (~seed | ~nameKey2));
    int[] decoded = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int offset = 0;
    while (cursor.hasNext()) {
      int current = cursor.nextChar();
      DecodeStep step = DecodeStep.select(current);
      // The first term is offsetKey XOR offset; for example, offsetKey 4 at offset 1 gives 5,
      // which is added to the decoded character.
      decoded[offset] = step.encodeChar(((offsetKey | offset) & (~offsetKey | ~offset)) + step.decodeChar(current));
      offset++;
    }
    String fieldName = new String(decoded, 0, offset);
    try {
      Class<?> cls = Class.forName(className);
      Field field;
      // The condition is constant false, so getDeclaredField is always used and private fields can
      // resolve.
      if (0 != 0) {
        field = cls.getField(fieldName);
      } else {
        field = cls.getDeclaredField(fieldName);
      }
      // Needed for private fields; without it, set throws IllegalAccessException, the catch hides
      // it, and the field stays unset.
      field.setAccessible(true);
      // Field.set needs this object to be an instance of the resolved class; otherwise the
      // exception is swallowed and nothing is stored.
      field.set(this, name);
    } catch (Throwable th) {
    }
    int classKey2 = ~330530529 & 0x13b357c0 | ~330520512 & 0x13b37ee1;
    String className2 = DialogClickListener2.decodeString("", (short) (OffsetSource.value() ^ classKey2));
    int valueKey = (0x6f4da930 | 0xd9eb951) & (~1867360560 | ~228505937);
    int valueKey2 = (valueKey | 0x9d2ca2db) & (~valueKey | ~-1658019109);
    short addKey = (short) (MaskSource.value() ^ (0x1fb2bded ^ 0xe04d3ea8));
    int mask2 = MaskSource.value();
    // ~a & b | ~b & a is another XOR form, here of valueKey2 and mask2.
    short subKey = (short) (~valueKey2 & mask2 | ~mask2 & valueKey2);
    int[] decoded2 = new int["\t\r".length()];
    StringCursor cursor2 = new StringCursor("\t\r");
    int offset2 = 0;
    while (cursor2.hasNext()) {
      int current = cursor2.nextChar();
      DecodeStep step = DecodeStep.select(current);
      int charValue = step.decodeChar(current);
      // The inner loop adds offset2 to addKey with XOR and carries instead of +. For 5 plus 3 it
      // passes 6 with carry 2, then 4 with carry 4, then 0 with carry 8, and ends at 8.
      int sum = addKey;
      int carry = offset2;
      while (carry != 0) {
        int partial = sum ^ carry;
        carry = (sum & carry) << 1;
        sum = partial;
      }
      // Each character becomes addKey plus its position plus the decoded value minus subKey.
      decoded2[offset2] = step.encodeChar(sum + charValue - subKey);
      // Increments offset2 by one with the same carry loop; this is the loop's only advance.
      int increment = 1;
      while (increment != 0) {
        int partial = offset2 ^ increment;
        increment = (offset2 & increment) << 1;
        offset2 = partial;
      }
    }
    String fieldName2 = new String(decoded2, 0, offset2);
    try {
      // Any failure here, including a missing class, is swallowed and leaves the second field
      // unset.
      Class<?> cls = Class.forName(className2);
      Field field2;
      if (0 != 0) {
        field2 = cls.getField(fieldName2);
      } else {
        field2 = cls.getDeclaredField(fieldName2);
      }
      field2.setAccessible(true);
      field2.set(this, value);
    } catch (Throwable th2) {
    }
  }

  /**
   * Returns a raw List of Integer; it is empty when the path is not a readable directory, because
   * listFiles then returns null.
   */
  public static List listFileIds() {
    List arrayList = new ArrayList<>();
    int shift = ShiftSource.value();
    int pathKey = ~-365926706 & shift | ~shift & 0xea3066ce;
    int pathKey2 = MersenneTwister.nextInt() ^ (~-843961709 & 0x356c8bd1 | ~896306129 & 0xcdb22a93);
    int seed = PcgRandom.seedInt();
    // Both keys are XORs of runtime seeds with constants.
    String path = PathDecoder.decode("", (short) ((seed | pathKey) & (~seed | ~pathKey)), (short) (PcgRandom.seedInt() ^ pathKey2));
    File[] listFiles = new File(path).listFiles();
    if (listFiles == null) {
      return arrayList;
    }
    for (File file : listFiles) {
      // Entries whose names are not numbers are skipped.
      try {
        // Integer.decode accepts decimal, 0x or # hex, and leading-zero octal, so a file named 010
        // yields 8.
        arrayList.add(Integer.valueOf(Integer.decode(file.getName()).intValue()));
      } catch (Exception e) {
      }
    }
    return arrayList;
  }

  /**
   * Returns the resolved field's value on this instance, or null if the class or field can't be
   * found or read. A non-String value fails the cast outside the catch with ClassCastException.
   */
  public String readFirstField() {
    int seed = MersenneTwister.nextInt();
    int key = (0x4cda017f | 0x4bfb236e) & (~1289355647 | ~1274749806);
    int classKey = ~key & seed | ~seed & key;
    int classKey2 = RandomSource.nextInt2() ^ 0xa6388996;
    int seed1 = MersenneTwister.nextInt();
    int seed2 = MersenneTwister.nextInt();
    String className = FieldDecoder.decode("", (short) ((seed1 | classKey) & (~seed1 | ~classKey)), (short) ((seed2 | classKey2) & (~seed2 | ~classKey2)));
    int seed3 = RandomSource.nextInt2();
    int nameKey = (0x2205ca9b | 0x7bc2caa4) & (~570804891 | ~2076363428);
    int nameKey2 = ~nameKey & seed3 | ~seed3 & nameKey;
    int mask = MaskSource.value();
    short offsetKey = (short) (~nameKey2 & mask | ~mask & nameKey2);
    int[] decoded = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int offset = 0;
    while (cursor.hasNext()) {
      int current = cursor.nextChar();
      DecodeStep step = DecodeStep.select(current);
      int charValue = step.decodeChar(current);
      int sum = offsetKey;
      int carry = offset;
      while (carry != 0) {
        int partial = sum ^ carry;
        carry = (sum & carry) << 1;
        sum = partial;
      }
      // Subtracts offsetKey plus position, summed by the carry loop, from each decoded character.
      decoded[offset] = step.encodeChar(charValue - sum);
      offset++;
    }
    String fieldName = new String(decoded, 0, offset);
    Object result = null;
    try {
      Class<?> cls = Class.forName(className);
      Field field;
      if (0 != 0) {
        field = cls.getField(fieldName);
      } else {
        field = cls.getDeclaredField(fieldName);
      }
      field.setAccessible(true);
      result = field.get(this);
    } catch (Throwable e) {
    }
    return (String) result;
  }

  /**
   * Same contract as readFirstField, but both the class and field names are built by local loops.
   */
  public String readSecondField() {
    int seed = SeedSource.intSeed();
    int key = (0x711047f | 0xa299c829) & (~118555775 | ~-1566980055);
    int classKey = ~key & seed | ~seed & key;
    int classKey2 = 0x3fe782ad ^ 0xc0185925;
    int mask = MaskSource.value();
    short addKey = (short) ((mask | classKey) & (~mask | ~classKey));
    int mask2 = MaskSource.value();
    short subKey = (short) (~classKey2 & mask2 | ~mask2 & classKey2);
    int[] decoded = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int offset = 0;
    while (cursor.hasNext()) {
      int current = cursor.nextChar();
      DecodeStep step = DecodeStep.select(current);
      int charValue = step.decodeChar(current);
      int sum = addKey;
      int carry = offset;
      while (carry != 0) {
        int partial = sum ^ carry;
        carry = (sum & carry) << 1;
        sum = partial;
      }
      // Each character loses addKey plus its position, then subKey.
      decoded[offset] = step.encodeChar(charValue - sum - subKey);
      int increment = 1;
      while (increment != 0) {
        int partial = offset ^ increment;
        increment = (offset & increment) << 1;
        offset = partial;
      }
    }
    String className = new String(decoded, 0, offset);
    short nameKey = (short) (MaskSource.value() ^ (~-242517267 & 0xe7491d3 | ~242520531 & 0xf18b7aed));
    int[] decoded2 = new int["".length()];
    StringCursor cursor2 = new StringCursor("");
    int offset2 = 0;
    while (cursor2.hasNext()) {
      int current = cursor2.nextChar();
      DecodeStep step = DecodeStep.select(current);
      int charValue = step.decodeChar(current);
      int shifted = nameKey + offset2;
      // (a & b) + (a | b) equals a + b; for 6 and 3 that is 2 + 7 = 9. So each character gains
      // nameKey plus its position.
      decoded2[offset2] = step.encodeChar((shifted & charValue) + (shifted | charValue));
      offset2++;
    }
    String fieldName = new String(decoded2, 0, offset2);
    Object result = null;
    try {
      Class<?> cls = Class.forName(className);
      Field field;
      if (0 != 0) {
        field = cls.getField(fieldName);
      } else {
        field = cls.getDeclaredField(fieldName);
      }
      field.setAccessible(true);
      result = field.get(this);
    } catch (Throwable e) {
    }
    return (String) result;
  }

}
