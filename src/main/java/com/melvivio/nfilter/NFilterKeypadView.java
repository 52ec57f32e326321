/*
 * Shows a randomized on-screen keypad inside a host container and turns key presses into masked
 * input plus encrypted payloads for registered listeners. After construction, applyKeypadSpec (or
 * refreshKeypad, which ends by calling it) picks a new key order, resolves the container and
 * optional tooltip view, sizes and wires the option bar and function buttons, then calls
 * setKeypadState, whose populateKeys step finds, tags and draws the key buttons. A press goes
 * through handleKeyPress, which appends a masked byte to inputBytes (and, without direct
 * encryption, a padded string to inputStrings); dispatchKeyInput then builds one NFilterTO per
 * listener from that shared buffer. The layout is tracked in the fields currentState and
 * layoutType, and static accessors let the separate listener classes read and drive this private
 * state; release and destroy dismiss popups, zero the input buffers and drop the key buttons.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Debug;
import android.os.SystemClock;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.command.view.NFilterToolTipView;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterPopupWindow;
import com.melvivio.nfilter.util.NFilterUtils;

import java.util.Arrays;

/**
 * Fields such as config, engine, resources, packageName, context, activity, listeners, passThrough
 * and dismissOnTouch are not declared here and are inherited through ConfirmDialogHost; TouchHost
 * is satisfied by performAction and getInfoView at the end of the class.
 */
public class NFilterKeypadView extends ConfirmDialogHost implements TouchHost {
    private static int sequence;
    private static LinearLayout.LayoutParams defaultParams = null;
    /**
     * Number of key slots: it sizes keyButtons and is the count requested from engine.shuffleOrder
     * in loadShuffleOrder; the four label tables hold 10 + 10 + 9 + 7 = 36 entries to match.
     */
    private final int keyCount = 36;
    // keypad states and state change requests
    private final long stateA = -6247240307665525874L;
    private final long stateB = -4249568308525616876L;
    private final long stateC = -7938207085153043026L;
    /**
     * currentState only takes stateA, stateB or stateC (see setKeypadState); stateC, stateD,
     * stateE and stateF arrive there as the mode argument, and keypadMode is compared against
     * stateH in setupButtons.
     */
    private final long stateD = 854218771530054135L;
    private final long stateE = -8357371130264045198L;
    private final long stateF = -339311549335331991L;
    private final long stateG = 2986451623921606016L;
    private final long stateH = 4634733121445232331L;
    /**
     * Copied from the randomize argument of setKeypadState just before populateKeys runs; when it
     * is true and interactive is set, populateKeys resets the engine session, clears the entered
     * input and reports an empty value to listeners.
     */
    private boolean refreshPending = false;
    /**
     * Starts with the same value as stateB, so the first stateF request from applyKeypadSpec draws
     * digitLabelsA with typeA unless the number mode rewrites the state first.
     */
    private long currentState = -4249568308525616876L;
    /**
     * Overwritten from the spec in the constructor; when it equals stateH the mode button shows a
     * title image and the next button is hidden.
     */
    private long keypadMode = 4634733121445232331L;
    /**
     * Layout codes stored in layoutType: populateKeys appends the current one to every key tag,
     * labelCodeFor switches on it, and adjustInputType maps it back to a reported input type.
     */
    private final int typeA = 1001;
    private final int typeB = 2001;
    private final int typeC = 2002;
    private final int typeD = 3001;
    /**
     * Length of the key-order permutation from generateKeyOrder; adjustInputType also accepts this
     * value as a layout code of its own.
     */
    private final int symbolCount = 95;
    private int layoutType = 1001;
    /**
     * Label table for currentState stateB, laid out as four rows of 10, 10, 9 and 7 keys;
     * keyBytesForTag indexes it by the row and column parsed from a key tag, and setKeyLabel uses
     * it for image names outside stateC.
     */
    private final String[][] digitLabelsA =
            {{NativeBridge.decode(""), TextDecoder.decode(""), NativeBridge.decode(""),
                    TextDecoder.decode(""), NativeBridge.decode(""), TextDecoder.decode(""),
                    NativeBridge.decode(""), TextDecoder.decode(""), NativeBridge.decode(""),
                    TextDecoder.decode("")},
                    {NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode("")},
                    {NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode("")},
                    {TextDecoder.decode(""), NativeBridge.decode(""),
                            TextDecoder.decode(""), NativeBridge.decode(""),
                            TextDecoder.decode(""), NativeBridge.decode(""),
                            TextDecoder.decode("")}};
    /**
     * Label table for stateA when altLayout is false, paired with layout code typeB.
     */
    private final String[][] digitLabelsB =
            {{NativeBridge.decode(""), TextDecoder.decode(""), NativeBridge.decode(""),
                    TextDecoder.decode(""), NativeBridge.decode(""), TextDecoder.decode(""),
                    NativeBridge.decode(""), TextDecoder.decode(""), NativeBridge.decode(""),
                    TextDecoder.decode("")},
                    {NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode("")},
                    {NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode("")},
                    {TextDecoder.decode(""), NativeBridge.decode(""),
                            TextDecoder.decode(""), NativeBridge.decode(""),
                            TextDecoder.decode(""), NativeBridge.decode(""),
                            TextDecoder.decode("")}};
    /**
     * Label table for stateA when altLayout is true, paired with layout code typeC.
     */
    private final String[][] digitLabelsC =
            {{NativeBridge.decode(""), TextDecoder.decode(""), NativeBridge.decode(""),
                    TextDecoder.decode(""), NativeBridge.decode(""), TextDecoder.decode(""),
                    NativeBridge.decode(""), TextDecoder.decode(""), NativeBridge.decode(""),
                    TextDecoder.decode("")},
                    {NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode("")},
                    {NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode("")},
                    {TextDecoder.decode(""), NativeBridge.decode(""),
                            TextDecoder.decode(""), NativeBridge.decode(""),
                            TextDecoder.decode(""), NativeBridge.decode(""),
                            TextDecoder.decode("")}};
    /**
     * Label table for stateC, paired with layout code typeD and with the hideBlanks gaps in
     * populateKeys.
     */
    private final String[][] symbolLabels =
            {{NativeBridge.decode(""), TextDecoder.decode(""), NativeBridge.decode(""),
                    TextDecoder.decode(""), NativeBridge.decode(""), TextDecoder.decode(""),
                    NativeBridge.decode(""), TextDecoder.decode(""), NativeBridge.decode(""),
                    TextDecoder.decode("")},
                    {NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode("")},
                    {NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode(""), TextDecoder.decode(""),
                            NativeBridge.decode("")},
                    {TextDecoder.decode(""), NativeBridge.decode(""),
                            TextDecoder.decode(""), NativeBridge.decode(""),
                            TextDecoder.decode(""), NativeBridge.decode(""),
                            TextDecoder.decode("")}};
    /**
     * Pool of 28 strings that randomLabelString concatenates at random.
     */
    private final String[] randomLabels =
            {NativeBridge.decode(""), TextDecoder.decode(""), NativeBridge.decode(""),
                    TextDecoder.decode(""), NativeBridge.decode(""), TextDecoder.decode(""),
                    NativeBridge.decode(""), TextDecoder.decode(""), NativeBridge.decode(""),
                    TextDecoder.decode(""), NativeBridge.decode(""), TextDecoder.decode(""),
                    NativeBridge.decode(""), TextDecoder.decode(""), NativeBridge.decode(""),
                    TextDecoder.decode(""), NativeBridge.decode(""), TextDecoder.decode(""),
                    NativeBridge.decode(""), TextDecoder.decode(""), NativeBridge.decode(""),
                    TextDecoder.decode(""), NativeBridge.decode(""), TextDecoder.decode(""),
                    NativeBridge.decode(""), TextDecoder.decode(""), NativeBridge.decode(""),
                    TextDecoder.decode("")};
    /**
     * Filled from the ScreenLayoutHelper in applyKeypadSpec and layoutButtons; styleKeyButton and
     * applyButtonSize read the height, and buttonSpacing is the margin step added per pick when
     * keys are widened.
     */
    private int buttonHeight = 0, buttonWidth = 0, buttonSpacing = 0;
    private int pendingCount = 0;
    /**
     * Capped at 64 by the constructor and used as the length of all three input buffers;
     * hasRoomForInput compares it with inputIndex + 1.
     */
    private int maxInputLength = 64;

    /**
     * Replaced in the constructor by one of two encodings chosen by useAes; the non-direct path of
     * dispatchKeyInput places it after encodedSuffix in the EncData string.
     */
    private String encodedPrefix = NFilterUtils
            .base64Encode((NativeBridge.decode(""))
                    .getBytes());
    private String encodedSuffix = NFilterUtils
            .base64Encode((TextDecoder.decode(""))
                    .getBytes());

    /**
     * Read and written by the listener classes through isPressedOf and setPressedOf.
     */
    private boolean pressed = false;
    /**
     * Masked bytes, one slot per entered key up to maxInputLength; slots 0..inputIndex are filled,
     * and release and deleteLastInput zero slots before dropping them.
     */
    private byte[] inputBytes = null;
    /**
     * Without direct encryption, slot i holds the padded random string built for key i;
     * deleteLastInput and handleKeyPress join slots 0..inputIndex into the display text.
     */
    private String[] inputStrings = null;
    private char[] inputChars = null;
    /**
     * Index of the last filled slot, -1 when empty, so the entered length is inputIndex + 1; with
     * a maximum of 6 the buffer is full once this reaches 5.
     */
    private int inputIndex = -1;
    private String lastKeyLabel = "";
    private boolean plainDataVisible = false;
    /**
     * Set by deleteLastInput when a feedback duration is configured and cleared by the next key
     * press; dispatchKeyInput forwards it and, with no owner view, reports input type 5002 while
     * it is set.
     */
    private boolean deleting = false;
    private ImageButton shiftButton = null;
    private String tooltipText = "";
    /**
     * In stateA this picks digitLabelsC and typeC instead of digitLabelsB and typeB, and it also
     * changes the fallback image names in setKeyLabel and the prefixes in computeKeyLabelIds.
     */
    private boolean altLayout = false;
    private boolean useAes = false;
    /**
     * In stateC, populateKeys blanks and disables fixed grid positions while keeping them visible
     * so the grid keeps its shape.
     */
    private boolean hideBlanks = false;
    /**
     * Selects showToolTip over updateButtonLayout when the config supports tooltips, and makes
     * showKeyPopup remove the tooltip view instead of dismissing popups.
     */
    private boolean tooltipEnabled = false;
    /**
     * Copied from the helper; styleKeyButton handles 1 and 2 and returns without change for other
     * values, and applyButtonSize leaves phone buttons alone when it is 1 and no key height is
     * configured.
     */
    private int orientation = -1;
    /**
     * A permutation from generateKeyOrder, read by keyCharFor, which maps a key's label code to
     * its position in this array.
     */
    private int[] keyOrder = null;
    /**
     * talkbackSpeaker, talkbackKorean and headsetDescription are handed to key buttons whose class
     * is exactly NFilterButton in setupKeyListener.
     */
    private boolean talkbackSpeaker = false;
    private boolean interactive = true;
    private String clearDescription = null;
    private String headsetDescription = null;
    private String titleText = null;
    private String fakeTitleText = null;
    private boolean encryptAesKey = false;
    private boolean talkbackKorean = false;
    private String noHeadsetText = null;
    /**
     * When set, dispatchKeyInput derives an input type from the pressed key's tag.
     */
    private boolean typeFromTag = false;
    private ViewGroup keypadContainer = null;
    private NFilterToolTipView toolTipView = null;
    private PopupWindow toolTipPopup;
    private PopupWindow secondaryPopup;
    private GestureDetector gestureDetector;
    private ImageButton mainButton;
    private ImageButton enterButton;
    private ImageButton clearButton;
    private ImageButton modeButton;
    private ImageButton nextButton;
    private ImageButton tagButton;

    /**
     * Slots start null and populateKeys looks each one up by resource id the first time its slot
     * is empty, so after releaseKeyImages empties the slots a later population finds the buttons
     * again.
     */
    private ImageButton[] keyButtons = null;
    /**
     * When non-null, lookups in the activity-layout case go through this view instead of findView
     * or findViewByName.
     */
    private View hostView = null;
    private int keypadOption = 0, layoutOption = 0;

    /**
     * Makes the margin log in styleKeyButton happen once per instance.
     */
    private boolean marginLogged = false;
    /**
     * Held for the listener classes via getSavedMargin and setSavedMargin; nothing else in this
     * class reads it.
     */
    private int savedMargin = -1;

    /**
     * Attached to a GestureDetector in setupButtons only when the config enables gestures.
     */
    private GestureDetector.OnGestureListener gestureListener = new KeypadGestureListener(
            this);
    private GestureDetector.OnDoubleTapListener doubleTapListener = new KeypadDoubleTapListener(
            this);

