/*
 * Drives a 36-key on-screen keypad whose buttons come from a container view, swapping key images
 * between several key tables and holding the typed keys as bytes in a fixed-size buffer. onTouch,
 * or onKeyEvent on later calls, sizes the toolbar and fixed buttons, wires their listeners, then
 * resets the key state, which redraws every key through changeState and applyKeyLayout. Key gaps
 * are placed using bytes from cryptoEngine, and a tooltip overlay can be put over a pressed key
 * with computeToolTipPosition and positionKey. When input changes, notifyListeners builds an
 * NFilterTO for each registered listener from the buffer. Static accessors let code holding an
 * instance read and change the private input and state fields.
 */
package com.melvivio.nfilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Debug;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.command.view.NFilterToolTipView;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;

import java.util.Arrays;

/**
 * options, resources, packageName, context, activity, keyButtons, cryptoEngine, listeners and the
 * visibility flags are not declared here and come from BaseKeypad.
 */
public class KeypadView extends BaseKeypad {
    /**
     * Static, so one slot is shared by every instance; layoutKey puts a fresh object in it for
     * each key before assigning it to that key's button.
     */
    private static LinearLayout.LayoutParams sharedLayoutParams;
    /**
     * Static and written only while it is still 0, so the first instance to lay out a key fixes
     * the 2dp margin value seen by all later instances.
     */
    private static int sharedRightMargin;
    private GestureDetector gestureDetector;
    // keypad states and state change events
    private final long stateDefault = ( -6247240307665525874L);
    /**
     * These identifiers are compared only with == in changeState, keyLabelBytes,
     * resolveKeyResource and applyKeyImage; currentState holds one of the state values, and the
     * event values are passed as the requested change.
     */
    private final long stateNormal = ( -4249568308525616876L);
    private final long stateShifted = ( -7938207085153043026L);
    private final long stateSymbol = ( 854218771530054135L);
    private final long eventShift = ( -8357371130264045198L);
    private final long eventReset = ( -339311549335331991L);
    /**
     * Copied from changeState's clearInput argument; when true, applyKeyLayout zeroes the buffer
     * and resets inputIndex after redrawing.
     */
    private boolean deleting = false;
    /**
     * Starts with the same value as stateNormal, so before any state change the normal key table
     * is the active one.
     */
    private long currentState = ( -4249568308525616876L);
    private final long stateSpecial = ( 2986451623921606016L);
    private final long keyTypeNone = ( 4634733121445232331L);
    /**
     * Starts with the value of stateSpecial until a constructor replaces it from the config;
     * setupButtons hides the shift button when it equals keyTypeNone.
     */
    private long keyType = ( 2986451623921606016L);
    /**
     * Rows of 10, 10, 9 and 7 entries, 36 in all, matching the keyButtons array; applyKeyLayout
     * walks the rows in order, so a key's running index is its position in this row-by-row
     * flattening, and keyLabelBytes reads an entry back by row and column.
     */
    private final String[][] normalKeys = {
            {EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""),
                    HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode("")},
            {EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""),
                    HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode("")},
            {EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""),
                    HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode("")},
            {HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""),
                    EncodedText.decode(""), HiddenText.decode("")}
    };
    /**
     * Active while currentState is stateDefault and shiftedLayout is false; it has the same 10,
     * 10, 9, 7 row shape as normalKeys.
     */
    private final String[][] upperKeys = {
            {EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""),
                    HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode("")},
            {EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""),
                    HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode("")},
            {EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""),
                    HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode("")},
            {HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""),
                    EncodedText.decode(""), HiddenText.decode("")}
    };
    /**
     * Replaces upperKeys for stateDefault when shiftedLayout is true.
     */
    private final String[][] alternateKeys = {
            {EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""),
                    HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode("")},
            {EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""),
                    HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode("")},
            {EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""),
                    HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode("")},
            {HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""),
                    EncodedText.decode(""), HiddenText.decode("")}
    };
    /**
     * Active while currentState is stateShifted; applyKeyImage then names images by running index
     * instead of by label.
     */
    private final String[][] symbolKeys = {
            {EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""),
                    HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode("")},
            {EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""),
                    HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode("")},
            {EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""),
                    HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode("")},
            {HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""),
                    EncodedText.decode(""), HiddenText.decode("")}
    };
    /**
     * 28 entries that randomDummy draws from to build filler text of the same length as the input.
     */
    private final String[] specialKeys = {
            EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""),
            HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""),
            EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""),
            HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""),
            EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode(""), EncodedText.decode(""),
            HiddenText.decode(""), EncodedText.decode(""), HiddenText.decode("")
    };

    /**
     * buttonHeight, buttonWidthBase and buttonGap are copied from the ScreenLayoutHelper in
     * onTouch and updateKeys and size both the fixed buttons and the keys.
     */
    private int buttonHeight = 0;
    private int buttonWidthBase = 0;
    private int buttonGap = 0;
    /**
     * Capacity of inputBuffer and inputLabels; the constructors overwrite the default from the
     * config before allocating them.
     */
    private int maxLength = 64;
    /**
     * Passed as the offset to calculateKeyHeight in updateKeys.
     */
    private int inputOffset = 0;
    /**
     * Base64 of decoded text bytes; notifyListeners puts encodedSuffix before encodedPrefix
     * between the header and the ciphertext when direct encryption is off.
     */
    private String encodedPrefix = NFilterUtils.getInstance().base64Encode(EncodedText.decode("").getBytes());
    private String encodedSuffix = NFilterUtils.getInstance().base64Encode(HiddenText.decode("").getBytes());
    private boolean selectionActive = false;

    /**
     * One byte per entered key; slots 0..inputIndex are filled and later slots are zero.
     */
    private byte[] inputBuffer = null;
    /**
     * Per-key label strings parallel to inputBuffer; onFinish joins them into the input data when
     * direct encryption is off.
     */
    private String[] inputLabels = null;
    /**
     * Index of the last filled slot, so -1 means empty and the entered length is inputIndex + 1.
     */
    private int inputIndex = -1;
    private String currentText = "";

    /**
     * When true, notifyListeners also copies the plain text into the plain-normal field of each
     * NFilterTO.
     */
    private boolean plainNormalEnabled = false;
    /**
     * Reported through setDeleting in each NFilterTO; onFinish sets it when deleteEventMode is
     * non-zero.
     */
    private boolean deletingFlag = false;
    /**
     * Looked up in setupButtons; changeState sets its image on every call, so setupButtons must
     * run before the first state change.
     */
    private ImageButton deleteButton = null;
    private String displayText = "";
    /**
     * Chooses alternateKeys over upperKeys whenever currentState is stateDefault.
     */
    private boolean shiftedLayout = false;
    /**
     * Created only by showToolTip; positionKey and hideToolTipView use it without a null check.
     */
    private NFilterToolTipView toolTipView = null;
    private ViewGroup keypadContainer = null;
    private Bitmap keyBitmap = null;
    /**
     * Per-instance guard so each instance logs the shared margin once, while sharedRightMargin
     * itself is set once per process.
     */
    private boolean marginsInitialized = false;

    /**
     * Both gesture listeners hold this instance and are attached only when setupButtons finds
     * gestures enabled.
     */
    private GestureDetector.OnGestureListener gestureListener = new EmptyGestureListener(this);

    private GestureDetector.OnDoubleTapListener doubleTapListener = new DoubleTapHandler(this);

    /**
     * Copies the length limit and layout flags from the config, then sizes both input arrays to
     * maxLength; the 36 key buttons are looked up lazily by applyKeyLayout.
     */
    public KeypadView(Context context, KeypadConfig config) {
        super(context, config);
        maxLength = config.getMaxLength();
        plainNormalEnabled = config.isPlainNormalEnabled();
        keyType = config.getKeyType();
        shiftedLayout = config.isShiftedLayout();
        inputBuffer = new byte[maxLength];
        inputLabels = new String[maxLength];
        keyButtons = new NFilterButton[36];
    }

    /**
     * Same setup as the other constructor, with a named layout passed to BaseKeypad.
     */
    public KeypadView(Context context, String layoutName, KeypadConfig config) {
        super(context, layoutName, config);
        maxLength = config.getMaxLength();
        plainNormalEnabled = config.isPlainNormalEnabled();
        keyType = config.getKeyType();
        shiftedLayout = config.isShiftedLayout();
        inputBuffer = new byte[maxLength];
        inputLabels = new String[maxLength];
        keyButtons = new NFilterButton[36];
    }

    /**
     * Entry point for the first display: returns false without touching views if prepareLayout
     * fails, otherwise builds the keypad and returns true.
     */
    @Override
    public boolean onTouch(ScreenLayoutHelper helper) {
        if (!prepareLayout()) {
            return false;
        }
        // Must be set before showToolTip, updateKeys and setupButtons, which all search this
        // container for their views.
        keypadContainer = (ViewGroup) options.getContainer();
        if (options.isToolTipEnabled()) {
            showToolTip();
        }
        // These three are read again in updateKeys; setting them here first gives the toolbar
        // sizing current values.
        buttonHeight = helper.getColumns();
        buttonWidthBase = helper.getGridUnit();
        buttonGap = helper.getSpacing();
        // Order matters: setupButtons assigns deleteButton, and changeState dereferences it, so
        // the reset to the starting key table comes last.
        updateKeys(helper);
        setupButtons();
        changeStateLong(eventReset);
        return true;
    }

    /**
     * Adds a full-size tooltip overlay to the container and applies the container's background and
     * click behaviour from the options.
     */
    private void showToolTip() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        toolTipView = new NFilterToolTipView(context);
        toolTipView.setLayoutParams(params);
        // If the container is missing, the tooltip view is created but never added, and the
        // background settings below are skipped.
        keypadContainer = (ViewGroup) options.getContainer();
        if (keypadContainer == null) {
            NFilterLOG.i(HiddenText.decode(""), EncodedText.decode(""));
            return;
        }
        keypadContainer.addView(toolTipView, params);
        if (options.isTopAligned()) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) keypadContainer.getLayoutParams();
            // A top-aligned keypad is shifted up by the decor view's full height through a
            // negative top margin.
            layoutParams.topMargin = (-activity.getWindow().getDecorView().getHeight());
            keypadContainer.setLayoutParams(layoutParams);
        }
        if (!backgroundClickable) {
            keypadContainer.setClickable(backgroundClickable);
            // A non-clickable background is also made transparent with color 0.
            keypadContainer.setBackgroundColor(0);
        }
        if (backgroundClickable && hideOnBackgroundClick) {
            keypadContainer.setOnClickListener(new HideViewClickListener2(this));
        }
        // The container's tag must be a String or null, because it is cast before normalizing.
        displayText = TextHelper.normalize((String) keypadContainer.getTag());
        NFilterLOG.i(HiddenText.decode(""), EncodedText.decode("") + displayText);
    }

    /**
     * Shows the tooltip for one key; bounds is [x, y, width, height], the layout returned by
     * computeToolTipPosition.
     */
    private void positionKey(int resourceId, int[] bounds) {
        toolTipView.setVisibility(View.VISIBLE);
        toolTipView.setResourceID(resourceId);
        toolTipView.setX(bounds[0]);
        toolTipView.setY(bounds[1]);
        toolTipView.setBitmapWidth(bounds[2]);
        toolTipView.setBitmapHeight(bounds[3]);
        int identifier = resources.getIdentifier(EncodedText.decode(""), HiddenText.decode(""), packageName);
        toolTipView.setBgResourceID(identifier);
    }

    /**
     * Rebuilds sizes and fixed buttons for later events, reusing the container found in onTouch,
     * then resets to the starting key table.
     */
    @Override
    public void onKeyEvent(ScreenLayoutHelper helper) {
        updateKeys(helper);
        setupButtons();
        NFilterLOG.i(EncodedText.decode(""), HiddenText.decode("") + currentState);
        changeStateLong(eventReset);
    }

    /**
     * Returns the index before incrementing: from an empty buffer it returns -1 and leaves
     * inputIndex at 0.
     */
    public static int postIncrementInputIndex(KeypadView keypadView) {
        return keypadView.inputIndex++;
    }

    public static long getKeyType(KeypadView keypadView) {
        return keypadView.keyType;
    }

    /**
     * Runs notifyListeners with the given focus value; only focus 0 fills the input data in each
     * NFilterTO.
     */
    public static void sendFocus(KeypadView keypadView, long focus) {
        keypadView.notifyListeners(focus);
    }

    public static boolean isSelectionActive(KeypadView keypadView) {
        return keypadView.selectionActive;
    }

    /**
     * Stores the flag and returns the same value, so the call can be used inside an expression.
     */
    public static boolean setDeletingFlag(KeypadView keypadView, boolean value) {
        keypadView.deletingFlag = value;
        return value;
    }

    public static int getInputIndex(KeypadView keypadView) {
        return keypadView.inputIndex;
    }

    /**
     * Maps a key view and its running index to an image resource id for the current state.
     */
    public static int findKeyResource(KeypadView keypadView, View view, int index) {
        return keypadView.resolveKeyResource(view, index);
    }

    public static long getCurrentState(KeypadView keypadView) {
        return keypadView.currentState;
    }

    public static GestureDetector getGestureDetector(KeypadView keypadView) {
        return keypadView.gestureDetector;
    }

    public static ViewGroup getKeypadContainer(KeypadView keypadView) {
        return keypadView.keypadContainer;
    }

    public static NFilterToolTipView getToolTipView(KeypadView keypadView) {
        return keypadView.toolTipView;
    }

    public static void hideToolTip(KeypadView keypadView) {
        keypadView.hideToolTipView();
    }

    /**
     * Shows the tooltip at bounds laid out as [x, y, width, height].
     */
    public static void placeToolTip(KeypadView keypadView, int resourceId, int[] bounds) {
        keypadView.positionKey(resourceId, bounds);
    }

    public static void switchState(KeypadView keypadView, long state) {
        keypadView.changeStateLong(state);
    }

    /**
     * True while the buffer still has a free slot.
     */
    public static boolean canAcceptInput(KeypadView keypadView) {
        return keypadView.hasRemainingInput();
    }

    public static boolean setSelectionActive(KeypadView keypadView, boolean value) {
        keypadView.selectionActive = value;
        return value;
    }

    /**
     * Returns the live array, so writes through it change this keypad's input directly.
     */
    public static byte[] getInputBuffer(KeypadView keypadView) {
        return keypadView.inputBuffer;
    }

    /**
     * Turns a key tag of the form row, separator, column into the label bytes from the table of
     * the current state.
     */
    public static byte[] getKeyLabelBytes(KeypadView keypadView, Object tag) {
        return keypadView.keyLabelBytes(tag);
    }

    public static String[] getInputLabels(KeypadView keypadView) {
        return keypadView.inputLabels;
    }

    /**
     * Sizes and wires the three toolbar buttons and refreshes the key metrics. Worked numbers:
     * with gridUnit 40 and a row height of 140, each toolbar button defaults to 80 by 120, since
     * 140 - 140 / 7 = 120, and the toolbar defaults to 130 high.
     */
    private void updateKeys(ScreenLayoutHelper helper) {
        int gridUnit = helper.getGridUnit();
        int rowHeight = calculateKeyHeight(helper, 6, inputOffset);
        int defaultWidth = gridUnit * 2;
        int defaultHeight = rowHeight - rowHeight / 7;
        ViewGroup viewGroup = (ViewGroup) keypadContainer.findViewById(resources.getIdentifier(EncodedText.decode(""), HiddenText.decode(""), packageName));
        if (viewGroup == null) {
            NFilterLOG.i(EncodedText.decode(""), HiddenText.decode(""));
        } else {
            NFilterLOG.i(EncodedText.decode(""), HiddenText.decode("") + viewGroup.getId());
        }
        // A hidden toolbar is removed from layout with GONE, and none of its buttons get listeners
        // or sizes.
        if (!toolbarVisible) {
            viewGroup.setVisibility(View.GONE);
        } else {
            // A fixed layout keeps the toolbar height from the layout file; setButtonSize returns
            // early for the same reason.
            if (!options.isLayoutFixed()) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewGroup.getLayoutParams();
                layoutParams.height = options.getToolbarHeight() == 0 ? (defaultHeight + 10) : options.getToolbarHeight();
                viewGroup.setLayoutParams(layoutParams);
            }
            int identifier = resources.getIdentifier(EncodedText.decode(""), HiddenText.decode(""), packageName);
            ImageButton imageButton = (ImageButton) keypadContainer.findViewById(identifier);
            imageButton.setOnClickListener(new FirstButtonClickListener(this));
            // A configured size is a string holding width and height around a separator; both
            // parts are parsed as int, so a badly formed string throws NumberFormatException.
            if (options.getFirstButtonSize() == null) {
                setButtonSize(imageButton, defaultWidth, defaultHeight);
            } else {
                String[] strings = options.getFirstButtonSize().split(EncodedText.decode(""));
                setButtonSize(imageButton, Integer.parseInt(strings[0]), Integer.parseInt(strings[1]));
            }
            ImageButton imageButton2 = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(HiddenText.decode(""), EncodedText.decode(""), packageName));
            imageButton2.setOnClickListener(new SecondButtonClickListener(this));
            if (options.getSecondButtonSize() == null) {
                setButtonSize(imageButton2, defaultWidth, defaultHeight);
            } else {
                String[] strings2 = options.getSecondButtonSize().split(HiddenText.decode(""));
                setButtonSize(imageButton2, Integer.parseInt(strings2[0]), Integer.parseInt(strings2[1]));
            }
            ImageButton imageButton3 = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(EncodedText.decode(""), HiddenText.decode(""), packageName));
            imageButton3.setOnClickListener(new ThirdButtonClickListener(this));
            if (options.getThirdButtonSize() == null) {
                setButtonSize(imageButton3, defaultWidth, defaultHeight);
            } else {
                String[] strings3 = options.getThirdButtonSize().split(EncodedText.decode(""));
                setButtonSize(imageButton3, Integer.parseInt(strings3[0]), Integer.parseInt(strings3[1]));
            }
        }
        // The same values onTouch stored, read again so onKeyEvent also picks up a changed helper.
        buttonHeight = helper.getColumns();
        buttonWidthBase = helper.getGridUnit();
        buttonGap = helper.getSpacing();
    }

    /**
     * Sizes the fixed buttons, hides those the keypad mode or key type excludes, and attaches
     * their listeners.
     */
    private void setupButtons() {
        // Without gestures, gestureDetector keeps whatever value it had, which is null on a fresh
        // instance.
        if (options.isGestureEnabled()) {
            gestureDetector = new GestureDetector(context, gestureListener);
            gestureDetector.setOnDoubleTapListener(doubleTapListener);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(buttonWidthBase + buttonGap, buttonHeight);
        ImageButton imageButton = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(EncodedText.decode(""), HiddenText.decode(""), packageName));
        // Replaces the button's params with a width of buttonWidthBase + buttonGap while keeping
        // the right margin from the layout file.
        layoutParams.rightMargin = ((LinearLayout.LayoutParams) imageButton.getLayoutParams()).rightMargin;
        imageButton.setLayoutParams(layoutParams);
        imageButton.setContentDescription(EncodedText.decode(""));
        imageButton.setOnClickListener(new FirstClickListener(this));
        imageButton.setOnLongClickListener(new KeypadLongClickListener(this));
        imageButton.setOnTouchListener(new ActionUpTouchListener(this));
        ImageButton imageButton2 = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(HiddenText.decode(""), EncodedText.decode(""), packageName));
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) imageButton2.getLayoutParams();
        layoutParams2.height = buttonHeight;
        imageButton2.setLayoutParams(layoutParams2);
        imageButton2.setContentDescription(HiddenText.decode(""));
        imageButton2.setOnClickListener(new SecondClickListener(this));
        ImageButton imageButton3 = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(EncodedText.decode(""), HiddenText.decode(""), packageName));
        // This button is the only one here checked for null, so the layout may leave it out.
        if (null != imageButton3) {
            if (actionButtonVisible) {
                imageButton3.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) imageButton3.getLayoutParams();
                layoutParams3.height = buttonHeight;
                imageButton3.setLayoutParams(layoutParams3);
                imageButton3.setContentDescription(EncodedText.decode(""));
                imageButton3.setOnClickListener(new ActionClickListener(this));
            } else {
                imageButton3.setVisibility(View.GONE);
            }
        }
        deleteButton = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(HiddenText.decode(""), EncodedText.decode(""), packageName));
        // The delete button copies the first button's size and right margin so both sit the same
        // way in their row.
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) imageButton.getLayoutParams();
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(buttonWidthBase + buttonGap, buttonHeight);
        layoutParams4.rightMargin = layoutParams3.rightMargin;
        deleteButton.setLayoutParams(layoutParams4);
        deleteButton.setContentDescription(HiddenText.decode(""));
        // With gestures on, the delete button reacts to raw touches instead of clicks.
        if (!options.isGestureEnabled()) {
            deleteButton.setOnClickListener(new HelpClickListener(this));
        } else {
            deleteButton.setOnTouchListener(new HelpTouchListener(this));
        }
        ImageButton toggleButton = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(EncodedText.decode(""), HiddenText.decode(""), packageName));
        toggleButton.setContentDescription(EncodedText.decode(""));
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) toggleButton.getLayoutParams();
        layoutParams5.height = buttonHeight;
        // Keypad mode 2 hides the toggle and tag buttons; changeState also treats mode 2 as having
        // no symbol table.
        int n = options.getKeypadMode();
        if (n != 2) {
            toggleButton.setLayoutParams(layoutParams5);
            toggleButton.setOnClickListener(new ImageToggleClickListener(this));
        } else {
            toggleButton.setVisibility(View.GONE);
        }
        ImageButton shiftButton = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(HiddenText.decode(""), EncodedText.decode(""), packageName));
        shiftButton.setContentDescription(HiddenText.decode(""));
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) shiftButton.getLayoutParams();
        layoutParams6.height = buttonHeight;
        // && binds tighter than ||, so shift is hidden when the mode is 2 with a non-zero layout
        // type, or whenever keyType equals keyTypeNone.
        if (n == 2 && options.getLayoutType() != 0 || keyType == keyTypeNone) {
            shiftButton.setVisibility(View.GONE);
        } else {
            shiftButton.setLayoutParams(layoutParams6);
            shiftButton.setOnClickListener(new ShiftClickListener(this));
        }
        ImageButton tagButton = (ImageButton) keypadContainer.findViewById(resources.getIdentifier(EncodedText.decode(""), HiddenText.decode(""), packageName));
        tagButton.setContentDescription(EncodedText.decode(""));
        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) tagButton.getLayoutParams();
        layoutParams7.height = buttonHeight;
        if (n == 2) {
            tagButton.setVisibility(View.GONE);
        } else {
            tagButton.setLayoutParams(layoutParams7);
            // The tag lets this button's click listener tell it apart from the other buttons
            // sharing the container.
            tagButton.setTag(HiddenText.decode(""));
            tagButton.setOnClickListener(new TagClickListener(this));
        }
    }

    /**
     * Swaps in zero-filled buffers of maxLength and marks the input empty; it does not notify
     * listeners.
     */
    @Override
    public void reset() {
        inputBuffer = new byte[maxLength];
        inputLabels = new String[maxLength];
        inputIndex = -1;
    }

    /**
     * Moves the keypad to a new state from the requested value n, picks the key table and image
     * prefix for it, and redraws the keys. allKeys stays true except for the stateSymbol toggle,
     * which redraws images without redoing margins.
     */
    private void changeState(long n, boolean clearInput) {
        NFilterLOG.i(EncodedText.decode(""), HiddenText.decode(""));
        // For any request other than stateShifted, the layout type first rewrites the state and
        // request. With layout type 2, a shift event becomes a reset from stateDefault, and
        // stateNormal is turned into stateDefault. With layout type 1 in stateNormal, any request
        // becomes eventShift, so the normal table stays active.
        if (n != stateShifted) {
            if (options.getLayoutType() == 2 && currentState == stateShifted && n == eventShift) {
                currentState = stateDefault;
                n = eventReset;
            } else if (options.getLayoutType() == 2 && n == eventShift) {
                currentState = stateDefault;
                n = eventReset;
            } else if (options.getLayoutType() == 2 && currentState == stateNormal) {
                currentState = stateDefault;
            } else if (options.getLayoutType() == 1 && currentState == stateShifted && n == eventShift) {
                currentState = stateNormal;
                n = eventShift;
            } else if (options.getLayoutType() == 1 && currentState == stateNormal) {
                currentState = stateNormal;
                n = eventShift;
            }
        }
        // Keypad mode 2 has no symbol table; a symbol request then resets instead.
        boolean hasSymbolLayout = options.getKeypadMode() != 2;
        String[][] keyTable = null;
        String prefix = "";
        boolean allKeys = true;
        if (n == stateShifted) {
            if (hasSymbolLayout) {
                currentState = stateShifted;
                keyTable = symbolKeys;
                prefix = EncodedText.decode("");
            } else {
                // The nested reset redraws the keys; this call then continues with a null table,
                // so its own applyKeyLayout only logs and returns.
                changeStateLong(eventReset);
            }
        } else if (n == eventShift) {
            if (currentState == stateNormal || currentState == stateDefault) {
                currentState = stateNormal;
                keyTable = normalKeys;
                prefix = HiddenText.decode("");
            } else if (currentState == stateShifted) {
                currentState = stateNormal;
                keyTable = normalKeys;
                prefix = EncodedText.decode("");
            }
        } else if (n == stateSymbol) {
            if (currentState == stateNormal || currentState == stateDefault) {
                currentState = currentState == stateNormal ? stateDefault : stateNormal;
                keyTable = currentState == stateNormal ? normalKeys : (shiftedLayout ? alternateKeys : upperKeys);
                prefix = currentState == stateNormal ? HiddenText.decode("") : EncodedText.decode("");
            }
            allKeys = false;
        } else if (n == eventReset) {
            if (currentState == stateNormal || currentState == stateDefault) {
                keyTable = currentState == stateNormal ? normalKeys : (shiftedLayout ? alternateKeys : upperKeys);
                prefix = currentState == stateNormal ? HiddenText.decode("") : EncodedText.decode("");
            } else if (currentState == stateShifted) {
                keyTable = symbolKeys;
                prefix = HiddenText.decode("");
            }
        }
        // The delete button image follows the state, so deleteButton must already be found by
        // setupButtons.
        if (currentState == stateDefault) {
            deleteButton.setImageResource(resources.getIdentifier(EncodedText.decode(""), HiddenText.decode(""), packageName));
        } else {
            try {
                deleteButton.setImageResource(resources.getIdentifier(EncodedText.decode(""), HiddenText.decode(""), packageName));
            } catch (Exception e) {
            }
        }
        // Stored in a field because applyKeyLayout reads it after the keys are redrawn.
        deleting = clearInput;
        NFilterLOG.i(EncodedText.decode(""), HiddenText.decode("") + deleting);
        applyKeyLayout(keyTable, prefix, allKeys);
    }

    /**
     * Removes the last entered key: zeroes its byte, steps inputIndex back and notifies listeners.
     * With labels a, b and c entered, inputIndex goes from 2 to 1 and the input data becomes ab.
     * With an empty buffer it only notifies. Any exception is swallowed.
     */
    @Override
    public void onFinish() {
        try {
            if (inputIndex > -1) {
                if (options.getDeleteEventMode() != 0) {
                    deletingFlag = true;
                }
                inputBuffer[inputIndex] = 0;
                --inputIndex;
                // Without direct encryption the remaining labels are joined, null slots skipped
                // and logged, and stored as the input data that notifyListeners encrypts.
                if (!options.isDirectEncryption()) {
                    String labels = "";
                    for (int i = 0; i < inputIndex + 1; ++i) {
                        if (inputLabels[i + 0] != null) {
                            labels = labels + inputLabels[i + 0];
                            continue;
                        }
                        NFilterLOG.i(EncodedText.decode(""), HiddenText.decode(""));
                    }
                    // The crypto engine is cleared before the new input data is stored.
                    cryptoEngine.clear();
                    options.setInputData(labels.getBytes());
                }
                notifyListeners(0);
            } else {
                notifyListeners(0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Applies an explicit size unless the layout is fixed; the button's params must be
     * RelativeLayout params or the cast throws.
     */
    private void setButtonSize(ImageButton imageButton, int width, int height) {
        if (options.isLayoutFixed()) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageButton.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imageButton.setLayoutParams(layoutParams);
    }

    private void hideToolTipView() {
        toolTipView.setVisibility(View.GONE);
    }

    /**
     * Every state change in this class goes through here, so clearInput is false on these paths.
     */
    private void changeStateLong(long n) {
        changeState(n, false);
    }

    /**
     * Sets one key's params and listeners, widening a margin by the gap for each value in offsets
     * that equals this key's column.
     */
    private void layoutKey(int index, int[] offsets, int column) {
        NFilterButton button = keyButtons[index];
        button.invalidate();
        // Weight 1.0 lets keys in a row share the remaining width, with buttonWidthBase and
        // buttonHeight as the base size.
        sharedLayoutParams = new LinearLayout.LayoutParams(buttonWidthBase, buttonHeight, 1.0f);
        sharedLayoutParams.rightMargin = (int) NFilterUtils.getInstance().convertDpToPixel(2.0f, context);
        if (!marginsInitialized) {
            if (sharedRightMargin == 0) {
                sharedRightMargin = sharedLayoutParams.rightMargin;
            }
            marginsInitialized = true;
            NFilterLOG.i(EncodedText.decode(""), HiddenText.decode("") + sharedRightMargin);
        }
        // Both margins start at 1dp; the 2dp value above only feeds sharedRightMargin.
        sharedLayoutParams.leftMargin = (int) NFilterUtils.getInstance().convertDpToPixel(1.0f, context);
        sharedLayoutParams.rightMargin = (int) NFilterUtils.getInstance().convertDpToPixel(1.0f, context);
        // Worked numbers: offsets {2, 2, 7} give 2 matches for column 2; with buttonGap 12 and 1dp
        // equal to 3px, the chosen margin becomes 12 * 2 + 3 = 27px.
        int matches = countMatches(offsets, column);
        if (matches != 0) {
            // add the gap on a randomly chosen side of the key
            int side = (int) (Math.random() * 3.0);
            // side is 0, 1 or 2, so the gap goes to the right margin for 0 and 1 and to the left
            // margin only for 2.
            if (side / 2 == 0) {
                sharedLayoutParams.rightMargin = buttonGap * matches + (int) NFilterUtils.getInstance().convertDpToPixel(1.0f, context);
            } else {
                sharedLayoutParams.leftMargin = buttonGap * matches + (int) NFilterUtils.getInstance().convertDpToPixel(1.0f, context);
            }
        } else {
            sharedLayoutParams.rightMargin = (int) NFilterUtils.getInstance().convertDpToPixel(1.0f, context);
        }
        button.setLayoutParams(sharedLayoutParams);
        // New listeners are attached on each relayout; the touch listener gets the key's running
        // index.
        button.setOnClickListener(new KeyClickListener(this));
        button.setOnTouchListener(new KeyTouchListener(this, index));
    }

    /**
     * Sets one key's image from the prefix plus its label, or its running index in stateShifted,
     * with a fallback name for first-row keys in the normal and default states.
     */
    private void applyKeyImage(String[][] keys, String prefix, int index, int row, int column) {
        if (keys == null) {
            NFilterLOG.i(EncodedText.decode(""), HiddenText.decode("") + prefix);
            return;
        }
        String resourceName = prefix + (currentState == stateShifted ? Integer.valueOf(index) : normalKeys[row][column]);
        int resId = resources.getIdentifier(resourceName, EncodedText.decode(""), packageName);
        // getIdentifier returns 0 when no resource matches, so a value of 0 or below triggers the
        // fallback.
        if (resId <= 0) {
            try {
                // Outside stateNormal and stateDefault, and for any key past the first ten, a
                // missing resource leaves resId at 0.
                if (currentState != stateNormal && currentState != stateDefault || index >= 10) {
                    resId = 0;
                } else {
                    // && binds tighter than ||, so the first name applies in stateNormal, or in
                    // stateDefault with shiftedLayout set.
                    resourceName = currentState == stateNormal || currentState == stateDefault && shiftedLayout ? HiddenText.decode("") : EncodedText.decode("");
                    int fallbackId;
                    // In the first row the running index equals the column, so keys[row][index]
                    // reads this key's own label.
                    if (currentState == stateDefault && !shiftedLayout) {
                        fallbackId = resources.getIdentifier(resourceName + index, EncodedText.decode(""), packageName);
                    } else {
                        fallbackId = resources.getIdentifier(resourceName + keys[row][index], HiddenText.decode(""), packageName);
                    }
                    if (fallbackId <= 0) {
                        NFilterLOG.i(HiddenText.decode(""), EncodedText.decode("") + resourceName + keys[row][column]);
                        Log.e(HiddenText.decode(""), EncodedText.decode("") + resourceName + keys[row][column]);
                    }
                    resId = fallbackId;
                }
            } catch (Exception e) {
                Log.e(HiddenText.decode(""), EncodedText.decode("") + resourceName + keys[row][column] + HiddenText.decode("") + e.getMessage());
            }
        }
        try {
            keyButtons[index].setImageResource(resId);
        } catch (OutOfMemoryError e) {
            // An OutOfMemoryError while loading the image is caught, a collection is requested,
            // and heap figures are logged instead of failing.
            System.gc();
            Log.e(EncodedText.decode(""), HiddenText.decode("") + e.getMessage());
            Log.d(EncodedText.decode(""), HiddenText.decode("") + Debug.getNativeHeapSize());
            Log.d(EncodedText.decode(""), HiddenText.decode("") + Debug.getNativeHeapFreeSize());
            Log.d(EncodedText.decode(""), HiddenText.decode("") + Debug.getNativeHeapAllocatedSize());
            // Dividing by 1048576 reports the byte counts in whole megabytes.
            Log.d(EncodedText.decode(""), HiddenText.decode("") + Runtime.getRuntime().totalMemory() / 1048576L + EncodedText.decode(""));
            Log.d(HiddenText.decode(""), EncodedText.decode("") + Runtime.getRuntime().maxMemory() / 1048576L + HiddenText.decode(""));
            Log.d(EncodedText.decode(""), HiddenText.decode("") + Runtime.getRuntime().freeMemory() / 1048576L + EncodedText.decode(""));
            Log.d(HiddenText.decode(""), EncodedText.decode("") + Runtime.getRuntime().freeMemory());
            Log.d(HiddenText.decode(""), EncodedText.decode("") + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1048576L + HiddenText.decode(""));
        } catch (Exception e) {
            Log.e(EncodedText.decode(""), HiddenText.decode("") + resourceName + keys[row][column] + EncodedText.decode("") + e.getMessage());
        }
    }

    /**
     * Asks cryptoEngine for offsets from seed - 1 and count - 1, masks each byte to 0..255 and
     * sorts ascending. Worked numbers: bytes {-1, 3} become {255, 3} and then {3, 255}.
     */
    private int[] sortedKeyValues(int seed, int count) {
        byte[] values = cryptoEngine.generateOffsets(seed - 1, count - 1);
        int[] result = new int[values.length];
        for (int i = 0; i < values.length; ++i) {
            result[i] = values[i] & 255;
        }
        Arrays.sort(result);
        return result;
    }

    /**
     * Builds the image resource name for a pressed key from a state-dependent prefix and either
     * the index digits or the key's label, lower-cased.
     */
    private int resolveKeyResource(View view, int n) {
        String prefix = "";
        byte[] labelBytes;
        if (currentState == stateNormal) {
            // n above 9 means the key is past the first row of ten, which takes a different
            // prefix.
            prefix = n > 9 ? HiddenText.decode("") : EncodedText.decode("");
        } else if (currentState == stateDefault) {
            prefix = shiftedLayout ? (n <= 9 ? EncodedText.decode("") : HiddenText.decode("")) : (n <= 9 ? EncodedText.decode("") : HiddenText.decode(""));
        } else if (currentState == stateShifted) {
            prefix = HiddenText.decode("");
        }
        // For one prefix the label is the index written as digits, and the tag is not read.
        if (prefix.equals(EncodedText.decode(""))) {
            labelBytes = ("" + n).getBytes();
        }
        else {
            labelBytes = keyLabelBytes(view.getTag());
        }
        // Returns 0 when no resource has the built name.
        return resources.getIdentifier(prefix + new String(labelBytes).toLowerCase(), HiddenText.decode(""), packageName);
    }

    /**
     * Walks the four rows, finding each key button on first use, tagging it with its row and
     * column, setting its description and image, and, when relayout is true, its margins. A null
     * table only logs and returns.
     */
    private void applyKeyLayout(String[][] keys, String prefix, boolean relayout) {
        int[] rowLengths = {};
        int[] rowSeeds = {};
        int index = 0;
        if (keys == null) {
            NFilterLOG.i(HiddenText.decode(""), EncodedText.decode("") + currentState);
            return;
        }
        for (int row = 0; row < 4; ++row) {
            // Each row's gap offsets come from that row's seed and count through sortedKeyValues,
            // and count also bounds the columns visited.
            int seed = rowSeeds[row];
            int count = rowLengths[row];
            int[] offsets = sortedKeyValues(seed, count);
            for (int column = 0; column < count; ++column) {
                // Buttons are found by a name ending in index + 1 and cached in keyButtons, so
                // later calls reuse them.
                if (keyButtons[index] == null) {
                    int identifier = resources.getIdentifier(HiddenText.decode("") + (index + 1), EncodedText.decode(""), packageName);
                    keyButtons[index] = (NFilterButton) keypadContainer.findViewById(identifier);
                }
                // The tag is what keyLabelBytes splits, so it must keep the row, separator, column
                // form.
                keyButtons[index].setTag(row + HiddenText.decode("") + column);
                keyButtons[index].setContentDescription(new String(keyLabelBytes(keyButtons[index].getTag())));
                applyKeyImage(keys, prefix, index, row, column);
                if (relayout) {
                    layoutKey(index, offsets, column);
                }
                ++index;
            }
        }
        // When clearInput was set, the buffer is zeroed, inputIndex returns to -1 and listeners
        // get focus 0 with empty data.
        if (deleting) {
            for (int i = 0; i < inputIndex; ++i) {
                inputBuffer[i] = 0;
            }
            inputIndex = -1;
            notifyListeners(0);
        }
    }

    /**
     * Recycles the bitmap behind a button's image and detaches the drawable's callback; after this
     * the button must get a new image before it is drawn.
     */
    private void releaseButton(ImageButton button) {
        Drawable drawable = button.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().recycle();
        }
        drawable.setCallback(null);
    }

    /**
     * The tag must be a String of row, separator and column; the row and column index the table of
     * the current state. Any state other than stateNormal, stateDefault or stateShifted returns
     * null.
     */
    private byte[] keyLabelBytes(Object tag) {
        String tagText = (String) tag;
        String[] parts = tagText.split(HiddenText.decode(""));
        if (currentState == stateNormal) {
            return normalKeys[Integer.parseInt(parts[0])][Integer.parseInt(parts[1])].getBytes();
        }
        if (currentState == stateDefault) {
            return shiftedLayout ? alternateKeys[Integer.parseInt(parts[0])][Integer.parseInt(parts[1])].getBytes() : upperKeys[Integer.parseInt(parts[0])][Integer.parseInt(parts[1])].getBytes();
        }
        if (currentState == stateShifted) {
            return symbolKeys[Integer.parseInt(parts[0])][Integer.parseInt(parts[1])].getBytes();
        }
        return null;
    }

    /**
     * Worked numbers: with maxLength 64, inputIndex 62 leaves room and returns true, while 63
     * means the buffer is full and returns false.
     */
    private boolean hasRemainingInput() {
        return maxLength != inputIndex + 1;
    }

    /**
     * Joins n entries picked at random from specialKeys; n of 0 returns an empty string.
     */
    private String randomDummy(int n) {
        String dummy = "";
        for (int i = 0; i < n; ++i) {
            // The factor is length - 1, so with 28 entries the pick ranges over indexes 0 to 26.
            int pick = (int) (Math.random() * (double) (specialKeys.length - 1));
            if (dummy.equals("")) {
                dummy = specialKeys[pick];
                continue;
            }
            dummy = dummy + specialKeys[pick];
        }
        return dummy;
    }

    /**
     * Sends a new NFilterTO to each registered listener in order, carrying the field name, a fixed
     * keypad type and the focus; only focus 0 fills in the input data.
     */
    private void notifyListeners(long n) {
        NFilterLOG.i(EncodedText.decode(""), HiddenText.decode(""));
        int count = listeners.size();
        for (int i = 0; i < count; ++i) {
            NFilterOnClickListener listener = listeners.elementAt(i);
            NFilterTO to = new NFilterTO();
            to.setFieldName(options.getFieldName());
            to.setKeyPadType(6868156910171058480L);
            to.setFocus(n);
            if (n == 0) {
                // An empty buffer sends empty encrypted and dummy data, length 0 and null plain
                // data.
                if (inputIndex == -1) {
                    NFilterLOG.i(EncodedText.decode(""), HiddenText.decode(""));
                    to.setEncData("");
                    to.setPlainLength(0);
                    to.setDummyData("");
                    to.setPlainData(null);
                } else {
                    // Only the filled slots 0..inputIndex are copied, so trailing zeros in the
                    // buffer are not sent.
                    byte[] input = new byte[inputIndex + 1];
                    for (int j = 0; j < inputIndex + 1; ++j) {
                        input[j] = inputBuffer[j];
                    }
                    // The copied bytes pass through NFilterUtils decrypt, encryptBase64 and
                    // decrypt again; plainText is the string form sent as plain data.
                    byte[] plain = NFilterUtils.getInstance().decrypt(input);
                    String plainText = NFilterUtils.getInstance().encryptBase64(plain);
                    byte[] decoded = NFilterUtils.getInstance().decrypt(plainText);
                    // Direct encryption encrypts the decoded bytes; otherwise the input data
                    // stored by onFinish is encrypted and the two base64 markers are inserted
                    // after the header.
                    if (options.isDirectEncryption()) {
                        String encrypted = cryptoEngine.encrypt(decoded);
                        to.setEncData(cryptoEngine.getHeader() + encrypted);
                        NFilterLOG.i(EncodedText.decode(""), HiddenText.decode("") + encrypted);
                    } else {
                        String encrypted = cryptoEngine.encrypt(options.getInputData());
                        to.setEncData(cryptoEngine.getHeader() + encodedSuffix + encodedPrefix + encrypted);
                        NFilterLOG.i(EncodedText.decode(""), HiddenText.decode("") + encrypted);
                    }
                    // The reported length and the dummy length both equal the count of entered
                    // keys.
                    to.setPlainLength(inputIndex + 1);
                    to.setDummyData(randomDummy(inputIndex + 1));
                    to.setPlainData(plainText);
                    if (plainNormalEnabled) {
                        to.setPlainNormalData(plainText);
                    }
                    to.setDeleting(deletingFlag);
                    // wipe the intermediate plain buffers
                    for (int j = 0; j < plain.length; ++j) {
                        plain[j] = 0;
                    }
                    for (int j = 0; j < decoded.length; ++j) {
                        decoded[j] = 0;
                    }
                }
            }
            listener.onNFilterClick(to);
        }
    }

    /**
     * Returns [x, y, width, height] for a tooltip 1.5 times the key's size, above the key or below
     * it when top aligned. Worked numbers: on a 1080px screen a 100px-wide key at left 1000 passes
     * 1070, so x is 1000 - 50 - 5 = 945; a key at left 5 gets x 5; otherwise x is left minus a
     * third of the width.
     */
    public int[] computeToolTipPosition(View view) {
        int[] keyTop = new int[2];
        view.getLocationOnScreen(keyTop);
        Rect keyRect = new Rect(keyTop[0], keyTop[1], keyTop[0] + view.getWidth(), keyTop[1] + view.getHeight());
        keypadContainer.measure(-2, -2);
        WindowManager windowManager = (WindowManager) context.getSystemService(EncodedText.decode(""));
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int tipX = keyRect.left + view.getWidth() > screenWidth - 10 ? (keyRect.left - view.getWidth() / 2) - 5 : (keyRect.left < 10 ? 5 : keyRect.left - view.getWidth() / 3);
        // An offset of 0 in the options means the default spacing of 20 is used.
        int spacing = options.getToolTipOffset() == 0 ? 20 : options.getToolTipOffset();
        // Worked numbers: a key at top 1500 and 120px high with spacing 20 gives y = 1500 - 240 -
        // 20 = 1240.
        int tipY = keyRect.top - view.getHeight() * 2 - spacing;
        if (options.isTopAligned()) {
            tipY = keyRect.top + view.getHeight() + spacing;
        }
        return new int[]{tipX, tipY, view.getWidth() + view.getWidth() / 2, view.getHeight() + view.getHeight() / 2};
    }

    /**
     * Counts how many entries equal n. Worked numbers: {1, 4, 4, 9} with n 4 gives 2, and an empty
     * array gives 0.
     */
    private int countMatches(int[] values, int n) {
        int matches = 0;
        for (int i = 0; i < values.length; ++i) {
            if (values[i] != n) continue;
            ++matches;
        }
        return matches;
    }

    /**
     * Returns 36 values from 0 to 255, one per key, from random bytes supplied by cryptoEngine.
     */
    private int[] loadKeyOrder() {
        int n = 36;
        int[] map = new int[n];
        byte[] nKeyMap = cryptoEngine.randomBytes(n);
        // On a null result it builds a new CryptoEngine up to five times and returns the first
        // non-null mapping; the replaced engine then serves every later call on this instance.
        if (nKeyMap == null) {
            int i = 0;
            while (i < 5) {
                cryptoEngine = new CryptoEngine(activity);
                byte[] mapping = cryptoEngine.randomBytes(n);
                if (mapping != null) {
                    for (int j = 0; j < mapping.length; ++j) {
                        map[j] = mapping[j] & 255;
                    }
                    return map;
                }
                ++i;
            }
        } else {
            for (int k = 0; k < nKeyMap.length; ++k) {
                int val = nKeyMap[k];
                int ind = val & 255;
                map[k] = ind;
            }
        }
        // If all five retries return null, the array is returned as allocated, with no values
        // written.
        return map;
    }

}
