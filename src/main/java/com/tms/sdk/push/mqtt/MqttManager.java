/*
 * Holds one process-wide MQTT connection built with the Paho async client and the app user id, the
 * app key and a counter that identifies disconnect timeouts. connect stores the credentials in
 * static fields, then reuses, replaces or creates the shared MqttConnection. start must follow
 * connect to actually open the session. On connect success the client subscribes to the app key
 * topic, and each arriving payload is broadcast as a string to PushReceiver. A connection failure
 * is retried once after two seconds; a second failure closes the client. A scheduled timeout later
 * disconnects the client.
 */
package com.tms.sdk.push.mqtt;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tms.sdk.common.crypto.SslSocketFactoryProvider;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.Prefs;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.push.PushReceiver;

import java.io.ByteArrayInputStream;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttSecurityException;
import org.eclipse.paho.client.mqttv3.logging.MLog;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttManager {
    private static MqttManager instance;
    private static MqttConnection connection;
    private static String appUserId;
    private static String deviceToken;
    public Context context;
    private String serverUrl;
    private Prefs prefs;

    /**
     * Preferences key that carries the timeout message id across process restarts.
     */
    private static String closeIdKey = "KEY_HANDLER_CLOSE_ID";

    private MqttManager(Context context) {
        this.context = context;
    }

    /**
     * Callers must have run getOrCreateInstance first; otherwise this throws an unchecked
     * exception.
     */
    public static MqttManager getInstance() {
        if (instance == null) {
            CLog.e("MQTTBinder is null");
            throw new RuntimeException();
        }
        return instance;
    }

    /**
     * The first caller's context is kept; later calls return the same instance and ignore their
     * context argument.
     */
    public static MqttManager getOrCreateInstance(Context context) {
        if (instance == null) {
            instance = new MqttManager(context);
        }
        return instance;
    }

    public void connect(String appUserId, String protocol, String host, int port, int keepAlive) {

        // The previous id is captured before overwriting, so the reuse check below can compare the
        // new id with it.
        String previousUserId = MqttManager.appUserId;
        MqttManager.appUserId = appUserId;
        this.serverUrl = protocol + "://" + host +":" + port;

        // The app key serves both as the MQTT password and as the subscribed topic.
        deviceToken = TMSUtil.getAppKey(context);

        prefs = new Prefs(context);

        if (connection == null) {
            connection = new MqttConnection(context, protocol, serverUrl, keepAlive);
            connection.configureOptions();
            connection.createClient(serverUrl);
        } else {
            // A connection without a protocol is closed and dropped; returning here also skips the
            // timeout id update, and getConnection then returns null.
            if (connection.protocol == null) {
                CLog.w("The protocol already created is empty.");
                connection.doDisconnect();
                connection = null;
                return;
            }

            // With the same protocol, server URI, user id and keep alive the existing client is
            // disconnected and reconnected;
            // disconnectBeforeStop calls doConnect only after the disconnect succeeds or when
            // already disconnected.
            if (connection.protocol.equals(protocol) && serverUrl.equals(connection.serverUri)
                    && appUserId != null && appUserId.equals(previousUserId)
                    && connection.keepAlive == keepAlive) {
                connection.disconnectBeforeStop();
            } else {
                // Any other change closes the old client without notifying its listener and builds
                // a new connection; the new one has no listener until start is called.
                connection.forceDisconnect();
                connection = new MqttConnection(context, protocol, serverUrl, keepAlive);
                connection.configureOptions();
                connection.createClient(serverUrl);
            }
        }

        // Example: a stored 1000 becomes 1001; a stored 1000000 becomes 1000001, which exceeds the
        // limit and wraps to 1000. With nothing stored, the first id is 1001.
        int id = prefs.getInt(closeIdKey, 1000) + 1;
        if (id > 1000000) id = 1000;
        closeIdCounter = id;
        prefs.putInt(closeIdKey, closeIdCounter);
    }

    /**
     * Reads the outer class's static user id, app key, connection and timeout id, so every
     * instance uses the values from the most recent connect.
     */
    public static class MqttConnection {
        public String protocol;
        private String serverUri;
        private int keepAlive;
        private MqttAsyncClient client;
        private MqttConnectOptions connectOptions;
        private Context context;
        public int retryCount;
        private ConnectionListener listener;

        private MqttConnection(Context context, String protocol, String serverUrl, int keepAlive) {
            this.context = context;
            this.protocol = protocol;
            this.serverUri = serverUrl;
            this.keepAlive = keepAlive;
        }

        private void createClient(String serverUri) {
            MemoryPersistence persistence = new MemoryPersistence();
            try {
                // The app user id doubles as the MQTT client id; on failure client stays null and
                // doConnect later tries again.
                this.client = new MqttAsyncClient(serverUri, appUserId, persistence);
            } catch (MqttException e) {
                CLog.e(MLog.getMessageByResponseCode(e.toString()));
            }
        }

        /**
         * If building the SSL socket factory throws, the method returns early, leaving only a
         * fresh MqttConnectOptions without the settings below.
         */
        private void configureOptions() {
            this.connectOptions = new MqttConnectOptions();

            if ("ssl".equals(protocol)) {
                try {
                    // The certificate text is read from stored keys and turned into bytes with the
                    // platform default charset.
                    String cert = DataKeyUtil.getDBKey(context, "ssl_sign_key");
                    String pass = DataKeyUtil.getDBKey(context, "ssl_sign_pass");
                    connectOptions.setSocketFactory(SslSocketFactoryProvider.createSocketFactory(new ByteArrayInputStream(cert.getBytes()), pass));
                } catch (Exception e) {
                    CLog.e("[[ ConnectInfo ]] " + e.getMessage());
                    return;
                }
            }
            connectOptions.setCleanSession(true);
            connectOptions.setKeepAliveInterval(keepAlive);
            connectOptions.setUserName(appUserId);
            connectOptions.setPassword(deviceToken.toCharArray());
            connectOptions.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1);
        }

        /**
         * Synchronized with start so concurrent connect attempts on one instance run one at a
         * time. A client nulled by a disconnect is rebuilt here with fresh options.
         */
        private final synchronized void doConnect() {
            try {
                if (client == null) {
                    configureOptions();
                    createClient(serverUri);
                }
                client.setCallback(mqttCallback);
                // The connect is asynchronous; its outcome arrives in connectListener, with the
                // user id as the user context.
                client.connect(connectOptions, appUserId, connectListener);

            } catch (MqttSecurityException e) {
                CLog.e("[[ start ]] " + e.getMessage());
            } catch (MqttException e) {
                CLog.e("[[ start ]] " + MLog.getMessageByResponseCode(e.toString()));
            }
        }

        private IMqttActionListener connectListener = new IMqttActionListener() {
            public void onFailure(IMqttToken token, Throwable exception) {
                String msg = "[[ onFailure ]] currentUri:" + client.getCurrentServerURI();
                if (exception != null) {
                    msg += " " + MLog.getMessageByResponseCode(exception.toString());
                }
                CLog.w(msg);

                try {
                    // Blocks the callback thread for two seconds before deciding whether to retry.
                    Thread.sleep(2000);
                } catch (Exception ignored) {
                }

                CLog.d("[[ onFailure ]] currentCnt(" + retryCount + ")");

                // The first failure increments retryCount and connects again; the second resets it
                // to 0 and closes the client.
                if (1 > retryCount) {
                    retryCount++;
                    try {
                        doConnect();
                    } catch (Exception e) {
                        CLog.w("[[ onFailure ]] retryConnect: " + e.getMessage());
                    }

                } else {
                    try {
                        retryCount = 0;
                        doDisconnect();
                    } catch (Exception e) {
                        CLog.w(e.getMessage());
                    }
                }
            }

            public void onSuccess(IMqttToken token) {
                try {
                    // A success resets the retry counter, so a later failure again gets one retry.
                    retryCount = 0;
                    // Subscribes with QoS 1 to the topic named by the app key.
                    client.subscribe(deviceToken, 1);
                    if (listener != null) {
                        // Passes the static connection field, the one held by MqttManager, rather
                        // than this instance.
                        listener.onConnected(connection);
                    }

                } catch (MqttException e) {
                    CLog.e("[[ onSuccess ]] " + MLog.getMessageByResponseCode(e.toString()));
                }
            }
        };

        private MqttCallback mqttCallback = new MqttCallback() {
            public void connectionLost(Throwable cause) {
                String msg = "[[ connectionLost ]]";
                if (cause == null) {
                    CLog.w(msg);

                } else {
                    msg += MLog.getMessageByResponseCode(cause.toString());
                    CLog.w(msg);
                }
            }

            public void deliveryComplete(IMqttDeliveryToken token) {
            }

            public void messageArrived(String topic, MqttMessage message) {

                if (message == null) {
                    CLog.w("[[ messageArrived ]] message is empty");
                    return;
                }

                if (message.getPayload() == null) {
                    CLog.w("[[ messageArrived ]] message payload is empty");
                    return;
                }

                byte[] payload = message.getPayload();
                // Decodes with the platform default charset; the text is handed on unparsed.
                String str = new String(payload);

                // Explicit intent, so only PushReceiver receives the payload.
                Intent in = new Intent(context, PushReceiver.class);
                in.setAction("org.mosquitto.android.mqtt.MSGRECVD");
                in.putExtra("org.mosquitto.android.mqtt.MSG", str);
                context.sendBroadcast(in);
            }
        };

        /**
         * With a connected client, a zero-quiesce asynchronous disconnect is issued and the client
         * is closed and nulled in its success callback. A failed disconnect is only logged and
         * keeps the client. An unconnected client is closed at once. The listener is told of the
         * disconnect only after the close succeeds or throws.
         */
        private void doDisconnect() {
            if (client == null) {
                CLog.w("[[ disconnect ]] client is null");
                return;
            }

            boolean isConnect = client.isConnected();
            CLog.i("[[ close ]] isConnect: " + isConnect);

            if (isConnect) {
                try {
                    client.disconnect(0L, appUserId, new IMqttActionListener() {
                        public void onSuccess(IMqttToken asyncActionToken) {
                            CLog.d("[[ close, onSuccess ]] ");
                            try {
                                client.close();
                                CLog.i("[[ close, isConnect ]] " + client.isConnected());
                            } catch (MqttException e) {
                                CLog.w("Client is not close: " + e.getMessage());
                            } finally {
                                client = null;
                                if (listener != null) {
                                    listener.onDisconnected();
                                }
                            }
                        }

                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            CLog.d("[[ close, onFailure ]] ");
                        }
                    });

                } catch (MqttException e) {
                    CLog.w("[[ close ]] " + MLog.getMessageByResponseCode(e.toString()));
                } catch (Exception ignored) {
                }
            } else {
                try {
                    client.close();
                    client = null;
                    if (listener != null) {
                        listener.onDisconnected();
                    }
                } catch (MqttException e) {
                    CLog.w("Client is not close: " + e.getMessage());
                }
            }
        }

        /**
         * Unlike doDisconnect, it never notifies the listener and leaves an unconnected client
         * untouched.
         */
        private void forceDisconnect() {

            if (client == null) {
                CLog.w("[[ forceClose ]] client is null");
                return;
            }

            boolean isConnect = client.isConnected();
            CLog.i("[[ close ]] isConnect: " + isConnect);

            if (isConnect) {
                try {
                    client.disconnect(0L, appUserId, new IMqttActionListener() {
                        public void onSuccess(IMqttToken asyncActionToken) {
                            CLog.d("[[ close, onSuccess ]] ");
                            try {
                                client.close();
                                client = null;
                            } catch (MqttException e) {
                            } finally {
                                client = null;
                            }
                        }

                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            CLog.d("[[ close, onFailure ]] ");
                        }
                    });
                } catch (MqttException e) {
                    CLog.w("[[ forceClose ]] " + MLog.getMessageByResponseCode(e.toString()));
                } catch (Exception ignored) {
                }
            }
        }

        /**
         * Reconnects the existing client: doConnect runs after a successful disconnect or at once
         * when already disconnected. A failed disconnect leaves it unconnected.
         */
        private void disconnectBeforeStop() {

            if (client == null) {
                CLog.w("[[ forceClose ]] client is null");
                return;
            }

            boolean isConnect = client.isConnected();
            CLog.i("[[ beforeStopAfterRun ]] isConnect: " + isConnect);

            if (isConnect) {
                try {
                    client.disconnect(0L, appUserId, new IMqttActionListener() {
                        public void onSuccess(IMqttToken asyncActionToken) {
                            CLog.d("[[ beforeStopAfterRun, onSuccess ]] ");
                            doConnect();
                        }

                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            CLog.d("[[ beforeStopAfterRun, onFailure ]] " + exception);
                        }
                    });
                } catch (MqttException e) {
                    CLog.w("[[ beforeStopAfterRun ]] " + MLog.getMessageByResponseCode(e.toString()));
                } catch (Exception ignored) {
                }
            } else {
                doConnect();
            }
        }

        public void cancelTimeout() {
            // Removes the pending timeout only if it still carries the current id.
            timeoutHandler.removeMessages(closeIdCounter);
        }

        public void scheduleTimeout(long delay) {
            // Adds five seconds of slack: a delay of 60000 ms disconnects after 65000 ms.
            timeoutHandler.sendEmptyMessageDelayed(closeIdCounter, delay + 5000L);
        }

        /**
         * Runs on the main thread. A message scheduled before a later connect changed
         * closeIdCounter no longer matches and is ignored.
         */
        private Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == closeIdCounter) {
                    removeMessages(closeIdCounter);
                    doDisconnect();
                }
            }
        };

        public final synchronized void start(ConnectionListener listener) {
            if (listener != null) {
                // A null listener keeps the one set by an earlier start.
                this.listener = listener;
            }
            doConnect();
        }
    }

    private static int closeIdCounter;

    public MqttConnection getConnection() {
        return connection;
    }

    public interface ConnectionListener {
        void onDisconnected();
        void onConnected(MqttConnection connection);
    }
}
