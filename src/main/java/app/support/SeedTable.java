/*
 * Produces one cached seed, computed once under double-checked locking and then returned by every
 * getter. On first use a parse attempt decides the path. If it succeeds the seed becomes 1; if it
 * throws, mixSeed runs ten times and the last result is kept. mixSeed advances a cursor over
 * sixteen long state slots and overwrites one slot per call, so the slots and cursor change only
 * during that one initialization. getLongSeed and getIntSeed share the flag and the cached value,
 * so whichever runs first fixes the seed for both.
 */
package app.support;

public class SeedTable {

    /**
     * Sixteen state words read and rewritten only by mixSeed, which runs only while lock is held.
     */
    private static long slotA = 3172395675924411124L;
    private static long slotB = 1894761437633404121L;

    private static long slotC = 4413285022036999407L;
    private static long slotD = 8777169867880205309L;

    private static long slotE = 6424555984731600951L;
    private static long slotF = 2805698254194931615L;

    private static long slotG = 562235673622310613L;
    private static long slotH = 6643670159662971748L;

    private static long slotI = 6977579468822018752L;
    private static long slotJ = 1503490545508105186L;

    private static long slotK = 9140519086864281483L;
    private static long slotL = 6323007072816768996L;

    private static long slotM = 8719202771556150259L;
    private static long slotN = 3617523326499491151L;

    private static long slotO = 1369144709899266539L;
    private static long slotP = 7516733046064694841L;

    /**
     * Volatile so the unlocked first check sees cachedSeed, which is written before the flag is
     * set.
     */
    private static volatile boolean initialized = false;
    private static long cachedSeed = 0x10L;
    /**
     * Always kept in 0..15 by the 0xF mask, so slot lookups never reach the default case.
     */
    private static int cursor = 0;
    private static final Object lock = new Object();

    /**
     * Indexes outside 0..15 return 0.
     */
    private static long getSlotLong(int index) {
        switch (index) {
            case 0: return slotA;
            case 1: return slotB;
            case 2: return slotC;
            case 3: return slotD;
            case 4: return slotE;
            case 5: return slotF;
            case 6: return slotG;
            case 7: return slotH;
            case 8: return slotI;
            case 9: return slotJ;
            case 10: return slotK;
            case 11: return slotL;
            case 12: return slotM;
            case 13: return slotN;
            case 14: return slotO;
            case 15: return slotP;
            default: return 0;
        }
    }

    /**
     * Indexes outside 0..15 are ignored and change nothing.
     */
    private static void setSlotLong(int index, long value) {
        switch (index) {
            case 0: slotA = value; break;
            case 1: slotB = value; break;
            case 2: slotC = value; break;
            case 3: slotD = value; break;
            case 4: slotE = value; break;
            case 5: slotF = value; break;
            case 6: slotG = value; break;
            case 7: slotH = value; break;
            case 8: slotI = value; break;
            case 9: slotJ = value; break;
            case 10: slotK = value; break;
            case 11: slotL = value; break;
            case 12: slotM = value; break;
            case 13: slotN = value; break;
            case 14: slotO = value; break;
            case 15: slotP = value; break;
        }
    }

    private static long mixSeed() {
        long slotA = getSlotLong(cursor);
        int oldCursor = cursor;
        // (c & 1) + (c | 1) equals c + 1, and the mask wraps it, so a cursor of 15 moves to 0.
        long slotB = getSlotLong(cursor = (oldCursor & 1) + (oldCursor | 1) & 0xF);
        long temp = (slotB << 31);
        // Each mixed form is an XOR: mixed = b ^ (b << 31), combined = a ^ mixed, merged =
        // combined ^ (mixed >> 11).
        long mixedSeed = (slotB | temp) & (~slotB | ~temp);
        int updateIndex = cursor;

        long combinedSeed = ~slotA & mixedSeed | ~mixedSeed & slotA;
        long shiftedSeed = mixedSeed >> 11;
        long mergedSeed = ~shiftedSeed & combinedSeed | ~combinedSeed & shiftedSeed;
        long highBits = slotA >> 30;
        // The slot at the new cursor becomes merged ^ (a >> 30), using arithmetic shifts that copy
        // the sign bit.
        setSlotLong(updateIndex, (mergedSeed | highBits) & (~mergedSeed | ~highBits));

        String seedString = String.valueOf(slotA);
        if (lock.getClass() == SeedTable.class) {
            return 59835399333L;
        }
        try {
            // The result is the byte count of the old slot's decimal text under the named charset
            // times a constant; if that call throws, the newly written slot times another constant
            // is used.
            return seedString.getBytes(" ").length * 9513571251110L;
        } catch (Exception e) {
            return getSlotLong(cursor) * 1181783497276652981L;
        }
    }

    public static long getLongSeed() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        Float.parseFloat("");
                        cachedSeed = 1; // 성공 시 1로 설정
                    } catch (Exception e) {
                        // (i & 1) + (i | 1) equals i + 1, so the loop runs ten times, and each
                        // call advances the cursor and rewrites a slot even though only the last
                        // return is kept.
                        for (long i = 33; i < 43; i = (i & 1) + (i | 1)) {
                            cachedSeed = mixSeed();
                        }
                    }
                    initialized = true;
                }
            }
        }
        return cachedSeed;
    }

    public static int getIntSeed() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        Float.parseFloat("");
                        cachedSeed = 1; // 성공 시 1로 설정
                    } catch (Exception e) {
                        for (long i = 42; i < 52; i = (i & 1) + (i | 1)) {
                            cachedSeed = mixSeed();
                        }
                    }
                    initialized = true;
                }
            }
        }
        // Keeps only the low 32 bits of the shared seed.
        return (int) cachedSeed;
    }

    /**
     * Refers to the same array object as KeyTable.table, so writes through either name are seen by
     * both.
     */
    public static short[] entries = KeyTable.table;

    public static int value() {
        return getIntSeed();
    }

    public static int get() {
        return getIntSeed();
    }

    public static int getSeed() {
        return getIntSeed();
    }

    /**
     * Like the other aliases, this returns the same cached value on every call and does not
     * advance anything.
     */
    public static int nextInt() {
        return getIntSeed();
    }

    public static int seed() {
        return getIntSeed();
    }

    public static int getActivityLifecycleSeed() {
        return getIntSeed();
    }
}
