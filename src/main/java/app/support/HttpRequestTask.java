/*
 * Performs one HTTP(S) request: it attaches stored name-value pairs from AppConfig.contentValues
 * as a request header, writes an optional body, and on a 200 response copies pairs from a response
 * header back into AppConfig.contentValues and the WebView CookieManager. The body is then
 * returned as text or through an XmlHandlerBase. Every operation goes through runTask, which picks
 * a case from an integer code taken modulo a seed-derived divisor; the public methods, dispatch
 * and run only supply codes and argument arrays. The cases share connection, requestBody, handler,
 * pendingRequest and config.
 */
package app.support;

import android.content.ContentValues;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.ixdedor.ohpoint.common.AppConfig;

import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.TrustManager;

public class HttpRequestTask extends ObservableState implements Runnable{

	private final String TAG;
	
	/**
	 * Replaced by a newly opened connection on each request, so it only ever refers to the latest
	 * one.
	 */
	public HttpURLConnection connection;
	
	private String host;

	/**
	 * Filled from the request URL on each request; when it is null, no body is written.
	 */
	public ArrayList<String> requestBody;
	/**
	 * Receives results in the null-result case; the constructors that take a float or a
	 * Dispatcher2, and the setup cases, assign it.
	 */
	public Dispatcher2 handler;
	
 
	public HttpRequestTask(float i) {
		TAG = LabelDecoder.decode("", (short) (DispatchSeed.value() ^ 0xffffd9a0));
		// handler is bound to this task with the given float.
		handler = new DelayedAction(this, i);
	}
	 
	public HttpRequestTask() {
		TAG = TagDecoder.decode("", (short) (KeySeed.value() ^ 0x47f1),
				(short) (KeySeed.value() ^ 0x7979));
	}
	
	
	
	 
	public HttpRequestTask(Dispatcher2 context, Dispatchable2 pendingRequest) {
		this.TAG = KeyDecoder.decode("",
				(short) (KeySeed.value() ^ 0x6733), (short) (KeySeed.value() ^ 0x4115));
		this.handler = context;
		this.pendingRequest = pendingRequest;
	}
	

	/**
	 * Leaves handler unassigned until setup or create replaces it.
	 */
	public HttpRequestTask(String host, Dispatchable2 pendingRequest) {
		TAG = NameDecoder.decode("", (short) (SaltSeed.value() ^ 0x1202));
		this.host = host;
		this.pendingRequest = pendingRequest;
	}
 
