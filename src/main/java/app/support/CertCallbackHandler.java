/*
 * Receives the DeviceCert response and routes it through one private dispatcher that picks a
 * branch from the event id taken modulo a value derived from PcgRandom.seedInt() at call time. The
 * one named branch hands the APIResult to IntroActivity.handleApiResult, and every branch returns
 * null. callHandler exposes the same dispatcher for any id. decodeText is a separate static helper
 * that rebuilds a string character by character from a seed and each character's position.
 */
package app.support;

import com.ixdedor.ohpoint.activity.IntroActivity;
import com.tms.sdk.api.request.DeviceCert;
import com.tms.sdk.bean.APIResult;

public final class CertCallbackHandler implements DeviceCert.Callback{
    private Object handleEvent(int eventId, Object ... args) {
        // The divisor depends on the seed at call time, so which case matches can't be read from
        // the constants alone; a zero divisor makes % throw ArithmeticException.
        switch (eventId % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 4010: {
                // Expects args[0] to be an APIResult; any other type throws ClassCastException.
                IntroActivity.handleApiResult((APIResult) args[0]);
                return null;
            }
            default:
                return null;
        }
    }

    public static String decodeText(String encoded, short seed) {
        int[] chars = new int[encoded.length()];
        StringCursor cursor = new StringCursor(encoded);
        int pos = 0;
        while (cursor.hasNext()) {
            int charCode = cursor.nextChar();
            DecodeStep step = DecodeStep.select(charCode);
            int decodedChar = step.decodeChar(charCode);
            // shift becomes three times the seed, added through carry propagation
            int shift = (seed & seed) + (seed | seed);
            int carry = seed;
            while (carry != 0) {
                int partial = shift ^ carry;
                carry = (shift & carry) << 1;
                shift = partial;
            }
            // (a & b) + (a | b) equals a + b, so each character drops by 3 * seed + pos; for
            // example, seed 2 at position 1 subtracts 7 before re-encoding.
            chars[pos] = step.encodeChar(decodedChar - ((shift & pos) + (shift | pos)));
            // Adds one to pos by carry propagation; pos is both the write index and the final
            // length passed to the String constructor.
            int increment = 1;
            while (increment != 0) {
                int partial = pos ^ increment;
                increment = (pos & increment) << 1;
                pos = partial;
            }
        }
        return new String(chars, 0, pos);
    }

    public Object callHandler(int eventId, Object ... args) {
        return handleEvent(eventId, args);
    }

    @Override
    public final void response(APIResult apiResult) {
        // Forwards with a fixed id; the branch taken depends on the remainder computed in
        // handleEvent.
        handleEvent(157119, apiResult);
    }
}
