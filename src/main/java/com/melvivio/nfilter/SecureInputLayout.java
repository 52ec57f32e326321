/*
 * Builds and rearranges an Activity's input screen: it finds views by resource name inside
 * packageName, applies the configured colors, texts, input fields and banner images once, then
 * changes orientations, margins and sizes for several screen modes. Callers set the public fields
 * before initViews. initViews stores view references in private fields, and every apply method
 * reads them, so those methods must run after initViews or they fail on null views. Button and
 * input sizes come from delimited dp strings converted to pixels; when none are configured,
 * defaults are built from widths or measured sizes on first use and then kept.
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

public class SecureInputLayout {
    /**
     * Holds the tag string of tagLayout, read once in initViews; applyCompactLayout and
     * applyCollapsedLayout compare it with a fixed name to decide whether their extra margin
     * changes apply.
     */
    private String layoutMode;
    private String packageName;
    private LinearLayout tagLayout;
    private LinearLayout rowLayout;
    /**
     * Set in initViews and shown or hidden by applyOpenLayout and resetLayout; a non-null value
     * also makes later initViews calls return at once, so views are looked up only once.
     */
    private LinearLayout hideableLayout;
    private RelativeLayout rootLayout;
    private LinearLayout buttonLayout;
    private LinearLayout bottomLayout;
    public EditText inputField;
    public EditText secondInputField;
    public ImageButton firstButton;
    public ImageButton secondButton;
    public TextView titleView;
    public String titleColor;
    public int titleSize;
    /**
     * Passed as the unit argument of TextView.setTextSize(unit, size); the default 0 is
     * TypedValue.COMPLEX_UNIT_PX, so titleSize is read as pixels unless a unit is set.
     */
    public int titleSizeUnit;
    public TextView hintView;
    public String hintText;
    public String hintColor;
    /**
     * Applied with unit 0 (pixels) in initViews, unlike inputTextSize, which goes through
     * setTextSize(float) and is read as sp.
     */
    public int hintSize;
    public TextView descriptionView;
    public String descriptionText;
    private LinearLayout bannerLayout;
    private LinearLayout spacerLayout;
    /**
     * Selects the two-field arrangement: bottomLayout stays horizontal, secondInputField and
     * iconView are looked up and shown, and each layout mode splits the side margins between the
     * two fields.
     */
    public boolean hasSecondField;
    private ImageView iconView;
    /**
     * When true, every layout mode still sets orientations and visibility but skips all margin,
     * size and button spec changes.
     */
    public boolean compact;
    public String backgroundColor;
    /**
     * Split in initViews into up to five parts, in this order: banner image resource name,
     * vertical banner margin in pixels, color for a second layout, first button image name and
     * second button image name. Later parts are optional.
     */
    public String backgroundImageSpec;
    /**
     * Name of a drawable resource used as the banner background; it is ignored when null or empty.
     */
    public String backgroundDrawableName;
    /**
     * Used only when backgroundImageSpec is empty: it shows a separate banner image layout and
     * hides bannerLayout. setBannerHeight does nothing while it is set.
     */
    public boolean showBanner;
    /**
     * Mirrors the left and right margins of the two buttons in each layout mode, so the wide
     * margin moves to the other side.
     */
    public boolean swapButtons;
    /**
     * Both this flag and a non-null bannerBitmap are needed before the bitmap is placed in the
     * banner image view.
     */
    public boolean hasBannerBitmap;
    public Bitmap bannerBitmap;
    /**
     * Filled only in the multi-field and single-prefix branches of initViews; it stays null when
     * the single inputField is used.
     */
    public EditText[] inputFields;
    public int inputTextSize;
    /**
     * Pixel height that setFieldMargins uses in place of its height argument, unless inputSizeSpec
     * is set, which takes precedence; 0 means unused.
     */
    public int fixedHeight;
    /**
     * Default 3 is Gravity.LEFT. Only other values are applied to the input fields, so the
     * layout's own gravity stays as it is by default.
     */
    public int inputGravity;
    /**
     * Name prefix of a container and of its EditTexts; field i is looked up as prefix + separator
     * + i for i from 0 to fieldCount - 1.
     */
    public String multiFieldPrefix;
    public int fieldCount;
    /**
     * Used only when multiFieldPrefix is empty; singleFieldCount fields are taken from the
     * numbered set named by this prefix.
     */
    public String singleFieldPrefix;
    public int singleFieldCount;
    /**
     * One-based positions into the numbered fields named by singleFieldPrefix; it must hold at
     * least singleFieldCount entries, or initViews throws ArrayIndexOutOfBoundsException.
     */
    public int[] fieldIndexes;
    /**
     * When false, the input fields cannot take focus and get input type 0 (TYPE_NULL). When true,
     * they stay focusable but not clickable, and touch and selection handling is installed.
     */
    public boolean selectable;
    private Activity activity;
    /**
     * Created in the constructor on the caller's thread; InputFocusRunnable and
     * HideKeyboardRunnable are posted to the front of its queue.
     */
    private Handler handler;
    /**
     * Width and height in dp, separated by a delimiter from the decoders; an empty part leaves
     * that dimension unchanged. When null or empty, applyWeightedLayout, applyLargeLayout or
     * updateDescriptionSizes fills in a default, which is then kept.
     */
    public String buttonSizeSpec;
    public String secondButtonSizeSpec;
    /**
     * Width, height and optional bottom margin in dp for an input field; when non-null it
     * overrides both fixedHeight and the height chosen by each layout mode.
     */
    public String inputSizeSpec;
    /**
     * Compared with 160 (DisplayMetrics.DENSITY_MEDIUM) to choose between full and halved measured
     * sizes and between smaller and larger paddings.
     */
    public int densityDpi;
    /**
     * Used only on extra-large screens, where initViews gives the root layout this pixel width
     * together with gravity and side margins.
     */
    public int rootWidth;
    public int startMargin;
    public int endMargin;
    /**
     * Default 1 is Gravity.CENTER_HORIZONTAL.
     */
    public int rootGravity;
    private boolean largeScreen;
    /**
     * Banner height for the large and wide modes; values of 100 or less are replaced by 100.
     */
    public int maxHeight;
    /**
     * Top margin of the spacer as inflated, captured before any layout mode changes it, so
     * applyLargeLayout doubles the original value rather than a value it set earlier.
     */
    private int topMarginValue;
    /**
     * Title text size in pixels, read once in initViews; applyLargeLayout scales this stored
     * value, so repeated calls do not keep enlarging the title.
     */
    private float titleTextSizeFloat;
    /**
     * When non-empty, the single inputField gets an AccessibilityTextDelegate built from this
     * object.
     */
    public String accessibilityLabel;
    /**
     * Either flag switches applyLargeLayout and applyWideLayout to the asymmetric side margins; in
     * applyWideLayout, leftAligned wins when both are set.
     */
    public boolean leftAligned;
    public boolean rightAligned;

    // Decodes by XOR-ing characters from the end, alternating the keys 0x66 and 0x68.
    public static String decryptString(String encrypted) {
        // Parity is counted from the last character, so for length 3, indices 2 and 0 use 0x66 and
        // index 1 uses 0x68; the result always has the same length as the input.
        int length = encrypted.length();
        char[] dest = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char charAt = encrypted.charAt(i);
            int previous = i - 1;
            dest[i] = (char) (charAt ^ 0x66);
            // With an odd length, the last pass handles index 0 with 0x66 and stops here before a
            // negative index is read.
            if (previous < 0)
                break;
            // The index moves back by two before the earlier character is written, because
            // previous was saved before the step.
            i -= 2;
            dest[previous] = (char) (encrypted.charAt(previous) ^ 0x68);
        }
        return new String(dest);
    }

    /**
     * The context must be an Activity, since the cast below throws ClassCastException otherwise;
     * the display density and screen size class are read once here and kept for later layout
     * decisions.
     */
    public SecureInputLayout(Context ctx, String packageName) {
        this.titleSize = 0;
        this.titleSizeUnit = 0;
        this.hintView = null;
        this.hintText = null;
        this.hintColor = null;
        this.hintSize = 0;
        this.descriptionView = null;
        this.descriptionText = null;
        this.rootLayout = null;
        this.rowLayout = null;
        this.tagLayout = null;
        this.hideableLayout = null;
        this.buttonLayout = null;
        this.bottomLayout = null;
        this.bannerLayout = null;
        this.spacerLayout = null;
        this.hasSecondField = false;
        this.iconView = null;
        this.compact = false;
        this.backgroundColor = null;
        this.backgroundImageSpec = null;
        this.backgroundDrawableName = null;
        this.showBanner = false;
        this.swapButtons = false;
        this.hasBannerBitmap = false;
        this.bannerBitmap = null;
        this.inputFields = null;
        this.inputTextSize = 0;
        this.fixedHeight = 0;
        this.inputGravity = 3;
        this.multiFieldPrefix = "";
        this.fieldCount = 0;
        this.singleFieldPrefix = "";
        this.singleFieldCount = 0;
        this.fieldIndexes = null;
        this.selectable = false;
        this.layoutMode = "";
        // A Handler made without a Looper attaches to the current thread's Looper, so the
        // constructor has to run on a thread that has one, such as the main thread.
        this.handler = new Handler();
        this.buttonSizeSpec = null;
        this.secondButtonSizeSpec = null;
        this.inputSizeSpec = null;
        this.densityDpi = 0;
        this.rootWidth = 0;
        this.startMargin = 0;
        this.endMargin = 0;
        this.rootGravity = 1;
        this.largeScreen = false;
        this.maxHeight = 0;
        this.topMarginValue = 0;
        this.titleTextSizeFloat = 0.0f;
        this.accessibilityLabel = null;
        this.leftAligned = false;
        this.rightAligned = false;
        this.activity = (Activity) ctx;
        this.secondInputField = null;
        this.firstButton = null;
        this.secondButton = null;
        this.titleView = null;
        this.packageName = packageName;
        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.densityDpi = metrics.densityDpi;
        // screenLayout masked with 15 (SCREENLAYOUT_SIZE_MASK) yields the size class; 4 is
        // SCREENLAYOUT_SIZE_XLARGE, so only extra-large screens get the custom root width.
        this.largeScreen = (ctx.getResources().getConfiguration().screenLayout & 15) == 4;
    }

    /**
     * These static accessors return the private views, Activity and Handler of an instance; the
     * view getters return null until initViews has run.
     */
    public static LinearLayout getTagLayout(SecureInputLayout layout) {
        return layout.tagLayout;
    }

    public static Activity getActivity(SecureInputLayout layout) {
        return layout.activity;
    }

    public static Handler getHandler(SecureInputLayout layout) {
        return layout.handler;
    }

    public static LinearLayout getRowLayout(SecureInputLayout layout) {
        return layout.rowLayout;
    }

    public static RelativeLayout getRootLayout(SecureInputLayout layout) {
        return layout.rootLayout;
    }

    /**
     * Looks up every view once, applies the configured appearance, and chooses one of three input
     * setups: numbered fields by multiFieldPrefix, selected fields by singleFieldPrefix, or the
     * single inputField. It then sets up the banner, the buttons and the optional second field.
     * Each later layout method depends on the references stored here.
     */
    public void initViews() {
        NFilterLOG.i(StringDecoder.decode(""), TextDecoder.decode(""));
        // hideableLayout is assigned further down, so after a complete first run every later call
        // returns here without looking up views again.
        if (this.hideableLayout != null) {
            return;
        }
        this.rootLayout = (RelativeLayout) this.activity.findViewById(this.activity.getResources()
                .getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
        // A non-empty background color also sets the top margin of another layout to 0;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        if (this.backgroundColor != null && !this.backgroundColor.equals("")) {
            LinearLayout layout = (LinearLayout) this.activity.findViewById(this.activity.getResources()
                    .getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
            layoutParams.topMargin = 0;
            layout.setLayoutParams(layoutParams);
            this.rootLayout.setBackgroundColor(Color.parseColor(this.backgroundColor));
        }
        // Both a configured width and an extra-large screen are needed; the root then gets
        // FrameLayout params of rootWidth by MATCH_PARENT (-1) with the configured gravity and
        // side margins.
        if (this.rootWidth > 0 && this.largeScreen) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.rootWidth, -1);
            params.gravity = this.rootGravity;
            params.leftMargin = this.startMargin;
            params.rightMargin = this.endMargin;
            this.rootLayout.setLayoutParams(params);
        }
        this.tagLayout = (LinearLayout) this.activity.findViewById(this.activity.getResources()
                .getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
        // The tag is cast to String before decoding, so the tag of that layout has to be a String.
        this.layoutMode = TagDecoder.decode((String) this.tagLayout.getTag());
        NFilterLOG.i(StringDecoder.decode(""),
                new StringBuilder().insert(0, TextDecoder.decode("")).append(this.layoutMode).toString());
        this.rowLayout = (LinearLayout) this.activity.findViewById(this.activity.getResources()
                .getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
        this.hideableLayout = (LinearLayout) this.activity.findViewById(this.activity.getResources()
                .getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
        this.buttonLayout = (LinearLayout) this.activity.findViewById(this.activity.getResources()
                .getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
        this.bottomLayout = (LinearLayout) this.activity.findViewById(this.activity.getResources()
                .getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
        this.spacerLayout = (LinearLayout) this.activity.findViewById(this.activity.getResources()
                .getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
        // Captured before any layout mode changes the spacer margin, so applyLargeLayout can work
        // from the inflated value.
        this.topMarginValue = ((LinearLayout.LayoutParams) this.spacerLayout.getLayoutParams()).topMargin;
        this.titleView = (TextView) this.activity.findViewById(this.activity.getResources()
                .getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
        // getTextSize returns pixels, which matches the unit 0 used when applyLargeLayout scales
        // it.
        this.titleTextSizeFloat = this.titleView.getTextSize();
        if (this.titleColor != null && !this.titleColor.equals("")) {
            this.titleView.setTextColor(Color.parseColor(this.titleColor));
        }
        if (this.titleSize != 0) {
            NFilterLOG.i(StringDecoder.decode(""),
                    new StringBuilder().insert(0, TextDecoder.decode("")).append(this.titleSize).toString());
            this.titleView.setTextSize(this.titleSizeUnit, this.titleSize);
        }
        if (this.hintText != null && !this.hintText.equals("")) {
            this.hintView = (TextView) this.activity.findViewById(this.activity.getResources()
                    .getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
            this.hintView.setText(this.hintText);
            // Gravity 17 is CENTER and visibility 0 is VISIBLE; the hint view is looked up only
            // when hint text is set, otherwise hintView stays null and every later use checks for
            // null.
            this.hintView.setGravity(17);
            this.hintView.setVisibility(0);
            if (this.hintColor != null && !this.hintColor.equals("")) {
                this.hintView.setTextColor(Color.parseColor(this.hintColor));
            }
            if (this.hintSize != 0) {
                this.hintView.setTextSize(0, this.hintSize);
            }
        }
        this.inputField = (EditText) this.activity.findViewById(this.activity.getResources()
                .getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
        NFilterLOG.i(StringDecoder.decode(""),
                new StringBuilder().insert(0, TextDecoder.decode("")).append(this.multiFieldPrefix).toString());
        NFilterLOG.i(StringDecoder.decode(""),
                new StringBuilder().insert(0, TextDecoder.decode("")).append(this.fieldCount).toString());
        LinearLayout fieldsLayout = null;
        // Any exception from the lookup or the cast leaves fieldsLayout null, and that sends
        // control to the single-field branch below.
        try {
            fieldsLayout = (LinearLayout) this.activity.findViewById(this.activity.getResources()
                    .getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
        } catch (Exception e) {
        }
        // The multi-field prefix wins over the single-field prefix; both need the fields
        // container, and in either case the single inputField is hidden (8 is GONE).
        if (fieldsLayout != null && this.multiFieldPrefix != null && !this.multiFieldPrefix.equals("")) {
            NFilterLOG.i(StringDecoder.decode(""), TextDecoder.decode(""));
            this.inputField.setVisibility(8);
            fieldsLayout.setVisibility(0);
            ((LinearLayout) this.activity.findViewById(this.activity.getResources()
                    .getIdentifier(this.multiFieldPrefix, StringDecoder.decode(""), this.packageName))).setVisibility(0);
            // For fieldCount 3, the ids are built from suffixes 0, 1 and 2; a name that is not
            // found gives id 0, so that slot is set to null.
            this.inputFields = new EditText[this.fieldCount];
            for (int index = 0; index < this.fieldCount; index++) {
                this.inputFields[index] = (EditText) this.activity.findViewById(this.activity.getResources()
                        .getIdentifier(new StringBuilder().insert(0, this.multiFieldPrefix).append(TextDecoder.decode(""))
                                .append(index).toString(), StringDecoder.decode(""), this.packageName));
            }
        } else if (fieldsLayout != null && this.singleFieldPrefix != null && !this.singleFieldPrefix.equals("")) {
            NFilterLOG.i(TextDecoder.decode(""),
                    new StringBuilder().insert(0, StringDecoder.decode("")).append(this.singleFieldPrefix).toString());
            this.inputField.setVisibility(8);
            fieldsLayout.setVisibility(0);
            ((LinearLayout) this.activity.findViewById(this.activity.getResources()
                    .getIdentifier(this.singleFieldPrefix, TextDecoder.decode(""), this.packageName))).setVisibility(0);
            // Each fieldIndexes entry is one-based, so entries 2 and 5 pick the fields with
            // suffixes 1 and 4; every picked field also gets the same background drawable.
            this.inputFields = new EditText[this.singleFieldCount];
            for (int index = 0; index < this.singleFieldCount; index++) {
                NFilterLOG.i(StringDecoder.decode(""),
                        new StringBuilder().insert(0, TextDecoder.decode("")).append(this.singleFieldPrefix)
                                .append(StringDecoder.decode("")).append(this.fieldIndexes[index] - 1).toString());
                this.inputFields[index] = (EditText) this.activity.findViewById(this.activity.getResources()
                        .getIdentifier(new StringBuilder().insert(0, this.singleFieldPrefix).append(TextDecoder.decode(""))
                                .append(this.fieldIndexes[index] - 1).toString(), StringDecoder.decode(""), this.packageName));
                EditText field = this.inputFields[index];
                Resources resources = this.activity.getResources();
                String resourceName = TextDecoder.decode("");
                String resourceType = StringDecoder.decode("");
                field.setBackgroundResource(resources.getIdentifier(resourceName, resourceType, this.packageName));
            }
        } else {
            NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode(""));
            if (fieldsLayout != null) {
                fieldsLayout.setVisibility(8);
            }
            // Fallback with no numbered fields: the container, if present, is hidden and only
            // inputField is used.
            this.inputField.setVisibility(0);
            if (this.accessibilityLabel != null && this.accessibilityLabel.length() > 0) {
                this.inputField.setAccessibilityDelegate(new AccessibilityTextDelegate(this));
            }
            if (!this.selectable) {
                NFilterLOG.i(TextDecoder.decode(""),
                        new StringBuilder().insert(0, StringDecoder.decode("")).append(this.selectable).toString());
                this.inputField.setFocusable(false);
                // Input type 0 is TYPE_NULL, so the field accepts no editing through an input
                // method.
                this.inputField.setInputType(0);
            } else {
                NFilterLOG.i(TextDecoder.decode(""),
                        new StringBuilder().insert(0, StringDecoder.decode("")).append(this.selectable).toString());
                this.inputField.setFocusable(true);
                // The field stays focusable but not clickable; InputFocusRunnable is posted ahead
                // of every pending message, and touches go to InputTouchListener.
                this.inputField.setClickable(false);
                this.handler.postAtFrontOfQueue(new InputFocusRunnable(this));
                this.inputField.setOnTouchListener(new InputTouchListener(this));
                try {
                    // Scans the public methods of a named class for a given method name, keeping
                    // the last match. The custom selection callback is installed only when that
                    // method exists, and a missing class is ignored, which leaves the default
                    // selection behavior.
                    Method[] methods = Class.forName(TextDecoder.decode("")).getMethods();
                    Method found = null;
                    for (Method candidate : methods) {
                        if (candidate.getName().equals(StringDecoder.decode(""))) {
                            NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode(""));
                            found = candidate;
                        }
                    }
                    if (found != null) {
                        NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode(""));
                        this.inputField.setCustomSelectionActionModeCallback(new InputSelectionCallback(this));
                    } else {
                        Log.w(TextDecoder.decode(""), StringDecoder.decode(""));
                    }
                } catch (ClassNotFoundException e) {
                }
            }
            // Gravity and text size are applied only when they differ from their defaults of 3 and
            // 0; setTextSize(float) reads the value in sp.
            if (this.inputGravity != 3) {
                this.inputField.setGravity(this.inputGravity);
            }
            if (this.inputTextSize != 0) {
                this.inputField.setTextSize(this.inputTextSize);
            }
        }
        this.bannerLayout = (LinearLayout) this.activity.findViewById(this.activity.getResources()
                .getIdentifier(TextDecoder.decode(""), StringDecoder.decode(""), this.packageName));
        // getIdentifier returns 0 for an unknown name, and getDrawable(0) then throws
        // Resources.NotFoundException.
        if (this.backgroundDrawableName != null && this.backgroundDrawableName.compareTo("") != 0) {
            this.bannerLayout.setBackground(this.activity.getResources().getDrawable(this.activity.getResources()
                    .getIdentifier(this.backgroundDrawableName, TextDecoder.decode(""), this.packageName)));
        }
        // Stays null unless backgroundImageSpec is given; the button image overrides below read
        // its parts at indices 3 and 4.
        String[] specParts;
        if (this.backgroundImageSpec != null && !this.backgroundImageSpec.equals("")) {
            NFilterLOG.i(TextDecoder.decode(""),
                    new StringBuilder().insert(0, StringDecoder.decode("")).append(this.backgroundImageSpec).toString());
            // String.split takes a regular expression and drops trailing empty parts, so the
            // length checks that follow decide which optional parts are present.
            specParts = this.backgroundImageSpec.split(TextDecoder.decode(""));
            NFilterLOG.i(StringDecoder.decode(""),
                    new StringBuilder().insert(0, TextDecoder.decode("")).append(specParts[0]).toString());
            ImageView imageView = (ImageView) this.activity.findViewById(this.activity.getResources()
                    .getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName));
            imageView.setVisibility(0);
            // The banner's background drawable is cleared so that only the chosen image resource
            // is shown.
            this.bannerLayout.setBackgroundDrawable(null);
            imageView.setImageResource(this.activity.getResources()
                    .getIdentifier(specParts[0], StringDecoder.decode(""), this.packageName));
            if (specParts.length > 1) {
                NFilterLOG.i(TextDecoder.decode(""),
                        new StringBuilder().insert(0, StringDecoder.decode("")).append(specParts[1]).toString());
                NFilterLOG.i(TextDecoder.decode(""),
                        new StringBuilder().insert(0, StringDecoder.decode("")).append(specParts.length > 2 ? specParts[2] : "").toString());
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.bannerLayout.getLayoutParams();
                try {
                    // The second part sets both the top and bottom margins in pixels; if it is not
                    // a number, an error is logged and the params are reapplied unchanged.
                    layoutParams.topMargin = layoutParams.bottomMargin = Integer.parseInt(specParts[1]);
                } catch (NumberFormatException e) {
                    Log.e(TextDecoder.decode(""), StringDecoder.decode(""));
                }
                this.bannerLayout.setLayoutParams(layoutParams);
                // An empty third part is skipped, so a spec can set button images at parts 3 and 4
                // without showing the color layout.
                if (specParts.length > 2 && !specParts[2].equals("")) {
                    LinearLayout colorLayout = (LinearLayout) this.activity.findViewById(this.activity.getResources()
                            .getIdentifier(TextDecoder.decode(""), StringDecoder.decode(""), this.packageName));
                    colorLayout.setVisibility(0);
                    colorLayout.setBackgroundColor(Color.parseColor(specParts[2]));
                }
            }
        } else {
            // Without an image spec, showBanner swaps the banner for a separate image layout and
            // hides bannerLayout; specParts is then set to null, so no button images are
            // overridden.
            if (this.showBanner) {
                LinearLayout bannerImageLayout = (LinearLayout) this.activity.findViewById(this.activity.getResources()
                        .getIdentifier(TextDecoder.decode(""), StringDecoder.decode(""), this.packageName));
                if (this.hasBannerBitmap && this.bannerBitmap != null) {
                    ((ImageView) this.activity.findViewById(this.activity.getResources()
                            .getIdentifier(TextDecoder.decode(""), StringDecoder.decode(""), this.packageName)))
                            .setImageBitmap(this.bannerBitmap);
                }
                bannerImageLayout.setVisibility(0);
                this.bannerLayout.setVisibility(8);
            }
            specParts = null;
        }
        if (this.descriptionText != null && !this.descriptionText.equals("")) {
            TextView descriptionTextView = (TextView) this.activity.findViewById(this.activity.getResources()
                    .getIdentifier(TextDecoder.decode(""), StringDecoder.decode(""), this.packageName));
            descriptionTextView.setVisibility(0);
            descriptionTextView.setText(this.descriptionText);
            // Gravity 17 (CENTER) on the banner layout centers the now visible description text.
            this.bannerLayout.setGravity(17);
        }
        this.firstButton = (ImageButton) this.activity.findViewById(this.activity.getResources()
                .getIdentifier(TextDecoder.decode(""), StringDecoder.decode(""), this.packageName));
        this.firstButton.setContentDescription(TextDecoder.decode(""));
        // Part 3 names the button image; the background resource name is that part plus a fixed
        // suffix. Any exception is swallowed, so a bad name leaves the button's look from its
        // layout.
        if (specParts != null && specParts.length > 3 && !specParts[3].equals("")) {
            try {
                this.firstButton.setImageResource(this.activity.getResources()
                        .getIdentifier(specParts[3], StringDecoder.decode(""), this.packageName));
                this.firstButton.setBackgroundResource(this.activity.getResources()
                        .getIdentifier(new StringBuilder().insert(0, specParts[3]).append(TextDecoder.decode("")).toString(),
                                StringDecoder.decode(""), this.packageName));
            } catch (Exception e) {
            }
        }
        this.secondButton = (ImageButton) this.activity.findViewById(this.activity.getResources()
                .getIdentifier(TextDecoder.decode(""), StringDecoder.decode(""), this.packageName));
        this.secondButton.setContentDescription(TextDecoder.decode(""));
        // Part 4 does the same for the second button, with the same suffix rule and the same
        // swallowed exceptions.
        if (specParts != null && specParts.length > 4 && !specParts[4].equals("")) {
            try {
                this.secondButton.setImageResource(this.activity.getResources()
                        .getIdentifier(specParts[4], StringDecoder.decode(""), this.packageName));
                this.secondButton.setBackgroundResource(this.activity.getResources()
                        .getIdentifier(new StringBuilder().insert(0, specParts[4]).append(TextDecoder.decode("")).toString(),
                                StringDecoder.decode(""), this.packageName));
            } catch (Exception e) {
            }
        }
        // The second field receives the same gravity, text size and focus rules as inputField,
        // except that HideKeyboardRunnable is posted in place of InputFocusRunnable; the method
        // returns once the icon is shown.
        if (this.hasSecondField) {
            this.secondInputField = (EditText) this.activity.findViewById(this.activity.getResources()
                    .getIdentifier(TextDecoder.decode(""), StringDecoder.decode(""), this.packageName));
            if (this.inputGravity != 3) {
                this.secondInputField.setGravity(this.inputGravity);
            }
            if (this.inputTextSize != 0) {
                this.secondInputField.setTextSize(this.inputTextSize);
            }
            this.secondInputField.setVisibility(0);
            if (!this.selectable) {
                this.secondInputField.setFocusable(false);
                this.secondInputField.setInputType(0);
            } else {
                this.secondInputField.setFocusable(true);
                this.secondInputField.setClickable(false);
                this.handler.postAtFrontOfQueue(new HideKeyboardRunnable(this));
                this.secondInputField.setOnTouchListener(new InputTouchListener(this));
                try {
                    Method found = null;
                    for (Method candidate : Class.forName(TextDecoder.decode("")).getMethods()) {
                        if (candidate.getName().equals(StringDecoder.decode(""))) {
                            NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode(""));
                            found = candidate;
                        }
                    }
                    if (found != null) {
                        NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode(""));
                        this.secondInputField.setCustomSelectionActionModeCallback(new InputSelectionCallback(this));
                    } else {
                        Log.w(TextDecoder.decode(""), StringDecoder.decode(""));
                    }
                } catch (ClassNotFoundException e) {
                }
            }
            this.iconView = (ImageView) this.activity.findViewById(this.activity.getResources()
                    .getIdentifier(TextDecoder.decode(""), StringDecoder.decode(""), this.packageName));
            this.iconView.setVisibility(0);
            return;
        }
        if (this.secondInputField != null) {
            this.secondInputField.setVisibility(8);
        }
        if (this.iconView != null) {
            this.iconView.setVisibility(8);
        }
    }

    /**
     * Shows the hideable section and hint, and stacks the buttons vertically. Outside compact mode
     * it sizes the fields from maxWidth: with maxWidth 600, the spacer top margin becomes 120 and
     * the field height 400, unless inputSizeSpec or fixedHeight override the height.
     */
    public void applyOpenLayout(int maxWidth) {
        String logTag = StringDecoder.decode("");
        StringBuilder logMsg = new StringBuilder();
        final String mode = TextDecoder.decode("");
        NFilterLOG.i(logTag, logMsg.insert(0, mode).append(maxWidth).toString());
        this.hideableLayout.setVisibility(0);
        if (this.hintView != null) {
            this.hintView.setVisibility(0);
        }
        // Orientation 1 is VERTICAL and 0 is HORIZONTAL; with two fields, bottomLayout stays
        // horizontal so that the fields sit side by side.
        this.buttonLayout.setOrientation(1);
        if (!this.hasSecondField) {
            this.bottomLayout.setOrientation(1);
        } else {
            this.bottomLayout.setOrientation(0);
        }
        if (!this.compact) {
            if (!this.hasSecondField) {
                final int halfHeight = maxWidth / 5;
                final int fieldHeight = (int) (maxWidth / 1.5);
                setSpacerTopMargin(halfHeight);
                setFieldMargins(this.inputField, fieldHeight, 15, 40, 40);
            } else {
                final int halfHeight = maxWidth / 5;
                final int fieldHeight = (int) (maxWidth / 1.5);
                setSpacerTopMargin(halfHeight);
                // The two fields share the row: the first keeps a wide left margin (30) and a
                // narrow right one (5), and the second mirrors it.
                setFieldMargins(this.inputField, fieldHeight, 15, 30, 5);
                setFieldMargins(this.secondInputField, fieldHeight, 15, 5, 30);
                setImageTopMargin(this.iconView, 10);
            }
            if (!this.swapButtons) {
                setFirstButtonMargins(80, 5);
                setSecondButtonMargins(5, 80);
            } else {
                setFirstButtonMargins(5, 80);
                setSecondButtonMargins(80, 5);
            }
            // Fills in default button specs from maxWidth only where none exist yet, so these
            // margins combine with the sizes set in an earlier mode.
            updateDescriptionSizes(maxWidth);
        }
    }

    /**
     * Hides the hideable section and hint, lays the button and bottom rows out horizontally with
     * gravity 16 (CENTER_VERTICAL), and, outside compact mode, puts margins back to small fixed
     * values.
     */
    public void resetLayout() {
        NFilterLOG.i(StringDecoder.decode(""), TextDecoder.decode(""));
        this.hideableLayout.setVisibility(8);
        if (this.hintView != null) {
            this.hintView.setVisibility(8);
        }
        this.buttonLayout.setOrientation(0);
        this.buttonLayout.setGravity(16);
        this.bottomLayout.setOrientation(0);
        this.bottomLayout.setGravity(16);
        if (!this.compact) {
            final int zero = 0;
            // -1 is the sentinel for keeping a margin, so only the top margin of the button layout
            // changes here.
            setButtonLayoutMargins(15, -1, -1);
            setSpacerTopMargin(zero);
            if (!this.hasSecondField) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.buttonLayout.getLayoutParams();
                layoutParams.topMargin = 15;
                this.buttonLayout.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams inputParams = (LinearLayout.LayoutParams) this.inputField.getLayoutParams();
                inputParams.leftMargin = 10;
                inputParams.rightMargin = zero;
                inputParams.topMargin = zero;
                this.inputField.setLayoutParams(inputParams);
                LinearLayout.LayoutParams spacerParams = (LinearLayout.LayoutParams) this.spacerLayout.getLayoutParams();
                spacerParams.topMargin = zero;
                this.spacerLayout.setLayoutParams(spacerParams);
            } else {
                // Height -1 keeps each field's current height, as long as inputSizeSpec and
                // fixedHeight are not set; those still override it inside setFieldMargins.
                setFieldMargins(this.inputField, -1, zero, zero, 5);
                setFieldMargins(this.secondInputField, -1, zero, 5, zero);
                setImageTopMargin(this.iconView, zero);
            }
            setFirstButtonMargins(5, 5);
            setSecondButtonMargins(5, 5);
            return;
        } else {
            return;
        }
    }

    /**
     * Hides the banner and clears the hint's gravity (0 is NO_GRAVITY). Outside compact mode it
     * sets the button margins and default specs; only when layoutMode matches a fixed name does it
     * also size the fields as applyOpenLayout does.
     */
    public void applyCompactLayout(int maxWidth) {
        String logTag = StringDecoder.decode("");
        StringBuilder logMsg = new StringBuilder();
        final String mode = TextDecoder.decode("");
        NFilterLOG.i(logTag, logMsg.insert(0, mode).append(maxWidth).toString());
        this.bannerLayout.setVisibility(8);
        if (this.hintView != null) {
            this.hintView.setGravity(0);
        }
        this.buttonLayout.setOrientation(1);
        if (!this.hasSecondField) {
            this.bottomLayout.setOrientation(1);
        } else {
            this.bottomLayout.setOrientation(0);
        }
        if (!this.compact) {
            if (!this.swapButtons) {
                setFirstButtonMargins(40, 5);
                setSecondButtonMargins(5, 40);
            } else {
                setFirstButtonMargins(5, 40);
                setSecondButtonMargins(40, 5);
            }
            updateDescriptionSizes(maxWidth);
            String layoutName = StringDecoder.decode("");
            // The top margins of 5 set next are overwritten by the calls that follow: with
            // maxWidth 480, the spacer ends at 96 and the field at height 320 with a top margin of
            // 15.
            if (this.layoutMode.equals(layoutName)) {
                LinearLayout.LayoutParams inputParams = (LinearLayout.LayoutParams) this.inputField.getLayoutParams();
                inputParams.topMargin = 5;
                this.inputField.setLayoutParams(inputParams);
                LinearLayout.LayoutParams spacerParams = (LinearLayout.LayoutParams) this.spacerLayout.getLayoutParams();
                spacerParams.topMargin = 5;
                this.spacerLayout.setLayoutParams(spacerParams);
                final int halfHeight = maxWidth / 5;
                setSpacerTopMargin(halfHeight);
                if (!this.hasSecondField) {
                    final int fieldHeight = (int) (maxWidth / 1.5);
                    setFieldMargins(this.inputField, fieldHeight, 15, 40, 40);
                } else {
                    final int fieldHeight = (int) (maxWidth / 1.5);
                    setFieldMargins(this.inputField, fieldHeight, 15, 30, 5);
                    setFieldMargins(this.secondInputField, fieldHeight, 15, 5, 30);
                    setImageTopMargin(this.iconView, 10);
                    return;
                }
            } else {
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Stacks the button row vertically and, outside compact mode, reduces the button layout's top
     * margin to 2 only when layoutMode matches a fixed name.
     */
    public void applyCollapsedLayout() {
        NFilterLOG.i(TextDecoder.decode(""), StringDecoder.decode(""));
        if (this.hintView != null) {
            this.hintView.setGravity(8);
        }
        this.buttonLayout.setOrientation(1);
        if (!this.hasSecondField) {
            this.bottomLayout.setOrientation(1);
        } else {
            this.bottomLayout.setOrientation(0);
        }
        if (!this.compact) {
            String layoutName = TextDecoder.decode("");
            if (this.layoutMode.equals(layoutName)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.buttonLayout.getLayoutParams();
                layoutParams.topMargin = 2;
                this.buttonLayout.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Outside compact mode it gives the input field weight 1 and the spacer weight 2, sets their
     * margins, and derives default button specs from the field's measured height before posting
     * LayoutPostRunnable. In every mode it then applies a background resource, hides the banner
     * and makes the rows horizontal with white backgrounds.
     */
    public void applyWeightedLayout(String topPackageName, int width, int postArgument) {
        String logTag = StringDecoder.decode("");
        StringBuilder logMsg = new StringBuilder();
        final String mode = TextDecoder.decode("");
        NFilterLOG.i(logTag, logMsg.insert(0, mode).append(width).toString());
        if (this.hintView != null) {
            this.hintView.setGravity(8);
        }
        if (!this.compact) {
            LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(-2, -2);
            LinearLayout.LayoutParams inputParams = (LinearLayout.LayoutParams) this.inputField.getLayoutParams();
            inputParams.topMargin = 10;
            int bottomMargin = topPackageName.equals(StringDecoder.decode("")) ? 20 : 10;
            inputParams.bottomMargin = bottomMargin;
            inputParams.weight = 1;
            this.inputField.setLayoutParams(inputParams);
            LinearLayout.LayoutParams spacerParams = (LinearLayout.LayoutParams) this.spacerLayout.getLayoutParams();
            spacerParams.topMargin = 10;
            int spacerBottomMargin = !topPackageName.equals(TextDecoder.decode("")) ? 10 : 20;
            spacerParams.bottomMargin = spacerBottomMargin;
            spacerParams.weight = 2;
            this.spacerLayout.setLayoutParams(spacerParams);
            // measure(0, 0) passes MeasureSpec UNSPECIFIED for both axes, which gives the field's
            // natural height for the button specs below.
            this.inputField.measure(0, 0);
            if (this.buttonSizeSpec == null || this.buttonSizeSpec.equals("")) {
                this.buttonSizeSpec = StringDecoder.decode("");
                String buttonSize = this.buttonSizeSpec;
                // At 160 dpi the full measured height is appended to the spec prefix; otherwise
                // half is appended, so a measured height of 96 adds 96 at 160 dpi and 48 at any
                // other density.
                if (this.densityDpi == 160) {
                    buttonSize = buttonSize + this.inputField.getMeasuredHeight();
                } else {
                    buttonSize = buttonSize + (this.inputField.getMeasuredHeight() / 2);
                }
                this.buttonSizeSpec = buttonSize;
            }
            if (this.secondButtonSizeSpec == null || this.secondButtonSizeSpec.equals("")) {
                this.secondButtonSizeSpec = TextDecoder.decode("");
                String buttonSize = this.secondButtonSizeSpec;
                if (this.densityDpi == 160) {
                    buttonSize = buttonSize + this.inputField.getMeasuredHeight();
                } else {
                    buttonSize = buttonSize + (this.inputField.getMeasuredHeight() / 2);
                }
                this.secondButtonSizeSpec = buttonSize;
            }
            setFirstButtonMargins(10, 10);
            setSecondButtonMargins(10, 10);
            // View.post queues the runnable on the UI thread's message queue, so it runs after the
            // margin changes above have been requested.
            this.rowLayout.post(new LayoutPostRunnable(this, postArgument));
        }
        final int layoutResId = this.activity.getResources().getIdentifier(StringDecoder.decode(""), TextDecoder.decode(""), this.packageName);
        this.hideableLayout.setBackgroundResource(layoutResId);
        if (this.backgroundColor != null) {
            // Color 0 is transparent; the root background is cleared whenever a background color
            // was configured, even an empty one, so the hideable section's background shows
            // through.
            this.rootLayout.setBackgroundColor(0);
        }
        this.bannerLayout.setVisibility(8);
        this.buttonLayout.setOrientation(0);
        // -1 is 0xFFFFFFFF, opaque white.
        this.buttonLayout.setBackgroundColor(-1);
        this.bottomLayout.setOrientation(0);
        this.bottomLayout.setBackgroundColor(-1);
    }

    /**
     * Sizes the layout for large screens: banner height of at least 100, fields with larger side
     * margins, title margins of 50, and wide outer button margins. At densities other than 160,
     * the title grows to 1.5 times and the spacer margin doubles. Compact mode stops right after
     * the hint is shown.
     */
    public void applyLargeLayout(int width) {
        String logTag = TextDecoder.decode("");
        StringBuilder logMsg = new StringBuilder();
        final String mode = StringDecoder.decode("");
        NFilterLOG.i(logTag, logMsg.insert(0, mode).append(width).toString());
        if (this.hintView != null) {
            this.hintView.setVisibility(0);
        }
        if (this.compact) {
            return;
        }
        if (this.maxHeight > 100) {
            setBannerHeight(this.maxHeight);
        } else {
            setBannerHeight(100);
        }
        // With width 1200 this gives 840, which is passed as the height argument of
        // setFieldMargins; a single field uses width * 0.5, which is 600.
        int inputWidth = (int) (width * 0.7F);
        this.buttonLayout.setOrientation(1);
        if (!this.hasSecondField) {
            this.bottomLayout.setOrientation(1);
        } else {
            this.bottomLayout.setOrientation(0);
        }
        if (!this.leftAligned && (!this.rightAligned)) {
            if (this.hasSecondField) {
                setFieldMargins(this.inputField, inputWidth, 0, 100, 10);
                setFieldMargins(this.secondInputField, inputWidth, 0, 10, 100);
                setImageTopMargin(this.iconView, 0);
            } else {
                setFieldMargins(this.inputField, (int) (width * 0.5), -1, 100, 100);
            }
        } else {
            // Either alignment flag widens a named layout's left margin to 150 at 160 dpi or 300
            // otherwise, and gives the input field a 290 right margin.
            final int leftPadding = this.densityDpi == 160 ? 150 : 300;
            setLayoutMarginsByName(TextDecoder.decode(""), leftPadding, 20);
            setFieldMargins(this.inputField, -1, 0, 30, 290);
        }
        setTitleMargins(50, 50);
        if (this.densityDpi != 160) {
            // Scales the size captured in initViews (in pixels, unit 0), so calling this twice
            // gives the same size instead of 2.25 times.
            this.titleView.setTextSize(0, (int) (this.titleTextSizeFloat * 1.5));
            setSpacerTopMargin(this.topMarginValue * 2);
            this.firstButton.measure(0, 0);
            this.secondButton.measure(0, 0);
            if (this.buttonSizeSpec == null || this.buttonSizeSpec.equals("")) {
                // Default specs join the measured width with half the measured height, so a 200 by
                // 120 button yields a width part of 200 and a height part of 60.
                this.buttonSizeSpec = this.firstButton.getMeasuredWidth() + StringDecoder.decode("") + (this.firstButton.getMeasuredHeight() / 2);
            }
            if (this.secondButtonSizeSpec == null || this.secondButtonSizeSpec.equals("")) {
                this.secondButtonSizeSpec = this.secondButton.getMeasuredWidth() + TextDecoder.decode("") + (this.secondButton.getMeasuredHeight() / 2);
            }
        }
        if (!this.swapButtons) {
            setFirstButtonMargins(100, 10);
            setSecondButtonMargins(10, 100);
        } else {
            setFirstButtonMargins(10, 100);
            setSecondButtonMargins(100, 10);
        }
    }

    /**
     * Like applyLargeLayout but with different margins: fields use height width * 0.7 (700 for
     * width 1000), the side margins depend on alignment and field count, the title margins are 25,
     * and the outer button margins are 300.
     */
    public void applyWideLayout(int width) {
        String logTag = StringDecoder.decode("");
        StringBuilder logMsg = new StringBuilder();
        final String mode = TextDecoder.decode("");
        NFilterLOG.i(logTag, logMsg.insert(0, mode).append(width).toString());
        if (this.hintView != null) {
            this.hintView.setGravity(8);
        }
        if (this.compact) {
            return;
        }
        if (this.maxHeight > 100) {
            setBannerHeight(this.maxHeight);
        } else {
            setBannerHeight(100);
        }
        this.buttonLayout.setOrientation(1);
        if (!this.hasSecondField) {
            this.bottomLayout.setOrientation(1);
        } else {
            this.bottomLayout.setOrientation(0);
        }
        // leftAligned is checked first, so when both flags are set the field gets a left margin of
        // 40 and a right margin of 500.
        if (this.leftAligned) {
            setFieldMargins(this.inputField, (int) (width * 0.7), 0, 40, 500);
        } else if (this.rightAligned) {
            setFieldMargins(this.inputField, (int) (width * 0.7), 0, 500, 40);
        } else if (this.hasSecondField) {
            int inputWidth = (int) (width * 0.7);
            setFieldMargins(this.inputField, inputWidth, 0, 200, 10);
            setFieldMargins(this.secondInputField, inputWidth, 0, 10, 200);
            setImageTopMargin(this.iconView, 0);
        } else {
            setFieldMargins(this.inputField, (int) (width * 0.7), 0, 200, 200);
        }
        setTitleMargins(25, 25);
        if (!this.swapButtons) {
            setFirstButtonMargins(300, 10);
            setSecondButtonMargins(10, 300);
        } else {
            setFirstButtonMargins(10, 300);
            setSecondButtonMargins(300, 10);
        }
    }

    private void setTitleMargins(int topMargin, int bottomMargin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.titleView.getLayoutParams();
        layoutParams.topMargin = topMargin;
        layoutParams.bottomMargin = bottomMargin;
        this.titleView.setLayoutParams(layoutParams);
    }

    /**
     * A topMargin of -1 keeps the spacer's current top margin; any other value, 0 included,
     * replaces it.
     */
    private void setSpacerTopMargin(int topMargin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.spacerLayout.getLayoutParams();
        int defaultMargin = layoutParams.topMargin;
        int value = topMargin;
        int final_val = ((topMargin == -1) ? defaultMargin : value);
        layoutParams.topMargin = final_val;
        this.spacerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Each margin argument of -1 keeps the current value. The size follows a fixed precedence:
     * inputSizeSpec, converted from dp, then fixedHeight in pixels, then the height argument,
     * where -1 keeps the current height.
     */
    private void setFieldMargins(EditText field, int height, int topMargin, int leftMargin, int rightMargin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) field.getLayoutParams();
        int resolvedTop = layoutParams.topMargin;
        int topVal = topMargin == -1 ? resolvedTop : topMargin;
        layoutParams.topMargin = topVal;
        int resolvedLeft = layoutParams.leftMargin;
        int leftVal = leftMargin == -1 ? resolvedLeft : leftMargin;
        layoutParams.leftMargin = leftVal;
        int resolvedRight = layoutParams.rightMargin;
        int rightVal = rightMargin == -1 ? resolvedRight : rightMargin;
        layoutParams.rightMargin = rightVal;
        if (this.inputSizeSpec != null) {
            String logTag = StringDecoder.decode("");
            StringBuilder logMsg = new StringBuilder();
            final String mode = TextDecoder.decode("");
            NFilterLOG.i(logTag, logMsg.insert(0, mode).append(this.inputSizeSpec).toString());
            // With the parts "300", "48" and "8", width, height and bottom margin are set from
            // 300, 48 and 8 dp; parts beyond the first are optional, but a non-numeric part throws
            // NumberFormatException from here.
            String[] parts = this.inputSizeSpec.split(StringDecoder.decode(""));
            String widthPart = parts[0];
            if (widthPart != null) {
                layoutParams.width = (int) NFilterUtils.convertDpToPixel(Integer.parseInt(widthPart),
                        this.activity.getApplicationContext());
            }
            String heightPart = parts.length > 1 ? parts[1] : null;
            if (heightPart != null) {
                layoutParams.height = (int) NFilterUtils.convertDpToPixel(Integer.parseInt(heightPart),
                        this.activity.getApplicationContext());
            }
            String marginPart = parts.length > 2 ? parts[2] : null;
            if (marginPart != null) {
                layoutParams.bottomMargin = (int) NFilterUtils.convertDpToPixel(Integer.parseInt(marginPart),
                        this.activity.getApplicationContext());
            }
        } else if (this.fixedHeight != 0) {
            layoutParams.height = this.fixedHeight;
        } else {
            int resolvedHeight = layoutParams.height;
            int heightVal = height == -1 ? resolvedHeight : height;
            layoutParams.height = heightVal;
        }
        field.setLayoutParams(layoutParams);
    }

    /**
     * -1 keeps the current top margin; the view has to be non-null, and the layout modes call this
     * only when hasSecondField made initViews look up iconView.
     */
    private void setImageTopMargin(ImageView view, int topMargin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        int resolvedTop = layoutParams.topMargin;
        int topVal = topMargin == -1 ? resolvedTop : topMargin;
        layoutParams.topMargin = topVal;
        view.setLayoutParams(layoutParams);
    }

    /**
     * The margins are always applied; the size comes from buttonSizeSpec converted from dp. An
     * empty width or height part leaves that dimension alone, but the spec must split into at
     * least two parts, because parts[1] is read without a length check.
     */
    private void setFirstButtonMargins(int leftMargin, int rightMargin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.firstButton.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        layoutParams.rightMargin = rightMargin;
        if (this.buttonSizeSpec != null) {
            String logTag = TextDecoder.decode("");
            StringBuilder logMsg = new StringBuilder();
            final String mode = StringDecoder.decode("");
            NFilterLOG.i(logTag, logMsg.insert(0, mode).append(this.buttonSizeSpec).toString());
            String spec = this.buttonSizeSpec;
            String delim = TextDecoder.decode("");
            String[] parts = spec.split(delim);
            String widthPart = parts[0];
            String empty = "";
            if (widthPart != null) {
                if (!widthPart.equals(empty)) {
                    String widthStr = parts[0];
                    int widthDp = Integer.parseInt(widthStr);
                    Context appCtx = this.activity.getApplicationContext();
                    float pxWidth = NFilterUtils.convertDpToPixel(widthDp, appCtx);
                    int intWidth = (int) pxWidth;
                    layoutParams.width = intWidth;
                }
            }
            String heightPart = parts[1];
            if (heightPart != null) {
                if (!heightPart.equals(empty)) {
                    String heightStr = parts[1];
                    int heightDp = Integer.parseInt(heightStr);
                    Context appCtx = this.activity.getApplicationContext();
                    float pxHeight = NFilterUtils.convertDpToPixel(heightDp, appCtx);
                    int intHeight = (int) pxHeight;
                    layoutParams.height = intHeight;
                }
            }
        }
        this.firstButton.setLayoutParams(layoutParams);
    }

    /**
     * Same rules as setFirstButtonMargins, applied to secondButton with secondButtonSizeSpec; the
     * margins are always set and the size only for non-empty parts.
     */
    private void setSecondButtonMargins(int leftMargin, int rightMargin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.secondButton.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        layoutParams.rightMargin = rightMargin;
        if (this.secondButtonSizeSpec != null) {
            String logTag = TextDecoder.decode("");
            StringBuilder logMsg = new StringBuilder();
            final String mode = StringDecoder.decode("");
            NFilterLOG.i(logTag, logMsg.insert(0, mode).append(this.secondButtonSizeSpec).toString());
            String spec = this.secondButtonSizeSpec;
            String delim = TextDecoder.decode("");
            String[] parts = spec.split(delim);
            String widthPart = parts[0];
            String empty = "";
            if (widthPart != null) {
                if (!widthPart.equals(empty)) {
                    String widthStr = parts[0];
                    int widthDp = Integer.parseInt(widthStr);
                    Context appCtx = this.activity.getApplicationContext();
                    float pxWidth = NFilterUtils.convertDpToPixel(widthDp, appCtx);
                    int intWidth = (int) pxWidth;
                    layoutParams.width = intWidth;
                }
            }
            String heightPart = parts[1];
            if (heightPart != null) {
                if (!heightPart.equals(empty)) {
                    String heightStr = parts[1];
                    int heightDp = Integer.parseInt(heightStr);
                    Context appCtx = this.activity.getApplicationContext();
                    float pxHeight = NFilterUtils.convertDpToPixel(heightDp, appCtx);
                    int intHeight = (int) pxHeight;
                    layoutParams.height = intHeight;
                }
            }
        }
        this.secondButton.setLayoutParams(layoutParams);
    }

    /**
     * Does nothing while showBanner is set; otherwise the banner gets a fixed pixel height.
     */
    private void setBannerHeight(int height) {
        if (this.showBanner) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.bannerLayout.getLayoutParams();
        layoutParams.height = height;
        this.bannerLayout.setLayoutParams(layoutParams);
    }

    // Fills in default button size specs derived from the given width when none were configured.
    private void updateDescriptionSizes(int width) {
        // With width 720, the pixel value converted to dp is 480 (720 / 1.5, truncated), and the
        // dp result is truncated to an int before being appended to the prefix.
        if (this.buttonSizeSpec == null || this.buttonSizeSpec.equals("")) {
            this.buttonSizeSpec = new StringBuilder().insert(0, TextDecoder.decode(""))
                    .append((int) NFilterUtils.convertPixelsToDp((int) (width / 1.5), this.activity.getApplicationContext())).toString();
        }
        // Each spec is filled only when null or empty, so a configured or earlier default spec
        // always wins.
        if (this.secondButtonSizeSpec != null && !this.secondButtonSizeSpec.equals("")) {
            return;
        }
        this.secondButtonSizeSpec = new StringBuilder().insert(0, StringDecoder.decode(""))
                .append((int) NFilterUtils.convertPixelsToDp((int) (width / 1.5), this.activity.getApplicationContext())).toString();
    }

    /**
     * Each argument equal to -1 keeps that margin as it is; other values replace it in pixels.
     */
    private void setButtonLayoutMargins(int topMargin, int leftMargin, int rightMargin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.buttonLayout.getLayoutParams();
        layoutParams.topMargin = topMargin == -1 ? layoutParams.topMargin : topMargin;
        layoutParams.leftMargin = leftMargin == -1 ? layoutParams.leftMargin : leftMargin;
        layoutParams.rightMargin = rightMargin == -1 ? layoutParams.rightMargin : rightMargin;
        this.buttonLayout.setLayoutParams(layoutParams);
    }

    /**
     * When the named layout exists, its side margins are changed on its current params object (-1
     * keeps a margin) and it is made visible; when it is missing, only its name is logged.
     */
    private void setLayoutMarginsByName(String layoutName, int leftMargin, int rightMargin) {
        LinearLayout target = (LinearLayout) this.activity.findViewById(this.activity.getResources().getIdentifier(layoutName, StringDecoder.decode(""), this.packageName));
        if (target != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) target.getLayoutParams();
            int defaultLeft = layoutParams.leftMargin;
            int leftVal = leftMargin == -1 ? defaultLeft : leftMargin;
            layoutParams.leftMargin = leftVal;
            int defaultRight = layoutParams.rightMargin;
            int rightVal = rightMargin == -1 ? defaultRight : rightMargin;
            layoutParams.rightMargin = rightVal;
            target.setVisibility(0);
            return;
        }
        String logTag = TextDecoder.decode("");
        StringBuilder logMsg = new StringBuilder();
        final String mode = StringDecoder.decode("");
        NFilterLOG.i(logTag, logMsg.insert(0, mode).append(layoutName).toString());
    }

    /**
     * Looks up a dimension resource by name in a fixed package and returns its size in pixels, or
     * 0 when getIdentifier finds nothing.
     */
    private int getStatusBarHeight() {
        Resources resources = this.activity.getResources();
        String resourceName = StringDecoder.decode("");
        String resourceType = TextDecoder.decode("");
        String packageName = StringDecoder.decode("");
        int dimenId = resources.getIdentifier(resourceName, resourceType, packageName);
        int result = 0;
        if (dimenId > 0) {
            Resources res = this.activity.getResources();
            result = res.getDimensionPixelSize(dimenId);
        }
        return result;
    }

    // the layout steps under the names the keypad screens and their runnables call them by
    public void setupLayout() { initViews(); }
    /**
     * Both setup names run initViews, so whichever is called second returns early once
     * hideableLayout has been found.
     */
    public void setupViews() { initViews(); }
    public void applyNarrowLayout(int maxWidth) { applyCompactLayout(maxWidth); }
    public void applyTabletLayout(int width) { applyLargeLayout(width); }
    public void showLayoutForWidth(int maxWidth) { applyOpenLayout(maxWidth); }
    /**
     * The overload without arguments goes to applyCollapsedLayout, not to applyCompactLayout(int).
     */
    public void applyCompactLayout() { applyCollapsedLayout(); }
    /**
     * updatePosition and showAt both forward their three arguments unchanged to
     * applyWeightedLayout.
     */
    public void updatePosition(String topPackageName, int width, int postArgument) { applyWeightedLayout(topPackageName, width, postArgument); }
    public void showAt(String topPackageName, int width, int postArgument) { applyWeightedLayout(topPackageName, width, postArgument); }
}
