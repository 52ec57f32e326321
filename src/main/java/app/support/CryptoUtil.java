/*
 * Provides symmetric encryption and decryption helpers behind one dispatcher. Each public wrapper
 * calls invoke with an id, and invoke reduces that id modulo a seed-derived divisor to pick a
 * branch. The byte branches build an IV, a key and an algorithm or transformation name, mostly
 * through DecodeStep character loops, and then run a Cipher in decrypt or encrypt mode. The string
 * branches chain a byte codec, reached through reflection or DeviceInfo, with encryptBytes or
 * decryptBytes. The static block sets both class constants when the class is initialised.
 */
package app.support;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    /**
     * Set once in the static initializer from GeolocationPermissionHandler.decode.
     */
    private static final String cipherName;

    private static final String keyAlgorithmName;

    static {
        // The mask expression and (a | mask) & (~a | ~mask) are both XOR written with OR, AND and
        // NOT, so key is a XOR (0x3029706b XOR 0x9611a9c6); decode is given key XOR selectorSeed
        // in the same form.
        int a = RandomSource.nextInt2();
        int mask = (0x3029706b | 0x9611a9c6) & (~808022123 | ~-1777227322);
        int key = (a | mask) & (~a | ~mask);
        int selectorSeed = RandomSource4.randomInt();
        cipherName = GeolocationPermissionHandler.decode("", (short) (~key & selectorSeed | ~selectorSeed & key));
        // The 16-bit key is the seed XOR a constant, truncated by the short cast.
        short encKey = (short) (PcgRandom.seedInt() ^ (0x2fc829a0 ^ 0xd037de44));
        // chars is sized to the source length, so index cannot pass its end; keyAlgorithmName
        // takes only the first index entries.
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c1 = cursor.nextChar();
            // DecodeStep.select chooses a codec for each character: decodeChar maps it to a
            // working value and encodeChar maps the shifted value back.
            DecodeStep decoder = DecodeStep.select(c1);
            int c0 = decoder.decodeChar(c1);
            int first = encKey;
            int second = encKey;
            // adds second to first using only bitwise operations
            while (second != 0) {
                int diffBits = first ^ second;
                second = (first & second) << 1;
                first = diffBits;
            }
            // (x & y) + (x | y) equals x + y, so each output is encodeChar(c0 + 2*encKey + index);
            // for example, encKey 3, index 2 and c0 65 give first 6, val 8 and encodeChar(73).
            int val = (first & index) + (first | index);
            chars[index] = decoder.encodeChar((val & c0) + (val | c0));
            index++;
        }
        keyAlgorithmName = new String(chars, 0, index);
    }

    public static String decodeLiteral(String string) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, UnsupportedEncodingException {
        // When the id falls on no case, invoke returns null and this cast passes it through, so
        // the method returns null.
        return (String) invoke(4944, string);
    }

    // Dispatches by id modulo a seed-derived divisor.
    public static Object invoke(int id, Object... args) {
        // The try wraps every branch, so any throwable, checked or not, reaches rethrow and
        // propagates unchanged.
        try {
            Object result;
            // Any remainder without a case reaches default and returns null without reading args.
            switch (id % (0xf5e88ddb ^ PcgRandom.seedInt())) {
                case 3: {
                    byte[] data = (byte[]) args[0];
                    short ivKey = (short) (SeedTable.getIntSeed() ^ 0xfffffe5c);
                    int[] ivChars = new int["".length()];
                    StringCursor ivCursor = new StringCursor("");
                    int ivIndex = 0;
                    while (ivCursor.hasNext()) {
                        int c = ivCursor.nextChar();
                        DecodeStep decoder = DecodeStep.select(c);
                        // Each IV character is encodeChar(decoded + 3*ivKey + ivIndex); for
                        // example, ivKey 1, index 0 and a decoded value of 48 give 51.
                        ivChars[ivIndex] = decoder.encodeChar(ivKey + ivKey + ivKey + ivIndex + decoder.decodeChar(c));
                        ivIndex++;
                    }
                    String ivString = new String(ivChars, 0, ivIndex);
                    String charset = LineEnumeration.decodeText("", (short) (RandomSource3.getRandomInt4() ^ 0x4b60), (short) (RandomSource3.getRandomInt4() ^ 0x76f7));
                    // An unknown charset name raises UnsupportedEncodingException, which is
                    // rethrown unchanged.
                    byte[] ivBytes = ivString.getBytes(charset);
                    IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
                    short keyOffset = (short) (RandomSource.nextInt2() ^ 0xffffe585);
                    int[] keyChars = new int["".length()];
                    StringCursor keyCursor = new StringCursor("");
                    int keyIndex = 0;
                    while (keyCursor.hasNext()) {
                        int c = keyCursor.nextChar();
                        DecodeStep decoder = DecodeStep.select(c);
                        // ^ binds looser than +, so the subtrahend is table[i % len] ^ (keyOffset
                        // + keyIndex); for example, entry 5, keyOffset 1 and index 2 give 5 ^ 3 =
                        // 6. KeyTable.table must be non-empty, or the % throws
                        // ArithmeticException.
                        keyChars[keyIndex] = decoder.encodeChar(decoder.decodeChar(c) - (KeyTable.table[keyIndex % KeyTable.table.length] ^ keyOffset + keyIndex));
                        keyIndex++;
                    }
                    byte[] keyBytes = new String(keyChars, 0, keyIndex).getBytes(charset);
                    short algoXor = (short) (RandomSource4.randomInt() ^ 0x428f);
                    short algoAdd = (short) (RandomSource4.randomInt() ^ 0xa8b);
                    int[] algoChars = new int["".length()];
                    StringCursor algoCursor = new StringCursor("");
                    int algoIndex = 0;
                    while (algoCursor.hasNext()) {
                        int c = algoCursor.nextChar();
                        DecodeStep decoder = DecodeStep.select(c);
                        // Each character is decoded - (algoXor + index) + algoAdd; for example,
                        // algoXor 4, algoAdd 10, index 1 and decoded 70 give 75.
                        algoChars[algoIndex] = decoder.encodeChar(decoder.decodeChar(c) - (algoXor + algoIndex) + algoAdd);
                        algoIndex++;
                    }
                    String algo = new String(algoChars, 0, algoIndex);
                    SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, algo);
                    Cipher cipher = Cipher.getInstance(BuildInfo.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffc724)));
                    // Mode 2 is Cipher.DECRYPT_MODE; ciphertext whose length or padding does not
                    // fit surfaces as IllegalBlockSizeException or BadPaddingException.
                    cipher.init(2, skeySpec, ivSpec);
                    result = cipher.doFinal(data);
                    break;
                }
                case 4: {
                    String input = (String) args[0];
                    // Loads a class by decoded name and finds its method taking (decoded type,
                    // int); that method is then called with the input and 0, and its result is
                    // treated as bytes to decrypt.
                    Class<?> decoderClass = Class.forName(ClassNameDecoder.decode("", (short) (RandomSource3.getRandomInt4() ^ 0x2015), (short) (RandomSource3.getRandomInt4() ^ 0x4921)));
                    Class<?>[] parameterTypes = {Class.forName(TypeNameDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffffde65))), int.class};
                    Object[] callArgs = {input, 0};
                    Method method = decoderClass.getDeclaredMethod(MethodNameDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffff940e), (short) (PcgRandom.seedInt() ^ 0xffffce5a)), parameterTypes);
                    Object decoded;
                    try {
                        method.setAccessible(true);
                        // The null receiver means the reflected method must be static.
                        decoded = method.invoke(null, callArgs);
                    } catch (InvocationTargetException e) {
                        // Unwrapping the cause lets callers see the target method's own exception
                        // instead of the reflective wrapper.
                        throw e.getCause();
                    }
                    byte[] bytes = decryptBytes((byte[]) decoded);
                    // new String(byte[]) decodes with the platform default charset.
                    result = new String(bytes);
                    break;
                }
                case 5: {
                    // DeviceInfo.decryptBytes first turns the string into bytes, which are then
                    // decrypted by the decrypt branch.
                    byte[] bytes = decryptBytes(DeviceInfo.decryptBytes((String) args[0]));
                    result = new String(bytes);
                    break;
                }
                case 6: {
                    byte[] data = (byte[]) args[0];
                    String ivString = CertCallbackHandler.decodeText("", (short) (RandomSource.nextInt2() ^ 0xffffa3b3));
                    String charset = NFilterClickListener.decodeText("", (short) (RandomSource3.getRandomInt4() ^ 0x1af5));
                    byte[] ivBytes = ivString.getBytes(charset);
                    IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
                    short keyOffset = (short) (MixedRandomSource.nextInt3() ^ 0xffffa82f);
                    int[] keyChars = new int["".length()];
                    StringCursor keyCursor = new StringCursor("");
                    int keyIndex = 0;
                    while (keyCursor.hasNext()) {
                        int c = keyCursor.nextChar();
                        DecodeStep decoder = DecodeStep.select(c);
                        // Each key character is decoded - (keyOffset ^ keyIndex); for example,
                        // keyOffset 6 and index 3 subtract 5.
                        keyChars[keyIndex] = decoder.encodeChar(decoder.decodeChar(c) - (keyOffset ^ keyIndex));
                        keyIndex++;
                    }
                    byte[] keyBytes = new String(keyChars, 0, keyIndex).getBytes(charset);
                    String algo = JsDialogResponder.decodeString("", (short) (RandomSource.nextInt2() ^ 0xffffaac3), (short) (RandomSource.nextInt2() ^ 0xffffe0c6));
                    SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, algo);
                    short transformKey = (short) (MixedRandomSource.nextInt3() ^ 0xfffff0d8);
                    short transformStep = (short) (MixedRandomSource.nextInt3() ^ 0xffffa9d8);
                    int[] transformChars = new int["".length()];
                    StringCursor transformCursor = new StringCursor("");
                    int transformIndex = 0;
                    while (transformCursor.hasNext()) {
                        int c = transformCursor.nextChar();
                        DecodeStep decoder = DecodeStep.select(c);
                        int decodedChar = decoder.decodeChar(c);
                        // + and * bind tighter than ^, so the added term is table[i % len] ^
                        // (2*transformKey + index*transformStep), and it is then added to the
                        // decoded character.
                        transformChars[transformIndex] = decoder.encodeChar((KeyTable.table[transformIndex % KeyTable.table.length] ^ transformKey + transformKey + transformIndex * transformStep) + decodedChar);
                        transformIndex++;
                    }
                    Cipher cipher = Cipher.getInstance(new String(transformChars, 0, transformIndex));
                    // Mode 1 is Cipher.ENCRYPT_MODE, the mirror of the decrypt branch above.
                    cipher.init(1, skeySpec, ivSpec);
                    result = cipher.doFinal(data);
                    break;
                }
                case 7: {
                    // Encrypts the string's bytes, then passes the ciphertext and 0 to a static
                    // method found by reflection; the String that method returns is the result.
                    byte[] encrypted = encryptBytes(((String) args[0])
                            .getBytes(CharsetNameDecoder.decode("", (short) (MersenneTwister.nextInt() ^ 0x1f16), (short) (MersenneTwister.nextInt() ^ 0x2443))));
                    short classKey = (short) (SlotStore.getSeed() ^ 0x2cb6);
                    int[] classChars = new int["".length()];
                    StringCursor classCursor = new StringCursor("");
                    int classIndex = 0;
                    while (classCursor.hasNext()) {
                        int c = classCursor.nextChar();
                        DecodeStep decoder = DecodeStep.select(c);
                        // Each class-name character is decoded - (classKey + index).
                        classChars[classIndex] = decoder.encodeChar(decoder.decodeChar(c) - (classKey + classIndex));
                        classIndex++;
                    }
                    Class<?> encoderClass = Class.forName(new String(classChars, 0, classIndex));
                    Class<?>[] parameterTypes = {byte[].class, int.class};
                    Object[] callArgs = {encrypted, 0};
                    Method method = encoderClass.getDeclaredMethod(MemberNameDecoder.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffaa6b), (short) (SeedTable.getIntSeed() ^ 0xffffe0ad)), parameterTypes);
                    Object encoded;
                    try {
                        method.setAccessible(true);
                        encoded = method.invoke(null, callArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    result = (String) encoded;
                    break;
                }
                case 8:
                    // Encrypts the string's bytes and returns the ciphertext as hex text from
                    // DeviceInfo.bytesToHex.
                    result = DeviceInfo.bytesToHex(encryptBytes(((String) args[0]).getBytes(GeolocationPermissionHandler.decode("", (short) (SeedTable.getIntSeed() ^ 0xffff80e5)))));
                    break;
                default:
                    return null;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static byte[] encryptBytes(byte[] data) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, UnsupportedEncodingException {
        // The explicit array keeps data as the single element args[0].
        return (byte[]) invoke(429699, new Object[]{data});
    }

    public static String encodeLiteral(String literal) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, UnsupportedEncodingException {
        return (String) invoke(59276, literal);
    }

    public static String unwrapLiteral(String literal) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, UnsupportedEncodingException {
        return (String) invoke(414880, literal);
    }

    public static String wrapLiteral(String literal) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, UnsupportedEncodingException {
        return (String) invoke(385249, literal);
    }

    public static byte[] decryptBytes(byte[] data) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, UnsupportedEncodingException {
        return (byte[]) invoke(4942, new Object[]{data});
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed; the
        // declared return type lets callers write throw rethrow(...) so the compiler sees that
        // path end.
        throw (T) thrown;
    }
}
