/*
 * Handles clicks on the settings checkboxes. Both onClick and dispatch enter handleClick, which
 * does work only in its 3162 branch. That branch logs the view id, then either sends a logged-out
 * user to a LoginFragment and undoes the toggle, or writes the new checked state through one of
 * three SettingFragment setters. The host fragment supplies the login config, the fragment manager
 * and the activity.
 */
package app.support;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.activity.BaseActivity;

public class SettingClickListener implements View.OnClickListener {
    public final SettingFragment host;

    SettingClickListener(final SettingFragment host) {
        this.host = host;
    }

    /**
     * The branch comes from the id's remainder against a value mixed from PcgRandom.seedInt(). Any
     * remainder other than 3162 skips all work and returns null.
     */
    private Object handleClick(int id, Object... params) {
        switch (id % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 3162:
                // params[0] must be the clicked View, and the casts further down require it to be
                // a CheckBox.
                View clicked = (View) params[0];

                //터치이벤트 시작
                final View v = clicked;
                String logMsg = new StringBuilder(LineEnumeration.decodeText("", (short) (PcgRandom.seedInt() ^ 0xffffe6d7))).append(v.getId()).toString();
                // The log line is the built prefix followed by the numeric view id, reported under
                // a second built tag.
                DateSelectListener.report(ViewTouchListener.decodeString("", (short) (MixedRandomSource.nextInt3() ^ 0xffffac49)), logMsg);

                // 로그인 상태가 아니면 로그인 화면으로 이동하고 체크 상태를 되돌린다
                if (!((WebViewFragment) host).config.isLoggedIn()) {
                    // Reached when the host, which must be a WebViewFragment at runtime or the
                    // cast throws ClassCastException, reports no login. The new fragment gets one
                    // boolean argument set to true.
                    LoginFragment fragment = new LoginFragment();
                    Bundle args = new Bundle();
                    short keySeed = (short) (SaltSource.nextInt() ^ 0xffff996d);
                    short keyOffset = (short) (SaltSource.nextInt() ^ 0xffffc22e);
                    int[] keyCodes = new int["".length()];
                    CharIterator keyReader = new CharIterator("");
                    int keyLength = 0;
                    while (keyReader.hasNext()) {
                        int ch = keyReader.next();
                        CharCodec codec = CharCodec.of(ch);
                        // Each key character is mapped through CharCodec: its code plus keySeed,
                        // its index and keyOffset is turned back into a character.
                        keyCodes[keyLength] = codec.fromCode(keySeed + keyLength + codec.toCode(ch) + keyOffset);
                        keyLength++;
                    }
                    args.putBoolean(new String(keyCodes, 0, keyLength), true);
                    fragment.setArguments(args);

                    // A CheckBox has already toggled itself when onClick runs. Calling
                    // setChecked(!isChecked()) below therefore restores the state the user saw.
                    // Before that, the fragment tagged with SettingFragment's class name is
                    // swapped out for the login fragment.
                    Toast.makeText(host.getActivity(), host.getActivity().getResources().getString(R.string.toast_require_login) , Toast.LENGTH_SHORT).show();

                    ((BaseActivity)host.getActivity()).swapFragment(((WebViewFragment) host).fragmentManager.findFragmentByTag(SettingFragment.class.getName()), fragment);

                    ((CheckBox) v).setChecked(!((CheckBox) v).isChecked());
                } else {
                    // Each of the three checkbox ids passes its new checked state to its static
                    // setter on SettingFragment, and any other id changes nothing.
                    switch (v.getId())
                    {
                        case R.id.setting_check_push_2depth_01_push:
                            SettingFragment.setLoginSetting(host, ((CheckBox)v).isChecked());
                            break;

                        case R.id.setting_check_push_2depth_02_push:
                            SettingFragment.setAutoLoginChecked(host, ((CheckBox)v).isChecked());
                            break;

                        case R.id.setting_check_cdhdifno_2depth_02_autologin:
                            SettingFragment.setNotifyChecked(host, ((CheckBox)v).isChecked());
                            break;
                    } // end switch
                }
        }
        return null;
    }

    public Object dispatch(int id, Object... params) {
        return handleClick(id, params);
    }

    public void onClick(View view) {
        // 72308 is the fixed id for real clicks. Whether it lands on case 3162 rests on the seed
        // mixed into the remainder.
        handleClick(72308, view);
    }
}
