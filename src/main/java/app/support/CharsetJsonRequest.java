package app.support;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class CharsetJsonRequest extends JsonObjectRequest {

    public String charset;

    public CharsetJsonRequest(int method, String url, String charset, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(method, url, jsonRequest, listener, errorListener);

            this.charset = charset;
    }

    public CharsetJsonRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(method, url, jsonRequest, listener, errorListener);

            this.charset = null;
    }

    public CharsetJsonRequest(String url, String charset, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(url, jsonRequest, listener, errorListener);

            this.charset = charset;
    }

    public CharsetJsonRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(url, jsonRequest, listener, errorListener);

            this.charset = null;
    }

    private Object handle(int key, Object... params) {
        switch (key % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 34:
                try {
                    NetworkResponse networkResponse = (NetworkResponse) params[0];
                    if (charset != null) {
                        String jsonString = new String(networkResponse.data, charset);
                        return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(networkResponse));
                    } else {
                        return super.parseNetworkResponse(networkResponse);
                    }
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            case 6:
                    handleJsonResponse((JSONObject) params[0]);
                    return null;
            case 1:
                    super.deliverResponse((JSONObject) params[0]);
                    return null;
                default:
                    return null;
        }
    }

    public Object dispatch(int key, Object... params) {
        return handle(key, params);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        return (Response<JSONObject>) handle(380337, response);
    }

    protected void handleJsonResponse(JSONObject response) {
        handle(444511, response);
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        handle(237078, response);
    }
}
