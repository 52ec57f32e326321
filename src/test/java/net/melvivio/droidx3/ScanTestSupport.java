package net.melvivio.droidx3;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.common.DroidXState;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.library.commonlibrary.DroidXLibraryService;
import net.melvivio.droidx3.manager.library.DroidXLibraryManager;

/**
 * What the scan tests share: a fresh manager (it is a singleton in a static field, which outlives Robolectric's
 * per-test application), the library service handed over on bind, the finding the engine bridge reports, and
 * waiting on the main looper for the service's answers.
 */
public final class ScanTestSupport {

    private ScanTestSupport() {
    }

    public static void resetManager() throws Exception {
        Field instance = DroidXLibraryManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        DroidXState.SetEngineState(DroidXState.EngineState.ENGINE_STATE_IDLE);
    }

    /** The bound service: Android holds it while it runs, and the library keeps it only weakly. */
    private static DroidXLibraryService bound;

    /** Robolectric plays Android's part: the service the manager binds is handed over on bind. */
    public static void bindOnRequest(Application app, DroidXLibraryService service) {
        bound = service;
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DroidXLibraryService.class), service.onBind(new Intent()));
    }

    /**
     * What the engine bridge sends the service's handler (action 96) when a scan, started past the policy check,
     * finds malware in an app (64) or a file (19): the handler's result path, which has no policy check of its own.
     */
    public static Bundle finding(Application app, int scanType, String path) {
        ScanResult result = new ScanResult();
        result.setPackageName(app.getPackageName());
        result.setTargetPath(path);
        result.setDescription("EICAR-Test-File");
        result.setResultCode(1);
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.DX_ACTION, 96);
        bundle.putInt(Constants.DX_SCAN_TYPE, scanType);
        bundle.putString(Constants.DX_FILE_PATH, path);
        bundle.putSerializable(Constants.DX_SCAN_RESULT, result);
        return bundle;
    }

    public static Intent awaitStartedActivity(Application app, List<String> calls) {
        Intent[] started = new Intent[1];
        await(calls, () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Runs the main looper until the condition holds; the callback calls noted so far tell what came instead. */
    public static void await(List<String> calls, BooleanSupplier condition) {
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
}
