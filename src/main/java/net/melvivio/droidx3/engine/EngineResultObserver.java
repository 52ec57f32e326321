package net.melvivio.droidx3.engine;

import java.util.List;

/**
 * What an engine helper reports back to the one who registered with it.
 */
public interface EngineResultObserver {

	String getPackageName();

	void startEngineAction(int startEngineFlag);

	void onInitializeComplete(int resultCode);

	void onUpdateComplete(int updateType);

	void onMeasureEngineUpdateFileSize(int currentBytes, int maxBytes);

	void onProgressVirusScan(int current, int total, String currentName);

	void onSingleScanComplete(ScanResult scanResult);

	void onScanComplete(List<ScanResult> result);

	void onRootingCheckComplete(List<RootingResult> result);

	void onRootingScanComplete(List<RootingResult> result);

	void onReceiveExtraIntArrayValue(int itemIndex, String itemKey, int[] values);
}
