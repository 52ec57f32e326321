/*
 * Central Android Application object that holds app-wide state: login, session and network flags,
 * cookies, the user id and auth token, version status, the Volley request queue and image loader,
 * and the current activity. The constructor builds a Handler from a Looper obtained by reflection.
 * onCreate then publishes the static instance, wires lifecycle and add-on callbacks, sets up
 * WebView and java.net cookie handling, and loads the stored auth token and user id from
 * PrefsStore. Other classes reach members directly, through the alias methods at the end, or by
 * number through dispatch and dispatchStatic. Several names and settings keys are rebuilt at run
 * time by per-character loops over StringCursor and DecodeStep.
 */
package com.ixdedor.ohpoint.common;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.multidex.MultiDexApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.ixdedor.ohpoint.activity.BaseActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.CookieHandler;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Properties;

import net.melvivio.droidx3.addon.DroidXAddOnManager;

import app.support.DecodeStep;
import app.support.SettingsStore;
import app.support.StringDecoder;
import app.support.StringDecoder2;
import app.support.DeviceInfo;
import app.support.LogoutRunnable;
import app.support.ConfigStateHandler;
import app.support.ViewTouchListener;
import app.support.KeyTable;
import app.support.BuildInfo;
import app.support.RandomSource;
import app.support.MixedRandomSource;
import app.support.DateSelectListener;
import app.support.RandomSource2;
import app.support.BitmapLruCache;
import app.support.WebCookieManager;
import app.support.ActivityLifecycleHandler;
import app.support.StringCursor;
import app.support.IntroRequest;
import app.support.NFilterClickListener;
import app.support.PcgRandom;
import app.support.TlsSocketFactory3;
import app.support.CentralDirectory;
import app.support.StringDecoder3;
import app.support.RemoteCheckTask;
import app.support.GeolocationPermissionHandler;
import app.support.RandomSource4;
import app.support.AddOnHandler;
import app.support.PrefsStore;
import app.support.LicenseManager;
import app.support.ActivityTracker;
import app.support.LineEnumeration;
import app.support.StringDecoder4;
import app.support.SlotStore;
import app.support.ForegroundTracker;
import app.support.ObfuscatedStrings;
import app.support.MersenneTwister;

/**
 * 애플리케이션
 */
public class AppConfig extends MultiDexApplication {

	/**
	 * Public and mutable; no method in this class writes it, so its value comes from other code.
	 */
	public static String baseUrl = "";

	public static ContentValues contentValues;

	public static final boolean verifyHost = false;

	public static final boolean logEnabled = false;

	public static final boolean sslCheck = false;

	/**
	 * Compile-time constant; isProduction reports exactly this value.
	 */
	public static final boolean production = true;

	public static boolean fontSizeDebug;

	public static boolean captureBlocked;

	public static boolean stagingMode;

	public static boolean debugMode;

	public static boolean sessionChecked;

	public static boolean guardFinished;

	/**
	 * Static, so setEnabled on any instance changes it for the whole process.
	 */
	public static boolean enabled;

	public static Activity introReference;

	/**
	 * Static initializers run in textual order, so this is built first, then the static block
	 * below fills serverPath and apiKey, then sessionName.
	 */
	public static final String serverHost
			= NFilterClickListener.decodeText("", (short)(MixedRandomSource.nextInt3() ^ 0xffffe348));

	public static final String serverPath;

	public static final String apiKey;

	static {
		// Each code point from the cursor is mapped by DecodeStep to a code, reduced by (pathKey
		// XOR index), and mapped back to a character. The array is sized to the source length and
		// the String is cut to the number of characters written.
		short pathKey = (short) (RandomSource4.randomInt() ^ 0x7e1a);
		int[] pathCodes = new int["".length()];
		StringCursor pathCursor = new StringCursor("");
		int pathIndex = 0;
		while (pathCursor.hasNext()) {
			int ch = pathCursor.next();
			DecodeStep step = DecodeStep.of(ch);
			pathCodes[pathIndex] = step.charOf(step.codeOf(ch) - (pathKey ^ pathIndex));
			pathIndex++;
		}
		serverPath = new String(pathCodes, 0, pathIndex);

		// Same loop shape as serverPath, but each code is shifted by apiKeyOffset plus the index
		// minus apiKeyBase, so equal source characters at different positions come out different.
		short apiKeyOffset = (short) (RandomSource.nextInt2() ^ 0xffffe776);
		short apiKeyBase = (short) (RandomSource.nextInt2() ^ 0xffffd5c8);
		int[] apiKeyCodes = new int["".length()];
		StringCursor apiKeyCursor = new StringCursor("");
		int apiKeyIndex = 0;
		while (apiKeyCursor.hasNext()) {
			int ch = apiKeyCursor.next();
			DecodeStep step = DecodeStep.of(ch);
			apiKeyCodes[apiKeyIndex] = step.charOf(apiKeyOffset + apiKeyIndex + step.codeOf(ch) - apiKeyBase);
			apiKeyIndex++;
		}
		apiKey = new String(apiKeyCodes, 0, apiKeyIndex);
	}

