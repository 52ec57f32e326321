/*
 * When the class initialises, a static block fills a short table with fixed values. Other classes
 * index it with i % table.length to offset characters. Five further static fields point to the
 * same array.
 */
package app.support;

public class KeyTable {
    public static short[] table;

    static {
        // The array length comes from bit operations on constants. It must be at least 46, because
        // index 45 is both read and written.
        int mask = (0x1ffa57cf | 0x4339d0c7) & (~536500175 | ~1127862471);
        short[] values = new short[(mask | 0x5cc38726) & (~mask | ~1556317990)];
        // last is read before anything is assigned, so it holds the default value 0.
        short last = values[45];
        // Entry 0 is 0 and entries 1 to 45 decrease strictly. Any slot past 45 keeps the value 0.
        values[0] = 0;
        values[1] = 25237;
        values[2] = 25127;
        values[3] = 25031;
        values[4] = 24443;
        values[5] = 24359;
        values[6] = 24203;
        values[7] = 23671;
        values[8] = 23593;
        values[9] = 22993;
        values[10] = 22871;
        values[11] = 22769;
        values[12] = 22691;
        values[13] = 22573;
        values[14] = 21683;
        values[15] = 21589;
        values[16] = 21517;
        values[17] = 21407;
        values[18] = 21319;
        values[19] = 20183;
        values[20] = 20113;
        values[21] = 19267;
        values[22] = 19181;
        values[23] = 18541;
        values[24] = 18451;
        values[25] = 18367;
        values[26] = 18269;
        values[27] = 17419;
        values[28] = 17341;
        values[29] = 17231;
        values[30] = 17123;
        values[31] = 17029;
        values[32] = 16937;
        values[33] = 16843;
        values[34] = 15803;
        values[35] = 15733;
        values[36] = 15643;
        values[37] = 15551;
        values[38] = 14249;
        values[39] = 14143;
        values[40] = 14011;
        values[41] = 13907;
        values[42] = 13829;
        values[43] = 13723;
        values[44] = 13669;
        values[45] = 13553;
        table = values;
    }

    /**
     * Static initialisers run in textual order, so these aliases run after the block above and see
     * the filled table. Moved above the block, they would stay null.
     */
    public static short[] keys = table;
    public static short[] values = table;
    public static short[] KEYS = table;
    public static short[] TABLE = table;
    public static short[] entries = table;
}
