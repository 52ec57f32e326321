/*
 * Reads an indexed binary archive through EndianFileReader: a header record gives where the entry
 * headers start and how many there are, and each entry header gives an offset and a byte length.
 * During construction the entry at the header's marker index becomes the name table, and each
 * other entry's kind decides whether its bytes become a primary or secondary record list or, when
 * its name matches a string built in the loop, a primary or secondary string table. Name lookups
 * try the primary list with its string table first and fall back to the secondary pair.
 * readEntryBytes serves both construction and callers, and close releases the file.
 */
package app.support;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ArchiveReader implements AutoCloseable {
  /**
   * Entry headers in file order; the name table is picked from this list by index, so the order
   * must match the file.
   */
  private final List<ArchiveHeader> entries = new ArrayList();
  private final EndianFileReader file;
  private final RecordHeader2 header;
  /**
   * Built from the entry at the header's marker index; findFileEntry and NAME_TABLE entries read
   * names from it at their versionCode offset.
   */
  private ByteStringReader nameTable;
  private final String path;
  /**
   * The tables and indexes below stay null unless a matching entry is found, and lookupEntry then
   * skips that pair.
   */
  private ByteStringReader secondaryTable;
  private ByteStringReader primaryTable;
  private ByteRecordList secondaryIndex;
  private ByteRecordList primaryIndex;

  public ArchiveReader(String str) throws IOException {
    this.path = str;
    this.file = new EndianFileReader(new File(this.path));
    this.header = new RecordHeader2(this.file);
    // Entry headers start at the offset held in the header's checksum field, so this seek has to
    // come before the loop.
    this.file.seek(this.header.checksum);
    for (int i = 0; i < this.header.depth; i++) {
      this.entries.add(new ArchiveHeader(this.file));
    }
    // Loaded before the loop because NAME_TABLE entries read their own names from it; a marker not
    // below the entry count throws IndexOutOfBoundsException.
    this.nameTable = new ByteStringReader(readEntryBytes(this.entries.get(this.header.marker)));
    for (ArchiveHeader entry : this.entries) {
      switch (EntryKind.select(entry.flags)) {
        case PRIMARY_INDEX:
          // Record count is the entry's byte length divided by its record size, for example 96
          // bytes / 12 gives 8 records; a zero versionCode throws ArithmeticException.
          this.primaryIndex = new ByteRecordList(readEntryBytes(entry), (int) (entry.timestamp / ((long) entry.versionCode)), this.file.isSwapLongs(), this.file.getSwapInts());
          break;
        case SECONDARY_INDEX:
          this.secondaryIndex = new ByteRecordList(readEntryBytes(entry), (int) (entry.timestamp / ((long) entry.versionCode)), this.file.isSwapLongs(), this.file.getSwapInts());
          break;
        case NAME_TABLE:
          // For this kind, versionCode is an offset into the name table rather than a record size.
          String nameAtOffset = this.nameTable.readStringAt(entry.versionCode);
          int slotSeed = SlotStore.getSeed();
          int nameKey = ~-210605922 & 0x22e3331 | ~36582193 & 0xf372689e;
          short s = (short) (SeedProvider.getSeed() ^ (slotSeed | nameKey) & (~slotSeed | ~nameKey));
          int[] iArr = new int["".length()];
          StringCursor stringCursor = new StringCursor("");
          int i2 = 0;
          while (stringCursor.hasNext()) {
            int nextChar = stringCursor.nextChar();
            DecodeStep select = DecodeStep.select(nextChar);
            iArr[i2] = select.encodeChar((s + s + (s & i2) + (s | i2) + select.decodeChar(nextChar)));
            i2++;
          }
          // A later entry whose name also matches replaces the table set by an earlier one.
          if (nameAtOffset.equals(new String(iArr, 0, i2))) {
            this.secondaryTable = new ByteStringReader(readEntryBytes(entry));
          }
          int primaryKey = 0x7a8a7087 ^ 0x7a8a66df;
          int pcgSeed = PcgRandom.seedInt();
          short s2 = (short) (MersenneTwister.nextInt() ^ primaryKey);
          short s3 = (short) (MersenneTwister.nextInt() ^ (~-169304883 & pcgSeed | ~pcgSeed & 0xf5e89ccd));
          int[] iArr2 = new int["".length()];
          StringCursor stringCursor2 = new StringCursor("");
          int i3 = 0;
          while (stringCursor2.hasNext()) {
            int nextChar2 = stringCursor2.nextChar();
            DecodeStep select2 = DecodeStep.select(nextChar2);
            iArr2[i3] = select2.encodeChar((((s2 + i3) & select2.decodeChar(nextChar2)) + ((s2 + i3) | select2.decodeChar(nextChar2)) + s3));
            i3++;
          }
          // This check runs on every NAME_TABLE entry on its own, separate from the check above.
          if (nameAtOffset.equals(new String(iArr2, 0, i3))) {
            this.primaryTable = new ByteStringReader(readEntryBytes(entry));
          }
          break;
        default:
          break;
      }
    }
  }

  public boolean isLoaded() {
    return this.file.isSwapLongs();
  }

  @Override
  public void close() {
    // Any IOException is dropped, so callers of close need no catch.
    try {
      this.file.close();
    } catch (IOException e) {
    }
  }

  /**
   * Linear scan that reads each record's name from the string table at the record's flags offset
   * and returns the first exact match; returns null when the list or table is null or nothing
   * matches.
   */
  private FileHeader lookupEntry(String str, ByteRecordList byteRecordList, ByteStringReader byteStringReader) throws IOException {
    if (!(byteRecordList == null || byteStringReader == null)) {
      for (FileHeader fileHeader : byteRecordList.items) {
        String readStringAt = byteStringReader.readStringAt(fileHeader.flags);
        if (!(readStringAt == null || !readStringAt.equals(str))) {
          return fileHeader;
        }
      }
    }
    return null;
  }

  /**
   * A name present in both pairs resolves to the primary record.
   */
  private FileHeader lookupEntryByName(String str) throws IOException {
    FileHeader lookupEntry = lookupEntry(str, this.primaryIndex, this.primaryTable);
    return lookupEntry != null ? lookupEntry : lookupEntry(str, this.secondaryIndex, this.secondaryTable);
  }

  /**
   * Returns 0 when the name is in neither index pair.
   */
  public long getEntryOffset(String str) throws IOException {
    FileHeader lookupEntryByName = lookupEntryByName(str);
    if (lookupEntryByName == null) {
      return 0L;
    }
    return lookupEntryByName.offset;
  }

  /**
   * Returns the first entry whose name, read at its versionCode offset, equals the argument, or
   * null.
   */
  public ArchiveHeader findFileEntry(String str) throws IOException {
    for (ArchiveHeader fileEntry : this.entries) {
      String readStringAt = this.nameTable.readStringAt(fileEntry.versionCode);
      if (!(readStringAt == null || !readStringAt.equals(str))) {
        return fileEntry;
      }
    }
    return null;
  }

  /**
   * An entry at offset 4096 with length 64 gives 64 bytes read from 4096; any read shorter than
   * the full length, including end of file, throws IOException.
   */
  public byte[] readEntryBytes(ArchiveHeader fileEntry) throws IOException {
    byte[] bArr = new byte[((int) fileEntry.timestamp)];
    this.file.seek(fileEntry.checksum);
    if (this.file.read(bArr) == fileEntry.timestamp) {
      return bArr;
    }
    int xorValue = MersenneTwister.nextInt();
    int sizeKey = ~192797558 & 0xc5c9654 | ~207394388 & 0xb7ddb76;
    int mixed = ~sizeKey & xorValue | ~xorValue & sizeKey;
    int seed = SeedProvider.getSeed();
    short s = (short) (~mixed & seed | ~seed & mixed);
    int[] iArr = new int["".length()];
    StringCursor stringCursor = new StringCursor("");
    int i = 0;
    while (stringCursor.hasNext()) {
      int nextChar = stringCursor.nextChar();
      DecodeStep select = DecodeStep.select(nextChar);
      int decodeChar = select.decodeChar(nextChar);
      short s2 = KeyTable.table[i % KeyTable.table.length];
      int shifted = (s & i) + (s | i);
      iArr[i] = select.encodeChar(decodeChar - (~shifted & s2 | ~s2 & shifted));
      i++;
    }
    throw new IOException(new String(iArr, 0, i));
  }

  /**
   * Returns a fixed value when isLoaded is true, otherwise a value mixed with
   * SeedTable.getIntSeed().
   */
  public int getFormatVersion() {
    return isLoaded() ? 0x3a15777b ^ 0x3a157773 : SeedTable.getIntSeed() ^ (0xaf06ffd | 0x1f3fea6d) & (~183529469 | ~524282477);
  }

  /**
   * Reports the reader's int byte-swap flag, while isLoaded reports the long one.
   */
  public boolean isValid() {
    return this.file.getSwapInts();
  }
}
