/*
 * Parses a fixed-layout binary record header in the constructor and keeps every value in final
 * fields. The reader must be positioned at the record's magic header. After that check, two flag
 * bytes set the final booleans and switch the reader's long and int byte order before any
 * multi-byte value is read. A version byte of 1 leads to a fixed sequence of reads, and any other
 * value, or a failed magic check, ends construction with an IOException.
 */
package app.support;

import java.io.IOException;

public class RecordHeader2 {
  public final boolean flagged;
  public final boolean compressed;
  public final byte kind;

  public final byte[] payload;
  public final short headerLength;
  public final short flagsShort;
  public final int count;
  public final long offset;
  public final long length;
  public final long checksum;
  public final int pageCount;

  public final short widthA;
  public final short widthB;
  public final short heightA;
  public final short heightB;
  public final short depth;
  public final short marker;

  public RecordHeader2(EndianFileReader reader) throws IOException {
    if (!MagicHeaderChecker.isMagicHeader(reader)) {
      throw new IOException(
          DrawableIds.mixChars(
              "",
              (short) (MixedRandomSource.nextInt3() ^ ((0x4a66022b | 0xb5999d2f) & (~1248199211 | ~(-1248223953)))),
              (short) (MixedRandomSource.nextInt3() ^ ((0x53791133 | 0x3ab462c5) & (~1400443187 | ~(984900293)) ^ 0x9632de3d))));
    }
    // flag is compared with the seed-derived value n4, and a match sets flagged and swaps the byte
    // order of every later readLong.
    byte flag = reader.readByte();
    int n2 = RandomSource.nextInt2();
    int n3 = ~(-820240705) & 0x692499ec | ~1764006380 & 0xcf1c1ebf;
    int n4 = (n2 | n3) & (~n2 | ~n3);
    this.flagged = (flag == n4);
    reader.setSwapLongs(this.flagged);
    // The second byte is compared with the same n4, and it must be read before setSwapInts so that
    // readInt below uses the chosen order.
    this.compressed = (reader.readByte() == n4);
    reader.setSwapInts(this.compressed);
    // Only version 1 is parsed, and the reads below must follow the record layout exactly, because
    // each read advances the reader.
    if (reader.readByte() == 1) {
      this.kind = reader.readByte();
      int n6 = SeedTable.getIntSeed();
      int n7 = ~1380731490 & 0x4783cffe | ~1199820798 & 0x524c4a62;
      int n8 = ~n7 & n6 | ~n6 & n7;
      // The payload length n8 comes from SeedTable, and readExactly consumes that many bytes
      // before the shorts begin.
      this.payload = reader.readExactly(n8);
      this.headerLength = reader.readShort();
      this.flagsShort = reader.readShort();
      this.count = reader.readInt();
      this.offset = reader.readLong();
      this.length = reader.readLong();
      this.checksum = reader.readLong();
      this.pageCount = reader.readInt();
      this.widthA = reader.readShort();
      this.widthB = reader.readShort();
      this.heightA = reader.readShort();
      this.heightB = reader.readShort();
      this.depth = reader.readShort();
      this.marker = reader.readShort();
      return;
    }
    // For any other version the exception text is built and thrown, so no partly filled header is
    // ever returned.
    int mix = 0x2b58b3b1 ^ 0x4ffbac40;
    int base = (0x1e7e797b | 0x1519305b) & (~511605115 | ~(353972315));
    int stepMask = ~(-191325038) & base | ~base & 0xf4989c92;
    short key = (short) (SeedTable.getIntSeed() ^ (~(-1688427525) & mix | ~mix & 0x9b5ca3fb));
    short step = (short) (SeedTable.getIntSeed() ^ stepMask);
    int[] codes = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int index = 0;
    // decode the masked message with the shared key table
    while (cursor.hasNext()) {
      int ch = cursor.nextChar();
      DecodeStep decodeStep = DecodeStep.select(ch);
      int value = decodeStep.decodeChar(ch);
      int mask = KeyTable.table[index % KeyTable.table.length] ^ (key + key + index * step);
      codes[index] = decodeStep.encodeChar(mask + value);
      index++;
    }
    throw new IOException(new String(codes, 0, index));
  }
}
