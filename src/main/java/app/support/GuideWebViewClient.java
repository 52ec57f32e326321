/*
 * WebViewClient for a GuideActivity that routes both overridden callbacks through dispatch by id.
 * On an SSL error it checks the activity's appConfig state. If that state says to ignore such
 * errors, it shows a toast and proceeds. Otherwise it calls a no-argument method on the WebView by
 * reflection, parses the returned string as a URI, shows a toast containing its host, and cancels.
 * On URL loading it hands the url back to the activity as an OK result with two extras, finishes
 * the activity, and reports the load as handled. lookupContext reads a static Context field by
 * reflection.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.activity.GuideActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GuideWebViewClient extends WebViewClient {
	public final GuideActivity activity;

	public GuideWebViewClient(GuideActivity activity) {
		this.activity = activity;
	}

	// Routes the WebView callbacks by their numeric id.
	private Object dispatch(int id, Object... args) {
		try {
			Boolean result = null;
			// The id is reduced modulo a value derived from PcgRandom.seedInt(). Ids that match no
			// case return null without acting.
			switch (id % (0xf5e88ddb ^ PcgRandom.seedInt())) {
			case 3: {
				WebView view = (WebView)args[0];
				SslErrorHandler handler = (SslErrorHandler)args[1];
				SslError error = (SslError)args[2];
				// When this flag is set, the error is accepted and the page keeps loading.
				// Otherwise control falls through to the cancel path below.
				if(((BaseActivity)this.activity).appConfig.appState.shouldIgnoreSslErrors()) {
					Context applicationContext = this.activity.getApplicationContext();
					short s = (short)(KeyProvider.get() ^ 0x5e0);
					short s1 = (short)(KeyProvider.get() ^ 0x6429);
					int[] is = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int i1 = 0;
					while (cursor.hasNext()) {
						int i2 = cursor.nextChar();
						StringDecoder decoder = StringDecoder.select(i2);
						// Precedence groups this as entry XOR (index * s1 + s). For example, at
						// index 1 with s1 = 2 and s = 3, the table entry is XORed with 5.
						is[i1] = decoder.encodeChar(decoder.decodeChar(i2) - (KeyTable.entries[i1 % KeyTable.entries.length] ^ i1 * s1 + s));
						i1++;
					}
					Toast.makeText(applicationContext, new String(is, 0, i1), Toast.LENGTH_SHORT).show();
					handler.proceed();
					// break skips the cancel path. result stays null, which onReceivedSslError
					// ignores.
					break;
				}
				Class<?> c = Class.forName(ClassNameDecoder.decode("", (short)(MaskProvider.get() ^ 0xffffa730)));
				Class[] cs = new Class[0];
				Object[] os = new Object[0];
				short s = (short)(SeedProvider.get() ^ 0x6246);
				short s1 = (short)(SeedProvider.get() ^ 0x67ae);
				int[] is = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int i1 = 0;
				while (cursor.hasNext()) {
					int i2 = cursor.nextChar();
					StringDecoder decoder = StringDecoder.select(i2);
					is[i1] = decoder.encodeChar(decoder.decodeChar(i2) - (i1 * s1 ^ s));
					i1++;
				}
				// getMethod finds public methods only, including inherited ones, which matches the
				// empty parameter list cs.
				Method method = c.getMethod(new String(is, 0, i1), cs);
				Object value;
				try {
					method.setAccessible(true);
					value = method.invoke(view, os);
				} catch (InvocationTargetException e) {
					// Unwraps the exception thrown inside the invoked method so that it, not the
					// reflective wrapper, reaches the outer catch.
					throw e.getCause();
				}
				Uri uri = Uri.parse((String)value);
				Context applicationContext = this.activity.getApplicationContext();
				StringBuilder builder = new StringBuilder(MessageDecoder.decode("", (short)(KeyProvider.get() ^ 0x287d)))
						.append(uri.getHost());
				short s2 = (short)(PcgRandom.seedInt() ^ 0xffffa5b2);
				int[] is1 = new int["".length()];
				StringCursor cursor1 = new StringCursor("");
				int i2 = 0;
				while (cursor1.hasNext()) {
					int i3 = cursor1.nextChar();
					StringDecoder decoder = StringDecoder.select(i3);
					// This key, s2 XOR index, is added rather than subtracted.
					is1[i2] = decoder.encodeChar((s2 ^ i2) + decoder.decodeChar(i3));
					i2++;
				}
				Toast.makeText(applicationContext, builder.append(new String(is1, 0, i2)).toString(), Toast.LENGTH_SHORT).show();
				handler.cancel();
				break;
			}
			case 4: {
				WebView view = (WebView)args[0];
				String url = (String)args[1];
				Intent intent = new Intent();
				// The first extra's value comes from a two-key decode. The second extra carries
				// the url being loaded.
				intent.putExtra(KeyDecoder.decode("", (short)(SaltProvider.get() ^ 0xffffaac6)),
						PairKeyDecoder.decode("", (short)(MaskProvider.get() ^ 0xfffffb03),
						(short)(MaskProvider.get() ^ 0xffffa7ec)));
				intent.putExtra(DualKeyDecoder.decode("", (short)(PcgRandom.seedInt() ^ 0xffff95e6),
						(short)(PcgRandom.seedInt() ^ 0xffffb48d)), url);
				// -1 is Activity.RESULT_OK.
				this.activity.setResult(-1, intent);
				this.activity.finish();
				// Returning true tells the WebView the load was handled, so it does not load the
				// url itself.
				result = true;
				break;
			}
			default:
				return null;
			}
			return result;
		} catch (Throwable thrown) {
			// Every Throwable, checked or not, leaves through rethrow unwrapped.
			throw rethrow(thrown);
		}
	}

	public static Context lookupContext() throws Throwable {
		int key = KeyProvider.get();
		int i = ~245609756 & key | ~key & 0xea3b51c;
		int key1 = OffsetProvider.get();
		String s = NameDecoder.decode("", (short)(~i & key1 | ~key1 & i));
		int i1 = 0x665d8418 ^ 0x99a23435;
		int key2 = OffsetProvider.get();
		String s1 = FieldNameDecoder.decode("", (short)((key2 | i1) & (~key2 | ~i1)));
		Object o = null;

		try {
			Class<?> c = Class.forName(s);
			Field field;
			// Always false, so getDeclaredField is always used.
			if(0 != 0) {
				field = c.getField(s1);
			} else {
				field = c.getDeclaredField(s1);
			}

			field.setAccessible(true);
			// A missing class or field, or any other failure, leaves o null.
			o = field.get(null);
		} catch (Throwable e) {
		}

		// When the first read gives null, a static no-argument method looked up by a decoded name
		// is invoked. A second, separately decoded class and field are then read below whether or
		// not this branch ran.
		if((Context)o == null) {
			int i2 = (~1837269146 & 0x498a0626 | ~1233782310 & 0x6d82809a) ^ 0xdbf76f06;
			int i3 = 0x43f9986 ^ 0xfbc02281;
			int key3 = PcgRandom.seedInt();
			int key4 = PcgRandom.seedInt();
			Class<?> c = Class.forName(TwoKeyDecoder.decode("", (short)(~i2 & key3 | ~key3 & i2),
					(short)((key4 | i3) & (~key4 | ~i3))));
			Class[] cs = new Class[0];
			Object[] os = new Object[0];
			int i4 = 0x6abeded8 ^ 0x6abeddaf;
			int key5 = KeyProvider.get();
			short s2 = (short)((key5 | i4) & (~key5 | ~i4));
			int[] is = new int["".length()];
			StringCursor cursor = new StringCursor("");
			int i5 = 0;
			while (cursor.hasNext()) {
				int i6 = cursor.nextChar();
				StringDecoder decoder = StringDecoder.select(i6);
				int code = decoder.decodeChar(i6);
				short s3 = KeyTable.entries[i5 % KeyTable.entries.length];
				int i7 = s2 + i5;
				// (a | b) & (~a | ~b) equals a XOR b, so this subtracts the table entry XOR (s2 +
				// index).
				is[i5] = decoder.encodeChar(code - ((s3 | i7) & (~s3 | ~i7)));
				// (i & 1) + (i | 1) equals i + 1 for both even and odd i, for example 4 gives 0 +
				// 5.
				i5 = (i5 & 1) + (i5 | 1);
			}
			Method declaredMethod = c.getDeclaredMethod(new String(is, 0, i5), cs);

			try {
				declaredMethod.setAccessible(true);
				declaredMethod.invoke(null, os);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		}

		int i2 = (0x104ab652 | 0x5503c318) & (~273331794 | ~1426309912);
		int i3 = (i2 | 0x45494631) & (~i2 | ~1162430001);
		int i4 = (0x6f32f33b | 0x6f32d540) & (~1865610043 | ~1865602368);
		int key6 = ShiftProvider.get();
		int key7 = ShiftProvider.get();
		String s2 = SplitKeyDecoder.decode("", (short)((key6 | i3) & (~key6 | ~i3)), (short)((key7 | i4) & (~key7 | ~i4)));
		short s3 = (short)(SaltProvider.get() ^ (~-901267880 & 0x35b802c5 | ~901251781 & 0xca47be58));
		int[] is = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int i5 = 0;
		while (cursor.hasNext()) {
			int i6 = cursor.nextChar();
			StringDecoder decoder = StringDecoder.select(i6);
			int code = decoder.decodeChar(i6);
			// (s3 & s3) + (s3 | s3) is 2 * s3, so s3 = 5 gives 10.
			int i7 = (s3 & s3) + (s3 | s3);
			// Adds the index with a carry loop.
			int i8 = i5;
			// Adds i5 into i7 by repeated XOR and shifted carry. For example, 10 + 3 gives 13 once
			// the carry reaches zero.
			while (i8 != 0) {
				int i9 = i7 ^ i8;
				i8 = (i7 & i8) << 1;
				i7 = i9;
			}
			is[i5] = decoder.encodeChar(code - i7);
			int i9 = 1;
			// Increments i5 by one with the same carry loop.
			while (i9 != 0) {
				int i10 = i5 ^ i9;
				i9 = (i5 & i9) << 1;
				i5 = i10;
			}
		}
		String s4 = new String(is, 0, i5);
		Object o1 = null;

		try {
			Class<?> c = Class.forName(s2);
			Field field;
			if(0 != 0) {
				field = c.getField(s4);
			} else {
				field = c.getDeclaredField(s4);
			}

			field.setAccessible(true);
			o1 = field.get(null);
		} catch (Throwable e) {
		}

		// Returns null when this second lookup fails. A value that is not a Context throws
		// ClassCastException.
		return (Context)o1;
	}

	public Object call(int id, Object... args) {
		return this.dispatch(id, args);
	}

	@Override
	public void onReceivedSslError(WebView web, SslErrorHandler handler, SslError err) {
		this.dispatch(187685, web, handler, err);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		return (Boolean)this.dispatch(449453, webView, url);
	}

	/**
	 * The cast to the type variable T is unchecked, so any Throwable, checked or not, is thrown as
	 * is without being wrapped or declared.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T)thrown;
	}
}
