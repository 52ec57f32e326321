/*
 * Produces a cached 32-bit or long seed from thirty-two words of mutable state. operateSlots runs
 * one step over that state, combining four words at fixed distances from a cursor. It writes two
 * words and moves the cursor back by one. combineSlots joins two consecutive steps into one long.
 * getSeed and getHashSeed share one flag and cached value and fill it under a lock, either from a
 * class lookup's hash or, if that lookup throws, from ten combineSlots calls. The remaining public
 * methods are aliases of getSeed.
 */
package app.support;

public class SlotStore {

    /**
     * Stored as longs but always read through an int cast, so only the low 32 bits of these
     * initial values ever affect results.
     */
    private static long slot0 = 8657856827947486933L, slot1 = 3821290918431110937L;
    private static long slot2 = 72537253520858766L, slot3 = 240355753641590888L;
    private static long slot4 = 7755424849284035009L, slot5 = 2143353943783268109L;
    private static long slot6 = 7284316929010049355L, slot7 = 7574898218406462836L;
    private static long slot8 = 4810334079515377771L, slot9 = 493061895501060772L;
    private static long slot10 = 1991185758969581491L, slot11 = 6764125549114849326L;
    private static long slot12 = 71698162575291127L, slot13 = 8118271971074259354L;
    private static long slot14 = 3528417659910665212L, slot15 = 7723016459352243754L;
    private static long slot16 = 7742695497455285114L, slot17 = 5609572011868921525L;
    private static long slot18 = 1819419351850936779L, slot19 = 63596454888201062L;
    private static long slot20 = 9007874285045622548L, slot21 = 7050431169840073404L;
    private static long slot22 = 8010722353389984595L, slot23 = 8959332742586028186L;
    private static long slot24 = 7955854823845330401L, slot25 = 2361409322885954759L;
    private static long slot26 = 6828007273490895383L, slot27 = 5009108782206727137L;
    private static long slot28 = 3692628502574095095L, slot29 = 2660444832069106354L;
    private static long slot30 = 2504049705708802778L, slot31 = 9183204528911625951L;

    private static volatile boolean initialized = false;
    /**
     * Shared by getSeed and getHashSeed, so whichever fills it first fixes the value both return.
     */
    private static long cachedSeed = 0x20L;
    /**
     * Kept in 0..31; it moves down by one per operateSlots call.
     */
    private static int cursor = 0;
    private static final Object lock = new Object();

    /**
     * Indexes outside 0..31 return 0, but every call site masks with 0x1f or 31.
     */
    private static int getSlot(int index) {
        switch (index) {
            case 0: return (int) slot0;
            case 1: return (int) slot1;
            case 2: return (int) slot2;
            case 3: return (int) slot3;
            case 4: return (int) slot4;
            case 5: return (int) slot5;
            case 6: return (int) slot6;
            case 7: return (int) slot7;
            case 8: return (int) slot8;
            case 9: return (int) slot9;
            case 10: return (int) slot10;
            case 11: return (int) slot11;
            case 12: return (int) slot12;
            case 13: return (int) slot13;
            case 14: return (int) slot14;
            case 15: return (int) slot15;
            case 16: return (int) slot16;
            case 17: return (int) slot17;
            case 18: return (int) slot18;
            case 19: return (int) slot19;
            case 20: return (int) slot20;
            case 21: return (int) slot21;
            case 22: return (int) slot22;
            case 23: return (int) slot23;
            case 24: return (int) slot24;
            case 25: return (int) slot25;
            case 26: return (int) slot26;
            case 27: return (int) slot27;
            case 28: return (int) slot28;
            case 29: return (int) slot29;
            case 30: return (int) slot30;
            case 31: return (int) slot31;
            default: return 0;
        }
    }

