/*
 * Drives what a spoken-feedback accessibility service announces for a keypad button. On each
 * accessibility event, it picks the content description from one of three sources: text looked up
 * from the button's tag, a fallback description, or a generic blank-key text. The choice depends
 * on four things: whether a headset is connected or speaker output was allowed, the serial-blank
 * flag, and the language. A tag is split into fields. The first two fields are parsed as row and
 * column indexes, and the fourth field, together with the language, picks one of eight string
 * tables. On API levels above 25, while a matching spoken-feedback service is enabled, a click is
 * also replayed to the registered touch listener as a synthetic ACTION_UP.
 */
package com.melvivio.nfilter;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageButton;

import com.melvivio.nfilter.util.HeadSetIntentReceiver;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.SecurityHelper;

import java.util.List;

/**
 * NewApi lint is silenced for the whole class. The methods that call newer APIs carry their own
 * TargetApi annotations and Build.VERSION.SDK_INT checks.
 */
@SuppressLint("NewApi")
public class NFilterButton extends ImageButton {

  /**
   * Decoded once when the class loads and shared by every instance. isTalkbackEnabled decodes its
   * own package name locally instead of reading this field.
   */
  private static final String talkbackPackageName = SecurityHelper.decode("");

  private static final String separatorPattern = StringDecoder.decode("");

  private static final String secretLabel = SecurityHelper.decode("");

  private final int firstCode = 1001;

  private final int secondCode = 2001;

  private final int thirdCode = 2002;

  private final int fourthCode = 3001;

  /**
   * When true, tag-based text is spoken even without a headset. With the default false, a button
   * with a tag falls back to noHeadsetDescription unless a headset is connected.
   */
  private boolean useTalkbackViaSpeaker = false;

  /**
   * When true, the generic text from updateContentDescription replaces any tag-based text. This
   * applies whether or not a tag is set, as long as a headset is connected or speaker output is
   * allowed. Without either, it applies only when the tag is null.
   */
  private boolean isSerialBlank = false;

  /**
   * Stays null until setNoHeadsetDescription is called. When it is null, the fallback branches
   * call setContentDescription(null), and updateContentDescription uses a generic decoded text
   * instead of appending a suffix.
   */
  private String noHeadsetDescription = null;

  /**
   * A copy of the listener handed to setOnTouchListener, kept so onInitializeAccessibilityEvent
   * can forward a click to it. Assigning the listener any other way bypasses this field.
   */
  private View.OnTouchListener touchListener = null;

  /**
   * Row lengths are 10, 10, 9 and 7. A tag's row index must therefore be 0 to 3, and its column
   * must fit that row: row 2 allows columns 0 to 8, row 3 allows 0 to 6. All three decodeSegment
   * methods read this table when the fourth tag field matches their first key.
   */
  private final String[][] baseTable;

  /**
   * Read only by decodeSegmentA, on its second key.
   */
  private final String[][] firstTable;

  /**
   * Read by all three decodeSegment methods, on the third key in each.
   */
  private final String[][] secondTable;

  /**
   * Read only by decodeSegmentA, on its fourth key.
   */
  private final String[][] thirdTable;

  /**
   * Read only by decodeSegmentB, the path taken when the language matches the code tested in
   * onInitializeAccessibilityEvent.
   */
  private final String[][] fourthTable;

  /**
   * Read only by decodeSegmentB, on its fourth key.
   */
  private final String[][] fifthTable;

  /**
   * Read only by decodeSegmentC, the path used for every other language.
   */
  private final String[][] sixthTable;

  /**
   * Read only by decodeSegmentC, on its fourth key.
   */
  private final String[][] seventhTable;

  /**
   * Used to look up the AccessibilityManager and the HeadSetIntentReceiver instance. Each
   * constructor assigns it only after the tables are built.
   */
  private Context context;

