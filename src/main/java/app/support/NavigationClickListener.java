/*
 * Handles clicks for a PmsDetailFragment: the banner image opens the fragment's title value as a
 * URI through an intent, and the list button either shows a new MessageBoxFragment or goes back.
 * onClick and invoke go through handleClick, which picks its branch by the remainder of a call
 * code divided by a value mixed from PcgRandom.seedInt(). Each pass through the click branch calls
 * ByteArrayPipe.readBuffer with one rebuilt string before the handling and another after it.
 */
package app.support;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.activity.MainActivity;

/**
 * 배너 이미지와 목록 버튼 클릭을 처리하는 리스너
 */
public class NavigationClickListener implements View.OnClickListener {

    public static int bufferSize = 8192;
    public final PmsDetailFragment fragment;

    NavigationClickListener(final PmsDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View view) {
        handleClick(373587, view);
    }


    /**
     * args is passed on as the array itself, so the View must be args[0].
     */
    public Object invoke(int code, Object... args) {
        return handleClick(code, args);
    }

    private Object handleClick(int code, Object... args) {
        try {
            switch(code % (0xf5e88ddb ^ PcgRandom.seedInt())) {
                case 3162: {
                    View view = (View)args[0];
                    ByteArrayPipe.readBuffer(NFilterClickListener.decodeText("", (short)(RandomSource.nextInt2() ^ 0xffffb298)));
                    int id = view.getId();
                    // Any other view id only triggers the two readBuffer calls.
                    if (id != R.id.bannerImageView) {
                        if (id == R.id.listButton) {
                            // Replaces only when the back stack is non-empty and its top entry's
                            // name contains MessageBoxFragment's class name; an entry with no name
                            // returns null from getName, and the contains call then throws
                            // NullPointerException.
                            if (PmsDetailFragment.getManagerForCount(fragment).getBackStackEntryCount() > 0 &&
                                    PmsDetailFragment.getManagerForEntry(fragment)
                                            .getBackStackEntryAt(PmsDetailFragment.getManagerForIndex(fragment).getBackStackEntryCount() - 1)
                                            .getName()
                                            .contains(MessageBoxFragment.class.getName()))
                                ((BaseActivity) fragment.getActivity()).replaceFragment(new MessageBoxFragment(), false);
                            else
                                ((MainActivity) fragment.getActivity()).onBackPressed();
                        }
                    } else {
                        if (PmsDetailFragment.getTitle(fragment) == null)
                            PmsDetailFragment.setTitle(fragment, "");
                        // An empty title starts no activity.
                        if (!PmsDetailFragment.getTitle(fragment).equals("")) {
                            PmsDetailFragment target = fragment;
                            Uri uri = Uri.parse(PmsDetailFragment.getTitle(fragment));
                            // 인텐트 액션 복호화
                            short actionKey = (short)(MersenneTwister.nextInt() ^ 0x646b);
                            int[] actionCodes = new int["".length()];
                            CodePointIterator actionChars = new CodePointIterator("");
                            int actionIndex = 0;
                            while (actionChars.hasNext()) {
                                int ch = actionChars.nextCodePoint();
                                DecodeStep step = DecodeStep.forCodePoint(ch);
                                // Subtracts key XOR index: key 6 at index 3 turns a decoded d into
                                // d - 5.
                                actionCodes[actionIndex] = step.encodeChar(step.decodeChar(ch) - (actionKey ^ actionIndex));
                                actionIndex++;
                            }
                            String action = new String(actionCodes, 0, actionIndex);
                            Intent intent = new Intent(action, uri);
                            LaunchHook.beforeStart();
                            // Throws ActivityNotFoundException when no activity matches the action
                            // and URI; the catch below rethrows it unchanged.
                            target.startActivity(intent);
                        }
                    }
                    // 종료 문구 복호화
                    short shift = (short)(PcgRandom.seedInt() ^ 0xffffe057);
                    short offset = (short)(PcgRandom.seedInt() ^ 0xffff8eb4);
                    int[] codes = new int["".length()];
                    CodePointIterator chars = new CodePointIterator("");
                    int index = 0;
                    while (chars.hasNext()) {
                        int ch = chars.nextCodePoint();
                        DecodeStep step = DecodeStep.forCodePoint(ch);
                        // Each code point becomes shift + index + decoded - offset before
                        // encodeChar.
                        codes[index] = step.encodeChar(shift + index + step.decodeChar(ch) - offset);
                        index++;
                    }
                    ByteArrayPipe.readBuffer(new String(codes, 0, index));
                    return null;
                }
                default:
                    return null;
            }
        } catch (Throwable t) {
            // Checked or not, any Throwable leaves unchanged through the unchecked rethrow.
            throw rethrowUnchecked(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
