package app.support;

import java.io.IOException;

public class EntryHeader {

    public final int entrySize;
    public final long startOffset;
    public final long endOffset;
    public final int entryCount;

    public EntryHeader(byte[] bytes, int entrySize, boolean entryCountSmall,
                       boolean indexLarge) throws IOException {
        LittleEndianInputStream in = new LittleEndianInputStream(bytes,
                entryCountSmall, indexLarge);
        this.entrySize = entrySize;
        this.startOffset = in.readLong();
        this.endOffset = in.readLong();
        this.entryCount = (int) ((this.endOffset - this.startOffset) / entrySize);
    }

    public static String decode(String input, short mod, short size) {
        int[] codes = new int[input.length()];
        StringCursor cursor = new StringCursor(input);

        int pos = 0;
        while (cursor.hasNext()) {
            int index = cursor.next();
            CharCodec codec = CharCodec.of(index);
            int i = codec.toCode(index);
            // bitwise addition of mod and the position
            int s = mod;
            int carry = pos;
            while (carry != 0) {
                int total = s ^ carry;
                carry = (s & carry) << 1;
                s = total;
            }
            s = i - s;
            // bitwise addition of size
            int extra = size;
            while (extra != 0) {
                int total = s ^ extra;
                extra = (s & extra) << 1;
                s = total;
            }
            codes[pos] = codec.fromCode(s);
            pos++;
        }
        return new String(codes, 0, pos);
    }
}
