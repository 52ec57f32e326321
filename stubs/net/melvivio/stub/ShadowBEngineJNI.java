package net.melvivio.stub;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.melvivio.droidx3.engine.bengine.BEngineJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native scan engine behind BEngineJNI's native methods (its library can't be had), put in
 * their place by Robolectric (robolectric.properties names it). It scans the packages, files and folders it is
 * given for a planted sample: a file holding the EICAR anti-virus test signature. It finds nothing else, says
 * no rooting, and has no update server.
 */
@Implements(BEngineJNI.class)
public class ShadowBEngineJNI {

    /** The EICAR test signature, the industry's harmless sample for checking that a scanner detects. */
    static final String SAMPLE = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";
    static final String SAMPLE_NAME = "EICAR-Test-File";
    /** The pattern version of this stand-in: date and build number. */
    static final String VERSION = "2023031400";

    private static final List<String> targets = new ArrayList<>();
    private static boolean building = false;
    private static String lastScan = "";

    @Implementation
    public static String GetVersion(String name, int option) {
        return VERSION;
    }

    @Implementation
    public static void SetDataDirPreFix(String prefix) {
    }

    @Implementation
    public static int MeasurePatternSize(int option) {
        return 0;
    }

    /** No update server: answers as an update that could not be done. */
    @Implementation
    public static String UpdateEngine(Object caller, String source, String target, int flags, String mode, int option, String extra) {
        return "*";
    }

    /** Nothing found: the device is not rooted. */
    @Implementation
    public static String RootingCheck(Context context, int option) {
        return "";
    }

    @Implementation
    public static void RootingCheckEx(int option) {
    }

    /** Name and code of the sample when the file at the path holds it, else nothing. */
    @Implementation
    public static String ScanPackage(String path, int option) {
        return holdsSample(path) ? SAMPLE_NAME + ",1" : "";
    }

    /** The package list: an empty spec opens and closes it, each other spec is "name,sourceDir,...". */
    @Implementation
    public static String PackageBuild(int mode, String spec) {
        if (spec.isEmpty()) {
            building = !building;
            if (building) {
                targets.clear();
            }
        } else {
            String[] fields = spec.split(",");
            targets.add(fields.length > 1 ? fields[1] : spec);
        }
        return "";
    }

    /** The folder list, one folder a line: the files in them become the scan targets. */
    @Implementation
    public static String SetFolderList(String folderList) {
        targets.clear();
        for (String folder : folderList.split("\n")) {
            File[] files = new File(folder.trim()).listFiles();
            if (files != null) {
                for (File file : files) {
                    targets.add(file.getPath());
                }
            }
        }
        return "";
    }

    @Implementation
    public static String CountObjects(int option) {
        return Integer.toString(targets.size());
    }

    /** Scans the targets; the findings are one line each, "number,path,name,code", then their count. */
    @Implementation
    public static String ScanObjectsThread(int command, int option) {
        StringBuilder out = new StringBuilder();
        int found = 0;
        for (String target : targets) {
            if (holdsSample(target)) {
                out.append(++found).append(',').append(target).append(',').append(SAMPLE_NAME).append(",1\n");
            }
        }
        lastScan = out.append(found).toString();
        return "";
    }

    @Implementation
    public static String GetEngineStatus(int option) {
        return lastScan;
    }

    private static boolean holdsSample(String path) {
        try {
            File file = new File(path);
            return file.isFile() && new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).contains(SAMPLE);
        } catch (IOException e) {
            return false;
        }
    }
}
