package app.support;

/** The addresses of the settings screen's requests (the server's settings API and its push API). */
public final class ApiUrls {

    private ApiUrls() {
    }

    public static String mainUrl() {
        return SettingsStore.getInstance().getSetting31();
    }

    public static String subUrl() {
        return SettingsStore.getInstance().getSetting32();
    }
}
