/*
 * Handles a Volley response for IntroActivity. onResponse passes the response text to loadConfig,
 * which logs it, merges it as properties into the activity's appConfig, copies two named
 * properties into the session's primary and secondary config, saves all the properties to a file
 * in the activity's files directory and then calls IntroActivity.startLoading. saveResponse and
 * dispatch reach the same method with other action codes. getSharedInstance works on its own,
 * reading a static field through reflection.
 */
package app.support;

import com.android.volley.Response;
import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.activity.IntroActivity;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Properties;

public class ConfigLoader implements Response.Listener {
    /**
     * Used both as IntroActivity and, through a cast, as BaseActivity, which supplies appConfig,
     * session and the files directory.
     */
    public final IntroActivity activity;

    public ConfigLoader(IntroActivity activity) {
        this.activity = activity;
    }

    /**
     * Branches on action modulo a constant mixed with PcgRandom.seedInt(); unmatched remainders
     * return null.
     */
    private Object loadConfig(int action, Object... args) {
        switch (action % (0xf5e88ddb ^ PcgRandom.seedInt())) {

            case 1: {
                String response = (String) args[0];
                String logTag = ObfuscatedStrings.decodeString("", (short) (RandomSource4.randomInt() ^ 28269), (short) (RandomSource4.randomInt() ^ 1533));
                String logTag2 = GeolocationPermissionHandler.decode("", (short) (RandomSource4.randomInt() ^ 23167));
                String logTag3 = StringDecoder4.decode("", (short) (SlotStore.getSeed() ^ 792));
                String logTag4 = ViewTouchListener.decodeString("", (short) (MersenneTwister.nextInt() ^ 30689));
                String logTag5 = LineEnumeration.decodeText("", (short) (SeedTable.getIntSeed() ^ 0xffff9dca), (short) (SeedTable.getIntSeed() ^ 0xffff985d));
                // The response length and then its full text are logged under the same tag.
                DateSelectListener.report(logTag5, new StringBuilder(logTag4).append(response.toString().length()).toString());
                String logTag6 = StringDecoder.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffb421));
                DateSelectListener.report(logTag5, new StringBuilder(logTag6).append(response.toString()).toString());
                Properties properties = ((BaseActivity) activity).appConfig.getProperties();
                FileOutputStream fileOutputStream = null;
                try {
                    // Loaded keys are added to the Properties that appConfig already holds,
                    // replacing entries with the same names.
                    properties.load(new ByteArrayInputStream(response.getBytes()));
                    DateSelectListener.report(logTag5, new StringBuilder(logTag3).append(((BaseActivity) activity).appConfig.getProperties().toString()).toString());

                    short firstKeyBase = (short) (NoiseSource.nextInt() ^ 0xffff9284);
                    short firstKeyOffset = (short) (NoiseSource.nextInt() ^ 0xffffd030);
                    int[] firstKeyChars = new int["".length()];
                    StringCursor firstCursor = new StringCursor("");
                    int firstLength = 0;
                    while (firstCursor.hasNext()) {
                        int code = firstCursor.next();
                        DecodeStep step = DecodeStep.forChar(code);
                        // Each character value becomes value minus (firstKeyBase plus index) plus
                        // firstKeyOffset.
                        firstKeyChars[firstLength] = step.fromValue(step.toValue(code) - (firstKeyBase + firstLength) + firstKeyOffset);
                        firstLength++;
                    }
                    String firstKey = new String(firstKeyChars, 0, firstLength);
                    ((BaseActivity) activity).session.applyPrimaryConfig(properties.getProperty(firstKey, ""));

                    short secondKeyBase = (short) (PcgRandom.seedInt() ^ 0xfffff782);
                    int[] secondKeyChars = new int["".length()];
                    StringCursor secondCursor = new StringCursor("");
                    int secondLength = 0;
                    while (secondCursor.hasNext()) {
                        int code = secondCursor.next();
                        DecodeStep step = DecodeStep.forChar(code);
                        // Each value is lowered by twice secondKeyBase plus the character index.
                        secondKeyChars[secondLength] = step.fromValue(step.toValue(code) - (secondKeyBase + secondKeyBase + secondLength));
                        secondLength++;
                    }
                    String secondKey = new String(secondKeyChars, 0, secondLength);
                    ((BaseActivity) activity).session.applySecondaryConfig(properties.getProperty(secondKey, ""));

                    DateSelectListener.report(logTag5, new StringBuilder(logTag2).append(((BaseActivity) activity).session.getPrimaryConfig().toString()).toString());
                    DateSelectListener.report(logTag5, new StringBuilder(logTag).append(((BaseActivity) activity).session.getSecondaryConfig().toString()).toString());
                    // The target path is the files directory followed by a decoded suffix; opening
                    // it this way truncates any existing file.
                    fileOutputStream = new FileOutputStream(new StringBuilder().append(activity.getFilesDir()).append(ResponseListener.decryptString("", (short) (PcgRandom.seedInt() ^ 0xfffff5d8), (short) (PcgRandom.seedInt() ^ 0xfffffcc1))).toString());

                    short commentKey = (short) (NoiseSource.nextInt() ^ 0xffffea3e);
                    int[] commentChars = new int["".length()];
                    StringCursor commentCursor = new StringCursor("");
                    int commentLength = 0;
                    while (commentCursor.hasNext()) {
                        int code = commentCursor.next();
                        DecodeStep step = DecodeStep.forChar(code);
                        int value = step.toValue(code);
                        // Since ^ binds more loosely than +, the key entry is XORed with
                        // (commentKey + commentKey + index) and the value is added afterwards; the
                        // table index wraps with modulo.
                        commentChars[commentLength] = step.fromValue((KeyTable.values[commentLength % KeyTable.values.length] ^ commentKey + commentKey + commentLength) + value);
                        commentLength++;
                    }
                    // Writes every property, including entries that were already present, with the
                    // computed header comment.
                    properties.store(fileOutputStream, new String(commentChars, 0, commentLength));
                    try {
                        fileOutputStream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }
                    }
                } catch (Throwable th) {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e6) {
                            e6.printStackTrace();
                        }
                    }
                    throw th;
                }
                // Also runs after a caught parse or write failure, so loading starts even when
                // appConfig and the session may be only partly updated.
                IntroActivity.startLoading(activity);
                return null;
            }

            // Reads args[0] as a String and re-enters loadConfig through saveResponse with a
            // different code.
            case 3418: {
                saveResponse((String) args[0]);
                return null;
            }
            default:
                return null;
        }
    }

    /**
     * Builds a class name and a field name, reads that static field by reflection after making it
     * accessible, and returns it as AppConfig2. Any lookup or access failure is swallowed and
     * gives null; a value of another type fails the cast outside the try.
     */
    public static AppConfig2 getSharedInstance() {
        int classKey = 0x361b95ac ^ 0x361b9f26;
        int seed = MersenneTwister.nextInt();
        int stepKey = (0x364ec465 | 0x316fb2f3) & (~911131749 | ~829403891);
        int stepMask = (seed | stepKey) & (~seed | ~stepKey);
        int slotSeed = SlotStore.getSeed();
        short base = (short) (~classKey & slotSeed | ~slotSeed & classKey);
        int slotSeed2 = SlotStore.getSeed();
        short step = (short) ((slotSeed2 | stepMask) & (~slotSeed2 | ~stepMask));
        int[] classChars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            DecodeStep decodeStep = DecodeStep.forChar(code);
            int value = decodeStep.toValue(code);
            int product = length * step;
            // Each character's offset is its index times step, XORed with base.
            int offset = (product | base) & (~product | ~base);
            // (a & b) + (a | b) equals a + b; for offset 5 and value 3 it gives 1 + 7 = 8.
            classChars[length] = decodeStep.fromValue((offset & value) + (offset | value));
            // Same identity with 1, so length grows by one: 4 gives 0 + 5 = 5 and 5 gives 1 + 5 =
            // 6.
            length = (length & 1) + (length | 1);
        }
        String className = new String(classChars, 0, length);
        int seed2 = MersenneTwister.nextInt();
        String fieldName = TextDecoder.decode("", (short) (SaltSource.nextInt() ^ (seed2 | 0x7216f6c) & (~seed2 | ~119631724)));
        Object result = null;
        try {
            Class<?> c = Class.forName(className);
            Field field;
            if (0 != 0) {
                field = c.getField(fieldName);
            } else {
                field = c.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            result = field.get(null);
        } catch (Throwable th) {
        }
        return (AppConfig2) result;
    }

    public Object dispatch(int action, Object... args) {
        return loadConfig(action, args);
    }

    public void saveResponse(String response) {
        loadConfig(118537, response);
    }

    @Override
    public void onResponse(Object response) {
        // The response arrives as an Object; the handling branch casts it to String.
        loadConfig(13296, response);
    }
}
