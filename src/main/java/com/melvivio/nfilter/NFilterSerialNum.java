/*
 * Runs a full-screen keypad screen for entering a serial number or similar digits, with input
 * masked in the displayed text fields. onCreate reads dozens of launch Intent extras into fields,
 * builds a KeypadConfig from them, picks a ScreenLayoutHelper grid and creates a PadHost
 * controller, then calls onConfigurationChanged once. That call lazily builds the
 * SecureInputLayout and applies the portrait or landscape grid. Each key press arrives in
 * onNFilterClick, which stores the encrypted payloads in public fields and briefly decrypts the
 * plaintext to build the masked text it shows. It then schedules delayed MASK_BITS/PROTECT_BITS
 * handler messages, which every new input, rotation, finish and destroy cancels first.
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

/**
 * Implements three callback roles: NFilterOnClickListener delivers each input change to
 * onNFilterClick, the KeyListener methods swallow every key event, and EventReceiver lets the
 * registered SessionManager close the screen through receiveEvent.
 */
public class NFilterSerialNum extends Activity implements NFilterOnClickListener, KeyListener, EventReceiver {


    /**
     * Delay in milliseconds given to sendEmptyMessageDelayed, so a scheduled message fires 2000
     * ms, or 2 seconds, after the latest input unless a newer input cancels it first.
     */
    static final int MASK_INTERVAL   = 2000;
    /**
     * MASK_BITS and PROTECT_BITS are only used as handler message codes; both are removed before
     * rescheduling so at most one of each stays pending.
     */
    static final int MASK_BITS       = 100;
    static final int PROTECT_BITS    = 200;

    /**
     * Created in onCreate and rewritten by every orientation pass through setGrid and
     * setExtraPadding; it is nulled in onDestroy, so nothing may read it after that.
     */
    private ScreenLayoutHelper layoutHelper = null;

    /**
     * Copied into keypadView.descriptionText when the keypad is first built.
     */
    private String initialText = "";

    /**
     * Becomes the text of keypadView.titleView after setupViews has created that view.
     */
    private String keypadText = "";

    /**
     * Copied to keypadView.titleColor; the Intent value goes through StringUtils.orEmpty before it
     * lands here.
     */
    private String secondaryLabel = null;

    /**
     * Despite its name this value is written to keypadView.titleSize, and tagPosition goes to
     * titleSizeUnit.
     */
    private int keypadType = 0;

    private int tagPosition = 0;

    /**
     * Written to keypadView.hintText, while keyboardTitle below goes to keypadView.hintColor.
     */
    private String keypadLabel = "";

    private String keyboardTitle = null;

    /**
     * Written to keypadView.hintSize only when non-zero, so zero keeps the layout's own value.
     */
    private int innerKeyType = 0;


    // Intent 관련 변수
    private Intent launchIntent = null;

    /**
     * When true, setupKeypad sets leftAligned and returns before showAlternate is checked, so this
     * flag wins over showAlternate.
     */
    private boolean hideKeyboard;


    /**
     * Package name used for every getIdentifier lookup of layouts, views and drawables in this
     * class; it stays empty if the package lookup throws.
     */
    private String appPackage = "";

    private boolean showAlternate = false;


    /**
     * On the tablet-style layouts it picks between the 3x6 or 3x4 grids and the 3x8 grid that also
     * repositions through anchorView.
     */
    private boolean isPortraitLayout = true;

    /**
     * Two-part input forces a length of 13 and shows the masked text as a first field of up to 6
     * characters plus a second field with the rest.
     */
    private boolean twoPartMode = false;

    /**
     * Public so other classes can reach it; onCreate normally assigns a new PadHost, and onDestroy
     * clears it.
     */
    public BaseKeypad screenController = null;

    private boolean secureMode = false;


    /**
     * Copied to keypadView.compact.
     */
    private boolean hideDigits = false;

    private boolean isCompact = false;

    /**
     * When set, onCreate runs checkWiFi and setupKeypad shows an extra ImageView wired to
     * ImageClickListener.
     */
    private boolean wifiCheckEnabled = false;

    /**
     * When true and the layout name matches, the helper gets extra padding 7 in onCreate and in
     * each onConfigurationChanged; otherwise the padding is reset to 0 there.
     */
    private boolean useDefaultKeys = true;

    /**
     * Refreshed from each NFilterTO; for modes 4 and 5 it hides the last visible character while
     * deleting.
     */
    private boolean isDeleting = false;

    private boolean bannerVisible = false;

    /**
     * Despite the names, bottomText feeds keypadView.backgroundColor, prefixText
     * backgroundImageSpec and suffixText backgroundDrawableName.
     */
    private String bottomText = null;

    private String prefixText = null;

    private String suffixText = null;

    private boolean showLength = false;

    /**
     * Masking mode used by onNFilterClick: 0 shows all characters, 1 shows only the last, 4 and 5
     * show the first six and the last, 2 shows only bullets, and other values show nothing. The
     * default is 1 when the extra is empty.
     */
    private int displayMode = 1;

    /**
     * keyOffset goes to keypadView.inputTextSize, columnCount to fixedHeight and maxDigits
     * (default 3) to inputGravity.
     */
    private int keyOffset = 0;

    private int columnCount = 0;

    private int maxDigits = 3;

    /**
     * Read from the Intent and exposed through hintOf; setupKeypad does not use it.
     */
    private String hintText = "";

    /**
     * A non-empty value switches the display to one-character-per-field mode with this value as
     * multiFieldPrefix, unless splitSpec is also set.
     */
    private String altHintText = "";

    /**
     * Split into tokens: the first becomes singleFieldPrefix and the rest are parsed as integer
     * field indexes; it takes priority over altHintText.
     */
    private String splitSpec = "";

    /**
     * Input length: 13 in two-part mode, otherwise the parsed string extra, or 64 when that extra
     * is empty. It also sets how many per-character fields splitDigits fills.
     */
    private int keyboardSize = 0;

    /**
     * Copied to keypadView.selectable; in two-part mode it also focuses the active field and makes
     * it non-clickable.
     */
    private boolean autoAdvance = false;

    /**
     * rightAligned goes to keypadView.swapButtons, noRandom to hasBannerBitmap and keyboardImage
     * to bannerBitmap.
     */
    private boolean rightAligned = false;

    private boolean noRandom = false;

    private Bitmap keyboardImage = null;

    /**
     * Applied through setLocale only when localeOverride is true.
     */
    private String localeCode = null;

    /**
     * With customRows and customCols, this selects the three-argument ScreenLayoutHelper
     * constructor and the setTagAndMode path on rotation.
     */
    private boolean useCustomKeys = false;

    private int customRows = 0;

    private int customCols = 0;

    private boolean localeOverride = false;

    private boolean shuffleKeys = false;

    /**
     * titleText feeds both settings.setTitleText and keypadView.buttonSizeSpec.
     */
    private String titleText = null;

    /**
     * footerText and encodedSpec are both passed to settings.setSpecText, with encodedSpec called
     * last; they also become secondButtonSizeSpec and inputSizeSpec.
     */
    private String footerText = null;

