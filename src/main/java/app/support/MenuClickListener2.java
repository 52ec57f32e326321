/*
 * Handles taps on the first-level rows of a main menu. onClick sends the tapped view into a
 * private integer-keyed dispatch, which reports the view's id and then acts on that id. Most rows
 * open their matching second-level section through the fragment's selectMenuItem. The message-box
 * and login rows instead close and reset the menu and then show a screen or change navigation.
 * invoke exposes the same dispatch for callers that pass their own selector.
 */
package app.support;

import android.view.View;

import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.activity.MainActivity;

public class MenuClickListener2 implements View.OnClickListener {
    /**
     * The fragment that every branch acts on; it is set once by the constructor and never
     * reassigned.
     */
    public final MainMenuFragment menuFragment;

    /**
     * Package-private, so only classes in app.support can create the listener.
     */
    MenuClickListener2(final MainMenuFragment fragment) {
        this.menuFragment = fragment;
    }

    /**
     * The selector is reduced modulo the XOR of a constant with PcgRandom.seedInt(). Only a
     * remainder of 3162 does any work, and it needs msg[0] to be the clicked View. Every path
     * returns null.
     */
    private Object dispatch(int switchCase, Object... msg) {

        switch (switchCase % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 3162:

                // A missing argument throws ArrayIndexOutOfBoundsException, and a non-View first
                // argument throws ClassCastException, before anything is reported.
                View v = (View) msg[0];

                // The report value is a decoded prefix followed by the view's numeric id. The two
                // decoder keys are seed values XORed with fixed masks.
                String idText = new StringBuilder(TouchListenerAdapter.decodeString("",
                        (short) (SeedTable.getIntSeed() ^ 0xffffbece), (short) (SeedTable.getIntSeed() ^ 0xffff9e24))).append(v.getId())
                        .toString();
                // Each code point is moved back, in CharMapper's index space, by three times
                // tagKey plus its position; for example, with tagKey 2 the character at index 1
                // shifts by 7.
                short tagKey = (short) (MaskSource.intValue() ^ 0x5487);
                // The array is sized by char count, and only the first index slots written by the
                // loop go into the resulting String.
                int[] tagChars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    tagChars[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (tagKey + tagKey + tagKey + index));
                    index++;
                }
                // Reporting happens before the id switch, so taps on views with unhandled ids are
                // reported too.
                DateSelectListener.report(new String(tagChars, 0, index), idText);

                // Ids not listed fall to default and have no effect beyond the report above.
                switch (v.getId()) {
                    case R.id.menu_layout_myoh_1depth: {
                        this.menuFragment.selectMenuItem(R.id.menu_layout_myoh_2depth);
                    }
                    // Each break sits after its block; without it, control would fall into the
                    // next row's action.
                    break;

                    case R.id.menu_layout_eventbenefit_1depth: {
                        // 이벤트/혜택
                        this.menuFragment.selectMenuItem(R.id.menu_layout_eventbenefit_2depth);
                    }
                    break;

                    case R.id.menu_layout_guide_1depth: {
                        // 활용가이드
                        this.menuFragment.selectMenuItem(R.id.menu_layout_guide_2depth);
                    }
                    break;

                    case R.id.menu_layout_cardaplc_1depth: {
                        // 카드 신청/발급
                        this.menuFragment.selectMenuItem(R.id.menu_layout_cardaplc_2depth);
                    }
                    break;

                    case R.id.menu_layout_onlinestore_1depth: {
                        // 전자카드/온라인쇼핑
                        this.menuFragment.selectMenuItem(R.id.menu_layout_onlinestore_2depth);
                    }
                    break;

                    case R.id.menu_layout_offlinestore_1depth: {
                        // 오프라인매장/멤버쉽
                        this.menuFragment.selectMenuItem(R.id.menu_layout_offlinestore_2depth);
                    }
                    break;

                        // Message box: unlike the section rows, this one leaves the menu. It
                        // closes and resets the menu, syncs tab 1 of the bottom menu, then shows
                        // the message screen.
                        case R.id.menu_layout_pms_1depth: {
                            // 메시지함
                            MainMenuFragment.closeMenu(this.menuFragment);
                            this.menuFragment.resetMenuState();

                            // A BottomMenuFragment must already be attached under its class name
                            // as tag; otherwise btmMenu is null and refreshTab throws.
                            BottomMenuFragment btmMenu = (BottomMenuFragment) MainMenuFragment.getMenuFragmentManager(this.menuFragment).findFragmentByTag(BottomMenuFragment.class.getName()); btmMenu.refreshTab(1);

                            ((BaseActivity) this.menuFragment.getActivity()).showFragment(new MessageBoxFragment());
                        }
                        break;

                        case R.id.menu_layout_login_1depth: {
                            // 로그인
                            MainMenuFragment.closeMenu(this.menuFragment);

                            this.menuFragment.resetMenuState();

                            // The app config decides the login path: either in-app navigation on
                            // the host activity, or a separate LoginFragment.
                            if (MainMenuFragment.getAppConfig(this.menuFragment).usesAppLogin())
                            {
                                // This branch needs the host to be a MainActivity, while the other
                                // branch only needs a BaseActivity.
                                MainActivity activity = ((MainActivity) this.menuFragment.getActivity());

                                activity.setNavigationFlag(false);
                            } else {
                                ((BaseActivity) this.menuFragment.getActivity()).showFragment(new LoginFragment());
                            }
                        }
                        break;

                    case R.id.menu_layout_cscenter_1depth: {
                        // 고객센터
                        this.menuFragment.selectMenuItem(R.id.menu_layout_cscenter_2depth);
                    }
                    break;

                    default:
                        break;
                }
                return null;
            default:
                return null;
        }
    }

    /**
     * Lets callers outside the click path choose the selector directly; the result is always null.
     */
    public Object invoke(int switchCase, Object... msg) {
        return dispatch(switchCase, msg);
    }

    @Override
    public void onClick(View view) {
        // The return value of dispatch is discarded.
        this.dispatch(259990, view);
    }
}
