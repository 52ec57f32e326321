package app.support;

import android.content.Context;
import android.os.Handler;

/** Finds, off the main thread, the page the web screen reloads (its main page) and hands it to the handler. */
public class BackgroundTask implements Runnable {

    final Context context;
    final Handler handler;

    public BackgroundTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.obtainMessage(0, SettingsStore.getInstance().getMainUrl()).sendToTarget();
    }
}
