package app.support;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The cookie handler of the app's own HTTP connections (CookieHandler.setDefault): it keeps the cookies in the
 * WebView's cookie store, so that the connections and the web screens share one session.
 */
public class WebCookieManager extends CookieManager {

    public WebCookieManager(CookieStore store, CookiePolicy policy) {
        super(store, policy);
    }

    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
        if (uri == null || responseHeaders == null) {
            return;
        }
        android.webkit.CookieManager webCookies = android.webkit.CookieManager.getInstance();
        for (Map.Entry<String, List<String>> header : responseHeaders.entrySet()) {
            String name = header.getKey();
            if (name != null && (name.equalsIgnoreCase("Set-Cookie") || name.equalsIgnoreCase("Set-Cookie2"))) {
                for (String cookie : header.getValue()) {
                    webCookies.setCookie(uri.toString(), cookie);
                }
            }
        }
    }

    @Override
    public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) throws IOException {
        if (uri == null) {
            throw new IllegalArgumentException();
        }
        String cookies = android.webkit.CookieManager.getInstance().getCookie(uri.toString());
        if (cookies == null) {
            return Collections.emptyMap();
        }
        return Collections.singletonMap("Cookie", Collections.singletonList(cookies));
    }
}
