/*
 * Routes module events to the library service and the app's listener. Each service-facing handler
 * reads the service from a weak reference and does nothing when it is gone. Otherwise it packs an
 * action code, and sometimes a flag, into a Bundle for sendMessage. Other handlers build display
 * text or answer a package check.
 */
package net.melvivio.d3o.callback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import net.melvivio.droidx3.ModuleConstants;
import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.library.commonlibrary.DroidXLibraryService;
import net.melvivio.droidx3.manager.library.DroidXLibraryManager;
import net.melvivio.droidx3.moduleinterface.ServiceCallback;

public class LibraryServiceCallback implements ServiceCallback {

    private final WeakReference<DroidXLibraryService> serviceRef;

    public LibraryServiceCallback(DroidXLibraryService service) {
        this.serviceRef = new WeakReference<DroidXLibraryService>( service );
    }
    
    @Override
    public void onActivityNotificationInfoOnCreate(Activity oActivity, TextView oV3Version, ImageView ivLogo, ImageButton ibClose) {
    }

    @Override
    public void onActivityNotificationInfoGetInfo(Context ctx, String npkiState, String v3State, TextView v3Info) {
        // Builds the text in this order: decoded text around the release and build versions, then
        // npkiState, then the engine version. It writes the result to v3Info, which must not be
        // null.
        String releaseDate = DroidXLibraryManager.decodeString("")
                + ModuleConstants.DroidXReleaseVersion
                + DroidXLibraryManager.decodeString("")
                + ModuleConstants.DroidXBuildVersion
                + DroidXLibraryManager.decodeString("");
        String result = releaseDate;

        String stateInfo = DroidXLibraryManager.decodeString("")
                + npkiState;
        result = result + stateInfo;

        // Engine Version
        String engineVersion = DroidXLibraryManager.decodeString("")
                + GlobalValues.getEngineVersion(); 
        result = result + engineVersion;

        v3Info.setText(result);
    }

    @Override
    public void onDialogRemoveFileRemoveNextFile(boolean remove2sd) {
		DroidXLibraryService service = serviceRef.get();
		if ( service != null ) {
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.DX_ACTION, 49);

            bundle.putBoolean(Constants.DX_MALWARE_REMOVE_TYPE, remove2sd);
            service.sendMessage(bundle);
        }
    }

    @Override
    public void onDialogUninstallRemoveNextAppFinished(boolean runApp, String runAppName) {
        DroidXLibraryService service = serviceRef.get();
		if ( service != null ) {
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.DX_ACTION, 48);

            // runApp goes under the same DX_MALWARE_REMOVE_TYPE key as the file-removal flag, so
            // only action 48 versus 49 tells the two messages apart.
            bundle.putBoolean(Constants.DX_MALWARE_REMOVE_TYPE, runApp);
            service.sendMessage(bundle);
        }
    }

    @Override
    public String[] onBEngineHelperInitializeSetUrl() {
        // Returns null, so no URLs are supplied.
        return null;
    }

    @Override
    public String onPolicyLoadGetUrlPrefixValue() {
        return null;
    }

    @Override
    public void onPolicyUpdatePolicyComplete(String policy) {
        DroidXLibraryService service = serviceRef.get();
		if ( service != null ) {
            Bundle bundle = new Bundle();
            // Only the action code is sent; the policy string is not added to the Bundle.
            bundle.putInt(Constants.DX_ACTION, 3);
            service.sendMessage(bundle);
        }
    }

    @Override
    public boolean onPolicySPGetPolicyExpiredPackageMachedValue(Context ctx, boolean packagechk) {
        // An incoming true is returned unchanged without touching ctx. For false, a package name
        // equal to the decoded target gives true. Otherwise it tries to load a class whose name is
        // built around the package name. Class.forName, which also initializes that class, gives
        // true if it succeeds; a missing class is logged as a warning and false is returned.
        if (!packagechk) {
            String targetPackageName = DroidXLibraryManager.decodeString("");
            if (ctx.getPackageName().equals(targetPackageName)) {
                packagechk = true;
            } else {
                try {
                    String checkClassName =
                            DroidXLibraryManager.decodeString("")
                            + ctx.getPackageName()
                            + DroidXLibraryManager.decodeString("");
                    Class.forName(checkClassName);
                    packagechk = true;
                } catch (ClassNotFoundException cnfe) {
                    DXLog.LOGW(DroidXLibraryManager.decodeString(""), cnfe.getMessage());
                }
            }
        }
        return packagechk;
    }

    @Override
    public void onSDCardMountedReceiverOnReceive(Context context, Bundle bundle, String action) {
    }

    @Override
    public void onPackageInstallReceiverOnReceive(Context oContext, Bundle intentbundle) {
        // The same Bundle goes first to the service and then to the listener in
        // LibraryCallbackHolder. Each step is skipped when its target is null.
        DroidXLibraryService service = serviceRef.get();
        if ( service != null ) {
            service.sendMessage( intentbundle );
        }

        LibraryEventListener callback = LibraryCallbackHolder.getCallback();
        if ( callback != null ) {
            callback.onMessage( oContext, intentbundle );
        }
    }

}
