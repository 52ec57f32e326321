package net.melvivio.droidx3.moduleinterface;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Hooks through which the library's screens, receivers, policy and engine reach the running service.
 */
public interface ServiceCallback {

    void onActivityNotificationInfoOnCreate(Activity activity, TextView versionView, ImageView logoView, ImageButton closeButton);

    void onActivityNotificationInfoGetInfo(Context context, String npkiState, String v3State, TextView infoView);

    void onDialogRemoveFileRemoveNextFile(boolean remove2sd);

    void onDialogUninstallRemoveNextAppFinished(boolean runApp, String runAppName);

    String[] onBEngineHelperInitializeSetUrl();

    String onPolicyLoadGetUrlPrefixValue();

    void onPolicyUpdatePolicyComplete(String policy);

    boolean onPolicySPGetPolicyExpiredPackageMachedValue(Context context, boolean packageMatched);

    void onSDCardMountedReceiverOnReceive(Context context, Bundle bundle, String action);

    void onPackageInstallReceiverOnReceive(Context context, Bundle bundle);
}
