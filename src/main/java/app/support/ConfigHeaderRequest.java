/*
 * Supplies Volley request headers for the main activity and reads a static object by reflection.
 * getHeaders and invoke share handleCall, which reduces the call code modulo a divisor derived
 * from DispatchSeed. Case 13 returns a single header that maps a decoded name to the session's
 * base URL; other remainders go to the parent's invoke. loadSharedSettings rebuilds a class name
 * and a field name from seed-derived keys, then reads that static field.
 */
package app.support;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.activity.MainActivity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ConfigHeaderRequest extends CharsetStringRequest {
    public final MainActivity activity;

    public ConfigHeaderRequest(final MainActivity activity, final int method, final String url, final String body,
                               final Response.Listener listener, final Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.activity = activity;
    }

    // Runs the branch selected by the call code.
    private Object handleCall(int code, Object... args) {
        int branch = code % (0xf5e88ddb ^ DispatchSeed.value());
        switch (branch) {
            case 13:
                {
                    Map<String, String> headers = new HashMap<>();
                    // The value is read through the BaseActivity view of the held activity, so its
                    // session must be non-null by the time headers are requested.
                    String configHeaderVal = ((BaseActivity) activity).session.baseUrl();
                    headers.put(HeaderKeyDecoder.decode("", (short) (UidSeed.value() ^ 0xffff82e4)), configHeaderVal);
                    return headers;
                }
            default:
                // Like the other request class, this passes the reduced branch rather than the
                // original code upward.
                return super.invoke(branch, args);
        }
    }

    @Override
    public Object invoke(int code, Object... args) {
        return handleCall(code, args);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return (Map) handleCall(128427);
    }

    public static AppConfig2 loadSharedSettings() {
        // Since (a | b) & (~a | ~b) is a XOR b, mask is the XOR of the two constants, and key
        // below is mask XOR MaskSeed.
        int mask = (0x314ef7a9 | 0x314ea9be) & (~827258793 | ~827238846);
        int seed = MaskSeed.value();
        short key = (short) (~mask & seed | ~seed & mask);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            int value = codec.read(codePoint);
            // (k & k) + (k | k) equals k + k, so each code point drops by 2k plus its position.
            // With k = 3 at position 1, the value falls by 7.
            int doubledKey = (key & key) + (key | key);
            codePoints[index] = codec.write(value - ((doubledKey & index) + (doubledKey | index)));
            // This loop adds carry to index bit by bit until no carry remains, which amounts to
            // index + 1.
            int carry = 1;
            while (carry != 0) {
                int sum = index ^ carry;
                carry = (index & carry) << 1;
                index = sum;
            }
        }
        String sharedPrefsClassName = new String(codePoints, 0, index);
        int uidSeed = UidSeed.value();
        int uidMask = 0x1d65bfd1 ^ 0xbb5d2e4a;
        int fieldKey = ~uidMask & uidSeed | ~uidSeed & uidMask;
        short firstKey = (short) (CharSeed.value() ^ (0x4069574b ^ 0x4069075b));
        int charSeed = CharSeed.value();
        String sharedPrefsName = FieldNameDecoder.decode("", firstKey,
                (short) ((charSeed | fieldKey) & (~charSeed | ~fieldKey)));
        Object instance = null;
        try {
            Class<?> clazz = Class.forName(sharedPrefsClassName);
            // The condition is always false, so getDeclaredField is used. It finds fields declared
            // in that class, including private ones, but not inherited ones.
            Field field = false ? clazz.getField(sharedPrefsName) : clazz
                    .getDeclaredField(sharedPrefsName);
            field.setAccessible(true);
            // A null receiver reads a static field. Any failure in the lookup or the access is
            // swallowed and leaves instance null.
            instance = field.get(null);
        } catch (Throwable ignored) {
        }
        // A null instance returns null. A non-null value of another type throws ClassCastException
        // here, outside the try.
        return (AppConfig2) instance;
    }
}
