/*
 * Extends Volley's StringRequest so a response body can be decoded with a charset the caller
 * chooses; a null charset keeps the superclass's own parsing. deliverResponse,
 * parseNetworkResponse and invoke all go through handleRequest, which picks a branch by the
 * remainder of a call code divided by a value mixed from PcgRandom.seedInt(). The static
 * lookupString rebuilds a class name and a method name, calls that static int-taking method
 * reflectively and returns its String result.
 */
package app.support;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;

public class CharsetStringRequest extends StringRequest {
    /**
     * Charset name used to build the body string; when null, StringRequest.parseNetworkResponse
     * chooses the encoding.
     */
    public String charset;

    public CharsetStringRequest(int method, String url,
                                Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.charset = null;
    }

    public CharsetStringRequest(int method, String url, String charset,
                                Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.charset = charset;
    }

    public CharsetStringRequest(String url,
                                Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.charset = null;
    }

    public CharsetStringRequest(String url, String charset,
                                Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.charset = charset;
    }

    @Override
    protected void deliverResponse(String s){
        handleRequest(83964, s);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The unchecked cast holds only when the code reaches the parsing branch; any other branch
        // yields null.
        return (Response<String>) handleRequest(108692, response);
    }

    public Object invoke(int code, Object... args) {
        return handleRequest(code, args);
    }

    private Object handleRequest(int code, Object... args) {
        switch(code % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 1:
                // Calls StringRequest.deliverResponse directly and bypasses this class's override,
                // so no second dispatch takes place.
                super.deliverResponse((String)args[0]);
                return null;
            case 6:
                // Goes through the overridden deliverResponse, which dispatches again with its own
                // fixed code.
                this.deliverResponse((String)args[0]);
                return null;
            case 34:
                NetworkResponse response = (NetworkResponse)args[0];
                if (charset == null) {
                    return super.parseNetworkResponse(response);
                }
                String parsed;
                try {
                    // Decodes the raw body bytes with the chosen charset; with "UTF-8" the bytes
                    // are read as UTF-8 whatever the response headers say.
                    parsed = new String(response.data, charset);
                } catch (UnsupportedEncodingException e) {
                    // An unknown charset name falls back to the platform default charset instead
                    // of failing the request.
                    parsed = new String(response.data);
                }
                // Cache metadata still comes from the response headers, as in the superclass.
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));

            default:
                return null;
        }
    }

    // 리플렉션으로 정적 메소드를 호출해 문자열을 얻는다
    public static String lookupString(int value) throws Throwable {
        int classKey1 = (0x6c98c946 | 0x936744e4) & (~1821952326 | ~-1821948700);
        int mix = 0x2a9c7416 ^ 0x4dadf80;
        int classKey2 = ~-776384056 & mix | ~mix & 0xd1b951c8;
        int seed1 = RandomSource.nextInt2();
        int seed2 = RandomSource.nextInt2();
        // Each seed is combined with its key by (a | b) & (~a | ~b), which equals a ^ b, and cut
        // to a short before being passed to ClassNameDecoder.decode.
        Class<?> c = Class.forName(ClassNameDecoder.decode("", (short) ((seed1 | classKey1) & (~seed1 | ~classKey1)),
                (short) ((seed2 | classKey2) & (~seed2 | ~classKey2))));
        Class[] types = {int.class};
        Object[] values = {value};
        int seed3 = MersenneTwister.nextInt();
        int methodKey = (seed3 | 0x721643a) & (~seed3 | ~119628858);
        int seed4 = SlotStore.getSeed();
        java.lang.reflect.Method declaredMethod = c.getDeclaredMethod(MethodNameDecoder.decode("",
                (short) ((seed4 | methodKey) & (~seed4 | ~methodKey))), types);
        Object result;
        try {
            declaredMethod.setAccessible(true);
            // The null receiver requires a static target; a wrapped failure is rethrown as its
            // cause, and a non-String result fails the cast below.
            result = declaredMethod.invoke(null, values);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return (String) result;
    }

    /** One of the string hiders: returns the text it is given. */
    public static String invoke(String text, short key) {
        // Forwards both arguments unchanged to TextDecoder.decode and returns its result.
        return TextDecoder.decode(text, key);
    }
}
