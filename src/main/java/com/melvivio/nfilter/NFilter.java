/*
 * Collects the settings for an on-screen secure keypad and turns them into one of three things: an
 * Intent that starts a keypad activity, an inline keypad run by KeypadController, or a
 * DynamicNFilterView. The setters only store values in fields; nothing takes effect until a later
 * launch or view build reads them, so every setter call must come before the launch it should
 * affect. Launch methods that take explicit arguments, and the URL or JSON parsers used for
 * WebView requests, first write their values into the same fields. Those values then stay in place
 * for later calls. A separate path encrypts caller data locally through CryptoEngine, using either
 * the key URL or the stored public key. getInstance shares one lazily created object, but four
 * description and ID-card fields are static and so are shared even by instances made with the
 * public constructor.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Debug;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;

import com.melvivio.nfilter.command.view.NFilterExceptionListener;
import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.util.HeadSetIntentReceiver;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import lombok.SneakyThrows;
import app.support.TaskRegistry;

/**
 * Most state here belongs to the instance, but descSecond, descSecondTag, descSecondIndex and
 * idCardNum are static. A value set through any instance is therefore sent by every instance until
 * resetStaticState clears them.
 */
public class NFilter {
    /**
     * Values for the masking field, which setMasking, buildIntent and the masking URL or JSON
     * parameter can set. The field starts at 1, the same as MASKING_DEFAULT.
     */
    public static final int MASKING_NON = 0;
    public static final int MASKING_DEFAULT = 1;
    public static final int MASKING_ALL = 2;
    public static final int MASKING_ID = 4;
    public static final int MASKING_HR = 6;
    public static final int MASKING_ONE_FIELD_ID = 5;
    public static final int REPLACE_CLICK = 1000;

    /**
     * Values for padOption, which starts at PAD_OPTION_1. It goes into KeypadConfig only for the
     * character keypad, but into every Intent this class builds.
     */
    public static final int PAD_OPTION_1 = 1;
    public static final int PAD_OPTION_2 = 2;

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int KEY_1 = 1;
    public static final int KEY_0 = 0;
    public static final int KEY_2 = 2;
    public static final int KEY_3 = 3;
    public static final int KEY_4 = 4;
    public static final int KEY_5 = 5;
    public static final int KEY_6 = 6;
    public static final int KEY_7 = 7;
    public static final int KEY_8 = 8;

    public static final int KEY_9 = 9;

    public static final int ALPHA_ALL = 0;
    public static final int ALPHA_LOWER = 1;
    public static final int ALPHA_UPPER = 2;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs this object. The keyboard-hiding runnables are posted to the front of its
     * queue so they run before other pending messages on that thread.
     */
    private Handler mainHandler = new Handler();
    /**
     * Set only through setView. It goes into KeypadConfig, and in activityForXml mode
     * onViewNFilter searches under it for the keypad container when it is non-null, instead of
     * searching the whole Activity.
     */
    private View view;
    /**
     * Cast to Activity by every activity launch and by the activityForXml view lookups, so those
     * paths need an Activity here. nFilterClear sets it to null, and setCurrActivity must restore
     * it before any setter that converts dp or any launch runs again.
     */
    private Context context = null;
    /**
     * Filled by setFieldName or by a non-null fieldName passed to buildIntent, in the platform
     * default charset. buildIntent turns it back into a String for its extra only when it is
     * non-null.
     */
    private byte[] fieldNameBytes = null;
    /**
     * Key material from setPublicKey or getLocalEncdata. It is used only when xmlUrl is null or
     * empty, because every consumer checks xmlUrl first.
     */
    private byte[] publicKeyBytes = null;
    /**
     * When non-null and non-empty it takes precedence over publicKeyBytes in the Intents, in
     * KeypadConfig and in the CryptoEngine setup. setXmlURL ignores null, so an empty string is
     * the only way to switch back to the stored key.
     */
    private String xmlUrl = null;
    private boolean plainNormalDataEnable = false;
    private boolean plainDataEnable = false;

    /**
     * The container the inline or dynamic keypad draws into. It is set by onViewNFilter or
     * showNFilterView, cleared by nFilterClear, and read by the close, visibility and
     * replacePincode methods.
     */
    private View nFilterView = null;
    /**
     * Only one of these two controllers is created per build, chosen by dynamicViewMode at the end
     * of onViewNFilter or showNFilterView.
     */
    private KeypadController inlineView = null;
    private DynamicNFilterView dynamicView = null;

    /**
     * Upper bound for input length. setMaxLength, buildIntent and showNFilterView all cut values
     * above 64 down to 64, while smaller values, zero and negatives included, pass unchanged.
     */
    private int maxLength = 64;
    private String desc = "";
    private String descColor = null;
    private int descSize = 0;
    /**
     * Kept in the range 0 to 4 by setDescSize(int, int). Any value outside that range is stored as
     * 0.
     */
    private int descSizeMode = 0;
    /**
     * Charset name handed to URLDecoder.decode for the URL and JSON parameters; setEnc and
     * setCharEnc replace it. With an unsupported name, each decode step falls into its catch block
     * and keeps the raw text.
     */
    private String encoding = ScreenLayoutHelper.decodeString("");
    private boolean rightField = false;
    private boolean leftField = false;
    private boolean honeycombFullscreen = true;
    private boolean shiftDoubleTap = false;
    private boolean noPadding = false;
    private boolean wifi = false;
    private boolean wifiEnabled = false;
    private boolean supportsScreenSmallScreens = true;
    private boolean supportsScreenLargeScreens = true;
    private boolean supportsAnyDensity = true;
    private boolean customDisplay = false;
    private boolean customLogoLayout = false;
    public String customEditViewLayout = "";
    private int charKeyMode = 0;
    /**
     * Starts at 1. buildIntent overwrites it only when mt is above -1, and the URL and JSON
     * parsers overwrite it directly from their masking parameter. Such a value stays for later
     * launches.
     */
    private int masking = 1;
    private boolean localeEnable = false;
    private boolean droidx = false;
    /**
     * Holds a joined string from setCustomLogo(String, int, String, String, String),
     * setCustomLogo(String) or setCustomOkCancel. All three write this same field, so the last
     * call wins.
     */
    private String customLogo = null;
    private String logo = null;
    /**
     * setButtonHeight stores a pixel value converted from dp, but the default 10 is used without
     * that conversion.
     */
    private int buttonHeight = 10;
    private String fontName = "";
    private int padOption = PAD_OPTION_1;
    /**
     * Reached only through the static isKeypadVisible and setKeypadVisible accessors.
     */
    private boolean keypadVisible = true;
    private String backgroundColor = null;
    private String backgroundKeypadColor = ConstantNames.decode("");
    private int editViewSize = 0;
    private int editViewHeight = 0;
    private int gravity = 3;
    /**
     * Pixel values converted from dp by their setters. A value of 0 means unset, and onViewNFilter
     * and showNFilterView then skip the KeypadConfig call so its own default applies.
     */
    private int maxKeyPadHeight = 0;
    private int marginHeight = 0;
    private boolean dynamicCustomLogoLayout = false;
    private Bitmap nfLogo = null;
    /**
     * Starts as FUNCTIONBAR_TOGGLE. It goes into KeypadConfig only for the character keypad, and
     * into every Intent.
     */
    private long functionBar = FUNCTIONBAR_TOGGLE;
    private boolean focusable = false;
    private boolean shiftNumber = false;
    private boolean ascii = false;
    private String serialNumber8Desc = "";
    private boolean parentViewClickable = false;
    private boolean viewTopLayoutable = true;
    private boolean okCancelChange = false;
    private boolean bottomDoneButtonVisible = true;
    private boolean bottomReplaceButtonVisible = true;
    private boolean bottomDeleteButtonVisible = true;
    private boolean bottomDeleteButtonChange = false;
    private boolean backgroundClickClose = false;
    private String locale = null;
    private boolean customDisplayEnabled = false;
    private int customDisplayWidth = 0;
    private int customDisplayHeight = 0;
    private String rootLayoutName = "";
    private int addToolTipYPos = 0;
    private boolean originalKeyPad = false;
    private String okButtonParam = null;
    private String cancelButtonParam = null;
    private String editTextParam = null;
    private String numPadBackground = null;
    private int numKeyPadButtonHeight = 0;
    private String numPadSrc = null;
    private boolean usingRootLinearLayout = false;
    private boolean customTopToolbar = false;
    private int topToolbarHeight = 0;

    private String preButtonLayout = null;
    private String nextButtonLayout = null;

    private String doneButtonLayout = null;

    /**
     * Chooses DynamicNFilterView over KeypadController and a plain inflated layout over the
     * activity lookup. onDynamicViewNFilter and setOnDynamicViewNFilter set it to true, and no
     * code in this class sets it back to false.
     */
    private boolean dynamicViewMode = false;

    private int charKeyPadButtonHeight = 0;

    /**
     * customKeypadWidthPx is filled by setCustomKeypadWidth and sent only in Intents.
     * customKeypadWidthPercent, keypadPosition and keypadPositions are filled by
     * setCustomKeypadWidthWithPosition and reach only KeypadConfig.
     */
    private int customKeypadWidthPx = 0;
    private int customKeypadWidthPercent = 0;
    private int customKeypadWidthRatio = 0;
    private int keypadHeight = 0;
    private int keypadPosition = 0;
    private int[] keypadPositions = null;
    private int keyPadOption = 1;
    private boolean anyDensity = true;
    private boolean showPopup = true;
    /**
     * Color ints from Color.parseColor in their setters. Until those setters are called, both stay
     * 0.
     */
    private int charKeyPadBackgroundColor;
    private int numKeyPadBackgroundColor;
    private boolean supportCertKeypad = false;
    private String numReplaceDescription;
    private String emptyClipDataMessage = null;
    private boolean fakeButtonPress = false;

    /**
     * Share of the screen used by the number pad. setNumPadHeight accepts only 0.25 to 0.5
     * inclusive and silently ignores any other value.
     */
    private float numPadHeight = 0.4f;

    private int bezelSize = 0;
    /**
     * Parsed once when the object is constructed. setBezelSizeWithColor later replaces it,
     * together with bezelSize, which is stored in pixels.
     */
    private int bezelColor = Color.parseColor(ScreenLayoutHelper.decodeString(""));

    private String emptyButtonRes = null;

    private HashMap<Integer, String> foregroundDrawableNames = null;
    private String backgroundDrawableName = null;
    /**
     * Two-entry arrays: the unpressed drawable name first, the pressed one second. Their setters
     * replace the whole array.
     */
    private String[] replaceButtonDrawableSet = new String[2];
    private String[] deleteButtonDrawableSet = new String[2];

    private boolean noSound = false;

    private boolean toolTipVisible = true;
    private boolean useTalkbackViaSpeaker = false;

    /**
     * Starts true. In that mode the keypad container is looked up among views that already exist,
     * not inflated, so the host layout must already contain it.
     */
    private boolean activityForXml = true;
    private boolean useSerialNumBottomSpecialKey = false;
    private boolean useLastSpaceMarking = false;

    private boolean useResetInit = true;
    private String doneButtonDescription = null;
    private boolean unusedFlag = false;

    private String noHeadsetDescription = null;
    private boolean reactionless = false;

    private int logoLayoutHeight = 0;
    private String changeCharIcon = null;
    private String changeSpIcon = null;
    private String changeButtonDescription;

    /**
     * Needed by onViewNFilter for KEYPADPINNUM when activityForXml is false, because the container
     * is then looked up under this view. If it was never set, that lookup throws
     * NullPointerException.
     */
    private View parentView = null;
    private String editClipText = ConstantNames.decode("");

    private byte[] rsaPublicKey = null;
    /**
     * A boxed Boolean, so setIsUseRSA can store null. The value goes unchanged into KeypadConfig
     * and the Intent extras.
     */
    private Boolean isUseRsa = false;
    private String title = "";
    private boolean useTalkbackWithKorean = false;
    private boolean buttonVibration = false;
    private long vibrationMilliseconds = 100L;

    /**
     * Filled by parseUrlParams and parseJsonParams and never cleared. A parameter missing from a
     * later URL leaves the value from an earlier call in place.
     */
    private String urlDesc = "";
    private String urlDescSecond = "";
    private String urlNoHeadset = "";
    private String urlLogo = "";
    private String urlFunctionBar = "";
    private String urlEmpty = "";
    private String urlCustom = "";
    private String urlExtra = "";
    private String urlEncodedDesc = "";
    private String urlEncodedDesc2 = "";

    private boolean inputType = false;
    private String editTextContentDescription = null;

    public NFilterOnClickListener onClickListener = null;
    /**
     * Replaced by a new engine on every encryptData and setRensponder call. The public reference
     * shows whichever engine was built last.
     */
    public CryptoEngine cryptoEngine = null;
    public NFilterExceptionListener exceptionListener = null;

    public static final String TAG_A = ConstantNames.decode("");
    public static final String TAG_B = ScreenLayoutHelper.decodeString("");
    public static final String TAG_C = ConstantNames.decode("");
    public static final String TAG_D = ScreenLayoutHelper.decodeString("");
    public static final String TAG_E = ConstantNames.decode("");
    public static final String TAG_F = ScreenLayoutHelper.decodeString("");
    public static final String TAG_G = ConstantNames.decode("");
    public static final String TAG_H = ScreenLayoutHelper.decodeString("");
    public static final String TAG_I = ConstantNames.decode("");
    public static final String TAG_J = ScreenLayoutHelper.decodeString("");
    public static final String TAG_K = ConstantNames.decode("");
    public static final String TAG_L = ScreenLayoutHelper.decodeString("");
    public static final String TAG_M = ConstantNames.decode("");
    public static final String TAG_N = ScreenLayoutHelper.decodeString("");
    public static final String TAG_O = ConstantNames.decode("");
    public static final String TAG_P = ScreenLayoutHelper.decodeString("");
    public static final String COWORKER_CODE = ConstantNames.decode("");
    public static final String NFILTER_ACTIVITY_RUN_FAILED_INFO = ScreenLayoutHelper.decodeString("");
    public static final String TAG_Q = ConstantNames.decode("");

    /**
     * Created lazily under the class lock by getInstance. The constructor is public, so other
     * instances can still exist beside it.
     */
    private static NFilter instance = null;
    private static String version = ScreenLayoutHelper.decodeString("");
    public static boolean showLog = false;
    private static String descSecond = "";
    private static String descSecondTag = null;
    private static int descSecondIndex = 0;
    private static boolean idCardNum = false;
    /**
     * Captured from SessionManager.getInstance at each launch. finish reads it and does nothing
     * when no launch has happened yet.
     */
    private SessionManager activityTracker;

