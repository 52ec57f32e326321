package qi;

import app.support.DispatchSeed;

public class EncodingSeed extends DispatchSeed
{
}
