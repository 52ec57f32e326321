/*
 * Keeps one process-wide MQTT push connection. withInfo builds the broker URL and takes the topic
 * from the application key, then creates, restarts or replaces the static ConnectInfo child,
 * depending on whether the protocol and URL changed. ConnectInfo owns a Paho MqttAsyncClient and
 * its options. start connects asynchronously; actionCallback then subscribes at QoS 1 on success,
 * or retries once before closing on failure, and mqttCallback turns each received payload into a
 * broadcast to PushReceiver. clientId, topic, child and HANDLER_CLOSE_ID are static and shared by
 * every object, and newInstance must run before getInstance.
 */
package com.drataro.sdk.push.mqtt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.drataro.sdk.common.security.SelfSignedSocketFactory;
import com.drataro.sdk.common.util.CLog;
import com.drataro.sdk.common.util.DataKeyUtil;
import com.drataro.sdk.common.util.PMSUtil;
import com.drataro.sdk.common.util.Prefs;
import com.drataro.sdk.push.PushReceiver;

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

/**
 * <pre>
 * 1. 개요
 * MQTT 서비스 실행 시 Handler나 Runnable을 이용해 접속을 처리한다.
 * MQTT 접속, 해제에 대한 공용 함수 및 프로토콜 변경 등에 대한 처리를 수행한다.
 * </pre>
 */
@SuppressLint("StaticFieldLeak")
public class MQTTBinder {

    /**
     * Key read through DataKeyUtil in addOption, only when the protocol is SSL.
     */
    public static final String DB_SSL_SIGN_KEY = "ssl_sign_key";
    public static final String DB_SSL_SIGN_PASS = "ssl_sign_pass";
    /**
     * Compared with protocol in addOption; only this exact lowercase value installs the
     * self-signed socket factory.
     */
    public static final String MQTT_PROTOCOL_SSL = "ssl";

    /** 지정한 횟수안에서 재접속을 시도한다. 디폴트는 1회이다. */
    public static final int MQTT_RETRY_CNT = 1;

    /**
     * Set once by newInstance, so the Context of the first caller is kept and later contexts are
     * ignored.
     */
    public static MQTTBinder instance = null;

    /** MQTT 처리를 수행하는 클래스 */
    public static ConnectInfo child = null;

    /**
     * Used for Prefs, the application key lookup and each ConnectInfo that withInfo builds.
     */
    public Context ctx;
    public Prefs pref;
    public String url;

    /**
     * Passed to Paho as client id, as the connect user name and as the user context of connect and
     * disconnect; overwritten on every withInfo call.
     */
    public static String clientId;
    /**
     * Serves both as the subscription topic and as the connect password in addOption.
     */
    public static String topic;

    /** 메시지가 수신되었을 때 처리하는 Intent Action 명 */
    public static final String ACTION_RECEIVED_MSG = "org.mosquitto.android.mqtt.MSGRECVD";

    /** 수신된 메시지 */
    public static final String KEY_MSG = "org.mosquitto.android.mqtt.MSG";

    /**
     * The what value that closeMQTTHandler acts on; it stays 0 until withInfo first runs.
     */
    public static int HANDLER_CLOSE_ID = 0;
    /**
     * Prefs key that persists the last close id, so every withInfo call gets a new id, even after
     * the process restarts.
     */
    public static String KEY_HANDLER_CLOSE_ID = "KEY_HANDLER_CLOSE_ID";

    /**
     * MQTTBinder 생성자
     *
     * @param context
     */
    public MQTTBinder(Context context) {
        ctx = context;
    }

    /**
     * 메니저 인스턴스를 생성하고 반환한다.
     *
     * @param context
     * @return
     */
    public static MQTTBinder newInstance(Context context) {
        // The lazy check is not synchronized; concurrent first calls can each build an object, and
        // the last one assigned wins.
        if (instance == null) {
            instance = new MQTTBinder(context);
        }
        return instance;
    }

    /**
     * 인스턴스를 반환한다.
     *
     * @return
     */
    public static MQTTBinder getInstance() {
        if (instance == null) {
            // Thrown when newInstance has not run in this process; MQTTService.onDestroy catches
            // it.
            throw new RuntimeException();
        }
        return instance;
    }

    /**
     * MQTT 처리를 수행하는 클래스를 반환한다.
     *
     * @return
     */
    public ConnectInfo getChild() {
        // Returns the static child; null until withInfo creates one, and again after it is dropped
        // for a null protocol.
        return child;
    }

