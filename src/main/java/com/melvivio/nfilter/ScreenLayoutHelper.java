/*
 * Turns the current screen into keypad layout numbers. It reads orientation, pixel size and
 * density from an Activity or a plain Context, can swap width and height into a fixed shape, and
 * divides the result by a caller-supplied grid to get a grid unit, a column value and a spacing.
 * Every constructor ends in init, which reads orientation, reloads the display size unless
 * useRealSize is set, and lets logScreenInfo fill density, densityDpi and layoutName. setGrid,
 * setTag, setTagAndMode and refresh then run updateGrid, whose results the getters and their
 * aliases return. widthPx and heightPx are rewritten by init and applyMode, so the order of these
 * calls decides what the grid sees.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;

/**
 * 보안 키패드 레이아웃 계산 클래스
 *
 */
public class ScreenLayoutHelper {
	/**
	 * Set only when the constructor's context is cast to an Activity. Every method prefers it over
	 * context when it is non-null.
	 */
	private Activity activity = null;
	/**
	 * Source of resources and metrics whenever activity is null. The ratio constructor with
	 * isAdjust set leaves it null and relies on activity instead.
	 */
	private Context context = null;

	private String tag;
	/**
	 * Pixel extent that computeGridUnit divides into rows. loadRealDisplaySize fills it from
	 * element 0 of the real display size, or from fixedWidth when that is non-zero.
	 */
	private int heightPx = 0;

	/**
	 * Pixel extent the column methods divide by gridSpan. loadRealDisplaySize fills it from
	 * element 1 of the real display size.
	 */
	private int widthPx = 0;
	/**
	 * Configuration orientation read in init. updateGrid compares it with landscapeOrientation to
	 * choose the column formula.
	 */
	public int orientation;

	public int landscapeOrientation;

	private int baseDp = 50;

	/**
	 * Filled by logScreenInfo from the display metrics, so it is 1.0 only until init has run.
	 */
	private float density = 1.0f;

	private int densityDpi = 0;
	/**
	 * Divisor for heightPx in computeGridUnit. While it is 0, updateGrid returns early, so that
	 * division never runs.
	 */
	private int gridColumns = 0;

	private int gridUnit = 0;

	public int defaultColumns;
	private int columns = 0;

	private int spacing = 0;
	/**
	 * Divisor for the column formulas. A value of 0 also keeps updateGrid from running.
	 */
	private int gridSpan = 0;

	/**
	 * When true, init keeps the widthPx and heightPx set by the constructor instead of reloading
	 * them from the display.
	 */
	private boolean useRealSize = false;
	private int extraPadding = 0;
	/**
	 * Set by logScreenInfo per screen size class. It keeps its previous value when the class is
	 * none of small, normal, large or xlarge.
	 */
	private String layoutName = "";

	private int fixedWidth = 0; // 0 이 아니면 실제 화면 크기 대신 사용

