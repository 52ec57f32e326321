package pushserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tms.sdk.common.crypto.PayloadDecryptor;
import com.tms.sdk.common.crypto.PayloadEncryptor;
import com.tms.sdk.common.util.TMSUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the push (TMS) API server, which can't be had. It listens on loopback and answers
 * the paths the SDK's request classes post to (form field "d", encrypted as PayloadEncryptor
 * does): deviceCert.m registers the device under the built-in key and hands out its appUserId and
 * encKey; every other path is read with the device's encKey. It keeps what the app sends: the
 * registered devices and each request's parameters by path (reads, clicks, logs, login, config).
 * Its licence field always answers refused ("E"), so the SDK stops where its own code stops on
 * that.
 */
public class PushServer {

	/**
	 * A registered device: its registration and what it has sent since.
	 */
	public static class Device {
		public final String appUserId;
		public final String encKey;
		public JSONObject registration;
		public String custId = "";
		public String notiFlag = "Y";
		public String mktFlag = "Y";
		public final List<JSONObject> requests = new ArrayList<JSONObject>();

		Device(String appUserId, String encKey) {
			this.appUserId = appUserId;
			this.encKey = encKey;
		}
	}

	private final HttpServer http;
	private final SecureRandom random = new SecureRandom();
	private final Map<String, Device> devices = new LinkedHashMap<String, Device>();

	public PushServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/msg-api/";
	}

	public void stop() {
		http.stop(0);
	}

	/**
	 * The devices registered so far, by uuid.
	 */
	public synchronized Map<String, Device> devices() {
		return new LinkedHashMap<String, Device>(devices);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String uri = exchange.getRequestURI().getPath();
		String path = uri.substring(uri.lastIndexOf('/') + 1);
		String answer;
		try {
			answer = answer(path, formField(read(exchange.getRequestBody()), "d"));
		} catch (Exception e) {
			answer = result("102", "wrong param: " + e).toString();
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private synchronized String answer(String path, String d) throws Exception {
		if ("deviceCert.m".equals(path)) {
			return PayloadEncryptor.encrypt(deviceCert(new JSONObject(PayloadDecryptor.decrypt(d, TMSUtil.getCipherKey()))).toString(), TMSUtil.getCipherKey());
		}
		for (Device device : devices.values()) {
			JSONObject wrapper;
			try {
				wrapper = new JSONObject(PayloadDecryptor.decrypt(d, device.encKey));
			} catch (Exception notThisDevice) {
				continue;
			}
			if (!device.appUserId.equals(wrapper.optString("id"))) {
				continue;
			}
			JSONObject params = new JSONObject(PayloadDecryptor.decrypt(wrapper.getString("data"), device.encKey));
			return PayloadEncryptor.encrypt(api(device, path, params).toString(), device.encKey);
		}
		return result("103", "decrypt fail").toString();
	}

	private JSONObject deviceCert(JSONObject params) throws Exception {
		String uuid = params.getString("uuid");
		Device device = devices.get(uuid);
		if (device == null) {
			device = new Device("U" + (devices.size() + 1), newKey());
			devices.put(uuid, device);
		}
		device.registration = params;
		device.custId = params.optString("custId");
		return result("000", "success")
				.put("appUserId", device.appUserId)
				.put("encKey", device.encKey)
				.put("license", "E")
				.put("collectApiLogFlag", "N")
				.put("collectPrivateLogFlag", "N")
				.put("notiFlag", device.notiFlag)
				.put("mktFlag", device.mktFlag)
				.put("privateFlag", "Y")
				.put("privateProtocol", "T");
	}

	private JSONObject api(Device device, String path, JSONObject params) throws Exception {
		device.requests.add(new JSONObject().put("path", path).put("params", params));
		switch (path) {
			case "newMsg.m":
				return result("000", "success").put("maxUserMsgId", params.optString("reqUserMsgId")).put("msgs", new JSONArray());
			case "login.m":
				device.custId = params.optString("custId");
				return flags(device);
			case "logout.m":
				device.custId = "";
				return flags(device);
			case "setConfig.m":
				device.notiFlag = params.optString("notiFlag", device.notiFlag);
				device.mktFlag = params.optString("mktFlag", device.mktFlag);
				return flags(device);
			case "readMsg.m":
			case "clickMsg.m":
			case "collectLog.m":
				return result("000", "success");
			case "sessionErrorTest.m":
				return result("901", "expired session");
			default:
				return result("109", "api invalid");
		}
	}

	private JSONObject flags(Device device) throws Exception {
		return result("000", "success").put("notiFlag", device.notiFlag).put("mktFlag", device.mktFlag);
	}

	private static JSONObject result(String code, String msg) {
		try {
			return new JSONObject().put("code", code).put("msg", msg);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private String newKey() {
		String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
		StringBuilder key = new StringBuilder();
		for (int i = 0; i < 16; i++) {
			key.append(chars.charAt(random.nextInt(chars.length())));
		}
		return key.toString();
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0; ) {
			out.write(buf, 0, n);
		}
		return out.toString("UTF-8");
	}

	private static String formField(String form, String name) throws IOException {
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && name.equals(URLDecoder.decode(pair.substring(0, eq), "UTF-8"))) {
				return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
			}
		}
		throw new IOException("no field " + name);
	}
}
