/*
 * Runs a character keypad screen that takes its whole configuration from the start intent, builds
 * the keypad and its input overlay, and shows masked input as keys are pressed, with FLAG_SECURE
 * set on the window. Startup is a chain of handler messages: onCreate sends 2 (read extras), which
 * sends 1 (inflate the layout), which sends 4 (build the keypad config and page controller), which
 * sends 3 (build the input overlay). Message 5 binds the overlay's views and sends 6, which
 * reapplies the orientation layout. Each keypad press arrives in onNFilterClick, which stores the
 * encrypted and plain results, redraws the masked text and schedules message 100 to mask the last
 * visible character two seconds later. Static accessors expose the stored results to other
 * classes, and finish or a matching session event ends the screen.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.handle.NFilterHandler;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.melvivio.nfilter.util.SecurityHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Serves as keypad click listener, key listener, receiver for its own handler's messages and
 * session event receiver. The deprecation suppression covers calls such as Configuration.locale
 * and Resources.updateConfiguration in setLocale.
 */
@SuppressWarnings("deprecation") public class NFilterChar extends Activity implements NFilterOnClickListener, KeyListener, KeypadListener, EventReceiver, TouchHost {
	private ScreenLayoutHelper displayHelper = null;
	/**
	 * Number of characters entered so far, copied from each NFilterTO. It sets how many mask dots
	 * are drawn and how many code points ReplaceDecrypt walks.
	 */
	private int plainLength = 0;
	private boolean strictMode = false;
	private String dataKey = "";
	private String hintText = "";
	private boolean deleting = false;
	private boolean locked = false;
	private boolean replaceDots = false;
	/**
	 * Results of the latest key press, replaced on every onNFilterClick and read through the
	 * static getters.
	 */
	private String dummyData = null;
	private String encData = "";
	private boolean useLocale = true;
	private boolean localeEnabled = false;
	private boolean fullScreen = false;
	private boolean smallButtons = false;
	private Bitmap backgroundImage = null;
	private boolean wifiRequired = false;
	private boolean hideCursor = false;
	private boolean hideKeyboard = false;
	private boolean showHelp = false;
	private boolean reuseKeypad = false;
	private boolean dialogFlag = false;
	private String localeCode = null;
	private boolean forceUpdate = false;
	private boolean useCustomSize = false;
	private boolean allowPaste = false;
	private boolean useNumpad = true;
	private int customWidth = 0;
	private int customHeight = 0;
	/**
	 * Same default as the intent lookup in readIntentExtras, so a missing extra keeps 100.
	 */
	private long timeoutMillis = 100L;
	private boolean useDarkTheme = false;
	private boolean logEnabled = false;
	private boolean useHalfLayout = true;
	private boolean reuseKeypadFlag = true;
	private boolean maskEnabled = false;
	private boolean showKeyboardAnimation = true;
	private boolean allowEmpty = false;
	private boolean disableScreenshot = false;
	/**
	 * Created in the constructor so it already exists when onCreate sends message 2. It is nulled
	 * in onDestroy.
	 */
	public Handler handler = null;
	private SessionManager session;
	private Intent startIntent = null;
	private String appPackage = "";
	/**
	 * Built once by initKeypad when message 3 is handled. It stays null until then, and
	 * onNFilterClick skips drawing while it is null.
	 */
	private InputOverlay keypadView = null;
	public BaseKeypad pageController = null;

	/**
	 * The handler must exist before onCreate, because onCreate posts the first startup message at
	 * once.
	 */
	public NFilterChar() {
		handler = new NFilterHandler(this);
	}

	/**
	 * These static accessors take the instance and return private state, so other classes can read
	 * the keypad results and settings without setters.
	 */
	public static String getAesEncData(NFilterChar nfc) {
		return nfc.aesEncData;
	}

	public static boolean usesAesKey(NFilterChar nfc) {
		return nfc.hasAesKey;
	}

	public static String getPlainNormalData(NFilterChar nfc) {
		return nfc.plainNormalDatas;
	}

	public static boolean isLocked(NFilterChar nfc) {
		return nfc.locked;
	}

	public static int getPlainLength(NFilterChar nfc) {
		return nfc.plainLength;
	}

	public static long getTimeoutMillis(NFilterChar nfc) {
		return nfc.timeoutMillis;
	}

	public static Intent getStartIntent(NFilterChar nfc) {
		return nfc.startIntent;
	}

	public static View getCurrentView(NFilterChar nfc) {
		return nfc.currentView;
	}

	public static InputOverlay getKeypadView(NFilterChar nfc) {
		return nfc.keypadView;
	}

	public static ScreenLayoutHelper getDisplayHelper(NFilterChar nfc) {
		return nfc.displayHelper;
	}

	public static String getDummyData(NFilterChar nfc) {
		return nfc.dummyData;
	}

	public static boolean isHideCursor(NFilterChar nfc) {
		return nfc.hideCursor;
	}

	public static byte[] getFieldName(NFilterChar nfc) {
		return nfc.fieldName;
	}

	public static String getEncodedText(NFilterChar nfc) {
		return nfc.encodedText;
	}

	public static String getAppPackage(NFilterChar nfc) {
		return nfc.appPackage;
	}

	public static String getEncData(NFilterChar nfc) {
		return nfc.encData;
	}

	public static boolean isStrictMode(NFilterChar nfc) {
		return nfc.strictMode;
	}

	public static String getEncAesKeyData(NFilterChar nfc) {
		return nfc.encAesKeyData;
	}

	public static String getPlainData(NFilterChar nfc) {
		return nfc.plainData;
	}

