package helpers;

import app.support.DispatchSeed;
import app.support.SeedTable;

/**
 * The key of the AndroidAnnotations subclasses' dispatchers (ArxanAlertDialog_, BCNoticeActivity_), which reduce
 * their selectors by {@code 0x15CF88F3 ^ key()}. That is not the {@code 0xf5e88ddb} dispatch key: their codes land
 * on their cases under the modulus 3431, which the app's own {@link SeedTable#getIntSeed()} gives, so the
 * key is that seed (called, not copied).
 */
public class KeyProvider extends DispatchSeed {
    public static int key() {
        return SeedTable.getIntSeed();
    }
}