    /*
     * KEY PAD TYPE
     */
    public static final int KEYPAD_TYPE_CHAR_CODE = 200;
    /**
     * onNFilter(View, int, int, String, String, int) maps only KEYPAD_TYPE_NUM_CODE to KEYPADNUM.
     * Every other code, this one included, falls back to KEYPADCHAR.
     */
    public static final int KEYPAD_TYPE_NUM_CODE = 100;

    /*
     * KEY PAD INFO
     */

    public static final long FUNCTIONBAR_A = 2986451623921606016L;
    public static final long FUNCTIONBAR_TOGGLE = 4634733121445232331L;
    public static final long PREFOCUS = 7265331176354107495L;
    public static final long NEXTFOCUS = 660169175562888022L;
    public static final long CLOSEFOCUS = 203009789166367937L;
    public static final long DONEFOCUS = -5743565934200411539L;
    /**
     * Keypad selectors compared with == against the configuration argument. A value matching none
     * of them picks no branch: buildIntent then returns null, and onViewNFilter keeps whatever
     * nFilterView it held before.
     */
    public static final long KEYPADCHAR = 6868156910171058480L;
    public static final long KEYPADNUM = -2516352365369848050L;
    public static final long KEYPADSERIALNUM = -2515736638855147762L;
    public static final long KEYPADPINNUM = -5966904678378991858L;

    public static final int INTERNET_PERMISSION_DENIED = 985;
    public static final int NOT_MATCHED_SIZE = 980;
    public static final int PUBLIC_KEY_IS_INVALID = 990;

    public static final int CANCELED = 110;
    public static final int VIEW_NOT_FOUND = 950;

    public static final int _KEYPAD_TYPE_S = 3001;
    public static final int _KEYPAD_TYPE_L = 1001;
    public static final int _KEYPAD_TYPE_U = 2001;
    public static final int _KEYPAD_TYPE_NON = 1000;
    public static final int _KEYPAD_TYPE_SPACE = 5001;
    public static final int _KEYPAD_TYPE_DELETE = 5002;
    public static final int _KEYPAD_TYPE_N = 4001;

    /*
     * LAUNCHER START
     */

    public static Context getContext(NFilter _this) {
        // Static accessor that reads the private context of the given instance. It returns null
        // after nFilterClear has run.
        return _this.context;
    }

    public static void startNFilter(NFilter _this, View view, long configuration, String fieldName,
                                    String kp, String edi, String title, int kh,
                                    boolean oc, boolean pb, int mt, int rc) {
        // Static bridge that passes its arguments unchanged to the private startActivityNFilter,
        // so code outside the class can start the keypad activity.
        _this.startActivityNFilter(view, configuration, fieldName, kp, edi, title, kh, oc, pb, mt, rc);
    }

    public static boolean isKeypadVisible(NFilter _this) {
        return _this.keypadVisible;
    }

    public static boolean setKeypadVisible(NFilter _this, boolean aa) {
        // Returns the value just assigned, not the previous one.
        return _this.keypadVisible = aa;
    }

    public static synchronized NFilter getInstance(Context context) {
        // Only the Context from the first call is kept. Later callers get the same object with the
        // old context unless they call setCurrActivity.
        if (instance == null) {
            instance = new NFilter(context);
        }
        return instance;
    }

    /**
     * Logs the version and native heap figures, then fills locale from the device configuration.
     */
    public NFilter(Context context) {
        this.context = context;
        NFilterLOG.i(ScreenLayoutHelper.decodeString(""), ConstantNames.decode(""));
        NFilterLOG.i(ScreenLayoutHelper.decodeString(""), ConstantNames.decode("") + version);
        NFilterLOG.i(ScreenLayoutHelper.decodeString(""), ConstantNames.decode("") + Debug.getNativeHeapSize());
        NFilterLOG.i(ScreenLayoutHelper.decodeString(""), ConstantNames.decode("") + Debug.getNativeHeapFreeSize());
        NFilterLOG.i(ScreenLayoutHelper.decodeString(""),
                ConstantNames.decode("") + Debug.getNativeHeapAllocatedSize());

        // locale is still null at this point, so the condition always holds and locale becomes the
        // display name of the current device language.
        if (locale == null || locale.trim().equals("")) {

            locale = context.getResources().getConfiguration().locale.getDisplayLanguage();
        }

    }


    /**
     * The checks run in order: null throws NullPointerException, an empty string throws
     * IllegalArgumentException, and any length other than 72 characters throws
     * StringIndexOutOfBoundsException. Only a 72-character key is stored, as bytes in the platform
     * default charset.
     */
    public void setPublicKey(String publicKey)
            throws IllegalArgumentException, NullPointerException, StringIndexOutOfBoundsException {

        if (publicKey == null) {
            throw new NullPointerException(ScreenLayoutHelper.decodeString(""));
        } else if (publicKey.equals("")) {
            throw new IllegalArgumentException(
                    ConstantNames.decode(""));
        } else if (publicKey.length() != 72) {
            throw new StringIndexOutOfBoundsException(
                    ScreenLayoutHelper.decodeString(""));
        }

        publicKeyBytes = publicKey.getBytes();
    }

    /**
     * Clears the four static fields that setIDCardNum and setDescSecond share across instances, so
     * later launches stop sending them.
     */
    public static void resetStaticState() {
        idCardNum = false;
        descSecond = "";
        descSecondTag = null;
        descSecondIndex = 0;
    }

    public void setParentView(View _view) {
        parentView = _view;
    }

    public View getParentView() {
        return parentView;
    }


    public String getVersion() {
        return version;
    }


    /**
     * Returns true when there is nothing visible to close: no container, or one that is already
     * hidden. With GONE it hides the container, runs start and then stop on the inline controller,
     * and drops both controller references. With INVISIBLE it only hides the view and keeps the
     * controllers for reuse. Any other value changes nothing, but still returns false.
     */
    public boolean nFilterClose(int visibilty) {
        if (nFilterView == null || nFilterView.getVisibility() != View.VISIBLE) {
            return true;
        }
        if (visibilty == View.GONE) {
            nFilterView.setVisibility(visibilty);
            if (inlineView != null) {
                inlineView.start();
                inlineView.stop();
                inlineView = null;
            }
            if (dynamicView != null) {
                dynamicView = null;
            }
        } else if (visibilty == View.INVISIBLE) {
            nFilterView.setVisibility(visibilty);
        }
        return false;

    }


    @Deprecated
    public void setButtonHeight(int height) {
        // Converts from dp to pixels using the current context, so the stored number depends on
        // the screen density at the time of the call.
        buttonHeight = (int) NFilterUtils.convertDpToPixel(height, context);
    }

    private boolean isValidSizeString(String dindings) {
        String[] ptsplit = dindings.split(ScreenLayoutHelper.decodeString(""));
        int[] values = new int[ptsplit.length - 1];
        for (int pointer = 0; pointer < values.length; pointer++) {
            values[pointer] = Integer.parseInt(ptsplit[pointer + 1]);
        }
        if (!(1 <= values[0] && values[0] < values[1] && values[1] < values[2] && values[2] <= 8)) {
            return false;
        }
        return true;
    }


    public void setSupportsScreenSmallScreens(boolean hb) {
        supportsScreenSmallScreens = hb;
    }

    /**
     * Full teardown, and a no-op when no container exists. The controllers are released first,
     * then the drawing cache is freed, the view tree is cleared and the view is detached from its
     * parent. context is set to null as well, so setCurrActivity must run before the next build or
     * launch.
     */
    public void nFilterClear() {
        if (nFilterView != null) {

            if (inlineView != null) {
                inlineView.start();
                inlineView.pause();
                inlineView = null;
            }


            if (dynamicView != null) {
                dynamicView.release();
                dynamicView = null;
            }


            if (nFilterView.getDrawingCache() != null) {
                nFilterView.destroyDrawingCache();
            }
            ViewCleaner.clear(nFilterView);

            ViewGroup parent = ((ViewGroup) nFilterView.getParent());
            if (parent != null) {
                parent.removeView(nFilterView);
            }
            nFilterView = null;
            context = null;
        }
    }

    @Deprecated
    public void nFilterVisibility(int visibility) {
        if (nFilterView != null) {
            if (visibility == View.GONE) {
                if (dynamicView != null) {
                    dynamicView.release();
                }
            }
            nFilterView.setVisibility(visibility);
        }
    }

    /**
     * @param flag 뒷 레이어로 클릭 이벤트를 전달할지 여부입니다. 기본값은 false입니다.
     */
    public void setParentViewClickable(boolean flag) {
        // Stored here and forwarded to KeypadConfig by both inline build paths.
        parentViewClickable = flag;
    }

    public void setASCII(boolean a) {
        ascii = a;
    }

    private boolean hasResourceId(String resourceName) {
        return context.getResources().getIdentifier(resourceName, ScreenLayoutHelper.decodeString(""),
                context.getPackageName()) > 0;
    }

    public void setFieldName(String fieldName) {
        // A null name throws NullPointerException. The bytes use the platform default charset.
        fieldNameBytes = fieldName.getBytes();
    }

    @Deprecated
    public void setDescSecond(String descSecond) {
        // Writes the static field, so the value is shared by every instance of this class.
        NFilter.descSecond = descSecond;
    }

    @Deprecated
    public void setDescSecond(String descSecond, String descSecondTag, int descSecondIndex) {
        NFilter.descSecond = descSecond;
        NFilter.descSecondTag = descSecondTag;
        NFilter.descSecondIndex = descSecondIndex;
    }


    public void setCustomDisplay(boolean pC) {
        this.customDisplay = pC;
    }

    public void setWifi(boolean ma) {
        wifi = ma;
    }

    @Deprecated
    public void setDroidx(boolean droidx) {
        this.droidx = droidx;
    }

    public void setPlainDataEnable(boolean plainDataEnable) {
        this.plainDataEnable = plainDataEnable;
    }


    public void setMaxLength(int maxLength) {
        // Example: 100 becomes 64, while 10 stays 10.
        this.maxLength = Math.min(maxLength, 64);
    }

    @Deprecated
    public void setRightField(boolean rightField) {
        this.rightField = rightField;
    }

    /**
     * The second argument is stored as descColor and the third as descSize.
     */
    public void setDesc(String leftDesc, String rightDesc, int rightDescSize) {
        this.desc = leftDesc;
        this.descColor = rightDesc;
        this.descSize = rightDescSize;

    }

    public void setCustomOkCancel(String ok, String cancel) {
        // Overwrites customLogo, the same field both setCustomLogo overloads use, so only the most
        // recent of these calls reaches the Intent.
        customLogo = ScreenLayoutHelper.decodeString("") + ok + ConstantNames.decode("") + cancel;
    }

    @Deprecated
    public void setPlainNormalDataEnable(boolean plainNormalDataEnable) {
        this.plainNormalDataEnable = plainNormalDataEnable;
    }

    public void setBackgroundKeyPadColor(String bgColor) {
        backgroundKeypadColor = bgColor;
    }

    /**
     * The value is not checked against the MASKING constants and is sent as a string by
     * buildIntent and buildIntentForJson.
     */
    public void setMasking(int masking) {
        this.masking = masking;
    }

    /**
     * 캐릭터셋을 설정합니다.
     *
     * @param enc
     */
    public void setEnc(String enc) {
        // Used only as the charset name for URLDecoder in the URL and JSON parsers. An unsupported
        // name leaves the raw values in place instead of raising an error.
        encoding = enc;
    }

    public void setPadOption(int padOption) {
        this.padOption = padOption;
    }

    public void setCustomLogo(String text, int textSize, String textColor, String bgColor, String backgroundResourceName) {
        // Joins the five values into one string, in the order text, size, text color, background
        // color and resource name, with a decoded separator between each.
        customLogo = text + ScreenLayoutHelper.decodeString("") + textSize + ConstantNames.decode("")
                + textColor + ScreenLayoutHelper.decodeString("") + bgColor + ConstantNames.decode("")
                + backgroundResourceName;
    }

    public void setWifiEnabled(boolean wifiEnabled) {
        this.wifiEnabled = wifiEnabled;
    }

    public void setDesc(String leftDesc) {
        this.desc = leftDesc;

    }


    public void setDescSize(int leftDescSize, int rightDescSize) {
        // Example: setDescSize(14, 2) stores descSizeMode 2, while setDescSize(14, 7) stores 0.
        this.descSize = leftDescSize;
        if (rightDescSize < 0 || rightDescSize > 4) {
            this.descSizeMode = 0;
        } else {
            this.descSizeMode = rightDescSize;
        }
    }

    public void setCustomLogo(String customLogo) {
        this.customLogo = customLogo;
    }

    public void setSerialNumber8EditView(int count, int sep, int fontSize) {
        // Joins count, separator and font size into one string that is sent unchanged in every
        // Intent.
        this.serialNumber8Desc = ConstantNames.decode("") + count + ScreenLayoutHelper.decodeString("") + sep
                + ConstantNames.decode("") + fontSize;
    }

    public void setOnClickListener(NFilterOnClickListener listener) {
        onClickListener = listener;
    }

    @Deprecated
    public void setLeftField(boolean leftField) {
        this.leftField = leftField;
    }

    public void setIDCardNum(boolean idCardNum) {
        // Writes the static field, so the flag appears in Intents built by any instance until
        // resetStaticState.
        NFilter.idCardNum = idCardNum;
    }

    public void setSupportsAnyDensity(boolean supportsAnyDensity) {
        this.supportsAnyDensity = supportsAnyDensity;
    }

    public void setSupportsScreenLargeScreens(boolean supportsScreenLargeScreens) {
        this.supportsScreenLargeScreens = supportsScreenLargeScreens;
    }

    public void setDescColor(String descColor) {
        this.descColor = descColor;
    }

    public void setDescSize(int leftDescSize) {
        this.descSize = leftDescSize;
    }

    public void setHoneycombFullscreen(boolean honeycombFullscreen) {
        this.honeycombFullscreen = honeycombFullscreen;
    }

    public void setCustomEditViewLayout(String customEditViewLayout) {
        this.customEditViewLayout = customEditViewLayout;
    }

    public int isNFilterViewVisibility() {
        // Reports GONE when no container has been built, so callers can use the View visibility
        // constants without checking for null first.
        if (nFilterView == null) {
            return View.GONE;
        }
        return nFilterView.getVisibility();
    }

    @Deprecated
    public void setCharEnc(String enc) {
        encoding = enc;
    }

