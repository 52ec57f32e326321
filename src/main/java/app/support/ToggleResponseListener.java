/*
 * Handles the server's reply to a change of the sub-push switch in SettingFragment. The reply is
 * reported twice to EventReporter and the activity's dialogs are reset. The reply is then parsed
 * with SettingsXmlHandler into a BuildInfo, whose license is compared with a value built in place.
 * On a mismatch, pathText is shown and the switch is flipped. On a match, the switch state is
 * stored through the fragment's helper.
 */
package app.support;

import com.android.volley.Response;
import com.ixdedor.ohpoint.activity.BaseActivity;

public class ToggleResponseListener implements Response.Listener {
    public final SettingFragment fragment;

    ToggleResponseListener(final SettingFragment fragment) {
        this.fragment = fragment;
    }

    private Object handleEvent(final int n, final Object... array) {
        // The divisor depends on PcgRandom.seedInt(), so the case each entry code reaches depends
        // on that seed.
        switch (n % (0xF5E88DDB ^ PcgRandom.seedInt())) {
            case 3418: {
                this.showMessage((String) array[0]);
                return null;
            }
            case 1: {
                final String response = (String) array[0];
                // The first report carries only the reply's length after a built prefix. The
                // second carries the full text.
                final String s = new StringBuilder(StringDecoder2.decode("", (short)(RandomSource4.randomInt() ^ 0x5E69))).append(response.toString().length()).toString();
                final String channel = ViewTouchListener.decodeString("", (short)(RandomSource.nextInt2() ^ 0xFFFFDB41));
                EventReporter.report(channel, s);
                EventReporter.report(channel, new StringBuilder(LineEnumeration.decodeText("", (short)(SeedTable.getIntSeed() ^ 0xFFFFC377), (short)(SeedTable.getIntSeed() ^ 0xFFFFABDD))).append(response.toString()).toString());
                ((BaseActivity) this.fragment.getActivity()).initDialogs();
                // The parse result is cast to BuildInfo, so a handler that yields another type
                // throws ClassCastException here.
                final BuildInfo info = (BuildInfo) Deserializer.withHandler(new SettingsXmlHandler(), response);
                final String license = info.license;
                // decode the expected value
                final short codeShift = (short)(SlotStore.getSeed() ^ 0x622E);
                final int[] codeChars = new int["".length()];
                final StringCursor codeCursor = new StringCursor("");
                int codeLength = 0;
                while (codeCursor.hasNext()) {
                    final int c = codeCursor.nextChar();
                    final DecodeStep step = DecodeStep.select(c);
                    // Each value loses KeyTable.table[i % length] ^ (codeShift + i), and
                    // codeLength becomes the string's length.
                    codeChars[codeLength] = step.encodeChar(step.decodeChar(c) - (KeyTable.table[codeLength % KeyTable.table.length] ^ (codeShift + codeLength)));
                    codeLength++;
                }
                if (!license.equals(new String(codeChars, 0, codeLength))) {
                    ((BaseActivity) this.fragment.getActivity()).showMessage(info.pathText);
                    // The switch is set to the opposite of what it shows now, and nothing is
                    // stored through the helper.
                    SettingFragment.getSubPushCheck(this.fragment).setChecked(!SettingFragment.getSubPushCheck(this.fragment).isChecked());
                }
                else {
                    // setPushEnabled and putBoolean both read the switch's current state, so the
                    // two stores agree.
                    this.fragment.helper.setPushEnabled(SettingFragment.getSubPushCheck(this.fragment).isChecked());
                    final boolean checked = SettingFragment.getSubPushCheck(this.fragment).isChecked();
                    // decode the preference key
                    final short keyShift = (short)(SeedTable.getIntSeed() ^ 0xFFFFEC39);
                    final short keyOffset = (short)(SeedTable.getIntSeed() ^ 0xFFFFADEE);
                    final int[] keyChars = new int["".length()];
                    final StringCursor keyCursor = new StringCursor("");
                    int keyLength = 0;
                    while (keyCursor.hasNext()) {
                        final int c = keyCursor.nextChar();
                        final DecodeStep step = DecodeStep.select(c);
                        // Here each value drops by keyShift + i and rises by keyOffset. With
                        // keyShift 4, keyOffset 1 and i 2, it drops by 5.
                        keyChars[keyLength] = step.encodeChar(step.decodeChar(c) - (keyShift + keyLength) + keyOffset);
                        keyLength++;
                    }
                    ((WebViewFragment) this.fragment).helper.putBoolean(new String(keyChars, 0, keyLength), checked);
                    SettingFragment.setSubPushChecked(this.fragment, SettingFragment.getSubPushCheck(this.fragment).isChecked());
                }
                return null;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Reads bytes from array starting at index e. Too short an array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static long bytesToLong(final byte[] array, final int e) {
        long n = 0L;
        int i = 0;
        while (true) {
            // count is recomputed on every pass, both as the loop bound and as the shift width.
            final int count = RandomSource2.nextInt() ^ (~-1595296493 & 0x51B5C44B | ~1370866763 & 0xA0E9B513);
            if (i >= count) {
                return n;
            }
            // shift the accumulator and or in the next unsigned byte
            final long shifted = n << count;
            final byte b = array[e + i];
            // b + 255 - (b | 0xFF) is b & 0xFF and -1 - v is ~v, so n becomes shifted | (b &
            // 0xFF). The mask stops a byte of -1 from setting the upper bits.
            n = -1L - (-1L - shifted & -1L - (b + 255 - (b | 0xFF)));
            ++i;
        }
    }

    public Object dispatch(final int n, final Object... array) {
        return this.handleEvent(n, array);
    }

    @Override
    public void onResponse(final Object o) {
        this.handleEvent(67625, o);
    }

    public void showMessage(final String s) {
        this.handleEvent(108659, s);
    }
}
