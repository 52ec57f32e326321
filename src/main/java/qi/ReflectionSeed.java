package qi;

import app.support.DispatchSeed;

public class ReflectionSeed extends DispatchSeed
{
}