    private static int operateSlots() {
        // (cursor + 31) & 0x1f is the word just below the cursor, wrapping 0 to 31.
        int previous = getSlot(cursor + 31 & 0x1f);
        int current = getSlot(cursor);
        int index3 = cursor;
        // (c & 3) + (c | 3) equals c + 3, so mixed = slot[c] ^ (x ^ (x >>> 8)) with x = slot[(c +
        // 3) mod 32].
        int mixed = current ^ shiftRightUnsigned(8, getSlot((index3 & 3) + (index3 | 3) & 0x1f));
        int index4 = cursor;
        // ~(~(c + 24) | ~31) reduces to (c + 24) & 31, and left1 = y ^ (y << 19) for that word y.
        int left1 = shiftLeft(-19, getSlot(-1 - (-1 - ((index4 & 0x18) + (index4 | 0x18)) | -1 - 31)));
        int index5 = cursor + 10;
        // i + 31 - (i | 31) equals i & 31; for c = 25, i = 35 gives 35 + 31 - 63 = 3.
        int left2 = shiftLeft(-14, getSlot(index5 + 31 - (index5 | 0x1f)));
        int combined = (left1 | left2) & (~left1 | ~left2);
        // The word at the cursor becomes combined ^ mixed, written via the ~a & b | ~b & a XOR
        // form.
        setSlot(cursor, ~combined & mixed | ~mixed & combined);

        int newIndex = cursor;
        int carry = 31;
        // carry-propagating addition: newIndex += 31
        while (carry != 0) {
            int sum = newIndex ^ carry;
            carry = (newIndex & carry) << 1;
            newIndex = sum;
        }
        int left3 = shiftLeft(-11, previous);
        int left4 = shiftLeft(-7, mixed);
        // The index is (c + 31) & 31 = c - 1 mod 32. Since & binds tighter than ^, the value is
        // (prev ^ prev << 11) ^ (mixed ^ mixed << 7) ^ (combined ^ combined << 13).
        setSlot(-1 - (-1 - newIndex | -1 - 31), (left3 | left4) & (~left3 | ~left4) ^ shiftLeft(-13, combined));

        int oldCursor = cursor;
        // (c & 31) + (c | 31) equals c + 31, so the cursor steps back by one, with 0 wrapping to
        // 31.
        cursor = (oldCursor & 0x1f) + (oldCursor | 0x1f) & 0x1f;
        if (SlotStore.class.isMemberClass()) {
            setSlot(cursor, previous + combined - (previous & combined));
        }
        // Returns the word just written at the new cursor.
        return getSlot(cursor);
    }

    /**
     * setSlot stores a sign-extended int, and an out-of-range index writes nothing.
     */
    private static void setSlot(int index, int value) {
        switch (index) {
            case 0: slot0 = value; break;
            case 1: slot1 = value; break;
            case 2: slot2 = value; break;
            case 3: slot3 = value; break;
            case 4: slot4 = value; break;
            case 5: slot5 = value; break;
            case 6: slot6 = value; break;
            case 7: slot7 = value; break;
            case 8: slot8 = value; break;
            case 9: slot9 = value; break;
            case 10: slot10 = value; break;
            case 11: slot11 = value; break;
            case 12: slot12 = value; break;
            case 13: slot13 = value; break;
            case 14: slot14 = value; break;
            case 15: slot15 = value; break;
            case 16: slot16 = value; break;
            case 17: slot17 = value; break;
            case 18: slot18 = value; break;
            case 19: slot19 = value; break;
            case 20: slot20 = value; break;
            case 21: slot21 = value; break;
            case 22: slot22 = value; break;
            case 23: slot23 = value; break;
            case 24: slot24 = value; break;
            case 25: slot25 = value; break;
            case 26: slot26 = value; break;
            case 27: slot27 = value; break;
            case 28: slot28 = value; break;
            case 29: slot29 = value; break;
            case 30: slot30 = value; break;
            case 31: slot31 = value; break;
        }
    }

    private static long combineSlots() {
        // Each -1L - x is ~x, so this reduces to (first << 32) | (second & 0xFFFFFFFFL). The left
        // operand runs first, so the earlier step fills the high half and the masked later step
        // fills the low half.
        return -1L - (-1L - ((long) operateSlots() << 32) & -1L - (-1L - (-1L - operateSlots() | -1L - 4294967295L)));
    }

    public static int getSeed() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        int hashCode = Class.forName("%%=").hashCode();
                        // (h & 1) + (h | 1) equals h + 1.
                        cachedSeed = (hashCode & 1) + (hashCode | 1);
                    } catch (Exception e) {
                        // Ten combineSlots calls make twenty state steps. initialized is set only
                        // in this catch path, so after a successful lookup each call repeats the
                        // lookup.
                        for (long i = 456; i < 466; i++) {
                            cachedSeed = combineSlots();
                        }
                        initialized = true;
                    }
                }
            }
        }
        // Keeps only the low 32 bits, so a value filled by combineSlots exposes the second step's
        // word here.
        return (int)cachedSeed;
    }

    public static long getHashSeed() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        // Stores the raw hash, with no +1, so the cached value depends on which
                        // getter fills it first.
                        cachedSeed = Class.forName("4${").hashCode();
                    } catch (Exception e) {
                        for (long i = 4756; i < 4766; i++) {
                            cachedSeed = combineSlots();
                        }
                        initialized = true;
                    }
                }
            }
        }
        return cachedSeed;
    }

    private static int shiftLeft(int bits, int value) {
        // The shift count is -bits, so callers pass negatives: -19 shifts left by 19.
        int shifted = value << -bits;
        // Returns value ^ (value << n), written in the ~a & b | ~b & a XOR form.
        return ~value & shifted | ~shifted & value;
    }

    private static int shiftRightUnsigned(int bits, int value) {
        // Returns value ^ (value >>> bits), with zero-fill on the right shift.
        int shifted = value >>> bits;
        value = (shifted | value) & (~shifted | ~value);
        return value;
    }

    public static int nextValue() {
        return getSeed();
    }

    public static int value() {
        return getSeed();
    }

    public static int seed() {
        return getSeed();
    }

    public static int getSlotIndex() {
        return getSeed();
    }
}
