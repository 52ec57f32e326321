package app.support;

import java.util.Arrays;

/**
 * Wraps a byte array as a key that can be sorted, compared by content and used in hash maps, and
 * keeps a copy of the bytes packed into big-endian longs. Ordering looks at length first and then
 * at the first differing signed byte, while equality and hashing use the array contents, so two
 * keys with the same bytes collide and compare equal. toString renders each byte through a format
 * pattern rebuilt for that byte. createTable is a separate static helper that fills a fixed set of
 * leading entries in a byte array whose length comes from SlotStore.getSeed().
 */
public class ByteArrayKey implements Comparable {
    public static int defaultLength = 16;
    /**
     * The caller's array is kept as is, not copied, so changing it afterwards changes this key's
     * ordering and hash while words keeps the old packed values.
     */
    public final byte[] bytes;
    /** The bytes as longs, eight at a time. */
    public final long[] words;

    /**
     * Shorter arrays sort first, so lengths 3 and 5 give -2 with no byte compared. Bytes compare
     * as signed values, so 0x80 (-128) sorts before 0x01. No subtraction can overflow an int,
     * because lengths are non-negative and byte differences stay within -255..255.
     */
    public int compareBytes(final ByteArrayKey key2) {
        if (bytes.length != key2.bytes.length) {
            return bytes.length - key2.bytes.length;
        }
        for (int i = 0; i < bytes.length; i = i + 1) {
            if (bytes[i] != key2.bytes[i]) {
                return bytes[i] - key2.bytes[i];
            }
        }
        return 0;
    }

    public static byte[] createTable() {
        // The length comes from the seed mixed with a constant. The read of v[177] needs that
        // length to be at least 178, or an ArrayIndexOutOfBoundsException is thrown before any
        // entry is set. A negative length throws NegativeArraySizeException.
        byte[] v = new byte[SlotStore.getSeed() ^ 0x2f0d421c];
        byte last = v[177];
        v[0] = -69;
        v[1] = 122;
        v[2] = -2;
        v[3] = 35;
        v[4] = -91;
        v[5] = -58;
        v[6] = 57;
        v[7] = 45;
        v[8] = -42;
        v[9] = 26;
        v[10] = -97;
        v[11] = 96;
        v[12] = -39;
        v[13] = 38;
        v[14] = 62;
        v[15] = -63;
        v[16] = -31;
        v[17] = 30;
        v[18] = -19;
        v[19] = 18;
        v[20] = -99;
        v[21] = 98;
        v[22] = 49;
        v[23] = -50;
        v[24] = -6;
        v[25] = 5;
        v[26] = 125;
        v[27] = -126;
        v[28] = -35;
        v[29] = 34;
        v[30] = 17;
        v[31] = -18;
        v[32] = 38;
        v[33] = -39;
        v[34] = -25;
        v[35] = 24;
        v[36] = -32;
        v[37] = 31;
        v[38] = -127;
        v[39] = 126;
        v[40] = -72;
        v[41] = 71;
        v[42] = 23;
        v[43] = -24;
        v[44] = -11;
        v[45] = 10;
        v[46] = 106;
        v[47] = -107;
        v[48] = -35;
        v[49] = 34;
        v[50] = 75;
        v[51] = -76;
        v[52] = -30;
        v[53] = 29;
        v[54] = -104;
        v[55] = 103;
        v[56] = -91;
        v[57] = 90;
        v[58] = 96;
        v[59] = -97;
        v[60] = 38;
        v[61] = -39;
        v[62] = -63;
        v[63] = 62;
        v[64] = 30;
        v[65] = -31;
        v[66] = 18;
        v[67] = -19;
        v[68] = 98;
        v[69] = -99;
        v[70] = -50;
        v[71] = 49;
        v[72] = 5;
        v[73] = -6;
        v[74] = -126;
        v[75] = 125;
        v[76] = 34;
        v[77] = -35;
        v[78] = -18;
        v[79] = 17;
        v[80] = -39;
        v[81] = 38;
        v[82] = 24;
        v[83] = -25;
        v[84] = 31;
        v[85] = -32;
        v[86] = 126;
        v[87] = -127;
        v[88] = 71;
        v[89] = -72;
        v[90] = -24;
        v[91] = 23;
        v[92] = 10;
        v[93] = -11;
        v[94] = -107;
        v[95] = 106;
        v[96] = 34;
        v[97] = -35;
        v[98] = -76;
        v[99] = 75;
        v[100] = 29;
        v[101] = -30;
        v[102] = 103;
        v[103] = -104;
        v[104] = 90;
        v[105] = -91;
        v[106] = 0;
        v[107] = -1;
        v[108] = 1;
        v[109] = -2;
        v[110] = -1;
        v[111] = 0;
        v[112] = -2;
        v[113] = 1;
        v[114] = 0;
        v[115] = -1;
        v[116] = 0;
        v[117] = -1;
        v[118] = 0;
        v[119] = -1;
        v[120] = 0;
        v[121] = -1;
        v[122] = 0;
        v[123] = -1;
        v[124] = -120;
        v[125] = 119;
        v[126] = -20;
        v[127] = 19;
        v[128] = 28;
        v[129] = -29;
        v[130] = -1;
        v[131] = 0;
        v[132] = -1;
        v[133] = 0;
        v[134] = -1;
        v[135] = 0;
        v[136] = -1;
        v[137] = 0;
        v[138] = -1;
        v[139] = 0;
        v[140] = 119;
        v[141] = -120;
        v[142] = 19;
        v[143] = -20;
        v[144] = -29;
        v[145] = 28;
        v[146] = 0;
        v[147] = -1;
        v[148] = 3;
        v[149] = -4;
        v[150] = -1;
        v[151] = 0;
        v[152] = -4;
        v[153] = 3;
        v[154] = 80;
        v[155] = -81;
        v[156] = -81;
        v[157] = 80;
        v[158] = 6;
        v[159] = -7;
        v[160] = -7;
        v[161] = 6;
        v[162] = -64;
        v[163] = 63;
        v[164] = 63;
        v[165] = -64;
        v[166] = 66;
        v[167] = -67;
        v[168] = -67;
        v[169] = 66;
        v[170] = -19;
        v[171] = 18;
        v[172] = -9;
        v[173] = 8;
        v[174] = 18;
        v[175] = -19;
        v[176] = 8;
        v[177] = -9;
        // Entries past index 177 keep their default value of zero.
        return v;
    }

