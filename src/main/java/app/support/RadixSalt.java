package app.support;

/**
 * A seed of the string hiders. ErrorResponder parses with the radix value() ^ 0x5a774fbe:
 * RandomSource4.nextInt() gives 16 there.
 */
public class RadixSalt {
    public static int value() {
        return RandomSource4.nextInt();
    }
}
