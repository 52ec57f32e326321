package app.support;

/**
 * A seed of the string hiders. SettingsXmlHandler.rotateMixA rotates by value() ^ 0x5404cb8c:
 * MixedRandomSource.nextInt3() gives 25 there, SHA-256's third Sigma1 rotation.
 */
public class KeyBase {
    public static int value() {
        return MixedRandomSource.nextInt3();
    }
}
