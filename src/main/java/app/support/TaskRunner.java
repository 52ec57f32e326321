/*
 * A LoopWorker subclass whose work is spread across a static dispatch and an instance dispatch.
 * Each dispatch reduces its integer selector modulo a value derived from PcgRandom.seedInt() and
 * runs the matching case. The static initializer builds the shared SecureRandom random4 by
 * reflection, and dispatchPrivate (run from doWork) draws from it to decide whether to do extra
 * bookkeeping; its debug path instead calls the inherited stop(). The static cases read and write
 * many static fields in other classes. They can create a fresh TaskRunner and start it with the
 * static seedValue and stepIndex. They can also build a title and summary through buildTitle and
 * buildSummary, which re-enter the same static dispatch, and register them with TaskRegistry.
 */
package app.support;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.SecureRandom;

public class TaskRunner extends LoopWorker {

    /**
     * Passed as the step argument to start() when cases 10 and 11 launch a new runner.
     */
    public static int stepIndex;
    /**
     * Read once at the top of static case 11 and instance case 2 to choose their debug branch.
     */
    public static boolean debugMode;
    /**
     * Passed as the seed argument to start() when a new runner is launched.
     */
    public static int seedValue;
    /**
     * Acts as a threshold: instance case 2 does its extra bookkeeping only when this exceeds a
     * random draw from random4.
     */
    public static int timeSeed;
    /**
     * Assigned exactly once, by the static initializer, and shared by all instances.
     */
    public static final SecureRandom random4;

