package runtime;

import app.support.DispatchSeed;

public class MaskKey extends DispatchSeed {
}
