/*
 * Starts the intro screen's DroidX service and offers a helper that re-encodes a stream. run()
 * goes through dispatchTask, whose working branch wires a DroidXCallback for the activity, turns
 * off DroidX's notification, log, intro view, removal dialog and storage options, and sets an
 * update time limit of 5000 before preparing and starting the service. trimStream reads a stream
 * as text, trims it and re-encodes it with a charset name rebuilt at run time. Both dispatchers
 * choose a branch from the id modulo a value mixed from PcgRandom.seedInt() and return null for
 * any other result.
 */
package app.support;

import android.app.NotificationChannel;
import android.os.Build;

import com.ixdedor.ohpoint.activity.IntroActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class IntroInitRunnable implements Runnable
{
    public final IntroActivity activity;

    public IntroInitRunnable(final IntroActivity introActivity)
    {
        activity = introActivity;
    }

    @Override
    public void run()
    {
        dispatchTask(28743);
    }

    public static InputStream trimStream(InputStream inputStream) throws IOException {
        return (InputStream) dispatchStream(153112, inputStream);
    }
    public static Object dispatchStream(int id, Object... params) throws IOException {
        switch (id % (0xf5e88ddb ^ PcgRandom.seedInt()))
        {
            case 3:
            {
                // The whole input is read as text and stripped of leading and trailing whitespace,
                // so the stream returned is an in-memory stream over the re-encoded bytes.
                String text = BottomMenuClickListener.readText((InputStream) params[0]).trim();
                // 문자셋 이름 복원
                short key = (short) (SlotStore.getSeed() ^ 0x72ec);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    CharCodec codec = CharCodec.of(ch);
                    // Each source code point is shifted by key + key + index through its CharCodec
                    // to rebuild the charset name one code point at a time.
                    codes[index] = codec.fromValue(key + key + index + codec.toValue(ch));
                    index++;
                }
                // String.getBytes(String) throws UnsupportedEncodingException, a subclass of
                // IOException, when the name is not a supported charset; that is why both
                // trimStream and dispatchStream declare IOException.
                byte[] bytes = text.getBytes(new String(codes, 0, index));
                return new ByteArrayInputStream(bytes);
            }
            default:
                return null;
        }
    }

    /** The intro's notification channel listener (NotificationChannelHandler) does nothing with the channel. */
    public static void _lambda$run$0(NotificationChannel channel) {
    }

    public Object dispatch(int id, Object... params) {
        return dispatchTask(id, params);
    }

    private Object dispatchTask(int id, Object... params) {
        switch (id % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 4048:
            {
                DroidXCallback callback = new DroidXCallback(activity);
                DeviceInfo.droidX().setNotificationUse(false);
                // The channel listener, which ignores the channel it receives, is registered only
                // on API levels above 26.
                if (Build.VERSION.SDK_INT > 26) {
                    DeviceInfo.droidX().setNotificationChannelListener(channel -> { });
                }
                DeviceInfo.droidX().setLogView(false);
                DeviceInfo.droidX().setIntroView(false);
                DeviceInfo.droidX().setUpdateMaxTime(5000);
                DeviceInfo.droidX().setDefaultRemoveDialogMode(false);
                DeviceInfo.droidX().setUseStorage(false);
                DeviceInfo.droidX().setDXCallbackListener(callback);
                // Every option and the callback are set before prepareDroidX() and startService();
                // the version query comes last.
                DeviceInfo.prepareDroidX();
                DeviceInfo.droidX().startService();
                DeviceInfo.droidX().getDroidXVersion(0);
                return null;
            }
            default:
                return null;
        }
    }

}
