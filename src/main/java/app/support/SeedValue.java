package app.support;

/**
 * A seed of the string hiders. ApiResponseHandler indexes its byte table with get() ^ 0x5404cb01:
 * MixedRandomSource.nextInt3() gives 148 there.
 */
public class SeedValue {
    public static int get() {
        return MixedRandomSource.nextInt3();
    }
}
