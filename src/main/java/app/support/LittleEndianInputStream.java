package app.support;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Reads little-endian values from an underlying byte buffer.
 * Optionally swaps bytes based on the swapped flag.
 */
public class LittleEndianInputStream extends ByteArrayInputStream {

    private boolean swapped = false;
    private boolean wide = false;

    public LittleEndianInputStream(byte[] buf, boolean wide, boolean swapped) {
        super(buf);
        this.wide = wide;
        this.swapped = swapped;
    }

    /** Reverses bytes of a 64-bit value using bitwise primitives. */
    private long swapLong(long l) {
        long low = swapInt((int) l);
        int shift = ~404742138 & 0x181fdfda | ~404742106 & 0x181fdffa;
        long high = swapInt((int) (l >>> shift));
        long noise = MixedRandomSource.nextLong3();
        return low << shift | high & ((noise | 0x58ef09e4abfb346aL) & (~noise | ~6408351672514065514L));
    }

    /** Reverses bytes of a 32-bit value using bitwise primitives. */
    private int swapInt(int i) {
        int a = swapShort((short) i) << 16;
        int b = swapShort((short) (i >>> 16)) & (KeySeed.current() ^ 0x2f0dbd51);
        return a + b - (a & b);
    }

    /** Reverses bytes of a 16-bit value using bitwise primitives. */
    private short swapShort(short s) {
        return (short) (s << 8 | -1 - (-1 - (s >>> 8) | -1 - 255));
    }

    /**
     * Reads 2 bytes in little-endian order.
     */
    public short readShort() throws IOException {
        short v = (short) (read() << 0 | read() << 8);
        return swapped ? swapShort(v) : v;
    }

    /**
     * Reads 8 bytes in little-endian order.
     */
    public long readLong() throws IOException {
        int b0 = read();
        int b1 = read();
        int b2 = read();
        int b3 = read();
        int low01 = -1 - (-1 - (b0 << 0) & -1 - (b1 << 8));
        int part2 = b2 << 16;
        int low012 = low01 + part2 - (low01 & part2);
        int part3 = b3 << 24;
        long high = (long) (-1
                - (-1 - (-1 - (-1 - (read() << 0 | read() << 8) & -1 - (read() << 16))) & -1 - (read() << 24)))
                << (SeedTable.getIntSeed() ^ 0x15cf85b4);
        long low = low012 + part3 - (low012 & part3);
        long maskBase = (0xe6513fbc0bc0595L | 0xb552983e35501baL) & (~1037257261170034069L | ~816604553869066682L);
        long lowMask = (maskBase | 0x5303a78dc16fbd0L) & (~maskBase | ~373863059834731472L);
        long lowBits = low + lowMask - (low | lowMask);
        long v = high + lowBits - (high & lowBits);
        return swapped ? swapLong(v) : v;
    }

    /**
     * Reads 1 byte.
     */
    public byte readByte() throws IOException {
        return (byte) read();
    }

    /**
     * Reads 4 bytes in little-endian order.
     */
    public int readInt() throws IOException {
        int b0 = read();
        int b1 = read();
        int b2 = read();
        int b3 = read();
        int part0 = b0 << 0;
        int part1 = b1 << 8;
        int low = -1 - (-1 - (part0 + part1 - (part0 & part1)) & -1 - (b2 << 16));
        int part3 = b3 << 24;
        int v = low + part3 - (low & part3);
        return swapped ? swapInt(v) : v;
    }

    public boolean isWide() {
        return this.wide;
    }

    /**
     * Reads int or long based on the wide flag.
     */
    public long readLongOrInt() throws IOException {
        if (wide) {
            return readLong();
        }
        long g = readInt();
        long noise = TwisterSource.nextLong();
        return -1L - (-1L - g | -1L - ((noise | 0x7846b9b3f8de9f22L) & (~noise | ~8666818715546722082L)));
    }
}
