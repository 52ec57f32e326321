package app.support;

import com.android.volley.Response;
import com.ixdedor.ohpoint.activity.BaseActivity;

public class PageResponseListener implements Response.Listener {
    public final SettingFragment fragment;

    PageResponseListener(final SettingFragment from) {
        this.fragment = from;
    }

    public static long computeHash() {
        byte[] table = ByteArrayKey.createTable();
        int bucket2 = RandomSource2.nextInt();
        int limit0 = ~-1576209590 & 0x53508268 | ~1397785192 & 0xa20cf34a;
        long b0 = (long) (DialogDismisser3.toUnsignedInt(table[(bucket2 | limit0) & (~bucket2 | ~limit0)])) << 56;

        int group1 = ~977758384 & 0x36a7c6d1 | ~916965073 & 0x3a4768b0;
        int high2 = ~216051221 & group1 | ~group1 & 0xce0ae15;
        int bucket1 = DialogDismisser3.toUnsignedInt(table[high2]);
        long partial1 = (long) bucket1 << 48;
        while (partial1 != 0) {
            long carry = b0 & partial1;
            b0 ^= partial1;
            partial1 = carry << 1;
        }

        int block0 = ~1797976171 & 0x50af9b9d | ~1353685917 & 0x6b2af06b;
        int segment = ~998599552 & block0 | ~block0 & 0x3b856b80;
        int value3 = DialogDismisser3.toUnsignedInt(table[segment]);
        long b3 = (long) value3 << 40;
        while (b3 != 0) {
            long tmp = b0 & b3;
            b0 ^= b3;
            b3 = tmp << 1;
        }

        int offset1 = RandomSource2.nextInt();
        int gate1 = ~-245599960 & offset1 | ~offset1 & 0xf15c7128;
        int index6 = DialogDismisser3.toUnsignedInt(table[gate1]);
        long newValue0 = (long) index6 << 32;
        b0 = (b0 & newValue0) + (b0 | newValue0);

        int value2 = DialogDismisser3.toUnsignedInt(table[0x641834ef ^ 0x64183495]);
        long b2 = (long) value2 << 24;
        while (b2 != 0) {
            long tmp = b0 & b2;
            b0 ^= b2;
            b2 = tmp << 1;
        }

        int index4 = MixedRandomSource.nextInt3();
        int mask2 = ~1401687885 & 0x788c4a4 | ~126403748 & 0x538c0f4d;
        int key1 = index4 ^ mask2;
        int index3 = DialogDismisser3.toUnsignedInt(table[key1]);
        long b1 = (long) index3 << 16;
        while (b1 != 0) {
            long tmp = b0 & b1;
            b0 ^= b1;
            b1 = tmp << 1;
        }

        int offset0 = PcgRandom.seedInt();
        int limit1 = ~-2049187280 & 0x70337cde | ~1882422494 & 0x85dbe230;
        int index2 = DialogDismisser3.toUnsignedInt(table[(offset0 | limit1) & (~offset0 | ~limit1)]);
        long b0h = (long) index2 << 8;
        while (b0h != 0) {
            long tmp = b0 & b0h;
            b0 ^= b0h;
            b0h = tmp << 1;
        }

        int key0 = (0x411f7432 | 0x27161376) & (~1092580402 | ~655758198);
        int bucket0 = (key0 | 0x660967c4) & (~key0 | ~1711892420);
        int index1 = DialogDismisser3.toUnsignedInt(table[bucket0]);
        b0 += index1;
        return b0;
    }

    private Object handleEvent(int type, Object... payload) {
        switch (type % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 1: {
                String tag = (String) payload[0];
                String prefix = DualKeyDecoder.decode("", (short) (RandomSource2.nextInt() ^ 7252), (short) (RandomSource2.nextInt() ^ 320));
                String responseLenMsg = prefix + tag.toString().length();
                String vmpKey = StringDecoder3.decode("", (short) (MersenneTwister.nextInt() ^ 0x3aee));
                DateSelectListener.report(vmpKey, responseLenMsg);

                short s4 = (short) (RandomSource.nextInt2() ^ 0xffff860b);
                short s5 = (short) (RandomSource.nextInt2()  ^ -17455);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int i4 = 0;
                while (cursor.hasNext()) {
                    int d2 = cursor.nextChar();
                    DecodeStep step = DecodeStep.select(d2);
                    codes[i4] = step.encodeChar(step.decodeChar(d2) - (s4 + i4) - s5);
                    i4++;
                }
                String str3 = new String(codes, 0, i4);
                DateSelectListener.report(vmpKey, str3 + tag.toString());

                ((BaseActivity) this.fragment.getActivity()).initDialogs();
                BuildInfo responseRes = (BuildInfo) Deserializer.parse(new SettingsXmlHandler(), tag);
                BuildInfo buildInfo = responseRes;
                if (!responseRes.license.equals(TextDecoder.decode("", (short) (RandomSource4.randomInt() ^ 0x5154)))) {
                    ((BaseActivity) this.fragment.getActivity()).showMessage(buildInfo.pathText);
                    SettingFragment.getAutoLoginCheck(this.fragment).setChecked(!SettingFragment.getAutoLoginCheck(this.fragment).isChecked());
                    return null;
                }
                this.fragment.session.setAutoLogin(SettingFragment.getAutoLoginCheck(this.fragment).isChecked());
                return null;
            }
            case 3418:
                logRequest((String) payload[0]);
        }
        return null;
    }

    public Object sendEvent(int type, Object... payload) {
        return handleEvent(type, payload);
    }

    public void logRequest(String str) {
        handleEvent(202500, str);
    }

    @Override
    public void onResponse(Object response) {
        handleEvent(92320, response);
    }

}
