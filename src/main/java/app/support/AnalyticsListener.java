/*
 * Bridges a Volley response listener to analytics tracking: onResponse, track and invoke all lead
 * into handleResponse, which picks a branch by the remainder of a call code divided by a value
 * mixed from PcgRandom.seedInt(). The tracking branch logs the response length and body through
 * DebugLog and builds a map whose keys are rebuilt from DecodeStep code points. It then reports
 * one action through Analytics.trackAction and calls finishActivity on the held activity. The
 * static reflectiveCheck rebuilds a class name and a method name the same way and calls that
 * static method with one long.
 */
package app.support;

import com.adobe.mobile.Analytics;
import com.android.volley.Response;
import com.ixdedor.ohpoint.activity.BaseActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class AnalyticsListener implements Response.Listener {

    /**
     * Activity finished after each tracked action; set once by the constructor.
     */
    public final BaseActivity activity;

    public AnalyticsListener(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The response is wrapped as the single varargs element, so handleResponse sees it as
        // args[0].
        handleResponse(146649, response);
    }

    public void track(String response){
        handleResponse(484023, response);
    }

    public Object invoke(int code, Object... args) {
        // Unlike onResponse and track, args is passed on as the varargs array itself, so callers
        // supply each argument in order.
        return handleResponse(code, args);
    }

    private Object handleResponse(int code, Object... args) {
        // Java's remainder keeps the sign of code, so a negative code can match none of the
        // positive labels and falls to default, which returns null.
        switch (code % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 1: {
                // A non-String argument fails here with ClassCastException, and a null one fails
                // at the toString calls below with NullPointerException.
                String response = (String) args[0];
                // 로그 문구 복호화
                short shift = (short) (RandomSource4.randomInt() ^ 0x41e4);
                short offset = (short) (RandomSource4.randomInt() ^ 0x5f08);
                int[] labelCodes = new int["".length()];
                CodePointIterator labelChars = new CodePointIterator("");
                int labelIndex = 0;
                while (labelChars.hasNext()) {
                    int ch = labelChars.nextCodePoint();
                    DecodeStep step = DecodeStep.forCodePoint(ch);
                    // Each output code point is shift + index + decoded value + offset, passed
                    // through encodeChar; with shift 2, offset 5 and decoded value 60 at index 3,
                    // the sum is 70.
                    labelCodes[labelIndex] = step.encodeChar(shift + labelIndex + step.decodeChar(ch) + offset);
                    labelIndex++;
                }
                String lengthLabel = new String(labelCodes, 0, labelIndex);
                // Only the length of the response text goes into this message; the full body is
                // logged in the next one.
                String lengthMessage = new StringBuilder(lengthLabel).append(response.toString().length()).toString();
                String tag = ObfuscatedStrings.decodeString("", (short) (MixedRandomSource.nextInt3() ^ 0xffffc423));
                DebugLog.d(tag, lengthMessage);
                String bodyLabel = LogTextDecoder.decode("", (short) (RandomSource4.randomInt() ^ 0x502c),
                        (short) (RandomSource4.randomInt() ^ 0x157d));
                DebugLog.d(tag, new StringBuilder(bodyLabel).append(response.toString()).toString());

                HashMap<String, Object> hashMap = new HashMap<>();
                // 첫 번째 키 복호화
                short firstKey = (short) (SlotStore.getSeed() ^ 0x634b);
                int[] firstCodes = new int["".length()];
                CodePointIterator firstChars = new CodePointIterator("");
                int firstIndex = 0;
                while (firstChars.hasNext()) {
                    int ch = firstChars.nextCodePoint();
                    DecodeStep step = DecodeStep.forCodePoint(ch);
                    // Subtracts twice the key plus the index; with key 4 at index 1, a decoded 50
                    // becomes 50 - 9 = 41.
                    firstCodes[firstIndex] = step.encodeChar(step.decodeChar(ch) - (firstKey + firstKey + firstIndex));
                    firstIndex++;
                }
                hashMap.put(new String(firstCodes, 0, firstIndex), "");
                // 두 번째 키 복호화
                short secondBase = (short) (SlotStore.getSeed() ^ 0x1bb7);
                short secondFactor = (short) (SlotStore.getSeed() ^ 0x148a);
                int[] secondCodes = new int["".length()];
                CodePointIterator secondChars = new CodePointIterator("");
                int secondIndex = 0;
                while (secondChars.hasNext()) {
                    int ch = secondChars.nextCodePoint();
                    DecodeStep step = DecodeStep.forCodePoint(ch);
                    // By Java precedence the table entry is XORed with (index * factor + base), so
                    // the amount subtracted changes with both the table cycle and the index.
                    secondCodes[secondIndex] = step.encodeChar(step.decodeChar(ch)
                            - (KeyTable.table[secondIndex % KeyTable.table.length] ^ secondIndex * secondFactor + secondBase));
                    secondIndex++;
                }
                hashMap.put(new String(secondCodes, 0, secondIndex), "");
                hashMap.put(KeyTextDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0xffffd225)), "");
                hashMap.put(PairKeyDecoder.decode("", (short) (SeedTable.getIntSeed() ^ 0xffff9073), (short) (SeedTable.getIntSeed() ^ 0xffff98ac)),
                        PairValueDecoder.decode("", (short) (MixedRandomSource.nextInt3() ^ 0xffff916e)));
                // 액션 이름 복호화
                short actionKey = (short) (SlotStore.getSeed() ^ 0x63c9);
                int[] actionCodes = new int["".length()];
                CodePointIterator actionChars = new CodePointIterator("");
                int actionIndex = 0;
                while (actionChars.hasNext()) {
                    int ch = actionChars.nextCodePoint();
                    DecodeStep step = DecodeStep.forCodePoint(ch);
                    // The key is XORed with the index and then added: key 8 at index 3 gives (8 ^
                    // 3) + d = 11 + d.
                    actionCodes[actionIndex] = step.encodeChar((actionKey ^ actionIndex) + step.decodeChar(ch));
                    actionIndex++;
                }
                // The map is complete before this call, so trackAction receives the rebuilt action
                // name together with every entry put above.
                Analytics.trackAction(new String(actionCodes, 0, actionIndex), hashMap);
                // Runs right after the action is reported, on every pass through this branch.
                activity.finishActivity();
                return null;
            }
            case 3418:
                // Re-enters handleResponse through track with code 484023, so the branch taken
                // next depends on that code's remainder.
                track((String) args[0]);
                return null;
            default:
                return null;
        }
    }

    // 리플렉션으로 long 인자를 받는 정적 메소드를 호출해 결과를 반환
    public static boolean reflectiveCheck(long value) throws Throwable {
        int seed = SeedTable.getIntSeed();
        int mix = 0x5af3f998 ^ 0x4f3c21c6;
        // ~a & b | ~b & a equals a ^ b, so classKey is mix XOR seed, and classShift below is
        // classKey XOR seed1 cut to a short.
        int classKey = ~mix & seed | ~seed & mix;
        int seed1 = SeedHolder.getSeed();
        short classShift = (short) (~classKey & seed1 | ~seed1 & classKey);
        int[] classCodes = new int["".length()];
        CodePointIterator classChars = new CodePointIterator("");
        int classIndex = 0;
        while (classChars.hasNext()) {
            int ch = classChars.nextCodePoint();
            DecodeStep step = DecodeStep.forCodePoint(ch);
            int decoded = step.decodeChar(ch);
            int doubled = classShift + classShift;
            // (x & y) + (x | y) equals x + y, so each code point becomes 2 * classShift + index +
            // decoded; with classShift 3 at index 2, a decoded 40 becomes 48.
            classCodes[classIndex] = step.encodeChar((doubled & classIndex) + (doubled | classIndex) + decoded);
            int carry = 1;
            // This carry loop adds 1 without the + operator: partial holds the sum bits and carry
            // the bits that move left. It ends at classIndex + 1, which is also the length later
            // passed to new String.
            while (carry != 0) {
                int partial = classIndex ^ carry;
                carry = (classIndex & carry) << 1;
                classIndex = partial;
            }
        }
        Class<?> c = Class.forName(new String(classCodes, 0, classIndex));
        Class[] types = {long.class};
        Object[] values = {value};
        int methodKey = RandomSource4.randomInt() ^ 0x5a7762f0;
        int seed2 = MersenneTwister.nextInt();
        // (a | b) & (~a | ~b) equals a ^ b, so methodShift is seed2 XOR methodKey cut to a short.
        short methodShift = (short) ((seed2 | methodKey) & (~seed2 | ~methodKey));
        int[] methodCodes = new int["".length()];
        CodePointIterator methodChars = new CodePointIterator("");
        int methodIndex = 0;
        while (methodChars.hasNext()) {
            int ch = methodChars.nextCodePoint();
            DecodeStep step = DecodeStep.forCodePoint(ch);
            int decoded = step.decodeChar(ch);
            int sum = methodShift;
            int addend = methodShift;
            // Each of the two carry loops adds methodShift to sum, which starts at methodShift, so
            // sum ends at 3 * methodShift before the index and decoded value are added.
            while (addend != 0) {
                int partial = sum ^ addend;
                addend = (sum & addend) << 1;
                sum = partial;
            }
            int addend2 = methodShift;
            while (addend2 != 0) {
                int partial = sum ^ addend2;
                addend2 = (sum & addend2) << 1;
                sum = partial;
            }
            methodCodes[methodIndex] = step.encodeChar((sum & methodIndex) + (sum | methodIndex) + decoded);
            // Equals methodIndex + 1.
            methodIndex = (methodIndex & 1) + (methodIndex | 1);
        }
        // getDeclaredMethod finds only a method declared on that class itself whose one parameter
        // is a primitive long, and throws NoSuchMethodException otherwise.
        Method declaredMethod = c.getDeclaredMethod(new String(methodCodes, 0, methodIndex), types);
        Object result;
        try {
            declaredMethod.setAccessible(true);
            // The null receiver means the target must be static.
            result = declaredMethod.invoke(null, values);
        } catch (InvocationTargetException e) {
            // Unwraps the reflective wrapper so callers see the method's own exception.
            throw e.getCause();
        }
        // A null result throws NullPointerException on unboxing, and a non-Boolean result throws
        // ClassCastException.
        return (Boolean) result;
    }
}
