/*
 * Customizes a WebView for the notice activity. Links whose URL contains a marker are URL-decoded
 * and handed to another activity through an Intent instead of loading in place. SSL certificate
 * errors are either accepted with a short toast in debug builds or rejected with a toast naming
 * the page host. Text such as markers, charset names, Intent actions and reflected class and
 * method names is rebuilt at run time by mapping each code point through CharMapper with seeds
 * from the Seed classes. invokeHandler offers the same callbacks by number, and rethrow lets the
 * SSL path surface checked exceptions unchecked.
 */
package app.support;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ixdedor.ohpoint.common.AppConfig;
import com.ixdedor.ohpoint.common.notice.BCNoticeActivity;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;

public class NoticeWebViewClient extends WebViewClient {

	/**
	 * Host activity, which supplies the context for toasts and starts the Intents built for
	 * intercepted links.
	 */
	public final BCNoticeActivity activity;
	
	private NoticeWebViewClient(final BCNoticeActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * The tag only selects this public constructor; its value is never read.
	 */
	public NoticeWebViewClient(BCNoticeActivity activity, ConstructorTag tag) {
		this(activity);
	}

	/**
	 * Stores the combined length of PrefixHolder.text and SuffixHolder.text in LengthSink.value,
	 * but only when url is non-null and exactly UrlGate.expectedLength characters long; any other
	 * input leaves LengthSink untouched.
	 */
	public static void recordUrl(String url) {
		if (url != null && url.length() == UrlGate.expectedLength) {
			String combined = PrefixHolder.text + SuffixHolder.text;
			int mask = (0x7e1531a4 | 0x2eba7986) & (~2115318180 | ~783972742) ^ 0x50af0e67;
			int seed = CharsetSeed.current();
			// (seed | mask) & (~seed | ~mask) equals seed ^ mask, so the decode key is the seed
			// XORed with the constant mask.
			combined.concat(OffsetDecoder.decode("", (short) ((seed | mask) & (~seed | ~mask))));
			LengthSink.value = combined.length();
		}
	}

	// Routes a numbered callback to the matching handler; unknown numbers yield null.
	public Object invokeHandler(int code, Object... args) {
		// The divisor is read from SwitchSeed at call time, and a negative code gives a negative
		// remainder that falls to default. Arguments are cast by position, so a wrong type throws
		// ClassCastException and too few throw ArrayIndexOutOfBoundsException.
		switch (code % (0xf5e88ddb ^ SwitchSeed.current())) {
			case 4:
				// Cases 4 and 5 call the WebViewClient base directly, skipping the overrides
				// below; cases 6 and 7 go through this class's own handling.
				super.onPageFinished((WebView) args[0], (String) args[1]);
				return null;
			case 5:
				super.onPageStarted((WebView) args[0], (String) args[1], (Bitmap) args[2]);
				return null;
			case 6:
				onReceivedSslError((WebView) args[0], (SslErrorHandler) args[1], (SslError) args[2]);
				return null;
			case 7:
				return shouldOverrideUrlLoading((WebView) args[0], (String) args[1]);
			default:
				return null;
		}
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean override = false;
		
		// Only URLs containing the rebuilt marker are intercepted; a null url throws
		// NullPointerException here.
		if (url.contains(SingleKeyDecoder.decode("", (short) (SuffixSeed.current() ^ 0xffffadc9)))) {
			short linkSeed = (short) (NameSeed.current() ^ 0xffff9be4);
			int[] linkCodes = new int["".length()];
			CodeReader linkReader = new CodeReader("");
			int linkLength = 0;
			// Each code point is mapped to its CharMapper index, shifted by twice the seed plus
			// its position, and mapped back. The array is sized by the source's char count, which
			// leaves room for one entry per code point.
			while (linkReader.hasNext()) {
				int code = linkReader.next();
				CharMapper mapper = CharMapper.forCode(code);
				linkCodes[linkLength] = mapper.fromIndex(linkSeed + linkSeed + linkLength + mapper.toIndex(code));
				linkLength++;
			}
			// Every occurrence of the rebuilt text is removed before URL-decoding.
			url = url.replace(new String(linkCodes, 0, linkLength), "");
			short charsetSeed = (short) (CharsetSeed.current() ^ 0x2624);
			int[] charsetCodes = new int["".length()];
			CodeReader charsetReader = new CodeReader("");
			int charsetLength = 0;
			while (charsetReader.hasNext()) {
				int code = charsetReader.next();
				CharMapper mapper = CharMapper.forCode(code);
				charsetCodes[charsetLength] = mapper.fromIndex(charsetSeed + charsetSeed + charsetSeed + charsetLength + mapper.toIndex(code));
				charsetLength++;
			}
			String charset = new String(charsetCodes, 0, charsetLength);
			try {
				url = URLDecoder.decode(url, charset);
			} catch (UnsupportedEncodingException e) {
				// An unsupported charset name leaves url empty, so the Intent then carries an
				// empty Uri.
				url = "";
			}
			String action = DualKeyDecoder.decode("", (short) (ActionSeed.current() ^ 0x4c95),
					(short) (ActionSeed.current() ^ 0x2d5d));
			Intent i = new Intent(action, Uri.parse(url));
			// LaunchHook.check runs before the activity is started, so anything it throws stops
			// the launch.
			LaunchHook.check();
			activity.startActivity(i);
			// Returning true keeps the WebView from loading the URL itself, while false lets it
			// load normally.
			override = true;
		}
		
		return override;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedSslError(WebView view, final SslErrorHandler handler, final SslError error) {
		try {
			// Debug builds accept the certificate after a toast; other builds cancel the load and
			// report the page host.
			if (AppConfig.getAppSync().isDebugMode()) {
				short seed = (short) (SwitchSeed.current() ^ 0xffffefc5);
				short shift = (short) (SwitchSeed.current() ^ 0xffffb37e);
				int[] codes = new int["".length()];
				CodeReader reader = new CodeReader("");
				int length = 0;
				while (reader.hasNext()) {
					int code = reader.next();
					CharMapper mapper = CharMapper.forCode(code);
					codes[length] = mapper.fromIndex(seed + length + mapper.toIndex(code) - shift);
					length++;
				}
				Toast.makeText(activity.getApplicationContext(), new String(codes, 0, length), Toast.LENGTH_SHORT).show();
				handler.proceed();
			} else {
				short classSeed = (short) (NameSeed.current() ^ 0xffff85f9);
				short classStep = (short) (NameSeed.current() ^ 0xffffb1d4);
				int[] classCodes = new int["".length()];
				CodeReader classReader = new CodeReader("");
				int classLength = 0;
				while (classReader.hasNext()) {
					int code = classReader.next();
					CharMapper mapper = CharMapper.forCode(code);
					int index = mapper.toIndex(code);
					// Because + and * bind tighter than ^, each index is offset by the cyclically
					// chosen KeyTable entry XORed with (twice the seed plus position times step).
					classCodes[classLength] = mapper.fromIndex((KeyTable.values[classLength % KeyTable.values.length] ^ classSeed + classSeed + classLength * classStep) + index);
					classLength++;
				}
				Class<?> viewClass = Class.forName(new String(classCodes, 0, classLength));
				short methodSeed = (short) (MethodSeed.current() ^ 0xffffac3d);
				short methodStep = (short) (MethodSeed.current() ^ 0xffffca40);
				int[] methodCodes = new int["".length()];
				CodeReader methodReader = new CodeReader("");
				int methodLength = 0;
				while (methodReader.hasNext()) {
					int code = methodReader.next();
					CharMapper mapper = CharMapper.forCode(code);
					methodCodes[methodLength] = mapper.fromIndex((methodLength * methodStep ^ methodSeed) + mapper.toIndex(code));
					methodLength++;
				}
				// A public no-argument method is resolved on the rebuilt class and invoked on the
				// view, and its result is read as the page URL string.
				Method method = viewClass.getMethod(new String(methodCodes, 0, methodLength), new Class[0]);
				Object pageUrl;
				try {
					method.setAccessible(true);
					pageUrl = method.invoke(view, new Object[0]);
				} catch (InvocationTargetException e) {
					// Unwrapping surfaces the reflected method's own exception rather than the
					// reflection wrapper.
					throw e.getCause();
				}
				Uri uri = Uri.parse((String) pageUrl);
				short prefixSeed = (short) (NameSeed.current() ^ 0xffffe3d9);
				int[] prefixCodes = new int["".length()];
				CodeReader prefixReader = new CodeReader("");
				int prefixLength = 0;
				while (prefixReader.hasNext()) {
					int code = prefixReader.next();
					CharMapper mapper = CharMapper.forCode(code);
					prefixCodes[prefixLength] = mapper.fromIndex(mapper.toIndex(code) - (prefixSeed + prefixLength));
					prefixLength++;
				}
				// If Uri yields a null host, StringBuilder appends the text null.
				StringBuilder message = new StringBuilder(new String(prefixCodes, 0, prefixLength)).append(uri.getHost());
				short suffixSeed = (short) (SuffixSeed.current() ^ 0xffff9777);
				short suffixShift = (short) (SuffixSeed.current() ^ 0xfffffbc3);
				int[] suffixCodes = new int["".length()];
				CodeReader suffixReader = new CodeReader("");
				int suffixLength = 0;
				while (suffixReader.hasNext()) {
					int code = suffixReader.next();
					CharMapper mapper = CharMapper.forCode(code);
					suffixCodes[suffixLength] = mapper.fromIndex(mapper.toIndex(code) - (suffixSeed + suffixLength) - suffixShift);
					suffixLength++;
				}
				Toast.makeText(
					activity.getApplicationContext(), message.append(new String(suffixCodes, 0, suffixLength)).toString(), Toast.LENGTH_SHORT)
					.show();
				handler.cancel();
			}
		} catch (Throwable thrown) {
			// Reflection failures such as ClassNotFoundException propagate undeclared, and in that
			// case the handler is left without proceed or cancel.
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable unchecked, unchanged.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
