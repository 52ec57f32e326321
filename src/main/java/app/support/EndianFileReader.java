/*
 * Reads primitive values from a file through a BufferedRandomAccessFile, decoding multi-byte
 * values as little-endian unless swapInts asks for the byte order to be reversed. readShort and
 * readInt assemble bytes one read() at a time, readLongWide assembles eight bytes into a long, and
 * readLong chooses between that and a four-byte read depending on swapLongs. The two flags are
 * per-instance state consulted on every call, so they should be set before reading. readExactly
 * fetches a fixed-length block and throws IOException naming the requested and actual counts when
 * the single read falls short.
 */
package app.support;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class EndianFileReader implements Closeable {
  // RandomAccessFile's readByte, readShort, readInt and readLong are final: the reader holds the buffered file.
  private final BufferedRandomAccessFile file;

  /**
   * opens the reader over the given file.
   */
  public EndianFileReader(final File file) throws FileNotFoundException {
    this.file = new BufferedRandomAccessFile(file);
  }

  /**
   * opens the reader over the given file with the given cache size.
   */
  public EndianFileReader(final File file, final int cacheSize) throws FileNotFoundException {
    this.file = new BufferedRandomAccessFile(file, cacheSize);
  }

  public int read() throws IOException {
    return file.read();
  }

  public int read(byte[] bytes) throws IOException {
    return file.read(bytes);
  }

  public void seek(long position) throws IOException {
    file.seek(position);
  }

  @Override
  public void close() throws IOException {
    file.close();
  }

  /**
   * reads and returns a single byte.
   */
  public byte readByte() throws IOException {
    return (byte) read();
  }

  /**
   * reads a long from the stream.
   */
  public long readLong() throws IOException {
    // With swapLongs false only four bytes are consumed, and the sign-extended int is ANDed with
    // the seed XOR constant, so the result depends on LongSeed as well as on the file.
    if (swapLongs) {
      return readLongWide();
    } else {
      long value = readInt();

      long seed = LongSeed.getLong();

      long key = 0xdeb425ccdfe1096L ^ 0xe086c86927ce6afdL;

      // masks the int value with the seed-derived key
      long ret = -1L - (-1L - value | -1L - ((seed | key) & (~seed | ~key)));

      return ret;
    }
  }

  /**
   * reads an int from the stream.
   */
  public int readInt() throws IOException {
    int ch1 = read();
    int ch2 = read();
    int ch3 = read();
    int ch4 = read();

    // The first byte is the lowest: bytes 0x78, 0x56, 0x34, 0x12 assemble to 0x12345678. The a + b
    // - (a & b) steps below equal a | b, because the byte lanes never overlap.
    int low = ch1 << 0 | ch2 << 8;

    int third = ch3 << 16;

    int lowThree = low + third - (low & third);

    int high = ch4 << 24;

    int value = lowThree + high - (lowThree & high);

    if (swapInts) {
      return swapInt(value);
    } else {
      return value;
    }
  }

  /**
   * reads a short from the stream.
   */
  public short readShort() throws IOException {
    int ch1 = read();
    int ch2 = read();

    // Same little-endian order as readInt, so bytes 0x34, 0x12 give 0x1234; swapInts also applies
    // to shorts.
    short ret = (short) (ch1 << 0 | ch2 << 8);

    if (swapInts) {
      return swapShort(ret);
    } else {
      return ret;
    }
  }

  /**
   * Off by default, so values stay little-endian until setSwapInts(true) is called.
   */
  private boolean swapInts = false;

  /**
   * determines if values should be byte-swapped after reading.
   */
  public void setSwapInts(boolean b) {
    swapInts = b;
  }

  /**
   * returns true if values are byte-swapped after reading.
   */
  public boolean getSwapInts() {
    return swapInts;
  }

  /**
   * Off by default, so readLong consumes four bytes unless setSwapLongs(true) is called.
   */
  private boolean swapLongs = false;

  /**
   * determines if longs are read as eight bytes.
   */
  public void setSwapLongs(boolean b) {
    swapLongs = b;
  }

  /**
   * returns true if longs are read as eight bytes.
   */
  public boolean isSwapLongs() {
    return swapLongs;
  }

  public byte[] readExactly(int length) throws IOException {
    byte[] ret = new byte[length];
    // A single read call may return fewer bytes than asked; that case is treated as failure rather
    // than retried, and -1 at end of file also fails.
    int count = read(ret);
    if (count == length)
      return ret;
    StringBuilder message = new StringBuilder();
    // decodes the first message part
    short base = (short) (ShiftSeed.get() ^ ((~893152391 & 0x2844dc66 | ~675601510 & 0x353c6c87) ^ 0xe2874bf1));
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec codec = CharCodec.of(codePoint);
      int code = codec.toCode(codePoint);
      int doubled = base + base;
      codes[index] = codec.fromCode(code - ((doubled & index) + (doubled | index)));
      int carry = 1;
      // The carry loop adds one to index, the same as index++.
      while (carry != 0) {
        int sum = index ^ carry;
        carry = (index & carry) << 1;
        index = sum;
      }
    }
    StringBuilder withLength = message.append(new String(codes, 0, index)).append(length);
    // decodes the second message part
    int offsetMix = 0x6c158b22 ^ 0x1511fe3b;
    int offsetKey = (offsetMix | 0x79047dc7) & (~offsetMix | ~2030337479);
    int stepKey = DispatchSeed.get() ^ (0x2a7ed47a ^ 0xdf964fb5);
    int xorSeed = XorSeed.get();
    short offset = (short) (~offsetKey & xorSeed | ~xorSeed & offsetKey);
    short step = (short) (XorSeed.get() ^ stepKey);
    int[] suffixCodes = new int["".length()];
    CodePointReader suffixReader = new CodePointReader("");
    int suffixIndex = 0;
    while (suffixReader.hasNext()) {
      int codePoint = suffixReader.next();
      CharCodec codec = CharCodec.of(codePoint);
      int code = codec.toCode(codePoint);
      short tableKey = KeyTable.values[suffixIndex % KeyTable.values.length];
      int shift = suffixIndex * step;
      int addend = offset;
      while (addend != 0) {
        int sum = shift ^ addend;
        addend = (shift & addend) << 1;
        shift = sum;
      }
      suffixCodes[suffixIndex] = codec.fromCode(code - ((tableKey | shift) & (~tableKey | ~shift)));
      suffixIndex++;
    }
    // The exception text is the first decoded piece, the requested length, the second decoded
    // piece and the count actually read, in that order.
    String text = withLength.append(new String(suffixCodes, 0, suffixIndex)).append(count).toString();
    throw new IOException(text);
  }

  private short swapShort(short value) {
    // Evaluates to (value << 8) | ((value >>> 8) & 0xFF) cast to short, so 0x1234 becomes 0x3412;
    // the 0xFF mask strips the sign-extended high bits of a negative short.
    return (short) (-1 - (-1 - (value << 8) & -1 - (-1 - (-1 - (value >>> 8) | -1 - 255))));
  }

  private int swapInt(int v) {
    int high = swapShort((short) v) << 16;

    short low = swapShort((short) (v >>> 16));

    // The mask evaluates to 0xFFFF, and low + mask - (low | mask) is low & mask, so the swapped
    // lower half is taken unsigned before being ORed under the upper half.
    int mask = ~1400309793 & 0x5377f7de | ~1400371166 & 0x53770821;

    return high | low + mask - (low | mask);
  }

  private long swapLong(long v) {
    long high = swapInt((int) v);

    // The three constants XOR to 32, the width of one int half.
    int shift = 0x22073e85 ^ 0x3d2e6c39 ^ 0x1f29529c;

    return high << shift | swapInt((int) (v >>> shift)) & (0x277e53787b8796e6L ^ 0x55dc1b371cd84d67L ^ 0x8d5db7b098a0247eL);
  }

  public long readLongWide() throws IOException {
    // Java evaluates these four read() calls left to right, so the first byte read lands in bits 0
    // to 7.
    int low = -1 - (-1 - (read() << 0) & -1 - (read() << 8)) | read() << 16 | read() << 24;
    int ef = read();
    int ff = read();
    int gf = read();
    int hf = read();

    int highLow = ef << 0 | ff << 8;

    int highThird = gf << 16;

    // The shift amount evaluates to 32, placing the second group of four bytes in the upper half.
    long high = (long) (-1 - (-1 - (highLow + highThird - (highLow & highThird)) & -1 - (hf << 24)))
        << ((0x5d4756fa | 0x63096838) & (~1564956410 | ~1661560888) ^ 0x3e4e3ee2);

    // The XOR constant is 0xFFFFFFFF, so lowBits is low zero-extended; a negative low int would
    // otherwise set every upper bit. high + lowBits - (high & lowBits) then equals high | lowBits.
    long lowBits = -1L - (-1L - low | -1L - (0x58230fa86e37cb2eL ^ 0x58230fa891c834d1L));

    long ret = high + lowBits - (high & lowBits);

    if (swapInts) {
      return swapLong(ret);
    } else {
      return ret;
    }
  }
}
