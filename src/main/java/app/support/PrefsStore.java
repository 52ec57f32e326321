package app.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings: one SharedPreferences file, read and written by key. The screens keep it as
 * {@code storage}; the push receivers and the web fragments open one for their context.
 */
public class PrefsStore {

    private static final String PUSH_ENABLED = "push_enabled";
    private static final String MEMBER_KEY = "member_key";
    private static final String CUSTOMER_ID = "customer_id";
    private static final String LOGIN_TOKEN = "login_token";
    private static final String SETTINGS_KEY = "settings_key";

    private static PrefsStore instance;

    private final SharedPreferences preferences;

    public PrefsStore(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static synchronized PrefsStore getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsStore(context.getApplicationContext());
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void setPushEnabled(boolean enabled) {
        putBoolean(PUSH_ENABLED, enabled);
    }

    /** The push setting this store keeps, as text. */
    public String getStoredValue() {
        return String.valueOf(getBoolean(PUSH_ENABLED, false));
    }

    public boolean isPushEnabled() {
        return getBoolean(PUSH_ENABLED, false);
    }

    /** The login the app keeps: the member key, and the customer and token for an automatic login. */
    public void saveMemberKey(String memberKey) {
        putString(MEMBER_KEY, memberKey);
    }

    public void saveAutoLogin(BuildInfo login) {
        putString(CUSTOMER_ID, login.customerId);
        putString(LOGIN_TOKEN, login.loginToken);
    }

    public void saveLogin(BuildInfo login) {
        putString(CUSTOMER_ID, login.customerId);
        putString(LOGIN_TOKEN, "");
    }

    /** The settings key the server gave, under the settings' id. */
    public void saveSettings(LicenseManager settings) {
        putString(SETTINGS_KEY, settings.savedKey);
    }

    public void saveKey(String id, String key) {
        putString(SETTINGS_KEY + id, key);
    }

    public void clearKey() {
        putString(SETTINGS_KEY, "");
    }
}
