/*
 * Builds and rearranges an on-screen input area inside an Activity, finding each view by resource
 * name in the given package. The constructor records the Activity, the screen density and whether
 * the screen is extra-large. The caller then sets the public configuration fields and calls
 * setupViews, which looks up the views and applies colors, sizes and button images. It also
 * chooses between one input field, a set of several fields, or a second input beside the first.
 * The apply and show methods later re-lay the same views for compact, wide, narrow, tablet or
 * title arrangements by changing orientations, margins and sizes through small private helpers.
 * Button and input sizes come from split size-spec strings, which are filled from computed or
 * measured sizes when the caller left them empty.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;

import java.lang.reflect.Method;

/**
 * Holds the looked-up views plus the caller-set configuration. Every layout method after the
 * constructor dereferences views that only setupViews assigns, so setupViews must run first.
 */
public class SecureInputLayout2 {
    /**
     * The single main input field; it is hidden when the row of several fields in inputFields is
     * used instead.
     */
    public EditText inputField;
    private Activity activity = null;
    private String packageName = "";
    public EditText secondaryInputField = null;
    public ImageButton clearButton = null;
    public ImageButton keypadButton = null;
    public TextView titleView = null;
    /**
     * Color strings such as titleColor, hintColor, backgroundColor and the third buttonSpec token
     * are passed to Color.parseColor, which throws IllegalArgumentException on an unparsable
     * value.
     */
    public String titleColor = null;
    public int titleSize = 0;
    /**
     * Unit passed to TextView.setTextSize(int, float); the default 0 is
     * TypedValue.COMPLEX_UNIT_PX, so titleSize is read as pixels unless the caller changes it.
     */
    public int titleSizeUnit = 0;
    public TextView hintView = null;
    public String hintText = null;
    public String hintColor = null;
    public int hintSize = 0;
    public TextView labelView = null;
    public String labelText = null;
    private RelativeLayout rootLayout = null;
    private LinearLayout innerLayout = null;
    private LinearLayout wrapperLayout = null;
    private LinearLayout rowLayout = null;
    private LinearLayout mainRowLayout = null;
    private LinearLayout secondaryRowLayout = null;
    private LinearLayout buttonRowLayout = null;
    private LinearLayout inputRowLayout = null;
    public boolean hasSecondaryInput = false;
    private ImageView secondaryImageView = null;
    /**
     * When true, the width-, height- and margin-adjusting parts of the apply methods are skipped,
     * and only visibility, orientation and gravity are changed.
     */
    public boolean isCompact = false;
    public String backgroundColor = null;
    /**
     * Positional tokens after splitting: [0] image drawable name, [1] top and bottom margin of the
     * button row, [2] color of an extra base layout, [3] clear button image name, [4] keypad
     * button image name.
     */
    public String buttonSpec = null;
    public String buttonBackground = null;
    public boolean hasImageButtons = false;
    public boolean isRightAligned = false;
    public boolean hasBitmap = false;
    public Bitmap bitmap = null;
    public EditText[] inputFields = null;
    public int inputTextSize = 0;
    public int inputHeight = 0;
    /**
     * 3 is Gravity.LEFT and acts as "leave the XML gravity alone"; any other value is applied to
     * both input fields.
     */
    public int inputGravity = 3;
    public String inputIdPrefix = "";
    public int inputCount = 0;
    public String inputIdList = "";
    public int inputListCount = 0;
    /**
     * One-based positions of the fields to show in the list mode; each entry is reduced by one to
     * form the view-name suffix, and the array must have at least inputListCount entries.
     */
    public int[] inputIndexes = null;
    public boolean isFocusable = false;
    /**
     * Read from the wrapper layout's tag during setupViews, and compared against decoded names in
     * resetLayout and applyNarrowLayout.
     */
    private String layoutMode = "";
    /**
     * Created in the constructor, so it binds to that thread's Looper; the focus runnables posted
     * from setupViews run on that thread.
     */
    private Handler handler = new Handler();
    public String buttonSizeSpec = null;
    public String keypadSizeSpec = null;
    public String inputSizeSpec = null;
    /**
     * 160 is DisplayMetrics.DENSITY_MEDIUM; the tablet and title layouts use different sizes for
     * exactly that density.
     */
    public int screenDensityDpi = 0;
    /**
     * Used only when isTablet is true: a positive value replaces the root layout's params with a
     * FrameLayout params of this width, matching the parent's height.
     */
    public int fixedWidth = 0;
    public int fixedLeftMargin = 0;
    public int fixedRightMargin = 0;
    /**
     * 1 is Gravity.CENTER_HORIZONTAL, the default placement of the fixed-width root.
     */
    public int fixedGravity = 1;
    private boolean isTablet = false;
    public int minHeight = 0;
    /**
     * Top margin of the input row as it was in the layout XML, captured before any method
     * overwrites it; the tablet layout doubles it.
     */
    private int topMarginValue = 0;
    /**
     * Title text size in pixels as inflated, captured before titleSize is applied, so tablet
     * scaling starts from the XML size.
     */
    private float titleTextSize = 0.0F;
    public String tooltipText = null;
    public boolean isLandscapeMode = false;
    public boolean isWideMode = false;

    /**
     * The context must be an Activity or the cast throws ClassCastException. Screen size is taken
     * from Configuration.screenLayout: masking with 15 (SCREENLAYOUT_SIZE_MASK) and comparing with
     * 4 (SCREENLAYOUT_SIZE_XLARGE) marks only extra-large screens as tablets.
     */
    public SecureInputLayout2(Context context, String packageName) {
        this.activity = (Activity)context;
        this.packageName = packageName;
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = this.activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        this.screenDensityDpi = metrics.densityDpi;
        this.isTablet = (context.getResources().getConfiguration().screenLayout & 15) == 4;
    }

