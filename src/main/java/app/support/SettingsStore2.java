package app.support;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsStore2 {
    final JsonStore owner;
    private JSONObject json;

    public SettingsStore2(JsonStore owner, JSONObject json) {
        this.owner = owner;
        int generatorValue = RandomSource2.nextInt();
        int classMask = ~-589707194 & 0x2d85c702 | ~763741954 & 0xdcd9c846;
        int maskValue = MaskSeed.get();
        int secondMask = ~1409606311 & maskValue | ~maskValue & 0x5404e2a7;
        short classSeed = (short) (SlotStore.getSeed() ^ (~classMask & generatorValue | ~generatorValue & classMask));
        int slotValue = SlotStore.getSeed();
        String cName = ModelResolver.mixChars("", classSeed, (short) (~secondMask & slotValue | ~slotValue & secondMask));
        int fieldMask = SlotStore.getSeed() ^ 0x2f0d41f2;
        int twisterValue = MersenneTwister.nextInt();
        short fieldSeed = (short) (~fieldMask & twisterValue | ~twisterValue & fieldMask);
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int res = cursor.nextChar();
            DecodeStep step = DecodeStep.select(res);
            chars[count] = step.encodeChar(step.decodeChar(res) - (fieldSeed + count));
            count++;
        }
        String fName = new String(chars, 0, count);
        try {
            Class<?> clazz = Class.forName(cName);
            Field f;
            if (0 != 0) {
                f = clazz.getField(fName);
            } else {
                f = clazz.getDeclaredField(fName);

            }
            f.setAccessible(true);
            f.set(this, json);
        } catch (Throwable ignore) {
        }
    }
    public static String readStream(InputStream in) {
        StringBuilder dataOut = new StringBuilder();
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new InputStreamReader(in));

            String readed;
            while((readed = reader.readLine()) != null) {
                dataOut.append(readed);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return dataOut.toString();
    }
    public JsonFieldBinder loadSection(ContextHolder bj) {
        int classMask = (0x398fdd9b | 0xc6706a89) & (~965729691 | ~-965711223);
        int maskValue = MaskSeed.get();
        int secondMask = ~-595648625 & 0x778447f5 | ~2005157877 & 0xdc7f1f8f;
        int maskValue2 = MaskSeed.get();
        String cName = StringDecoder2.decode("", (short) (~classMask & maskValue2 | ~maskValue2 & classMask), (short) (MaskSeed.get() ^ (~secondMask & maskValue | ~maskValue & secondMask)));
        String fName = LineEnumeration.decodeText("", (short) (RandomSource4.randomInt() ^ (0x49126253 ^ 0x49120630)));
        Object data = null;
        try {
            Class<?> clazz = Class.forName(cName);
            Field f;
            if (0 != 0) {
                f = clazz.getField(fName);
            } else {
                f = clazz.getDeclaredField(fName);
            }
            f.setAccessible(true);
            data = f.get(this);
        } catch (Throwable ignore) {
        }


        if(!((JSONObject) data).has(bj.toString())) {
            JSONObject meta = new JSONObject();
            String cName2 = ByteMatcher.decodeString("", (short) (PcgRandom.seedInt() ^ (~-124203480 & 0x767167d | ~124196477 & 0xf898ce28)));
            int keyMask = ~2050400417 & 0x59513ce3 | ~1498496227 & 0x7a36a0a1;
            int fieldMask = (keyMask | 0x2367f42d) & (~keyMask | ~594015277);
            int generatorValue = RandomSource2.nextInt();
            String fName2 = ViewTouchListener.decodeString("", (short) ((generatorValue | fieldMask) & (~generatorValue | ~fieldMask)));
            Object data2 = null;
            try {
                Class<?> clazz = Class.forName(cName2);
                Field f;
                if (0 != 0) {
                    f = clazz.getField(fName2);
                } else {
                    f = clazz.getDeclaredField(fName2);
                }
                f.setAccessible(true);
                data2 = f.get(this);
            } catch (Throwable ignore) {
            }

            try {
                ((JSONObject) data2).put(bj.toString(), meta);
            } catch (JSONException e) {
            }
        }

        JSONObject meta = null;
        int baseMask = (0x44638c3 | 0x2d2d056e) & (~71710915 | ~757925230);
        int classMask3 = (baseMask | 0x296b7c75) & (~baseMask | ~694910069);
        int secondMask3 = 0x3e048075 ^ 0x3e04b99a;
        int randomValue = RandomSource4.randomInt();
        int randomValue2 = RandomSource4.randomInt();
        String cName3 = AccessibilityDecoder.decodeString("", (short) ((randomValue | classMask3) & (~randomValue | ~classMask3)), (short) ((randomValue2 | secondMask3) & (~randomValue2 | ~secondMask3)));
        int fieldBase = ~1896967700 & 0x600f8d54 | ~1611631956 & 0x71116e14;
        int fieldMask3 = ~287237740 & fieldBase | ~fieldBase & 0x111ee66c;
        int slotValue = SlotStore.getSeed();
        String fName3 = FilterManager.decodeString("", (short) ((slotValue | fieldMask3) & (~slotValue | ~fieldMask3)));
        Object dataMeta = null;
        try {
            Class<?> clazz = Class.forName(cName3);
            Field f;
            if (0 != 0) {
                f = clazz.getField(fName3);
            } else {
                f = clazz.getDeclaredField(fName3);
            }
            f.setAccessible(true);
            dataMeta = f.get(this);
        } catch (Throwable ignore) {
        }

        try {
            meta = (JSONObject) ((JSONObject) dataMeta).get(bj.toString());
        } catch (JSONException e) {
        }

        return new JsonFieldBinder(this,meta);
    }
}