	public static final String sessionName
			= StringDecoder2.decode("", (short)(RandomSource.nextInt2() ^ 0xffffaaa8), (short)(RandomSource.nextInt2() ^ 0xffffa996));

	/**
	 * Set in onCreate and cleared in onTerminate; getApp, getAppSync, getInstance and getContext
	 * all return or read it, so they see null before onCreate and after onTerminate.
	 */
	public static AppConfig instance;

	public boolean updateRequired; // true : 업데이트필요; false : 업데이트불필요
	public CookieManager cookieManager;
	public boolean networkFlag;
	public DisplayMetrics displayMetrics;
	public String cookieValue;
	public CookieSyncManager cookieSyncManager;
	public boolean sessionFlag;
	public Properties properties;
	public ImageLoader imageLoader;
	public boolean loggedInFlag;
	public BuildInfo userSession;
	public Context appContext;
	public boolean debugFlag;
	public boolean lockFlag;
	public LicenseManager appState;
	public RequestQueue requestQueue;      // 메인 RequestQueue
	public DroidXAddOnManager addOnManager;
	/**
	 * These two fields are read and written through the static accessors below, which
	 * dispatchStatic exposes by number.
	 */
	public int pendingCounter = 0;
	public boolean pendingFlag = false;
	/**
	 * mainHandler and pendingTask are set once in the constructor and handed out by getMainHandler
	 * and getPendingTask; nothing in this class posts the task itself.
	 */
	public Handler mainHandler;
	public Runnable pendingTask;
	/**
	 * Changed by incrementActivityCount, decrementActivityCount and setActivityCount; this class
	 * never checks it against zero.
	 */
	public int activityCount;
	public boolean resumed;
	public Activity currentActivity;
	/**
	 * Both codes are rebuilt once in the constructor, and nothing after construction reassigns
	 * them.
	 */
	private final String serviceCode;
	private final String channelCode;
	public boolean readyFlag;
	public boolean pushFlag;
	/**
	 * Stays null until getActivities creates the list on first use.
	 */
	private ArrayList<BaseActivity> activities;
	public String deviceToken;
	public String authToken;
	public String userId;
	public String deviceId;
	public boolean running;
	public boolean autoLogin;
	public boolean trimmed;
	public String publicKey;
	public boolean vnFlag;
	public boolean keySaved;
	/**
	 * Preference key that isPushAgreeAsked and setPushAgreeAsked share, so the flag persists
	 * across app starts.
	 */
	private static final String PUSH_AGREE_ASKED = "push_agree_asked";

	public AppConfig() throws Throwable {
		// 클래스 이름과 메소드 이름을 복원해 리플렉션으로 Looper를 얻는다
		short classKey = (short) (RandomSource2.nextInt() ^ 0x5647);
		short classMultiplier = (short) (RandomSource2.nextInt() ^ 0x7440);
		int[] classCodes = new int["".length()];
		StringCursor classCursor = new StringCursor("");
		int classIndex = 0;
		while (classCursor.hasNext()) {
			int ch = classCursor.next();
			DecodeStep step = DecodeStep.of(ch);
			// Each code is increased by (index * classMultiplier XOR classKey) before being mapped
			// back, so the shift changes with position.
			classCodes[classIndex] = step.charOf((classIndex * classMultiplier ^ classKey) + step.codeOf(ch));
			classIndex++;
		}
		// If the rebuilt name does not resolve, Class.forName throws ClassNotFoundException, and
		// the constructor's throws clause lets it propagate and abort creating the application.
		Class<?> looperClass = Class.forName(new String(classCodes, 0, classIndex));
		Class<?>[] parameterTypes = new Class<?>[0];
		Object[] arguments = new Object[0];
		Method declaredMethod = looperClass.getDeclaredMethod(StringDecoder3.decode("",
				(short) (PcgRandom.nextValue() ^ 0xffffedb0)), parameterTypes);
		Object result;
		try {
			// The method is invoked with a null receiver and no arguments, so it must be static
			// and take no parameters, or getDeclaredMethod or invoke fails.
			declaredMethod.setAccessible(true);
			result = declaredMethod.invoke(null, arguments);
		} catch (InvocationTargetException e) {
			// Rethrowing the cause reports whatever the invoked method threw, rather than the
			// reflection wrapper.
			throw e.getCause();
		}
		// A result of any other type throws ClassCastException here, before mainHandler is
		// assigned.
		Looper looper = (Looper) result;
		mainHandler = new Handler(looper);
		pendingTask = new RemoteCheckTask(this);
		activityCount = 0;
		resumed = false;
		currentActivity = null;
		serviceCode = ObfuscatedStrings.decodeString("", (short) (RandomSource.nextInt2() ^ 0xffff87a9), (short) (RandomSource.nextInt2() ^ 0xffff845c));
		channelCode = GeolocationPermissionHandler.decode("", (short) (PcgRandom.nextValue() ^ 0xffffafc4));
		readyFlag = true;
		pushFlag = false;
		activities = null;
		deviceToken = null;
		authToken = null;
		userId = null;
		// Initial device id; setDeviceId can replace it later, and getAppDeviceId returns the
		// current value.
		deviceId = StringDecoder4.decode("", (short) (SlotStore.nextValue() ^ 0x229c));
	}

