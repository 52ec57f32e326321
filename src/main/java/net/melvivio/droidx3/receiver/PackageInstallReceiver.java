package net.melvivio.droidx3.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

/**
 * Hands a newly installed package to the service for a real-time scan (action 64).
 */
public class PackageInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ServiceCallbackController.getServiceCallback() == null || intent.getDataString() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.DX_ACTION, 64);
        bundle.putString(Constants.DX_PACKAGE_NAME, intent.getDataString());
        ServiceCallbackController.getServiceCallback().onPackageInstallReceiverOnReceive(context, bundle);
    }
}
