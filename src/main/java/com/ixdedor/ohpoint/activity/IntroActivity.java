/*
 * Runs an Android launch screen in which every lifecycle callback and private step forwards a
 * fixed numeric code, plus its arguments, to dispatchCase for instance work or dispatchStatic for
 * static access. Each of those methods reduces the code modulo a divisor derived from DispatchKey
 * and runs the matching switch case. Selectors that dispatchCase does not match go back to
 * BaseActivity.dispatchOverride. The cases check connectivity, record display metrics, load stored
 * settings, configure TMS push and the Firebase token, queue Volley requests through appConfig,
 * and end by starting MainActivity or finishing. The cases share the session2, context and
 * loadingAnimation fields and two threads that each may be started only once. Every string the
 * cases need is rebuilt at runtime by decode loops over StringCursor and DecodeStep, keyed from
 * the seed classes.
 */
package com.ixdedor.ohpoint.activity;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.common.AppConfig;
import com.ixdedor.ohpoint.pms.PmsNotiReceiver;
import com.ixdedor.ohpoint.pms.TMSInterceptReceiver;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tms.sdk.TMS;
import com.tms.sdk.api.request.DeviceCert;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.common.util.NotificationConfig;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.support.AdIdFetcher;
import app.support.AdIdFetcher2;
import app.support.AppDatabaseHelper;
import app.support.ArchiveScanner;
import app.support.ArchiveScanner2;
import app.support.ArchiveScanner3;
import app.support.BaseRequest;
import app.support.BuildInfo;
import app.support.CentralDirectory;
import app.support.CertCallbackHandler;
import app.support.ConfigLoader;
import app.support.DateSelectListener;
import app.support.DecodeStep;
import app.support.DialogClickListener2;
import app.support.DispatchKey;
import app.support.ErrorLog;
import app.support.HeaderStringRequest;
import app.support.IntroErrorListener;
import app.support.IntroErrorListener2;
import app.support.IntroErrorListener3;
import app.support.IntroHandler;
import app.support.IntroHeaderRequest;
import app.support.IntroInitRunnable;
import app.support.IntroReceiver;
import app.support.IntroRequest;
import app.support.IntroResponseHandler;
import app.support.IntroResponseHandler2;
import app.support.IntroStarter;
import support.IntroState;
import app.support.IntroTask;
import app.support.JsDialogResponder;
import app.support.JsonFieldBinder;
import app.support.KeyTable;
import app.support.LabelDecoder;
import app.support.MessageDecoder;
import app.support.NFilterClickListener;
import app.support.NoticeDialogPresenter;
import app.support.NoticeVersionChecker;
import support.ParamDecoder;
import app.support.PayloadLoader;
import app.support.ReflectiveErrorListener;
import app.support.ResponseListener;
import app.support.SeedBank;
import app.support.SeedHolder;
import app.support.SeedProvider;
import support.SeedRegistry;
import app.support.SeedSource;
import support.SeedStore;
import app.support.SeedTable;
import app.support.ServiceChecker;
import app.support.Settings3;
import app.support.SettingsStore;
import app.support.StringCursor;
import app.support.StringDecoder;
import app.support.StringDecoder3;
import app.support.SymbolDecoder;
import app.support.TagDecoder;
import app.support.TaskCompleteListener;
import app.support.TaskRegistry;
import app.support.TextDecoder;
import app.support.TouchListenerAdapter;

/**
 * None of the overridden callbacks or helpers holds logic of its own. The behavior that looks like
 * it belongs to a method lives in a switch case, so changing a step means editing the case body
 * and keeping the code literal that selects it.
 */
public class IntroActivity extends BaseActivity {
	
	private static final int INTRO_REQUEST_CODE = 1;
	
	/**
	 * Built again for each instance by a TextDecoder call. Its two keys come from SeedTable's
	 * value XORed with fixed masks, evaluated when the activity object is constructed.
	 */
	private final String cookieTag = TextDecoder.decode("", (short) (SeedTable.value() ^ 0xffffe3d8),
			(short) (SeedTable.value() ^ 0xffffcdee));
	/**
	 * Initialized here and then overwritten by the static block. Static initialization runs in
	 * textual order, so this assignment happens first and the decoded value is what remains.
	 */
	private static String TAG_KEY = "";
	/**
	 * This final constant and the four below it are assigned only in the static block. If a seed
	 * class throws there, the class fails with ExceptionInInitializerError and the activity cannot
	 * load.
	 */
	private static final String LOG_PREFIX;
	public static final String PUSH_PREFIX;
	public static final String BROADCAST_ACTION_PREFIX;
	public static final String DEVICE_ID_PREFIX;
	private static final String SESSION_PREFIX;
	
	/**
	 * Null until the metrics case assigns it from AppDatabaseHelper.getInstance. The settings case
	 * and dispatchStatic read it without a null check, so that case must run before them.
	 */
	public AppDatabaseHelper session2;

	static{
		// Every decode loop in this file follows one pattern. It walks the source string by code
		// point and maps each code point through DecodeStep.of. It shifts the decoded value by an
		// offset mixed from keys and the position, re-encodes the result, and builds a String from
		// the filled prefix of the array. The array is sized by char count, which is never smaller
		// than the code-point count, so every output fits.
		short key = (short) (SeedSource.value() ^ 0x6505);
		int[] codes = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			DecodeStep step = DecodeStep.of(codePoint);
			// The offset is three times the key plus the index. With a key of 10 at index 2, the
			// decoded value is raised by 32 before re-encoding.
			codes[length] = step.encode(key + key + key + length + step.decode(codePoint));
			length++;
		}
		TAG_KEY = new String(codes, 0, length);
		
		LOG_PREFIX = CertCallbackHandler.decodeText("", (short) (DispatchKey.value() ^ 0xffffe6e2));
		
		short key2 = (short) (SeedProvider.value() ^ 0xffffcbc4);
		int[] codes2 = new int["".length()];
		StringCursor cursor2 = new StringCursor("");
		int length2 = 0;
		while (cursor2.hasNext()) {
			int codePoint = cursor2.next();
			DecodeStep step = DecodeStep.of(codePoint);
			// Here the offset uses XOR with the index rather than addition. With a key of 5,
			// indices 0 to 3 give offsets 5, 4, 7 and 6.
			codes2[length2] = step.encode((key2 ^ length2) + step.decode(codePoint));
			length2++;
		}
		PUSH_PREFIX = new String(codes2, 0, length2);
		
		BROADCAST_ACTION_PREFIX = DialogClickListener2.decodeString("", (short) (SeedStore.value() ^ 0x1421));
		
		short key3 = (short) (DispatchKey.value() ^ 0xffffaafe);
		short salt3 = (short) (DispatchKey.value() ^ 0xffffdcc5);
		int[] codes3 = new int["".length()];
		StringCursor cursor3 = new StringCursor("");
		int length3 = 0;
		while (cursor3.hasNext()) {
			int codePoint = cursor3.next();
			DecodeStep step = DecodeStep.of(codePoint);
			// The offset is key plus index minus salt. With key 9 and salt 4, index 1 adds 6.
			codes3[length3] = step.encode(key3 + length3 + step.decode(codePoint) - salt3);
			length3++;
		}
		DEVICE_ID_PREFIX = new String(codes3, 0, length3);
		
