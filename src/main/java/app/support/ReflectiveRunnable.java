/*
 * Runs a no-argument static method found by reflection: run decodes a class name with keyed
 * character shifts, decodes a method name with DrawableIds.mixChars, looks up the declared method,
 * makes it accessible and invokes it with a null receiver. Any Throwable, including the target's
 * own exception unwrapped from InvocationTargetException, is rethrown unchecked through
 * sneakyThrow. setLevel separately updates static counters held in other classes.
 */
package app.support;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final public class ReflectiveRunnable implements Runnable {

	public static void setLevel(int level) {
		// Above IntDefaults.count the level is stored; otherwise the level is ignored and
		// SecondaryCounter copies PrimaryCounter.
		if (level > IntDefaults.count) {
			NoticeSenderTask.counter = level;
		}
		else {
			SecondaryCounter.value = PrimaryCounter.value;
		}
	}

	@Override
	public final void run() {
		try {
			int keyMask = (0x234bc360 | 0x234be4d6) & (~592167776 | ~592176342);
			int stepMask = (0x31ec8afb | 0x7f7635a9) & (~837585659 | ~2138453417) ^ 0x4e9a8993;
			int keySeed = RandomSource4.randomInt();
			// Seed XOR a constant mask, cut to 16 bits.
			short classKey = (short) (~keyMask & keySeed | ~keySeed & keyMask);
			int stepSeed = RandomSource4.randomInt();
			short classStep = (short) ((stepSeed | stepMask) & (~stepSeed | ~stepMask));
			int[] classChars = new int["".length()];
			CharIterator classIterator = new CharIterator("");
			int classLength = 0;
			while (classIterator.hasNext()) {
				int codePoint = classIterator.next();
				CharCodec codec = CharCodec.of(codePoint);
				int value = codec.toValue(codePoint);
				short tableKey = KeyTable.keys[classLength % KeyTable.keys.length];
				int sum = classKey;
				// The carry loop below leaves twice the key in sum.
				int carry = classKey;
				while (carry != 0) {
					int partial = sum ^ carry;
					carry = (sum & carry) << 1;
					sum = partial;
				}
				// Adds the index times the step, so sum = 2 * key + i * step.
				int step = classLength * classStep;
				while (step != 0) {
					int partial = sum ^ step;
					step = (sum & step) << 1;
					sum = partial;
				}
				// XORs that sum with the table key before the character is added to it.
				int mixed = ~sum & tableKey | ~tableKey & sum;
				while (value != 0) {
					int partial = mixed ^ value;
					value = (mixed & value) << 1;
					mixed = partial;
				}
				classChars[classLength] = codec.fromValue(mixed);
				int increment = 1;
				// Adds one to classLength with a carry loop to move to the next slot.
				while (increment != 0) {
					int partial = classLength ^ increment;
					increment = (classLength & increment) << 1;
					classLength = partial;
				}
			}
			final Class<?> cls = Class.forName(new String(classChars, 0, classLength));
			final Class<?>[] params = new Class[0];
			final Object[] args = new Object[0];
			int baseMask = ~62792768 & 0x13d3f79c | ~332658588 & 0x3be2440;
			int nameKeyMask = (baseMask | 0xef921d23) & (~baseMask | ~-275636957);
			int nameStepMask = ~-2028141872 & 0x78e291d2 | ~2028114386 & 0x871d02d0;
			int nameKeySeed = SeedTable.getIntSeed();
			int nameStepSeed = SeedTable.getIntSeed();
			final Method method = cls.getDeclaredMethod(DrawableIds.mixChars("",
					(short) (~nameKeyMask & nameKeySeed | ~nameKeySeed & nameKeyMask),
					(short) (~nameStepMask & nameStepSeed | ~nameStepSeed & nameStepMask)), params);
			try {
				method.setAccessible(true);
				// A null receiver works only for a static method; the empty arrays mean no
				// parameters.
				method.invoke(null, args);
			}
			catch (InvocationTargetException ex) {
				// Unwraps the target's exception so the caller sees it, not the reflection
				// wrapper.
				throw ex.getCause();
			}
		}
		catch (Throwable thr) {
			throw sneakyThrow(thr);
		}
	}

	/**
	 * T is taken as RuntimeException where this is called, and the erased cast lets a checked
	 * Throwable be thrown unwrapped; it never returns normally.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
		throw (T) t;
	}

}
