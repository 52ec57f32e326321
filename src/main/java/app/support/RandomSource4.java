/*
 * Hands out one cached pseudo-random value taken from a two-word xor, shift and rotate generator
 * seeded with constants. The first nextLong or nextInt call takes LOCK under a double-checked
 * isInit, steps the generator ten times and keeps the last output in ran. After that both methods
 * return ran unchanged, nextInt as its low 32 bits, so the value is the same on every call and
 * every run. randomInt forwards to nextInt.
 */
package app.support;

/**
 * 랜덤한 Long값을 생성한 후 처리.
 */
public class RandomSource4
{
    /**
     * The generator's two words; step() replaces both on each call, and step() runs only inside
     * the locked first-call initialisation.
     */
    private static long state0 = 7778726955320718972L;

    private static long state1 = 2230382437229002672L;

    /** 초기화 여부 **/
    private static volatile boolean isInit            = false;

    /**
     * Cached result; its initial 2 is replaced by the tenth step() output before isInit becomes
     * true.
     */
    private static long ran = 2L;

    /**
     * Guards the one-time initialisation shared by nextLong and nextInt, so the generator is
     * stepped by only one of them.
     */
    private static final Object LOCK            = new Object();

    public static long nextLong()
    {
        if (!isInit) 
        {
            synchronized (LOCK) 
            {
                // Second check under the lock: a thread that waited while another initialised
                // finds isInit true and returns the cached ran; because isInit is volatile, that
                // ran is visible to unlocked readers as well.
                if (!isInit) 
                {
                    try 
                    {
                        // 범위를 벗어난 접근으로 항상 예외 발생
                        int value = (new int[4])[8];
                        ran = (long) Math.random();
                    } 
                    catch (Exception e)
                    {
                        for (long i = 0L; i < 10L; i += 1L) 
                        {
                            ran = step();
                        }
                        isInit = true;
                    }
                }
            }
        }

        return ran;
    }
    private static long rotate(long x, int n)
    {
        long high = x << n;
        // The >> is an arithmetic shift, so a negative x fills low with sign bits; high + low -
        // (high & low) equals high | low, e.g. 0b1100 and 0b1010 give 22 - 8 = 14 = 0b1110.
        long low = x >> 64 - n;
        return high + low - (high & low);
    }
    public static int nextInt()
    {
        if (!isInit)
        {
            synchronized (LOCK)
            {
                if (!isInit)
                {
                    try
                    {
                        // 범위를 벗어난 접근으로 항상 예외 발생
                        int value = (new int[4])[8];
                        ran = (int) Math.random();
                    }
                    catch (Exception exception)
                    {
                        long i = 0L;
                        // i is advanced by carry-based addition, so this loop also runs ten times;
                        // from i = 3 the carry takes 2 then 4 and i ends at 4.
                        while (i < 10L)
                        {
                            ran = step();
                            // 비트 연산으로 i 를 1 증가
                            long carry = 1L;
                            while (carry != 0L)
                            {
                                long sum = i ^ carry;
                                carry = (i & carry) << 1;
                                i = sum;
                            }
                        }
                        isInit = true;
                    }
                }
            }
        }
        return (int) ran;
    }
    private static long step()
    {
        long s0 = state0;
        long s1 = state1;
        // mixed, next and the new state0 are plain xors written with and, or and not: mixed = s0 ^
        // s1, next = mixed ^ rotate(s0, 55), state0 = next ^ (mixed << 14); state1 becomes
        // rotate(mixed, 36).
        long mixed = ~s0 & s1 | ~s1 & s0;
        long rotated = rotate(s0, 55);
        long next = ~mixed & rotated | ~rotated & mixed;
        long shifted = mixed << 14;
        state0 = ~shifted & next | ~next & shifted;
        state1 = rotate(mixed, 36);
        // RandomSource4 is a class, so isInterface() is false and the output is (s0 & s1) + (s0 |
        // s1), which equals s0 + s1 modulo 2^64 for the states before this step; e.g. s0 = 5, s1 =
        // 3 gives 1 + 7 = 8.
        return RandomSource4.class.isInterface() ? s0 ^ mixed : (s0 & s1) + (s0 | s1);
    }

    public static int randomInt() {
        return nextInt();
    }
}
