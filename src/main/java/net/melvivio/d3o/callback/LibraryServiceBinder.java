/*
 * Binder handed out for the in-process service. It holds the service only weakly, so
 * getLibraryDescriptor returns null once the service is collected, and onServiceConnected then
 * logs an error and stays unbound.
 */
package net.melvivio.d3o.callback;

import android.os.Binder;

import java.lang.ref.WeakReference;

import net.melvivio.droidx3.library.commonlibrary.DroidXLibraryService;

public final class LibraryServiceBinder extends Binder implements LibraryProvider {

    private final WeakReference<DroidXLibraryService> serviceRef;

    public LibraryServiceBinder(DroidXLibraryService service) {
        this.serviceRef = new WeakReference<DroidXLibraryService>( service );
    }

    @Override
    public LibraryService getLibraryDescriptor() {
        return serviceRef.get();
    }

}
