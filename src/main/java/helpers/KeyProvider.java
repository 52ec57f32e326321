package helpers;

import app.support.DispatchSeed;

public class KeyProvider extends DispatchSeed {
    public static int key() {
        return value();
    }
}
