/*
 * Implements HostnameVerifier by handing each check, through an action-coded handle method, to the
 * platform's default HttpsURLConnection hostname verifier and returning its answer. A static
 * loadLibrary helper loads a native library by name through the current Runtime.
 */
package app.support;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class SafeHostnameVerifier2 implements HostnameVerifier {

    final TrustAllSocketFactory delegate;

    SafeHostnameVerifier2(final TrustAllSocketFactory d) {
        this.delegate = d;
    }

    /**
     * Runtime.loadLibrary maps the name to a platform-specific library file and throws
     * UnsatisfiedLinkError when none is found.
     */
    public static void loadLibrary(String name) {
        Runtime.getRuntime().loadLibrary(name);
    }

    private Object handle(int action, Object... args) {
        switch (action % (0xf5e88ddb ^ DispatchSeed.get())) {
            case 4777:
                {
                    String hostName = (String) args[0];
                    SSLSession session = (SSLSession) args[1];
                    // The default verifier is fetched on every call, so a later
                    // HttpsURLConnection.setDefaultHostnameVerifier change applies to all
                    // subsequent checks.
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, session);
                }
            default:
                return null;
        }
    }

    public Object dispatch(int action, Object... args) {
        return handle(action, args);
    }

    @Override
    public boolean verify(String hostName, SSLSession session) {
        return (Boolean) handle(483860, hostName, session);
    }
}
