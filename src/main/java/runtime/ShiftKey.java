package runtime;

import app.support.DispatchSeed;

public class ShiftKey extends DispatchSeed {
}
