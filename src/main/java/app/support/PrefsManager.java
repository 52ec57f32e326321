package app.support;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ixdedor.ohpoint.droidx.DroidXAlertDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PrefsManager {
    public static final int CODE_ZERO = 0;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    private static final String PREFS_NAME;
    private static final String KEY_ENABLED;
    private static final String KEY_LAST_TIME;
    private static final String KEY_COUNT;
    private static final String KEY_FLAG;
    public static final PrefsManager INSTANCE;
    public long lastTime;
    public boolean firstRun = true;
    public boolean shown = false;

    static {
        short key = (short) (SeedSource.value() ^ 0x51ae);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            chars[index] = codec.encode(codec.decode(codePoint) - (key ^ index));
            index++;
        }
        PREFS_NAME = new String(chars, 0, index);
        KEY_ENABLED = PairDecoder.decode("", (short) (KeySource.value() ^ 0xffffae37), (short) (KeySource.value() ^ 0xffffc524));
        KEY_LAST_TIME = DualKeyDecoder.decode("", (short) (MaskSource.value() ^ 0xffffb55f),
                (short) (MaskSource.value() ^ 0xfffff784));
        KEY_COUNT = TwinShiftDecoder.decode("", (short) (KeySource.value() ^ 0xffffaed6),
                (short) (KeySource.value() ^ 0xfffface9));
        KEY_FLAG = SingleKeyDecoder.decode("", (short) (MaskSource.value() ^ 0xffffc017));
        INSTANCE = new PrefsManager();
    }

    private PrefsManager() {
    }

    // Runs the operation selected by the code; preferences are opened through reflection.
    private Object dispatch(int opcode, Object... args) throws Throwable {
        Object result = null;
        switch (opcode % (0xf5e88ddb ^ KeySource.value())) {
            case 1:
                {
                    Context context = (Context) args[0];
                    String prefsName = NameDecoder.decode("", (short) (SaltSource.value() ^ 0x6cce),
                            (short) (SaltSource.value() ^ 0x2980));
                    Class<?> contextClass = Class.forName(TextDecoder.decode("", (short) (KeySource.value() ^ 0xffff9b3b)));
                    Class[] paramTypes = new Class[2];
                    short typeSeed = (short) (OffsetSource.value() ^ 0xffffcdaf);
                    int[] typeChars = new int["".length()];
                    CodePointReader typeReader = new CodePointReader("");
                    int typeIndex = 0;
                    while (typeReader.hasNext()) {
                        int codePoint = typeReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        typeChars[typeIndex] = codec.encode(typeSeed + typeSeed + typeIndex + codec.decode(codePoint));
                        typeIndex++;
                    }
                    paramTypes[0] = Class.forName(new String(typeChars, 0, typeIndex));
                    paramTypes[1] = int.class;
                    Object[] invokeArgs = {prefsName, 0};
                    Method method = contextClass.getMethod(ShiftDecoder.decode("", (short) (SaltSource.value() ^ 0x67fd)), paramTypes);
                    Object prefsObject;
                    try {
                        method.setAccessible(true);
                        prefsObject = method.invoke(context, invokeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    result = ((SharedPreferences) prefsObject)
                            .getLong(StepDecoder.decode("", (short) (KeySource.value() ^ 0xffff8bc4),
                            (short) (KeySource.value() ^ 0xffffa40c)), 0L);
                    break;
                }
            case 2:
                {
                    Context context = (Context) args[0];
                    short nameSeed = (short) (ShiftSource.value() ^ 0xffffcc13);
                    int[] nameChars = new int["".length()];
                    CodePointReader nameReader = new CodePointReader("");
                    int nameIndex = 0;
                    while (nameReader.hasNext()) {
                        int codePoint = nameReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        nameChars[nameIndex] = codec.encode(codec.decode(codePoint) - (XorTable.KEYS[nameIndex % XorTable.KEYS.length] ^ nameSeed + nameIndex));
                        nameIndex++;
                    }
                    String prefsName = new String(nameChars, 0, nameIndex);
                    Class<?> contextClass = Class.forName(OffsetDecoder.decode("", (short) (SaltSource.value() ^ 0x5efc),
                            (short) (SaltSource.value() ^ 0x689c)));
                    Class[] paramTypes = {Class.forName(RotateDecoder.decode("", (short) (MaskSource.value() ^ 0xffff895e))),
                            int.class};
                    Object[] invokeArgs = {prefsName, 0};
                    Method method = contextClass.getMethod(MixDecoder.decode("",
                            (short) (OffsetSource.value() ^ 0xffffa28e), (short) (OffsetSource.value() ^ 0xffffa8d7)), paramTypes);
                    Object prefsObject;
                    try {
                        method.setAccessible(true);
                        prefsObject = method.invoke(context, invokeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    SharedPreferences sp = (SharedPreferences) prefsObject;
                    short keySeed = (short) (KeySource.value() ^ 0xffffbdfd);
                    int[] keyChars = new int["".length()];
                    CodePointReader keyReader = new CodePointReader("");
                    int keyIndex = 0;
                    while (keyReader.hasNext()) {
                        int codePoint = keyReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        int value = codec.decode(codePoint);
                        keyChars[keyIndex] = codec.encode((XorTable.KEYS[keyIndex % XorTable.KEYS.length] ^ keySeed + keySeed + keyIndex) + value);
                        keyIndex++;
                    }
                    result = sp.getInt(new String(keyChars, 0, keyIndex), 0);
                    break;
                }
            case 3:
                {
                    Context context = (Context) args[0];
                    String prefsName = BlendDecoder.decode("", (short) (KeySource.value() ^ 0xffff8bfc),
                            (short) (KeySource.value() ^ 0xffffdd9d));
                    Class<?> contextClass = Class.forName(FlipDecoder.decode("", (short) (OffsetSource.value() ^ 0xffffc546)));
                    Class[] paramTypes = {Class.forName(MaskDecoder.decode("", (short) (NonceSource.value() ^ 0x2fec))), int.class};
                    Object[] invokeArgs = {prefsName, 0};
                    short methodSeed = (short) (KeySource.value() ^ 0xffffda0b);
                    int[] methodChars = new int[""
                            .length()];
                    CodePointReader methodReader = new CodePointReader("");
                    int methodIndex = 0;
                    while (methodReader.hasNext()) {
                        int codePoint = methodReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        methodChars[methodIndex] = codec.encode(codec.decode(codePoint) - (methodSeed ^ methodIndex));
                        methodIndex++;
                    }
                    Method method = contextClass.getMethod(new String(methodChars, 0, methodIndex), paramTypes);
                    Object prefsObject;
                    try {
                        method.setAccessible(true);
                        prefsObject = method.invoke(context, invokeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    SharedPreferences sp2 = (SharedPreferences) prefsObject;
                    short keyBase = (short) (MaskSource.value() ^ 0xffffa36a);
                    short keyOffset = (short) (MaskSource.value() ^ 0xffffd5f8);
                    int[] keyChars = new int[""
                            .length()];
                    CodePointReader keyReader = new CodePointReader("");
                    int keyIndex = 0;
                    while (keyReader.hasNext()) {
                        int codePoint = keyReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        keyChars[keyIndex] = codec.encode(keyBase + keyIndex + codec.decode(codePoint) - keyOffset);
                        keyIndex++;
                    }
                    result = sp2.getLong(new String(keyChars, 0, keyIndex), 0L);
                    break;
                }
            case 4:
                {
                    Context context = (Context) args[0];
                    String prefsName = DualKeyDecoder.decode("", (short) (SeedSource.value() ^ 0xb1a), (short) (SeedSource.value() ^ 0x28c1));
                    short classBase = (short) (XorSource.value() ^ 0x72fd);
                    short classStep = (short) (XorSource.value() ^ 0x29f9);
                    int[] classChars = new int["".length()];
                    CodePointReader classReader = new CodePointReader("");
                    int classIndex = 0;
                    while (classReader.hasNext()) {
                        int codePoint = classReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        classChars[classIndex] = codec.encode((classIndex * classStep ^ classBase) + codec.decode(codePoint));
                        classIndex++;
                    }
                    Class<?> contextClass = Class.forName(new String(classChars, 0, classIndex));
                    Class[] paramTypes = {Class.forName(SingleKeyDecoder.decode("", (short) (SaltSource.value() ^ 0x785d))),
                            int.class};
                    Object[] invokeArgs = {prefsName, 0};
                    Method method = contextClass.getMethod(NameDecoder.decode("",
                            (short) (OffsetSource.value() ^ 0xffff8768), (short) (OffsetSource.value() ^ 0xffffb719)), paramTypes);
                    Object prefsObject;
                    try {
                        method.setAccessible(true);
                        prefsObject = method.invoke(context, invokeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    SharedPreferences sp3 = (SharedPreferences) prefsObject;
                    short keySeed = (short) (SaltSource.value() ^ 0x2f75);
                    int[] keyChars = new int["".length()];
                    CodePointReader keyReader = new CodePointReader("");
                    int keyIndex = 0;
                    while (keyReader.hasNext()) {
                        int codePoint = keyReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        keyChars[keyIndex] = codec.encode(keySeed + keyIndex + codec.decode(codePoint));
                        keyIndex++;
                    }
                    result = sp3.getBoolean(new String(keyChars, 0, keyIndex), false);
                    break;
                }
            case 5:
                {
                    Context context = (Context) args[0];
                    long startTime = (Long) args[1];
                    long endTime = (Long) args[2];
                    short nameSeed = (short) (XorSource.value() ^ 0x3989);
                    int[] nameChars = new int["".length()];
                    CodePointReader nameReader = new CodePointReader("");
                    int nameIndex = 0;
                    while (nameReader.hasNext()) {
                        int codePoint = nameReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        nameChars[nameIndex] = codec.encode(nameSeed + nameSeed + nameIndex + codec.decode(codePoint));
                        nameIndex++;
                    }
                    String prefsName = new String(nameChars, 0, nameIndex);
                    Class<?> contextClass = Class.forName(ShiftDecoder.decode("",
                            (short) (ShiftSource.value() ^ 0xffffaa71)));
                    Class[] paramTypes = {Class.forName(StepDecoder.decode("", (short) (SaltSource.value() ^ 0xae3),
                            (short) (SaltSource.value() ^ 0x43ae))), int.class};
                    Object[] invokeArgs = {prefsName, 0};
                    Method method = contextClass.getMethod(TableDecoder.decode("", (short) (XorSource.value() ^ 0x27e)),
                            paramTypes);
                    Object prefsObject;
                    try {
                        method.setAccessible(true);
                        prefsObject = method.invoke(context, invokeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ((SharedPreferences) prefsObject).edit()
                            .putLong(OffsetDecoder.decode("",
                            (short) (SeedSource.value() ^ 0x1a24), (short) (SeedSource.value() ^ 0x6725)), endTime - startTime)
                            .putBoolean(RotateDecoder.decode("", (short) (XorSource.value() ^ 0x76c6)), true).apply();
                    break;
                }
            case 6:
                {
                    Context context = (Context) args[0];
                    long startTime = (Long) args[1];
                    long endTime = (Long) args[2];
                    String prefsName = MixDecoder.decode("", (short) (SeedSource.value() ^ 0x2db5),
                            (short) (SeedSource.value() ^ 0x58a3));
                    short classSeed = (short) (KeySource.value() ^ 0xffff9803);
                    int[] classChars = new int["".length()];
                    CodePointReader classReader = new CodePointReader("");
                    int classIndex = 0;
                    while (classReader.hasNext()) {
                        int codePoint = classReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        int value = codec.decode(codePoint);
                        classChars[classIndex] = codec.encode((XorTable.KEYS[classIndex % XorTable.KEYS.length] ^ classSeed + classSeed + classIndex) + value);
                        classIndex++;
                    }
                    Class<?> contextClass = Class.forName(new String(classChars, 0, classIndex));
                    Class[] paramTypes = {Class.forName(BlendDecoder.decode("",
                            (short) (SaltSource.value() ^ 0x39ef), (short) (SaltSource.value() ^ 0xaaf))), int.class};
                    Object[] invokeArgs = {prefsName, 0};
                    short methodSeed = (short) (MaskSource.value() ^ 0xffffeea7);
                    int[] methodChars = new int["".length()];
                    CodePointReader methodReader = new CodePointReader("");
                    int methodIndex = 0;
                    while (methodReader.hasNext()) {
                        int codePoint = methodReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        methodChars[methodIndex] = codec.encode(codec.decode(codePoint) - (methodSeed + methodSeed + methodSeed + methodIndex));
                        methodIndex++;
                    }
                    Method method = contextClass.getMethod(new String(methodChars, 0, methodIndex), paramTypes);
                    Object prefsObject;
                    try {
                        method.setAccessible(true);
                        prefsObject = method.invoke(context, invokeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ((SharedPreferences) prefsObject).edit()
                            .putLong(MaskDecoder.decode("",
                            (short) (SaltSource.value() ^ 0x69d5)), endTime - startTime).apply();
                    break;
                }
            case 7:
                {
                    Context context = (Context) args[0];
                    int count = (Integer) args[1];
                    String prefsName = CharDecoder.decode("", (short) (MaskSource.value() ^ 0xffffa1ec));
                    short classBase = (short) (SeedSource.value() ^ 0x539b);
                    short classOffset = (short) (SeedSource.value() ^ 0x3ef2);
                    int[] classChars = new int[""
                            .length()];
                    CodePointReader classReader = new CodePointReader("");
                    int classIndex = 0;
                    while (classReader.hasNext()) {
                        int codePoint = classReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        classChars[classIndex] = codec.encode(classBase + classIndex + codec.decode(codePoint) - classOffset);
                        classIndex++;
                    }
                    Class<?> contextClass = Class.forName(new String(classChars, 0, classIndex));
                    Class[] paramTypes = new Class[2];
                    short typeBase = (short) (OffsetSource.value() ^ 0xffffaccb);
                    short typeStep = (short) (OffsetSource.value() ^ 0xffff953c);
                    int[] typeChars = new int["".length()];
                    CodePointReader typeReader = new CodePointReader("");
                    int typeIndex = 0;
                    while (typeReader.hasNext()) {
                        int codePoint = typeReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        int value = codec.decode(codePoint);
                        typeChars[typeIndex] = codec.encode((XorTable.KEYS[typeIndex % XorTable.KEYS.length] ^ typeBase + typeBase + typeIndex * typeStep) + value);
                        typeIndex++;
                    }
                    paramTypes[0] = Class.forName(new String(typeChars, 0, typeIndex));
                    paramTypes[1] = int.class;
                    Object[] invokeArgs = {prefsName, 0};
                    Method method = contextClass.getMethod(TwinShiftDecoder.decode("",
                            (short) (ShiftSource.value() ^ 0xffffbf8f), (short) (ShiftSource.value() ^ 0xffffba8f)), paramTypes);
                    Object prefsObject;
                    try {
                        method.setAccessible(true);
                        prefsObject = method.invoke(context, invokeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    SharedPreferences.Editor editor = ((SharedPreferences) prefsObject).edit();
                    short keySeed = (short) (SaltSource.value() ^ 0x744);
                    int[] keyChars = new int["".length()];
                    CodePointReader keyReader = new CodePointReader("");
                    int keyIndex = 0;
                    while (keyReader.hasNext()) {
                        int codePoint = keyReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        keyChars[keyIndex] = codec.encode(codec.decode(codePoint) - (keySeed + keyIndex));
                        keyIndex++;
                    }
                    editor.putInt(new String(keyChars, 0, keyIndex), count).apply();
                    break;
                }
            case 8:
                {
                    Context context = (Context) args[0];
                    String message = (String) args[1];
                    Intent intent = new Intent(context, DroidXAlertDialog.class);
                    short extraBase = (short) (MaskSource.value() ^ 0xfffffe09);
                    short extraOffset = (short) (MaskSource.value() ^ 0xffffc411);
                    int[] extraChars = new int["".length()];
                    CodePointReader extraReader = new CodePointReader("");
                    int extraIndex = 0;
                    while (extraReader.hasNext()) {
                        int codePoint = extraReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        extraChars[extraIndex] = codec.encode(codec.decode(codePoint) - (extraBase + extraIndex) - extraOffset);
                        extraIndex++;
                    }
                    intent.putExtra(new String(extraChars, 0, extraIndex), message);
                    PendingIntent pending = PendingIntent.getActivity(context, 0, intent, 1140850688);
                    try {
                        pending.send();
                        break;
                    } catch (PendingIntent.CanceledException e) {
                        TextDecoder.decode("", (short) (MaskSource.value() ^ 0xffffc51b));
                        e.getMessage();
                        break;
                    }
                }
            default:
                return null;
        }
        return result;
    }

    public static Object dispatchStatic(int opcode, Object... args) {
        Object pmInstance = null;
        switch (opcode % (0xf5e88ddb ^ KeySource.value())) {
            case 11:
                pmInstance = INSTANCE;
                break;
        }
        return pmInstance;
    }

    public static PrefsManager getInstance() {
        return (PrefsManager) dispatchStatic(321046, new Object[0]);
    }

    public Object invokeDispatch(int opcode, Object... args) throws Throwable {
        return dispatch(opcode, args);
    }

    public boolean isEnabled(Context ctx) throws Throwable {
        return ((Boolean) dispatch(192625, ctx)).booleanValue();
    }

    public int getStoredInt(Context ctx) throws Throwable {
        return ((Integer) dispatch(24697, ctx)).intValue();
    }

    long getStoredLongA(Context ctx) throws Throwable {
        return ((Long) dispatch(311160, ctx)).longValue();
    }

    long getStoredLongB(Context ctx) throws Throwable {
        return ((Long) dispatch(350670, ctx)).longValue();
    }

    public void storeInt(Context ctx, int val) throws Throwable {
        dispatch(405005, ctx, Integer.valueOf(val));
    }

    public void storeElapsedAndFlag(Context ctx, long startTime, long elapsed) throws Throwable {
        dispatch(118541, ctx, Long.valueOf(startTime), Long.valueOf(elapsed));
    }

    public void showNotification(Context ctx, String message) throws Throwable {
        dispatch(375372, ctx, message);
    }

    public void storeElapsedDelta(Context ctx, long startTime, long currentTime) throws Throwable {
        dispatch(6, ctx, Long.valueOf(startTime), Long.valueOf(currentTime));
    }
}