		short key4 = (short) (SeedRegistry.value() ^ 0x7ced);
		short salt4 = (short) (SeedRegistry.value() ^ 0x409e);
		int[] codes4 = new int["".length()];
		StringCursor cursor4 = new StringCursor("");
		int length4 = 0;
		while (cursor4.hasNext()) {
			int codePoint = cursor4.next();
			DecodeStep step = DecodeStep.of(codePoint);
			int value = step.decode(codePoint);
			// Since + binds tighter than ^, the table entry is XORed with (2*key4 + index*salt4).
			// The table index wraps with %, so with a table of length 4, index 5 reuses entry 1.
			codes4[length4] = step.encode((KeyTable.keys[length4 % KeyTable.keys.length] ^ key4 + key4 + length4 * salt4) + value);
			length4++;
		}
		SESSION_PREFIX = new String(codes4, 0, length4);
	}
	/**
	 * 인트로 로딩
	 */
	public ImageView loadingImage;
	
	/**
	 * Set to this activity by the creation case. dispatchStatic returns it to static callers, and
	 * the item-selection case uses it for its toast.
	 */
	public Context context;
	
	/**
	 * 로딩 애니메이션
	 */
	public AnimationDrawable loadingAnimation;
	
	/**
	 * Constructed with the activity but started only by a dispatch case. A Thread can be started
	 * once, so reaching that case a second time throws IllegalThreadStateException.
	 */
	public Thread startThread = new Thread(new IntroTask(this));
	/**
	 * Started by the same case that then requests permissions. The same single-start rule applies
	 * as for startThread.
	 */
	public Thread initThread = new Thread(new IntroInitRunnable(this));

	/**
	 * One receiver instance is registered under three local broadcast actions in the creation case
	 * and is removed in the destroy case.
	 */
	public BroadcastReceiver messageReceiver = new IntroReceiver(this);
	
	/**
	 * Listener pairs by request: 4 and 4 serve the header-URL request, 2 and 2 the string-URL
	 * request, and 3 and 3 the session POST.
	 */
	public final Response.Listener<String> successListener4 = new IntroResponseHandler(this);
	public final Response.ErrorListener errorListener4 = new IntroErrorListener(this);
	public final Response.Listener<String> successListener2 = new IntroResponseHandler2(this);
	public final Response.ErrorListener errorListener2 = new IntroErrorListener3(this);
	public final Response.Listener<String> successListener3 = new ConfigLoader(this);
	public final Response.ErrorListener errorListener3 = new ReflectiveErrorListener(this);
	
	/**
	 * Returns whatever the selected static case yields, cast to AppDatabaseHelper. A case
	 * returning null gives null, and any other type fails the cast.
	 */
	public static AppDatabaseHelper getSession(IntroActivity p){
		return ((AppDatabaseHelper)dispatchStatic(108769,p));
	}
	
	public static void startLoading(IntroActivity p){
		dispatchStatic(217424,p);
	}
	
	/**
	 * Like every private step below, this has no body. Its code literal alone decides which
	 * dispatchCase branch runs.
	 */
	private void goToMain(){
		dispatchCase(390296);
	}
	
	/**
	 * Reduces code modulo 0xf5e88ddb XOR DispatchKey.value() and switches on the remainder.
	 * Callers pass positive literals, so the remainder is non-negative whatever the sign of the
	 * divisor. A zero divisor would throw ArithmeticException. Cases other than 125 treat
	 * params[0] as the target activity. Remainders with no case return null.
	 */
	public static Object dispatchStatic(int code,Object... params) {
		int x=code%(0xf5e88ddb^DispatchKey.value());
		switch(x) {
			case 84:
					( (IntroActivity) params[0]).showLoginScreen();
				 return null;
			case 85:
					((IntroActivity) params[0]).startMainFlow();
				return null;
			case 86:
					 ( (IntroActivity) params[0]).requestPermissions();
				return null;
			case 87:
				((IntroActivity) params[0]).checkNetwork();
				return null;
			case 108:
				( (IntroActivity) params[0]).requestDeviceCert();
				 return null;
			case 109:
					((IntroActivity) params[0]).requestSessionCheck();
				return null;
			case 110:
					((IntroActivity) params[0]).showMessage2((String)params[1]);
				return null;
			case 111:
				// Returns the field itself, so callers get null if the metrics case has not yet
				// assigned it.
				return ((IntroActivity) params[0]).session2;
			case 112:
					return ( (IntroActivity) params[0]).context;
			case 113:
					((IntroActivity) params[0]).goToMain();
				 return null;
			case 125:
			{
				// Only casts its argument and returns null. An argument that is not an APIResult
				// throws ClassCastException.
				final APIResult ar = (APIResult) params[0];
			}
			return null;
			default: break;
		}
		return null;
	}
	
	private void showLoginScreen() {
		dispatchCase(345849);
	}
	
	public static void clearSession(IntroActivity p){
		dispatchStatic(311266,p);
	}
	
	private void showMessage2(String text1) {
		dispatchCase(434748,text1);
	}
	
	/**
	 * Lets BaseActivity reach this class's cases. Selectors this class does not handle go back up
	 * through dispatchCase's fallback.
	 */
	@Override 
	public Object dispatchOverride(int code,Object...args) {
		return dispatchCase(code,args);
	}
	
	private void checkNetwork() {
		dispatchCase(89030);
	}
	
	public static void handleApiResult(APIResult res){
		dispatchStatic(271770,res);
	}
	
	private void requestDeviceCert() {
		dispatchCase(444633);
	}
	
	public static Context getContext(IntroActivity p){
		return (Context)dispatchStatic(424866,p);
	}
	
	public void onTokenLoaded(Task<String> task){
		dispatchCase(291427,task);
	}
	
	private void startMainFlow() {
		dispatchCase(103833);
	}
	
	public static void onLoginComplete(IntroActivity p){
		dispatchStatic(291488,p);
	}
	
	private void requestSessionCheck() {
		dispatchCase(108782);
	}
	
	private void showLoadingImage() {
		dispatchCase(14938);
	}
	
	public void sendMessage(String v2,String v3){
		dispatchCase(409961,v2,v3);
	}
	
	private void requestPermissions() {
		dispatchCase(123602);
	}
	
	private void sendPushToken(String message) {
		dispatchCase(133483,message);
	}
	
	public void onFlowFinished(){
		dispatchCase(286489);
	}
	
	private void loadNetworkData() {
		dispatchCase(143349);
	}
	
	public static void sendLoginRequest(IntroActivity p,String urlStr){
		dispatchStatic(34683,p,urlStr);
	}
	
	public void registerDevice(Task<String> task){
		dispatchCase(424777,task);
	}
	
	private void registerReceivers() {
		dispatchCase(360678);
	}
	
	public static void onPermissionGranted(IntroActivity p){
		dispatchStatic(103804,p);
	}
	
	private void setupPushNotification() {
		dispatchCase(410057);
	}
	
	private void moveToMain() {
		dispatchCase(479200);
	}
	
	private void loadMetrics() {
		dispatchCase(489093);
	}
	
	public static void showAppUpdate(IntroActivity p){
		dispatchStatic(385326,p);
	}
	
	public static void onRetryFlow(IntroActivity p){
		dispatchStatic(414989,p);
	}
	
	private void hideLoadingImage() {
		dispatchCase(335981);
	}
	
	private void initializeTms() {
		dispatchCase(10000);
	}
	
	private void onItemSelected(int[] selected,String[] tmsIds,DialogInterface dialog,int pos) {
		dispatchCase(252015,selected,tmsIds,dialog,pos);
	}
	
	public static void finishIntro(IntroActivity p){
		dispatchStatic(74171,p);
	}
	
	/**
	 * Volley error callbacks arrive here. The matching case logs the error and continues to main,
	 * with no retry.
	 */
	public void onRequestError(VolleyError error){
		dispatchCase(474169,error);
	}
	
	/**
	 * Goes through the same switch as the other steps. The creation case calls it after the window
	 * setup.
	 */
	@Override
	protected void hideKeyboard() {
		dispatchCase(93880);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The arguments are boxed, and the case unpacks them as Integer, Integer and Intent in
		// this order before calling super.
		dispatchCase(286595, requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The entire creation sequence, including super.onCreate, runs inside the selected case
		// rather than here.
		dispatchCase(192755, savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		dispatchCase(202634);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// hasFocus is boxed to Boolean and unboxed again inside the case.
		dispatchCase(151716, hasFocus);
	}
	
	
	/**
	 * Uses the same modulo selection as dispatchStatic but runs against this instance. Unmatched
	 * selectors are passed to BaseActivity with the reduced selector rather than the original
	 * code. Any Throwable, including checked exceptions from reflection or Class.forName, leaves
	 * through rethrowUnchecked unchanged.
	 */
	private Object dispatchCase(int code,Object...args) {
		try{
			int selector=code%(0xf5e88ddb^DispatchKey.value());
			switch(selector) {
				case 23:{
						// The token is saved only when the task succeeded. onFlowFinished runs
						// either way, so a failed token fetch still lets the flow finish.
						Task<String> task= ((Task<String>)args[0]);
						if( task.isSuccessful()){
							String token = task.getResult();
							AppDatabaseHelper.getInstance(IntroActivity.this).saveString(token);
						}
	
						onFlowFinished();
					}
					return null;
				case 24:{
						// The two arguments are logged, each after its own decoded prefix, before
						// the notice fetch uses the second one.
						String xesionKey=(String) args[0];
						String LKey= (String) args[1];
						short key = (short) (SeedSource.value() ^ 0x2346);
						short salt = (short) (SeedSource.value() ^ 0x3dc5);
						int[] codes = new int["".length()];
						StringCursor cursor = new StringCursor("");
						int length = 0;
						while (cursor.hasNext()) {
							int codePoint = cursor.next();
							DecodeStep step = DecodeStep.of(codePoint);
							codes[length] = step.encode(step.decode(codePoint) - (key + length) - salt);
							length++;
						}
						String logTag = new String(codes, 0, length);
						String xsesionKeyUrl= ParamDecoder.decode("", (short)(DispatchKey.value()^0xffffcee0));
						String LogLKeyUrl= TagDecoder.decode("", (short)(SeedStore.value()^0x17aa));
						try {
							// Trimming comes first, so a null second argument throws
							// NullPointerException here. The second catch turns that into a state
							// reset and a move to main.
							String trimmedKey = LKey.trim();
							DateSelectListener.report(logTag,(LogLKeyUrl+ xesionKey));
							DateSelectListener.report(logTag,(xsesionKeyUrl+LKey));
							// The presenter is bound to this activity. An IOException from the
							// fetch takes the first catch, which logs a decoded message before
							// resetting.
							NoticeVersionChecker.fetchNotice(trimmedKey, new NoticeDialogPresenter(IntroActivity.this));
						}catch(IOException e){
							e.printStackTrace();
							short key2 = (short) (SeedHolder.value() ^ 0xffffd96b);
							short salt2 = (short) (SeedHolder.value() ^ 0xffff9be4);
							int[] codes2 = new int["".length()];
							StringCursor cursor2 = new StringCursor("");
							int length2 = 0;
							while (cursor2.hasNext()) {
								int codePoint = cursor2.next();
								DecodeStep step = DecodeStep.of(codePoint);
								codes2[length2] = step.encode(key2 + length2 + step.decode(codePoint) + salt2);
								length2++;
							}
							DateSelectListener.report(logTag, new String(codes2, 0, length2));
							// Both failure paths reset the shared IntroState singleton and then
							// call goToMain, so an error here never halts the launch.
							IntroState.getInstance().reset();
							goToMain();
						}catch(NullPointerException e){
							e.printStackTrace();
							DateSelectListener.report(logTag, SymbolDecoder.decode("", (short)(SeedStore.value()^0x5aa1)));
							IntroState.getInstance().reset();
							goToMain();
						}
					}
					return null;
				case 25:{
						// The error is never retried. Its text is logged after a decoded prefix,
						// and the flow moves on to main.
						VolleyError error = (VolleyError) args[0];
						short key = (short) (SeedProvider.value() ^ 0xffffd6cb);
						int[] codes = new int["".length()];
						StringCursor cursor = new StringCursor("");
						int length = 0;
						while (cursor.hasNext()) {
							int codePoint = cursor.next();
							DecodeStep step = DecodeStep.of(codePoint);
							codes[length] = step.encode(step.decode(codePoint) - (KeyTable.keys[length % KeyTable.keys.length] ^ key + length));
							length++;
						}
						String prefix = new String(codes, 0, length);
						// String concatenation calls the error's toString. A null error would
						// contribute the literal text "null" rather than throwing.
						String status = prefix + error;
						DateSelectListener.report( CentralDirectory.decodeString("", (short)(SeedProvider.value()^0xffff9b85), (short)(SeedProvider.value()^0xffffcc3b)),status);
	
						goToMain();
	
					}
					return null;
				case 26:{
						// The TMS push token is set only on success. The device certificate
						// request is sent either way, with CertCallbackHandler receiving its
						// outcome.
						Task<String> task= ((Task<String>)args[0]);
						if( task.isSuccessful()){
							String deviceId = task.getResult();
							TMS.getInstance(IntroActivity.this).setPushToken(deviceId);
						}
						Context context= getApplicationContext();
						new DeviceCert(context).request(new CertCallbackHandler());
					}
					return null;
				case 27:{
						// Ten strings are decoded into this array. Of these, the request URL below
						// uses only logs[9].
						String[] logs=new String[10];
						logs[0]= CertCallbackHandler.decodeText("", (short)(SeedTable.value()^0xffffd2e1));
						
						short key = (short) (SeedSource.value() ^ 0x707);
						int[] codes = new int["".length()];
						StringCursor cursor = new StringCursor("");
						int length = 0;
						while (cursor.hasNext()) {
							int codePoint = cursor.next();
							DecodeStep step = DecodeStep.of(codePoint);
							codes[length] = step.encode((key ^ length) + step.decode(codePoint));
							length++;
						}
						logs[1]= new String(codes, 0, length);
						
						short key2 = (short) (DispatchKey.value() ^ 0xffffb935);
						int[] codes2 = new int["".length()];
						StringCursor cursor2 = new StringCursor("");
						int length2 = 0;
						while (cursor2.hasNext()) {
							int codePoint = cursor2.next();
							DecodeStep step = DecodeStep.of(codePoint);
							codes2[length2] = step.encode(step.decode(codePoint) - (key2 ^ length2));
							length2++;
						}
						logs[2]= new String(codes2, 0, length2);
						
						logs[3]= JsDialogResponder.decodeString("", (short)(SeedHolder.value()^0xffffffcb), (short)(SeedHolder.value()^0xffffd778));
						
						short key3 = (short) (SeedSource.value() ^ 0x70a9);
						short salt3 = (short) (SeedSource.value() ^ 0x475e);
						int[] codes3 = new int["".length()];
						StringCursor cursor3 = new StringCursor("");
						int length3 = 0;
						while (cursor3.hasNext()) {
							int codePoint = cursor3.next();
							DecodeStep step = DecodeStep.of(codePoint);
							int value = step.decode(codePoint);
							codes3[length3] = step.encode((KeyTable.keys[length3 % KeyTable.keys.length] ^ key3 + key3 + length3 * salt3) + value);
							length3++;
						}
						logs[4]= new String(codes3, 0, length3);
						
						short key4 = (short) (SeedHolder.value() ^ 0xffffa444);
						short salt4 = (short) (SeedHolder.value() ^ 0xffffd1e3);
						int[] codes4 = new int["".length()];
						StringCursor cursor4 = new StringCursor("");
						int length4 = 0;
						while (cursor4.hasNext()) {
							int codePoint = cursor4.next();
							DecodeStep step = DecodeStep.of(codePoint);
							codes4[length4] = step.encode((length4 * salt4 ^ key4) + step.decode(codePoint));
							length4++;
						}
						logs[5]= new String(codes4, 0, length4);
						
						logs[6]= StringDecoder3.decode("", (short)(SeedTable.value()^0xfffffe53));
						
						short key5 = (short) (SeedSource.value() ^ 0x6f34);
						short salt5 = (short) (SeedSource.value() ^ 0x6712);
						int[] codes5 = new int["".length()];
						StringCursor cursor5 = new StringCursor("");
						int length5 = 0;
						while (cursor5.hasNext()) {
							int codePoint = cursor5.next();
							DecodeStep step = DecodeStep.of(codePoint);
							codes5[length5] = step.encode(step.decode(codePoint) - (key5 + length5) - salt5);
							length5++;
						}
						logs[7]= new String(codes5, 0, length5);
						
						short key6 = (short) (SeedBank.value() ^ 0x7f86);
						int[] codes6 = new int["".length()];
						StringCursor cursor6 = new StringCursor("");
						int length6 = 0;
						while (cursor6.hasNext()) {
							int codePoint = cursor6.next();
							DecodeStep step = DecodeStep.of(codePoint);
							codes6[length6] = step.encode(key6 + length6 + step.decode(codePoint));
							length6++;
						}
						logs[8]= new String(codes6, 0, length6);
						
						short key7 = (short) (SeedTable.value() ^ 0xffffa783);
						int[] codes7 = new int["".length()];
						StringCursor cursor7 = new StringCursor("");
						int length7 = 0;
						while (cursor7.hasNext()) {
							int codePoint = cursor7.next();
							DecodeStep step = DecodeStep.of(codePoint);
							codes7[length7] = step.encode(key7 + key7 + length7 + step.decode(codePoint));
							length7++;
						}
						logs[9]= new String(codes7, 0, length7);
						
						// The URL is baseUrl, then logs[9], then a decoded prefix, then the
						// current epoch milliseconds. A clock reading of 1000 makes the URL end in
						// the prefix followed by 1000, so every call produces a different URL.
						String baseUrl = SettingsStore.getInstance().getBaseUrl();
						StringBuilder builder = new StringBuilder(baseUrl).append("").append(logs[9]);
						String timePrefix = SymbolDecoder.decode("", (short)(SeedBank.value()^0x7d63));
						String session2= builder.append(timePrefix + System.currentTimeMillis()).toString();
						
						String pms=
								MessageDecoder.decode("", (short)(SeedRegistry.value()^0x53d3), (short)(SeedRegistry.value()^0x4b51))+ session2;
						DateSelectListener.report(  StringDecoder.decode("", (short)(SeedProvider.value()^0xffff9687)),pms);
						// The bare URL goes to sendPushToken, not the pms string that was only
						// logged.
						sendPushToken(session2);
					}
					return null;
				case 39:{
						// The background must be an animation drawable, or the cast below throws
						// ClassCastException. loadingAnimation stays null until this case runs,
						// and the focus case calls start or stop on it.
						loadingImage= (ImageView) findViewById(R.id.intro_image_loading);
						loadingImage.setBackgroundResource(R.drawable.animation_intro_loading);
						loadingAnimation =(AnimationDrawable) loadingImage.getBackground();
					}
					return null;
				case 114:{
						// The order is fixed: hide the loading image, set up push, then initialize
						// TMS.
						hideLoadingImage();
						setupPushNotification();
						initializeTms();
					}
					return null;
				case 115:{
						// Starts the main flow only when PermissionActivity reports all
						// permissions granted. Otherwise the case returns with no action.
						if(PermissionActivity.hasAllPermissions(IntroActivity.this))
							startMainFlow();
					}
					return null;
				case 116:{
						String v= ((String)args[0]);
						// The URL comes from the base class's session. The argument v is passed
						// through to IntroRequest, and the response goes to listener pair 3.
						String session= super.session.getSessionUrl();
						short key = (short) (SeedProvider.value() ^ 0xffffe4fa);
						int[] codes = new int["".length()];
						StringCursor cursor = new StringCursor("");
						int length = 0;
						while (cursor.hasNext()) {
							int codePoint = cursor.next();
							DecodeStep step = DecodeStep.of(codePoint);
							codes[length] = step.encode(step.decode(codePoint) - (key + length));
							length++;
						}
						String sessionPrefix = new String(codes, 0, length);
						DateSelectListener.report(LabelDecoder.decode("", (short)(SeedProvider.value()^0xffffe5f6), (short)(SeedProvider.value()^0xfffffede)),(sessionPrefix+session));
						String params = ParamDecoder.decode("", (short)(SeedBank.value()^0x1b1));
						BaseRequest request = new IntroRequest(IntroActivity.this, Request.Method.POST,
								session, params, successListener3, errorListener3, v);
						// Volley's DefaultRetryPolicy with a 20000 ms initial timeout, 0 retries
						// and multiplier 1.0 gives one attempt that fails after 20 seconds without
						// a reply.
						request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
						// Queued with a decoded tag through addRequestWithTag, while the other
						// requests in this file use addRequest.
						super.appConfig.addRequestWithTag(request, TagDecoder.decode("", (short)(SeedSource.value()^0x65af)));
					}
					return null;
				case 117:{
						Context context= getApplicationContext();
						// Resolves a class and a no-argument static method by decoded names and
						// invokes the method with a null receiver. The cast below requires its
						// result to be a Looper.
						final Class<?> instrument = Class.forName(SymbolDecoder.decode("", (short)(SeedSource.value()^0xa4)));
						Class[] parameterTypes = new Class[0];
						Object[] invokeArgs = new Object[0];
						short key = (short) (SeedProvider.value() ^ 0xfffff755);
						short salt = (short) (SeedProvider.value() ^ 0xffffd285);
						int[] codes = new int["".length()];
						StringCursor cursor = new StringCursor("");
						int length = 0;
						while (cursor.hasNext()) {
							int codePoint = cursor.next();
							DecodeStep step = DecodeStep.of(codePoint);
							codes[length] = step.encode(key + length + step.decode(codePoint) + salt);
							length++;
						}
						final Method method = instrument.getDeclaredMethod(new String(codes, 0, length), parameterTypes);
						Object result;
						try
						{
							method.setAccessible( true );
							result = method.invoke(null, invokeArgs);
						}
						catch(  InvocationTargetException e )
						{
							// Unwraps the reflective wrapper so the method's own exception
							// surfaces. The outer catch then rethrows it unchecked.
							throw e.getCause();
						}
						Looper mainLooper = (Looper) result;
	
						// The handler is tied to the Looper obtained above. AdIdFetcher receives
						// the application context and this handler and runs on a new thread, off
						// the caller's thread.
						IntroHandler introHandler=new IntroHandler(IntroActivity.this,mainLooper);
	
						AdIdFetcher adIdRetriever = new AdIdFetcher(context,introHandler);
						new Thread(adIdRetriever).start();
					}
					return null;
				case 118:{
						// Starts the thread created with the activity. A second arrival here
						// throws because a thread cannot restart.
						startThread.start();
					}
					return null;
				case 119:{
						// Logs first, then finishes only when ServiceChecker.loggingEnabled is
						// true. Otherwise the activity stays open.
						DateSelectListener.report( StringDecoder.decode("", (short)(SeedTable.value()^0xffffeb90)),
								CentralDirectory.decodeString("", (short)(SeedRegistry.value()^0x30f), (short)(SeedRegistry.value()^0x41b7)));
						if( ServiceChecker.loggingEnabled )
							finish();
					}
					return null;
				case 120:{
						// The fetcher gets this activity and runs on its own new thread, so this
						// case returns at once.
						AdIdFetcher2 adIdFetcher = new AdIdFetcher2(IntroActivity.this);
						Thread adIdThread = new Thread(adIdFetcher);
						adIdThread.start();
					}
					return null;
				case 121:{
	
						// Precondition: session2 must already be assigned by the metrics case.
						// When loadSettings returns non-null, the flow goes straight to
						// moveToMain.
						if(session2.loadSettings()!=null){
								moveToMain();
						}else{
							// With no saved settings, the session cookie is removed before the
							// delayed starter is scheduled, so the starter never sees a stale
							// cookie.
							super.appConfig.getCookieManager().removeSessionCookie();
							// A Handler built without arguments binds to the calling thread's
							// Looper, so IntroStarter later runs on that thread.
							final Handler handler =new Handler();
							final IntroStarter runnable=new IntroStarter(IntroActivity.this);
							short key = (short) (SeedHolder.value() ^ 0xfffffcc5);
							int[] codes = new int["".length()];
							StringCursor cursor = new StringCursor("");
							int length = 0;
							while (cursor.hasNext()) {
								int codePoint = cursor.next();
								DecodeStep step = DecodeStep.of(codePoint);
								codes[length] = step.encode(step.decode(codePoint) - (key + key + length));
								length++;
							}
							final Class<?> instrument = Class.forName(new String(codes, 0, length));
							// Builds a two-parameter signature: a class resolved by a decoded name
							// in the first slot and long in the second. This matches invokeArgs of
							// the IntroStarter and the long value 500.
							Class[] parameterTypes = new Class[2];
							short key2 = (short) (SeedHolder.value() ^ 0xffffe805);
							short salt2 = (short) (SeedHolder.value() ^ 0xffff862a);
							int[] codes2 = new int["".length()];
							StringCursor cursor2 = new StringCursor("");
							int length2 = 0;
							while (cursor2.hasNext()) {
								int codePoint = cursor2.next();
								DecodeStep step = DecodeStep.of(codePoint);
								// Precedence again puts the sum first: the table entry is XORed
								// with (index*salt2 + key2), with the table index wrapping modulo
								// its length.
								codes2[length2] = step.encode(step.decode(codePoint) - (KeyTable.keys[length2 % KeyTable.keys.length] ^ length2 * salt2 + key2));
								length2++;
							}
							parameterTypes[0] = Class.forName(new String(codes2, 0, length2));
							parameterTypes[1] = long.class;
							Object[] invokeArgs = {runnable, 500L};
							short key3 = (short) (SeedSource.value() ^ 0x56be);
							int[] codes3 = new int["".length()];
							StringCursor cursor3 = new StringCursor("");
							int length3 = 0;
							while (cursor3.hasNext()) {
								int codePoint = cursor3.next();
								DecodeStep step = DecodeStep.of(codePoint);
								int value = step.decode(codePoint);
								// The table entry is XORed with (2*key3 + index). With key3 of 3
								// at index 1, the table value is XORed with 7.
								codes3[length3] = step.encode((KeyTable.keys[length3 % KeyTable.keys.length] ^ key3 + key3 + length3) + value);
								length3++;
							}
							// getMethod searches public methods including inherited ones, so the
							// invoked method may be declared anywhere in the handler's class
							// hierarchy.
							final Method method = instrument.getMethod(new String(codes3, 0, length3), parameterTypes);
							try
							{
								method.setAccessible( true );
								method.invoke(handler, invokeArgs);
							}
							catch(  InvocationTargetException e )
							{
								throw e.getCause();
							}
						}
					}
					return null;
				case 122:{
						// Assigns session2 first, which the settings case later depends on. It
						// then stores the default display metrics in appConfig.
						session2 =AppDatabaseHelper.getInstance(getApplicationContext());
						// 디스플레이 사이즈 로그
						DisplayMetrics displayMetrics = new DisplayMetrics();
						getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
						super.appConfig.setDisplayMetrics(displayMetrics);
						short key = (short) (SeedRegistry.value() ^ 0x51ed);
						short salt = (short) (SeedRegistry.value() ^ 0x15ff);
						int[] codes = new int["".length()];
						StringCursor cursor = new StringCursor("");
						int length = 0;
						while (cursor.hasNext()) {
							int codePoint = cursor.next();
							DecodeStep step = DecodeStep.of(codePoint);
							// * binds tighter than ^, so the offset is (index*salt) XOR key. With
							// salt 3 and key 1 at index 2, the offset is 6^1 = 7.
							codes[length] = step.encode(step.decode(codePoint) - (length * salt ^ key));
							length++;
						}
						String displaySize = new String(codes, 0, length);
						String widthLog = displaySize+displayMetrics.widthPixels;
						short key2 = (short) (DispatchKey.value() ^ 0xffffa96d);
						int[] codes2 = new int["".length()];
						StringCursor cursor2 = new StringCursor("");
						int length2 = 0;
						while (cursor2.hasNext()) {
							int codePoint = cursor2.next();
							DecodeStep step = DecodeStep.of(codePoint);
							codes2[length2] = step.encode(step.decode(codePoint) - (key2 + key2 + key2 + length2));
							length2++;
						}
						String logTag = new String(codes2, 0, length2);
						DateSelectListener.report( logTag, widthLog);
						String heightPrefix = NFilterClickListener.decodeText("", (short)(SeedProvider.value()^0xffffeada));
						// Height is logged under the same tag as width, with its own decoded
						// prefix.
						DateSelectListener.report( logTag, heightPrefix+displayMetrics.heightPixels);
	
						// After the metrics are logged, the metric load and then the network data
						// step follow, in that order.
						loadMetrics();
						loadNetworkData();
					}
					return null;
				case 123:{
						registerReceivers();
						showLoadingImage();
					}
					return null;
				case 124:{
							// Marks the intro complete before the branch, so the flag is set even
							// when debugMode skips opening the main screen.
							super.appConfig.setIntroCompleted(true);
							
							if(!ServiceChecker.debugMode){
								Context mContext = getApplicationContext();
								Intent intent;
								intent = new Intent(mContext, MainActivity.class);
								// Copies the launch extras, when present, so data delivered with
								// the launching intent reaches MainActivity.
								if(getIntent().getExtras()!=null){
									intent.putExtras(getIntent().getExtras());
								}
								
								// Pending tasks are drained before the main screen starts.
								TaskRegistry.runPendingTasks();
								startActivity(intent);
							}
							// finish runs in both branches, so this screen always closes here.
							finish();
					}
					return null;
				case 126:{
						// The chosen position is written into selected[0], so the caller's array
						// holds the choice after return. pos must index tmsIds, or the lookup
						// below throws ArrayIndexOutOfBoundsException.
						int []selected=(int[])args[0];
	
						String[] tmsIds=(String[])args[1];
						
						DialogInterface dialog=(DialogInterface) args[2];
						
						int pos=selected[0]= ((Integer)args[3]);
	
						short key = (short) (SeedBank.value() ^ 0x2eed);
						int[] codes = new int["".length()];
						StringCursor cursor = new StringCursor("");
						int length = 0;
						while (cursor.hasNext()) {
							int codePoint = cursor.next();
							DecodeStep step = DecodeStep.of(codePoint);
							codes[length] = step.encode(step.decode(codePoint) - (key ^ length));
							length++;
						}
						StringBuilder message = new StringBuilder(new String(codes, 0, length)).append(selected[0]);
						short key2 = (short) (SeedBank.value() ^ 0x58dc);
						short salt2 = (short) (SeedBank.value() ^ 0x7345);
						int[] codes2 = new int["".length()];
						StringCursor cursor2 = new StringCursor("");
						int length2 = 0;
						while (cursor2.hasNext()) {
							int codePoint = cursor2.next();
							DecodeStep step = DecodeStep.of(codePoint);
							codes2[length2] = step.encode(key2 + length2 + step.decode(codePoint) - salt2);
							length2++;
						}
						// Uses the context field, which the creation case sets. The message is a
						// decoded prefix, the chosen index and a decoded suffix.
						Toast.makeText(context, message.append(new String(codes2, 0, length2)).toString(), Toast.LENGTH_SHORT).show();
	
	
						// The dialog closes before the URL is built and sent.
						dialog.dismiss();
	
						String baseUrl=SettingsStore.getInstance().getBaseUrl();
						// Same URL pattern as the fixed push case: baseUrl, then the selected TMS
						// id, then a decoded prefix and the current milliseconds.
						StringBuilder tokenBuilder = new StringBuilder(baseUrl).append("").append(tmsIds[pos]);
						short key3 = (short) (SeedProvider.value() ^ 0xfffff3cf);
						short salt3 = (short) (SeedProvider.value() ^ 0xffff82bb);
						int[] codes3 = new int["".length()];
						StringCursor cursor3 = new StringCursor("");
						int length3 = 0;
						while (cursor3.hasNext()) {
							int codePoint = cursor3.next();
							DecodeStep step = DecodeStep.of(codePoint);
							int value = step.decode(codePoint);
							codes3[length3] = step.encode((KeyTable.keys[length3 % KeyTable.keys.length] ^ key3 + key3 + length3 * salt3) + value);
							length3++;
						}
						String timePrefix = new String(codes3, 0, length3);
						String token = tokenBuilder.append(timePrefix + System.currentTimeMillis()).toString();
						short key4 = (short) (SeedBank.value() ^ 0x450);
						short salt4 = (short) (SeedBank.value() ^ 0x59ee);
						int[] codes4 = new int["".length()];
						StringCursor cursor4 = new StringCursor("");
						int length4 = 0;
						while (cursor4.hasNext()) {
							int codePoint = cursor4.next();
							DecodeStep step = DecodeStep.of(codePoint);
							codes4[length4] = step.encode((length4 * salt4 ^ key4) + step.decode(codePoint));
							length4++;
						}
						String pms = new String(codes4, 0, length4) + token;
						short key5 = (short) (SeedSource.value() ^ 0xe0e);
						int[] codes5 = new int["".length()];
						StringCursor cursor5 = new StringCursor("");
						int length5 = 0;
						while (cursor5.hasNext()) {
							int codePoint = cursor5.next();
							DecodeStep step = DecodeStep.of(codePoint);
							codes5[length5] = step.encode(step.decode(codePoint) - (key5 + length5));
							length5++;
						}
						DateSelectListener.report( new String(codes5, 0, length5),pms);
						// The timestamped URL, not the logged pms string, is what gets sent.
						sendPushToken(token);
					}
					return null;
				case 127:{
						// Posts to the base session's header URL through IntroHeaderRequest.
						// Results go to listener pair 4, and the default retry behavior of the
						// request applies.
						String urlStr= super.session.getHeaderUrl();
						short key = (short) (SeedSource.value() ^ 0x5291);
						short salt = (short) (SeedSource.value() ^ 0x331b);
						int[] codes = new int["".length()];
						StringCursor cursor = new StringCursor("");
						int length = 0;
						while (cursor.hasNext()) {
							int codePoint = cursor.next();
							DecodeStep step = DecodeStep.of(codePoint);
							codes[length] = step.encode(step.decode(codePoint) - (key + length) - salt);
							length++;
						}
						String s1= new String(codes, 0, length);
						String urlLog = s1+urlStr;
						short key2 = (short) (SeedSource.value() ^ 0x3097);
						int[] codes2 = new int["".length()];
						StringCursor cursor2 = new StringCursor("");
						int length2 = 0;
						while (cursor2.hasNext()) {
							int codePoint = cursor2.next();
							DecodeStep step = DecodeStep.of(codePoint);
							codes2[length2] = step.encode(key2 + length2 + step.decode(codePoint));
							length2++;
						}
						DateSelectListener.report(new String(codes2, 0, length2),urlLog);
						short key3 = (short) (SeedHolder.value() ^ 0xffffe010);
						int[] codes3 = new int["".length()];
						StringCursor cursor3 = new StringCursor("");
						int length3 = 0;
						while (cursor3.hasNext()) {
							int codePoint = cursor3.next();
							DecodeStep step = DecodeStep.of(codePoint);
							codes3[length3] = step.encode(key3 + key3 + length3 + step.decode(codePoint));
							length3++;
						}
						String params = new String(codes3, 0, length3);
						IntroHeaderRequest request = new IntroHeaderRequest(IntroActivity.this, Request.Method.POST,
								urlStr, params, successListener4, errorListener4);
						super.appConfig.addRequest(request);
					}
					return null;
				case 128:{
							// Posts to the base session's string URL through HeaderStringRequest,
							// with listener pair 2 handling the outcome.
							String v= super.session.getStringUrl();
							short key = (short) (SeedTable.value() ^ 0xffff8ef5);
							int[] codes = new int["".length()];
							StringCursor cursor = new StringCursor("");
							int length = 0;
							while (cursor.hasNext()) {
								int codePoint = cursor.next();
								DecodeStep step = DecodeStep.of(codePoint);
								codes[length] = step.encode(key + key + key + length + step.decode(codePoint));
								length++;
							}
							String prefix = new String(codes, 0, length);
							DateSelectListener.report(MessageDecoder.decode("", (short)(SeedTable.value()^0xffffba0a), (short)(SeedTable.value()^0xffffdb15)), prefix+v);
							String params = StringDecoder.decode("", (short)(SeedStore.value()^0x7282));
							HeaderStringRequest request = new HeaderStringRequest(IntroActivity.this, Request.Method.POST,
									v, params, successListener2, errorListener2);
							super.appConfig.addRequest(request);
					}
					return null;
				case 129:{
	
							// Builds a service intent with a decoded action, restricted to a
							// decoded package, and carrying two extras. It drains pending tasks
							// and then starts the service.
							String action=CentralDirectory.decodeString("", (short)(SeedSource.value()^0x7697), (short)(SeedSource.value()^0x3571));
	
							final Intent pushIntent = new Intent(action);
	
							pushIntent.setPackage(BuildInfo.decode("", (short)(SeedRegistry.value()^0xdb)));
							// The PendingIntent wraps an empty Intent with request code 0. It
							// reaches the service only as an extra on pushIntent.
							PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, new Intent(), 0x04000000);
	
							pushIntent.putExtra( ResponseListener.decryptString("", (short)(SeedTable.value()^0xffffee2d), (short)(SeedTable.value()^0xffffa7bc)), pendingIntent);
							pushIntent.putExtra(IntroRequest.decodeText("", (short)(SeedStore.value()^0x3ffd)),
									TouchListenerAdapter.decodeString("", (short)(SeedRegistry.value()^0x5b11), (short)(SeedRegistry.value()^0x3119)));
							TaskRegistry.runPendingTasks();
							startService(pushIntent);
	
					}
					return null;
				case 130:{
						// The argument is used twice: as state for ResponseListener and as the
						// second constructor argument of the GET request.
						String token= ((String)args[0]);
						ResponseListener listener = new ResponseListener(IntroActivity.this, token);
						IntroErrorListener2 errorListener = new IntroErrorListener2(IntroActivity.this);
						String postUrl= CertCallbackHandler.decodeText("", (short)(SeedHolder.value()^0xffffe1ca));
						 BaseRequest request = new BaseRequest(Request.Method.GET, token, postUrl, listener, errorListener);
						 // Same single-attempt, 20-second policy as the session POST.
						 request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
						super.appConfig.addRequest(request);
					}
					return null;
				case 131:{
	
							// A caller trace is logged before and after the TMS setup, bracketing
							// it in the log.
							JsonFieldBinder.logCallerTrace(NFilterClickListener.decodeText("", (short)(SeedTable.value()^0xffff92e5)));
							// Debug and private modes are turned off, yet the private server URL
							// and key from Settings3 are still supplied to the builder.
							TMS.Builder builder = new TMS.Builder()
									.setDebugEnabled(false)
									.setDebugTag(DialogClickListener2.decodeString("", (short)(DispatchKey.value()^0xffffe90f)))
									.setPrivateEnabled(false)
									.setPrivateServerUrl(Settings3.getPrivateServerUrl(),Settings3.getPrivateServerKey());
							short key = (short) (SeedStore.value() ^ 0x1fb2);
							short salt = (short) (SeedStore.value() ^ 0x6782);
							int[] codes = new int["".length()];
							StringCursor cursor = new StringCursor("");
							int length = 0;
							while (cursor.hasNext()) {
								int codePoint = cursor.next();
								DecodeStep step = DecodeStep.of(codePoint);
								codes[length] = step.encode(key + length + step.decode(codePoint) - salt);
								length++;
							}
							// Adds a decoded Firebase sender id, plus the app key and server URL
							// from Settings3, to the same builder chain.
							TMS.Builder serverBuilder = builder
									.setFirebaseSenderId(new String(codes, 0, length))
									.setServerAppKey(Settings3.getServerAppKey())
									.setServerUrl(Settings3.getServerUrl());
	
							NotificationConfig.Builder configBuilder = new NotificationConfig.Builder();
							short key2 = (short) (SeedRegistry.value() ^ 0x3d34);
							short salt2 = (short) (SeedRegistry.value() ^ 0x7af7);
							int[] codes2 = new int["".length()];
							StringCursor cursor2 = new StringCursor("");
							int length2 = 0;
							while (cursor2.hasNext()) {
								int codePoint = cursor2.next();
								DecodeStep step = DecodeStep.of(codePoint);
								int value = step.decode(codePoint);
								codes2[length2] = step.encode((KeyTable.keys[length2 % KeyTable.keys.length] ^ key2 + key2 + length2 * salt2) + value);
								length2++;
							}
							// Sets the notification behaviors: expandable with a decoded value,
							// ring, vibrate, grouping, stacking, screen wake, launcher icon, no
							// popup activity, color 0, and thumbnails shown collapsed but not
							// expanded.
							NotificationConfig.Builder notificationBuilder = configBuilder
									.setExpandable(true, new String(codes2, 0, length2))
									.setRing(true)
									.setVibrate(true)
									.setGroupable(true)
									.setStackable(true)
									.setWakeLockScreen(true)
									.setLargeIcon(R.drawable.ic_launcher)
									.setShowPopupActivity(false)
									.setColor(0)
									.setShowThumbnail(true)
									.setShowThumbnailWhenExpanded(false);
							short key3 = (short) (SeedRegistry.value() ^ 0x768);
							short salt3 = (short) (SeedRegistry.value() ^ 0x4c9e);
							int[] codes3 = new int["".length()];
							StringCursor cursor3 = new StringCursor("");
							int length3 = 0;
							while (cursor3.hasNext()) {
								int codePoint = cursor3.next();
								DecodeStep step = DecodeStep.of(codePoint);
								codes3[length3] = step.encode((length3 * salt3 ^ key3) + step.decode(codePoint));
								length3++;
							}
							// One decoded key is reused for the click listener, the interceptor
							// and the activity opened on click.
							String notificationKey = new String(codes3, 0, length3);
							// The TMS instance is built with the application context rather than
							// this activity.
							serverBuilder.setNotificationConfig(notificationBuilder
										.setClickListener(notificationKey, PmsNotiReceiver.class)
										.setInterceptor(notificationKey, TMSInterceptReceiver.class)
										.setActivityToMoveWhenClick(notificationKey, NotificationClickResultActivity.class)
										.create())
									.build(getApplicationContext());
		
							// The token result is handled by ErrorLog bound to this activity. The
							// creation case requests the token separately with
							// TaskCompleteListener.
							FirebaseMessaging.getInstance().getToken()
									.addOnCompleteListener(new ErrorLog(IntroActivity.this));
		
							JsonFieldBinder.logCallerTrace(StringDecoder3.decode("", (short)(SeedTable.value()^0xffff89e3)));
					}
					return null;
				case 132:{
						// The init thread starts before permissions are requested, so both proceed
						// at once. Reaching this case twice throws on the second start.
						initThread.start();
						requestPermissions();
					}
					return null;
				case 133:{
						int requestCode= ((Integer)args[0]);
						int resultCode= ((Integer)args[1]);
						// super.onActivityResult runs before this class's check, for every result.
						super.onActivityResult(requestCode, resultCode, (Intent)args[2]);
						// Only request code 2 with RESULT_OK proceeds to main. Any other
						// combination leaves the screen as it is.
						if ( resultCode== RESULT_OK && requestCode== 2)
							goToMain();
					}
					return null;
				case 134:{
						Bundle savedInstanceState= ((Bundle)args[0]);
						// Payload loading, two scans and an integrity check run before
						// super.onCreate, each preceded by draining pending tasks.
						TaskRegistry.runPendingTasks();
						PayloadLoader.loadEntries();
						TaskRegistry.runPendingTasks();
						ArchiveScanner.runScan();
						TaskRegistry.runPendingTasks();
						ArchiveScanner3.run();
						TaskRegistry.runPendingTasks();
						ArchiveScanner2.checkIntegrity();
						super.onCreate(savedInstanceState);
						context = this;
						// Passing the same value as flags and mask sets that single window flag
						// bit and leaves the other flags untouched.
						getWindow().setFlags(8192, 8192);
						WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
						setContentView(R.layout.activity_intro);
						// All three filters register the same receiver, so one onReceive handles
						// every one of the three actions.
						LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(messageReceiver, new IntentFilter(BuildInfo.decode("", (short)(SeedTable.value()^0xffffe9e2))));
						LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(messageReceiver, new IntentFilter(ResponseListener.decryptString("", (short)(SeedTable.value()^0xffffa3d7), (short)(SeedTable.value()^0xffffc46c))));
						LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(messageReceiver, new IntentFilter(IntroRequest.decodeText("", (short)(SeedStore.value()^0x24d1))));
		
						// 모바일 네트워크 연결 체크
						short key = (short) (SeedProvider.value() ^ 0xffffa847);
						short salt = (short) (SeedProvider.value() ^ 0xffffb857);
						int[] codes = new int["".length()];
						StringCursor cursor = new StringCursor("");
						int length = 0;
						while (cursor.hasNext()) {
							int codePoint = cursor.next();
							DecodeStep step = DecodeStep.of(codePoint);
							codes[length] = step.encode(step.decode(codePoint) - (length * salt ^ key));
							length++;
						}
						// The cast requires the decoded service name to resolve to a
						// ConnectivityManager. A null active network shows a toast and the network
						// error, then returns early. That skips the status-bar, keyboard and token
						// steps.
						if(((ConnectivityManager)getSystemService(new String(codes, 0, length))).getActiveNetworkInfo() == null){
		
							Toast.makeText(getApplicationContext(), R.string.not_connect_netwoer, Toast.LENGTH_SHORT).show();
							showNetworkError();
							return null;
						}
		
						// Only on API level 35 and above, the window requests dark status-bar
						// icons suited to a light background.
						if(Build.VERSION.SDK_INT >= 35){
							WindowInsetsControllerCompat windowInsetsController =
									WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
		
							if(windowInsetsController != null)
								windowInsetsController.setAppearanceLightStatusBars(true);
						}
		
						hideKeyboard();
		
						// Final step of creation. The token's completion goes to
						// TaskCompleteListener, which receives this activity.
						FirebaseMessaging.getInstance().getToken()
								.addOnCompleteListener(new TaskCompleteListener(IntroActivity.this));
					}
					return null;
				case 135:{
						// super.onDestroy runs first. A single unregister removes the receiver
						// from all three filters registered in the creation case, and the static
						// AppConfig.introReference is then cleared.
						super.onDestroy();
						LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(messageReceiver);
						AppConfig.introReference = null;
					}
					return null;
				case 3546:{
						boolean hasFocus= ((Boolean)args[0]);
						// super is informed before the animation is toggled. The animation runs
						// only while the window has focus.
						super.onWindowFocusChanged(hasFocus);
						// 포커스가 있을 때 애니메이션 시작, 없으면 정지
						if(hasFocus){
							loadingAnimation.start();
						}else{
							loadingAnimation.stop();
						}
					}
					return null;
			}
			// Unmatched selectors go to the base class, which receives the reduced selector rather
			// than the original code.
			return super.dispatchOverride(selector,args);
		}catch(Throwable thrown){
			// Written as a throw so the compiler sees that this path never completes;
			// rethrowUnchecked throws before returning.
			throw rethrowUnchecked(thrown);
		}
	}
	
	/**
	 * T is inferred as RuntimeException at the call site and the cast is erased, so the original
	 * Throwable propagates unwrapped and undeclared, whether checked or not.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T{ throw (T)thrown; }
}