    public void setShiftDoubleTap(boolean shiftDoubleTap) {
        this.shiftDoubleTap = shiftDoubleTap;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Deprecated
    public void setCustomLogoLayout(boolean customLogoLayout) {
        this.customLogoLayout = customLogoLayout;
    }

    public void setCharKeyMode(int charKeyMode) {
        this.charKeyMode = charKeyMode;
    }

    public void setXmlURL(String xmlUrl) {
        // A null URL leaves the previous value in place. An empty string is treated everywhere as
        // no URL.
        if (xmlUrl != null) {
            this.xmlUrl = xmlUrl;
        }
    }


    /**
     * Builds the inline keypad. It copies the fields into a new KeypadConfig, picks the container
     * view, then creates the controller that matches dynamicViewMode. For the character, number
     * and serial keypads, the container is inflated in dynamic mode, inflated and given a resource
     * id when activityForXml is false, and otherwise looked up under view or in the Activity. The
     * PIN keypad has no dynamic branch and uses parentView or the Activity. The result can be null
     * when a lookup finds nothing.
     */
    public View onViewNFilter(long configuration, boolean hasBitmap) {
        LayoutInflater inflater;
        KeypadConfig keypadConfig = new KeypadConfig();
        inflater = (LayoutInflater) context.getSystemService(ConstantNames.decode(""));

        keypadConfig.setFieldName(fieldNameBytes);

        // The key URL wins when present. Otherwise the raw public key bytes are handed over, and
        // they may still be null if setPublicKey was never called.
        if (xmlUrl != null && !xmlUrl.equals("")) {
            keypadConfig.setXmlUrl(xmlUrl);
        } else {
            keypadConfig.setPublicKey(publicKeyBytes);
        }

        keypadConfig.setMaxLength(maxLength);
        keypadConfig.setPlainNormalDataEnable(plainNormalDataEnable);
        keypadConfig.setPlainDataEnable(plainDataEnable);
        keypadConfig.setUseTalkbackViaSpeaker(useTalkbackViaSpeaker);
        keypadConfig.setView(view);

        // Options that only the character keypad uses, such as shift, function bar and certificate
        // support, are set only in this branch.
        if (configuration == KEYPADCHAR) {
            keypadConfig.setPadOption(padOption);
            keypadConfig.setShiftDoubleTap(shiftDoubleTap);
            keypadConfig.setCharKeyMode(charKeyMode);
            keypadConfig.setFunctionBar(functionBar);
            keypadConfig.setShiftNumber(shiftNumber);
            keypadConfig.setSupportCertKeypad(supportCertKeypad);
            keypadConfig.setAddToolTipYPos(addToolTipYPos);
            keypadConfig.setCharKeyPadButtonHeight(charKeyPadButtonHeight);
            keypadConfig.setChangeCharIcon(changeCharIcon);
            keypadConfig.setChangeSpIcon(changeSpIcon);
            keypadConfig.setKeyPadBackgroundColor(charKeyPadBackgroundColor);
            keypadConfig.setUseTalkbackWithKorean(useTalkbackWithKorean);
            keypadConfig.setChangeButtonDescription(changeButtonDescription);
            keypadConfig.setInputType(inputType);

            if (dynamicViewMode) {

                nFilterView = inflater.inflate(context.getResources().getIdentifier(
                        ScreenLayoutHelper.decodeString(""),
                        ConstantNames.decode(""), context.getPackageName()), null);
            } else {
                // Outside XML mode a fresh layout is inflated with no parent, and the id is set by
                // hand so later lookups by that id find it.
                if (!activityForXml) {
                    nFilterView = inflater.inflate(context.getResources().getIdentifier(
                            ScreenLayoutHelper.decodeString(""),
                            ConstantNames.decode(""), context.getPackageName()), null);
                    nFilterView.setId(context.getResources().getIdentifier(
                            ScreenLayoutHelper.decodeString(""),
                            ConstantNames.decode(""), context.getPackageName()));
                } else {
                    // With no view set, context is cast to Activity, so a non-Activity context
                    // throws ClassCastException here.
                    if (view == null) {
                        nFilterView = ((Activity) context).findViewById(context
                                .getResources().getIdentifier(
                                        ScreenLayoutHelper.decodeString(""),
                                        ConstantNames.decode(""), context.getPackageName()));
                    } else
                        nFilterView = view.findViewById(context.getResources().getIdentifier(
                                ScreenLayoutHelper.decodeString(""),
                                ConstantNames.decode(""), context.getPackageName()));
                }

            }

        } else if (configuration == KEYPADNUM) {
            // The number pad gets the pad look settings, the bezel and its replace-button
            // description, but none of the character-only settings.
            keypadConfig.setNumPadBackground(numPadBackground);
            keypadConfig.setNumKeyPadButtonHeight(numKeyPadButtonHeight);
            keypadConfig.setNumPadSrc(numPadSrc);
            keypadConfig.setNumPadHeight(numPadHeight);
            keypadConfig.setBezel(bezelSize, bezelColor);
            keypadConfig.setKeyPadBackgroundColor(numKeyPadBackgroundColor);
            keypadConfig.setNumReplaceDescription(numReplaceDescription);
            if (dynamicViewMode) {
                nFilterView = inflater.inflate(context.getResources().getIdentifier(
                        ScreenLayoutHelper.decodeString(""),
                        ConstantNames.decode(""), context.getPackageName()), null);
            } else {
                if (!activityForXml) {
                    nFilterView = inflater.inflate(context.getResources().getIdentifier(
                            ScreenLayoutHelper.decodeString(""),
                            ConstantNames.decode(""), context.getPackageName()), null);
                    nFilterView.setId(context.getResources().getIdentifier(
                            ScreenLayoutHelper.decodeString(""),
                            ConstantNames.decode(""), context.getPackageName()));
                } else {
                    if (view == null) {
                        nFilterView = ((Activity) context).findViewById(context
                                .getResources().getIdentifier(
                                        ScreenLayoutHelper.decodeString(""),
                                        ConstantNames.decode(""), context.getPackageName()));
                    } else
                        nFilterView = view.findViewById(context.getResources().getIdentifier(
                                ScreenLayoutHelper.decodeString(""),
                                ConstantNames.decode(""), context.getPackageName()));
                }

            }

        } else if (configuration == KEYPADSERIALNUM) {
            // The serial keypad takes the same pad look settings as the number pad and adds the
            // empty-button resource and the exception listener.
            keypadConfig.setNumPadBackground(numPadBackground);
            keypadConfig.setNumKeyPadButtonHeight(numKeyPadButtonHeight);
            keypadConfig.setNumPadSrc(numPadSrc);
            keypadConfig.setNumPadHeight(numPadHeight);
            keypadConfig.setBezel(bezelSize, bezelColor);
            keypadConfig.setKeyPadBackgroundColor(numKeyPadBackgroundColor);
            keypadConfig.setEmptyButtonRes(emptyButtonRes);
            keypadConfig.setExceptionListener(exceptionListener);

            if (dynamicViewMode) {
                nFilterView = inflater.inflate(context.getResources().getIdentifier(
                        ScreenLayoutHelper.decodeString(""),
                        ConstantNames.decode(""), context.getPackageName()), null);
            } else {
                if (!activityForXml) {
                    nFilterView = inflater.inflate(context.getResources().getIdentifier(
                            ScreenLayoutHelper.decodeString(""),
                            ConstantNames.decode(""), context.getPackageName()), null);
                    nFilterView.setId(context.getResources().getIdentifier(
                            ScreenLayoutHelper.decodeString(""),
                            ConstantNames.decode(""), context.getPackageName()));
                } else {
                    if (view == null) {
                        nFilterView = ((Activity) context).findViewById(context
                                .getResources().getIdentifier(
                                        ScreenLayoutHelper.decodeString(""),
                                        ConstantNames.decode(""), context.getPackageName()));
                    } else
                        nFilterView = view.findViewById(context.getResources().getIdentifier(
                                ScreenLayoutHelper.decodeString(""),
                                ConstantNames.decode(""), context.getPackageName()));
                }

            }
        } else if (configuration == KEYPADPINNUM) {
            // The PIN keypad also takes desc, the static descSecond and editClipText, and it never
            // inflates its container.
            keypadConfig.setNumPadBackground(numPadBackground);
            keypadConfig.setNumKeyPadButtonHeight(numKeyPadButtonHeight);
            keypadConfig.setNumPadSrc(numPadSrc);
            keypadConfig.setNumPadHeight(numPadHeight);
            keypadConfig.setBezel(bezelSize, bezelColor);
            keypadConfig.setKeyPadBackgroundColor(numKeyPadBackgroundColor);
            keypadConfig.setDesc(desc);
            keypadConfig.setDescSecond(descSecond);
            keypadConfig.setEditClipText(editClipText);
            // Outside XML mode the container is looked up under parentView, which is also handed
            // to KeypadConfig.
            if (!activityForXml) {
                nFilterView = parentView.findViewById(context.getResources().getIdentifier(
                        ScreenLayoutHelper.decodeString(""),
                        ConstantNames.decode(""), context.getPackageName()));
                keypadConfig.setParentView(parentView);
            } else {
                nFilterView = ((Activity) context).findViewById(context.getResources().getIdentifier(
                        ScreenLayoutHelper.decodeString(""),
                        ConstantNames.decode(""), context.getPackageName()));
            }
        }

        // Settings shared by every keypad type. They are applied after the type branch, so they
        // reach the config whichever branch ran.
        keypadConfig.setNoPadding(noPadding);
        keypadConfig.setButtonHeight(buttonHeight);
        keypadConfig.setParentViewClickable(parentViewClickable);
        keypadConfig.setViewTopLayoutable(viewTopLayoutable);
        keypadConfig.setBottomDoneButtonVisible(bottomDoneButtonVisible);
        keypadConfig.setBottomDeleteButtonVisible(bottomDeleteButtonVisible);
        keypadConfig.setBottomReplaceButtonVisible(bottomReplaceButtonVisible);
        keypadConfig.setBottomDeleteButtonChange(bottomDeleteButtonChange);
        keypadConfig.setOkCancelChange(okCancelChange);
        keypadConfig.setBackgroundClickClose(backgroundClickClose);
        keypadConfig.setLocale(locale);
        keypadConfig.setCustomDisplayEnabled(customDisplayEnabled);
        keypadConfig.setCustomDisplayWidth(customDisplayWidth);
        keypadConfig.setCustomDisplayHeight(customDisplayHeight);
        // The raw configuration value is stored, even when it matched none of the branches above.
        keypadConfig.setConfiguration(configuration);
        keypadConfig.setCustomDisplayEnabled(customDisplayEnabled);
        keypadConfig.setCustomDisplayWidth(customDisplayWidth);
        keypadConfig.setCustomDisplayHeight(customDisplayHeight);
        keypadConfig.setRootLayoutName(rootLayoutName);
        keypadConfig.setOriginalKeyPad(originalKeyPad);
        keypadConfig.setNFilterView(nFilterView);
        keypadConfig.setActivityForXml(activityForXml);
        keypadConfig.setUseSerialNumBottomSpecialKey(useSerialNumBottomSpecialKey);
        keypadConfig.setCustomTopToolbar(customTopToolbar);
        keypadConfig.setDoneButtonLayout(doneButtonLayout);
        keypadConfig.setPreButtonLayout(preButtonLayout);
        keypadConfig.setNextButtonLayout(nextButtonLayout);
        keypadConfig.setTopToolbarHeight(topToolbarHeight);
        keypadConfig.setAnyDensity(anyDensity);
        keypadConfig.setShowPopup(showPopup);
        keypadConfig.setCustomKeypadWidthPercent(customKeypadWidthPercent);
        keypadConfig.setCustomKeypadWidthRatio(customKeypadWidthRatio);
        keypadConfig.setKeypadHeight(keypadHeight);
        keypadConfig.setKeypadPosition(keypadPosition);
        keypadConfig.setKeypadPositions(keypadPositions);
        keypadConfig.setUsingRootLinearLayout(usingRootLinearLayout);
        keypadConfig.setEmptyClipDataMessage(emptyClipDataMessage);
        keypadConfig.setFakeButtonPress(fakeButtonPress);
        keypadConfig.setNFilterView(nFilterView);
        keypadConfig.setOnClickListener(onClickListener);


        // Zero means unset, so KeypadConfig keeps its own default for these two heights.
        if (maxKeyPadHeight != 0) {
            keypadConfig.setMaxKeyPadHeight(maxKeyPadHeight);
        }
        if (marginHeight != 0) {
            keypadConfig.setMarginHeight(marginHeight);
        }
        keypadConfig.setForegroundDrawableNames(foregroundDrawableNames);
        keypadConfig.setBackgroundDrawableName(backgroundDrawableName);
        keypadConfig.setReplaceButtonDrawableSet(replaceButtonDrawableSet);
        keypadConfig.setDeleteButtonDrawableSet(deleteButtonDrawableSet);

        keypadConfig.setNoSound(noSound);
        keypadConfig.setToolTipVisible(toolTipVisible);
        keypadConfig.setUseResetInit(useResetInit);
        keypadConfig.setDoneButtonDescription(doneButtonDescription);
        keypadConfig.setNoHeadsetDescription(noHeadsetDescription);
        keypadConfig.setReactionless(reactionless);

        keypadConfig.setUseRsa(isUseRsa);
        keypadConfig.setRsaPublicKey(rsaPublicKey);

        keypadConfig.setButtonVibration(buttonVibration);
        keypadConfig.setVibrationMilliseconds(vibrationMilliseconds);

        // The controller is created last, after keypadConfig holds every setting, so it sees the
        // complete configuration when it is built.
        if (dynamicViewMode) {
            dynamicView = new DynamicNFilterView(context, keypadConfig);
        } else {
            inlineView = new KeypadController(context, keypadConfig);
        }

        return nFilterView;
    }


    /**
     * Parses a WebView request URL into an Intent. It takes the path after the last '/', checks a
     * fixed prefix, takes the text after the last '?', and splits that into parameters. Each
     * parameter is matched by prefix, in order, so the first matching prefix wins. Its value is
     * the text after the last '=', so "a=b=c" yields "c", and a parameter with no '=' yields the
     * whole parameter. It returns null when the prefix does not match or buildIntentForJson
     * returns null.
     */
    private Intent buildIntentFromUrl(WebView mWebView, String url) {
        Intent nIntent = null;
        // A URL with no '/' gives an index of -1, plus one is 0, so the whole URL is taken as the
        // path.
        String path = url.substring(url.lastIndexOf('/') + 1);
        NFilterLOG.i(ScreenLayoutHelper.decodeString(""), ConstantNames.decode("") + path);

        if (path.startsWith(ScreenLayoutHelper.decodeString(""))) {
            String params = path.substring(path.lastIndexOf('?') + 1);
            String[] paramSet = params.split(ConstantNames.decode(""));
            // Starting every value as an empty string means buildIntentForJson never receives null
            // from this method, even for parameters absent from the URL.
            String gubun = "", type = "", token = "", maxLengthText = "", str = "", title = "", key = "";
            for (int i = 0; i < paramSet.length; i++) {
                if (paramSet[i].startsWith(ScreenLayoutHelper.decodeString(""))) {
                    gubun = paramSet[i].substring(paramSet[i].lastIndexOf('=') + 1);
                } else if (paramSet[i].startsWith(ConstantNames.decode(""))) {
                    type = paramSet[i].substring(paramSet[i].lastIndexOf('=') + 1);
                } else if (paramSet[i].startsWith(ScreenLayoutHelper.decodeString(""))) {
                    // Only token, str, title and key are URL-decoded. gubun, type and the maximum
                    // length are passed on raw.
                    token = paramSet[i].substring(paramSet[i].lastIndexOf('=') + 1);
                    try {
                        token = URLDecoder.decode(token, encoding);
                    } catch (UnsupportedEncodingException e) {
                        // 지원하지 않는 인코딩이면 디코딩하지 않은 값을 사용
                    }
                } else if (paramSet[i].startsWith(ConstantNames.decode(""))) {
                    maxLengthText = paramSet[i].substring(paramSet[i].lastIndexOf('=') + 1);
                } else if (paramSet[i].startsWith(ScreenLayoutHelper.decodeString(""))) {
                    str = paramSet[i].substring(paramSet[i].lastIndexOf('=') + 1);
                    try {
                        str = URLDecoder.decode(str, encoding);
                    } catch (UnsupportedEncodingException e) {
                        // 지원하지 않는 인코딩이면 디코딩하지 않은 값을 사용
                    }
                } else if (paramSet[i].startsWith(ConstantNames.decode(""))) {
                    String maskingText = paramSet[i].substring(paramSet[i].lastIndexOf('=') + 1);
                    try {
                        // Writes the instance field directly, so the parsed value stays for later
                        // launches. A value that is not a number throws NumberFormatException,
                        // which the catch below does not handle.
                        masking = Integer.parseInt(URLDecoder.decode(maskingText, encoding));
                    } catch (UnsupportedEncodingException e) {
                        // 지원하지 않는 인코딩이면 기존 masking 값을 유지
                    }
                } else if (paramSet[i].startsWith(ScreenLayoutHelper.decodeString(""))) {
                    title = paramSet[i].substring(paramSet[i].lastIndexOf('=') + 1);
                    try {
                        title = URLDecoder.decode(title, encoding);
                    } catch (UnsupportedEncodingException e) {
                        // 지원하지 않는 인코딩이면 디코딩하지 않은 값을 사용
                    }
                } else if (paramSet[i].startsWith(ConstantNames.decode(""))) {
                    key = paramSet[i].substring(paramSet[i].lastIndexOf('=') + 1);
                    try {
                        key = URLDecoder.decode(key, encoding);
                    } catch (UnsupportedEncodingException e) {
                        // 지원하지 않는 인코딩이면 디코딩하지 않은 값을 사용
                    }
                }
            }
            nIntent = buildIntentForJson(mWebView, gubun, type, token, maxLengthText, str, title, key);
        }
        return nIntent;
    }


    /**
     * Builds the Intent for the keypad activities. It first writes any supplied arguments into the
     * fields, which keeps them for later calls, then picks the activity class from configuration
     * and adds every stored setting as an extra. Only the character, number and serial
     * configurations produce an Intent; any other value returns null.
     */
    private Intent buildIntent(View view, long configuration, String fieldName, String kp,
                               String edi, String title, int kh, boolean oc, boolean pb, int mt, int rc) {

        NFilterLOG.i(ScreenLayoutHelper.decodeString(""), ConstantNames.decode(""));

        if (fieldName != null) {
            fieldNameBytes = fieldName.getBytes();
        }
        // kp must be a decimal string, or Integer.parseInt throws NumberFormatException. Example:
        // "100" stores 64, which is later sent as the string "64".
        if (kp != null) {
            maxLength = Math.min(Integer.parseInt(kp), 64);
        }
        if (edi != null) {
            desc = edi;
        }
        // Sentinel arguments keep the current fields: a kh of 0 or less leaves charKeyMode
        // unchanged, and an mt of -1 or less leaves masking unchanged.
        if (kh > 0) { // 0과 같거나 작으면 기본 kb모드
            charKeyMode = kh;
        }
        if (mt > -1) { // -1과 같거나 작으면 기본 masking
            masking = mt;
        }
        Intent intent = null;
        if (configuration == KEYPADCHAR) {
            intent = new Intent(context, NFilterChar.class);
            NFilterLOG.i(ScreenLayoutHelper.decodeString(""),
                    ConstantNames.decode(""));

            intent.putExtra(ScreenLayoutHelper.decodeString(""), ConstantNames.decode(""));
            intent.putExtra(ScreenLayoutHelper.decodeString(""), shiftNumber);
            intent.putExtra(ConstantNames.decode(""), ascii);
            intent.putExtra(ScreenLayoutHelper.decodeString(""), supportCertKeypad);

            intent.putExtra(ConstantNames.decode(""), changeCharIcon);
            intent.putExtra(ScreenLayoutHelper.decodeString(""), changeSpIcon);
            intent.putExtra(ConstantNames.decode(""), useTalkbackWithKorean);
            intent.putExtra(ScreenLayoutHelper.decodeString(""), changeButtonDescription);

        } else if (configuration == KEYPADNUM) {
            intent = new Intent(context, NFilterNum.class);
            intent.putExtra(ConstantNames.decode(""), ScreenLayoutHelper.decodeString(""));
            intent.putExtra(ConstantNames.decode(""), originalKeyPad);
            intent.putExtra(ScreenLayoutHelper.decodeString(""), numReplaceDescription);
        } else if (configuration == KEYPADSERIALNUM) {
            intent = new Intent(context, NFilterSerialNum.class);
            intent.putExtra(ConstantNames.decode(""), ScreenLayoutHelper.decodeString(""));
            intent.putExtra(ConstantNames.decode(""), emptyButtonRes);
        }
        // Reached for KEYPADPINNUM or any unknown configuration. The caller then gets null and
        // starts nothing.
        if (intent == null) {
            NFilterLOG.i(ScreenLayoutHelper.decodeString(""),
                    ConstantNames.decode(""));
            return null;
        }

        // The same precedence as in onViewNFilter: the key URL is sent when present, otherwise the
        // raw public key bytes.
        if (xmlUrl != null && !xmlUrl.equals("")) {
            intent.putExtra(ConstantNames.decode(""), xmlUrl);
        } else {
            intent.putExtra(ScreenLayoutHelper.decodeString(""), publicKeyBytes);
        }

        // A non-null title replaces the stored one for good. With null, the title from an earlier
        // call or from setTitle is sent.
        if (title != null) {
            this.title = title;
        }

        intent.putExtra(ScreenLayoutHelper.decodeString(""), this.title);
        intent.putExtra(ConstantNames.decode(""), desc);
        // The field-name extra is left out entirely while no field name has been set.
        if (fieldNameBytes != null) {
            intent.putExtra(ScreenLayoutHelper.decodeString(""), new String(fieldNameBytes));
        }
        intent.putExtra(ConstantNames.decode(""), padOption);
        // maxLength and masking are sent as decimal strings, not ints, so the receiving side must
        // parse them.
        intent.putExtra(ScreenLayoutHelper.decodeString(""), "" + maxLength);
        intent.putExtra(ConstantNames.decode(""), "");
        intent.putExtra(ScreenLayoutHelper.decodeString(""), leftField);
        intent.putExtra(ConstantNames.decode(""), rightField);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), honeycombFullscreen);
        intent.putExtra(ConstantNames.decode(""), shiftDoubleTap);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), idCardNum);
        intent.putExtra(ConstantNames.decode(""), charKeyMode);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), plainNormalDataEnable);
        intent.putExtra(ConstantNames.decode(""), plainDataEnable);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), supportsAnyDensity);
        intent.putExtra(ConstantNames.decode(""), supportsScreenLargeScreens);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), supportsScreenSmallScreens);
        intent.putExtra(ConstantNames.decode(""), customDisplay);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), wifi);
        intent.putExtra(ConstantNames.decode(""), wifiEnabled);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), droidx);
        intent.putExtra(ConstantNames.decode(""), focusable);
        NFilterLOG.i(ScreenLayoutHelper.decodeString(""),
                ConstantNames.decode("") + focusable);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), "" + masking);
        intent.putExtra(ConstantNames.decode(""), backgroundColor);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), descColor);
        intent.putExtra(ConstantNames.decode(""), backgroundKeypadColor);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), customLogo);
        intent.putExtra(ConstantNames.decode(""), logo);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), customLogoLayout);
        intent.putExtra(ConstantNames.decode(""), functionBar);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), descSize);
        intent.putExtra(ConstantNames.decode(""), descSizeMode);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), editViewSize);
        intent.putExtra(ConstantNames.decode(""), editViewHeight);

        intent.putExtra(ScreenLayoutHelper.decodeString(""), gravity);
        // These three description extras come from the static fields shared by all instances.
        intent.putExtra(ConstantNames.decode(""), descSecond);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), descSecondTag);
        intent.putExtra(ConstantNames.decode(""), descSecondIndex);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), customEditViewLayout);
        intent.putExtra(ConstantNames.decode(""), serialNumber8Desc);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), okCancelChange);
        intent.putExtra(ConstantNames.decode(""), dynamicCustomLogoLayout);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), nfLogo);
        intent.putExtra(ConstantNames.decode(""), locale);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), customDisplayEnabled);
        intent.putExtra(ConstantNames.decode(""), customDisplayWidth);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), customDisplayHeight);
        intent.putExtra(ConstantNames.decode(""), localeEnable);

        intent.putExtra(ScreenLayoutHelper.decodeString(""), noSound);

        intent.putExtra(ConstantNames.decode(""), okButtonParam);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), cancelButtonParam);
        intent.putExtra(ConstantNames.decode(""), editTextParam);

        intent.putExtra(ScreenLayoutHelper.decodeString(""), maxKeyPadHeight);
        intent.putExtra(ConstantNames.decode(""), marginHeight);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), numPadBackground);
        intent.putExtra(ConstantNames.decode(""), numKeyPadButtonHeight);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), charKeyPadButtonHeight);
        intent.putExtra(ConstantNames.decode(""), numPadSrc);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), numPadHeight);
        intent.putExtra(ConstantNames.decode(""), noPadding);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), fontName);
        intent.putExtra(ConstantNames.decode(""), customKeypadWidthPx);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), customKeypadWidthRatio);
        intent.putExtra(ConstantNames.decode(""), keypadHeight);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), keyPadOption);
        intent.putExtra(ConstantNames.decode(""), anyDensity);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), showPopup);
        intent.putExtra(ConstantNames.decode(""), foregroundDrawableNames);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), backgroundDrawableName);
        intent.putExtra(ConstantNames.decode(""), replaceButtonDrawableSet);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), deleteButtonDrawableSet);

        intent.putExtra(ConstantNames.decode(""), toolTipVisible);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), useTalkbackViaSpeaker);
        intent.putExtra(ConstantNames.decode(""), useSerialNumBottomSpecialKey);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), useLastSpaceMarking);
        intent.putExtra(ConstantNames.decode(""), useResetInit);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), doneButtonDescription);
        intent.putExtra(ConstantNames.decode(""), noHeadsetDescription);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), reactionless);

        intent.putExtra(ConstantNames.decode(""), fakeButtonPress);

        intent.putExtra(ScreenLayoutHelper.decodeString(""), logoLayoutHeight);

        intent.putExtra(ConstantNames.decode(""), isUseRsa);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), rsaPublicKey);

        intent.putExtra(ConstantNames.decode(""), buttonVibration);
        intent.putExtra(ScreenLayoutHelper.decodeString(""), vibrationMilliseconds);

        intent.putExtra(ConstantNames.decode(""), editTextContentDescription);

        return intent;
    }


    /**
     * Builds the Intent from the URL and starts it through the caller's ActivityResultLauncher.
     * The result tells whether the URL was accepted. The session tracker is captured even when the
     * URL is rejected.
     */
    private boolean openFromWebViewLauncher(WebView mWebView, String url,
                                            ActivityResultLauncher<Intent> launcher, int requestCode) {
        Intent intent;

        intent = buildIntentFromUrl(mWebView, url);
        activityTracker = SessionManager.getInstance();

        if (intent != null) {
            launcher.launch(intent);
            return true;
        }
        return false;

    }

    @Deprecated
    public void onNFilter(View view, long configuration, String fieldName, int maxLength, String edi,
                          String title, int kh, int rc) {
        // Converts the int length to a string so it goes through the same parsing and 64 cap as
        // the string-based launch.
        startActivityNFilter(view, configuration, fieldName, "" + maxLength, edi, title, kh, true, false, -1, rc);
    }

    /**
     * Shows the inline keypad inside the WebView. Any visible container is closed with GONE first,
     * then the URL is parsed into the url fields. urlDesc, urlDescSecond, urlNoHeadset and urlLogo
     * are passed by position into the gubun, type, token and maxLengthText parameters of
     * showNFilterView. Nothing is shown when the URL prefix does not match.
     */
    private boolean openFromWebViewIntent(WebView webView, String url, int requestCode) {
        boolean result = false;

        if (nFilterView != null) {
            nFilterClose(View.GONE);
        }

        result = parseUrlParams(url);

        if (result) {
            showNFilterView(webView, urlDesc, urlDescSecond, urlNoHeadset, urlLogo);
        }

        return result;

    }

    @Deprecated
    public View onDynamicViewNFilter(long configuration) {
        dynamicViewMode = true;
        onViewNFilter(configuration);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dynamicView.getView().setLayoutParams(params);
        return dynamicView.getView();
    }

    /**
     * Encrypts caller data with a new CryptoEngine. The engine is loaded from the key URL when
     * set, and returns "" if that load fails, or from publicKeyBytes otherwise. For one type
     * string, each character is parsed as a digit, replaced by its index in a random table, and
     * hidden among dummy digits by encodeDigit before encryption. For the other type the bytes are
     * encrypted as they are. Any other type returns "".
     */
    private String encryptData(String charType, byte[] plainArray) {
        cryptoEngine = new CryptoEngine(null);
        String encData = "";
        if (xmlUrl != null && !xmlUrl.equals("")) {

            if (!cryptoEngine.loadPublicKeyFromUrl(xmlUrl)) {
                return "";
            } else {
                cryptoEngine.init();
            }
        } else {
            // new String(byte[]) throws NullPointerException when no public key has been stored.
            cryptoEngine.setPublicKey(new String(publicKeyBytes));
            cryptoEngine.init();
        }

        byte[] pn = cryptoEngine.generateRandomBytes(10);
        int[] nh = new int[10];
        // Masking with 0xFF turns each signed byte into 0 to 255; for example the byte -1 becomes
        // 255.
        for (int i = 0; i < pn.length; i++) {
            nh[i] = pn[i] & 0xFF;
        }

        if (charType.equals(ScreenLayoutHelper.decodeString(""))) {
            for (int i = 0; i < plainArray.length; i++) {
                // Each byte must be an ASCII digit, or Integer.parseInt throws
                // NumberFormatException. Example: if nh begins {3, 7, ...} and the digit is 7,
                // indexOfValue returns 1 and encodeDigit(1) is appended. A digit not found in nh
                // yields -1.
                encData += encodeDigit(indexOfValue(nh, Integer.parseInt(new String(plainArray, i, 1))));
            }

            // The result is the engine's encrypted key string followed directly by the ciphertext,
            // with no separator added here.
            return cryptoEngine.getEncryptedKey() + cryptoEngine.encrypt(encData.getBytes());
        } else if (charType.equals(ConstantNames.decode(""))) {
            return cryptoEngine.getEncryptedKey() + cryptoEngine.encrypt(plainArray);
        }

        return "";
    }

    /**
     * Asks the engine for two random values. The first picks the dummy digit array and the second
     * is the position overwritten with v. The digits are then joined as decimal text; for example
     * dummy digits {4, 1, 9} with position 1 and v 6 give "469". The second value must be a valid
     * index into that array, or an ArrayIndexOutOfBoundsException is thrown.
     */
    private String encodeDigit(int v) {
        byte[] rd = cryptoEngine.generateRandomValues(1, 10);
        int a = rd[0] & 0xFF;
        int b = rd[1] & 0xFF;
        int[] digits = cryptoEngine.generateDummyDigits(a);
        digits[b] = v;
        String out = "";
        for (int i : digits) {
            out += i + "";
        }
        return out;
    }


    public void setOkCancelChange(boolean pd1) {
        okCancelChange = pd1;
    }

    public void onViewNFilter(long configuration, View view) {
        // Sets the search root before building, so activityForXml lookups run under the given
        // view.
        setView(view);
        onViewNFilter(configuration, false);
    }


    /**
     * Forwards a configuration change to whichever controller matches the current mode. A
     * controller that was never built is skipped.
     */
    public void configurationChanged() {
        if (dynamicViewMode) {
            if (dynamicView != null) {
                dynamicView.refresh();
            }
        } else {
            if (inlineView != null) {
                inlineView.refresh();
            }
        }
    }

    public void setUseTalkbackViaSpeaker(boolean useTalkbackViaSpeaker) {
        this.useTalkbackViaSpeaker = useTalkbackViaSpeaker;
    }

    /**
     * The same flow as openFromWebViewIntent, but it sets view as the search root and passes no
     * WebView, so no keyboard-hiding runnable is posted.
     */
    private boolean openFromViewIntent(View view, String url, int requestCode) {
        boolean result = false;

        if (nFilterView != null) {
            nFilterClose(View.GONE);
        }

        result = parseUrlParams(url);

        if (result) {
            showNFilterOnView(view, urlDesc, urlDescSecond, urlNoHeadset, urlLogo);
        }

        return result;

    }


    /**
     * 사용자 데이터를 암호화합니다.
     *
     * @param textType    데이터 종류
     * @param fulldataStr 암호화 할 사용자 데이터를 넣습니다.
     * @return 데이터를 암호화 하고 결과 값을 리턴합니다.
     */

    public String getLocalEncdata(String textType, byte[] fulldataStr) {
        // Null input returns an empty string instead of reaching encryptData.
        if (textType == null || fulldataStr == null) {
            return "";
        }

        return encryptData(textType, fulldataStr);
    }


    @SneakyThrows
    private void startActivityNFilter(View view, long configuration, String fieldName, String kp,
                                      String edi, String title, int kh, boolean oc, boolean pb, int mt, int rc) {
        Activity act;

        act = (Activity) context;
        NFilterLOG.i(ScreenLayoutHelper.decodeString(""), ConstantNames.decode(""));
        Intent intent = buildIntent(view, configuration, fieldName, kp, edi, title, kh, oc, pb,
                mt, rc);
        if (intent == null) {
            return;
        }
        NFilterLOG.i(ScreenLayoutHelper.decodeString(""), ConstantNames.decode(""));
        activityTracker = SessionManager.getInstance();
        TaskRegistry.runPendingTasks();
        act.startActivityForResult(intent, rc);
    }


    public void setEditViewHeight(int height) {
        // Converts from pixels to dp, the opposite direction from the other size setters, which
        // convert from dp to pixels.
        editViewHeight = (int) NFilterUtils.convertPixelsToDp(height, context);
    }

    @Deprecated
    public void setOnNFilter(View view, int keypadType, int maxLength, String edi, String title, int rc) {
        // Delegates with a null field name and the current charKeyMode, so the click or focus
        // handlers launch with the stored key mode.
        setOnNFilter(view, keypadType, null, maxLength, edi, title, charKeyMode, true, false, rc);
    }

    @Deprecated
    public void setOnClick(View view, long configuration, String fieldName, int maxLength, String edi,
                           String title, int kh, int rc) {
        // The listener keeps this instance and the arguments, and the launch happens only when the
        // view is clicked.
        view.setOnClickListener(new NFilterShowClickListener(this, view, configuration, fieldName, maxLength,
                edi, title, kh, rc));
    }

    @Deprecated
    public void onNFilter(View view, int keypadType, int maxLength, String edi, String title, int rc) {
        long configuration = KEYPADCHAR;
        // Only KEYPAD_TYPE_NUM_CODE switches to KEYPADNUM. Every other code keeps KEYPADCHAR.
        if (keypadType != KEYPAD_TYPE_CHAR_CODE && keypadType == KEYPAD_TYPE_NUM_CODE) {
            configuration = KEYPADNUM;
        }
        NFilterLOG.i(ConstantNames.decode(""),
                ScreenLayoutHelper.decodeString("") + configuration + ConstantNames.decode("") + keypadType);
        onNFilter(view, configuration, maxLength, edi, title, rc);
    }

    public boolean setOnViewNFilter(WebView webView, String url, int requestCode) {
        return openFromWebViewIntent(webView, url, requestCode);
    }

    public boolean setOnNFilter(WebView webView, String url, ActivityResultLauncher<Intent> launcher,
                                int requestCode) {
        return openFromWebViewLauncher(webView, url, launcher, requestCode);
    }

    @Deprecated
    public void onNFilter(View view, long configuration, String fieldName, int maxLength, String edi,
                          String title, int kh, boolean oc, int rc) {
        startActivityNFilter(view, configuration, fieldName, "" + maxLength, edi, title, kh, oc, false, -1, rc);
    }

    @Deprecated
    public View setOnDynamicViewNFilter(WebView webView, String url, int requestCode) {
        dynamicViewMode = true;
        openFromWebViewIntent(webView, url, requestCode);
        return dynamicView.getView();
    }

    /**
     * Like startActivityNFilter, but it starts through an ActivityResultLauncher and passes 0 as
     * the request code to buildIntent. It also does not run TaskRegistry.runPendingTasks before
     * launching.
     */
    private void launchNFilter(View view, long configuration, String fieldName, String kp, String edi,
                               String title, int kh, boolean oc, boolean pb, int mt,
                               ActivityResultLauncher<Intent> launcher, int rc) {
        Intent intent = buildIntent(view, configuration, fieldName, kp, edi, title, kh, oc, pb, mt, 0);
        if (intent == null) {
            return;
        }
        activityTracker = SessionManager.getInstance();
        NFilterLOG.i(ScreenLayoutHelper.decodeString(""), ConstantNames.decode(""));
        launcher.launch(intent);
    }


    /**
     * Linear search that returns the first index holding value, or -1 when none does.
     */
    private int indexOfValue(int[] array, int value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }


    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public boolean setWebViewNFilter(WebView webView, String url, ActivityResultLauncher<Intent> launcher) {
        return openFromWebViewLauncher(webView, url, launcher, 0);
    }

    /**
     * Classic startActivityForResult variant of the URL launch. Pending TaskRegistry work runs
     * only when the URL produced an Intent.
     */
    @SneakyThrows
    private boolean openWebViewActivity(WebView mWebView, String url, int requestCode) {
        Activity act;
        Intent intent;

        intent = buildIntentFromUrl(mWebView, url);
        act = (Activity) context;
        activityTracker = SessionManager.getInstance();

        if (intent != null) {
            TaskRegistry.runPendingTasks();
            act.startActivityForResult(intent, requestCode);
            return true;
        }
        return false;

    }

    @Deprecated
    public void setOnNFilter(View view, int keypadType, String fieldName, int maxLength, String edi,
                             String title, int kh, boolean oc, boolean pb, int rc) {
        // Click and focus changes each get their own NFilterClickHandler holding the same
        // arguments.
        view.setOnClickListener(new NFilterClickHandler(this, keypadType, fieldName, maxLength, edi, title, kh, rc));
        view.setOnFocusChangeListener(new NFilterClickHandler(this, keypadType, fieldName, maxLength, edi, title,
                kh, rc));
    }

    @Deprecated
    public void onNFilter(View view, long configuration, String fieldName, int maxLength, String edi,
                          String title, int kh, int mt, int rc) {
        startActivityNFilter(view, configuration, fieldName, "" + maxLength, edi, title, kh, true, false, mt, rc);
    }

    public void onNFilter(View view, long configuration, int rc) {
        // Passing null and -1 keeps every stored field: no field name, no length, no description,
        // no title, a kh that is not above 0, and an mt that is not above -1.
        startActivityNFilter(view, configuration, null, null, null, null, -1, false, false, -1, rc);
    }

    public void onNativeActivityNFilter(View view, long configuration, ActivityResultLauncher<Intent> launcher) {
        launchNFilter(view, configuration, null, null, null, null, -1, false, false, -1, launcher, 0);
    }

    @Deprecated
    public void onNFilter(View view, long configuration, int maxLength, String edi, String title, int rc) {
        // A kh of 0 is not above 0, so charKeyMode stays as it was.
        onNFilter(view, configuration, null, maxLength, edi, title, 0, rc);
    }

    /**
     * Replaces publicKeyBytes for good before encrypting, and later encryptions and launches reuse
     * it. It is used only while xmlUrl is empty. A null key throws NullPointerException once the
     * other two arguments are non-null.
     */
    public String getLocalEncdata(String publicKey, String textType, byte[] fulldataStr) {
        if (textType != null && fulldataStr != null) {
            publicKeyBytes = publicKey.getBytes();
            return encryptData(textType, fulldataStr);
        }
        return "";
    }

    @Deprecated
    public void onNFilter(View view, long configuration, int maxLength, String edi, String title, int mt, int rc) {
        onNFilter(view, configuration, null, maxLength, edi, title, 0, mt, rc);
    }

    @Deprecated
    public void setOnNFilter(View view, int keypadType, int maxLength, String edi, String title, int kh, int rc) {
        setOnNFilter(view, keypadType, null, maxLength, edi, title, kh, true, false, rc);
    }

    @Deprecated
    public void setOnClick(View view, long configuration, int maxLength, String edi, String title, int rc) {
        setOnClick(view, configuration, null, maxLength, edi, title, 0, rc);
    }

    public void setBottomDoneButtonVisible(boolean parameter) {
        bottomDoneButtonVisible = parameter;
    }

    public void setFunctionBar(long functionBar) {
        this.functionBar = functionBar;
    }

    @Deprecated
    public void setUseVoiceOverInSpeaker(boolean useTalkbackViaSpeaker) {
        this.useTalkbackViaSpeaker = useTalkbackViaSpeaker;
    }

    public boolean setOnNFilter(WebView webView, String url, int requestCode) {
        return openWebViewActivity(webView, url, requestCode);
    }

    public void setShiftNumber(boolean shiftNumber) {
        this.shiftNumber = shiftNumber;
    }

    public View getViewForNonXml(WebView webView, String url, int requestCode) {
        // Returns the container after the URL flow. It is still the previous container, possibly
        // null, when the URL prefix does not match.
        openFromWebViewIntent(webView, url, requestCode);
        return nFilterView;
    }

    public boolean setOnViewNFilter(View view, String url, int requestCode) {
        return openFromViewIntent(view, url, requestCode);
    }


    public void onViewNFilter(long configuration) {
        onViewNFilter(configuration, false);
    }

    public void onNFilter(View view, long configuration, ActivityResultLauncher<Intent> launcher, int rc) {
        launchNFilter(view, configuration, null, null, null, null, -1, false, false, -1, launcher, rc);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setViewTopLayoutable(boolean viewTopLayoutable) {
        this.viewTopLayoutable = viewTopLayoutable;
    }

    @Deprecated
    public void onNFilter(View view, long configuration, String fieldName, int maxLength, String edi,
                          String title, int kh, boolean oc, boolean pb, int rc) {
        startActivityNFilter(view, configuration, fieldName, "" + maxLength, edi, title, kh, oc, pb, -1, rc);
    }

    public void setEditViewSize(int editViewSize) {
        this.editViewSize = editViewSize;
    }

    @Deprecated
    public void onNFilter(View view, long configuration, String fieldName, int maxLength, String edi,
                          String title, int kh, boolean oc, int mt, int rc) {
        startActivityNFilter(view, configuration, fieldName, "" + maxLength, edi, title, kh, oc, false, mt, rc);
    }

    /**
     * Turns parsed URL or JSON values into an Intent. A matching gubun posts a keyboard-hiding
     * runnable to the front of the main queue, and the type string picks the activity class. No
     * match returns null, even after that runnable was posted. Unlike buildIntent, maxLengthText
     * is sent as given, without parsing or the 64 cap, and the type string itself is added as an
     * extra.
     */
    private Intent buildIntentForJson(WebView webView, String gubun, String type, String token,
                                      String maxLengthText, String str, String title, String key) {

        Intent nIntent = null;

        if (gubun.equals(ScreenLayoutHelper.decodeString(""))) {
            Runnable run = new HideNFilterKeyboardRunnable(this, webView);
            // postAtFrontOfQueue makes the hide run before other pending messages on the handler's
            // thread, ahead of the activity launch that follows.
            mainHandler.postAtFrontOfQueue(run);
        }

        if (type.equals(ConstantNames.decode(""))) { // 숫자패드
            nIntent = new Intent(context, NFilterNum.class);
            nIntent.putExtra(ScreenLayoutHelper.decodeString(""), originalKeyPad);
            nIntent.putExtra(ConstantNames.decode(""), numReplaceDescription);
        } else if (type.equals(ScreenLayoutHelper.decodeString(""))) { // 고유번호
            nIntent = new Intent(context, NFilterSerialNum.class);
            nIntent.putExtra(ConstantNames.decode(""), emptyButtonRes);
        } else if (type.equals(ScreenLayoutHelper.decodeString(""))) { // 문자

            nIntent = new Intent(context, NFilterChar.class);
            nIntent.putExtra(ConstantNames.decode(""), shiftNumber);
            nIntent.putExtra(ScreenLayoutHelper.decodeString(""), ascii);
            nIntent.putExtra(ConstantNames.decode(""), supportCertKeypad);
            nIntent.putExtra(ScreenLayoutHelper.decodeString(""), changeCharIcon);
            nIntent.putExtra(ConstantNames.decode(""), changeSpIcon);
            nIntent.putExtra(ScreenLayoutHelper.decodeString(""), useTalkbackWithKorean);
            nIntent.putExtra(ConstantNames.decode(""), changeButtonDescription);

        }
        if (nIntent == null) {
            return null;
        }

        if (xmlUrl != null && !xmlUrl.equals("")) {
            nIntent.putExtra(ConstantNames.decode(""), xmlUrl);
        } else {
            nIntent.putExtra(ScreenLayoutHelper.decodeString(""), publicKeyBytes);
        }

        // An empty title keeps the stored one. A null title throws NullPointerException in
        // compareTo, but the callers in this class pass empty strings instead of null.
        if (title.compareTo("") != 0) {
            this.title = title;
        }
        NFilterLOG.i(ScreenLayoutHelper.decodeString(""),
                ConstantNames.decode("") + this.title);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), this.title);

        NFilterLOG.i(ConstantNames.decode(""),
                ScreenLayoutHelper.decodeString("") + str);
        nIntent.putExtra(ConstantNames.decode(""), str);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), descColor);
        nIntent.putExtra(ConstantNames.decode(""), descSize);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), descSizeMode);
        nIntent.putExtra(ConstantNames.decode(""), descSecond);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), descSecondTag);
        nIntent.putExtra(ConstantNames.decode(""), descSecondIndex);
        // The token is copied into a new String before being added as an extra.
        if (token != null) {
            nIntent.putExtra(ScreenLayoutHelper.decodeString(""), new String(token));
        }
        nIntent.putExtra(ConstantNames.decode(""), focusable);
        NFilterLOG.i(ScreenLayoutHelper.decodeString(""),
                ConstantNames.decode("") + focusable);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), type);
        nIntent.putExtra(ConstantNames.decode(""), padOption);
        // Appending "" only makes a String of the text. The value is not checked or capped here.
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), maxLengthText + "");
        nIntent.putExtra(ConstantNames.decode(""), "");
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), leftField);
        nIntent.putExtra(ConstantNames.decode(""), rightField);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), honeycombFullscreen);
        nIntent.putExtra(ConstantNames.decode(""), shiftDoubleTap);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), idCardNum);
        nIntent.putExtra(ConstantNames.decode(""), charKeyMode);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), plainNormalDataEnable);
        nIntent.putExtra(ConstantNames.decode(""), plainDataEnable);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), supportsAnyDensity);
        nIntent.putExtra(ConstantNames.decode(""), supportsScreenLargeScreens);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), supportsScreenSmallScreens);
        nIntent.putExtra(ConstantNames.decode(""), customDisplay);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), wifi);
        nIntent.putExtra(ConstantNames.decode(""), wifiEnabled);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), droidx);
        nIntent.putExtra(ConstantNames.decode(""), "" + masking);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), backgroundColor);
        nIntent.putExtra(ConstantNames.decode(""), backgroundKeypadColor);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), customLogo);
        nIntent.putExtra(ConstantNames.decode(""), logo);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), customLogoLayout);
        nIntent.putExtra(ConstantNames.decode(""), functionBar);


        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), editViewSize);
        nIntent.putExtra(ConstantNames.decode(""), editViewHeight);

        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), gravity);
        nIntent.putExtra(ConstantNames.decode(""), key);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), customEditViewLayout);
        nIntent.putExtra(ConstantNames.decode(""), serialNumber8Desc);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), okCancelChange);
        nIntent.putExtra(ConstantNames.decode(""), dynamicCustomLogoLayout);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), nfLogo);
        nIntent.putExtra(ConstantNames.decode(""), locale);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), customDisplayEnabled);
        nIntent.putExtra(ConstantNames.decode(""), customDisplayWidth);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), customDisplayHeight);
        nIntent.putExtra(ConstantNames.decode(""), localeEnable);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), noSound);

        nIntent.putExtra(ConstantNames.decode(""), okButtonParam);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), cancelButtonParam);
        nIntent.putExtra(ConstantNames.decode(""), editTextParam);

        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), maxKeyPadHeight);
        nIntent.putExtra(ConstantNames.decode(""), marginHeight);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), numPadBackground);
        nIntent.putExtra(ConstantNames.decode(""), numKeyPadButtonHeight);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), charKeyPadButtonHeight);
        nIntent.putExtra(ConstantNames.decode(""), numPadSrc);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), numPadHeight);
        nIntent.putExtra(ConstantNames.decode(""), noPadding);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), fontName);
        nIntent.putExtra(ConstantNames.decode(""), customKeypadWidthPx);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), customKeypadWidthRatio);
        nIntent.putExtra(ConstantNames.decode(""), keypadHeight);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), keyPadOption);
        nIntent.putExtra(ConstantNames.decode(""), anyDensity);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), showPopup);
        nIntent.putExtra(ConstantNames.decode(""), foregroundDrawableNames);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), backgroundDrawableName);
        nIntent.putExtra(ConstantNames.decode(""), replaceButtonDrawableSet);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), deleteButtonDrawableSet);
        nIntent.putExtra(ConstantNames.decode(""), toolTipVisible);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), useTalkbackViaSpeaker);
        nIntent.putExtra(ConstantNames.decode(""), useResetInit);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), doneButtonDescription);
        nIntent.putExtra(ConstantNames.decode(""), noHeadsetDescription);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), reactionless);

        nIntent.putExtra(ConstantNames.decode(""), fakeButtonPress);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), logoLayoutHeight);
        nIntent.putExtra(ConstantNames.decode(""), isUseRsa);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), rsaPublicKey);

        nIntent.putExtra(ConstantNames.decode(""), buttonVibration);
        nIntent.putExtra(ScreenLayoutHelper.decodeString(""), vibrationMilliseconds);

        nIntent.putExtra(ConstantNames.decode(""), editTextContentDescription);

        return nIntent;
    }

    /**
     * Picks a target height from the screen category and scales the logo to it. Category 15, which
     * covers every size not listed in getScreenSizeCategory, returns the logo unscaled. Example:
     * category 1 scales to a height of 30 pixels.
     */
    private Bitmap scaleLogo(Bitmap logo) {
        Bitmap customLogo = null;

        switch (getScreenSizeCategory()) {
            case 1:
                customLogo = scaleBitmap(logo, 30);
                break;
            case 2:
                customLogo = scaleBitmap(logo, 25);
                break;
            case 3:
                customLogo = scaleBitmap(logo, 44);
                break;
            case 4:
                customLogo = scaleBitmap(logo, 36);
                break;
            case 5:
                customLogo = scaleBitmap(logo, 60);
                break;
            case 6:
                customLogo = scaleBitmap(logo, 48);
                break;
            case 7:
                customLogo = scaleBitmap(logo, 60);
                break;
            case 8:
                customLogo = scaleBitmap(logo, 54);
                break;
            case 9:
                customLogo = scaleBitmap(logo, 66);
                break;
            case 10:
                customLogo = scaleBitmap(logo, 55);
                break;
            case 11:
                customLogo = scaleBitmap(logo, 66);
                break;
            case 12:
                customLogo = scaleBitmap(logo, 66);
                break;
            case 13:
                customLogo = scaleBitmap(logo, 98);
                break;
            case 14:
                customLogo = scaleBitmap(logo, 72);
                break;
            case 15:
                customLogo = logo;
                break;
        }
        return customLogo;
    }

    /**
     * Builds the inline keypad from URL values. token becomes the field name and maxLengthText the
     * length limit. Only a matching gubun hides the WebView keyboard and chooses a container by
     * type. With any other gubun, nFilterView keeps its previous value and no configuration is
     * set, yet the shared settings are still applied and a controller is still created.
     */
    private void showNFilterView(WebView mWebView, String gubun, String type, String token,
                                 String maxLengthText) {
        Activity act = (Activity) context;
        LayoutInflater inflater = (LayoutInflater) act.getSystemService(ConstantNames.decode(""));
        KeypadConfig keypadConfig = new KeypadConfig();

        // token must be non-null. The URL parsers supply an empty string when the parameter is
        // absent.
        keypadConfig.setFieldName(token.getBytes());
        keypadConfig.setPlainNormalDataEnable(plainNormalDataEnable);
        keypadConfig.setPlainDataEnable(plainDataEnable);

        keypadConfig.setView(view);

        if (xmlUrl != null && !xmlUrl.equals("")) {
            keypadConfig.setXmlUrl(xmlUrl);
        } else {
            keypadConfig.setPublicKey(publicKeyBytes);
        }

        keypadConfig.setButtonHeight(buttonHeight);
        // maxLengthText must be a decimal number. An empty value from a URL without that parameter
        // throws NumberFormatException here.
        keypadConfig.setMaxLength(Math.min(Integer.parseInt(maxLengthText), 64));

        if (gubun.equals(ScreenLayoutHelper.decodeString(""))) {
            // The hide runnable is posted only when there is a WebView. The View-based path passes
            // null, so nothing is posted.
            if (mWebView != null) {
                Runnable run = new HideWebViewKeyboardRunnable(this, mWebView);
                mainHandler.postAtFrontOfQueue(run);
            }

            if (type.equals(ConstantNames.decode(""))) { // 숫자패드

                keypadConfig.setConfiguration(KEYPADNUM);
                keypadConfig.setNumPadBackground(numPadBackground);
                keypadConfig.setNumKeyPadButtonHeight(numKeyPadButtonHeight);
                keypadConfig.setNumPadSrc(numPadSrc);
                keypadConfig.setNumPadHeight(numPadHeight);
                keypadConfig.setBezel(bezelSize, bezelColor);
                keypadConfig.setNumReplaceDescription(numReplaceDescription);
                if (dynamicViewMode) {

                    nFilterView = inflater.inflate(context.getResources().getIdentifier(
                            ScreenLayoutHelper.decodeString(""),
                            ConstantNames.decode(""), context.getPackageName()), null);
                } else {
                    if (!activityForXml) {
                        nFilterView = inflater.inflate(context.getResources().getIdentifier(
                                ScreenLayoutHelper.decodeString(""),
                                ConstantNames.decode(""), context.getPackageName()), null);
                        nFilterView.setId(context.getResources().getIdentifier(
                                ScreenLayoutHelper.decodeString(""),
                                ConstantNames.decode(""), context.getPackageName()));
                    } else {
                        // In XML mode this path searches only the Activity and ignores view,
                        // unlike onViewNFilter.
                        nFilterView = ((Activity) context).findViewById(context.getResources().getIdentifier(
                                ScreenLayoutHelper.decodeString(""),
                                ConstantNames.decode(""), context.getPackageName()));
                    }
                }

            } else if (type.equals(ScreenLayoutHelper.decodeString(""))) { // 시리얼패드

                keypadConfig.setConfiguration(KEYPADSERIALNUM);
                keypadConfig.setNumPadBackground(numPadBackground);

                keypadConfig.setNumKeyPadButtonHeight(numKeyPadButtonHeight);
                keypadConfig.setNumPadSrc(numPadSrc);
                keypadConfig.setNumPadHeight(numPadHeight);
                keypadConfig.setBezel(bezelSize, bezelColor);
                keypadConfig.setKeyPadBackgroundColor(numKeyPadBackgroundColor);
                keypadConfig.setEmptyButtonRes(emptyButtonRes);
                keypadConfig.setExceptionListener(exceptionListener);

                if (dynamicViewMode) {

                    nFilterView = inflater.inflate(context.getResources().getIdentifier(
                            ConstantNames.decode(""),
                            ScreenLayoutHelper.decodeString(""), context.getPackageName()), null);
                } else {
                    if (!activityForXml) {
                        nFilterView = inflater.inflate(context.getResources().getIdentifier(
                                ConstantNames.decode(""),
                                ScreenLayoutHelper.decodeString(""), context.getPackageName()), null);
                        nFilterView.setId(context.getResources().getIdentifier(
                                ConstantNames.decode(""),
                                ScreenLayoutHelper.decodeString(""), context.getPackageName()));
                    } else {
                        nFilterView = ((Activity) context).findViewById(context.getResources().getIdentifier(
                                ConstantNames.decode(""),
                                ScreenLayoutHelper.decodeString(""), context.getPackageName()));
                    }
                }


            } else if (type.equals(ConstantNames.decode(""))) { // 문자

                keypadConfig.setCharKeyMode(charKeyMode);
                keypadConfig.setConfiguration(KEYPADCHAR);
                keypadConfig.setPadOption(padOption);
                keypadConfig.setShiftDoubleTap(shiftDoubleTap);
                keypadConfig.setFunctionBar(functionBar);
                keypadConfig.setShiftNumber(shiftNumber);
                keypadConfig.setSupportCertKeypad(supportCertKeypad);
                keypadConfig.setAscii(ascii);

                keypadConfig.setAddToolTipYPos(addToolTipYPos);
                keypadConfig.setCharKeyPadButtonHeight(charKeyPadButtonHeight);
                keypadConfig.setKeyPadBackgroundColor(charKeyPadBackgroundColor);
                keypadConfig.setChangeCharIcon(changeCharIcon);

                keypadConfig.setChangeSpIcon(changeSpIcon);
                keypadConfig.setUseTalkbackWithKorean(useTalkbackWithKorean);
                keypadConfig.setChangeButtonDescription(changeButtonDescription);
                keypadConfig.setInputType(inputType);

                if (dynamicViewMode) {

                    nFilterView = inflater.inflate(context.getResources().getIdentifier(
                            ScreenLayoutHelper.decodeString(""),
                            ConstantNames.decode(""), context.getPackageName()), null);
                } else {
                    if (!activityForXml) {
                        nFilterView = inflater.inflate(context.getResources().getIdentifier(
                                ScreenLayoutHelper.decodeString(""),
                                ConstantNames.decode(""), context.getPackageName()), null);
                        nFilterView.setId(context.getResources().getIdentifier(
                                ScreenLayoutHelper.decodeString(""),
                                ConstantNames.decode(""), context.getPackageName()));
                    } else {
                        nFilterView = ((Activity) context).findViewById(context.getResources().getIdentifier(
                                ScreenLayoutHelper.decodeString(""),
                                ConstantNames.decode(""), context.getPackageName()));
                    }
                }

            }
        }

        keypadConfig.setUseTalkbackViaSpeaker(useTalkbackViaSpeaker);
        keypadConfig.setNoHeadsetDescription(noHeadsetDescription);

        keypadConfig.setNoPadding(noPadding);
        keypadConfig.setParentViewClickable(parentViewClickable);
        keypadConfig.setViewTopLayoutable(viewTopLayoutable);
        keypadConfig.setBottomDoneButtonVisible(bottomDoneButtonVisible);
        keypadConfig.setBottomDeleteButtonVisible(bottomDeleteButtonVisible);
        keypadConfig.setBottomDeleteButtonChange(bottomDeleteButtonChange);
        keypadConfig.setBottomReplaceButtonVisible(bottomReplaceButtonVisible);
        keypadConfig.setOkCancelChange(okCancelChange);
        keypadConfig.setBackgroundClickClose(backgroundClickClose);
        keypadConfig.setLocale(locale);
        keypadConfig.setCustomDisplayEnabled(customDisplayEnabled);
        keypadConfig.setCustomDisplayWidth(customDisplayWidth);
        keypadConfig.setCustomDisplayHeight(customDisplayHeight);
        keypadConfig.setRootLayoutName(rootLayoutName);
        keypadConfig.setOriginalKeyPad(originalKeyPad);

        keypadConfig.setUsingRootLinearLayout(usingRootLinearLayout);
        keypadConfig.setCustomTopToolbar(customTopToolbar);
        keypadConfig.setDoneButtonLayout(doneButtonLayout);
        keypadConfig.setPreButtonLayout(preButtonLayout);
        keypadConfig.setNextButtonLayout(nextButtonLayout);
        keypadConfig.setTopToolbarHeight(topToolbarHeight);
        keypadConfig.setAnyDensity(anyDensity);
        keypadConfig.setShowPopup(showPopup);
        keypadConfig.setCustomKeypadWidthPercent(customKeypadWidthPercent);
        keypadConfig.setCustomKeypadWidthRatio(customKeypadWidthRatio);
        keypadConfig.setKeypadHeight(keypadHeight);
        keypadConfig.setKeypadPosition(keypadPosition);
        keypadConfig.setKeypadPositions(keypadPositions);
        keypadConfig.setEmptyClipDataMessage(emptyClipDataMessage);
        keypadConfig.setFakeButtonPress(fakeButtonPress);
        keypadConfig.setNFilterView(nFilterView);
        keypadConfig.setOnClickListener(onClickListener);

        if (maxKeyPadHeight != 0) {
            keypadConfig.setMaxKeyPadHeight(maxKeyPadHeight);
        }
        if (marginHeight != 0) {
            keypadConfig.setMarginHeight(marginHeight);
        }
        keypadConfig.setForegroundDrawableNames(foregroundDrawableNames);
        keypadConfig.setBackgroundDrawableName(backgroundDrawableName);
        keypadConfig.setReplaceButtonDrawableSet(replaceButtonDrawableSet);
        keypadConfig.setDeleteButtonDrawableSet(deleteButtonDrawableSet);

        keypadConfig.setNoSound(noSound);
        keypadConfig.setToolTipVisible(toolTipVisible);
        keypadConfig.setUseResetInit(useResetInit);
        keypadConfig.setDoneButtonDescription(doneButtonDescription);

        keypadConfig.setReactionless(reactionless);
        keypadConfig.setFakeButtonPress(fakeButtonPress);
        keypadConfig.setActivityForXml(activityForXml);

        keypadConfig.setButtonVibration(buttonVibration);
        keypadConfig.setVibrationMilliseconds(vibrationMilliseconds);

        // As in onViewNFilter, the controller is created only after every setting is in
        // keypadConfig.
        if (dynamicViewMode) {
            dynamicView = new DynamicNFilterView(context, keypadConfig);
        } else {
            inlineView = new KeypadController(context, keypadConfig);
        }

    }

    public void setEmptyButtonRes(String emptyButtonRes) {
        this.emptyButtonRes = emptyButtonRes;
    }

    public void setNextButtonLayout(int height, int width) {
        // Both values are converted from dp to pixels and joined into one string. context must be
        // set.
        nextButtonLayout = (int) NFilterUtils.convertDpToPixel(height, context)
                + ConstantNames.decode("") + (int) NFilterUtils.convertDpToPixel(width, context);
    }

    public boolean isUseLastSpaceMarking() {
        return useLastSpaceMarking;
    }


    public void setOkButtnParam(int marginTop, int marginRight) {
        // The margins are stored as given, without dp conversion.
        okButtonParam = marginTop + ConstantNames.decode("") + marginRight;
    }

    public void setCharKeyPadBackGroundColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and the
        // stored color stays as it was.
        charKeyPadBackgroundColor = Color.parseColor(color);
    }

    public void setUseResetInit(boolean useResetInit) {
        this.useResetInit = useResetInit;
    }

    /**
     * ratio must be 1 to 100, or IllegalArgumentException is thrown before anything changes. It is
     * stored as a percentage, and the other arguments change their fields only when they are
     * non-zero, or non-null for the array. These values reach only KeypadConfig, so they shape the
     * inline keypads but not the activity Intents.
     */
    public void setCustomKeypadWidthWithPosition(int ratio, int middleRatio, int height, int startCoord, int[] centerCoord) throws IllegalArgumentException {

        if (ratio <= 0 || ratio >= 101) {
            throw new IllegalArgumentException(ScreenLayoutHelper.decodeString(""));
        }

        customKeypadWidthPercent = ratio;
        if (middleRatio != 0) {
            customKeypadWidthRatio = middleRatio;
        }
        if (height != 0) {
            keypadHeight = height;
        }
        if (startCoord != 0) {
            keypadPosition = startCoord;
        }
        if (centerCoord != null) {
            keypadPositions = centerCoord;
        }
    }

    public String getNoHeadsetDescription() {
        return noHeadsetDescription;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setShowPopup(boolean showPopup) {
        this.showPopup = showPopup;
    }

    /**
     * The registered flag is set before register is called. Repeated calls while it is set do
     * nothing, so the receiver is registered once.
     */
    public void registerReceiver() {
        if (!HeadSetIntentReceiver.getInstance(context).isRegistered()) {
            HeadSetIntentReceiver.getInstance(context).setRegistered(true);
            HeadSetIntentReceiver.getInstance(context).register();
        }
    }

    public void setFakeButtonPress(boolean fakeButtonPress) {
        this.fakeButtonPress = fakeButtonPress;
    }

    public void setToolTipVisible(boolean toolTipVisible) {
        this.toolTipVisible = toolTipVisible;
    }

    /**
     * Scales src so its height becomes prcnt pixels, keeping the aspect ratio. p is one percent of
     * the height, and prcnt / p / 100 reduces to prcnt / height. Example: 200x100 with prcnt 30
     * gives a factor of 0.3 and a 60x30 result. A null src lands in the catch and yields a blank
     * 60x100 bitmap.
     */
    private Bitmap scaleBitmap(Bitmap src, int prcnt) {
        Bitmap result = null;
        try {
            float dw = (float) src.getWidth();
            float dh = (float) src.getHeight();
            float p = (dh / 100f);
            float vp = prcnt / p;
            float pp = vp / 100f;
            int newdw = (int) (dw * pp);
            int newdh = (int) (dh * pp);
            result = Bitmap.createScaledBitmap(src, newdw, newdh, true);
        } catch (NullPointerException e) {
            result = Bitmap.createBitmap(60, 100, Bitmap.Config.ARGB_8888);
        }
        return result;
    }

    public void setSupportCertKeypad(boolean supportCertKeypad) {
        this.supportCertKeypad = supportCertKeypad;
    }

    /**
     * Prepares a CryptoEngine with the same key choice as encryptData. Here, though, the result of
     * loadPublicKeyFromUrl is not checked, and init runs in both cases.
     */
    public void setRensponder() {
        cryptoEngine = new CryptoEngine(null);
        if (xmlUrl != null && !xmlUrl.equals("")) {
            cryptoEngine.loadPublicKeyFromUrl(xmlUrl);
            cryptoEngine.init();
        } else {
            cryptoEngine.setPublicKey(new String(publicKeyBytes));
            cryptoEngine.init();
        }
    }

    /**
     * screenPer must be 1 to 100, or IllegalArgumentException is thrown. The width is a percentage
     * of the first entry of the real display size, cut to an int. Example: 1080 at 50 gives 540
     * pixels. Zero for the other arguments leaves their fields alone. The pixel width is sent only
     * in Intents.
     */
    public void setCustomKeypadWidth(int screenPer, int keypadRatio, int height, int option) throws IllegalArgumentException {
        if (screenPer <= 0 || screenPer >= 101) {
            throw new IllegalArgumentException(ScreenLayoutHelper.decodeString(""));
        }
        customKeypadWidthPx = (int) ((float) NFilterUtils.getRealDisplaySize(context)[0] * screenPer / 100f);

        if (keypadRatio != 0) {
            customKeypadWidthRatio = keypadRatio;
        }
        if (height != 0) {
            keypadHeight = height;
        }
        if (option != 0) {
            keyPadOption = option;
        }
    }

    /**
     * Fills the url fields from the same path, '?' and '=' scheme as buildIntentFromUrl, with the
     * first matching prefix winning. It returns true as soon as the path prefix matches, even when
     * no parameter is recognised. Values are never cleared, so fields a URL leaves out keep their
     * earlier values.
     */
    private boolean parseUrlParams(String url) {
        boolean result = false;

        String path = url.substring(url.lastIndexOf('/') + 1);

        if (path.startsWith(ScreenLayoutHelper.decodeString(""))) {
            result = true;
            String params = path.substring(path.lastIndexOf('?') + 1);
            String[] paramSet = params.split(ConstantNames.decode(""));

            for (int i = 0; i < paramSet.length; i++) {
                if (paramSet[i].startsWith(ScreenLayoutHelper.decodeString(""))) {
                    urlDesc = paramSet[i].substring(paramSet[i].lastIndexOf('=') + 1);
                } else if (paramSet[i].startsWith(ConstantNames.decode(""))) {
                    urlDescSecond = paramSet[i].substring(paramSet[i].lastIndexOf('=') + 1);
                } else if (paramSet[i].startsWith(ScreenLayoutHelper.decodeString(""))) {
                    urlNoHeadset = paramSet[i].substring(paramSet[i].lastIndexOf('=') + 1);
                    try {
                        urlNoHeadset = URLDecoder.decode(urlNoHeadset, encoding);
                    } catch (UnsupportedEncodingException e) {
                        // 지원하지 않는 인코딩이면 디코딩하지 않은 값을 사용
                    }
                } else if (paramSet[i].startsWith(ConstantNames.decode(""))) {
                    urlLogo = paramSet[i].substring(paramSet[i].lastIndexOf('=') + 1);
                } else if (paramSet[i].startsWith(ScreenLayoutHelper.decodeString(""))) {
                    urlFunctionBar = paramSet[i].substring(paramSet[i].lastIndexOf('=') + 1);
                    try {
                        urlFunctionBar = URLDecoder.decode(desc, encoding);
                    } catch (UnsupportedEncodingException e) {
                        // 지원하지 않는 인코딩이면 디코딩하지 않은 값을 사용
                    }
                } else if (paramSet[i].startsWith(ConstantNames.decode(""))) {
                    // This branch also overwrites the instance title with the raw value, which
                    // later builds then send.
                    title = paramSet[i].substring(paramSet[i].lastIndexOf('=') + 1);
                    try {
                        urlCustom = URLDecoder.decode(title, encoding);
                    } catch (UnsupportedEncodingException e) {
                        // 지원하지 않는 인코딩이면 기존 값을 유지
                    }
                } else if (paramSet[i].startsWith(ScreenLayoutHelper.decodeString(""))) {
                    urlEncodedDesc = paramSet[i].substring(paramSet[i].lastIndexOf('=') + 1);
                    try {
                        urlEncodedDesc = URLDecoder.decode(urlEncodedDesc, encoding);
                    } catch (UnsupportedEncodingException e) {
                        // 지원하지 않는 인코딩이면 디코딩하지 않은 값을 사용
                    }
                } else if (paramSet[i].startsWith(ConstantNames.decode(""))) {
                    urlEncodedDesc2 = paramSet[i].substring(paramSet[i].lastIndexOf('=') + 1);
                    try {
                        urlEncodedDesc2 = URLDecoder.decode(urlEncodedDesc2, encoding);
                    } catch (UnsupportedEncodingException e) {
                        // 지원하지 않는 인코딩이면 디코딩하지 않은 값을 사용
                    }
                }
            }

        } else {
            result = false;
        }

        return result;
    }


    public boolean isUseResetInit() {
        return useResetInit;
    }

    public void setLocale(String locale) {
        // A null or blank locale falls back to the display name of the device language, so the
        // field is never left empty.
        if (locale == null || locale.trim().equals("")) {
            this.locale = context.getResources().getConfiguration().locale.getDisplayLanguage();
        } else {
            this.locale = locale;
        }
    }

    @Deprecated
    public void setNfLogo(Bitmap nfLogo) {
        // The bitmap is scaled for the current screen before being stored.
        this.nfLogo = scaleLogo(nfLogo);
    }

    /**
     * Looks up a view by resource id inside the container and clicks it in code. Any exception,
     * including a NullPointerException when no container exists, is caught and printed instead of
     * being passed up.
     */
    public void replacePincode() {
        try {
            View v = nFilterView.findViewById(nFilterView.getResources().getIdentifier(ScreenLayoutHelper.decodeString(""), ConstantNames.decode(""), context.getPackageName()));
            if (v != null) {
                v.performClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isReactionless() {
        return reactionless;
    }


    public void setNoPadding(boolean noPadding) {
        this.noPadding = noPadding;
    }

    @Deprecated
    public void setDynamicCustomLogoLayout(boolean dynamicCustomLogoLayout) {
        // Always turns customLogoLayout on, whatever the argument, before storing the dynamic
        // flag.
        setCustomLogoLayout(true);
        this.dynamicCustomLogoLayout = dynamicCustomLogoLayout;
    }

    public void setBottomReplaceButtonVisible(boolean bottomReplaceButtonVisible) {
        this.bottomReplaceButtonVisible = bottomReplaceButtonVisible;
    }

    public void setIsUseRSA(Boolean isUseRsa) {
        this.isUseRsa = isUseRsa;
    }

    public void setChangeCharIcon(String changeIcon) {
        changeCharIcon = changeIcon;
    }

    public void setLogo(String logo) {

        this.logo = logo;
    }


    public void setCharKeyPadButtonHeight(int height) {
        charKeyPadButtonHeight = (int) NFilterUtils.convertDpToPixel(height, context);
    }

    public void setNumPadHeight(float numPadHeight) {
        // Example: 0.3 is stored, while 0.6 or 0.2 leaves the current value.
        if (numPadHeight > 0.5f || numPadHeight < 0.25f) {
            return;
        }
        this.numPadHeight = numPadHeight;
    }

    public void setNumKeyPadButtonHeight(int numKeyPadButtonHeight) {
        this.numKeyPadButtonHeight = (int) NFilterUtils.convertDpToPixel(numKeyPadButtonHeight, context);
    }

    public void setRSAPublicKey(String publicKey) {
        // The bytes use the platform default charset. A null key throws NullPointerException.
        this.rsaPublicKey = publicKey.getBytes();
    }

    public void unregisterReceiver() {
        // Mirrors registerReceiver: the flag is cleared first, and unregister runs only while the
        // receiver is marked as registered.
        if (HeadSetIntentReceiver.getInstance(context).isRegistered()) {
            HeadSetIntentReceiver.getInstance(context).setRegistered(false);
            HeadSetIntentReceiver.getInstance(context).unregister();
        }
    }

    public void setBottonDeleteButtonChange(boolean bottomDeleteButtonChange) {
        this.bottomDeleteButtonChange = bottomDeleteButtonChange;
    }

    @Deprecated
    public void setMaxKeyPadHeight(int maxKeyPadHeight) {
        this.maxKeyPadHeight = (int) NFilterUtils.convertDpToPixel(maxKeyPadHeight, context);
    }


    public void setActivityForXml(boolean activityForXml) {
        this.activityForXml = activityForXml;
    }

    public void setChangeButtonDescription(String decription) {
        changeButtonDescription = decription;
    }

    public void setNoHeadsetDescription(String noHeadsetDescription) {
        this.noHeadsetDescription = noHeadsetDescription;
    }

    public void setReactionless(boolean reactionless) {
        this.reactionless = reactionless;
    }

    public boolean isUseSerialNumBottomSepcialKey() {
        return useSerialNumBottomSpecialKey;
    }

    /**
     * Classifies the screen by the sum of the first two entries of the real display size, then by
     * the second entry to tell two sizes with the same sum apart. Example: 800 and 1280 sum to
     * 2080 and the second is 1280, giving 11. Any sum not listed gives 15, so the initial -1 is
     * never returned.
     */
    private int getScreenSizeCategory() {
        int returnValue = -1;
        int[] screenSize = NFilterUtils.getRealDisplaySize(context);
        switch (screenSize[0] + screenSize[1]) {
            case 800:
                if (screenSize[1] == 480) {
                    returnValue = 1;
                } else {
                    returnValue = 2;
                }
                break;
            case 1280:
                if (screenSize[1] == 800) {
                    returnValue = 3;
                } else {
                    returnValue = 4;
                }
                break;
            case 1624:
                if (screenSize[1] == 1024) {
                    returnValue = 5;
                } else {
                    returnValue = 6;
                }
                break;
            case 1792:
                if (screenSize[1] == 1024) {
                    returnValue = 7;
                } else {
                    returnValue = 8;
                }
                break;
            case 2000:
                if (screenSize[1] == 1280) {
                    returnValue = 9;
                } else {
                    returnValue = 10;
                }
                break;
            case 2080:
                if (screenSize[1] == 1280) {
                    returnValue = 11;
                } else {
                    returnValue = 12;
                }
                break;
            case 3000:
                if (screenSize[1] == 1920) {
                    returnValue = 13;
                } else {
                    returnValue = 14;
                }
                break;
            default:
                returnValue = 15;
                break;
        }
        return returnValue;
    }

    public void setPreButtonLayout(int height, int width) {
        // Same scheme as setNextButtonLayout: height and width are converted to pixels and joined
        // into one string.
        this.preButtonLayout = (int) NFilterUtils.convertDpToPixel(height, context)
                + ScreenLayoutHelper.decodeString("") + (int) NFilterUtils.convertDpToPixel(width, context);
    }

    @Deprecated
    public void setRootLayoutName(String rootLayoutName) {
        this.rootLayoutName = rootLayoutName;
    }

    public void setEditTextParam(int topMargin, int sepMargin, int fontSize) {
        this.editTextParam = topMargin + ScreenLayoutHelper.decodeString("") + sepMargin + ConstantNames.decode("") + fontSize;
    }

    public void setTitle(String title) {
        // A null or empty title is ignored, so an earlier title cannot be cleared through this
        // setter.
        if (title != null && title.length() >= 1) {
            this.title = title;
        }
    }


    public void setDoneButtonLayout(int height, int width) {
        this.doneButtonLayout = (int) NFilterUtils.convertDpToPixel(height, context)
                + ConstantNames.decode("") + (int) NFilterUtils.convertDpToPixel(width, context);
    }

    public void setBackgroundClickClose(boolean backgroundClickClose) {
        this.backgroundClickClose = backgroundClickClose;
    }

    public void setLocaleEnable(boolean enable) {
        localeEnable = enable;
    }

    @Deprecated
    public void setCustomDisplaySize(boolean b, int width, int height) {
        // The flag and both sizes are passed to KeypadConfig and to every Intent.
        customDisplayEnabled = b;
        customDisplayWidth = width;
        customDisplayHeight = height;
    }

    public void setCustomTopToolbar(boolean customTopToolbar) {
        this.customTopToolbar = customTopToolbar;
    }

    @Deprecated
    public void setMarginHeight(int marginHeight) {
        this.marginHeight = (int) NFilterUtils.convertDpToPixel(marginHeight, context);
    }

    public void deleteOption() {
        // Destroys the inline controller but keeps the reference, so configurationChanged and
        // resetData can still reach it afterwards.
        if (inlineView != null) {
            inlineView.destroy();
        }
    }

    public void setUseTalkbackWithKorean(boolean useTalkbackWithKorean) {
        this.useTalkbackWithKorean = useTalkbackWithKorean;
    }

    public void finish() {
        // Does nothing until a launch has captured the session tracker.
        if (activityTracker != null)
            activityTracker.finish(ScreenLayoutHelper.decodeString(""));

    }

    @Deprecated
    public void setAddToolTipYPos(int pos) {
        addToolTipYPos = pos;
    }

    public void setBezelSizeWithColor(float size, String color) {
        // The size is converted from dp to pixels. The color string goes through Color.parseColor,
        // which throws IllegalArgumentException for text it cannot parse.
        bezelSize = (int) NFilterUtils.convertDpToPixel(size, context);
        bezelColor = Color.parseColor(color);
    }

    public void setDeleteButtonDrawableSet(String unpressedName, String pressedName) {
        deleteButtonDrawableSet = new String[]{unpressedName, pressedName};
    }

    public void setNumKeyPadBackGroundColor(String color) {
        numKeyPadBackgroundColor = Color.parseColor(color);
    }

    @Deprecated
    public void setNumPadSrc(String numPadSrc) {
        this.numPadSrc = numPadSrc;
    }

    public void setBottomDeleteButtonVisible(boolean parameter) {
        bottomDeleteButtonVisible = parameter;
    }

    public boolean isActivityForXml() {
        return activityForXml;
    }

    public boolean isBottonDeleteButtonChange() {
        return bottomDeleteButtonChange;
    }

    public void setNumReplaceDescription(String replaceDescription) {
        this.numReplaceDescription = replaceDescription;
    }

    public void setCurrActivity(Context context) {
        // Replaces the context used for casts, resource lookups and dp conversion. It is required
        // after nFilterClear, which sets the context to null.
        this.context = context;
    }


    public void setNoSound(boolean flag) {
        noSound = flag;
    }


    @Deprecated
    public void setNumPadBackground(String numPadBackground) {
        this.numPadBackground = numPadBackground;
    }

    public void setCancelButtnParam(int marginTop, int marginRight) {
        cancelButtonParam = marginTop + ConstantNames.decode("") + marginRight;
    }

    public void setUsingRootLinearLayout(boolean usingRootLinearLayout) {
        this.usingRootLinearLayout = usingRootLinearLayout;
    }

    public void setChangeSpIcon(String changeIcon) {
        changeSpIcon = changeIcon;
    }

    public void resetData() {
        // Affects only the inline controller. Dynamic views are not touched here.
        if (inlineView != null) {
            inlineView.background();
        }
    }

    public void setUseSerialNumBottomSepcialKey(boolean useSerialNumBottomSepcialKey) {
        this.useSerialNumBottomSpecialKey = useSerialNumBottomSepcialKey;
    }



    /**
     * Sets the search root, then runs the inline URL flow without a WebView, so no keyboard hide
     * is posted.
     */
    private void showNFilterOnView(View view, String gubun, String type, String token, String maxLengthText) {
        setView(view);
        showNFilterView(null, gubun, type, token, maxLengthText);
    }


    public void setEmptyClipDataMessage(String emptyClipDataMessage) {
        this.emptyClipDataMessage = emptyClipDataMessage;
    }

    public void setBackGroundDrawableName(String backGroundName) {
        backgroundDrawableName = backGroundName;
    }

    public void setNFilterExceptionListener(NFilterExceptionListener listener) {
        exceptionListener = listener;
    }

    public void setAnyDensity(boolean anyDensity) {
        this.anyDensity = anyDensity;
    }

    public void setLogoLayoutHeight(int height) {
        this.logoLayoutHeight = height;
    }

    public void setDoneButtonDescription(String decription) {
        doneButtonDescription = decription;
    }


    public void setUseLastSpaceMarking(boolean useLastSpaceMarking) {
        this.useLastSpaceMarking = useLastSpaceMarking;
    }

    public void setForegroundDrawableNameSet(HashMap<Integer, String> foregroundDrawableNameSet) {
        foregroundDrawableNames = foregroundDrawableNameSet;
    }

    public void setReplaceButtonDrawableSet(String unpressedName, String pressedName) {
        replaceButtonDrawableSet = new String[]{unpressedName, pressedName};
    }

    public String getDoneButtonDescription() {
        return doneButtonDescription;
    }

    public void setTopToolbarHeight(int height) {
        topToolbarHeight = (int) NFilterUtils.convertDpToPixel(height, context);
    }

    @Deprecated
    public void setOriginalKeyPad(boolean originalKeyPad) {
        this.originalKeyPad = originalKeyPad;
    }

    /**
     * Accepts only text that starts and ends with fixed markers. It splits the text into entries,
     * and each entry that holds the key separator is split into key and value. The value is
     * trimmed, two markers are stripped from it, and the key is matched by contains in order, with
     * the first match winning. An entry whose value part is empty leaves p with one element, and
     * p[1] then throws ArrayIndexOutOfBoundsException.
     */
    private void parseJsonParams(String url) {
        if (url.startsWith(ScreenLayoutHelper.decodeString("")) && url.endsWith(ConstantNames.decode(""))) {

            String[] paramSet = url.split(ScreenLayoutHelper.decodeString(""));

            for (String params : paramSet) {

                if (params.contains(ConstantNames.decode(""))) {
                    String[] p = params.split(ScreenLayoutHelper.decodeString(""));
                    String value = p[1].trim().replace(ConstantNames.decode(""), "").replace(ScreenLayoutHelper.decodeString(""), "");
                    if (p[0].contains(ConstantNames.decode(""))) {
                        urlDesc = value;
                    } else if (p[0].contains(ScreenLayoutHelper.decodeString(""))) {
                        urlDescSecond = value;
                    } else if (p[0].contains(ConstantNames.decode(""))) {
                        urlNoHeadset = value;
                    } else if (p[0].contains(ScreenLayoutHelper.decodeString(""))) {
                        urlLogo = value;
                    } else if (p[0].contains(ConstantNames.decode(""))) {
                        urlFunctionBar = value;
                    } else if (p[0].contains(ScreenLayoutHelper.decodeString(""))) {
                        try {
                            // Like the URL parser, this writes masking directly and lets a
                            // non-numeric value throw NumberFormatException.
                            masking = Integer.parseInt(URLDecoder.decode(value,
                                    encoding));
                        } catch (UnsupportedEncodingException e) {
                            // 지원하지 않는 인코딩이면 기존 masking 값을 유지
                        }
                    } else if (p[0].contains(ConstantNames.decode(""))) {
                        urlCustom = value;
                    } else if (p[0].contains(ScreenLayoutHelper.decodeString(""))) {
                        urlExtra = value;
                    }

                }

            }

        }

    }


    /**
     * Parses JSON-style text and starts the keypad activity with startActivityForResult. The seven
     * url fields are passed by position as gubun, type, token, maxLengthText, str, title and key.
     * Text that fails the marker check leaves the url fields from earlier calls, and they are used
     * as they are.
     */
    @SneakyThrows
    public boolean onNFilterJSON(WebView mWebView, String url, int requestCode) {

        Activity act;
        Intent intent;

        act = (Activity) context;
        parseJsonParams(url);
        intent = buildIntentForJson(mWebView, urlDesc, urlDescSecond, urlNoHeadset,
                urlLogo, urlFunctionBar, urlCustom, urlExtra);
        activityTracker = SessionManager.getInstance();

        if (intent != null) {
            TaskRegistry.runPendingTasks();
            act.startActivityForResult(intent, requestCode);
            return true;
        }
        return false;

    }

    /**
     * Launcher version of the JSON flow. Unlike the Activity version, it does not run pending
     * TaskRegistry work before launching.
     */
    public boolean onNFilterJSON(WebView wv, String url,
                                 ActivityResultLauncher<Intent> launcher, int requestCode) {
        boolean result = false;
        parseJsonParams(url);
        Intent intent = buildIntentForJson(wv, urlDesc, urlDescSecond, urlNoHeadset,
                urlLogo, urlFunctionBar, urlCustom, urlExtra);
        activityTracker = SessionManager.getInstance();

        if (intent != null) {
            launcher.launch(intent);
            result = true;
        }
        return result;
    }

    public void setEditTextContentDescription(String des) {
        editTextContentDescription = des;
    }

    public void setButtonVibration(boolean buttonVibration) {
        this.buttonVibration = buttonVibration;
    }

    public void setVibrationMilliseconds(long vibrationMilliseconds) {
        this.vibrationMilliseconds = vibrationMilliseconds;
    }

    /**
     * WebView에 키패드를 표시합니다.
     */
    public void setOnViewNFilterJSON(WebView mWebView, String url) {
        parseJsonParams(url);
        showNFilterView(mWebView, urlDesc, urlDescSecond, urlNoHeadset, urlLogo);
    }

    public void setInputType(boolean inputType) {
        this.inputType = inputType;
    }


    public void setView(View view) {
        // Takes effect at the next build: onViewNFilter and showNFilterView read it then.
        this.view = view;
    }


}
