package app.support;

import java.nio.ByteBuffer;

public class IntByteConverter {
        public static byte[] toBytes(int i) {
                return ByteBuffer.allocate(4).putInt(i).array();
        }
}
