package com.melvivio.nfilter;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.support.TaskRegistry;

public class ServiceStarter implements Runnable {
    public final NFilterInstaller manager;

    @Override
    public void run() {
        try {
            if (!manager.isServiceRunning()) {
                Intent service = new Intent(StringTable.decode(""));
                service.putExtra(ConstantNames.decode(""), 2);
                
                Context ctx = NFilterInstaller.getContextOf(manager);
                TaskRegistry.registerTask();
                ctx.startService(service);
                
                Toast.makeText(NFilterInstaller.getContextOf(manager),
                        StringTable.decode(""), Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public ServiceStarter(NFilterInstaller mgr) {
        this.manager = mgr;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
