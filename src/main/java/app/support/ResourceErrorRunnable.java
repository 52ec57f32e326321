package app.support;

import android.content.res.Resources;

public final class ResourceErrorRunnable implements Runnable {
    public final Resources.NotFoundException exception;

    public ResourceErrorRunnable(final Resources.NotFoundException exception) {
        this.exception = exception;
    }




    public static boolean exceedsThreshold(float value) {
        return new Float(value).compareTo(DefaultSettings.scale) > 0;
    }
    @Override
    public final void run() {
        Launcher.reportError(this.exception);
    }
}
