/*
 * Keeps a SecureRandom in a static field of another class and reschedules itself on a timer. The
 * static initializer builds the generator reflectively through a no-argument constructor, decodes
 * an owner class and field name and stores the generator there. Each run then calls nextDelay,
 * which reads that field back to draw a random delay, and schedules a fresh ReseedTask on a new
 * Timer. Because the initializer runs once per class load, every later task shares the stored
 * generator.
 */
package app.support;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.security.SecureRandom;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 무작위 간격으로 자신을 다시 예약하는 타이머 작업
 */
class ReseedTask extends TimerTask {

    /**
     * MAX_SECONDS equals the bound nextDelay computes, 60; MIN_SECONDS is added to each drawn
     * value.
     */
    private static final int MAX_SECONDS = 0x3C;
    private static final int MIN_SECONDS = 0x1E;
    /**
     * This field stays null; the generator in use is the one stored into the reflected field.
     */
    private static final SecureRandom random = null;

    static {
        try {
            // 난수 생성기 클래스를 리플렉션으로 생성
            int classKey = ~1148036113 & 0x446da7bd | ~1148037053 & 0x446da411;
            int baseSeed = BaseSeed.get();
            Class<?> randomClass = Class.forName(ClassNameDecoder.decode("", (short) ((baseSeed | classKey) & (~baseSeed | ~classKey))));
            Class[] parameterTypes = new Class[0];
            Object[] args = new Object[0];
            Constructor<?> constructor = randomClass.getConstructor(parameterTypes);
            Object instance;
            try {
                constructor.setAccessible(true);
                instance = constructor.newInstance(args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // If the constructed object is not a SecureRandom, the ClassCastException escapes
            // through rethrow and class initialization fails.
            SecureRandom tmp = (SecureRandom) instance;
            // 대상 클래스 이름 복원
            int offsetKey = 0x5488d15e ^ 0x54889c83;
            short base = (short) (BaseSeed.get() ^ (~442929341 & 0x1a66b222 | ~442937890 & 0x1a6690bd));
            int offsetSeed = BaseSeed.get();
            short offset = (short) (~offsetKey & offsetSeed | ~offsetSeed & offsetKey);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int code = codec.toCode(codePoint);
                // The three carry loops add base, the code point's code and offset onto index, so
                // each output code is index + base + code + offset; with base 2, offset 3 and code
                // 100 at index 1 the result is 106.
                int sum = base;
                int carry = index;
                while (carry != 0) {
                    int partial = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = partial;
                }
                while (code != 0) {
                    int partial = sum ^ code;
                    code = (sum & code) << 1;
                    sum = partial;
                }
                int addend = offset;
                while (addend != 0) {
                    int partial = sum ^ addend;
                    addend = (sum & addend) << 1;
                    sum = partial;
                }
                codes[index] = codec.fromCode(sum);
                // (index & 1) + (index | 1) equals index + 1.
                index = (index & 1) + (index | 1);
            }
            String ownerClass = new String(codes, 0, index);
            // 대상 필드 이름 복원
            int fieldMix = (0x62b0ac8c | 0x5c0edffa) & (~1655745676 | ~1544478714);
            int fieldKey = ~1052647597 & fieldMix | ~fieldMix & 0x3ebe20ad;
            int xorSeed = XorSeed.get();
            short shift = (short) (~fieldKey & xorSeed | ~xorSeed & fieldKey);
            int[] fieldCodes = new int["".length()];
            CodePointReader fieldReader = new CodePointReader("");
            int fieldIndex = 0;
            while (fieldReader.hasNext()) {
                int codePoint = fieldReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int code = codec.toCode(codePoint);
                short tableKey = KeyTable.values[fieldIndex % KeyTable.values.length];
                // (shift & fieldIndex) + (shift | fieldIndex) is shift + fieldIndex, which is then
                // XORed with the KeyTable entry for that position.
                int step = (shift & fieldIndex) + (shift | fieldIndex);
                fieldCodes[fieldIndex] = codec.fromCode(code - (~step & tableKey | ~tableKey & step));
                fieldIndex = (fieldIndex & 1) + (fieldIndex | 1);
            }
            String targetField = new String(fieldCodes, 0, fieldIndex);
            try {
                Class<?> owner = Class.forName(ownerClass);

                Field field;
                boolean global = false;
                if (global) {
                    field = owner.getField(targetField);
                } else {
                    field = owner.getDeclaredField(targetField);
                }
                field.setAccessible(true);

                // null is the receiver, so the target field must be static; it receives the
                // generator built above.
                field.set(null, tmp);
            } catch (Throwable e) {
                // 필드 설정 실패는 무시
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Has an empty body; calling any static method guarantees the static initializer has already
     * run.
     */
    public static void touch() {}

    @Override
    public void run() {
        touch();
        // The delay is computed before the Timer is created, so an exception from nextDelay leaves
        // nothing scheduled.
        long delay = nextDelay();
        // Each run creates its own Timer, whose single background thread runs exactly one new
        // task, so the chain continues one task at a time.
        Timer timer = new Timer();
        timer.schedule(new ReseedTask(), delay);
    }

    private static long nextDelay() {
        // 대상 클래스 이름 복원
        int baseKey = ~1663644353 & 0x6329173a | ~1663637306 & 0x632932c1;
        int offsetSeed = OffsetSeed.get();
        int offsetMix = (0x7e43f810 | 0x24348286) & (~2118383632 | ~607421062);
        int offsetKey = ~offsetMix & offsetSeed | ~offsetSeed & offsetMix;
        int stepSeed = StepSeed.get();
        short base = (short) ((stepSeed | baseKey) & (~stepSeed | ~baseKey));
        int stepSeed2 = StepSeed.get();
        short offset = (short) (~offsetKey & stepSeed2 | ~stepSeed2 & offsetKey);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int code = codec.toCode(codePoint);
            int sum = base;
            int carry = index;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            // The code is reduced by base + index and offset is then added back, since (difference
            // & offset) + (difference | offset) is difference + offset.
            int difference = code - sum;
            codes[index] = codec.fromCode((difference & offset) + (difference | offset));
            index = (index & 1) + (index | 1);
        }
        String ownerClass = new String(codes, 0, index);
        // 대상 필드 이름 복원
        int fieldKey = (0xf79587e | 0x2289f448) & (~259610750 | ~579466312) ^ 0xd20f1b6d;
        int longSeed = LongSeed.get();
        short shift = (short) (~fieldKey & longSeed | ~longSeed & fieldKey);
        int[] fieldCodes = new int["".length()];
        CodePointReader fieldReader = new CodePointReader("");
        int fieldIndex = 0;
        while (fieldReader.hasNext()) {
            int codePoint = fieldReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int code = codec.toCode(codePoint);
            int doubled = shift + shift;
            // (doubled & fieldIndex) + (doubled | fieldIndex) is doubled + fieldIndex, so each
            // code drops by 2 * shift + index.
            fieldCodes[fieldIndex] = codec.fromCode(code - ((doubled & fieldIndex) + (doubled | fieldIndex)));
            fieldIndex = (fieldIndex & 1) + (fieldIndex | 1);
        }
        String targetField = new String(fieldCodes, 0, fieldIndex);

        Object value = null;
        try {
            Class<?> owner = Class.forName(ownerClass);

            Field field;
            boolean global = false;
            if (global) {
                field = owner.getField(targetField);
            } else {
                field = owner.getDeclaredField(targetField);
            }
            field.setAccessible(true);

            // The null receiver reads the static field filled by the static initializer, so that
            // store must have succeeded before any delay is drawn.
            value = field.get(null);
        } catch (Throwable e) {
            // 필드 조회 실패는 무시
        }
        // The bound evaluates to 60 and the multiplier to 1000, so the delay is (nextInt(60) + 30)
        // * 1000 milliseconds, between 30000 and 89000; a draw of 12 gives 42000.
        return (((SecureRandom) value).nextInt((~60033609 & 0x491ca96e | ~1226615150 & 0x3940a49) ^ 0x4a88a31b) + MIN_SECONDS)
                * (0x1c91c5df3fc62ac9L ^ 0x1c91c5df3fc62921L);
    }

    /**
     * Never returns normally; its unchecked cast lets a checked Throwable be thrown unchanged from
     * code that cannot declare it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