    private String encodedSpec = null;

    /**
     * Zero for extraIndex, pageIndex and paddingSize means the matching KeypadConfig setter is
     * skipped.
     */
    private int extraIndex = 0;

    private int pageIndex = 0;

    private float textScale = 0;

    private int paddingSize = 0;

    private boolean delayedClear = false;

    /**
     * A value matching the marker name case-insensitively gives Typeface.DEFAULT; any other
     * non-empty value is loaded as an asset font path.
     */
    private String fontAsset = "";

    /**
     * A non-zero value picks the variant ScreenLayoutHelper constructor, and a positive value sets
     * keypadView.rootWidth.
     */
    private int keypadVariant = 0;

    /**
     * bottomPadding becomes keypadView.startMargin and topMargin becomes endMargin, each only when
     * positive.
     */
    private int bottomPadding = 0;

    private int topMargin = 0;

    /**
     * The Intent default of 16 replaces this initial 1; a positive value goes to
     * keypadView.rootGravity.
     */
    private int cellSize = 1;

    /**
     * When false on a screen whose width plus height exceeds 2080 px, the tablet grids are
     * doubled, for example 4x5 to 8x10.
     */
    private boolean centerKeys = true;

    private boolean enableHaptic = true;

    /**
     * Raw cast of a Serializable extra; it is passed to settings.setKeyMap as is, including null
     * when the extra is absent.
     */
    private HashMap<Integer, String> keyMap = null;

    private String customLayout = null;

    /**
     * getStringArrayExtra returns null when the extra is missing, so these two-element initial
     * arrays are replaced by null in that case.
     */
    private String[] labelTexts = new String[2];

    private String[] iconTexts = new String[2];

    private boolean allowCancel = false;

    private boolean useNewLayout = false;

    private boolean reuseScreen = true;

    private String labelColor = null;

    private String subtitleText = null;

    private String hintExtra = null;

    private boolean showWarning = false;

    private boolean blockScreenshot = false;

    /**
     * Copied to keypadView.maxHeight when positive.
     */
    private int minWidth = 0;

    /**
     * Controls whether settings receives the encrypted key bytes and whether onNFilterClick
     * captures encAesKeyData.
     */
    private boolean hasAesKey = false;

    /**
     * Parsed with Color.parseColor only when non-empty; a malformed value makes parseColor throw
     * IllegalArgumentException inside onCreate.
     */
    private String colorHex = NFilterDialog.xorDecode("");

    private boolean hapticFeedback = false;

    private long timeoutMillis = 100;

    /**
     * Copied to keypadView.accessibilityLabel.
     */
    private String trailingText = null;

    /**
     * Obtained and registered in onCreate, then unregistered and nulled either in receiveEvent or
     * in onDestroy, whichever runs first.
     */
    private SessionManager sessionManager;

    /**
     * Set to null in onDestroy, which is why every removeMessages call elsewhere is guarded by a
     * null check.
     */
    public Handler messageHandler = new MessageHandler(this);

    /**
     * Built once by setupKeypad; later orientation changes reuse the same instance until onDestroy
     * nulls it.
     */
    private SecureInputLayout keypadView = null;

    /**
     * Base64 text that onNFilterClick decrypts with nSaferDecryptWithBase64 to build the masked
     * display; it is null when no plaintext is supplied.
     */
    public String plainData = null;

    public String encData = "";

    public String dummyData = null;

    /**
     * Number of characters entered so far, taken from each NFilterTO; it drives every bullet count
     * and is also the length ReplaceDecrypt walks.
     */
    public int plainLength = 0;

    private byte[] fieldNameBytes = null;

    private String plainNormalData = null;

    private String aesEncData = null;

    private String encAesKeyData = null;

    /**
     * Looked up during the tablet landscape-style layouts and used to post the location task after
     * the layout change.
     */
    private View anchorView = null;


    /**
     * Static accessors that take an instance and return its private fields, so helper classes such
     * as listeners and handlers can read this screen's state.
     */
    public static String packageOf(NFilterSerialNum s) {
        return s.appPackage;
    }
    public static boolean isBannerVisible(NFilterSerialNum s) {
        return s.bannerVisible;
    }
    public static String encAesKeyDataOf(NFilterSerialNum s) {
        return s.encAesKeyData;
    }
    public static boolean isAesKeySet(NFilterSerialNum s) {
        return s.hasAesKey;
    }
    public static long timeoutOf(NFilterSerialNum s) {
        return s.timeoutMillis;
    }
    public static Intent intentOf(NFilterSerialNum s) {
        return s.launchIntent;
    }
    public static View anchorViewOf(NFilterSerialNum s) {
        return s.anchorView;
    }
    public static ScreenLayoutHelper layoutHelperOf(NFilterSerialNum s) {
        return s.layoutHelper;
    }
    public static SecureInputLayout keypadViewOf(NFilterSerialNum s) {
        return s.keypadView;
    }
    public static String hintOf(NFilterSerialNum s) { return s.hintText; }
    public static boolean isHapticOf(NFilterSerialNum s) {
        return s.hapticFeedback;
    }
    public static byte[] fieldNameBytesOf(NFilterSerialNum s) {
        return s.fieldNameBytes;
    }
    public static String plainNormalDataOf(NFilterSerialNum s) {
        return s.plainNormalData;
    }
    public static boolean isSecureModeOf(NFilterSerialNum s) {
        return s.secureMode;
    }
    public static String aesEncDataOf(NFilterSerialNum s) {
        return s.aesEncData;
    }

