/*
 * Volley response listener bound to a SettingFragment. onResponse sends the response into
 * dispatchLogin, which logs its length and text, reinitialises the host activity's dialogs, parses
 * it with SettingsXmlHandler into a BuildInfo and compares its license field with a decoded
 * string. A mismatch shows the parsed pathText as a message; a match saves or clears the stored
 * key depending on the push check box. runEnvironmentCheck is a separate static helper that calls
 * a boolean method found by reflection.
 */
package app.support;

import com.android.volley.Response;
import com.ixdedor.ohpoint.activity.BaseActivity;

public class NetworkProbe implements Response.Listener {

    public final SettingFragment view;

    /**
     * Package-private; the fragment it keeps supplies the activity, config and helper used when a
     * response arrives.
     */
    NetworkProbe(final SettingFragment host){
        this.view = host;
    }

    private Object dispatchLogin(int op, Object... args) {
        // The op code is reduced modulo a value derived from PcgRandom.seedInt(); only remainders
        // 1 and 3418 do anything, every other one returns null.
        switch (op % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 1: {
                final String response = (String) args[0];
                String lengthPrefix = BuildInfo.decode("", (short) (RandomSource2.nextInt() ^ 0xa5d));
                String lengthMessage = new StringBuilder(lengthPrefix).append(response.toString().length()).toString();
                short tagBase = (short) (SeedTable.getIntSeed() ^ 0xffffd6a1);
                short tagStep = (short) (SeedTable.getIntSeed() ^ 0xffff9fbb);
                int[] tagCodes = new int["".length()];
                StringCursor tagCursor = new StringCursor("");
                int tagLength = 0;
                while (tagCursor.hasNext()) {
                    int ch = tagCursor.nextChar();
                    DecodeStep step = DecodeStep.select(ch);
                    // Java precedence makes this decoded - (tableKey xor (i * tagStep + tagBase)),
                    // with the key table used cyclically by position.
                    tagCodes[tagLength] = step.encodeChar(step.decodeChar(ch) - (KeyTable.table[tagLength % KeyTable.table.length] ^ tagLength * tagStep + tagBase));
                    tagLength++;
                }
                String tag = new String(tagCodes, 0, tagLength);
                LogUtil.debug(tag, lengthMessage);
                short prefixShift = (short) (SeedTable.getIntSeed() ^ 0xffffc247);
                int[] prefixCodes = new int["".length()];
                StringCursor prefixCursor = new StringCursor("");
                int prefixLength = 0;
                while (prefixCursor.hasNext()) {
                    int ch = prefixCursor.nextChar();
                    DecodeStep step = DecodeStep.select(ch);
                    int decoded = step.decodeChar(ch);
                    // Adds (tableKey xor (2 * prefixShift + i)) to each decoded character.
                    prefixCodes[prefixLength] = step.encodeChar((KeyTable.table[prefixLength % KeyTable.table.length] ^ prefixShift + prefixShift + prefixLength) + decoded);
                    prefixLength++;
                }
                String responsePrefix = new String(prefixCodes, 0, prefixLength);
                LogUtil.debug(tag, new StringBuilder(responsePrefix).append(response.toString()).toString());

                ((BaseActivity) view.getActivity()).initDialogs();

                // The parse result is cast to BuildInfo, whose license, pathText and buildDate
                // fields drive the branch below.
                BuildInfo mainResponse = (BuildInfo) JsonParser.parse(new SettingsXmlHandler(), response);

                String license = mainResponse.license;
                short codeBase = (short) (ShiftSource2.nextInt() ^ 0x4107);
                short codeStep = (short) (ShiftSource2.nextInt() ^ 0x12a7);
                int[] codeCodes = new int["".length()];
                StringCursor codeCursor = new StringCursor("");
                int codeLength = 0;
                while (codeCursor.hasNext()) {
                    int ch = codeCursor.nextChar();
                    DecodeStep step = DecodeStep.select(ch);
                    // By precedence each code is decoded - ((i * codeStep) xor codeBase).
                    codeCodes[codeLength] = step.encodeChar(step.decodeChar(ch) - (codeLength * codeStep ^ codeBase));
                    codeLength++;
                }

                // Compared with equals, so the match is exact and case-sensitive.
                if (!license.equals(new String(codeCodes, 0, codeLength)))
                {
                    ((BaseActivity) view.getActivity()).showMessage(mainResponse.pathText);
                } else {
                    // When checked, buildDate becomes the saved key and is stored twice: inside
                    // the settings object written by saveSettings and under the settings id by
                    // saveKey.
                    if (SettingFragment.getPushCheck(view).isChecked()) {
                        ((WebViewFragment) view).config.getSettings().savedKey = mainResponse.buildDate;
                        ((WebViewFragment) view).config.setKeySaved(true);
                        view.helper.saveSettings(((WebViewFragment) view).config.getSettings());            //설정 정보 같이 업데이트처리
                        view.helper.saveKey(((WebViewFragment) view).config.getSettings().id, mainResponse.buildDate);
                    } else {
                        ((WebViewFragment) view).config.getSettings().savedKey = "";
                        ((WebViewFragment) view).config.setKeySaved(false);
                        // Unchecked, the key is blanked in memory and removed from storage.
                        view.helper.clearKey();
                    }
                }

                return null;
            }
            case 3418:
                // Passes the first argument to notifyFailure, which re-enters this dispatcher with
                // its own op code.
                notifyFailure((String) args[0]);
                break;
            default:
                return null;
        }
        return null;
    }

