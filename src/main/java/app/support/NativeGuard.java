/*
 * Bridges Java code to a set of native methods and runs a reflective start-up sequence when the
 * class is first initialised. The static block resolves a provider class and calls its no-argument
 * static method for a string token. It then writes that token into a static field of another
 * class, sets a static Boolean flag to false, and calls a no-argument static initializer.
 * verifyGuardState reads a Boolean state field; when it is false, it passes a string read from
 * another static field to a one-argument static handler and then sets a done field to true. Every
 * class, method and field name used here is decoded at run time with keys mixed from seed
 * providers.
 */
package app.support;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

public final class NativeGuard {
    private static boolean loaded;
    private static String sessionToken;

    static {
        // Any throwable that escapes the inner steps reaches the outer catch and is rethrown,
        // which fails class initialisation, so NativeGuard cannot be used afterwards in this class
        // loader.
        try {
            // Look up the provider class and ask it for the token value
            int providerMask = ~999891885 & 0x39ccc1d6 | ~969720278 & 0x3b9923ad;
            int providerKey = ~-39170874 & providerMask | ~providerMask & 0xfdaa4cc6;
            int providerShift = 0x57cfccdc ^ 0xa8302d40;
            int providerSeed = PcgRandom.seedInt();
            int providerShiftSeed = PcgRandom.seedInt();
            // Both the key and the shift combine a constant with their own PcgRandom.seedInt()
            // call before being narrowed to short.
            Class<?> providerClass = Class.forName(StringCipher.decode("", (short) (providerKey ^ providerSeed),
                    (short) (providerShiftSeed ^ providerShift)));
            Class[] noParameters = new Class[0];
            Object[] noArguments = new Object[0];
            int tokenMethodMask = (0x750dc5a8 | 0x44892bb2) & (~1963836840 | ~1149840306) ^ 0x3184d006;
            short tokenMethodKey = (short) (KeySeed.seedInt() ^ tokenMethodMask);
            int[] tokenMethodChars = new int["".length()];
            StringCursor tokenMethodCursor = new StringCursor("");
            int tokenMethodLength = 0;
            while (tokenMethodCursor.hasNext()) {
                int encoded = tokenMethodCursor.nextChar();
                DecodeStep step = DecodeStep.select(encoded);
                // Subtracts twice the key plus the position, where GuardEventHandler.formatLog
                // adds them.
                tokenMethodChars[tokenMethodLength] = step.encodeChar(
                        step.decodeChar(encoded) - (tokenMethodKey + tokenMethodKey + tokenMethodLength));
                tokenMethodLength++;
            }
            Method tokenMethod = providerClass.getDeclaredMethod(new String(tokenMethodChars, 0, tokenMethodLength), noParameters);
            Object token;
            try {
                tokenMethod.setAccessible(true);
                // This is a static call with no arguments. A target exception is unwrapped from
                // InvocationTargetException, so the outer catch sees the original cause.
                token = tokenMethod.invoke(null, noArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The result must be a String, because any other type fails the cast and aborts
            // initialisation.
            String tokenValue = (String) token;

            // Store the token in a static field found by reflection
            int tokenOwnerKey = 0x41f1b3ee ^ 0x24e7fc95 ^ 0x9ae985a2;
            int tokenOwnerShift = ~-444909252 & 0x1a84d835 | ~444913717 & 0xe57b393c;
            int tokenOwnerSeed = SaltSeed.seedInt();
            int tokenOwnerShiftSeed = SaltSeed.seedInt();
            String tokenOwner = TextCipher.decode("", (short) (tokenOwnerSeed ^ tokenOwnerKey),
                    (short) (tokenOwnerShiftSeed ^ tokenOwnerShift));
            int tokenFieldMask = (0x1ea1231c | 0x185c56c7) & (~513876764 | ~408704711) ^ 0xf902c879;
            short tokenFieldKey = (short) (tokenFieldMask ^ SaltSeed.seedInt());
            int[] tokenFieldChars = new int["".length()];
            StringCursor tokenFieldCursor = new StringCursor("");
            int tokenFieldLength = 0;
            while (tokenFieldCursor.hasNext()) {
                int encoded = tokenFieldCursor.nextChar();
                DecodeStep step = DecodeStep.select(encoded);
                int value = step.decodeChar(encoded);
                // This loop also mixes in a per-position KeyTable entry, cycling by modulo; for
                // example, with a four-entry table, position 5 uses entry 1.
                short tableKey = KeyTable.keys[tokenFieldLength % KeyTable.keys.length];
                int offset = tokenFieldKey + tokenFieldKey + tokenFieldLength;
                tokenFieldChars[tokenFieldLength] = step.encodeChar((tableKey ^ offset) + value);
                tokenFieldLength++;
            }
            String tokenField = new String(tokenFieldChars, 0, tokenFieldLength);
            // Failures finding or writing this field are ignored, so initialisation continues even
            // if the token is not stored.
            try {
                Class<?> ownerClass = Class.forName(tokenOwner);
                Field field;
                if (0 != 0) {
                    field = ownerClass.getField(tokenField);
                } else {
                    field = ownerClass.getDeclaredField(tokenField);
                }
                field.setAccessible(true);
                // The target is null because the field is static, and setAccessible allows writing
                // a private field.
                field.set(null, tokenValue);
            } catch (Throwable e) {}

            // Reset a static flag found by reflection
            int flagMask = ~1204176716 & 0x5987ac73 | ~1502063731 & 0x47c6474c;
            int flagKey = (flagMask | 0xe1be3357) & (~flagMask | ~-507628713);
            int flagShift = ~-290571742 & 0x1151b95e | ~290568542 & 0xeeae3a22;
            int flagSeed = Globals.nextInt();
            String flagOwner = NameCipher.decode("", (short) (flagKey ^ flagSeed), (short) (Globals.nextInt() ^ flagShift));
            short flagFieldKey = (short) (OffsetSeed.seedInt() ^ (~108608057 & 0x67936f7 | ~108607223 & 0x6793a39));
            int[] flagFieldChars = new int["".length()];
            StringCursor flagFieldCursor = new StringCursor("");
            int flagFieldLength = 0;
            while (flagFieldCursor.hasNext()) {
                int encoded = flagFieldCursor.nextChar();
                DecodeStep step = DecodeStep.select(encoded);
                int value = step.decodeChar(encoded);
                flagFieldChars[flagFieldLength] = step.encodeChar(value - (flagFieldKey + flagFieldKey + flagFieldLength));
                flagFieldLength++;
            }
            String flagField = new String(flagFieldChars, 0, flagFieldLength);
            // A boxed false is written, so the target field must accept a Boolean; as with the
            // token, a failed write is ignored.
            Boolean flagValue = false;
            try {
                Class<?> ownerClass = Class.forName(flagOwner);
                Field field;
                if (0 != 0) {
                    field = ownerClass.getField(flagField);
                } else {
                    field = ownerClass.getDeclaredField(flagField);
                }
                field.setAccessible(true);
                field.set(null, flagValue);
            } catch (Throwable e) {}

            // Run the no-argument initializer found by reflection
            int initClassMask = 0x51c8d509 ^ 0x40956e13;
            int initClassKeyMask = (initClassMask | 0x115d9fd8) & (~initClassMask | ~291348440);
            short initClassKey = (short) (KeySeed.seedInt() ^ initClassKeyMask);
            int[] initClassChars = new int["".length()];
            StringCursor initClassCursor = new StringCursor("");
            int initClassLength = 0;
            while (initClassCursor.hasNext()) {
                int encoded = initClassCursor.nextChar();
                DecodeStep step = DecodeStep.select(encoded);
                // The key is XORed with the position instead of added: key 0x20 at position 3
                // gives 0x23, and the decoded value is then added.
                initClassChars[initClassLength] = step.encodeChar((initClassKey ^ initClassLength) + step.decodeChar(encoded));
                initClassLength++;
            }
            // Unlike the field steps, a missing initializer class or method is not caught here, so
            // it aborts the whole static block.
            Class<?> initClass = Class.forName(new String(initClassChars, 0, initClassLength));
            Class[] initParameters = new Class[0];
            Object[] initArguments = new Object[0];
            int initMethodMask = 0x5b1c9f91 ^ 0x755fa91;
            int initMethodKeyMask = ~-1548319868 & initMethodMask | ~initMethodMask & 0xa3b68384;
            short initMethodKey = (short) (initMethodKeyMask ^ Globals.nextInt());
            int[] initMethodChars = new int["".length()];
            StringCursor initMethodCursor = new StringCursor("");
            int initMethodLength = 0;
            while (initMethodCursor.hasNext()) {
                int encoded = initMethodCursor.nextChar();
                DecodeStep step = DecodeStep.select(encoded);
                initMethodChars[initMethodLength] = step.encodeChar(step.decodeChar(encoded) - (initMethodLength ^ initMethodKey));
                initMethodLength++;
            }
            Method initMethod = initClass.getDeclaredMethod(new String(initMethodChars, 0, initMethodLength), initParameters);
            try {
                initMethod.setAccessible(true);
                // Runs only after the token write and the flag reset have been attempted.
                initMethod.invoke(null, initArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Allows no instances, because every member is static.
     */
    private NativeGuard() {}

    /**
     * Synchronized on NativeGuard.class, so one caller at a time performs the state read, the
     * handler call and the done write as one sequence.
     */
    private static synchronized void verifyGuardState() throws Throwable {
        int stateOwnerMask = (~632209913 & 0x3d80da32 | ~1031854642 & 0x25aec1f9) ^ 0x182e4fa1;
        int stateOwnerStep = 0x205fa3d4 ^ 0x38f071fa ^ 0x18afa16b;
        short stateOwnerKey = (short) (MaskSeed.seedInt() ^ stateOwnerMask);
        short stateOwnerMultiplier = (short) (stateOwnerStep ^ MaskSeed.seedInt());
        int[] stateOwnerChars = new int["".length()];
        StringCursor stateOwnerCursor = new StringCursor("");
        int stateOwnerLength = 0;
        while (stateOwnerCursor.hasNext()) {
            int encoded = stateOwnerCursor.nextChar();
            DecodeStep step = DecodeStep.select(encoded);
            int value = step.decodeChar(encoded);
            short tableKey = KeyTable.keys[stateOwnerLength % KeyTable.keys.length];
            // The offset grows by a seeded multiplier per position; for example, key 10 and
            // multiplier 3 give 20, 23, 26 at positions 0, 1, 2 before the XOR with the table
            // entry.
            int offset = stateOwnerKey + stateOwnerKey + stateOwnerLength * stateOwnerMultiplier;
            stateOwnerChars[stateOwnerLength] = step.encodeChar((tableKey ^ offset) + value);
            stateOwnerLength++;
        }
        String stateOwner = new String(stateOwnerChars, 0, stateOwnerLength);
        int stateFieldMask = (0x339c158b | 0xcc63bc50) & (~865867147 | ~-865878960);
        short stateFieldBase = (short) (PcgRandom.seedInt() ^ (0x6e3b22c2 ^ 0x91c4f1bf));
        short stateFieldMultiplier = (short) (PcgRandom.seedInt() ^ stateFieldMask);
        int[] stateFieldChars = new int["".length()];
        StringCursor stateFieldCursor = new StringCursor("");
        int stateFieldLength = 0;
        while (stateFieldCursor.hasNext()) {
            int encoded = stateFieldCursor.nextChar();
            DecodeStep step = DecodeStep.select(encoded);
            int value = step.decodeChar(encoded);
            // Base XOR position times multiplier: base 8 and multiplier 2 give 8, 10, 12, 14 at
            // positions 0 to 3.
            int mixed = stateFieldBase ^ (stateFieldLength * stateFieldMultiplier);
            stateFieldChars[stateFieldLength] = step.encodeChar(mixed + value);
            stateFieldLength++;
        }
        String stateField = new String(stateFieldChars, 0, stateFieldLength);
        // Stays null if the class or field lookup, or the read, fails.
        Object currentValue = null;
        try {
            Class<?> ownerClass = Class.forName(stateOwner);
            Field field;
            if (0 != 0) {
                field = ownerClass.getField(stateField);
            } else {
                field = ownerClass.getDeclaredField(stateField);
            }
            field.setAccessible(true);
            currentValue = field.get(null);
        } catch (Throwable e) {}

        // The handler sequence runs only when the state field reads false.
        if (!(Boolean) currentValue) {
            // Read the source value from a static field
            int sourceOwnerMask = 0x767a8b0f ^ 0x89852377;
            short sourceOwnerKey = (short) (sourceOwnerMask ^ PcgRandom.seedInt());
            int[] sourceOwnerChars = new int["".length()];
            StringCursor sourceOwnerCursor = new StringCursor("");
            int sourceOwnerLength = 0;
            while (sourceOwnerCursor.hasNext()) {
                int encoded = sourceOwnerCursor.nextChar();
                DecodeStep step = DecodeStep.select(encoded);
                int value = step.decodeChar(encoded);
                sourceOwnerChars[sourceOwnerLength] = step.encodeChar(value - (sourceOwnerKey + sourceOwnerLength));
                sourceOwnerLength++;
            }
            String sourceOwner = new String(sourceOwnerChars, 0, sourceOwnerLength);
            int sourceFieldMask = 0x63b07272 ^ 0x9c4fb58a;
            int sourceFieldShiftMask = (0x75f76ac3 | 0x8a08a1db) & (~1979148995 | ~-1979145765);
            short sourceFieldKey = (short) (SaltSeed.seedInt() ^ sourceFieldMask);
            short sourceFieldShift = (short) (sourceFieldShiftMask ^ SaltSeed.seedInt());
            int[] sourceFieldChars = new int["".length()];
            StringCursor sourceFieldCursor = new StringCursor("");
            int sourceFieldLength = 0;
            while (sourceFieldCursor.hasNext()) {
                int encoded = sourceFieldCursor.nextChar();
                DecodeStep step = DecodeStep.select(encoded);
                int value = step.decodeChar(encoded);
                // Subtracts both the position-based key and a second seeded shift.
                sourceFieldChars[sourceFieldLength] = step.encodeChar(value - (sourceFieldKey + sourceFieldLength) - sourceFieldShift);
                sourceFieldLength++;
            }
            String sourceField = new String(sourceFieldChars, 0, sourceFieldLength);
            Object source = null;
            try {
                Class<?> ownerClass = Class.forName(sourceOwner);
                Field field;
                if (0 != 0) {
                    field = ownerClass.getField(sourceField);
                } else {
                    field = ownerClass.getDeclaredField(sourceField);
                }
                field.setAccessible(true);
                source = field.get(null);
            } catch (Throwable e) {}
            // A failed read leaves null, which is then passed to the handler as its argument.
            String sourceValue = (String) source;

            // Pass the source value to a one-argument static handler
            int handlerClassMask = ~2050565635 & 0x6808bd00 | ~1745403136 & 0x7a392603;
            int handlerClassKeyMask = (handlerClassMask | 0xedce6525) & (~handlerClassMask | ~-305240795);
            short handlerClassKey = (short) (handlerClassKeyMask ^ ShiftSeed.seedInt());
            int[] handlerClassChars = new int["".length()];
            StringCursor handlerClassCursor = new StringCursor("");
            int handlerClassLength = 0;
            while (handlerClassCursor.hasNext()) {
                int encoded = handlerClassCursor.nextChar();
                DecodeStep step = DecodeStep.select(encoded);
                int value = step.decodeChar(encoded);
                int offset = handlerClassKey + handlerClassLength;
                handlerClassChars[handlerClassLength] = step.encodeChar(offset + value);
                handlerClassLength++;
            }
            Class<?> handlerClass = Class.forName(new String(handlerClassChars, 0, handlerClassLength));
            // The parameter type is itself resolved by name, so getDeclaredMethod matches the
            // exact one-argument signature.
            Class[] handlerParameters = new Class[1];
            int parameterMask = ~-1697526426 & 0x652e1ec2 | ~1697521346 & 0x9ad1cd66;
            short parameterKey = (short) (SaltSeed.seedInt() ^ parameterMask);
            int[] parameterChars = new int["".length()];
            StringCursor parameterCursor = new StringCursor("");
            int parameterLength = 0;
            while (parameterCursor.hasNext()) {
                int encoded = parameterCursor.nextChar();
                DecodeStep step = DecodeStep.select(encoded);
                int value = step.decodeChar(encoded);
                parameterChars[parameterLength] = step.encodeChar(parameterKey + parameterKey + parameterLength + value);
                parameterLength++;
            }
            handlerParameters[0] = Class.forName(new String(parameterChars, 0, parameterLength));
            Object[] handlerArguments = {sourceValue};
            short handlerMethodKey = (short) (MaskSeed.seedInt() ^ (0x59905323 ^ 0x5990534b));
            int[] handlerMethodChars = new int["".length()];
            StringCursor handlerMethodCursor = new StringCursor("");
            int handlerMethodLength = 0;
            while (handlerMethodCursor.hasNext()) {
                int encoded = handlerMethodCursor.nextChar();
                DecodeStep step = DecodeStep.select(encoded);
                int value = step.decodeChar(encoded);
                // The offset is the key tripled plus the position; key 5 at position 2 gives 17.
                int offset = handlerMethodKey + handlerMethodKey + handlerMethodKey + handlerMethodLength;
                handlerMethodChars[handlerMethodLength] = step.encodeChar(offset + value);
                handlerMethodLength++;
            }
            Method handlerMethod = handlerClass.getDeclaredMethod(new String(handlerMethodChars, 0, handlerMethodLength), handlerParameters);
            try {
                handlerMethod.setAccessible(true);
                // Handler exceptions are unwrapped and propagate to the caller, and in that case
                // the done field below is not written.
                handlerMethod.invoke(null, handlerArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // Mark the state as done
            int doneOwnerMask = 0x22adaaf1 ^ 0x6f827a30;
            int doneOwnerKey = ~-1294984047 & doneOwnerMask | ~doneOwnerMask & 0xb2d01c91;
            int doneOwnerShift = (0xb2971d1 | 0xf4d69937) & (~187265489 | ~-187262665);
            int doneOwnerSeed = SaltSeed.seedInt();
            int doneOwnerShiftSeed = SaltSeed.seedInt();
            String doneOwner = SymbolCipher.decode("", (short) (doneOwnerSeed ^ doneOwnerKey),
                    (short) (doneOwnerShift ^ doneOwnerShiftSeed));
            String doneField = SingleKeyCipher.decode("",
                    (short) (BiasSeed.seedInt() ^ ((0xacec2d7 | 0x4a0600d1) & (~181322455 | ~1241907409) ^ 0x40c8daac)));
            // Written only after the handler returns normally; a failed write is ignored.
            Boolean doneValue = true;
            try {
                Class<?> ownerClass = Class.forName(doneOwner);
                Field field;
                if (0 != 0) {
                    field = ownerClass.getField(doneField);
                } else {
                    field = ownerClass.getDeclaredField(doneField);
                }
                field.setAccessible(true);
                field.set(null, doneValue);
            } catch (Throwable e) {}
        }
    }

    /**
     * Decodes and returns a string using an offset and a shift from ShiftSeed, where the shift is
     * also mixed with a KeySeed value. Each char gets offset plus position minus shift; offset 7
     * and shift 2 at position 3 add 8.
     */
    public static String getDisplayName() {
        int offsetMask = 0x5b7b8b40 ^ 0xa4844729;
        int seed = KeySeed.seedInt();
        int shiftMask = ~-789385244 & seed | ~seed & 0xd0f2efe4;
        short offset = (short) (offsetMask ^ ShiftSeed.seedInt());
        short shift = (short) (shiftMask ^ ShiftSeed.seedInt());
        int[] nameChars = new int["".length()];
        StringCursor nameCursor = new StringCursor("");
        int nameLength = 0;
        while (nameCursor.hasNext()) {
            int encoded = nameCursor.nextChar();
            DecodeStep step = DecodeStep.select(encoded);
            int value = step.decodeChar(encoded);
            nameChars[nameLength] = step.encodeChar(offset + nameLength + value - shift);
            nameLength++;
        }
        return new String(nameChars, 0, nameLength);
    }

    /**
     * These methods are declared native; calling one before a library that binds it has been
     * loaded throws UnsatisfiedLinkError.
     */
    public static native byte[] JgyFaGTA(long encryptedData, int encryptedByte);

    public static native long SpSpY(Method method);

    public static native boolean ipMAdO();

    public static native void KJVZ();

    public static native boolean Obs();

    public static native boolean BWORa();

    public static native Set OwF(byte[] data);

    public static native long MAgwkNbH(long value);

    public static native void tankmjg();

    public static native long suWamvsA();

    public static native void XCGsTD();

    public static native boolean XOcBS();

    public static native float UQZ();

    public static native float EhnZgn();

    public static native void wbFGgP();

    public static native void ltZjNa();

    public static native boolean rcg(long value);

    public static native long fLGADG(long first, long second, long third);

    public static native boolean pJuBpQF(String text);

    public static native long WmUn();

    public static native String RTkQx(int index);

    public static native boolean fZbG();

    public static native long shZnRD(long value);

    public static native void YuKKSddi();

    public static native void UunwRXv();

    /**
     * The same generic rethrow as in GuardEventHandler. It lets the static initializer pass on
     * checked causes such as getCause() results without declaring them.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
