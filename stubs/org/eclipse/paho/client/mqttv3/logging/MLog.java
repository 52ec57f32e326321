package org.eclipse.paho.client.mqttv3.logging;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * Stand-in for the SDK's MLog helper that its MQTT code expects beside Paho's logging package
 * (no registry serves it): turns the text of an MqttException, "message (reasonCode)", into
 * Paho's own message for that reason code.
 */
public class MLog {

	private static final Pattern REASON = Pattern.compile("\\((\\d+)\\)");

	public static String getMessageByResponseCode(String exceptionText) {
		if (exceptionText == null) {
			return null;
		}
		Matcher m = REASON.matcher(exceptionText);
		if (!m.find()) {
			return exceptionText;
		}
		int code = Integer.parseInt(m.group(1));
		return "[" + code + "] " + new MqttException(code).getMessage();
	}
}
