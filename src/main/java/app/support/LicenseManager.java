package app.support;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's state from its server, one for the app (LogoutRunnable.getInstance()): the intro's answer read by
 * reverse() gives the latest and the minimum version (AppConfig.checkVersion compares them), the message of the
 * update dialog, a page to open or an options page to offer, and the size of the bottom menu's web popup. Its
 * fields are the JSON object's members of the same names. SSL errors are never ignored.
 */
public class LicenseManager {

    public static class VersionInfo {
        public String latestVersion = "";
        public String minimumVersion = "";
    }

    public static class DialogInfo {
        public String message = "";
    }

    public static class PopupSize {
        public int width;
        public int height;
    }

    private final VersionInfo versionInfo = new VersionInfo();
    private final DialogInfo dialog = new DialogInfo();
    private final PopupSize popupSize = new PopupSize();
    private String redirectUrl = "";
    private String optionUrl = "";
    /** The settings' id, and the key the settings screen keeps for it. */
    public String id = "";
    public String savedKey = "";

    /** Reads the intro's answer; an answer that is no JSON object leaves the state as it was. */
    public void reverse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            versionInfo.latestVersion = json.optString("latestVersion", versionInfo.latestVersion);
            versionInfo.minimumVersion = json.optString("minimumVersion", versionInfo.minimumVersion);
            dialog.message = json.optString("message", dialog.message);
            redirectUrl = json.optString("redirectUrl", redirectUrl);
            optionUrl = json.optString("optionUrl", optionUrl);
            popupSize.width = json.optInt("popupWidth", popupSize.width);
            popupSize.height = json.optInt("popupHeight", popupSize.height);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public DialogInfo getDialog() {
        return dialog;
    }

    public PopupSize getPopupSize() {
        return popupSize;
    }

    public boolean hasRedirect() {
        return !redirectUrl.isEmpty();
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public boolean hasOptions() {
        return !optionUrl.isEmpty();
    }

    public String getOptionUrl() {
        return optionUrl;
    }

    public boolean shouldIgnoreSslErrors() {
        return false;
    }
}