  /**
   * @param context
   *            context
   */
  public NFilterButton(Context context) {
    // Java requires the superclass constructor to run first. The final table fields must all be
    // assigned before the constructor returns.
    super(context);
    // Each instance builds its own arrays, so no table is shared between buttons. The fixed
    // 10/10/9/7 row shape is what limits the row and column values a tag may carry.
    baseTable = new String[][] {
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")}};
    // Same row shape as baseTable. A row and column that are valid for one table are valid for
    // every other, so the fourth tag field can switch tables without changing the indexes.
    firstTable = new String[][] {
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")}};
    secondTable = new String[][] {
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")}};
    thirdTable = new String[][] {
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")}};
    fourthTable = new String[][] {
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")}};
    fifthTable = new String[][] {
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")}};
    sixthTable = new String[][] {
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")}};
    seventhTable = new String[][] {
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")}};
    // Saved last; isTalkbackEnabled and the headset check read it on each accessibility event.
    this.context = context;
  }

  /**
   * @param context
   *            context
   * @param attrs
   *            attributeSet
   */
  public NFilterButton(Context context, AttributeSet attrs) {
    // The constructor used when the button is inflated from a layout.
    super(context, attrs);
    // Builds the same eight 10/10/9/7 tables as the one-argument constructor.
    baseTable = new String[][] {
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")}};
    firstTable = new String[][] {
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")}};
    secondTable = new String[][] {
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")}};
    thirdTable = new String[][] {
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")}};
    fourthTable = new String[][] {
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")}};
    fifthTable = new String[][] {
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")}};
    sixthTable = new String[][] {
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")}};
    seventhTable = new String[][] {
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode("")}};
    this.context = context;
  }

  /**
   * @param context
   *            context
   * @param attrs
   *            attributeSet
   * @param defStyle
   *            Style
   */
  public NFilterButton(Context context, AttributeSet attrs, int defStyle) {
    // The constructor used when inflating with an explicit default style attribute.
    super(context, attrs, defStyle);
    // The rows here begin with SecurityHelper and alternate with StringDecoder, the reverse order
    // of the other two constructors. The row lengths are still 10, 10, 9 and 7.
    baseTable = new String[][] {
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")}};
    firstTable = new String[][] {
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")}};
    secondTable = new String[][] {
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")}};
    thirdTable = new String[][] {
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")}};
    fourthTable = new String[][] {
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")}};
    fifthTable = new String[][] {
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")}};
    sixthTable = new String[][] {
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")}};
    seventhTable = new String[][] {
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")},
        {SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode("")},
        {StringDecoder.decode(""), SecurityHelper.decode(""), StringDecoder.decode(""),
            SecurityHelper.decode(""), StringDecoder.decode(""), SecurityHelper.decode(""),
            StringDecoder.decode("")}};
    // Saved last, as in the other constructors.
    this.context = context;
  }

  /**
   * Runs whenever this view builds an accessibility event. It sets the content description first
   * and then calls super, so the event carries the text chosen here. For a tag-based description,
   * the tag must hold at least two fields, and field 1 is read when there are fewer than four.
   * With four or more fields, fields 0 and 1 must be integers within the chosen table's row shape.
   */
  @Override
  public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
    // Evaluated once per event because it scans the list of enabled accessibility services.
    boolean isTalkbackEnabled = isTalkbackEnabled();
    // Build.VERSION.SDK_INT above 25 means API level 26 or newer. On older levels, clicks are
    // never forwarded to the touch listener.
    if (Build.VERSION.SDK_INT > 25 && isTalkbackEnabled) {
      if (touchListener != null) {
        // Only click events are forwarded. Hover, focus and other event types pass through
        // untouched.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
          // The event's time is used as both the down time and the event time. The action is
          // ACTION_UP at coordinates (0, 0) with meta state 0.
          MotionEvent me = MotionEvent.obtain(event.getEventTime(), event.getEventTime(),
              MotionEvent.ACTION_UP, 0, 0, 0);
          // The listener receives only this ACTION_UP, with no ACTION_DOWN before it, and this
          // view as the source.
          touchListener.onTouch(this, me);
        }
      }
    }
    // Tag-based text is spoken only in this branch: a headset is connected, or
    // setUseTalkbackViaSpeaker(true) was called.
    if (HeadSetIntentReceiver.getInstance(context).isHeadsetConnected() || useTalkbackViaSpeaker) {
      // A button without a tag gets either the generic blank-key text or the fallback description,
      // chosen by the serial-blank flag.
      if (getTag() == null) {
        if (isSerialBlank) {
          updateContentDescription();
        } else {
          setContentDescription(noHeadsetDescription);
        }
      } else if (!isSerialBlank) {
        // The tag's toString() result is the source of all lookup fields.
        String desc = getTag().toString();
        // String.split takes a regular expression, so the decoded separator is matched as a
        // pattern, not as a literal. Trailing empty fields are dropped from the result.
        String[] descList = desc.split(StringDecoder.decode(""));

        // Four or more fields go through a table lookup, because the decodeSegment methods read
        // indexes 0 through 3. A tag that splits into 2 or 3 fields has field 1 spoken directly.
        if (descList.length > 3) {
          // Selects decodeSegmentB when the language code equals this decoded value and
          // decodeSegmentC otherwise. getSystemLanguage can force the Korean code.
          if (getSystemLanguage().equals(SecurityHelper.decode(""))) {
            // decodeSegmentB must return non-null here, since new String(null) throws
            // NullPointerException. That means field 2 must equal its marker, or field 3 must
            // equal one of its keys. The bytes come from String.getBytes, so the round trip uses
            // the platform default charset.
            String encodedDescStr = new String(decodeSegmentB(descList));
            // If field 3 matches neither of these two keys, the looked-up text is used unchanged.
            // Otherwise, a prefix is added when the text fits matchesPattern.
            if (!descList[3].equals(StringDecoder.decode(""))
                && !descList[3].equals(SecurityHelper.decode(""))) {
              setContentDescription(encodedDescStr);
            } else {
              if (matchesPattern(encodedDescStr)) {
                // Prefixes a decoded string only to text that matches the pattern in full, as
                // String.matches requires.
                setContentDescription(StringDecoder.decode("") + encodedDescStr);
              } else {
                setContentDescription(encodedDescStr);
              }
            }
          } else {
            // Any other language uses decodeSegmentC. As with the other path, its result must not
            // be null.
            setContentDescription(new String(decodeSegmentC(descList)));
          }
        } else {
          // With fewer than four fields, field 1 is spoken as it stands. A tag that does not split
          // into at least two fields would throw ArrayIndexOutOfBoundsException here.
          setContentDescription(descList[1]);
        }
      } else {
        // A serial-blank button ignores its tag even while a headset is connected.
        updateContentDescription();
      }
    } else {
      // With no headset and no speaker permission, the tag is never read, so table text cannot be
      // spoken.
      if (getTag() == null) {
        if (isSerialBlank) {
          updateContentDescription();
        } else {
          setContentDescription(noHeadsetDescription);
        }
      } else {
        // A tagged button still gets only the fallback here, even when the serial-blank flag is
        // set.
        setContentDescription(noHeadsetDescription);
      }
    }

    // Called after setContentDescription so that the base implementation copies the updated
    // description into the event.
    super.onInitializeAccessibilityEvent(event);
  }

  /**
   * Records the listener before passing it on, so normal touch dispatch still goes through View
   * while clicks can also be replayed. Passing null clears both.
   */
  @Override
  public void setOnTouchListener(View.OnTouchListener l) {
    touchListener = l;
    super.setOnTouchListener(l);
  }

  /**
   * Marks the button as a blank button without a tag, described by a generic description.
   *
   * @param flag
   *            whether the button is a serial blank button
   */
  public void setIsSerialBlankButton(boolean flag) {
    // Read on each accessibility event, so a change takes effect with the next announcement.
    isSerialBlank = flag;
  }

  /**
   * Allow content description by Talkback via speaker when a headset is not connected.
   *
   * @param allow
   *            Allows secure keypad content to be spoken by talkback via the speaker.
   */
  public void setUseTalkbackViaSpeaker(boolean allow) {
    // Like the serial-blank flag, this is checked fresh on every accessibility event.
    useTalkbackViaSpeaker = allow;
  }

  /**
   * Set the button's content description when headset is not available.
   *
   * @param text
   *            description text
   */
  /**
   * Reads the keys in Korean whatever the system language is.
   */
  public void setUseTalkbackWithKorean(boolean korean) {
    // The field this sets is declared near the end of the class. Its false initializer runs before
    // any constructor body, so the device locale is used until this is called with true.
    useTalkbackWithKorean = korean;
  }

  /**
   * Null is accepted. The fallback branches then clear the description, and
   * updateContentDescription uses its generic text instead of appending a suffix.
   */
  public void setNoHeadsetDescription(String text) {
    noHeadsetDescription = text;
  }

  @TargetApi(14)
  @Override
  public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
    // Delegates unchanged to ImageButton, so the node info uses the standard fields.
    super.onInitializeAccessibilityNodeInfo(info);
  }

  @TargetApi(16)
  @Override
  public boolean onHoverEvent(MotionEvent event) {
    // A hover enter arrives when touch exploration moves onto the button. Requesting accessibility
    // focus then makes the screen reader announce it at once.
    if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
      // ACTION_ACCESSIBILITY_FOCUS exists from API level 16, hence the runtime check above 15.
      if (Build.VERSION.SDK_INT > 15) {
        performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
      }
    }
    // The base result is still returned, so hover handling and the return value stay the same as
    // ImageButton's.
    return super.onHoverEvent(event);
  }

  @TargetApi(14)
  @Override
  public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
    // On API level 25 and below, the base population step is skipped, so only the content
    // description set during initialization reaches the event.
    if (Build.VERSION.SDK_INT > 25) {
      super.onPopulateAccessibilityEvent(event);
    }
    // A click triggers a separate hover-enter event from this view. That event passes through
    // onInitializeAccessibilityEvent again, which re-selects the description.
    if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
      sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
    }
  }

  /**
   * Returns the button's content description when headset is not available.
   *
   * @return The button's noHeadsetDescription value.
   */
  public String getNoHeadsetDescription() {
    return this.noHeadsetDescription;
  }

  /**
   * Checks whether a matching spoken-feedback accessibility service is enabled.
   * 
   * @return true if such a service is enabled, false otherwise
   */
  public boolean isTalkbackEnabled() {
    // The exact package name a service must have before its class name is checked.
    String currentPackageName = SecurityHelper.decode("");
    // Looks up the system service by a decoded name and casts it to AccessibilityManager. A
    // different service name would make the cast fail.
    AccessibilityManager manager = (AccessibilityManager) context.getSystemService(StringDecoder.decode(""));
    // Only services whose feedback type includes spoken feedback are listed. An empty list makes
    // the method return false.
    List<AccessibilityServiceInfo> list = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);
		// Returns on the first service that qualifies, so services later in the list are not
		// inspected.
		for (int i = 0; i < list.size(); i++) {
			AccessibilityServiceInfo length = list.get(i);
			// A service qualifies on one of two routes. If its package equals the decoded name,
			// its service class name must also contain a decoded fragment. Any other package
			// qualifies if its name contains a separate decoded fragment.
			if(length.getResolveInfo().serviceInfo.packageName.equals(currentPackageName)){
				// An exact package match whose class name lacks the fragment does not qualify. The
				// loop moves on, and the package-fragment test below is skipped for that service.
				if(length.getResolveInfo().serviceInfo.name.contains(SecurityHelper.decode("")))	{
	        // Logs through NFilterLOG before returning.
	        NFilterLOG.i(StringDecoder.decode(""), SecurityHelper.decode(""));
	        return true;
	      }
      } else if(length.getResolveInfo().serviceInfo.packageName.contains(StringDecoder.decode(""))) {
        NFilterLOG.i(SecurityHelper.decode(""), StringDecoder.decode(""));
        return true;
      }
    }
    return false;
  }

  /**
   * Converts a split tag into bytes. If field 2 equals a decoded marker, a fixed text is returned
   * and the indexes are never parsed. Otherwise field 3 is compared against four decoded keys in
   * order, and the first match selects the table. Fields 0 and 1 become row and column: with
   * fields 2 and 5 and a matching key, the result is table[2][5], valid since row 2 has 9 entries.
   * Non-numeric indexes throw NumberFormatException, and an unmatched key returns null.
   */
  private byte[] decodeSegmentA(String[] descList) {
    if (descList[2].equals(StringDecoder.decode(""))) {
      return (SecurityHelper.decode("")).getBytes();
    }
    if (descList[3].equals(StringDecoder.decode(""))) {
      return baseTable[Integer.parseInt(descList[0])][Integer.parseInt(descList[1])]
          .getBytes();
    }
    if (descList[3].equals(SecurityHelper.decode(""))) {
      return firstTable[Integer.parseInt(descList[0])][Integer.parseInt(descList[1])]
          .getBytes();
    }

    if (descList[3].equals(StringDecoder.decode(""))) {
      return secondTable[Integer.parseInt(descList[0])][Integer.parseInt(descList[1])]
          .getBytes();
    }

    if (descList[3].equals(SecurityHelper.decode(""))) {
      return thirdTable[Integer.parseInt(descList[0])][Integer.parseInt(descList[1])]
          .getBytes();
    }
    return null;
  }

  /**
   * Same sequence as decodeSegmentA, with fourthTable and fifthTable in the second and fourth
   * positions. onInitializeAccessibilityEvent calls it when the language matches, and it may
   * return null when no key matches.
   */
  private byte[] decodeSegmentB(String[] descList) {
    if (descList[2].equals(StringDecoder.decode(""))) {
      return (SecurityHelper.decode("")).getBytes();
    }
    if (descList[3].equals(StringDecoder.decode(""))) {
      return baseTable[Integer.parseInt(descList[0])][Integer.parseInt(descList[1])]
          .getBytes();
    }
    if (descList[3].equals(SecurityHelper.decode(""))) {
      return fourthTable[Integer.parseInt(descList[0])][Integer.parseInt(descList[1])]
          .getBytes();
    }

    if (descList[3].equals(StringDecoder.decode(""))) {
      return secondTable[Integer.parseInt(descList[0])][Integer.parseInt(descList[1])]
          .getBytes();
    }

    if (descList[3].equals(SecurityHelper.decode(""))) {
      return fifthTable[Integer.parseInt(descList[0])][Integer.parseInt(descList[1])]
          .getBytes();
    }
    return null;
  }

  /**
   * Used for every other language. The marker and the keys are decoded with the opposite helper
   * from decodeSegmentB, and sixthTable and seventhTable fill the second and fourth positions.
   */
  private byte[] decodeSegmentC(String[] descList) {
  
    // When field 2 equals this marker, a fixed text is returned without parsing fields 0 and 1.
    if (descList[2].equals(SecurityHelper.decode(""))) {
      return (StringDecoder.decode("")).getBytes();
    }
    if (descList[3].equals(SecurityHelper.decode(""))) {
      return baseTable[Integer.parseInt(descList[0])][Integer.parseInt(descList[1])]
          .getBytes();
    }
    if (descList[3].equals(StringDecoder.decode(""))) {
      return sixthTable[Integer.parseInt(descList[0])][Integer.parseInt(descList[1])]
          .getBytes();
    }
    if (descList[3].equals(SecurityHelper.decode(""))) {
      return secondTable[Integer.parseInt(descList[0])][Integer.parseInt(descList[1])]
          .getBytes();
    }
    if (descList[3].equals(StringDecoder.decode(""))) {
      return seventhTable[Integer.parseInt(descList[0])][Integer.parseInt(descList[1])]
          .getBytes();
    }
    return null;
  }

  /**
   * Sets the generic description used for serial-blank buttons and for a null tag. Both language
   * branches follow the same shape: the fallback text plus a decoded suffix, or a decoded text
   * alone when there is no fallback.
   */
  private void updateContentDescription() {
    // Uses getSystemLanguage, so forcing Korean also changes which generic text is chosen.
    if (getSystemLanguage().equals(StringDecoder.decode(""))) {
      if (noHeadsetDescription != null) {
        // Appends rather than replaces, so the caller's fallback text is spoken first.
        setContentDescription(noHeadsetDescription + SecurityHelper.decode(""));
      } else {
        setContentDescription(StringDecoder.decode(""));
      }
    } else {
      if (noHeadsetDescription != null) {
        setContentDescription(noHeadsetDescription + SecurityHelper.decode(""));
      } else {
        setContentDescription(StringDecoder.decode(""));
      }
    }
  }

  /**
   * Returns whether the utterance matches the exception pattern.
   *
   * @param utterance
   *            string
   * @return true if the utterance matches
   */
  public boolean matchesPattern(String utterance) {
    // String.matches succeeds only when the whole utterance fits the decoded regular expression. A
    // partial match returns false. A null argument throws NullPointerException.
    return utterance.matches(SecurityHelper.decode(""));
  }

  /**
   * Set through setUseTalkbackWithKorean; read only by getSystemLanguage.
   */
  private boolean useTalkbackWithKorean = false;

  /**
   * Returns a language code, such as the one from Locale.KOREAN, that
   * onInitializeAccessibilityEvent and updateContentDescription compare against decoded codes.
   */
  private String getSystemLanguage() {
    if (useTalkbackWithKorean) {
      // Locale.KOREAN.getLanguage() returns "ko", whatever the device locale.
      return java.util.Locale.KOREAN.getLanguage();
    }
    // Otherwise, the language of the current resource configuration is used, so it follows the
    // device locale at the moment each event is built.
    return getResources().getConfiguration().locale.getLanguage();
  }
}
