/*
 * When the class initialises, its static block builds two strings one character at a time, loads
 * the class named by the first and sets a declared static field named by the second to null.
 * sneakyThrow rethrows any Throwable with no throws clause by passing it through an unchecked
 * generic cast.
 */
package app.support;

import android.content.Context;

import java.lang.reflect.Field;

public class FieldClearer {
    public static Object holder;
    public static Context context;
    public static String label;

    // Decodes a class name and a field name, then sets that static field to null.
    static {
        // The seed is cut to short, so only the low 16 bits of the mixed value reach each
        // character offset.
        short seed = (short) (MixedRandomSource.nextInt3() ^ (0x4db5c627 ^ 0xb24a6b33));
        int[] classCodes = new int["".length()];
        StringCursor classCursor = new StringCursor("");
        int classIndex = 0;
        while (classCursor.hasNext()) {
            int point = classCursor.nextChar();
            DecodeStep step = DecodeStep.select(point);
            int code = step.decodeChar(point);
            int sum = seed;
            int carry = seed;
            // This loop adds carry into sum, using XOR for the bits and a shifted AND for the
            // carry, until no carry is left. The result is sum = seed + seed, so seed 3 gives 6.
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            // (a & b) + (a | b) equals a + b, so the offset is three times the seed plus the
            // index. The next line adds it to the decoded code in the same way.
            int offset = (sum & seed) + (sum | seed) + classIndex;
            classCodes[classIndex] = step.encodeChar((offset & code) + (offset | code));
            // By the same identity this adds one to classIndex. Its final value is the number of
            // characters written, which limits the String built next.
            classIndex = (classIndex & 1) + (classIndex | 1);
        }
        String className = new String(classCodes, 0, classIndex);
        int firstMask = 0x27627876 ^ 0xd89dbb15;
        int secondMask = (0x2026af80 | 0xdfd92e9d) & (~539406208 | ~-539414883);
        int firstSeed = RandomSource.nextInt2();
        // (~a & b) | (~b & a) is a XOR b, so base is firstSeed XOR firstMask cut to short. The
        // expression two lines down, (x | m) & (~x | ~m), is XOR as well.
        short base = (short) (~firstMask & firstSeed | ~firstSeed & firstMask);
        int secondSeed = RandomSource.nextInt2();
        short increment = (short) ((secondSeed | secondMask) & (~secondSeed | ~secondMask));
        int[] fieldCodes = new int["".length()];
        StringCursor fieldCursor = new StringCursor("");
        int fieldIndex = 0;
        while (fieldCursor.hasNext()) {
            int point = fieldCursor.nextChar();
            DecodeStep step = DecodeStep.select(point);
            int code = step.decodeChar(point);
            // Each field character gets base plus its index, and then increment is added by the
            // carry loop below.
            int offset = base + fieldIndex;
            int sum = (offset & code) + (offset | code);
            int carry = increment;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            fieldCodes[fieldIndex] = step.encodeChar(sum);
            int indexCarry = 1;
            // Carry-loop addition of 1, the same as fieldIndex++.
            while (indexCarry != 0) {
                int partial = fieldIndex ^ indexCarry;
                indexCarry = (fieldIndex & indexCarry) << 1;
                fieldIndex = partial;
            }
        }
        String fieldName = new String(fieldCodes, 0, fieldIndex);
        try {
            // Class.forName also initialises the named class if it has not been initialised yet.
            Class<?> cls = Class.forName(className);
            Field field;
            if (0 != 0) {
                field = cls.getField(fieldName);
            } else {
                // getDeclaredField only finds fields declared on this class itself, of any access,
                // and not inherited ones. setAccessible then turns off the access checks.
                field = cls.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            // A null target is only valid for a static field. A missing class or field, a static
            // final field, or any other failure is caught by the empty catch and ignored.
            field.set(null, null);
        } catch (Throwable e) {}
    }

    /**
     * At runtime t is thrown unchanged. The call to rethrowUnchecked only satisfies the compiler,
     * which infers T as RuntimeException, so callers need not declare a checked exception.
     */
    public static void sneakyThrow(Throwable t) {
        try {
            throw t;
        } catch (Throwable caught) {
            throw rethrowUnchecked(caught);
        }
    }

    /**
     * The cast to T is erased, so no check happens at runtime. The declared return type lets
     * callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