	@Override
	public Object getSystemService(String key) {
		// Outside DeX mode every service lookup on this activity is passed through
		// SecurityHelper's wrapper. In DeX mode the framework's service is returned unchanged.
		if (!(NFilterUtils.getInstance().isDexMode(this)))
			return SecurityHelper.getWrappedSystemService(super.getSystemService(key), key);
		return super.getSystemService(key);
	}
	/**
	 * Runs once: a non-null keypadView makes later calls return at once, so configuration changes
	 * reuse the same overlay. It copies the style values read from the intent, and optional values
	 * are applied only when supplied (non-null strings, non-empty text, positive sizes), leaving
	 * the overlay's own defaults otherwise.
	 */
	private void initKeypad() {
		if (keypadView != null)
			return;
		keypadView = new InputOverlay(this, appPackage);
		keypadView.hint = dataKey;
		NFilterLOG.i(DynamicNFilterView.decode(""), ViewCleaner.decode("") + minLength + DynamicNFilterView.decode("") + keyboardLayout
				+ ViewCleaner.decode("") + minPinLength);
		keypadView.labelSize = minLength;
		keypadView.labelUnit = keyCount;
		keypadView.inputTextSize = pageIndex;
		keypadView.inputHeight = keyboardLayout;
		keypadView.inputGravity = minPinLength;
		keypadView.reversed = fullScreen;
		keypadView.showBitmap = smallButtons;
		keypadView.bitmap = backgroundImage;
		keypadView.cursorEnabled = reuseKeypad;
		keypadView.subtitle = pinSeed;
		keypadView.subtitleColor = keyboardSeed;
		// Zero is the intent default and means no subtitle size was given.
		if (keyboardType != 0) {
			keypadView.subtitleSize = keyboardType;
		}
		keypadView.compact = hideKeyboard;
		keypadView.showImageLayout = showHelp;
		if(prefixText != null){
			keypadView.backgroundColor = prefixText;
		}
		if(suffixText != null){
			keypadView.containerColor = suffixText;
		}
		if(cipherKey != null){
			keypadView.labelColor = cipherKey;
		}
		if(!(titleText.equals(""))){
			keypadView.imageSpec =	titleText;
		}
		if(!(subtitleText.equals(""))){
			keypadView.backgroundDrawable = subtitleText;
		}
		if(keyColor != null){
			keypadView.leftButtonSize = keyColor;
		}
		if(fontColor != null){
			keypadView.rightButtonSize = fontColor;
		}
		if(backgroundColor != null){
			keypadView.inputSize = backgroundColor;
		}
		
		// Only positive sizes override the overlay; 0, the intent default, leaves it alone.
		if(keypadSize > 0){
			keypadView.panelWidth = keypadSize;
		}
		if(padding > 0){
			keypadView.panelLeftMargin = padding;
		}
		if(columns > 0){
			keypadView.panelRightMargin = columns;
		}
		// The intent default for rows is 16, so with no extra this branch applies and panelGravity
		// becomes 16.
		if(rows > 0){
			keypadView.panelGravity = rows;
		}
		if(orientationLock >0){
			keypadView.minHeight = orientationLock;
		}
		keypadView.accessibilityHint = appSignature;
		// Called after every field is assigned so the overlay's initialization sees the final
		// values.
		keypadView.scheduleInit();

	}
	/**
	 * Filled from each NFilterTO in onNFilterClick and read through the static getters.
	 */
	private byte fieldName[] = null;
	private String plainData = null;
	private String plainNormalDatas = null;
	private String aesEncData = null;
	private String encAesKeyData = null;
	private String keySeed = null;
	private String password = null;
	private String titleText = null;
	private String subtitleText = null;
	private int minLength = 0;
	private int keyCount = 0;
	private int pageIndex = 0;
	private int keyboardLayout = 0;
	
	/**
	 * Matches the intent default of 3 used in readIntentExtras.
	 */
	private int minPinLength = 3;
	private String encodedText = "";
	private byte[] encryptedKey = null;
	private byte[] aesKeyBytes = null;
	private String prefixText = null;
	private String cipherKey = null;
	private String suffixText = null;
	private String pinSeed = "";
	private String keyboardSeed = null;
	private int keyboardType = 0;
	private int screenTimeout = 0;
	private int retryCount = 0;
	private boolean showSpecialKeys = false;
	/**
	 * readIntentExtras always overwrites this with the intent value or its own, different default,
	 * so this initializer only holds until message 2 is handled.
	 */
	private long challengeSeed = 4634733121445232331L;
	/**
	 * Fallback length, also used when the intent extra is blank.
	 */
	private int maxInputLength = 64;

	private HashMap<Integer, String> keyMap = null;
	private String customKeyset = null;
	/**
	 * Replaced by getStringArrayExtra in readIntentExtras, which yields null when the extra is
	 * absent.
	 */
	private String[] keySets = new String[2];
	private String[] keyLabels = new String[2];
	private boolean showNumbers = true;
	private boolean hasAesKey = false;
	private boolean allowCancel = true;
	private boolean reverseOrder = false;
	private int shadowColor = 0;
	private String encryptionMode = null;
	private String packageLabel = null;
	private boolean showExtraButtonFlag = false;
	private String keyColor = null;
	private String fontColor = null;
	private String backgroundColor = null;
	private int textSize = 0;
	private int keypadSize = 0;
	private String fontPath = "";
	private boolean keyVibration = false;
	private int buttonCount = 0;
	private int padding = 0;
	private int columns = 0;
	private int rows = 1;
	private int orientationLock = 0;
	private String appSignature = null;

