package app.support;

import android.content.ContentResolver;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.GeolocationPermissions;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Handles geolocation permission results shared with a web page.
 */
public class GeolocationPermissionHandler implements DialogCallback {
    public final WebChromeDelegate fragmentHolder;
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    GeolocationPermissionHandler(final WebChromeDelegate fragmentHolder, final GeolocationPermissions.Callback callback, final String origin) {
        this.fragmentHolder = fragmentHolder;
        this.callback = callback;
        this.origin = origin;
    }

    public static String shiftDecode(String s, short key) {
        int[] codes = new int[s.length()];
        CodePointReader reader = new CodePointReader(s);
        int n = 0;
        while (reader.hasNext()) {
            int cp = reader.next();
            GlyphCodec codec = GlyphCodec.of(cp);
            int value = codec.toValue(cp);
            codes[n] = codec.fromValue(key + n + value);
            n++;
        }
        return new String(codes, 0, n);
    }

    // Calls are routed by code: one denies the origin, the other grants it
    private Object dispatch(int i, Object... os) {
        try {
            switch (i % (0xf5e88ddb ^ PcgRandom.seedInt())) {
                case 2298:
                    {
                        callback.invoke(origin, false, false);
                        break;
                    }
                case 3734:
                    {
                        ContentResolver contentResolver = fragmentHolder.fragment.getActivity().getContentResolver();
                        short key = (short) (SaltSource.value() ^ 0xffff851e);
                        short offset = (short) (SaltSource.value() ^ 0xffff9504);
                        int[] codes = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int n = 0;
                        while (reader.hasNext()) {
                            int cp = reader.next();
                            GlyphCodec codec = GlyphCodec.of(cp);
                            codes[n] = codec.fromValue(codec.toValue(cp) - (key + n) + offset);
                            n++;
                        }
                        String providers = Settings.Secure.getString(contentResolver, new String(codes, 0, n));

                        // The settings screen is opened only when neither expected entry is present
                        if (!providers.contains(ShiftDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffffcac0)))) {
                            short base = (short) (MaskSource.value() ^ 0x747);
                            short step = (short) (MaskSource.value() ^ 0x4971);
                            int[] codes1 = new int["".length()];
                            CodePointReader reader1 = new CodePointReader("");
                            int n1 = 0;
                            while (reader1.hasNext()) {
                                int cp = reader1.next();
                                GlyphCodec codec = GlyphCodec.of(cp);
                                short mask = KeyTable.values[n1 % KeyTable.values.length];
                                codes1[n1] = codec.fromValue(codec.toValue(cp) - (mask ^ (n1 * step + base)));
                                n1++;
                            }
                            if (!providers.contains(new String(codes1, 0, n1))) {
                                short key2 = (short) (OffsetSource.value() ^ 0xffff99f6);
                                int[] codes2 = new int["".length()];
                                CodePointReader reader2 = new CodePointReader("");
                                int n2 = 0;
                                while (reader2.hasNext()) {
                                    int cp = reader2.next();
                                    GlyphCodec codec = GlyphCodec.of(cp);
                                    int value = codec.toValue(cp);
                                    short mask = KeyTable.values[n2 % KeyTable.values.length];
                                    codes2[n2] = codec.fromValue((mask ^ (key2 + key2 + n2)) + value);
                                    n2++;
                                }
                                String action = new String(codes2, 0, n2);
                                Intent intent = new Intent(action);
                                FragmentActivity activity = fragmentHolder.fragment.getActivity();
                                LaunchHook.beforeStart();
                                activity.startActivity(intent);
                            }
                        }
                        callback.invoke(origin, true, false);
                        break;
                    }
                default:
                    return null;
            }
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Object handleCall(int i, Object... os) {
        return dispatch(i, os);
    }

    @Override
    public void onDialogShown(DialogFragment dialog) {
        dispatch(76383, dialog);
    }

    @Override
    public void onDialogDismissed(DialogFragment dialog) {
        dispatch(260562, dialog);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static String decode(String text, short key) {
        return shiftDecode(text, key);
    }
}