    /**
     * MQTT에서 필요한 정보를 설정한다.
     *
     * @param cliId
     * @param protocol
     * @param server
     * @param port
     * @param keepAlive
     */
    public void withInfo(String cliId, String protocol, String server, int port, int keepAlive) {
        clientId = cliId;
        url = protocol + "://" + server + ":" + port;
        // The application key becomes the topic, which addOption also uses as the password.
        topic = PMSUtil.getApplicationKey(ctx);

        pref = new Prefs(ctx);

        // On the first call the child gets its options and client but is not connected; start must
        // be called on it.
        if (child == null) {
            child = new ConnectInfo(ctx, protocol, url, keepAlive);
            child.addOption();
            child.prepareClient(url);
        } else {
            // A child with a null protocol is closed and discarded, and the method returns before
            // the close id is refreshed.
            if (child.protocol == null) {
                CLog.w("The protocol already created is empty.");
                child.close();
                child = null;
                return;
            }

            // With the same protocol and URL, the existing client and options are reused, so a new
            // keepAlive value has no effect on this path.
            if (child.protocol.equals(protocol) && url.equals(child.url)) {
                child.beforeStopAfterRun();
            } else {
                // The old child disconnects asynchronously; its callback clears only that object's
                // own client field, not the new child's.
                child.forceClose();
                child = new ConnectInfo(ctx, protocol, url, keepAlive);
                child.addOption();
                child.prepareClient(url);
            }
        }

        // Starts from 1000 when nothing is stored, giving 1001; a stored 1000000 gives 1000001,
        // which exceeds the limit and wraps to 1000.
        HANDLER_CLOSE_ID = pref.getInt(KEY_HANDLER_CLOSE_ID, 1000) + 1;
        if (HANDLER_CLOSE_ID > 1000000) {
            HANDLER_CLOSE_ID = 1000;
        }

        pref.putInt(KEY_HANDLER_CLOSE_ID, HANDLER_CLOSE_ID);
    }

    /**
     * MQTT 클라이언트 접속한 후 callback 함수를 정의한다.
     */
    public interface IMQTTServiceCallback {
        /**
         * MQTT 접속 시 수행하는 함수
         *
         * @param ci
         */
        void onConnect(ConnectInfo ci);

        /**
         * MQTT 접속 해제 시 수행하는 함수
         */
        void onFinish();
    }

    /**
     * <pre>
     * 1. 개요
     * - MQTT 클라이언트 접속,해제를 수행하는 클래스
     * - MQTT 접속 시 SSL인 경우(protocol에 따라) 인증서를 세팅하고 접속을 수행한다.
     * </pre>
     */
    public static class ConnectInfo {

        /**
         * 현재 클래스를 생성한 활성 구조체
         */
        public Context context;

        /**
         * MQTT 접속 프로토콜
         */
        public String protocol;

        /**
         * MQTT Client Object
         */
        public MqttAsyncClient client;

        /**
         * 옵션
         */
        public MqttConnectOptions option;

        /** 접속하는 대상 URL */
        public String url;

        /**
         * MQTT 접속 시 옵션 keep alive
         */
        public int keepAlive;

        /**
         * 접속 요청 시 현재 진행된 접속 횟수
         */
        public int currentCnt;

        /**
         * 접속 요청 후 결과를 받는 함수
         */
        public IMQTTServiceCallback callback;

        /**
         * 요청한 MQTT 접속 후 결과를 받아 처리하는 콜백클래스
         */
        public IMqttActionListener actionCallback = new IMqttActionListener() {

            // Runs on Paho's callback thread once the asynchronous connect succeeds.
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                try {
                    // Resets the retry count so a later failed connect again gets its retry.
                    currentCnt = 0;
                    // With a clean session the broker keeps no subscription, so every successful
                    // connect subscribes again; if this throws, onConnect is not called.
                    client.subscribe(topic, 1);
                    if (callback != null) {
                        // Hands the static child to the callback rather than this object.
                        callback.onConnect(child);
                    }
                } catch (MqttException e) {
                    CLog.e("[[ onSuccess ]] " + MLog.getMessageByResponseCode(e.toString()));
                }
            }

            // Runs when an asynchronous connect fails, either the first attempt or the retry.
            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                if (exception != null) {
                    CLog.w("[[ onFailure ]] currentUri:" + client.getCurrentServerURI() + " " + MLog.getMessageByResponseCode(exception.toString()));
                } else {
                    CLog.w("[[ onFailure ]] currentUri:" + client.getCurrentServerURI());
                }

                try {
                    // Blocks the Paho callback thread for 2 seconds before retrying; an interrupt
                    // is ignored.
                    Thread.sleep(2000);
                } catch (Exception e) {
                }

                CLog.d("[[ onFailure ]] currentCnt(" + currentCnt + ")");

