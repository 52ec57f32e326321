package app.support;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonFieldBinder
{
    private JSONObject json;
    final SettingsStore2 owner;

    // Stores the given object into a field that is looked up by a decoded name.
    public JsonFieldBinder(SettingsStore2 paramsStore, JSONObject object)
    {
        owner = paramsStore;
        int salt = SaltSource.value();
        int classMask = 0x56dd64d5 ^ 0xfd262f13;
        short classShift = (short) (MaskSource.value() ^ (~classMask & salt | ~salt & classMask));
        int[] classCodes = new int["".length()];
        CodePointReader classReader = new CodePointReader("");
        int classLength = 0;
        while (classReader.hasNext()) {
            int codePoint = classReader.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            int code = codec.toCode(codePoint);
            int sum = classShift;
            int carry = classShift;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            int total = (sum & classShift) + (sum | classShift);
            classCodes[classLength] = codec.fromCode(code - ((total & classLength) + (total | classLength)));
            int increment = 1;
            while (increment != 0) {
                int partial = classLength ^ increment;
                increment = (classLength & increment) << 1;
                classLength = partial;
            }
        }
        String className = new String(classCodes, 0, classLength);
        int fieldBase = ~2145029176 & 0x1d2e5655 | ~489576021 & 0x7fda8c38;
        int fieldMask = (fieldBase | 0x9d0b5702) & (~fieldBase | ~-1660201214);
        int seed = PcgRandom.seedInt();
        String fieldName = BlendDecoder.decode("", (short) ((seed | fieldMask) & (~seed | ~fieldMask)));
        try {
            Class<?> targetClass = Class.forName(className);
            Field field;
            if (0 != 0) {
                field = targetClass.getField(fieldName);
            } else {
                field = targetClass.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            field.set(this, object);
        } catch (Throwable e) {}
    }

    public static void logCallerTrace(final String message)
    {
        try {
            StackTraceElement element = Thread.currentThread().getStackTrace()[3];
            short classShift = (short) (SaltSource.value() ^ 0xffff8039);
            int[] classCodes = new int["".length()];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                classCodes[classLength] = codec.fromCode(codec.toCode(codePoint) - (classShift ^ classLength));
                classLength++;
            }
            Class<?> elementClass = Class.forName(new String(classCodes, 0, classLength));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            short methodShift = (short) (NonceSource.value() ^ 0x574a);
            short methodOffset = (short) (NonceSource.value() ^ 0x288);
            int[] methodCodes = new int["".length()];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int codePoint = methodReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                methodCodes[methodLength] = codec.fromCode(methodShift + methodLength + codec.toCode(codePoint) - methodOffset);
                methodLength++;
            }
            Method method = elementClass.getMethod(new String(methodCodes, 0, methodLength), parameterTypes);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(element, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String name = (String) result;
            name.substring(name.lastIndexOf(SplitDecoder.decode("", (short) (OffsetSource.value() ^ 0x5948),
                    (short) (OffsetSource.value() ^ 0x1706))) + 1, name.length());
            short secondShift = (short) (PcgRandom.seedInt() ^ 0xfffff0b5);
            short secondStep = (short) (PcgRandom.seedInt() ^ 0xffffbcb3);
            int[] secondClassCodes = new int["".length()];
            CodePointReader secondClassReader = new CodePointReader("");
            int secondClassLength = 0;
            while (secondClassReader.hasNext()) {
                int codePoint = secondClassReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                secondClassCodes[secondClassLength] = codec.fromCode((secondClassLength * secondStep ^ secondShift)
                        + codec.toCode(codePoint));
                secondClassLength++;
            }
            Class<?> secondClass = Class.forName(new String(secondClassCodes, 0, secondClassLength));
            Class[] secondParameterTypes = new Class[0];
            Object[] secondArguments = new Object[0];
            Method secondMethod = secondClass.getMethod(CharDecoder.decode("",
                    (short) (ShiftSource.value() ^ 0x2bb2)), secondParameterTypes);
            try {
                secondMethod.setAccessible(true);
                secondMethod.invoke(element, secondArguments);
                return;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Appends the values to the JSON array stored under the provider's key, creating the array if needed.
    public void putArrayValues(ProviderHolder provider, Object[] values)
    {
        int classBase = ~882093011 & 0x2666271b | ~644228891 & 0x3493abd3;
        int classMask = ~318099063 & classBase | ~classBase & 0x12f5ce77;
        int classOffsetMask = MaskSource.value() ^ (~-1279306749 & 0x15879165 | ~361206117 & 0xb3bf5403);
        int shiftValue = ShiftSource.value();
        short classShift = (short) (~classMask & shiftValue | ~shiftValue & classMask);
        int offsetValue = ShiftSource.value();
        short classOffset = (short) (~classOffsetMask & offsetValue | ~offsetValue & classOffsetMask);
        int[] classCodes = new int["".length()];
        CodePointReader classReader = new CodePointReader("");
        int classLength = 0;
        while (classReader.hasNext()) {
            int codePoint = classReader.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            classCodes[classLength] = codec.fromCode(codec.toCode(codePoint) - (classShift + classLength) - classOffset);
            classLength = (classLength & 1) + (classLength | 1);
        }
        String className = new String(classCodes, 0, classLength);
        int fieldMask = MaskSource.value() ^ (~-146698754 & 0x5179343e | ~1366897726 & 0xf7418dfe);
        int fieldValue = ShiftSource.value();
        short fieldShift = (short) (~fieldMask & fieldValue | ~fieldValue & fieldMask);
        int[] fieldCodes = new int["".length()];
        CodePointReader fieldReader = new CodePointReader("");
        int fieldLength = 0;
        while (fieldReader.hasNext()) {
            int codePoint = fieldReader.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            int code = codec.toCode(codePoint);
            int sum = (fieldShift & fieldLength) + (fieldShift | fieldLength);
            while (code != 0) {
                int partial = sum ^ code;
                code = (sum & code) << 1;
                sum = partial;
            }
            fieldCodes[fieldLength] = codec.fromCode(sum);
            fieldLength++;
        }
        String fieldName = new String(fieldCodes, 0, fieldLength);
        Object retval = null;
        try {
            Class<?> targetClass = Class.forName(className);
            Field field;
            if (0 != 0) {
                field = targetClass.getField(fieldName);
            } else {
                field = targetClass.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            retval = field.get(this);
        } catch (Throwable e) {}
        if (!((JSONObject) retval).has(provider.toString())) {
            JSONArray array = new JSONArray();
            int createClassMask = 0x7b48c5cb ^ 0x84b746e4;
            int createSalt = SaltSource.value();
            String createClassName = KeyDecoder.decode("", (short) ((createSalt | createClassMask) & (~createSalt | ~createClassMask)));
            String createFieldName = RoundDecoder.decode("",
                    (short) (SaltSource.value() ^ (~-1540323892 & 0x5bcf15d3 | ~1540298195 & 0xa43085cc)));
            Object target = null;
            try {
                Class<?> targetClass = Class.forName(createClassName);
                Field field;
                if (0 != 0) {
                    field = targetClass.getField(createFieldName);
                } else {
                    field = targetClass.getDeclaredField(createFieldName);
                }
                field.setAccessible(true);
                target = field.get(this);
            } catch (Throwable e) {}
            try {
                ((JSONObject) target).put(provider.toString(), array);
            } catch (JSONException e) {}
        }
        if (values != null) {
            JSONArray array = null;
            int readBase = ~862792148 & 0x73d63887 | ~1943419015 & 0x336d29d4;
            int readClassMask = (readBase | 0x40bb4be6) & (~readBase | ~1086016486);
            int readClassOffsetMask = 0x78251633 ^ 0x78253e89;
            int readNonce = NonceSource.value();
            int readOffsetNonce = NonceSource.value();
            String readClassName = DualKeyDecoder.decode("", (short) ((readNonce | readClassMask) & (~readNonce | ~readClassMask)),
                    (short) ((readOffsetNonce | readClassOffsetMask) & (~readOffsetNonce | ~readClassOffsetMask)));
            int readFieldMask = (~2133740217 & 0x44cd95c5 | ~1154323909 & 0x7f2e4ab9) ^ 0xc41c6eb8;
            int readSeed = PcgRandom.seedInt();
            String readFieldName = SingleKeyDecoder.decode("", (short) (~readFieldMask & readSeed | ~readSeed & readFieldMask));
            Object target = null;
            try {
                Class<?> targetClass = Class.forName(readClassName);
                Field field;
                if (0 != 0) {
                    field = targetClass.getField(readFieldName);
                } else {
                    field = targetClass.getDeclaredField(readFieldName);
                }
                field.setAccessible(true);
                target = field.get(this);
            } catch (Throwable e) {}
            try {
                array = (JSONArray) ((JSONObject) target).get(provider.toString());
            } catch (JSONException e) {}
            int length = values.length;
            for (int index = 0; index < length; index = (index & 1) + (index | 1)) {
                array.put(values[index]);
            }
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
