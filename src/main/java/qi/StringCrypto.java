/*
 * Encrypts and decrypts byte arrays and strings with javax.crypto, building the IV, key, algorithm
 * and transformation names at run time from character-shifting loops and helper decoders. Every
 * public method forwards a fixed action code to dispatch, which picks a case by the code's
 * remainder against a divisor derived from DispatchSeed. The byte cases call Cipher directly. The
 * string cases convert between text and bytes and call encrypt or decrypt back through dispatch.
 * They use TextCodec, a decoded charset, the platform default charset or a method found by
 * reflection. Any throwable from a case leaves dispatch unchanged through rethrow.
 */
package qi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.support.CharCodec;
import app.support.CharsetNameDecoder;
import app.support.CharsetSeed;
import app.support.CipherSeed;
import app.support.ClassNameDecoder;
import app.support.DispatchSeed;
import app.support.KeyTable;
import app.support.KeyTextDecoder;
import app.support.StringCursor;
import app.support.StringDecoder;
import app.support.TypeNameDecoder;

public class StringCrypto {
  /**
   * Assigned once in the static block from StringDecoder, keyed by a DispatchSeed value XORed with
   * a derived constant.
   */
  private static final String tag;
  /**
   * Assigned once in the static block by the character loop below.
   */
  private static final String label;
  
  static
  {
    // Masking A|B with ~A|~B keeps only the bits set in exactly one operand, which is XOR. The
    // decimals equal the two hex constants, so mask is 0x6000b361 ^ 0x1d548209. Worked: for 6 and
    // 3, 111 & ~010 = 101, which is 5 = 6 ^ 3.
    int mask = (0x6000b361 | 0x1d548209) & (~1610658657 | ~492077577);
    // As a signed int, -2102670391 is 0x82abcbc9, so this takes mask bits where the constant is
    // clear and constant bits where mask is clear, giving mask ^ 0x82abcbc9.
    int key = ~-2102670391 & mask | ~mask & 0x82abcbc9;
    int seed = DispatchSeed.value();
    // The same OR/AND-NOT pattern XORs seed with key, and the short cast keeps only the low 16
    // bits.
    tag = StringDecoder.decode("", (short) ((seed | key) & (~seed | ~key)));
    int base = 0x707ce387 ^ 0x8f835415;
    int textSeed = TextSeed.value();
    int textMask = 0x7ca20093 ^ 0x847cad49;
    int step = (textSeed | textMask) & (~textSeed | ~textMask);
    int offsetSeed = DispatchSeed.value();
    // Another XOR, of base with a fresh DispatchSeed read.
    short offset = (short) (~base & offsetSeed | ~offsetSeed & base);
    int factorSeed = DispatchSeed.value();
    short factor = (short) ((factorSeed | step) & (~factorSeed | ~step));
    int[] codes = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int index = 0;
    while (cursor.hasNext())
    {
      int ch = cursor.next();
      CharCodec codec = CharCodec.select(ch);
      int value = codec.decode(ch);
      // The table is reused cyclically, so index modulo its length keeps the lookup in range for
      // any text length.
      short tableKey = KeyTable.table[index % KeyTable.table.length];
      int shift = index * factor;
      int addend = offset;
      // adds offset to shift by carrying bits instead of using +
      while (addend != 0)
      {
        int sum = shift ^ addend;
        addend = (shift & addend) << 1;
        shift = sum;
      }
      // Each character is lowered by tableKey XOR (index * factor + offset).
      codes[index] = codec.encode(value - ((tableKey | shift) & (~tableKey | ~shift)));
      // (index & 1) + (index | 1) equals index + 1: index 4 gives 0 + 5 = 5, and index 5 gives 1 +
      // 5 = 6. After the loop, index doubles as the output length.
      index = (index & 1) + (index | 1);
    }
    label = new String(codes, 0, index);
  }
  
  public static String decryptString(String text)
    throws Exception
  {
    // Declares Exception, but dispatch declares none; failures still reach the caller as their
    // original type through rethrow.
    return (String) dispatch(212382, text);
  }
  
