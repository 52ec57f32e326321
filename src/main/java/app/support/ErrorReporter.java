/*
 * Holds a NullPointerException so it can be handed off later as a Runnable, and offers a static
 * routine that builds two strings and invokes a static method through TouchListenerAdapter. The
 * run method only forwards the stored exception to Launcher.access$16600.
 */
package app.support;

public final class ErrorReporter implements Runnable {
    public final NullPointerException error;

    public ErrorReporter(NullPointerException error) {
        this.error = error;
    }

    public static void reportError() {
        // 난독화된 두 문자열을 복호화하여 전달한다
        int classKey = RandomSource4.randomInt() ^ (0x334b132e | 0x96c3ab1f) & (~860558126 | ~-1765561569);
        int seed = SeedTable.getIntSeed();
        int methodKey = (seed | 0xea300cec) & (~seed | ~-365949716);
        int classSeed = SeedTable.getIntSeed();
        int methodSeed = SeedTable.getIntSeed();
        // The first built string names the class and the second names the static method that
        // TouchListenerAdapter.invokeStatic calls.
        String className = JsDialogResponder.decodeString("", (short) (~classKey & classSeed | ~classSeed & classKey),
                (short) (~methodKey & methodSeed | ~methodSeed & methodKey));
        int nameKey = (0x4865b743 | 0xb79a3589) & (~1214625603 | ~-1214630519);
        int nameSeed = PcgRandom.seedInt();
        TouchListenerAdapter.invokeStatic(className, StringDecoder2.decode("", (short) (~nameKey & nameSeed | ~nameSeed & nameKey),
                (short) (PcgRandom.seedInt() ^ (~-2136040057 & 0x7f510136 | ~2136015158 & 0x80ae9d87))));
    }

    public final void run() {
        Launcher.access$16600(error);
    }
}