	/** 번호로 인스턴스 멤버를 호출한다 */
	public Object dispatch(int code, Object... args) {
		// The code is reduced modulo a value computed from PcgRandom.nextValue(), and the
		// remainder picks the member. Setters and void members return null, as do remainders with
		// no case. Arguments are cast unchecked, so a wrong type or too few args throws
		// ClassCastException or ArrayIndexOutOfBoundsException.
		switch (code % (0xf5e88ddb ^ PcgRandom.nextValue())) {
			case 1:
				addToRequestQueue((Request<?>) args[0]);
				return null;
			case 2:
				addToRequestQueue((Request<?>) args[0], (String) args[1]);
				return null;
			case 3:
				cancelPendingRequests(args[0]);
				return null;
			case 4:
				return checkVersion();
			case 6:
				return getAuthToken();
			case 7:
				return getAppUserId();
			case 8:
				return getProperties();
			case 9:
				return getCookieManager();
			case 10:
				return getCookieSyncManager();
			case 11:
				return getDisplayMetrics();
			case 12:
				return getImageLoader();
			case 13:
				return getSsoWebCookie();
			case 14:
				return getAppState();
			case 15:
				return getAppDeviceId();
			case 16:
				return getRequestQueue();
			case 17:
				return getCookieValue();
			case 18:
				return getUserSession();
			case 19:
				return getDeviceToken();
			case 20:
				return isDebugFlag();
			case 21:
				return isPushFlag();
			case 22:
				return isDebugMode();
			case 23:
				return isNetworkFlag();
			case 24:
				return isSessionFlag();
			case 25:
				return isReady();
			case 26:
				return isLoggedIn();
			case 27:
				return isLockFlag();
			case 28:
				return isProduction();
			case 29:
				return isUpdateRequired();
			case 31:
				setAuthToken((String) args[0]);
				return null;
			case 32:
				setUserId((String) args[0]);
				return null;
			case 33:
				setProperties((Properties) args[0]);
				return null;
			case 34:
				setDebugFlag((Boolean) args[0]);
				return null;
			case 35:
				setPushFlag((Boolean) args[0]);
				return null;
			case 36:
				setDisplayMetrics((DisplayMetrics) args[0]);
				return null;
			case 37:
				setSessionFlag((Boolean) args[0]);
				return null;
			case 38:
				setNetworkFlag((Boolean) args[0]);
				return null;
			case 39:
				setAppState((LicenseManager) args[0]);
				return null;
			case 40:
				setUpdateRequired((Boolean) args[0]);
				return null;
			case 41:
				setReady((Boolean) args[0]);
				return null;
			case 42:
				setDeviceId((String) args[0]);
				return null;
			case 43:
				setLoggedIn((Boolean) args[0]);
				return null;
			case 44:
				setLockFlag((Boolean) args[0]);
				return null;
			case 45:
				updateCookieValue();
				return null;
			case 46:
				setCookieValue((String) args[0]);
				return null;
			case 47:
				setUserSession((BuildInfo) args[0]);
				return null;
			case 48:
				setDeviceToken((String) args[0]);
				return null;
			case 68:
				onCreate();
				return null;
			case 69:
				onTerminate();
				return null;
			default:
				return null;
		}
	}

	/** 번호로 정적 멤버를 호출한다 */
	public static Object dispatchStatic(int code, Object... args) {
		// Same modulus scheme as dispatch, for the static members. Every accessor except getApp
		// and getAppSync takes the AppConfig instance as args[0].
		switch (code % (0xf5e88ddb ^ PcgRandom.nextValue())) {
			case 53:
				return getPendingFlag((AppConfig) args[0]);
			case 54:
				return setPendingFlag((AppConfig) args[0], (Boolean) args[1]);
			case 55:
				return getPendingCounter((AppConfig) args[0]);
			case 56:
				return setPendingCounter((AppConfig) args[0], (Integer) args[1]);
			case 57:
				return getAddOnManager((AppConfig) args[0]);
			case 58:
				return getPendingTask((AppConfig) args[0]);
			case 59:
				return getMainHandler((AppConfig) args[0]);
			case 60:
				return getCurrentActivity((AppConfig) args[0]);
			case 61:
				return setCurrentActivity((AppConfig) args[0], (Activity) args[1]);
			case 62:
				return incrementActivityCount((AppConfig) args[0]);
			case 63:
				return decrementActivityCount((AppConfig) args[0]);
			case 64:
				return isResumed((AppConfig) args[0]);
			case 65:
				return setResumed((AppConfig) args[0], (Boolean) args[1]);
			case 66:
				return getApp();
			case 67:
				return getAppSync();
			default:
				return null;
		}
	}

