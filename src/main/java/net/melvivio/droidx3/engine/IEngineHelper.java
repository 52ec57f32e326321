package net.melvivio.droidx3.engine;

import java.util.ArrayList;

/**
 * An engine helper shared by several observers, each known by its package name.
 */
public interface IEngineHelper extends IEngineLibraryHelper {

	void removeObserver(String packageName);

	void passExtraIntArrayValueToObserver(int actionId, String packageName, int[] extras);

	void scanOneFile(String packageName, String path);

	void scanOnePackage(String packageName, String targetPackage, boolean scanSystemApps);

	boolean scanInstalledPackages(String packageName, boolean scanSystemApps);

	boolean updateEngine(String packageName);

	boolean scanAllFiles(String packageName);

	boolean scanOneDirectory(String packageName, String path);

	boolean scanDirectories(String packageName, ArrayList<String> paths);

	boolean checkRooting(String packageName);

	boolean checkRootingEx(String packageName);

	String getCurrentServerPatternVersion();

	int getStateCurrentRunningAction();
}
