package com.ixdedor.ohpoint.droidx;

import static net.melvivio.droidx3.ScanTestSupport.await;
import static net.melvivio.droidx3.ScanTestSupport.awaitStartedActivity;
import static net.melvivio.droidx3.ScanTestSupport.finding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.ixdedor.ohpoint.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.melvivio.droidx3.ScanTestSupport;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.library.commonlibrary.DroidXLibraryService;
import net.melvivio.droidx3.manager.DroidXCallbackListenerV2;
import net.melvivio.droidx3.manager.library.DroidXLibraryManager;
import net.melvivio.droidx3.view.DialogUnInstall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import app.support.DroidXCallback;
import app.support.ServiceChecker;

/**
 * The app's side of the scan: the background runner starts the library service through the manager with the app's
 * settings and callback (the intro's IntroInitRunnable does the same, but reaches the manager through AppConfig,
 * which can't be made). The library's policy check refuses every check here; the results are tested from behind
 * it, entering where the engine bridge hands the service's handler a finding (action 96).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DroidXAppTest {

    private final List<String> calls = new CopyOnWriteArrayList<>();
    private Application app;
    private DroidXLibraryManager manager;

    @Before
    public void startTheBackgroundRunner() throws Exception {
        ScanTestSupport.resetManager();
        DroidXLibraryManager.setServiceBound(false);
        ServiceChecker.isRooted = true;
        noted = calls;

        app = RuntimeEnvironment.getApplication();
        ScanTestSupport.bindOnRequest(app, Robolectric.buildService(Watched.class).create().get());
        DroidXBackgroundRunningActivity runner = Robolectric.buildActivity(DroidXBackgroundRunningActivity.class).setup().get();
        assertTrue(runner.isFinishing());
        manager = DroidXLibraryManager.getInstance();
        assertTrue(DroidXLibraryManager.getCallbackListener(manager) instanceof DroidXCallback);
        await(calls, () -> calls.contains("result 1 1 []"));
    }

    @Test
    public void theAppsChecksReachTheServiceInTurnAndItsRefusalsOpenNoScreen() {
        // The engine is ready, the app asks for the update, then the root check, then a scan of the installed apps;
        // without a verified policy the service refuses each (the update answers 2, the rest are empty).
        assertEquals(Arrays.asList("init 0", "update 2", "root 0", "result 1 1 []"), calls);
        assertFalse(ServiceChecker.isRooted);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aFindingOpensTheResultsListWhichAsksToUninstallWhatIsPicked() {
        manager.sendMessage(finding(app, 64, "/data/app/found.apk"));
        Intent opened = awaitStartedActivity(app, calls);
        assertEquals(DroidXServiceListDel.class.getName(), opened.getComponent().getClassName());

        // Created but not laid out: its rows stop on the hidden separator they split their text at.
        DroidXServiceListDel list = Robolectric.buildActivity(DroidXServiceListDel.class, opened).create().get();
        assertEquals(1, list.adapter.getCount());
        assertTrue(list.summaryView.getText().toString().endsWith("Detected1"));
        ShadowActivity shadow = shadowOf(list);
        shadow.clearNextStartedActivities();

        list.findViewById(R.id.btn_scanresult_remove_file).performClick();
        assertEquals(app.getString(R.string.dx_msg_scanresult_need_to_select), ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivityForResult());

        list.findViewById(R.id.cb_scanresult_bar_all_check).performClick();
        assertTrue(list.adapter.isItemChecked(0));
        list.findViewById(R.id.btn_scanresult_remove_file).performClick();
        // The prefix that marks an app's entry is hidden (empty), so every entry counts as an app; the uninstall
        // request's action is hidden too.
        ShadowActivity.IntentForResult uninstall = shadow.getNextStartedActivityForResult();
        assertEquals(1, uninstall.requestCode);
        assertEquals(app.getPackageName(), uninstall.intent.getData().getSchemeSpecificPart());
        // Once the last one is answered the list counts what is left: it stops at a hidden class name.
        assertThrows(ClassNotFoundException.class, () -> shadow.receiveResult(uninstall.intent, 0, null));
    }

    @Test
    public void aFindingWithoutItsDetailsIsListedButNeitherRemovedNorCountedAsLeft() {
        Bundle results = new Bundle();
        results.putSerializable("unknown", null);
        // the extra's name is hidden (empty)
        Intent opened = new Intent(app, DroidXServiceListDel.class).putExtra("", results);
        DroidXServiceListDel list = Robolectric.buildActivity(DroidXServiceListDel.class, opened).create().get();
        assertEquals(1, list.adapter.getCount());

        list.findViewById(R.id.cb_scanresult_bar_all_check).performClick();
        list.findViewById(R.id.btn_scanresult_remove_file).performClick();
        assertEquals(app.getString(R.string.dx_msg_scanresult_need_to_select), ShadowToast.getTextOfLatestToast());

        list.findViewById(R.id.btn_scanresult_cancel).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void malwareLeftAfterTheLibrarysDialogOpensTheAlertWhoseButtonClosesTheApp() {
        manager.setDefaultRemoveDialogMode(true);
        manager.sendMessage(finding(app, 64, "/data/app/found.apk"));
        Intent uninstall = awaitStartedActivity(app, calls);
        assertEquals(DialogUnInstall.class.getName(), uninstall.getComponent().getClassName());
        ActivityController<DialogUnInstall> declined = Robolectric.buildActivity(DialogUnInstall.class, uninstall).setup();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(declined.get().isFinishing());
        declined.destroy();
        Intent alert = awaitStartedActivity(app, calls);
        assertTrue(calls.contains("realtime 1"));
        assertEquals(DroidXAlertDialog.class.getName(), alert.getComponent().getClassName());

        DroidXAlertDialog screen = Robolectric.buildActivity(DroidXAlertDialog.class, alert).setup().get();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // PrefsManager puts the message under its hidden (empty) extra name; the alert reads it under the name it
        // builds from its own literal, so it shows none.
        assertEquals(View.GONE, dialog.findViewById(android.R.id.message).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.chkProc());
        assertTrue(screen.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** The library service, noting each report it makes to the app's callback before handing it on. */
    public static class Watched extends DroidXLibraryService {
        @Override
        public void setDXCallbackListener(DroidXCallbackListenerV2 app) {
            super.setDXCallbackListener(app == null ? null : new DroidXCallbackListenerV2() {
                public void callbackInit(int code) { note("init " + code); app.callbackInit(code); }
                public void callbackUpdate(int code) { note("update " + code); app.callbackUpdate(code); }
                public void measureUpdateEngine(String progress) { app.measureUpdateEngine(progress); }
                public void updateProgress(int percent, String name) { app.updateProgress(percent, name); }
                public void callbackMalware(int count) { note("malware " + count); app.callbackMalware(count); }
                public void callbackRealTimeMalware(int count) { note("realtime " + count); app.callbackRealTimeMalware(count); }
                public void callbackMalwareResult(int mode, int code, HashMap<String, ScanResult> results) {
                    note("result " + mode + " " + code + " " + results.keySet());
                    app.callbackMalwareResult(mode, code, results);
                }
                public void callbackRoot(int code) { note("root " + code); app.callbackRoot(code); }
            });
        }
    }

    private static List<String> noted;

    private static void note(String call) {
        noted.add(call);
    }
}
