/*
 * Handles Volley errors. onErrorResponse passes the error to handleError, which prints the stack
 * trace, builds a map of named entries for Analytics.trackAction and then finishes the
 * BaseActivity. repeatTrack is a separate static helper that calls ReflectiveRunnable.setLevel a
 * number of times derived from InitProvider.counter.
 */
package app.support;

import com.adobe.mobile.Analytics;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixdedor.ohpoint.activity.BaseActivity;

import java.util.HashMap;

public class ErrorReporter2 implements Response.ErrorListener {
    public final BaseActivity activity;

    public ErrorReporter2(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * (seed & arg) + (seed | arg) equals seed + arg, and because the loop steps by 4 it runs at
     * most twice. A sum of 13 gives bound 5 and two calls, 3 gives one call, and 0 or a negative
     * sum gives none.
     */
    public static void repeatTrack(int arg) {
        int seed = InitProvider.counter;
        int bound = ((seed & arg) + (seed | arg)) % 8;
        for (int i = 0; i < bound; i += 4) {
            ReflectiveRunnable.setLevel(arg);
        }
    }

    private Object handleError(int action, Object... args) {
        switch (action % (0xf5e88ddb ^ PcgRandom.seedInt())) {

            case 3247: {
                VolleyError volleyError = (VolleyError) args[0];
                volleyError.printStackTrace();
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put(ViewTouchListener.decodeString("", (short) (PcgRandom.seedInt() ^ 0xffffab26)), "");
                hashMap.put(LineEnumeration.decodeText("", (short) (SlotStore.getSeed() ^ 0x49aa), (short) (SlotStore.getSeed() ^ 0xc5c)), "");
                short key = (short) (MixedRandomSource.nextInt3() ^ 0xffff9446);
                int[] iArr = new int["".length()];
                StringCursor stringCursor = new StringCursor("");
                int i = 0;
                while (stringCursor.hasNext()) {
                    int i2 = stringCursor.next();
                    DecodeStep inst = DecodeStep.forChar(i2);
                    // Because ^ binds more loosely than +, the table entry is XORed with (key + i)
                    // before being subtracted from the value.
                    iArr[i] = inst.fromValue(inst.toValue(i2) - (KeyTable.values[i % KeyTable.values.length] ^ key + i));
                    i++;
                }
                hashMap.put(new String(iArr, 0, i), "");
                hashMap.put(CentralDirectory.decodeString("", (short) (MersenneTwister.nextInt() ^ 0x2957), (short) (MersenneTwister.nextInt() ^ 0x21c7)), BuildInfo.decode("", (short) (SlotStore.getSeed() ^ 26531)));
                Analytics.trackAction(ResponseListener.decryptString("", (short) (PcgRandom.seedInt() ^ 0xffff92f9), (short) (PcgRandom.seedInt() ^ 0xffffa114)), hashMap);
                // The activity is closed after reporting, so any error delivered here ends the
                // screen.
                this.activity.finishActivity();
                return null;
            }
            default:
                return null;
        }
    }

    public Object dispatch(int action, Object... args) {
        return handleError(action, args);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        handleError(42759, error);
    }
}
