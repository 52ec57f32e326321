package net.melvivio.droidx3.engine;

import android.content.Context;

import java.util.ArrayList;

/**
 * An engine helper serving one observer.
 */
public interface IEngineLibraryHelper {

	void registerObserver(Context context, EngineResultObserver observer);

	void removeObserver(EngineResultObserver observer);

	boolean updateEngine();

	String getCurrentLocalPatternVersion();

	boolean scanInstalledPackages(boolean scanSystemApps);

	void scanOnePackage(String packageName, boolean scanSystemApps);

	void scanOneFile(String path);

	boolean scanOneDirectory(String path);

	boolean scanDirectories(ArrayList<String> paths);

	boolean scanAllFiles();

	boolean checkRooting();

	boolean checkRootingEx();

	boolean actionStop();
}
