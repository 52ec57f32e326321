package runtime;

import app.support.DispatchSeed;

public class OffsetKey extends DispatchSeed {
}