	/**
	 * Step for message 2: reads every extra into fields, normalizing string extras through
	 * StringUtils where they are compared or trimmed. It ends by sending message 1, so layout
	 * inflation starts only after configuration is known. If any read throws, handleMessage
	 * catches the exception and message 1 is never sent.
	 */
	private void readIntentExtras() {
		startIntent = getIntent();
		localeCode = startIntent.getStringExtra(ViewCleaner.decode(""));
		localeEnabled = startIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);
		encryptedKey = startIntent.getByteArrayExtra(ViewCleaner.decode(""));
		keySeed = StringUtils.normalize(startIntent.getStringExtra(DynamicNFilterView.decode("")));
		aesKeyBytes = startIntent.getByteArrayExtra(ViewCleaner.decode(""));
		// These checks only log when an extra is missing; reading continues either way.
		if (startIntent.getByteArrayExtra(DynamicNFilterView.decode("")) == null) {
			NFilterLOG.i(ViewCleaner.decode(""), DynamicNFilterView.decode("")
					+ startIntent.getByteArrayExtra(ViewCleaner.decode("")));
		}
		if (startIntent.getStringExtra(DynamicNFilterView.decode("")) == null) {
			NFilterLOG.i(ViewCleaner.decode(""), DynamicNFilterView.decode("")
					+ startIntent.getStringExtra(ViewCleaner.decode("")));
		}
		screenTimeout = startIntent.getIntExtra(DynamicNFilterView.decode(""), 0);
		retryCount = startIntent.getIntExtra(ViewCleaner.decode(""), 0);
		password = startIntent.getStringExtra(DynamicNFilterView.decode(""));
		useLocale = startIntent.getBooleanExtra(ViewCleaner.decode(""), true);
		useNumpad = startIntent.getBooleanExtra(DynamicNFilterView.decode(""), true);
		forceUpdate = startIntent.getBooleanExtra(ViewCleaner.decode(""), false);
		useCustomSize = startIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);
		customWidth = startIntent.getIntExtra(ViewCleaner.decode(""), 0);
		customHeight = startIntent.getIntExtra(DynamicNFilterView.decode(""), 0);
		hideKeyboard = startIntent.getBooleanExtra(ViewCleaner.decode(""), false);
		showHelp = startIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);
		hideCursor = startIntent.getBooleanExtra(ViewCleaner.decode(""), false);
		dataKey = StringUtils.normalize(startIntent.getStringExtra(DynamicNFilterView.decode("")));
		hintText = StringUtils.normalize(startIntent.getStringExtra(ViewCleaner.decode("")));
		locked = startIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);
		// A locked start shows the banner at once, while extras are still being read.
		if (locked) {
			BannerController controller = new BannerController(this);
			controller.setVisible(true);
		}

		reuseKeypad = startIntent.getBooleanExtra(
				ViewCleaner.decode(""), false);
		pinSeed = StringUtils.normalize(startIntent
				.getStringExtra(DynamicNFilterView.decode("")));
		keyboardSeed = StringUtils.normalize(startIntent
				.getStringExtra(ViewCleaner.decode("")));
		keyboardType = startIntent.getIntExtra(DynamicNFilterView.decode(""), 0);
		String maxLengthText = StringUtils.normalize(startIntent.getStringExtra(
				ViewCleaner.decode(""))).trim();
		// A blank value falls back to 64; "12" gives 12. A non-numeric value throws
		// NumberFormatException, which stops this step.
		if (!maxLengthText.equals("")) {
			maxInputLength = Integer.parseInt(maxLengthText);
		} else {
			maxInputLength = 64;
		}
		useHalfLayout = startIntent.getBooleanExtra(DynamicNFilterView.decode(""), true);
		allowPaste = startIntent.getBooleanExtra(ViewCleaner.decode(""),
				false);
		wifiRequired = startIntent.getBooleanExtra(DynamicNFilterView.decode(""),
				false);
		showExtraButtonFlag = startIntent.getBooleanExtra(ViewCleaner.decode(""), false);
		// wifiRequired must be read first, since checkWiFi uses it to decide what happens when the
		// check itself fails.
		if (showExtraButtonFlag)
			checkWiFi(wifiRequired);
		String inputModeText = StringUtils.normalize(startIntent.getStringExtra(DynamicNFilterView.decode("")));
		NFilterLOG.i(ViewCleaner.decode(""), DynamicNFilterView.decode("") + inputModeText);
		// An empty value keeps inputMode at 1. onNFilterClick treats 0 as showing plain text, 2 as
		// all dots, and any other value as showing only the last character.
		if (!inputModeText.equals("")) {
			inputMode = Integer.parseInt(inputModeText);
		}
		prefixText = StringUtils.normalize(startIntent.getStringExtra(ViewCleaner.decode("")));
		NFilterLOG.i(DynamicNFilterView.decode(""),ViewCleaner.decode("") + prefixText);
		suffixText = StringUtils.normalize(startIntent.getStringExtra(DynamicNFilterView.decode("")));
		NFilterLOG.i(ViewCleaner.decode(""),DynamicNFilterView.decode("") + suffixText);
		cipherKey = StringUtils.normalize(startIntent.getStringExtra(ViewCleaner.decode("")));
		NFilterLOG.i(DynamicNFilterView.decode(""), ViewCleaner.decode("") + cipherKey);
		titleText = StringUtils.normalize(startIntent.getStringExtra(DynamicNFilterView.decode("")));
		NFilterLOG.i(ViewCleaner.decode(""), DynamicNFilterView.decode("") + titleText);
		subtitleText = StringUtils.normalize(startIntent.getStringExtra(ViewCleaner
				.decode("")));
		minLength = startIntent.getIntExtra(DynamicNFilterView.decode(""), 0);
		keyCount = startIntent.getIntExtra(ViewCleaner.decode(""), 0);
		pageIndex = startIntent.getIntExtra(DynamicNFilterView.decode(""), 0);
		keyboardLayout = startIntent.getIntExtra(ViewCleaner.decode(""), 0);
		minPinLength = startIntent.getIntExtra(DynamicNFilterView.decode(""), 3);
		fullScreen = startIntent.getBooleanExtra(ViewCleaner.decode(""), false);

		smallButtons = startIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);
		backgroundImage = (Bitmap) startIntent.getParcelableExtra(ViewCleaner
				.decode(""));
		encodedText = StringUtils.normalize(startIntent.getStringExtra(DynamicNFilterView.decode("")));
		NFilterLOG.i(ViewCleaner.decode(""), DynamicNFilterView.decode("") + encodedText);
		challengeSeed = startIntent.getLongExtra(ViewCleaner.decode(""), 2986451623921606016L);
		showSpecialKeys = startIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);
		replaceDots = startIntent.getBooleanExtra(ViewCleaner.decode(""),
				false);
		dialogFlag = startIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);
		keyColor = startIntent.getStringExtra(ViewCleaner.decode(""));
		fontColor = startIntent.getStringExtra(DynamicNFilterView.decode(""));
		backgroundColor = startIntent.getStringExtra(ViewCleaner.decode(""));
		textSize = startIntent.getIntExtra(DynamicNFilterView.decode(""), 0);
		buttonCount = startIntent.getIntExtra(ViewCleaner.decode(""), 0);
		NFilterLOG.i(DynamicNFilterView.decode(""), ViewCleaner.decode("") + keyColor);
		NFilterLOG.i(DynamicNFilterView.decode(""), ViewCleaner.decode("") + fontColor);
		NFilterLOG.i(DynamicNFilterView.decode(""), ViewCleaner.decode("") + backgroundColor);
		keyVibration = startIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);
		fontPath = startIntent.getStringExtra(ViewCleaner.decode(""));
		keypadSize = startIntent.getIntExtra(DynamicNFilterView.decode(""), 0);
		padding = startIntent.getIntExtra(ViewCleaner.decode(""), 0);
		columns = startIntent.getIntExtra(DynamicNFilterView.decode(""), 0);
		rows = startIntent.getIntExtra(ViewCleaner.decode(""), 16);
		shadowColor = startIntent.getIntExtra(DynamicNFilterView.decode(""), 0);
		showNumbers = startIntent.getBooleanExtra(ViewCleaner.decode(""),
				true);
		allowCancel = startIntent.getBooleanExtra(DynamicNFilterView.decode(""), true);
		reverseOrder = startIntent.getBooleanExtra(ViewCleaner.decode(""),	false);
		// Unchecked cast; an extra of another type throws ClassCastException, which handleMessage
		// catches, ending the startup chain.
		keyMap = (HashMap<Integer, String>) startIntent
				.getSerializableExtra(DynamicNFilterView.decode(""));
		customKeyset = startIntent.getStringExtra(ViewCleaner.decode(""));
		keySets = startIntent.getStringArrayExtra(DynamicNFilterView.decode(""));
		keyLabels = startIntent.getStringArrayExtra(ViewCleaner.decode(""));
		showKeyboardAnimation = startIntent.getBooleanExtra(DynamicNFilterView.decode(""), true);
		allowEmpty = startIntent.getBooleanExtra(ViewCleaner.decode(""), false);
		disableScreenshot = startIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);
		maskEnabled = startIntent.getBooleanExtra(ViewCleaner.decode(""), false);
		reuseKeypadFlag = startIntent.getBooleanExtra(DynamicNFilterView.decode(""), true);
		sessionId = StringUtils.normalize(startIntent.getStringExtra(ViewCleaner.decode("")));
		challengeData = StringUtils.normalize(startIntent.getStringExtra(DynamicNFilterView.decode("")));
		useDarkTheme = startIntent
				.getBooleanExtra(ViewCleaner.decode(""), false);
		logEnabled = startIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);
		orientationLock = startIntent.getIntExtra(ViewCleaner.decode(""),
				0);
		encryptionMode = StringUtils.normalize(startIntent
				.getStringExtra(DynamicNFilterView.decode("")));
		packageLabel = StringUtils.normalize(startIntent
				.getStringExtra(ViewCleaner.decode("")));
		hasAesKey = startIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);
		userName = startIntent.getStringExtra(ViewCleaner.decode(""));
		strictMode = startIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);
		timeoutMillis = startIntent.getLongExtra(ViewCleaner.decode(""),
				100L);
		appSignature = startIntent.getStringExtra(DynamicNFilterView.decode(""));
		// Hands off to initContentView through the handler.
		handler.sendEmptyMessage(1);
	}
	private String sessionId = null;
	private String challengeData = null;
	private String userName = null;
	private int inputMode = 1;
	private View currentView = null;
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		NFilterLOG.i(DynamicNFilterView.decode(""), ViewCleaner.decode(""));
		if (useCustomSize) {
			displayHelper.refresh("", newConfig.orientation);
		} else {
			displayHelper.refresh(DynamicNFilterView.decode(""));
		}
		switch (newConfig.orientation) {
		case Configuration.ORIENTATION_PORTRAIT:
			applyPortraitLayout();
			break;
		case Configuration.ORIENTATION_LANDSCAPE:
			applyLandscapeLayout();
			break;
		default:
			break;
		}
		super.onConfigurationChanged(newConfig);
		NFilterLOG.i(ViewCleaner.decode(""), DynamicNFilterView.decode(""));
		keypadView.handler.sendEmptyMessage(8);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		session = SessionManager.getInstance();
		session.register(this);
		handler.sendEmptyMessage(2);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
	}

	@Override
	public void onNFilterClick(NFilterTO nFilterTO) {
		plainLength = nFilterTO.getPlainLength();
		plainData = nFilterTO.getPlainData();
		plainNormalDatas = nFilterTO.getPlainNormalData();
		deleting = nFilterTO.isDeleting();
		fieldName = nFilterTO.getFieldName();

		String fullResult = "";
		byte[] res = null;
		// With no plain data every entered character is drawn as a dot.
		if (plainData != null) {
			// Cancels the pending mask timer from the previous key so it cannot mask the newly
			// shown character early; it is rescheduled below.
			handler.removeMessages(100);
			res = NFilterUtils.getInstance().nSaferDecryptWithBase64(plainData);
			// Mode 2 or a delete shows only dots; plainLength 4 gives "••••".
			if (inputMode == 2 || deleting) {
				for (int i = 0; i < plainLength; i++) {
					fullResult += Character.toString('\u2022');
				}
			} else if (inputMode == 0) {
				fullResult = new String(res);
			} else {
				// A single character is shown as is, unless masking is on and it equals the
				// configured value, in which case it becomes a dot.
				if (plainLength == 1) {
					if (maskEnabled) {
						if (new String(res).contentEquals(ViewCleaner.decode(""))) {
							fullResult += Character.toString('\u2022');
						} else {
							fullResult += new String(res);
						}
					} else {
						fullResult += new String(res);
					}
				} else {
					if (inputMode == 0) {
						fullResult += new String(res, plainLength - 1, 1);
					} else {
						// mask all but the last entered character
						for (int i = 0; i < plainLength; i++) {
							// With masking on, a last character equal to the configured value
							// makes the whole text dots. Otherwise plainLength 3 and decrypted
							// "abc" give "••c".
							if (maskEnabled) {
								if (new String(res, plainLength - 1, 1)
										.contentEquals(DynamicNFilterView.decode(""))) {
									fullResult += Character.toString('\u2022');
								} else {
									fullResult += ((i == plainLength - 1) ? new String(
											res, plainLength - 1, 1) : Character
											.toString('\u2022'));
								}
							} else {
								fullResult += ((i == plainLength - 1) ? new String(
										res, plainLength - 1, 1) : Character
										.toString('\u2022'));
							}
						}
					}
				}
			}
		} else {
			for (int i = 0; i < plainLength; i++) {
				fullResult += Character.toString('\u2022');
			}
		}

		// Stored for the static getters whatever the display mode.
		dummyData = nFilterTO.getDummyData();
		encData = nFilterTO.getEncData();
		aesEncData = nFilterTO.getAESEncData();
		// Without an AES key this keeps its previous value instead of taking the transfer
		// object's.
		if (hasAesKey) {
			encAesKeyData = nFilterTO.getEncAESKeyData();
		}
		if (replaceDots) {
			fullResult = fullResult.replace(ViewCleaner.decode(""), DynamicNFilterView.decode(""));
		}
		// Before message 3 has built the overlay, results are stored but nothing is drawn.
		if (keypadView != null) {
			keypadView.input.setText(fullResult);
			keypadView.input.setSelection(plainLength);
		}
		// Mode 0 never masks, and empty input needs no timer. Otherwise, after 2000 ms message 100
		// turns "••c" into "•••".
		if (plainLength != 0 && inputMode != 0) {
			handler.sendEmptyMessageDelayed(100, 2000L);
		}
		// Zeroes the decrypted bytes so the plain text does not stay in the array after the
		// display string is built.
		if (res != null) {
			for (int i = 0; i < res.length; i++) {
				res[i] = 0;
			}
		}
	}

	/**
	 * The special branch applies only when getReleaseVersion returns 3 to 6 and the screen type
	 * matches one of two values; other cases use the overlay's plain landscape layout.
	 */
	private void applyLandscapeLayout() {
		int version = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
		int screenHeightSize = displayHelper.getScreenHeight()
				+ displayHelper.getNavigationHeight();
		NFilterLOG.i(ViewCleaner.decode(""), DynamicNFilterView.decode("") + version);
		if ((version == 3 || version == 4 || version == 5 || version == 6)
				&& (displayHelper.getScreenType().equals(ViewCleaner.decode("")) || displayHelper
						.getScreenType().equals(DynamicNFilterView.decode("")))) {
			if (useHalfLayout) {
				// Height includes the navigation bar: 1900 plus 200 gives 2100, which is above
				// 2080, so with numbers hidden the ratio becomes 22:16 instead of 11:5.
				displayHelper.setKeypadRatio(11, 5);
				if (!showNumbers) {
					if (screenHeightSize > 2080) {
						displayHelper.setKeypadRatio(22, 16);
					}
				}
				keypadView.layoutHalfLandscape(displayHelper.getKeypadLayout());
			} else {
				displayHelper.setKeypadRatio(11, 11);
				if (!showNumbers) {
					if (screenHeightSize > 2080) {
						displayHelper.setKeypadRatio(22, 22);
					}
				}

				// The full layout hides two views and posts LayoutRunnable on currentView, so it
				// runs after the view's pending layout pass; getInfoView then returns this view.
				findViewById(getResources().getIdentifier(
						ViewCleaner.decode(""), DynamicNFilterView.decode(""), appPackage))
						.setVisibility(View.INVISIBLE);
				currentView = findViewById(getResources().getIdentifier(
						ViewCleaner.decode(""), DynamicNFilterView.decode(""),
						appPackage));

				currentView.setVisibility(View.INVISIBLE);
				currentView.post(new LayoutRunnable(this));
			}
		} else {
			if (displayHelper.getScreenType().equals(ViewCleaner.decode(""))) {
				keypadView.layoutLandscape();
				keypadView.adjustLandscape();
			} else {
				keypadView.layoutLandscape();
			}
		}
		// The page controller relays out against the updated helper after the overlay has moved.
		pageController.applyLayout(displayHelper);
	}

	/**
	 * Same version and screen-type test as landscape, but it sets no keypad ratio itself.
	 */
	private void applyPortraitLayout() {
		int version = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
		NFilterLOG.i(ViewCleaner.decode(""), DynamicNFilterView.decode("") + version);
		if ((version == 3 || version == 4 || version == 5 || version == 6)
				&& (displayHelper.getScreenType().equals(ViewCleaner.decode("")) || displayHelper
						.getScreenType().equals(DynamicNFilterView.decode("")))) {
			if (useHalfLayout) {
				keypadView.layoutHalfPortrait(displayHelper.getKeypadLayout());
			} else {
				findViewById(getResources().getIdentifier(
						ViewCleaner.decode(""), DynamicNFilterView.decode(""), appPackage))
						.setVisibility(View.INVISIBLE);
				currentView = findViewById(getResources().getIdentifier(
						ViewCleaner.decode(""), DynamicNFilterView.decode(""),
						appPackage));

				currentView.setVisibility(View.INVISIBLE);
				currentView.post(new LayoutRunnable(this));
			}
		} else {
			if (displayHelper.getScreenType().equals(ViewCleaner.decode(""))) {
				// At a density of 160 dpi the compact portrait layout is used instead of the
				// regular one.
				if (displayHelper.getDensityDpi() == 160) {
					keypadView.layoutPortraitCompact(displayHelper.getKeypadLayout());
				} else {
					keypadView.layoutPortrait(displayHelper.getKeypadLayout());
				}
			} else {
				keypadView.layoutPortrait(displayHelper.getKeypadLayout());
			}
		}

		// For the second screen type the compact layout runs after the branch above, overriding
		// whatever it chose.
		if (displayHelper.getScreenType().equals(DynamicNFilterView.decode("")))
			keypadView.layoutPortraitCompact(displayHelper.getKeypadLayout());
		pageController.applyLayout(displayHelper);
	}
	@Override
	public void onDestroy() {
		// The decor view's content is cleared before references are dropped; the helpers and
		// handler are nulled so nothing keeps using the destroyed screen's objects.
		ViewCleaner.clean(getWindow().getDecorView());

		displayHelper = null;
		keypadView = null;
		pageController = null;
		handler = null;
		super.onDestroy();
	}
	@Override
	public void onResume() {
		// Forces a redraw of the whole window when returning to the foreground.
		getWindow().getDecorView().invalidate();
		super.onResume();
	}
	@Override
	
	public void onPause() {
		super.onPause();
		// Zero animations suppress the transition when leaving the screen.
		overridePendingTransition(0, 0);
	}

	/**
	 * Step for message 4: builds the KeypadConfig from the fields read in step 2, picks a
	 * ScreenLayoutHelper and keypad ratio, creates or reuses the page controller, shows it and
	 * sends message 3.
	 */
	private void setupKeypad() {

		KeypadConfig config = new KeypadConfig();

		// A null key makes the length check throw; the empty catch then leaves the config without
		// a key.
		try {
			if (encryptedKey.length != 0 || encryptedKey != null)
				config.setEncryptedKey(encryptedKey);
		} catch (Exception e) {
		}
		try {
			if (!(keySeed.equals("")) || keySeed != null)
				config.setKeySeed(keySeed);
		} catch (Exception e) {
		}

		// A missing password becomes an empty array; getBytes uses the platform default charset.
		if (password != null) {
			config.setPassword((password).getBytes());
		} else {
			config.setPassword("".getBytes());
		}
		config.setForceUpdate(forceUpdate);
		config.setHideCursor(hideCursor);

		config.setMaxInputLength(maxInputLength);
		config.setScreenTimeout(screenTimeout);
		config.setAllowPaste(allowPaste);
		config.setRetryCount(retryCount);
		config.setShowSpecialKeys(showSpecialKeys);

		config.setKeypadName(DynamicNFilterView.decode(""));
		config.setChallengeSeed(challengeSeed);
		NFilterLOG.i(ViewCleaner.decode(""),
				DynamicNFilterView.decode("") + inputMode);
		config.setInputMode(inputMode);

		config.setKeyColor(keyColor);
		config.setColor(fontColor);
		config.setColor(backgroundColor);

		config.setKeyVibration(keyVibration);
		config.setAllowCancel(allowCancel);
		config.setReverseOrder(reverseOrder);

		// Zero values here mean not supplied and leave the config defaults in place.
		if (shadowColor != 0) {
			config.setShadowColor(shadowColor);
		}

		if (textSize != 0) {
			config.setTextSize(textSize);
		}
		if(buttonCount !=0){
			config.setButtonCount(buttonCount);
		}		
		config.setKeyMap(keyMap);
		config.setCustomKeyset(customKeyset);

		config.setKeySets(keySets);
		config.setKeyLabels(keyLabels);
		config.setDialogFlag(dialogFlag);
		config.setHasAesKey(Boolean.valueOf(hasAesKey));

		// When hasAesKey is true, aesKeyBytes must be non-null; a null array throws here and
		// handleMessage catches it, so the keypad is not shown.
		if (hasAesKey && aesKeyBytes.length > 0) {
			config.setAesKey(aesKeyBytes);
		}

		config.setShowKeyboardAnimation(showKeyboardAnimation);

		config.setAllowEmpty(allowEmpty);

		config.setDisableScreenshot(disableScreenshot);
		config.setChallengeData(challengeData);

		config.setReuseKeypad(reuseKeypadFlag);
		config.setSessionId(sessionId);

		config.setUseDarkTheme(useDarkTheme);
		config.setLogEnabled(logEnabled);
		config.setEncryptionMode(encryptionMode);
		config.setPackageLabel(packageLabel);

		config.setUserName(userName);

		config.setStrictMode(strictMode);

		config.setTimeoutMillis(timeoutMillis);

		// Custom size wins over keypadSize: useCustomSize false with keypadSize 300 uses the
		// second constructor, and both unset use the default one.
		if (useCustomSize) {
			displayHelper = new ScreenLayoutHelper(this, useCustomSize,
					customWidth, customHeight);
		} else if (keypadSize != 0) {
			displayHelper = new ScreenLayoutHelper(this, keypadSize);
		} else {
			displayHelper = new ScreenLayoutHelper(this);
		}

		int version = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
		int screenHeightSize = displayHelper.getScreenHeight()
				+ displayHelper.getNavigationHeight();

		// Version 3 to 6 with a matching screen type gets 11:8, or 22:16 when numbers are hidden
		// and the screen plus navigation height exceeds 2080.
		if ((version == 3 || version == 4 || version == 5 || version == 6)
				&& (displayHelper.getScreenType().equals(ViewCleaner.decode("")) || displayHelper
						.getScreenType().equals(DynamicNFilterView.decode("")))) {
			displayHelper.setKeypadRatio(11, 8);
			if (!showNumbers) {
				if (screenHeightSize > 2080) {
					displayHelper.setKeypadRatio(22, 16);
				}
			}
		} else {
			if (displayHelper.getScreenType().equals(ViewCleaner.decode("")))
				displayHelper.setKeypadRatio(11, 4);
			else if (!useLocale) {
				config.setLayoutMode(15);
				displayHelper.setKeypadRatio(11, 4);
			} else {
				displayHelper.setKeypadRatio(11, 5);
			}

		}

		// With reuseKeypadFlag true a new controller is built every time; with false, the existing
		// one only gets the new helper. On the first run it is null, so one is always built.
		if (reuseKeypadFlag || pageController == null) {
			pageController = new NFilterKeypadView(this, appPackage, config);
		} else {
			pageController.setDisplayHelper(displayHelper);
		}

		// If the layout cannot be applied, the keypad is neither shown nor followed by message 3,
		// so the input overlay is never built.
		boolean layoutApplied = pageController.applyLayout(displayHelper);
		if (!layoutApplied)
			return;

		pageController.show();
		handler.sendEmptyMessage(3);
	}
	/**
	 * Step for message 1. The locale is applied before inflating so the layout loads localized
	 * resources. loadPackageName must run first because every identifier lookup uses appPackage.
	 */
	private void initContentView() {
		if (localeEnabled) {
			setLocale(localeCode);
		}
		loadPackageName();
		int nFilterLayoutId = getIdentifier(ViewCleaner.decode(""),
				ResourceType.G);
		// A zero id is only logged; setContentView(0) then throws, handleMessage catches it, and
		// message 4 is never sent.
		if (nFilterLayoutId == 0) {
			NFilterLOG.i(DynamicNFilterView.decode(""), ViewCleaner.decode(""));
		}
		NFilterLOG.i(DynamicNFilterView.decode(""), ViewCleaner.decode("") + nFilterLayoutId);
		setContentView(nFilterLayoutId);
		NFilterLOG.i(DynamicNFilterView.decode(""), ViewCleaner.decode("") + nFilterLayoutId
				+ DynamicNFilterView.decode(""));
		View container = findViewById(
				getResources().getIdentifier(ViewCleaner.decode(""),
						DynamicNFilterView.decode(""), appPackage));
		// The container is made visible, transparent and non-clickable, and one child is set to
		// GONE so it takes no space.
		container.setVisibility(View.VISIBLE);
		container.setBackgroundColor(Color.TRANSPARENT);
		container.setClickable(false);
		container.findViewById(
				getResources().getIdentifier(ViewCleaner.decode(""),
						DynamicNFilterView.decode(""), appPackage)).setVisibility(
				View.GONE);
		handler.sendEmptyMessage(4);

	}

	@Override
	public void onBackPressed() {
		// The result code 110 is attached to the start intent itself and set as RESULT_CANCELED
		// before super finishes the activity, so the caller receives it.
		Intent intent = getIntent();
		intent.putExtra(ViewCleaner.decode(""), 110);
		setResult(RESULT_CANCELED, intent);
		super.onBackPressed();
	}

	/**
	 * Decides whether to collect device information and show it in a dialog. If the connectivity
	 * check throws, mandatory picks the fallback: true proceeds as if connected, false skips the
	 * dialog.
	 */
	public void checkWiFi(boolean mandatory) {
		WifiChecker wifiChecker = null;
		boolean useMobile;
		try {
			wifiChecker = new WifiChecker(this);
			// useMobile holds the result of isWifiConnected.
			useMobile = wifiChecker.isWifiConnected();
			NFilterLOG.i(DynamicNFilterView.decode(""), ViewCleaner.decode("") + useMobile);
		} catch (Exception e) {
			NFilterLOG.i(DynamicNFilterView.decode(""), ViewCleaner.decode(""));
			if (mandatory) {
				useMobile = true;
				if (wifiChecker != null) {
					// wifiChecker is null when its constructor threw, so the override applies only
					// if it failed later in isWifiConnected.
					wifiChecker.setWifiConnected(true);
				}
				NFilterLOG.i(DynamicNFilterView.decode(""),
						ViewCleaner.decode("") + true);
			} else {
				NFilterLOG.i(DynamicNFilterView.decode(""),
						ViewCleaner.decode("") + false);
				useMobile = false;
			}
		}
		NFilterLOG.i(DynamicNFilterView.decode(""), ViewCleaner.decode("") + useMobile);
		if (useMobile) {
			DeviceInfoCollector deviceInfoCollector = new DeviceInfoCollector();
			Map<String, String> map = deviceInfoCollector.collect(this);

			// The dialog appears only when the collector returns a map.
			if (map != null) {
				NFilterDialog dialog = new NFilterDialog(this, "");
				dialog.show(map);
			}
		}

	}

	public void setLocale(String localeCode) {
		// Changes the process default locale as well as the base context's resources, so later
		// resource lookups use the new language.
		Locale locale = new Locale(localeCode);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
	}

	/**
	 * On NameNotFoundException appPackage stays "", and every later identifier lookup runs against
	 * that empty package.
	 */
	private void loadPackageName() {
		try {
			PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
			appPackage = pi.packageName;
			if (appPackage.equals("") && appPackage.equals(null)) {
				NFilterLOG.i(ViewCleaner.decode(""), DynamicNFilterView.decode(""));
			}
		} catch (PackageManager.NameNotFoundException e) {
			NFilterLOG.i(ViewCleaner.decode(""), DynamicNFilterView.decode("") + e);
		}
	}

	@Override
	public void clearMetaKeyState(View view, Editable content, int states) {
	}

	@Override
	public int getInputType() {
		return 0;
	}

	@Override
	public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
		return true;
	}

	@Override
	public boolean onKeyOther(View view, Editable text, KeyEvent event) {
		return true;
	}

	@Override
	public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
		return true;
	}

	@Override
	public void finish() {
		handler.removeMessages(100);
		NFilter.resetStaticState();
		super.finish();
	}
	/**
	 * Shifts each code point by its index plus 134. For "AB" with plainLength 2: 65+0+134=199 and
	 * 66+1+134=201, giving the characters U+00C7 and U+00C9.
	 */
	public String ReplaceEncrypt(int plainLength, final byte[] resultData) {
		String encStr = "";
		for (int i = 0; i < plainLength; i++) {
			int temp = new String(resultData, 0, plainLength).codePointAt(i)
					+ i + 134;
			String charToStr = new StringBuilder().insert(0, encStr)
					.append(Character.toChars(temp)[0]).toString();
			encStr = charToStr;
		}
		return encStr;
	}

	/**
	 * Reverses ReplaceEncrypt using the field plainLength, not the array length. It walks from the
	 * last index down, subtracting index plus 134, then reverses the built string. For U+00C7
	 * U+00C9: i=1 gives 201-1-134=66 "B", i=0 gives 65 "BA", and reversing gives "AB".
	 */
	public String ReplaceDecrypt(final byte[] resultData) {
		String dStr = "";
		for (int i = plainLength - 1; i >= 0; i--) {
			int temp = new String(resultData).codePointAt(i) - i - 134;
			String charToStr = new StringBuilder().insert(0, dStr)
					.append(Character.toChars(temp)[0]).toString();
			dStr = charToStr;
		}
		StringBuffer sbuff = new StringBuffer(dStr);
		sbuff = sbuff.reverse();
		return new String(sbuff);
	}

	private void refreshKeypad() {
		initKeypad();
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 3:
			try {
				refreshKeypad();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 6:
			try {
				onConfigurationChanged(getResources().getConfiguration());
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 100:
			// replace the last visible character with a mask dot
			try {
				// Replaces the last visible character with a dot: "••c" becomes "•••". After
				// onDestroy keypadView is null, and the exception is caught.
				if (keypadView.input.getText().length() != 0) {
					String str = keypadView.input.getText().toString();
					str = str.substring(0, str.length() - 1);
					str = str + Character.toString('\u2022');
					keypadView.input.setText(str);
					keypadView.input.setSelection(str.length());
				}
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
			break;
		case 2:
			try {
				readIntentExtras();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 1:
			try {
				initContentView();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 4:
			try {
				setupKeypad();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 5:
			try {
				setViews();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
	private void setViews() {
		String fontPath = this.fontPath;
		setViews(fontPath);

	}
	private void setViews(String fontPath) {
		// An empty or null path keeps the current typeface. A path matching the configured name
		// selects the default typeface; any other path is loaded from assets.
		if (fontPath != null && !(fontPath.equals(""))) {
			if (DynamicNFilterView.decode("").equalsIgnoreCase(
					this.fontPath)) {
				keypadView.labelView.setTypeface(Typeface.DEFAULT);
			} else {
				Typeface font = Typeface.createFromAsset(getAssets(), this.fontPath);
				keypadView.labelView.setTypeface(font);
			}
		}
		keypadView.labelView.setText(hintText);
		// The left button confirms and the right one cancels, through listeners that hold this
		// activity.
		keypadView.leftButton.setOnClickListener(new ConfirmClickListener(this));
		keypadView.rightButton.setOnClickListener(new CancelClickListener(this));
		// The extra button gets two image ids so its listener can switch between them.
		if (showExtraButtonFlag) {
			int firstImageId = getResources().getIdentifier(
					ViewCleaner.decode(""), DynamicNFilterView.decode(""), appPackage);
			int secondImageId = getResources().getIdentifier(
					ViewCleaner.decode(""), DynamicNFilterView.decode(""), appPackage);
			ImageView extraButton = (ImageView) findViewById(getResources().getIdentifier(
					ViewCleaner.decode(""), DynamicNFilterView.decode(""), appPackage));
			extraButton.setVisibility(View.VISIBLE);
			extraButton.setOnClickListener(new ImageClickListener(this, firstImageId, secondImageId));
		}
		// Message 6 reapplies the orientation layout now that the views are bound.
		handler.sendEmptyMessage(6);
	}
	
	public void vibrate(final long milliseconds) {
		// The helper is initialized with this context on every call before vibrating.
		VibratorHelper.getInstance().init(this);
		VibratorHelper.getInstance().vibrate(milliseconds);
	}

	public void vibrate(final long milliseconds, final int repeat) {
		VibratorHelper.getInstance().init(this);
		VibratorHelper.getInstance().vibrate(milliseconds, repeat);
	}

	private int getIdentifier(String type, ResourceType resourceType) {
		// Resolves a resource by name in appPackage, using the enum constant's name as the
		// resource type.
		return getResources().getIdentifier(type, resourceType.name(),
				appPackage);
	}
	private View findViewByName(String type) {
		return findViewById(getIdentifier(type, ResourceType.i));
	}
	@Override
	public void receiveEvent(String left) {
		NFilterLOG.i(DynamicNFilterView.decode(""), ViewCleaner.decode("") + left);
		// Only a matching event while still registered ends the screen; session is nulled so
		// repeated events are ignored.
		if (left != null) {
			if (session != null
					&& left.equals(DynamicNFilterView.decode(""))) {
				session.unregister(this);
				session = null;
				finish();
			}
		}
	}

	// TouchHost: the cancel button cancels the screen as the back key does
	@Override
	public void performAction(long code) {
		// The code argument is not used; every call behaves like the back key, returning result
		// code 110.
		onBackPressed();
	}

	@Override
	public View getInfoView() {
		// Null until a full (non-half) layout branch has stored a view.
		return currentView;
	}
}
