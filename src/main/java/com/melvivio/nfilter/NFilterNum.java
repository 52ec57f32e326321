/*
 * Runs a full-screen secured keypad activity that is configured entirely from its launching
 * Intent. onCreate copies the extras into fields and a KeypadConfig, sizes a ScreenLayoutHelper
 * grid, starts the InputPanel engine, then calls onConfigurationChanged itself so setupKeyboard
 * builds the SecureInputLayout once and the orientation layout is applied. Each key press comes
 * back through onNFilterClick as an NFilterTO. Its encrypted fields are stored on the activity,
 * and its decrypted text is used only to draw a masked string into the input fields, then zeroed.
 * uiHandler gets delayed messages 100 and 200 after input, and every exit path removes them. A
 * matching string passed to receiveEvent detaches the SessionManager and finishes the activity.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.method.KeyListener;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class NFilterNum extends Activity implements NFilterOnClickListener, KeyListener, EventReceiver {

    /**
     * Created in onCreate by one of three ScreenLayoutHelper constructors. Its grid and padding
     * are changed again on every configuration change, and it is handed to engine.updateLayout
     * after each change. It is set to null in onDestroy.
     */
    private ScreenLayoutHelper keypadHelper = null;
    /**
     * Built lazily by setupKeyboard and cleared in finish and onDestroy. While it is non-null,
     * setupKeyboard does nothing, so rotating the screen reuses the same views.
     */
    private SecureInputLayout keyboardView = null;

    /**
     * Base64 text taken from the last NFilterTO. onNFilterClick decrypts it only to draw the
     * masked display, and leaves it null when the transfer object carried none.
     */
    public String plainData = null;
    public String encData = "";
    public String dummyData = null;
    /**
     * Character count of the current input, taken from each NFilterTO. onNFilterClick uses it for
     * masking and cursor placement, and ReplaceDecrypt uses it as its loop bound.
     */
    public int plainLength = 0;
    private byte[] fieldNameBytes = null;
    private String aesEncData = null;
    private String encAesKeyData = null;
    /**
     * Assigned only by the orientation layout methods, and only when useDefaultKeypad is false.
     * Until then it stays null.
     */
    private View rootView = null;

    private String displayText = "";

    private boolean numericOnly = false;
    private boolean passwordMode = false;
    private String fieldName = null;
    private String encKeyName = null;
    private String errorMessage = null;
    private int maxCount = 0;
    private int minCount = 0;
    private String prefixText = null;
    private String rawKey = null;
    private HashMap<Integer, String> keyMap = null;
    /**
     * The two-slot arrays are replaced in onCreate by the Intent's string arrays, which are null
     * when those extras are absent.
     */
    private String[] labelArray = new String[2], valueArray = new String[2];

    private String targetPackage = "";

    private String secondaryText = null;
    private String hintText = null;
    private int pageNumber = 0;
    private String titleText = "";
    private String subtitleText = null;
    private int iconId = 0;
    private boolean hasSpecialKey = false;

    private boolean forceRevealMode = false;
    private boolean autoAdvance = true;
    private int startIndex = 0;
    private String fontPath = "";

    private boolean isDeleting = false;
    private String customTag = null;
    private String stringExtraKey = null;
    /**
     * The 100 ms default holds only until onCreate reads the long extra, which falls back to the
     * same 100 ms.
     */
    private long retryDelay = 100L;
    private boolean useDefaultKeypad = true;
    public BaseKeypad engine = null;

    private boolean hasPendingStart = false;
    private String localeCode = null;
    private int requestedTheme = 0;
    private boolean isNoScreenshot = false;
    private boolean isSecureLock = false;

    private String separatorPattern = "";
    private String fixedText = "";
    private int fieldLength = 0;

    private String colorHex = DynamicNFilterView.decode("");
    /**
     * Defaults to 3, and onCreate's extra falls back to 3 as well. setupKeyboard copies it into
     * keyboardView.inputGravity.
     */
    private int maskInterval = 3;
    private String layoutMode = null;
    private String maskedText = "";

    private Intent launchIntent = null;
    private String plainNormalData = null;

    /**
     * MessageHandler is given this activity. What messages 100 and 200 do is decided there; this
     * class only posts them after input and removes them in onNFilterClick,
     * onConfigurationChanged, finish and onDestroy.
     */
    public Handler uiHandler = new MessageHandler(this);

    private Bitmap iconBitmap = null;
    private boolean hasIcon = false;
    private int maxLength = 0;
    private int minLength = 0;
    /**
     * Chooses the masking rule in onNFilterClick: 0 shows all digits, 1 masks all but the last
     * one, and 2 masks every digit. Types 4 and 5 keep the first six digits readable. The default
     * is 1 when the string extra is empty.
     */
    private int keyboardType = 1;
    private boolean defaultMask = true;

    private boolean clearOnFocus = false;
    private boolean clearOnError = false;
    private boolean secureInput = false;
    private String keyboardLayout = null;
    private String initialText = "";

    private boolean isFlagged = false;
    private boolean allowPaste = false;
    private int fieldSize = 0;
    private int paddingSize = 0;
    private float sizeRatio = 0.0f;

    /**
     * The field starts at 1, but onCreate replaces it with the int extra, which defaults to 16.
     */
    private int textSize = 1;
    private boolean showSeparator = true;
    private boolean showKeyboard = false;
    private boolean landscapeLocked = false;
    private boolean hasImageButton = false;
    private boolean isSecureMode = false;
    private int themeId = 0;
    private int themeStyle = 0;
    private boolean hasLocale = false;
    private boolean hasWifiCheck = false;
    private boolean vibrateOnKey = false;
    private boolean soundOnKey = false;
    private int delayMs = 0;
    private int pinLength = 0;
    private String hashSalt = null;
    private String extraTag;

    /**
     * Kept only so receiveEvent can detach this activity before finishing. It is nulled there, so
     * later events are ignored.
     */
    private SessionManager session;

    //-------------------------------------------------------------------
    // Application Lifecycle
    //-------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE makes the system keep this window out of screenshots, recent-app thumbnails
        // and non-secure displays.
        super.onCreate(savedInstanceState);

        // 캡처 및 화면 녹화 방지
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // The same singleton is detached again in receiveEvent, and that is the only place the
        // reference is released.
        session = SessionManager.getInstance();
        session.attach(this);

        launchIntent = getIntent();
        // The locale is applied before setContentView, so the layout inflated below picks up
        // resources for that locale.
        localeCode = launchIntent.getStringExtra(ActionStrings.decodeAction(""));
        hasLocale = launchIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);
        if (hasLocale) {
            setLocale(localeCode);
        }

        // 액티비티 셋팅
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode(""));

        try {
            // Resolving the app's own package name gives getIdentifier a package to search,
            // because every layout, view and drawable here is looked up by name at run time.
            targetPackage = getPackageManager().getPackageInfo(getPackageName(), 0).packageName;
            if (targetPackage.equals("") && targetPackage.equals(null)) {
                NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode(""));
            }
        } catch (PackageManager.NameNotFoundException e) {
            NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode("").concat(e + ""));
        }

        // getIdentifier returns 0 when no resource has that name. In that case onCreate returns
        // before setContentView, so no keypad, engine or keyboardView is ever created.
        int layoutResId = getResources().getIdentifier(ActionStrings.decodeAction(""), DynamicNFilterView.decode(""), targetPackage);
        if (layoutResId == 0) {
            NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode(""));
            return;
        }

        NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode("").concat(layoutResId + ""));

        setContentView(layoutResId);
        NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode(""));

        // Raw key bytes for the config. The IV read two lines below is passed on only when
        // isSecureLock is true.
        byte[] encKey = launchIntent.getByteArrayExtra(ActionStrings.decodeAction(""));
        String initialData = StringUtils.orEmpty(launchIntent.getStringExtra(DynamicNFilterView.decode("")));
        byte[] ivEncKey = launchIntent.getByteArrayExtra(ActionStrings.decodeAction(""));
        // retainKey is only logged. setRetainKey further down receives defaultFlag instead.
        boolean retainKey = launchIntent.getBooleanExtra(DynamicNFilterView.decode(""), true);
        NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode("").concat(retainKey + ""));

        // hideFirstKeys is only written to the log and is not used anywhere else in this class.
        boolean hideFirstKeys = launchIntent.getBooleanExtra(ActionStrings.decodeAction(""), true);
        NFilterLOG.i(DynamicNFilterView.decode(""), ActionStrings.decodeAction("").concat(hideFirstKeys+""));

        // When true, and the helper's layout name matches, the keypad gets 7 units of extra
        // padding, both here and in onConfigurationChanged.
        defaultMask = launchIntent.getBooleanExtra(DynamicNFilterView.decode(""), true);
        NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode("").concat(defaultMask+""));

        boolean defaultFlag = launchIntent.getBooleanExtra(ActionStrings.decodeAction(""), false);

        passwordMode = launchIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);
        isSecureMode = launchIntent.getBooleanExtra(ActionStrings.decodeAction(""), false);
        themeId = launchIntent.getIntExtra(DynamicNFilterView.decode(""), 0);
        themeStyle = launchIntent.getIntExtra(ActionStrings.decodeAction(""), 0);

        // Numeric-only mode forces a field length of 13 and makes onNFilterClick split the display
        // into a six-character field and a second field.
        numericOnly = launchIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);

        String format = launchIntent.getStringExtra(ActionStrings.decodeAction(""));

        clearOnFocus = launchIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);

        secureInput = launchIntent.getBooleanExtra(ActionStrings.decodeAction(""), false);
        NFilterLOG.i(DynamicNFilterView.decode(""), ActionStrings.decodeAction("").concat(secureInput + ""));

        initialText = StringUtils.orEmpty(launchIntent.getStringExtra(DynamicNFilterView.decode("")));
        NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode("").concat(initialText));

        displayText = StringUtils.orEmpty(launchIntent.getStringExtra(ActionStrings.decodeAction("")));
        keyboardLayout = StringUtils.orEmpty(launchIntent.getStringExtra(DynamicNFilterView.decode("")));
        NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode("").concat(keyboardLayout));

        startIndex = launchIntent.getIntExtra(ActionStrings.decodeAction(""), 0);
        pageNumber = launchIntent.getIntExtra(DynamicNFilterView.decode(""), 0);

        titleText = StringUtils.orEmpty(launchIntent.getStringExtra(ActionStrings.decodeAction("")));

        subtitleText = StringUtils.orEmpty(launchIntent.getStringExtra(DynamicNFilterView.decode("")));
        NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode("").concat(subtitleText));

        iconId = launchIntent.getIntExtra(ActionStrings.decodeAction(""), 0);

        landscapeLocked = launchIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);
        NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode("").concat(landscapeLocked+""));
        // Only a true extra creates a BannerController. It is enabled immediately and the instance
        // is not kept.
        if (landscapeLocked){
            new BannerController(NFilterNum.this).setEnabled(true);
        }

        clearOnError = launchIntent.getBooleanExtra(ActionStrings.decodeAction(""), false);

        hasPendingStart = launchIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);
        NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode("").concat(hasPendingStart+""));

        forceRevealMode = launchIntent.getBooleanExtra(ActionStrings.decodeAction(""), false);
        NFilterLOG.i(DynamicNFilterView.decode(""), ActionStrings.decodeAction("").concat(forceRevealMode+""));


        useDefaultKeypad = launchIntent.getBooleanExtra(DynamicNFilterView.decode(""), true);
        NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode("").concat(useDefaultKeypad + ""));


        // buttonPosition matters only when the Wi-Fi check in checkWiFi throws: it then decides
        // whether the connection is treated as present. checkWiFi runs only when hasImageButton is
        // true.
        boolean buttonPosition = launchIntent.getBooleanExtra(ActionStrings.decodeAction(""), false);
        hasImageButton = launchIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);
        if (hasImageButton){
            checkWiFi(buttonPosition);
        }

        String keyboardType = StringUtils.orEmpty(launchIntent.getStringExtra(ActionStrings.decodeAction("")));
        NFilterLOG.i(DynamicNFilterView.decode(""), ActionStrings.decodeAction("").concat(keyboardType));

        // The type arrives as a string. An empty value keeps the default of 1, and a non-numeric
        // value makes Integer.parseInt throw and abort onCreate.
        if (!keyboardType.equals("")) {
            this.keyboardType = Integer.parseInt(keyboardType);

        }

        // Either numeric-only mode or keyboard type 5 fixes the length at 13. Otherwise the string
        // extra is parsed; for example, type 3 with no extra gets 64, and an extra of "8" gets 8.
        fieldLength = 0;
        if (numericOnly) {
            fieldLength = 13;
        } else {
            if (this.keyboardType == 5) {
                fieldLength = 13;
            } else {
                String fieldLengthText = StringUtils.orEmpty(launchIntent.getStringExtra(DynamicNFilterView.decode("")));
                if (!fieldLengthText.equals("")) {
                    fieldLength = Integer.parseInt(fieldLengthText);
                    NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode("").concat(fieldLength+""));
                } else {
                    fieldLength = 64;
                    NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode("").concat(fieldLength + ""));
                }
            }
        }

        secondaryText = StringUtils.orEmpty(launchIntent.getStringExtra(ActionStrings.decodeAction("")));
        NFilterLOG.i(DynamicNFilterView.decode(""), ActionStrings.decodeAction("").concat(secondaryText));

        hintText = StringUtils.orEmpty(launchIntent.getStringExtra(DynamicNFilterView.decode("")));
        NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode("").concat(hintText));

        layoutMode = StringUtils.orEmpty(launchIntent.getStringExtra(ActionStrings.decodeAction("")));

        minLength = launchIntent.getIntExtra(DynamicNFilterView.decode(""), 0);

        maxLength = launchIntent.getIntExtra(ActionStrings.decodeAction(""), 0);

        maskInterval = launchIntent.getIntExtra(DynamicNFilterView.decode(""), 3);

        showKeyboard = launchIntent.getBooleanExtra(ActionStrings.decodeAction(""), false);

        hasIcon = launchIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);

        // A Bitmap passed as a Parcelable extra. It is null when absent, and setupKeyboard hands
        // it to the banner fields unchanged.
        iconBitmap = launchIntent.getParcelableExtra(ActionStrings.decodeAction(""));

        hasWifiCheck = launchIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);
        NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode("").concat(hasWifiCheck+""));

        maskedText = StringUtils.orEmpty(launchIntent.getStringExtra(ActionStrings.decodeAction("")));
        NFilterLOG.i(DynamicNFilterView.decode(""), ActionStrings.decodeAction("").concat(maskedText));

        fixedText = StringUtils.orEmpty(launchIntent.getStringExtra(DynamicNFilterView.decode("")));

        separatorPattern = StringUtils.orEmpty(launchIntent.getStringExtra(ActionStrings.decodeAction("")));

        isFlagged = launchIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);

        fieldName = launchIntent.getStringExtra(ActionStrings.decodeAction(""));
        encKeyName = launchIntent.getStringExtra(DynamicNFilterView.decode(""));
        errorMessage = launchIntent.getStringExtra(ActionStrings.decodeAction(""));

        maxCount = launchIntent.getIntExtra(DynamicNFilterView.decode(""), 0);
        minCount = launchIntent.getIntExtra(ActionStrings.decodeAction(""), 0);

        customTag = launchIntent.getStringExtra(DynamicNFilterView.decode(""));

        pinLength = launchIntent.getIntExtra(ActionStrings.decodeAction(""), 0);
        hashSalt = launchIntent.getStringExtra(DynamicNFilterView.decode(""));

        sizeRatio = launchIntent.getFloatExtra(ActionStrings.decodeAction(""), 0);

        NFilterLOG.i(DynamicNFilterView.decode(""), ActionStrings.decodeAction("").concat(fieldName + ""));
        NFilterLOG.i(DynamicNFilterView.decode(""), ActionStrings.decodeAction("").concat(encKeyName + ""));
        NFilterLOG.i(DynamicNFilterView.decode(""), ActionStrings.decodeAction("").concat(errorMessage + ""));
        NFilterLOG.i(DynamicNFilterView.decode(""), ActionStrings.decodeAction("").concat(customTag + ""));
        NFilterLOG.i(DynamicNFilterView.decode(""), ActionStrings.decodeAction("").concat(hashSalt + ""));

        allowPaste = launchIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);
        fontPath = launchIntent.getStringExtra(ActionStrings.decodeAction(""));
        requestedTheme = launchIntent.getIntExtra(DynamicNFilterView.decode(""), 0);
        fieldSize = launchIntent.getIntExtra(ActionStrings.decodeAction(""), 0);
        paddingSize = launchIntent.getIntExtra(DynamicNFilterView.decode(""), 0);
        textSize = launchIntent.getIntExtra(ActionStrings.decodeAction(""), 16);
        autoAdvance = launchIntent.getBooleanExtra(DynamicNFilterView.decode(""), true);
        showSeparator = launchIntent.getBooleanExtra(ActionStrings.decodeAction(""), true);

        // This is an unchecked cast from the Serializable extra. A HashMap with other key or value
        // types passes here and only fails where entries are read, while a non-HashMap value
        // throws ClassCastException at once.
        keyMap = (HashMap<Integer, String>) launchIntent.getSerializableExtra(DynamicNFilterView.decode(""));
        rawKey = launchIntent.getStringExtra(ActionStrings.decodeAction(""));
        labelArray = launchIntent.getStringArrayExtra(DynamicNFilterView.decode(""));
        valueArray = launchIntent.getStringArrayExtra(ActionStrings.decodeAction(""));

        isNoScreenshot = launchIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);

        prefixText = StringUtils.orEmpty(launchIntent.getStringExtra(ActionStrings.decodeAction("")));
        vibrateOnKey = launchIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);
        soundOnKey = launchIntent.getBooleanExtra(ActionStrings.decodeAction(""), false);
        delayMs = launchIntent.getIntExtra(DynamicNFilterView.decode(""), 0);

        // hex color값
        colorHex = StringUtils.orEmpty(launchIntent.getStringExtra(ActionStrings.decodeAction("")));
        isSecureLock = launchIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);
        extraTag = launchIntent.getStringExtra(ActionStrings.decodeAction(""));
        hasSpecialKey = launchIntent.getBooleanExtra(DynamicNFilterView.decode(""), false);
        retryDelay = launchIntent.getLongExtra(ActionStrings.decodeAction(""), 100L);
        stringExtraKey = launchIntent.getStringExtra(DynamicNFilterView.decode(""));
        // part 3. config setting
        KeypadConfig keyconfig = new KeypadConfig();
        // Any exception here, such as a missing byte extra, is swallowed, and the config is simply
        // left without a key.
        try {
            if (encKey.length != 0 && encKey != null)
                keyconfig.setEncKey(encKey);
        } catch (Exception e) {
        }

        try {
            if (!initialData.equals("") || initialData != null)
                keyconfig.setInitialData(initialData);
        } catch (Exception e) {
        }
        // The IV is only attached in secure-lock mode, where ivEncKey was read from its own
        // byte-array extra.
        if (isSecureLock) {
            keyconfig.setIv(ivEncKey);
        }

        if (format != null) {
            keyconfig.setRawData(format.getBytes());
        }
        keyconfig.setRetainKey(defaultFlag);
        // This repeats the 13-character rule already applied to fieldLength, so numeric-only
        // configs always get 13.
        if (numericOnly) {
            keyconfig.setFieldLength(13);
        } else {
            keyconfig.setFieldLength(fieldLength);
        }
        keyconfig.setNumeric(numericOnly);
        keyconfig.setFormat(ActionStrings.decodeAction(""));
        keyconfig.setKeyboardType(this.keyboardType);
        keyconfig.setSecureFlag(hasWifiCheck);

        keyconfig.setFieldName(fieldName);
        keyconfig.setMessage(encKeyName);
        keyconfig.setMessage(errorMessage);

        keyconfig.setSalt(hashSalt);
        keyconfig.setScale(sizeRatio);
        keyconfig.setAllowPaste(allowPaste);
        keyconfig.setPasswordMode(passwordMode);
        keyconfig.setShowSeparator(showSeparator);

        // Zero counts as "not supplied". Because of that, a count of 0 can never be set explicitly
        // through these extras.
        if (maxCount != 0) {
            keyconfig.setMaxCount(maxCount);
        }
        if (minCount != 0) {
            keyconfig.setMinCount(minCount);
        }
        if (customTag != null) {
            keyconfig.setCustomTag(customTag);
        }
        if (pinLength != 0) {
            keyconfig.setPinLength(pinLength);
        }
        keyconfig.setKeyMap(keyMap);
        keyconfig.setRawKey(rawKey);
        keyconfig.setLabels(labelArray);
        keyconfig.setValues(valueArray);

        keyconfig.setSpecialKey(isFlagged);

        keyconfig.setNoScreenshot(isNoScreenshot);
        keyconfig.setPrefix(prefixText);
        keyconfig.setVibrate(vibrateOnKey);
        keyconfig.setSound(soundOnKey);

        // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a known color name. Any
        // other non-empty value throws IllegalArgumentException and ends onCreate.
        if (!colorHex.equals("")) {
            keyconfig.setColor(Color.parseColor(colorHex));
        }
        // setFlagged receives isSecureLock while setSecureLock receives hasSpecialKey. Keep this
        // pairing in mind when changing either extra.
        keyconfig.setFlagged(isSecureLock);
        keyconfig.setExtraTag(extraTag);
        keyconfig.setSecureLock(hasSpecialKey);
        keyconfig.setRetryDelay(retryDelay);

        // Secure mode passes the theme id and style to the helper. Otherwise a non-zero
        // requestedTheme picks the themed constructor, and zero falls back to the default one.
        if (isSecureMode) {
            keypadHelper = new ScreenLayoutHelper(this, isSecureMode, themeId, themeStyle);
        } else {
            if(requestedTheme!=0){
                keypadHelper = new ScreenLayoutHelper(this, requestedTheme);
            }else{
                keypadHelper = new ScreenLayoutHelper(this);
            }
        }

        // The SDK level is mapped to a bucket by NFilterUtils. Only buckets 3 to 6 take the branch
        // that checks layout names.
        int fontSize = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
        // This is the sum of the screen's width and height in pixels. A 1080x1920 screen gives
        // 3000, which passes the 2080 check, while 720x1280 gives 2000, which does not.
        int screenSum = (keypadHelper.getWidthPx() + keypadHelper.getHeightPx());

        // Every path ends on a 3x4 grid, except matching layouts with autoAdvance false on screens
        // above 2080, which get 6x8. Padding 7 is added only when defaultMask is set and the
        // layout name matches.
        if (fontSize == 3 || fontSize == 4 || fontSize == 5 || fontSize == 6) {
            if (keypadHelper.getLayoutName().equals(DynamicNFilterView.decode("")) || keypadHelper.getLayoutName().equals(ActionStrings.decodeAction(""))) {
                keypadHelper.setGrid(3, 4);
                if (!autoAdvance) {
                    if (screenSum > 2080) {
                        keypadHelper.setGrid(6, 8);
                    }
                }
            } else {
                if (defaultMask && keypadHelper.getLayoutName().equals(DynamicNFilterView.decode(""))) {
                    keypadHelper.setExtraPadding(7);
                    keypadHelper.setGrid(3, 4);
                } else {
                    keypadHelper.setGrid(3, 4);
                }
            }
        } else {
            if (defaultMask && keypadHelper.getLayoutName().equals(DynamicNFilterView.decode(""))) {
                keypadHelper.setExtraPadding(7);
                keypadHelper.setGrid(3, 4);
            } else {
                keypadHelper.setGrid(3, 4);
            }
        }

        // The engine is built from the finished config and then sized by the helper. If
        // updateLayout reports false, onCreate stops before show, before the cover views and
        // before the first onConfigurationChanged call.
        engine = new InputPanel(this, targetPackage, keyconfig);

        if (engine.updateLayout(keypadHelper) == false) {
            return;
        }

        engine.show();

        // The cover view is pulled to the front, made transparent and set not to take clicks. It
        // stays visible over the keypad, while the default cover nested inside it is removed from
        // layout with GONE.
        int cover_id = getResources().getIdentifier(ActionStrings.decodeAction(""), DynamicNFilterView.decode(""), targetPackage);
        View coverView = findViewById(cover_id);
        coverView.bringToFront();
        coverView.setVisibility(View.VISIBLE);
        coverView.setBackgroundColor(0x00000000);
        coverView.setClickable(false);

        int default_cover_id = getResources().getIdentifier(ActionStrings.decodeAction(""), DynamicNFilterView.decode(""), targetPackage);
        View defaultCoverView = coverView.findViewById(default_cover_id);
        defaultCoverView.setVisibility(View.GONE);

        // Android does not call onConfigurationChanged at startup. Calling it here is what runs
        // setupKeyboard and the orientation-specific layout for the first time.
        onConfigurationChanged(getResources().getConfiguration());

    }

    /**
     * These static accessors take the activity as an argument and return its private fields, so
     * other classes can read them.
     */
    public static String getPlainNormalData(NFilterNum num) {
        return num.plainNormalData;
    }

    public static boolean isSecureLock(NFilterNum num) {
        return num.isSecureLock;
    }

    public static String getMaskedText(NFilterNum num) {
        return num.maskedText;
    }

    public static boolean isLandscapeLocked(NFilterNum num) {
        return num.landscapeLocked;
    }

    public static long getRetryDelay(NFilterNum num) {
        return num.retryDelay;
    }

    public static Intent getLaunchIntent(NFilterNum num) {
        return num.launchIntent;
    }

    public static View getRootView(NFilterNum num) {
        return num.rootView;
    }

    public static ScreenLayoutHelper getKeypadHelper(NFilterNum num) {
        return num.keypadHelper;
    }

    public static SecureInputLayout getKeyboardView(NFilterNum num) {
        return num.keyboardView;
    }

    public static String getAesEncData(NFilterNum num) {
        return num.aesEncData;
    }

    public static boolean hasSpecialKey(NFilterNum num) {
        return num.hasSpecialKey;
    }

    public static byte[] getFieldNameBytes(NFilterNum num) {
        return num.fieldNameBytes;
    }

    public static String getEncAesKeyData(NFilterNum num) {
        return num.encAesKeyData;
    }

    public static boolean isPasswordMode(NFilterNum num) {
        return num.passwordMode;
    }

    /**
     * These four return the same values as other accessors, under different names.
     * getRequestIntent returns launchIntent, getAesKey returns aesEncData, isFlagged returns
     * hasSpecialKey, and getEncryptionIv returns encAesKeyData.
     */
    public static Intent getRequestIntent(NFilterNum num) {
        return getLaunchIntent(num);
    }

    public static String getAesKey(NFilterNum num) {
        return getAesEncData(num);
    }

    public static boolean isFlagged(NFilterNum num) {
        return hasSpecialKey(num);
    }

    public static String getEncryptionIv(NFilterNum num) {
        return getEncAesKeyData(num);
    }

    public static String getTargetPackage(NFilterNum num) {
        return num.targetPackage;
    }

    /**
     * Creates and wires the keypad views only once. Every call after the first finds keyboardView
     * set and returns, so new extras or settings would not reach existing views.
     */
    private void setupKeyboard() {
        if (keyboardView == null) {
            keyboardView = new SecureInputLayout(this, targetPackage);
            keyboardView.descriptionText = initialText;

            NFilterLOG.i(DynamicNFilterView.decode(""), ActionStrings.decodeAction("").concat(startIndex + "")
                    .concat(DynamicNFilterView.decode("")).concat(maxLength + "").concat(ActionStrings.decodeAction(""))
                    .concat(maskInterval + ""));

            // Activity fields are copied into view fields whose names differ: startIndex becomes
            // titleSize, pageNumber becomes titleSizeUnit, titleText becomes hintText, and so on.
            // Follow this mapping, not the names, when tracing a setting.
            keyboardView.titleSize = startIndex;
            keyboardView.titleSizeUnit = pageNumber;
            keyboardView.hintText = titleText;
            keyboardView.hintColor = subtitleText;

            if (iconId != 0) {
                keyboardView.hintSize = iconId;
            }

            // minLength, maxLength and maskInterval become the view's inputTextSize, fixedHeight
            // and inputGravity, so the view treats them as sizing and gravity values.
            keyboardView.inputTextSize = minLength;
            keyboardView.fixedHeight = maxLength;
            keyboardView.inputGravity = maskInterval;

            keyboardView.swapButtons = showKeyboard;
            keyboardView.hasBannerBitmap = hasIcon;
            keyboardView.bannerBitmap = iconBitmap;

            NFilterLOG.i(DynamicNFilterView.decode(""), ActionStrings.decodeAction("").concat(fixedText));
            NFilterLOG.i(DynamicNFilterView.decode(""), ActionStrings.decodeAction("").concat(separatorPattern));

            // The pattern is split on a decoded delimiter. The first piece becomes the prefix and
            // the rest are parsed as ints; for example, pieces ["p","3","4"] give the prefix "p"
            // and fieldIndexes {3,4}. A non-numeric piece throws NumberFormatException.
            if (separatorPattern != null && !separatorPattern.equals("")) {
                String[] temp = separatorPattern.split(DynamicNFilterView.decode(""));
                keyboardView.singleFieldPrefix = temp[0];
                keyboardView.singleFieldCount = fieldLength;

                int cnt = temp.length - 1;
                int[] tempint = new int[cnt];
                for (int i = 0; i < cnt; i++) {
                    tempint[i] = Integer.parseInt(temp[i + 1]);
                }

                keyboardView.fieldIndexes = tempint;
            } else if (fixedText != null && !fixedText.equals("")) {
                keyboardView.multiFieldPrefix = fixedText;
                keyboardView.fieldCount = fieldLength;
            }

            keyboardView.compact = clearOnFocus;
            keyboardView.showBanner = secureInput;
            keyboardView.hasSecondField = numericOnly;

            if (secondaryText != null) {
                keyboardView.backgroundColor = secondaryText;
            }

            if (keyboardLayout != null) {
                keyboardView.titleColor = keyboardLayout;
            }

            // hintText and layoutMode were passed through orEmpty in onCreate, so calling equals
            // on them is done on non-null strings.
            if (!hintText.equals("")) {
                keyboardView.backgroundImageSpec = hintText;
            }

            if (!layoutMode.equals("")) {
                keyboardView.backgroundDrawableName = layoutMode;
            }

            if (fieldName != null) {
                keyboardView.buttonSizeSpec = fieldName;
            }
            if (encKeyName != null) {
                keyboardView.secondButtonSizeSpec = encKeyName;
            }
            if (errorMessage != null) {
                keyboardView.inputSizeSpec = errorMessage;
            }
            // Only positive values override the view's defaults for width, margins, gravity and
            // maximum height. Zero or negative extras leave those defaults in place.
            if (requestedTheme > 0) {
                keyboardView.rootWidth = requestedTheme;
            }
            if (fieldSize > 0) {
                keyboardView.startMargin = fieldSize;
            }
            if (paddingSize > 0) {
                keyboardView.endMargin = paddingSize;
            }
            if (textSize > 0) {
                keyboardView.rootGravity = textSize;
            }
            if (delayMs > 0) {
                keyboardView.maxHeight = delayMs;
            }
            keyboardView.selectable = clearOnError;
            keyboardView.accessibilityLabel = stringExtraKey;
            // All of the view fields above must be set before this call. titleView, firstButton
            // and secondButton are only used after it.
            keyboardView.setupLayout();

            if (fontPath != null && !fontPath.equals("")) {
                // A font name matching the decoded value selects Typeface.DEFAULT. Any other
                // non-empty value is loaded as an asset path, and Typeface.createFromAsset throws
                // if that asset is missing.
                if (ActionStrings.decodeAction("").equalsIgnoreCase(fontPath)) {
                    keyboardView.titleView.setTypeface(Typeface.DEFAULT);
                } else {
                    Typeface font = Typeface.createFromAsset(getAssets(), fontPath);
                    keyboardView.titleView.setTypeface(font);
                }
            }

            keyboardView.titleView.setText(displayText);
            // The first button gets the OK listener and the second the clear listener. Both
            // receive this activity, so they can reach it through the static accessors.
            keyboardView.firstButton.setOnClickListener(new NFilterNumOkClickListener(this));
            keyboardView.secondButton.setOnClickListener(new ClearClickListener(this));

            if (hasImageButton) {
                // Both drawable ids are resolved by name now and handed to ImageClickListener. An
                // id of 0 is passed through as is when a name does not resolve.
                int imgClearResId = getResources().getIdentifier(DynamicNFilterView.decode(""), ActionStrings.decodeAction(""), targetPackage);
                int imgServicesResId = getResources().getIdentifier(DynamicNFilterView.decode(""), ActionStrings.decodeAction(""), targetPackage);

                ImageView imageView = findViewById(getResources().getIdentifier(DynamicNFilterView.decode(""), ActionStrings.decodeAction(""), targetPackage));
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new ImageClickListener(NFilterNum.this, imgClearResId, imgServicesResId));
            }

            // hasPendingStart takes priority over forceRevealMode. If both are false, the
            // alignment flags keep whatever values the view already had.
            if (hasPendingStart == true) {
                keyboardView.leftAligned = true;
                keyboardView.rightAligned = false;
            } else if (forceRevealMode == true) {
                keyboardView.leftAligned = false;
                keyboardView.rightAligned = true;
            }
        }
    }

    /**
     * With the matching mode, text is split into its first six characters and the remainder:
     * "12345678" gives ["123456","78"] and "1234" gives ["1234",""]. Otherwise the text fills
     * count one-character slots, so "12" with count 4 gives ["1","2","",""], and characters beyond
     * count are dropped.
     */
    private String[] splitText(String text, String mode, int count) {
        int length = text.length();
        // 구분 모드면 앞 6자리와 나머지 두 부분으로 나눈다
        if (mode.equals(ActionStrings.decodeAction(""))) {
            String[] parts = new String[2];
            if (length <= 6) {
                parts[0] = text;
                parts[1] = "";
                return parts;
            }
            parts[0] = text.substring(0, 6);
            parts[1] = text.substring(6);
            return parts;
        }
        // 그 외에는 한 글자씩 나누고, 모자란 칸은 빈 문자열로 채운다
        String[] parts = new String[count];
        for (int i = 0; i < count; i++) {
            try {
                parts[i] = text.substring(i, i + 1);
            } catch (StringIndexOutOfBoundsException e) {
                parts[i] = "";
            }
        }
        return parts;
    }

    /**
     * Called for each key event. It stores the transfer object's fields on the activity, builds a
     * masked display string from the decrypted input, writes it into the field layout chosen in
     * setupKeyboard, and schedules the delayed handler messages.
     */
    @Override
    public void onNFilterClick(NFilterTO transferObject) {
        plainLength = transferObject.getPlainLength();
        plainData = transferObject.getPlainData();
        plainNormalData = transferObject.getPlainNormalData();
        isDeleting = transferObject.isDeleting();
        fieldNameBytes = transferObject.getFieldName();
        aesEncData = transferObject.getAESEncData();
        encAesKeyData = transferObject.getEncAESKeyData();

        byte[] plainBuff = null;
        String buffToPrint = "";

        // With no plain data, the display is plainLength bullets and nothing is decrypted.
        if (plainData != null) {
            // Pending messages are cancelled first, so each key press restarts the two-second
            // timers instead of letting earlier ones fire.
            uiHandler.removeMessages(100);
            uiHandler.removeMessages(200);
            plainBuff = NFilterUtils.getInstance().nSaferDecryptWithBase64(plainData);
            // This branch handles type 2 or any deletion. Types 4 and 5 keep the first six digits
            // while deleting; for example, nine digits under type 4 show "123456•••", and type 5
            // also appends a decoded string after the sixth digit. Every other case shows only
            // bullets.
            if (keyboardType == 2 || isDeleting) {
                if (keyboardType == 4 && isDeleting || keyboardType == 5 && isDeleting) {
                    if (plainLength < 7) {
                        buffToPrint = new String(plainBuff);
                    } else {
                        if (keyboardType == 5) {
                            buffToPrint = new String(plainBuff, 0, 6) + (ActionStrings.decodeAction(""));
                        } else {
                            buffToPrint = new String(plainBuff, 0, 6);
                        }

                        for (int i = 0; i < plainLength; i++) {
                            if (i > 5) {
                                buffToPrint = buffToPrint + Character.toString('\u2022'); // '•'
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < plainLength; i++) {
                        buffToPrint = buffToPrint + Character.toString('\u2022'); // '•'
                    }
                }
            } else {
                // When not deleting, type 0 shows all digits. Type 4 shows up to seven digits in
                // clear; past that it shows the first six, then bullets, then the last digit, so
                // "12345678" becomes "123456•8".
                if (keyboardType == 0) {
                    buffToPrint = new String(plainBuff);
                } else if (keyboardType == 4) {
                    if (plainLength <= 7) {
                        buffToPrint = new String(plainBuff);
                    } else {
                        buffToPrint = new String(plainBuff, 0, 6);

                        for (int i = 0; i < plainLength; i++) {
                            if (i > 5) {
                                buffToPrint = buffToPrint + (i == plainLength - 1 ? new String(plainBuff, plainLength - 1, 1)
                                        : Character.toString('\u2022'));
                            }
                        }
                    }
                } else if (keyboardType == 5) {

                    if (plainLength < 7) {
                        buffToPrint = new String(plainBuff);
                    } else {
                        buffToPrint = new String(plainBuff, 0, 6) + (DynamicNFilterView.decode(""));

                        for (int i = 0; i < plainLength; i++) {
                            if (i > 5) {
                                buffToPrint = buffToPrint + (i == plainLength - 1 ? new String(plainBuff, plainLength - 1, 1)
                                        : Character.toString('\u2022')); // '•'
                            }
                        }
                    }
                } else {
                    // A single character is shown as is. For type 1 every character except the
                    // last becomes a bullet, so "1234" is shown as "•••4".
                    if (plainLength == 1) {
                        buffToPrint += new String(plainBuff);
                    } else if (keyboardType == 0) {
                        buffToPrint += new String(plainBuff, plainLength - 1, 1);
                    } else if (keyboardType == 1) {
                        for (int i = 0; i < plainLength; i++) {
                            buffToPrint = buffToPrint + (i == plainLength - 1 ? new String(plainBuff, plainLength - 1, 1) : Character.toString('\u2022'));
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < plainLength; i++) {
                buffToPrint = buffToPrint + Character.toString('\u2022');
            }
            plainBuff = null;
        }

        // These values are stored in public fields for other classes to read. Nothing in this
        // class uses them after this point.
        encData = transferObject.getEncData();
        dummyData = transferObject.getDummyData();

        if (separatorPattern != null && !separatorPattern.equals("")) {
            // fieldLength is passed as the slot count, so each input field receives at most one
            // character of the masked string.
            String[] separatedText = splitText(buffToPrint, "", fieldLength);

            if (separatedText != null) {
                for (int i = 0; i < separatedText.length; i++) {
                    keyboardView.inputFields[i].setText(separatedText[i]);
                }
            }
        } else if (fixedText != null && !fixedText.equals("")) {
            String[] separatedText = splitText(buffToPrint, "", fieldLength);

            if (separatedText != null) {
                for (int i = 0; i < separatedText.length; i++) {
                    // This loop skips null slots in inputFields. The separator branch above writes
                    // to every slot without that check.
                    if (keyboardView.inputFields[i] != null) {
                        keyboardView.inputFields[i].setText(separatedText[i]);
                    }
                }
            }
        } else if (numericOnly) {
            // In numeric-only mode the masked string is split into up to six characters for the
            // first field and the rest for the second.
            String[] separatedText = splitText(buffToPrint, ActionStrings.decodeAction(""), 2);
            keyboardView.inputField.setText(separatedText[0]);
            keyboardView.secondInputField.setText(separatedText[1]);

            // While the second part is empty, the cursor stays at the end of the first field.
            // Focus moves to the second field once the first holds six characters, and
            // clearOnError first locks focus on whichever field is active.
            if (separatedText[1].equals("")) {
                if (clearOnError) {
                    if (keyboardView.inputField != null) {
                        keyboardView.inputField.requestFocus();
                        keyboardView.inputField.setClickable(false);
                    }
                }
                if (separatedText[0].length() == 6) {
                    keyboardView.secondInputField.requestFocus();
                }
                keyboardView.inputField.setSelection(separatedText[0].length());
            } else {
                if (clearOnError) {
                    keyboardView.secondInputField.requestFocus();
                    keyboardView.secondInputField.setClickable(false);
                }
                if (separatedText[1].length() == 0) {
                    keyboardView.inputField.requestFocus();
                }
                keyboardView.secondInputField.setSelection(separatedText[1].length());
            }

            // Both timers fire after two seconds and never for type 0. Message 100 follows any
            // input, and message 200 is also posted once more than seven characters are present.
            if (plainLength != 0 && keyboardType != 0) {
                uiHandler.sendEmptyMessageDelayed(100, 2000L);
            }

            if (plainLength > 7 && keyboardType != 0) {
                uiHandler.sendEmptyMessageDelayed(200, 2000L);
            }
        } else if (keyboardView != null) {
            keyboardView.inputField.setText(buffToPrint);
            // Under type 5 the cursor goes to plainLength when there are fewer than seven
            // characters, and one position further when there are more than seven. Exactly seven
            // falls through to the end of the text.
            if (keyboardType == 5 && plainLength < 7) {
                keyboardView.inputField.setSelection(plainLength);
            } else if (keyboardType == 5 && plainLength > 7) {
                keyboardView.inputField.setSelection(plainLength + 1);
                uiHandler.sendEmptyMessageDelayed(100, 2000L);
            } else {
                keyboardView.inputField.setSelection(buffToPrint.length());
                if (buffToPrint.length() > 0 && keyboardType != 0) {
                    uiHandler.sendEmptyMessageDelayed(100, 2000L);
                }
            }
        }

        // The decrypted bytes are overwritten with zeros once the display has been built, so this
        // array no longer holds the input.
        if (plainBuff != null) {
            for (int i = 0; i < plainBuff.length; i++) {
                plainBuff[i] = 0;
            }
        }
    }


    /**
     * Runs at startup from onCreate and afterwards on rotation. It cancels pending timers, makes
     * sure the views exist, resets padding and the helper's tag, then applies the portrait or
     * landscape layout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode("").concat(newConfig.orientation+""));
        if (uiHandler != null) {
            uiHandler.removeMessages(100);
            uiHandler.removeMessages(200);
        }
        setupKeyboard();

        // Padding is reset to 0 whenever the condition fails, so padding set earlier does not
        // carry over into the new orientation.
        if (defaultMask == true && keypadHelper.getLayoutName().equals(ActionStrings.decodeAction(""))) {
            keypadHelper.setExtraPadding(7);
        } else {
            keypadHelper.setExtraPadding(0);
        }

        // In secure mode the helper also receives the new orientation, together with an empty tag.
        if (isSecureMode) {
            keypadHelper.setTagAndMode("", newConfig.orientation);
        } else {
            keypadHelper.setTag(DynamicNFilterView.decode(""));
        }

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                applyPortraitLayout();
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                applyLandscapeLayout();
                break;
            // For an orientation that is neither portrait nor landscape, no layout method runs,
            // and engine.updateLayout is not called.
            default:
                break;
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Takes the first d bytes of dp, decodes them with the platform charset, and adds 134 plus the
     * character's index to each character's code point. For example, "12" becomes code points
     * 49+134=183 and 50+135=185. Only the first char from Character.toChars is kept.
     */
    public String ReplaceEncrypt(int d, byte[] dp) {
        // 각 문자 코드에 위치별 오프셋(134 + 인덱스)을 더한다
        int indext_ = 134;
        String reverse_ = "";
        String plain_data = new String(dp, 0, d);

        for (int df = 0; df < d; df++) {
            reverse_ += String.valueOf(Character.toChars(indext_ + df + plain_data.codePointAt(df))[0]);
        }
        return reverse_;
    }

    /**
     * Returning true from these three methods reports every hardware key event as handled, so key
     * listener processing does not edit the text.
     */
    @Override
    public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return true;
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
    }

    /**
     * 0 is InputType.TYPE_NULL, which tells the input framework that no soft input method should
     * handle this content.
     */
    @Override
    public int getInputType() {
        return 0;
    }

    /**
     * Uses the same SDK bucket and layout-name checks as onCreate. Matching layouts with the
     * default keypad get a 3x4 grid and the wide layout; without the default keypad they get 3x8
     * plus a positioning runnable. On screens above 2080 with autoAdvance false the grids become
     * 6x12 or 6x16.
     */
    private void applyLandscapeLayout() {
        int fontSize = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
        int screenSum = (keypadHelper.getWidthPx() + keypadHelper.getHeightPx());

        NFilterLOG.i(DynamicNFilterView.decode(""), ActionStrings.decodeAction("").concat(fontSize+""));

        if (fontSize == 3 || fontSize == 4 || fontSize == 5 || fontSize == 6) {
            if (keypadHelper.getLayoutName().equals(DynamicNFilterView.decode("")) || keypadHelper.getLayoutName().equals(ActionStrings.decodeAction(""))) {
                if (useDefaultKeypad) {
                    keypadHelper.setGrid(3, 4);
                    if (!autoAdvance) {
                        if (screenSum > 2080) {
                            keypadHelper.setGrid(6, 12);
                        }
                    }
                    keyboardView.applyWideLayout(keypadHelper.getColumns());
                } else {
                    keypadHelper.setGrid(3, 8);
                    if (!autoAdvance) {
                        if (screenSum > 2080) {
                            keypadHelper.setGrid(6, 16);
                        }
                    }
                    rootView = findViewById(getResources().getIdentifier(DynamicNFilterView.decode(""), ActionStrings.decodeAction(""), targetPackage));
                    findViewById(getResources().getIdentifier(DynamicNFilterView.decode(""), ActionStrings.decodeAction(""), targetPackage)).setVisibility(View.INVISIBLE);
                    findViewById(getResources().getIdentifier(DynamicNFilterView.decode(""), ActionStrings.decodeAction(""), targetPackage)).setVisibility(View.INVISIBLE);
                    // Posting to rootView runs KeypadPositionRunnable later on the UI thread,
                    // after this configuration pass has finished.
                    rootView.post(new KeypadPositionRunnable(this));
                }
            } else {
                if (keypadHelper.getLayoutName().equals(DynamicNFilterView.decode(""))) {
                    // One layout name gets a reset followed by the collapsed layout. Every other
                    // name only gets the reset.
                    keyboardView.resetLayout();
                    keyboardView.applyCollapsedLayout();
                } else {
                    keyboardView.resetLayout();
                }
            }

        } else {
            if (keypadHelper.getLayoutName().equals(DynamicNFilterView.decode(""))) {
                keyboardView.resetLayout();
                keyboardView.applyCollapsedLayout();
            } else {
                keyboardView.resetLayout();
            }
        }

        // The result of updateLayout is ignored here, unlike in onCreate, so a failed update
        // leaves the activity open.
        engine.updateLayout(keypadHelper);
    }

    /**
     * Portrait follows the same decisions as landscape but starts from a 3x6 grid with the large
     * layout. Outside the matched names it chooses between compact and open layouts.
     */
    private void applyPortraitLayout() {
        int fontSize = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
        int screenSum = keypadHelper.getWidthPx() + keypadHelper.getHeightPx();

        NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode("").concat(fontSize+""));
        if (fontSize == 3 || fontSize == 4 || fontSize == 5 || fontSize == 6) {
            if (keypadHelper.getLayoutName().equals(ActionStrings.decodeAction("")) || keypadHelper.getLayoutName().equals(DynamicNFilterView.decode(""))) {
                if (useDefaultKeypad) {
                    keypadHelper.setGrid(3, 6);
                    if (!autoAdvance) {
                        if (screenSum > 2080) {
                            keypadHelper.setGrid(6, 12);
                        }
                    }
                    keyboardView.applyLargeLayout(keypadHelper.getColumns());
                } else {
                    keypadHelper.setGrid(3, 8);
                    if (!autoAdvance) {
                        if (screenSum > 2080) {
                            keypadHelper.setGrid(6, 16);
                        }
                    }
                    rootView = findViewById(getResources().getIdentifier(ActionStrings.decodeAction(""), DynamicNFilterView.decode(""), targetPackage));
                    findViewById(getResources().getIdentifier(ActionStrings.decodeAction(""), DynamicNFilterView.decode(""), targetPackage)).setVisibility(View.INVISIBLE);
                    findViewById(getResources().getIdentifier(ActionStrings.decodeAction(""), DynamicNFilterView.decode(""), targetPackage)).setVisibility(View.INVISIBLE);

                    rootView.post(new KeypadPositionRunnable(this));
                }
            } else {
                // DENSITY_DEFAULT is 160 dpi. Only that density with this layout name gets the
                // compact layout; every other case gets the open one.
                if (keypadHelper.getLayoutName().equals(ActionStrings.decodeAction("")) && keypadHelper.getDensityDpi() == DisplayMetrics.DENSITY_DEFAULT) {
                    keyboardView.applyCompactLayout(keypadHelper.getColumns());
                } else {
                    keyboardView.applyOpenLayout(keypadHelper.getColumns());
                }
            }
        } else {
            if (keypadHelper.getLayoutName().equals(ActionStrings.decodeAction("")) && keypadHelper.getDensityDpi() == DisplayMetrics.DENSITY_DEFAULT) {
                keyboardView.applyCompactLayout(keypadHelper.getColumns());
            } else {
                keyboardView.applyOpenLayout(keypadHelper.getColumns());
            }
        }

        // This runs after the branches above. For this layout name, applyCompactLayout is called
        // on top of whatever layout was already applied.
        if (keypadHelper.getLayoutName().equals(DynamicNFilterView.decode(""))) {
            keyboardView.applyCompactLayout(keypadHelper.getColumns());
        }

        engine.updateLayout(keypadHelper);
    }

    @Override
    public void onResume() {
        // Invalidating the decor view makes the whole window redraw when the activity comes back.
        getWindow().getDecorView().invalidate();

        super.onResume();
    }

    /**
     * Reverses ReplaceEncrypt using plainLength, not the length of dp. For example, code points
     * [183,185] with plainLength 2 give '2' (185-135) and then '1' (183-134); the result "21" is
     * reversed back to "12". StringIndexOutOfBoundsException is thrown if dp decodes to fewer than
     * plainLength characters.
     */
    public String ReplaceDecrypt(byte[] dp) {
        // 오프셋을 빼서 뒤에서부터 복원한 뒤 순서를 되돌린다
        int indext_ = 134;
        String reverse_ = "";

        for (int df = plainLength - 1; df >= 0; df--) {
            reverse_ += String.valueOf(Character.toChars(new String(dp).codePointAt(df) - (indext_ + df))[0]);
        }

        StringBuffer temp = new StringBuffer(reverse_);
        String tempString = new String(temp.reverse());
        return tempString;
    }

    /**
     * When the connectivity check throws, buttonPosition decides the result. wc is non-null in the
     * catch block only if the constructor succeeded and isConnected threw. The device-info dialog
     * appears only for a positive result with non-null collected data.
     */
    public void checkWiFi(boolean buttonPosition) {
        boolean isWifi = false;
        WifiChecker wc = null;

        try {
            wc = new WifiChecker(NFilterNum.this);
            isWifi = wc.isConnected();
            NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode("").concat(isWifi+""));
        } catch (Exception e) {
            NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode(""));

            if (buttonPosition) {
                isWifi = true;
                if (wc != null) {
                    wc.setConnected(true);
                }
                NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode("").concat(true+""));
            } else {
                NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode("").concat(false+""));
                isWifi = false;
            }
        }

        NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode("").concat(isWifi+""));
        if (isWifi) {
            DeviceInfoCollector infoCollector = new DeviceInfoCollector();
            final Map<String, String> deviceInfo = infoCollector.collect(NFilterNum.this);

            if (deviceInfo != null) {
                NFilterDialog dialog = new NFilterDialog(NFilterNum.this, "");
                dialog.showMessageDialog(deviceInfo);
            }
        }
    }

    /**
     * The helper is attached to this activity before every vibration, so the same singleton always
     * uses the current activity.
     */
    public void vibrate(final long millis, final int amplitude) {
        VibratorHelper.getInstance().attach(NFilterNum.this);
        VibratorHelper.getInstance().vibrateFor(millis, amplitude);

    }

    /**
     * Pending timers are removed and the static state in NFilter is reset before super.finish(),
     * so the next keypad launch starts from cleared state.
     */
    @Override
    public void finish() {
        if (uiHandler != null) {
            uiHandler.removeMessages(100);
            uiHandler.removeMessages(200);
        }
        NFilter.resetStaticState();
        keyboardView = null;
        super.finish();
    }

    /**
     * Nothing extra is saved. If the activity is recreated, onCreate reads its configuration from
     * the launching Intent again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The decor view tree goes to ViewCleaner, and the main references are dropped. uiHandler is
     * set to null after its messages are removed, so the null checks in finish and
     * onConfigurationChanged skip it from then on.
     */
    @Override
    public void onDestroy() {
        ViewCleaner.clean(getWindow().getDecorView());
        keypadHelper = null;
        keyboardView = null;
        engine = null;
        if (uiHandler != null) {
            uiHandler.removeMessages(100);
            uiHandler.removeMessages(200);
            uiHandler = null;
        }

        super.onDestroy();
    }

    public void vibrate(long l) {
        VibratorHelper.getInstance().attach(NFilterNum.this);
        VibratorHelper.getInstance().vibrate(l);
    }

    /**
     * new Locale throws NullPointerException for a null language. onCreate calls this only when
     * the boolean extra is true.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }


    @Override
    public void onPause() {
        super.onPause();
        // Passing 0 for both animations removes the transition animation when this activity
        // leaves.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // The code 110 is put on the launching Intent object itself, and that object is returned
        // with RESULT_CANCELED.
        Intent intent = this.getIntent();
        intent.putExtra(DynamicNFilterView.decode(""), 110);
        setResult(RESULT_CANCELED, intent);
        super.onBackPressed();
    }

    @Override
    public void receiveEvent(String string) {
        NFilterLOG.i(ActionStrings.decodeAction(""), DynamicNFilterView.decode("").concat(string + ""));
        // Only the matching string ends the session. Nulling session means any later event,
        // including a repeat of the same one, is ignored.
        if (string != null && session != null) {
            if (string.equals(ActionStrings.decodeAction(""))) {

                session.detach(NFilterNum.this);
                session = null;
                finish();
            }
        }
    }

}
