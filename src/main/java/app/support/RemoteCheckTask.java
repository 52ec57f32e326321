package app.support;

import android.content.Intent;

import com.ixdedor.ohpoint.arxan.GuardService;
import com.ixdedor.ohpoint.common.AppConfig;

/**
 * The guard's delayed check, which the app posts on its main handler (AppConfig.pendingTask) when it comes to
 * the foreground or the add-on reports: it hands the last guard event to GuardService, which checks it with the
 * server. GuardService keeps the event it was started with in {@link #lastMessage}.
 */
public class RemoteCheckTask implements Runnable {

    public static String lastMessage;

    final AppConfig config;

    public RemoteCheckTask(AppConfig config) {
        this.config = config;
    }

    @Override
    public void run() {
        Intent intent = new Intent(config, GuardService.class);
        intent.putExtra(ServiceChecker.deviceId, lastMessage);
        TaskRegistry.runPendingTasks();
        config.startService(intent);
    }
}
