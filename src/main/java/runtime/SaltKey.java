package runtime;

import app.support.DispatchSeed;

public class SaltKey extends DispatchSeed {
}
