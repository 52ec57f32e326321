/*
 * Builds a class name, a method name and three marker strings from key-shifted text at run time.
 * It reflectively calls the built no-argument method on the entry and tests the String it returns.
 * Any failure, checked or not, leaves through rethrow.
 */
package app.support;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;

public final class ZipEntries
{
    /**
     * The private constructor leaves only the static members usable.
     */
    private ZipEntries()
    {
    }

    /**
     * Reads an encoded value from the entry through reflection and accepts the entry when that value
     * lacks one encoded marker but starts and ends with two others.
     */
    public static boolean isMatchingEntry(ZipEntry entry)
    {
        try {
            int classMask = ~1026946289 & 0x5b0163fe | ~1526817790 & 0x3d35f4f1;
            // -1714746829 is 0x99cb0a33 as an int, so classKey is classMask ^ 0x99cb0a33, and
            // classShift below is classKey ^ classSeed.
            int classKey = (classMask | 0x99cb0a33) & (~classMask | ~-1714746829);
            int classSeed = PcgRandom.seedInt();
            short classShift = (short) (~classKey & classSeed | ~classSeed & classKey);
            int[] classChars = new int["".length()];
            StringCursor classCursor = new StringCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int c = classCursor.nextChar();
                DecodeStep step = DecodeStep.select(c);
                // Each value is lowered by classShift + i. With a classShift of 2, the third
                // character drops by 4.
                classChars[classLength] = step.encodeChar(step.decodeChar(c) - (classShift + classLength));
                classLength++;
            }
            Class<?> targetClass = Class.forName(new String(classChars, 0, classLength));

            int methodMask = SeedProvider.getSeed() ^ 0xf8dec85c;
            int methodBase = 0x30614780 ^ 0x6e7eee5d;
            // -1579123854 is 0xa1e07b72 as an int, so methodKey is methodBase ^ 0xa1e07b72, and
            // methodOffset is methodKey ^ methodSeed.
            int methodKey = ~-1579123854 & methodBase | ~methodBase & 0xa1e07b72;
            short methodShift = (short) (PcgRandom.seedInt() ^ methodMask);
            int methodSeed = PcgRandom.seedInt();
            short methodOffset = (short) (~methodKey & methodSeed | ~methodSeed & methodKey);
            int[] methodChars = new int["".length()];
            StringCursor methodCursor = new StringCursor("");
            int methodLength = 0;
            while (methodCursor.hasNext()) {
                int c = methodCursor.nextChar();
                DecodeStep step = DecodeStep.select(c);
                // Two shifts are removed here: the indexed methodShift and the fixed methodOffset.
                methodChars[methodLength] = step.encodeChar(step.decodeChar(c) - (methodShift + methodLength) - methodOffset);
                methodLength++;
            }

            // getMethod finds only public methods, and the empty Class array requires one with no
            // parameters. The String cast below throws if that method returns another type.
            Method accessor = targetClass.getMethod(new String(methodChars, 0, methodLength), new Class[0]);
            accessor.setAccessible(true);
            String value;
            try {
                value = (String) accessor.invoke(entry, new Object[0]);
            } catch (InvocationTargetException e) {
                // Unwrapping lets the accessor's own exception propagate instead of the reflection
                // wrapper.
                throw e.getCause();
            }

            // Both operand pairs are the same two values written in hex and decimal, so this is an
            // XOR, as are prefixKey and the suffix key below.
            int containsKey = (0x48f952f | 0xfb704dd0) & (~76518703 | ~-76526128);
            int containsSeed = SeedTable.getIntSeed();
            short containsShift = (short) ((containsSeed | containsKey) & (~containsSeed | ~containsKey));
            int[] containsChars = new int["".length()];
            StringCursor containsCursor = new StringCursor("");
            int containsLength = 0;
            while (containsCursor.hasNext()) {
                int c = containsCursor.nextChar();
                DecodeStep step = DecodeStep.select(c);
                // Marker characters are raised, not lowered, by containsShift + i.
                containsChars[containsLength] = step.encodeChar(containsShift + containsLength + step.decodeChar(c));
                containsLength++;
            }

            // The tests short-circuit, so a value that holds the first marker is rejected without
            // checking prefix or suffix.
            if (!value.contains(new String(containsChars, 0, containsLength))) {
                int prefixKey = (0x1e929b0e | 0x1e92a0a9) & (~512924430 | ~512925865);
                int prefixSeed = SeedProvider.getSeed();
                if (value.startsWith(StringDecoder2.decode("", (short) ((prefixSeed | prefixKey) & (~prefixSeed | ~prefixKey))))) {
                    int suffixBase = ~72433857 & 0x6675405d | ~1718960221 & 0x45140c1;
                    short suffixShift = (short) (RandomSource2.nextInt() ^ (~1646532212 & suffixBase | ~suffixBase & 0x62241674));
                    int[] suffixChars = new int["".length()];
                    StringCursor suffixCursor = new StringCursor("");
                    int suffixLength = 0;
                    while (suffixCursor.hasNext()) {
                        int c = suffixCursor.nextChar();
                        DecodeStep step = DecodeStep.select(c);
                        // The shift is applied three times plus the index, so a suffixShift of 2
                        // at index 1 raises a value by 7.
                        int tripleShift = suffixShift + suffixShift + suffixShift;
                        suffixChars[suffixLength] = step.encodeChar(tripleShift + suffixLength + step.decodeChar(c));
                        suffixLength++;
                    }
                    if (value.endsWith(new String(suffixChars, 0, suffixLength))) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable t) {
            // Reflection errors such as ClassNotFoundException or NoSuchMethodException leave here
            // unchecked.
            throw rethrow(t);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
