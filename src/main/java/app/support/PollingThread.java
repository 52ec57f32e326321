package app.support;

import android.os.SystemClock;

import com.ixdedor.ohpoint.R;

/**
 * Thread that keeps starting new KeepAliveThread instances.
 */
public class PollingThread extends Thread {
    public static int keepResId = R.raw.firebase_common_keep;

    public static boolean isBitSet(long bits, int off) {
        int limitMask = ~1198782839 & 0x2e151bb4 | ~773135284 & 0x4773f977;
        if (off < 0 || off >= ((limitMask | 0x6966e283) & (~limitMask | ~1768350339))) {
            StringBuilder string = new StringBuilder();
            final int seed = RandomSource.nextInt2();
            short c3 = (short) (RandomSource4.randomInt() ^ (~-1506220085 & seed | ~seed & 0xa638e7cb));
            int[] tmp = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                DecodeStep channelDecoder = DecodeStep.select(c);
                int decoded4 = channelDecoder.decodeChar(c);
                tmp[index] = channelDecoder.encodeChar((~index & c3 | ~c3 & index) + decoded4);
                index++;
            }
            string.append(new String(tmp, 0, index));
            string.append(off);
            throw new IllegalArgumentException(string.toString());
        }

        return (bits & (1L << off)) != 0;
    }

    @Override
    public void run() {
        while (true) {
            SystemClock.sleep(1);
            new KeepAliveThread(this).start();
        }
    }
}
