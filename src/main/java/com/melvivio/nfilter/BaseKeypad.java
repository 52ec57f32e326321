/*
 * Holds the shared state and lifecycle of a keypad, which subclasses build on by overriding its
 * hook methods. init copies the KeypadConfig settings into public fields and picks the host: an
 * Activity, or a container view in non-activity mode. That choice decides how every view and
 * resource lookup below is done. openEngine checks permissions, creates the CryptoEngine and loads
 * its key. When a step fails, openEngine either shows a dialog or calls finish, which reports the
 * code through an activity result or through the registered listeners. release drops every
 * reference, so nothing else may be called after it.
 */
package com.melvivio.nfilter;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melvivio.nfilter.command.view.NFilterExceptionListener;
import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.handle.NFilterHandler;
import com.melvivio.nfilter.util.NFilterLOG;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Vector;

/**
 * nFilter 키패드의 생성과 삭제를 담당하는 base class입니다.
 */
public class BaseKeypad  implements KeypadListener {
	public final int minCount = 0;
	public Context context       = null;
	public Activity activity     = null;
	public ImageButton [] buttons = null;
	public String packageName    = null;
	public Resources resources   = null;
	public KeypadConfig config   = null;
	public boolean secure        = false;
	public boolean adjustForOverlay     = true;
	public boolean visible       = true;
	public boolean cancelable    = true;
	public boolean dismissOnTouch    = true;
	public boolean vibrate    	      = false;
	public int limitPx  			  = 0;
	public int extraOffset  		  = 0;
	public boolean trimmed		  = false;
	public AlertDialog dialog    = null;
	public HashMap<Integer, String> valueMap;
	public String title;
	/**
	 * The two-element arrays are only defaults; init replaces them with whatever arrays the config
	 * returns.
	 */
	public String[] keys = new String[2];
	public String[] values = new String[2];
	public ViewGroup container = null;
	/**
	 * Decides whether lookups go through activity.findViewById or container.findViewById; init
	 * sets it together with activity and container.
	 */
	public boolean hasActivity   = true;
	public boolean started = false;

	public long timeout = 100;

	/**
	 * Created by openEngine and closed by release, so release expects openEngine to have run
	 * first.
	 */
	public CryptoEngine engine 	= null;

	/**
	 * Built in init with this keypad as its listener; message 0 is handled by handleMessage below.
	 */
	public NFilterHandler handler = null;

	public BaseKeypad(Context c, KeypadConfig config) {
		// An empty package name makes init fall back to the context's own package.
		init(c, "", config);
	}

	public BaseKeypad(Context c, String myPackageName, KeypadConfig config) {
		init(c, myPackageName, config);
	}

	/**
	 * Starts from limitPx and, when that is not narrower than the screen, uses screen width minus
	 * vMargin and extraOffset. Example: limitPx 1200, screen 1080, vMargin 40, extraOffset 20
	 * gives width 1020; with 10 buttons plus the overlay slot that is 1020 / 11 = 92.
	 */
	public int computeWidth(ScreenLayoutHelper helper, int btnCount, int vMargin) {
		int width = limitPx; 
		NFilterLOG.i(ActionStrings.decode(""), NFilterDialog.xorDecode("") + limitPx);
		if(width >= helper.getWidthPx()){
			width  = helper.getWidthPx() - vMargin - extraOffset;
		}
		// Overlay adjustment reserves one extra button slot outside the mode compared here; this
		// also keeps btnCount 0 from dividing by zero.
		if(adjustForOverlay && !config.getMode().equals(ActionStrings.decode(""))) btnCount = btnCount + 1;

		int unit;
		// A width of zero, as with limitPx 0, or a landscape screen skips the division and uses
		// the helper's column count less the config offset.
		if(width == 0 || helper.orientation != Configuration.ORIENTATION_PORTRAIT) {
			unit = helper.getColumns() - config.getOffset();
		} else {
			unit = width / btnCount;
		}
		NFilterLOG.i(NFilterDialog.xorDecode(""), ActionStrings.decode("") + vMargin);
		NFilterLOG.i(NFilterDialog.xorDecode(""), ActionStrings.decode("") + btnCount);
		NFilterLOG.i(NFilterDialog.xorDecode(""), ActionStrings.decode("") + unit);
		return unit;
	}

