/*
 * Builds and reshapes an on-screen input panel inside an Activity: it finds its views by resource
 * identifier, applies the colors, sizes, images and hint text set in its public fields, and later
 * moves margins and sizes for several orientation and height layouts. Setup runs in handler steps.
 * scheduleInit sends MSG_INIT_H, whose case binds the views, and bindViews then sends MSG_INIT,
 * whose case applies the configured state. The public fields should therefore be set before
 * scheduleInit. The layout methods use views cached by bindViews, and they share the
 * leftButtonSize and rightButtonSize strings: the first layout call that finds one empty fills it,
 * and later calls reuse it.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvivio.nfilter.handle.NFilterHandler;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;

import java.lang.reflect.Method;

/**
 * Input panel for a keypad; the overridden handleMessage receives the three setup codes declared
 * below.
 */
public class InputOverlay
   implements KeypadListener
{

   private Activity activity = null;
   private String packageName = "";
   public EditText input = null;
   public ImageButton leftButton = null;
   public ImageButton rightButton = null;
   public TextView labelView = null;
   /**
    * Label text size in pixels, read in bindViews before anything changes it, so resizeForHeight
    * can scale from the layout's own size rather than from a size it already changed.
    */
   private float labelDefaultSize = 0;
   public ImageView bitmapView = null;
   public String hint = null;
   private LinearLayout contentLayout = null;
   private ViewGroup containerView;
   private LinearLayout panelLayout = null;
   private LinearLayout innerLayout = null;
   private LinearLayout bottomLayout = null;
   private LinearLayout spacerLayout = null;
   /**
    * Spacer top margin as inflated. resizeForHeight doubles this stored value, not the current
    * margin, so repeated calls do not keep growing it.
    */
   private int spacerTopMargin = 0;
   public TextView subtitleView = null;
   public String subtitle = null;
   public String subtitleColor = null;
   /**
    * Applied in pixels (COMPLEX_UNIT_PX); 0 leaves the layout's size.
    */
   public int subtitleSize = 0;
   public boolean compact = false;
   public String labelColor = null;
   public String backgroundColor = null;
   public String containerColor = null;
   /**
    * Delimited spec read positionally: field 0 names the icon drawable, 1 is a pixel margin, 2 a
    * color bar color, 3 and 4 the left and right button image names.
    */
   public String imageSpec = null;
   public String backgroundDrawable = null;
   public boolean showImageLayout = false;
   public boolean reversed = false;
   public boolean showBitmap = false;
   public Bitmap bitmap = null;
   /**
    * Used with labelUnit as setTextSize(labelUnit, labelSize); 0 keeps the default label size.
    */
   public int labelSize = 0;
   public int labelUnit = 0;
   /**
    * Passed to setTextSize(float), which uses sp units; 0 leaves the input's size unchanged.
    */
   public int inputTextSize = 0;
   /**
    * Pixel height that applyInputLayout uses when inputSize is null; it takes priority over the
    * height the layout methods compute.
    */
   public int inputHeight = 0;
   /**
    * LEFT is treated as "not set", so applyState only calls setGravity for other values.
    */
   public int inputGravity = Gravity.LEFT;
   public boolean cursorEnabled = false;

   /**
    * Carries the setup messages; built in the constructor with this overlay.
    */
   public Handler handler = null;

   /**
    * Message codes. INIT_H binds views, INIT applies state, ROOT_H shows the root layout.
    */
   private static final int MSG_INIT_H = 6;
   private static final int MSG_INIT = 7;
   private static final int MSG_ROOT_H = 8;

   /**
    * Width and height in dp, split by a delimiter in applyLeftButtonMargins; left empty, it is
    * filled by whichever layout method runs first.
    */
   public String leftButtonSize;
   public String rightButtonSize;
   /**
    * Up to three dp fields: width, height, bottom margin. When set, it overrides inputHeight and
    * the computed heights.
    */
   public String inputSize;
   private LinearLayout colorBar;
   private LinearLayout imageLayout;
   private ImageView imageView;
   public String accessibilityHint;
   private TextView hintText;
   private LinearLayout backgroundLayout;
   private ImageView iconView;
   private int statusBarHeight;
   private RelativeLayout rootLayout;
   private ImageView backgroundView;
   private int screenHeight;
   private int densityDpi = 0;
   /**
    * Identifier of the root layout; bindViews also uses it to find backgroundLayout.
    */
   public int rootResId = 0;
   /**
    * Pixel width for the root layout, applied only on xlarge screens and only when greater than 0.
    */
   public int panelWidth = 0;
   public int panelLeftMargin = 0;
   public int panelRightMargin = 0;
   public int panelGravity = Gravity.CENTER_HORIZONTAL;
   private boolean isLargeScreen = false;
   /**
    * Height for the bottom layout in the half layouts; values of 100 or less are replaced by 100.
    */
   public int minHeight;

   public InputOverlay(Context parent, String packageName)
   {

      // The context must be an Activity; any other Context fails this cast and throws
      // ClassCastException.
      this.activity = (Activity)parent;
      this.packageName = packageName;

      DisplayMetrics metrics = new DisplayMetrics();
      activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      densityDpi = metrics.densityDpi;

      // At DENSITY_DEFAULT (160 dpi) the status bar height is not subtracted; at other densities
      // it is.
      screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight() - (densityDpi == DisplayMetrics.DENSITY_DEFAULT ? 0 : getStatusBarHeight());

      // True only for SCREENLAYOUT_SIZE_XLARGE, which gates the custom panel width in applyState.
      isLargeScreen = (parent.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;

      handler = new NFilterHandler(this);
   }

   public void scheduleInit()
   {
      // Only starts setup; the views are bound later, when the handler delivers this message.
      this.handler.sendEmptyMessage(MSG_INIT_H);
   }

   private void bindViews()
   {
      // panelLayout is set on the first bind, so later calls return here without looking up views
      // again or sending MSG_INIT a second time.
      if (this.panelLayout != null)
         return;

      this.rootLayout = (RelativeLayout)activity.findViewById(activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), packageName));
      this.rootResId = activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), packageName);

      // backgroundView is looked up only when a background color is set, and applyState uses its
      // non-null value as that signal.
      if (this.backgroundColor != null && !this.backgroundColor.equals(""))
      {
         this.backgroundView = (ImageView)this.activity.findViewById(this.activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), packageName));
      }
      if (this.containerColor != null && !this.containerColor.equals(""))
         this.backgroundLayout = (LinearLayout)activity.findViewById(rootResId);

      this.containerView = (ViewGroup)this.activity.findViewById(activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), packageName));
      // The container's tag becomes tagValue, which layoutForKeyboard and resetTopMargin compare
      // to choose their branch.
      this.tagValue = StringUtils.orEmpty((String)this.containerView.getTag());
      this.contentLayout = (LinearLayout)this.activity.findViewById(activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), packageName));
      this.panelLayout = (LinearLayout)this.activity.findViewById(activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), packageName));
      this.innerLayout = (LinearLayout)this.activity.findViewById(activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), packageName));
      this.spacerLayout = (LinearLayout)this.activity.findViewById(activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), packageName));
      // Cast to LinearLayout.LayoutParams, so the spacer's parent must be a LinearLayout.
      this.spacerTopMargin = ((LinearLayout.LayoutParams)this.spacerLayout.getLayoutParams()).topMargin;
      this.labelView = (TextView)this.activity.findViewById(activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), packageName));
      this.labelDefaultSize = this.labelView.getTextSize(); // 기본 label text size를 기억한다.

      // Looked up only when a subtitle is given; every later use checks subtitleView for null.
      if (this.subtitle != null && !this.subtitle.equals(""))
         this.subtitleView = (TextView)this.activity.findViewById(activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), packageName));

      this.input = (EditText)this.activity.findViewById(activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), packageName));

      this.bottomLayout = (LinearLayout)activity.findViewById(activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), packageName));

      // backgroundDrawable is a resource name resolved through getIdentifier in this package.
      if (this.backgroundDrawable != null && this.backgroundDrawable.compareTo("") != 0)
      {
         this.bottomLayout.setBackground(this.activity.getResources()
            .getDrawable(this.activity.getResources().getIdentifier(this.backgroundDrawable, DeviceInfoCollector.H(""), packageName)));
      }

      if (this.imageSpec != null && !this.imageSpec.equals(""))
      {
         // Limit -1 keeps trailing empty fields, so empty last positions still count toward
         // parts.length.
         String[] parts = this.imageSpec.split(DeviceInfoCollector.H(""), -1);
         this.iconView = (ImageView)this.activity.findViewById(activity.getResources().getIdentifier(StringDecoder.H(""), DeviceInfoCollector.H(""), packageName));
         this.iconView.setImageResource(this.activity.getResources().getIdentifier(parts[0], StringDecoder.H(""), packageName));
         // The color bar is bound under the same condition that applyState checks before using it,
         // so it is never dereferenced unbound.
         if (parts.length > 2 && !parts[2].equals(""))
         {
            this.colorBar = (LinearLayout)activity.findViewById(activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), packageName));
         }
      }
      else if (showImageLayout)
      {
         this.imageLayout = (LinearLayout)activity.findViewById(activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), packageName));
         // Both branches bind imageView, each with its own identifier lookup; applyState then sets
         // a bitmap or a background on it.
         if (showBitmap)
            if (bitmap != null)
            {
               this.imageView = (ImageView)activity.findViewById(activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), packageName));
            }
            else
               this.imageView = (ImageView)activity.findViewById(activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), packageName));
      }

      // hintText is bound only for a non-empty hint; applyState and announceHint rely on the same
      // condition.
      if (hint != null && !hint.equals(""))
         this.hintText = (TextView)activity.findViewById(activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), packageName));

      this.leftButton = (ImageButton)this.activity.findViewById(activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), packageName));
      this.rightButton = (ImageButton)this.activity.findViewById(activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), packageName));

      // applyState runs in a later handler pass. If a lookup above throws, this is never reached
      // and the state is not applied.
      handler.sendEmptyMessage(MSG_INIT);
   }

   private void applyState()
   {
      NFilterLOG.i(StringDecoder.H(""), DeviceInfoCollector.H(""));

      // The root stays hidden while it is restyled; showRoot, on MSG_ROOT_H, makes it visible.
      rootLayout.setVisibility(View.INVISIBLE);
      if (this.backgroundView != null)
      {
         this.backgroundView.setVisibility(View.GONE);
         // Color.parseColor throws IllegalArgumentException on a malformed color. handleMessage
         // catches it, but the steps after it in applyState are skipped.
         this.rootLayout.setBackgroundColor(Color.parseColor(this.backgroundColor));
      }

      if (this.backgroundLayout != null)
      {
         this.backgroundLayout.setBackgroundColor(Color.parseColor(this.containerColor));
      }

      // Read again because the tag may have changed between binding and this pass.
      this.tagValue = StringUtils.orEmpty((String)this.containerView.getTag());
      NFilterLOG.i(StringDecoder.H(""), DeviceInfoCollector.H("") + this.tagValue);

      // The root receives FrameLayout params here, with width panelWidth, full height, and the
      // configured gravity and side margins.
      if (this.panelWidth > 0 && this.isLargeScreen)
      {
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.panelWidth, FrameLayout.LayoutParams.MATCH_PARENT);
         params.gravity = this.panelGravity;
         params.leftMargin = this.panelLeftMargin;
         params.rightMargin = this.panelRightMargin;
         this.rootLayout.setLayoutParams(params);
      }

      if ((this.labelColor != null) && !this.labelColor.equals(""))
         this.labelView.setTextColor(Color.parseColor(this.labelColor));

      if (this.labelSize != 0)
      {
         // labelUnit is a TypedValue complex unit, passed straight through to setTextSize.
         NFilterLOG.i(StringDecoder.H(""), DeviceInfoCollector.H("") + labelSize + StringDecoder.H("") + labelUnit);
         this.labelView.setTextSize(labelUnit, labelSize);
      }

      if (this.subtitleView != null)
      {
         this.subtitleView.setText(this.subtitle);
         this.subtitleView.setVisibility(View.VISIBLE);
         if (this.subtitleColor != null && !this.subtitleColor.equals(""))
            this.subtitleView.setTextColor(Color.parseColor(this.subtitleColor));
         if (this.subtitleSize != 0)
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.subtitleSize);
      }

      // A delegate is installed only when an accessibility hint is set, so the input keeps its
      // default behavior otherwise.
      if ((this.accessibilityHint != null) && this.accessibilityHint.length() > 0)
      {
         AccessibilityDelegateImpl hintDelegate = new AccessibilityDelegateImpl(this);
         this.input.setAccessibilityDelegate(hintDelegate);
      }

      // With the cursor off, the input cannot take focus, and input type 0 (TYPE_NULL) means it
      // takes no text input from the system.
      if (!this.cursorEnabled)
      {
         this.input.setFocusable(false);
         this.input.setInputType(0);
      }
      else
      {
         NFilterLOG.i(DeviceInfoCollector.H(""), StringDecoder.H("") + cursorEnabled);
         this.input.setCursorVisible(true);
         this.input.setFocusable(true);
         this.input.requestFocus();
         this.input.setClickable(false);
         // Posted at the front of the queue so the focus handling runs before other pending
         // messages, including any not yet delivered setup step.
         handler.postAtFrontOfQueue(new InputFocusRunnable(this));
         this.input.setOnTouchListener(new InputTouchListener(this));

         // The selection callback is installed only when reflection finds the named method on the
         // named class. If the class is missing, the exception is swallowed and no callback is
         // set.
         try
         {
            // look up by reflection whether the selection callback method is available
            boolean hasSetCustomSelectionActionModeCallback = false;
            Method[] methods = Class.forName(DeviceInfoCollector.H("")).getMethods();

            for (Method method : methods)
               if (method.getName().equals(StringDecoder.H("")))
               {
                  NFilterLOG.i(DeviceInfoCollector.H(""), StringDecoder.H(""));
                  hasSetCustomSelectionActionModeCallback = true;
               }
            if (!hasSetCustomSelectionActionModeCallback)
            {
               Log.w(DeviceInfoCollector.H(""), StringDecoder.H(""));
            }
            else
            {
               NFilterLOG.i(DeviceInfoCollector.H(""), StringDecoder.H(""));
               this.input.setCustomSelectionActionModeCallback(new InputSelectionCallback(this));
            }
         }
         catch (ClassNotFoundException e)
         {
         }
      }

      // A gravity is applied only when it differs from the default LEFT.
      if (this.inputGravity != Gravity.LEFT)
         this.input.setGravity(this.inputGravity);
      if (this.inputTextSize != 0)
         this.input.setTextSize(this.inputTextSize);
      // Forces a redraw after gravity and text size change.
      this.input.invalidate();

      String[] parts = null;
      if (this.imageSpec != null && !this.imageSpec.equals(""))
      {
         NFilterLOG.i(DeviceInfoCollector.H(""), StringDecoder.H("") + this.imageSpec);

         // Same split as in bindViews, so the field positions match the icon and color bar bound
         // there.
         parts = this.imageSpec.split(DeviceInfoCollector.H(""), -1);
         NFilterLOG.i(StringDecoder.H(""), DeviceInfoCollector.H("") + parts[0]);

         this.iconView.setVisibility(View.VISIBLE);
         // Resource 0 clears the background that bindViews may have set from backgroundDrawable,
         // so the icon shows on a bare row.
         this.bottomLayout.setBackgroundResource(0x00000000);
         this.iconView.setImageResource(this.activity.getResources().getIdentifier(parts[0], StringDecoder.H(""), this.packageName));
         if (parts.length > 1)
         {
            NFilterLOG.i(DeviceInfoCollector.H(""), StringDecoder.H("") + parts[1]);
            NFilterLOG.i(DeviceInfoCollector.H(""), StringDecoder.H("") + (parts.length > 2 ? parts[2] : ""));
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)this.bottomLayout.getLayoutParams();
            try
            {
               // One value sets both top and bottom margin; for example, a field of 12 gives 12 px
               // above and below. A non-numeric field is logged and the old margins are kept.
               lp.topMargin = lp.bottomMargin = Integer.parseInt(parts[1]);
            }
            catch (NumberFormatException e)
            {
               Log.e(DeviceInfoCollector.H(""), StringDecoder.H(""));
            }
            this.bottomLayout.setLayoutParams(lp);

            // colorBar is non-null here because bindViews bound it under this same check.
            if (parts.length > 2 && !parts[2].equals(""))
            {
               this.colorBar.setVisibility(View.VISIBLE);
               this.colorBar.setBackgroundColor(Color.parseColor(parts[2]));
            }
         }
      }
      else if (this.showImageLayout)
      {
         // A given bitmap is shown directly; without one, a drawable looked up by name becomes the
         // background. Failures in either branch are swallowed.
         if (this.showBitmap)
            if (this.bitmap != null)
               try
               {
                  this.imageView.setImageBitmap(this.bitmap);
               }
               catch (Exception e)
               {
               }
            else
               try
               {
                  this.imageView.setBackgroundResource(activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), packageName));
               }
               catch (Exception e)
               {
               }
         // The image layout replaces the bottom row whenever showImageLayout is on and no
         // imageSpec is set, even when showBitmap is false.
         imageLayout.setVisibility(View.VISIBLE);
         bottomLayout.setVisibility(View.GONE);
      }

      if (this.hint != null && !this.hint.equals(""))
      {
         this.hintText.setVisibility(View.VISIBLE);
         this.hintText.setText(this.hint);
         // Centers the bottom row so the hint sits in the middle.
         this.bottomLayout.setGravity(Gravity.CENTER);
      }

      this.leftButton.setContentDescription(DeviceInfoCollector.H(""));
      // Field 3 names the left button image; the background uses the same name plus a suffix.
      // getIdentifier returns 0 for unknown names, and each failure is swallowed on its own.
      if (parts != null && parts.length > 3 && !parts[3].equals(""))
      {
         try
         {
            this.leftButton.setImageResource(this.activity.getResources().getIdentifier(parts[3], StringDecoder.H(""), this.packageName));
         }
         catch (Exception e)
         {
         }
         try
         {
            this.leftButton.setBackgroundResource(this.activity.getResources().getIdentifier(parts[3] + DeviceInfoCollector.H(""), StringDecoder.H(""), this.packageName));
         }
         catch (Exception e)
         {
         }
      }

      this.rightButton.setContentDescription(DeviceInfoCollector.H(""));
      // Field 4 does the same for the right button.
      if (parts != null && parts.length > 4 && !parts[4].equals(""))
      {
         try
         {
            this.rightButton.setImageResource(this.activity.getResources().getIdentifier(parts[4], StringDecoder.H(""), this.packageName));
         }
         catch (Exception e)
         {
         }
         try
         {
            this.rightButton.setBackgroundResource(this.activity.getResources().getIdentifier(parts[4] + DeviceInfoCollector.H(""), StringDecoder.H(""), this.packageName));
         }
         catch (Exception e)
         {
         }
      }

      try
      {
         // Tells the hosting activity, cast to NFilterChar, that setup is done by sending code 5.
         // If the activity is not an NFilterChar, the exception is only printed.
         NFilterChar nchar = (NFilterChar)this.activity;
         nchar.handler.sendEmptyMessage(5);
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Switches to a single horizontal row. In the non-compact case, fromWhere picks a bottom margin
    * of 20 for one caller value and 10 otherwise.
    */
   public void setupMargins(String fromWhere, final int height, final int width)
   {
      NFilterLOG.i(DeviceInfoCollector.H(""), StringDecoder.H("") + height);

      if (this.subtitleView != null)
         this.subtitleView.setVisibility(View.GONE);

      ImageView imageView = (ImageView)this.activity.findViewById(this.activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), packageName));
      imageView.setVisibility(View.GONE);

      // The check is for null only, so even an empty background color string clears the root to
      // transparent.
      if (this.backgroundColor != null)
         this.rootLayout.setBackgroundColor(Color.TRANSPARENT);

      if (!this.compact)
      {
         LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
         lp = (LinearLayout.LayoutParams)this.input.getLayoutParams();
         lp.topMargin = 10;
         lp.bottomMargin = fromWhere.equals(DeviceInfoCollector.H("")) ? 20 : 10;
         // Weights 1 and 2 give the input a third and the spacer two thirds of the row's spare
         // width.
         lp.weight = 1;
         this.input.setLayoutParams(lp);

         lp = (LinearLayout.LayoutParams)this.spacerLayout.getLayoutParams();
         lp.topMargin = 10;
         lp.bottomMargin = fromWhere.equals(StringDecoder.H("")) ? 20 : 10;
         lp.weight = 2;
         this.spacerLayout.setLayoutParams(lp);

         // measure(0, 0) uses unspecified specs, so getMeasuredHeight gives the input's natural
         // height before it is laid out.
         this.input.measure(0, 0);
         if (this.leftButtonSize == null || this.leftButtonSize.equals(""))
         {
            this.leftButtonSize = DeviceInfoCollector.H("");
            // At 160 dpi the full measured height is appended; at other densities it is halved.
            // For example, 96 px at 320 dpi appends 48, which applyLeftButtonMargins later reads
            // as a dp value.
            this.leftButtonSize += (densityDpi == DisplayMetrics.DENSITY_DEFAULT ? this.input.getMeasuredHeight() : this.input.getMeasuredHeight() / 2);
         }

         if (this.rightButtonSize == null || this.rightButtonSize.equals(""))
         {
            this.rightButtonSize = StringDecoder.H("");
            this.rightButtonSize += (densityDpi == DisplayMetrics.DENSITY_DEFAULT ? this.input.getMeasuredHeight() : this.input.getMeasuredHeight() / 2);
         }

         applyLeftButtonMargins(10, 10);
         applyRightButtonMargins(10, 10);

         // Posted so the runnable runs after the content layout has been laid out, with the
         // caller's width.
         contentLayout.post(new LayoutRunnable2(this, width));
      }

      this.innerLayout.setOrientation(LinearLayout.HORIZONTAL);
      this.innerLayout.setBackgroundColor(Color.WHITE);
      this.innerLayout.setGravity(Gravity.CENTER_VERTICAL);

      // Runs in both compact and non-compact mode; only the margin and size work above is skipped
      // when compact.
      this.panelLayout.setBackgroundResource(activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), packageName));

      this.bottomLayout.setVisibility(View.GONE);
   }

   /**
    * Hides the panel and lays the inner row out horizontally. Outside compact mode it also resets
    * the input and spacer margins.
    */
   public void collapseLayout()
   {
      NFilterLOG.i(StringDecoder.H(""), DeviceInfoCollector.H(""));

      this.panelLayout.setVisibility(View.GONE);
      if (this.subtitleView != null)
         this.subtitleView.setVisibility(View.GONE);

      this.innerLayout.setOrientation(LinearLayout.HORIZONTAL);
      this.innerLayout.setGravity(Gravity.CENTER_VERTICAL);

      if (!this.compact)
      {
         LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)this.innerLayout.getLayoutParams();
         lp.topMargin = 15;
         this.innerLayout.setLayoutParams(lp);

         lp = (LinearLayout.LayoutParams)this.input.getLayoutParams();
         lp.leftMargin = 10;
         lp.rightMargin = 0;
         lp.topMargin = 0;
         this.input.setLayoutParams(lp);

         lp = (LinearLayout.LayoutParams)this.spacerLayout.getLayoutParams();
         lp.topMargin = 0;
         this.spacerLayout.setLayoutParams(lp);
      }
   }

   /**
    * Hides the bottom row and spreads the buttons for the keyboard layout. reversed swaps the 40
    * px outer margin between the two buttons.
    */
   public void layoutForKeyboard(int expandHeight)
   {
      NFilterLOG.i(StringDecoder.H(""), DeviceInfoCollector.H("") + expandHeight);

      this.bottomLayout.setVisibility(View.GONE);
      if (this.subtitleView != null)
         this.subtitleView.setVisibility(View.GONE);

      if (!this.compact)
      {

         if (this.reversed)
         {
            applyLeftButtonMargins(5, 40);
            applyRightButtonMargins(40, 5);
         }
         else
         {
            applyLeftButtonMargins(40, 5);
            applyRightButtonMargins(5, 40);
         }

         // Runs before the tag check, so default button sizes are filled in whichever branch
         // follows.
         computeDpHints(expandHeight);

         // Only a matching container tag gets the taller input. For example, expandHeight 600
         // gives a spacer margin of 120 and an input height of 500, unless inputSize or
         // inputHeight overrides it.
         if (this.tagValue.equals(StringDecoder.H("")))
         {
            LinearLayout.LayoutParams layoutParams = null;
            layoutParams = (LinearLayout.LayoutParams)this.input.getLayoutParams();
            layoutParams.topMargin = 5;
            this.input.setLayoutParams(layoutParams);

            layoutParams = (LinearLayout.LayoutParams)this.spacerLayout.getLayoutParams();
            layoutParams.topMargin = 5;
            this.spacerLayout.setLayoutParams(layoutParams);

            setSpacerTopMargin(expandHeight / 5);
            applyInputLayout(this.input, (int)(expandHeight / 1.2), 15, 40, 40);
         }
      }

   }

   /**
    * Sets the input's margins and height. -1 for any argument keeps the current value, and the
    * height comes from inputSize first, then inputHeight, then the argument.
    */
   private void applyInputLayout(EditText inputView, int height, int topMargin, int leftMargin, int rightMargin)
   {
      LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)inputView.getLayoutParams();
      lp.topMargin = topMargin == -1 ? lp.topMargin : topMargin; // -1 keeps the current margin
      lp.leftMargin = leftMargin == -1 ? lp.leftMargin : leftMargin;
      lp.rightMargin = rightMargin == -1 ? lp.rightMargin : rightMargin;
      if (this.inputSize != null)
      {
         NFilterLOG.i(StringDecoder.H(""), DeviceInfoCollector.H("") + this.inputSize);
         // Each field goes through Integer.parseInt, so a non-numeric field throws
         // NumberFormatException to the caller. For example, fields 200, 48 and 8 give width,
         // height and bottom margin in dp, converted to pixels.
         String[] parts = this.inputSize.split(StringDecoder.H(""));
         if (parts[0] != null)
            lp.width = (int)NFilterUtils.convertDpToPixel(Integer.parseInt(parts[0]), activity.getApplicationContext());
         if (parts.length > 1 && parts[1] != null)
            lp.height = (int)NFilterUtils.convertDpToPixel(Integer.parseInt(parts[1]), activity.getApplicationContext());
         if (parts.length > 2 && parts[2] != null)
            lp.bottomMargin = (int)NFilterUtils.convertDpToPixel(Integer.parseInt(parts[2]), activity.getApplicationContext());
      }
      else if (this.inputHeight != 0)
         lp.height = this.inputHeight;
      else
         lp.height = height == -1 ? lp.height : height;
      inputView.setLayoutParams(lp);
   }

   /**
    * Margins are pixels; the size string holds dp values that are converted to pixels.
    */
   private void applyLeftButtonMargins(int leftMargin, int rightMargin)
   {
      LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)this.leftButton.getLayoutParams();
      lp.leftMargin = leftMargin;
      lp.rightMargin = rightMargin;
      NFilterLOG.i(DeviceInfoCollector.H(""), StringDecoder.H("") + lp.leftMargin + DeviceInfoCollector.H("") + lp.rightMargin);
      if (this.leftButtonSize != null)
      {
         NFilterLOG.i(StringDecoder.H(""), DeviceInfoCollector.H("") + this.leftButtonSize);
         // parts[1] is read without a length check, so the size string needs at least two fields.
         // An empty field keeps that dimension unchanged.
         String[] parts = this.leftButtonSize.split(StringDecoder.H(""));
         if (parts[0] != null && !parts[0].equals(""))
            lp.width = (int)NFilterUtils.convertDpToPixel(Integer.parseInt(parts[0]), activity.getApplicationContext());
         if (parts[1] != null && !parts[1].equals(""))
            lp.height = (int)NFilterUtils.convertDpToPixel(Integer.parseInt(parts[1]), activity.getApplicationContext());
      }
      this.leftButton.setLayoutParams(lp);
   }

   /**
    * Mirrors applyLeftButtonMargins for the right button, with the same two-field rule for
    * rightButtonSize.
    */
   private void applyRightButtonMargins(int leftMargin, int rightMargin)
   {
      LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)this.rightButton.getLayoutParams();
      lp.leftMargin = leftMargin;
      lp.rightMargin = rightMargin;
      NFilterLOG.i(DeviceInfoCollector.H(""), StringDecoder.H("") + lp.leftMargin + DeviceInfoCollector.H("") + lp.rightMargin);
      if (this.rightButtonSize != null)
      {
         NFilterLOG.i(StringDecoder.H(""), DeviceInfoCollector.H("") + this.rightButtonSize);
         String[] parts = this.rightButtonSize.split(StringDecoder.H(""));
         if (parts[0] != null && !parts[0].equals(""))
            lp.width = (int)NFilterUtils.convertDpToPixel(Integer.parseInt(parts[0]), activity.getApplicationContext());
         if (parts[1] != null && !parts[1].equals(""))
            lp.height = (int)NFilterUtils.convertDpToPixel(Integer.parseInt(parts[1]), activity.getApplicationContext());
      }
      this.rightButton.setLayoutParams(lp);
   }

   private void showRoot()
   {
      this.rootLayout.setVisibility(View.VISIBLE);
   }

   /**
    * Container tag cached by bindViews and applyState; it starts as "" so equals checks are valid
    * before binding.
    */
   private String tagValue = "";

   /**
    * Shows the panel and stacks the inner layout vertically. Outside compact mode it sizes the
    * input and spacer from expandHeight and uses an 80 px outer margin on each button.
    */
   public void expandLayout(int expandHeight)
   {

      NFilterLOG.i(DeviceInfoCollector.H(""), StringDecoder.H("") + expandHeight);

      this.panelLayout.setVisibility(View.VISIBLE);
      if (this.subtitleView != null)
      {
         this.subtitleView.setVisibility(View.VISIBLE);
         this.subtitleView.setGravity(Gravity.CENTER);
      }

      this.innerLayout.setOrientation(LinearLayout.VERTICAL);

      if (!this.compact)
      {
         // For example, expandHeight 600 gives a spacer margin of 120 and an input height of 500.
         setSpacerTopMargin(expandHeight / 5);
         applyInputLayout(this.input, (int)(expandHeight / 1.2), 15, 40, 40);
         if (this.reversed)
         {
            applyLeftButtonMargins(5, 80);
            applyRightButtonMargins(80, 5);
         }
         else
         {
            applyLeftButtonMargins(80, 5);
            applyRightButtonMargins(5, 80);
         }

         // Called after the button margins are applied, so sizes filled in here take effect only
         // on the next layout call.
         computeDpHints(expandHeight);
      }

   }

   // Default button sizes in dp, derived from the expanded height
   private void computeDpHints(int expandHeight)
   {
      // Fills only an empty size. The height share expandHeight / 1.2 is converted to dp, so 600
      // px becomes 500 px before conversion.
      if (this.leftButtonSize == null || this.leftButtonSize.equals(""))
      {
         int verticalButtonSpec = (int)(expandHeight / 1.2);
         this.leftButtonSize = DeviceInfoCollector.H("");
         this.leftButtonSize += (int)NFilterUtils.convertPixelsToDp(verticalButtonSpec, activity.getApplicationContext());
      }

      if (this.rightButtonSize == null || this.rightButtonSize.equals(""))
      {
         int verticalButtonSpec = (int)(expandHeight / 1.2);
         this.rightButtonSize = StringDecoder.H("");
         this.rightButtonSize += (int)NFilterUtils.convertPixelsToDp(verticalButtonSpec, activity.getApplicationContext());
      }
   }

   /**
    * Outside compact mode it enlarges the input, label and button spacing. The input height is 70
    * percent of expandHeight, for example 420 for 600.
    */
   public void resizeForHeight(int expandHeight)
   {
      NFilterLOG.i(DeviceInfoCollector.H(""), StringDecoder.H("") + expandHeight);

      if (this.compact)
         return;

      if (!this.showImageLayout)
      {
         LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)this.bottomLayout.getLayoutParams();
         // Keeps the bottom row at least 100 px tall; a minHeight of 0 or 80 still gives 100.
         if (this.minHeight > 100)
            lp.height = this.minHeight;
         else
            lp.height = 100;
         this.bottomLayout.setLayoutParams(lp);
      }

      // Top margin -1 keeps the current margin; 100 px goes on each side.
      applyInputLayout(this.input, (int)(expandHeight * 0.7), -1, 100, 100);

      LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)this.labelView.getLayoutParams();
      lp.topMargin = 50;
      lp.bottomMargin = 50;
      this.labelView.setLayoutParams(lp);

      // At densities other than 160 dpi, the label becomes 1.5 times its original size, for
      // example 40 px to 60 px, and the spacer margin doubles from its inflated value.
      if (densityDpi != DisplayMetrics.DENSITY_DEFAULT)
      {
         // label을 기본 크기의 1.5배로
         this.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(this.labelDefaultSize * 1.5));

         setSpacerTopMargin(spacerTopMargin * 2);

         this.leftButton.measure(0, 0);
         this.rightButton.measure(0, 0);
         // Measured width plus half the measured height fill any empty button size, in the same
         // format that applyLeftButtonMargins splits.
         if (this.leftButtonSize == null || this.leftButtonSize.equals(""))
            this.leftButtonSize = this.leftButton.getMeasuredWidth() + DeviceInfoCollector.H("") + (this.leftButton.getMeasuredHeight() / 2);
         if (this.rightButtonSize == null || this.rightButtonSize.equals(""))
            this.rightButtonSize = this.rightButton.getMeasuredWidth() + StringDecoder.H("") + (this.rightButton.getMeasuredHeight() / 2);
      }

      if (this.reversed)
      {
         applyLeftButtonMargins(10, 100);
         applyRightButtonMargins(100, 10);
      }
      else
      {
         applyLeftButtonMargins(100, 10);
         applyRightButtonMargins(10, 100);
      }
   }

   /**
    * Hides the subtitle, and only for a matching container tag outside compact mode pulls the
    * inner layout up to a 2 px top margin.
    */
   public void resetTopMargin()
   {
      NFilterLOG.i(DeviceInfoCollector.H(""), StringDecoder.H(""));

      if (this.subtitleView != null)
         this.subtitleView.setVisibility(View.GONE);

      if (!this.compact)
      {
         if (this.tagValue.equals(DeviceInfoCollector.H("")))
         {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)this.innerLayout.getLayoutParams();
            lp.topMargin = 2;
            this.innerLayout.setLayoutParams(lp);
         }
      }
   }

   /**
    * Like resizeForHeight, but with 200 px input side margins, 25 px label margins and a 300 px
    * outer margin on each button; there is no density scaling.
    */
   public void layoutCompact(int expandHeight)
   {

      NFilterLOG.i(DeviceInfoCollector.H(""), StringDecoder.H("") + expandHeight);

      // Returns when compact is set, so no sizing is done in compact mode.
      if (this.compact)
         return;

      if (!this.showImageLayout)
      {
         LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)this.bottomLayout.getLayoutParams();
         if (this.minHeight > 100)
            lp.height = this.minHeight;
         else
            lp.height = 100;
         this.bottomLayout.setLayoutParams(lp);
      }

      applyInputLayout(this.input, (int)(expandHeight * 0.7), -1, 200, 200);

      LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)this.labelView.getLayoutParams();
      lp.topMargin = 25;
      lp.bottomMargin = 25;
      this.labelView.setLayoutParams(lp);

      if (!this.reversed)
      {
         applyLeftButtonMargins(300, 10);
         applyRightButtonMargins(10, 300);
      }
      else
      {
         applyLeftButtonMargins(10, 300);
         applyRightButtonMargins(300, 10);
      }

   }

   /**
    * Returns 0 when the dimension resource is not found, which also leaves screenHeight unreduced.
    */
   private int getStatusBarHeight()
   {
      int result = 0;
      int resourceId = this.activity.getResources().getIdentifier(DeviceInfoCollector.H(""), StringDecoder.H(""), DeviceInfoCollector.H(""));
      if (resourceId > 0)
         result = this.activity.getResources().getDimensionPixelSize(resourceId);
      return result;
   }

   /**
    * Moves accessibility focus to the hint so a screen reader reads it first. It runs right after
    * bindViews and does nothing when no hint was bound.
    */
   private void announceHint()
   {
      if (this.hintText != null)
      {
         this.hintText.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
      }
   }

   private void setSpacerTopMargin(int spacingValue)
   {
      LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)this.spacerLayout.getLayoutParams();
      lp.topMargin = spacingValue == -1 ? lp.topMargin : spacingValue; // -1 keeps the current margin
      this.spacerLayout.setLayoutParams(lp);
   }

   /**
    * Static accessors that give helper classes holding an overlay its private activity and
    * layouts.
    */
   public static Activity getActivity(InputOverlay inputLayout)
   {
      return inputLayout.activity;
   }

   public static LinearLayout getContentLayout(InputOverlay inputLayout)
   {
      return inputLayout.contentLayout;
   }

   public static RelativeLayout getRootLayout(InputOverlay inputLayout)
   {
      return inputLayout.rootLayout;
   }

   /**
    * Each case catches its own exceptions and prints them, so a failing step never escapes the
    * handler. The rest of that step is skipped, though; a failure in bindViews means MSG_INIT is
    * never sent.
    */
   @Override
   public void handleMessage(Message msg)
   {
      switch (msg.what)
      {

         case MSG_INIT_H:
         {
            try
            {
               bindViews();
               announceHint();
            }
            catch (Exception e)
            {
               e.printStackTrace();
            }
            break;
         }
         case MSG_INIT:
         {
            try
            {
               applyState();
            }
            catch (Exception e)
            {
               e.printStackTrace();
            }
            break;
         }
         case MSG_ROOT_H:
         {
            try
            {
               showRoot();
            }
            catch (Exception e)
            {
               e.printStackTrace();
            }
            break;
         }
      }
   }

   // the layout steps under the names NFilterChar calls them by
   public void layoutLandscape() { collapseLayout(); }
   public void adjustLandscape() { resetTopMargin(); }
   public void layoutHalfLandscape(int expandHeight) { layoutCompact(expandHeight); }
   public void layoutHalfPortrait(int expandHeight) { resizeForHeight(expandHeight); }
   public void layoutPortrait(int expandHeight) { expandLayout(expandHeight); }
   /**
    * Runs the keyboard layout, which reshapes the input only when the container tag matches.
    */
   public void layoutPortraitCompact(int expandHeight) { layoutForKeyboard(expandHeight); }
}
