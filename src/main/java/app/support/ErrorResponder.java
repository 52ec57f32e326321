/*
 * Reports Volley request failures for a SettingFragment. Both onErrorResponse and dispatch go
 * through handle, which picks a case from the code modulo a divisor built from DispatchSalt. The
 * matching case prints the error's stack trace and asks the fragment's BaseActivity, when
 * getActivity returns one, to show status 402. The static computeKey does not touch that path. It
 * derives two int arguments from its seed, its mask and several salt values, rebuilds class and
 * method names one character at a time, and returns the result of the second of two reflective
 * static calls.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixdedor.ohpoint.activity.BaseActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ErrorResponder implements Response.ErrorListener {

    /**
     * The host whose activity receives the status; the constructor sets it once.
     */
    public final SettingFragment fragment;

    ErrorResponder(final SettingFragment hostFragment) {
        this.fragment = hostFragment;
    }

    /**
     * The divisor comes from DispatchSalt at run time, so the case a given code reaches is fixed
     * only then; every unmatched code returns null.
     */
    private Object handle(int code, Object... args) {
        switch (code % (0xf5e88ddb ^ DispatchSalt.value())) {
            // args[0] must be a VolleyError, or a ClassCastException is thrown before the activity
            // is read.
            case 3247:
                ((VolleyError) args[0]).printStackTrace();
                // The activity is read fresh on each call, and the null check covers a fragment
                // that has no activity at that moment.
                BaseActivity activity = (BaseActivity) this.fragment.getActivity();
                if (activity != null) {
                    activity.showStatus(402);
                }
                return null;
            default:
                return null;
        }
    }

    // Derives an int key through two reflective calls on classes and methods whose names are decoded at runtime.
    public static int computeKey(int seed, long mask) throws Throwable {
        // Shift binds tighter than XOR, so this is ((seed ^ key) << 7) ^ 0x41, and the top seven
        // bits of the XOR are lost.
        int shiftedSeed = (seed ^ (0x2cb37fd3 ^ 0x6e5dfcf0 ^ 0x43082c69)) << 7 ^ 0x41;
        // -1 - (-1 - a | -1 - b) equals a & b, so this keeps the bits of the salted LongSalt value
        // that are also set in mask, then truncates to int.
        int maskedSalt = (int) (-1L - (-1L - (LongSalt.value()
                ^ (0x438d07c5baf501deL | 0xe49df1deeef1cab4L) & (~4867555318083944926L | ~-1973155121924552012L))
                | -1L - mask));
        int maskSalt = MaskSalt.value();
        int firstKey = ~-245628064 & maskSalt | ~maskSalt & 0xf15c0360;
        int charSalt = CharSalt.value();
        // (a | b) & (~a | ~b) is a ^ b; this identity, and ~a & b | ~b & a, recur throughout the
        // method.
        short firstShift = (short) ((charSalt | firstKey) & (~charSalt | ~firstKey));
        int[] firstChars = new int["".length()];
        StringCursor firstCursor = new StringCursor("");
        int firstLength = 0;
        // Each code point is decoded, offset by firstShift XOR its index, re-encoded and stored at
        // that index; the count never exceeds the source length that sized the array.
        while (firstCursor.hasNext()) {
            int codePoint = firstCursor.nextChar();
            DecodeStep step = DecodeStep.select(codePoint);
            int decoded = step.decodeChar(codePoint);
            int offset = (firstShift | firstLength) & (~firstShift | ~firstLength);
            firstChars[firstLength] = step.encodeChar((offset & decoded) + (offset | decoded));
            // Adds 1 by looping XOR for the partial sum and AND-shift for the carry until no carry
            // remains; 5 + 3 goes 6/2, 4/4, 0/8, 8/0.
            int carry = 1;
            while (carry != 0) {
                int sum = firstLength ^ carry;
                carry = (firstLength & carry) << 1;
                firstLength = sum;
            }
        }
        String firstText = new String(firstChars, 0, firstLength);
        int radixSalt = RadixSalt.value();
        int radix = (radixSalt | 0x5a774fbe) & (~radixSalt | ~1517768638);
        // parseInt throws NumberFormatException if the text is invalid in this radix or the radix
        // is outside 2 to 36, and it escapes computeKey.
        int base = Integer.parseInt(firstText, radix) ^ maskedSalt;
        int shiftKey = (0x4506a0fc | 0x4506fbee) & (~1158062332 | ~1158085614);
        int shiftSalt = CharSalt.value();
        int shift = Integer.parseInt(TextDecoder.decode("", (short) (~shiftKey & shiftSalt | ~shiftSalt & shiftKey)), radix);
        int addend = -650;
        // The same carry loop, so shift ends as the parsed value plus -650, wrapping on overflow.
        while (addend != 0) {
            int sum = shift ^ addend;
            addend = (shift & addend) << 1;
            shift = sum;
        }
        int shifted = base << shift;
        int shiftedByTwo = base << 2;
        // (x & y) + (x | y) equals x + y, so product is (shifted + base) * (shiftedByTwo + base);
        // with base 1 and shift 3 that is 9 * 5 = 45, and firstArgument becomes 46.
        int product = ((shifted & base) + (shifted | base)) * ((shiftedByTwo & base) + (shiftedByTwo | base));
        int firstArgument = (base & product) + (base | product);
        int classSalt = CharSalt.value();
        int classKey = ~-656841058 & 0x2007fd2a | ~537394474 & 0xd8d9669e;
        int subtractKey = MaskSalt.value() ^ 0xea3b363;
        short classShift = (short) (DispatchSalt.value() ^ (~classKey & classSalt | ~classSalt & classKey));
        int subtractSalt = DispatchSalt.value();
        short classSubtract = (short) (~subtractKey & subtractSalt | ~subtractSalt & subtractKey);
        int[] classChars = new int["".length()];
        StringCursor classCursor = new StringCursor("");
        int classLength = 0;
        while (classCursor.hasNext()) {
            int codePoint = classCursor.nextChar();
            DecodeStep step = DecodeStep.select(codePoint);
            int decoded = step.decodeChar(codePoint);
            // Two carry loops make total equal classShift + index + decoded, and then
            // classSubtract is taken off.
            int total = classShift;
            int index = classLength;
            while (index != 0) {
                int sum = total ^ index;
                index = (total & index) << 1;
                total = sum;
            }
            while (decoded != 0) {
                int sum = total ^ decoded;
                decoded = (total & decoded) << 1;
                total = sum;
            }
            classChars[classLength] = step.encodeChar(total - classSubtract);
            int carry = 1;
            while (carry != 0) {
                int sum = classLength ^ carry;
                carry = (classLength & carry) << 1;
                classLength = sum;
            }
        }
        // The rebuilt name must name a loadable class, or a ClassNotFoundException escapes.
        Class<?> firstClass = Class.forName(new String(classChars, 0, classLength));
        Class[] firstParameterTypes = {int.class};
        Object[] firstArguments = {firstArgument};
        int firstNameKey = (~1539185256 & 0xb799878 | ~192518264 & 0x5bbe1a68) ^ 0x50c7b61c;
        int nameMix = (0xcc1db04 | 0x7761c116) & (~214031108 | ~2002895126);
        int secondNameKey = ~2074116014 & nameMix | ~nameMix & 0x7ba07fae;
        int firstNameSalt = MaskSalt.value();
        int secondNameSalt = MaskSalt.value();
        // getDeclaredMethod finds only a method declared directly on firstClass with one int
        // parameter, not an inherited one.
        Method firstMethod = firstClass.getDeclaredMethod(PairDecoder.decode("", (short) (~firstNameKey & firstNameSalt | ~firstNameSalt & firstNameKey),
                (short) ((secondNameSalt | secondNameKey) & (~secondNameSalt | ~secondNameKey))), firstParameterTypes);
        Object firstResult;
        try {
            // setAccessible allows a non-public method to be called, and the null receiver
            // requires it to be static.
            firstMethod.setAccessible(true);
            firstResult = firstMethod.invoke(null, firstArguments);
        } catch (InvocationTargetException e) {
            // Rethrows the invoked method's own exception instead of the reflection wrapper.
            throw e.getCause();
        }
        // Unboxing expects an Integer; a null result would throw NullPointerException.
        int firstValue = (Integer) firstResult;
        int mixed = ~firstValue & shiftedSeed | ~shiftedSeed & firstValue;
        // Uses the same identity as maskedSalt: the XOR of the two constants ANDed with mask, cut
        // to a byte and used as the shift count for adjustment.
        byte exponent = (byte) (int) (-1L - (-1L - (0x6b7e85d0349f1966L ^ 0x6b7e85d0349f1969L) | -1L - mask));
        int xorKey = (0xce2d117 | 0xf31d6f60) & (~216191255 | ~-216174752);
        int factorKey = 0x60ef9be6 ^ 0x9f101118;
        int xorSalt = DispatchSalt.value();
        short numberXor = (short) ((xorSalt | xorKey) & (~xorSalt | ~xorKey));
        int factorSalt = DispatchSalt.value();
        short numberFactor = (short) ((factorSalt | factorKey) & (~factorSalt | ~factorKey));
        int[] numberChars = new int["".length()];
        StringCursor numberCursor = new StringCursor("");
        int numberLength = 0;
        while (numberCursor.hasNext()) {
            int codePoint = numberCursor.nextChar();
            DecodeStep step = DecodeStep.select(codePoint);
            // Each char is its decoded value plus (index * numberFactor) XOR numberXor.
            numberChars[numberLength] = step.encodeChar((numberLength * numberFactor ^ numberXor) + step.decodeChar(codePoint));
            // (n & 1) + (n | 1) is n + 1.
            numberLength = (numberLength & 1) + (numberLength | 1);
        }
        // Addition binds tighter than shift, so this is (parsed + 20) << exponent; an int shift
        // uses only the low five bits of exponent.
        int adjustment = Integer.parseInt(new String(numberChars, 0, numberLength), radix) + 20 << exponent;
        int secondArgument = (mixed | adjustment) & (~mixed | ~adjustment);
        short secondShift = (short) (RadixSalt.value() ^ ((0x20c3c253 | 0x11e35c63) & (~549700179 | ~300112995) ^ 0x3120e59a));
        int[] secondClassChars = new int["".length()];
        StringCursor secondCursor = new StringCursor("");
        int secondLength = 0;
        while (secondCursor.hasNext()) {
            int codePoint = secondCursor.nextChar();
            DecodeStep step = DecodeStep.select(codePoint);
            int decoded = step.decodeChar(codePoint);
            int total = secondShift;
            int index = secondLength;
            while (index != 0) {
                int sum = total ^ index;
                index = (total & index) << 1;
                total = sum;
            }
            // Unlike the class-name loop, this one subtracts the running offset secondShift +
            // index from the decoded value.
            secondClassChars[secondLength] = step.encodeChar(decoded - total);
            secondLength = (secondLength & 1) + (secondLength | 1);
        }
        Class<?> secondClass = Class.forName(new String(secondClassChars, 0, secondLength));
        Class[] secondParameterTypes = {int.class};
        Object[] secondArguments = {secondArgument};
        int methodKey = ~-1507004005 & 0x59d362cb | ~1507025611 & 0xa62cf19b;
        int methodSalt = DispatchSalt.value();
        // The name comes from KeyedDecoder with two keys derived from DispatchSalt, and the lookup
        // again needs a single int parameter.
        Method secondMethod = secondClass.getDeclaredMethod(KeyedDecoder.decode("", (short) ((methodSalt | methodKey) & (~methodSalt | ~methodKey)),
                (short) (DispatchSalt.value() ^ ((0x13451290 | 0x5b09d721) & (~323293840 | ~1527371553) ^ 0xb7b360b0))), secondParameterTypes);
        Object secondResult;
        try {
            secondMethod.setAccessible(true);
            secondResult = secondMethod.invoke(null, secondArguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // The second call's Integer is the key; firstValue reaches it only through secondArgument.
        return (Integer) secondResult;
    }

    /**
     * Public way into handle for callers that hold a code; it returns whatever the selected case
     * returns, which is null in both cases.
     */
    public Object dispatch(int code, Object... args) {
        return handle(code, args);
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        // Volley delivers the failure here, and this fixed code reaches the stack-trace case only
        // if it leaves remainder 3247 under the salted divisor.
        handle(447757, volleyError);
    }
}
