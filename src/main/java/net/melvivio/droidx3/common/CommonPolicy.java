package net.melvivio.droidx3.common;

import android.content.Context;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import net.melvivio.d3o.scan.PolicyUpdateTask;
import net.melvivio.d3o.support.ConfigConstants;
import net.melvivio.droidx3.moduleinterface.ServiceCallback;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;
import net.melvivio.droidx3.sharedpreferences.PolicySP;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The library's policy: downloaded and verified by {@link Policy#updatePolicy()} on a worker thread when the
 * service loads it, kept through {@link PolicySP}, and read by the service handler before each scan.
 */
public class CommonPolicy extends Policy {

    private static String serverAddr = ConfigConstants.DEFAULT_VALUE;
    private static int prefixPort = 443;

    private volatile int policyResult = 0;

    public CommonPolicy(Context context) {
        super(context);
    }

    public static String getServerAddr() {
        return serverAddr;
    }

    public static int getPrefixPort() {
        return prefixPort;
    }

    public int getPolicyResult() {
        return policyResult;
    }

    public boolean getPolicyExpired() {
        return PolicySP.getPolicyExpired(appContext);
    }

    @Override
    public String getUrlPrefix() {
        ServiceCallback callback = ServiceCallbackController.getServiceCallback();
        String prefix = callback != null ? callback.onPolicyLoadGetUrlPrefixValue() : null;
        return prefix != null ? prefix : ConfigConstants.URL_PREFIX;
    }

    @Override
    public String getUrlSuffix() {
        return ConfigConstants.URL_SUFFIX;
    }

    @Override
    public void prepare() {
        policyResult = 0;
    }

    /** Reads the server, port, expiry date (yyyyMMdd) and licensed packages of the policy file. */
    @Override
    public void parse(InputStream inputStream) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, null);
        PolicySP policy = new PolicySP(appContext);
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String tag = parser.getName();
            if ("server".equals(tag)) {
                serverAddr = parser.nextText().trim();
            } else if ("port".equals(tag)) {
                prefixPort = Integer.parseInt(parser.nextText().trim());
            } else if ("expire".equals(tag)) {
                policy.expireDate = parser.nextText().trim();
            } else if ("package".equals(tag)) {
                policy.packages.add(parser.nextText().trim());
            }
        }
        new PolicyUpdateTask(policy).run();
    }

    @Override
    public void finish() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                updatePolicy();
                ServiceCallback callback = ServiceCallbackController.getServiceCallback();
                if (callback != null) {
                    callback.onPolicyUpdatePolicyComplete(String.valueOf(policyResult));
                }
            }
        }).start();
    }

    @Override
    public void log(Constants.PolicyLog level, String log) {
        if (level == Constants.PolicyLog.ERROR) {
            DXLog.LOGE(getClass().getSimpleName(), log);
        } else {
            DXLog.LOGD(getClass().getSimpleName(), log);
        }
    }

    @Override
    public void reportStatus(int statusCode, String... params) {
        policyResult = statusCode;
        log(Constants.PolicyLog.DEBUG, statusCode + (params.length > 0 ? " " + params[0] : ""));
    }
}