    @Override
    public int compareTo(Object o) {
        // Casts with no type check, so comparing against any other type throws ClassCastException.
        return compareBytes((ByteArrayKey) o);
    }

    @Override
    public boolean equals(Object o) {
        // Content equality that matches hashCode below. The unchecked cast throws
        // ClassCastException for objects of other types.
        return Arrays.equals(bytes, ((ByteArrayKey) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        // Reserves two characters per byte, the size of a two-digit rendering.
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // decodes the obfuscated format pattern
            int mask = (0x6cb6a378 | 0x387572fc) & (~1823908728 | ~947221244) ^ 0x54c396cc;
            int random = RandomSource4.randomInt();
            // (a | b) & (~a | ~b) equals a ^ b, so seed is the low 16 bits of random ^ mask.
            // randomInt runs once per byte, so each byte can get a different seed.
            short seed = (short) ((random | mask) & (~random | ~mask));
            int[] out = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                DecodeStep step = DecodeStep.select(ch);
                // (seed & seed) + (seed | seed) + seed is 3 * seed, so the character at position n
                // moves down by 3 * seed + n before it is re-encoded.
                out[n] = step.encodeChar(step.decodeChar(ch) - ((seed & seed) + (seed | seed) + seed + n));
                n++;
            }
            // The rebuilt text serves as the String.format pattern, with the byte as its only
            // argument.
            builder.append(String.format(new String(out, 0, n), b));
        }
        return builder.toString();
    }

    public ByteArrayKey(final byte[] b) {
        bytes = b;
        // Integer division drops any tail, so a 20-byte array gives two longs and its last 4 bytes
        // are not in words.
        words = new long[b.length / 8];
        // ByteBuffer defaults to big-endian order, so bytes[0] becomes the most significant byte
        // of words[0]. get fills exactly words.length longs.
        java.nio.ByteBuffer.wrap(b).asLongBuffer().get(words);
    }
}
