package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

/**
 * 提供便捷的方式对数组遍历.
 */
public class ArrayIterator implements Iterable, Iterator {

    private Object[] items = null;
    private int position = 0;

    public ArrayIterator(Object[] items) {
        this.items = items;
    }

    public boolean hasNext() {
        return (position < items.length);
    }

    public Object next() {
        return items[position++];
    }


    public void remove() {
        throw new UnsupportedOperationException();
    }


    public Iterator iterator() {
        return this;
    }

    /**
     * Resolves a directory from the application info; when that directory is empty,
     * looks for an ABI-specific entry two levels above a second application-info path.
     */
    public static File findLibraryFile() throws Throwable {
        int sdkInt = Build.VERSION.SDK_INT;
        int firstClassMask = ~-1890659741 & 0x70b149cc | ~1890666956 & 0x8f4ed263;
        int secondClassMask = ~-1886676686 & 0x70745786 | ~1886672774 & 0x8f8b9932;
        int firstClassSeed = MixedRandomSource.nextInt3();
        short firstClassKey = (short) ((firstClassSeed | firstClassMask) & (~firstClassSeed | ~firstClassMask));
        int secondClassSeed = MixedRandomSource.nextInt3();
        short secondClassKey = (short) ((secondClassSeed | secondClassMask) & (~secondClassSeed | ~secondClassMask));
        int[] holderChars = new int["".length()];
        CodePointReader holderReader = new CodePointReader("");
        int holderLength = 0;
        while (holderReader.hasMore()) {
            int codePoint = holderReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            holderChars[holderLength] = mapper.encode(mapper.decode(codePoint) - (holderLength * secondClassKey ^ firstClassKey));
            holderLength = (holderLength & 1) + (holderLength | 1);
        }
        Class<?> field_type_context = Class.forName(new String(holderChars, 0, holderLength));
        Class[] noParamTypes = new Class[0];
        Object[] noArgs = new Object[0];
        int methodSeed = SlotStore.getSeed();
        int methodMask = (0x7c3a7ab1 | 0xacc8e818) & (~2084207281 | ~-1396119528);
        int methodMix = (methodSeed | methodMask) & (~methodSeed | ~methodMask);
        int methodTableSeed = SeedTable.getIntSeed();
        short methodKey = (short) (~methodMix & methodTableSeed | ~methodTableSeed & methodMix);
        int[] methodChars = new int["".length()];
        CodePointReader methodReader = new CodePointReader("");
        int methodLength = 0;
        while (methodReader.hasMore()) {
            int codePoint = methodReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int value = mapper.decode(codePoint);
            int sum = methodKey;
            int carry = methodKey;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            methodChars[methodLength] = mapper.encode(value - (sum + methodKey + methodLength));
            methodLength++;
        }
        Method method_current_app = field_type_context.getDeclaredMethod(new String(methodChars, 0, methodLength), noParamTypes);
        Object contextResult;
        try {
            method_current_app.setAccessible(true);
            contextResult = method_current_app.invoke(null, noArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        Context context = (Context) contextResult;
        int contextMask = ~1683885641 & 0x392df156 | ~959312214 & 0x645e0e49;
        short contextKey = (short) (MixedRandomSource.nextInt3() ^ (~-1567868292 & contextMask | ~contextMask & 0xa28c3a7c));
        int[] contextClassChars = new int["".length()];
        CodePointReader contextClassReader = new CodePointReader("");
        int contextClassLength = 0;
        while (contextClassReader.hasMore()) {
            int codePoint = contextClassReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int value = mapper.decode(codePoint);
            int sum = (contextKey | contextClassLength) & (~contextKey | ~contextClassLength);
            while (value != 0) {
                int partial = sum ^ value;
                value = (sum & value) << 1;
                sum = partial;
            }
            contextClassChars[contextClassLength] = mapper.encode(sum);
            contextClassLength = (contextClassLength & 1) + (contextClassLength | 1);
        }
        Class<?> field_type_instance = Class.forName(new String(contextClassChars, 0, contextClassLength));
        Class[] infoParamTypes = new Class[0];
        Object[] infoArgs = new Object[0];
        int infoMask = ~1178635523 & 0x4640db85 | ~1178655621 & 0x46408d03;
        int infoSeed = SlotStore.getSeed();
        Method method = field_type_instance.getMethod(StringDecoder.decryptString("", (short) (~infoMask & infoSeed | ~infoSeed & infoMask)), infoParamTypes);
        Object infoResult;
        try {
            method.setAccessible(true);
            infoResult = method.invoke(context, infoArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        ApplicationInfo info = (ApplicationInfo) infoResult;
        int targetXor = 0x4df0d3d0 ^ 0x6c20769a;
        int firstTargetMask = ~-567324891 & targetXor | ~targetXor & 0xde2f4f25;
        int secondTargetMask = 0x6194927e ^ 0x9e6b4f9a;
        int firstTargetSeed = RandomSource2.nextInt();
        short firstTargetKey = (short) (~firstTargetMask & firstTargetSeed | ~firstTargetSeed & firstTargetMask);
        int secondTargetSeed = RandomSource2.nextInt();
        short secondTargetKey = (short) ((secondTargetSeed | secondTargetMask) & (~secondTargetSeed | ~secondTargetMask));
        int[] targetChars = new int["".length()];
        CodePointReader targetReader = new CodePointReader("");
        int targetLength = 0;
        while (targetReader.hasMore()) {
            int codePoint = targetReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int value = mapper.decode(codePoint);
            int sum = firstTargetKey;
            int carry = targetLength;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            targetChars[targetLength] = mapper.encode((sum & value) + (sum | value) - secondTargetKey);
            targetLength++;
        }
        String targetClassName = new String(targetChars, 0, targetLength);
        String dirFieldName = StringDecoder2.decode("",
                (short) (MixedRandomSource.nextInt3() ^ ((~987265813 & 0x762cde94 | ~1982652052 & 0x3ad87b15) ^ 0xb30b20e8)),
                (short) (MixedRandomSource.nextInt3() ^ (0x3e6e4052 ^ 0xc191ad94)));
        Object dirValue = null;
        try {
            Class<?> field_type_target = Class.forName(targetClassName);
            Field field;
            if (1 != 0) {
                field = field_type_target.getField(dirFieldName);
            } else {
                field = field_type_target.getDeclaredField(dirFieldName);
            }
            field.setAccessible(true);
            dirValue = field.get(info);
        } catch (Throwable e) {}
        String string_source_dir = (String) dirValue;
        File dir_source_apk = new File(string_source_dir);
        if (!(dir_source_apk.isDirectory() && dir_source_apk.listFiles().length == 0)) {
            return dir_source_apk;
        }

        int fallbackHolderMask = 0x7b007ccd ^ 0x7b0037a6;
        short fallbackHolderKey = (short) (SeedBank.getSeed() ^ (0x30ffbd84 ^ 0x30ffb6fd));
        int fallbackHolderSeed = SeedBank.getSeed();
        Class<?> field_type_context2 = Class.forName(CharMixer.mix("", fallbackHolderKey, (short) (~fallbackHolderMask & fallbackHolderSeed | ~fallbackHolderSeed & fallbackHolderMask)));
        Class[] fallbackNoParamTypes = new Class[0];
        Object[] fallbackNoArgs = new Object[0];
        int fallbackMethodMask = 0x5a6aa01c ^ 0x5a6acb5c;
        int fallbackMethodSeed = SeedBank.getSeed();
        Method method_current_app2 = field_type_context2.getDeclaredMethod(StringDecoder3.decode("", (short) ((fallbackMethodSeed | fallbackMethodMask) & (~fallbackMethodSeed | ~fallbackMethodMask))), fallbackNoParamTypes);
        Object context2Result;
        try {
            method_current_app2.setAccessible(true);
            context2Result = method_current_app2.invoke(null, fallbackNoArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        Context context2 = (Context) context2Result;
        int firstInstanceMask = ~1870429298 & 0x6f7c1246 | ~1870402118 & 0x6f7c7c72;
        int secondInstanceMask = (0x3bec1185 | 0x3bec1435) & (~1005326725 | ~1005327413);
        int firstInstanceSeed = SlotStore.getSeed();
        short firstInstanceKey = (short) (~firstInstanceMask & firstInstanceSeed | ~firstInstanceSeed & firstInstanceMask);
        int secondInstanceSeed = SlotStore.getSeed();
        short secondInstanceKey = (short) ((secondInstanceSeed | secondInstanceMask) & (~secondInstanceSeed | ~secondInstanceMask));
        int[] instanceChars = new int[""
                .length()];
        CodePointReader instanceReader = new CodePointReader("");
        int instanceLength = 0;
        while (instanceReader.hasMore()) {
            int codePoint = instanceReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            instanceChars[instanceLength] = mapper.encode(mapper.decode(codePoint) - (firstInstanceKey + instanceLength) - secondInstanceKey);
            int step = 1;
            while (step != 0) {
                int partial = instanceLength ^ step;
                step = (instanceLength & step) << 1;
                instanceLength = partial;
            }
        }
        Class<?> field_type_instance2 = Class.forName(new String(instanceChars, 0, instanceLength));
        Class[] fallbackInfoParamTypes = new Class[0];
        Object[] fallbackInfoArgs = new Object[0];
        int fallbackInfoMix = ~1164617857 & 0x45546794 | ~1163159444 & 0x456aa881;
        int fallbackInfoMask = (fallbackInfoMix | 0xffc12661) & (~fallbackInfoMix | ~-4118943);
        int fallbackInfoSeed = RandomSource.nextInt2();
        short fallbackInfoKey = (short) ((fallbackInfoSeed | fallbackInfoMask) & (~fallbackInfoSeed | ~fallbackInfoMask));
        int[] infoGetterChars = new int["".length()];
        CodePointReader infoGetterReader = new CodePointReader("");
        int infoGetterLength = 0;
        while (infoGetterReader.hasMore()) {
            int codePoint = infoGetterReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            infoGetterChars[infoGetterLength] = mapper.encode(fallbackInfoKey + infoGetterLength + mapper.decode(codePoint));
            infoGetterLength = (infoGetterLength & 1) + (infoGetterLength | 1);
        }
        Method method2 = field_type_instance2.getMethod(new String(infoGetterChars, 0, infoGetterLength), fallbackInfoParamTypes);
        Object context3Result;
        try {
            method2.setAccessible(true);
            context3Result = method2.invoke(context2, fallbackInfoArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        ApplicationInfo context3 = (ApplicationInfo) context3Result;
        int fallbackTargetMask = (0xd49558b | 0xd4909e0) & (~222909835 | ~222890464);
        int fallbackTargetSeed = SeedRing.getSeed();
        short fallbackTargetKey = (short) (~fallbackTargetMask & fallbackTargetSeed | ~fallbackTargetSeed & fallbackTargetMask);
        int[] fallbackTargetChars = new int[""
                .length()];
        CodePointReader fallbackTargetReader = new CodePointReader("");
        int fallbackTargetLength = 0;
        while (fallbackTargetReader.hasMore()) {
            int codePoint = fallbackTargetReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int value = mapper.decode(codePoint);
            int sum = fallbackTargetKey + fallbackTargetKey;
            int carry = fallbackTargetLength;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            fallbackTargetChars[fallbackTargetLength] = mapper.encode((sum & value) + (sum | value));
            int step = 1;
            while (step != 0) {
                int partial = fallbackTargetLength ^ step;
                step = (fallbackTargetLength & step) << 1;
                fallbackTargetLength = partial;
            }
        }
        String fallbackTargetClassName = new String(fallbackTargetChars, 0, fallbackTargetLength);
        int fallbackDirMask = 0x20ddc8dc ^ 0xdf221bd5;
        int fallbackDirSeed = SeedTable.getIntSeed();
        short fallbackDirKey = (short) (~fallbackDirMask & fallbackDirSeed | ~fallbackDirSeed & fallbackDirMask);
        int[] fallbackDirChars = new int["".length()];
        CodePointReader fallbackDirReader = new CodePointReader("");
        int fallbackDirLength = 0;
        while (fallbackDirReader.hasMore()) {
            int codePoint = fallbackDirReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int value = mapper.decode(codePoint);
            int sum = (fallbackDirKey & fallbackDirKey) + (fallbackDirKey | fallbackDirKey) + fallbackDirKey;
            int carry = fallbackDirLength;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            while (value != 0) {
                int partial = sum ^ value;
                value = (sum & value) << 1;
                sum = partial;
            }
            fallbackDirChars[fallbackDirLength] = mapper.encode(sum);
            fallbackDirLength++;
        }
        String fallbackDirFieldName = new String(fallbackDirChars, 0, fallbackDirLength);
        Object fallbackDirValue = null;
        try {
            Class<?> field_type_target2 = Class.forName(fallbackTargetClassName);
            Field field;
            if (1 != 0) {
                field = field_type_target2.getField(fallbackDirFieldName);
            } else {
                field = field_type_target2.getDeclaredField(fallbackDirFieldName);
            }
            field.setAccessible(true);
            fallbackDirValue = field.get(context3);
        } catch (Throwable e) {}
        String string_source_dir2 = (String) fallbackDirValue;
        File dir_source_apk2 = new File(string_source_dir2);
        File parent_dir = dir_source_apk2.getParentFile().getParentFile();
        String[] abis = Build.SUPPORTED_ABIS;
        for (String abi : abis) {
            StringBuilder builder = new StringBuilder();
            int firstPrefixMask = (0xf3651e5 | 0xf360b5d) & (~255218149 | ~255200093);
            int secondPrefixMask = 0x67211bd1 ^ 0x1e9d408f ^ 0x79bc128d;
            int firstPrefixSeed = SeedPool.getSeed();
            int secondPrefixSeed = SeedPool.getSeed();
            StringBuilder withPrefix = builder.append(TextUnscrambler.unscramble("",
                    (short) ((firstPrefixSeed | firstPrefixMask) & (~firstPrefixSeed | ~firstPrefixMask)), (short) (~secondPrefixMask & secondPrefixSeed | ~secondPrefixSeed & secondPrefixMask)));
            int searchMix = ~1119563888 & 0x57fce942 | ~1476192578 & 0x42bb3070;
            int searchMask = (searchMix | 0xeab85e59) & (~searchMix | ~-357015975);
            int searchSeed = RandomSource.nextInt2();
            short searchKey = (short) ((searchSeed | searchMask) & (~searchSeed | ~searchMask));
            int[] searchChars = new int["".length()];
            CodePointReader searchReader = new CodePointReader("");
            int searchLength = 0;
            while (searchReader.hasMore()) {
                int codePoint = searchReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int value = mapper.decode(codePoint);
                short tableKey = KeyTable.table[searchLength % KeyTable.table.length];
                int sum = searchKey;
                int carry = searchLength;
                while (carry != 0) {
                    int partial = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = partial;
                }
                searchChars[searchLength] = mapper.encode(value - ((tableKey | sum) & (~tableKey | ~sum)));
                searchLength++;
            }
            String search = new String(searchChars, 0, searchLength);
            int firstReplaceMask = ~-1724685094 & 0x66ccf500 | ~1724708096 & 0x993364da;
            int secondReplaceMask = 0x6b889ceb ^ 0x4aa297a2;
            int replaceSeed = RandomSource2.nextInt();
            StringBuilder withAbi = withPrefix.append(abi.replace(search,
                    PairKeyDecoder.decode("", (short) ((replaceSeed | firstReplaceMask) & (~replaceSeed | ~firstReplaceMask)),
                    (short) (RandomSource2.nextInt() ^ (~-556416104 & secondReplaceMask | ~secondReplaceMask & 0xded5c398)))));
            int suffixXor = 0x5664fd8e ^ 0x3981c41f;
            int suffixMask = (suffixXor | 0x901af36e) & (~suffixXor | ~-1877281938);
            int suffixSeed = RandomSource2.nextInt();
            String libPath = withAbi.append(SingleKeyDecoder.decode("", (short) (~suffixMask & suffixSeed | ~suffixSeed & suffixMask))).toString();
            File lib_dir = new File(parent_dir, libPath);
            if (lib_dir.exists()) return lib_dir;
        }
        return dir_source_apk;
    }
}
