package app.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixdedor.ohpoint.activity.IntroActivity;

/**
 * The intro's local broadcasts: the permission screen's word that the permissions are settled, on which the
 * intro goes on with its main flow.
 */
public class IntroReceiver extends BroadcastReceiver {

    public final IntroActivity activity;

    public IntroReceiver(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IntroActivity.onPermissionGranted(activity);
    }
}
