package com.tms.sdk.push.mqtt;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.tms.sdk.PushTestSupport;
import com.tms.sdk.TMS;
import com.tms.sdk.db.TMSDB;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;

import pushserver.PushServer;

/**
 * A push through the private channel: Debian's mosquitto on loopback port 18830, which .ci/run
 * starts (and this test starts when nothing listens there).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MqttPushTest {

	private static final String BROKER = "tcp://127.0.0.1:18830";

	private PushServer server;
	private Process broker;

	@Before
	public void setUp() throws Exception {
		try (Socket probe = new Socket("127.0.0.1", 18830)) {
			// .ci/run's broker is up
		} catch (Exception notRunning) {
			String mosquitto = new File("/usr/sbin/mosquitto").exists() ? "/usr/sbin/mosquitto" : "mosquitto";
			broker = new ProcessBuilder(mosquitto, "-p", "18830").redirectErrorStream(true).redirectOutput(new File("target/mosquitto.log")).start();
			PushTestSupport.await("mosquitto", () -> {
				try (Socket probe = new Socket("127.0.0.1", 18830)) {
					return true;
				} catch (Exception e) {
					return false;
				}
			});
		}
		server = new PushServer();
	}

	@After
	public void tearDown() {
		server.stop();
		if (broker != null) {
			broker.destroy();
		}
	}

	@Test
	public void messagePublishedToTheDeviceTopicIsShownAndStored() throws Exception {
		Context context = PushTestSupport.freshDevice();
		String appKey = "APPKEY-" + System.nanoTime();
		new TMS.Builder().setServerUrl(server.url()).setServerAppKey(appKey)
				.setPrivateEnabled(true).setPrivateServerUrl(BROKER, "").build(context);
		// registration hands out the appUserId and switches the private channel on
		PushTestSupport.certify(context);

		// the server's push, kept by the broker until the device subscribes to its topic
		MqttClient publisher = new MqttClient(BROKER, "push-server", new MemoryPersistence());
		publisher.connect();
		publisher.publish(appKey, "{\"i\":\"mq1\",\"notiTitle\":\"Coupon\",\"notiMsg\":\"A coupon arrived\",\"t\":\"T\"}".getBytes(StandardCharsets.UTF_8), 1, true);
		publisher.disconnect();
		publisher.close();

		context.sendBroadcast(new Intent(context, RestartReceiver.class).setAction("MQTT.START"));

		PushTestSupport.await("the MQTT push", () -> !PushTestSupport.shown(context).isEmpty());
		List<Notification> shown = PushTestSupport.shown(context);
		assertEquals("Coupon", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
		assertEquals("N", TMSDB.getInstance(context).selectMsgWhereMsgId("mq1").readYn);
	}

	@Test
	public void aConnectionThatCannotReachItsBrokerEndsAndAReconnectGoesToTheNewAddress() throws Exception {
		Context context = PushTestSupport.freshDevice();
		new TMS.Builder().setServerUrl(server.url()).setServerAppKey("APPKEY-" + System.nanoTime()).build(context);
		int closedPort;
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		final boolean[] ended = new boolean[1];
		final boolean[] connected = new boolean[1];
		MqttManager.ConnectionListener listener = new MqttManager.ConnectionListener() {
			@Override
			public void onDisconnected() {
				ended[0] = true;
			}

			@Override
			public void onConnected(MqttManager.MqttConnection connection) {
				connected[0] = true;
			}
		};
		MqttManager manager = MqttManager.getOrCreateInstance(context);

		manager.connect("user-1", "tcp", "127.0.0.1", closedPort, 60);
		manager.getConnection().start(listener);
		PushTestSupport.await("the failed connection to end", () -> ended[0]);

		manager.connect("user-1", "tcp", "127.0.0.1", 18830, 60);
		manager.getConnection().start(listener);
		PushTestSupport.await("the connection to the new address", () -> connected[0]);
	}
}