    /**
     * Copies settings from the spec; no layout work happens until applyKeypadSpec. A spec max
     * length of 100 becomes 64 and 12 stays 12; a max length of 0 gives empty buffers, so
     * hasRoomForInput is false from the start, and a negative value makes the array allocation
     * throw.
     */
    public NFilterKeypadView(Context context, String fieldName,
            KeypadConfig keypadSpec) {
        super(context, fieldName, keypadSpec);

        keyButtons = new ImageButton[keyCount];

        maxInputLength = keypadSpec.getMaxLength();
        maxInputLength = maxInputLength > 64 ? 64 : maxInputLength;
        plainDataVisible = keypadSpec.isPlainDataVisible();
        keypadMode = keypadSpec.getKeypadMode();
        altLayout = keypadSpec.isAltLayout();
        inputBytes = new byte[maxInputLength];
        inputStrings = new String[maxInputLength];
        inputChars = new char[maxInputLength];
        useAes = keypadSpec.isUseAes();
        // The two encodings differ only in which decoder supplies the string, chosen once from
        // useAes.
        if (useAes) {
            encodedPrefix = NFilterUtils.base64Encode(NativeBridge.decode("")
                    .getBytes());
        } else {
            encodedPrefix = NFilterUtils.base64Encode(TextDecoder.decode("")
                    .getBytes());
        }
        hideBlanks = keypadSpec.isHideBlanks();
        talkbackSpeaker = keypadSpec.isTalkbackSpeaker();
        talkbackKorean = keypadSpec.isTalkbackKorean();
        interactive = keypadSpec.isInteractive();
        clearDescription = keypadSpec.getClearDescription();
        headsetDescription = keypadSpec.getHeadsetDescription();
        titleText = keypadSpec.getTitleText();
        fakeTitleText = keypadSpec.getFakeTitleText();
        encryptAesKey = keypadSpec.isEncryptAesKey();
        noHeadsetText = keypadSpec.getNoHeadsetText();
        keypadOption = keypadSpec.getKeypadOption();
        layoutOption = keypadSpec.getLayoutOption();
        hostView = keypadSpec.getHostView();
        typeFromTag = keypadSpec.isTypeFromTag();
    }

    @Override
    public boolean applyKeypadSpec(ScreenLayoutHelper helper) {
        // Returns false with nothing changed until the base reports ready.
        if (!isReady()) {
            return false;
        }

        // A fresh permutation per layout, so keyCharFor can give a different character for the
        // same key in a new layout.
        keyOrder = generateKeyOrder();

        // Only one of the two paths runs here; both set keypadContainer, which layoutButtons and
        // setupButtons need for their lookups in the non-activity case.
        if (config.isToolTipSupported() && tooltipEnabled == true) {
            showToolTip();
        } else {
            updateButtonLayout();
        }

        // A configured key height of 0 means use the helper's height.
        buttonHeight = (config.getKeyHeight() == 0 ? helper
                .getHeight() : config.getKeyHeight());
        buttonWidth = helper.getWidth();
        buttonSpacing = helper.getSpacing();
        orientation = helper.orientation;

        // layoutButtons recomputes the same three sizes; setupButtons must follow because it sizes
        // buttons from the buttonHeight and orientation set above.
        layoutButtons(helper);
        setupButtons();

        // With interactive set, the stateF request also sets refreshPending, so populateKeys
        // clears input and reports an empty value; otherwise the layout is redrawn without
        // touching input.
        if (interactive) {
            setKeypadState(stateF, true);
        } else {
            setKeypadStateFromLong(stateF);
        }
        // Resolves the container again after the keys are filled, reapplying its margin,
        // clickability and background even when the tooltip path ran above.
        updateButtonLayout();
        return true;
    }

    /**
     * Convenience constructor with an empty field name.
     */
    public NFilterKeypadView(Context context, KeypadConfig keypadSpec) {
        this(context, "", keypadSpec);
    }

    // accessors used by the keypad's listener classes
    public static long getKeypadMode(NFilterKeypadView keypad) {
        return keypad.keypadMode;
    }

    public static String getTitleText(NFilterKeypadView keypad) {
        return keypad.titleText;
    }

    public static void removeToolTipOf(NFilterKeypadView keypad) {
        keypad.removeToolTip();
    }

    public static void setKeypadStateOf(NFilterKeypadView keypad, long mode) {
        keypad.setKeypadStateFromLong(mode);
    }

    public static boolean isTooltipEnabled(NFilterKeypadView keypad) {
        return keypad.tooltipEnabled;
    }

    public static int getSavedMargin(NFilterKeypadView keypad) {
        return keypad.savedMargin;
    }

    /**
     * Returns the stored margin so a listener can assign and use the value in one expression.
     */
    public static int setSavedMargin(NFilterKeypadView keypad, int margin) {
        keypad.savedMargin = margin;
        return margin;
    }

    public static long getCurrentState(NFilterKeypadView keypad) {
        return keypad.currentState;
    }

    public static GestureDetector getGestureDetector(NFilterKeypadView keypad) {
        return keypad.gestureDetector;
    }

    public static ViewGroup getKeypadContainer(NFilterKeypadView keypad) {
        return keypad.keypadContainer;
    }

    public static NFilterToolTipView getToolTipView(NFilterKeypadView keypad) {
        return keypad.toolTipView;
    }

    public static String getFakeTitleText(NFilterKeypadView keypad) {
        return keypad.fakeTitleText;
    }

    public static void dismissPopupsOf(NFilterKeypadView keypad) {
        keypad.dismissPopups();
    }

    /**
     * Sends key as the focus code with no owner view, so no tag-based input type is set.
     */
    public static void dispatchKeyOf(NFilterKeypadView keypad, long key) {
        keypad.dispatchKey(key);
    }

    public static void setKeypadStateRandomizedOf(NFilterKeypadView keypad, long mode, boolean randomize) {
        keypad.setKeypadState(mode, randomize);
    }

    public static void handleKeyPressOf(NFilterKeypadView keypad, View view) {
        keypad.handleKeyPress(view);
    }

    public static void showKeyPopupOf(NFilterKeypadView keypad, View view, int keyIndex, boolean secondary) {
        keypad.showKeyPopup(view, keyIndex, secondary);
    }

    public static void layoutMainToolTipOf(NFilterKeypadView keypad, int[] resIds, int[] ttParams) {
        keypad.layoutMainToolTip(resIds, ttParams);
    }

    public static void layoutToolTipOf(NFilterKeypadView keypad, int[] resIds, int[] fakeResIds, int[] ttParams) {
        keypad.layoutToolTip(resIds, fakeResIds, ttParams);
    }

    public static boolean isPressedOf(NFilterKeypadView keypad) {
        return keypad.pressed;
    }

    public static boolean setPressedOf(NFilterKeypadView keypad, boolean pressed) {
        keypad.pressed = pressed;
        return pressed;
    }

    public static int[] computeOwnerPopupPositionOf(NFilterKeypadView keypad, View view) {
        return keypad.computeOwnerPopupPosition(view);
    }

    public static int[] computeKeyLabelIdsOf(NFilterKeypadView keypad, View view, int index) {
        return keypad.computeKeyLabelIds(view, index);
    }

    public static int[] computePopupPositionOf(NFilterKeypadView keypad, View ownerButton, View primaryButton) {
        return keypad.computePopupPosition(ownerButton, primaryButton);
    }

    public static String getNoHeadsetText(NFilterKeypadView keypad) {
        return keypad.noHeadsetText;
    }

    public static boolean hasRoomForInputOf(NFilterKeypadView keypad) {
        return keypad.hasRoomForInput();
    }

