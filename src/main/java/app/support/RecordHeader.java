/*
 * Parses a record's size, data offset and checksum from a byte array, then returns its text either
 * from a loader or from inline bytes. The low bit of the first byte chooses between the two.
 */
package app.support;

import java.io.IOException;

public class RecordHeader {
	private final boolean compressed;
	public final long fileSize;
	public final long dataOffset;
	public final long crc;
	public final byte[] data;

	public RecordHeader(byte[] data, boolean swapped, boolean wide) throws IOException {
		this.compressed = (data[0] & 1) != 0;
		this.data = data.clone();
		LittleEndianInputStream in = new LittleEndianInputStream(data, swapped, wide);
		// The three fields are read in this order; swapped and wide are passed to the stream,
		// which decides how each one is read.
		this.fileSize   = in.readLongOrInt();
		this.dataOffset = in.readLongOrInt();
		this.crc        = in.readLongOrInt();
	}

	public static int[] readCodes() {
		byte[] keyTable = ByteArrayKey.createTable();
		return new int[] {
				CompositeId.toUnsignedInt(keyTable[10]),
				CompositeId.toUnsignedInt(keyTable[RandomSource.nextInt2() ^ 0xa638875d]),
				CompositeId.toUnsignedInt(keyTable[0x7990cabb ^ 0x88ccbbe5 ^ RandomSource2.nextInt()]),
				CompositeId.toUnsignedInt(keyTable[~1766012299 & 0x6943359b | ~1766012315 & 0x6943358b])
		};
	}

	public String readString() throws IOException {
		if (compressed) {
			byte[] result = ReflectiveBytesLoader.loadBytes(crc, (int) dataOffset);
			return new String(result);
		} else {
			StringBuilder sb = new StringBuilder();
			// Inline text starts after the flag byte and stops at the first zero byte or at the
			// array's end; each byte is sign-extended into a char.
			for (int i = 1; i < data.length; i++) {
				if (data[i] == 0) {
					break;
				}
				sb.append((char) data[i]);
			}
			return sb.toString();
		}
	}

	public boolean isCompressed() {
		return this.compressed;
	}
}
