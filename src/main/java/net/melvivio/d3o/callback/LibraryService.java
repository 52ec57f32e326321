/*
 * Operations the bound service exposes: attaching a callback listener, starting its
 * initialization, and passing Bundle messages.
 */
package net.melvivio.d3o.callback;

import android.os.Bundle;

import net.melvivio.droidx3.manager.DroidXCallbackListenerV2;

public interface LibraryService {

    void initializeDroidXService();

    void sendMessage(Bundle bundle);

    void setDXCallbackListener(DroidXCallbackListenerV2 listener);

}
