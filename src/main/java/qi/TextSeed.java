package qi;

import app.support.DispatchSeed;

public class TextSeed extends DispatchSeed
{
}