	/**
	 * Logs the screen size class and density. As side effects it sets layoutName, densityDpi and
	 * density; dpToPx and getDensityDpi read these.
	 */
	private void logScreenInfo() {

		if (activity == null) {

			// The size class is the screenLayout bits under SCREENLAYOUT_SIZE_MASK. This switch
			// only logs, while the if chain below also sets layoutName.
			switch (context.getResources().getConfiguration().screenLayout
					& Configuration.SCREENLAYOUT_SIZE_MASK) {
			case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
				NFilterLOG.i(StringDecoder.decode(""),
						DeviceInfoCollector.decode("") + this.heightPx
								+ StringDecoder.decode("") + widthPx);
				break;
			case Configuration.SCREENLAYOUT_SIZE_SMALL:
				NFilterLOG.i(DeviceInfoCollector.decode(""),
						StringDecoder.decode("") + this.heightPx
								+ DeviceInfoCollector.decode("") + widthPx);
				break;
			case Configuration.SCREENLAYOUT_SIZE_NORMAL:
				NFilterLOG.i(StringDecoder.decode(""),
						DeviceInfoCollector.decode("") + this.heightPx
								+ StringDecoder.decode("") + widthPx);
				break;
			case Configuration.SCREENLAYOUT_SIZE_LARGE:
				NFilterLOG.i(DeviceInfoCollector.decode(""),
						StringDecoder.decode("") + this.heightPx
								+ DeviceInfoCollector.decode("") + widthPx);
				break;
			case Configuration.SCREENLAYOUT_SIZE_XLARGE:
				NFilterLOG.i(StringDecoder.decode(""),
						DeviceInfoCollector.decode("") + this.heightPx
								+ StringDecoder.decode("") + widthPx);
				break;
			default:
				NFilterLOG.i(DeviceInfoCollector.decode(""),
						StringDecoder.decode("") + this.heightPx
								+ DeviceInfoCollector.decode("") + widthPx);
				break;
			}

			if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
				NFilterLOG.i(
						StringDecoder.decode(""),
						DeviceInfoCollector.decode("") + this.heightPx
								+ StringDecoder.decode("") + widthPx);
				layoutName = DeviceInfoCollector.decode("");
			} else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
				NFilterLOG.i(
						StringDecoder.decode(""),
						DeviceInfoCollector.decode("") + this.heightPx
								+ StringDecoder.decode("") + widthPx);
				layoutName = DeviceInfoCollector.decode("");
			} else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
				NFilterLOG.i(
						StringDecoder.decode(""),
						DeviceInfoCollector.decode("") + this.heightPx
								+ StringDecoder.decode("") + widthPx);
				layoutName = DeviceInfoCollector.decode("");
			} else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
				NFilterLOG.i(
						StringDecoder.decode(""),
						DeviceInfoCollector.decode("") + this.heightPx
								+ StringDecoder.decode("") + widthPx);
				layoutName = DeviceInfoCollector.decode("");
			} else {
				NFilterLOG.i(StringDecoder.decode(""),
						DeviceInfoCollector.decode("") + this.heightPx
								+ StringDecoder.decode("") + widthPx);
			}

			// Without an Activity, density comes from the resources' display metrics rather than
			// the window's default display.
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();

			densityDpi = metrics.densityDpi;
			density = metrics.density;

			if (densityDpi == DisplayMetrics.DENSITY_HIGH) { // 240
				NFilterLOG.i(DeviceInfoCollector.decode(""),
						StringDecoder.decode("")
								+ String.valueOf(densityDpi)
								+ DeviceInfoCollector.decode("")
								+ String.valueOf(density));

			} else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) { // 160
				NFilterLOG.i(StringDecoder.decode(""),
						DeviceInfoCollector.decode("")
								+ String.valueOf(densityDpi)
								+ StringDecoder.decode("")
								+ String.valueOf(density));

			} else if (densityDpi == DisplayMetrics.DENSITY_LOW) { // 120
				NFilterLOG.i(DeviceInfoCollector.decode(""),
						StringDecoder.decode("")
								+ String.valueOf(densityDpi)
								+ DeviceInfoCollector.decode("")
								+ String.valueOf(density));

			} else {
				NFilterLOG.i(StringDecoder.decode(""),
						DeviceInfoCollector.decode("")
								+ String.valueOf(densityDpi)
								+ StringDecoder.decode("")
								+ String.valueOf(density));

			}

		} else {

			switch (activity.getResources().getConfiguration().screenLayout
					& Configuration.SCREENLAYOUT_SIZE_MASK) {
			case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
				NFilterLOG.i(DeviceInfoCollector.decode(""),
						StringDecoder.decode("") + this.heightPx
								+ DeviceInfoCollector.decode("") + widthPx);
				break;
			case Configuration.SCREENLAYOUT_SIZE_SMALL:
				NFilterLOG.i(StringDecoder.decode(""),
						DeviceInfoCollector.decode("") + this.heightPx
								+ StringDecoder.decode("") + widthPx);
				break;
			case Configuration.SCREENLAYOUT_SIZE_NORMAL:
				NFilterLOG.i(DeviceInfoCollector.decode(""),
						StringDecoder.decode("") + this.heightPx
								+ DeviceInfoCollector.decode("") + widthPx);
				break;
			case Configuration.SCREENLAYOUT_SIZE_LARGE:
				NFilterLOG.i(StringDecoder.decode(""),
						DeviceInfoCollector.decode("") + this.heightPx
								+ StringDecoder.decode("") + widthPx);
				break;
			case Configuration.SCREENLAYOUT_SIZE_XLARGE:
				NFilterLOG.i(DeviceInfoCollector.decode(""),
						StringDecoder.decode("") + this.heightPx
								+ DeviceInfoCollector.decode("") + widthPx);
				break;
			default:
				NFilterLOG.i(StringDecoder.decode(""),
						DeviceInfoCollector.decode("") + this.heightPx
								+ StringDecoder.decode("") + widthPx);
				break;
			}

			if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
				NFilterLOG.i(
						DeviceInfoCollector.decode(""),
						StringDecoder.decode("") + this.heightPx
								+ DeviceInfoCollector.decode("") + widthPx);
				layoutName = StringDecoder.decode("");
			} else if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
				NFilterLOG.i(
						DeviceInfoCollector.decode(""),
						StringDecoder.decode("") + this.heightPx
								+ DeviceInfoCollector.decode("") + widthPx);
				layoutName = StringDecoder.decode("");
			} else if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
				NFilterLOG.i(
						DeviceInfoCollector.decode(""),
						StringDecoder.decode("") + this.heightPx
								+ DeviceInfoCollector.decode("") + widthPx);
				layoutName = StringDecoder.decode("");
			} else if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
				NFilterLOG.i(
						DeviceInfoCollector.decode(""),
						StringDecoder.decode("") + this.heightPx
								+ DeviceInfoCollector.decode("") + widthPx);
				layoutName = StringDecoder.decode("");
			} else {
				NFilterLOG.i(DeviceInfoCollector.decode(""),
						StringDecoder.decode("") + this.heightPx
								+ DeviceInfoCollector.decode("") + widthPx);
			}

			// With an Activity, the metrics come from the window manager's default display.
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

			densityDpi = metrics.densityDpi;
			density = metrics.density;

			if (densityDpi == DisplayMetrics.DENSITY_HIGH) { // 240
				NFilterLOG.i(StringDecoder.decode(""),
						DeviceInfoCollector.decode("")
								+ String.valueOf(densityDpi)
								+ StringDecoder.decode("")
								+ String.valueOf(density));

			} else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) { // 160
				NFilterLOG.i(DeviceInfoCollector.decode(""),
						StringDecoder.decode("")
								+ String.valueOf(densityDpi)
								+ DeviceInfoCollector.decode("")
								+ String.valueOf(density));

			} else if (densityDpi == DisplayMetrics.DENSITY_LOW) { // 120
				NFilterLOG.i(StringDecoder.decode(""),
						DeviceInfoCollector.decode("")
								+ String.valueOf(densityDpi)
								+ StringDecoder.decode("")
								+ String.valueOf(density));

			} else {
				NFilterLOG.i(DeviceInfoCollector.decode(""),
						StringDecoder.decode("")
								+ String.valueOf(densityDpi)
								+ DeviceInfoCollector.decode("")
								+ String.valueOf(density));

			}

		}
	}

	/**
	 * Re-runs init, so the size is reloaded from the display unless useRealSize is set, and any
	 * earlier applyMode swap is discarded before the grid is recomputed.
	 */
	public void setTag(String tag) {

		NFilterLOG.i(
				StringDecoder.decode(""),
				DeviceInfoCollector.decode(""));
		NFilterLOG
				.i(StringDecoder.decode(""),
						DeviceInfoCollector.decode(""));

		this.tag = tag;
		init();
		updateGrid();
	}

	/**
	 * Applies the mode between init and updateGrid, so the grid is built from the swapped size.
	 * Modes other than 1 or 2 leave the size as init loaded it.
	 */
	public void setTagAndMode(String tag, int mode) {

		NFilterLOG
				.i(DeviceInfoCollector.decode(""),
						StringDecoder.decode(""));
		NFilterLOG
				.i(DeviceInfoCollector
						.decode(""),
						StringDecoder.decode(""));

		this.tag = tag;
		init();

		switch (mode) {
		case 1:
			applyMode(1);
			break;
		case 2:
			applyMode(2);
			break;

		}
		updateGrid();

	}

	/**
	 * Reloads orientation and size and recomputes the grid with no mode. When useRealSize is
	 * false, a swap made by setTagAndMode does not survive this call.
	 */
	public void refresh() {

		NFilterLOG.i(StringDecoder.decode(""),
				DeviceInfoCollector.decode(""));

		init();
		updateGrid();
	}

	// 1: 너비를 긴 변으로, 높이를 짧은 변으로 / 2: 너비를 짧은 변으로
	private void applyMode(int mode) {

		NFilterLOG.i(DeviceInfoCollector.decode(""), StringDecoder.decode("") + widthPx + DeviceInfoCollector.decode("") + heightPx);

		// Case 1 puts the larger extent in widthPx: 1080 wide by 1920 high becomes 1920 by 1080.
		// Case 2 puts the smaller extent in widthPx and the larger in heightPx: 1920 by 1080
		// becomes 1080 by 1920.
		switch (mode) {
		case 1:

			int originalWidth = widthPx;
			int originalHeight = heightPx;

			if (originalWidth > originalHeight) { //
				// landscape
				widthPx = originalWidth;
				heightPx = originalHeight;
			} else { //
				// portrait
				widthPx = originalHeight;
				heightPx = originalWidth;
			}

			NFilterLOG.i(StringDecoder.decode(""), DeviceInfoCollector.decode("") + widthPx + StringDecoder.decode("") + heightPx);

			break;
		case 2:

			// widthPx is overwritten first, so the original width is kept here to decide heightPx.
			int givenWidth = widthPx;
			if (widthPx > heightPx) { //
				widthPx = heightPx;
			} else {
				widthPx = widthPx;
			}

			if (givenWidth > heightPx) {
				heightPx = givenWidth;
			} else {
				heightPx = heightPx;
			}

			NFilterLOG.i(DeviceInfoCollector.decode(""), StringDecoder.decode("") + widthPx + DeviceInfoCollector.decode("") + heightPx);

			break;
		}

		NFilterLOG.i(StringDecoder.decode(""), DeviceInfoCollector.decode("") + widthPx + StringDecoder.decode("") + heightPx);
	}

	public ScreenLayoutHelper(Context context) {

		tag = StringDecoder.decode("");

		NFilterLOG.i(DeviceInfoCollector.decode(""),
				StringDecoder.decode(""));

		// The cast throws ClassCastException unless the context is an Activity.
		activity = (Activity) context;
		this.context = context;
		init();
	}

	public ScreenLayoutHelper(Context context, int fixedWidth) {

		tag = DeviceInfoCollector.decode("");

		NFilterLOG.i(
				StringDecoder.decode(""),
				DeviceInfoCollector.decode(""));

		activity = (Activity) context;
		this.context = context;
		// When non-zero, this value replaces element 0 of the real display size as heightPx each
		// time init reloads the size.
		this.fixedWidth = fixedWidth;
		init();
	}

	/**
	 * Sets orientation, pixel size and density, which every later grid step reads. Every
	 * constructor, setTag, setTagAndMode and refresh call it again.
	 */
	private void init() {

		NFilterLOG.i(StringDecoder.decode(""), DeviceInfoCollector.decode(""));

		landscapeOrientation = Configuration.ORIENTATION_LANDSCAPE;

		defaultColumns = 1;

		if (activity != null) {
			orientation = activity.getResources().getConfiguration().orientation;
		} else {
			orientation = context.getResources().getConfiguration().orientation;
		}
		NFilterLOG.i(StringDecoder.decode(""),
				DeviceInfoCollector.decode("") + (orientation == landscapeOrientation ? StringDecoder.decode("") : DeviceInfoCollector.decode("")));

		// When useRealSize is false, sizes set by a constructor or by applyMode are overwritten
		// here by the real display size.
		if (!useRealSize) {

			loadRealDisplaySize();
		}

		logScreenInfo();

	}

	/**
	 * Half of widthPx over gridSpan with integer division, e.g. widthPx 1920 and gridSpan 12 give
	 * 960 / 12 = 80. gridSpan must be non-zero, which updateGrid ensures.
	 */
	private int computeHalfWidthColumns() {

		int result = 0;
		if (NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT) == Build.VERSION_CODES.CUPCAKE) {
			result = ((widthPx / 2) / gridSpan);
		} else {
			result = ((widthPx / 2) / gridSpan);
		}

		NFilterLOG.i(DeviceInfoCollector.decode(""), StringDecoder.decode("") + result);

		return result;
	}

	/**
	 * On CUPCAKE, or when NFilterUtils.isTablet is true, the value is half of widthPx over
	 * gridSpan. Otherwise three margins are subtracted first, e.g. (1920 - 3 * 48) / 12 = 148 for
	 * a 48 px margin. In each case, marginDp converted to pixels is then subtracted.
	 */
	private int computeLandscapeColumns() {

		NFilterLOG.i(DeviceInfoCollector.decode(""), StringDecoder.decode("") + this.heightPx + DeviceInfoCollector.decode("") + widthPx);

		NFilterLOG.i(StringDecoder.decode(""), DeviceInfoCollector.decode("") + gridSpan + StringDecoder.decode("") + widthPx);
		int result = 0;
		if (NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT) == Build.VERSION_CODES.CUPCAKE) {
			result = ((widthPx / 2) / gridSpan);
		} else {
			if (activity == null) {
				if (NFilterUtils.isTablet(context)) {
					result = ((widthPx / 2) / gridSpan);
				} else {
					result = ((widthPx - getMarginPx() * 3) / gridSpan);
				}
			} else {
				if (NFilterUtils.isTablet(activity)) {

					result = (((widthPx / 2) / gridSpan));
				} else {
					result = ((widthPx - getMarginPx() * 3) / gridSpan);
				}
			}
		}
		NFilterLOG.i(DeviceInfoCollector.decode(""), StringDecoder.decode("") + result);

		if (activity != null) {
			return result - (int) NFilterUtils.convertDpToPixel(marginDp,
					activity);
		}
		return result
				- (int) NFilterUtils.convertDpToPixel(marginDp, context);
	}

	public int getDensityDpi() {
		return densityDpi;
	}

	/**
	 * Truncates element 1 of the real display size times ratio, e.g. 1080 with ratio 0.5 gives
	 * 540. Element 0 is returned unchanged.
	 */
	private int[] computeRealSize(float ratio) {
		int[] realSize;
		if (activity != null) {
			realSize = NFilterUtils.getRealDisplaySize(activity);
		} else {
			realSize = NFilterUtils.getRealDisplaySize(context);
		}

		return new int[] { realSize[0], (int) (realSize[1] * ratio) };
	}

	/**
	 * Rounds heightPx down to a multiple of gridColumns and divides. For heightPx 1080 and
	 * gridColumns 7 the remainder is 1080 - 154 * 7 = 2, so the unit is 1078 / 7 = 154.
	 */
	private int computeGridUnit() {

		int gridSpnning = (this.heightPx)
				- ((this.heightPx) / gridColumns) * gridColumns;
		int unit = ((this.heightPx) - gridSpnning) / gridColumns;

		NFilterLOG.i(DeviceInfoCollector.decode(""),
				StringDecoder.decode("") + this.heightPx);
		NFilterLOG.i(DeviceInfoCollector.decode(""),
				StringDecoder.decode("") + (unit * gridColumns));
		NFilterLOG.i(DeviceInfoCollector.decode(""),
				StringDecoder.decode("") + gridSpnning);
		NFilterLOG.i(DeviceInfoCollector.decode(""),
				StringDecoder.decode("") + unit);

		return unit;
	}

	/**
	 * Recomputes gridUnit, columns and spacing from the current size and orientation. It does
	 * nothing until setGrid has supplied two non-zero values.
	 */
	private void updateGrid() {
		if ((gridColumns == 0) || (gridSpan == 0))
			return;
		this.gridUnit = computeGridUnit();
		if (NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT) == Build.VERSION_CODES.CUPCAKE) {

			NFilterLOG.i(DeviceInfoCollector.decode(""), StringDecoder.decode("") + gridSpan);

			// Landscape uses computeLandscapeColumns; any other orientation uses half the width.
			this.columns = (orientation == landscapeOrientation ? computeLandscapeColumns()
					: computeHalfWidthColumns());
		} else {
			this.columns = (orientation == landscapeOrientation ? computeLandscapeColumns()
					: computeHalfWidthColumns());
		}

		NFilterLOG.i(DeviceInfoCollector.decode(""), StringDecoder.decode("") + this.columns);

		// Integer half of the grid unit: a unit of 154 gives 77, and a unit of 1 gives 0.
		this.spacing = (this.gridUnit / 2);
	}

	public String getLayoutName() {
		return layoutName;
	}

	public int getGridUnit() {
		return this.gridUnit;
	}

	public void setExtraPadding(int padding) {

		extraPadding = padding;
	}

	private int marginDp = 10;

	/**
	 * Looks up a dimension resource by name, type and package and returns its pixel size. It
	 * returns 0 when getIdentifier finds no such resource.
	 */
	private int getMarginPx() {

		int result = 0;

		if (activity != null) {
			int identifier = activity.getResources().getIdentifier(DeviceInfoCollector.decode(""), StringDecoder.decode(""), DeviceInfoCollector.decode(""));

			if (identifier > 0) {
				result = activity.getResources().getDimensionPixelSize(
						identifier);
			}

		} else {

			int identifier = context.getResources().getIdentifier(StringDecoder.decode(""), DeviceInfoCollector.decode(""), StringDecoder.decode(""));

			if (identifier > 0) {
				result = context.getResources().getDimensionPixelSize(
						identifier);
			}

		}
		NFilterLOG.i(DeviceInfoCollector.decode(""), StringDecoder.decode("") + result);

		return result;

	}

	public int getHeightPx() {
		return heightPx;
	}

	public int getColumns() {
		return columns;
	}

	/**
	 * Passing 0 for either value leaves the previous gridUnit, columns and spacing in place.
	 */
	public void setGrid(int gridColumns, int gridSpan) {
		this.gridColumns = gridColumns;
		this.gridSpan = gridSpan;
		updateGrid();
	}

	public int getSpacing() {
		return spacing;
	}

	public int getWidthPx() {
		return widthPx;
	}

	/**
	 * With baseDp 50 and density 3.0 this returns 150; the cast drops any fraction.
	 */
	public int dpToPx() { // dp를 pixel의 크기로 변환

		return (int) (baseDp * density);
	}

	/**
	 * heightPx gets element 0 of the real display size (or fixedWidth), and widthPx gets element
	 * 1.
	 */
	private void loadRealDisplaySize() {
		int[] real;
		if (activity != null) {

			real = NFilterUtils.getRealDisplaySize(activity);
		} else {
			real = NFilterUtils.getRealDisplaySize(context);
		}
		heightPx = fixedWidth == 0 ? real[0] : fixedWidth;
		widthPx = real[1];
	}

	/**
	 * The given width and height survive init only when useRealSize is true; otherwise init
	 * replaces them with the real display size. The cast requires an Activity.
	 */
	public ScreenLayoutHelper(Context context, boolean useRealSize, int width,
							  int height) {

		tag = StringDecoder.decode("");

		NFilterLOG.i(DeviceInfoCollector.decode(""),
				StringDecoder.decode(""));

		this.activity = (Activity) context;
		this.context = context;
		this.useRealSize = useRealSize;
		this.heightPx = height;
		this.widthPx = width;
		init();
	}

	/**
	 * With isAdjust, the size comes from computeRealSize and context stays null. Without it, the
	 * size comes from the resources' display metrics and activity stays null. Either way, init
	 * reloads the size unless useRealSize is true.
	 */
	public ScreenLayoutHelper(Context context, boolean useRealSize,
			float ratio, boolean isAdjust) {

		tag = DeviceInfoCollector.decode("");

		NFilterLOG.i(StringDecoder.decode(""),
				DeviceInfoCollector.decode("") + this.widthPx + StringDecoder.decode("") + this.heightPx + DeviceInfoCollector.decode("") + isAdjust);

		if (isAdjust) {
			this.activity = (Activity) context;
			this.useRealSize = useRealSize;

			int[] size = computeRealSize(ratio);
			// Twice the scaled element, e.g. 540 gives widthPx 1080.
			this.widthPx = size[1] * 2;
			this.heightPx = size[0];

		} else {

			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			this.widthPx = metrics.widthPixels;
			this.heightPx = metrics.heightPixels;
			this.context = context;

			this.useRealSize = useRealSize;
		}
		init();
	}

	// 끝에서부터 두 글자씩 서로 다른 키로 XOR 하여 복호화
	public static String decodeString(String encodedString) {

		// Works backwards in pairs: the later character of each pair is XORed with keyv2 and the
		// earlier one with keyv1. An odd-length string ends with its first character XORed with
		// keyv2, and an empty string returns an empty string.
		int stringLen = encodedString.length();
		char[] stringData = new char[stringLen];
		char keyv1 = 0x12;
		int keyv2 = 0x61;
		while (--stringLen >= 0) {
			stringData[stringLen] = (char) (encodedString.charAt(stringLen) ^ keyv2);

			// Stops once an odd-length string has used its first character, so index -1 is never
			// read.
			if (--stringLen < 0) {
				break;
			}

			stringData[stringLen] = (char) (encodedString.charAt(stringLen) ^ keyv1);
		}
		return new String(stringData);
	}

	// the sizes and steps under the names the keypads and their screens read them by
	public String getScreenType() { return getLayoutName(); }
	/**
	 * These aliases forward to the methods above. getKeypadLayout, getKeypadHeight and getHeight
	 * all return the column value, and getWidth returns the grid unit.
	 */
	public void setKeypadRatio(int gridColumns, int gridSpan) { setGrid(gridColumns, gridSpan); }
	public int getKeypadLayout() { return getColumns(); }
	public int getKeypadHeight() { return getColumns(); }
	public int getHeight() { return getColumns(); }
	public int getWidth() { return getGridUnit(); }
	public void refresh(String tag) { setTag(tag); }
	public void refresh(String tag, int mode) { setTagAndMode(tag, mode); }

	/**
	 * Reads heightPixels from the display metrics of activity, or of context when activity is
	 * null, independent of heightPx.
	 */
	public int getScreenHeight() {
		return (activity != null ? activity : context).getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Returns the platform navigation_bar_height dimension in pixels, or 0 when the resource does
	 * not exist.
	 */
	public int getNavigationHeight() {
		Context owner = activity != null ? activity : context;
		int id = owner.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
		return id > 0 ? owner.getResources().getDimensionPixelSize(id) : 0;
	}
}
