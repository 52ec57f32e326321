/*
 * Encrypts and decrypts strings with a javax.crypto Cipher, using a fixed initialization vector
 * and a key taken from the caller's key string. encryptString and decryptString each pass a
 * selector and their two arguments to dispatchCrypto. dispatchCrypto reduces the selector modulo a
 * value from PcgRandom.seedInt() and runs the matching case. Every text the cases need (class and
 * method names, the charset, the algorithm and the transformation) is rebuilt character by
 * character at run time through StringCursor and DecodeStep. Any Throwable leaves dispatchCrypto
 * through rethrow, so checked exceptions reach the caller as they were thrown.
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

public class AesCrypto {
    /**
     * Built once when the class loads, by the first loop of the static initializer.
     */
    private static final String separator;
    /**
     * Built once when the class loads, by the second loop of the static initializer, which has its
     * own offset, factor and mask term.
     */
    private static final String charsetName;
    /**
     * Sixteen zero bytes, shared by the encryption and decryption cases, so a round trip works
     * only while both calls see the same contents. The field is public and not final, so any code
     * can change or replace it, and every later call then uses the new bytes.
     */
    public static byte[] iv = new byte[]{0x00,(byte)0x00,(byte)0x00,
                                        (byte)0x00,(byte)0x00,
                                        (byte)0x00,(byte)0x00,
                                        (byte)0x00,(byte)0x00,
                                        (byte)0x00,(byte)0x00,
                                        (byte)0x00,(byte)0x00,
                                        (byte)0x00,(byte)0x00,
                                        (byte)0x00};

    static {
        // The static initializer runs once per class loader, before any static method here runs,
        // so both fields are set before encryptString or decryptString first executes.
        short seed = (short) (MersenneTwister.nextInt() ^ 0x248C);

        String encoded = "";
        int[] decoded = new int[encoded.length()];
        StringCursor cursor = new StringCursor(encoded);
        int pos = 0;
        // DecodeStep.select picks a step for each character. decodeChar turns the character into a
        // number, the loop subtracts twice the seed plus the position, and encodeChar turns the
        // result back into a character. At position 3 the amount subtracted is 2*seed+3.
        while (cursor.hasNext())
        {
            int ch = cursor.nextChar();
            DecodeStep step = DecodeStep.select(ch);
            decoded[pos] = step.encodeChar(step.decodeChar(ch) - (seed + seed + pos));
            pos++;
        }
        // The array is sized to the encoded length and pos counts the characters written, so the
        // String holds exactly the characters the loop produced.
        separator = new String(decoded, 0, pos);

        short offset = (short) (RandomSource.nextInt2() ^ 0xFFFFFB9E);
        short factor = (short) (RandomSource.nextInt2() ^ 0xFFFFEA80);

        String encodedCharset = "";
        int[] decodedCharset = new int[encodedCharset.length()];
        StringCursor charsetCursor = new StringCursor(encodedCharset);
        int charsetPos = 0;
        while (charsetCursor.hasNext())
        {
            int ch = charsetCursor.nextChar();
            DecodeStep step = DecodeStep.select(ch);
            // Java binds * before + and + before ^, so the subtracted term is masks[pos % length]
            // ^ (pos*factor + offset). At pos 0 it is masks[0] ^ offset. The mask index wraps
            // around the table, so text longer than MaskTable.masks reuses its entries in order.
            decodedCharset[charsetPos] = step.encodeChar(step.decodeChar(ch) - (MaskTable.masks[charsetPos % MaskTable.masks.length] ^ charsetPos * factor + offset));
            charsetPos++;
        }
        charsetName = new String(decodedCharset, 0, charsetPos);
    }

    /**
     * Returns dispatchCrypto's result cast to String. A null from the default case passes through
     * as null.
     */
    public static String encryptString(String data, String secetKey) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
            return (String) dispatchCrypto(123479, data, secetKey);
    }


    /**
     * Same contract as encryptString, with its own selector. Here the input is text that the
     * decryption case first turns back into bytes through a reflective call.
     */
    public static String decryptString(String encodedBasedString, String secetKey) throws  UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
            return (String) dispatchCrypto(449452, encodedBasedString, secetKey);
    }

    /**
     * Reads var by position: var[0] is the data and var[1] the key string, both cast to String. A
     * wrong type throws ClassCastException and too few arguments throw
     * ArrayIndexOutOfBoundsException; the catch rethrows either one.
     */
    public static Object dispatchCrypto(int i, Object... var) {
            try {

                    // The case that runs depends on both i and PcgRandom.seedInt(). Any result
                    // other than 3 or 4 returns null. If RANDOM is zero, % throws
                    // ArithmeticException, which the catch rethrows.
                    int RANDOM = PcgRandom.seedInt() ^ 0xF5E88DDB;
                    switch (i %RANDOM) {
                        // Decryption path. It turns the input text into ciphertext bytes by
                        // reflection, builds the key from the key string, decrypts with the shared
                        // IV, and decodes the plaintext with a charset rebuilt here.
                        case 3:
                        {
                            String arg0 = (String) var[0];
                            String arg1 = (String) var[1];
                            short classSeed = (short) (SlotStore.getSeed() ^ 0x3A2B);

                            String classText = "";
                            int[] classChars = new int[classText.length()];
                            StringCursor classCursor = new StringCursor(classText);
                            int classPos = 0;
                            while (classCursor.hasNext())
                            {
                                int ch = classCursor.nextChar();
                                DecodeStep step = DecodeStep.select(ch);
                                int charValue = step.decodeChar(ch);
                                // Here the mask term is added, not subtracted. With Java
                                // precedence it reads masks[classPos % length] ^ (2*classSeed +
                                // classPos).
                                classChars[classPos] = step.encodeChar((MaskTable.masks[classPos % MaskTable.masks.length] ^ classSeed + classSeed + classPos) + charValue);
                                classPos++;
                            }
                            String clsName = new String(classChars, 0, classPos);
                            // Class.forName throws ClassNotFoundException if the rebuilt name
                            // matches no loadable class; the outer catch passes it on.
                            Class<?> cls = Class.forName(clsName);
                            // The method looked up below must take an instance of the class
                            // rebuilt here, then an int. arg0 goes in as the first argument and 2
                            // as the second.
                            Class<?>[] parameterTypes = new Class[] { Class.forName(TouchListenerAdapter.decodeString("", (short) (PcgRandom.seedInt() ^ 0xFFFFDEA1), (short) (PcgRandom.seedInt() ^ 0xFFFFAE9E))), int.class };

                            Object[] parameters = new Object[] { arg0, 2 };

                            short nameSeed = (short) (PcgRandom.seedInt() ^ 0xFFFFD546);
                            String nameText = "";
                            int[] nameChars = new int[nameText.length()];
                            StringCursor nameCursor = new StringCursor(nameText);
                            int namePos = 0;
                            while (nameCursor.hasNext())
                            {
                                int ch = nameCursor.nextChar();
                                DecodeStep step = DecodeStep.select(ch);
                                nameChars[namePos] = step.encodeChar(step.decodeChar(ch) - (nameSeed + nameSeed + nameSeed + namePos));
                                namePos++;
                            }
                            String name = new String(nameChars, 0, namePos);
                            // getDeclaredMethod finds only methods declared on cls itself, not
                            // inherited ones. setAccessible lets a non-public method be invoked.
                            Method declaredMethod = cls.getDeclaredMethod(name, parameterTypes);
                            Object value;
                            try {
                                declaredMethod.setAccessible(true);
                                // The receiver is null, so the method must be static; for an
                                // instance method invoke throws NullPointerException.
                                value = declaredMethod.invoke(null, parameters);
                            } catch (InvocationTargetException e) {
                              // Unwraps the reflective wrapper so the caller sees the invoked
                              // method's own exception instead of InvocationTargetException.
                              throw e.getCause();
                            }
                            // The reflective result must be a byte[]; it is the ciphertext passed
                            // to doFinal below.
                            byte[] decodedBytes = (byte[]) value;
                            byte[] bytes = iv;
                            IvParameterSpec ivSpec = new IvParameterSpec(bytes);

                            short charsetSeed = (short) (RandomSource.nextInt2() ^ 0xFFFFA4C8);
                            String charsetText = "";
                            int[] charsetChars = new int[charsetText.length()];
                            StringCursor charsetCursor = new StringCursor(charsetText);
                            int charsetPos = 0;
                            while (charsetCursor.hasNext())
                            {
                                int ch = charsetCursor.nextChar();
                                DecodeStep step = DecodeStep.select(ch);
                                charsetChars[charsetPos] = step.encodeChar((charsetSeed ^ charsetPos) + step.decodeChar(ch));
                                charsetPos++;
                            }
                            String charset = new String(charsetChars, 0, charsetPos);

                            // The key length in bytes depends on the key string and the charset.
                            // cipher.init throws InvalidKeyException if the algorithm does not
                            // accept that length.
                            byte[] keyBytes = arg1.getBytes(charset);

                            short algorithmSeed = (short) (PcgRandom.seedInt() ^ 0xFFFFE9F5);
                            String algorithmText = "";
                            int[] algorithmChars = new int[algorithmText.length()];
                            StringCursor algorithmCursor = new StringCursor(algorithmText);
                            int algorithmPos = 0;
                            while (algorithmCursor.hasNext())
                            {
                                int ch = algorithmCursor.nextChar();
                                DecodeStep step = DecodeStep.select(ch);
                                algorithmChars[algorithmPos] = step.encodeChar(step.decodeChar(ch) - (algorithmSeed ^ algorithmPos));
                                algorithmPos++;
                            }
                            String algorithm = new String(algorithmChars, 0, algorithmPos);

                            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, algorithm);

                            short transformationOffset = (short) (SlotStore.getSeed() ^ 0x4A8B);
                            short transformationShift = (short) (SlotStore.getSeed() ^ 0x7BA7);
                            String transformationText = "";
                            int[] transformationChars = new int[transformationText.length()];
                            StringCursor transformationCursor = new StringCursor(transformationText);
                            int transformationPos = 0;
                            while (transformationCursor.hasNext())
                            {
                                int ch = transformationCursor.nextChar();
                                DecodeStep step = DecodeStep.select(ch);
                                // The added term is offset + pos - shift. For example, with offset
                                // 10 and shift 4, the character at position 2 moves up by 8.
                                transformationChars[transformationPos] = step.encodeChar(transformationOffset + transformationPos + step.decodeChar(ch) - transformationShift);
                                transformationPos++;
                            }
                            String transformation = new String(transformationChars, 0, transformationPos);

                            // getInstance throws NoSuchAlgorithmException or
                            // NoSuchPaddingException if no installed provider supports the rebuilt
                            // transformation.
                            Cipher cipher = Cipher.getInstance(transformation);
                            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);
                            // doFinal throws BadPaddingException for input that does not decrypt
                            // to valid padding, for example under a different key. It throws
                            // IllegalBlockSizeException when the input length does not fit the
                            // transformation.
                            byte[] decryptedBytes = cipher.doFinal(decodedBytes);

                            // The plaintext is decoded with the same charset that produced the key
                            // bytes.
                            return new String(decryptedBytes, charset);
                        }
                        // Encryption path. It turns the plaintext and key string into bytes with
                        // the charset from TextUnmasker and encrypts with the shared IV. A
                        // reflective static call taking the bytes and the int 2 then turns the
                        // ciphertext into text.
                        case 4:
                        {
                            String arg0 = (String) var[0];
                            String arg1 = (String) var[1];
                            String charset = TextUnmasker.unmask("", (short) (RandomSource.nextInt2() ^ 0xFFFFECCD), (short) (RandomSource.nextInt2() ^ 0xFFFFA0BA));
                            byte[] dataBytes = arg0.getBytes(charset);
                            byte[] bytes = iv;
                            IvParameterSpec ivSpec = new IvParameterSpec(bytes);
                            byte[] keyBytes = arg1.getBytes(charset);

                            short algorithmOffset = (short) (MersenneTwister.nextInt() ^ 0xA24);
                            short algorithmFactor = (short) (MersenneTwister.nextInt() ^ 0x6B8C);
                            String algorithmText = "";
                            int[] algorithmChars = new int[algorithmText.length()];
                            StringCursor algorithmCursor = new StringCursor(algorithmText);
                            int algorithmPos = 0;
                            while (algorithmCursor.hasNext())
                            {
                                int ch = algorithmCursor.nextChar();
                                DecodeStep step = DecodeStep.select(ch);
                                // The added term is (pos*factor) ^ offset, since * binds before ^.
                                // At pos 0 it is offset alone.
                                algorithmChars[algorithmPos] = step.encodeChar((algorithmPos * algorithmFactor ^ algorithmOffset) + step.decodeChar(ch));
                                algorithmPos++;
                            }
                            String algorithm = new String(algorithmChars, 0, algorithmPos);
                            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, algorithm);

                            short transformationSeed = (short) (SeedCounter.current() ^ 0x29F1);
                            String transformationText = "";
                            int[] transformationChars = new int[transformationText.length()];
                            StringCursor transformationCursor = new StringCursor(transformationText);
                            int transformationPos = 0;
                            while (transformationCursor.hasNext())
                            {
                                int ch = transformationCursor.nextChar();
                                DecodeStep step = DecodeStep.select(ch);
                                // Subtracts seed + pos, so the amount grows by one for each
                                // following character.
                                transformationChars[transformationPos] = step.encodeChar(step.decodeChar(ch) - (transformationSeed + transformationPos));
                                transformationPos++;
                            }
                            // Initialised in ENCRYPT_MODE with the same IV bytes the decryption
                            // case uses, which a later decryption of this output needs.
                            Cipher cipher = Cipher.getInstance(new String(transformationChars, 0, transformationPos));
                            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);
                            byte[] encryptedBytes = cipher.doFinal(dataBytes);

                            Class<?> cls = Class.forName(NameUnmasker.unmask("", (short) (PcgRandom.seedInt() ^ 0xFFFFE9E6), (short) (PcgRandom.seedInt() ^ 0xFFFFC991)));
                            Class<?>[] parameterTypes = new Class[] { byte[].class, int.class };
                            Object[] parameters = new Object[] { encryptedBytes, 2 };

                            short nameSeed = (short) (SeedTable.getIntSeed() ^ 0xFFFF8FCC);
                            String nameText = "";
                            int[] nameChars = new int[nameText.length()];
                            StringCursor nameCursor = new StringCursor(nameText);
                            int namePos = 0;
                            while (nameCursor.hasNext())
                            {
                                int ch = nameCursor.nextChar();
                                DecodeStep step = DecodeStep.select(ch);
                                nameChars[namePos] = step.encodeChar(nameSeed + namePos + step.decodeChar(ch));
                                namePos++;
                            }
                            // As in the decryption case, only a method declared on cls with
                            // parameters (byte[], int) matches. It is invoked with a null
                            // receiver, so it must be static.
                            Method declaredMethod = cls.getDeclaredMethod(new String(nameChars, 0, namePos), parameterTypes);
                            Object value;
                            try {
                                declaredMethod.setAccessible(true);
                                value = declaredMethod.invoke(null, parameters);
                            } catch (InvocationTargetException e) {
                              throw e.getCause();
                            }
                            // The reflective result must be a String, or the cast throws
                            // ClassCastException, which the catch rethrows.
                            return (String) value;
                        }
                        default:
                            return null;
                    }
        } catch (Throwable paramView) {
          // rethrow never returns normally. The throw keyword here only tells the compiler that
          // this path ends.
          throw rethrow(paramView);
        }
    }
    /**
     * The cast to the type parameter T is unchecked and erased. Any Throwable, checked or not,
     * therefore leaves unwrapped, and callers do not have to declare it.
     */
    @SuppressWarnings({ "unused", "unchecked" })
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
}
