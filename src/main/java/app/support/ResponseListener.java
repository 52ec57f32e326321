package app.support;

import com.android.volley.Response;
import com.ixdedor.ohpoint.activity.IntroActivity;

public final class ResponseListener implements Response.Listener {
    public static LicenseManager sharedResponse;
    public final IntroActivity activity;
    public final String key;

    public ResponseListener(IntroActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    private Object dispatch(int opts, Object... args) {
        switch(opts % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 3418:
                String string = (String) args[0];

                activity.sendMessage(key, string);
                return null;
            default:
                return null;
        }
    }
    public static String decryptString(String encrypted, short seed, short multiplier) {
        final int[] chars = new int[encrypted.length()];
        StringCursor cursor = new StringCursor(encrypted);
        int index = 0;
        while (cursor.hasNext()) {
            final int c = cursor.nextChar();
            final DecodeStep step = DecodeStep.select(c);
            final int decoded = step.decodeChar(c);
            final short key = KeyTable.table[index % KeyTable.table.length];
            final int position = (multiplier * index + seed);
            final int decrypted = decoded - (~position & key | ~key & position);
            chars[index] = step.encodeChar(decrypted);
            index++;
        }
        return new String(chars, 0, index);
    }

    public Object invokeDispatch(int opts, Object... args) {
        return this.dispatch(opts, args);
    }

    @Override
    public final void onResponse(Object response) {
        this.invokeDispatch(0x1efad, response);
    }

    public static String decode(String text, short key, short offset) {
        return decryptString(text, key, offset);
    }

    public static String decode(String text, short key) {
        return TextDecoder.decode(text, key);
    }
}
