package support;

import app.support.DispatchSeed;

public class SeedRegistry extends DispatchSeed {
}
