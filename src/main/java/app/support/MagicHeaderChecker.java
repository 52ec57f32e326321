package app.support;

import java.io.IOException;

public final class MagicHeaderChecker {
	private MagicHeaderChecker() {
	}

	public static boolean isMagicHeader(
		EndianFileReader wh) throws IOException {
		int size = SeedSourceF.source() ^ (~305774040 & 0x7f63848 | ~133576776 & 0x1239bdd8);
		byte[] bytes = new byte[size];
		final int readLength = wh.read(bytes);
		if (readLength == size) {
			int seed = ConfigProviderD.value();
			int firstMask = 0x54d30f09 ^ 0xea440d8;
			int thirdIndexBase = (0x7ca1f05 | 0x69beb9c) & (~130686725 | ~110881692);
			int fourthIndexBase = 0x6c44e323 ^ 0x746410dd;
			int fourthValueBase = 0x54326c0e ^ 0x6cc5ad14;
			if (bytes[0] == ((seed | firstMask) & (~seed | ~firstMask))
				&& bytes[1] == (ModulusSource.modulus() ^ (~-1541241875 & 0x51ca1d38 | ~1372200248 & 0xa42283ed))
				&& bytes[~22148251 & thirdIndexBase | ~thirdIndexBase & 0x151f49b] == (0xb6e7700 ^ 0x75d7dfd2 ^ 0x7eb9a89e)
				&& bytes[(fourthIndexBase | 0x1820f3fd) & (~fourthIndexBase | ~404812797)] == ((fourthValueBase | 0x38f7c15c) & (~fourthValueBase | ~955760988))) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}
}