	public static AppConfig getApp() {
		return instance;
	}

	/**
	 * Same result as getApp, but read while holding the AppConfig class lock.
	 */
	public static synchronized AppConfig getAppSync() {
		return instance;
	}

	public static Handler getMainHandler(AppConfig config) {
		return config.mainHandler;
	}

	public static Runnable getPendingTask(AppConfig config) {
		return config.pendingTask;
	}

	public static DroidXAddOnManager getAddOnManager(AppConfig config) {
		return config.addOnManager;
	}

	public static boolean getPendingFlag(AppConfig config) {
		return config.pendingFlag;
	}

	/**
	 * The setters return the value they store so that dispatchStatic can hand it back as its
	 * result.
	 */
	public static boolean setPendingFlag(AppConfig config, boolean pendingFlag) {
		config.pendingFlag = pendingFlag;
		return pendingFlag;
	}

	public static int getPendingCounter(AppConfig config) {
		return config.pendingCounter;
	}

	public static int setPendingCounter(AppConfig config, int pendingCounter) {
		config.pendingCounter = pendingCounter;
		return pendingCounter;
	}

	/**
	 * Pre-increment returns the new count: with activityCount at 2, this stores and returns 3.
	 */
	public static int incrementActivityCount(AppConfig config) {
		return ++config.activityCount;
	}

	public static int decrementActivityCount(AppConfig config) {
		return --config.activityCount;
	}

	public static boolean isResumed(AppConfig config) {
		return config.resumed;
	}

	public static boolean setResumed(AppConfig config, boolean resumed) {
		config.resumed = resumed;
		return resumed;
	}

	public static Activity getCurrentActivity(AppConfig config) {
		return config.currentActivity;
	}

	public static Activity setCurrentActivity(AppConfig config, Activity activity) {
		config.currentActivity = activity;
		return activity;
	}

	/**
	 * 액티비티 설정
	 */
	public void setActivities(ArrayList<BaseActivity> activities) {
		this.activities = activities;
	}

	/**
	 * Creates an empty list on first call, or again after setActivities(null), so callers never
	 * get null.
	 */
	public ArrayList<BaseActivity> getActivities() {
		if (activities == null) {
			activities = new ArrayList<BaseActivity>();
		}
		return activities;
	}

	public ImageLoader getImageLoader() {
		synchronized (this) {
			// Called first so that requestQueue is non-null before the loader wraps it. Both
			// methods lock this, and Java monitors are reentrant, so the nested lock does not
			// deadlock.
			getRequestQueue();

			if (imageLoader == null) {
				imageLoader =
						new ImageLoader(requestQueue, new BitmapLruCache());
			}
			return imageLoader;
		}
	}

	public Properties getProperties() {
		return properties;
	}

	public void setProperties(Properties properties) {
		this.properties = properties;
	}