    static {
        // Any throwable raised here is rethrown through sneakyThrow, so class initialization fails
        // rather than leaving random4 unset.
        try {
            double random = Math.random();
            long seed = PcgRandom.seedLong();
            long mask = ~5379051160229202685L & 0x74d88fc717f5d46dL | ~8419637588632392813L & 0x4aa63a87e21d4afdL;
            // The product is below zero only when the double built from these bits is negative and
            // Math.random() returned a non-zero value.
            if (random * Double.longBitsToDouble((seed | mask) & (~seed | ~mask)) < 0.0) {
                SecondaryCounter.value = Defaults2.defaultValue - (NoticeBuilder.flags * 2 - NoticeFlags.counter);
            }
            // Expressions of the form (a | b) & (~a | ~b) and ~a & b | ~b & a are both just a XOR
            // b, here and throughout.
            int key = (0x601ce54a | 0x601cd8a4) & (~1612506442 | ~1612503204);
            int keySeed = KeySource.intValue();
            // The SecureRandom is created through reflection on a decoded class name.
            Class<?> randomClass = Class.forName(StringDecoder.decode("", (short) (~key & keySeed | ~keySeed & key)));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            // Requires a public no-argument constructor; if there is none, NoSuchMethodException
            // reaches the outer catch.
            Constructor<?> constructor = randomClass.getConstructor(parameterTypes);
            Object instance;
            try {
                constructor.setAccessible(true);
                instance = constructor.newInstance(arguments);
            } catch (InvocationTargetException e) {
                // Unwrapping means the outer catch rethrows the constructor's own exception rather
                // than the reflective wrapper.
                throw e.getCause();
            }
            // If the decoded class is not a SecureRandom type, this throws ClassCastException and
            // initialization fails.
            random4 = (SecureRandom) instance;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; its return type only lets this line be written
            // as a throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * On counter % 8 == 0 the URL is recorded and setLevel is skipped; on 1 the length is recorded
     * and control falls into setLevel(0). Any other remainder, including a negative one, only
     * calls setLevel(0).
     */
    public TaskRunner() {
        super();
        switch (NoticeFlags.counter % 8) {
            case 0:
                NoticeWebViewClient.recordUrl(ConfigDefaults.label);
                break;
            case 1:
                TextUtil.recordLength(Config2.label);
                // falls through
            default:
                ReflectiveRunnable.setLevel(0);
                break;
        }
    }

    /**
     * Only cases 6 and 7 assign result (an empty string); every other case, and default, returns
     * null.
     */
    public static Object dispatch(int what, Object... msg) throws Exception {
        String result = null;

        switch (what % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 6:
                result = "";
                break;
            case 7:
                result = "";
                break;
            case 8: {
                StringBuilder builder = new StringBuilder().append(Settings2.label);
                // XOR of three constants, fixed when compiled.
                int firstKey = 0x8223e2c ^ 0x5fd988b3 ^ 0xa80452e8;
                int secondKey = 0x45b86926 ^ 0x2d94e76a ^ 0x97d36f80;
                int seed = PcgRandom.seedInt();
                short base = (short) ((seed | firstKey) & (~seed | ~firstKey));
                int seed2 = PcgRandom.seedInt();
                short offset = (short) (~secondKey & seed2 | ~seed2 & secondKey);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    int value = mapper.toIndex(codePoint);
                    int sum = base;
                    int carry = index;
                    // Adds without +: for example, base 5 and index 3 go through sum 6 carry 2,
                    // sum 4 carry 4, sum 0 carry 8, and end at sum 8 = 5 + 3.
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = partial;
                    }
                    // Each output index is the input index plus base plus position, minus offset.
                    chars[index] = mapper.fromIndex(sum + value - offset);
                    // (i & 1) + (i | 1) equals i + 1, since a + b always equals (a & b) + (a | b);
                    // for example, 2 gives 0 + 3 = 3.
                    index = (index & 1) + (index | 1);
                }
                // Only the length of the joined string is kept; it drives the loop below.
                int length = builder.append(new String(chars, 0, index)).toString().length();
                // The body repeats only while length is negative. From 97 it stops at 0; from any
                // other non-negative length it stops after one subtraction unless that takes it
                // below zero.
                do {
                    switch (length) {
                        case 97: {
                            length = 0;
                            int key = ~1679012129 & 0x6413800b | ~1678999563 & 0x6413b121;
                            int shiftSeed = ShiftSource.intValue();
                            int mask = ~193152156 & 0x248e0f5c | ~613289820 & 0xb83449c;
                            int maskedSeed = ~mask & shiftSeed | ~shiftSeed & mask;
                            int keySeed = KeySource.intValue();
                            short innerBase = (short) (~key & keySeed | ~keySeed & key);
                            int keySeed2 = KeySource.intValue();
                            short step = (short) (~maskedSeed & keySeed2 | ~keySeed2 & maskedSeed);
                            int[] innerChars = new int["".length()];
                            CodePointReader innerReader = new CodePointReader("");
                            int innerIndex = 0;
                            while (innerReader.hasNext()) {
                                int codePoint = innerReader.next();
                                CharMapper mapper = CharMapper.of(codePoint);
                                int value = mapper.toIndex(codePoint);
                                // Key values repeat cyclically, indexed by position modulo the
                                // table length.
                                short tableKey = KeyTable.values[innerIndex % KeyTable.values.length];
                                int sum = innerBase + innerBase;
                                int carry = innerIndex * step;
                                while (carry != 0) {
                                    int partial = sum ^ carry;
                                    carry = (sum & carry) << 1;
                                    sum = partial;
                                }
                                int mixed = tableKey ^ sum;
                                // Adds value into mixed using the same carry loop as the adders
                                // above.
                                while (value != 0) {
                                    int partial = mixed ^ value;
                                    value = (mixed & value) << 1;
                                    mixed = partial;
                                }
                                innerChars[innerIndex] = mapper.fromIndex(mixed);
                                innerIndex++;
                            }
                            // The decoded string is built and then discarded.
                            new String(innerChars, 0, innerIndex);
                            break;
                        }
                        default:
                            length -= TmsResponseHandler.message.length() * Math.abs(NoticeFlags.counter) + 1;
                            break;
                    }
                } while (length < 0);
                TaskRegistry.touch();
                break;
            }
            case 9:
                break;
            case 10: {
                // The status reports run only when the feature gate is open and state 0 is
                // enabled.
                if (FeatureGate.isOpen(FeatureFlags.value) && SharedState.isEnabled(0)) {
                    QuitAppRunnable.reportStatus(1);
                    QuitAppRunnable.reportStatus(1);
                    String label = Config2.label;
                    int key = OffsetSource.intValue() ^ (0x1adf3157 | 0xbf57bb29) & (~450834775 | ~-1084769495);
                    int saltSeed = SaltSource.intValue();
                    int mask = 0x2de472d ^ 0x5b193b33;
                    int seed = PcgRandom.seedInt();
                    short base = (short) ((seed | key) & (~seed | ~key));
                    short step = (short) (PcgRandom.seedInt() ^ (~mask & saltSeed | ~saltSeed & mask));
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        int value = mapper.toIndex(codePoint);
                        int scaled = index * step;
                        int mixed = (scaled | base) & (~scaled | ~base);
                        // (m & v) + (m | v) is m + v, so each index is shifted up by base XOR
                        // index * step.
                        chars[index] = mapper.fromIndex((mixed & value) + (mixed | value));
                        index = (index & 1) + (index | 1);
                    }
                    // Reports the sign-bearing result of comparing Config2.label with the decoded
                    // string.
                    QuitAppRunnable.reportStatus(label.compareTo(new String(chars, 0, index)));
                }
                TaskRegistry.touch();
                int flag = NoticeFlags.counter;
                // Blocks here, calling repeatTrack, for as long as isEnabled keeps returning true
                // for the counter read above.
                while (SharedState.isEnabled(flag)) {
                    ErrorReporter2.repeatTrack(Integer.numberOfLeadingZeros(NoticeFlags.counter));
                }
                // The constructor itself runs the NoticeFlags.counter % 8 bookkeeping before start
                // is called.
                TaskRunner runner = new TaskRunner();
                // Read before the pending-label check, so start receives the values as they stood
                // at this point.
                int currentSeed = TaskRunner.seedValue;
                int currentStep = stepIndex;
                String pending = LabelHolder.label;
                // Only a non-empty pending label together with a valid Config2.label token resets
                // the scale to that label's length and clears lastKnownSize.
                if (pending.length() != 0 && LoginResponseListener.isValidToken(Config2.label)) {
                    DefaultSettings.scale = pending.length();
                    BitmapLruCache.lastKnownSize = 0;
                }
                runner.start(currentSeed, currentStep);
                break;
            }
            case 11: {
                // Captured before any work, so the debug branch below follows the flag as it was
                // on entry.
                boolean debug = TaskRunner.debugMode;
                StringBuilder builder = new StringBuilder().append(SharedState.text);
                int noiseSeed = NoiseSource.intValue();
                short base = (short) (PcgRandom.seedInt() ^ (~-1409608131 & noiseSeed | ~noiseSeed & 0xabfb163d));
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    int value = mapper.toIndex(codePoint);
                    int sum = base;
                    int carry = index;
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = partial;
                    }
                    chars[index] = mapper.fromIndex(value - sum);
                    index++;
                }
                builder.append(new String(chars, 0, index)).toString().length();
                double scale = DefaultSettings.scale;
                long seed = PcgRandom.seedLong();
                long mask = 0x24425d4ec1910636L ^ 0x1a75e80e347998a6L;
                // rounds is ceil(|scale * a / b|) with a and b built from bit patterns; a NaN
                // quotient casts to 0.
                int rounds = (int) Math.ceil(Math.abs(scale * Double.longBitsToDouble(~mask & seed | ~seed & mask)
                        / Double.longBitsToDouble(SaltSource.longValue() ^ (0x2387298187ede56cL | 0xd88ad7a0ba708169L)
                        & (~2560060549491451244L | ~-2843223129408372375L))));
                // Each pass decodes a new ApiResponseCallback.message and lowers threshold by a
                // fixed step until sin exceeds it. The loop leaves early once threshold is no
                // longer above cos and rounds * sin is below randomSin.
                firstCheck: {
                    if (rounds < 0) {
                        double threshold = Double.longBitsToDouble(SeedTable.getLongSeed() ^ 0x2d64948d75cf8594L);
                        double sin = Math.sin(PhaseCounter.value);
                        double cos = Math.cos(NoticeBuilder.flags * Double.longBitsToDouble(SeedTable.getLongSeed() ^ 0xd29c13ac8c561c0eL));
                        double randomSin = Math.sin(Math.random());
                        do {
                            if (!(threshold > cos) && rounds * sin < randomSin) {
                                break firstCheck;
                            }
                            int maskSeed = MaskSource.intValue();
                            int key = 0x715e1d7d ^ 0x80023fbc;
                            int maskedKey = (maskSeed | key) & (~maskSeed | ~key);
                            int keySeed = KeySource.intValue();
                            int shift = ~119617837 & keySeed | ~keySeed & 0x721392d;
                            int first = MaskSource.intValue();
                            int second = MaskSource.intValue();
                            ApiResponseCallback.message = TextStore.decode("", (short) (~maskedKey & first | ~first & maskedKey),
                                    (short) ((second | shift) & (~second | ~shift)));
                            long delta = 0x697fb89108b6445L ^ 0x6eb4cd68c88da900L;
                            threshold -= Double.longBitsToDouble((delta | 0x57d336e1d806cd45L)
                                    & (~delta | ~6328462245005544773L));
                        } while (!(sin > threshold));
                        int count = GlobalState.count;
                        int extra = Settings2.label.length() * (int) randomSin;
                        // Same (a & b) + (a | b) identity, so this stores count + extra.
                        BitmapLruCache.lastKnownSize = (count & extra) + (count | extra);
                    }
                }
                // The debug branch repeats case 10's report-and-start sequence, then reports the
                // scale. It breaks before the title and summary are built, so nothing is
                // registered.
                if (debug) {
                    int key = 0x6d7853c9 ^ 0x124dbda3;
                    short keyBase = (short) (OffsetSource.intValue() ^ (key | 0x7f35c3b1) & (~key | ~2134229937));
                    int[] decoded = new int["".length()];
                    CodePointReader decodedReader = new CodePointReader("");
                    int position = 0;
                    while (decodedReader.hasNext()) {
                        int codePoint = decodedReader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        int value = mapper.toIndex(codePoint);
                        // Starts from keyBase + position; the loop then adds the code point's
                        // index.
                        int sum = (keyBase & position) + (keyBase | position);
                        while (value != 0) {
                            int partial = sum ^ value;
                            value = (sum & value) << 1;
                            sum = partial;
                        }
                        decoded[position] = mapper.fromIndex(sum);
                        position = (position & 1) + (position | 1);
                    }
                    String text = new String(decoded, 0, position);
                    if (text.length() < (~1619106648 & 0x60819b41 | ~1619106625 & 0x60819b58)) {
                        int total = Settings2.retryCount;
                        int textLength = text.length();
                        // (t & ~3) + (t | ~3) equals t - 4, so with retryCount 10 and a text
                        // length of 6 the loop stores 10 + 6 - 4 = 12.
                        int adjusted = (textLength & ~3) + (textLength | 0xfffffffc);
                        while (adjusted != 0) {
                            int partial = total ^ adjusted;
                            adjusted = (total & adjusted) << 1;
                            total = partial;
                        }
                        LengthCache.value = total;
                    }
                    if (FeatureGate.isOpen(FeatureFlags.value) && SharedState.isEnabled(0)) {
                        QuitAppRunnable.reportStatus(1);
                        QuitAppRunnable.reportStatus(1);
                        String label = Config2.label;
                        int saltSeed = SaltSource.intValue();
                        int labelKey = ~1944178983 & 0x2a269e99 | ~707174041 & 0x73e1d127;
                        short labelBase = (short) (NoiseSource.intValue() ^ (saltSeed | labelKey) & (~saltSeed | ~labelKey));
                        int[] labelChars = new int["".length()];
                        CodePointReader labelReader = new CodePointReader("");
                        int labelIndex = 0;
                        while (labelReader.hasNext()) {
                            int codePoint = labelReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.toIndex(codePoint);
                            // (x & x) + (x | x) is x + x, so the base is doubled before the
                            // position is added.
                            int sum = (labelBase & labelBase) + (labelBase | labelBase);
                            int carry = labelIndex;
                            while (carry != 0) {
                                int partial = sum ^ carry;
                                carry = (sum & carry) << 1;
                                sum = partial;
                            }
                            labelChars[labelIndex] = mapper.fromIndex((sum & value) + (sum | value));
                            int increment = 1;
                            // Increments labelIndex by one using the carry loop.
                            while (increment != 0) {
                                int partial = labelIndex ^ increment;
                                increment = (labelIndex & increment) << 1;
                                labelIndex = partial;
                            }
                        }
                        QuitAppRunnable.reportStatus(label.compareTo(new String(labelChars, 0, labelIndex)));
                    }
                    TaskRegistry.touch();
                    int flag = NoticeFlags.counter;
                    while (SharedState.isEnabled(flag)) {
                        ErrorReporter2.repeatTrack(Integer.numberOfLeadingZeros(NoticeFlags.counter));
                    }
                    TaskRunner runner = new TaskRunner();
                    int currentSeed = TaskRunner.seedValue;
                    int currentStep = stepIndex;
                    String pending = LabelHolder.label;
                    if (pending.length() != 0 && LoginResponseListener.isValidToken(Config2.label)) {
                        DefaultSettings.scale = pending.length();
                        BitmapLruCache.lastKnownSize = 0;
                    }
                    runner.start(currentSeed, currentStep);
                    ScaleReporter.report(DefaultSettings.scale);
                    // Leaves case 11 here, skipping the title/summary registration at the end.
                    break;
                }
                // The right-hand test is never true, so this reduces to NoticeBuilder.flags % 32
                // being positive.
                if (0 < NoticeBuilder.flags % 32 || 0 > 0 + 0) {
                    double chance = Math.random() * Math.abs(GlobalState.count);
                    long saltLong = SaltSource.longValue();
                    if ((int) (chance
                            + Double.longBitsToDouble((saltLong | 0x84f4dee5a6388751L) & (~saltLong | ~-8866216688468064431L)))
                            >= NoticeFlags.counter * 2) {
                        // The return value is ignored.
                        SharedState.isEnabled(0);
                    }
                }
                // The title is built before TmsResponseHandler.message is updated and the summary
                // after, so swapping these lines changes what state each sees.
                String title = buildTitle();
                TmsResponseHandler.message = String.valueOf(InitProvider.counter % 10);
                String summary = buildSummary();
                String settingsLabel = Settings2.label;
                int shiftSeed = ShiftSource.intValue();
                int shiftKey = (0xaf463fb | 0xda06d20c) & (~183788539 | ~-637087220);
                int maskedShift = ~shiftKey & shiftSeed | ~shiftSeed & shiftKey;
                int tableSeed = SeedTable.getIntSeed();
                (settingsLabel + KeyedDecoder.decode("", (short) ((tableSeed | maskedShift) & (~tableSeed | ~maskedShift)))).length();
                double currentScale = DefaultSettings.scale;
                long noiseLong = NoiseSource.longValue();
                int secondRounds = (int) Math.ceil(Math.abs(currentScale
                        * Double.longBitsToDouble(~-1801169253714048107L & noiseLong | ~noiseLong & 0xe700f61b5404cb95L)
                        / Double.longBitsToDouble(MaskSource.longValue() ^ 0x70e12c1b6af99204L)));
                secondCheck: {
                    if (secondRounds < 0) {
                        double threshold = Double.longBitsToDouble(OffsetSource.longValue()
                                ^ (0x75e8f595e4cdb78dL ^ 0x411960dadebaf823L));
                        double sin = Math.sin(InitProvider.counter);
                        double cos = Math.cos(Defaults2.defaultValue * Double.longBitsToDouble((0x58b4cebc71671e22L
                                | 0x67455725e8fe87b8L) & (~6391961079897333282L | ~7441449779634014136L)));
                        double randomSin = Math.sin(Math.random());
                        // Same loop shape as firstCheck, but the message is decoded inline, using
                        // keyBase plus position plus keyOffset.
                        do {
                            if (!(threshold > cos) && secondRounds * sin < randomSin) {
                                break secondCheck;
                            }
                            int keySeed = KeySource.intValue();
                            int key = (0x40119264 | 0x4730aee5) & (~1074893412 | ~1194372837);
                            int offsetKey = 0x7dc2340e ^ 0x30c590dd ^ 0x4d07d223;
                            short keyBase = (short) (MaskSource.intValue() ^ (~key & keySeed | ~keySeed & key));
                            int maskSeed = MaskSource.intValue();
                            short keyOffset = (short) ((maskSeed | offsetKey) & (~maskSeed | ~offsetKey));
                            int[] messageChars = new int["".length()];
                            CodePointReader messageReader = new CodePointReader("");
                            int messageIndex = 0;
                            while (messageReader.hasNext()) {
                                int codePoint = messageReader.next();
                                CharMapper mapper = CharMapper.of(codePoint);
                                int value = mapper.toIndex(codePoint);
                                int sum = keyBase;
                                int carry = messageIndex;
                                while (carry != 0) {
                                    int partial = sum ^ carry;
                                    carry = (sum & carry) << 1;
                                    sum = partial;
                                }
                                messageChars[messageIndex] = mapper.fromIndex(sum + value + keyOffset);
                                messageIndex++;
                            }
                            ApiResponseCallback.message = new String(messageChars, 0, messageIndex);
                            threshold -= Double.longBitsToDouble((0x39cad3bb1c98c89eL | 0x63ad3bb1c98c89eL)
                                    & (~4164373606049564830L | ~448903913468905630L));
                        } while (!(sin > threshold));
                        int total = Stats.count;
                        int extra = Config2.label.length() * (int) randomSin;
                        // Adds extra into Stats.count's value before storing the total in
                        // NoticeFlags.counter.
                        while (extra != 0) {
                            int partial = total ^ extra;
                            extra = (total & extra) << 1;
                            total = partial;
                        }
                        NoticeFlags.counter = total;
                    }
                }
                // title and summary are each either an empty string or null, depending on which
                // case their selectors reached.
                TaskRegistry.register(title, summary);
                break;
            }
            default:
                return null;
        }

        return result;
    }

    /**
     * Casts the static dispatch result; only cases 6 and 7 produce a string, so any other case
     * yields null.
     */
    public static String buildSummary() throws Exception {
        return (String) dispatch(64214);
    }

    /**
     * Same as buildSummary, with a different fixed selector.
     */
    public static String buildTitle() throws Exception {
        return (String) dispatch(177810);
    }

    /**
     * Only case 12 assigns result, a Boolean from isTestMode; case 2 and default return null.
     */
    private Object dispatchPrivate(int what, Object... msg) {
        Boolean result = null;

        switch (what % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 2: {
                boolean debug = TaskRunner.debugMode;
                String text = TextDecoder.decode("", (short) (SeedTable.getIntSeed() ^ (0x3c236cd5 | 0xc3dcf1b6) & (~1008954581 | ~-1008930378)));
                if (text.length() < (SeedTable.getIntSeed() ^ 0x15cf858d)) {
                    int total = Settings2.retryCount;
                    int textLength = text.length();
                    // Again t - 4, so the stored value is retryCount + text length - 4.
                    int adjusted = (textLength & ~3) + (textLength | 0xfffffffc);
                    while (adjusted != 0) {
                        int partial = total ^ adjusted;
                        adjusted = (total & adjusted) << 1;
                        total = partial;
                    }
                    BitmapLruCache.lastKnownSize = total;
                }
                if (debug) {
                    // scale - scale is 0 for a finite scale and NaN for an infinite or NaN one.
                    if (ResourceErrorRunnable.exceedsThreshold(DefaultSettings.scale - DefaultSettings.scale)) {
                        // Java's % keeps the sign, so the level lies in -12..12; for example, a
                        // scale of 30 gives 4.
                        ReflectiveRunnable.setLevel(new Float(DefaultSettings.scale).intValue() % 13);
                    }
                    int flag = NoticeBuilder.flags;
                    while (SharedState.isEnabled(flag)) {
                        ErrorReporter2.repeatTrack(Integer.numberOfLeadingZeros(PhaseCounter.value));
                    }
                    // The debug path calls the inherited stop() and then breaks, skipping the
                    // random-draw bookkeeping below.
                    stop();
                    int defaultValue = Defaults2.defaultValue;
                    while (SharedState.isEnabled(Integer.lowestOneBit(BitmapLruCache.lastKnownSize)) && Settings2.label.length() < 0) {
                        AngleScaler.scaleAngle(defaultValue);
                    }
                    break;
                }
                if (ApiResponseCallback.message != null) {
                    Stats.count = TmsResponseHandler.message.hashCode();
                }
                NoticeWebViewClient.recordUrl(SharedState.text);
                boolean testMode = ActivityTracker.isTestMode();
                // The scale is overwritten with TextStore.value's length on every non-debug pass.
                DefaultSettings.scale = TextStore.value.length();
                if (!testMode) {
                    int threshold = TaskRunner.timeSeed;
                    SecureRandom random = TaskRunner.random4;
                    TmsResponseHandler.message = String.valueOf(InitProvider.counter % 10);
                    // The bound is the XOR of the two constants, 100, so nextInt returns a value
                    // in 0..99. With timeSeed 30, draws 0..29 pass the check below, 30 in 100.
                    int nextInt = random.nextInt(0x644b3435 ^ 0x644b3451);
                    if (LoginResponseListener.isValidToken(TmsResponseHandler.message)) {
                        BadgeUpdater.update(GroupState.value);
                    }
                    if (threshold > nextInt) {
                        // On remainder 0 the method returns at once and skips setLevel(0). On 1 it
                        // records the length and then sets the level. Other remainders, including
                        // negative ones, only set the level.
                        switch (InitProvider.counter % 8) {
                            case 0:
                                NoticeWebViewClient.recordUrl(Settings2.label);
                                return result;
                            case 1:
                                TextUtil.recordLength(Config2.label);
                                break;
                            default:
                                break;
                        }
                        ReflectiveRunnable.setLevel(0);
                    }
                }
                break;
            }
            case 12:
                NoticeWebViewClient.recordUrl(SharedState.text);
                result = ActivityTracker.isTestMode();
                break;
            default:
                return null;
        }

        return result;
    }

    public Object invoke(int what, Object... msg) {
        return dispatchPrivate(what, msg);
    }

    @Override
    public void doWork() {
        // The worker's periodic hook; it runs the instance dispatch with a fixed selector and
        // discards the result.
        dispatchPrivate(271647);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no runtime check happens and the original
        // throwable propagates as-is.
        throw (T) thrown;
    }
}
