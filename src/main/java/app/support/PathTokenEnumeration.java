package app.support;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.StringTokenizer;

public class PathTokenEnumeration implements Enumeration<String>
{
    public StringTokenizer tokens;

    public PathTokenEnumeration() throws IllegalArgumentException
    {
        int offset = OffsetSource.value();
        setTokenSource(System.getProperty(CharDecoder.decode("",
                (short) (NonceSource.value() ^ (~1517768362 & offset | ~offset & 0x5a774eaa)))));
    }

    public PathTokenEnumeration(String pathValue) throws IllegalArgumentException
    {
        setTokenSource(pathValue);
    }

    // Invokes a static no-argument method whose class and method names are decoded at runtime.
    public static void callStaticMethod()
    {
        try {
            int classMask = 0x78373a62 ^ 0x87c8b847;
            int classOffsetMask = 0x7368f832 ^ 0x8c970368;
            int salt = SaltSource.value();
            short classShift = (short) ((salt | classMask) & (~salt | ~classMask));
            int offsetSalt = SaltSource.value();
            short classOffset = (short) (~classOffsetMask & offsetSalt | ~offsetSalt & classOffsetMask);
            int[] classCodes = new int["".length()];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                classCodes[classLength] = codec.fromCode(codec.toCode(codePoint)
                        - ((classShift & classLength) + (classShift | classLength)) - classOffset);
                classLength++;
            }
            Class<?> targetClass = Class.forName(new String(classCodes, 0, classLength));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            int methodMask = MaskSource.value() ^ (~1268105440 & 0x1252f5d9 | ~307426777 & 0x4b95c0e0);
            int seed = PcgRandom.seedInt();
            short methodShift = (short) ((seed | methodMask) & (~seed | ~methodMask));
            int[] methodCodes = new int["".length()];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int codePoint = methodReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                int code = codec.toCode(codePoint);
                int sum = methodShift;
                int carry = methodLength;
                while (carry != 0) {
                    int partial = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = partial;
                }
                methodCodes[methodLength] = codec.fromCode(sum + code);
                methodLength = (methodLength & 1) + (methodLength | 1);
            }
            Method declaredMethod = targetClass.getDeclaredMethod(new String(methodCodes, 0, methodLength), parameterTypes);
            try {
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(null, arguments);
                return;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public String nextElement()
    {
        return tokens.nextToken();
    }

    @Override
    public boolean hasMoreElements()
    {
        return tokens.hasMoreElements();
    }

    public void setTokenSource(final String pathValue) throws IllegalArgumentException
    {
        if (pathValue == null) {
            throw new IllegalArgumentException();
        }
        tokens = new StringTokenizer(pathValue, File.pathSeparator);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
