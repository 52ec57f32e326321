/*
 * Produces pseudo-random values with the 64-bit Mersenne Twister (MT19937-64) over a 312-word
 * static state seeded from a fixed constant. nextLong and nextInt initialize lazily under a
 * double-checked lock, running ten generator steps and caching the last result in next. After that
 * first call, both return the same cached value (truncated for nextInt), and seed delegates to
 * nextInt. generateNext seeds or refills the whole state when index reaches 312, then tempers and
 * returns one word.
 */
package app.support;

public class MersenneTwister {
    /**
     * 313 marks the state as never seeded; 312 means every word has been used and the state must
     * be regenerated.
     */
    private static int index = 313;
    private static long[] state = new long[312];
    private static long seed = 6597103971274460346L;
    /**
     * Volatile, so the unsynchronized first check sees the write made inside the lock.
     */
    private static volatile boolean isInitialized = false;
    /**
     * Cached output shared by nextLong and nextInt. It starts at 1 and is replaced only during the
     * one-time initialization.
     */
    private static long next = 1L;
    private static final Object initLock = new Object();

    public static long nextLong() {
        if (!isInitialized) {
            synchronized (initLock) {
                if (!isInitialized) {
                    try {
                        // Division by zero always throws ArithmeticException, so initialization
                        // always happens in the catch block.
                        int x = 1 / 0;
                        next = (long) Math.random();
                    } catch (Exception e) {
                        // Runs ten steps; the first nine results are overwritten, and only the
                        // tenth is kept.
                        for (long j = 562; j < 572; j++) {
                            next = generateNext();
                        }
                        isInitialized = true;
                    }
                }
            }
        }
        return next;
    }

    public static int nextInt() {
        if (!isInitialized) {
            synchronized (initLock) {
                if (!isInitialized) {
                    try {
                        int x = 1 / 0;
                        next = (int) Math.random();
                    } catch (Exception e) {
                        for (long j = 144; j < 154; j++) {
                            next = generateNext();
                        }
                        isInitialized = true;
                    }
                }
            }
        }
        return (int) next;
    }

    private static long generateNext() {
        // The twist constant is XORed in only when the low bit of y is 1, chosen by indexing this
        // pair with y & 1.
        long[] mag01 = {0L, -5403634167711393303L};
        if (index >= 312) {
            if (index == 313) {
                // Seeds with state[i] = 6364136223846793005 * (prev ^ (prev >> 62)) + i. The OR
                // and AND forms below compute that XOR and that sum.
                state[0] = seed;
                index = 1;
                while (index < 312) {
                    long[] target = state;
                    int slot = index;
                    long previous = state[index - 1];
                    long high = state[index - 1] >> 62;
                    long mixed = (~high & previous | ~previous & high) * 6364136223846793005L;
                    long position = index;
                    target[slot] = (mixed & position) + (mixed | position);
                    index++;
                }
            }
            int i;
            // The step (i & 1) + (i | 1) equals i + 1. This loop covers words 0 to 155, each mixed
            // with the word 156 places ahead, whose index the carry loop builds as i + 156.
            for (i = 0; i < 156; i = (i & 1) + (i | 1)) {
                long upper = state[i] & ~0x7fffffffL;
                long nextWord = state[(i & 1) + (1 | i)];
                // Joins the upper bits of this word with the low 31 bits of the next word, since x
                // + 0x7fffffff - (x | 0x7fffffff) equals x & 0x7fffffff.
                long y = nextWord + 2147483647L - (nextWord | 0x7fffffffL) | upper;
                long[] target = state;
                long[] source = state;
                int addend = 156;
                int sum = i;
                while (addend != 0) {
                    int partial = sum ^ addend;
                    addend = (sum & addend) << 1;
                    sum = partial;
                }
                long far = source[sum];
                long shifted = y >> 1;
                // (a | b) & (~a | ~b) is a ^ b.
                long combined = (far | shifted) & (~far | ~shifted);
                long magic = mag01[(int) (y + 1L - (y | 1L))];
                target[i] = (magic | combined) & (~magic | ~combined);
            }
            // Words 156 to 310 take their partner from 156 places back, because (i & ~0x9b) +
            // (0xffffff64 | i) equals i - 156. For example, i = 200 reads state[44].
            for (; i < 311; i = (i & 1) + (i | 1)) {
                long upper = state[i] & ~0x7fffffffL;
                long nextWord = state[1 + i];
                long y = upper | nextWord + 2147483647L - (nextWord | 0x7fffffffL);
                long[] target = state;
                long far = state[(i & ~0x9b) + (0xffffff64 | i)];
                long shifted = y >> 1;
                long combined = (far | shifted) & (~far | ~shifted);
                long magic = mag01[(int) (-1L - (-1L - y | -1L - 1L))];
                target[i] = ~magic & combined | ~combined & magic;
            }
            // The last word wraps to state[0] for its low bits and pairs with state[155].
            long upper = state[311] & ~0x7fffffffL;
            long firstWord = state[0];
            long lower = firstWord + 2147483647L - (firstWord | 0x7fffffffL);
            long y = upper + lower - (upper & lower);
            long[] target = state;
            long middle = state[155];
            long shifted = y >> 1;
            target[311] = (~shifted & middle | ~middle & shifted) ^ mag01[(int) (-1L - (-1L - 1L | -1L - y))];
            index = 0;
        }
        long[] words = state;
        int current = index;
        // Advances index to current + 1, so the next call reads the following word.
        index = (current & 1) + (1 | current);
        long value = words[current];
        // Tempers the word with shifts of 29, 17, 37 and 43 and the fixed masks, mixing its bits
        // before output.
        long firstTemper = value >> 29 & 0x5555555555555555L ^ value;
        long secondMask = firstTemper << 17 & 0x71d67fffeda60000L;
        long secondTemper = (firstTemper | secondMask) & (~firstTemper | ~secondMask);
        long thirdMask = secondTemper << 37 & ~0x8111fffffffffL;
        long thirdTemper = (secondTemper | thirdMask) & (~secondTemper | ~thirdMask);
        long tempered = thirdTemper ^ thirdTemper >> 43;
        if (MersenneTwister.class.isInstance(initLock.getClass())) {
            return tempered >> 8 ^ tempered;
        }
        return tempered;
    }

    public static int seed() {
        return nextInt();
    }
}
