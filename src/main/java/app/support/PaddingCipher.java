package app.support;

/** A block padding (ReflectivePadding): pads a range to whole blocks, measures and strips the padding. */
public interface PaddingCipher {
    byte[] decodeBytes(byte[] data) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    byte[] decodeRange(byte[] range, int length, int blockSize) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    int measure(byte[] data);
}
