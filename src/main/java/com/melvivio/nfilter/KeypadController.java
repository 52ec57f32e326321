/*
 * Builds one of four keypad implementations from a KeypadConfig, sizes it through a
 * ScreenLayoutHelper, and forwards lifecycle calls to it. setup reads the config and chooses a
 * helper: percentage width, ratio-based or default. It then picks the keypad class by the config's
 * type code and sets the helper's grid from the release number getReleaseVersion returns, the
 * layout name and the combined pixel size. The keypad then receives the helper and is initialised.
 * pause and stop clear every field after forwarding, so the other lifecycle calls then do nothing
 * until a new controller is built.
 */
package com.melvivio.nfilter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;

public class KeypadController {
	/**
	 * Active keypad; set by setup and null again after pause or stop.
	 */
	public BaseKeypad keypad = null;
	/**
	 * Sizing helper shared with the keypad; refresh recomputes it and passes it back in.
	 */
	public ScreenLayoutHelper layoutHelper = null;
	/**
	 * Context and config are kept so rebuild can run setup again with the same inputs.
	 */
	public KeypadConfig config = null;
	public Context context = null;
	
	public KeypadController(Context context, KeypadConfig params) {
		setup(context, params);
	}
	
	/**
	 * Drops the old keypad and helper and runs setup again; does nothing once pause or stop has
	 * cleared the context and config.
	 */
	private void rebuild() {
		if (context != null && config != null) {
			keypad = null;
			layoutHelper = null;
			setup(context, config);
		}
	}
	
