package app.support;

import java.lang.reflect.Field;

public class ReflectFieldChecker {
    // Reads a static field by reflection and compares it with the expected value.
    public static boolean matchesStaticField() {
        int seed = MersenneTwister.nextInt();
        int expectedMask = (seed | 0x72110cb) & (~seed | ~119607499);
        int expectedSeed = MersenneTwister.nextInt();
        String SHA1 =
                NFilterClickListener.decodeText("", (short) ((expectedSeed | expectedMask) & (~expectedSeed | ~expectedMask)));
        int classSeed = RandomSource.nextInt2();
        String className =
                NameDecoder.decode("", (short) (MixedRandomSource.nextInt3() ^ (~1506222659 & classSeed | ~classSeed & 0x59c72243)));
        int fieldMask = ~1621284276 & 0x60a2ec83 | ~1621290115 & 0x60a2d5b4;
        int fieldStepMask = ~2039161093 & 0x798b1813 | ~2039158803 & 0x798b2105;
        int fieldSeed = RandomSource3.nextInt();
        int fieldStepSeed = RandomSource3.nextInt();
        String fieldName = JsDialogResponder.decodeString("",
                (short) ((fieldSeed | fieldMask) & (~fieldSeed | ~fieldMask)),
                (short) ((fieldStepSeed | fieldStepMask) & (~fieldStepSeed | ~fieldStepMask)));
        boolean publicOnly = false;
        Object valObj = null;
        try {
            Class<?> thisClass = Class.forName(className);
            Field fieldObj;
            if (publicOnly) {
                fieldObj = thisClass.getField(fieldName);
            } else {
                fieldObj = thisClass.getDeclaredField(fieldName);
            }
            fieldObj.setAccessible(true);
            valObj = fieldObj.get(null);
        } catch (Throwable ae) {
            // A missing class or field leaves the value null.
        }
        return SHA1.equals(valObj);
    }
}
