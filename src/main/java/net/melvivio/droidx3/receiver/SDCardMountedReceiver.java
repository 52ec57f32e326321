package net.melvivio.droidx3.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

/**
 * Hands a mounted card's folder to the service callback for a real-time folder scan (action 65).
 */
public class SDCardMountedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ServiceCallbackController.getServiceCallback() == null || intent.getData() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.DX_ACTION, 65);
        bundle.putString(Constants.DX_FILE_PATH, intent.getData().getPath());
        ServiceCallbackController.getServiceCallback().onSDCardMountedReceiverOnReceive(context, bundle, intent.getAction());
    }
}
