/*
 * Extends BaseRequest to supply request headers. getHeaders calls handleParams with a fixed code,
 * whose header branch maps one computed header name to the value from WebViewFragment2's server
 * info. Other codes go to BaseRequest.dispatch. readFully is a static helper that fills a byte
 * array from a stream.
 */
package app.support;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ParamRequest extends BaseRequest {
    public final WebViewFragment2 client;

    public ParamRequest(WebViewFragment2 client, int i, String str, String str2, Response.Listener listener, Response.ErrorListener errorListener) {
        super(i, str, str2, listener, errorListener);
        this.client = client;
    }

    private Object handleParams(int action, Object... args) {
        // The reduced code, not the original action, is what unmatched cases pass on to the
        // superclass.
        int event = action % (0xf5e88ddb ^ PcgRandom.seedInt());
        switch (event) {

            case 13: {
                Map hashMap = new HashMap();
                String headerValue = WebViewFragment2.getServerInfo(this.client).getHeaderValue();
                short key = (short) (PcgRandom.seedInt() ^ 0xffffdad3);
                short step = (short) (PcgRandom.seedInt() ^ 0xffffa7cb);
                int[] nameChars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int code = cursor.next();
                    DecodeStep decodeStep = DecodeStep.forChar(code);
                    // Multiplication happens before XOR, so each value is lowered by (index *
                    // step) ^ key.
                    nameChars[length] = decodeStep.fromValue(decodeStep.toValue(code) - (length * step ^ key));
                    length++;
                }
                hashMap.put(new String(nameChars, 0, length), headerValue);
                return hashMap;
            }
            default:
                return super.dispatch(event, args);
        }
    }

    /**
     * Reads until i bytes have arrived, starting at index 0 of bArr. It returns early at end of
     * stream or on any exception, leaving the remaining bytes untouched, and the caller cannot
     * tell how many bytes were filled.
     */
    public static void readFully(InputStream inputStream, byte[] bArr, int i) {
        int i2 = 0;
        while (i2 < i) {
            try {
                int read = inputStream.read(bArr, i2, i - i2);
                // The constant expression reduces to 0x7d8f63b8 ^ 0x82709c47 = 0xffffffff, which
                // is -1, the end-of-stream result of read.
                if (read != ((0x1436a57b | 0x69b9c6c3) & (~339125627 | ~1773782723) ^ 0x82709c47)) {
                    i2 += read;
                } else {
                    return;
                }
            } catch (Throwable th) {
                return;
            }
        }
    }

    @Override
    public Object dispatch(int action, Object... args) {
        return handleParams(action, args);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The Map built by the header branch is returned through an unchecked cast.
        return (Map<String, String>) handleParams(133366);
    }
}