    /**
     * Resolves keypadContainer and applies its placement, click and background settings. In one
     * view mode the id comes from a fixed name; otherwise from the configured container name, or a
     * default name when that is empty. A zero id is only logged here, whereas showToolTip stops
     * with an error.
     */
    private void updateButtonLayout() {
        int containerResId;
        if (config.getViewMode().equals(
                TextDecoder.decode(""))) {
            containerResId = findResId(
                    NativeBridge.decode(""),
                    ResourceType.ID);

            if (containerResId == 0) {
                NFilterLOG.i(
                        TextDecoder.decode(""),
                        NativeBridge.decode(""));
            }
        } else {
            containerResId = findResId(
                    (config.getContainerName()
                            .equals("")) ? TextDecoder.decode("")
                            : config.getContainerName(), ResourceType.ID);

            if (containerResId == 0) {
                NFilterLOG.i(
                        NativeBridge.decode(""),
                        TextDecoder.decode(""));
            }
        }

        NFilterLOG.i(
                NativeBridge.decode(""),
                new StringBuilder()
                        .insert(0,
                                TextDecoder.decode(""))
                        .append(containerResId).toString());

        // Activity layouts search hostView or the activity; other layouts take the container view
        // straight from the config.
        if (config.isActivityLayout()) {
            if (hostView != null) {
                keypadContainer = (ViewGroup) hostView
                        .findViewById(containerResId);
            } else {
                keypadContainer = (ViewGroup) findView(containerResId);
            }
        } else {
            keypadContainer = (ViewGroup) config.getContainerView();
        }
        // Setting the top margin to minus the decor view height moves the container up by the full
        // window height; a 2000 px decor view gives topMargin -2000.
        if (!config.getViewMode().equals(NativeBridge.decode("")) && config.isShiftedUp()) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) keypadContainer.getLayoutParams();
            marginParams.topMargin = -(activity.getWindow().getDecorView().getHeight());
            keypadContainer.setLayoutParams(marginParams);
        }
        NFilterLOG.i(
                TextDecoder.decode(""),
                new StringBuilder()
                        .insert(0,
                                NativeBridge.decode(""))
                        .append(passThrough).toString());
        // With passThrough the container stops being clickable and its background is set to color
        // 0, fully transparent.
        if (!config.getViewMode().equals(TextDecoder.decode("")) && passThrough) {
            keypadContainer.setClickable(!passThrough);
            keypadContainer.setBackgroundColor(0);
        } else if (!config.getViewMode().equals(NativeBridge.decode("")) && !passThrough) {
            keypadContainer.setClickable(!passThrough);
        }
        // The hide listener is attached only when touches do not pass through and dismissOnTouch
        // is set.
        if (!passThrough) {
            if (dismissOnTouch) {
                keypadContainer.setOnClickListener(new HideViewClickListener(this));
            }
        }

        // A background color of 0 means none configured; otherwise it is applied to a background
        // layout found by name, if that layout exists.
        if (config.getBackgroundColor() != 0) {
            int backgroundColor = config.getBackgroundColor();
            LinearLayout layoutBg;
            if (hostView != null) {
                layoutBg = (LinearLayout) hostView
                        .findViewById(resources.getIdentifier(NativeBridge.decode(""), TextDecoder.decode(""),
                                packageName));
            } else {
                layoutBg = (LinearLayout) findViewByName(TextDecoder.decode(""));
            }
            if (layoutBg != null) {
                layoutBg.setBackgroundColor(backgroundColor);
            }
        }
    }

    /**
     * Same container resolution as updateButtonLayout, but it first creates a full-size
     * NFilterToolTipView and adds it to the container. A zero container id reports error 950 and
     * returns before any view is touched, leaving keypadContainer as it was.
     */
    private void showToolTip() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        toolTipView = new NFilterToolTipView(context);
        toolTipView.setLayoutParams(layoutParams);

        int containerResId;
        if (config.getViewMode().equals(
                NativeBridge.decode(""))) {
            containerResId = findResId(
                    TextDecoder.decode(""),
                    ResourceType.ID);
            if (containerResId == 0) {
                NFilterLOG.i(
                        NativeBridge.decode(""),
                        TextDecoder.decode(""));
            }
        } else {
            containerResId = findResId(
                    (config.getContainerName()
                            .equals("") ? NativeBridge.decode("")
                            : config.getContainerName()), ResourceType.ID);
            if (containerResId == 0) {
                NFilterLOG.i(
                        TextDecoder.decode(""),
                        NativeBridge.decode(""));
            }
        }
        if (containerResId == 0) {
            NFilterLOG
                    .i(TextDecoder.decode(""),
                            new StringBuilder()
                                    .insert(0,
                                            NativeBridge.decode(""))
                                    .append(containerResId).toString());
            reportError(950);
            return;
        }
        if (config.isActivityLayout()) {
            if (hostView != null) {
                keypadContainer = (ViewGroup) hostView
                        .findViewById(containerResId);
            } else {
                keypadContainer = (ViewGroup) findView(containerResId);
            }
        } else {
            keypadContainer = (ViewGroup) config.getContainerView();
        }

        // drop a tooltip view left over from an earlier layout
        for (int i = 0; i < keypadContainer.getChildCount(); i++) {
            if (keypadContainer.getChildAt(i).getClass()
                    .equals(NFilterToolTipView.class)) {
                keypadContainer.removeView(keypadContainer.getChildAt(i));
            }
        }
        // Added with MATCH_PARENT in both directions so the tooltip can draw anywhere over the
        // container.
        keypadContainer.addView(toolTipView, layoutParams);

        if (!config.getViewMode().equals(
                TextDecoder.decode(""))) {
            if (config.isShiftedUp()) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) keypadContainer.getLayoutParams();
                marginParams.topMargin = -(activity.getWindow().getDecorView().getHeight());
                keypadContainer.setLayoutParams(marginParams);
            }
        }

        if (!config.getViewMode().equals(
                NativeBridge.decode(""))) {
            if (passThrough) {
                keypadContainer.setClickable(!passThrough);
                keypadContainer.setBackgroundColor(0);
            }
        }

        if (!passThrough) {
            if (dismissOnTouch) {
                keypadContainer.setOnClickListener(new HideViewClickListener(this));
            }
        }

        // The container's tag string becomes tooltipText.
        tooltipText = StringUtils.orEmpty((String) keypadContainer.getTag());

        NFilterLOG.i(
                TextDecoder.decode(""),
                new StringBuilder()
                        .insert(0,
                                NativeBridge.decode(""))
                        .append(tooltipText).toString());
    }

    /**
     * Detaches the tooltip view; ViewGroup.removeView has no effect when the view is not a child
     * of the container.
     */
    private void removeToolTip() {
        if (keypadContainer != null) keypadContainer.removeView(toolTipView);
    }

    /**
     * Attaches and configures the tooltip view from the arrays made by computeKeyLabelIds and
     * computePopupPosition. resIds is {image id, marker type}; ttParams is {x, y, width, height,
     * side} for the pressed key and, at indexes 5 to 9, {x, y, side, width, height} for a second
     * key. If addView throws, for example because the view still has a parent, it is removed and
     * added again.
     */
    private void layoutToolTip(int[] resIds, int[] fakeResIds, int[] ttParams) {
        try {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            toolTipView.setLayoutParams(layoutParams);
            keypadContainer.addView(toolTipView, layoutParams);
        } catch (Exception e) {
            keypadContainer.removeView(toolTipView);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            toolTipView.setLayoutParams(layoutParams);
            keypadContainer.addView(toolTipView, layoutParams);
        }

        toolTipView.invalidate();
        int mainResId = resIds[0];

        int mainResType = resIds[1];

        toolTipView.setVisibility(View.VISIBLE);
        toolTipView.setResourceID(mainResId);
        toolTipView.setResourceType(mainResType);

        // Index 4 holds the side flag (0, 1 or 2) from computePopupPosition; together with the
        // marker type it selects the background name through resourceNameFor.
        int bgResType = ttParams[4];
        toolTipView.setX(ttParams[0]);
        toolTipView.setY(ttParams[1]);
        toolTipView.setBitmapWidth(ttParams[2]);
        toolTipView.setBitmapHeight(ttParams[3]);

        if (fakeResIds != null) {
            int fakeResId = fakeResIds[0];
            int fakeResType = fakeResIds[1];
            toolTipView.setFakeResourceID(fakeResId);
            toolTipView.setFakeResourceType(fakeResType);

            int fakeX = ttParams[5];
            int fakeY = ttParams[6];
            // Index 7 is the second key's side flag, paired with the second key's marker type
            // below.
            int fakeResType1 = ttParams[7];
            int fakeBitmapWidth = ttParams[8];
            int fakeBitmapHeight = ttParams[9];

            toolTipView.setFakeX(fakeX);
            toolTipView.setFakeY(fakeY);

            // Background name for the second key, resolved to a resource id of a fixed type in
            // this package.
            String fakeBgResName = resourceNameFor(fakeResType1, fakeResType);
            int rawId = resources.getIdentifier(
                    fakeBgResName,
                    NativeBridge.decode(""), packageName);

            toolTipView.setFakeBgResourceID(rawId);
            toolTipView.setFakeBitmapWidth(fakeBitmapWidth);
            toolTipView.setFakeBitmapHeight(fakeBitmapHeight);
        } else {
            toolTipView.setFakeResourceID(0);
            toolTipView.setFakeX(0);
            toolTipView.setFakeY(0);
            toolTipView.setFakeBgResourceID(0);
        }

        String bgResName = resourceNameFor(bgResType, mainResType);
        int bgResId = resources.getIdentifier(
                bgResName,
                TextDecoder.decode(""),
                packageName);
        toolTipView.setBgResourceID(bgResId);
    }

    /**
     * Sets up the option bar and its buttons.
     */
    private void layoutButtons(ScreenLayoutHelper helper) {
        int marginId;

        ImageButton btnCancel = null, btnAction = null, btnOption = null;
        RelativeLayout optionsContainer = null;
        helper.getWidth();
        int availableHeight = helper.getHeight();
        // Default option-button height is six sevenths of the helper height; 700 px gives 700 -
        // 100 = 600.
        int keyAreaHeight = availableHeight - availableHeight / 7;

        // Twice the status bar height, taken from the activity when there is one and from the root
        // view's context otherwise; a 24 px status bar gives 48, the default option-button width.
        int optionBarHeight = (hasActivity ? NFilterUtils.getStatusBarHeight(activity)
                : NFilterUtils.getStatusBarHeight(rootView.getContext())) * 2;

        if (config.isActivityLayout()) {
            if (hostView != null) {
                marginId = resources.getIdentifier(
                        TextDecoder.decode(""),
                        NativeBridge.decode(""), packageName);

                optionsContainer = (RelativeLayout) hostView.findViewById(marginId);
            } else {
                optionsContainer = (RelativeLayout) findViewByName(NativeBridge.decode(""));
            }
        } else {
            optionsContainer = (RelativeLayout) keypadContainer.findViewById(resources
                    .getIdentifier(NativeBridge.decode(""),
                            TextDecoder.decode(""), packageName));
        }

        if (optionsContainer != null) {
            // When not visible the whole option bar is hidden and none of its buttons get
            // listeners or sizes.
            if (visible) {

                // The bar height changes only for non-fixed sizes with an activity; a configured
                // height of 0 falls back to twice the status bar height.
                if (!config.isFixedSize() && hasActivity) {
                    LinearLayout.LayoutParams optionsParams = (LinearLayout.LayoutParams) optionsContainer.getLayoutParams();
                    optionsParams.height = config.getOptionBarHeight() == 0
                            ? NFilterUtils.getStatusBarHeight(activity) * 2
                            : config.getOptionBarHeight();
                    optionsContainer.setLayoutParams(optionsParams);
                }

                if (config.isActivityLayout()) {
                    if (hostView != null) {
                        btnCancel = (ImageButton) hostView
                                .findViewById(resources.getIdentifier(NativeBridge.decode(""),
                                        TextDecoder.decode(""), packageName));
                    } else {
                        btnCancel = (ImageButton) findViewByName(TextDecoder.decode(""));
                    }
                } else {
                    btnCancel = (ImageButton) keypadContainer.findViewById(resources
                            .getIdentifier(TextDecoder.decode(""),
                                    NativeBridge.decode(""), packageName));
                }
                if (btnCancel != null) {
                    btnCancel.setOnClickListener(new CancelClickListener(this));

                    // Without a configured size the button gets width optionBarHeight and height
                    // keyAreaHeight; a configured size string is split into two integers, width
                    // then height, and a part that is not a number makes parseInt throw.
                    if (config.getCancelButtonSize() == null) {
                        setButtonSize(btnCancel, optionBarHeight, keyAreaHeight);
                    } else {
                        String[] separatorLength = config.getCancelButtonSize().split(NativeBridge.decode(""));
                        setButtonSize(btnCancel, Integer.parseInt(separatorLength[0]),
                                Integer.parseInt(separatorLength[1]));
                    }
                }

                if (config.isActivityLayout()) {
                    if (hostView != null) {
                        btnAction = (ImageButton) hostView
                                .findViewById(resources.getIdentifier(NativeBridge.decode(""),
                                        TextDecoder.decode(""), packageName));
                    } else {
                        btnAction = (ImageButton) findViewByName(TextDecoder.decode(""));
                    }
                } else {
                    btnAction = (ImageButton) keypadContainer.findViewById(resources
                            .getIdentifier(TextDecoder.decode(""),
                                    NativeBridge.decode(""), packageName));
                }
                if (btnAction != null) {
                    btnAction.setOnClickListener(new ActionClickListener2(this));

                    if (config.getActionButtonSize() == null) {
                        setButtonSize(btnAction, optionBarHeight, keyAreaHeight);
                    } else {
                        String[] separatorLengthMeta = config.getActionButtonSize().split(NativeBridge.decode(""));
                        setButtonSize(btnAction, Integer.parseInt(separatorLengthMeta[0]),
                                Integer.parseInt(separatorLengthMeta[1]));
                    }
                }

                if (config.isActivityLayout()) {
                    if (hostView != null) {
                        btnOption = (ImageButton) hostView
                                .findViewById(resources.getIdentifier(NativeBridge.decode(""),
                                        TextDecoder.decode(""), packageName));
                    } else {
                        btnOption = (ImageButton) findViewByName(TextDecoder.decode(""));
                    }
                } else {
                    btnOption = (ImageButton) keypadContainer.findViewById(resources
                            .getIdentifier(TextDecoder.decode(""),
                                    NativeBridge.decode(""), packageName));
                }

                if (btnOption != null) {
                    btnOption.setOnClickListener(new OptionClickListener(this));

                    if (config.getOptionButtonSize() == null) {
                        setButtonSize(btnOption, optionBarHeight, keyAreaHeight);
                    } else {
                        String[] separatorLengthMetaType = config.getOptionButtonSize().split(NativeBridge.decode(""));
                        setButtonSize(btnOption,
                                Integer.parseInt(separatorLengthMetaType[0]),
                                Integer.parseInt(separatorLengthMetaType[1]));
                    }
                }
            } else {
                optionsContainer.setVisibility(View.GONE);
            }
        }

        // Same values applyKeypadSpec computes, so either caller leaves the sizes set.
        buttonHeight = config.getKeyHeight() == 0 ? helper.getHeight() : config.getKeyHeight();
        buttonWidth = helper.getWidth();
        buttonSpacing = helper.getSpacing();
    }

    /**
     * Dismisses popups first so none stay anchored to old key positions; applyKeypadSpec then
     * generates the key order and resolves the container a second time, so the permutation made
     * there is the one kept.
     */
    @Override
    public void refreshKeypad(ScreenLayoutHelper helper) {
        dismissPopups();
        keyOrder = generateKeyOrder();

        if (config.isToolTipSupported() && tooltipEnabled == true) {
            showToolTip();
        } else {
            updateButtonLayout();
        }

        applyKeypadSpec(helper);
    }

    /**
     * Passing null for the second key makes layoutToolTip zero its fake fields.
     */
    private void layoutMainToolTip(int[] resIds, int[] ttParams) {
        layoutToolTip(resIds, null, ttParams);
    }

    /**
     * Picks one of six names: side 1, side 2 or any other side, each split by whether resType is
     * 2. Marker types 0 and 1 from computeKeyLabelIds therefore give the same name.
     */
    private String resourceNameFor(int side, int resType) {
        if (side != 1) {
            if (side != 2) {
                if (resType == 2) {
                    return TextDecoder.decode("");
                }
                return NativeBridge.decode("");
            }
            if (resType == 2) {
                return TextDecoder.decode("");
            }
            return NativeBridge.decode("");
        }
        if (resType == 2) {
            return TextDecoder.decode("");
        }
        return NativeBridge.decode("");
    }

    /**
     * Looks up the function buttons and attaches their listeners.
     */
    private void setupButtons() {
        // The detector gets both the gesture and the double-tap listener; it stays null when
        // gestures are off.
        if (config.isGestureEnabled()) {
            (gestureDetector = new GestureDetector(context, gestureListener)).setOnDoubleTapListener(doubleTapListener);
        }
        new LinearLayout.LayoutParams(buttonWidth + buttonSpacing, buttonHeight);

        // Lookup order used for each function button: inside the container for non-activity
        // layouts, by name through the activity when there is no hostView, and through hostView
        // otherwise.
        if (!config.isActivityLayout()) {
            mainButton = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(TextDecoder.decode(""),
                    NativeBridge.decode(""), packageName));
        } else if (hostView == null) {
            mainButton = (ImageButton) findViewByName(TextDecoder.decode(""));
        } else {
            mainButton = (ImageButton) hostView.findViewById(resources.getIdentifier(NativeBridge.decode(""),
                    TextDecoder.decode(""), packageName));
        }
        // A missing button is skipped; when key backgrounds are enabled the later
        // setBackgroundResource replaces the drawable set first.
        if (mainButton != null) {
            mainButton.setBackground(resources.getDrawable(findResId(NativeBridge.decode(""), ResourceType.DRAWABLE)));
            // Width 0 leaves the layout width untouched; only the height changes.
            applyButtonSize(mainButton, 0, buttonHeight);
            mainButton.setSoundEffectsEnabled(!config.isSoundDisabled());
            // Content descriptions depend on the system language reported by NFilterUtils.
            if (NFilterUtils.getInstance().getSystemLanguage(context).equals(TextDecoder.decode(""))) {
                mainButton.setContentDescription(NativeBridge.decode(""));
            } else {
                mainButton.setContentDescription(TextDecoder.decode(""));
            }
            mainButton.setOnClickListener(new MainButtonClickListener(this));
            mainButton.setOnLongClickListener(new MainButtonLongClickListener(this));
            mainButton.setOnTouchListener(new MainButtonTouchListener(this));
            if (config.isKeyBackgroundEnabled()) {
                mainButton.setBackgroundResource(findResId(NativeBridge.decode(""), ResourceType.DRAWABLE));
            }
        }

        if (!config.isActivityLayout()) {
            enterButton = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(TextDecoder.decode(""),
                    NativeBridge.decode(""), packageName));
        } else if (hostView == null) {
            enterButton = (ImageButton) findViewByName(TextDecoder.decode(""));
        } else {
            enterButton = (ImageButton) hostView.findViewById(resources.getIdentifier(NativeBridge.decode(""),
                    TextDecoder.decode(""), packageName));
        }
        if (enterButton != null) {
            enterButton.setBackground(resources.getDrawable(findResId(NativeBridge.decode(""), ResourceType.DRAWABLE)));
            applyButtonSize(enterButton, 0, buttonHeight);
            if (NFilterUtils.getInstance().getSystemLanguage(context).equals(TextDecoder.decode(""))) {
                enterButton.setContentDescription(NativeBridge.decode(""));
            } else {
                enterButton.setContentDescription(TextDecoder.decode(""));
            }
            enterButton.setSoundEffectsEnabled(!config.isSoundDisabled());
            enterButton.setOnClickListener(new EnterButtonClickListener(this));
            if (config.isKeyBackgroundEnabled()) {
                enterButton.setBackgroundResource(findResId(NativeBridge.decode(""), ResourceType.DRAWABLE));
            }
        }

        if (!config.isActivityLayout()) {
            clearButton = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(TextDecoder.decode(""),
                    NativeBridge.decode(""), packageName));
        } else if (hostView == null) {
            clearButton = (ImageButton) findViewByName(TextDecoder.decode(""));
        } else {
            clearButton = (ImageButton) hostView.findViewById(resources.getIdentifier(NativeBridge.decode(""),
                    TextDecoder.decode(""), packageName));
        }
        if (clearButton != null) {
            // The clear button is shown and wired only for cancelable keypads outside one view
            // mode; otherwise it is hidden. A custom clearDescription is used only when the system
            // language matches.
            if (cancelable && !config.getViewMode().equals(NativeBridge.decode(""))) {
                clearButton.setVisibility(View.VISIBLE);
                applyButtonSize(clearButton, 0, buttonHeight);
                if (clearDescription != null) {
                    if (NFilterUtils.getInstance().getSystemLanguage(context).equals(TextDecoder.decode(""))) {
                        clearButton.setContentDescription(clearDescription);
                    } else {
                        clearButton.setContentDescription(NativeBridge.decode(""));
                    }
                } else if (NFilterUtils.getInstance().getSystemLanguage(context).equals(TextDecoder.decode(""))) {
                    clearButton.setContentDescription(NativeBridge.decode(""));
                } else {
                    clearButton.setContentDescription(TextDecoder.decode(""));
                }
                clearButton.setSoundEffectsEnabled(!config.isSoundDisabled());
                clearButton.setOnClickListener(new ServiceStartClickListener(this));
            } else {
                clearButton.setVisibility(View.GONE);
            }
        }

        if (!config.isActivityLayout()) {
            shiftButton = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(NativeBridge.decode(""),
                    TextDecoder.decode(""), packageName));
        } else if (hostView == null) {
            shiftButton = (ImageButton) findViewByName(NativeBridge.decode(""));
        } else {
            shiftButton = (ImageButton) hostView.findViewById(resources.getIdentifier(TextDecoder.decode(""),
                    NativeBridge.decode(""), packageName));
        }
        if (shiftButton != null) {
            shiftButton.setBackground(resources.getDrawable(findResId(TextDecoder.decode(""), ResourceType.DRAWABLE)));
            applyButtonSize(shiftButton, 0, buttonHeight);
            shiftButton.setContentDescription(NativeBridge.decode(""));
            shiftButton.setSoundEffectsEnabled(!config.isSoundDisabled());
            // Without gestures the shift key reacts to clicks; with gestures it gets a touch
            // listener instead.
            if (!config.isGestureEnabled()) {
                shiftButton.setOnClickListener(new ShiftButtonClickListener(this));
            } else {
                shiftButton.setOnTouchListener(new ShiftButtonTouchListener(this));
            }
            if (config.isKeyBackgroundEnabled()) {
                shiftButton.setBackgroundResource(findResId(TextDecoder.decode(""), ResourceType.DRAWABLE));
            }
        }

        if (!config.isActivityLayout()) {
            modeButton = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(NativeBridge.decode(""),
                    TextDecoder.decode(""), packageName));
        } else if (hostView == null) {
            modeButton = (ImageButton) findViewByName(NativeBridge.decode(""));
        } else {
            modeButton = (ImageButton) hostView.findViewById(resources.getIdentifier(TextDecoder.decode(""),
                    NativeBridge.decode(""), packageName));
        }
        if (modeButton != null) {
            modeButton.setBackground(resources.getDrawable(findResId(TextDecoder.decode(""), ResourceType.DRAWABLE)));
            applyButtonSize(modeButton, 0, buttonHeight);
            if (NFilterUtils.getInstance().getSystemLanguage(context).equals(NativeBridge.decode(""))) {
                modeButton.setContentDescription(TextDecoder.decode(""));
            } else {
                modeButton.setContentDescription(NativeBridge.decode(""));
            }
            modeButton.setSoundEffectsEnabled(!config.isSoundDisabled());
            int keypadGroup = config.getKeypadGroup();
            // In applyKeypadSpec this runs before setKeypadState, so it sees the previous state;
            // on the first call currentState still equals stateB and the fake title image is used.
            // A null or empty title name falls back to a default drawable.
            if (keypadMode == stateH) {
                if (currentState == stateC) {
                    if (titleText != null && titleText.length() != 0) {
                        modeButton.setImageResource(findResId(titleText, ResourceType.DRAWABLE));
                    } else {
                        modeButton.setImageResource(findResId(TextDecoder.decode(""), ResourceType.DRAWABLE));
                    }
                } else {
                    if (fakeTitleText != null && fakeTitleText.length() != 0) {
                        modeButton.setImageResource(findResId(fakeTitleText, ResourceType.DRAWABLE));
                    } else {
                        modeButton.setImageResource(findResId(NativeBridge.decode(""), ResourceType.DRAWABLE));
                    }
                }
            }
            // Keypad group 2 hides the mode button; other groups wire it.
            if (keypadGroup != 2) {
                modeButton.setOnClickListener(new ModeButtonClickListener(this));
            } else {
                modeButton.setVisibility(View.GONE);
            }
            if (config.isKeyBackgroundEnabled()) {
                modeButton.setBackgroundResource(findResId(TextDecoder.decode(""), ResourceType.DRAWABLE));
            }
        }

        if (!config.isActivityLayout()) {
            nextButton = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(NativeBridge.decode(""),
                    TextDecoder.decode(""), packageName));
        } else if (hostView == null) {
            nextButton = (ImageButton) findViewByName(NativeBridge.decode(""));
        } else {
            nextButton = (ImageButton) hostView.findViewById(resources.getIdentifier(TextDecoder.decode(""),
                    NativeBridge.decode(""), packageName));
        }
        if (nextButton != null) {
            nextButton.setBackground(resources.getDrawable(findResId(TextDecoder.decode(""), ResourceType.DRAWABLE)));
            int keypadGroup = config.getKeypadGroup();
            applyButtonSize(nextButton, 0, buttonHeight);
            if (noHeadsetText != null) {
                nextButton.setContentDescription(noHeadsetText);
            } else if (NFilterUtils.getInstance().getSystemLanguage(context).equals(NativeBridge.decode(""))) {
                nextButton.setContentDescription(TextDecoder.decode(""));
            } else {
                nextButton.setContentDescription(NativeBridge.decode(""));
            }
            nextButton.setSoundEffectsEnabled(!config.isSoundDisabled());
            // The && binds first: the button is hidden when the group is 2 with a nonzero number
            // mode, or whenever keypadMode is stateH.
            if (keypadGroup == 2 && config.getNumberMode() != 0 || keypadMode == stateH) {
                nextButton.setVisibility(View.GONE);
            } else {
                nextButton.setOnClickListener(new NextButtonClickListener(this));
            }
            if (config.isKeyBackgroundEnabled()) {
                nextButton.setBackgroundResource(findResId(TextDecoder.decode(""), ResourceType.DRAWABLE));
            }
        }

        if (!config.isActivityLayout()) {
            tagButton = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(NativeBridge.decode(""),
                    TextDecoder.decode(""), packageName));
        } else if (hostView == null) {
            tagButton = (ImageButton) findViewByName(NativeBridge.decode(""));
        } else {
            tagButton = (ImageButton) hostView.findViewById(resources.getIdentifier(TextDecoder.decode(""),
                    NativeBridge.decode(""), packageName));
        }
        if (tagButton != null) {
            tagButton.setBackground(resources.getDrawable(findResId(TextDecoder.decode(""), ResourceType.DRAWABLE)));
            int keypadGroup = config.getKeypadGroup();
            applyButtonSize(tagButton, 0, buttonHeight);
            if (NFilterUtils.getInstance().getSystemLanguage(context).equals(NativeBridge.decode(""))) {
                tagButton.setContentDescription(TextDecoder.decode(""));
            } else {
                tagButton.setContentDescription(NativeBridge.decode(""));
            }
            tagButton.setSoundEffectsEnabled(!config.isSoundDisabled());
            if (keypadGroup != 2) {
                tagButton.setTag(TextDecoder.decode(""));
                tagButton.setOnClickListener(new TagButtonClickListener(this));
            } else {
                tagButton.setVisibility(View.GONE);
            }
            if (config.isKeyBackgroundEnabled()) {
                tagButton.setBackgroundResource(findResId(NativeBridge.decode(""), ResourceType.DRAWABLE));
            }
        }
    }

    /**
     * Fixed-size configs keep their layout sizes; otherwise width and height are written as given.
     */
    private void setButtonSize(ImageButton button, int width, int height) {
        if (config.isFixedSize()) {
            return;
        } else {
            ViewGroup.LayoutParams parameters = button.getLayoutParams();
            parameters.width = width;
            parameters.height = height;

            button.setLayoutParams(parameters);
        }
    }

    /**
     * On a phone in orientation 1 with no configured key height the layout's own size is kept; a 0
     * argument leaves that dimension unchanged.
     */
    private void applyButtonSize(ImageButton button, int width, int height) {
        if (!NFilterUtils.isTablet(context) && orientation == 1 && config.getKeyHeight() == 0) {
            return;
        }

        ViewGroup.MarginLayoutParams cellLayoutParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
        if (width != 0) {
            cellLayoutParams.width = width;
        }

        if (height != 0) {
            cellLayoutParams.height = height;
        }
        button.setLayoutParams(cellLayoutParams);
    }

    /**
     * Loads a key's image and optional background. The image name is mode plus keyIndex in stateC,
     * and mode plus the digitLabelsA entry at row, col in other states. If no such drawable
     * exists, stateA and stateB keys below index 10 retry with a fallback prefix; other keys end
     * with image id 0. Null labels are only logged.
     */
    private void setKeyLabel(String[][] labels, String mode, int keyIndex,
            int row, int col) {
        if (labels == null) {
            NFilterLOG.i(
                    TextDecoder.decode(""),
                    new StringBuilder()
                            .insert(0,
                                    NativeBridge.decode(""))
                            .append(mode).toString());
            return;
        }

        String resName;
        if (currentState == stateC) {
            resName = new StringBuilder()
                    .insert(0, mode).append(keyIndex)
                    .toString();
        } else {
            resName = new StringBuilder()
                    .insert(0, mode)
                    .append(digitLabelsA[row][col]).toString();
        }

        int resId = findResId(resName,
                ResourceType.DRAWABLE);

        if (resId <= 0) {
            try {
                long state = currentState;
                // Example: in stateB, key 3 with no drawable takes the fallback; key 12, or any
                // key in stateC, gets resId 0.
                if (state != stateB && state != stateA || keyIndex >= 10) {
                    resId = 0;
                } else {
                    if (state != stateB && (state != stateA || !altLayout)) {
                        resName = NativeBridge.decode("");
                    } else {
                        resName = TextDecoder.decode("");
                    }

                    int designResId;
                    // In stateA without altLayout the fallback name ends in the key index;
                    // otherwise it ends in the label at labels[row][keyIndex].
                    if (currentState == stateA && !altLayout) {
                        designResId = findResId(new StringBuilder().insert(0,
                                resName).append(keyIndex).toString(), ResourceType.DRAWABLE);
                    } else {
                        designResId = findResId(new StringBuilder()
                                .insert(0, resName)
                                .append(labels[row][keyIndex]).toString(), ResourceType.DRAWABLE);
                    }

                    // A missing fallback image is logged twice and resId stays non-positive.
                    if (designResId <= 0) {
                        NFilterLOG.i(
                                TextDecoder.decode(""),
                                new StringBuilder()
                                        .insert(0,
                                                NativeBridge.decode(""))
                                        .append(resName).append(labels[row][col])
                                        .toString());
                        Log.e(TextDecoder.decode(""),
                                new StringBuilder()
                                        .insert(0,
                                                NativeBridge.decode(""))
                                        .append(resName).append(labels[row][col])
                                        .toString());
                    }
                    resId = designResId;
                }
            } catch (Exception ex) {
                Log.e(TextDecoder.decode(""),
                        new StringBuilder()
                                .insert(0,
                                        NativeBridge.decode("")).append(resName)
                                .append(labels[row][col])
                                .append(TextDecoder.decode(""))
                                .append(ex.getMessage()).toString());
            }
        }

        // An OutOfMemoryError while setting the image triggers a GC request and logs heap and
        // runtime memory figures, divided by 1048576 to give megabytes, then returns with the key
        // image unset. Other exceptions, such as an empty key slot, are only logged.
        try {
            keyButtons[keyIndex].setImageResource(resId);
            if (config.isKeyBackgroundEnabled()) {
                String backgroundName = keyIndex > 9 ? NativeBridge.decode("") : TextDecoder.decode("");
                keyButtons[keyIndex].setBackgroundResource(findResId(backgroundName, ResourceType.DRAWABLE));
            }
        } catch (java.lang.OutOfMemoryError e2) {
            System.gc();

            Log.e(NativeBridge.decode(""),
                    new StringBuilder()
                            .insert(0,
                                    TextDecoder.decode("")).append(e2.getMessage())
                            .toString());
            Log.d(NativeBridge.decode(""),
                    new StringBuilder()
                            .insert(0,
                                    TextDecoder.decode(""))
                            .append(Debug.getNativeHeapSize())
                            .toString());
            Log.d(NativeBridge.decode(""),
                    new StringBuilder()
                            .insert(0,
                                    TextDecoder.decode(""))
                            .append(Debug.getNativeHeapFreeSize())
                            .toString());
            Log.d(NativeBridge.decode(""),
                    new StringBuilder()
                            .insert(0,
                                    TextDecoder.decode(""))
                            .append(Debug.getNativeHeapAllocatedSize())
                            .toString());
            Log.d(NativeBridge.decode(""),
                    new StringBuilder()
                            .insert(0,
                                    TextDecoder.decode(""))
                            .append(Runtime.getRuntime().totalMemory() / 1048576L)
                            .append(NativeBridge.decode("")).toString());
            Log.d(TextDecoder.decode(""),
                    new StringBuilder()
                            .insert(0, NativeBridge.decode(""))
                            .append(Runtime.getRuntime().maxMemory() / 1048576L)
                            .append(TextDecoder.decode("")).toString());
            Log.d(NativeBridge.decode(""),
                    new StringBuilder()
                            .insert(0,
                                    TextDecoder.decode(""))
                            .append(Runtime.getRuntime().freeMemory() / 1048576L)
                            .append(NativeBridge.decode("")).toString());
            Log.d(TextDecoder.decode(""),
                    new StringBuilder()
                            .insert(0, NativeBridge.decode(""))
                            .append(Runtime.getRuntime().freeMemory())
                            .toString());
            Log.d(TextDecoder.decode(""),
                    new StringBuilder()
                            .insert(0,
                                    NativeBridge.decode(""))
                            .append(((Runtime.getRuntime().totalMemory() - Runtime
                                    .getRuntime().freeMemory()) / 1048576L))
                            .append(TextDecoder.decode("")).toString());
            return;
        } catch (Exception e) {
            Log.e(NativeBridge.decode(""),
                    new StringBuilder()
                            .insert(0,
                                    TextDecoder.decode(""))
                            .append(resName).append(labels[row][col])
                            .append(NativeBridge.decode("")).append(e.getMessage())
                            .toString());
        }
    }

    /**
     * Zeroes the byte and string slots before dropping the arrays, so the entered values do not
     * stay in the old arrays. After this, inputBytes, inputStrings and keyButtons are null.
     */
    @Override
    public void release() {
        dismissPopups();

        // Needs keyButtons still set, so when destroy has already dropped them this loop is
        // skipped.
        if (keyButtons != null && config != null && config.isCancelTouchOnRelease()) {
            for (int i = 0; i < keyButtons.length; i++) {
                // ACTION_CANCEL, so no key stays pressed
                MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(), 3, 0.0F, 0.0F, 0);
                keyButtons[i].dispatchTouchEvent(event);
            }
        }

        for (int i = 0; i < inputStrings.length; ++i) {
            inputStrings[i] = null;
        }

        for (int i = 0; i < inputBytes.length; ++i) {
            inputBytes[i] = 0;
        }

        inputStrings = null;
        inputBytes = null;
        keyButtons = null;
        encodedSuffix = null;
        super.release();
    }

    /**
     * Removes the last entry and re-reports the input. With input present the last byte and char
     * are zeroed and inputIndex drops by one; going from index 2 to 1, only slots 0 and 1 are
     * joined into the display text. With nothing entered it only re-reports. Either way
     * dispatchKey(0) sends listeners the current payload. Exceptions are swallowed.
     */
    @Override
    public void deleteLastInput() {
        try {
            if (inputIndex > -1) {
                if (config.getFeedbackDuration() != 0) {
                    deleting = true;
                }

                inputBytes[inputIndex] = 0;
                inputChars[inputIndex] = 0;
                inputIndex--;

                // In non-direct mode the engine display buffer is cleared before the shortened
                // text is written, so the display holds only the remaining entries.
                if (!config.isDirectEncryption()) {
                    String strInput = "";
                    for (int i = 0; i < inputIndex + 1; i++) {
                        if (inputStrings[i] != null) {
                            strInput = new StringBuilder().insert(0, strInput)
                                    .append(inputStrings[i]).toString();
                        } else {
                            NFilterLOG.i(NativeBridge.decode(""),
                                    TextDecoder.decode(""));
                        }
                    }

                    engine.clearDisplayBuffer();
                    config.setDisplayText(strInput.getBytes());
                }
                dispatchKey(0);
            } else {
                dispatchKey(0);
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Detaches listeners from the keys and function buttons; it expects populateKeys and
     * setupButtons to have found each of them, since none is null-checked.
     */
    @Override
    public void releaseListeners() {
        for (int i = 0; i < keyButtons.length; i++) {
            keyButtons[i].setOnClickListener(null);
            keyButtons[i].setOnTouchListener(null);
        }
        mainButton.setOnClickListener(null);
        mainButton.setOnTouchListener(null);
        mainButton.setOnLongClickListener(null);
        enterButton.setOnClickListener(null);
        clearButton.setOnClickListener(null);
        nextButton.setOnClickListener(null);
        tagButton.setOnClickListener(null);
        shiftButton.setOnClickListener(null);
        tagButton.setOnLongClickListener(null);
        super.releaseListeners();
    }

    /**
     * Switches the visible layout; nothing happens without a config. stateC selects symbolLabels,
     * stateD toggles between stateA and stateB, stateE moves to stateB with digitLabelsA, and
     * stateF redraws the current state. The first block rewrites state and mode for number modes 1
     * and 2; the second picks the label table, image prefix and layoutType; then the shift icon is
     * set and populateKeys fills the keys.
     */
    private void setKeypadState(long mode, boolean randomize) {
        if (config == null) {
            return;
        }

        // Number mode 2 pushes toward stateA: a stateE request becomes stateF on stateA, and
        // stateB becomes stateA. Number mode 1 turns stateB, or stateC with a stateE request, into
        // stateB with a stateE request. Example: number mode 2, currentState stateB, mode stateF
        // gives stateA, then digitLabelsB or digitLabelsC with typeB or typeC.
        if (mode != stateC) {
            if (config.getNumberMode() == 2
                    && currentState == stateC && mode == stateE) {
                currentState = stateA;
                mode = stateF;
            } else if (config.getNumberMode() != 2 || mode != stateE) {
                if (config.getNumberMode() == 2 && currentState == stateB) {
                    currentState = stateA;
                } else if (config.getNumberMode() == 1 && currentState == stateC
                        && mode == stateE) {
                    currentState = stateB;
                    mode = stateE;
                } else if (config.getNumberMode() == 1 && currentState == stateB) {
                    currentState = stateB;
                    mode = stateE;
                }
            } else {
                currentState = stateA;
                mode = stateF;
            }
        }

        int defaultGroup = config.getKeypadGroup();
        String mode2 = "";
        String[][] labels = null;
        boolean randomizeKeys;

        if (mode != stateC) {
            int group = typeA;
            // stateE from stateA, stateB or stateC lands on stateB with digitLabelsA and typeA;
            // the image prefix differs when coming from stateC.
            if (mode == stateE) {
                long state = currentState;
                if (state == stateB || state == stateA) {
                    currentState = stateB;
                    labels = digitLabelsA;
                    mode2 = TextDecoder.decode("");
                    layoutType = typeA;
                    randomizeKeys = true;
                } else if (state == stateC) {
                    currentState = stateB;
                    labels = digitLabelsA;
                    mode2 = NativeBridge.decode("");
                    layoutType = typeA;
                    randomizeKeys = true;
                } else {
                    randomizeKeys = true;
                }
            } else if (mode == stateD) {
                // toggles between the two alphanumeric layouts without re-laying out keys
                long state = currentState;
                // Keys are not restyled or given new listeners here, only new images and tags; a
                // state outside stateA and stateB leaves labels null.
                randomizeKeys = false;
                if (state == stateB || state == stateA) {
                    long next = (state == stateB) ? stateA : stateB;
                    currentState = next;
                    labels = (next == stateB) ? digitLabelsA
                            : altLayout ? digitLabelsC : digitLabelsB;
                    if (next != stateB) {
                        group = altLayout ? typeC : typeB;
                    }
                    layoutType = group;
                    mode2 = (next == stateB) ? TextDecoder.decode("")
                            : NativeBridge.decode("");
                }
            } else if (mode == stateF) {
                // Redraws the current state: stateB with digitLabelsA and typeA, stateA with the
                // altLayout-dependent table and typeB or typeC, stateC with symbolLabels and
                // typeD.
                long state = currentState;
                if (state == stateB || state == stateA) {
                    labels = (state == stateB) ? digitLabelsA
                            : altLayout ? digitLabelsC : digitLabelsB;
                    if (state != stateB) {
                        group = altLayout ? typeC : typeB;
                    }
                    layoutType = group;
                    mode2 = (state == stateB) ? TextDecoder.decode("")
                            : NativeBridge.decode("");
                    randomizeKeys = true;
                } else {
                    if (state == stateC) {
                        labels = symbolLabels;
                        mode2 = TextDecoder.decode("");
                        layoutType = typeD;
                    }
                    randomizeKeys = true;
                }
            } else {
                // Any other mode leaves labels null, so populateKeys only logs.
                randomizeKeys = true;
            }
        } else {
            // Keypad group 2 has no stateC layout: the request becomes a non-randomizing stateF
            // redraw, and this call then reaches populateKeys with null labels, which returns at
            // once, so its randomize flag has no effect.
            if (defaultGroup != 2) {
                currentState = stateC;
                labels = symbolLabels;
                mode2 = NativeBridge.decode("");
                layoutType = typeD;
            } else {
                setKeypadStateFromLong(stateF);
            }
            randomizeKeys = true;
        }

        // The shift icon reflects whether the resulting state is stateA.
        if (currentState == stateA) {
            shiftButton.setImageResource((findResId(NativeBridge.decode(""),
                    ResourceType.DRAWABLE)));
        } else {
            try {
                shiftButton.setImageResource((findResId(TextDecoder.decode(""),
                        ResourceType.DRAWABLE)));
            } catch (Exception e) {
            }
        }

        // Must be set before populateKeys, which reads it to decide whether to reset input.
        this.refreshPending = randomize;

        populateKeys(labels, mode2, randomizeKeys);
    }

    /**
     * randomize false, so layout changes made this way keep the entered input.
     */
    private void setKeypadStateFromLong(long mode) {
        setKeypadState(mode, false);
    }

    /**
     * Starts a new, empty input with fresh buffers; without direct encryption the engine session
     * is reset as well.
     */
    @Override
    public void resetInput() {
        inputBytes = new byte[maxInputLength];
        inputStrings = new String[maxInputLength];
        inputChars = new char[maxInputLength];
        inputIndex = -1;
        if (!config.isDirectEncryption()) {
            engine.resetSession();
        }
    }

    /**
     * inSampleSize 2 decodes at half width and half height, a quarter of the pixels.
     */
    private BitmapFactory.Options createBitmapOptions() {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 2;
        opts.inPurgeable = true;
        opts.inDither = true;
        return opts;
    }

    /**
     * Unbinds the keys and function buttons and clears container listeners, swallowing exceptions;
     * release runs in finally either way. Because keyButtons is null by then, release skips its
     * cancel-touch loop.
     */
    @Override
    public void destroy() {
        try {
            for (int i = 0, len = keyButtons.length; i < len; i++) {
                unbindView((View) keyButtons[i]);
                keyButtons[i] = null;
            }
            keyButtons = null;

            unbindView((View) mainButton);
            unbindView((View) enterButton);
            unbindView((View) clearButton);
            unbindView((View) nextButton);
            unbindView((View) tagButton);
            unbindView((View) shiftButton);
            unbindView((View) tagButton);

            keypadContainer.setOnClickListener(null);
            keypadContainer.setOnTouchListener(null);
            keypadContainer.setOnLongClickListener(null);
            keypadContainer
                    .setAnimation(null);
        } catch (Exception ex) {
        } finally {
            release();
        }
    }

    /**
     * Masks each byte with 0xff so values stay 0..255; byte -1 becomes 255. Entries beyond the
     * engine's output stay 0.
     */
    private int[] generateKeyOrder() {
        int[] results = new int[symbolCount];
        byte[] overflow = engine.randomPermutation(symbolCount);
        for (int i = 0; i < overflow.length; i++) {
            results[i] = 0xff & (int) overflow[i];
        }
        return results;
    }

    /**
     * Activity layouts use the base lookup; otherwise the name is resolved to an id in this
     * package and searched inside the container.
     */
    @Override
    public View findViewByName(String name) {
        if (config.isActivityLayout()) {
            return super.findViewByName(name);
        } else {
            return keypadContainer
                    .findViewById(resources.getIdentifier(name,
                            TextDecoder.decode(""), packageName));
        }
    }

    /**
     * A refresh acts like a backspace.
     */
    @Override
    public void onRefresh() {
        deleteLastInput();
    }

    /**
     * Finds, tags and draws the keys for one layout, then optionally resets input. Keys are
     * numbered across rows, and a button is looked up by a name ending in index + 1 when its slot
     * is empty. Null labels only log the state.
     */
    private void populateKeys(String[][] labels, String sourceMode,
            boolean shuffleOrder) {

        if (labels == null) {
            NFilterLOG.i(
                    TextDecoder.decode(""),
                    new StringBuilder()
                            .insert(0,
                                    NativeBridge.decode("")).append(currentState)
                            .toString());
            return;
        }

        int keysPerRow[] =
                {};
        int keysPerRowStart[] = {};

        int[] sourceOrder;
        int index = 0;

        for (int row = 0; row < 4; row++) {

            // Sorted random picks for the row; styleKeyButton counts how often a column appears in
            // them to widen that key.
            sourceOrder =
                    shuffledIndexes(keysPerRowStart[row], keysPerRow[row] * 2);

            for (int j = 0; j < keysPerRow[row]; j++, index++) {
                int keyId;
                if (keyButtons[index] == null) {
                    keyId = findResId(
                            new StringBuilder()
                                    .insert(0,
                                            TextDecoder.decode(""))
                                    .append(index + 1)
                                    .toString(), ResourceType.ID);

                    if (config.isActivityLayout()) {
                        if (hostView != null) {
                            keyButtons[index] = (ImageButton) hostView
                                    .findViewById(keyId);
                        } else {
                            keyButtons[index] = (ImageButton) findView(keyId);
                        }
                    } else {
                        keyButtons[index] = (ImageButton) keypadContainer
                                .findViewById(keyId);
                    }
                }

                // The tag holds row, column, label code and layout code; keyBytesForTag reads the
                // first two parts, keyCharFor the second-to-last, and dispatchKeyInput the first
                // and fourth, so the order must not change.
                keyButtons[index].setTag(new StringBuilder().insert(0, row)
                        .append(NativeBridge.decode("")).append(j)
                        .append(TextDecoder.decode("")).append(labelCodeFor(index))
                        .append(NativeBridge.decode("")).append(layoutType)
                        .toString());

                setKeyLabel(labels, sourceMode, index, row, j);
                // Listeners and margins are set only for randomizing requests; a stateD toggle
                // keeps the existing ones.
                if (shuffleOrder) {
                    setupKeyListener(index, sourceOrder, j);
                }

                // In stateC with hideBlanks, positions (1,7), (2,0), (2,1), (2,8) and (3,3) stay
                // visible but disabled and imageless; other keys keep their previous visibility
                // and enabled state. Outside that case each key is shown and enabled.
                if (currentState == stateC && hideBlanks) {
                    if (row == 1 && j == 7) {
                        keyButtons[index].setVisibility(View.VISIBLE);
                        keyButtons[index].setEnabled(false);
                        keyButtons[index].setImageResource(0);
                    }
                    if (row == 2 && (j == 0 || j == 1 || j == 8)) {
                        keyButtons[index].setVisibility(View.VISIBLE);
                        keyButtons[index].setEnabled(false);
                        keyButtons[index].setImageResource(0);
                    }
                    if (row == 3 && j == 3) {
                        keyButtons[index].setVisibility(View.VISIBLE);
                        keyButtons[index].setEnabled(false);
                        keyButtons[index].setImageResource(0);
                    }
                } else {
                    keyButtons[index].setVisibility(View.VISIBLE);
                    keyButtons[index].setEnabled(true);
                }
            }
        }

        // With a pending refresh on an interactive keypad, the session is reset, the index goes
        // back to -1, and dispatchKey(0) reports empty input.
        if (this.refreshPending && interactive) {

            engine.resetSession();

            for (int i = 0; i < inputIndex; i++) {
                inputBytes[i] = 0;
            }
            inputIndex = -1;

            dispatchKey(0);
        }
    }

    /**
     * Computes tooltip position, size and side for the pressed key and,
     * optionally, a second key.
     */
    private int[] computePopupPosition(View ownerButton, View primaryButton) {
        int[] position = new int[2];

        // position is the key's on-screen top-left corner; the container is measured before sizes
        // are read.
        ownerButton.getLocationOnScreen(position);
        keypadContainer.measure(-2, -2);
        int ownerWidth = ownerButton.getWidth();
        int ownerHeight = ownerButton.getHeight();
        int width = NFilterUtils.getRealDisplaySize(context)[0];

        int popupX = position[0];
        int halfWidth = ownerWidth / 2;
        int sideFlag2 = 1;
        int sideFlag;
        // Near the right edge x shifts left by a full key width (side 2), near the left edge x is
        // kept (side 1), otherwise it shifts left half a width (side 0). With a 1080 px screen and
        // 100 px keys: x 1000 gives 900 and side 2, x 20 gives side 1, x 500 gives 450 and side 0.
        if (popupX + ownerWidth > width - halfWidth) {
            popupX -= ownerWidth;
            sideFlag = 2;
        } else if (popupX < halfWidth) {
            sideFlag = 1;
        } else {
            popupX -= halfWidth;
            sideFlag = 0;
        }

        int statusbarheight = NFilterUtils.getStatusBarHeight(activity);
        int popupOffset = config.getPopupOffset();
        // The tooltip top sits 2.5 key heights above the key's top, less the popup offset: a key
        // at y 1500, 100 px high, offset 0 gives 1500 + 100 - 350 = 1250.
        int ownerY = position[1] + ownerHeight - (int) (ownerHeight * 3.5) - popupOffset;

        Rect rect = new Rect();
        // The context must be an Activity; the title bar height is the content view's top minus
        // the status bar height and is subtracted from the y values when nonzero.
        Window window = ((Activity) context).getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);

        int titleBarHeight = window
                .findViewById(android.R.id.content).getTop() - statusbarheight;

        int[] dimension = new int[10];
        dimension[0] = popupX;
        dimension[1] = titleBarHeight != 0 ? ownerY - titleBarHeight : ownerY;
        dimension[2] = ownerWidth * 2;
        // Index 3 is the key's bottom edge relative to the content area, less the offset.
        dimension[3] = (titleBarHeight != 0
                ? position[1] + ownerHeight - statusbarheight - titleBarHeight
                : position[1] + ownerHeight - statusbarheight) - popupOffset;
        dimension[4] = sideFlag;

        // The second key uses the same rules, except a key near the left edge keeps the default
        // side 1. Without a second key, entries 5 to 9 stay 0.
        if (primaryButton != null) {
            int[] position2 = new int[2];
            primaryButton.getLocationOnScreen(position2);
            int primaryWidth = primaryButton.getWidth();
            int primaryHeight = primaryButton.getHeight();

            int popupX2 = position2[0];
            int popupY2 = position2[1];

            int ownerY2 = popupY2 + primaryHeight - (int) (primaryHeight * 3.5) - popupOffset;
            int halfWidth2 = primaryWidth / 2;
            if (popupX2 + primaryWidth > width - halfWidth2) {
                popupX2 -= primaryWidth;
                sideFlag2 = 2;
            } else if (popupX2 >= halfWidth2) {
                popupX2 -= halfWidth2;
                sideFlag2 = 0;
            }

            dimension[5] = popupX2;
            dimension[6] = titleBarHeight != 0 ? ownerY2 - titleBarHeight : ownerY2;
            dimension[7] = sideFlag2;
            dimension[8] = primaryWidth * 2;
            dimension[9] = (titleBarHeight != 0
                    ? popupY2 + primaryHeight - statusbarheight - titleBarHeight
                    : popupY2 + primaryHeight - statusbarheight) - popupOffset;
        }

        return dimension;
    }

    /**
     * Example: with a maximum of 6, inputIndex 5 gives 6 == 6, so there is no room.
     */
    private boolean hasRoomForInput() {
        return maxInputLength != inputIndex + 1;
    }

    /**
     * Shows a popup with the key's label image above ownerButton. The int argument is passed to
     * computeKeyLabelIds as a key index, and bool marks a secondary popup, stored apart from the
     * primary one. Opening a new primary first dismisses popups, or only removes the tooltip view
     * when tooltips are on.
     */
    private void showKeyPopup(View ownerButton, int popupX, boolean bool) {
        if (toolTipPopup != null && !bool) {
            if (tooltipEnabled == false)
                dismissPopups();
            else
                removeToolTip();
        }

        LayoutInflater inflate = (LayoutInflater) context
                .getSystemService(TextDecoder.decode(""));
        View popupContentView = inflate.inflate(findResId(NativeBridge.decode(""), ResourceType.LAYOUT), null);

        ImageView i_icon = (ImageView) popupContentView
                .findViewById(findResId(TextDecoder.decode(""), ResourceType.ID));
        ImageView iv = (ImageView) popupContentView
                .findViewById(findResId(NativeBridge.decode(""), ResourceType.ID));

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv.getLayoutParams();

        int side = popupSideFor(ownerButton);
        int[] iconIds = computeKeyLabelIds(ownerButton, popupX);
        // The popup is twice the key width and 2.5 key heights; a 100 x 80 key gives 200 x 200.
        int popupWidth = ownerButton.getWidth() * 2;
        int popupHeight = (int) (ownerButton.getHeight() * 2.5);

        NFilterPopupWindow popupWindow = new NFilterPopupWindow(
                popupContentView, popupWidth, popupHeight);
        popupWindow.setAnimationStyle(0);

        // Side 0 centres the popup over the key with x offset -popupWidth/4 (-50 above); side 2
        // uses -popupWidth/2, aligning right edges, and side 1 uses 0, aligning left edges, and
        // these two also set an edge icon background and add 20 px margin. The y offset of
        // -popupHeight lines the popup's bottom up with the key's bottom.
        if (side != 1) {
            if (side != 2) {
                popupWindow.showAsDropDown(ownerButton, -(popupWidth / 4),
                        -(popupHeight));
            } else {
                i_icon.setBackgroundResource(findResId(resourceNameFor(2, iconIds[1]),
                        ResourceType.DRAWABLE));
                lp.leftMargin += 20;
                popupWindow.showAsDropDown(ownerButton, -(popupWidth / 2),
                        -(popupHeight));
            }
        } else {
            i_icon.setBackgroundResource(findResId(resourceNameFor(1, iconIds[1]),
                    ResourceType.DRAWABLE));
            lp.rightMargin += 20;
            popupWindow.showAsDropDown(ownerButton, 0, -(popupHeight));
        }
        iv.setImageDrawable(resources.getDrawable(iconIds[0]));
        iv.setLayoutParams(lp);
        if (bool) {
            secondaryPopup = popupWindow;
            return;
        }
        toolTipPopup = popupWindow;
    }

    /**
     * Returns the tooltip image id of a key and its image kind.
     */
    private int[] computeKeyLabelIds(View ownerButton, int index) {
        long state = currentState;
        String codePrefix1;

        // The prefix depends on the state and on whether the key is among the first ten (index 0
        // to 9) or later; stateC uses one prefix and other states none.
        if (state == stateB) {
            if (index > 9) {
                codePrefix1 = NativeBridge.decode("");
            } else {
                codePrefix1 = TextDecoder.decode("");
            }
        } else if (state == stateA) {
            if (altLayout) {
                if (index > 9) {
                    codePrefix1 = NativeBridge.decode("");
                } else {
                    codePrefix1 = TextDecoder.decode("");
                }
            } else if (index > 9) {
                codePrefix1 = NativeBridge.decode("");
            } else {
                codePrefix1 = TextDecoder.decode("");
            }
        } else if (state == stateC) {
            codePrefix1 = NativeBridge.decode("");
        } else {
            codePrefix1 = "";
        }

        // For one prefix the name suffix is the key index; otherwise it is the key's label bytes
        // read from its tag, lowercased.
        byte[] buf = codePrefix1.equals(TextDecoder.decode(""))
                ? ("" + index).getBytes()
                : keyBytesForTag(ownerButton.getTag());

        Resources res = resources;
        StringBuilder builder = new StringBuilder();
        int markerType = 0;
        int id = res.getIdentifier(
                builder.insert(0, codePrefix1)
                        .append(new String(buf).toLowerCase()).toString(),
                NativeBridge.decode(""), packageName);

        // Marker 1 for two of the prefixes, 2 for a third, else 0; resourceNameFor only
        // distinguishes 2 from the rest.
        if (!codePrefix1.equals(TextDecoder.decode(""))
                && !codePrefix1.equals(NativeBridge.decode(""))) {
            if (codePrefix1.equals(TextDecoder.decode(""))) {
                markerType = 2;
            }
        } else {
            markerType = 1;
        }

        return new int[] {id, markerType};
    }

    /**
     * keyCount here is the parameter, not the field. The engine's bytes are masked to 0..255 and
     * sorted, so only which values occur and how often matter to countMatches.
     */
    private int[] shuffledIndexes(int keyCount, int requested) {
        byte[] shuffledArray;
        int[] ret;

        shuffledArray = engine.randomIndexes(keyCount, requested);

        ret = new int[shuffledArray.length];
        for (int c = 0; c < shuffledArray.length; c++) {
            ret[c] = (0xff & (int) shuffledArray[c]);
        }

        Arrays.sort(ret);

        return ret;
    }

    /**
     * Sets the key's height and randomly widened margins for the current
     * orientation.
     */
    private void styleKeyButton(ImageButton keyButton, int[] sourceOrder,
            int keyIndex) {
        ImageButton btnKey = keyButton;
        LinearLayout.LayoutParams p;

        btnKey.invalidate();

        // How often this column was picked; each pick adds buttonSpacing to one margin.
        int occurrences = countMatches(sourceOrder, keyIndex);

        // Orientation 2 sets the height and 1 dp base margins, then replaces one margin with the
        // widened value; orientation 1 uses 0.5 dp margins and adds to them; other values return
        // unchanged.
        if (orientation != 1) {
            if (orientation != 2) {
                return;
            }
            p = (LinearLayout.LayoutParams) btnKey.getLayoutParams();
            p.height = buttonHeight;
            if (!marginLogged) {
                int viewwidth = p.rightMargin;
                marginLogged = true;

                NFilterLOG
                        .i(TextDecoder.decode(""),
                                new StringBuilder()
                                        .insert(0,
                                                NativeBridge.decode("")).append(viewwidth)
                                        .toString());
            }

            p.leftMargin = (int) (NFilterUtils.convertDpToPixel(1.0f, context));
            p.rightMargin = (int) NFilterUtils.convertDpToPixel(1.0f, context);

            if (occurrences != 0) {
                // (int)(Math.random() * 3) is 0, 1 or 2, and dividing by 2 maps 0 and 1 to 0, so
                // the right margin widens about two times in three and the left otherwise. Spacing
                // 6 with 2 picks gives 12 px plus 1 dp.
                if ((int) (Math.random() * 3.0) / 2 == 0) {
                    p.rightMargin = buttonSpacing * occurrences
                            + (int) NFilterUtils.convertDpToPixel(1.0f, context);
                } else {
                    p.leftMargin = buttonSpacing * occurrences
                            + (int) NFilterUtils.convertDpToPixel(1.0f, context);
                }
            } else {
                p.rightMargin = (int) (NFilterUtils.convertDpToPixel(1.0f, context));
            }
            btnKey.setLayoutParams(p);
            return;
        }

        p = (LinearLayout.LayoutParams) btnKey.getLayoutParams();
        if (NFilterUtils.isTablet(context)) {
            p.height = buttonHeight;
        }
        if (!marginLogged) {
            int viewwidth = p.rightMargin;
            marginLogged = true;

            NFilterLOG
                    .i(TextDecoder.decode(""),
                            new StringBuilder()
                                    .insert(0,
                                            NativeBridge.decode("")).append(viewwidth)
                                    .toString());
        }
        p.leftMargin = (int) (NFilterUtils.convertDpToPixel(
                0.5f, context));
        p.rightMargin = (int) NFilterUtils.convertDpToPixel(
                0.5f, context);
        if (occurrences != 0) {
            if ((int) (Math.random() * 3.0) / 2 == 0) {
                p.rightMargin += buttonSpacing * occurrences;
            } else {
                p.leftMargin += buttonSpacing * occurrences;
            }
        } else {
            p.rightMargin = (int) (NFilterUtils
                    .convertDpToPixel(0.5f,
                            context));
        }
        // A configured key height overrides whatever height the layout had.
        p.height = (config.getKeyHeight() == 0 ? p.height
                : config.getKeyHeight());
        btnKey.setLayoutParams(p);
    }

    /**
     * Builds a string of length chars from input at positions taken from a permutation of size
     * maxInputLength; length must not exceed maxInputLength and each position used must lie inside
     * input. dispatchKeyInput passes inputIndex + 1, which hasRoomForInput keeps within the
     * maximum.
     */
    private String permuteString(String input, int length) {
        char[] chArr = new char[length];

        int[] arr;

        arr = NFilterUtils.getInstance().permutation(maxInputLength);

        for (int i = 0; i < length; i++) {
            chArr[i] = input.charAt(arr[i]);
        }

        return new String(chArr);
    }

    /**
     * Returns the code stored in a key's tag for the current layout.
     */
    private int labelCodeFor(int index) {
        switch (layoutType) {
        // typeA: index + 1, so key 4 gives 5.
        case typeA:
            return index + 1;
        // typeD folds indexes above 31 back: 33 becomes 2 and gives 65, while key 10 gives 73.
        case typeD:
            if (index > 31) {
                index = 35 - index;
            }
            return index + 63;
        // typeB: the first ten keys give 63 to 72 and the rest index + 27, so 15 gives 42. typeC
        // shares the upper range but starts the first ten at 1. Unknown layout codes give 0.
        case typeB:
            if (index < 10) {
                return index + 63;
            } else {
                return index + 27;
            }
        case typeC:
            if (index < 10) {
                return index + 1;
            } else {
                return index + 27;
            }
        }
        return 0;
    }

    /**
     * Recycles the bitmap of a BitmapDrawable and detaches the drawable's callback; a recycled
     * bitmap cannot be drawn again, so the button needs a new image before it is shown.
     */
    private void recycleButtonImage(ImageButton btn) {
        Drawable drawable = btn.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmapDrawable.getBitmap().recycle();
        }
        drawable.setCallback(null);
    }

    /**
     * Reads a shuffle order, recreating the crypto engine up to five times
     * while it returns none.
     */
    private int[] loadShuffleOrder() {
        int[] result = new int[keyCount];

        byte[] randOrder = engine.shuffleOrder(keyCount);
        if (randOrder == null) {

            // Each retry replaces the shared engine field, so later calls use the new engine; if
            // all five tries fail, the array of zeros is returned.
            for (int tries = 0; tries < 5; tries++) {
                engine = new CryptoEngine(activity);
                randOrder = engine.shuffleOrder(keyCount);

                if (randOrder != null) {
                    for (int i = 0; i < randOrder.length; i++) {
                        result[i] = 0xff & (int) randOrder[i];
                    }
                    return result;
                }

            }
        } else {
            for (int i = 0; i < randOrder.length; i++) {
                result[i] = 0xff & (int) randOrder[i];
            }
        }

        return result;
    }

    /**
     * Joins count randomly picked entries of randomLabels; a count of 0 returns an empty string.
     */
    private String randomLabelString(int count) {
        String result = "";
        for (int i = 0; i < count; i++) {
            int pick = (int) (Math.random() * (randomLabels.length - 1));
            if (result.equals("")) {
                result = randomLabels[pick];
            } else {
                result = new StringBuilder().insert(0, result).append(randomLabels[pick]).toString();
            }
        }
        return result;
    }

    /**
     * Dismisses and forgets both popups and removes the tooltip view; clearing the fields lets
     * showKeyPopup see that no primary popup is open.
     */
    private void dismissPopups() {
        PopupWindow window = toolTipPopup;
        if (window != null) {
            window.dismiss();
            toolTipPopup = null;
        }
        PopupWindow secondary = secondaryPopup;
        if (secondary != null) {
            secondary.dismiss();
            secondaryPopup = null;
        }
        removeToolTip();
    }

    /**
     * Maps the row of the pressed key and the current layout to the input
     * type reported to listeners.
     */
    private int adjustInputType(int foruser, int p) {
        final int MODE_A_FORUSER_TYPE = 4001;
        final int MODE_A_ALL_OTHERS = 1001;

        final int MODE_B_FORUSER_TYPE = 3001;
        final int MODE_B_WITHOUT_LOGIN = 2001;

        // foruser is the tag's row, or 0 for two-part tags. The value 95 gives 5001; typeA gives
        // 4001 for row 0 and 1001 otherwise; typeB and typeC give 3001 for row 0 (4001 with
        // altLayout) and 2001 otherwise; typeD and unknown codes are returned unchanged.
        switch (p) {
        case symbolCount:
            return 5001;
        case typeA:
            if (foruser == 0) {
                return MODE_A_FORUSER_TYPE;
            } else {
                return MODE_A_ALL_OTHERS;
            }

        case typeB:
        case typeC:
            if (foruser == 0) {
                if (!altLayout) {
                    return MODE_B_FORUSER_TYPE;
                } else {
                    return MODE_B_FORUSER_TYPE + 1000;
                }
            } else {
                return MODE_B_WITHOUT_LOGIN;
            }
        }
        return p;
    }

    /**
     * No owner view, so dispatchKeyInput sets no tag-based input type.
     */
    private void dispatchKey(long key) {
        dispatchKeyInput(key, null);
    }

    /**
     * Builds a new NFilterTO for each registered listener and calls it. With no listener vector it
     * returns early, and a non-interactive keypad drops key 1000. Only key 0 carries input data;
     * other keys send just the field name, keypad type and the key as focus. The encryption below
     * is repeated per listener.
     */
    private void dispatchKeyInput(long key, View ownerButton) {
        NFilterLOG
                .i(NativeBridge.decode(""),
                        TextDecoder.decode(""));

        if (listeners == null) {
            NFilterLOG
                    .i(NativeBridge.decode(""),
                            TextDecoder.decode(""));
            return;
        }

        int mSize = listeners.size();
        if (interactive == false && key == 1000L) {
            NFilterLOG
                    .i(NativeBridge.decode(""),
                            TextDecoder.decode(""));
            return;
        }

        for (int i = 0; i < mSize; i++) {
            NFilterOnClickListener keypadViewListener = listeners
                    .elementAt(i);

            NFilterTO keypadTransferObject = new NFilterTO();

            keypadTransferObject.setFieldName(config.getFieldName());
            keypadTransferObject.setKeyPadType(6868156910171058480L);
            keypadTransferObject.setFocus(key);

            if (key == 0L) {
                // Empty input is sent as empty encrypted and dummy strings, length 0 and null
                // plain data.
                if (inputIndex == -1) {
                    NFilterLOG.i(NativeBridge.decode(""), TextDecoder.decode(""));
                    keypadTransferObject.setEncData("");
                    keypadTransferObject.setPlainLength(0);
                    keypadTransferObject.setDummyData("");
                    keypadTransferObject.setPlainData(null);
                } else {
                    // Copies just the filled slots; k is their Base64 and feeds the dummy data and
                    // the optional plain copy.
                    byte[] input = new byte[inputIndex + 1];
                    System.arraycopy(inputBytes, 0, input, 0, inputIndex + 1);
                    String k = NFilterUtils.base64Encode(input);

                    // Direct mode unmasks the bytes and sends the engine prefix plus the engine's
                    // encryption of them. With useAes it also sends the masked bytes as plain
                    // data, an AES hex ciphertext under a key made from the engine seed and, if
                    // enabled, that key encrypted with the engine's public key. Key and unmasked
                    // bytes are zeroed after use; an AES failure is printed and the other fields
                    // are still sent.
                    if (config.isDirectEncryption()) {
                        byte[] decrypted = NFilterUtils.getInstance()
                                .decrypt(input);
                        keypadTransferObject.setEncData(engine
                                .getPrefix() + engine.encrypt(decrypted));

                        if (useAes) {
                            keypadTransferObject
                                    .setPlainData(NFilterUtils
                                            .base64Encode(input));
                            try {
                                byte[] aesKey = createAesKey(
                                        engine.getKeySeed());

                                keypadTransferObject.setAESEncData(CryptoHelper.getInstance().encryptToHex(
                                        aesKey, decrypted));

                                if (encryptAesKey) {
                                    keypadTransferObject.setEncAESKeyData(RsaEncryptor
                                            .getInstance()
                                            .encrypt(
                                                    engine.getPublicKey(),
                                                    aesKey));
                                }

                                for (int i1 = 0; i1 < aesKey.length; ++i1) {
                                    aesKey[i1] = 0;
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        for (int i1 = 0; i1 < decrypted.length; ++i1) {
                            decrypted[i1] = 0;
                        }
                    } else {
                        // Non-direct mode encrypts the joined display bytes instead and sends
                        // engine prefix, encodedSuffix, encodedPrefix and ciphertext in that
                        // order; its AES part unmasks the stored bytes as in direct mode.
                        keypadTransferObject.setEncData(engine
                                .getPrefix() + encodedSuffix + encodedPrefix
                                + engine.encrypt(config.getDisplayBytes()));

                        if (useAes) {
                            keypadTransferObject
                                    .setPlainData(NFilterUtils
                                            .base64Encode(input));

                            try {
                                byte[] decrypted = NFilterUtils.getInstance()
                                        .decrypt(input);
                                byte[] dataKey = createAesKey(
                                        engine.getKeySeed());
                                keypadTransferObject.setAESEncData(CryptoHelper.getInstance()
                                        .encryptToHex(dataKey, decrypted));

                                if (encryptAesKey) {
                                    keypadTransferObject.setEncAESKeyData(RsaEncryptor
                                            .getInstance()
                                            .encrypt(
                                                    engine.getPublicKey(),
                                                    dataKey));
                                }

                                for (int i1 = 0; i1 < decrypted.length; ++i1) {
                                    decrypted[i1] = 0;
                                }
                                for (int i1 = 0; i1 < dataKey.length; ++i1) {
                                    dataKey[i1] = 0;
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    keypadTransferObject.setPlainLength(inputIndex + 1);
                    // Dummy data has the same length as the input, drawn from the SHA-256 of k.
                    String unwantedChars = permuteString(
                            NFilterUtils.getInstance().getSHA256(k),
                            (inputIndex + 1));

                    keypadTransferObject.setDummyData(unwantedChars);

                    if (plainDataVisible)
                        keypadTransferObject.setPlainNormalData(k);

                    keypadTransferObject.setDeleting(deleting);

                    // A two-part tag reports adjustInputType(0, part 1); a longer tag uses its row
                    // and layout code. Without an owner view, only a deletion reports a type,
                    // 5002.
                    if (typeFromTag) {
                        if (ownerButton != null) {
                            String[] p1 = ownerButton.getTag()
                                    .toString().split(NativeBridge.decode(""));
                            if (p1.length == 2) {
                                keypadTransferObject
                                        .setInputType(adjustInputType(
                                                0,
                                                Integer.parseInt(p1[1])));
                            } else {
                                keypadTransferObject.setInputType(adjustInputType(
                                        Integer.parseInt(p1[0]),
                                        Integer.parseInt(p1[3])));
                            }
                        } else {
                            if (deleting) {
                                keypadTransferObject.setInputType(5002);
                            }
                        }
                    }

                }
            }
            keypadViewListener.onNFilterClick(keypadTransferObject);
        }
    }

    /**
     * Appends one key; a full buffer ignores the press. The key's label bytes are read from its
     * tag, and without direct encryption a padded string is stored for the key. The byte is then
     * masked into inputBytes, the display text is rebuilt, and listeners get the update with the
     * key as owner, so a tag-based input type can be set.
     */
    private void handleKeyPress(View view) {
        if (hasRoomForInput() == false) {
            return;
        }

        deleting = false;
        inputIndex++;

        byte[] buf = keyBytesForTag(view.getTag());

        if (!config.isDirectEncryption()) {
            NFilterLOG
                    .i(TextDecoder.decode(""),
                            NativeBridge.decode(""));

            // the key char is hidden at a random spot among random printable chars
            byte charLabel = (byte) keyCharFor(view.getTag(), keyOrder);
            // Two engine bytes give the padding length and the slot that carries the key; with
            // useAes the slot gets the label byte, otherwise the position character from
            // keyCharFor.
            byte[] buffer = engine.randomBytesInRange(1, 10);
            int alphaLength = buffer[0] & 0xff;
            int location = buffer[1] & 0xff;
            byte[] randomAlphaArray = engine.randomBytes(alphaLength);
            randomAlphaArray[location] = (useAes) ? buf[0] : charLabel;

            StringBuffer inputString = new StringBuffer();
            // Other bytes are folded into printable ASCII 33 to 126 by % 94 + 33, so 200 becomes
            // 45; the key slot is kept as is.
            for (int i = 0; i < randomAlphaArray.length; i++) {
                if (i == location)
                    inputString.append((char) (randomAlphaArray[i] & 0xff));
                else
                    inputString
                            .append((char) ((randomAlphaArray[i] & 0xff) % 94 + 33));
            }
            inputStrings[inputIndex] = inputString.toString();
        }

        int keyIndex = inputIndex;
        // The masking call sees a buffer as long as the input with only the last slot set, for
        // index 2 {0, 0, b}; only its last result is stored, and the temporary slot is zeroed
        // afterwards.
        byte[] buffer = new byte[keyIndex + 1];
        buffer[keyIndex] = buf[0];
        inputBytes[keyIndex] = NFilterUtils.getInstance().nSaferEncryptIntenal(
                buffer)[inputIndex];

        int _len = inputIndex;

        buffer[_len] = 0;

        // Redraws the tooltip when tooltips are on.
        if (toolTipView != null) {
            if (tooltipEnabled)
                toolTipView.invalidate();
        }

        // Joins the stored padded strings into the display text that non-direct encryption later
        // reads.
        if (!config.isDirectEncryption()) {
            String inputString = "";
            for (int i = 0, length = inputIndex + 1; i < length; i++) {
                if (!inputStrings[i].equals(null)) {
                    inputString = new StringBuilder().insert(0, inputString)
                            .append(inputStrings[i]).toString();
                } else {
                    NFilterLOG
                            .i(TextDecoder.decode(""),
                                    NativeBridge.decode(""));
                }
            }

            config.setDisplayText(inputString.getBytes());
        }
        dispatchKeyInput(0L, view);
    }

    /**
     * Takes the label code (the second-to-last tag part, or the last for two-part tags), subtracts
     * 1, finds its first position in keyOrder and returns position + 33. Code 5 found at position
     * 7 gives char 40; a code not found gives 32.
     */
    private char keyCharFor(Object tag, int[] keyOrder) {
        String tagString = (String) tag;
        String[] tagParts = tagString.split(TextDecoder.decode(""));

        int count = 0;
        if (tagParts.length > 2) {
            count = Integer.parseInt(tagParts[tagParts.length - 2]) - 1;
        } else {
            count = Integer.parseInt(tagParts[tagParts.length - 1]) - 1;
        }

        int keyPosition = -1;

        for (int i = 0; i < keyOrder.length; i++) {
            if (keyOrder[i] == count) {
                keyPosition = i;
                break;
            }
        }

        return (char) ((keyPosition) + 33);
    }

    /**
     * Counts how often position occurs among the sorted picks from shuffledIndexes.
     */
    private int countMatches(int[] input, int position) {
        int fi = 0;

        for (int i = 0; i < input.length - 1; i++) {
            if (input[i] == position) {
                fi++;
            }
        }

        return fi;
    }

    /**
     * Returns a fixed byte string when the tag's last part is a marker; otherwise reads row and
     * column from the first two parts and returns that label from the table for the current state
     * and altLayout. Outside stateA, stateB and stateC it returns null.
     */
    private byte[] keyBytesForTag(Object tag) {
        String tagString = (String) tag;
        String[] tagParts = tagString.split(TextDecoder.decode(""));
        if (tagParts[tagParts.length - 1].equals(NativeBridge.decode(""))) {
            return (TextDecoder.decode("")).getBytes();
        } else {
            if (currentState == stateB) {
                return digitLabelsA[Integer.parseInt(tagParts[0])][Integer
                        .parseInt(tagParts[1])].getBytes();
            } else if (currentState == stateA) {
                if (altLayout == true) {
                    return digitLabelsC[Integer.parseInt(tagParts[0])][Integer
                            .parseInt(tagParts[1])].getBytes();
                } else {
                    return digitLabelsB[Integer.parseInt(tagParts[0])][Integer
                            .parseInt(tagParts[1])].getBytes();
                }
            } else if (currentState == stateC) {
                return symbolLabels[Integer.parseInt(tagParts[0])][Integer
                        .parseInt(tagParts[1])].getBytes();
            } else {
                return null;
            }
        }
    }

    /**
     * Moves the primary popup to the key using the same size and centred offset as showKeyPopup's
     * side 0; does nothing without a primary popup.
     */
    private void updatePopup(View ownerButton) {
        if (toolTipPopup != null) {
            int cellWidth = ownerButton.getWidth();
            int cellHeight = ownerButton.getHeight();

            int popupWidth = cellWidth * 2;
            int popupHeight = (int) (cellHeight * 2.5);

            toolTipPopup.update(ownerButton, -(popupWidth / 4), -(popupHeight),
                    popupWidth, popupHeight);
        }
    }

    /**
     * Drops the key images and the key buttons.
     */
    public void releaseKeyImages() {
        // Leaves null slots in keyButtons, so populateKeys looks the buttons up again before
        // reuse.
        for (int i = 0, len = keyButtons.length; i < len; i++) {
            keyButtons[i].destroyDrawingCache();
            keyButtons[i].setImageBitmap(null);
            keyButtons[i] = null;
        }
    }

    /**
     * Single-key position; entries 5 to 9 of the result are 0.
     */
    private int[] computeOwnerPopupPosition(View ownerButton) {
        return computePopupPosition(ownerButton, (View) null);
    }

    /**
     * Same edge thresholds as computePopupPosition: 2 near the right edge, 1 near the left, 0
     * otherwise. With a 1080 px screen and a 100 px key, x 1000 gives 2.
     */
    private int popupSideFor(View cell_inner) {
        int[] position = new int[2];
        cell_inner.getLocationOnScreen(position);

        int popupWidth = cell_inner.getWidth();

        int width = NFilterUtils.getRealDisplaySize(context)[0];

        int popupX = position[0];
        int halfWidth = popupWidth / 2;

        if (popupX + popupWidth > width - halfWidth) {
            return 2;
        }
        if (popupX < halfWidth) {
            return 1;
        }
        return 0;
    }

    /**
     * Styles the key with the row's picks and its column, then sets sound, click and touch
     * listeners; the touch listener also gets the button and its slot index.
     */
    private void setupKeyListener(int dataId, int array[], int offset) {
        ImageButton button = keyButtons[dataId];

        styleKeyButton(button, array, offset);

        button.setSoundEffectsEnabled(!config.isSoundDisabled());
        button.setOnClickListener(new EntryRunner(this));

        // Uses an exact class check, so subclasses of NFilterButton do not receive the talkback
        // settings.
        if (keyButtons[dataId].getClass() == NFilterButton.class) {
            ((NFilterButton) keyButtons[dataId])
                    .setUseTalkbackViaSpeaker(talkbackSpeaker);
            ((NFilterButton) keyButtons[dataId])
                    .setUseTalkbackWithKorean(talkbackKorean);
            ((NFilterButton) keyButtons[dataId])
                    .setNoHeadsetDescription(headsetDescription);
        }

        button.setOnTouchListener(new KeyButtonTouchListener(this, button, dataId));
    }

    // TouchHost: the option bar's cancel button sends its focus code; the info view is the keypad's container
    @Override
    public void performAction(long code) {
        dispatchKey(code);
    }

    @Override
    public View getInfoView() {
        return keypadContainer;
    }
}