    /**
     * Runs its body only while rowLayout is null, so once that view is found, repeated calls
     * change nothing and later changes to the configuration fields are ignored here. View lookups
     * go through Resources.getIdentifier, which yields 0 for an unknown name; findViewById then
     * returns null and the following dereference throws.
     */
    public void setupViews() {
        NFilterLOG.i(StringDecoder.decode(""), TextDecoder.decode(""));

        if (this.rowLayout == null) {
            Resources resources = this.activity.getResources();
            this.rootLayout = (RelativeLayout)this.activity.findViewById(resources.getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
            // A custom background color also zeroes the outer layout's top margin so the colored
            // root starts at the top.
            if (this.backgroundColor != null && !this.backgroundColor.equals("")) {
                resources = this.activity.getResources();
                LinearLayout outerRootLayout = (LinearLayout)this.activity.findViewById(resources.getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)outerRootLayout.getLayoutParams();
                params.topMargin = 0;
                outerRootLayout.setLayoutParams(params);
                this.rootLayout.setBackgroundColor(Color.parseColor(this.backgroundColor));
            }

            // Fixed sizing is applied only on extra-large screens; on other devices fixedWidth and
            // its margins have no effect.
            if (this.fixedWidth > 0 && this.isTablet) {
                FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(this.fixedWidth, -1);
                frameParams.gravity = this.fixedGravity;
                frameParams.leftMargin = this.fixedLeftMargin;
                frameParams.rightMargin = this.fixedRightMargin;
                this.rootLayout.setLayoutParams(frameParams);
            }

            resources = this.activity.getResources();
            this.wrapperLayout = (LinearLayout)this.activity.findViewById(resources.getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
            Object tagObj = this.wrapperLayout.getTag();
            // The tag must be a String or absent; another tag type makes the cast throw
            // ClassCastException.
            this.layoutMode = StringUtils.orEmpty((String)tagObj);
            NFilterLOG.i(StringDecoder.decode(""), TextDecoder.decode("") + this.layoutMode);
            resources = this.activity.getResources();
            this.innerLayout = (LinearLayout)this.activity.findViewById(resources.getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
            resources = this.activity.getResources();
            this.rowLayout = (LinearLayout)this.activity.findViewById(resources.getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
            resources = this.activity.getResources();
            this.mainRowLayout = (LinearLayout)this.activity.findViewById(resources.getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
            resources = this.activity.getResources();
            this.secondaryRowLayout = (LinearLayout)this.activity.findViewById(resources.getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
            resources = this.activity.getResources();
            this.inputRowLayout = (LinearLayout)this.activity.findViewById(resources.getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
            LinearLayout.LayoutParams outerParams = (LinearLayout.LayoutParams)this.inputRowLayout.getLayoutParams();
            this.topMarginValue = outerParams.topMargin;
            resources = this.activity.getResources();
            this.titleView = (TextView)this.activity.findViewById(resources.getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
            this.titleTextSize = this.titleView.getTextSize();
            if (this.titleColor != null && !this.titleColor.equals("")) {
                this.titleView.setTextColor(Color.parseColor(this.titleColor));
            }

            if (this.titleSize != 0) {
                NFilterLOG.i(StringDecoder.decode(""), TextDecoder.decode("") + this.titleSize);
                // Applied after titleTextSize was captured, so this override does not change the
                // base used for tablet scaling.
                this.titleView.setTextSize(this.titleSizeUnit, (float)this.titleSize);
            }

            // The hint view is looked up only when hint text is set, so hintView stays null
            // otherwise and later methods null-check it before use.
            if (this.hintText != null && !this.hintText.equals("")) {
                resources = this.activity.getResources();
                this.hintView = (TextView)this.activity.findViewById(resources.getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
                this.hintView.setText(this.hintText);
                // 17 is Gravity.CENTER and 0 is View.VISIBLE; setTextSize(0, ...) uses pixel
                // units.
                this.hintView.setGravity(17);
                this.hintView.setVisibility(0);
                if (this.hintColor != null && !this.hintColor.equals("")) {
                    this.hintView.setTextColor(Color.parseColor(this.hintColor));
                }

                if (this.hintSize != 0) {
                    this.hintView.setTextSize(0, (float)this.hintSize);
                }
            }

            resources = this.activity.getResources();
            this.inputField = (EditText)this.activity.findViewById(resources.getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
            NFilterLOG.i(StringDecoder.decode(""), TextDecoder.decode("") + this.inputIdPrefix);
            NFilterLOG.i(StringDecoder.decode(""), TextDecoder.decode("") + this.inputCount);

            LinearLayout withoutHintLayout = null;

            // Any exception from this lookup is swallowed and leaves withoutHintLayout null, which
            // sends setup to the single-field branch.
            try {
                resources = this.activity.getResources();
                withoutHintLayout = (LinearLayout)this.activity.findViewById(resources.getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
            } catch (Exception e) {
            }

            // Prefix mode: hides the single field and collects inputCount fields whose names end
            // in the index from 0 upward; for example, inputCount 3 gives suffixes 0, 1 and 2. A
            // zero count yields an empty array.
            if (withoutHintLayout != null && this.inputIdPrefix != null && !this.inputIdPrefix.equals("")) {
                NFilterLOG.i(StringDecoder.decode(""), TextDecoder.decode(""));
                this.inputField.setVisibility(8);
                withoutHintLayout.setVisibility(0);
                resources = this.activity.getResources();
                LinearLayout specificLayout = (LinearLayout)this.activity.findViewById(resources.getIdentifier(this.inputIdPrefix, StringDecoder.decode(""), this.packageName));
                specificLayout.setVisibility(0);
                this.inputFields = new EditText[this.inputCount];

                for(int i = 0; i < this.inputCount; ++i) {
                    resources = this.activity.getResources();
                    this.inputFields[i] = (EditText)this.activity.findViewById(resources.getIdentifier(this.inputIdPrefix + TextDecoder.decode("") + i, StringDecoder.decode(""), this.packageName));
                }
            } else if (withoutHintLayout != null && this.inputIdList != null && !this.inputIdList.equals("")) {
                NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode("") + this.inputIdList);
                this.inputField.setVisibility(8);
                withoutHintLayout.setVisibility(0);
                resources = this.activity.getResources();
                LinearLayout specificLayout = (LinearLayout)this.activity.findViewById(resources.getIdentifier(this.inputIdList, TextDecoder.decode(""), this.packageName));
                specificLayout.setVisibility(0);
                this.inputFields = new EditText[this.inputListCount];

                for(int i = 0; i < this.inputListCount; ++i) {
                    NFilterLOG.i(StringDecoder.decode(""), TextDecoder.decode("") + this.inputIdList + StringDecoder.decode("") + (this.inputIndexes[i] - 1));
                    resources = this.activity.getResources();
                    this.inputFields[i] = (EditText)this.activity.findViewById(resources.getIdentifier(this.inputIdList + TextDecoder.decode("") + (this.inputIndexes[i] - 1), StringDecoder.decode(""), this.packageName));
                    this.inputFields[i].setBackgroundResource(this.activity.getResources().getIdentifier(TextDecoder.decode(""), StringDecoder.decode(""), this.packageName));
                }
            } else {
                NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode(""));
                // A non-empty tooltip installs an accessibility delegate on the field; without one
                // the default accessibility behavior stays.
                if (this.tooltipText != null && this.tooltipText.length() > 0) {
                    MyExploreByTouchHelper helper = new MyExploreByTouchHelper(this);
                    this.inputField.setAccessibilityDelegate(helper);
                }

                if (withoutHintLayout != null) {
                    withoutHintLayout.setVisibility(8);
                }

                this.inputField.setVisibility(0);
                // Input type 0 is InputType.TYPE_NULL, so the unfocusable field receives no text
                // editing through the system input method.
                if (!this.isFocusable) {
                    NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode("") + this.isFocusable);
                    this.inputField.setFocusable(false);
                    this.inputField.setInputType(0);
                } else {
                    NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode("") + this.isFocusable);
                    this.inputField.setFocusable(true);
                    this.inputField.setClickable(false);
                    this.handler.postAtFrontOfQueue(new FocusRunnable(this));
                    this.inputField.setOnTouchListener(new TouchListener(this));
                    Class clazz = null;
                    Method selectMethod = null;

                    // The selection callback is only installed when the looked-up class exposes the looked-up method
                    try {
                        clazz = Class.forName(TextDecoder.decode(""));
                        Method[] methods = clazz.getMethods();
                        int count = methods.length;

                        // If several public methods share the looked-up name, the last one found
                        // wins; only whether one exists matters, since selectMethod is only tested
                        // for null.
                        for(int index = 0; index < count; ++index) {
                            Method m = methods[index];
                            if (m.getName().equals(StringDecoder.decode(""))) {
                                NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode(""));
                                selectMethod = m;
                            }
                        }

                        if (selectMethod != null) {
                            NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode(""));
                            this.inputField.setCustomSelectionActionModeCallback(new SelectionCallback(this));
                        } else {
                            Log.w(TextDecoder.decode(""), StringDecoder.decode(""));
                        }
                    } catch (ClassNotFoundException e) {
                    }
                }

                // Gravity and text size apply only in single-field mode; setTextSize(float) is
                // read in scaled pixels (sp).
                if (this.inputGravity != 3) {
                    this.inputField.setGravity(this.inputGravity);
                }

                if (this.inputTextSize != 0) {
                    this.inputField.setTextSize((float)this.inputTextSize);
                }
            }

            resources = this.activity.getResources();
            this.buttonRowLayout = (LinearLayout)this.activity.findViewById(resources.getIdentifier(TextDecoder.decode(""), StringDecoder.decode(""), this.packageName));
            // The row background drawable is looked up by name; a buttonSpec processed next clears
            // this background again.
            if (this.buttonBackground != null && this.buttonBackground.compareTo("") != 0) {
                this.buttonRowLayout.setBackground(this.activity.getResources().getDrawable(this.activity.getResources().getIdentifier(this.buttonBackground, TextDecoder.decode(""), this.packageName)));
            }

            String[] butttonTokens = null;
            // Shows the image view and sets its drawable from token 0. The row's own background is
            // cleared so the image alone forms the row's look.
            if (this.buttonSpec != null && !this.buttonSpec.equals("")) {
                NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode("") + this.buttonSpec);
                butttonTokens = this.buttonSpec.split(TextDecoder.decode(""));
                NFilterLOG.i(StringDecoder.decode(""), TextDecoder.decode("") + butttonTokens[0]);
                NFilterLOG.i(StringDecoder.decode(""), TextDecoder.decode("") + butttonTokens.length);
                resources = this.activity.getResources();
                ImageView buttonImgView = (ImageView)this.activity.findViewById(resources.getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
                buttonImgView.setVisibility(0);
                this.buttonRowLayout.setBackgroundDrawable(null);
                buttonImgView.setImageResource(this.activity.getResources().getIdentifier(butttonTokens[0], StringDecoder.decode(""), this.packageName));
                // A second token sets equal top and bottom margins on the button row; a
                // non-numeric value is logged and the existing margins are written back unchanged.
                if (butttonTokens.length > 1) {
                    NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode("") + butttonTokens[1]);
                    NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode("") + (butttonTokens.length > 2 ? butttonTokens[2] : ""));
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.buttonRowLayout.getLayoutParams();

                    try {
                        params.topMargin = params.bottomMargin = Integer.parseInt(butttonTokens[1]);
                    } catch (NumberFormatException e) {
                        Log.e(TextDecoder.decode(""), StringDecoder.decode(""));
                    }

                    this.buttonRowLayout.setLayoutParams(params);
                    // A non-empty third token shows an extra base layout filled with that color.
                    if (butttonTokens.length > 2 && !butttonTokens[2].equals("")) {
                        resources = this.activity.getResources();
                        LinearLayout baseLayout = (LinearLayout)this.activity.findViewById(resources.getIdentifier(TextDecoder.decode(""), StringDecoder.decode(""), this.packageName));
                        baseLayout.setVisibility(0);
                        baseLayout.setBackgroundColor(Color.parseColor(butttonTokens[2]));
                    }
                }
            } else if (this.hasImageButtons) {
                resources = this.activity.getResources();
                LinearLayout personalKey = (LinearLayout)this.activity.findViewById(resources.getIdentifier(TextDecoder.decode(""), StringDecoder.decode(""), this.packageName));
                if (this.hasBitmap && this.bitmap != null) {
                    resources = this.activity.getResources();
                    ImageView personalKeyView = (ImageView)this.activity.findViewById(resources.getIdentifier(TextDecoder.decode(""), StringDecoder.decode(""), this.packageName));
                    personalKeyView.setImageBitmap(this.bitmap);
                }

                personalKey.setVisibility(0);
                this.buttonRowLayout.setVisibility(View.GONE);
            }

            // A label makes the view visible with the given text and centers the button row (17 is
            // Gravity.CENTER).
            if (this.labelText != null && !this.labelText.equals("")) {
                resources = this.activity.getResources();
                TextView labelTextView = (TextView)this.activity.findViewById(resources.getIdentifier(TextDecoder.decode(""), StringDecoder.decode(""), this.packageName));
                labelTextView.setVisibility(0);
                labelTextView.setText(this.labelText);
                this.buttonRowLayout.setGravity(17);
            }

            resources = this.activity.getResources();
            this.clearButton = (ImageButton)this.activity.findViewById(resources.getIdentifier(TextDecoder.decode(""), StringDecoder.decode(""), this.packageName));
            this.clearButton.setContentDescription(TextDecoder.decode(""));
            // A fourth buttonSpec token replaces the clear button's image and, using the name plus
            // a decoded suffix, its background; each step's exceptions are swallowed so a missing
            // drawable keeps the layout's default.
            if (butttonTokens != null && butttonTokens.length > 3 && !butttonTokens[3].equals("")) {
                try {
                    this.clearButton.setImageResource(this.activity.getResources().getIdentifier(butttonTokens[3], StringDecoder.decode(""), this.packageName));
                } catch (Exception e) {
                }

                try {
                    this.clearButton.setBackgroundResource(this.activity.getResources().getIdentifier(butttonTokens[3] + TextDecoder.decode(""), StringDecoder.decode(""), this.packageName));
                } catch (Exception e) {
                }
            }

            resources = this.activity.getResources();
            this.keypadButton = (ImageButton)this.activity.findViewById(resources.getIdentifier(TextDecoder.decode(""), StringDecoder.decode(""), this.packageName));
            this.keypadButton.setContentDescription(TextDecoder.decode(""));
            // Same as for the clear button, but with the fifth token and the keypad button.
            if (butttonTokens != null && butttonTokens.length > 4 && !butttonTokens[4].equals("")) {
                try {
                    this.keypadButton.setImageResource(this.activity.getResources().getIdentifier(butttonTokens[4], StringDecoder.decode(""), this.packageName));
                } catch (Exception e) {
                }

                try {
                    this.keypadButton.setBackgroundResource(this.activity.getResources().getIdentifier(butttonTokens[4] + TextDecoder.decode(""), StringDecoder.decode(""), this.packageName));
                } catch (Exception e) {
                }
            }

            // The second input copies the main field's gravity, text size and focus handling,
            // using its own runnable and touch listener, and shows the image view next to it.
            if (this.hasSecondaryInput) {
                resources = this.activity.getResources();
                this.secondaryInputField = (EditText)this.activity.findViewById(resources.getIdentifier(TextDecoder.decode(""), StringDecoder.decode(""), this.packageName));
                if (this.inputGravity != 3) {
                    this.secondaryInputField.setGravity(this.inputGravity);
                }

                if (this.inputTextSize != 0) {
                    this.secondaryInputField.setTextSize((float)this.inputTextSize);
                }

                this.secondaryInputField.setVisibility(0);
                if (!this.isFocusable) {
                    this.secondaryInputField.setFocusable(false);
                    this.secondaryInputField.setInputType(0);
                } else {
                    this.secondaryInputField.setFocusable(true);
                    this.secondaryInputField.setClickable(false);
                    this.handler.postAtFrontOfQueue(new ImageFocusRunnable(this));
                    this.secondaryInputField.setOnTouchListener(new ImageTouchListener(this));
                }

                resources = this.activity.getResources();
                this.secondaryImageView = (ImageView)this.activity.findViewById(resources.getIdentifier(TextDecoder.decode(""), StringDecoder.decode(""), this.packageName));
                this.secondaryImageView.setVisibility(0);
            } else {
                // Hides the second input and its image only when those fields already hold views;
                // on a first setup they are still null and nothing is hidden.
                if (this.secondaryInputField != null) {
                    this.secondaryInputField.setVisibility(8);
                }

                if (this.secondaryImageView != null) {
                    this.secondaryImageView.setVisibility(8);
                }
            }

        }
    }

    /**
     * Shows the row and hint and stacks the main row vertically; with a second input, the two
     * fields sit side by side. For example, viewWidth 300 gives an input-row top margin of 60 and
     * a field height of 200, with a 15 top margin.
     */
    public void showLayoutForWidth(int viewWidth) {
        NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode("") + viewWidth);
        this.rowLayout.setVisibility(0);
        if (this.hintView != null) {
            this.hintView.setVisibility(0);
        }

        this.mainRowLayout.setOrientation(1);
        if (!this.hasSecondaryInput) {
            this.secondaryRowLayout.setOrientation(1);
        } else {
            this.secondaryRowLayout.setOrientation(0);
        }

        if (!this.isCompact) {
            this.setOuterTopMargin(viewWidth / 5);
            if (!this.hasSecondaryInput) {
                this.setInputLayout(this.inputField, (int)((double)viewWidth / 1.5D), 15, 40, 40);
            } else {
                this.setInputLayout(this.inputField, (int)((double)viewWidth / 1.5D), 15, 30, 5);
                this.setInputLayout(this.secondaryInputField, (int)((double)viewWidth / 1.5D), 15, 5, 30);
                this.setTopMarginOf(this.secondaryImageView, 10);
            }

            // Button margins mirror each other: the clear button gets the large 80 gap on
            // whichever side faces away from the keypad button, and the sides swap when
            // isRightAligned is set.
            if (this.isRightAligned) {
                this.setClearButtonMargins(5, 80);
                this.setKeypadButtonMargins(80, 5);
            } else {
                this.setClearButtonMargins(80, 5);
                this.setKeypadButtonMargins(5, 80);
            }

            // The specs filled here take effect only on later calls to the button-margin helpers,
            // because those helpers ran just above with the specs as they were.
            this.updateSizeSpecs(viewWidth);
        }
    }

    /**
     * Hides the row and hint and lays both rows out horizontally and vertically centered (16 is
     * Gravity.CENTER_VERTICAL), then tightens margins unless compact.
     */
    public void applyCompactLayout() {
        NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode(""));
        this.rowLayout.setVisibility(8);
        if (this.hintView != null) {
            this.hintView.setVisibility(8);
        }

        this.mainRowLayout.setOrientation(0);
        this.mainRowLayout.setGravity(16);
        this.secondaryRowLayout.setOrientation(0);
        this.secondaryRowLayout.setGravity(16);
        if (!this.isCompact) {
            this.setRowTopMargin(15);
            this.setOuterTopMargin(0);
            if (!this.hasSecondaryInput) {
                // With a single field, its margins and the input row's top margin are set
                // directly, leaving its height untouched; with two fields, setInputLayout receives
                // -1 as the height, so the height changes only through inputHeight or
                // inputSizeSpec.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.mainRowLayout.getLayoutParams();
                params.topMargin = 15;
                this.mainRowLayout.setLayoutParams(params);
                LinearLayout.LayoutParams inputParams = (LinearLayout.LayoutParams)this.inputField.getLayoutParams();
                inputParams.leftMargin = 10;
                inputParams.rightMargin = 0;
                inputParams.topMargin = 0;
                this.inputField.setLayoutParams(inputParams);
                LinearLayout.LayoutParams outerParams = (LinearLayout.LayoutParams)this.inputRowLayout.getLayoutParams();
                outerParams.topMargin = 0;
                this.inputRowLayout.setLayoutParams(outerParams);
            } else {
                this.setInputLayout(this.inputField, -1, 0, 0, 5);
                this.setInputLayout(this.secondaryInputField, -1, 0, 5, 0);
                this.setTopMarginOf(this.secondaryImageView, 0);
            }

            this.setClearButtonMargins(5, 5);
            this.setKeypadButtonMargins(5, 5);
        }

    }

    /**
     * Wide arrangement: the button row gets a height of at least 100 pixels, so minHeight 80 gives
     * 100 and minHeight 150 gives 150. The field height is 70% of viewWidth, so 1000 gives 700.
     */
    public void applyWideLayout(int viewWidth) {
        NFilterLOG.i(StringDecoder.decode(""), TextDecoder.decode("") + viewWidth);
        if (this.hintView != null) {
            this.hintView.setGravity(8);
        }

        if (!this.isCompact) {
            if (this.minHeight > 100) {
                this.setContainerHeight(this.minHeight);
            } else {
                this.setContainerHeight(100);
            }

            this.mainRowLayout.setOrientation(1);
            if (!this.hasSecondaryInput) {
                this.secondaryRowLayout.setOrientation(1);
            } else {
                this.secondaryRowLayout.setOrientation(0);
            }

            // isLandscapeMode is checked before isWideMode; each shows a named image and pushes
            // the field to the opposite side with a 500 margin.
            if (this.isLandscapeMode) {
                this.setImageMargins(StringDecoder.decode(""), 500, 1);
                this.setInputLayout(this.inputField, (int)((double)viewWidth * 0.7D), 0, 40, 500);
            } else if (this.isWideMode) {
                this.setImageMargins(TextDecoder.decode(""), 1, 500);
                this.setInputLayout(this.inputField, (int)((double)viewWidth * 0.7D), 0, 500, 40);
            } else if (this.hasSecondaryInput) {
                this.setInputLayout(this.inputField, (int)((double)viewWidth * 0.7D), 0, 200, 10);
                this.setInputLayout(this.secondaryInputField, (int)((double)viewWidth * 0.7D), 0, 10, 200);
                this.setTopMarginOf(this.secondaryImageView, 0);
            } else {
                this.setInputLayout(this.inputField, (int)((double)viewWidth * 0.7D), 0, 200, 200);
            }

            this.setTitleMargins(25, 25);
            if (this.isRightAligned) {
                this.setClearButtonMargins(10, 300);
                this.setKeypadButtonMargins(300, 10);
            } else {
                this.setClearButtonMargins(300, 10);
                this.setKeypadButtonMargins(10, 300);
            }

        }
    }

    /**
     * Restores the vertical main row and the orientation of the second row; the main row's top
     * margin becomes 2 only when not compact and the layout tag matches a decoded name.
     */
    public void resetLayout() {
        NFilterLOG.i(StringDecoder.decode(""), TextDecoder.decode(""));
        if (this.hintView != null) {
            this.hintView.setGravity(8);
        }

        this.mainRowLayout.setOrientation(1);
        if (!this.hasSecondaryInput) {
            this.secondaryRowLayout.setOrientation(1);
        } else {
            this.secondaryRowLayout.setOrientation(0);
        }

        if (!this.isCompact && this.layoutMode.equals(StringDecoder.decode(""))) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.mainRowLayout.getLayoutParams();
            params.topMargin = 2;
            this.mainRowLayout.setLayoutParams(params);
        }

    }

