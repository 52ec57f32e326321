/*
 * A serializable holder for one result: a short and a detailed description, a path, and an int
 * type code that starts at 0. The shown error codes are all negative. It also has a static
 * character decoder that other classes call.
 */
package net.melvivio.droidx3.engine;

import java.io.Serializable;

public class RootingResult implements Serializable {

	public static final long serialVersionUID = 3621787404149467705L;
	public final static int	TYPE_ERROR_UNKNOWN			= -1;
	public final static int	TYPE_ERROR_VERIFY_FILE		= -2;
	public final static int TYPE_ERROR_WRITE_FAIL		= -12;
	public String description;
	public String detailDescription;
	public int type = 0;
	public String path;
	
	
	public String getDescription() {
		return description;
	}
	public String getPath() {
		return path;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public String getDetailDescription() {
		return detailDescription;
	}
	
	public int getType() {
		return type;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public void setDetailDescription(String detailDescription) {
		this.detailDescription = detailDescription;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	
	public static String decode(String srcString) { return decodeString(srcString); }

	// Characters are XOR-ed from the end, alternating between 0xf and 0x33.
	public static String decodeString(Object srcString){
		// The argument must be a String: any other object fails the cast, and null fails at
		// length(). The output has the same length as the input.
		String value = (String) srcString;
		int strLength = value.length();
		char[] c = new char[strLength];
		// Working down from the last index, each pass writes up to two characters. For length 3,
		// index 2 uses 0xf, index 1 uses 0x33 and index 0 uses 0xf again.
		int i = strLength - 1;
		while(i >= 0)
		{
			c[i] = (char)(value.charAt(i--) ^ 0xf);
			// For odd lengths this stops after index 0 is written, so charAt is never called with
			// -1.
			if(i < 0) break;
			c[i] = (char)(value.charAt(i--) ^ 0x33);
		}
		return new String(c);
	}

}