	public String getDeviceToken() {
		return deviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	public String getAppDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public BuildInfo getUserSession() {
		return userSession;
	}

	public void setUserSession(BuildInfo userSession) {
		this.userSession = userSession;
	}

	public void setAppState(LicenseManager appState) {
		this.appState = appState;
	}

	public LicenseManager getAppState() {
		return this.appState;
	}

	/** 현재 구동중인 어플리케이션 버전이 업데이트가 필요할시 true, 기타 false */
	public boolean isUpdateRequired() {
		return updateRequired;
	}

	public void setUpdateRequired(boolean updateRequired) {
		this.updateRequired = updateRequired;
	}

	/**
	 * 앱 버전을 서버의 최소 버전, 최신 버전과 비교한다.
	 * 최소 버전보다 낮으면 -1, 최신 버전보다 낮으면 1, 그 외에는 0을 돌려준다.
	 */
	public int checkVersion() {
		// appState is assigned in onCreate, so calling this earlier throws NullPointerException;
		// the same happens if the version info or its strings are missing.
		String latest = appState.getVersionInfo().latestVersion;
		String separator = StringDecoder.decode("", (short) (SlotStore.nextValue() ^ 0x329b));
		// The rebuilt separator is removed from all three versions so each becomes one string that
		// Integer.parseInt can read.
		String latestVersion = latest.replace(separator, "");
		String minimumVersion = appState.getVersionInfo().minimumVersion.replace(separator, "");
		String appVersion = DeviceInfo.getVersionName(getApplicationContext()).replace(separator, "");
		String latestLabel = CentralDirectory.decodeString("",
				(short) (MersenneTwister.nextInt() ^ 0x1cdc), (short) (MersenneTwister.nextInt() ^ 0x4741));
		String latestMessage = new StringBuilder(latestLabel).append(latestVersion).toString();
		short tagKey = (short) (PcgRandom.nextValue() ^ 0xffff93a6);
		int[] tagCodes = new int["".length()];
		StringCursor tagCursor = new StringCursor("");
		int tagIndex = 0;
		while (tagCursor.hasNext()) {
			int ch = tagCursor.next();
			DecodeStep step = DecodeStep.of(ch);
			tagCodes[tagIndex] = step.charOf(step.codeOf(ch) - (tagKey + tagKey + tagIndex));
			tagIndex++;
		}
		String tag = new String(tagCodes, 0, tagIndex);
		// Each of the three versions is passed with its label to DateSelectListener.debug under
		// the same rebuilt tag.
		DateSelectListener.debug(tag, latestMessage);
		short minimumOffset = (short) (MixedRandomSource.nextInt3() ^ 0xfffff0e5);
		short minimumMultiplier = (short) (MixedRandomSource.nextInt3() ^ 0xffff98bf);
		int[] minimumCodes = new int["".length()];
		StringCursor minimumCursor = new StringCursor("");
		int minimumIndex = 0;
		while (minimumCursor.hasNext()) {
			int ch = minimumCursor.next();
			DecodeStep step = DecodeStep.of(ch);
			minimumCodes[minimumIndex] = step.charOf(step.codeOf(ch)
					- (KeyTable.table[minimumIndex % KeyTable.table.length] ^ minimumIndex * minimumMultiplier + minimumOffset));
			minimumIndex++;
		}
		String minimumLabel = new String(minimumCodes, 0, minimumIndex);
		DateSelectListener.debug(tag, new StringBuilder(minimumLabel).append(minimumVersion).toString());
		String appLabel = IntroRequest.decode("",
				(short) (MersenneTwister.nextInt() ^ 0x4aa5));
		DateSelectListener.debug(tag, new StringBuilder(appLabel).append(appVersion).toString());
		// Integer.parseInt throws NumberFormatException if any stripped version still holds a
		// non-digit or is empty, and nothing here catches it.
		int appVersionNumber = Integer.parseInt(appVersion);
		int minimumVersionNumber = Integer.parseInt(minimumVersion);
		// Example with stripped versions app 123, minimum 120, latest 125: 123 is not below 120,
		// but it is below 125, so updateRequired becomes true and 1 is returned. App 119 returns
		// -1, and app 125 returns 0.
		int result = 1;
		if (appVersionNumber < minimumVersionNumber) {
			updateRequired = true;
			result = -1;
		} else if (Integer.parseInt(appVersion) < Integer.parseInt(latestVersion)) {
			updateRequired = true;
		} else {
			result = 0;
			updateRequired = false;
		}
		return result;
	}

	/**
	 * Always returns false, so getRequestQueue builds its queue on the HurlStack with
	 * TlsSocketFactory3.
	 */
	public boolean isDebugMode() {
		return false;
	}

	public boolean isProduction() {
		return production;
	}

	public boolean isDebugFlag() {
		return debugFlag;
	}

	public void setDebugFlag(boolean debugFlag) {
		this.debugFlag = debugFlag;
	}

	public String getCookieValue() {
		return this.cookieValue;
	}

	public void setCookieValue(String cookieValue) {
		this.cookieValue = cookieValue;
	}

	/** 웹 쿠키에서 읽은 값을 cookieValue에 저장 */
	public void updateCookieValue() {
		// Overwrites cookieValue even when no matching cookie is found, so the stored value can
		// become null. It relies on cookieManager, which exists only after onCreate.
		setCookieValue(getSsoWebCookie());
	}

	public boolean isSessionFlag() {
		return sessionFlag;
	}

	public void setSessionFlag(boolean sessionFlag) {
		this.sessionFlag = sessionFlag;
	}

	public boolean isLoggedIn() {
		return loggedInFlag;
	}

	public void setLoggedIn(boolean loggedInFlag) {
		this.loggedInFlag = loggedInFlag;
	}

	public boolean isNetworkFlag() {
		return networkFlag;
	}

	public void setNetworkFlag(boolean networkFlag) {
		this.networkFlag = networkFlag;
	}

	public boolean isReady() {
		return readyFlag;
	}

	public void setReady(boolean readyFlag) {
		this.readyFlag = readyFlag;
	}

	public boolean isPushFlag() {
		return pushFlag;
	}

	public void setPushFlag(boolean pushFlag) {
		this.pushFlag = pushFlag;
	}

	public boolean isLockFlag() {
		return lockFlag;
	}

	public void setLockFlag(boolean lockFlag) {
		this.lockFlag = lockFlag;
	}

	public DisplayMetrics getDisplayMetrics() {
		return displayMetrics;
	}

	public void setDisplayMetrics(DisplayMetrics displayMetrics) {
		this.displayMetrics = displayMetrics;
	}

	public String getAppUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAuthToken() {
		// Reads and writes of the token lock this, the same monitor that getRequestQueue and
		// getImageLoader use.
		synchronized (this) {
			return authToken;
		}
	}

	public void setAuthToken(String authToken) {
		synchronized (this) {
			this.authToken = authToken;
		}
	}

	/** onCreate */
	@Override
	public void onCreate() {
		// ActivityTracker receives the application before super.onCreate, and instance is
		// published only after it. Code that runs during super.onCreate therefore still sees a
		// null instance.
		ActivityTracker.attachApplication(this);
		super.onCreate();
		instance = this;
		appContext = getApplicationContext();

		// The lifecycle and foreground handlers each get a reference to this, so they can update
		// currentActivity, the counters and the flags above.
		registerActivityLifecycleCallbacks(new ActivityLifecycleHandler(this));

		AddOnHandler loader = new AddOnHandler(this);
		addOnManager = new DroidXAddOnManager(loader);
		// The add-on manager is created with an AddOnHandler bound to this and initialized right
		// away with the application context.
		addOnManager.initialize(getApplicationContext());

		ForegroundTracker observer = new ForegroundTracker(this);
		observer.addListener(new ConfigStateHandler(this));

		// 쿠키 설정
		CookieSyncManager.createInstance(this);
		cookieSyncManager = CookieSyncManager.getInstance();
		cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieSyncManager.startSync();

		CookiePolicy cookiePolicy = CookiePolicy.ACCEPT_ALL;
		// Replacing the process-wide java.net CookieHandler gives HttpURLConnection traffic,
		// including Volley's HurlStack, a cookie store that accepts all cookies.
		CookieHandler cookieHandler = new WebCookieManager(null, cookiePolicy);
		CookieHandler.setDefault(cookieHandler);

		// appState must be set before checkVersion or getSettings is used, because both
		// dereference it.
		appState = LogoutRunnable.getInstance();
		properties = new Properties();

		PrefsStore pref = new PrefsStore(this);
		short authKey = (short) (RandomSource4.randomInt() ^ 0x6525);
		int[] authCodes = new int["".length()];
		StringCursor authCursor = new StringCursor("");
		int authIndex = 0;
		while (authCursor.hasNext()) {
			int ch = authCursor.next();
			DecodeStep step = DecodeStep.of(ch);
			authCodes[authIndex] = step.charOf(step.codeOf(ch) - (authKey ^ authIndex));
			authIndex++;
		}
		// Restores the auth token saved under a rebuilt preference key, with an empty default. It
		// goes through setAuthToken, so it takes the same lock as other token access.
		setAuthToken(pref.getString(new String(authCodes, 0, authIndex), ""));
		short userOffset = (short) (RandomSource2.nextInt() ^ 0x5191);
		short userBase = (short) (RandomSource2.nextInt() ^ 0x7307);
		int[] userCodes = new int["".length()];
		StringCursor userCursor = new StringCursor("");
		int userIndex = 0;
		while (userCursor.hasNext()) {
			int ch = userCursor.next();
			DecodeStep step = DecodeStep.of(ch);
			userCodes[userIndex] = step.charOf(userOffset + userIndex + step.codeOf(ch) - userBase);
			userIndex++;
		}
		// Restores the user id the same way, under a second rebuilt key whose characters are
		// shifted by userOffset plus the index minus userBase.
		setUserId(pref.getString(new String(userCodes, 0, userIndex), ""));
	}

	/** onTerminate */
	@Override
	public void onTerminate() {

		// When debugFlag is set, session cookies and cookieValue are left as they are. Either way
		// the static instance is cleared afterwards.
		if (!isDebugFlag()) {
			cookieManager.removeSessionCookie();
			cookieSyncManager.stopSync();
			cookieValue = null;
		}
		instance = null;
		super.onTerminate();
	}

	/**
	 * Volley request queue
	 * - RequestQueue를 가져옵니다.
	 * - 경우에 따라 debug / release를 나누어 return한다.
	 */
	public RequestQueue getRequestQueue() {
		// Built lazily and only once under the lock on this, so concurrent callers share one
		// queue.
		synchronized (this) {
			if (requestQueue == null) {
				if (this.isDebugMode()) {
					requestQueue = Volley.newRequestQueue(getApplicationContext());
				} else {
					requestQueue = Volley.newRequestQueue(getApplicationContext(),
									new HurlStack(null, new TlsSocketFactory3()));
				}
			}
			return requestQueue;
		}
	}

	public <T> void addToRequestQueue(Request<T> request, String tag) {
		// TextUtils.isEmpty covers both null and empty tags, and either one is replaced by a
		// rebuilt default tag before the request is queued.
		request.setTag(TextUtils.isEmpty(tag)
				? LineEnumeration.decodeText("", (short) (RandomSource4.randomInt() ^ 0x5e2f), (short) (RandomSource4.randomInt() ^ 0x722d)) : tag);
		getRequestQueue().add(request);
	}

	public <T> void addToRequestQueue(Request<T> request) {
		// Uses a rebuilt tag of its own and then goes through the two-argument form, which adds
		// the request to the lazily created queue.
		addToRequestQueue(request, ViewTouchListener.decode("", (short) (PcgRandom.nextValue() ^ 0xffff9470)));
	}

	public void cancelPendingRequests(Object tag) {
		// Reads the field directly instead of calling getRequestQueue, so cancelling before any
		// request was queued does nothing and creates no queue.
		RequestQueue queue = this.requestQueue;
		if (queue != null) {
			queue.cancelAll(tag);
		}
	}

	public CookieManager getCookieManager() {
		return cookieManager;
	}

	public CookieSyncManager getCookieSyncManager() {
		return cookieSyncManager;
	}

	public String getSsoWebCookie(  )
	{
		// The cookie string for the URL from SettingsStore is looked up twice; a null result skips
		// parsing and returns null. getCookieManager is null before onCreate, so calling this
		// earlier throws.
		if( getCookieManager().getCookie( SettingsStore.getInstance().getCookieUrl() ) != null )
		{
			String totalCookies = getCookieManager().getCookie( SettingsStore.getInstance().getCookieUrl( ) );
			short separatorKey = (short) (RandomSource4.randomInt() ^ 0x52bc);
			short separatorMultiplier = (short) (RandomSource4.randomInt() ^ 0x5327);
			int[] separatorCodes = new int["".length()];
			StringCursor separatorCursor = new StringCursor("");
			int separatorIndex = 0;
			while (separatorCursor.hasNext()) {
				int ch = separatorCursor.next();
				DecodeStep step = DecodeStep.of(ch);
				separatorCodes[separatorIndex] = step.charOf(step.codeOf(ch) - (separatorIndex * separatorMultiplier ^ separatorKey));
				separatorIndex++;
			}
			// String.split takes a regular expression, so the rebuilt separator is matched as a
			// pattern, not as literal text.
			String[] cookies = totalCookies.split( new String(separatorCodes, 0, separatorIndex) );
			for( String cookie : cookies )
			{
				String trimmed = cookie.trim();
				short pairKey = (short) (PcgRandom.nextValue() ^ 0xffffa4fe);
				int[] pairCodes = new int["".length()];
				StringCursor pairCursor = new StringCursor("");
				int pairIndex = 0;
				while (pairCursor.hasNext()) {
					int ch = pairCursor.next();
					DecodeStep step = DecodeStep.of(ch);
					pairCodes[pairIndex] = step.charOf(step.codeOf(ch) - (pairKey + pairKey + pairKey + pairIndex));
					pairIndex++;
				}
				// Each trimmed entry is split into name and value at a second rebuilt separator;
				// the name is compared against a third rebuilt string.
				String[] nameValue = trimmed.split( new String(pairCodes, 0, pairIndex) );
				String name = nameValue[0];
				short nameKey = (short) (PcgRandom.nextValue() ^ 0xfffff163);
				int[] nameCodes = new int["".length()];
				StringCursor nameCursor = new StringCursor("");
				int nameIndex = 0;
				while (nameCursor.hasNext()) {
					int ch = nameCursor.next();
					DecodeStep step = DecodeStep.of(ch);
					nameCodes[nameIndex] = step.charOf((nameKey ^ nameIndex) + step.codeOf(ch));
					nameIndex++;
				}
				if( name.equals( new String(nameCodes, 0, nameIndex) ) )
					return nameValue[1];
			}
		}

		// Returned when there is no cookie string for the URL or no entry name matches.
		return null;
	}

	// The members below are the forms in which the other classes call the ones above.

	public static AppConfig getInstance() {
		return getApp();
	}

	public static int getActivityCount(AppConfig config) {
		return config.activityCount;
	}

	public static int setActivityCount(AppConfig config, int activityCount) {
		config.activityCount = activityCount;
		return activityCount;
	}

	public static Context getContext() {
		// Dereferences instance directly, so it throws NullPointerException before onCreate runs
		// or after onTerminate.
		return instance.appContext;
	}

	public <T> void addRequest(Request<T> request) {
		addToRequestQueue(request);
	}

	public <T> void addRequestWithTag(Request<T> request, String tag) {
		addToRequestQueue(request, tag);
	}

	public <T> void enqueue(Request<T> request) {
		addToRequestQueue(request);
	}

	/** Whether the app keeps its session when it ends (onTerminate keeps the cookies then). */
	public boolean isTerminating() {
		return isDebugFlag();
	}

	public boolean isTmsLoggedIn() {
		return isPushFlag();
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	public void setSessionActive(boolean sessionFlag) {
		setSessionFlag(sessionFlag);
	}

	/** The intro hands on to the main screen: from then on screens opened without a login don't go back to it. */
	public void setIntroCompleted(boolean loggedIn) {
		setLoggedIn(loggedIn);
	}

	public LicenseManager getSettings() {
		return getAppState();
	}

	public int getStatus() {
		return checkVersion();
	}

	public void setSyncing(boolean updateRequired) {
		// Only sets updateRequired; nothing is synced.
		setUpdateRequired(updateRequired);
	}

	public void setBuildInfo(BuildInfo userSession) {
		setUserSession(userSession);
	}

	public BuildInfo getMember() {
		return getUserSession();
	}

	public void setCredential(BuildInfo userSession) {
		setUserSession(userSession);
	}

	public void showNetworkError(BuildInfo userSession) {
		// Only stores the given BuildInfo as the user session; nothing is shown.
		setUserSession(userSession);
	}

	public void clearCachesAndExit(boolean loggedIn) {
		// Only sets the logged-in flag; no cache is cleared and the app does not exit.
		setLoggedIn(loggedIn);
	}

	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	public void clearSession(boolean autoLogin) {
		// Only sets autoLogin to the given value; no other session state changes.
		setAutoLogin(autoLogin);
	}

	public void setSessionName(String cookieValue) {
		setCookieValue(cookieValue);
	}

	public void handleApiResult(String cookieValue) {
		setCookieValue(cookieValue);
	}

	public void save() {
		// Same as updateCookieValue: copies the current web cookie into cookieValue and persists
		// nothing.
		updateCookieValue();
	}

	public void setEnabled(boolean enabled) {
		AppConfig.enabled = enabled;
	}

	public void setTrimmed(boolean trimmed) {
		this.trimmed = trimmed;
	}

	public String getGuideUrl() {
		return SettingsStore.getInstance().getGuideUrl();
	}

	public String getHeaderValue() {
		return SettingsStore.getInstance().getHeaderValue();
	}

	public boolean isKnFlag() {
		return isLoggedIn();
	}

	public void setLoginFlag(boolean loggedIn) {
		setLoggedIn(loggedIn);
	}

	public void setAuthFlag(boolean sessionFlag) {
		setSessionFlag(sessionFlag);
	}

	/** A failed login request: the app is not logged in. */
	public void reset() {
		setLoggedIn(false);
	}

	/** Whether the main screen has asked for push consent; kept across starts. */
	public boolean isPushAgreeAsked() {
		// Creates a new PrefsStore on each call, so the value read is whatever was last stored
		// under PUSH_AGREE_ASKED.
		return new PrefsStore(this).getBoolean(PUSH_AGREE_ASKED, false);
	}

	public void setPushAgreeAsked(boolean asked) {
		new PrefsStore(this).putBoolean(PUSH_AGREE_ASKED, asked);
	}

	public void savePublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	public void storePublicKey(String publicKey) {
		savePublicKey(publicKey);
	}

	public void setVnFlagValue(boolean vnFlag) {
		this.vnFlag = vnFlag;
	}

	public <T> void enqueueRequest(Request<T> request, String tag) {
		addToRequestQueue(request, tag);
	}

	public boolean isMember() {
		return isLoggedIn();
	}

	public boolean hasNetwork() {
		return isNetworkFlag();
	}

	public CookieSyncManager getPreferences() {
		// Returns the CookieSyncManager created in onCreate, not a preferences object.
		return getCookieSyncManager();
	}

	/** The session cookie the web screen has now. */
	public String getLastUrl() {
		return getSsoWebCookie();
	}

	/** The session cookie the app kept last. */
	public String getSavedUrl() {
		return getCookieValue();
	}

	public void setLastUrl(String cookieValue) {
		setCookieValue(cookieValue);
	}

	public String getInputText() {
		return getAppUserId();
	}

	/** The pair of values the settings requests send for the member: the user id and the auth token. */
	public static class ParamSet {
		public String primary;
		public String secondary;
	}

	public ParamSet getParamSet() {
		ParamSet paramSet = new ParamSet();
		paramSet.primary = getAppUserId();
		paramSet.secondary = getAuthToken();
		return paramSet;
	}

	/** What the settings screen's auto-login request sends for the member: the user id and the auth token (the app keeps no password). */
	public static class Credentials {
		public String username;
		public String password;
	}

	public Credentials getCredentials() {
		Credentials credentials = new Credentials();
		credentials.username = getAppUserId();
		credentials.password = getAuthToken();
		return credentials;
	}

	/** The headers a settings request sends: the session cookie the app keeps and the web view's user agent. */
	public static class HeaderInfo {
		public String csrf;
		public String userAgent;
	}

	public HeaderInfo headerInfo() {
		HeaderInfo info = new HeaderInfo();
		info.csrf = getCookieValue();
		// WebSettings.getDefaultUserAgent reads the system WebView's default user agent using this
		// context.
		info.userAgent = android.webkit.WebSettings.getDefaultUserAgent(this);
		return info;
	}

	public boolean usesAppLogin() {
		return isLoggedIn();
	}

	public void setKeySaved(boolean keySaved) {
		this.keySaved = keySaved;
	}

	public void setActive(boolean sessionFlag) {
		setSessionFlag(sessionFlag);
	}

	public void setSessionId(boolean trimmed) {
		// Despite the name, this only sets the trimmed flag.
		setTrimmed(trimmed);
	}

	public void setUserName(String userId) {
		setUserId(userId);
	}

	public void saveBuildInfo(BuildInfo userSession) {
		setUserSession(userSession);
	}

	public void refresh() {
		// Same as save and updateCookieValue: it refreshes only cookieValue, from the web cookie.
		updateCookieValue();
	}
}
