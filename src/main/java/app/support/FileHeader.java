/*
 * Reads a header's flags and offset from a little-endian stream and skips the other fields, whose
 * order depends on the stream's wide mode.
 */
package app.support;

import java.io.IOException;

public class FileHeader {
	public final int flags;
	public final long offset;

	public FileHeader(LittleEndianInputStream in) throws IOException {
		this.flags = in.readInt();
		if (in.isWide()) {
			in.readByte();
			in.readByte();
			in.readShort();
			this.offset = in.readLongOrInt();
			in.readLong();
		} else {
			this.offset = in.readLongOrInt();
			in.readInt();
			in.readByte();
			in.readByte();
			in.readShort();
		}
	}

	public static void addDistance(float distance) {
		// Zero or negative distances leave scale unchanged.
		if (distance > 0) {
			DefaultSettings.scale = (DefaultSettings.scale + distance)
					% Float.intBitsToFloat(RandomSource2.nextInt() ^ 0xb3dc7150);
		}
	}
}
