package runtime;

import app.support.DispatchSeed;

public class XorKey extends DispatchSeed {
}
