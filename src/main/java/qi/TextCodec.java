package qi;

/**
 * The text form of StringCrypto's encrypted bytes (its cases 5 and 8): two hexadecimal digits a byte, as
 * app.support.CryptoUtil, the same kind of helper, names it (DeviceInfo.bytesToHex).
 */
public final class TextCodec
{
  private TextCodec()
  {
  }

  public static String toText(byte[] bytes)
  {
    StringBuilder text = new StringBuilder(bytes.length * 2);
    for (byte b : bytes)
    {
      text.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
    }
    return text.toString();
  }

  public static byte[] toBytes(String text)
  {
    byte[] bytes = new byte[text.length() / 2];
    for (int i = 0; i < bytes.length; i++)
    {
      bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
    }
    return bytes;
  }
}
