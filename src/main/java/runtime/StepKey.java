package runtime;

import app.support.DispatchSeed;

public class StepKey extends DispatchSeed {
}