	/**
	 * Same width rule as computeWidth, but with no extra overlay slot and no orientation check;
	 * btnCount must be positive whenever width is non-zero.
	 */
	public int computeWidthNoOverlay(ScreenLayoutHelper helper, int btnCount, int vMargin) {
		int width = limitPx; 
		if(width >= helper.getWidthPx()){
			width  = helper.getWidthPx() - vMargin - extraOffset;
		}

		int unit;
		if(width == 0) {
			unit = helper.getColumns() - config.getOffset();
		} else {
			unit = width / btnCount;
		}
		return unit;
	}

	/**
	 * Every method that touches listeners, handler or config depends on this having run, and both
	 * constructors call it. In activity mode the context must be an Activity, or the cast throws
	 * ClassCastException.
	 */
	public void init(Context c, String myPackageName, KeypadConfig config) {
		this.context = c;
		if(!config.isActivityMode()) {
			activity = null;
			hasActivity = false;
			this.container =  (ViewGroup) config.getContainerView();
		} else {
			activity = (Activity)c;
			hasActivity = true;
			this.container = null;
		}

		packageName = myPackageName.equals("") ? c.getPackageName() : myPackageName;
		resources   = c.getResources();
		this.config = config;
		// Created here before anything can call registerClickListener or finish, both of which use
		// it.
		listeners = new Vector<NFilterOnClickListener>();
		secure        = config.isSecure();
		adjustForOverlay     = config.isOverlayAdjusted();
		visible       = config.isVisible();
		cancelable    = config.isCancelable();
		dismissOnTouch    = config.isDismissOnTouch();
		vibrate    	      = config.isVibrate();
		limitPx  			  = config.getLimitPx();
		extraOffset  		  = config.getExtraOffset();
		trimmed		  = config.isTrimmed();
		passThrough   = config.isParentViewClickable();
		showControls  = config.isOkCancelChange();
		active        = config.isVibrate();
		currentIndex  = config.getVibrationMilliseconds();
		valueMap = config.getValueMap();
		title = config.getTitle();
		keys = config.getKeys();
		values = config.getValues();
		handler = new NFilterHandler(this);
		// Only runs when the log helper's debug flag is set; a failure converting the seed bytes
		// is swallowed so that logging cannot stop init.
		if(NFilterLOG.debug) {
			try {
				NFilterLOG.i(ActionStrings.decode(""),NFilterDialog.xorDecode("")+(new String(config.getSeedBytes())));
			} catch (Exception e) {
			}
			NFilterLOG.i(ActionStrings.decode(""),NFilterDialog.xorDecode("")+config.getCaption());
			NFilterLOG.i(ActionStrings.decode(""),NFilterDialog.xorDecode("")+config.getMessage());
			NFilterLOG.i(ActionStrings.decode(""),NFilterDialog.xorDecode("")+config.getSubmitType());
			NFilterLOG.i(ActionStrings.decode(""),NFilterDialog.xorDecode("")+config.getFlags());
			NFilterLOG.i(ActionStrings.decode(""),NFilterDialog.xorDecode("")+config.getInputText());
			NFilterLOG.i(ActionStrings.decode(""),NFilterDialog.xorDecode("")+config.getPrompt());
			NFilterLOG.i(ActionStrings.decode(""),NFilterDialog.xorDecode("")+adjustForOverlay);
			NFilterLOG.i(ActionStrings.decode(""),NFilterDialog.xorDecode("")+secure);
			NFilterLOG.i(ActionStrings.decode(""),NFilterDialog.xorDecode("")+visible);
			NFilterLOG.i(ActionStrings.decode(""),NFilterDialog.xorDecode("")+limitPx);
			NFilterLOG.i(ActionStrings.decode(""),NFilterDialog.xorDecode("")+extraOffset);
			NFilterLOG.i(ActionStrings.decode(""),NFilterDialog.xorDecode("")+trimmed);
			NFilterLOG.i(ActionStrings.decode(""),NFilterDialog.xorDecode("")+config.getLayoutTag());
			NFilterLOG.i(ActionStrings.decode(""),NFilterDialog.xorDecode("")+config.getHint());
		}
	}

