/*
 * Handles the server's reply to a login request. It parses the reply into a BuildInfo, picks an
 * error, redirect or success path from the reply's license value, and on success stores the
 * member's session, credentials and token, reports analytics and starts follow-up API calls before
 * navigating. Every public entry point passes a fixed integer code to dispatch or dispatchStatic,
 * where the code modulo a seed-derived divisor picks the switch case; other remainders return null
 * with no effect. The held fragment is the shared state: its activity, session, helper, fragment
 * manager and page store are read and changed throughout.
 */
package app.support;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.adobe.mobile.Analytics;
import com.android.volley.Response;
import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.activity.MainActivity;
import com.tms.sdk.api.request.Login;
import com.tms.sdk.api.request.SetConfig;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginResponseListener implements Response.Listener {
    public static int retryLimit = 12;
    public static byte flagByte = 1;
    public static int delayHours = 24;
    /**
     * Login screen this listener acts on; its ID field, auto-login checkbox, helper and activity
     * are all touched by the success and error paths, and getActivity() must be non-null for the
     * BaseActivity casts to work.
     */
    public final LoginFragment fragment;

    LoginResponseListener(final LoginFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only forwards to dispatchStatic; whether anything is written depends on which case 202503
     * reaches under the seed-derived divisor.
     */
    public static void logJson(String name, JSONObject json) {
        dispatchStatic(202503, name, json);
    }

    public static Object dispatchStatic(int code, Object... args) {
        // The divisor is 0xf5e88ddb XOR PcgRandom.seedInt(), so the case a code reaches is fixed
        // by the seed value, and a divisor of zero would throw ArithmeticException here.
        switch (code % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 3:
                {
                    String name = (String) args[0];
                    JSONObject json = (JSONObject) args[1];
                    // decode the log tag
                    short tagKey = (short) (PcgRandom.seedInt() ^ 0xffffd13c);
                    int[] tagCodes = new int["".length()];
                    CharIterator tagChars = new CharIterator("");
                    int tagPos = 0;
                    while (tagChars.hasNext()) {
                        int ch = tagChars.next();
                        CharCodec codec = CharCodec.of(ch);
                        tagCodes[tagPos] = codec.encode(codec.decode(ch) - (tagKey ^ tagPos));
                        tagPos++;
                    }
                    String tag = new String(tagCodes, 0, tagPos);
                    // If JsonLog.write throws, the catch logs the exception text under a second
                    // tag built the same way; both paths end in break, so this case never falls
                    // into case 4.
                    try {
                        JsonLog.write(tag, json.toString());
                        break;
                    } catch (Exception e) {
                        short errorKey = (short) (KeySeed.value() ^ 0x396f);
                        short errorStep = (short) (KeySeed.value() ^ 0x1b8e);
                        int[] errorCodes = new int["".length()];
                        CharIterator errorChars = new CharIterator("");
                        int errorPos = 0;
                        while (errorChars.hasNext()) {
                            int ch = errorChars.next();
                            CharCodec codec = CharCodec.of(ch);
                            errorCodes[errorPos] = codec.encode(errorKey + errorPos + codec.decode(ch) - errorStep);
                            errorPos++;
                        }
                        JsonLog.write(new String(errorCodes, 0, errorPos), e.toString());
                        break;
                    }
                }
            // Only casts its arguments; a wrong argument type still throws ClassCastException, but
            // nothing is logged.
            case 4:
                {
                    String name = (String) args[0];
                    JSONObject json = (JSONObject) args[1];
                    break;
                }
            default:
                return null;
        }
        return null;
    }

    /**
     * Same shape as logJson with a different code, so the two helpers differ only in which case
     * the remainder selects.
     */
    public static void ignoreJson(String name, JSONObject json) {
        dispatchStatic(143234, name, json);
    }

    /**
     * Expects a non-null value; an empty string or one whose first character is not the marker
     * returns false before any splitting.
     */
    public static boolean hasLongSegment(String value) {
        if (value.length() == 0) {
            return false;
        }
        // the marker expression evaluates to 11 (vertical tab)
        if (value.charAt(0) != ((0x64d21db7 | 0x64d21dbc) & (~1691491767 | ~1691491772))) {
            return false;
        }
        // String.split treats the upper-cased delimiter as a regular expression, so any regex
        // metacharacters in it take effect; trailing empty segments are dropped by split.
        String[] segments = value.split(Delimiters.segment.toUpperCase());
        int count = segments.length;
        int i = 0;
        while (i < count) {
            int segmentLength = segments[i].length();
            int limit = SegmentLimit.value;
            // (limit & 2) + (limit | 2) equals limit + 2, because a&b plus a|b always equals a+b;
            // with SegmentLimit.value 10 the threshold is 12, so a 13-character segment returns
            // true at once.
            if (segmentLength > (limit & 2) + (limit | 2)) {
                return true;
            }
            // i += 1 by bitwise addition
            int carry = 1;
            while (carry != 0) {
                int sum = i ^ carry;
                carry = (i & carry) << 1;
                i = sum;
            }
        }
        return false;
    }

    private Object dispatch(int code, Object... args) {
        try {
            // Uses the same seed-derived divisor as dispatchStatic; every remainder other than 1
            // or 3418 returns null without touching the fragment.
            switch (code % (0xf5e88ddb ^ PcgRandom.seedInt())) {
                case 1:
                    {
                        String response = (String) args[0];
                        short lengthKey = (short) (PcgRandom.seedInt() ^ 0xffffa5a7);
                        short lengthStep = (short) (PcgRandom.seedInt() ^ 0xffff93e2);
                        int[] lengthCodes = new int["".length()];
                        CharIterator lengthChars = new CharIterator("");
                        int lengthPos = 0;
                        while (lengthChars.hasNext()) {
                            int ch = lengthChars.next();
                            CharCodec codec = CharCodec.of(ch);
                            int decoded = codec.decode(ch);
                            lengthCodes[lengthPos] = codec.encode((KeyTable.values[lengthPos % KeyTable.values.length] ^ lengthKey + lengthKey + lengthPos * lengthStep) + decoded);
                            lengthPos++;
                        }
                        String lengthLabel = new String(lengthCodes, 0, lengthPos);
                        // The debug message is the decoded label followed by the reply's length,
                        // e.g. a 512-character reply gives the label plus "512".
                        String lengthMessage = new StringBuilder(lengthLabel).append(response.toString().length()).toString();
                        short tagKey = (short) (SaltSeed.value() ^ 0x5f80);
                        short tagStep = (short) (SaltSeed.value() ^ 0x4460);
                        int[] tagCodes = new int["".length()];
                        CharIterator tagChars = new CharIterator("");
                        int tagPos = 0;
                        while (tagChars.hasNext()) {
                            int ch = tagChars.next();
                            CharCodec codec = CharCodec.of(ch);
                            tagCodes[tagPos] = codec.encode((tagPos * tagStep ^ tagKey) + codec.decode(ch));
                            tagPos++;
                        }
                        String logTag = new String(tagCodes, 0, tagPos);
                        DebugLog.d(logTag, lengthMessage);
                        // A null result means the reply could not be turned into a BuildInfo; that
                        // case is handled first so later field reads never see null.
                        BuildInfo description = (BuildInfo) ResponseParser.parse(new SettingsXmlHandler(), response);
                        short titleKey = (short) (MaskSeed.value() ^ 0x42aa);
                        int[] titleCodes = new int["".length()];
                        CharIterator titleChars = new CharIterator("");
                        int titlePos = 0;
                        while (titleChars.hasNext()) {
                            int ch = titleChars.next();
                            CharCodec codec = CharCodec.of(ch);
                            titleCodes[titlePos] = codec.encode(titleKey + titlePos + codec.decode(ch));
                            titlePos++;
                        }
                        // The same dialog title is passed as the key to saveValue in both error
                        // branches below.
                        String dialogTitle = new String(titleCodes, 0, titlePos);
                        // Unparseable reply: dialogs are reset and a fixed decoded message is
                        // saved under the dialog title, with no session changes.
                        if (description == null) {
                            ((BaseActivity) fragment.getActivity()).initDialogs();
                            ((BaseActivity) fragment.getActivity())
                                    .saveValue(dialogTitle,
                                    TextDecoder.decode("",
                                    (short) (OffsetSeed.value() ^ 0xffff9e56)));
                            break;
                        }
                        // First license match clears the ID field and opens the store's redirect
                        // page; no login state is stored on this path.
                        if (description.license.equals(ViewTouchListener.decodeString("", (short) (ShiftSeed.value() ^ 0x3117)))) {
                            ((BaseActivity) fragment.getActivity()).initDialogs();
                            LoginFragment.getIdField(fragment).setText("");
                            fragment.loadPage(((WebViewFragment) fragment).store.getRedirectPage());
                            break;
                        }
                        String license = description.license;
                        short alternateKey = (short) (StepSeed.value() ^ 0xffffea42);
                        short alternateStep = (short) (StepSeed.value() ^ 0xffffa990);
                        int[] alternateCodes = new int["".length()];
                        CharIterator alternateChars = new CharIterator("");
                        int alternatePos = 0;
                        while (alternateChars.hasNext()) {
                            int ch = alternateChars.next();
                            CharCodec codec = CharCodec.of(ch);
                            alternateCodes[alternatePos] = codec.encode(alternateKey + alternatePos + codec.decode(ch) + alternateStep);
                            alternatePos++;
                        }
                        // A second license value sends the user to the store's alternate page,
                        // again with no login state stored.
                        if (license.equals(new String(alternateCodes, 0, alternatePos))) {
                            ((BaseActivity) fragment.getActivity()).initDialogs();
                            LoginFragment.getIdField(fragment).setText("");
                            fragment.loadPage(((WebViewFragment) fragment).store.getAlternatePage());
                            break;
                        }
                        String currentLicense = description.license;
                        short retryKey = (short) (PcgRandom.seedInt() ^ 0xfffff849);
                        int[] retryCodes = new int["".length()];
                        CharIterator retryChars = new CharIterator("");
                        int retryPos = 0;
                        while (retryChars.hasNext()) {
                            int ch = retryChars.next();
                            CharCodec codec = CharCodec.of(ch);
                            retryCodes[retryPos] = codec.encode(codec.decode(ch) - (KeyTable.values[retryPos % KeyTable.values.length] ^ retryKey + retryPos));
                            retryPos++;
                        }
                        // The retry, follow-up and next-step values are computed before the gate
                        // so the same strings can pick the navigation target after the success
                        // steps.
                        boolean matchesRetry = currentLicense.equals(new String(retryCodes, 0, retryPos));
                        String nextStepCode = PairDecoder.decode("", (short) (OffsetSeed.value() ^ 0xfffff60b),
                                (short) (OffsetSeed.value() ^ 0xffff9af7));
                        String followUpCode = BuildInfo.decode("YEFGHIK", (short) (SaltSeed.value() ^ 0x7389));
                        // Login counts as successful only when the license equals the retry,
                        // follow-up or next-step value, or the pass value checked below; any other
                        // license shows the server's urlText and stops.
                        if (!matchesRetry && !description.license.equals(followUpCode) && !description.license.equals(nextStepCode)) {
                            String pendingLicense = description.license;
                            short passKey = (short) (BaseSeed.value() ^ 0xffff9696);
                            short passStep = (short) (BaseSeed.value() ^ 0xffffd229);
                            int[] passCodes = new int["".length()];
                            CharIterator passChars = new CharIterator("");
                            int passPos = 0;
                            while (passChars.hasNext()) {
                                int ch = passChars.next();
                                CharCodec codec = CharCodec.of(ch);
                                passCodes[passPos] = codec.encode(codec.decode(ch) - (KeyTable.values[passPos % KeyTable.values.length] ^ passPos * passStep + passKey));
                                passPos++;
                            }
                            if (!pendingLicense.equals(new String(passCodes, 0, passPos))) {
                                ((BaseActivity) fragment.getActivity()).initDialogs();
                                ((BaseActivity) fragment.getActivity()).saveValue(dialogTitle, description.urlText);
                                LoginFragment.getIdField(fragment).setText("");
                                break;
                            }
                        }
                        ((WebViewFragment) fragment).session.setLoginInfo(description);
                        ((WebViewFragment) fragment).session.setMemberKey(description.memberKey);
                        // The member key is stored in the session and also persisted through the
                        // helper, so it outlives this session object.
                        fragment.helper.saveMemberKey(description.memberKey);
                        // The checkbox state decides whether the reply is saved for auto-login or
                        // as a plain login, and the session flag is kept in step with that choice.
                        if (LoginFragment.getAutoLoginCheckBox(fragment).isChecked()) {
                            fragment.helper.saveAutoLogin(description);
                            ((WebViewFragment) fragment).session.setAutoLogin(true);
                        } else {
                            fragment.helper.saveLogin(description);
                            ((WebViewFragment) fragment).session.setAutoLogin(false);
                        }
                        ((WebViewFragment) fragment).session.setLoggedIn(true);
                        ((WebViewFragment) fragment).session.getCookieManager().sync();
                        ((MainActivity) fragment.getActivity()).updateLoginState();
                        // Analytics context built from the session's login info, which was just
                        // set from this reply, plus one fixed key-value pair decoded from seeds.
                        HashMap<String, Object> map = new HashMap<>();
                        String trackingId = ((WebViewFragment) fragment).session.getLoginInfo().memberNo;
                        short idKey = (short) (PcgRandom.seedInt() ^ 0xffff9c20);
                        int[] idCodes = new int["".length()];
                        CharIterator idChars = new CharIterator("");
                        int idPos = 0;
                        while (idChars.hasNext()) {
                            int ch = idChars.next();
                            CharCodec codec = CharCodec.of(ch);
                            int decoded = codec.decode(ch);
                            idCodes[idPos] = codec.encode((KeyTable.values[idPos % KeyTable.values.length] ^ idKey + idKey + idPos) + decoded);
                            idPos++;
                        }
                        map.put(new String(idCodes, 0, idPos), trackingId);
                        String trackingGrade = ((WebViewFragment) fragment).session.getLoginInfo().memberGrade;
                        short gradeKey = (short) (OffsetSeed.value() ^ 0xffffad20);
                        short gradeStep = (short) (OffsetSeed.value() ^ 0xffff9df7);
                        int[] gradeCodes = new int["".length()];
                        CharIterator gradeChars = new CharIterator("");
                        int gradePos = 0;
                        while (gradeChars.hasNext()) {
                            int ch = gradeChars.next();
                            CharCodec codec = CharCodec.of(ch);
                            gradeCodes[gradePos] = codec.encode(codec.decode(ch) - (gradePos * gradeStep ^ gradeKey));
                            gradePos++;
                        }
                        map.put(new String(gradeCodes, 0, gradePos), trackingGrade);
                        String trackingType = ((WebViewFragment) fragment).session.getLoginInfo().memberType;
                        map.put(KeyDecoder.decode("", (short) (ShiftSeed.value() ^ 0x2659)), trackingType);
                        map.put(LabelDecoder.decode("", (short) (OffsetSeed.value() ^ 0xffffebed)),
                                ValueDecoder.decode("", (short) (StepSeed.value() ^ 0xffffcb58)));
                        short actionKey = (short) (BaseSeed.value() ^ 0xffffc1a2);
                        short actionStep = (short) (BaseSeed.value() ^ 0xfffff378);
                        int[] actionCodes = new int["".length()];
                        CharIterator actionChars = new CharIterator("");
                        int actionPos = 0;
                        while (actionChars.hasNext()) {
                            int ch = actionChars.next();
                            CharCodec codec = CharCodec.of(ch);
                            actionCodes[actionPos] = codec.encode(actionKey + actionPos + codec.decode(ch) - actionStep);
                            actionPos++;
                        }
                        // Runs after the session is marked logged in and cookies are synced, so
                        // the tracked action reflects the new state.
                        Analytics.trackAction(new String(actionCodes, 0, actionPos), map);
                        PrefsStore preferences = ((WebViewFragment) fragment).helper;
                        short prefKey = (short) (OffsetSeed.value() ^ 0xfffff069);
                        short prefStep = (short) (OffsetSeed.value() ^ 0xffff97de);
                        int[] prefCodes = new int["".length()];
                        CharIterator prefChars = new CharIterator("");
                        int prefPos = 0;
                        while (prefChars.hasNext()) {
                            int ch = prefChars.next();
                            CharCodec codec = CharCodec.of(ch);
                            int decoded = codec.decode(ch);
                            prefCodes[prefPos] = codec.encode((KeyTable.values[prefPos % KeyTable.values.length] ^ prefKey + prefKey + prefPos * prefStep) + decoded);
                            prefPos++;
                        }
                        // The reply's login token is persisted under a seed-decoded preference
                        // key.
                        preferences.putString(new String(prefCodes, 0, prefPos), description.loginToken);
                        Context context = fragment.getContext();
                        // Login and SetConfig are asynchronous requests whose results go to their
                        // own callbacks; the navigation below runs without waiting for them.
                        new Login(context).request(description.customerId, new LoginApiCallback());
                        Context configContext = fragment.getContext();
                        // The config request sends true and the helper's current push setting.
                        new SetConfig(configContext).request(true, fragment.helper.isPushEnabled(), new ConfigApiCallback());
                        ((WebViewFragment) fragment).session.onLoginCompleted();
                        ((BaseActivity) fragment.getActivity()).initDialogs();
                        ((BottomMenuFragment) ((WebViewFragment) fragment).fragmentManager.findFragmentByTag(BottomMenuFragment.class.getName())).setBadgeVisible(false);
                        // Follow-up license: clear the back stack, then load the follow-up page
                        // instead of the usual return page.
                        if (description.license.equals(followUpCode)) {
                            if (((WebViewFragment) fragment).fragmentManager.getBackStackEntryCount() > 0) {
                                FragmentManager.BackStackEntry firstEntry = ((WebViewFragment) fragment).fragmentManager
                                        .getBackStackEntryAt(0);
                                FragmentManager manager = ((WebViewFragment) fragment).fragmentManager;
                                int id = firstEntry.getId();
                                BackStackGuard.prepare();
                                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so popping
                                // to the first entry's id also removes that entry and empties the
                                // stack; BackStackGuard.prepare is called just before each pop,
                                // and that order is kept in all three places.
                                manager.popBackStack(id, 1);
                            }
                            fragment.loadPage(((WebViewFragment) fragment).store.getFollowUpPage());
                            break;
                        }
                        // Next-step license: same back-stack clearing, then the store's next-step
                        // page.
                        if (description.license.equals(nextStepCode)) {
                            if (((WebViewFragment) fragment).fragmentManager.getBackStackEntryCount() > 0) {
                                FragmentManager.BackStackEntry firstEntry = ((WebViewFragment) fragment).fragmentManager
                                        .getBackStackEntryAt(0);
                                FragmentManager manager = ((WebViewFragment) fragment).fragmentManager;
                                int id = firstEntry.getId();
                                BackStackGuard.prepare();
                                manager.popBackStack(id, 1);
                            }
                            fragment.loadPage(((WebViewFragment) fragment).store.getNextStepPage());
                            break;
                        }
                        // When the fragment asks to return, the activity's back handling takes
                        // over and no page is loaded here.
                        if (LoginFragment.shouldReturnBack(fragment)) {
                            ((MainActivity) fragment.getActivity()).onBackPressed();
                            break;
                        }
                        // Default success path: clear the back stack if it has entries, then load
                        // the fragment's stored return page.
                        if (((WebViewFragment) fragment).fragmentManager.getBackStackEntryCount() > 0) {
                            FragmentManager.BackStackEntry firstEntry = ((WebViewFragment) fragment).fragmentManager.getBackStackEntryAt(0);
                            FragmentManager manager = ((WebViewFragment) fragment).fragmentManager;
                            int id = firstEntry.getId();
                            BackStackGuard.prepare();
                            manager.popBackStack(id, 1);
                        }
                        fragment.loadPage(LoginFragment.getReturnPage(fragment));
                        break;
                    }
                case 3418:
                    // Passes the argument to handleResponse, which calls dispatch again with its
                    // own code, so the case reached there follows from the same divisor.
                    handleResponse((String) args[0]);
                    break;
                default:
                    return null;
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Public access to the private dispatch, so callers can reach any case by code.
     */
    public Object dispatchCall(int code, Object... args) {
        return dispatch(code, args);
    }

    public void handleResponse(String response) {
        dispatch(316097, response);
    }

    @Override
    public void onResponse(Object response) {
        // The raw reply is passed on as an Object; case 1 casts it to String, so a reply of any
        // other type throws ClassCastException out through rethrow.
        dispatch(403477, response);
    }

    /**
     * T is inferred as RuntimeException at the call site, and the cast is erased at runtime, so
     * the original throwable is thrown as is without needing a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