  // Selects the operation by the remainder of the given index
  public static Object dispatch(int action, Object... args)
  {
    try
    {
      Object result;
      // The divisor is recomputed from DispatchSeed on every call, so an action code's case
      // depends on that value; unmatched remainders return null from default.
      switch (action % (0xf5e88ddb ^ DispatchSeed.value()))
      {
      case 3:
      {
        // args[0] must be a byte array; anything else fails with a ClassCastException, which
        // rethrow passes on.
        byte[] input = (byte[]) args[0];
        short ivKey = (short) (DispatchSeed.value() ^ 0xffff9608);
        int[] ivCodes = new int["".length()];
        StringCursor ivCursor = new StringCursor("");
        int ivLength = 0;
        while (ivCursor.hasNext())
        {
          int ch = ivCursor.next();
          CharCodec codec = CharCodec.select(ch);
          int value = codec.decode(ch);
          // In Java, + binds tighter than ^, so each character gets table[i] ^ (2 * ivKey + i)
          // added to it.
          ivCodes[ivLength] = codec.encode((KeyTable.table[ivLength % KeyTable.table.length] ^ ivKey + ivKey + ivLength) + value);
          ivLength++;
        }
        String ivText = new String(ivCodes, 0, ivLength);
        String charset = CharsetNameDecoder.decode("", (short) (CipherSeed.value() ^ 0x56bc), (short) (CipherSeed.value() ^ 0x3b34));
        // The IV and key are both text converted with the same decoded charset, so their byte
        // lengths must suit the assembled algorithm and transformation, or init throws.
        byte[] ivBytes = ivText.getBytes(charset);
        IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
        byte[] keyBytes = KeyTextDecoder.decode("", (short) (CipherSeed.value() ^ 0x10ae))
          .getBytes(charset);
        short algorithmKey = (short) (AlgorithmSeed.value() ^ 0x7370);
        int[] algorithmCodes = new int["".length()];
        StringCursor algorithmCursor = new StringCursor("");
        int algorithmLength = 0;
        while (algorithmCursor.hasNext())
        {
          int ch = algorithmCursor.next();
          CharCodec codec = CharCodec.select(ch);
          algorithmCodes[algorithmLength] = codec.encode((algorithmKey ^ algorithmLength) + codec.decode(ch));
          algorithmLength++;
        }
        String algorithm = new String(algorithmCodes, 0, algorithmLength);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, algorithm);
        short transformationKey = (short) (CipherSeed.value() ^ 0x3591);
        int[] transformationCodes = new int["".length()];
        StringCursor transformationCursor = new StringCursor("");
        int transformationLength = 0;
        while (transformationCursor.hasNext())
        {
          int ch = transformationCursor.next();
          CharCodec codec = CharCodec.select(ch);
          transformationCodes[transformationLength] = codec.encode(codec.decode(ch) - (transformationKey ^ transformationLength));
          transformationLength++;
        }
        // getInstance throws if no installed provider supports the assembled transformation
        // string.
        Cipher cipher = Cipher.getInstance(new String(transformationCodes, 0, transformationLength));
        // mode 2: decrypt
        cipher.init(2, keySpec, ivSpec);
        // doFinal handles the whole input in one call; padding or block-size mismatches surface as
        // their own GeneralSecurityException subtypes through rethrow.
        result = cipher.doFinal(input);
        break;
      }
      case 4:
      {
        String encoded = (String) args[0];
        // The class and the first parameter type are both named at run time; the target is a
        // static method taking that type and an int, and the int passed is always 0.
        Class<?> decoderClass = Class.forName(ClassNameDecoder.decode("",
          (short) (ReflectionSeed.value() ^ 0xffffe949), (short) (ReflectionSeed.value() ^ 0xffffd90c)));
        Class[] parameterTypes = { Class.forName(TypeNameDecoder.decode("",
          (short) (AlgorithmSeed.value() ^ 0x488f), (short) (AlgorithmSeed.value() ^ 0x4aa5))), int.class };
        Object[] arguments = { encoded, 0 };
        short nameKey = (short) (MethodNameSeed.value() ^ 0xffffaeae);
        short nameFactor = (short) (MethodNameSeed.value() ^ 0xffffbfaa);
        int[] nameCodes = new int["".length()];
        StringCursor nameCursor = new StringCursor("");
        int nameLength = 0;
        while (nameCursor.hasNext())
        {
          int ch = nameCursor.next();
          CharCodec codec = CharCodec.select(ch);
          nameCodes[nameLength] = codec.encode((nameLength * nameFactor ^ nameKey) + codec.decode(ch));
          nameLength++;
        }
        // getDeclaredMethod finds only methods declared on that class itself, and setAccessible
        // lets a non-public one be invoked.
        Method decodeMethod = decoderClass.getDeclaredMethod(new String(nameCodes, 0, nameLength), parameterTypes);
        Object decoded;
        try
        {
          decodeMethod.setAccessible(true);
          decoded = decodeMethod.invoke(null, arguments);
        }
        catch (InvocationTargetException e)
        {
          // Unwraps the reflection wrapper so callers see the exception the invoked method itself
          // threw.
          throw e.getCause();
        }
        // The reflective result must be a byte[]; it is decrypted by going back through dispatch.
        byte[] plain = decrypt((byte[]) decoded);
        // new String with no charset uses the platform default, unlike the encrypt paths, which
        // name one.
        result = new String(plain);
        break;
      }
      case 5:
      {
        // Follows the reflective decrypt path, but turns the input into bytes with
        // TextCodec.toBytes instead.
        byte[] plain = decrypt(TextCodec.toBytes((String) args[0]));
        result = new String(plain);
        break;
      }
      case 6:
      {
        // Builds its own IV, charset, key, algorithm and transformation with separate loops and
        // seeds; ciphertext from here decrypts in the byte decrypt case only if both build equal
        // values.
        byte[] input = (byte[]) args[0];
        short ivKey = (short) (AlgorithmSeed.value() ^ 0x7fde);
        int[] ivCodes = new int["".length()];
        StringCursor ivCursor = new StringCursor("");
        int ivLength = 0;
        while (ivCursor.hasNext())
        {
          int ch = ivCursor.next();
          CharCodec codec = CharCodec.select(ch);
          ivCodes[ivLength] = codec.encode(codec.decode(ch) - (ivKey + ivLength));
          ivLength++;
        }
        String ivText = new String(ivCodes, 0, ivLength);
        short charsetKey = (short) (CharsetSeed.value() ^ 0xffffd55a);
        short charsetOffset = (short) (CharsetSeed.value() ^ 0xffffdaa8);
        int[] charsetCodes = new int["".length()];
        StringCursor charsetCursor = new StringCursor("");
        int charsetLength = 0;
        while (charsetCursor.hasNext())
        {
          int ch = charsetCursor.next();
          CharCodec codec = CharCodec.select(ch);
          // Each character is lowered by the key plus its position, then by the fixed offset.
          charsetCodes[charsetLength] = codec.encode(codec.decode(ch) - (charsetKey + charsetLength) - charsetOffset);
          charsetLength++;
        }
        String charset = new String(charsetCodes, 0, charsetLength);
        byte[] ivBytes = ivText.getBytes(charset);
        IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
        short keyTextKey = (short) (CipherSeed.value() ^ 0x585c);
        int[] keyCodes = new int[""
          .length()];
        StringCursor keyCursor = new StringCursor("");
        int keyLength = 0;
        while (keyCursor.hasNext())
        {
          int ch = keyCursor.next();
          CharCodec codec = CharCodec.select(ch);
          keyCodes[keyLength] = codec.encode(keyTextKey + keyLength + codec.decode(ch));
          keyLength++;
        }
        byte[] keyBytes = new String(keyCodes, 0, keyLength).getBytes(charset);
        short algorithmKey = (short) (CipherSeed.value() ^ 0x4c92);
        int[] algorithmCodes = new int["".length()];
        StringCursor algorithmCursor = new StringCursor("");
        int algorithmLength = 0;
        while (algorithmCursor.hasNext())
        {
          int ch = algorithmCursor.next();
          CharCodec codec = CharCodec.select(ch);
          algorithmCodes[algorithmLength] = codec.encode(algorithmKey + algorithmKey + algorithmLength + codec.decode(ch));
          algorithmLength++;
        }
        String algorithm = new String(algorithmCodes, 0, algorithmLength);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, algorithm);
        short transformationKey = (short) (CharsetSeed.value() ^ 0xffffac91);
        int[] transformationCodes = new int["".length()];
        StringCursor transformationCursor = new StringCursor("");
        int transformationLength = 0;
        while (transformationCursor.hasNext())
        {
          int ch = transformationCursor.next();
          CharCodec codec = CharCodec.select(ch);
          transformationCodes[transformationLength] = codec.encode(transformationKey + transformationKey + transformationKey + transformationLength + codec.decode(ch));
          transformationLength++;
        }
        Cipher cipher = Cipher.getInstance(new String(transformationCodes, 0, transformationLength));
        // mode 1: encrypt
        cipher.init(1, keySpec, ivSpec);
        result = cipher.doFinal(input);
        break;
      }
      case 7:
      {
        // The text is turned into bytes with a decoded charset name and encrypted through
        // dispatch. The ciphertext goes to a reflectively found static method taking (byte[], int)
        // with 0.
        byte[] encrypted = encrypt(((String) args[0])
          .getBytes(EncodingNameDecoder.decode("", (short) (TextSeed.value() ^ 0x931),
          (short) (TextSeed.value() ^ 0x479d))));
        short classKey = (short) (TextSeed.value() ^ 0x1f5f);
        int[] classCodes = new int["".length()];
        StringCursor classCursor = new StringCursor("");
        int classLength = 0;
        while (classCursor.hasNext())
        {
          int ch = classCursor.next();
          CharCodec codec = CharCodec.select(ch);
          classCodes[classLength] = codec.encode(codec.decode(ch) - (KeyTable.table[classLength % KeyTable.table.length] ^ classKey + classLength));
          classLength++;
        }
        Class<?> encoderClass = Class.forName(new String(classCodes, 0, classLength));
        Class[] parameterTypes = { byte[].class, int.class };
        Object[] arguments = { encrypted, 0 };
        short nameKey = (short) (ReflectionSeed.value() ^ 0xffffa964);
        short nameOffset = (short) (ReflectionSeed.value() ^ 0xffff997a);
        int[] nameCodes = new int["".length()];
        StringCursor nameCursor = new StringCursor("");
        int nameLength = 0;
        while (nameCursor.hasNext())
        {
          int ch = nameCursor.next();
          CharCodec codec = CharCodec.select(ch);
          nameCodes[nameLength] = codec.encode(codec.decode(ch) - (nameKey + nameLength) + nameOffset);
          nameLength++;
        }
        Method encodeMethod = encoderClass.getDeclaredMethod(new String(nameCodes, 0, nameLength), parameterTypes);
        Object encoded;
        try
        {
          encodeMethod.setAccessible(true);
          encoded = encodeMethod.invoke(null, arguments);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        // The reflective result must be a String, or the cast throws ClassCastException.
        result = (String) encoded;
        break;
      }
      case 8:
      {
        String text = (String) args[0];
        short charsetKey = (short) (EncodingSeed.value() ^ 0x50b4);
        int[] charsetCodes = new int["".length()];
        StringCursor charsetCursor = new StringCursor("");
        int charsetLength = 0;
        while (charsetCursor.hasNext())
        {
          int ch = charsetCursor.next();
          CharCodec codec = CharCodec.select(ch);
          charsetCodes[charsetLength] = codec.encode(codec.decode(ch) - (charsetKey + charsetKey + charsetLength));
          charsetLength++;
        }
        // Encodes the text with the charset name built above, encrypts it through dispatch and
        // turns the ciphertext into text with TextCodec.toText.
        result = TextCodec.toText(encrypt(text.getBytes(new String(charsetCodes, 0, charsetLength))));
        break;
      }
      default:
        // Returns at once; result is read only after a matched case has assigned it.
        return null;
      }
      return result;
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  public static byte[] encrypt(byte[] data)
    throws Exception
  {
    // Wrapped in an Object[] so the array arrives as args[0].
    return (byte[]) dispatch(286468, new Object[] { data });
  }
  
  public static String encryptString(String text)
    throws Exception
  {
    return (String) dispatch(316104, text);
  }
  
  public static String decodeAndDecrypt(String text)
    throws Exception
  {
    return (String) dispatch(182747, text);
  }
  
  public static String encryptAndEncode(String text)
    throws Exception
  {
    return (String) dispatch(429700, text);
  }
  
  public static byte[] decrypt(byte[] data)
    throws Exception
  {
    return (byte[]) dispatch(325977, new Object[] { data });
  }
  
  // Throws a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // Erasure makes the cast unchecked, so the original throwable is thrown as is; the return type
    // exists only so callers can write throw rethrow(...).
    throw (T) thrown;
  }
}