	// the operation is chosen by the remainder of the given code
	private Object runTask(int i, Object... args){
		Object result = null;
		// The divisor is 0xf5e88ddb ^ DispatchSeed.value(), so only the remainder of the large
		// caller codes matters. A negative i gives a negative remainder in Java, which reaches
		// default.
		int code = i % (0xf5e88ddb ^ DispatchSeed.value());
		switch(code){
		// Expects (Context, String, Dispatchable2, Dispatcher), the order create passes. It is
		// identical to case 2 except that it also stores the listener in config.
		case 1:{
			Context context = (Context) args[0];
			String target = (String) args[1];
			Dispatchable2 callback = (Dispatchable2) args[2];
			Dispatcher listener = (Dispatcher) args[3];
			result = this;
			// Later result callbacks go to a SessionHandler tied to this task and target.
			this.handler = new SessionHandler(this, target);
			this.pendingRequest = callback;
			this.config = listener;
			break;
		}
		case 2:{
			Context context = (Context) args[0];
			String target = (String) args[1];
			Dispatchable2 callback = (Dispatchable2) args[2];
			result = this;
			this.handler = new SessionHandler(this, target);
			this.pendingRequest = callback;
			break;
		}
		case 3:{
			break;
		}
		
		
		// Delivers a null result, so handler must already be set or this throws
		// NullPointerException.
		case 4048:{
			handler.handleResult(null);
			break;
		}
		// Expects (Boolean, String, XmlHandlerBase), the order doRequest passes. A null Boolean
		// throws NullPointerException when it is unboxed.
		case 10:{
			boolean useGaid = (Boolean)args[0] ;
			String caller = (String) args[1] ;
			XmlHandlerBase parser = (XmlHandlerBase)args[2];
			short sqBase = (short) (ShiftSeed.value() ^ 0xffff98f1);
			short sqStep = (short) (ShiftSeed.value() ^ 0xffffc56c);
			int[] sqCodes = new int["".length()];
			CodePointReader sqReader = new CodePointReader("");
			int sqLength = 0;
			while (sqReader.hasNext()) {
				int codePoint = sqReader.next();
				GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
				sqCodes[sqLength] = mapper.fromValue(mapper.toValue(codePoint)
						- (CipherTable.KEYS[sqLength % CipherTable.KEYS.length] ^ sqLength * sqStep + sqBase));
				sqLength++;
			}
			// sq separates pairs, both when tokenizing response header values and when joining
			// pairs for the CookieManager.
			String sq = new String(sqCodes, 0, sqLength);
			String tag = LogTagDecoder.decode("", (short) (ShiftSeed.value() ^ 0xffffe070));
			try {
				// The body entries are parsed from the full URL before cutAtMarker trims it.
				// Swapping these two lines would parse the already-trimmed string.
				requestBody = SettingsStore.parseTokens(caller);
				caller = SettingsStore.cutAtMarker(caller);
				URL url = new URL(caller);
				
				prepareConnection();
				
				//client setting
				if (useGaid) {
					// With useGaid set, a non-https URL makes this cast throw ClassCastException.
					// The generic catch below logs it and calls onFailure.
					connection = (HttpsURLConnection)url.openConnection();
				} else {
					connection = (HttpURLConnection)url.openConnection();	
				}
				
				connection.setRequestMethod(MethodDecoder.decode("",
						(short) (CipherSeed.value() ^ 0xfffffddb),
						(short) (CipherSeed.value() ^ 0xffffdeb3)));
				// sr joins each name to its value in the outgoing header and splits each incoming
				// token.
				String sr = SeparatorDecoder.decode("", (short) (OffsetSeed.value() ^ 0xfffffcc2));
				
				//헤더에 쿠키 설정
				if (AppConfig.contentValues != null) {
					StringBuilder header = new StringBuilder() ;
					for ( String key : AppConfig.contentValues.keySet() ) {
						Object value = AppConfig.contentValues.get( key ) ;
						if ( key instanceof String && value instanceof String ) {
							header.append( key ) ;
							header.append( sr ) ;
							header.append( value ) ;
							short endKey = (short) (XorSeed.value() ^ 0x4bf6);
							int[] endCodes = new int["".length()];
							CodePointReader endReader = new CodePointReader("");
							int endLength = 0;
							while (endReader.hasNext()) {
								int codePoint = endReader.next();
								GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
								endCodes[endLength] = mapper.fromValue((endKey ^ endLength) + mapper.toValue(codePoint));
								endLength++;
							}
							header.append( new String(endCodes, 0, endLength) ) ;
						}
					}
					short nameKey = (short) (ShiftSeed.value() ^ 0xffff8457);
					int[] nameCodes = new int["".length()];
					CodePointReader nameReader = new CodePointReader("");
					int nameLength = 0;
					while (nameReader.hasNext()) {
						int codePoint = nameReader.next();
						GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
						nameCodes[nameLength] = mapper.fromValue(mapper.toValue(codePoint) - (nameKey ^ nameLength));
						nameLength++;
					}
					connection.setRequestProperty(new String(nameCodes, 0, nameLength), String.valueOf(header));
				}
				 
				 
				connection.setDoInput(true);
				// Output must be enabled before getOutputStream is called below.
				connection.setDoOutput(true);
 
				//로그
				StringBuilder lS2 = new StringBuilder() ; 
				lS2 .append( UrlLabelDecoder.decode("", (short) (KeySeed.value() ^ 0x6727),
						(short) (KeySeed.value() ^ 0x1e65)) ).append( caller );
				
				short cookieBase = (short) (KeySeed.value() ^ 0x433);
				short cookieStep = (short) (KeySeed.value() ^ 0x393a);
				int[] cookieCodes = new int["".length()];
				CodePointReader cookieReader = new CodePointReader("");
				int cookieLength = 0;
				while (cookieReader.hasNext()) {
					int codePoint = cookieReader.next();
					GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
					int plain = mapper.toValue(codePoint);
					cookieCodes[cookieLength] = mapper.fromValue((CipherTable.KEYS[cookieLength % CipherTable.KEYS.length]
							^ cookieBase + cookieBase + cookieLength * cookieStep) + plain);
					cookieLength++;
				}
				// This log line lists only the stored names from the key set, or null when nothing
				// is stored, never the values.
				StringBuilder lS3 = new StringBuilder() ;
				lS3 .append( new String(cookieCodes, 0, cookieLength) )
						.append( AppConfig.contentValues == null ? null : AppConfig.contentValues.keySet() ) ; 
				
				LogReporter.report(tag, lS2.toString());
				LogReporter.report(tag, lS3.toString());
				
				
				// The writer and stream are closed before connect(). getOutputStream already
				// connects, so connect() then has no further effect.
				if (requestBody != null) {
					OutputStream os = connection.getOutputStream();
					String encoding = EncodingDecoder.decode("", (short) (OffsetSeed.value() ^ 0xffffd3c4),
							(short) (OffsetSeed.value() ^ 0xffffe238));
					OutputStreamWriter osw = new OutputStreamWriter(os, encoding);
					
					BufferedWriter writer = new BufferedWriter(osw);
					writer.write(SettingsStore.saveEntries(requestBody));
					writer.flush();
					writer.close();
					os.close();
				}
				connection.connect();
				
				//http header cookie값 추출 및 저장
				if (connection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
					LogReporter.report(tag, StatusDecoder.decode("", (short) (SaltSeed.value() ^ 0x7654)));
					
					Map<String, List<String>> headerFileds = connection.getHeaderFields();
					String cookiesHeader = TextCodec.decode("", (short) (KeySeed.value() ^ 0x3c2c),
							(short) (KeySeed.value() ^ 0x7042));
					// When the header is absent, the stored pairs and the CookieManager stay
					// unchanged.
					List<String> cookies = headerFileds.get(cookiesHeader);
					if (cookies != null) {
						StringBuilder sb = new StringBuilder();
						for (String cookie : cookies) {
							StringTokenizer stringTokenizer = new StringTokenizer(cookie, sq);
							while (stringTokenizer.hasMoreTokens()) {
								String[] item = stringTokenizer.nextToken().split(sr);
								// 2 아니면 처리하지 않음
								if (item.length != 2)
									continue;
								// The map is created lazily on the first accepted pair. A repeated
								// name overwrites its earlier value, so the latest response wins.
								if (AppConfig.contentValues == null)
									AppConfig.contentValues = new ContentValues();
								AppConfig.contentValues.put(item[0], item[1]);
								sb.append(item[0] + sr + item[1] + sq);
							}
						}
						
						
						//cookie 삽입
						android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
						// The cookies are set against the URL that SettingsStore resolves, not the
						// request URL. sync then pushes them to the WebView store.
						String host = SettingsStore.getInstance().resolveUrl("");
						cookieManager.setCookie(host, sb.toString());
						CookieSyncManager.getInstance().sync();

					}
					
					// Without a parser, the body is read to a String, logged and returned; with
					// one, IntroHandler's result is returned instead.
					InputStream in = connection.getInputStream();
					
					//응답 string 처리
					if(parser == null) {
						String inputStr = SettingsStore2.readStream(in);
						LogReporter.report(tag, inputStr.toString());
						return inputStr.toString() ;
					} else {
						return IntroHandler.readStream(parser, in);
					}
				}
				
			} catch (UnknownHostException e) {
				ErrorLog.error(tag, StringDecoder.decode("", (short) (KeySeed.value() ^ 0x1338)));
				String log5Sub = String.valueOf(e);
				LogReporter.report(tag, log5Sub.toString());
				e.printStackTrace();
				onFailure();
			}
			
			catch (Exception e) {
				short errorKey = (short) (MaskSeed.value() ^ 0x7572);
				int[] errorCodes = new int["".length()];
				CodePointReader errorReader = new CodePointReader("");
				int errorLength = 0;
				while (errorReader.hasNext()) {
					int codePoint = errorReader.next();
					GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
					errorCodes[errorLength] = mapper.fromValue(errorKey + errorLength + mapper.toValue(codePoint));
					errorLength++;
				}
				ErrorLog.error(tag, new String(errorCodes, 0, errorLength));
				LogReporter.report(tag, e.toString());
				e.printStackTrace();
				onFailure();
			}
			break;
		}
		case 11:{
			(new TrustManager[1])[0] = new LenientTrustManager(this);
			try
			{
				HttpsURLConnection.setDefaultSSLSocketFactory(new TlsSocketFactory());
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			break;
		}
		default:{
			// Passes the remainder, not the original i, on to the superclass.
			return super.dispatch(code, args);
		}
		}
		// Only the setup cases return this task; the other cases that reach here return null.
		return result;
	}
	
	/**
	 * Packs its arguments in the order that case 10 unpacks them.
	 */
	private Object doRequest(boolean useGaid, String url, XmlHandlerBase parser){
		return runTask(138302, useGaid, url, parser);
	}
	
	
	public static Object request(HttpRequestTask request, boolean useGaid, String url, XmlHandlerBase parser){
		return invokeRequest(405007, request, useGaid, url, parser);
	}
	
	/**
	 * Case 9 expects (HttpRequestTask, Boolean, String, XmlHandlerBase) and forwards to that
	 * task's doRequest. Any other remainder yields null rather than an exception.
	 */
	public static Object invokeRequest(int i, Object... args){
		switch(i % (0xf5e88ddb ^ DispatchSeed.value())){
			case 9:{
				HttpRequestTask request = (HttpRequestTask) args[0];
				boolean useGaid = (Boolean)args[1] ;
				String caller = (String) args[2] ;
				XmlHandlerBase parser = (XmlHandlerBase)args[3];
				return request.doRequest(useGaid, caller, parser);
			}
			default:
				return null;
		}
	}
	
	/**
	 * Lets external callers reach the same switch, including its fallback to the superclass.
	 */
	@Override
	public Object dispatch(int i, Object... args){
		return runTask(i, args);
	}
	

	/**
	 * Arguments follow case 2's order.
	 */
	public HttpRequestTask setup(Context context, String host, Dispatchable2 pendingRequest) {
		return (HttpRequestTask) runTask(2, context, host, pendingRequest);
	}

	/**
	 * Arguments follow case 1's order, with the listener last.
	 */
	public HttpRequestTask create(Context context, String host, Dispatchable2 pendingRequest, Dispatcher listener) {
		return (HttpRequestTask) runTask(207439, context, host, pendingRequest, listener);
	}

	 
	public void onFailure(){
		runTask(355611);
	}
	
 

	private void prepareConnection(){
		runTask(439582);
	}
	 
	/**
	 * Runnable entry point, so the coded operation can run on another thread.
	 */
	@Override
	public void run() {
		runTask(453497);
	}

}
