package net.melvivio.droidx3.engine;

import java.io.Serializable;

/**
 * One scan finding: the package and file scanned, the malware name and code the engine gave,
 * resultCode 1 for malware, 2 for a potentially unwanted app, and a negative type for an engine error.
 */
public class ScanResult implements Serializable {

	public static final long serialVersionUID = 1L;

	public String packageName;
	public String targetPath;
	public String description;
	public String description2;
	public int type = 0;
	public int resultCode = 0;

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getTargetPath() {
		return targetPath;
	}

	public void setTargetPath(String targetPath) {
		this.targetPath = targetPath;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription2() {
		return description2;
	}

	public void setDescription2(String description2) {
		this.description2 = description2;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	/** String-hiding helper: returns the text it is given. */
	public static String decode(String text) {
		return text;
	}

	public static String decodeString(Object text) {
		return (String) text;
	}
}