	/**
	 * Works in a fixed order: the permission check first, then the engine, then the key, and only
	 * after a successful open the IV. A false result means finish has already been called or an
	 * error dialog is already showing.
	 */
	public boolean openEngine() {
		if(!checkPermissions()) {
			return false;
		}

		if(hasActivity) {
			engine 			= new CryptoEngine(activity);
		} else {
			engine 			= new CryptoEngine(null);
		}

		String in =  config.getInputText();
		boolean showDialog = config.shouldShowDialog();
		try {
			// With input text, validation decides everything: a valid input opens the engine, an
			// invalid one reports failure through a dialog or finish(990).
			if(!in.equals("")) {
				boolean valid = engine.validate(in);
				if(valid){
					engine.open();
				} else {
					if(showDialog){
						dialog = buildDialog(ActionStrings.decode(""), NFilterDialog.xorDecode(""));
						dialog.show();
					} else {
						finish(990);
					}
					return false;
				}
			} else {
				// Without input text, key bytes are required; with none, the engine is still reset
				// and opened, but the call is reported as a failure.
				if(config.getKeyBytes().length > 0) {
					engine.setKey(new String(config.getKeyBytes()));
					engine.open();
				} else {
					engine.reset();
					engine.open();
					Log.e(ActionStrings.decode(""), NFilterDialog.xorDecode(""));
					if(showDialog){
						dialog = buildDialog(ActionStrings.decode(""), NFilterDialog.xorDecode(""));
						dialog.show();
					} else {
						finish(990);
					}
					return false;
				}
			}

			if(config.hasExtraKey() && config.getExtraKey().length > 0) {
				engine.setIv(new String(config.getExtraKey()));
			}
		} catch (NullPointerException e) {
			Log.e(ActionStrings.decode(""), NFilterDialog.xorDecode(""));
			if(showDialog){
				dialog = buildDialog(ActionStrings.decode(""), NFilterDialog.xorDecode(""));
				dialog.show();
			} else {
				finish(990);
			}
			return false;
		}
		return true;

	}

	/**
	 * The dialog has a single positive button whose listener is given this keypad.
	 */
	private AlertDialog buildDialog(String caption, String msg) {
		AlertDialog dialog = new AlertDialog.Builder(context)
		.setTitle(caption)
		.setMessage(msg)
		.setPositiveButton(NFilterDialog.xorDecode(""), new DialogPositiveListener(this))
		.create();
		return dialog;
	}

	/**
	 * Scans only enabled services with spoken feedback and returns true at the first match. A
	 * match is either the one named package whose class name holds a marker, or a package with the
	 * prefix that holds one of two markers. Other services are skipped, and an empty list gives
	 * false.
	 */
	public boolean isAccessibilityEnabled() {

		boolean accessibilityEnabled = false;
		String service =ActionStrings.decode("");

		String prefix = NFilterDialog.xorDecode("");
		AccessibilityManager accessibilityManager = (AccessibilityManager)this.context.getSystemService(ActionStrings.decode(""));
		List<AccessibilityServiceInfo> info = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);

