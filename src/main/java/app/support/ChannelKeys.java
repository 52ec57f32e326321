package app.support;

/**
 * A seed of the string hiders. NotificationHelper.maskedXor reads byte next() ^ 0x5404cb84:
 * MixedRandomSource.nextInt3() gives 17 there.
 */
public class ChannelKeys {
    public static int next() {
        return MixedRandomSource.nextInt3();
    }
}
