/*
 * Builds two strings by shifting each character of an empty literal by a key, then passes both to
 * TouchListenerAdapter.invokeStatic. Each key comes from a runtime seed XORed with a mask and cut
 * to 16 bits. The first string shifts each character by twice its key plus its index, and the
 * second by three times its key plus its index. Additions are done with XOR-and-carry loops rather
 * than the + operator.
 */
package app.support;

public class Alerts {

    public static void showAlert() {
        int firstSeed = PcgRandom.seedInt();
        // A constant mask built from literals at run time; it changes nothing else.
        int firstMask = (0x39fc234b | 0xcc148a29) & (~972825419 | ~-871069143);
        // The form ~m & s | ~s & m is s XOR m, so the seed is XORed with the mask.
        int firstMixed = ~firstMask & firstSeed | ~firstSeed & firstMask;
        int secondSeed = RandomSource2.nextInt();
        // (a | b) & (~a | ~b) is also XOR; the short cast keeps only the low 16 bits, so the key
        // lies in -32768..32767.
        short firstKey = (short) ((secondSeed | firstMixed) & (~secondSeed | ~firstMixed));
        int[] firstChars = new int["".length()];
        CharIterator firstIterator = new CharIterator("");
        int firstLength = 0;
        while (firstIterator.hasNext()) {
            int codePoint = firstIterator.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            // (k & k) + (k | k) is k + k, so the offset is twice the key plus the index; with key
            // 3 and index 2 it is 8.
            int sum = (firstKey & firstKey) + (firstKey | firstKey) + firstLength;
            // adds the decoded value bit by bit
            while (value != 0) {
                int partial = sum ^ value;
                // The carry moves left one bit per round, so the loop ends within 32 rounds.
                value = (sum & value) << 1;
                sum = partial;
            }
            firstChars[firstLength] = codec.fromValue(sum);
            firstLength++;
        }
        // Only the first firstLength slots are filled, so only those go into the string.
        String firstArgument = new String(firstChars, 0, firstLength);

        int thirdSeed = RandomSource.nextInt2();
        int secondMask = ~1506245564 & thirdSeed | ~thirdSeed & 0x59c77bbc;
        int fourthSeed = SeedTable.getIntSeed();
        short secondKey = (short) (~secondMask & fourthSeed | ~fourthSeed & secondMask);
        int[] secondChars = new int["".length()];
        CharIterator secondIterator = new CharIterator("");
        int secondLength = 0;
        while (secondIterator.hasNext()) {
            int codePoint = secondIterator.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            int doubled = secondKey;
            // Adding the key to itself by carries leaves twice the key in doubled.
            int carry = secondKey;
            while (carry != 0) {
                int partial = doubled ^ carry;
                carry = (doubled & carry) << 1;
                doubled = partial;
            }
            // (a & b) + (a | b) equals a + b, so tripled is three times the key.
            int tripled = (doubled & secondKey) + (doubled | secondKey);
            // With key 5 and index 1, the offset added to the character is 15 + 1 = 16.
            int sum = (tripled & secondLength) + (tripled | secondLength);
            while (value != 0) {
                int partial = sum ^ value;
                value = (sum & value) << 1;
                sum = partial;
            }
            secondChars[secondLength] = codec.fromValue(sum);
            int increment = 1;
            // Adds one to secondLength with the same carry loop, moving to the next slot.
            while (increment != 0) {
                int partial = secondLength ^ increment;
                increment = (secondLength & increment) << 1;
                secondLength = partial;
            }
        }

        TouchListenerAdapter.invokeStatic(firstArgument, new String(secondChars, 0, secondLength));
    }

}
