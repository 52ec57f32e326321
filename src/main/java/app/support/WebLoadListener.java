/*
 * Volley listener that treats the response as a string. It reports the string's length and text,
 * parses it into a BuildInfo, and compares the parsed source with two expected values. If neither
 * matches, it marks the fragment's config not ready and inactive, shows the home fragment, and
 * loads a fixed URL. If one matches, it stores the session id, user name and build info, replaces
 * the database entry, shows the menu content, syncs and refreshes the config, then calls a
 * no-argument method on the web view. Any throwable is rethrown unchecked.
 */
package app.support;

import android.webkit.WebView;

import com.android.volley.Response;
import com.ixdedor.ohpoint.activity.MainActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WebLoadListener implements Response.Listener {
    public final WebViewFragment2 fragment;

    WebLoadListener(WebViewFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object object) {
        // The cast runs outside handleError's try, so a non-String response fails right here with
        // ClassCastException.
        handleError((String) object);
    }

    public void handleError(String url_get_main_api) {
        try {
            // The first report pairs a decoded prefix with the response length; a 120-character
            // body yields the prefix followed by "120".
            String lengthLabel = new StringBuilder(TextCodec.decode("", (short) (SlotStore.getSeed() ^ 0x1fa8))).append(url_get_main_api.toString().length()).toString();

            // Log tag
            short tagBase = (short) (MaskSource.get() ^ 0xffffb58c);
            short tagShift = (short) (MaskSource.get() ^ 0xffffbaa1);
            int[] tagChars = new int["".length()];
            StringCursor tagCursor = new StringCursor("");
            int tagLength = 0;
            while (tagCursor.hasNext()) {
                int c = tagCursor.nextChar();
                DecodeStep step = DecodeStep.select(c);
                // Each tag character is lowered by tagBase plus its position, and then by
                // tagShift.
                tagChars[tagLength] = step.encodeChar(step.decodeChar(c) - (tagBase + tagLength) - tagShift);
                tagLength++;
            }
            String tag = new String(tagChars, 0, tagLength);
            DateSelectListener.report(tag, lengthLabel);

            short bodyShift = (short) (ShiftSource.get() ^ 0x1305);
            int[] bodyChars = new int["".length()];
            StringCursor bodyCursor = new StringCursor("");
            int bodyLength = 0;
            while (bodyCursor.hasNext()) {
                int c = bodyCursor.nextChar();
                DecodeStep step = DecodeStep.select(c);
                // Body-label characters are raised by bodyShift plus their position.
                bodyChars[bodyLength] = step.encodeChar(bodyShift + bodyLength + step.decodeChar(c));
                bodyLength++;
            }
            String bodyLabel = new String(bodyChars, 0, bodyLength);
            // The same tag is reused to report the full response text after the body label.
            DateSelectListener.report(tag, new StringBuilder(bodyLabel).append(url_get_main_api.toString()).toString());

            // The body is parsed with SettingsXmlHandler, and the cast assumes the parser returns
            // a BuildInfo.
            BuildInfo buildInfo = (BuildInfo) Deserializer.parse(new SettingsXmlHandler(), url_get_main_api);

            // The source must match one of two expected values, otherwise the session is reset
            String sourceUrl = buildInfo.sourceUrl;
            short firstShift = (short) (BaseSeed.get() ^ 0xffffe125);
            int[] firstChars = new int["".length()];
            StringCursor firstCursor = new StringCursor("");
            int firstLength = 0;
            while (firstCursor.hasNext()) {
                int c = firstCursor.nextChar();
                DecodeStep step = DecodeStep.select(c);
                // First expected value: each character is raised by twice firstShift plus its
                // position.
                firstChars[firstLength] = step.encodeChar(firstShift + firstShift + firstLength + step.decodeChar(c));
                firstLength++;
            }
            // If sourceUrl is null, equals throws here and the outer catch rethrows it.
            if (!sourceUrl.equals(new String(firstChars, 0, firstLength))) {
                String otherSourceUrl = buildInfo.sourceUrl;
                short secondShift = (short) (SeedTable.getIntSeed() ^ 0xffff93ed);
                int[] secondChars = new int["".length()];
                StringCursor secondCursor = new StringCursor("");
                int secondLength = 0;
                while (secondCursor.hasNext()) {
                    int c = secondCursor.nextChar();
                    DecodeStep step = DecodeStep.select(c);
                    // The second expected value is raised by three times secondShift plus
                    // position, a different rule from the first.
                    secondChars[secondLength] = step.encodeChar(secondShift + secondShift + secondShift + secondLength + step.decodeChar(c));
                    secondLength++;
                }
                if (!otherSourceUrl.equals(new String(secondChars, 0, secondLength))) {
                    // Ready and active are cleared and the home fragment is shown before the fixed
                    // URL is loaded; the early return skips every session update below.
                    WebViewFragment2.configOf(fragment).setReady(false);
                    WebViewFragment2.configOf(fragment).setActive(false);
                    ((MainActivity) fragment.getActivity()).showHomeFragment();
                    WebViewFragment2.webViewClientOf(fragment).shouldOverrideUrlLoading(WebViewFragment2.webViewOf(fragment),
                            LineEnumeration.decodeText("", (short) (SeedValue.get() ^ 0xffffab38), (short) (SeedValue.get() ^ 0xffffd525)));

                    return;
                }
            }

            // On a match, the session fields are written first, then ready and active are set, in
            // the same order the other path clears them.
            WebViewFragment2.configOf(fragment).setSessionId(buildInfo.trimmed);
            WebViewFragment2.configOf(fragment).setUserName(buildInfo.comment);
            WebViewFragment2.configOf(fragment).saveBuildInfo(buildInfo);
            WebViewFragment2.configOf(fragment).setReady(true);

            WebViewFragment2.configOf(fragment).setActive(true);
            //  DB 내용 교체 저장
            AppDatabaseHelper.getInstance(fragment.getActivity()).replaceEntry(buildInfo);
            ((MainActivity) fragment.getActivity()).showMenuContent();

            // Sync and refresh run after every setter above, so they act on the new session
            // values.
            WebViewFragment2.configOf(fragment).getPreferences().sync();
            WebViewFragment2.configOf(fragment).refresh();

            WebView pMsWebView = WebViewFragment2.webViewOf(fragment);

            // Looks up a no-argument method on the web view by its encoded class and method name
            short classShift = (short) (ShiftSource.get() ^ 0x7ab9);
            int[] classChars = new int["".length()];
            StringCursor classCursor = new StringCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int c = classCursor.nextChar();
                DecodeStep step = DecodeStep.select(c);
                // Precedence makes this the key-table entry XOR (classShift + position); at
                // position 2 the amount is values[2] ^ (classShift + 2).
                classChars[classLength] = step.encodeChar(step.decodeChar(c) - (KeyTable.values[classLength % KeyTable.values.length] ^ classShift + classLength));
                classLength++;
            }
            Class<?> viewClass = Class.forName(new String(classChars, 0, classLength));
            Class[] paramTypes = new Class[0];
            Object[] args = new Object[0];

            short methodBase = (short) (SeedTable.getIntSeed() ^ 0xffffafee);
            short methodShift = (short) (SeedTable.getIntSeed() ^ 0xffffc0ac);
            int[] methodChars = new int["".length()];
            StringCursor methodCursor = new StringCursor("");
            int methodLength = 0;
            while (methodCursor.hasNext()) {
                int c = methodCursor.nextChar();
                DecodeStep step = DecodeStep.select(c);
                // Each method-name character is lowered by methodBase plus its position, then
                // raised by methodShift.
                methodChars[methodLength] = step.encodeChar(step.decodeChar(c) - (methodBase + methodLength) + methodShift);
                methodLength++;
            }
            // getMethod matches only public methods, so the resolved name must be public on the
            // class or a supertype.
            Method method = viewClass.getMethod(new String(methodChars, 0, methodLength), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(pMsWebView, args);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so the outer catch rethrows the target method's
                // own exception.
                throw e.getCause();
            }
        } catch (Throwable t) {
            // rethrow's RuntimeException return type lets this be written as a throw; the call
            // itself always throws, so nothing is returned.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable passes through unchanged,
        // checked or not, with no throws clause forced on callers.
        throw (T) thrown;
    }
}
