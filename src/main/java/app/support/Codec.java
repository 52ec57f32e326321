package app.support;

public interface Codec {

   int encryptBlock(byte[] input, int inputOffset, byte[] output, int outputOffset) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

   int decryptBlock(byte[] input, int inputOffset, byte[] output, int outputOffset) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

   void reset() throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException;

   int getBlockSize();
}
