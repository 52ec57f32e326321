/*
 * Handles Volley responses for the main activity by logging them and updating its busy flag.
 * onResponse, logMessage and dispatch all enter handleCall, which reduces the code modulo a
 * divisor derived from DispatchSeed. Case 1 logs and updates the activity, case 3418 calls
 * logMessage, and other remainders do nothing. The UID helpers compare the process UID with a
 * seed-derived bound.
 */
package app.support;

import com.android.volley.Response;
import com.ixdedor.ohpoint.activity.MainActivity;

public class MainResponseListener implements Response.Listener {
    public final MainActivity activity;
    public final boolean refreshOnLoad;

    public MainResponseListener(final MainActivity activity, final boolean refreshOnLoad) {
        this.activity = activity;
        this.refreshOnLoad = refreshOnLoad;
    }

    // Runs the branch selected by the call code.
    private Object handleCall(int code, Object... args) {
        switch (code % (0xf5e88ddb ^ DispatchSeed.value())) {
            case 1:
                {
                    // The response is cast to String, so a listener attached to a request of
                    // another response type throws ClassCastException here.
                    String response = (String) args[0];
                    String lengthMessage = new StringBuilder(LogTextDecoder.decode("",
                            (short) (StringSeed.value() ^ 0x176))).append(response.toString().length()).toString();
                    short key = (short) (CharSeed.value() ^ 0x4e1b);
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.forChar(codePoint);
                        // Each code point is its value plus (key XOR position). With key 5 at
                        // position 3, the shift is 6.
                        codePoints[index] = codec.write((key ^ index) + codec.read(codePoint));
                        index++;
                    }
                    String tag = new String(codePoints, 0, index);
                    DateSelectListener.report(tag, lengthMessage);
                    // The same tag carries two entries: first the response length, then the full
                    // text.
                    DateSelectListener.report(tag,
                            new StringBuilder(LogLabelDecoder.decode("", (short) (OffsetSeed.value() ^ 0xffffb71d)))
                            .append(response.toString()).toString());
                    // The refresh flag given to the constructor is passed on unchanged.
                    MainActivity.setBusyFlagFor(activity, refreshOnLoad);
                    break;
                }
            case 3418:
                logMessage((String) args[0]);
                break;
            default:
                return null;
        }
        return null;
    }

    public static boolean isUidAboveThreshold() {
        int uid = android.os.Process.myUid();
        int seed = UidSeed.value();
        int mask = 0x2f374c4e ^ 0x890e948f;
        // (s | m) & (~s | ~m) is s XOR m, so the bound is UidSeed XOR the XOR of the constant
        // pair. The comparison includes the bound itself.
        return uid >= ((seed | mask) & (~seed | ~mask));
    }

    public Object dispatch(int code, Object... args) {
        return handleCall(code, args);
    }

    @Override
    public void onResponse(final Object response) {
        handleCall(72564, response);
    }

    public void logMessage(final String message) {
        handleCall(88903, message);
    }

    public static boolean isAppUid() {
        return isUidAboveThreshold();
    }
}
