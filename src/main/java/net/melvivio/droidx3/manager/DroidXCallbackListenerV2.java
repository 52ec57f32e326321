package net.melvivio.droidx3.manager;

import java.util.HashMap;

import net.melvivio.droidx3.engine.ScanResult;

/**
 * What the library service reports to the app.
 */
public interface DroidXCallbackListenerV2 {

    /** Engine ready; 0 or the permission bits, or an error code (100: engine not loaded, 101: data folder). */
    void callbackInit(int resultCode);

    void callbackUpdate(int resultCode);

    void measureUpdateEngine(String progress);

    void updateProgress(int percent, String currentName);

    /** Number of malware left after a scan, or a negative engine error. */
    void callbackMalware(int count);

    void callbackRealTimeMalware(int count);

    /** Results of a scan when the library shows no removal dialog itself. */
    void callbackMalwareResult(int mode, int resultCode, HashMap<String, ScanResult> results);

    void callbackRoot(int resultCode);
}
