package app.support;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.activity.IntroActivity;

import java.util.HashMap;
import java.util.Map;

public class IntroRequest extends  BaseRequest{

    public final IntroActivity activity;
    public final String tag;

    public IntroRequest(IntroActivity activity, int method, String url, String body,
                        Response.Listener listener,
                        Response.ErrorListener errorListener, String tag) {
        super(method, url, body, listener, errorListener);
        this.activity = activity;
        this.tag = tag;
    }
    public static String decodeText(String encodedValue, short seed) {
        int[] reversed = new int[encodedValue.length()];

        StringCursor cursor1 = new StringCursor(encodedValue);
        int counter = 0;
        while (cursor1.hasNext()) {
            int res = cursor1.nextChar();
            {
                DecodeStep step = DecodeStep.select(res);
                int charVal = step.decodeChar(res);

                int keyByte = KeyTable.KEYS[counter % KeyTable.KEYS.length];
                int combinedSeed = seed + seed;
                reversed[counter] = step.encodeChar((keyByte ^ (combinedSeed + counter)) + charVal);

            }
            counter += 1;
        }
        return new String(reversed, 0, counter);
    }

    private Object buildParams(int code, Object... args) {
        int reduced = code % (0xf5e88ddb ^ PcgRandom.seedInt());
        switch (reduced) {
            case 13 : {
                Map<String, String> params = new HashMap<>();
                String cardNumber = ((BaseActivity) this.activity).session.getCardNumber();
                short keySeed = (short) (PcgRandom.seedInt() ^ 0xffffd001);
                int[] keyChars = new int["".length()];
                StringCursor keyCursor = new StringCursor("");
                int keyIndex = 0;
                while (keyCursor.hasNext()) {
                    int res = keyCursor.nextChar();
                    DecodeStep step = DecodeStep.select(res);
                    keyChars[keyIndex] = step.encodeChar(step.decodeChar(res) - (keySeed ^ keyIndex));
                    keyIndex++;
                }
                params.put(new String(keyChars, 0, keyIndex), cardNumber);

                return params;
            }
            case 15 : {

                Map<String, String> params = new HashMap<>();
                Map<String, String> sessionMap = IntroActivity.getSession(this.activity).getValues();

                short seed1 = (short) (SlotStore.getSeed() ^ 0x3a2e);
                short offset1 = (short) (SlotStore.getSeed() ^ 0x5db0);
                int[] chars1 = new int["".length()];
                StringCursor cursor1 = new StringCursor("");
                int index1 = 0;
                while (cursor1.hasNext()) {
                    int res = cursor1.nextChar();
                    DecodeStep step = DecodeStep.select(res);
                    chars1[index1] = step.encodeChar(seed1 + index1 + step.decodeChar(res) - offset1);
                    index1++;
                }
                String firstValue = sessionMap.get(new String(chars1, 0, index1));

                short seed2 = (short) (SlotStore.getSeed() ^ 0x39fc);
                short multiplier2 = (short) (SlotStore.getSeed() ^ 0x1c4c);
                int[] chars2 = new int["".length()];
                StringCursor cursor2 = new StringCursor("");
                int index2 = 0;
                while (cursor2.hasNext()) {
                    int res = cursor2.nextChar();
                    DecodeStep step = DecodeStep.select(res);
                    int charVal = step.decodeChar(res);
                    chars2[index2] = step.encodeChar((KeyTable.KEYS[index2 % KeyTable.KEYS.length] ^ seed2 + seed2 + index2 * multiplier2) + charVal);
                    index2++;
                }
                params.put(new String(chars2, 0, index2), firstValue);

                short seed3 = (short) (SlotStore.getSeed() ^ 0x4b48);
                short multiplier3 = (short) (SlotStore.getSeed() ^ 0x7680);
                int[] chars3 = new int["".length()];
                StringCursor cursor3 = new StringCursor("");
                int index3 = 0;
                while (cursor3.hasNext()) {
                    int res = cursor3.nextChar();
                    DecodeStep step = DecodeStep.select(res);
                    chars3[index3] = step.encodeChar((index3 * multiplier3 ^ seed3) + step.decodeChar(res));
                    index3++;
                }
                String secondValue = sessionMap.get(new String(chars3, 0, index3));

                short seed4 = (short) (MersenneTwister.nextInt() ^ 0x50e1);
                int[] chars4 = new int["".length()];
                StringCursor cursor4 = new StringCursor("");
                int index4 = 0;
                while (cursor4.hasNext()) {
                    int res = cursor4.nextChar();
                    DecodeStep step = DecodeStep.select(res);
                    chars4[index4] = step.encodeChar(step.decodeChar(res) - (seed4 + index4));
                    index4++;
                }
                params.put(new String(chars4, 0, index4), secondValue);

                short seed5 = (short) (RandomSource.nextInt2() ^ 0xfffff168);
                short offset5 = (short) (RandomSource.nextInt2() ^ 0xffff9c8f);
                int[] chars5 = new int["".length()];
                StringCursor cursor5 = new StringCursor("");
                int index5 = 0;
                while (cursor5.hasNext()) {
                    int res = cursor5.nextChar();
                    DecodeStep step = DecodeStep.select(res);
                    chars5[index5] = step.encodeChar(step.decodeChar(res) - (seed5 + index5) - offset5);
                    index5++;
                }
                String thirdKey = new String(chars5, 0, index5);

                short seed6 = (short) (RandomSource.nextInt2() ^ 0xffff96a9);
                int[] chars6 = new int["".length()];
                StringCursor cursor6 = new StringCursor("");
                int index6 = 0;
                while (cursor6.hasNext()) {
                    int res = cursor6.nextChar();
                    DecodeStep step = DecodeStep.select(res);
                    chars6[index6] = step.encodeChar(seed6 + index6 + step.decodeChar(res));
                    index6++;
                }
                String sharedValue = new String(chars6, 0, index6);
                params.put(thirdKey, sharedValue);

                short seed7 = (short) (RandomSource4.randomInt() ^ 0x3d72);
                int[] chars7 = new int["".length()];
                StringCursor cursor7 = new StringCursor("");
                int index7 = 0;
                while (cursor7.hasNext()) {
                    int res = cursor7.nextChar();
                    DecodeStep step = DecodeStep.select(res);
                    chars7[index7] = step.encodeChar(seed7 + seed7 + index7 + step.decodeChar(res));
                    index7++;
                }
                params.put(new String(chars7, 0, index7), sharedValue);

                String androidId = DeviceInfo.getAndroidId(this.activity.getApplicationContext());
                short seed8 = (short) (RandomSource2.nextInt() ^ 0xb16);
                int[] chars8 = new int["".length()];
                StringCursor cursor8 = new StringCursor("");
                int index8 = 0;
                while (cursor8.hasNext()) {
                    int res = cursor8.nextChar();
                    DecodeStep step = DecodeStep.select(res);
                    chars8[index8] = step.encodeChar(seed8 + seed8 + seed8 + index8 + step.decodeChar(res));
                    index8++;
                }
                params.put(new String(chars8, 0, index8), androidId);

                params.put(AccessibilityDecoder.decodeString("", (short) (MaskSeed.get() ^ 0xffff8e62), (short) (MaskSeed.get() ^ 0xffffadca)),
                        FilterManager.decodeString("", (short) (MersenneTwister.nextInt() ^ 0x372e)));
                String carrierName = DeviceInfo.getCarrierName(this.activity.getApplicationContext());
                params.put(AbstractOptionsStorage.decodeString("", (short) (RandomSource.nextInt2() ^ 0xffffd7d8), (short) (RandomSource.nextInt2() ^ 0xfffff3a6)), carrierName);

                short seed9 = (short) (MersenneTwister.nextInt() ^ 0x5809);
                int[] chars9 = new int["".length()];
                StringCursor cursor9 = new StringCursor("");
                int index9 = 0;
                while (cursor9.hasNext()) {
                    int res = cursor9.nextChar();
                    DecodeStep step = DecodeStep.select(res);
                    chars9[index9] = step.encodeChar(step.decodeChar(res) - (seed9 + seed9 + index9));
                    index9++;
                }
                params.put(new String(chars9, 0, index9), this.tag);
                return params;
            }
            case 21 :
                return Request.Priority.HIGH;

        }
        return super.dispatch(reduced, args);
    }

    @Override
    public Object dispatch(int code, Object... args) {
        return buildParams(code, args);
    }

    /**
     * Returns a list of extra HTTP headers to go along with this request.
     * @throws AuthFailureError In the event of auth failure
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return ( Map<String, String> ) buildParams(385255);
    }

    /**
     * Returns a Map of parameters to be used for a POST or PUT request.
     *
     * @throws AuthFailureError in the event of auth failure
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return ( Map<String, String> ) buildParams(19771);
    }

    /**
     * Returns {@link Request.Priority#HIGH}.
     */
    @Override
    public Request.Priority getPriority() {
        return ( Request.Priority ) buildParams(138313);
    }

    public static String decode(String text, short key) {
        return decodeText(text, key);
    }

    public static String decodeText(String text, short key, short offset) {
        return TextDecoder.decode(text, key, offset);
    }
}
