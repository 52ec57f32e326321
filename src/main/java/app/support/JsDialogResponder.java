/*
 * Answers a WebView JavaScript dialog. Dialog callbacks pass through a remainder-keyed handler
 * whose two cases dismiss the dialog and then confirm or cancel the stored JsResult. The static
 * decodeString rebuilds text from a seed and an offset.
 */
package app.support;

import android.webkit.JsResult;

import androidx.fragment.app.DialogFragment;

public class JsDialogResponder implements DialogCallback {
	final WebChromeDelegate host;
	public final JsResult result;

	public JsDialogResponder(WebChromeDelegate host, JsResult result) {
		this.host = host;
		this.result = result;
	}

	@Override
	public void onDialogShown(DialogFragment dialog) {
		handleDialog(101078, dialog);
	}

	private Object handleDialog(int message, Object... args) {
		switch (message % (0xf5e88ddb ^ PcgRandom.seedInt())) {
			case 3734:
				DialogFragment confirmDialog = (DialogFragment) args[0];
				// Dismisses before answering; the JsResult must be confirmed or cancelled once for
				// the page's dialog call to return.
				confirmDialog.dismiss();
				this.result.confirm();
				break;
			case 2298:
				DialogFragment dialog1 = (DialogFragment) args[0];
				dialog1.dismiss();
				result.cancel();
				break;
		}
		return null;
	}

	@Override
	public void onDialogDismissed(DialogFragment dialog) {
		handleDialog(58063, dialog);
	}

	public Object dispatch(int i, Object... args) {
		return handleDialog(i, args);
	}

	public static String decodeString(String encoded, short seedShort, short offsetShort) {
		int[] decodedCharCodes;
		char[] encodedCharsBuffer = encoded.toCharArray();
		decodedCharCodes = new int[(encodedCharsBuffer.length)];
		StringCursor stringCursor = new StringCursor(encoded);
		int index = 0;
		while (stringCursor.hasNext()) {
			int encodedChar = stringCursor.nextChar();
			DecodeStep decodeStep = DecodeStep.select(encodedChar);
			int unicode = decodeStep.decodeChar(encodedChar);
			int seedIndex = seedShort;
			seedIndex += index;
			// (s & u) + (s | u) equals s + u, so each output is code point + seedShort + index −
			// offsetShort; 100 with seed 5, index 2 and offset 3 gives 104.
			int decodedChar = (seedIndex & unicode) + (seedIndex | unicode);
			decodedChar = decodeStep.encodeChar(decodedChar - offsetShort);
			decodedCharCodes[index] = decodedChar;
			// Same identity: adds one.
			index = (index & 1) + (index | 1);
		}

		return new String(decodedCharCodes, 0, index);
	}

	public static String decode(String text, short key, short offset) {
		return decodeString(text, key, offset);
	}
}
