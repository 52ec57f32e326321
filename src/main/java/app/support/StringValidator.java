/*
 * Checks a string rebuilt from a seed against a leading marker and an XOR checksum.
 */
package app.support;

public class StringValidator {

	public static boolean isValid(String input) {
		boolean isValid = false;
		char checksum = 0;
		short seed = (short) (RandomSource.nextInt2() ^ 0xa638dc12 ^ MersenneTwister.nextInt());
		int[] codes = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int index = 0;
		while (cursor.hasNext()) {
			int encodedChar = cursor.nextChar();
			DecodeStep step = DecodeStep.select(encodedChar);
			int unicode = step.decodeChar(encodedChar);
			// Each code point gains twice the seed plus its position; seed 3 at index 1 turns 10
			// into 17.
			codes[index] = step.encodeChar(seed + seed + index + unicode);
			index++;
		}
		String content = new String(codes, 0, index);
		// 첫 글자가 11이고 전체 문자의 XOR 값이 0이면 유효
		if (content.charAt(0) == 11) {
			char[] array = content.toCharArray();
			for (char c : array) {
				// For example, the characters 11 and 11 XOR to 0.
				checksum ^= c;
			}
			if (checksum == 0) {
				isValid = true;
			}
		}
		return isValid;
	}
}
