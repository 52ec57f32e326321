/*
 * A type code chooses a branch. Types 1 to 3 each build a fixed int array plus size, mode, count
 * and offset values from runtime seed sources and constant masks. Each of these branches decodes a
 * class name and a method name, then reflectively invokes that method on this instance with the
 * five arguments. Any other type decodes a message and throws IllegalArgumentException. init has
 * the matching parameter list and fills the fields, deriving half from size. getValues hands out a
 * copy of the stored array.
 */
package app.support;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class ReflectiveLoader {

	/**
	 * Public and mutable; init sets them, and half is always size / 2 as of that call.
	 */
	public int mode;
	public int half;

	public int count;
	public int size;
	public int offset;
	/**
	 * Private so callers only ever receive a copy through getValues.
	 */
	private int[] values;

	public ReflectiveLoader(int type) throws Throwable {

		Class<?> cls;

		switch (type) {
		case 1: {
			// Each branch passes a different fixed array: {8} here, {9, 12} and {12, 16} in the
			// other two.
			int[] values = { 8 };
			int sizeSeed = RandomSource4.randomInt();
			int sizeMask = (0x2ca87af6 | 0xddf40ba2) & (~749239030 | ~-571208798);
			// (a | b) & (~a | ~b) is a XOR b; for example, 1100 and 1010 give 1110 & 0111 = 0110.
			// The size therefore varies with RandomSource4 at runtime.
			int size = (sizeSeed | sizeMask) & (~sizeSeed | ~sizeMask);
			int mode = PcgRandom.seedInt() ^ (0x6690ff38 ^ 0x937861bc);
			int countSeed = PcgRandom.seedInt();
			int countMask = ~-1861129879 & 0x64f9f7fe | ~1694103550 & 0x91116969;
			int count = (countSeed | countMask) & (~countSeed | ~countMask);
			int offset = (~384927497 & 0x190802e7 | ~419955431 & 0x16f18709) ^ 0xff985ec;
			int baseMask = SeedTable.getIntSeed() ^ 0x15cf8c11;
			int stepBase = 0x7f965e9e ^ 0x6d6ada13;
			int stepMask = (stepBase | 0x12fcf8f2) & (~stepBase | ~318568690);
			short base = (short) (MaskSource.nextInt() ^ baseMask);
			int stepSeed = MaskSource.nextInt();
			short step = (short) ((stepSeed | stepMask) & (~stepSeed | ~stepMask));
			int[] chars = new int["".length()];
			StringCursor cursor = new StringCursor("");
			int pos = 0;
			while (cursor.hasNext()) {
				int charCode = cursor.nextChar();
				DecodeStep decodeStep = DecodeStep.select(charCode);
				int decodedChar = decodeStep.decodeChar(charCode);
				// Keys cycle through KeyTable.KEYS by position modulo its length.
				short key = KeyTable.KEYS[pos % KeyTable.KEYS.length];
				// adds base to itself through carry propagation
				int sum = base;
				int carry = base;
				while (carry != 0) {
					int partial = sum ^ carry;
					carry = (sum & carry) << 1;
					sum = partial;
				}
				int product = pos * step;
				// Because + binds tighter than ^, shift is key XOR (2 * base + pos * step).
				int shift = key ^ (sum & product) + (sum | product);
				// Unlike the other decoding loops, this one adds the shift to the decoded
				// character rather than subtracting it.
				chars[pos] = decodeStep.encodeChar((shift & decodedChar) + (shift | decodedChar));
				// Same a + b identity: pos becomes pos + 1.
				pos = (pos & 1) + (pos | 1);
			}
			// A name that does not resolve throws ClassNotFoundException, which the constructor
			// lets propagate.
			cls = Class.forName(new String(chars, 0, pos));
			// Length and slot types must match the target's parameter list of four ints then an
			// int array. Some indexes mix in seed values, so an unexpected seed can leave a slot
			// null or throw ArrayIndexOutOfBoundsException.
			Class<?>[] argsType = new Class<?>[0x3d485cb1 ^ 0x3d485cb4];
			argsType[0] = int.class;
			argsType[1] = int.class;
			argsType[RandomSource2.nextInt() ^ (0x63a9087b ^ 0x39de47d7)] = int.class;
			int typeSeed = PcgRandom.seedInt();
			argsType[(typeSeed | 0xf5e89e93) & (~typeSeed | ~-169304429)] = int.class;
			argsType[(0x17abb45f | 0x17abb45b) & (~397128799 | ~397128795)] = int[].class;
			int argsSeed = RandomSource4.randomInt();
			int argsMask = 0x3f0dee79 ^ 0xce519f2c;
			// Arguments go in the same order as init's parameters: size, mode, count, offset,
			// values.
			Object[] args = new Object[~argsMask & argsSeed | ~argsSeed & argsMask];
			args[0] = size;
			args[1] = mode;
			args[(0x5fa4e8f5 | 0x5fa4e8f7) & (~1604643061 | ~1604643063)] = count;
			args[0x34d73798 ^ 0x43f2d7ad ^ 0x7725e036] = offset;
			int valuesSeed = RandomSource.nextInt();
			// The int array fills one slot, so reflection passes it straight to the varargs
			// parameter.
			args[~-1506244779 & valuesSeed | ~valuesSeed & 0xa6388755] = values;
			int nameSeed = MaskSource.nextInt();
			int nameMask = ~653579539 & 0x21d5a090 | ~567648400 & 0x26f4d513;
			int nameStepBase = 0x33d3edf3 ^ 0x58e78bbf;
			int nameStepMask = (nameStepBase | 0x6b347671) & (~nameStepBase | ~1798600305);
			short nameBase = (short) (MaskSource.nextInt() ^ (nameSeed | nameMask) & (~nameSeed | ~nameMask));
			int nameStepSeed = MaskSource.nextInt();
			// getDeclaredMethod only searches methods declared on cls itself, private ones
			// included, which is why setAccessible follows.
			Method m = cls.getDeclaredMethod(
					DrawableIds.mixChars(
							"",
							nameBase,
							(short) ((nameStepSeed | nameStepMask) & (~nameStepSeed | ~nameStepMask))
					),
					argsType
			);
			try {
				m.setAccessible(true);
				// Invoking on this requires the resolved method to belong to a class this instance
				// is assignable to; otherwise invoke throws IllegalArgumentException.
				m.invoke(this, args);
			} catch(InvocationTargetException e) {
				// Rethrows the target's own exception so callers see it rather than the reflection
				// wrapper.
				throw e.getCause();
			}
			break;
		}
		case 2: {
			int[] values = { 9, 12 };
			int sizeSeed = RandomSource4.randomInt();
			int sizeMask = ~-24672137 & 0xfdbf921 | ~266074401 & 0xfe878877;
			int size = (sizeSeed | sizeMask) & (~sizeSeed | ~sizeMask);
			int mode = RandomSource4.randomInt() ^ 0xf15c7145;
			int countBase = (0x8fe3bfd | 0x49db4e6d) & (~150879229 | ~1239109229);
			int count = (countBase | 0x41257598) & (~countBase | ~1092973976);
			int offset = (0x22261465 | 0x22261466) & (~572920933 | ~572920934);
			int classMask = PcgRandom.seedInt() ^ (0x362856d3 | 0x3c3f3152) & (~908613331 | ~1010774354);
			// The class name comes from DialogClickListener2.decodeString with a seed from
			// OffsetSource.
			cls = Class.forName(
					DialogClickListener2.decodeString(
							"", (short) (OffsetSource.nextInt() ^ classMask))
			);
			Class<?>[] argsType = new Class<?>[~1938803688 & 0x738fcbed | ~1938803693 & 0x738fcbe8];
			argsType[0] = int.class;
			argsType[1] = int.class;
			argsType[~237495800 & 0xe27e5fa | ~237495802 & 0xe27e5f8] = int.class;
			argsType[(0x7c7ce628 | 0x7c7ce62b) & (~2088560168 | ~2088560171)] = int.class;
			argsType[PcgRandom.seedInt() ^ (~-688860815 & 0x23184fe5 | ~588795877 & 0xd6f0d171)] = int[].class;
			Object[] args = new Object[(~668882988 & 0xcf9e58a | ~217703818 & 0x27de582c) ^ 0x2b27bda3];
			args[0] = size;
			args[1] = mode;
			args[(0xbf799a8 | 0xbf799aa) & (~200776104 | ~200776106)] = count;
			args[OffsetSource.nextInt() ^ (0x6f5723f ^ 0x52f1b9a9)] = offset;
			args[OffsetSource.nextInt() ^ 0x5404cb91] = values;
			int stepMask = RandomSource4.randomInt() ^ 0xf15c75ba;
			// The method name uses a base and a step from RandomSource2, each masked with its own
			// constant.
			Method m = cls.getDeclaredMethod(
					JsDialogResponder.decodeString(
							"",
							(short) (RandomSource2.nextInt() ^ (~2093729810 & 0x7ccbee62 | ~2093739618 & 0x7ccbc812)),
							(short) (RandomSource2.nextInt() ^ stepMask)
					),
					argsType
			);
			try {
				m.setAccessible(true);
				m.invoke(this, args);
			} catch(InvocationTargetException e) {
				throw e.getCause();
			}
			break;
		}
		case 3: {
			int[] values = { 12, 16 };
			int sizeSeed = RandomSource4.randomInt();
			int size = (sizeSeed | 0xf15c7158) & (~sizeSeed | ~-245599912);
			int modeSeed = SeedTable.getIntSeed();
			int mode = ~365921677 & modeSeed | ~modeSeed & 0x15cf858d;
			int count = ~1393720913 & 0x53127e59 | ~1393720921 & 0x53127e51;
			int offsetSeed = ShiftSource.nextInt();
			int offsetMask = ~308031955 & 0x3d51737e | ~1028748158 & 0x125c31d3;
			int offset = (offsetSeed | offsetMask) & (~offsetSeed | ~offsetMask);
			int keySeed = RandomSource2.nextInt();
			int keyMask = ~-1517755098 & keySeed | ~keySeed & 0xa588e526;
			int baseSeed = RandomSource.nextInt();
			short base = (short) ((baseSeed | keyMask) & (~baseSeed | ~keyMask));
			int[] chars = new int["".length()];
			StringCursor cursor = new StringCursor("");
			int pos = 0;
			while (cursor.hasNext()) {
				int charCode = cursor.nextChar();
				DecodeStep decodeStep = DecodeStep.select(charCode);
				int decodedChar = decodeStep.decodeChar(charCode);
				// adds base to itself through carry propagation
				int sum = base;
				int carry = base;
				while (carry != 0) {
					int partial = sum ^ carry;
					carry = (sum & carry) << 1;
					sum = partial;
				}
				// sum already holds 2 * base, so shift is 3 * base.
				int shift = sum + base;
				// Subtracts 3 * base + pos; for example, base 1 at position 2 subtracts 5.
				chars[pos] = decodeStep.encodeChar(decodedChar - ((shift & pos) + (shift | pos)));
				int increment = 1;
				while (increment != 0) {
					int partial = pos ^ increment;
					increment = (pos & increment) << 1;
					pos = partial;
				}
			}
			cls = Class.forName(new String(chars, 0, pos));
			int lengthMask = ~975010420 & 0x6f51011e | ~1867579678 & 0x3a1d7a74;
			Class<?>[] argsType = new Class<?>[~1431075695 & lengthMask | ~lengthMask & 0x554c7b6f];
			argsType[0] = int.class;
			argsType[1] = int.class;
			argsType[(~1627864769 & 0x416cf6fb | ~1097660155 & 0x61073ec1) ^ 0x206bc838] = int.class;
			int typeSeed = PcgRandom.seedInt();
			argsType[~-169304429 & typeSeed | ~typeSeed & 0xf5e89e93] = int.class;
			argsType[(0x50c2d551 | 0x50c2d555) & (~1354945873 | ~1354945877)] = int[].class;
			Object[] args = new Object[~1565239413 & 0x5d4ba870 | ~1565239408 & 0x5d4ba875];
			args[0] = size;
			args[1] = mode;
			int countSeed = RandomSource.nextInt();
			int countMask = ~-1826278309 & 0x351db308 | ~891138824 & 0x9325345b;
			args[(countSeed | countMask) & (~countSeed | ~countMask)] = count;
			int offsetIndexSeed = OffsetSource.nextInt();
			args[~1409600406 & offsetIndexSeed | ~offsetIndexSeed & 0x5404cb96] = offset;
			args[0x4749254b ^ 0x4749254f] = values;
			int nameMask = 0x3b054a39 ^ 0xc4faa1ac;
			int nameSeed = SeedTable.getIntSeed();
			Method m = cls.getDeclaredMethod(
					DialogClickListener.decodeString(
							"", (short) ((nameSeed | nameMask) & (~nameSeed | ~nameMask))),
					argsType
			);
			try {
				m.setAccessible(true);
				m.invoke(this, args);
			} catch(InvocationTargetException e) {
				throw e.getCause();
			}
			break;
		}
		default: {
			int baseMask = PcgRandom.seedInt() ^ 0xf5e8a253;
			int stepMask = RandomSource4.randomInt() ^ (0x6ad27c2d ^ 0x9b8e391f);
			int baseSeed = RandomSource2.nextInt();
			short base = (short) (~baseMask & baseSeed | ~baseSeed & baseMask);
			short step = (short) (RandomSource2.nextInt() ^ stepMask);
			int[] chars = new int["".length()];
			StringCursor cursor = new StringCursor("");
			int pos = 0;
			while (cursor.hasNext()) {
				int charCode = cursor.nextChar();
				DecodeStep decodeStep = DecodeStep.select(charCode);
				int decodedChar = decodeStep.decodeChar(charCode);
				int product = pos * step;
				// Subtracts (pos * step) XOR base; for example, step 3, position 2 and base 1 give
				// 6 ^ 1 = 7.
				chars[pos] = decodeStep.encodeChar(decodedChar - ((product | base) & (~product | ~base)));
				int increment = 1;
				while (increment != 0) {
					int partial = pos ^ increment;
					increment = (pos & increment) << 1;
					pos = partial;
				}
			}
			String message = new String(chars, 0, pos);
			// Any type other than 1, 2 or 3 ends here, so no field is set.
			throw new IllegalArgumentException(message);
		}
		}
	}

	/**
	 * Assigns size before half because half reads this.size. Integer division truncates toward
	 * zero: size 7 gives 3 and -7 gives -3. The values array is stored as passed in.
	 */
	private void init(int size, int mode, int count, int offset, int ... values) {
		this.size = size;
		this.half = this.size / 2;
		this.mode = mode;
		this.count = count;
		this.offset = offset;
		this.values = values;
	}

	public int[] getValues() {
		// Returns a fresh copy so callers can't change the stored array. values stays null until
		// init runs, and calling this before then throws NullPointerException.
		return Arrays.copyOf(values, values.length);
	}
}
