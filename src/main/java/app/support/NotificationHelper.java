/*
 * Builds and posts a single notification from the stored context, intent, title and text. The one
 * active dispatch case gets the notification manager, a string resource and the Resources object
 * through methods found by reflection, with class and method names built at run time by
 * per-character key loops. It then builds a NotificationCompat notification with a large icon, big
 * text style, a content PendingIntent and auto-cancel. On API 26 and later it also creates a
 * high-importance channel, then posts with a fixed id. maskedXor is a separate helper that shares
 * no state with the rest.
 */
package app.support;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ixdedor.ohpoint.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotificationHelper {
    /**
     * These public fields are read when invoke runs, not at construction, so changes made after
     * construction take effect.
     */
    public Context context;
    public Intent intent;
    public String title;
    public String text;

    public NotificationHelper(Context context, Intent intent, String title, String text) {
        this.context = context;
        this.intent = intent;
        this.title = title;
        this.text = text;
    }

    private Object dispatch(int selector, Object... args) throws Throwable {
        // Only remainder 1 builds and posts; any other remainder does nothing and returns null.
        switch (selector % (0xf5e88ddb ^ DispatchKeys.next())) {
            case 1:
                {
                    Context serviceContext = this.context;
                    // Each character's decoded value is shifted by the key XOR its position, then
                    // rewritten by the DecodeStep chosen for that character. The result is the
                    // only argument to the reflective call below.
                    short serviceKey = (short) (StringKeys.next() ^ 0xffff8c64);
                    int[] serviceCodePoints = new int["".length()];
                    StringCursor serviceCursor = new StringCursor("");
                    int serviceCount = 0;
                    while (serviceCursor.hasNext()) {
                        int ch = serviceCursor.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        serviceCodePoints[serviceCount] = step.encodeChar((serviceKey ^ serviceCount) + step.decodeChar(ch));
                        serviceCount++;
                    }
                    String serviceName = new String(serviceCodePoints, 0, serviceCount);
                    // A class that cannot be found throws ClassNotFoundException out of invoke.
                    Class<?> contextClass = Class.forName(ServiceClassText.decode("", (short) (MersenneTwister.nextInt() ^ 0x19bc)));
                    Class[] serviceParameterTypes = new Class[1];
                    short typeKey = (short) (TypeKeys.next() ^ 0x7ced);
                    short typeOffset = (short) (TypeKeys.next() ^ 0x2fed);
                    int[] typeCodePoints = new int["".length()];
                    StringCursor typeCursor = new StringCursor("");
                    int typeCount = 0;
                    while (typeCursor.hasNext()) {
                        int ch = typeCursor.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        // Here the per-character shift is the key plus the position minus the
                        // offset.
                        typeCodePoints[typeCount] = step.encodeChar(typeKey + typeCount + step.decodeChar(ch) - typeOffset);
                        typeCount++;
                    }
                    serviceParameterTypes[0] = Class.forName(new String(typeCodePoints, 0, typeCount));
                    Object[] serviceArguments = {serviceName};
                    short nameKey = (short) (ServiceKeys.next() ^ 0xfffffa07);
                    short nameStep = (short) (ServiceKeys.next() ^ 0xffffd634);
                    int[] nameCodePoints = new int["".length()];
                    StringCursor nameCursor = new StringCursor("");
                    int nameCount = 0;
                    while (nameCursor.hasNext()) {
                        int ch = nameCursor.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        int decoded = step.decodeChar(ch);
                        // Adds a repeating table value, picked by position modulo the table length
                        // and XORed with twice the key plus position times the step.
                        nameCodePoints[nameCount] = step.encodeChar((KeyTable.values[nameCount % KeyTable.values.length] ^ nameKey + nameKey + nameCount * nameStep) + decoded);
                        nameCount++;
                    }
                    Method getService = contextClass.getMethod(new String(nameCodePoints, 0, nameCount), serviceParameterTypes);
                    Object service;
                    try {
                        getService.setAccessible(true);
                        // The manager is fetched from the stored context and cast to
                        // NotificationManager; an exception thrown inside the call is unwrapped
                        // and rethrown.
                        service = getService.invoke(serviceContext, serviceArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    NotificationManager manager = (NotificationManager) service;
                    // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one
                    // PendingIntent and replace its extras with the current intent's. A mutability
                    // flag such as FLAG_IMMUTABLE is required when targeting Android 12 or later.
                    PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    Context builderContext = this.context;
                    Class<?> stringOwnerClass = Class.forName(ResourceClassText.decode("",
                            (short) (ContextKeys.next() ^ 0x176e), (short) (ContextKeys.next() ^ 0x38db)));
                    Class[] getterParameterTypes = {int.class};
                    // The text of this string resource becomes the builder's channel id.
                    Object[] getterArguments = {R.string.noti_channel_id};
                    Method getString = stringOwnerClass.getMethod(GetterNameText.decode("", (short) (NameKeys.next() ^ 0x1627)), getterParameterTypes);
                    Object channelIdResult;
                    try {
                        getString.setAccessible(true);
                        channelIdResult = getString.invoke(builderContext, getterArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    String builderChannelId = (String) channelIdResult;
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(builderContext, builderChannelId);
                    Context resourcesContext = this.context;
                    Class<?> resourcesOwnerClass = Class.forName(ObfuscatedStrings.decodeString("", (short) (TypeKeys.next() ^ 0x6006),
                            (short) (TypeKeys.next() ^ 0x106d)));
                    Class[] noParameterTypes = new Class[0];
                    Object[] noArguments = new Object[0];
                    short resourcesKey = (short) (StringKeys.next() ^ 0xffffe141);
                    int[] resourcesCodePoints = new int["".length()];
                    StringCursor resourcesCursor = new StringCursor("");
                    int resourcesCount = 0;
                    while (resourcesCursor.hasNext()) {
                        int ch = resourcesCursor.nextChar();
                        DecodeStep step = DecodeStep.select(ch);
                        resourcesCodePoints[resourcesCount] = step.encodeChar(resourcesKey + resourcesCount + step.decodeChar(ch));
                        resourcesCount++;
                    }
                    Method getResources = resourcesOwnerClass.getMethod(new String(resourcesCodePoints, 0, resourcesCount), noParameterTypes);
                    Object resources;
                    try {
                        getResources.setAccessible(true);
                        resources = getResources.invoke(resourcesContext, noArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // BitmapFactory.decodeResource returns null if the drawable cannot be decoded
                    // as a bitmap, which leaves no large icon. BigTextStyle shows the full text
                    // when the notification is expanded.
                    NotificationCompat.Builder configured = builder.setLargeIcon(BitmapFactory.decodeResource((Resources) resources,
                            R.drawable.ic_launcher)).setContentTitle(title).setContentText(text)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(text)).setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setContentIntent(contentIntent).setAutoCancel(true);
                    // Notification channels start at API 26, and there the channel must exist
                    // before notify for the notification to appear. The small icon is set on both
                    // branches.
                    if (Build.VERSION.SDK_INT >= 26) {
                        configured.setSmallIcon(R.drawable.ic_launcher);
                        String channelId = ChannelIdText.decode("", (short) (ServiceKeys.next() ^ 0xffffaff8));
                        short channelNameKey = (short) (ChannelKeys.next() ^ 0xffffe6a4);
                        int[] channelNameCodePoints = new int["".length()];
                        StringCursor channelNameCursor = new StringCursor("");
                        int channelNameCount = 0;
                        while (channelNameCursor.hasNext()) {
                            int ch = channelNameCursor.nextChar();
                            DecodeStep step = DecodeStep.select(ch);
                            channelNameCodePoints[channelNameCount] = step.encodeChar(channelNameKey + channelNameKey + channelNameKey + channelNameCount + step.decodeChar(ch));
                            channelNameCount++;
                        }
                        String channelName = new String(channelNameCodePoints, 0, channelNameCount);
                        // Creating a channel whose id already exists updates only its name and
                        // description; the importance set at first creation is kept.
                        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                        channel.setDescription(ChannelDescriptionText.decode("",
                                (short) (NameKeys.next() ^ 0x5f58), (short) (NameKeys.next() ^ 0x6c78)));
                        manager.createNotificationChannel(channel);
                    } else {
                        configured.setSmallIcon(R.drawable.ic_launcher);
                    }
                    // The fixed id means each call replaces the previous notification instead of
                    // adding another.
                    manager.notify(1234, configured.build());
                    return null;
                }
            default:
                return null;
        }
    }

    // XORs five bytes of the input and masks the result with a table value.
    public static int maskedXor(byte[] bytes) {
        // Takes the mask from a table entry whose index is a runtime key XOR a constant; an index
        // outside the table throws ArrayIndexOutOfBoundsException.
        int mask = MaskReader.read(MaskTable.masks()[StringKeys.next() ^ (~493267262 & 0x8a92c0c | ~145304588 & 0x1d66a93e)]);
        // The index expressions evaluate to 15 here, 16 for the second byte, 18 for the fourth and
        // 19 for the fifth. The third index comes from a runtime key, so the array needs at least
        // 20 bytes.
        byte first = bytes[(0x4cec9822 | 0x4cec982d) & (~1290573858 | ~1290573869)];
        int secondIndexKey = 0x32dcccb4 ^ 0x71951c0;
        byte second = bytes[~902143332 & secondIndexKey | ~secondIndexKey & 0x35c59d64];
        // Each byte is sign-extended to int before the XOR, so a negative byte sets the upper 24
        // bits until the mask filters them.
        int firstTwo = (first | second) & (~first | ~second);
        int channelKey = ChannelKeys.next();
        int thirdIndexKey = 0x26f17b90 ^ 0x72f5b014;
        byte third = bytes[(channelKey | thirdIndexKey) & (~channelKey | ~thirdIndexKey)];
        int firstThree = ~third & firstTwo | ~firstTwo & third;
        int fourthIndexKey = ~1495795514 & 0x28c59883 | ~684038275 & 0x5928073a;
        byte fourth = bytes[(fourthIndexKey | 0x71ed9fab) & (~fourthIndexKey | ~1911398315)];
        int firstFour = (firstThree | fourth) & (~firstThree | ~fourth);
        byte fifth = bytes[0x6ae70a82 ^ 0x6ae70a91];
        return mask & (~fifth & firstFour | ~firstFour & fifth);
    }

    public Object dispatchEvent(int what, Object... args) throws Throwable {
        return dispatch(what, args);
    }

    public void invoke() throws Throwable {
        dispatch(212378);
    }
}
