/*
 * Holds one static ServiceCallback shared process-wide, null until set and replaced by each later
 * set, and restores encoded strings.
 */
package net.melvivio.droidx3.moduleinterface;

public class ServiceCallbackController {

	/** 서비스 콜백 */
	private static ServiceCallback mServiceCallback;

	public static void setServiceCallback(ServiceCallback serviceCallback) {
		mServiceCallback = serviceCallback;
	}

	public static ServiceCallback getServiceCallback() {
		return mServiceCallback;
	}

    public static String decode(String encString) { return decodeString(encString); }

    // XOR-decodes from the last character backwards, alternating keys 0x61 and 0x7
    public static String decodeString(Object encString) {
        String str = (String) encString;
        int length = str.length();
        char[] cs = new char[length];
        // Length parity picks the keys: for length 3, indexes 2 and 0 get 0x61 and index 1 gets
        // 0x7.
        int i = length - 1;
        while (i >= 0) {
            char ch = str.charAt(i);
            int next = i - 1;
            cs[i] = (char) (ch ^ 0x61);
            // Odd lengths end here after index 0; even lengths exit via the loop test.
            if (next < 0) {
                break;
            }
            i = next - 1;
            cs[next] = (char) (str.charAt(next) ^ 0x7);
        }

        return new String(cs);
    }
}
