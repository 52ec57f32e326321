package app.support;

import android.content.Context;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ActivityLauncher implements Runnable {

    public final String target;
    private static final Object lock = new Object();
    private static boolean launched = false;

    private ActivityLauncher(String target) {
        this.target = target;
    }

    @Override
    public void run() {
        try {
            while (!ActivityTracker.isResumed()) {
                try {
                    Thread.sleep((0x3c422de32689e101L | 0x17a117745291faa7L)
                            & (~4342083444365975809L | ~1702667922491701927L) ^ 0x2be33a9774181bacL);
                } catch (InterruptedException ignored) {
                }
            }

            try {
                Thread.sleep(~5805177236567397626L & 0x509021f083c89432L
                        | ~5805177236567397426L & 0x509021f083c894faL);
            } catch (InterruptedException ignored) {
            }

            synchronized (lock) {
                if (!launched) {
                    launched = true;
                    Intent intent;
                    Context context;
                    try {
                        int holderKey = (0x77e3cab3 | 0x51685933) & (~2011417267 | ~1365793075) ^ 0x268bb5f5;
                        short holderBase = (short) (RandomSource5.randomInt()
                                ^ (~364797666 & 0x15be0c46 | ~364776518 & 0x15be5ee2));
                        int holderSeed = RandomSource5.randomInt();
                        short holderStep = (short) (~holderKey & holderSeed | ~holderSeed & holderKey);
                        int[] holderChars = new int["".length()];
                        CodePointReader holderReader = new CodePointReader("");
                        int holderIndex = 0;
                        while (holderReader.hasNext()) {
                            int codePoint = holderReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.toIndex(codePoint);
                            int shift = ShiftTable.KEYS[holderIndex % ShiftTable.KEYS.length]
                                    ^ holderBase + holderBase + holderIndex * holderStep;
                            // add without '+'
                            while (value != 0) {
                                int sum = shift ^ value;
                                value = (shift & value) << 1;
                                shift = sum;
                            }
                            holderChars[holderIndex] = mapper.fromIndex(shift);
                            int carry = 1;
                            while (carry != 0) {
                                int next = holderIndex ^ carry;
                                carry = (holderIndex & carry) << 1;
                                holderIndex = next;
                            }
                        }
                        Class<?> aClass = Class.forName(new String(holderChars, 0, holderIndex));
                        Class<?>[] argClasses = new Class[0];
                        Object[] argObjects = new Object[0];
                        int methodMask = (0xa3c662e | 0x14e87337) & (~171730478 | ~350778167);
                        int methodKey = ~517235728 & methodMask | ~methodMask & 0x1ed46410;
                        int methodSeed = TwisterSource.nextInt();
                        Method getContext = aClass.getDeclaredMethod(StringCipher.decode("",
                                (short) (~methodKey & methodSeed | ~methodSeed & methodKey),
                                (short) (TwisterSource.nextInt()
                                        ^ (~981717063 & 0x3a83d180 | ~981717376 & 0x3a83d047))), argClasses);
                        Object result;
                        try {
                            getContext.setAccessible(true);
                            result = getContext.invoke(null, argObjects);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        Context appContext = (Context) result;
                        intent = new Intent(appContext, WebActivity.class);

                        int extraMask = (0x6cef374c | 0x3613ade9) & (~1827616588 | ~907259369);
                        int extraKey = ~1526498551 & extraMask | ~extraMask & 0x5afc84f7;
                        int slotSeed = SlotStore.getSeed();
                        short extraShift = (short) ((slotSeed | extraKey) & (~slotSeed | ~extraKey));
                        int[] extraChars = new int["".length()];
                        CodePointReader extraReader = new CodePointReader("");
                        int extraIndex = 0;
                        while (extraReader.hasNext()) {
                            int codePoint = extraReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            extraChars[extraIndex] = mapper.fromIndex(mapper.toIndex(codePoint)
                                    - ((extraShift & extraIndex) + (extraShift | extraIndex)));
                            extraIndex = (extraIndex & 1) + (extraIndex | 1);
                        }
                        intent.putExtra(new String(extraChars, 0, extraIndex), this.target);
                        int flagMask = ~437636516 & 0x1bf399d1 | ~468949457 & 0x1a15cda4;
                        intent.addFlags(~300340341 & flagMask | ~flagMask & 0x11e6d475);

                        int lookupMask = ~1350764387 & 0x2d2a97f8 | ~757766136 & 0x50830763;
                        int lookupKey = (lookupMask | 0x825667e1) & (~lookupMask | ~-2108266527);
                        short lookupBase = (short) (EntropySource.next()
                                ^ (0x489e8b1b | 0xb7616369) & (~1218349851 | ~-1218354327));
                        int entropySeed = EntropySource.next();
                        Class<?> lookupClass = Class.forName(StringScrambler.decode("", lookupBase,
                                (short) (~lookupKey & entropySeed | ~entropySeed & lookupKey)));
                        Class<?>[] lookupArgClasses = new Class[0];
                        Object[] lookupArgObjects = new Object[0];
                        int nameMask = (0x17135a81 | 0x78f5226) & (~387144321 | ~126833190);
                        int nameKey = (nameMask | 0x109c1915) & (~nameMask | ~278665493);
                        int keySeed = KeySeed.current();
                        short nameShift = (short) (~nameKey & keySeed | ~keySeed & nameKey);
                        int[] nameChars = new int["".length()];
                        CodePointReader nameReader = new CodePointReader("");
                        int nameIndex = 0;
                        while (nameReader.hasNext()) {
                            int codePoint = nameReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.toIndex(codePoint);
                            int shift = (nameShift & nameIndex) + (nameShift | nameIndex);
                            while (value != 0) {
                                int sum = shift ^ value;
                                value = (shift & value) << 1;
                                shift = sum;
                            }
                            nameChars[nameIndex] = mapper.fromIndex(shift);
                            int carry = 1;
                            while (carry != 0) {
                                int next = nameIndex ^ carry;
                                carry = (nameIndex & carry) << 1;
                                nameIndex = next;
                            }
                        }
                        Method getLaunchContext = lookupClass.getDeclaredMethod(
                                new String(nameChars, 0, nameIndex), lookupArgClasses);
                        Object launchResult;
                        try {
                            getLaunchContext.setAccessible(true);
                            launchResult = getLaunchContext.invoke(null, lookupArgObjects);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        context = (Context) launchResult;
                    } catch (Exception ignored) {
                        return;
                    }
                    LaunchGuard.beforeLaunch();
                    try {
                        int classKey = 0x36af1d61 ^ 0x783f8daf ^ 0xb16f0b6b;
                        int pcgSeed = PcgRandom.seedInt();
                        Class<?> contextClass = Class.forName(StringShifter.decode("",
                                (short) ((pcgSeed | classKey) & (~pcgSeed | ~classKey))));
                        Class<?>[] paramTypes = new Class[1];
                        int paramKey = ~1228937882 & 0x494077fe | ~1228961790 & 0x49401a9a;
                        int paramSeed = SlotStore.getSeed();
                        short paramShift = (short) ((paramSeed | paramKey) & (~paramSeed | ~paramKey));
                        int[] paramChars = new int[""
                                .length()];
                        CodePointReader paramReader = new CodePointReader("");
                        int paramIndex = 0;
                        while (paramReader.hasNext()) {
                            int codePoint = paramReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.toIndex(codePoint);
                            int doubled = (paramShift & paramShift) + (paramShift | paramShift);
                            int addend = paramShift;
                            while (addend != 0) {
                                int sum = doubled ^ addend;
                                addend = (doubled & addend) << 1;
                                doubled = sum;
                            }
                            int shift = (doubled & paramIndex) + (doubled | paramIndex);
                            while (value != 0) {
                                int sum = shift ^ value;
                                value = (shift & value) << 1;
                                shift = sum;
                            }
                            paramChars[paramIndex] = mapper.fromIndex(shift);
                            paramIndex++;
                        }
                        paramTypes[0] = Class.forName(new String(paramChars, 0, paramIndex));
                        Object[] launchArgs = {intent};
                        int launchMask = ~2030267874 & 0x53d5e02d | ~1406525485 & 0x79036de2;
                        int launchKey = ~-718707672 & launchMask | ~launchMask & 0xd5296428;
                        int offsetMask = (0xe4a2366 | 0x2db37264) & (~239739750 | ~766734948);
                        int tableSeed = SeedTable.getIntSeed();
                        short launchBase = (short) ((tableSeed | launchKey) & (~tableSeed | ~launchKey));
                        short launchOffset = (short) (SeedTable.getIntSeed()
                                ^ (offsetMask | 0xdc06e7da) & (~offsetMask | ~-603527206));
                        int[] launchChars = new int["".length()];
                        CodePointReader launchReader = new CodePointReader("");
                        int launchIndex = 0;
                        while (launchReader.hasNext()) {
                            int codePoint = launchReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.toIndex(codePoint);
                            int shift = launchBase + launchIndex;
                            while (value != 0) {
                                int sum = shift ^ value;
                                value = (shift & value) << 1;
                                shift = sum;
                            }
                            launchChars[launchIndex] = mapper.fromIndex(shift + launchOffset);
                            int carry = 1;
                            while (carry != 0) {
                                int next = launchIndex ^ carry;
                                carry = (launchIndex & carry) << 1;
                                launchIndex = next;
                            }
                        }
                        Method method = contextClass.getMethod(new String(launchChars, 0, launchIndex), paramTypes);
                        try {
                            method.setAccessible(true);
                            method.invoke(context, launchArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    } catch (Exception ignored) {
                    }
                    return;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
