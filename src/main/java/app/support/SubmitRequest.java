package app.support;

import com.android.volley.Response;

/** The web screen's submit request: it posts the body the page hands over, as the given content type. */
public class SubmitRequest extends BaseRequest {

    public final WebViewFragment2 fragment;
    private final String contentType;

    public SubmitRequest(WebViewFragment2 fragment, int method, String url, String contentType,
            Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(method, url, body, listener, errorListener);
        this.fragment = fragment;
        this.contentType = contentType;
    }

    @Override
    public String getBodyContentType() {
        return contentType == null || contentType.isEmpty() ? super.getBodyContentType() : contentType;
    }
}
