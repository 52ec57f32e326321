/*
 * Implements a PaddingCipher whose operations pad byte blocks and strip the padding. decodeBytes
 * rebuilds a class name, invokes a one-byte-array method of that class reflectively and keeps that
 * many leading bytes. decodeRange first invokes a static int-parameter method with the block size,
 * then pads the range up to the next block boundary. The padding uses bytes that each hold the pad
 * count. measure checks those trailing bytes and returns the unpadded length. Both reflective
 * paths unwrap invocation failures and rethrow any throwable unchecked through rethrowUnchecked.
 */
package app.support;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class ReflectivePadding implements PaddingCipher {

    @Override
    public byte[] decodeBytes(final byte[] data) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            short nameKey = (short)(RandomSource.nextInt2() ^ (~-2145371780 & 0x7fdfcffd | ~2145374205 & 0x8020397c));
            short nameStep = (short)(RandomSource.nextInt2() ^ (0x1cd853f4 ^ 0xe3278ab6));
            int[] nameChars = new int["".length()];
            ShortKey nameReader = new ShortKey("");
            int nameLength = 0;
            while(nameReader.hasNext()) {
                int encoded = nameReader.nextChar();
                DecodeStep step = DecodeStep.select(encoded);
                int decoded = step.decodeChar(encoded);
                // The KeyTable entry repeats every table-length characters because the position is
                // taken modulo the table length.
                short tableKey = KeyTable.table[nameLength % KeyTable.table.length];
                int offset = nameLength * nameStep;
                int carry = nameKey;
                // carry-propagating addition: offset += nameKey
                while (carry != 0) {
                    // Each round adds the bits without carry and moves the carries left one place;
                    // the loop ends when no carry remains, leaving offset = position * nameStep +
                    // nameKey.
                    int sum = offset ^ carry;
                    carry = (offset & carry) << 1;
                    offset = sum;
                }
                // The expression ~offset & tableKey | ~tableKey & offset is offset XOR tableKey,
                // which is subtracted from the decoded character.
                nameChars[nameLength] = step.encodeChar(decoded - (~offset & tableKey | ~tableKey & offset));
                int increment = 1;
                // Same carry loop with an addend of 1, so the position advances by exactly one per
                // character.
                while (increment != 0) {
                    int sum = nameLength ^ increment;
                    increment = (nameLength & increment) << 1;
                    nameLength = sum;
                }
            }
            Class<?> matchClass = Class.forName(new String(nameChars, 0, nameLength));
            Class[] matchParamType = {byte[].class};
            Object[] matchData = {data};
            Method mm = matchClass.getMethod(IntroRequest.decodeText("",
                    (short)(RandomSource.nextInt2() ^ (0x68b1e0f7 ^ 0x5060e96f ^ 0xc72e8540))), matchParamType);

            Object value;
            try {
                mm.setAccessible(true);
                value = mm.invoke(this, matchData);
            } catch (InvocationTargetException invocationTargetException) {
                // Unwrapping lets the reflected method's own exception reach the outer catch
                // instead of the reflection wrapper.
                throw invocationTargetException.getCause();
            }
            // The reflected method must return an Integer, which becomes the kept length;
            // Arrays.copyOf truncates to it, or zero-fills if it exceeds the data length.
            return Arrays.copyOf(data, ((Integer) value).intValue());
        } catch (Throwable throwable) {
            // rethrowUnchecked never returns normally; the throw keyword only satisfies the
            // compiler's flow check.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public byte[] decodeRange(byte[] range, int length, int blockSize) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        try {
            int keyBase = 0xadca7b8 ^ 0x2fd787ef;
            // The form (a | b) & (~a | ~b) is a XOR b, as is ~a & b | ~b & a used just below.
            int firstMask = (keyBase | 0xdaf48233) & (~keyBase | ~-621510093);
            int secondMask = (0x335a0d81 | 0x348a8f3e) & (~861539713 | ~881495870);
            int seed = SeedRing.getSeed();
            Class<?> matchClass = Class.
                    forName(CentralDirectory.decodeString("",
                            (short)(~firstMask & seed | ~seed & firstMask),
                            (short)(SeedRing.getSeed() ^ (~-131135771 & secondMask | ~secondMask & 0xf82f06e5)))
                    );
            Class[] matchParamType = {int.class};
            int matchParam = blockSize;
            Object[] matchData = { matchParam };

            int methodMask = (0x1a5522e8 | 0x2eb9bdd5) & (~441787112 | ~783924693);
            Method mm =
                    matchClass.getDeclaredMethod(BuildInfo.decode("",
                            (short)(SlotStore.getSeed() ^ (methodMask | 0x34ecd21d) & (~methodMask | ~887935517))), matchParamType);

            try {
                mm.setAccessible(true);
                // Invoked with a null receiver, so the target must be a static method taking one
                // int.
                mm.invoke(null, matchData);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getCause();
            }
            // Example with length 13 and blockSize 8: padding = 8 - 5 = 3 and paddedLength = 16.
            // An aligned length of 16 gives padding 8 and grows to 24, so a full block is always
            // added. A blockSize of 0 throws ArithmeticException.
            int padding = blockSize - length % blockSize;
            int paddedLength = length;
            int carry = padding;

            // carry-propagating addition: paddedLength += padding
            while (carry != 0) {
                int sum = paddedLength ^ carry;
                carry = (paddedLength & carry) << 1;
                paddedLength = sum;
            }

            if (range.length != paddedLength) {
                // Resizing also truncates a range longer than paddedLength, so the result is
                // always exactly paddedLength bytes.
                range = Arrays.copyOf(range, paddedLength);
            }
            // Every byte from length to the end is set to the pad count, and measure later checks
            // these bytes.
            Arrays.fill(range, length, range.length, (byte) padding);
            return range;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public int measure(byte[] data) {
        int length;
        // The index (length & ~0) + (length | -1) equals length - 1, the last byte; an empty array
        // throws ArrayIndexOutOfBoundsException.
        byte by = data[((length = data.length) & ~0) + (length | -1)];
        int padLength = by & 255;
        // The step (i & 1) + (i | 1) equals i + 1. Example: 16 bytes ending 3,3,3 compare indices
        // 14 and 13 against the last byte and return 13. A pad value of 0 or 1 skips the loop, and
        // a pad value larger than the array throws on a negative index.
        for (int i = 1; i < padLength; i = (i & 1) + (i | 1)) {
            if (data[((length = data.length) & ~0) + (length | -1) - i] == by) continue;
            throw new IllegalArgumentException();
        }
        return data.length - padLength;
    }

    /**
     * T is erased at run time, so the cast does nothing and the original throwable, checked or
     * not, propagates unchanged; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
