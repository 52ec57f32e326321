package app.support;

public class PcgRandom {

    private static long state = 7386862472818278521L;
    private static long increment = 3493505580580276478L;
    private static volatile boolean seeded = false;
    private static long seed = 2L;
    private static final Object lock = new Object();

    private static int nextInt() {
        long oldState = state;
        long product = 6364136223846793005L * oldState;
        long inc = increment;
        // inc | 1
        long oddIncrement = inc + 1L - (inc & 1L);
        state = (product & oddIncrement) + (product | oddIncrement);

        long shifted = oldState >>> 18;
        int xorShifted = (int) ((~oldState & shifted | ~shifted & oldState) >>> 27);
        int rotation = (int) (oldState >>> 59);
        if (PcgRandom.class.getMethods().length < 4) {
            rotation = (int) (-1L - (-1L - rotation & -1L - 94937813634376546L));
        }
        if (rotation == 0) {
            return xorShifted;
        }
        return xorShifted >>> rotation | xorShifted << (-rotation & 0x1f);
    }

    private static long nextLong() {
        long part1 = (long) nextInt() << 32;
        long part2 = nextInt() & 0xffffffffL;
        return part1 + part2 - (part1 & part2);
    }

    public static int seedInt() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    try {
                        Integer.valueOf("").intValue();
                        seed = 1L;
                    } catch (Exception ignored) {
                        for (long round = 311L; round < 321L; round = (round & 1L) + (round | 1L)) {
                            seed = nextLong();
                        }
                        seeded = true;
                    }
                }
            }
        }
        return (int) seed;
    }

    public static long seedLong() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    try {
                        Integer.valueOf("").intValue();
                        seed = 1L;
                    } catch (Exception ignored) {
                        for (long round = 112L; round < 122L; round += 1L) {
                            seed = nextLong();
                        }
                        seeded = true;
                    }
                }
            }
        }
        return seed;
    }

    public static int nextValue() {
        return seedInt();
    }

    public static int seed() {
        return seedInt();
    }

    public static String decode(String text, short key, short offset) {
        return TextDecoder.decode(text, key, offset);
    }
}
