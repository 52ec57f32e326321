/*
 * Receives API responses through APIManager.APICallback and forwards each one, by way of an action
 * code routed through handle, to IntroResponseHandler2.logRaw with the request URL and its JSON
 * result. A static helper, extractPayload, splits a response string on a decoded separator, keeps
 * the last token and trims it when it begins with a decoded prefix. The public static progress and
 * message fields are process-wide state that any caller can read or overwrite.
 */
package app.support;

import com.tms.sdk.api.APIManager;

import org.json.JSONObject;

public final class ApiResponseCallback implements APIManager.APICallback {
    public static double progress = 0;
    public static String message = "";

    /**
     * Picks a case from action modulo a divisor built from DispatchSeed, so a caller's code only
     * matters after that reduction; any result other than 4012 is ignored and returns null.
     */
    private Object handle(int action, Object... args) {
        switch (action % (0xf5e88ddb ^ DispatchSeed.get())) {
            case 4012:
                IntroResponseHandler2.logRaw((String) args[0], (JSONObject) args[1]);
                return null;
            default:
                return null;
        }
    }

    public static String extractPayload(String res) {
        int xorSeed = XorSeed.get();
        int separatorKey = (0x6fc32cb1 | 0x68e27eb5) & (~1875061937 | ~1759674037);
        int separatorMix = ~separatorKey & xorSeed | ~xorSeed & separatorKey;
        int separatorSeed = XorSeed.get();
        // String.split treats the separator as a regular expression, not as literal text.
        String[] tokens = res.split(TextDecoder.decode("", (short) (~separatorMix & separatorSeed | ~separatorSeed & separatorMix)));

        // Only the final segment is kept; everything before the last separator is discarded.
        String token = tokens[tokens.length - 1];
        // 접두어 복원
        int baseKey = XorSeed.get() ^ 0x7216970;
        int stepMix = (0x47f74007 | 0x130b2d14) & (~1207386119 | ~319499540);
        int stepKey = (stepMix | 0x54fc347f) & (~stepMix | ~1425814655);
        int offsetSeed = OffsetSeed.get();
        short base = (short) ((offsetSeed | baseKey) & (~offsetSeed | ~baseKey));
        int stepSeed = OffsetSeed.get();
        short step = (short) (~stepKey & stepSeed | ~stepSeed & stepKey);
        // Each character of the encoded prefix is shifted back by a key that mixes the KeyTable
        // entry for its position with index * step + base, so the same character decodes
        // differently at different positions.
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int code = codec.toCode(codePoint);
            short tableKey = KeyTable.values[index % KeyTable.values.length];
            int shift = index * step + base;
            codes[index] = codec.fromCode(code - (~shift & tableKey | ~tableKey & shift));
            index++;
        }
        String format = new String(codes, 0, index);

        // (length & ~3) + (length | 0xfffffffc) equals length - 4: for length 10 it is 8 + (-2) =
        // 6, so the kept slice begins at the seed-derived start and drops the last four
        // characters.
        if (token.startsWith(format)) {
            int length = token.length();
            int start = DispatchSeed.get() ^ 0xf5e89e96;
            token = token.substring(start, (length & ~3) + (length | 0xfffffffc));
        }
        return token;
    }

    public Object dispatch(int action, Object... args) {
        return handle(action, args);
    }

    @Override
    public final void response(String url, JSONObject resultJson) {
        handle(285535, url, resultJson);
    }
}