                // With MQTT_RETRY_CNT of 1: the first failure sees 0, so the count becomes 1 and
                // the connect is retried; the second failure sees 1, so the count resets to 0 and
                // the client closes.
                if (MQTT_RETRY_CNT > currentCnt) {
                    currentCnt++;
                    try {
                        start();
                    } catch (Exception e) {
                        CLog.w("[[ onFailure ]] retryConnect: " + e.getMessage());
                    }
                } else {
                    try {
                        currentCnt = 0;
                        close();
                    } catch (Exception e) {
                        CLog.w(e.getMessage());
                    }
                }
            }
        };

        /**
         * MQTT 에서 발생하는 callback message 처리 클래스
         */
        public MqttCallback mqttCallback = new MqttCallback() {

            // Only logs; nothing in this callback reconnects.
            @Override
            public void connectionLost(Throwable cause) {
                if (cause != null) {
                    CLog.w("[[ connectionLost ]]" + MLog.getMessageByResponseCode(cause.toString()));
                } else {
                    CLog.w("[[ connectionLost ]]");
                }
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                if (message == null) {
                    CLog.w("[[ messageArrived ]] message is empty");
                    return;
                }
                if (message.getPayload() == null) {
                    CLog.w("[[ messageArrived ]] message payload is empty");
                    return;
                }
                // Decoded with the platform default charset, which is UTF-8 on Android.
                String body = new String(message.getPayload());
                // An explicit Intent to PushReceiver carrying ACTION_RECEIVED_MSG and the body
                // under KEY_MSG.
                Intent intent = new Intent(context, PushReceiver.class);
                intent.setAction(ACTION_RECEIVED_MSG);
                intent.putExtra(KEY_MSG, body);
                context.sendBroadcast(intent);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {

            }
        };

        /**
         * Private, so only withInfo builds one; the full server URL is stored as url and reused by
         * start.
         */
        private ConnectInfo(Context context, String protocol, String server, int keepAlive) {
            this.context = context;
            this.protocol = protocol;
            this.url = server;
            this.keepAlive = keepAlive;
        }

        /**
         * MQTT 클라이언트 객체를 생성한다.
         *
         * @param serverURI
         */
        private void prepareClient(String serverURI) {
            try {
                // MemoryPersistence keeps in-flight QoS state only for this process. If creation
                // fails, client stays null and start tries to build it again.
                client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
            } catch (MqttException e) {
                CLog.e(MLog.getMessageByResponseCode(e.toString()));
            }
        }

        /**
         * MQTT 설정 값에 대한 option을 추가한다.
         *
         */
        private void addOption() {
            // A new options object on every call, so a client rebuilt by start gets the current
            // clientId and topic.
            option = new MqttConnectOptions();
            if (MQTT_PROTOCOL_SSL.equals(protocol)) {
                try {
                    DataKeyUtil.getDBKey(context, DB_SSL_SIGN_KEY);
                    DataKeyUtil.getDBKey(context, DB_SSL_SIGN_PASS);
                    // The socket factory is set only after both key lookups return without
                    // throwing.
                    option.setSocketFactory(SelfSignedSocketFactory.selfSignedSocketFactory("TLS"));
                } catch (Exception e) {
                    CLog.e("[[ ConnectInfo ]] " + e.getMessage());
                    return;
                }

            }
            // With a clean session the broker keeps nothing between connects, which is why
            // onSuccess subscribes each time.
            option.setCleanSession(true);
            option.setKeepAliveInterval(keepAlive);
            option.setUserName(clientId);
            option.setPassword(topic.toCharArray());
            // Forces MQTT 3.1 instead of letting Paho negotiate the version.
            option.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1);
        }

        /**
         * MQTT 접속을 수행한다.
         *
         * @param cback
         */
        public synchronized final void start(IMQTTServiceCallback cback) {
            // A null argument keeps the callback from an earlier call.
            if (cback != null) {
                callback = cback;
            }
            start();
        }

        /**
         * Private entry point used by the retry in onFailure and by beforeStopAfterRun; it keeps
         * the stored callback.
         */
        private synchronized final void start() {
            try {
                // client is null after close or forceClose has finished, so options and client are
                // rebuilt before connecting.
                if (client == null) {
                    addOption();
                    prepareClient(url);
                }
                // Set before connect so that no arriving message is missed.
                client.setCallback(mqttCallback);
                // Returns at once; the outcome reaches actionCallback on a Paho thread.
                client.connect(option, clientId, actionCallback);
            } catch (MqttSecurityException se) {
                CLog.e("[[ start ]] " + se.getMessage());
            } catch (MqttException e) {
                CLog.e("[[ start ]] " + MLog.getMessageByResponseCode(e.toString()));
            }
        }

        /** MQTT 접속 종료 처리 핸들러 */
        public Handler closeMQTTHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Messages queued under an earlier id that withInfo has since replaced still
                // arrive but do nothing.
                if (msg.what == HANDLER_CLOSE_ID) {
                    // Removes duplicate close requests still queued, so close runs once.
                    closeMQTTHandler.removeMessages(HANDLER_CLOSE_ID);
                    close();
                }
            }
        };

        /**
         * 지정한 시간만큼 대기 후 접속을 해체하는 핸들러를 수행한다.
         *
         * @param interval
         */
        public void closeToAfterMillisecond(long interval) {
            // Adds a 5-second margin: an interval of 10000 ms closes after 15000 ms.
            closeMQTTHandler.sendEmptyMessageDelayed(HANDLER_CLOSE_ID, interval + (1000 * 5));
        }

        /**
         * 접속을 종료하는 핸들러를 취소한다.
         */
        public void cancelListener() {
            // Removes any queued close with the current id; messages under an older id stay
            // queued.
            closeMQTTHandler.removeMessages(HANDLER_CLOSE_ID);
        }

        /**
         * MQTT 접속을 해체한다.
         *
         */
        private void close() {
            if (client != null) {
                boolean isConnect = client.isConnected();
                CLog.i("[[ close ]] isConnect: " + isConnect);

                if (isConnect) {
                    try {
                        // A quiesce timeout of 0 starts the disconnect without waiting for
                        // in-flight work.
                        client.disconnect(0, clientId, new IMqttActionListener() {

                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                CLog.d("[[ close, onSuccess ]] ");
                                try {
                                    // The client is closed only after the disconnect succeeded.
                                    client.close();
                                    CLog.i("[[ close, isConnect ]] " + client.isConnected());
                                } catch (MqttException e) {
                                    CLog.w("Client is not close: " + e.getMessage());
                                } finally {
                                    // Cleared even if close throws, so start rebuilds the client;
                                    // onFinish is reported in both cases.
                                    client = null;
                                    if (callback != null) {
                                        callback.onFinish();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                // On failure the client is kept and onFinish is not called.
                                CLog.d("[[ close, onFailure ]] ");
                            }
                        });
                    } catch (MqttException e) {
                        CLog.w("[[ close ]] " + MLog.getMessageByResponseCode(e.toString()));
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        // A client that is not connected is closed right away, with no disconnect
                        // step.
                        client.close();
                        client = null;
                        if (callback != null) {
                            callback.onFinish();
                        }
                    } catch (MqttException e) {
                        CLog.w("Client is not close: " + e.getMessage());
                    }
                }
            } else {
                CLog.w("[[ disconnect ]] client is null");
            }
        }

        /**
         * MQTT 접속을 강제로 해체한다.
         *
         */
        private void forceClose() {
            if (client != null) {
                boolean isConnect = client.isConnected();
                CLog.i("[[ close ]] isConnect: " + isConnect);

                // A client that is not connected is left as it is here.
                if (isConnect) {
                    try {
                        client.disconnect(0, clientId, new IMqttActionListener() {

                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                CLog.d("[[ close, onSuccess ]] ");
                                try {
                                    client.close();
                                    client = null;
                                } catch (MqttException e) {

                                } finally {
                                    // Unlike close, this path does not call onFinish.
                                    client = null;
                                }
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                CLog.d("[[ close, onFailure ]] ");
                            }
                        });
                    } catch (MqttException e) {
                        CLog.w("[[ forceClose ]] " + MLog.getMessageByResponseCode(e.toString()));
                    } catch (Exception e) {
                    }
                }
            } else {
                CLog.w("[[ forceClose ]] client is null");
            }
        }

        /**
         * MQTT 접속에 필요한 변수 값을 변경해야할 때 수행하는 메소드
         */
        private void beforeStopAfterRun() {
            // Nothing happens when the client is null.
            if (client != null) {
                boolean isConnect = client.isConnected();
                CLog.i("[[ beforeStopAfterRun ]] isConnect: " + isConnect);

                if (isConnect) {
                    try {
                        client.disconnect(0, clientId, new IMqttActionListener() {

                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                CLog.d("[[ beforeStopAfterRun, onSuccess ]] ");
                                // Reconnects with the existing options once the disconnect has
                                // completed.
                                start();
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                CLog.d("[[ beforeStopAfterRun, onFailure ]] " + exception);
                            }
                        });
                    } catch (MqttException e) {
                        CLog.w("[[ beforeStopAfterRun ]] " + MLog.getMessageByResponseCode(e.toString()));
                    } catch (Exception e) {
                    }
                } else {
                    // Not connected, so it connects at once.
                    start();
                }
            }

        }

    }

}
