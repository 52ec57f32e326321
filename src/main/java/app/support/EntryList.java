/*
 * Collects strings from this app's own ApplicationInfo entirely through reflection, with each
 * class, method and field name rebuilt at run time from encoded text. getAppMetadata walks a
 * chain: a static getter yields a Context, that Context yields the package name, a second static
 * getter yields another Context, which yields a PackageManager, and a lookup on the manager with
 * the package name and 0 yields the ApplicationInfo. Two public fields of it are then read, the
 * first added as one String and the second expanded from a String array. Failures before the list
 * exists reach the caller; later failures return the list as it stands.
 */
package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EntryList
{
    RelativeLayout layout;
    TextView titleView;
    TextView subtitleView;
    CheckBox checkBox;
    TextView versionView;
    TextView footerView;

    /**
     * Package-private, so code outside app.support cannot call it directly; getAppMetadata is
     * static and needs no instance.
     */
    EntryList(){

    }

    /** Reads two fields of this app's ApplicationInfo through reflection and collects their strings in a list. */
    public static List getAppMetadata() throws Throwable {
        // Each key below is a constant mixed with a value from a random-source helper by xor,
        // written as (a | b) & (~a | ~b) or ~a & b | ~b & a, then cut to a short; changing either
        // side changes the shift handed to the decoder.
        int holderKey = ~2011678945 & 0x7147e32 | ~118783538 & 0x77e7c8e1;
        int seed = RandomSource.nextInt2();
        int holderStep = (seed | 0xa638bb34) & (~seed | ~-1506231500);
        short holderShift = (short) (RandomSource2.nextInt() ^ (holderKey | 0x70f3c9bd) & (~holderKey | ~1895025085));
        int seed1 = RandomSource2.nextInt();
        // Loads the first holder class by a name decoded from two shorts; nothing here catches
        // ClassNotFoundException, so it reaches the caller.
        Class<?> holderClass = Class.forName(LineEnumeration.decodeText("", holderShift, (short) (~holderStep & seed1 | ~seed1 & holderStep)));
        // Empty parameter and argument arrays, so the getter is looked up and invoked as taking no
        // arguments.
        Class[] params = new Class[0];
        Object[] args = new Object[0];
        int seed2 = RandomSource2.nextInt();
        int getterKey = ~245625288 & seed2 | ~seed2 & 0xea3f1c8;
        int seed3 = SeedTable.getIntSeed();
        short getterShift = (short) ((seed3 | getterKey) & (~seed3 | ~getterKey));
        // The code array has one slot per encoded character, and getterLength counts the filled
        // slots so the String is built from exactly those.
        int[] getterCodes = new int["".length()];
        StringCursor getterCursor = new StringCursor("");
        int getterLength = 0;
        while (getterCursor.hasNext()) {
            int ch = getterCursor.nextChar();
            // Each character is turned into a number and back by the DecodeStep that select picks
            // for it, with a position-dependent offset removed in between.
            DecodeStep step = DecodeStep.select(ch);
            int decoded = step.decodeChar(ch);
            // Key table entries are used cyclically: position i uses entry i % table.length, so
            // text longer than the table wraps back to entry 0.
            short tableKey = KeyTable.table[getterLength % KeyTable.table.length];
            int offset = getterShift;
            int carry = getterLength;
            // Adds carry into offset without the + operator: xor gives the sum without carries,
            // and-then-shift gives the carries, repeated until none remain. With offset 5 and
            // carry 3 the pairs go (6, 2), (4, 4), (0, 8), (8, 0), ending at 8 = 5 + 3. Here it
            // yields getterShift plus the position.
            while (carry != 0) {
                int sum = offset ^ carry;
                carry = (offset & carry) << 1;
                offset = sum;
            }
            // The stored code is the decoded value minus (tableKey xor (shift + position)); (a |
            // b) & (~a | ~b) equals a ^ b.
            getterCodes[getterLength] = step.encodeChar(decoded - ((tableKey | offset) & (~tableKey | ~offset)));
            // Increments by one, since (x & 1) + (x | 1) = x + 1 for any int; for x = 4 it gives 0
            // + 5 = 5.
            getterLength = (getterLength & 1) + (getterLength | 1);
        }
        // getDeclaredMethod finds a method of any access declared on this class itself, not
        // inherited ones; NoSuchMethodException propagates.
        Method contextGetter = holderClass.getDeclaredMethod(new String(getterCodes, 0, getterLength), params);
        Object contextResult;
        try {
            // setAccessible lets a non-public declared method be invoked; the null receiver passed
            // to invoke requires the method to be static.
            contextGetter.setAccessible(true);
            contextResult = contextGetter.invoke(null, args);
        } catch (InvocationTargetException invocationTargetException) {
            // Rethrows the getter's own exception instead of the reflection wrapper, which is why
            // getAppMetadata declares Throwable.
            throw invocationTargetException.getCause();
        }
        // A result that is not a Context fails here with ClassCastException, before any list
        // exists.
        Context context = (Context) contextResult;

        int contextClassKey = 0x590f84cb ^ 0xa6f04938;
        int seed4 = MaskSource.nextInt();
        short contextClassShift = (short) ((seed4 | contextClassKey) & (~seed4 | ~contextClassKey));
        short contextClassStep = (short) (MaskSource.nextInt() ^ (~-427826942 & 0x19807bfd | ~427850749 & 0xe67fe102));
        int[] contextClassCodes = new int["".length()];
        StringCursor contextClassCursor = new StringCursor("");
        int contextClassLength = 0;
        while (contextClassCursor.hasNext()) {
            int ch = contextClassCursor.nextChar();
            DecodeStep step = DecodeStep.select(ch);
            // Subtracts shift plus position, then the loop adds contextClassStep back with carry
            // addition, so each code is decoded - (shift + i) + step.
            int value = step.decodeChar(ch) - (contextClassShift + contextClassLength);
            int carry = contextClassStep;
            while (carry != 0) {
                int sum = value ^ carry;
                carry = (value & carry) << 1;
                value = sum;
            }
            contextClassCodes[contextClassLength] = step.encodeChar(value);
            contextClassLength++;
        }
        Class<?> contextClass = Class.forName(new String(contextClassCodes, 0, contextClassLength));
        Class[] params1 = new Class[0];
        Object[] args1 = new Object[0];
        int nameGetterKey = (0x482bb0b5 | 0xb7d45567) & (~1210822837 | ~-1210821273);
        int seed5 = MaskSource.nextInt();
        short nameGetterShift = (short) ((seed5 | nameGetterKey) & (~seed5 | ~nameGetterKey));
        int[] nameGetterCodes = new int["".length()];
        StringCursor nameGetterCursor = new StringCursor("");
        int nameGetterLength = 0;
        while (nameGetterCursor.hasNext()) {
            int ch = nameGetterCursor.nextChar();
            DecodeStep step = DecodeStep.select(ch);
            int decoded = step.decodeChar(ch);
            // Twice the shift is added to the position through (a & b) + (a | b), which equals a +
            // b, so position i subtracts 2 * shift + i.
            int doubled = nameGetterShift + nameGetterShift;
            nameGetterCodes[nameGetterLength] = step.encodeChar(decoded - ((doubled & nameGetterLength) + (doubled | nameGetterLength)));
            int increment = 1;
            // Carry-propagating increment: adding 1 this way gives the same result as
            // nameGetterLength++.
            while (increment != 0) {
                int next = nameGetterLength ^ increment;
                increment = (nameGetterLength & increment) << 1;
                nameGetterLength = next;
            }
        }
        // getMethod, unlike getDeclaredMethod, searches public methods including inherited ones,
        // so the method may be declared on a superclass of the loaded class.
        Method nameGetter = contextClass.getMethod(new String(nameGetterCodes, 0, nameGetterLength), params1);
        Object nameResult;
        try {
            nameGetter.setAccessible(true);
            // Called on the Context from the first getter; the String result is the package name
            // passed to the lookup further down.
            nameResult = nameGetter.invoke(context, args1);
        } catch (InvocationTargetException invocationTargetException) {
            throw invocationTargetException.getCause();
        }
        String packageName = (String) nameResult;

        // A second static getter, found on another decoded class, supplies the Context from which
        // the PackageManager is obtained.
        Class<?> appContextHolderClass = Class.forName(CodeDecoder.decode("",
                (short) (RandomSource.nextInt2() ^ ((0x13a4a8d5 | 0x1e66ee2e) & (~329558229 | ~510062126) ^ 0xf23dc3fa)),
                (short) (RandomSource.nextInt2() ^ (0x5a625a97 | 0xa59de2ed) & (~1516395159 | ~-1516379411))));
        Class[] params2 = new Class[0];
        Object[] args2 = new Object[0];
        int appGetterKey = (0x47540740 | 0x475408ae) & (~1196689216 | ~1196689582);
        int seed6 = RandomSource2.nextInt();
        short appGetterShift = (short) ((seed6 | appGetterKey) & (~seed6 | ~appGetterKey));
        int[] appGetterCodes = new int["".length()];
        StringCursor appGetterCursor = new StringCursor("");
        int appGetterLength = 0;
        while (appGetterCursor.hasNext()) {
            int ch = appGetterCursor.nextChar();
            DecodeStep step = DecodeStep.select(ch);
            int decoded = step.decodeChar(ch);
            short tableKey = KeyTable.table[appGetterLength % KeyTable.table.length];
            // The first loop doubles the shift by adding it to itself and the second adds the
            // position, so offset = 2 * shift + i; the code is then (offset xor tableKey) +
            // decoded.
            int offset = appGetterShift;
            int carry = appGetterShift;
            while (carry != 0) {
                int sum = offset ^ carry;
                carry = (offset & carry) << 1;
                offset = sum;
            }
            int indexCarry = appGetterLength;
            while (indexCarry != 0) {
                int sum = offset ^ indexCarry;
                indexCarry = (offset & indexCarry) << 1;
                offset = sum;
            }
            appGetterCodes[appGetterLength] = step.encodeChar((~offset & tableKey | ~tableKey & offset) + decoded);
            appGetterLength = (appGetterLength & 1) + (appGetterLength | 1);
        }
        Method appContextGetter = appContextHolderClass.getDeclaredMethod(new String(appGetterCodes, 0, appGetterLength), params2);
        Object appContextResult;
        try {
            appContextGetter.setAccessible(true);
            appContextResult = appContextGetter.invoke(null, args2);
        } catch (InvocationTargetException invocationTargetException) {
            throw invocationTargetException.getCause();
        }
        Context context2 = (Context) appContextResult;

        int managerClassKey = (~1574298800 & 0x79beadc7 | ~2042539463 & 0x5dd5e4b0) ^ 0x246b6b28;
        short managerClassShift = (short) (RandomSource2.nextInt() ^ ((~1068904574 & 0x9ea30f0 | ~166342896 & 0x3fb6307e) ^ 0x365c4456));
        int seed7 = RandomSource2.nextInt();
        Class<?> managerHolderClass = Class.forName(StringDecoder.decodeString("", managerClassShift,
                (short) (~managerClassKey & seed7 | ~seed7 & managerClassKey)));
        Class[] params3 = new Class[0];
        Object[] args3 = new Object[0];
        Method managerGetter = managerHolderClass.getMethod(MaskDecoder.decode("",
                (short) (XorSource.nextInt() ^ (0x6166b629 ^ 0x6166b325))), params3);
        Object managerResult;
        try {
            managerGetter.setAccessible(true);
            // Invoked on the second Context, not the first; the result is cast to PackageManager.
            managerResult = managerGetter.invoke(context2, args3);
        } catch (InvocationTargetException invocationTargetException) {
            throw invocationTargetException.getCause();
        }
        PackageManager manager = (PackageManager) managerResult;
        // Everything above throws on failure, while each failure from here on returns this list,
        // so a caller can get an exception, an empty list or a partial one.
        List list = new ArrayList<>();

        short managerTypeShift = (short) (MaskSource.nextInt() ^ ((~1265415226 & 0x11511555 | ~290526549 & 0x4b6cb43a) ^ 0xa5c22b35));
        int[] managerTypeCodes = new int["".length()];
        StringCursor managerTypeCursor = new StringCursor("");
        int managerTypeLength = 0;
        while (managerTypeCursor.hasNext()) {
            int ch = managerTypeCursor.nextChar();
            DecodeStep step = DecodeStep.select(ch);
            // Position i adds (shift xor i) to the decoded value.
            managerTypeCodes[managerTypeLength] = step.encodeChar((managerTypeShift ^ managerTypeLength) + step.decodeChar(ch));
            int increment = 1;
            while (increment != 0) {
                int next = managerTypeLength ^ increment;
                increment = (managerTypeLength & increment) << 1;
                managerTypeLength = next;
            }
        }
        String managerTypeName = new String(managerTypeCodes, 0, managerTypeLength);
        Class<?> managerType;
        Class[] lookupParams;
        try {
            managerType = Class.forName(managerTypeName);
            int paramCountKey = ~815465369 & 0x18b45bcc | ~414473164 & 0x309b0399;
            // The parameter array's size comes from a computed count; it needs at least two slots
            // because slots 0 and 1 are filled below, and a smaller array would end in the catch
            // that returns the empty list.
            lookupParams = new Class[(paramCountKey | 0x282f5857) & (~paramCountKey | ~674191447)];
        } catch (Throwable throwable) {
            // A missing manager type returns the still-empty list.
            return list;
        }

        int stringTypeKeyMask = ~81529733 & 0x705a7db0 | ~1884978608 & 0x4dc0b85;
        int stringTypeKey = (stringTypeKeyMask | 0x74866375) & (~stringTypeKeyMask | ~1954964341);
        int seed8 = ShiftSource2.nextInt();
        short stringTypeShift = (short) ((seed8 | stringTypeKey) & (~seed8 | ~stringTypeKey));
        int[] stringTypeCodes = new int["".length()];
        StringCursor stringTypeCursor = new StringCursor("");
        int stringTypeLength = 0;
        while (stringTypeCursor.hasNext()) {
            int ch = stringTypeCursor.nextChar();
            DecodeStep step = DecodeStep.select(ch);
            // Subtracts (position xor shift); ~a & b | ~b & a is another way of writing a ^ b.
            stringTypeCodes[stringTypeLength] = step.encodeChar(step.decodeChar(ch) - (~stringTypeLength & stringTypeShift | ~stringTypeShift & stringTypeLength));
            stringTypeLength = (stringTypeLength & 1) + (stringTypeLength | 1);
        }
        String stringTypeName = new String(stringTypeCodes, 0, stringTypeLength);
        Object[] lookupArgs;
        try {
            // The lookup takes a class loaded by decoded name and an int, and is called with the
            // package name and 0; Method.invoke unboxes the Integer 0 to match int.class.
            lookupParams[0] = Class.forName(stringTypeName);
            lookupParams[1] = int.class;
            int argCountKey = ~1346884320 & 0x32f205d6 | ~854722006 & 0x5047d2e0;
            lookupArgs = new Object[~1656084276 & argCountKey | ~argCountKey & 0x62b5d734];
            lookupArgs[0] = packageName;
            lookupArgs[1] = 0;
        } catch (Throwable throwable) {
            return list;
        }

        int infoGetterKeyMask = ~802971583 & 0x7e238dc0 | ~2116259264 & 0x2fdc5fbf;
        int infoGetterKey = (infoGetterKeyMask | 0x51ffee49) & (~infoGetterKeyMask | ~1375727177);
        int infoGetterStepKey = ~961865438 & 0x3954f8b1 | ~961870001 & 0x3954e6de;
        int seed9 = RandomSource2.nextInt();
        short infoGetterShift = (short) ((seed9 | infoGetterKey) & (~seed9 | ~infoGetterKey));
        int seed10 = RandomSource2.nextInt();
        short infoGetterStep = (short) (~infoGetterStepKey & seed10 | ~seed10 & infoGetterStepKey);
        int[] infoGetterCodes = new int["".length()];
        StringCursor infoGetterCursor = new StringCursor("");
        int infoGetterLength = 0;
        while (infoGetterCursor.hasNext()) {
            int ch = infoGetterCursor.nextChar();
            DecodeStep step = DecodeStep.select(ch);
            int decoded = step.decodeChar(ch);
            int offset = infoGetterShift;
            int carry = infoGetterLength;
            while (carry != 0) {
                int sum = offset ^ carry;
                carry = (offset & carry) << 1;
                offset = sum;
            }
            // (offset & decoded) + (offset | decoded) equals offset + decoded, so each code is
            // decoded + shift + i - step.
            infoGetterCodes[infoGetterLength] = step.encodeChar((offset & decoded) + (offset | decoded) - infoGetterStep);
            infoGetterLength = (infoGetterLength & 1) + (infoGetterLength | 1);
        }
        String infoGetterName = new String(infoGetterCodes, 0, infoGetterLength);
        ApplicationInfo appinfo;
        try {
            // The method is looked up on the loaded manager type but invoked on the PackageManager
            // instance; a missing method, a thrown cause or a result that is not an
            // ApplicationInfo all end in the catch below.
            Method infoGetter = managerType.getMethod(infoGetterName, lookupParams);
            Object infoResult;
            try {
                infoGetter.setAccessible(true);
                infoResult = infoGetter.invoke(manager, lookupArgs);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getCause();
            }
            appinfo = (ApplicationInfo) infoResult;
        } catch (Throwable throwable) {
            // Returns the empty list when no ApplicationInfo was obtained, so no field reads are
            // attempted.
            return list;
        }

        int firstHolderKey = 0x78647c71 ^ 0x12cf86a9 ^ 0x95542cf4;
        int seed11 = PcgRandom.seedInt();
        String firstHolderName = PairKeyDecoder.decode("",
                (short) (~firstHolderKey & seed11 | ~seed11 & firstHolderKey),
                (short) (PcgRandom.seedInt() ^ (0x9d3db0f | 0xf62c77ad) & (~164879119 | ~-164857939)));
        int firstFieldKeyMask = (0x567b9489 | 0x12babd03) & (~1450939529 | ~314227971);
        int firstFieldKey = (firstFieldKeyMask | 0xbb3ee2b5) & (~firstFieldKeyMask | ~-1153506635);
        int seed12 = SeedTable.getIntSeed();
        short firstFieldShift = (short) ((seed12 | firstFieldKey) & (~seed12 | ~firstFieldKey));
        short firstFieldStep = (short) (SeedTable.getIntSeed() ^ ((0x1b60a033 | 0x1c993841) & (~459317299 | ~479803457) ^ 0xf80631de));
        int[] firstFieldCodes = new int["".length()];
        StringCursor firstFieldCursor = new StringCursor("");
        int firstFieldLength = 0;
        while (firstFieldCursor.hasNext()) {
            int ch = firstFieldCursor.nextChar();
            DecodeStep step = DecodeStep.select(ch);
            int decoded = step.decodeChar(ch);
            // value starts as (i * step) xor shift and the loop adds the decoded character to it;
            // position 2 with step 3 and shift 1 starts from 6 xor 1 = 7.
            int product = firstFieldLength * firstFieldStep;
            int value = (product | firstFieldShift) & (~product | ~firstFieldShift);
            while (decoded != 0) {
                int sum = value ^ decoded;
                decoded = (value & decoded) << 1;
                value = sum;
            }
            firstFieldCodes[firstFieldLength] = step.encodeChar(value);
            firstFieldLength = (firstFieldLength & 1) + (firstFieldLength | 1);
        }
        String firstFieldName = new String(firstFieldCodes, 0, firstFieldLength);
        // Stays null if the holder class or field cannot be found or read, since the catch below
        // swallows that failure.
        Object firstValue = null;
        try {
            Class<?> holder = Class.forName(firstHolderName);
            Field field;
            if (1 != 0) {
                // getField finds public fields only, including inherited ones.
                field = holder.getField(firstFieldName);
            } else {
                field = holder.getDeclaredField(firstFieldName);
            }
            field.setAccessible(true);
            firstValue = field.get(appinfo);
        } catch (Throwable throwable) {}
        try {
            // A null firstValue is still added, as ArrayList accepts null, giving a list whose
            // first entry is null; only a value that is not a String makes the cast throw and
            // returns the empty list.
            list.add((String) firstValue);
        } catch (Throwable throwable) {
            return list;
        }

        int secondHolderKey = 0x3da404eb ^ 0xc25bbb84;
        int seed13 = RandomSource.nextInt2();
        String secondHolderName = KeyDecoder.decode("",
                (short) ((seed13 | secondHolderKey) & (~seed13 | ~secondHolderKey)));
        int secondFieldKey = (0x7ff4f3b2 | 0x74697c45) & (~2146759602 | ~1953070149) ^ 0xf46214ec;
        int secondFieldStepKey = ~1757502302 & 0x45e7619f | ~1172791711 & 0x68c15b5e;
        int seed14 = SeedTable.getIntSeed();
        short secondFieldShift = (short) ((seed14 | secondFieldKey) & (~seed14 | ~secondFieldKey));
        short secondFieldStep = (short) (SeedTable.getIntSeed() ^ (~-757482170 & secondFieldStepKey | ~secondFieldStepKey & 0xd2d9bd46));
        int[] secondFieldCodes = new int["".length()];
        StringCursor secondFieldCursor = new StringCursor("");
        int secondFieldLength = 0;
        while (secondFieldCursor.hasNext()) {
            int ch = secondFieldCursor.nextChar();
            DecodeStep step = DecodeStep.select(ch);
            int decoded = step.decodeChar(ch);
            int offset = secondFieldShift;
            int carry = secondFieldLength;
            while (carry != 0) {
                int sum = offset ^ carry;
                carry = (offset & carry) << 1;
                offset = sum;
            }
            // Each code is decoded - (shift + i) - step, with shift + i built by the carry loop
            // above.
            secondFieldCodes[secondFieldLength] = step.encodeChar(decoded - offset - secondFieldStep);
            secondFieldLength++;
        }
        String secondFieldName = new String(secondFieldCodes, 0, secondFieldLength);
        Object secondValue = null;
        try {
            Class<?> holder = Class.forName(secondHolderName);
            Field field;
            if (1 != 0) {
                field = holder.getField(secondFieldName);
            } else {
                field = holder.getDeclaredField(secondFieldName);
            }
            field.setAccessible(true);
            // Read from the same ApplicationInfo as the first field.
            secondValue = field.get(appinfo);
        } catch (Throwable throwable) {}
        try {
            // Appends the array's elements after the first entry; if the cast or the copy throws,
            // the catch falls through and the list keeps only what it already held.
            list.addAll(Arrays.asList((String[]) secondValue));
            return list;
        } catch (Throwable throwable) {
        }
        return list;
    }

}
