/*
 * A DecodeStep whose decodeChar subtracts 0x800 and whose encodeChar adds 0x800 to the input
 * reduced modulo a seed-derived base. accepts admits a character only if it falls between two
 * seed-derived bounds, and getMode returns the seed XOR a constant.
 */
package app.support;

public final class UnicodeSurrogateCodec extends DecodeStep {
	private static final int SUPPLEMENTARY_BASE = 0x10000;

	private static final int SURROGATE_START = 0xf800;

	private static final int SURROGATE_RANGE = 0x800;

	private static int positiveModulo(int number, int base) {
		int m = number % base;
		// Java's % keeps the sign of the dividend, so negatives are shifted into [0, base); for
		// example, -3 % 10 gives -3, which becomes 7. base must be nonzero.
		return m < 0 ? m + base : m;
	}

	@Override
	public int encodeChar(int c1) {
		int seed = MersenneTwister.nextInt();
		int mask = ~987449970 & 0x3dfad2af | ~1039848111 & 0x3adb4a72;
		// The modulus is seed XOR mask in the OR/AND/NOT form, so encodeChar gives values from
		// 0x800 upward.
		return SURROGATE_RANGE + positiveModulo(c1, ~mask & seed | ~seed & mask);
	}

	@Override
	public int decodeChar(int sc1) {
		return sc1 - SURROGATE_RANGE;
	}

	@Override
	public int getMode() {
        int selectorSeedScramble = PcgRandom.seedInt();
        int finalValue = (selectorSeedScramble | 0xf5e86690) & (~selectorSeedScramble | ~-169318768);
        return finalValue;
	}

	@Override
	public boolean accepts(int c1) {
        int selectorSeed = MixedRandomSource.nextInt3();
        // Both bounds are seed XOR constant; c1 is accepted only when it lies at or above the
        // first bound and below the second.
        if (c1 < ((selectorSeed | 0x5404c395) & (~selectorSeed | ~1409598357))) {
            return false;
        }
        int index = SlotStore.getSeed();
        int cutoff = (0x2e7ff9ad | 0x173bb03) & (~780138925 | ~24361731);
        return c1 < ((index | cutoff) & (~index | ~cutoff));
	}
}
