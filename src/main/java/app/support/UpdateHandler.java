package app.support;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class UpdateHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        dispatchMessage(296343, msg);
    }

    public static int computeChecksum(byte[] data) {

        int cmask1 = CompositeId.toUnsignedInt(ByteArrayKey.createTable()[(~2017111450 & 0x70fc4e1e | ~1895583262 & 0x783aad9a) ^ 0x8c6e326]);
        int shift1 = SlotStore.nextValue();
        int offset1 = (0x26ce26de | 0x9c3647a) & (~651044574 | ~163800186);
        byte first = data[(shift1 | offset1) & (~shift1 | ~offset1)];

        int shift2 = SlotStore.nextValue();
        int offset2 = ~1418103369 & 0x7b8bc8ec | ~2072758508 & 0x54868a49;
        byte second = data[~offset2 & shift2 | ~shift2 & offset2];

        int partial = (first | second) & (~first | ~second) ^ data[0x5645bb4c ^ 0x5645bb40];
        int offset3 = 0x4da35c7c ^ 0x3527d443;
        byte third = data[(offset3 | 0x78848832) & (~offset3 | ~2021951538)];

        int cmask2 = SeedTable.getIntSeed();
        return cmask1 & ((~third & partial | ~partial & third) ^ data[(cmask2 | 0x15cf859a) & (~cmask2 | ~365921690)]);
    }

    public Object dispatch(int id, Object... args) {
        return dispatchMessage(id, args);
    }

    private Object dispatchMessage(int id, Object... args) {
        switch (id % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 3: {
                Message msg = (Message) args[0];
                super.handleMessage(msg);
                if (msg.obj instanceof TextView) {
                    StringBuilder builder = new StringBuilder().append(msg.arg2);
                    short key = (short) (MersenneTwister.nextInt() ^ 0xd5e);
                    short step = (short) (MersenneTwister.nextInt() ^ 0x2584);
                    // decode the suffix appended to the value
                    int[] codePoints = new int["\u0005".length()];
                    CodePointStream stream = new CodePointStream("\u0005");
                    int count = 0;
                    while (stream.hasNext()) {
                        int codePoint = stream.next();
                        CharArrayKey mapper = CharArrayKey.forCodePoint(codePoint);
                        codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (count * step ^ key));
                        count++;
                    }
                    String text = builder.append(new String(codePoints, 0, count)).toString();
                    ((TextView) msg.obj).setText(text);
                } else if (msg.obj instanceof ProgressBar) {
                    ((ProgressBar) msg.obj).setProgress(msg.arg2);
                } else if (msg.obj instanceof ImageView) {
                    ((ImageView) msg.obj).setImageResource(msg.arg2);
                } else if (msg.obj instanceof Activity) {
                    ((Activity) msg.obj).finish();
                }
                break;
            }
        }
        return null;
    }
}
