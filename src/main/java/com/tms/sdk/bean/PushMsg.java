package com.tms.sdk.bean;

import android.os.Bundle;

/**
 * A received push, read from the intent extras that PushReceiver fills from the FCM or MQTT
 * payload. A key that is absent leaves its field "".
 */
public class PushMsg {

	public String msgId = "";
	public String notiTitle = "";
	public String notiMsg = "";
	public String notiImg = "";
	public String message = "";
	public String sound = "";
	public String msgType = "";
	public String data = "";
	public String colorize = "";
	public String contents = "";
	public String frameDelayTime = "";
	public String style = "";

	public PushMsg(Bundle extras) {
		if (extras == null) {
			return;
		}
		msgId = extras.getString("i", "");
		notiTitle = extras.getString("notiTitle", "");
		notiMsg = extras.getString("notiMsg", "");
		notiImg = extras.getString("notiImg", "");
		message = extras.getString("message", "");
		sound = extras.getString("sound", "");
		msgType = extras.getString("t", "");
		data = extras.getString("d", "");
		colorize = extras.getString("colorize", "");
		contents = extras.getString("contents", "");
		frameDelayTime = extras.getString("frameDelayTime", "");
		style = extras.getString("style", "");
	}

	public String getStyle() {
		return style;
	}

	/**
	 * One id per message, so each push keeps its own notification and PendingIntents.
	 */
	public int getNotificationId() {
		return msgId.hashCode();
	}

	@Override
	public String toString() {
		return "PushMsg{msgId='" + msgId + "', notiTitle='" + notiTitle + "', notiMsg='" + notiMsg
				+ "', notiImg='" + notiImg + "', message='" + message + "', sound='" + sound
				+ "', msgType='" + msgType + "', data='" + data + "'}";
	}
}