	private void setup(Context context, KeypadConfig params) {
		config = params;
		this.context = context;

		int touchPositionX = params.getTouchPositionX();
		int touchPaddingLeft = params.getTouchPaddingLeft();
		int touchPaddingRight = params.getTouchPaddingRight();
		int touchPaddingBottom = params.getTouchPaddingBottom();
		int[] touchRules = params.getTouchRules();

		if (touchPositionX != 0) {
			// keypad width is given as a percentage of the screen width
			int screenWidth = NFilterUtils.getRealDisplaySize(context)[0];
			// Example: a 1080 px wide screen with touchPositionX 80 gives 1080 * 80 / 100 = 864
			// px; the cast to int drops any fraction.
			int lpWidth = (int) ((float) screenWidth * touchPositionX / 100f);

			layoutHelper = new ScreenLayoutHelper(context, lpWidth);

			// The keypad layout's params must be RelativeLayout.LayoutParams, or this cast fails;
			// they are edited in place and reapplied below.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) params.getKeypadLayout().getLayoutParams();
			lp.width = lpWidth;
			// A zero padding value means not set, so the existing margin is kept rather than
			// overwritten with 0.
			if (touchPaddingLeft != 0) {
				lp.leftMargin = touchPaddingLeft;
			}
			if (touchPaddingRight != 0) {
				lp.rightMargin = touchPaddingRight;
			}
			if (touchPaddingBottom != 0) {
				lp.bottomMargin = touchPaddingBottom;
			}
			if (touchRules != null) {
				for (int i = 0; i < touchRules.length; i++) {
					// -1 is RelativeLayout.TRUE, so each rule listed in the config is switched on.
					lp.addRule(touchRules[i], -1);
				}
			}
			// Reapplying the params requests a new layout pass with the changed width and margins.
			params.getKeypadLayout().setLayoutParams(lp);
		} else {
			// A positive size ratio gives a ratio-based helper whose last argument follows
			// isSizeRatioFixed; a ratio of 0 or less falls back to the default helper.
			if (params.getSizeRatio() > 0.0f) {
				if (params.isSizeRatioFixed()) {
					layoutHelper = new ScreenLayoutHelper(context, true, params.getSizeRatio(), true);
				} else {
					layoutHelper = new ScreenLayoutHelper(context, true, params.getSizeRatio(), false);
				}
			} else {
				layoutHelper = new ScreenLayoutHelper(context);
			}
		}
		
		// log screen layout
		String layoutName = layoutHelper.getLayoutName();
		// Helper height plus width in pixels, later compared with 2080 to decide whether a grid is
		// doubled: 1280 + 800 = 2080 does not qualify, 1280 + 900 = 2180 does.
		int layoutSize = layoutHelper.getHeightPx() + layoutHelper.getWidthPx();
		NFilterLOG.i(VibratorHelper.decode(""), new StringBuilder().insert(0, ViewCleaner.decode("")).append(layoutSize).toString());
		params.setStatus(VibratorHelper.decode(""));
		
		// Optional extra layout; when present, the first three branches make one of its children
		// visible, and the keypad layout's own visibility is left unchanged at the end.
		View extraLayout = params.getHwSecurityLayout();
		
		// The keypad type must equal one of the four codes tested here; with any other value
		// keypad is still null when setLayoutHelper is called after the branches.
		if (params.getKeypadType() == 6868156910171058480L) {
			
			NFilterLOG.i(ViewCleaner.decode(""), VibratorHelper.decode(""));
			keypad = new NFilterKeypadView(context, params);
			// A layout name matching this first decoded name gets an (11, 4) grid whatever the
			// release number.
			if (layoutName.equals(ViewCleaner.decode(""))) {
				layoutHelper.setGrid(11, 4);
				
			} else {
				int androidVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
				NFilterLOG.i(VibratorHelper.decode(""), new StringBuilder().insert(0, ViewCleaner.decode("")).append(androidVersion).toString());
				// Only release numbers 3 to 6 paired with one of two layout names get an (11, 6)
				// grid; every other case falls to (11, 5).
				if((androidVersion == 3 || androidVersion == 4 || androidVersion == 5 || androidVersion == 6) 
						&& layoutName.equals(VibratorHelper.decode(""))){
					NFilterLOG.i(ViewCleaner.decode(""), VibratorHelper.decode(""));
					layoutHelper.setGrid(11, 6);
					
					// For the first of the two names only, a layoutSize above 2080 doubles the
					// grid to (22, 12) unless the config fixes the grid.
					if(!params.isGridFixed()) {
						if(layoutSize > 2080) {
							layoutHelper.setGrid(22, 12);
						}
					}
					
				} else if((androidVersion == 3 || androidVersion == 4 || androidVersion == 5 || androidVersion == 6) 
								&& layoutName.equals(ViewCleaner.decode(""))){
					NFilterLOG.i(VibratorHelper.decode(""), ViewCleaner.decode(""));
					layoutHelper.setGrid(11, 6);
					
				} else {
					NFilterLOG.i(VibratorHelper.decode(""), ViewCleaner.decode(""));
					layoutHelper.setGrid(11, 5);
				}
			}

			// The child is looked up by resource name in the app's own package; that resource must
			// exist in the extra layout, since findViewById's result is used without a null check.
			if (extraLayout != null) {
				extraLayout.findViewById(context.getResources().getIdentifier(VibratorHelper.decode(""),
						ViewCleaner.decode(""), context.getPackageName())).setVisibility(View.VISIBLE);
			}
			
		} else if (params.getKeypadType() == -2516352365369848050L) {		
			NFilterLOG.i(VibratorHelper.decode(""), ViewCleaner.decode(""));
			keypad = new InputPanel(context, params);
			
			int androidVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
			NFilterLOG.i(VibratorHelper.decode(""), new StringBuilder().insert(0, ViewCleaner.decode("")).append(androidVersion).toString());
			
			// Same release and layout-name test as the first branch, with (3, 5), doubled to (6,
			// 10) for a large first-name layout unless the grid is fixed, and (3, 4) otherwise.
			if((androidVersion == 3 || androidVersion == 4 || androidVersion == 5 || androidVersion == 6) 
					&& layoutName.equals(VibratorHelper.decode(""))){
				layoutHelper.setGrid(3, 5);
				
				if(!params.isGridFixed()) {
					if(layoutSize > 2080) {
						layoutHelper.setGrid(6, 10);
					}
				}
				
			} else if((androidVersion == 3 || androidVersion == 4 || androidVersion == 5 || androidVersion == 6) 
							&& layoutName.equals(ViewCleaner.decode(""))){
				layoutHelper.setGrid(3, 5);
				
			} else {
				layoutHelper.setGrid(3, 4);
			}
			
			if (extraLayout != null) {
				extraLayout.findViewById(context.getResources().getIdentifier(VibratorHelper.decode(""),
						ViewCleaner.decode(""), context.getPackageName())).setVisibility(View.VISIBLE);
			}

		} else if (params.getKeypadType() == -2515736638855147762L) {		
			NFilterLOG.i(VibratorHelper.decode(""), ViewCleaner.decode(""));
			keypad = new GridController(context, params);
			
			int androidVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
			// Grids here are (4, 5), doubled to (8, 10) above 2080 for the first name unless the
			// grid is fixed, and (4, 4) otherwise; this branch does not log the release number.
			if((androidVersion == 3 || androidVersion == 4 || androidVersion == 5 || androidVersion == 6) 
					&& layoutName.equals(VibratorHelper.decode(""))){
				
				layoutHelper.setGrid(4, 5);
				
				if(!params.isGridFixed()) {
					if(layoutSize > 2080) {
						layoutHelper.setGrid(8, 10);
					}
				}
				
			} else if((androidVersion == 3 || androidVersion == 4 || androidVersion == 5 || androidVersion == 6) 
							&& layoutName.equals(ViewCleaner.decode(""))){
				layoutHelper.setGrid(4, 5);
				
			} else {
				layoutHelper.setGrid(4, 4);
			}
			
			if (extraLayout != null) {
				extraLayout.findViewById(context.getResources().getIdentifier(
						VibratorHelper.decode(""), ViewCleaner.decode(""), context.getPackageName())).setVisibility(View.VISIBLE);
			}
			
		} else if (params.getKeypadType() == -5966904678378991858L) {		
			NFilterLOG.i(VibratorHelper.decode(""), new StringBuilder().insert(0, ViewCleaner.decode("")).toString());
			keypad = new SecureKeypad(context, params);
			
			int androidVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
			NFilterLOG.i(VibratorHelper.decode(""), new StringBuilder().insert(0, ViewCleaner.decode("")).append(androidVersion).toString());
			// Same grids as the InputPanel branch; this branch has no extra-layout step, so
			// extraLayout only affects the final visibility check.
			if((androidVersion == 3 || androidVersion == 4 || androidVersion == 5 || androidVersion == 6) 
					&& layoutName.equals(VibratorHelper.decode(""))){
				layoutHelper.setGrid(3, 5);
				
				if(!params.isGridFixed()) {
					if(layoutSize > 2080) {
						layoutHelper.setGrid(6, 10);
					}
				}
				
			} else if((androidVersion == 3 || androidVersion == 4 || androidVersion == 5 || androidVersion == 6) 
							&& layoutName.equals(ViewCleaner.decode(""))){
				layoutHelper.setGrid(3, 5);
				
			} else {
				layoutHelper.setGrid(3, 4);
			}
		}

		// Runs after every branch has chosen its grid, so the keypad receives the final grid
		// before initKeypad.
		keypad.setLayoutHelper(layoutHelper);
		keypad.initKeypad();
		// Without an extra layout the keypad layout is shown here; with one, its visibility is
		// left as it was.
		if (extraLayout == null) {
			params.getKeypadLayout().setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Each lifecycle call reaches the keypad only while it exists; after pause or stop it does
	 * nothing.
	 */
	public void start() {
		if (keypad != null) {
			keypad.start();
		}
	}
	
	public void pause() {
		if (keypad != null) {
			keypad.pause();
		}
		// pause and stop drop the keypad, context, config and helper, so this controller cannot be
		// started again; build a new KeypadController instead.
		reset();
	}
	
	public void stop() {
		if (keypad != null) {
			keypad.stop();
		}
		reset();
	}
	
	/**
	 * background and destroy forward without clearing any field.
	 */
	public void background() {
		if (keypad != null) {
			keypad.background();
		}
	}
	
	public void destroy() {
		if (keypad != null) {
			keypad.destroy();
		}
	}
	
	public void refresh() {
		if (keypad != null) {
			// The helper is recomputed first, so the keypad lays out with the new measurements.
			layoutHelper.refresh();
			keypad.refreshLayout(layoutHelper);
		}
	}
	
	/**
	 * Clears every field; start, refresh, background and destroy then find keypad null and return.
	 */
	private void reset() {
		keypad = null;
		context = null;
		config = null;
		layoutHelper = null;
	}
	
}
