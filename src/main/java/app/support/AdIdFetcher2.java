package app.support;

import com.adobe.mobile.Config;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.ixdedor.ohpoint.activity.IntroActivity;

/** Gives the analytics library the task by which it finds the device's advertising ID. */
public class AdIdFetcher2 implements Runnable {

    final IntroActivity activity;

    public AdIdFetcher2(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Config.submitAdvertisingIdentifierTask(() -> AdvertisingIdClient.getAdvertisingIdInfo(activity).getId());
    }
}
