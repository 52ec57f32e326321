/*
 * Carries eighteen string fields of a push message and supports both Java serialization and
 * Android Parcelable. writeToParcel and the Parcel constructor write and read the fields in one
 * fixed order, and CREATOR relies on that constructor to rebuild instances from a parcel. A getter
 * and a setter expose each field.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PushPayload implements Serializable, Parcelable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable while the field set stays
     * compatible; changing it makes previously serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -8145575166306107749L;

    /**
     * Fields start as empty strings, so an instance from the no-argument constructor holds no
     * nulls; the other constructors may still store null.
     */
    public String code = "";
    public String title = "";
    public String body = "";
    public String link = "";
    public String imageUrl = "";
    public String sound = "";
    public String category = "";
    public String sender = "";
    public String token = "";
    public String channel = "";
    public String ticket = "";
    public String extra = "";
    public String deviceId = "";
    public String appId = "";
    public String mode = "";
    public String msgId = "";
    public String date = "";
    public String rawJson = "";


    public PushPayload() {
    }

    /**
     * Assigns each argument to the field of the same name, nulls included, with no checks or
     * trimming.
     */
    public PushPayload(String code, String title, String body, String link, String imageUrl, String sound, String category, String sender, String token, String channel, String ticket, String extra, String deviceId, String appId, String mode, String msgId, String date, String rawJson) {
        this.code = code;
        this.title = title;
        this.body = body;
        this.link = link;
        this.imageUrl = imageUrl;
        this.sound = sound;
        this.category = category;
        this.sender = sender;
        this.token = token;
        this.channel = channel;
        this.ticket = ticket;
        this.extra = extra;
        this.deviceId = deviceId;
        this.appId = appId;
        this.mode = mode;
        this.msgId = msgId;
        this.date = date;
        this.rawJson = rawJson;
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding, removing or reordering a field must
     * be done in both places, or every later value lands in the wrong field.
     */
    public PushPayload(Parcel in) {
        code = in.readString();
        title = in.readString();
        body = in.readString();
        link = in.readString();
        imageUrl = in.readString();
        sound = in.readString();
        category = in.readString();
        sender = in.readString();
        token = in.readString();
        channel = in.readString();
        ticket = in.readString();
        extra = in.readString();
        deviceId = in.readString();
        appId = in.readString();
        mode = in.readString();
        msgId = in.readString();
        date = in.readString();
        rawJson = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout that PushPayload(Parcel) reads back; a null field
        // is written as null and read back as null, not as an empty string.
        dest.writeString(code);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(link);
        dest.writeString(imageUrl);
        dest.writeString(sound);
        dest.writeString(category);
        dest.writeString(sender);
        dest.writeString(token);
        dest.writeString(channel);
        dest.writeString(ticket);
        dest.writeString(extra);
        dest.writeString(deviceId);
        dest.writeString(appId);
        dest.writeString(mode);
        dest.writeString(msgId);
        dest.writeString(date);
        dest.writeString(rawJson);
    }

    /**
     * Android looks up this public static CREATOR field to unparcel PushPayload, so its name and
     * modifiers must stay as they are.
     */
    public static final Creator<PushPayload> CREATOR = new Creator<PushPayload>() {
        @Override
        public PushPayload createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes the strings in write order.
            return new PushPayload(in);
        }

        @Override
        public PushPayload[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new PushPayload[size];
        }
    };

    /**
     * Setters store the given value as is; passing null replaces the empty-string default.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Getters return the field as stored, which may be null after a setter, the full constructor
     * or unparceling.
     */
    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }


    /**
     * rawJson is stored alongside the individual fields; nothing here keeps it consistent with
     * them.
     */
    public String getRawJson() {
        return rawJson;
    }

    public void setRawJson(String rawJson) {
        this.rawJson = rawJson;
    }

}
