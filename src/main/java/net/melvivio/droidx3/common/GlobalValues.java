package net.melvivio.droidx3.common;

import java.util.HashMap;

import net.melvivio.droidx3.engine.ScanResult;

/**
 * Settings the app gives through DroidXLibraryManager, engine versions and update results, and the four
 * stores of detected malware: 1 installed apps, 2 files, 3 apps found in real time, 4 files found in real time.
 */
public final class GlobalValues {

    /** Installer markets, for the filtering scan mode. */
    public enum Market {
        PLAY_STORE("com.android.vending", 1);

        public final String installer;
        public final int code;

        Market(String installer, int code) {
            this.installer = installer;
            this.code = code;
        }

        public static Market findBy(String installer) {
            for (Market market : values()) {
                if (market.installer.equals(installer)) return market;
            }
            return null;
        }

        public static Market findBy(int code) {
            for (Market market : values()) {
                if (market.code == code) return market;
            }
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static final HashMap<String, ScanResult>[] malwareStores = new HashMap[] {
            new HashMap<>(), new HashMap<>(), new HashMap<>(), new HashMap<>() };

    private static boolean logView = false;
    private static boolean introView = false;
    private static boolean notificationUse = false;
    private static boolean useStorage = false;
    private static boolean bDefaultRemoveDialogMode = true;
    private static boolean needToRecovery = true;
    private static boolean puaSearch = false;
    private static boolean packageInstallReceiverOption = false;
    private static boolean sdCardMountReceiverOption = false;
    private static boolean filteringScanMode = false;
    private static int filteringScanValue = 0;
    private static int fastscanMode = 0;
    private static int updateMaxTime = 8000;
    private static int updateResult = 0;
    private static String customerLogValue = null;
    private static String engineVersion = "";
    private static String embeddedPatternVersion = "";
    private static String installedPatternVersion = "";

    public static HashMap<String, ScanResult> getMalwareStore(int store) {
        return malwareStores[store - 1];
    }

    public static void initMalwareStore(int store) {
        malwareStores[store - 1].clear();
    }

    /** Keeps a result under its file path, or its package name when it has no path. */
    public static void setMalwareStore(ScanResult result, int store) {
        String key = result.getTargetPath() != null ? result.getTargetPath() : result.getPackageName();
        malwareStores[store - 1].put(key, result);
    }

    public static boolean getLogView() { return logView; }
    public static void setLogView(boolean value) { logView = value; }
    public static boolean getIntroView() { return introView; }
    public static void setIntroView(boolean value) { introView = value; }
    public static boolean getNotificationUse() { return notificationUse; }
    public static void setNotificationUse(boolean value) { notificationUse = value; }
    public static boolean getUseStorage() { return useStorage; }
    public static void setUseStorage(boolean value) { useStorage = value; }
    public static boolean isbDefaultRemoveDialogMode() { return bDefaultRemoveDialogMode; }
    public static void setbDefaultRemoveDialogMode(boolean value) { bDefaultRemoveDialogMode = value; }
    public static boolean isNeedToRecovery() { return needToRecovery; }
    public static void setNeedToRecovery(boolean value) { needToRecovery = value; }
    public static boolean getPUASearch() { return puaSearch; }
    public static boolean getPackageInstallReceiverOption() { return packageInstallReceiverOption; }
    public static boolean getSDCardMountReceiverOption() { return sdCardMountReceiverOption; }
    public static boolean getFilteringScanMode() { return filteringScanMode; }
    public static int getFilteringScanValue() { return filteringScanValue; }
    public static int getFastscanMode() { return fastscanMode; }
    public static int getUpdateMaxTime() { return updateMaxTime; }
    public static void setUpdateMaxTime(int value) { updateMaxTime = value; }
    public static int getUpdateResult() { return updateResult; }
    public static void setUpdateResult(int value) { updateResult = value; }
    public static void initUpdateCheck() { updateResult = 0; }
    public static String getCustomerLogValue() { return customerLogValue; }
    public static String getEngineVersion() { return engineVersion; }
    public static void setEngineVersion(String value) { engineVersion = value; }
    public static void setEmbeddedPatternVersion(String value) { embeddedPatternVersion = value; }
    public static String getInstalledPatternVersion() { return installedPatternVersion; }
    public static void setInstalledPatternVersion(String value) { installedPatternVersion = value; }
}
