/*
 * Mutable record of one scan's progress, filled in by the scan threads and carrying the library
 * helper. Every accessor is static and takes the instance explicitly. Setters return the value
 * they store, so a call can be assigned or tested inline. The alias methods at the end map the
 * threads' own names onto these generic fields.
 */
package net.melvivio.d3o.scan;

import java.util.ArrayList;

import net.melvivio.droidx3.engine.RootingResult;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.engine.bengine.BEngineLibraryHelper;

public class ScanState {

	private int index;

	/**
	 * Starts at -1; the type alias reads and writes this field.
	 */
	private int lastError;

	/**
	 * Also -1 until set; the int overload of setData writes here.
	 */
	private int status;

	/**
	 * Both result lists stay null until a caller sets them, so readers must handle null.
	 */
	private ArrayList<ScanResult> scanResults = null;

	private ArrayList<RootingResult> rootingResults = null;

	private int flags;

	private int count;

	private String message;

	private String name;

	private ArrayList<String> paths;

	/**
	 * Supplied at construction; the only final field.
	 */
	public final BEngineLibraryHelper libraryHelper;

	public ScanState(BEngineLibraryHelper libraryHelper) {
		this.libraryHelper = libraryHelper;
		this.index = 0;
		this.lastError = -1;
		this.status = -1;
		this.scanResults = null;
		this.rootingResults = null;
		this.flags = 0;
		this.count = 0;
		this.message = null;
		this.name = null;
		this.paths = null;
	}

	public static ArrayList<RootingResult> getRootingResults(ScanState state) {
		return state.rootingResults;
	}

	public static int setStatus(ScanState state, int status) {
		return state.status = status;
	}

	public static int getIndex(ScanState state) {
		return state.index;
	}

	public static int getCount(ScanState state) {
		return state.count;
	}

	public static String getName(ScanState state) {
		return state.name;
	}

	public static String setName(ScanState state, String value) {
		state.name = value;
		return value;
	}

	public static ArrayList<String> getPaths(ScanState state) {
		return state.paths;
	}

	public static int getStatus(ScanState state) {
		return state.status;
	}

	/**
	 * These setters take raw lists, so any ArrayList is stored without element type checks.
	 */
	public static ArrayList setRootingResults(ScanState state, ArrayList list) {
		state.rootingResults = list;
		return list;
	}

	public static ArrayList setScanResults(ScanState state, ArrayList list) {
		state.scanResults = list;
		return list;
	}

	public static int getLastError(ScanState state) {
		return state.lastError;
	}

	public static int setLastError(ScanState state, int value) {
		state.lastError = value;
		return value;
	}

	public static int getFlags(ScanState state) {
		return state.flags;
	}

	public static int setFlags(ScanState state, int value) {
		state.flags = value;
		return value;
	}

	public static int setIndex(ScanState state, int value) {
		state.index = value;
		return value;
	}

	public static int setCount(ScanState state, int value) {
		state.count = value;
		return value;
	}

	public static String getMessage(ScanState state) {
		return state.message;
	}

	public static String setMessage(ScanState state, String value) {
		state.message = value;
		return value;
	}

	public static ArrayList setPaths(ScanState state, ArrayList list) {
		state.paths = list;
		return list;
	}

	public static ArrayList<ScanResult> getScanResults(ScanState state) {
		return state.scanResults;
	}

	// The scan threads name the fields by what they hold: the type is the last action, the total is the
	// index, the progress is the count, the target path is the message; the data is the update status,
	// the folder or the folder list.
	public static int getType(ScanState state) { return getLastError(state); }
	public static int setType(ScanState state, int type) { return setLastError(state, type); }
	/**
	 * The total shares the index field, so setIndex and setTotalCount overwrite each other.
	 */
	public static int getTotalCount(ScanState state) { return getIndex(state); }
	public static int setTotalCount(ScanState state, int total) { return setIndex(state, total); }
	public static int setProgress(ScanState state, int progress) { return setCount(state, progress); }
	public static String setTargetPath(ScanState state, String path) { return setMessage(state, path); }
	/**
	 * The static argument type picks the overload: an int goes to status, a String to name, an
	 * ArrayList to paths. A bare null literal matches both reference overloads and does not
	 * compile.
	 */
	public static int setData(ScanState state, int status) { return setStatus(state, status); }
	public static String setData(ScanState state, String folder) { return setName(state, folder); }
	public static ArrayList setData(ScanState state, ArrayList folders) { return setPaths(state, folders); }
}
