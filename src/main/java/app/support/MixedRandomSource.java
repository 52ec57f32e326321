/*
 * Produces one pseudo-random value per process from a counter-based generator. A 128-bit counter
 * held as four int words is copied, scrambled by ten multiply-xor rounds and handed out one word
 * at a time. Two words form each 64-bit seed. The first call to nextLong3 or nextInt3 draws ten
 * seeds under a lock and keeps the last one. Every public method reads that shared cached value,
 * so after the first call they return it unchanged.
 */
package app.support;

import java.security.SecureRandom;

public class MixedRandomSource
{
    private static long seedA=1101926783713658147L;
    private static long seedB=1373383966221601189L;
    private static long seedC=3831213995552687045L;
    private static long seedD=528733477622103608L;

    /**
     * Volatile so that the unlocked first check in the accessors sees the write made inside the
     * lock.
     */
    private static volatile boolean initialized = false;
    private static long current = 4L;

    private static final Object lock = new Object();

    /**
     * Each cast keeps only the low 32 bits of its seed. Word 3 is the least significant part of
     * the counter.
     */
    private static int[] stateWords={
            (int)seedA,
            (int)seedB,
            (int)seedC,
            (int)seedD
    };

    private static int[] outputBuffer = new int[4];

    /**
     * Starts at 4 so that the first nextOutput call fills the buffer before reading from it.
     */
    private static int position = 4;

    private static int nextOutput()
    {
        if(position > 3)
        {
            position = 0;
            // The block is copied before the counter moves on, so each counter value is scrambled
            // exactly once.
            System.arraycopy(stateWords, 0, outputBuffer, 0, 4);
            // A carry moves up a word only when a word wraps to zero. For example, word 3 going
            // from -1 to 0 bumps word 2.
            stateWords[3]++;
            if(stateWords[3] == 0)
            {
                stateWords[2]++;
                if(stateWords[2] == 0)
                {
                    stateWords[1]++;
                    if(stateWords[1] == 0)
                        stateWords[0]++;
                }
            }
            scramble(outputBuffer);
        }
        if(MixedRandomSource.class.toString().equals(""))
            return outputBuffer[position];
        // A class's toString is never empty, so this return is the one taken, and position
        // advances on every call.
        return outputBuffer[position++];
    }

    // Ten multiply-xor rounds over a four-word block
    private static void scramble(int[] words)
    {
        int[] k1 = {1323038458, 1788940415};
        int[] k2 = {-845247145, -766435501};
        for(int round = 1; round <= 10; round++)
        {
            // Round keys grow linearly with the round number, so no two of the ten rounds use the
            // same key.
            int[] rk = {k1[0]*round, k1[1]*round};
            int[] nw = new int[4];
            // The products keep their low 32 bits and mulHigh supplies the high halves. The high
            // halves are mixed with the round key and with words 0 and 2, which are not
            // multiplied.
            nw[0] = words[1] * k2[0];
            nw[2] = words[3] * k2[1];
            nw[3] = mulHigh(words[1], k2[0]) ^ rk[0] ^ words[0];
            nw[1] = mulHigh(words[3], k2[1]) ^ rk[1] ^ words[2];
            System.arraycopy(nw, 0, words, 0, 4);
        }
    }

    private static int mulHigh(int a, int b)
    {
        // Returns the upper 32 bits of the signed 64-bit product. For example, mulHigh(0x40000000,
        // 4) is 2^32 >> 32 = 1.
        return (int) ((long) a * b >> 32);
    }

    private static long nextSeed()
    {
        long high = (long)nextOutput();
        long low = (long)nextOutput();
        // The mask stops a negative low word from sign-extending over the high half. With low = -1
        // and no mask, the result would be -1 whatever high was.
        return high << 32 | (low & 0xFFFFFFFFL);
    }

    public static long nextLong3() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        // Always throws, so the value comes from the generator below
                        String dummy = " ".split(" ")[12];
                        current = new SecureRandom().nextLong();
                    } catch (Exception e) {
                        // Runs ten times (946 through 955), using twenty outputs, or five
                        // scrambled blocks. Only the last seed is kept.
                        long i = 946L;
                        while (i < 956L) {
                            current = nextSeed();
                            i++;
                        }
                        initialized = true;
                    }
                }
            }
        }
        return current;
    }

    public static int nextInt3() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        // Always throws, so the value comes from the generator below
                        String dummy = " ".split(" ")[12];
                        current = new SecureRandom().nextInt();
                    } catch (Exception e) {
                        // Also runs ten times, so the cached value is the same whichever accessor
                        // runs first.
                        long i = 423L;
                        while (i < 433L) {
                            current = nextSeed();
                            i++;
                        }
                        initialized = true;
                    }
                }
            }
        }
        // Keeps the low 32 bits of the cached 64-bit value.
        return (int) current;
    }

    public static int nextInt() {
        return nextInt3();
    }

    public static int seed() {
        return nextInt3();
    }
}
