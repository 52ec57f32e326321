package qi;

import app.support.DispatchSeed;

public class MethodNameSeed extends DispatchSeed
{
}