    /**
     * Order here matters: FLAG_SECURE, the locale and requestWindowFeature all run before
     * setContentView, and the layout helper and controller must exist before the final
     * onConfigurationChanged call, which builds the keypad views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays while digits
        // are entered.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        sessionManager = SessionManager.getInstance();
        // Registering lets the manager later call receiveEvent on this instance; the matching
        // unregister happens in receiveEvent or onDestroy.
        sessionManager.register(this);

        // Intent에서 Locale 값을 받고 설정
        launchIntent = getIntent();
        localeCode = launchIntent.getStringExtra(NFilterDialog.xorDecode(""));
        localeOverride = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);

        // Setting the locale before any view is inflated makes the layout's resources resolve in
        // that language.
        if (localeOverride) {
            setLocale(localeCode);
        }

        // Window features must be requested before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        NFilterLOG.i(NFilterDialog.xorDecode(""), NFilterDialog.xorDecode(""));

        // PackageName 조회
        try{
            // appPackage keeps its empty initial value if the lookup throws NameNotFoundException,
            // and every later getIdentifier call uses it.
            appPackage = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).packageName;
            if (appPackage.equals("") && appPackage.equals(null)){
                NFilterLOG.i(NFilterDialog.xorDecode(""), NFilterDialog.xorDecode(""));
            }
        }catch(PackageManager.NameNotFoundException e) {
            NFilterLOG.i(NFilterDialog.xorDecode(""), NFilterDialog.xorDecode("")+e);
        }

        // Layout Resource 조회
        int id_layout_serial = getResources().getIdentifier(NFilterDialog.xorDecode(""), NFilterDialog.xorDecode(""), appPackage);

        // getIdentifier returns 0 when no such resource exists; the method then returns without a
        // content view, so no keypad, helper or controller is created.
        if (id_layout_serial == 0) {
            NFilterLOG.i(NFilterDialog.xorDecode(""), NFilterDialog.xorDecode(""));
            return;
        } else {
            NFilterLOG.i(NFilterDialog.xorDecode(""), NFilterDialog.xorDecode("")+id_layout_serial);
            setContentView(id_layout_serial);
        }

        NFilterLOG.i(NFilterDialog.xorDecode(""), NFilterDialog.xorDecode(""));

        // Key material arrives as byte arrays and strings; the string forms go through
        // StringUtils.orEmpty so the equals checks further down can be called on them.
        byte[] aesKeyBytes = launchIntent.getByteArrayExtra(NFilterDialog.xorDecode(""));
        String encAesKeyHex = StringUtils.orEmpty(launchIntent.getStringExtra(NFilterDialog.xorDecode("")));
        byte[] rsaKeyBytes = launchIntent.getByteArrayExtra(NFilterDialog.xorDecode(""));
        String rsaKeyString = StringUtils.orEmpty(launchIntent.getStringExtra(NFilterDialog.xorDecode("")));

        boolean hideKeypad = launchIntent.getBooleanExtra(
                NFilterDialog.xorDecode(""), true);
        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("") + hideKeypad);

        boolean useSerial = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), true);
        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("") + useSerial);

        useDefaultKeys = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), true);
        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("") + useDefaultKeys);

        boolean autoKey = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);

        secureMode = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);

        useCustomKeys = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);
        customRows = launchIntent.getIntExtra(NFilterDialog.xorDecode(""), 0);
        customCols = launchIntent.getIntExtra(NFilterDialog.xorDecode(""), 0);

        // 2파트 여부
        twoPartMode = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);

        String tagKey = launchIntent.getStringExtra(NFilterDialog.xorDecode(""));

        hideDigits = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);

        showLength = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);
        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("") + showLength);


        initialText = StringUtils.orEmpty(launchIntent.getStringExtra(NFilterDialog.xorDecode("")));
        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("")+initialText);

        keypadText = StringUtils.orEmpty(launchIntent.getStringExtra(NFilterDialog.xorDecode("")));

        secondaryLabel = StringUtils.orEmpty(launchIntent.getStringExtra(NFilterDialog.xorDecode("")));
        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("") + secondaryLabel);

        keypadType = launchIntent.getIntExtra(NFilterDialog.xorDecode(""), 0);

        this.tagPosition = launchIntent.getIntExtra(NFilterDialog.xorDecode(""), 0);

        keypadLabel = StringUtils.orEmpty(launchIntent.getStringExtra(NFilterDialog.xorDecode("")));

        keyboardTitle = StringUtils.orEmpty(launchIntent.getStringExtra(NFilterDialog.xorDecode("")));
        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("")+keyboardTitle);

        innerKeyType = launchIntent.getIntExtra(NFilterDialog.xorDecode(""), 0);

        bannerVisible = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);
        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("")+bannerVisible);

        // The banner controller is created and enabled only for this flag; the instance is not
        // kept in a field.
        if (bannerVisible) {
            new BannerController(NFilterSerialNum.this).setEnabled(true);
        }

        autoAdvance = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);

        // Two-part mode fixes the length at 13. Otherwise a non-empty string extra is parsed with
        // Integer.parseInt, which throws NumberFormatException for text such as "12a"; an empty
        // one falls back to 64.
        keyboardSize = 0;
        if (twoPartMode) {
            keyboardSize = 13;
        } else {
            String inputNum = StringUtils.orEmpty(launchIntent.getStringExtra(NFilterDialog.xorDecode("")));
            if (!inputNum.equals("")) {
                keyboardSize = Integer.parseInt(inputNum);
                NFilterLOG.i(NFilterDialog.xorDecode(""),
                        NFilterDialog.xorDecode("") + keyboardSize);
            } else {
                keyboardSize = 64;
                NFilterLOG.i(NFilterDialog.xorDecode(""),
                        NFilterDialog.xorDecode("") + keyboardSize);
            }
        }

        hideKeyboard = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);
        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("")+hideKeyboard);

        showAlternate = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);
        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("")+showAlternate);


        isPortraitLayout = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), true);
        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("")+isPortraitLayout);

        boolean printLog = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);
        wifiCheckEnabled = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);
        // printLog is passed as allowNoChecker, so with it set, a failing checker still counts as
        // a success.
        if (wifiCheckEnabled) {
            checkWiFi(printLog);
        }

        String displayModeStr = StringUtils.orEmpty(launchIntent.getStringExtra(NFilterDialog.xorDecode("")));
        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("") + displayModeStr);
        // An empty extra keeps the default mode 1; a non-numeric value throws
        // NumberFormatException here.
        if (!displayModeStr.equals("")) {
            displayMode = Integer.parseInt(displayModeStr);
        }

        bottomText = StringUtils.orEmpty(launchIntent.getStringExtra(NFilterDialog.xorDecode("")));
        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("") + bottomText);

        prefixText = StringUtils.orEmpty(launchIntent.getStringExtra(NFilterDialog.xorDecode("")));
        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("") + prefixText);

        suffixText = StringUtils.orEmpty(launchIntent.getStringExtra(NFilterDialog.xorDecode("")));
        keyOffset = launchIntent.getIntExtra(NFilterDialog.xorDecode(""), 0);

        columnCount = launchIntent.getIntExtra(NFilterDialog.xorDecode(""), 0);

        maxDigits = launchIntent.getIntExtra(NFilterDialog.xorDecode(""), 3);

        rightAligned = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);

        noRandom = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);

        // The Parcelable extra is cast directly to Bitmap; a missing extra gives null, which is
        // passed on to keypadView.bannerBitmap.
        keyboardImage = (Bitmap) launchIntent.getParcelableExtra(NFilterDialog.xorDecode(""));

        hintText = StringUtils.orEmpty(launchIntent.getStringExtra(NFilterDialog.xorDecode("")));
        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("")+hintText);

        altHintText = StringUtils.orEmpty(launchIntent.getStringExtra(NFilterDialog.xorDecode("")));

        splitSpec = StringUtils.orEmpty(launchIntent.getStringExtra(NFilterDialog.xorDecode("")));

        shuffleKeys = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);

        titleText = launchIntent.getStringExtra(NFilterDialog.xorDecode(""));
        footerText = launchIntent.getStringExtra(NFilterDialog.xorDecode(""));
        encodedSpec = launchIntent.getStringExtra(NFilterDialog.xorDecode(""));
        extraIndex = launchIntent.getIntExtra(NFilterDialog.xorDecode(""), 0);

        pageIndex = launchIntent.getIntExtra(NFilterDialog.xorDecode(""), 0);
        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("")+titleText);
        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("")+footerText);
        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("")+encodedSpec);

        paddingSize = launchIntent.getIntExtra(NFilterDialog.xorDecode(""), 0);

        delayedClear = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);

        fontAsset = launchIntent.getStringExtra(NFilterDialog.xorDecode(""));

        keypadVariant = launchIntent.getIntExtra(NFilterDialog.xorDecode(""), 0);

        // Bottom Padding
        bottomPadding = launchIntent.getIntExtra(NFilterDialog.xorDecode(""), 0);
        // Top Margin
        topMargin = launchIntent.getIntExtra(NFilterDialog.xorDecode(""), 0);
        cellSize = launchIntent.getIntExtra(NFilterDialog.xorDecode(""), 16);

        centerKeys = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), true);

        enableHaptic = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), true);
        keyMap = (HashMap) launchIntent.getSerializableExtra(NFilterDialog.xorDecode(""));
        customLayout = launchIntent.getStringExtra(NFilterDialog.xorDecode(""));
        labelTexts = launchIntent.getStringArrayExtra(NFilterDialog.xorDecode(""));
        iconTexts = launchIntent.getStringArrayExtra(NFilterDialog.xorDecode(""));
        textScale = launchIntent.getFloatExtra(NFilterDialog.xorDecode(""), 0);
        allowCancel = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);
        useNewLayout = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);
        reuseScreen = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), true);
        labelColor = launchIntent.getStringExtra(NFilterDialog.xorDecode(""));
        subtitleText = launchIntent.getStringExtra(NFilterDialog.xorDecode(""));
        hintExtra = StringUtils.orEmpty(launchIntent.getStringExtra(NFilterDialog.xorDecode("")));
        showWarning = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);
        blockScreenshot = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);
        minWidth = launchIntent.getIntExtra(NFilterDialog.xorDecode(""), 0);
        colorHex = StringUtils.orEmpty(launchIntent.getStringExtra(NFilterDialog.xorDecode("")));
        hasAesKey = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);
        hapticFeedback = launchIntent.getBooleanExtra(NFilterDialog.xorDecode(""), false);
        timeoutMillis = launchIntent.getLongExtra(NFilterDialog.xorDecode(""), 100);
        trailingText = launchIntent.getStringExtra(NFilterDialog.xorDecode(""));


        // Each key setter is wrapped in its own catch-all, so a rejected key value leaves that
        // setting unset and setup continues. When both rsaKeyString and encAesKeyHex are
        // non-empty, setKeyString is called twice and the encAesKeyHex value is applied last.
        KeypadConfig settings = new KeypadConfig();
        try {
            if(!rsaKeyString.equals("")){
                settings.setKeyString(rsaKeyString);
            }
        } catch (Exception ignored) {

        }

        try {
            if (aesKeyBytes.length != 0 && aesKeyBytes != null) {
                settings.setKeyBytes(aesKeyBytes);
            }
        } catch (Exception ignored) {

        }

        try {
            if(!encAesKeyHex.equals("")){
                settings.setKeyString(encAesKeyHex);
            }
        } catch (Exception ignored) {

        }
        // Encrypted key bytes are only handed over when hasAesKey is set and the array is
        // non-empty.
        if (hasAesKey && rsaKeyBytes != null && rsaKeyBytes.length != 0) {
            settings.setEncKeyBytes(rsaKeyBytes);
        }
        if (tagKey != null) {
            // String.getBytes uses the platform default charset, which is UTF-8 on Android.
            settings.setTagBytes(tagKey.getBytes());
        }

        settings.setAutoKey(autoKey);
        // In two-part mode keyboardSize is already 13, so both branches pass the same value as
        // keyboardSize.
        if (twoPartMode) {
            settings.setInputLength(13);
        } else {
            settings.setInputLength(keyboardSize);
        }
        settings.setTwoPartMode(twoPartMode);
        settings.setKeypadType(NFilterDialog.xorDecode(""));
        settings.setDisplayMode(displayMode);
        settings.setShuffleKeys(shuffleKeys);

        settings.setTitleText(titleText);
        settings.setSpecText(footerText);
        settings.setSpecText(encodedSpec);
        settings.setDelayedClear(delayedClear);
        settings.setSecureMode(secureMode);

        settings.setHapticEnabled(enableHaptic);

        if(extraIndex != 0) {
            settings.setExtraIndex(extraIndex);
        }

        if(pageIndex != 0) {
            settings.setPageIndex(pageIndex);
        }

        if (paddingSize != 0) {
            settings.setPaddingSize(paddingSize);
        }

        settings.setTextScale(textScale);
        settings.setKeyMap(keyMap);
        settings.setCustomLayout(customLayout);
        settings.setLabelTexts(labelTexts);
        settings.setIconTexts(iconTexts);
        settings.setAllowCancel(allowCancel);

        settings.setHintText(hintExtra);
        settings.setUseNewLayout(useNewLayout);
        settings.setReuseScreen(reuseScreen);
        settings.setLabelColor(labelColor);
        settings.setSubtitleText(subtitleText);
        settings.setShowWarning(showWarning);
        settings.setBlockScreenshot(blockScreenshot);
        // An empty colorHex skips parseColor, so the config keeps its own color.
        if (!colorHex.equals("")) {
            settings.setColor(Color.parseColor(colorHex));
        }
        settings.setUseAesKey(hasAesKey);
        settings.setHapticFeedback(hapticFeedback);
        settings.setTimeout(timeoutMillis);

        // Constructor choice: custom rows and columns first, then a non-zero keypadVariant, else
        // the default helper.
        if (useCustomKeys) { // 롱프레스 옵션
            layoutHelper = new ScreenLayoutHelper(NFilterSerialNum.this, useCustomKeys, customRows, customCols);
        } else if (keypadVariant != 0) {
            layoutHelper = new ScreenLayoutHelper(NFilterSerialNum.this, keypadVariant);
        } else {
            layoutHelper = new ScreenLayoutHelper(NFilterSerialNum.this);
        }

        // Tablet-style layouts get a 4x5 grid when the release version is 3 to 6 and the layout
        // name matches either of two names. Example: on a 1080x1920 screen the sum is 3000, which
        // exceeds 2080, so with centerKeys false the grid becomes 8x10. Every other case gets 4x4.
        int apiVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
        int screenSum = layoutHelper.getWidthPx() + layoutHelper.getHeightPx();

        if ((apiVersion == 3 || apiVersion == 4 || apiVersion == 5
                || apiVersion == 6)
                && (layoutHelper.getLayoutName().equals(NFilterDialog.xorDecode(""))
                || layoutHelper.getLayoutName().equals(NFilterDialog.xorDecode("")))) {

            layoutHelper.setGrid(4, 5);

            if (!centerKeys && screenSum > 2080) {
                layoutHelper.setGrid(8, 10);
            }
        } else {
            if (useDefaultKeys && layoutHelper.getLayoutName().equals(NFilterDialog.xorDecode(""))) {
                layoutHelper.setExtraPadding(7);
                layoutHelper.setGrid(4, 4);
            } else {
                layoutHelper.setGrid(4, 4);
            }
        }

        // 기존 화면을 재사용하지 않는 경우에만 기존 컨트롤러를 갱신
        if (!reuseScreen && screenController != null) {
            // This reuses an existing controller with the new helper; otherwise a fresh PadHost is
            // built from the KeypadConfig assembled above.
            screenController.setLayoutHelper(layoutHelper);
        } else {
            screenController = new PadHost(NFilterSerialNum.this, appPackage, settings);
        }

        // If the controller rejects the layout, onCreate stops before showKeypad and before
        // onConfigurationChanged, so keypadView is never built.
        boolean successInit = screenController.applyLayout(layoutHelper);

        if (!successInit) {
            return;
        }

        screenController.showKeypad();

        // The container found by resource name is made visible and transparent and does not take
        // clicks; the inner view is hidden. onCreate then calls onConfigurationChanged with the
        // current configuration so the first orientation layout runs.
        View decorView = findViewById(
                getResources().getIdentifier(NFilterDialog.xorDecode(""), NFilterDialog.xorDecode(""), appPackage));

        decorView.setVisibility(View.VISIBLE);
        decorView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        decorView.setClickable(false);

        View screen = decorView.findViewById(getResources().getIdentifier(NFilterDialog.xorDecode(""), NFilterDialog.xorDecode(""), appPackage));
        screen.setVisibility(View.GONE);

        /*
          화면 Configuration 변경됨
        */
        onConfigurationChanged(getResources().getConfiguration());
    }

    /**
     * Builds the SecureInputLayout only on the first call and copies the launch settings into its
     * public fields. The fields are assigned before setupViews runs, and titleView, the buttons
     * and the alignment flags are handled after it.
     */
    private void setupKeypad() {
        if (keypadView == null) {

            keypadView = new SecureInputLayout(this, appPackage);
            keypadView.descriptionText = initialText;

            NFilterLOG.i(NFilterDialog.xorDecode(""),
                    NFilterDialog.xorDecode("")+ keypadType
                            + NFilterDialog.xorDecode("") + columnCount + NFilterDialog.xorDecode("") + maxDigits);

            keypadView.titleSize = keypadType;
            keypadView.titleSizeUnit = this.tagPosition;
            keypadView.hintText = keypadLabel;
            keypadView.hintColor = keyboardTitle;

            if (innerKeyType != 0) {
                keypadView.hintSize = innerKeyType;
            }
            keypadView.inputTextSize = keyOffset;
            keypadView.fixedHeight = columnCount;
            keypadView.inputGravity = maxDigits;
            keypadView.swapButtons = rightAligned;
            keypadView.hasBannerBitmap = noRandom;
            keypadView.bannerBitmap = keyboardImage;

            NFilterLOG.i(NFilterDialog.xorDecode(""),
                    NFilterDialog.xorDecode("") + altHintText);
            NFilterLOG.i(NFilterDialog.xorDecode(""),
                    NFilterDialog.xorDecode("") + splitSpec);

            // Example: tokens "A", "3" and "7" give singleFieldPrefix "A" and fieldIndexes {3, 7};
            // non-numeric index tokens throw NumberFormatException.
            if (splitSpec != null && !splitSpec.equals("")) {
                String[] cList = splitSpec.split(NFilterDialog.xorDecode(""));
                keypadView.singleFieldPrefix = cList[0];
                keypadView.singleFieldCount = keyboardSize;

                int[] numList = new int[cList.length - 1];
                for (int i = 0; i < numList.length; i++) {
                    numList[i] = Integer.parseInt(cList[i + 1]);
                }
                keypadView.fieldIndexes = numList;
            } else if (altHintText != null && !altHintText.equals("")) {
                keypadView.multiFieldPrefix = altHintText;
                keypadView.fieldCount = keyboardSize;
            }

            // 컴팩트 모드
            keypadView.compact = hideDigits;
            keypadView.showBanner = showLength;
            keypadView.hasSecondField = twoPartMode;
            if (bottomText != null) {
                keypadView.backgroundColor = bottomText;
            }
            if (secondaryLabel != null) {
                keypadView.titleColor = secondaryLabel;
            }
            // prefixText and suffixText went through StringUtils.orEmpty in onCreate, so equals is
            // called on them directly here.
            if (!prefixText.equals("")) {
                keypadView.backgroundImageSpec = prefixText;
            }
            if (!suffixText.equals("")) {
                keypadView.backgroundDrawableName = suffixText;
            }
            if (titleText != null) {
                keypadView.buttonSizeSpec = titleText;
            }
            if (footerText != null) {
                keypadView.secondButtonSizeSpec = footerText;
            }
            if (encodedSpec != null) {
                keypadView.inputSizeSpec = encodedSpec;
            }
            if(keypadVariant > 0)
                keypadView.rootWidth = keypadVariant;

            if(bottomPadding > 0)
                keypadView.startMargin = bottomPadding;

            if(topMargin > 0) {
                keypadView.endMargin = topMargin;
            }

            if(cellSize > 0) {
                keypadView.rootGravity = cellSize;
            }
            if (minWidth > 0)
                keypadView.maxHeight = minWidth;

            keypadView.selectable = autoAdvance;
            keypadView.accessibilityLabel = trailingText;

            keypadView.setupViews();

            // Typeface.createFromAsset throws a RuntimeException when the named asset font is not
            // found.
            if (fontAsset != null && !fontAsset.equals("")) {
                if (NFilterDialog.xorDecode("").equalsIgnoreCase(fontAsset)) {
                    keypadView.titleView.setTypeface(Typeface.DEFAULT);
                } else {
                    Typeface font = Typeface.createFromAsset(this.getAssets(), fontAsset);
                    keypadView.titleView.setTypeface(font);
                }
            }

            keypadView.titleView.setText(keypadText);

            // The first button goes to SerialNumOkClickListener and the second to
            // ClearClickListener, both holding this activity.
            keypadView.firstButton.setOnClickListener(new SerialNumOkClickListener(this));

            keypadView.secondButton.setOnClickListener(new ClearClickListener(this));

            // Two drawable ids are resolved and handed to ImageClickListener; the ImageView is
            // only shown when the Wi-Fi check option is on.
            if (wifiCheckEnabled) {
                int drawableUp = this.getResources().getIdentifier(NFilterDialog.xorDecode(""), NFilterDialog.xorDecode(""), appPackage);
                int drawableDown = this.getResources().getIdentifier(NFilterDialog.xorDecode(""), NFilterDialog.xorDecode(""), appPackage);
                ImageView iv = (ImageView) findViewById(getResources().getIdentifier(
                        NFilterDialog.xorDecode(""), NFilterDialog.xorDecode(""), appPackage));

                iv.setVisibility(View.VISIBLE);
                iv.setOnClickListener(new ImageClickListener(this, drawableUp, drawableDown));
            }

            // The early return makes hideKeyboard override showAlternate; when neither is set, the
            // alignment flags keep the layout's own values.
            if (hideKeyboard) {
                keypadView.leftAligned = true;
                keypadView.rightAligned = false;
                return;
            }
            if (showAlternate) {
                keypadView.leftAligned = false;
                keypadView.rightAligned = true;
            }

        }
    }

    /**
     * Runs once from onCreate and again on each configuration change. It cancels pending mask
     * messages, builds the keypad if needed, resets the padding and tag, then hands off to the
     * portrait or landscape routine. Orientations other than portrait and landscape skip both
     * routines but still reach super.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("")+newConfig.orientation);

        if (messageHandler != null) {
            messageHandler.removeMessages(MASK_BITS);
            messageHandler.removeMessages(PROTECT_BITS);
        }

        setupKeypad();


        if (useDefaultKeys && layoutHelper.getLayoutName().equals(NFilterDialog.xorDecode(""))) {
            layoutHelper.setExtraPadding(7);
        } else {
            layoutHelper.setExtraPadding(0);
        }

        // The custom-key helper receives the orientation number, 1 for portrait and 2 for
        // landscape, along with an empty tag.
        if(useCustomKeys) {
            layoutHelper.setTagAndMode("",newConfig.orientation);
        } else {
            layoutHelper.setTag(NFilterDialog.xorDecode(""));
        }

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT: // 1
                layoutPortrait();
                break;
            case Configuration.ORIENTATION_LANDSCAPE: // 2

                layoutLandscape();
                break;
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * On release versions 3 to 6 with either matching layout name, portrait-style screens use a
     * 3x6 grid (6x12 when the doubling rule applies) and landscape-style ones a 3x8 grid (6x16).
     * Landscape-style screens also hide two views and queue SerialLocationTask on anchorView, so
     * it runs later on the UI thread instead of inline. Other layouts use the compact keypad
     * arrangement, and every path ends by reapplying the helper to the controller.
     */
    private void layoutLandscape() {
        int sdkInt5 = Build.VERSION.SDK_INT;
        int sdkVersion5;
        sdkVersion5 = NFilterUtils.getReleaseVersion(sdkInt5);
        int screenSum5 = layoutHelper.getWidthPx() + layoutHelper.getHeightPx();

        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("")+sdkVersion5);

        if ((sdkVersion5 == 3 || sdkVersion5 == 4
                || sdkVersion5 == 5 || sdkVersion5 == 6)
                && (layoutHelper.getLayoutName().equals(NFilterDialog.xorDecode(""))
                || layoutHelper.getLayoutName().equals(NFilterDialog.xorDecode("")))){

            if (isPortraitLayout) {
                layoutHelper.setGrid(3, 6);
                if (!centerKeys && screenSum5 > 2080) {
                    layoutHelper.setGrid(6, 12);
                }
                keypadView.applyWideLayout(layoutHelper.getColumns());
            }else {

                layoutHelper.setGrid(3, 8);
                if (!centerKeys && screenSum5 > 2080) {
                    layoutHelper.setGrid(6, 16);
                }
                anchorView = findViewById(getResources().getIdentifier(NFilterDialog.xorDecode(""), NFilterDialog.xorDecode(""), appPackage));
                findViewById(getResources().getIdentifier(NFilterDialog.xorDecode(""), NFilterDialog.xorDecode(""), appPackage)).setVisibility(View.INVISIBLE);
                findViewById(getResources().getIdentifier(NFilterDialog.xorDecode(""), NFilterDialog.xorDecode(""), appPackage)).setVisibility(View.INVISIBLE);
                anchorView.post(new SerialLocationTask(this));
            }
        } else if (layoutHelper.getLayoutName().equals(NFilterDialog.xorDecode(""))) {
            keypadView.applyCompactLayout();
            keypadView.resetLayout();
        } else {
            keypadView.applyCompactLayout();
        }
        screenController.applyLayout(layoutHelper);
    }

    /**
     * Stores the encrypted results from the NFilterTO and builds the display text from the
     * decrypted plaintext using displayMode and isDeleting. It fills one or more fields, places
     * the cursor, schedules the delayed mask messages and finally zeroes the decrypted bytes. A
     * null plainData shows plainLength bullets without any decryption.
     */
    @Override
    public void onNFilterClick(NFilterTO nFilterTO) {
        // TO 객체에서 값 꺼내오는 작업
        plainLength = nFilterTO.getPlainLength();
        plainData = nFilterTO.getPlainData();
        plainNormalData = nFilterTO.getPlainNormalData();
        isDeleting = nFilterTO.isDeleting();
        fieldNameBytes = nFilterTO.getFieldName();

        byte[] plain;
        String convertedValue;

        if(plainData != null) {
            // Pending mask messages from the previous input are dropped before the text changes,
            // so a message never fires against stale text.
            messageHandler.removeMessages(MASK_BITS);
            messageHandler.removeMessages(PROTECT_BITS);
            plain = NFilterUtils.getInstance().nSaferDecryptWithBase64(plainData);
            int mode = displayMode;
            if (mode != 2 && !isDeleting) {
                // Mode 4 with 9 characters "123456789": the first six are kept, positions 6 and 7
                // become bullets and the last is shown, giving "123456••9". At 7 characters or
                // fewer the whole text is shown.
                if (mode == 0) {
                    convertedValue = new String(plain);
                } else if (mode == 4) {
                    // 앞 6자리만 보이고 마지막 글자 외에는 가림
                    if (plainLength <= 7) {
                        convertedValue = new String(plain);
                    } else {
                        convertedValue = new String(plain, 0, 6);
                        for (int i = 0; i < plainLength; i++) {
                            if (i > 5) {
                                convertedValue = convertedValue
                                        + (i == plainLength - 1 ? new String(plain, plainLength - 1, 1) : Character.toString('\u2022'));
                            }
                        }
                    }
                } else if (mode == 5) {
                    // Mode 5 is like mode 4 but adds a marker string after the sixth character,
                    // and only lengths below 7 show the whole text, so exactly 7 characters
                    // already go through the masking branch.
                    if (plainLength < 7) {
                        convertedValue = new String(plain);
                    } else {
                        convertedValue = new String(plain, 0, 6) + NFilterDialog.xorDecode("");
                        for (int i = 0; i < plainLength; i++) {
                            if (i > 5) {
                                convertedValue = convertedValue
                                        + (i == plainLength - 1 ? new String(plain, plainLength - 1, 1) : Character.toString('\u2022'));
                            }
                        }
                    }
                } else if (plainLength == 1) {
                    convertedValue = "" + new String(plain);
                } else if (mode == 0) {
                    convertedValue = "" + new String(plain, plainLength - 1, 1);
                } else if (mode == 1) {
                    // 마지막 글자만 보이고 나머지는 가림
                    convertedValue = "";
                    // Mode 1 with "1234" gives "•••4": every position but the last becomes a
                    // bullet.
                    for (int i = 0; i < plainLength; i++) {
                        convertedValue = convertedValue
                                + (i == plainLength - 1 ? new String(plain, plainLength - 1, 1) : Character.toString('\u2022'));
                    }
                } else {
                    convertedValue = "";
                }
            } else if (mode == 4 && isDeleting || mode == 5 && isDeleting) {
                if (plainLength < 7) {
                    convertedValue = new String(plain);
                } else {
                    if (mode == 5) {
                        convertedValue = new String(plain, 0, 6) + NFilterDialog.xorDecode("");
                    } else {
                        convertedValue = new String(plain, 0, 6);
                    }
                    for (int i = 0; i < plainLength; i++) {
                        if (i > 5) {
                            convertedValue = convertedValue + Character.toString('\u2022');
                        }
                    }
                }
            } else {
                convertedValue = "";
                for (int i = 0; i < plainLength; i++) {
                    convertedValue = convertedValue + Character.toString('\u2022');
                }
            }
        } else {
            convertedValue = "";
            for(int i = 0; i < plainLength; i++){
                convertedValue = convertedValue + Character.toString('\u2022');
            }
            plain = null;
        }

        // The encrypted AES key is only taken from the NFilterTO when an AES key was configured;
        // otherwise the earlier value stays.
        if (hasAesKey) {
            encAesKeyData = nFilterTO.getEncAESKeyData();
        }

        aesEncData = nFilterTO.getAESEncData();
        encData = nFilterTO.getEncData();
        dummyData = nFilterTO.getDummyData();

        // Per-character fields: each field gets one character of the display text, and fields
        // beyond its length get empty text. The altHintText branch also skips null field slots.
        if (splitSpec != null && !splitSpec.equals("")) {
            String[] strs = splitDigits(convertedValue, "", keyboardSize);
            if (strs != null) {
                for (int i = 0; i < strs.length; i++) {
                    keypadView.inputFields[i].setText(strs[i]);
                }
            }
        } else if (altHintText != null && !altHintText.equals("")) {
            String[] strs = splitDigits(convertedValue, "", keyboardSize);
            if (strs != null) {
                for (int i = 0; i < strs.length; i++) {
                    if (keypadView.inputFields[i] != null) {
                        keypadView.inputFields[i].setText(strs[i]);
                    }
                }
            }
        } else if (twoPartMode){
            // Two-part example: "1234567" splits into "123456" and "7". While the second part is
            // empty, a full six-character first part moves focus to the second field; otherwise
            // the cursor goes to the end of the first.
            String[] strs = splitDigits(convertedValue, NFilterDialog.xorDecode(""), 2);
            keypadView.inputField.setText(strs[0]);
            keypadView.secondInputField.setText(strs[1]);

            if(strs[1].equals("")) {
                if (autoAdvance) {
                    keypadView.inputField.requestFocus();
                    keypadView.inputField.setClickable(false);
                }
                if(strs[0].length() == 6) {
                    keypadView.secondInputField.requestFocus();
                }
                keypadView.inputField.setSelection(strs[0].length());
            } else {
                if (autoAdvance) {
                    keypadView.secondInputField.requestFocus();
                    keypadView.secondInputField.setClickable(false);
                }
                if(strs[1].length() == 0) {
                    keypadView.inputField.requestFocus();
                }
                keypadView.secondInputField.setSelection(strs[1].length());
            }

            // Any input schedules MASK_BITS after 2 seconds, and more than 7 characters also
            // schedule PROTECT_BITS.
            if(plainLength != 0){
                messageHandler.sendEmptyMessageDelayed(MASK_BITS, MASK_INTERVAL);
            }
            if(plainLength > 7){
                messageHandler.sendEmptyMessageDelayed(PROTECT_BITS, MASK_INTERVAL);
            }

        } else {
            if (keypadView != null) {
                keypadView.inputField.setText(convertedValue);
                // Mode 5 puts the cursor at plainLength below 7 characters and one past
                // plainLength above 7. Exactly 7, and every other mode, uses the display length,
                // and a mask message is queued for non-empty text unless the mode is 0.
                if (displayMode == 5 && plainLength < 7) {
                    keypadView.inputField.setSelection(plainLength);
                } else if (displayMode == 5 && plainLength > 7) {
                    keypadView.inputField.setSelection(plainLength + 1);
                    messageHandler.sendEmptyMessageDelayed(MASK_BITS, MASK_INTERVAL);
                } else {
                    keypadView.inputField.setSelection(convertedValue.length());
                    if (convertedValue.length() > 0 && displayMode != 0) {
                        messageHandler.sendEmptyMessageDelayed(MASK_BITS, MASK_INTERVAL);
                    }
                }
            }
        }

        //초기화해서 지워준다.
        if (plain != null) {
            // The decrypted bytes are overwritten with zeros so this array does not keep the
            // plaintext after the display text has been built.
            for (int i = 0; i < plain.length; i++) {
                plain[i] = 0x00;
            }
        }
    }

    /**
     * Same tablet test as landscape: portrait-style screens use a 3x4 grid (6x12 when doubled),
     * landscape-style ones use 3x8 (6x16) with the queued SerialLocationRunnable. A matching
     * layout at 160 dpi gets the narrow arrangement, and other layouts pick one by column count. A
     * separate name check afterwards can apply the narrow layout again before the controller is
     * updated.
     */
    private void layoutPortrait() {
        int sdkInt4=Build.VERSION.SDK_INT;
        int sdkVersion4;
        sdkVersion4= NFilterUtils.getReleaseVersion(sdkInt4);
        int screenSum4 = layoutHelper.getWidthPx()+ layoutHelper.getHeightPx();

        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("")+ sdkVersion4);

        if ((sdkVersion4 == 3 || sdkVersion4 == 4
                || sdkVersion4 == 5 || sdkVersion4 == 6)
                && (layoutHelper.getLayoutName().equals(NFilterDialog.xorDecode(""))
                || layoutHelper.getLayoutName().equals(NFilterDialog.xorDecode("")))){

            if(isPortraitLayout){

                layoutHelper.setGrid(3, 4);
                if (!centerKeys && screenSum4 > 2080) {
                    layoutHelper.setGrid(6, 12);
                }
                keypadView.applyTabletLayout(layoutHelper.getColumns());

            }else {

                layoutHelper.setGrid(3, 8);
                if (!centerKeys && screenSum4 > 2080) {
                    layoutHelper.setGrid(6, 16);
                }
                anchorView = findViewById(getResources().getIdentifier(NFilterDialog.xorDecode(""), NFilterDialog.xorDecode(""), appPackage));
                findViewById(getResources().getIdentifier(NFilterDialog.xorDecode(""), NFilterDialog.xorDecode(""), appPackage)).setVisibility(View.INVISIBLE);
                findViewById(getResources().getIdentifier(NFilterDialog.xorDecode(""), NFilterDialog.xorDecode(""), appPackage)).setVisibility(View.INVISIBLE);
                anchorView.post(new SerialLocationRunnable(this));
            }
        }else if(layoutHelper.getLayoutName().equals(NFilterDialog.xorDecode(""))
                && (layoutHelper.getDensityDpi()==160)) {

            keypadView.applyNarrowLayout(layoutHelper.getColumns());

        } else{
            keypadView.showLayoutForWidth(layoutHelper.getColumns());
        }

        if (layoutHelper.getLayoutName().equals(NFilterDialog.xorDecode(""))){
            keypadView.applyNarrowLayout(layoutHelper.getColumns());
        }

        screenController.applyLayout(layoutHelper);
    }

    /**
     * When prefix equals the decoded marker, the text is split at six characters into two parts.
     * Otherwise count one-character slices are returned and out-of-range positions become "", for
     * example "12" with count 4 gives "1", "2", "", "".
     */
    private String[] splitDigits(String source, String prefix, int count) {

        String[] strs;
        int length = source.length();

        if (prefix.equals(NFilterDialog.xorDecode(""))) {
            strs = new String[2];
            if (length <= 6) {
                strs[0] = source;
                strs[1] = "";
            } else {
                strs[0] = source.substring(0, 6);
                strs[1] = source.substring(6);
            }
        } else {
            strs = new String[count];
            for (int i = 0; i < count; i++) {
                try {
                    strs[i] = source.substring(i, i + 1);
                } catch(StringIndexOutOfBoundsException e) {
                    strs[i] = "";
                }
            }
        }
        return strs;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }

    /**
     * 0 is InputType.TYPE_NULL; together with the key methods below, which always return true,
     * every key event counts as handled.
     */
    @Override
    public int getInputType() {
        return 0;
    }

    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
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
     * Reverses ReplaceEncrypt for the first plainLength characters, not the array length. It walks
     * from the last index down, subtracting i + 134 from each code point, then reverses the
     * collected string back into order. Example: code point 183 at index 0 gives 49, which is '1'.
     */
    public String ReplaceDecrypt(byte[] bb) {
        String a = "";
        // 뒤에서부터 각 문자의 위치값만큼 빼서 되돌린다
        for (int i = plainLength - 1; i >= 0; i--) {
            int codepoint = new String(bb).codePointAt(i) - (i + 134);
            a = a + Character.toChars(codepoint)[0];
        }
        StringBuffer passBuffer = new StringBuffer(a);

        return new String(passBuffer.reverse());
    }

    /**
     * A WifiChecker result decides whether device information is collected and shown in a message
     * dialog. If the check throws and allowNoChecker is true, the check counts as passed and a
     * constructed checker is marked checked. If construction itself threw, there is no checker to
     * mark.
     */
    public void checkWiFi(boolean allowNoChecker) {

        boolean checkSuccess = false;

        WifiChecker wifiChecker = null;

        try {
            wifiChecker = new WifiChecker(this);
            checkSuccess = wifiChecker.check();

            NFilterLOG.i(NFilterDialog.xorDecode(""),
                    NFilterDialog.xorDecode("")+ checkSuccess);

        } catch (Exception e) {

            NFilterLOG.i(NFilterDialog.xorDecode(""),
                    NFilterDialog.xorDecode(""));

            if (allowNoChecker) {

                checkSuccess = true;
                if (wifiChecker != null) {
                    wifiChecker.setChecked(true);
                }

                NFilterLOG.i(NFilterDialog.xorDecode(""),
                        NFilterDialog.xorDecode("")+ checkSuccess);

            } else {

                checkSuccess = false;

                NFilterLOG.i(NFilterDialog.xorDecode(""),
                        NFilterDialog.xorDecode("")+ checkSuccess);

            }

        }

        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("")+ checkSuccess);

        if (checkSuccess) {

            DeviceInfoCollector infoCollector = new DeviceInfoCollector();
            Map<String, String> infoList = infoCollector.collect(this);

            // A null map from the collector skips the dialog.
            if (infoList != null) {

                new NFilterDialog(this, "").showMessageDialog(infoList);
            }
        }
    }

    /**
     * A null argument or an already cleared sessionManager is ignored. A matching stop value
     * unregisters and finishes once, and the nulled manager makes repeat events no-ops.
     */
    @Override
    public void receiveEvent(String stopNFilter) {
        NFilterLOG.i(NFilterDialog.xorDecode(""),
                NFilterDialog.xorDecode("")+ stopNFilter);
        if(stopNFilter != null) {
            if(sessionManager != null) {
                if(stopNFilter.equals(NFilterDialog.xorDecode(""))) {
                    sessionManager.unregister(this);
                    sessionManager = null;
                    this.finish();
                }
            }
        }
    }

    /**
     * The launch Intent itself is returned with an extra set to 110 and RESULT_CANCELED; super
     * then finishes the activity.
     */
    @Override
    public void onBackPressed() {

        Intent resultData = getIntent();
        resultData.putExtra(NFilterDialog.xorDecode(""),110);

        setResult(Activity.RESULT_CANCELED, resultData);

        super.onBackPressed();
    }

    /**
     * The helper is initialised with this context on every call before vibrating; the one-argument
     * overload below does the same.
     */
    public void vibrate(long milliseconds, int amplitude) {
        VibratorHelper.getInstance().init(this);
        VibratorHelper.getInstance().vibrate(milliseconds, amplitude);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing 0 for both animations disables the transition when the screen leaves the
        // foreground.
        overridePendingTransition(0, 0);
    }

    /**
     * Views are released and references dropped before super, and pending mask messages are
     * removed before the handler is nulled so none is delivered to a destroyed screen.
     */
    @Override
    public void onDestroy() {
        //사용한 리소스 정리
        ViewCleaner.release(getWindow().getDecorView());
        layoutHelper = null;
        keypadView = null;
        screenController = null;
        if(messageHandler != null){
            messageHandler.removeMessages(MASK_BITS);
            messageHandler.removeMessages(PROTECT_BITS);
            messageHandler = null;
        }
        if(sessionManager != null) {
            sessionManager.unregister(this);
        }
        sessionManager = null;

        super.onDestroy();
    }

    /**
     * Shifts each of the first byteLength characters up by its index plus 134. Example: '1' (49)
     * at index 0 becomes 183, and the same '1' at index 2 becomes 185.
     */
    public String ReplaceEncrypt(int byteLength, byte[] bb) {
        String a = "";
        for (int i = 0; i < byteLength; i++) {
            int codepoint = new String(bb, 0, byteLength).codePointAt(i) + (i + 134);
            a = a + Character.toChars(codepoint)[0];
        }
        return a;
    }

    public void vibrate(long milliseconds) {
        VibratorHelper.getInstance().init(this);
        VibratorHelper.getInstance().vibrate(milliseconds);
    }

    /**
     * Changes both the process-wide default Locale and the base context resources; the new
     * Configuration object carries only the locale.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        android.content.res.Configuration configuration = new android.content.res.Configuration();
        configuration.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
    }
    /**
     * Pending mask messages are cancelled and the shared NFilter static state is reset whenever
     * the screen finishes, including finishes from receiveEvent and the back key.
     */
    @Override
    public void finish() {
        if(messageHandler != null){
            messageHandler.removeMessages(MASK_BITS);
            messageHandler.removeMessages(PROTECT_BITS);
        }
        NFilter.resetStaticState();
        super.finish();
    }
}