    /**
     * Hides the button row and resets the orientations. When the layout tag matches a decoded
     * name, it applies the same sizing as showLayoutForWidth, derived from rowHeight: rowHeight
     * 150 gives a top margin of 30 and a field height of 100.
     */
    public void applyNarrowLayout(int rowHeight) {
        NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode("") + rowHeight);
        this.buttonRowLayout.setVisibility(View.GONE);
        if (this.hintView != null) {
            this.hintView.setGravity(0);
        }

        this.mainRowLayout.setOrientation(1);
        if (!this.hasSecondaryInput) {
            this.secondaryRowLayout.setOrientation(1);
        } else {
            this.secondaryRowLayout.setOrientation(0);
        }

        if (!this.isCompact) {
            if (this.isRightAligned) {
                this.setClearButtonMargins(5, 40);
                this.setKeypadButtonMargins(40, 5);
            } else {
                this.setClearButtonMargins(40, 5);
                this.setKeypadButtonMargins(5, 40);
            }

            this.updateSizeSpecs(rowHeight);
            if (this.layoutMode.equals(TextDecoder.decode(""))) {
                LinearLayout.LayoutParams inputParams = (LinearLayout.LayoutParams)this.inputField.getLayoutParams();
                inputParams.topMargin = 5;
                this.inputField.setLayoutParams(inputParams);
                LinearLayout.LayoutParams outerParams = (LinearLayout.LayoutParams)this.inputRowLayout.getLayoutParams();
                outerParams.topMargin = 5;
                this.inputRowLayout.setLayoutParams(outerParams);
                this.setOuterTopMargin(rowHeight / 5);
                if (!this.hasSecondaryInput) {
                    this.setInputLayout(this.inputField, (int)((double)rowHeight / 1.5D), 15, 40, 40);
                } else {
                    this.setInputLayout(this.inputField, (int)((double)rowHeight / 1.5D), 15, 30, 5);
                    this.setInputLayout(this.secondaryInputField, (int)((double)rowHeight / 1.5D), 15, 5, 30);
                    this.setTopMarginOf(this.secondaryImageView, 10);
                }
            }
        }

    }

    /**
     * Both margins are always overwritten (no -1 keep value here). A non-null keypadSizeSpec must
     * split into at least two tokens: a non-empty first token sets the width and a non-empty
     * second the height, each an integer in dp converted to pixels.
     */
    private void setKeypadButtonMargins(int leftMargin, int rightMargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.keypadButton.getLayoutParams();
        params.leftMargin = leftMargin;
        params.rightMargin = rightMargin;
        if (this.keypadSizeSpec != null) {
            NFilterLOG.i(StringDecoder.decode(""), TextDecoder.decode("") + this.keypadSizeSpec);
            String[] sizeTokens = this.keypadSizeSpec.split(StringDecoder.decode(""));
            if (sizeTokens[0] != null && !sizeTokens[0].equals("")) {
                params.width = (int)NFilterUtils.convertDpToPixel((float)Integer.parseInt(sizeTokens[0]), this.activity.getApplicationContext());
            }

            if (sizeTokens[1] != null && !sizeTokens[1].equals("")) {
                params.height = (int)NFilterUtils.convertDpToPixel((float)Integer.parseInt(sizeTokens[1]), this.activity.getApplicationContext());
            }
        }

        this.keypadButton.setLayoutParams(params);
    }

    /**
     * A margin argument of -1 keeps the current margin. A non-null inputSizeSpec decides the size
     * alone, giving width, then optional height and bottom margin in dp, and the height argument
     * is ignored. Otherwise a non-zero inputHeight wins, then the height argument, with -1 keeping
     * the current height.
     */
    private void setInputLayout(EditText targetView, int height, int topMargin, int leftMargin, int rightMargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)targetView.getLayoutParams();
        params.topMargin = topMargin == -1 ? params.topMargin : topMargin;
        params.leftMargin = leftMargin == -1 ? params.leftMargin : leftMargin;
        params.rightMargin = rightMargin == -1 ? params.rightMargin : rightMargin;
        if (this.inputSizeSpec != null) {
            NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode("") + this.inputSizeSpec);
            String[] sizeTokens = this.inputSizeSpec.split(TextDecoder.decode(""));
            if (sizeTokens[0] != null) {
                params.width = (int)NFilterUtils.convertDpToPixel((float)Integer.parseInt(sizeTokens[0]), this.activity.getApplicationContext());
            }

            if (sizeTokens.length > 1 && sizeTokens[1] != null) {
                params.height = (int)NFilterUtils.convertDpToPixel((float)Integer.parseInt(sizeTokens[1]), this.activity.getApplicationContext());
            }

            if (sizeTokens.length > 2 && sizeTokens[2] != null) {
                params.bottomMargin = (int)NFilterUtils.convertDpToPixel((float)Integer.parseInt(sizeTokens[2]), this.activity.getApplicationContext());
            }
        } else {
            params.height = this.inputHeight != 0 ? this.inputHeight : (height == -1 ? params.height : height);
        }

        targetView.setLayoutParams(params);
    }

    /**
     * Finds an image view by name and, if present, sets its margins (-1 keeps a side) and makes it
     * visible; a missing view is only logged with the name.
     */
    private void setImageMargins(String buttonId, int leftMargin, int rightMargin) {
        Resources resources = this.activity.getResources();
        ImageView buttonView = (ImageView)this.activity.findViewById(resources.getIdentifier(buttonId, StringDecoder.decode(""), this.packageName));
        if (buttonView != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)buttonView.getLayoutParams();
            params.leftMargin = leftMargin == -1 ? params.leftMargin : leftMargin;
            params.rightMargin = rightMargin == -1 ? params.rightMargin : rightMargin;
            buttonView.setVisibility(0);
        } else {
            NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode("") + buttonId);
        }

    }

    /**
     * Tablet arrangement. With maxWidth 400, inputWidth is 280 and is passed as the height
     * argument: 280 for two fields, 140 for one field on a device NFilterUtils reports as a
     * tablet, otherwise 200 (half of maxWidth).
     */
    public void applyTabletLayout(int maxWidth) {
        NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode("") + maxWidth);
        if (this.hintView != null) {
            this.hintView.setGravity(0);
        }

        if (!this.isCompact) {
            if (this.minHeight > 100) {
                this.setContainerHeight(this.minHeight);
            } else {
                this.setContainerHeight(100);
            }

            int inputWidth = (int)(0.7F * (float)maxWidth);
            this.mainRowLayout.setOrientation(1);
            if (!this.hasSecondaryInput) {
                this.secondaryRowLayout.setOrientation(1);
            } else {
                this.secondaryRowLayout.setOrientation(0);
            }

            if (!this.isLandscapeMode && !this.isWideMode) {
                if (this.hasSecondaryInput) {
                    this.setInputLayout(this.inputField, inputWidth, 0, 100, 10);
                    this.setInputLayout(this.secondaryInputField, inputWidth, 0, 10, 100);
                    this.setTopMarginOf(this.secondaryImageView, 0);
                } else if (NFilterUtils.isTablet(this.activity.getApplicationContext())) {
                    this.setInputLayout(this.inputField, inputWidth / 2, -1, 100, 100);
                } else {
                    this.setInputLayout(this.inputField, (int)(0.5D * (double)maxWidth), -1, 100, 100);
                }
            } else {
                // 150 at 160 dpi and 300 at other densities, passed as the image's left margin.
                int imageRightMargin = this.screenDensityDpi == 160 ? 150 : 300;
                this.setImageMargins(TextDecoder.decode(""), imageRightMargin, 20);
                this.setInputLayout(this.inputField, -1, 0, 30, 290);
            }

            this.setTitleMargins(50, 50);
            // Off 160 dpi, the title grows to 1.5 times its inflated size (20 px becomes 30) and
            // the input row's top margin doubles the XML value. Buttons are measured with
            // unspecified specs (0, 0) so that empty size specs can be filled from their natural
            // width and half their natural height.
            if (this.screenDensityDpi != 160) {
                this.titleView.setTextSize(0, (float)((int)(this.titleTextSize * 1.5)));
                this.setOuterTopMargin(this.topMarginValue * 2);
                this.clearButton.measure(0, 0);
                this.keypadButton.measure(0, 0);
                if (this.buttonSizeSpec == null || this.buttonSizeSpec.equals("")) {
                    this.buttonSizeSpec = this.clearButton.getMeasuredWidth() + StringDecoder.decode("") + this.clearButton.getMeasuredHeight() / 2;
                }

                if (this.keypadSizeSpec == null || this.keypadSizeSpec.equals("")) {
                    this.keypadSizeSpec = this.keypadButton.getMeasuredWidth() + TextDecoder.decode("") + this.keypadButton.getMeasuredHeight() / 2;
                }
            }

            if (this.isRightAligned) {
                this.setClearButtonMargins(10, 100);
                this.setKeypadButtonMargins(100, 10);
            } else {
                this.setClearButtonMargins(100, 10);
                this.setKeypadButtonMargins(10, 100);
            }

        }
    }

    /**
     * Fills only empty specs, using a decoded prefix plus viewWidth divided by 1.5 and passed
     * through convertPixelsToDp; viewWidth 300 sends 200 to the conversion.
     */
    private void updateSizeSpecs(int viewWidth) {
        if (this.buttonSizeSpec == null || this.buttonSizeSpec.equals("")) {
            this.buttonSizeSpec = StringDecoder.decode("") + (int)NFilterUtils.convertPixelsToDp((float)((int)((double)viewWidth / 1.5D)), this.activity.getApplicationContext());
        }

        if (this.keypadSizeSpec == null || this.keypadSizeSpec.equals("")) {
            this.keypadSizeSpec = TextDecoder.decode("") + (int)NFilterUtils.convertPixelsToDp((float)((int)((double)viewWidth / 1.5D)), this.activity.getApplicationContext());
        }

    }

    /**
     * Title arrangement. Unless compact, it sets title and input margins, gives the input weight 1
     * and its row weight 2, and sizes the buttons from the field's measured height: the full
     * height at 160 dpi, half otherwise, so 80 becomes 40. The remaining steps run even in compact
     * mode.
     */
    public void applyTitleLayout(String titleMode, int viewWidth, int rowHeight) {
        NFilterLOG.i(StringDecoder.decode(""), TextDecoder.decode("") + viewWidth);
        if (this.hintView != null) {
            this.hintView.setGravity(8);
        }

        if (!this.isCompact) {
            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams)this.titleView.getLayoutParams();
            titleParams.topMargin = 0;
            titleParams.bottomMargin = 10;
            this.titleView.setLayoutParams(titleParams);
            LinearLayout.LayoutParams inputParams = (LinearLayout.LayoutParams)this.inputField.getLayoutParams();
            inputParams.topMargin = 10;
            inputParams.bottomMargin = titleMode.equals(StringDecoder.decode("")) ? 20 : 10;
            inputParams.weight = 1.0F;
            this.inputField.setLayoutParams(inputParams);
            LinearLayout.LayoutParams outerParams = (LinearLayout.LayoutParams)this.inputRowLayout.getLayoutParams();
            outerParams.topMargin = 10;
            outerParams.bottomMargin = titleMode.equals(TextDecoder.decode("")) ? 20 : 10;
            outerParams.weight = 2.0F;
            this.inputRowLayout.setLayoutParams(outerParams);
            this.inputField.measure(0, 0);
            if (this.buttonSizeSpec == null || this.buttonSizeSpec.equals("")) {
                this.buttonSizeSpec = StringDecoder.decode("");
                this.buttonSizeSpec += this.screenDensityDpi == 160 ? this.inputField.getMeasuredHeight() : this.inputField.getMeasuredHeight() / 2;
            }

            if (this.keypadSizeSpec == null || this.keypadSizeSpec.equals("")) {
                this.keypadSizeSpec = TextDecoder.decode("");
                this.keypadSizeSpec += this.screenDensityDpi == 160 ? this.inputField.getMeasuredHeight() : this.inputField.getMeasuredHeight() / 2;
            }

            this.setClearButtonMargins(10, 10);
            this.setKeypadButtonMargins(10, 10);
            // Posting to innerLayout defers LayoutRunnable until the view's queued work runs,
            // after the margin changes above have been requested.
            this.innerLayout.post(new LayoutRunnable(this, rowHeight));
        }

        this.rowLayout.setBackgroundResource(this.activity.getResources().getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
        // Clears to transparent (0) the root color that setupViews applied from backgroundColor,
        // so the row's new background shows instead; -1 below paints both rows opaque white.
        if (this.backgroundColor != null) {
            this.rootLayout.setBackgroundColor(0);
        }

        this.buttonRowLayout.setVisibility(View.GONE);
        this.mainRowLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.mainRowLayout.setBackgroundColor(-1);
        this.secondaryRowLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.secondaryRowLayout.setBackgroundColor(-1);
    }

    /**
     * Top margin of the main row; -1 keeps the current value.
     */
    private void setRowTopMargin(int topMargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.mainRowLayout.getLayoutParams();
        params.topMargin = topMargin == -1 ? params.topMargin : topMargin;
        this.mainRowLayout.setLayoutParams(params);
    }

    /**
     * Mirrors setKeypadButtonMargins for the clear button. A non-null buttonSizeSpec must split
     * into at least two tokens, and a non-numeric token throws NumberFormatException.
     */
    private void setClearButtonMargins(int leftMargin, int rightMargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.clearButton.getLayoutParams();
        params.leftMargin = leftMargin;
        params.rightMargin = rightMargin;
        if (this.buttonSizeSpec != null) {
            NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode("") + this.buttonSizeSpec);
            String[] sizeTokens = this.buttonSizeSpec.split(TextDecoder.decode(""));
            if (sizeTokens[0] != null && !sizeTokens[0].equals("")) {
                params.width = (int)NFilterUtils.convertDpToPixel((float)Integer.parseInt(sizeTokens[0]), this.activity.getApplicationContext());
            }

            if (sizeTokens[1] != null && !sizeTokens[1].equals("")) {
                params.height = (int)NFilterUtils.convertDpToPixel((float)Integer.parseInt(sizeTokens[1]), this.activity.getApplicationContext());
            }
        }

        this.clearButton.setLayoutParams(params);
    }

    /**
     * -1 keeps the image view's current top margin.
     */
    private void setTopMarginOf(ImageView targetView, int topMargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)targetView.getLayoutParams();
        params.topMargin = topMargin == -1 ? params.topMargin : topMargin;
        targetView.setLayoutParams(params);
    }

    /**
     * Skipped when the alternate key layout is in use, because setupViews hid the button row in
     * that case.
     */
    private void setContainerHeight(int height) {
        if (!this.hasImageButtons) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.buttonRowLayout.getLayoutParams();
            params.height = height;
            this.buttonRowLayout.setLayoutParams(params);
        }

    }

    private void setTitleMargins(int topMargin, int bottomMargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.titleView.getLayoutParams();
        params.topMargin = topMargin;
        params.bottomMargin = bottomMargin;
        this.titleView.setLayoutParams(params);
    }

    /**
     * Top margin of the input row; -1 keeps the current value.
     */
    private void setOuterTopMargin(int topMargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.inputRowLayout.getLayoutParams();
        params.topMargin = topMargin == -1 ? params.topMargin : topMargin;
        this.inputRowLayout.setLayoutParams(params);
    }

    /**
     * Returns 0 when the dimension name is not found, because getIdentifier returns 0 for unknown
     * names.
     */
    private int getStatusBarHeight() {
        int resourceId = this.activity.getResources().getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""));
        return resourceId > 0 ? this.activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Static accessors that return private fields of the given instance. The view accessors return
     * null until setupViews has assigned those views.
     */
    public static Activity getActivity(SecureInputLayout2 obj) {
        return obj.activity;
    }

    public static Handler getHandler(SecureInputLayout2 obj) {
        return obj.handler;
    }

    public static LinearLayout getInnerLayout(SecureInputLayout2 obj) {
        return obj.innerLayout;
    }

    public static LinearLayout getWrapperLayout(SecureInputLayout2 obj) {
        return obj.wrapperLayout;
    }

    public static RelativeLayout getRootLayout(SecureInputLayout2 obj) {
        return obj.rootLayout;
    }

    // XOR-decodes from the end, alternating the keys 0x3f and 0x71
    public static String decodeString(String encoded) {
        int length = encoded.length();
        char[] decoded = new char[length];

        // Walks pairs from the last character: the last index uses 63 and the one before it 113.
        // Length 4 uses 63 on indexes 3 and 1 and 113 on 2 and 0; length 3 uses 63 on indexes 2
        // and 0. XOR is its own inverse, so applying the method twice returns the input.
        for(int i = length - 1; i >= 0; i -= 2) {
            decoded[i] = (char)(encoded.charAt(i) ^ 63);
            if (i - 1 >= 0) {
                decoded[i - 1] = (char)(encoded.charAt(i - 1) ^ 113);
            }
        }

        return new String(decoded);
    }
}
