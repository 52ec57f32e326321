package net.melvivio.d3o.support;

public class BlockPadding implements Padder {
        private final byte PAD = (byte) 0x00;

        private String tag = DODStringTable2.get("");

        @Override
        public byte[] pad(byte[] input, int blockSize) {
            int srcLen = input.length;
            int paddingLen = srcLen % blockSize;
            if (paddingLen != 0) {
                paddingLen = blockSize - paddingLen;
                byte[] padded = new byte[srcLen + paddingLen];
                System.arraycopy(input, 0, padded, 0, srcLen);
                for (int i = 0; i < paddingLen; i++) {
                    padded[srcLen + i] = PAD;
                }
                padded[padded.length - 1] = (byte) paddingLen;
                return padded;
            }
            return input;
        }

        @Override
        public byte[] unpad(byte[] input, int blockSize) {
            int paddingLen = ((int) input[input.length - 1]) & 0xFF;
            if (paddingLen < blockSize) {
                boolean equal = true;
                int i = 2;
                while (i < paddingLen + 1) {
                    if (input[input.length - i] != PAD ) {
                        equal = false;
                    }
                    if (equal) {
                        i++;
                    } else {
                        return input;
                    }
                }
                byte[] stripped2 = new byte[(input.length - paddingLen)];
                System.arraycopy(input, 0, stripped2, 0, input.length - paddingLen);
                return stripped2;
            }
            else    return input;
        }

        public String getTag() {
            return this.tag;
        }
}