		for (int i=0;i<info.size(); i++) {
			AccessibilityServiceInfo service1 = info.get(i);
			NFilterLOG.i(NFilterDialog.xorDecode(""), ActionStrings.decode("")+service1.getResolveInfo().serviceInfo.packageName);
			final String servicePackage =service1.getResolveInfo().serviceInfo.packageName;
			if(servicePackage.equals(service)) {
				if(!service1.getResolveInfo().serviceInfo.name.contains(NFilterDialog.xorDecode(""))) continue;
				NFilterLOG.i(ActionStrings.decode(""), NFilterDialog.xorDecode(""));
			} else if(servicePackage.startsWith(prefix)) {
				if(!service1.getResolveInfo().serviceInfo.packageName.contains(ActionStrings.decode("")) &&
						!service1.getResolveInfo().serviceInfo.packageName.contains(NFilterDialog.xorDecode(""))  ) continue;
				NFilterLOG.i(ActionStrings.decode(""), NFilterDialog.xorDecode(""));
			} else {
				NFilterLOG.i(ActionStrings.decode(""), NFilterDialog.xorDecode("")+servicePackage);
				accessibilityEnabled = false;
				continue;
			}
			accessibilityEnabled = true;
			break;
		}
		return accessibilityEnabled;
	}

	/**
	 * Reports the error code one of two ways, chosen by the config mode. If the mode matches
	 * neither branch, nothing happens.
	 */
	public void finish(int code) {
		boolean resultMode =config.getMode().equals(ActionStrings.decode(""));
		// Result mode needs a live activity: it sets RESULT_CANCELED with the code as an extra,
		// finishes the activity and drops the reference.
		if(resultMode) {
			Intent data = new Intent();
			data.putExtra(NFilterDialog.xorDecode(""), code);
			activity.setResult(Activity.RESULT_CANCELED, data);
			activity.finish();
			activity =null;
			return;
		}

		if(config.getMode().equals(ActionStrings.decode(""))) {
			int size = listeners.size();
			// Each registered listener gets its own NFilterTO carrying the code; a listener
			// registered twice is notified twice.
			for(int i=0; i<size; i++) {
				NFilterTO data = new NFilterTO();
				data.setErrorCode(code);
				listeners.elementAt(i).onNFilterClick(data);
			}
			// The close is posted to the container's queue, so it runs after the listener
			// callbacks and the current UI work have finished.
			config.getContainerView().post(new KeypadCloseTask(this));
		}
	}

	/**
	 * The keyed hash comes back as a String, and its bytes are taken in the platform default
	 * charset.
	 */
	public byte[] encodeBytes(String toBytes) {
		return CryptoHelper.getInstance().computeKeyedHash(NFilterDialog.xorDecode(""), toBytes).getBytes();
	}

	/**
	 * Keeps only the characters Character.isDigit accepts and stores each one's char code cut down
	 * to a byte. Example: "12-3a" gives {49, 50, 51}. Null, empty or any exception gives an empty
	 * array.
	 */
	public byte[] digitsToBytes(String digits) {
		byte [] ret = "".getBytes();
		try {
			ret = "".getBytes(NFilterDialog.xorDecode(""));
			if(digits == null || digits.length() == 0) return ret;
			List<Byte> buffer = new ArrayList<Byte>();
			for(char ch : digits.toCharArray()) {
				if(Character.isDigit(ch)) {
					buffer.add((byte)ch);
				}
			}
			ret = unboxBytes(buffer.toArray(new Byte[buffer.size()]));
		} catch(Exception e) {
			return "".getBytes();
		}
		return ret;
	}

	private byte[] unboxBytes(Byte[] buff) {
		byte [] ret = new byte[buff.length];
		for(int i=0;i < buff.length; i++) {
			ret[i] = buff[i];
		}
		return ret;
	}

	/**
	 * Created in init, filled by registerClickListener, notified by finish, and emptied and nulled
	 * by release.
	 */
	public Vector<NFilterOnClickListener> listeners;
	public NFilterOnClickListener clickListener;

	public NFilterExceptionListener exceptionListener;

	public View rootView;

	public void destroy() {
		release();
	}

	/**
	 * Clears config before nulling it and closes the engine and resets the handler before dropping
	 * them; a second call throws NullPointerException on config.
	 */
	public void release() {
		context     = null;
		resources   = null;
		activity = null;
		config.clear();
		config 	= null;
		engine.close();
		engine 	= null;
		handler.reset();
		handler = null;
		listeners.removeAllElements();
		listeners = null;
		dialog = null;
	}

	@SuppressWarnings("deprecation")
	public String readClipboard(Context ctx){

		ClipboardManager clipboard;
		ClipData clip;

		clipboard = (ClipboardManager) ctx.getSystemService(NFilterDialog.xorDecode(""));
		ctx.getContentResolver();

		clip = clipboard.getPrimaryClip();
		if (clip==null) return "";

		ClipData.Item item = clip.getItemAt(0);
		Uri uri = item.getUri();

		return itemToText(ctx, item).toString();
	}
	/**
	 * The view must be an ImageButton or the cast throws. Listeners, animation and drawable
	 * callbacks are cleared so the drawables stop pointing back at the view.
	 */
	public void recycleView(View v) throws Exception {
		v.setOnClickListener(null);
		v.setOnTouchListener(null);
		v.setOnLongClickListener(null);
		v.setAnimation(null);
		if(v.getDrawingCache() != null) {
			v.destroyDrawingCache();
			v.getDrawingCache().recycle();
		}
		ImageButton btn = (ImageButton) v;
		if (btn.getDrawable() != null)
			btn.getDrawable().setCallback(null);

		// A bitmap background is recycled. Removal from the parent happens only inside this
		// branch, so a button with no background stays attached.
		if (btn.getBackground() != null){
			btn.getBackground().setCallback(null);
			Drawable bg = v.getBackground();
			if(bg instanceof BitmapDrawable) {
				BitmapDrawable bmpDrawable = (BitmapDrawable) bg;
				if(bmpDrawable.getBitmap() != null)
					bmpDrawable.getBitmap().recycle();
			}
			btn.setBackgroundResource(0);
			btn.setBackground(null);
			if(v.getParent() instanceof ViewGroup) {
				((ViewGroup)v.getParent()).removeView(v);
			}
		}
	}

	/**
	 * Tries text first, then the URI's content, then the intent's URI form, and returns "" when
	 * the item has none of them.
	 */
	public CharSequence itemToText(Context ctx, ClipData.Item item) {
		CharSequence text = item.getText();
		if (text != null) {
			return text;
		}

		Uri uri = item.getUri();
		if (uri != null) {

			FileInputStream input = null;
			try {
				// Reads the content as a typed stream in 8192-char chunks until read returns no
				// more characters.
				input = ctx.getContentResolver()
						.openTypedAssetFileDescriptor(uri, ActionStrings.decode(""),
								null).createInputStream();
				InputStreamReader reader = new InputStreamReader(input, NFilterDialog.xorDecode(""));
				StringBuilder builder = new StringBuilder(128);
				char[] buffer = new char[8192];
				int len;
				while ((len = reader.read(buffer)) > 0) {
					builder.append(buffer, 0, len);
				}
				return builder.toString();

			} catch (FileNotFoundException e) {
			} catch (IOException e) {
				Log.w(ActionStrings.decode(""), NFilterDialog.xorDecode(""), e);
				return e.toString();
			} finally {
				if (input != null) {
					try {
						input.close();
					} catch (IOException e) {
					}
				}
			}
			return uri.toString();
		}

		Intent intent = item.getIntent();
		if (intent != null) {
			return intent.toUri(Intent.URI_INTENT_SCHEME);
		}

		return "";
	}

	/**
	 * Prefixes the tag, resolves it as an id in packageName and sums the top and bottom margins.
	 * The view must exist and carry LinearLayout params, or this throws.
	 */
	public int getVerticalMargin(String tagName) {

		String vpadLayoutTag =new StringBuilder().insert(0, ActionStrings.decode("")).append(tagName).toString();
		LinearLayout vpadLayout    = null;

		if(hasActivity) {
			vpadLayout = (LinearLayout) activity.findViewById(resources.getIdentifier(vpadLayoutTag,  NFilterDialog.xorDecode(""), packageName));
		} else {
			vpadLayout = (LinearLayout) container.findViewById(resources.getIdentifier(vpadLayoutTag,  ActionStrings.decode(""), packageName));
		}
		LinearLayout.LayoutParams lp0 = (LinearLayout.LayoutParams) vpadLayout.getLayoutParams();
		return lp0.bottomMargin + lp0.topMargin;
	}

	/**
	 * Returns the base view's layout height only when overlay adjustment is on, and 0 otherwise.
	 * MATCH_PARENT or WRAP_CONTENT come back as -1 or -2.
	 */
	public int getViewHeight(String tagName) {
		RelativeLayout base    = null;
		if(hasActivity) {
			base= (RelativeLayout) activity.findViewById(resources.getIdentifier(tagName, ActionStrings.decode(""), packageName));
		} else {
			base= (RelativeLayout) container.findViewById(resources.getIdentifier(tagName, NFilterDialog.xorDecode(""), packageName));
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) base.getLayoutParams();
		int ret = 0;
		if(adjustForOverlay) {
			ret= lp.height;
		}
		return ret;
	}

	/**
	 * Passes through onRefresh and deleteLastInput to onDelete, which does nothing unless a
	 * subclass overrides it.
	 */
	public void refreshLayout(){
		onRefresh();
	}

	public void onShow() {

	}

	public void onLayoutChanged(ScreenLayoutHelper helper) {

	}

	/**
	 * The default is false, so the initLayout, applyLayout and updateLayout chain below gives
	 * false until a subclass overrides this.
	 */
	public boolean isLayoutValid(ScreenLayoutHelper helper) {
		return false;
	}

	/**
	 * A null or empty name gives 0 without a lookup, the same value getIdentifier returns for a
	 * name it cannot find.
	 */
	public int getResId(String idName, KeypadResIds type) {
		int ret = 0;
		if(idName != null && !idName.equals("")) {
			ret =resources.getIdentifier(idName, type.name(), packageName);
		}
		return ret;
	}

	public View findViewByName(String str) {
		if(hasActivity) {
			return activity.findViewById(getResId(str, KeypadResIds.G));
		} else {
			return container.findViewById(getResId(str, KeypadResIds.G));
		}
	}

	public View findView(int id) {
		if(hasActivity) {
			return activity.findViewById(id);
		} else {
			return container.findViewById(id);
		}
	}

	/**
	 * Splits the trimmed tag with the separator pattern and keeps the first part; a view without a
	 * tag throws NullPointerException.
	 */
	public String getTagName(View btn) {
		String src = btn.getTag().toString().trim();
		String [] str = src.split(ActionStrings.decode(""));
		return str[0];
	}

	/**
	 * Draws from [0, limit) until the result differs from exceptIndex. Example: limit 10 and
	 * exceptIndex 3 give any of 0 to 9 except 3. limit must be positive, and with limit 1 and
	 * exceptIndex 0 the loop never ends.
	 */
	public int randomExcept(int limit, int exceptIndex) {
		int retIndex;
		Random gen = new SecureRandom();
		retIndex = gen.nextInt(limit);
		while(retIndex == exceptIndex) {
			retIndex = gen.nextInt(limit);
		}
		return retIndex;
	}

	public void onPause() {

	}

	public void onStop() {

	}

	@Override
	public void handleMessage(Message msg) {
		// Message 0 re-posts itself with a 100 ms delay, so once sent it repeats the refresh for
		// as long as the handler delivers it.
		switch(msg.what) {
		case 0:
			refreshLayout();
			handler.sendEmptyMessageDelayed(0, 100);
			break;
		}
	}

	/**
	 * The helper is re-initialised with the current context on each call before it starts.
	 */
	public void vibrate(long millis) {
		VibratorHelper.getInstance().init(context);
		VibratorHelper.getInstance().start(millis);
	}

	public void vibrate(long millis, int repeat) {
		VibratorHelper.getInstance().init(context);
		VibratorHelper.getInstance().start(millis, repeat);
	}

	/**
	 * Prefers the config's listener and otherwise casts the context. If the context does not
	 * implement the interface, the cast fails and the previous field value, null if never set, is
	 * returned.
	 */
	public NFilterExceptionListener getExceptionListener() {
		try {
			if(config.getExceptionListener() == null ) {
				this.exceptionListener=(NFilterExceptionListener)this.context;
			} else {
				this.exceptionListener = config.getExceptionListener();
			}
		} catch(ClassCastException e){
			NFilterLOG.i(ActionStrings.decode(""),NFilterDialog.xorDecode(""));
		}
		return exceptionListener;
	}

	/**
	 * The same choice as getExceptionListener; a failed cast adds nothing, and calling this twice
	 * adds the same listener twice.
	 */
	public void registerClickListener() {
		try {
			if(config.getClickListener() == null ) {
				clickListener=(NFilterOnClickListener)this.context;
			} else {
				clickListener = config.getClickListener();
			}
			listeners.addElement(clickListener);
		} catch(ClassCastException e){
			NFilterLOG.i(NFilterDialog.xorDecode(""),ActionStrings.decode(""));
		}
	}
	
	/**
	 * Passes when either permission check does not report denial; otherwise it reports code 985
	 * through finish before returning false.
	 */
	public boolean checkPermissions() {
		boolean ch = false;
		if(context.checkCallingOrSelfPermission(ActionStrings.decode(""))==PackageManager.PERMISSION_GRANTED ||
				context.checkCallingOrSelfPermission(NFilterDialog.xorDecode(""))!=PackageManager.PERMISSION_DENIED){
			return true;
		} else {
			finish(985);
		}
		return ch;
	}

	/**
	 * Set by setLayoutHelper and read by initKeypad, which passes null on if it was never set.
	 */
	public ScreenLayoutHelper layoutHelper = null;
	/**
	 * Both copied from the config in init.
	 */
	public boolean passThrough = false;
	public boolean showControls = false;
	// The vibration a key gives, as the keypads' listeners read it: whether it is on, and for how long.
	public boolean active = false;
	public long currentIndex = 0;

	// The keypad's steps under the names its screens, controller and subclasses call them by: each passes on
	// to the step that a keypad overrides.
	public boolean initLayout(ScreenLayoutHelper helper) { return isLayoutValid(helper); }
	public boolean applyKeypadSpec(ScreenLayoutHelper helper) { return initLayout(helper); }
	public boolean applyLayout(ScreenLayoutHelper helper) { return applyKeypadSpec(helper); }
	public boolean updateLayout(ScreenLayoutHelper helper) { return applyLayout(helper); }
	public void setLayoutHelper(ScreenLayoutHelper helper) { layoutHelper = helper; }
	/**
	 * Uses the stored helper rather than a parameter, so setLayoutHelper or setDisplayHelper must
	 * come first.
	 */
	public boolean initKeypad() { return applyLayout(layoutHelper); }
	public void refreshKeypad(ScreenLayoutHelper helper) { onLayoutChanged(helper); }
	public void refreshLayout(ScreenLayoutHelper helper) { refreshKeypad(helper); }
	/**
	 * Stores the helper, then runs the refresh chain down to onLayoutChanged with the same helper.
	 */
	public void setDisplayHelper(ScreenLayoutHelper helper) { setLayoutHelper(helper); refreshLayout(helper); }
	public void show() { onShow(); }
	/**
	 * The second argument goes to the repeat parameter of vibrate.
	 */
	public void selectIndexAt(long milliseconds, int amplitude) { vibrate(milliseconds, amplitude); }
	public void selectIndex(long milliseconds) { vibrate(milliseconds); }
	public void showKeypad() { show(); }
	/**
	 * Has the side effects of openEngine: it can show a dialog or call finish before returning
	 * false.
	 */
	public boolean isReady() { return openEngine(); }
	public void onRefresh() { deleteLastInput(); }
	public void deleteLastInput() { onDelete(); }
	public void onDelete() { }
	public void resetInput() { reset(); }
	public void reset() { }
	public void releaseListeners() { }
	public void start() { releaseListeners(); }
	/**
	 * Both pause and stop run their hook and then release everything, so the keypad cannot be used
	 * afterwards.
	 */
	public void pause() { onPause(); destroy(); }
	public void stop() { onStop(); destroy(); }
	public void background() { resetInput(); }
	public void dispatchCode(int code) { finish(code); }
	public void reportError(int code) { finish(code); }
	public int getResourceId(String idName, KeypadResIds type) { return getResId(idName, type); }
	/**
	 * Works like getResId but takes the type from a ResourceType constant's name.
	 */
	public int findResId(String idName, ResourceType type) {
		return idName == null || idName.equals("") ? 0 : resources.getIdentifier(idName, type.name(), packageName);
	}
	public void unbindView(View v) throws Exception { recycleView(v); }
	/**
	 * Both key methods return the same keyed-hash bytes as encodeBytes.
	 */
	public byte[] createAesKey(String seed) { return encodeBytes(seed); }
	public byte[] toKeyBytes(String seed) { return encodeBytes(seed); }
}