    /** Looks up a class and a static boolean method by decoded names and returns its result, or true on any failure. */
    public static boolean runEnvironmentCheck() {
        int classKeyMask = (0x6a3fcf51 | 0x484addc7) & (~1782566737 | ~1212865991);
        int classKey = (classKeyMask | 0xdd8af89d) & (~classKeyMask | ~-578094947);
        int maskSeed = MaskSource.nextInt();
        short classShift = (short) (~classKey & maskSeed | ~maskSeed & classKey);
        int[] classCodes = new int["".length()];
        StringCursor classCursor = new StringCursor("");
        int classLength = 0;
        while (classCursor.hasNext()) {
            int ch = classCursor.nextChar();
            DecodeStep step = DecodeStep.select(ch);
            int decoded = step.decodeChar(ch);
            short tableKey = KeyTable.table[classLength % KeyTable.table.length];
            // (a & b) + (a | b) equals a + b, so offset is classShift plus the position.
            int offset = (classShift & classLength) + (classShift | classLength);
            classCodes[classLength] = step.encodeChar(decoded - ((tableKey | offset) & (~tableKey | ~offset)));
            classLength = (classLength & 1) + (classLength | 1);
        }
        String classname = new String(classCodes, 0, classLength);
        Class<?> clazz;
        try {
            clazz = Class.forName(classname);
        } catch (Exception ignored) {
            // A class that cannot be loaded counts as true.
            return true;
        }
        int methodKey = (~1117574916 & 0x5737653e | ~1463248190 & 0x429cd704) ^ 0x15aba4d8;
        int methodStepKey = ~1108338074 & 0x420febe6 | ~1108339686 & 0x420fe59a;
        int offsetSeed = OffsetSource.nextInt();
        short methodShift = (short) (~methodKey & offsetSeed | ~offsetSeed & methodKey);
        int offsetSeed2 = OffsetSource.nextInt();
        short methodStep = (short) (~methodStepKey & offsetSeed2 | ~offsetSeed2 & methodStepKey);
        int[] methodCodes = new int["".length()];
        StringCursor methodCursor = new StringCursor("");
        int methodLength = 0;
        while (methodCursor.hasNext()) {
            int ch = methodCursor.nextChar();
            DecodeStep step = DecodeStep.select(ch);
            // Each code is decoded - (shift + i) + step, the step added by the carry loop below.
            int value = step.decodeChar(ch) - (methodShift + methodLength);
            int carry = methodStep;
            while (carry != 0) {
                int sum = value ^ carry;
                carry = (value & carry) << 1;
                value = sum;
            }
            methodCodes[methodLength] = step.encodeChar(value);
            int increment = 1;
            while (increment != 0) {
                int next = methodLength ^ increment;
                increment = (methodLength & increment) << 1;
                methodLength = next;
            }
        }
        String enabled = new String(methodCodes, 0, methodLength);
        try {
            // The method is found among declared no-argument methods and invoked as static; a
            // missing method, a thrown exception, a non-Boolean result or a null that fails
            // unboxing all fall to the final return true.
            return (Boolean) clazz.getDeclaredMethod(enabled).invoke(null);
        } catch (Exception ignored) {
        }
        return true;
    }

    public Object invoke2(int i, Object... objects) {
        return dispatchLogin(i, objects);
    }

    /**
     * Enters the dispatcher with a fixed op code and the failure text as its only argument.
     */
    public void notifyFailure(String response) {
        dispatchLogin(162988, response);
    }

    @Override
    public void onResponse(Object response) {
        // Every Volley response enters the dispatcher with the same fixed op code.
        dispatchLogin(447928, response);
    }
}
