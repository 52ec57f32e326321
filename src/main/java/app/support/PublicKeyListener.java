/*
 * Receives a public key as a Volley response and applies it to the web view fragment's filter
 * object and app config. onResponse, processInput and dispatch go through handleCall, which
 * reduces the code modulo a divisor derived from DispatchSeed. Case 1 logs the key's length and
 * text under a decoded tag, and prepares the activity's dialogs. It then sets up the object
 * returned by getNFilter and hands the key to the app config. readNativeLong, separately, calls a
 * static method found by reflection.
 */
package app.support;

import com.android.volley.Response;
import com.ixdedor.ohpoint.activity.BaseActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PublicKeyListener implements Response.Listener {
    public final WebViewFragment fragment;

    PublicKeyListener(final WebViewFragment fragment) {
        this.fragment = fragment;
    }

    // Runs the branch selected by the call code.
    private Object handleCall(int code, Object... args) {
        switch (code % (0xf5e88ddb ^ DispatchSeed.value())) {
            case 1:
                {
                    // A null response fails at the first length or trim call, and a non-String
                    // response fails at this cast.
                    String keyString = (String) args[0];
                    short lengthKey = (short) (CharSeed.value() ^ 0x3bbe);
                    int[] lengthCodePoints = new int["".length()];
                    CodePointReader lengthReader = new CodePointReader("");
                    int lengthIndex = 0;
                    while (lengthReader.hasNext()) {
                        int codePoint = lengthReader.next();
                        CharCodec codec = CharCodec.forChar(codePoint);
                        // The three decode loops differ only in the added key. The length label
                        // adds k + position, the tag adds 2k + position, and the second label adds
                        // 3k + position. With k = 2 at position 1, those shifts are 3, 5 and 7.
                        lengthCodePoints[lengthIndex] = codec.write(lengthKey + lengthIndex + codec.read(codePoint));
                        lengthIndex++;
                    }
                    String lengthLabel = new String(lengthCodePoints, 0, lengthIndex);
                    String lengthMessage = new StringBuilder(lengthLabel).append(keyString.toString().length()).toString();
                    short tagKey = (short) (StringSeed.value() ^ 0x212e);
                    int[] tagCodePoints = new int["".length()];
                    CodePointReader tagReader = new CodePointReader("");
                    int tagIndex = 0;
                    while (tagReader.hasNext()) {
                        int codePoint = tagReader.next();
                        CharCodec codec = CharCodec.forChar(codePoint);
                        tagCodePoints[tagIndex] = codec.write(tagKey + tagKey + tagIndex + codec.read(codePoint));
                        tagIndex++;
                    }
                    String tag = new String(tagCodePoints, 0, tagIndex);
                    // The tag is decoded once and reused, so the length entry and the key-text
                    // entry below share it.
                    DateSelectListener.report(tag, lengthMessage);
                    short labelKey = (short) (IndexSeed.value() ^ 0x1b00);
                    int[] labelCodePoints = new int["".length()];
                    CodePointReader labelReader = new CodePointReader("");
                    int labelIndex = 0;
                    while (labelReader.hasNext()) {
                        int codePoint = labelReader.next();
                        CharCodec codec = CharCodec.forChar(codePoint);
                        labelCodePoints[labelIndex] = codec.write(labelKey + labelKey + labelKey + labelIndex + codec.read(codePoint));
                        labelIndex++;
                    }
                    String label = new String(labelCodePoints, 0, labelIndex);
                    DateSelectListener.report(tag, new StringBuilder(label).append(keyString.toString()).toString());
                    BaseActivity activity = (BaseActivity) fragment.getActivity();
                    // getActivity returns null once the fragment is detached. Dialog setup is then
                    // skipped, but the key is still applied below.
                    if (activity != null) {
                        activity.initDialogs();
                    }
                    keyString.trim().equals("");
                    // The key is trimmed at each use, so whitespace around the response text
                    // reaches neither the filter nor the stored config.
                    WebViewFragment.getNFilter(fragment).setPublicKey(keyString.trim());
                    // These settings follow setPublicKey on the object that getNFilter returns,
                    // which is fetched again for each call.
                    WebViewFragment.getNFilter(fragment).setNoPadding(true);
                    WebViewFragment.getNFilter(fragment).setPlainDataEnable(true);
                    // storePublicKey on the fragment's app config receives the same trimmed key
                    // that the filter got.
                    WebViewFragment.getAppConfig(fragment).storePublicKey(keyString.trim());
                    break;
                }
            case 3418:
                processInput((String) args[0]);
                break;
            default:
                return null;
        }
        return null;
    }

    public static long readNativeLong() throws Throwable {
        int mask = (0x702da775 | 0x8fd27503) & (~1882040181 | ~-1882032893);
        int seed = DispatchSeed.value();
        // The class name is decoded with a key equal to DispatchSeed XOR the XOR of the two
        // constants.
        Class<?> methodContainer = Class.forName(ReflectClassDecoder.decode("", (short) ((seed | mask) & (~seed | ~mask))));
        Class[] parameterTypes = new Class[0];
        Object[] arguments = new Object[0];
        int indexSeed = IndexSeed.value();
        int indexMask = (0x25012ec | 0x57159f1) & (~38802156 | ~91314673);
        Method method = methodContainer.getDeclaredMethod(MethodNameDecoder.decode("",
                (short) (StringSeed.value() ^ (0x5b658431 ^ 0x5b65e12b)),
                (short) (StringSeed.value() ^ (indexSeed | indexMask) & (~indexSeed | ~indexMask))), parameterTypes);
        Object result;
        try {
            method.setAccessible(true);
            // A static method with no parameters is invoked. Its exceptions are unwrapped and
            // rethrown as they were thrown.
            result = method.invoke(null, arguments);
        } catch (InvocationTargetException err) {
            throw err.getCause();
        }
        // Unboxing throws NullPointerException on a null return, and ClassCastException if the
        // result is not a Long.
        return (Long) result;
    }

    public Object dispatch(int code, Object... args) {
        return handleCall(code, args);
    }

    public void processInput(final String keyString) {
        // Whether this processes the key depends on which case 182744 reaches under the current
        // divisor.
        handleCall(182744, keyString);
    }

    @Override
    public void onResponse(final Object response) {
        handleCall(433111, response);
    }
}
