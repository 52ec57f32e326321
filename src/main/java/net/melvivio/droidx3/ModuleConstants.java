/*
 * Holds the release and build version strings, decoded once when the class is first loaded. The
 * info text in LibraryServiceCallback reads them.
 */
package net.melvivio.droidx3;

import net.melvivio.droidx3.manager.library.DroidXLibraryManager;

public class ModuleConstants {

    public static String DroidXReleaseVersion =
            DroidXLibraryManager.decodeString("");
    public static String DroidXBuildVersion =
            DroidXLibraryManager.decodeString("");

}
