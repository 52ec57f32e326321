/*
 * Tests whether a scheme string exactly equals SharedState's shared prefix followed by a suffix
 * decoded at run time.
 */
package app.support;

public final class SchemeMatcher {
    /**
     * Private constructor, so the class is used only through its static method.
     */
    private SchemeMatcher() {
    }
    
    public static boolean matchesScheme(String scheme) {
        String prefix = SharedState.text;
        int secondMask = SlotStore.getSeed() ^ (0x2c2ad356 ^ 0x327d7e7);
        // The match is exact and case-sensitive, and equals is called on scheme, so a null
        // argument throws NullPointerException.
        return scheme.equals(prefix + CentralDirectory.decodeString("", (short) (SeedGenerator.nextInt() ^ (0x72063220 ^ 0x72066677)), (short) (SeedGenerator.nextInt() ^ secondMask)));
    }
}
