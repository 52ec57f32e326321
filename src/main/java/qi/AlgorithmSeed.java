package qi;

import app.support.DispatchSeed;

public class AlgorithmSeed extends DispatchSeed
{
}
