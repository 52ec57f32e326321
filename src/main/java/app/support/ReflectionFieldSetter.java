package app.support;

import java.lang.reflect.Field;

/**
 * A one-time static initializer writes a fresh Object into a static field of another class,
 * finding both class and field by reflection from names computed at class load.
 */
public abstract class ReflectionFieldSetter {
    protected static final Object SENTINEL = null;

    static {
        final Object OBJ = new Object();
        final String className = BuildInfo.decode("", (short) (0x382 ^ RandomSource4.randomInt()));
        int offsetSeed = SeedTable.getIntSeed() ^ 0xea3054fb;
        int stepSeed = MixedRandomSource.nextInt3() ^ 0xabfb1240;
        short offset = (short) (offsetSeed ^ SeedTable.getIntSeed());
        short step = (short) (stepSeed ^ SeedTable.getIntSeed());
        int[] fieldNameChars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            short tableKey = KeyTable.KEYS[index % KeyTable.KEYS.length];
            // Subtracts KEYS[position mod length] XOR (position × step + offset) from each code
            // point.
            fieldNameChars[index] = codec.fromCode(code - (tableKey ^ (index * step + offset)));
            index++;
        }
        final String fieldName = new String(fieldNameChars, 0, index);
        try {
            Class<?> aClass = Class.forName(className);
            Field field = null;
            if (false) {
                field = aClass.getField(fieldName);
            } else {
                // getDeclaredField finds fields of any visibility declared by that class itself,
                // not inherited ones.
                field = aClass.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            // The null target makes this a static write. Any Throwable is swallowed, so class
            // loading never fails because of this block.
            field.set(null, OBJ);
        } catch (Throwable ignored) {
        }
    }
}
