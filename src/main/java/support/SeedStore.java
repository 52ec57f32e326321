package support;

import app.support.DispatchSeed;

public class SeedStore extends DispatchSeed {
}
