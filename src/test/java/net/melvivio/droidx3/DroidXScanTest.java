package net.melvivio.droidx3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import net.melvivio.d3o.callback.ScanResultObserver;
import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.common.DroidXState;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.library.commonlibrary.DroidXLibraryService;
import net.melvivio.droidx3.manager.DroidXCallbackListenerV2;
import net.melvivio.droidx3.manager.library.DroidXLibraryManager;
import net.melvivio.droidx3.view.DialogRemoveFile;
import net.melvivio.droidx3.view.DialogUnInstall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DroidXScanTest {

    private final List<String> calls = new CopyOnWriteArrayList<>();
    private Application app;
    private DroidXLibraryManager manager;
    private DroidXLibraryService service;

    @Before
    public void startService() throws Exception {
        Field instance = DroidXLibraryManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
        GlobalValues.setbDefaultRemoveDialogMode(true);

        // Robolectric plays Android's part: the service the manager binds is created and handed over on bind.
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(DroidXLibraryService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DroidXLibraryService.class), service.onBind(new Intent()));
        manager = DroidXLibraryManager.getInstance(app);
        manager.setDXCallbackListener(new Recorder());
        manager.startService();
        // 0: the engine loaded (through the stand-in in stubs/) and started; 100 would say it did not load.
        await(() -> calls.contains("init 0"));
    }

    @Test
    public void withoutAVerifiedPolicyTheServiceRefusesAScan() {
        // The policy can't be fetched here (its URL is a hidden string), so none is kept and the policy counts as expired.
        manager.sendMessage(action(64, Constants.DX_PACKAGE_NAME, app.getPackageName()));
        await(() -> calls.contains("malware 0"));
        manager.setDefaultRemoveDialogMode(false);
        manager.sendMessage(action(64, Constants.DX_PACKAGE_NAME, app.getPackageName()));
        await(() -> calls.contains("result 1 1 []"));
        assertFalse(calls.toString().contains("realtime"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // The scan jobs, tested from behind the policy check: each enters where ServiceHandler goes on once it has passed.

    @Test
    public void cleanPackageScanAnswersThroughTheCallbackAndOpensNoDialog() {
        GlobalValues.initMalwareStore(3);
        ScanResultObserver.scanTarget(DroidXLibraryService.getBridge(service), 64, app.getPackageName(), false);
        await(() -> calls.contains("realtime 0"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aFindingOpensTheDialogForItsKindAndDecliningReportsItStillThere() {
        manager.sendMessage(finding(64, "/data/app/found.apk"));
        Intent uninstall = awaitStartedActivity();
        assertEquals(DialogUnInstall.class.getName(), uninstall.getComponent().getClassName());

        ActivityController<DialogUnInstall> dialog = Robolectric.buildActivity(DialogUnInstall.class, uninstall).setup();
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.get().isFinishing());
        dialog.destroy();
        await(() -> calls.contains("realtime 1"));

        manager.sendMessage(finding(19, "/sdcard/found.bin"));
        assertEquals(DialogRemoveFile.class.getName(), awaitStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutTheLibraryDialogsAFindingComesBackInTheResults() {
        manager.setDefaultRemoveDialogMode(false);
        manager.sendMessage(finding(64, "/data/app/found.apk"));
        await(() -> calls.contains("result 2 1 [/data/app/found.apk]"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * What the engine bridge sends the service's handler when a single scan, started past the policy check, finds
     * malware in an app (64) or a file (19): the handler's result path, which has no policy check of its own.
     */
    private Bundle finding(int scanType, String path) {
        ScanResult result = new ScanResult();
        result.setPackageName(app.getPackageName());
        result.setTargetPath(path);
        result.setDescription("EICAR-Test-File");
        result.setResultCode(1);
        Bundle bundle = action(96, Constants.DX_FILE_PATH, path);
        bundle.putInt(Constants.DX_SCAN_TYPE, scanType);
        bundle.putSerializable(Constants.DX_SCAN_RESULT, result);
        return bundle;
    }

    private Intent awaitStartedActivity() {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    private Bundle action(int action, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.DX_ACTION, action);
        bundle.putString(key, value);
        return bundle;
    }

    private void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; calls: " + calls);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private class Recorder implements DroidXCallbackListenerV2 {
        public void callbackInit(int code) { calls.add("init " + code); }
        public void callbackUpdate(int code) { calls.add("update " + code); }
        public void measureUpdateEngine(String progress) { }
        public void updateProgress(int percent, String name) { }
        public void callbackMalware(int count) { calls.add("malware " + count); }
        public void callbackRealTimeMalware(int count) { calls.add("realtime " + count); }
        public void callbackMalwareResult(int mode, int code, HashMap<String, ScanResult> results) {
            calls.add("result " + mode + " " + code + " " + results.keySet());
        }
        public void callbackRoot(int code) { calls.add("root " + code); }
    }
}
