package app.support;

import java.io.IOException;
import java.util.Arrays;

public class ByteStringReader {

	private byte[] data;

	public ByteStringReader(byte[] data) {
		this.data = data;
	}

	public String readStringAt(int start) throws IOException {
		String str = null;

		if (start < data.length) {
			int end = data.length;

			// s = start + 1
			int s = start;
			int e = 1;

			while (e != 0) {
				int c = s & e;
				s = s ^ e;
				e = c << 1;
			}

			for (int i = s; i < data.length; i++) {
				if (data[i] == 0) {
					end = i;
					break;
				}
			}

			byte[] bytes = Arrays.copyOfRange(data, start, end);

			str = new String(bytes);
		}

		return str;
	}
}
