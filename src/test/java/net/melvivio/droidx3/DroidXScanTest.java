package net.melvivio.droidx3;

import static net.melvivio.droidx3.ScanTestSupport.await;
import static net.melvivio.droidx3.ScanTestSupport.awaitStartedActivity;
import static net.melvivio.droidx3.ScanTestSupport.finding;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableString;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.melvivio.d3o.callback.ScanResultObserver;
import net.melvivio.d3o.scan.Pkcs7Padding;
import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.common.DroidXState;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.engine.bengine.BEngineHelper;
import net.melvivio.droidx3.engine.bengine.BEngineLibraryHelper;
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
        ScanTestSupport.resetManager();
        GlobalValues.setbDefaultRemoveDialogMode(true);

        app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(DroidXLibraryService.class).create().get();
        ScanTestSupport.bindOnRequest(app, service);
        manager = DroidXLibraryManager.getInstance(app);
        manager.setDXCallbackListener(new Recorder());
        manager.startService();
        // 0: the engine loaded (through the stand-in in stubs/) and started; 100 would say it did not load.
        await(calls, () -> calls.contains("init 0"));
    }

    @Test
    public void withoutAVerifiedPolicyTheServiceRefusesAScan() {
        // The policy can't be fetched here (its URL is a hidden string), so none is kept and the policy counts as expired.
        manager.sendMessage(action(64, Constants.DX_PACKAGE_NAME, app.getPackageName()));
        await(calls, () -> calls.contains("malware 0"));
        manager.setDefaultRemoveDialogMode(false);
        manager.sendMessage(action(64, Constants.DX_PACKAGE_NAME, app.getPackageName()));
        await(calls, () -> calls.contains("result 1 1 []"));
        assertFalse(calls.toString().contains("realtime"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // The scan jobs, tested from behind the policy check: each enters where ServiceHandler goes on once it has passed.

    @Test
    public void cleanPackageScanAnswersThroughTheCallbackAndOpensNoDialog() {
        GlobalValues.initMalwareStore(3);
        ScanResultObserver.scanTarget(DroidXLibraryService.getBridge(service), 64, app.getPackageName(), false);
        await(calls, () -> calls.contains("realtime 0"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aFolderScanAskedForDuringAnotherRunsOnceThatOneEnds() throws Exception {
        ScanResultObserver bridge = DroidXLibraryService.getBridge(service);
        String folder = Files.createTempDirectory("scan").toString();
        ScanResultObserver.scanTarget(bridge, 65, folder, false);
        ScanResultObserver.scanTarget(bridge, 65, folder, false);
        // the engine's clean report of each scan (here its own reports none: it reads its output through hidden strings)
        bridge.onScanComplete(new ArrayList<>());
        bridge.onScanComplete(new ArrayList<>());
        await(calls, () -> calls.stream().filter("realtime 0"::equals).count() == 2);
    }

    @Test
    public void aScanEndingWithoutResultsOrForAFolderThatIsGoneLeavesTheNextToRunAsAskedFor() {
        ScanResultObserver bridge = DroidXLibraryService.getBridge(service);
        String gone = new File(app.getCacheDir(), "gone").getPath();
        ScanResultObserver.scanTarget(bridge, 65, gone, false);
        bridge.onScanComplete(null);
        ScanResultObserver.scanTarget(bridge, 65, gone, false);
        GlobalValues.initMalwareStore(3);
        ScanResultObserver.scanTarget(bridge, 64, app.getPackageName(), false);
        bridge.onScanComplete(new ArrayList<>());
        await(calls, () -> calls.stream().filter("realtime 0"::equals).count() == 2);
    }

    @Test
    public void aQuietScanOfTheInstalledAppsStartsTheEngineAndAnswersInItsOwnMode() {
        manager.setDefaultRemoveDialogMode(false);
        ScanResultObserver bridge = DroidXLibraryService.getBridge(service);
        ScanResultObserver.scanTarget(bridge, 21, null, false);
        assertEquals(DroidXState.EngineState.ENGINE_STATE_SCAN, DroidXState.getEngineState());
        bridge.onScanComplete(new ArrayList<>());
        await(calls, () -> calls.contains("result 4 0 []"));
    }

    @Test
    public void anAppsDetailsForTheEngineHoldEachServicesAndReceiversPermission() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.found";
        info.services = new ServiceInfo[] {new ServiceInfo(), new ServiceInfo()};
        info.services[1].permission = "example.BIND";
        info.receivers = new ActivityInfo[] {new ActivityInfo(), new ActivityInfo()};
        info.receivers[1].permission = "example.RECEIVE";
        shadowOf(app.getPackageManager()).installPackage(info);

        StringBuilder details = new StringBuilder();
        BEngineLibraryHelper.appendRequestedPermissionsOf(new BEngineLibraryHelper(), app.getPackageManager(), info.packageName, details);
        assertEquals("example.RECEIVE\nexample.BIND\n", details.toString());
        details.setLength(0);
        BEngineHelper.appendRequestedPermissionsOf(new BEngineHelper(), app.getPackageManager(), info.packageName, details);
        assertEquals("example.RECEIVE\nexample.BIND\n", details.toString());
    }

    @Test
    public void aFindingOpensTheDialogForItsKindAndDecliningReportsItStillThere() {
        manager.sendMessage(finding(app, 64, "/data/app/found.apk"));
        Intent uninstall = awaitStartedActivity(app, calls);
        assertEquals(DialogUnInstall.class.getName(), uninstall.getComponent().getClassName());

        ActivityController<DialogUnInstall> dialog = Robolectric.buildActivity(DialogUnInstall.class, uninstall).setup();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.get().isFinishing());
        dialog.destroy();
        await(calls, () -> calls.contains("realtime 1"));

        manager.sendMessage(finding(app, 19, "/sdcard/found.bin"));
        assertEquals(DialogRemoveFile.class.getName(), awaitStartedActivity(app, calls).getComponent().getClassName());
    }

    @Test
    public void anAppWhoseNameIsStyledTextIsOfferedForRemovalToo() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.nonLocalizedLabel = new SpannableString("Found");
        manager.sendMessage(finding(app, 64, "/data/app/found.apk"));
        Robolectric.buildActivity(DialogUnInstall.class, awaitStartedActivity(app, calls)).setup();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void thePolicysPaddingAndOnlyItComesOffWhateverTheLengthOfItsText() {
        Pkcs7Padding padding = new Pkcs7Padding();
        byte[] text = {'{'};
        assertArrayEquals(text, padding.decode(padding.encode(text, 16), 16));
        byte[] aligned = "{\"a\":\"bcdefgh\"}\u0002".getBytes();
        assertArrayEquals(aligned, padding.decode(padding.encode(aligned, 16), 16));
    }

    @Test
    public void withoutTheLibraryDialogsAFindingComesBackInTheResults() {
        manager.setDefaultRemoveDialogMode(false);
        manager.sendMessage(finding(app, 64, "/data/app/found.apk"));
        await(calls, () -> calls.contains("result 2 1 [/data/app/found.apk]"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private Bundle action(int action, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.DX_ACTION, action);
        bundle.putString(key, value);
        return bundle;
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
