package app.support;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.droidx.DroidXServiceListDel;

import java.util.HashMap;
import java.util.Map;

import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.manager.DroidXCallbackListenerV2;
import net.melvivio.droidx3.manager.library.DroidXLibraryManager;

/**
 * What the scan library reports to the screen that started its service (the intro, or the background runner), and
 * the checks the app asks for in turn, one at a time since the engine runs one task at once: once the engine is
 * ready, its update; once the update has answered, the root check; once that has answered, a scan of the installed
 * apps. The root check's answer becomes the tamper guard's {@link ServiceChecker#isRooted}, which the main screen
 * reads. A scan's findings, which the library hands back whole when its own dialogs are off (as the app sets them),
 * open the app's results list ({@link DroidXServiceListDel}); malware the library reports left after its own dialogs
 * opens the app's alert ({@link PrefsManager#showNotification}), whose only button closes the app.
 */
public class DroidXCallback implements DroidXCallbackListenerV2 {

    /**
     * The extras under which the results list reads the findings and the number of items scanned: hidden names
     * among the app's strings, so here they are empty (and the one extra holds the findings).
     */
    static final String SCANNED_EXTRA = "";

    static final String RESULTS_EXTRA = "";

    final Activity activity;

    public DroidXCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackInit(int resultCode) {
        request(2);
    }

    @Override
    public void callbackUpdate(int resultCode) {
        request(16);
    }

    @Override
    public void measureUpdateEngine(String progress) {
    }

    @Override
    public void updateProgress(int percent, String currentName) {
    }

    @Override
    public void callbackMalware(int count) {
        alertIfLeft(count);
    }

    @Override
    public void callbackRealTimeMalware(int count) {
        alertIfLeft(count);
    }

    @Override
    public void callbackMalwareResult(int mode, int resultCode, HashMap<String, ScanResult> results) {
        if (results.isEmpty()) {
            return;
        }
        Bundle found = new Bundle();
        for (Map.Entry<String, ScanResult> entry : results.entrySet()) {
            found.putSerializable(entry.getKey(), entry.getValue());
        }
        Intent intent = new Intent(activity, DroidXServiceListDel.class);
        intent.putExtra(SCANNED_EXTRA, resultCode);
        intent.putExtra(RESULTS_EXTRA, found);
        activity.startActivity(intent);
    }

    @Override
    public void callbackRoot(int resultCode) {
        ServiceChecker.isRooted = resultCode != 0;
        request(17);
    }

    private void alertIfLeft(int count) {
        if (count > 0) {
            try {
                PrefsManager.getInstance().showNotification(activity, activity.getString(R.string.dx_msg_alert_malware_remain, count));
            } catch (Throwable e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Asks the library service for an action (Constants.DX_ACTION): 2 update, 16 root check, 17 installed apps scan. */
    private static void request(int action) {
        Bundle message = new Bundle();
        message.putInt(Constants.DX_ACTION, action);
        DroidXLibraryManager.getInstance().sendMessage(message);
    }
}
