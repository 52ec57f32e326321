/*
 * Handles clicks inside MainMenuFragment's menu. Each entry point turns into an integer code whose
 * seed-derived remainder picks a case. In the view case, the click is logged, the menu is closed
 * and reset, and a click on the setup icon refreshes tab 3 of the BottomMenuFragment and shows a
 * new SettingFragment. A static logEvent formats a string from the caller's line information.
 */
package app.support;

import android.view.View;

import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.activity.BaseActivity;

/**
 * Menu 클릭시
 *
 */
public class MenuClickListener3 implements View.OnClickListener {

	/**
	 * Set once at construction; every click acts on this fragment.
	 */
	public final MainMenuFragment mFragment;

	MenuClickListener3(final MainMenuFragment fragment) {
		mFragment = fragment;
	}

	// the operation is chosen by the remainder of the given code
	private Object onMenuClick(int i, Object... args){
		// The same divisor scheme as in the other dispatchers; any unmatched remainder returns
		// null.
		switch(i % (0xf5e88ddb ^ DispatchSeed.value())){
			case 3162:	{
				View v = (View) args[0];
				short seed = (short) (CipherSeed.value() ^ 0xffff81e5);
				int[] codes = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int length = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
					codes[length] = mapper.fromValue(seed + length + mapper.toValue(codePoint));
					length++;
				}
				String prefix = new String(codes, 0, length);
				// The log message is the prefix followed by the clicked view's numeric id.
				String message = new StringBuilder(prefix).append(v.getId()).toString();
				LogReporter.report(StringDecoder.decode("", (short) (MaskSeed.value() ^ 0x6fa9)), message);
				// Closing and resetting happen on every click, before the id check.
				MainMenuFragment.closeMenu(mFragment);
				mFragment.resetMenuState();
				// The BottomMenuFragment is looked up by its class name as the tag, so it must
				// already be added, and the activity must be a BaseActivity, or the casts and
				// calls fail.
				if (v.getId() == R.id.menu_image_setup_icon) {
					((BottomMenuFragment) MainMenuFragment
							.getScreenManager(mFragment).findFragmentByTag(
									BottomMenuFragment.class.getName()))
							.refreshTab(3);
					((BaseActivity) mFragment.getActivity())
							.showFragment(new SettingFragment());
				}
				return null;
			}
			default:
				return null;
		}
	}
	
	
	/**
	 * The two Strings go to the int-coded overload as varargs.
	 */
	public static void logEvent(String s1, String s2){
		logEvent(444513, s1, s2);
	}
	
	
	public static Object logEvent(int i, Object... args){
		switch(i % (0xf5e88ddb ^ DispatchSeed.value())){
			// Expects (String, String). It formats the caller's line with a decoded pattern,
			// appends s2 and returns null.
			case 3:{
				String s1 = (String) args[0];
				String s2 = (String) args[1];
				Object[] formatArgs = { CallerInfo.callerLine() };
				String str1 = String.format(TextCodec.decode("",
						(short) (CipherSeed.value() ^ 0xffffed46),
						(short) (CipherSeed.value() ^ 0xffffe06e)), formatArgs) + s2;
				return null;
			}
			default:
				return null;
		}
	}
	


	/**
	 * Gives outside callers the same coded entry point as onClick.
	 */
	public Object dispatch(int i, Object... args){
		return onMenuClick(i, args);
	}

	/**
	 * The view is passed as the single argument that case 3162 unpacks.
	 */
	@Override
	public void onClick(View v) {
		onMenuClick(487184, v);
	}
	
}
