/*
 * Sends clicks on a notice screen to the activity's checkbox handler through a code-selected
 * switch, and offers two static integer helpers. scaleValue shifts and XORs its code, while
 * invokeStaticInt derives an argument from value, calls a static int method found by reflection,
 * and XORs that method's result with code.
 */
package app.support;

import android.view.View;

import com.ixdedor.ohpoint.common.notice.BCNoticeActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class NoticeClickListener implements View.OnClickListener {
    public final BCNoticeActivity noticeActivity;

    public NoticeClickListener(BCNoticeActivity noticeActivity) {
        this.noticeActivity = noticeActivity;
    }

    public static int invokeStaticInt(int code, long value) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            int baseMask = (0x61faf8 | 0x62fd0ed5) & (~6421240 | ~1660751573);
            // Patterns such as ~a & b | ~b & a and (a | b) & (~a | ~b) are both XOR; the seed
            // mixes a fixed constant with value & 0xff, because the two long constants differ only
            // in their low byte.
            int seed = (~1653868634 & baseMask | ~baseMask & 0x6294085a) ^ (int) ((0x740ac232ea896934L ^ 0x740ac232ea8969cbL) & value);
            int keyMask = ~1481011582 & 0x584601c4 | ~1480982980 & 0x5846717e;
            int shiftSeed = ShiftSeed.value();
            int stepMask = ~-130962964 & 0x96da708 | ~158181128 & 0xf831a9ec;
            int stepKey = ~stepMask & shiftSeed | ~shiftSeed & stepMask;
            int saltSeed = SaltSeed.value();
            short offset = (short) ((saltSeed | keyMask) & (~saltSeed | ~keyMask));
            int stepSaltSeed = SaltSeed.value();
            short step = (short) (~stepKey & stepSaltSeed | ~stepSaltSeed & stepKey);
            int[] codes = new int["".length()];
            CharIterator chars = new CharIterator("");
            int index = 0;
            while (chars.hasNext()) {
                int ch = chars.next();
                CharCodec codec = CharCodec.of(ch);
                int decoded = codec.decode(ch);
                int scaled = index * step;
                // The sum starts as offset XOR (index * step), and the loop below adds the decoded
                // character to it through carries.
                int sum = ~offset & scaled | ~scaled & offset;
                // add decoded to sum by bitwise addition
                while (decoded != 0) {
                    int partial = sum ^ decoded;
                    decoded = (sum & decoded) << 1;
                    sum = partial;
                }
                codes[index] = codec.encode(sum);
                index++;
            }
            // The radix expression XORs down to 16, so the decoded text is read as hexadecimal.
            int parsed = Integer.parseInt(new String(codes, 0, index), 0x4b889e45 ^ 0x7178e433 ^ 0x3af07a66);
            // parsed + 15 - (parsed | 15) equals parsed & 15, and the next line adds 1, so the
            // radix lies in 1..16; a radix of 1 makes the second parseInt throw
            // NumberFormatException.
            int lowBits = parsed + 15 - (parsed | 0xf);
            int radix = (lowBits & 1) + (lowBits | 1);
            int shiftMask = 0x7a1abf13 ^ 0x7a1aa309;
            int keySeed = KeySeed.value();
            short shiftKey = (short) ((keySeed | shiftMask) & (~keySeed | ~shiftMask));
            int[] shiftCodes = new int["".length()];
            CharIterator shiftChars = new CharIterator("");
            int shiftPos = 0;
            while (shiftChars.hasNext()) {
                int ch = shiftChars.next();
                CharCodec codec = CharCodec.of(ch);
                shiftCodes[shiftPos] = codec.encode(codec.decode(ch) - ((shiftKey & shiftPos) + (shiftKey | shiftPos)));
                shiftPos++;
            }
            int shift = Integer.parseInt(new String(shiftCodes, 0, shiftPos), radix) >> 18;
            int square = seed * seed;
            int squarePlus = (square & seed) + (square | seed);
            int product = shift * seed * (seed << 2);
            int classMask = ShiftSeed.value() ^ 0xea3a76c;
            int classStep = 0x401c452c ^ 0xbfe3d6a9;
            short classKey = (short) (OffsetSeed.value() ^ classMask);
            int offsetSeed = OffsetSeed.value();
            Class<?> target = Class.forName(ClassNameDecoder.decode("", classKey, (short) ((offsetSeed | classStep) & (~offsetSeed | ~classStep))));
            Class[] parameterTypes = {int.class};
            // The argument is seed*seed + seed, plus shift*seed*(seed<<2), plus
            // (seed<<2)*(seed<<shift); int overflow wraps silently.
            Object[] arguments = {(squarePlus & product) + (squarePlus | product) + (seed << 2) * (seed << shift)};
            int methodMask = BaseSeed.value() ^ 0xa638e236;
            int methodSaltSeed = SaltSeed.value();
            Method method = target.getDeclaredMethod(MethodNameDecoder.decode("", (short) (~methodMask & methodSaltSeed | ~methodSaltSeed & methodMask)), parameterTypes);
            Object result;
            try {
                method.setAccessible(true);
                // A null receiver means a static method; the cause of an InvocationTargetException
                // is thrown in place of the wrapper.
                result = method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int intValue = (Integer) result;
            // Returns the method's int result XOR code.
            return ~intValue & code | ~code & intValue;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static int scaleValue(int code, long value) {
        int shifted = code << 7;
        int mask = 0x28b199af ^ 0xdbe63cee;
        // The expression is (code << 7) XOR 0xf357a541, so value is not read; for code 1 the
        // result is 0xf357a5c1.
        return (shifted | mask) & (~shifted | ~mask);
    }

    private Object dispatchClick(int code, Object... args) {
        // Only a remainder of 3162 calls onCheckBoxClicked; every other remainder does nothing.
        switch (code % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 3162:
                {
                    View view = (View) args[0];
                    noticeActivity.onCheckBoxClicked(view);
                    return null;
                }
            default:
                return null;
        }
    }

    public Object dispatchCall(int code, Object... args) {
        return dispatchClick(code, args);
    }

    @Override
    public final void onClick(View view) {
        // Passes the clicked view with a fixed code; whether the checkbox handler runs depends on
        // the seed-derived divisor.
        dispatchClick(136515, view);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
