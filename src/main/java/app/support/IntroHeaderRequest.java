/*
 * Adds custom HTTP headers to a Volley string request sent for the intro activity. getHeaders
 * passes a fixed code to dispatch. One case builds a one-entry header map from two strings
 * assembled at runtime, and every other remainder goes to the parent's invoke.
 */
package app.support;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.ixdedor.ohpoint.activity.IntroActivity;

import java.util.HashMap;
import java.util.Map;

public class IntroHeaderRequest extends CharsetStringRequest {
    final IntroActivity activity;

    public IntroHeaderRequest(final IntroActivity activity, int method, String url, String charset, Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(method, url, charset, listener, errorListener);
        this.activity = activity;
    }

    private Object dispatch(int op, Object... args) {
        // The remainder against a divisor built from PcgRandom.seedInt() picks the branch. Any
        // value except 13 is passed on to CharsetStringRequest.invoke as the remainder, not as the
        // original op.
        int remainder = op % (0xf5e88ddb ^ PcgRandom.seedInt());
        switch (remainder) {
            case 13:
                {
                    Map headers = new HashMap<>();
                    // The header value below lowers each decoded character by index * valueStep ^
                    // valueBase. Because * binds tighter than ^, index 2 with step 5 and base 1
                    // subtracts 10 ^ 1 = 11.
                    String headerName = ShiftedText.decode("", (short) (MersenneTwister.nextInt() ^ 0x3347));
                    short valueBase = (short) (PcgRandom.seedInt() ^ 0xffff9042);
                    short valueStep = (short) (PcgRandom.seedInt() ^ 0xffffc131);
                    int[] valueCodes = new int[""
                            .length()];
                    StringCursor cursor = new StringCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int point = cursor.nextChar();
                        DecodeStep step = DecodeStep.select(point);
                        valueCodes[index] = step.encodeChar(step.decodeChar(point) - (index * valueStep ^ valueBase));
                        index++;
                    }
                    // Each call builds a new map with exactly one entry, and none of the parent's
                    // headers are merged into it.
                    headers.put(headerName, new String(valueCodes, 0, index));
                    return headers;
                }
            default:
                return super.invoke(remainder, args);
        }
    }

    @Override
    public Object invoke(int op, Object... args) {
        return dispatch(op, args);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The raw Map is returned as Map<String, String> without any check on its entry types.
        return (Map) dispatch(49403);
    }
}
