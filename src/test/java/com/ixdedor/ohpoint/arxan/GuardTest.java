package com.ixdedor.ohpoint.arxan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.common.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;

import app.support.GuardBridge;
import app.support.GuardEventHandler;
import app.support.HttpRequestTask;
import app.support.RemoteCheckTask;
import app.support.SerialExecutor;
import app.support.ServiceChecker;
import support.GuardState;

/**
 * The tamper guard: GuardService, started with the base screen's event, and the alert screen a finding opens
 * (ArxanAlertDialog through ArxanAlertDialog_). AppConfig can't be made (its constructor looks a class up by a
 * hidden name), so the guard is driven from the first point past that stop, as its owners call it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuardTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetGuardState() {
        AppConfig.guardFinished = false;
        ArxanAlertDialog.dialogShown = false;
        RemoteCheckTask.lastMessage = null;
    }

    @Test
    public void theBaseScreensEventStartsGuardServiceWhichChecksNothingForTheHiddenEmptyEvent() {
        // The base screen sends its event from AppConfig's context: with no AppConfig the call stops there.
        assertThrows(NullPointerException.class, BaseActivity::showNetworkError);

        Intent start = new Intent(app, GuardService.class).putExtra(GuardState.eventExtraKey, GuardState.networkErrorEvent);
        GuardService service = Robolectric.buildService(GuardService.class, start).create().startCommand(0, 1).get();

        assertEquals(GuardState.networkErrorEvent, RemoteCheckTask.lastMessage);
        // The event's name is hidden (empty): the service starts no check for it.
        assertFalse(AppConfig.guardFinished);
        assertTrue(SerialExecutor.getTaskQueue(SerialExecutor.getInstance()).isEmpty());
        assertNull(shadowOf(service).getNextStartedActivity());
    }

    @Test
    public void theServersAnswerEndsTheCheckAndOpensNoAlertForTheAppsOwnEvents() {
        GuardService service = Robolectric.buildService(GuardService.class).create().get();
        // The answer's field name and the value it is compared with are hidden (empty).
        new GuardEventHandler(service, ServiceChecker.primaryHost).handleEvent("{\"\":\"\"}");
        assertTrue(AppConfig.guardFinished);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Any other event is a finding, whose alert is started from AppConfig's context: with no AppConfig it stops there.
        assertThrows(NullPointerException.class, () -> new GuardEventHandler(service, "finding").handleEvent("{\"\":\"\"}"));

        AppConfig.guardFinished = false;
        new GuardBridge(service).bind(ServiceChecker.tokenKey, null);
        assertTrue(AppConfig.guardFinished);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aQueuedCheckRunsInTheBackgroundAndItsAnswerReachesTheServiceOnTheMainThread() throws InterruptedException {
        GuardService service = Robolectric.buildService(GuardService.class).create().get();
        SerialExecutor executor = SerialExecutor.getInstance();
        // As runCheck queues it; the check's address is built from hidden (empty) parts, so it is no URL and the request fails.
        executor.enqueue(new HttpRequestTask().create(app, Build.MODEL, new GuardEventHandler(service, ServiceChecker.primaryHost), new GuardBridge(service)));
        executor.runNextIfPending();

        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int wait = 0; wait < 250 && main.isIdle(); wait++) {
            Thread.sleep(20);
        }
        // The request has run in the background; its (empty) answer waits for the main thread.
        assertFalse(AppConfig.guardFinished);
        main.idle();
        // The queue's handler gave the answer to the check's handler; it could not be read, so the failure went to
        // the service as well, which ended the check and emptied the queue.
        assertTrue(AppConfig.guardFinished);
        assertTrue(SerialExecutor.getTaskQueue(executor).isEmpty());
    }

    @Test
    public void aFindingOpensTheAlertWhoseButtonClosesTheApp() {
        ActivityController<ArxanAlertDialog_> controller = Robolectric.buildActivity(ArxanAlertDialog_.class, findingIntent("finding"));
        // The alert sets its layout and title, then reads its message through a class whose name is hidden.
        Exception stop = assertThrows(ClassNotFoundException.class, controller::create);
        assertEquals("", stop.getMessage());
        ArxanAlertDialog_ alert = controller.get();
        assertTrue(ArxanAlertDialog.dialogShown);
        assertEquals(R.id.ACTIVITY_DIALOG_BUTTON, alert.actionButton.getId());

        SecurityException exit = exitOf(alert.actionButton::performClick);
        assertEquals("exit 0", exit.getMessage());
        assertTrue(alert.isFinishing());
        assertFalse(ArxanAlertDialog.dialogShown);
    }

    @Test
    public void theAlertClosesItselfForAnEventThatIsNoFinding() {
        ArxanAlertDialog_ alert = Robolectric.buildActivity(ArxanAlertDialog_.class, findingIntent(ServiceChecker.primaryHost)).create().get();
        assertTrue(alert.isFinishing());
        assertFalse(ArxanAlertDialog.dialogShown);
    }

    // The intent GuardService's finding branch starts (its first extra's name is hidden: the event's, which overwrites it).
    private Intent findingIntent(String event) {
        return new Intent(app, ArxanAlertDialog_.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                .putExtra(ServiceChecker.deviceId, event);
    }

    // Runs the action with System.exit turned into an exception, so the test sees the app close instead of ending.
    private static SecurityException exitOf(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkPermission(Permission permission, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            return assertThrows(SecurityException.class, action::run);
        } finally {
            System.setSecurityManager(before);
        }
    }
}
