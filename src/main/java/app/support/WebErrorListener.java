package app.support;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixdedor.ohpoint.activity.MainActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class WebErrorListener implements Response.ErrorListener {
    public final WebViewFragment2 owner;

    private Object handleErrorResponse(int key, Object... params) {
        switch(key % (0xf5e88ddb ^ ModulusSource.modulus())) {
            case 3247:
                ((VolleyError)params[0]).printStackTrace();
                WebViewFragment2.getAppConfig(this.owner).clearCachesAndExit(false);
                WebViewFragment2.getAppConfig(this.owner).clearSession(false);
                MainActivity activity = (MainActivity)this.owner.getActivity();
                if (activity != null) {
                    activity.showHomeFragment();
                }
                WebViewFragment2.getAppConfig(this.owner).refresh();
                WebViewClient client = WebViewFragment2.getWebViewClient(this.owner);
                WebView view = WebViewFragment2.getWebView(this.owner);
                // 이동할 URL 문자열 복원
                short urlKey = (short)(ConfigProviderB.config() ^ 0xfffff87c);
                short urlOffset = (short)(ConfigProviderB.config() ^ 0xffff8cc1);
                int[] urlChars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    CharTransform transform = CharTransform.of(ch);
                    urlChars[length] = transform.fromCode(transform.toCode(ch) - (urlKey + length) + urlOffset);
                    length++;
                }
                client.shouldOverrideUrlLoading(view, new String(urlChars, 0, length));
            default:
                return null;
        }
    }

    WebErrorListener(final WebViewFragment2 owner) {
        this.owner = owner;
    }

    public static List listEntries(ZipFile file) throws Throwable {
        ArrayList entries = new ArrayList();
        int seed = SeedSourceF.source();
        int seedMask = 0x179dd546 ^ 0x2522d09;
        int classKey = ~seedMask & seed | ~seed & seedMask;
        int modulus = ModulusSource.modulus();
        int shift = ShiftSource2.shift();
        short firstKey = (short)((shift | classKey) & (~shift | ~classKey));
        short secondKey = (short)(ShiftSource2.shift() ^ (~-169291081 & modulus | ~modulus & 0xf5e8d2b7));
        Class<?> clazz = Class.forName(IntentFactory.decodeText("", firstKey, secondKey));
        Class<?>[] parameterTypes = new Class[0];
        Object[] args = new Object[0];
        int methodBase = (0x58023307 | 0x706c971) & (~1476539143 | ~117885297);
        int methodMask = (methodBase | 0x5f048f03) & (~methodBase | ~1594134275);
        int value = ConfigProviderD.value();
        Method method = clazz.getMethod(ClassNameDecoder.decode("", (short)((value | methodMask) & (~value | ~methodMask))), parameterTypes);
        Object result = null;

        try {
            method.setAccessible(true);
            result = method.invoke(file, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }

        Enumeration<? extends ZipEntry> entryList = (Enumeration)result;

        while(entryList.hasMoreElements()) {
            ZipEntry entry = (ZipEntry)entryList.nextElement();
            if (ZipEntries.isMatchingEntry(entry)) {
                entries.add(entry);
            }
        }

        return entries;
    }

    public Object dispatch(int key, Object... params) {
        return this.handleErrorResponse(key, params);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.handleErrorResponse(255136, error);
    }
}
