/*
 * Reads an ELF file's header and section table, then searches chosen sections for byte patterns.
 * parseEntries checks the signature, reads two header bytes that set value width and byte
 * swapping, and walks the section headers. It keeps the (offset, size) pairs of sections whose
 * type matches a constant. PatternSearcher scans those pairs in ascending offset order, and the
 * first match is returned; no match or any error gives -1. The stream field exists only during
 * parseEntries, so the read helpers work only inside it.
 */
package app.support;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class ZipIndexReader {
  /**
   * Set when the first checked header byte matches; address-sized fields are then read as 8 bytes
   * instead of 4.
   */
  private boolean bigEndian;
  private RandomAccessFile stream;
  /**
   * When false, every multi-byte value is byte-swapped, because RandomAccessFile reads big-endian.
   */
  private boolean swapBytes;

  private int swapInt(int i) {
    int high = swapShort((short) i) << 16;
    short low = swapShort((short) (i >>> 16));
    int seed = RandomSource.nextInt2();
    int maskKey = (0x6eb9c101 | 0xc881b9af) & (~1857667329 | ~-931022417);
    // -1 - x equals ~x, so this is high | (low & (seed XOR maskKey)). Since low is sign-extended
    // from a short, the mask decides its upper bits.
    return high | -1 - (-1 - low | -1 - ((seed | maskKey) & (~seed | ~maskKey)));
  }

  private short swapShort(short s) {
    // Swaps the two bytes, and & 255 drops sign extension from the shift; for example, 0x1234
    // becomes 0x3412.
    return (short) (s << 8 | ((short) (s >>> 8)) & 255);
  }

  private short readShort() throws IOException {
    short readShort = stream.readShort();
    return !swapBytes ? swapShort(readShort) : readShort;
  }

  // Checks the ELF magic number 0x7f 'E' 'L' 'F'.
  private boolean checkSignature() throws IOException {
    int seed = PcgRandom.seedInt();
    int lengthKey = 0x2e195120 ^ 0xdbf1cfb4;
    // Reads as many bytes as this XOR gives, and a short read fails the check.
    int length = (seed | lengthKey) & (~seed | ~lengthKey);
    byte[] bArr = new byte[length];
    int read = stream.read(bArr);
    boolean valid = false;
    if (read == length) {
      if (bArr[0] == (~2136169152 & 0x7f535abf | ~2136169151 & 0x7f535ac0) && bArr[1] == (0x26e0309f ^ 0x26e030da)
          && bArr[~867692660 & 0x33b7f076 | ~867692662 & 0x33b7f074] == (0x7d8b6350 ^ 0x7d8b631c)) {
        byte fourth = bArr[(0x1c737122 | 0x1c737121) & (~477327650 | ~477327649)];
        int fourthKey = ~163257160 & 0x48ac49e5 | ~1219250661 & 0x9bb1b48;
        if (fourth == ((fourthKey | 0x411752eb) & (~fourthKey | ~1092047595))) {
          valid = true;
        }
      }
      return valid;
    }
    return false;
  }

  private long readLongValue() throws IOException {
    // Address-sized ELF fields take 8 bytes in one layout and 4 in the other, chosen by the
    // bigEndian flag.
    return bigEndian ? readLong() : (long) readInt();
  }

  private int readInt() throws IOException {
    int readInt = stream.readInt();
    return !swapBytes ? swapInt(readInt) : readInt;
  }

  private long readLong() throws IOException {
    long readLong = stream.readLong();
    return !swapBytes ? swapLong(readLong) : readLong;
  }

  private byte[] readBytes(int i) throws IOException {
    byte[] bArr = new byte[i];
    // The count actually read is ignored, so a short read leaves trailing zeros.
    stream.read(bArr);
    return bArr;
  }

  private long swapLong(long j) {
    long low = swapInt((int) j);
    int shift = (~1513851877 & 0x5e6424b7 | ~1583621303 & 0x5a3b8be5) ^ 0x45faf72;
    long high = swapInt((int) (j >>> shift));
    long seed = SeedSource.longSeed();
    long maskKey = ~3770391317445269895L & 0x3f546ae5e10269d6L | ~4563389857988241878L & 0x34531eed448ad987L;
    // Simplifies to (low << shift) | (high & (maskKey XOR seed)), the same masking as swapInt.
    return -1L - (-1L - (low << shift) & -1L - (-1L - (-1L - high | -1L - (~maskKey & seed | ~seed & maskKey))));
  }

  public int parseEntries(File file, ByteArrayKey[] byteArrayKeyArr) {
    BufferedRandomAccessFile bufferedRandomAccessFile;
    try {
      // If opening fails there is no stream to close, so -1 is returned at once.
      bufferedRandomAccessFile = new BufferedRandomAccessFile(file);
    } catch (Throwable th) {
      stream = null;
      return -1;
    }
    int result = -1;
    try {
      stream = bufferedRandomAccessFile;
      if (checkSignature()) {
        int headerValue = 0xe532120 ^ 0xe532122;
        bigEndian = stream.read() == headerValue;
        swapBytes = stream.read() == headerValue;
        // Only a version byte of 1 proceeds; otherwise the result stays -1.
        if (stream.read() == 1) {
          stream.read();
          readBytes(0x4de041c7 ^ 0x4de041cf);
          readShort();
          readShort();
          readBytes(0x184c80b0 ^ 0x184c80b4);
          readLongValue();
          readLongValue();
          // The third address-sized field is the section header table offset.
          long readLongValue = readLongValue();
          readInt();
          readShort();
          readShort();
          readShort();
          readShort();
          // The section count and the index of the section-name string table, which is excluded
          // below.
          short readShort = readShort();
          short readShort2 = readShort();
          stream.seek(readLongValue);
          TreeMap treeMap = new TreeMap();
          // A count with its high bit set reads as negative and skips the loop.
          for (int i2 = 0; i2 < readShort; i2++) {
            readInt();
            int readInt = readInt();
            readLongValue();
            readLongValue();
            // Section file offset and size.
            long readLongValue2 = readLongValue();
            long readLongValue3 = readLongValue();
            readInt();
            readInt();
            readLongValue();
            readLongValue();
            // Keeps sections of one type other than the string table. The TreeMap orders them by
            // offset, and a repeated offset keeps only the last size.
            if (readInt == ((0x4a33852c | 0x60ff0404) & (~1244890412 | ~1627325444) ^ 0x2acc812b) && i2 != readShort2) {
              treeMap.put(Long.valueOf(readLongValue2), Long.valueOf(readLongValue3));
            }
          }
          // Built once from the keys and reused for every section searched.
          int[][] computeDeltas = TimeSpec.computeDeltas(byteArrayKeyArr);
          Iterator iterator = treeMap.entrySet().iterator();
          while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Saves the position and restores it after a miss; a hit breaks out first.
            long filePointer = stream.getFilePointer();
            stream.seek(((Long) entry.getKey()).longValue());
            int findPattern = PatternSearcher.findPattern(stream, byteArrayKeyArr, computeDeltas, ((Long) entry.getValue()).longValue());
            int notFoundKey = 0x69d788ad ^ 0x40fec458;
            // Any value other than the not-found constant is a match and ends the search.
            if (findPattern != (~-690572534 & notFoundKey | ~notFoundKey & 0xd6d6b30a)) {
              result = findPattern;
              break;
            }
            stream.seek(filePointer);
          }
        }
      }
    } catch (Throwable th) {
      // Any read error, including EOFException on a truncated file, gives -1.
      result = -1;
    }
    try {
      bufferedRandomAccessFile.close();
    } catch (Throwable th) {
      // A close failure also sets the result to -1, even after a match.
      result = -1;
    }
    // Cleared after each call, so helpers used later would hit a null stream.
    stream = null;
    return result;
  }
}
