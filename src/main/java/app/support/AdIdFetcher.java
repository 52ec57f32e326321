package app.support;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/** Finds the device's advertising ID off the main thread and hands it to the handler ("" when none is had). */
public class AdIdFetcher implements Runnable {

    final Context context;
    final Handler handler;

    public AdIdFetcher(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        String id = "";
        try {
            id = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.obtainMessage(0, id).sendToTarget();
    }
}
