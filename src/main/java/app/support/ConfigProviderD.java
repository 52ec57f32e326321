package app.support;

/**
 * A seed of the string hiders. MagicHeaderChecker compares the first byte of a header with
 * value() ^ 0x5a774fd1: RandomSource4.nextInt() gives 0x7f there, the first byte of an ELF header, whose 'E' the
 * same method takes from ModulusSource.
 */
public class ConfigProviderD {
    public static int value() {
        return RandomSource4.nextInt();
    }
}
