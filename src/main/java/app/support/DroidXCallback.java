package app.support;

import android.app.Activity;

import java.util.HashMap;

import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.manager.DroidXCallbackListenerV2;

/**
 * What the scan library reports to the screen that started its service (the intro, or the background runner).
 * The root check's answer becomes the tamper guard's {@link ServiceChecker#isRooted}, which the main screen
 * reads; the library's own dialogs and notifications report malware, so the other reports need nothing here.
 */
public class DroidXCallback implements DroidXCallbackListenerV2 {

    final Activity activity;

    public DroidXCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackInit(int resultCode) {
    }

    @Override
    public void callbackUpdate(int resultCode) {
    }

    @Override
    public void measureUpdateEngine(String progress) {
    }

    @Override
    public void updateProgress(int percent, String currentName) {
    }

    @Override
    public void callbackMalware(int count) {
    }

    @Override
    public void callbackRealTimeMalware(int count) {
    }

    @Override
    public void callbackMalwareResult(int mode, int resultCode, HashMap<String, ScanResult> results) {
    }

    @Override
    public void callbackRoot(int resultCode) {
        ServiceChecker.isRooted = resultCode != 0;
    }
}
