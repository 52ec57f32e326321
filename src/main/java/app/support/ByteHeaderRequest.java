/*
 * Builds Volley request headers from a stored base URL, and offers a static helper that mixes
 * bytes. getHeaders and invoke both go through handleCall, which reduces the call code modulo a
 * divisor derived from DispatchSeed. Case 13 returns a one-entry map whose value is the base URL
 * read from the held object's store. Any other remainder goes to the parent's invoke. readIntBytes
 * does not use the request; it reads only its array argument and seed values.
 */
package app.support;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class ByteHeaderRequest extends CharsetStringRequest {
    public final LoginFragment activity;

    public ByteHeaderRequest(final LoginFragment activity, final int method, final String url, final String body,
                             final Response.Listener listener, final Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.activity = activity;
    }

    // Runs the branch selected by the call code.
    private Object handleCall(int code, Object... args) {
        // The divisor is read from DispatchSeed on each call, so which case a fixed code reaches
        // depends on that seed's value.
        int branch = code % (0xf5e88ddb ^ DispatchSeed.value());
        switch (branch) {
            case 13:
                {
                    Map<String, String> headers = new HashMap<>();
                    String configHeaderVal = ((WebViewFragment) activity).store.baseUrl();
                    short key = (short) (CharSeed.value() ^ 0x644d);
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.forChar(codePoint);
                        // Each output code point is the input value plus the key plus its
                        // position. With key k, an input value v at position 2 becomes v + k + 2.
                        codePoints[index] = codec.write(key + index + codec.read(codePoint));
                        index++;
                    }
                    // The header value is taken from the store before decoding starts, so a
                    // failure in that lookup stops the call before any map entry exists.
                    headers.put(new String(codePoints, 0, index), configHeaderVal);
                    return headers;
                }
            default:
                // The parent receives the reduced branch, not the original code.
                return super.invoke(branch, args);
        }
    }

    /**
     * Returns the table byte, read as unsigned 0..255, ANDed with the XOR of five bytes of the
     * argument. Each index after the first two is a seed XOR a constant. The array must therefore
     * reach those seed-derived positions, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static int readIntBytes(final byte[] bytes) {
        byte[] arr = ByteArrayKey.createTable();
        int uidSeed = UidSeed.value();
        int tableValue = CompositeId.toUnsignedInt(arr[~-1506244661 & uidSeed | ~uidSeed & 0xa63887cb]);
        byte first = bytes[0];
        byte second = bytes[1];
        int mixed = ~second & first | ~first & second;
        int indexSeed = IndexSeed.value();
        byte third = bytes[(indexSeed | 0x72160df) & (~indexSeed | ~119627999)];
        int mixedThird = ~third & mixed | ~mixed & third;
        int offsetSeed = OffsetSeed.value();
        byte fourth = bytes[~1409600406 & offsetSeed | ~offsetSeed & 0x5404cb96];
        int mixedFourth = (mixedThird | fourth) & (~mixedThird | ~fourth);
        int dispatchSeed = DispatchSeed.value();
        byte fifth = bytes[~-169304428 & dispatchSeed | ~dispatchSeed & 0xf5e89e94];
        // Since -1 - x equals ~x, this is ~(~a | ~b), which is a & b. The unsigned table value
        // keeps the result within 0..255 even when the XORed bytes are negative.
        return -1 - (-1 - tableValue | -1 - ((mixedFourth | fifth) & (~mixedFourth | ~fifth)));
    }

    @Override
    public Object invoke(int code, Object... args) {
        return handleCall(code, args);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return (Map) handleCall(429706);
    }
}
