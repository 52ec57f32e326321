/*
 * Abstract notification-channel listener whose final creation callback forwards each channel to
 * IntroInitRunnable. A static reader loads LicenseInfo records from a file at a computed path, one
 * per line, and keeps those whose issue and expiry values fail a range check. Subclasses must
 * supply invoke, which takes an integer id and varargs.
 */
package app.support;

import android.app.NotificationChannel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.melvivio.droidx3.notification.DroidXNotificationChannelListener;

public abstract class NotificationChannelHandler implements DroidXNotificationChannelListener {
    @Override
    public final void onCreateNotificationChannel(NotificationChannel notificationChannel) {
        // Declared final, so subclasses cannot replace this forwarding.
        IntroInitRunnable._lambda$run$0(notificationChannel);
    }

    public static double lastValue = 0;

    public static List readRecordFile() throws IOException {

        // decode the obfuscated string
        int first = XH.qM();
        // (a | b) & (~a | ~b) equals a ^ b, and ~-245601122 equals ~0xf15c6c9e, so firstKey is
        // first ^ 0xf15c6c9e; the same identity yields secondKey, key and step.
        int firstKey = (first | 0xf15c6c9e) & (~first | ~-245601122);
        int second = zC.qM();
        int mask = 0x515a4f2c ^ 0x4495eaf4;
        int secondKey = ~mask & second | ~second & mask;
        int third = wK.qM();
        short key = (short) ((third | firstKey) & (~third | ~firstKey));
        int fourth = wK.qM();
        short step = (short) ((fourth | secondKey) & (~fourth | ~secondKey));
        int[] codes = new int["".length()];
        Xn source = new Xn("");
        int length = 0;
        while (source.qh()) {
            int ch = source.Kh();
            Gn glyph = Gn.qM(ch);
            int value = glyph.hv(ch);
            int shift = length * step;
            // ~key & shift | ~shift & key equals shift ^ key, so each code point is the source
            // value minus (length * step) ^ key; at index 0 the offset is just key.
            codes[length] = glyph.Ov(value - (~key & shift | ~shift & key));
            length++;
        }
        String filePath = new String(codes, 0, length);
        File file = new File(filePath);

        List<LicenseInfo> list = new ArrayList<>();
        // try-with-resources closes both readers even if a LicenseInfo constructor throws; an
        // IOException from opening or reading propagates to the caller.
        try (FileReader fileReader = new FileReader(file);
             BufferedReader reader = new BufferedReader(fileReader)) {
            String line;
            while ((line = reader.readLine()) != null) {
                LicenseInfo info = new LicenseInfo(line);
                // A record is kept only when anyInRange returns false for its issuedAt and
                // expiresAt.
                if (!ClassLoadFailureTask.anyInRange(info.issuedAt, info.expiresAt)) {
                    list.add(info);
                }
            }
        }
        // An empty file yields an empty list; the raw return type gives callers no element type.
        return list;
    }


    /**
     * Each subclass decides how the id selects an action and what the arguments and result mean.
     */
    public abstract Object invoke(int id, Object... args);
}
