/*
 * Combines five bytes of the buffer with XOR and masks the result with an unsigned entry from
 * ByteArrayKey's table. The indices come from constant and seed mixes, and the form (a|b)&(~a|~b)
 * used throughout equals a^b.
 */
package app.support;

public class ByteReader {
    public static int readInt(byte[] buffer) {
        int mask = CompositeId.toUnsignedInt(ByteArrayKey.createTable()[PcgRandom.seedInt() ^ 0xf5e89e0e]);
        int seed = PcgRandom.seedInt();
        int firstIndexKey = (0x75e56429 | 0x800dfabc) & (~1977967657 | ~-2146567492);
        byte first = buffer[~firstIndexKey & seed | ~seed & firstIndexKey];
        int secondIndexKey = (0x74ebfdc2 | 0x3a9b2582) & (~1961622978 | ~983246210);
        byte second = buffer[(secondIndexKey | 0x4e70d846) & (~secondIndexKey | ~1316018246)];
        int xor2 = (first | second) & (~first | ~second);
        // 0x2adbbb50 ^ 0x2adbbb57 is 7.
        byte third = buffer[0x2adbbb50 ^ 0x2adbbb57];
        int xor3 = (xor2 | third) & (~xor2 | ~third);
        int fourthIndexKey = ~1070470461 & 0x208b51de | ~546001374 & 0x3fce153d;
        byte fourth = buffer[(fourthIndexKey | 0x1f4544eb) & (~fourthIndexKey | ~524633323)];
        int xor4 = (xor3 | fourth) & (~xor3 | ~fourth);
        // The three constants XOR to 9, so the buffer must hold at least ten bytes.
        byte fifth = buffer[0x32f0bf08 ^ 0x41274d28 ^ 0x73d7f229];
        return mask & ((xor4 | fifth) & (~xor4 | ~fifth));
    }
}
