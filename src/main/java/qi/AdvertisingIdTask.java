/*
 * Fetches the device's advertising id through Google Play services and posts it to a Handler as
 * message 0. The id is replaced by an empty string when ad tracking is limited or the lookup
 * throws an Exception. The constructor stores the context and handler. Both run() and dispatch()
 * feed an action code into a private switch keyed by the code's remainder, and only a matching
 * case does any work.
 */
package qi;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.support.CharCodec;
import app.support.DebugLog;
import app.support.DispatchSeed;
import app.support.StringCursor;

public class AdvertisingIdTask implements Runnable
{
  /**
   * Both public fields are read only when the switch case runs, so reassigning them before run()
   * changes which context is queried and which handler gets the result.
   */
  public Context context;
  public Handler handler;

  public AdvertisingIdTask(Context context, Handler handler)
  {
    this.context = context;
    this.handler = handler;
  }

  // Posts the advertising id to the handler, or an empty string when it is limited or unavailable
  private Object handle(int action, Object... args)
  {
    try
    {
      // The divisor is recomputed from DispatchSeed on every call, so which case an action code
      // reaches depends on that value; codes with any other remainder fall to default and return
      // null.
      switch (action % (0xf5e88ddb ^ DispatchSeed.value()))
      {
      case 4048:
      {
        short prefixKey = (short) (TextSeed.value() ^ 0x50fa);
        int[] prefixCodes = new int["".length()];
        StringCursor prefixCursor = new StringCursor("");
        int prefixLength = 0;
        while (prefixCursor.hasNext())
        {
          int ch = prefixCursor.next();
          CharCodec codec = CharCodec.select(ch);
          // Each character is shifted down by three times the key plus its position, so the shift
          // grows by one per character.
          prefixCodes[prefixLength] = codec.encode(codec.decode(ch) - (prefixKey + prefixKey + prefixKey + prefixLength));
          prefixLength++;
        }
        String prefix = new String(prefixCodes, 0, prefixLength);
        // Starts as an empty string so the finally block has a value to post when tracking is
        // limited or the lookup throws.
        String advertisingId = "";
        try
        {
          try
          {
            // This Play services call blocks and must not be made on the main thread.
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (!advertisingIdInfo.isLimitAdTrackingEnabled())
            {
              advertisingId = advertisingIdInfo.getId();
            }
          }
          catch (Exception e)
          {
            short tagKey = (short) (AlgorithmSeed.value() ^ 0x7df9);
            int[] tagCodes = new int["".length()];
            StringCursor tagCursor = new StringCursor("");
            int tagLength = 0;
            while (tagCursor.hasNext())
            {
              int ch = tagCursor.next();
              CharCodec codec = CharCodec.select(ch);
              tagCodes[tagLength] = codec.encode((tagKey ^ tagLength) + codec.decode(ch));
              tagLength++;
            }
            String logTag = new String(tagCodes, 0, tagLength);
            // The failure is only logged; the empty id is still posted by the finally block.
            DebugLog.write(logTag, new StringBuilder(prefix).append(e.getMessage()).toString());
          }
        }
        finally
        {
          // Because this is in finally, the handler gets a message even when an Error escapes the
          // inner catch and is then rethrown by the outer one.
          Message message = handler.obtainMessage(0, advertisingId);
          handler.sendMessage(message);
        }
        return null;
      }
      default:
        return null;
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  public Object dispatch(int action, Object... args)
  {
    return handle(action, args);
  }

  @Override
  public void run()
  {
    // Uses the same remainder switch as dispatch, with a fixed action code and no arguments.
    handle(265815);
  }

  // Throws a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // Generic erasure makes this cast unchecked, so the original throwable propagates unchanged;
    // the RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
