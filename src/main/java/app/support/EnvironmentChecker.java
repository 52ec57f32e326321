package app.support;

import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EnvironmentChecker extends ReflectionFieldSetter {

    private static boolean hasMarkerInFile() {
        int pathKey = (~111251241 & 0x3a8d9e1b | ~982359579 & 0x6a18f29) ^ 0xc3d3c76e;
        int pathMask = MaskProvider.value();
        String path = TextDecoder.decode("", (short) (~pathKey & pathMask | ~pathMask & pathKey));
        int modeBase = ~1678554802 & 0x53a8d7a7 | ~1403574183 & 0x640cb6b2;
        int modeKey = ~933515548 & modeBase | ~modeBase & 0x37a4511c;
        int modeStepKey = 0xcdee894 ^ 0xcded9a1;
        int offsetSalt = SaltProvider.value();
        short modeOffset = (short) (~modeKey & offsetSalt | ~offsetSalt & modeKey);
        int stepSalt = SaltProvider.value();
        short modeStep = (short) ((stepSalt | modeStepKey) & (~stepSalt | ~modeStepKey));
        int[] modeCodes = new int["".length()];
        StringCursor modeCursor = new StringCursor("");
        int modeLength = 0;
        while (modeCursor.hasNext()) {
            int ch = modeCursor.next();
            CharCodec codec = CharCodec.of(ch);
            int code = codec.toCode(ch);
            short tableKey = KeyTable.values[modeLength % KeyTable.values.length];
            int step = modeLength * modeStep;
            int shift = (step & modeOffset) + (step | modeOffset);
            modeCodes[modeLength] = codec.fromCode(code - (~shift & tableKey | ~tableKey & shift));
            // bitwise increment of modeLength
            int carry = 1;
            while (carry != 0) {
                int sum = modeLength ^ carry;
                carry = (modeLength & carry) << 1;
                modeLength = sum;
            }
        }
        String mode = new String(modeCodes, 0, modeLength);

        try (RandomAccessFile file = new RandomAccessFile(path, mode)) {
            String line;
            while ((line = file.readLine()) != null) {
                int prefixKey = 0x999b3dd ^ 0xf66632df;
                int prefixMask = ModulusSource.value();
                String prefix = ShiftDecoder.decode("", (short) ((prefixMask | prefixKey) & (~prefixMask | ~prefixKey)));
                if (line.startsWith(prefix)) {
                    int delimiterKey = (0x7e815d0b | 0x7e810a23) & (~2122407179 | ~2122385955);
                    short delimiterOffset = (short) (SaltProvider.value() ^ (~937625967 & 0x37e310f4 | ~937627892 & 0x37e3096f));
                    int delimiterSalt = SaltProvider.value();
                    short delimiterStep = (short) ((delimiterSalt | delimiterKey) & (~delimiterSalt | ~delimiterKey));
                    int[] delimiterCodes = new int["".length()];
                    StringCursor delimiterCursor = new StringCursor("");
                    int delimiterLength = 0;
                    while (delimiterCursor.hasNext()) {
                        int ch = delimiterCursor.next();
                        CharCodec codec = CharCodec.of(ch);
                        int code = codec.toCode(ch);
                        int step = delimiterLength * delimiterStep;
                        delimiterCodes[delimiterLength] = codec.fromCode(code - (~delimiterOffset & step | ~step & delimiterOffset));
                        delimiterLength = (delimiterLength & 1) + (delimiterLength | 1);
                    }
                    String delimiter = new String(delimiterCodes, 0, delimiterLength);

                    String[] parts = line.split(delimiter);
                    if (parts.length != ((0x7aa31325 | 0x7aa31327) & (~2057507621 | ~2057507623))) {
                        return false;
                    }
                    String value = parts[1];
                    String expected = MaskedTextDecoder.decode("",
                            (short) (XorProvider.value() ^ (~1030279135 & 0x3d68cccc | ~1030278348 & 0x3d68cfdf)));
                    if (!value.equals(expected)) {
                        return true;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    public static boolean isCompromised() {
        int classOffset = OffsetProvider.value();
        int classKey = ~-119603587 & classOffset | ~classOffset & 0xf8defe7d;
        int classMask = MaskProvider.value();
        String className = KeyedTextDecoder.decode("", (short) (~classKey & classMask | ~classMask & classKey));

        int fieldKey = MaskProvider.value() ^ 0x59c76ad4;
        int fieldSalt = SaltProvider.value();
        int fieldShiftKey = ~-1517766536 & fieldSalt | ~fieldSalt & 0xa588b878;
        int offsetMask = MaskProvider.value();
        short fieldOffset = (short) ((offsetMask | fieldKey) & (~offsetMask | ~fieldKey));
        int shiftMask = MaskProvider.value();
        short fieldShift = (short) (~fieldShiftKey & shiftMask | ~shiftMask & fieldShiftKey);
        int[] fieldCodes = new int["".length()];
        StringCursor fieldCursor = new StringCursor("");
        int fieldLength = 0;
        while (fieldCursor.hasNext()) {
            int ch = fieldCursor.next();
            CharCodec codec = CharCodec.of(ch);
            int code = codec.toCode(ch);
            // bitwise addition of fieldOffset and the position
            int shifted = fieldOffset;
            int carry = fieldLength;
            while (carry != 0) {
                int sum = shifted ^ carry;
                carry = (shifted & carry) << 1;
                shifted = sum;
            }
            int decoded = shifted + code;
            // bitwise addition of fieldShift
            int extra = fieldShift;
            while (extra != 0) {
                int sum = decoded ^ extra;
                extra = (decoded & extra) << 1;
                decoded = sum;
            }
            fieldCodes[fieldLength] = codec.fromCode(decoded);
            fieldLength = (fieldLength & 1) + (fieldLength | 1);
        }
        String fieldName = new String(fieldCodes, 0, fieldLength);

        Object classInstancePointer = null;
        try {
            Class<?> holderClass = Class.forName(className);
            Field field;
            if (0 != 0) {
                field = holderClass.getField(fieldName);
            } else {
                field = holderClass.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            classInstancePointer = field.get(null);
        } catch (Throwable ignored) {
        }
        boolean compromised;
        synchronized (classInstancePointer) {
            compromised = false;
            try {
                if (!hasMarkerInFile()) {
                    int classNameKey = ~517596764 & 0x67ed4b8f | ~1743604623 & 0x1ed9e65c;
                    Class<?> checkerClass = Class.forName(ClassNameDecoder.decode("",
                            (short) (ModulusSource.value() ^ (classNameKey | 0x86cb1712) & (~classNameKey | ~-2033510638))));
                    Class[] parameterTypes = new Class[0];
                    Object[] arguments = new Object[0];
                    int methodBase = ~1048302177 & 0x4b26ec06 | ~1260841990 & 0x3e7bd261;
                    int methodOffsetKey = (methodBase | 0x755d38ad) & (~methodBase | ~1969043629);
                    int methodShiftKey = (0x23aff312 | 0x23afa87a) & (~598733586 | ~598714490);
                    int offsetXor = XorProvider.value();
                    int shiftXor = XorProvider.value();
                    Method hiddenMethod = checkerClass.getDeclaredMethod(EntryHeader.decode("",
                            (short) (~methodOffsetKey & offsetXor | ~offsetXor & methodOffsetKey),
                            (short) ((shiftXor | methodShiftKey) & (~shiftXor | ~methodShiftKey))), parameterTypes);
                    Object result;
                    try {
                        hiddenMethod.setAccessible(true);
                        result = hiddenMethod.invoke(null, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if (!(Boolean) result) {
                        compromised = false;
                    } else {
                        compromised = true;
                    }
                } else {
                    compromised = true;
                }
            } catch (Throwable ignored) {
            }
        }
        return compromised;
    }
}
