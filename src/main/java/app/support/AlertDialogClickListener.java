/*
 * Checks a ZipEntry against a map of expected long values, and forwards view clicks to an
 * ArxanAlertDialog. verifyEntry builds a digest key from seed bytes held in a static field and
 * from a string that the entry returns. It adds the key's first word to a static base value and
 * stores the sum in another static field, then removes the key's expected value from the map. It
 * compares that value with one read from the entry. If a static flag's low bit is set, it copies
 * the entry and checks that values written to the entry and the copy read back as computed. Every
 * class, field and method it reaches is found by reflection under names rebuilt at run time from
 * seed values.
 */
package app.support;

import android.view.View;

import com.ixdedor.ohpoint.arxan.ArxanAlertDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;

/**
 * Holds the dialog whose button handler may run on a click; onClick and call both go through
 * dispatch, so the switch there decides what happens.
 */
public final class AlertDialogClickListener implements View.OnClickListener {
    public final ArxanAlertDialog dialog;

    public AlertDialogClickListener(ArxanAlertDialog arxanAlertDialog) {
        this.dialog = arxanAlertDialog;
    }

    /**
     * The switch key is id modulo a divisor built from PcgRandom.seedInt(). Only a remainder of
     * 3162 does anything: it treats args[0] as the clicked View and passes it to onButtonClick.
     * Every path returns null. If the divisor works out to zero, % throws ArithmeticException.
     */
    private Object dispatch(int id, Object... args) {
        switch (id % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 3162:
                this.dialog.onButtonClick((View) args[0]);
                return null;
            default:
                return null;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Sends the fixed id 482245. Whether the dialog is told of the click depends on that id's
        // remainder against the seed-derived divisor in dispatch.
        this.dispatch(482245, view);
    }

    /**
     * Reaches the same switch with an id chosen by the caller. It always returns null, because no
     * case in dispatch yields a value.
     */
    public Object call(int id, Object... args) {
        return dispatch(id, args);
    }

    /**
     * Returns false at the first value that does not match. It returns true when the map holds
     * nothing for this entry or when every check passes. The matched key is removed from map, so a
     * later call with the same entry finds nothing and returns true. Exceptions thrown inside
     * reflectively invoked methods are rethrown as their cause.
     */
    public static boolean verifyEntry(ZipEntry entry, Map map) throws Throwable {
        int seed = PcgRandom.seedInt();
        // ~c & s | ~s & c equals s ^ c, and (a | b) & (~a | ~b) also equals a ^ b, so each mask
        // here is a seed XOR a constant. The short cast passes only the low 16 bits to the decoder
        // as its key.
        int holderMask = ~169298599 & seed | ~seed & 0xa174aa7;
        int holderSeed = PcgRandom.seedInt();
        String holderClassName = ClassNameDecoder.decode("", (short) ((holderSeed | holderMask) & (~holderSeed | ~holderMask)));
        String seedFieldName = MemberNameDecoder.decode("",
                (short) (FieldSeed.value() ^ ((0x4718177c | 0x21c64f8b) & (~1192761212 | ~566644619) ^ 0x66de4581)));
        Object seedValue = null;
        // Any failure to load the class or read the static field is caught and dropped, which
        // leaves seedValue null.
        try {
            Class<?> holderClass = Class.forName(holderClassName);
            Field field;
            if (0 != 0) {
                field = holderClass.getField(seedFieldName);
            } else {
                field = holderClass.getDeclaredField(seedFieldName);
            }
            field.setAccessible(true);
            seedValue = field.get(null);
        } catch (Throwable e) {}
        byte[] seedBytes = (byte[]) seedValue;
        int typeMask = (0x73605442 | 0x73603b26) & (~1935692866 | ~1935686438);
        int typeSeed = ClassSeed.value();
        // The class and its no-argument method are both found from decoded names. The method is
        // invoked on entry, and its result is cast to String, so it must return one.
        Class<?> entryClass = Class.forName(TypeNameDecoder.decode("",
                (short) (~typeMask & typeSeed | ~typeSeed & typeMask)));
        Class[] textTypes = new Class[0];
        Object[] textArgs = new Object[0];
        int textMask = ~1246768193 & 0x4a50631b | ~1246782235 & 0x4a502c41;
        int textSeed = MethodSeed.value();
        Method textMethod = entryClass.getMethod(MethodNameDecoder.decode("", (short) ((textSeed | textMask) & (~textSeed | ~textMask)),
                (short) (MethodSeed.value() ^ ((~1087336630 & 0x522ec1ef | ~1378796015 & 0x40cf70b6) ^ 0x12e1e1fc))), textTypes);
        Object text;
        try {
            textMethod.setAccessible(true);
            text = textMethod.invoke(entry, textArgs);
        } catch (InvocationTargetException e) {
            // Unwraps the reflective wrapper so callers see the invoked method's own exception.
            // The same pattern follows every invoke below.
            throw e.getCause();
        }
        // The seed bytes and the UTF-8 bytes of that string are combined and digested. The digest,
        // wrapped as ByteArrayKey, serves as the map key and supplies firstWord below.
        byte[] combined = CertTrustManager2.combine(seedBytes, ((String) text).getBytes(StandardCharsets.UTF_8));
        ByteArrayKey key = new ByteArrayKey(DigestCipherInputStream.digest(combined));
        int baseKeyMask = (0x7415b46 | 0x40d82021) & (~121723718 | ~1087905825) ^ 0x47992338;
        int baseSeed = NameSeed.value();
        short baseKey = (short) (~baseKeyMask & baseSeed | ~baseSeed & baseKeyMask);
        short baseStep = (short) (NameSeed.value() ^ (~848401985 & 0x3291ca9c | ~848415388 & 0x32919641));
        int[] baseCodes = new int["".length()];
        StringCursor baseCursor = new StringCursor("");
        int basePos = 0;
        // Rebuilds a class name one character at a time. Each code point is shifted by tableKey ^
        // (2 * baseKey + basePos * baseStep), where tableKey cycles through ShortKeyTable.keys by
        // position.
        while (baseCursor.hasNext()) {
            int ch = baseCursor.nextChar();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            short tableKey = ShortKeyTable.keys[basePos % ShortKeyTable.keys.length];
            // The carry loop adds carry into sum without +, so sum ends as 2 * baseKey + basePos *
            // baseStep. For example, with baseKey 3, baseStep 2 and basePos 1, sum is 6 + 2 = 8.
            int sum = baseKey + baseKey;
            int carry = basePos * baseStep;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            int offset = (tableKey | sum) & (~tableKey | ~sum);
            // (a & b) + (a | b) equals a + b, so the result is code + offset. The codec that
            // classified the character converts the result back.
            baseCodes[basePos] = codec.fromCode((offset & code) + (offset | code));
            basePos++;
        }
        String baseClassName = new String(baseCodes, 0, basePos);
        short fieldKey = (short) (EntrySeed.value() ^ (0x456165b6 | 0xba9edf2d) & (~1164010934 | ~-1163993299));
        short fieldStep = (short) (EntrySeed.value() ^ ((~493058734 & 0x1eca219c | ~516563356 & 0x1d637aae) ^ 0xfc56bee3));
        int[] fieldCodes = new int["".length()];
        StringCursor fieldCursor = new StringCursor("");
        int fieldPos = 0;
        // Works like the loop above, but the offset is fieldKey ^ (fieldPos * fieldStep) and no
        // table is used.
        while (fieldCursor.hasNext()) {
            int ch = fieldCursor.nextChar();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            int step = fieldPos * fieldStep;
            int offset = ~fieldKey & step | ~step & fieldKey;
            fieldCodes[fieldPos] = codec.fromCode((offset & code) + (offset | code));
            // This carry loop adds 1 to fieldPos. It is the loop's increment, and the final
            // fieldPos is the count of decoded characters.
            int carry = 1;
            while (carry != 0) {
                int partial = fieldPos ^ carry;
                carry = (fieldPos & carry) << 1;
                fieldPos = partial;
            }
        }
        String baseFieldName = new String(fieldCodes, 0, fieldPos);
        Object baseValue = null;
        try {
            Class<?> baseClass = Class.forName(baseClassName);
            Field field;
            if (0 != 0) {
                field = baseClass.getField(baseFieldName);
            } else {
                field = baseClass.getDeclaredField(baseFieldName);
            }
            field.setAccessible(true);
            baseValue = field.get(null);
        } catch (Throwable e) {}
        // If the read above failed, baseValue is still null and unboxing it here throws
        // NullPointerException.
        long base = (Long) baseValue;
        long firstWord = key.words[0];
        int ownerMask = 0x1d72e2d2 ^ 0x70154342 ^ 0x92980fff;
        int ownerSeed = StateSeed.value();
        String totalClassName = OwnerNameDecoder.decode("", (short) ((ownerSeed | ownerMask) & (~ownerSeed | ~ownerMask)));
        int totalKeyBase = (0x735d1fca | 0x1de4e7c7) & (~1935482826 | ~501540807);
        int totalKeyMask = (totalKeyBase | 0x91466209) & (~totalKeyBase | ~-1857658359);
        int totalStepBase = (0x5a780b84 | 0x7d6f1f83) & (~1517816708 | ~2104434563);
        int totalStepMask = ~-655844302 & totalStepBase | ~totalStepBase & 0xd8e89c32;
        int totalKeySeed = StateSeed.value();
        int totalStepSeed = StateSeed.value();
        String totalFieldName = FieldNameDecoder.decode("", (short) (~totalKeyMask & totalKeySeed | ~totalKeySeed & totalKeyMask),
                (short) (~totalStepMask & totalStepSeed | ~totalStepSeed & totalStepMask));
        // (a & b) + (a | b) equals a + b, so total is base + firstWord. For example, base 5 and
        // firstWord 3 give 1 + 7 = 8.
        Long total = (base & firstWord) + (base | firstWord);
        // Writes the sum into a static field on a decoded class. Failures here are dropped, so the
        // checks below still run.
        try {
            Class<?> totalClass = Class.forName(totalClassName);
            Field field;
            if (0 != 0) {
                field = totalClass.getField(totalFieldName);
            } else {
                field = totalClass.getDeclaredField(totalFieldName);
            }
            field.setAccessible(true);
            field.set(null, total);
        } catch (Throwable e) {}
        // remove both looks up and consumes the expected value. A missing key ends the check early
        // with true.
        Long expected = (Long) map.remove(key);
        if (expected == null) {
            return true;
        }
        long expectedValue = expected;
        int checkClassMask = 0x66251e50 ^ 0x1aa8acc;
        Class<?> checkClass = Class.forName(ClassRefDecoder.decode("",
                (short) (ClassSeed.value() ^ (~1737485109 & checkClassMask | ~checkClassMask & 0x678feb35))));
        Class[] checkTypes = new Class[0];
        Object[] checkArgs = new Object[0];
        Method checkMethod = checkClass.getMethod(MethodRefDecoder.decode("",
                (short) (MethodSeed.value() ^ (~500009897 & 0x1dcdc56d | ~500024685 & 0x1dcd8ba9))), checkTypes);
        Object checkResult;
        try {
            checkMethod.setAccessible(true);
            // Invokes a second no-argument method on entry. Its Long result must equal the
            // expected value from the map.
            checkResult = checkMethod.invoke(entry, checkArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (expectedValue != ((Long) checkResult).longValue()) {
            return false;
        }
        // The map's size is taken after the removal. It feeds the values written and checked in
        // the flag branch.
        int size = map.size();
        int flagKeyMask = ~1316129929 & 0x766ae952 | ~1986718034 & 0x4e728c89;
        short flagKey = (short) (NameSeed.value() ^ (flagKeyMask | 0x38185278) & (~flagKeyMask | ~941118072));
        int[] flagCodes = new int["".length()];
        StringCursor flagCursor = new StringCursor("");
        int flagPos = 0;
        // A third loop of the same kind. The two carry loops add flagKey to itself twice, so the
        // offset is 3 * flagKey + flagPos. For example, flagKey 2 at flagPos 1 gives 7.
        while (flagCursor.hasNext()) {
            int ch = flagCursor.nextChar();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            int scaled = flagKey;
            int carry = flagKey;
            while (carry != 0) {
                int partial = scaled ^ carry;
                carry = (scaled & carry) << 1;
                scaled = partial;
            }
            int carryAgain = flagKey;
            while (carryAgain != 0) {
                int partial = scaled ^ carryAgain;
                carryAgain = (scaled & carryAgain) << 1;
                scaled = partial;
            }
            int offset = scaled + flagPos;
            flagCodes[flagPos] = codec.fromCode((offset & code) + (offset | code));
            int step = 1;
            while (step != 0) {
                int partial = flagPos ^ step;
                step = (flagPos & step) << 1;
                flagPos = partial;
            }
        }
        String flagClassName = new String(flagCodes, 0, flagPos);
        int flagFieldBase = (0x7f379c52 | 0x394d0b06) & (~2134350930 | ~961350406);
        int flagFieldMask = ~-1182450647 & flagFieldBase | ~flagFieldBase & 0xb9853c29;
        short flagFieldKey = (short) (EntrySeed.value() ^ (0x48472597 ^ 0x63f22e40 ^ 0xd44aa9e6));
        int flagFieldSeed = EntrySeed.value();
        String flagFieldName = FieldRefDecoder.decode("", flagFieldKey, (short) ((flagFieldSeed | flagFieldMask) & (~flagFieldSeed | ~flagFieldMask)));
        Object flagValue = null;
        try {
            Class<?> flagClass = Class.forName(flagClassName);
            Field field;
            if (0 != 0) {
                field = flagClass.getField(flagFieldName);
            } else {
                field = flagClass.getDeclaredField(flagFieldName);
            }
            field.setAccessible(true);
            flagValue = field.get(null);
        } catch (Throwable e) {}
        // true when the lowest bit of the flag value is set
        if (-1L - (-1L - ((Long) flagValue).longValue() | -1L - 1L) == 1L) {
            // This branch runs only when the flag's low bit is set. It builds a copy of entry,
            // writes to and reads from both entry and the copy, and returns false at the first
            // value that differs.
            int copyBase = (0x437ccd7c | 0x7457bc72) & (~1132252540 | ~1951906930);
            int copyMask = (copyBase | 0xc8d4c2df) & (~copyBase | ~-925580577);
            int copySeed = EntrySeed.value();
            Class<?> copyClass = Class.forName(ConstructorOwnerDecoder.decode("",
                    (short) ((copySeed | copyMask) & (~copySeed | ~copyMask))));
            Class[] copyTypes = new Class[1];
            int paramBase = (0x59579c6 | 0x1a8bc66f) & (~93682118 | ~445367919);
            int paramKeyMask = (paramBase | 0xe0e16758) & (~paramBase | ~-522098856);
            int paramStepMask = 0x7877f423 ^ 0x878855b1;
            int paramKeySeed = EntrySeed.value();
            int paramStepSeed = EntrySeed.value();
            copyTypes[0] = Class.forName(ParameterTypeDecoder.decode("", (short) (~paramKeyMask & paramKeySeed | ~paramKeySeed & paramKeyMask),
                    (short) ((paramStepSeed | paramStepMask) & (~paramStepSeed | ~paramStepMask))));
            Object[] copyArgs = {entry};
            // Finds a public one-argument constructor whose parameter type comes from a decoded
            // name, and calls it with entry.
            Constructor<?> constructor = copyClass.getConstructor(copyTypes);
            Object copyResult;
            try {
                constructor.setAccessible(true);
                copyResult = constructor.newInstance(copyArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The new instance must be a ZipEntry. It is made before anything is written to entry
            // below.
            ZipEntry copy = (ZipEntry) copyResult;
            // The two constants share their high 32 bits, and their low halves XOR to 0xFFFFFFFF,
            // so mixed is the low 32 bits of size ^ expectedValue. For example, size 2 and
            // expectedValue 0x100000005 give 7.
            long mixed = (size ^ expectedValue) & (0x62e529dcebccc010L ^ 0x62e529dc14333fefL);
            int targetBase = ~-1641937199 & 0x61ddada0 | ~1641917856 & 0x9e2206d1;
            int targetSeed = EntrySeed.value();
            short targetKey = (short) ((targetSeed | targetBase) & (~targetSeed | ~targetBase));
            int[] targetCodes = new int["".length()];
            StringCursor targetCursor = new StringCursor("");
            int targetPos = 0;
            while (targetCursor.hasNext()) {
                int ch = targetCursor.nextChar();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toCode(ch);
                int doubled = targetKey + targetKey;
                // Unlike the other loops, this one subtracts: each code point loses 2 * targetKey
                // + targetPos.
                targetCodes[targetPos] = codec.fromCode(code - ((doubled & targetPos) + (doubled | targetPos)));
                targetPos++;
            }
            Class<?> targetClass = Class.forName(new String(targetCodes, 0, targetPos));
            Class[] mixedTypes = {long.class};
            Object[] mixedArgs = {mixed};
            Method storeMethod = targetClass.getMethod(CallNameDecoder.decode("",
                    (short) (ClassSeed.value() ^ (0x4f71c61d | 0x4f71ea8a) & (~1332856349 | ~1332865674)),
                    (short) (ClassSeed.value() ^ (0x7441b23b ^ 0x7441e54d))), mixedTypes);
            try {
                storeMethod.setAccessible(true);
                // Passes mixed, as a long, to a decoded method on entry.
                storeMethod.invoke(entry, mixedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int readBase = ~1138168710 & 0x43d752e1 | ~1138184929 & 0x43d71386;
            int readSeed = ClassSeed.value();
            Class<?> readClass = Class.forName(TargetClassDecoder.decode("",
                    (short) ((readSeed | readBase) & (~readSeed | ~readBase))));
            Class[] readTypes = new Class[0];
            Object[] readArgs = new Object[0];
            int readKeyBase = 0x481234c3 ^ 0x560927b;
            int readKeyMask = ~1299362300 & readKeyBase | ~readKeyBase & 0x4d72b1fc;
            int readStepMask = 0x100abea8 ^ 0x62b72a1a ^ 0x72bde327;
            int readKeySeed = ClassSeed.value();
            int readStepSeed = ClassSeed.value();
            Method readMethod = readClass.getMethod(QueryNameDecoder.decode("", (short) (~readKeyMask & readKeySeed | ~readKeySeed & readKeyMask),
                    (short) (~readStepMask & readStepSeed | ~readStepSeed & readStepMask)), readTypes);
            Object readResult;
            try {
                readMethod.setAccessible(true);
                readResult = readMethod.invoke(entry, readArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Reads a long back from entry through another decoded no-argument method.
            long stored = (Long) readResult;
            long notExpected = ~expectedValue;
            long sizeLong = size;
            // a + b - (a | b) equals a & b, so sizeOnly is size & ~expectedValue, and expectedOnly
            // below is ~size & expectedValue.
            long sizeOnly = notExpected + sizeLong - (notExpected | sizeLong);
            long notSize = ~size;
            long expectedOnly = notSize + expectedValue - (notSize | expectedValue);
            // sizeOnly | expectedOnly is size ^ expectedValue. The outer form equals that value
            // ANDed with a constant whose low 32 bits are all set, so stored must equal mixed, the
            // value just written.
            if (stored != -1L - (-1L - (sizeOnly + expectedOnly - (sizeOnly & expectedOnly)) | -1L - (0x367c6575abf1ab0eL ^ 0x367c6575540e54f1L))) {
                return false;
            }
            int copyOwnerMask = (0x28bffaa9 | 0x72048752) & (~683670185 | ~1912899410) ^ 0x5abb55b8;
            int copyOwnerSeed = NameSeed.value();
            Class<?> copyOwner = Class.forName(ClassNameDecoder.decode("",
                    (short) (~copyOwnerMask & copyOwnerSeed | ~copyOwnerSeed & copyOwnerMask)));
            Class[] copyQueryTypes = new Class[0];
            Object[] copyQueryArgs = new Object[0];
            int copyQueryBase = (0x4606943 | 0x7a2dd819) & (~73427267 | ~2049824793);
            int copyQueryMask = ~-2119039874 & copyQueryBase | ~copyQueryBase & 0x81b2047e;
            int copyQuerySeed = StateSeed.value();
            Method copyQuery = copyOwner.getMethod(MemberNameDecoder.decode("", (short) ((copyQuerySeed | copyQueryMask) & (~copyQuerySeed | ~copyQueryMask))), copyQueryTypes);
            Object copyQueryResult;
            try {
                copyQuery.setAccessible(true);
                copyQueryResult = copyQuery.invoke(copy, copyQueryArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The copy was made before the write on entry, so the value read from it must still
            // equal expectedValue.
            if (((Long) copyQueryResult).longValue() != expectedValue) {
                return false;
            }
            // maskBase XOR 0x31665178717bf070 leaves only the low 32 bits set, so mask is
            // 0xFFFFFFFF. masked is then the low 32 bits of ~expectedValue.
            long maskBase = (0x1604ec8a28afa7eL | 0x30061fb02c0ef5f1L) & (~99165815429593726L | ~3460488205194687985L);
            long mask = ~3559622133224829040L & maskBase | ~maskBase & 0x31665178717bf070L;
            long masked = ~expectedValue & mask;
            int resetKeyBase = (~104587422 & 0x7ea061b1 | ~2124439985 & 0x63be09e) ^ 0x87647a6e;
            int resetSeed = SizeSeed.value();
            short resetKey = (short) ((resetSeed | resetKeyBase) & (~resetSeed | ~resetKeyBase));
            int[] resetCodes = new int["".length()];
            StringCursor resetCursor = new StringCursor("");
            int resetPos = 0;
            while (resetCursor.hasNext()) {
                int ch = resetCursor.nextChar();
                CharCodec codec = CharCodec.forChar(ch);
                // Subtracts resetKey ^ resetPos from each code point. The carry loop below adds 1
                // to resetPos.
                resetCodes[resetPos] = codec.fromCode(codec.toCode(ch) - (resetKey ^ resetPos));
                int step = 1;
                while (step != 0) {
                    int partial = resetPos ^ step;
                    step = (resetPos & step) << 1;
                    resetPos = partial;
                }
            }
            Class<?> resetClass = Class.forName(new String(resetCodes, 0, resetPos));
            Class[] maskedTypes = {long.class};
            Object[] maskedArgs = {masked};
            int resetNameMask = (0x160cb4a5 | 0x19f31537) & (~369931429 | ~435361079) ^ 0xffffa40;
            int resetStepBase = ~1279455368 & 0x20cc49a1 | ~550259105 & 0x4c42f088;
            int resetNameSeed = ClassSeed.value();
            Method resetMethod = resetClass.getMethod(MethodNameDecoder.decode("", (short) ((resetNameSeed | resetNameMask) & (~resetNameSeed | ~resetNameMask)),
                    (short) (ClassSeed.value() ^ (~1821286739 & resetStepBase | ~resetStepBase & 0x6c8ea153))), maskedTypes);
            try {
                resetMethod.setAccessible(true);
                // Passes masked to a decoded method on the copy, not on entry.
                resetMethod.invoke(copy, maskedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int verifyKeyMask = 0x3bd69bbb ^ 0x3bd6f14f;
            int verifyStepBase = (0x811e1b2 | 0x6d9676c2) & (~135389618 | ~1838577346);
            int verifyStepMask = ~1703382398 & verifyStepBase | ~verifyStepBase & 0x65878d7e;
            int verifyKeySeed = MethodSeed.value();
            short verifyKey = (short) ((verifyKeySeed | verifyKeyMask) & (~verifyKeySeed | ~verifyKeyMask));
            int verifyStepSeed = MethodSeed.value();
            short verifyStep = (short) (~verifyStepMask & verifyStepSeed | ~verifyStepSeed & verifyStepMask);
            int[] verifyCodes = new int["".length()];
            StringCursor verifyCursor = new StringCursor("");
            int verifyPos = 0;
            while (verifyCursor.hasNext()) {
                int ch = verifyCursor.nextChar();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toCode(ch);
                short tableKey = ShortKeyTable.keys[verifyPos % ShortKeyTable.keys.length];
                int doubled = verifyKey;
                int carry = verifyKey;
                while (carry != 0) {
                    int partial = doubled ^ carry;
                    carry = (doubled & carry) << 1;
                    doubled = partial;
                }
                int offset = doubled + verifyPos * verifyStep;
                // The carry loop doubles verifyKey. Each code point then gains tableKey ^ (2 *
                // verifyKey + verifyPos * verifyStep).
                verifyCodes[verifyPos] = codec.fromCode(((tableKey | offset) & (~tableKey | ~offset)) + code);
                verifyPos++;
            }
            Class<?> verifyClass = Class.forName(new String(verifyCodes, 0, verifyPos));
            Class[] verifyTypes = new Class[0];
            Object[] verifyArgs = new Object[0];
            int verifyNameBase = ~1639295181 & 0xe50bb2c | ~240171820 & 0x61b5a8cd;
            int verifyNameKeyMask = (verifyNameBase | 0x901a9ad4) & (~verifyNameBase | ~-1877304620);
            int verifyNameStepMask = (0x21789bb2 | 0xde876916) & (~561552306 | ~-561551082);
            int verifyNameKeySeed = SizeSeed.value();
            short verifyNameKey = (short) ((verifyNameKeySeed | verifyNameKeyMask) & (~verifyNameKeySeed | ~verifyNameKeyMask));
            int verifyNameStepSeed = SizeSeed.value();
            short verifyNameStep = (short) ((verifyNameStepSeed | verifyNameStepMask) & (~verifyNameStepSeed | ~verifyNameStepMask));
            int[] verifyNameCodes = new int["".length()];
            StringCursor verifyNameCursor = new StringCursor("");
            int verifyNamePos = 0;
            while (verifyNameCursor.hasNext()) {
                int ch = verifyNameCursor.nextChar();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toCode(ch);
                int step = verifyNamePos * verifyNameStep;
                // Each code point gains verifyNameKey ^ (verifyNamePos * verifyNameStep). The
                // result is the name of the method looked up next.
                verifyNameCodes[verifyNamePos] = codec.fromCode((~verifyNameKey & step | ~step & verifyNameKey) + code);
                verifyNamePos++;
            }
            Method verifyMethod = verifyClass.getMethod(new String(verifyNameCodes, 0, verifyNamePos), verifyTypes);
            Object verifyResult;
            try {
                verifyMethod.setAccessible(true);
                verifyResult = verifyMethod.invoke(copy, verifyArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            long verified = (Long) verifyResult;
            long inverted = ~expectedValue;
            // mask + inverted - (mask | inverted) equals mask & ~expectedValue, which is masked.
            // The value read back from the copy must match what was passed to it.
            if (verified != mask + inverted - (mask | inverted)) {
                return false;
            }
        }
        // Reached when no expected value gated the checks, when the flag's low bit was clear, or
        // when every comparison matched.
        return true;
    }
}
