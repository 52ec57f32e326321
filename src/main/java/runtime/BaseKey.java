package runtime;

import app.support.DispatchSeed;

public class BaseKey extends DispatchSeed {
}
