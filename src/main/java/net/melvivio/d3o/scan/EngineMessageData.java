/*
 * Mutable record passed from an engine worker to EngineMessageHandler2: a type code, a
 * message-type code that chooses the operation, a result code, progress counters, result lists and
 * scan targets. Every access goes through static getters and setters that take the instance as
 * their first argument. Setters return the stored value, so a call can be used as an expression.
 * Lists are stored by reference and raw-typed, so callers cast their elements.
 */
package net.melvivio.d3o.scan;

import java.util.ArrayList;

import net.melvivio.droidx3.engine.RootingResult;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.engine.bengine.BEngineHelper;

public class EngineMessageData {
    /**
     * 引擎回馈信息类别<br/>
     */
    private int type;

    /**
     * 总共扫描文件个数<br/>
     */
    private int total;

    /**
     * 正在扫描文件个数<br/>
     */
    private int scanned;

    /**
     * 扫描类别
     */
    private int messageType;

    /**
     * 引擎回馈结果代码<br/>
     */
    private int resultCode;

    /**
     * 单次/批量文件扫描信息类<br/>
     *
     * @see net.melvivio.droidx3.engine.ScanResult
     */
    private ArrayList<ScanResult> scanResults;

    /**
     * Rooting 检查/扫描信息类<br/>
     *
     * @see net.melvivio.droidx3.engine.RootingResult
     */
    private ArrayList<RootingResult> rootingResults;

    /**
     * 扫描文件路径<br/>
     */
    private String filePath;

    /**
     * 扫描文件夹<br/>
     */
    private String directory;

    /**
     * 扫描文件夹列表<br/>
     */
    private ArrayList<String> directories;

    /**
     * Set once in the constructor and never reassigned, so each message stays tied to the helper
     * it was created for.
     */
    public final BEngineHelper engineHelper;

    /**
     * Constructor.
     * @param helper Owning engine helper.
     */
    public EngineMessageData(BEngineHelper helper) {
        engineHelper = helper;

        // Type and counters start at 0, but messageType and resultCode start at -1, so an unset
        // result code reads as -1 in the update branch of EngineMessageHandler2 unless type -100
        // overwrote it; every reference starts null, so getters return null until a setter runs.
        type = 0;
        total = 0;
        messageType = -1;
        resultCode = -1;
        scanResults = null;
        rootingResults = null;
        filePath = null;
        directory = null;
        directories = null;
        scanned = 0;
    }

    /**
     * Writes the field and reads it back; setType and setTotal do the same, while the other
     * setters return their argument, which is the same value.
     */
    public static int setScanned(EngineMessageData messageData, int scanned) {
        messageData.scanned = scanned;
        return messageData.scanned;
    }

    public static ArrayList getRootingResults(EngineMessageData messageData) {
        return messageData.rootingResults;
    }

    public static int setType(EngineMessageData messageData, int type) {
        messageData.type = type;
        return messageData.type;
    }

    public static int getScanned(EngineMessageData messageData) {
        return messageData.scanned;
    }

    public static int setResultCode(EngineMessageData messageData, int resultCode) {
        messageData.resultCode = resultCode;
        return resultCode;
    }

    /**
     * Accepts any ArrayList without checking element types; EngineMessageHandler2 casts the first
     * element to RootingResult, so a list of other objects fails there with a ClassCastException.
     */
    public static ArrayList setRootingResults(EngineMessageData messageData, ArrayList rootingResults) {
        messageData.rootingResults = rootingResults;
        return rootingResults;
    }

    public static int getResultCode(EngineMessageData messageData) {
        return messageData.resultCode;
    }

    public static ArrayList getDirectories(EngineMessageData messageData) {
        return messageData.directories;
    }

    public static ArrayList getScanResults(EngineMessageData messageData) {
        return messageData.scanResults;
    }

    public static int setMessageType(EngineMessageData messageData, int messageType) {
        messageData.messageType = messageType;
        return messageType;
    }

    public static String setFilePath(EngineMessageData messageData, String path) {
        messageData.filePath = path;
        return path;
    }

    public static ArrayList setScanResults(EngineMessageData messageData, ArrayList scanResults) {
        messageData.scanResults = scanResults;
        return scanResults;
    }

    public static int getType(EngineMessageData messageData) {
        return messageData.type;
    }

    public static String getDirectory(EngineMessageData messageData) {
        return messageData.directory;
    }

    public static String getFilePath(EngineMessageData messageData) {
        return messageData.filePath;
    }

    /**
     * When EngineMessageHandler2 restarts a message-type -2 scan it checks this list before the
     * single directory, so if both are set the list wins.
     */
    public static ArrayList setDirectories(EngineMessageData messageData, ArrayList directories) {
        messageData.directories = directories;
        return directories;
    }

    public static String setDirectory(EngineMessageData messageData, String directory) {
        messageData.directory = directory;
        return directory;
    }

    public static int getMessageType(EngineMessageData messageData) {
        return messageData.messageType;
    }

    public static int getTotal(EngineMessageData messageData) {
        return messageData.total;
    }

    public static int setTotal(EngineMessageData messageData, int total) {
        messageData.total = total;
        return messageData.total;
    }
}
