/*
 * Handles the text reply of an intro request. processRaw logs the body, parses it into a BuildInfo
 * and checks its license against two computed values. A mismatch shows an option dialog and stops.
 * Otherwise it stores the info and login flags in appConfig, updates the session entry and saves,
 * sends an analytics action built from member fields, issues Login and SetConfig requests, and
 * clears the session. Static helpers log a JSON object under a computed tag.
 */
package app.support;

import com.adobe.mobile.Analytics;
import com.android.volley.Response;
import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.activity.IntroActivity;
import com.tms.sdk.api.request.Login;
import com.tms.sdk.api.request.SetConfig;

import java.util.HashMap;

import org.json.JSONObject;

public class IntroResponseHandler2 implements Response.Listener {
    public final IntroActivity activity;

    public IntroResponseHandler2(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast throws ClassCastException unless the request behind this listener delivers a
        // String.
        processRaw((String) response);
    }

    public void processRaw(String response) {
        String lengthMessage = new StringBuilder(zM.Kt("", (short) (zC.qM() ^ 0xffffc55d),
                (short) (zC.qM() ^ 0xffffa050))).append(response.length()).toString();
        String tag = vN.hM("", (short) (wK.qM() ^ 0x445e));
        // Both reports share one tag: the first logs only the body length, the second the whole
        // body.
        Util.report(tag, lengthMessage);
        Util.report(tag,
                new StringBuilder(xv.zM("", (short) (XH.qM() ^ 0x2b2f))).append(response).toString());

        // The reply is parsed with a SettingsXmlHandler and cast to BuildInfo; info.license must
        // be non-null here, or the equals call below throws.
        BuildInfo info = (BuildInfo) Deserializer.parse(new SettingsXmlHandler(), response);
        // The license passes if it equals either of two computed values: this first comparison
        // short-circuits the check, and only a mismatch leads to the second.
        if (!info.license.equals(KR.XM("", (short) (VO.qM() ^ 0xfffff61c)))) {
            String license = info.license;
            // decode the obfuscated string
            short key = (short) (wK.qM() ^ 0x2e2e);
            short offset = (short) (wK.qM() ^ 0x698e);
            int[] codes = new int["".length()];
            Xn source = new Xn("");
            int length = 0;
            while (source.qh()) {
                int ch = source.Kh();
                Gn glyph = Gn.qM(ch);
                codes[length] = glyph.Ov(key + length + glyph.hv(ch) + offset);
                length++;
            }
            // A license matching neither value shows an option dialog with info.pathText and
            // returns before any config, session, analytics or network step runs.
            if (!license.equals(new String(codes, 0, length))) {
                activity.showOptionDialog(info.pathText, false, new LogoutDialogListener(this));
                return;
            }
        }

        ((BaseActivity) activity).appConfig.setEnabled(info.enabled);
        ((BaseActivity) activity).appConfig.setTrimmed(info.trimmed);
        ((BaseActivity) activity).appConfig.setBuildInfo(info);
        ((BaseActivity) activity).appConfig.setLoggedIn(true);
        ((BaseActivity) activity).appConfig.setSessionActive(true);

        // appConfig.save runs after all five setters and this session update, so the stored config
        // carries the new build info and the logged-in and session-active flags.
        IntroActivity.getSession(activity).replaceEntry(info);
        ((BaseActivity) activity).appConfig.save();

        // Four puts fill the analytics map: member number, grade and type from the saved member,
        // plus a value from Xs.ZM; two keys come from the loops below and two from helper calls.
        HashMap<String, Object> params = new HashMap<>();
        String session = ((BaseActivity) activity).appConfig.getMember().memberNo;
        short firstKey = (short) (VN.qM() ^ 0xffffd213);
        int[] firstCodes = new int["".length()];
        Xn firstSource = new Xn("");
        int firstLength = 0;
        while (firstSource.qh()) {
            int ch = firstSource.Kh();
            Gn glyph = Gn.qM(ch);
            // Because + binds tighter than ^, each source value has subtracted from it a table
            // entry, chosen by index modulo the table length, XORed with firstKey + firstLength;
            // with a table of 5 entries, index 7 uses entry 2.
            firstCodes[firstLength] = glyph.Ov(glyph.hv(ch) - (QK.qM[firstLength % QK.qM.length] ^ firstKey + firstLength));
            firstLength++;
        }
        params.put(new String(firstCodes, 0, firstLength), session);
        String xt = ((BaseActivity) activity).appConfig.getMember().memberGrade;
        params.put(gH.VM("", (short) (XH.qM() ^ 0x289a), (short) (XH.qM() ^ 0x238a)), xt);
        String hm = ((BaseActivity) activity).appConfig.getMember().memberType;
        params.put(BuildInfo.HM("", (short) (yt.qM() ^ 0x15d4)), hm);
        short lastKey = (short) (VN.qM() ^ 0xffffb39b);
        short lastStep = (short) (VN.qM() ^ 0xffff8065);
        int[] lastCodes = new int["".length()];
        Xn lastSource = new Xn("");
        int lastLength = 0;
        while (lastSource.qh()) {
            int ch = lastSource.Kh();
            Gn glyph = Gn.qM(ch);
            // Same scheme as the first key, but the XOR operand is lastLength * lastStep +
            // lastKey, so the offset grows by lastStep for each index.
            lastCodes[lastLength] = glyph.Ov(glyph.hv(ch) - (QK.qM[lastLength % QK.qM.length] ^ lastLength * lastStep + lastKey));
            lastLength++;
        }
        params.put(new String(lastCodes, 0, lastLength), Xs.ZM("", (short) (yt.qM() ^ 0x560a)));

        Analytics.trackAction(Lh.zt("", (short) (XH.qM() ^ 0x2e64), (short) (XH.qM() ^ 0x36e8)), params);

        // Login is sent with info.comment only after the config has been saved.
        new Login(activity).request(info.comment, new ApiResponseCallback());

        AppDatabaseHelper helper = AppDatabaseHelper.getInstance(activity);
        // The database flag follows info.trimmed, the same value given to setTrimmed above, and is
        // read back from the helper for SetConfig.
        helper.setEnabled(info.trimmed);

        new SetConfig(activity).request(true,
                helper.isEnabled(),
                new TmsResponseHandler());

        // Runs only on the success path; the license-failure return leaves the session in place.
        IntroActivity.clearSession(activity);
    }

    /**
     * Accepts a tag and a JSON object and does nothing with either.
     */
    public static void logJsonNoop(String tag, JSONObject json) {
        // no-op
    }

    /**
     * The tag argument is ignored: the JSON text is logged under a computed tag, and any exception
     * from toString or logging is logged under a second computed tag instead of propagating.
     */
    public static void logJson(String tag, JSONObject json) {
        String logTag = XE.kt("", (short) (zR.qM() ^ 0x43a), (short) (zR.qM() ^ 0x694c));
        try {
            Logger.debug(logTag, json.toString());
        } catch (Exception e) {
            Logger.debug(jK.qM("", (short) (wK.qM() ^ 0x1877)), e.toString());
        }
    }

    /**
     * Delegates straight to logJson, so both behave the same.
     */
    public static void logRaw(String tag, JSONObject json) {
        logJson(tag, json);
    }
}
