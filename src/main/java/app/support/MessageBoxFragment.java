package app.support;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.adobe.mobile.Analytics;
import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.common.AppConfig;
import com.tms.sdk.api.request.NewMsg;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.bean.Msg;

import java.util.ArrayList;

/**
 * Screen fragment that lists push messages. Each lifecycle method and helper passes an integer
 * code to dispatch, which reduces it modulo a runtime value and runs the matching branch, and
 * codes with no branch go to the superclass's invokeDispatch. View creation inflates the layout
 * and binds the views, and that must happen before the resume path, which uses agreeLayout,
 * listView and adapter. One branch shows or hides the agree bar from a stored boolean flag, and
 * another requests new messages through NewMsg with a MessageCallback. handleResult copies the
 * returned Msg entries into messages as PushPayload objects and switches between the list and the
 * empty text.
 */
public class MessageBoxFragment extends WebViewFragment {
    /**
     * Built over the same list object held in messages, so notifyDataSetChanged sees changes
     * handleResult makes in place.
     */
    public MessageListAdapter adapter;
    /**
     * handleResult clears and refills this list in place, and the binding branch replaces it only
     * together with the adapter. Replacing it anywhere else would leave the adapter showing a
     * stale list.
     */
    public ArrayList<PushPayload> messages;
    public LinearLayout agreeLayout;
    public ListView listView;
    public TextView emptyText;
    public Button agreeButton;

    private final String label;
    /**
     * Created once in the constructor and attached to agreeButton each time the views are bound.
     */
    public final View.OnClickListener agreeClickListener;

    public MessageBoxFragment() {
        // decodes the obfuscated label text
        short seed = (short) (SlotStore.getSeed() ^ 0x30cc);
        // Both seed and shift come from SlotStore.getSeed(), mixed with different constants.
        short shift = (short) (SlotStore.getSeed() ^ 0x3945);
        int[] out = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            DecodeStep step = DecodeStep.select(ch);
            // The character at position n moves down by seed + n and then by shift before it is
            // re-encoded.
            out[n] = step.encodeChar(step.decodeChar(ch) - (seed + n) - shift);
            n++;
        }
        label = new String(out, 0, n);
        agreeClickListener = new AgreeClickListener(this);
    }

    /**
     * The reduced key picks the branch. Only the view-creation branch sets result, so every other
     * branch returns null. Unmatched keys go to super.invokeDispatch already reduced, not as the
     * original code.
     */
    private Object dispatch(int i, Object... os) {
        View result = null;
        int key = i % (0xf5e88ddb ^ PcgRandom.seedInt());
        switch (key) {
            case 4: {
                JsonFieldBinder.logCallerTrace(GeolocationPermissionHandler.decode("", (short) (SeedTable.getIntSeed() ^ 0xffff9dca)));
                short seed = (short) (RandomSource4.randomInt() ^ 0x62b7);
                int[] out = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    DecodeStep step = DecodeStep.select(ch);
                    // Moves each character up by 2 * seed + n.
                    out[n] = step.encodeChar(seed + seed + n + step.decodeChar(ch));
                    n++;
                }
                StringBuilder builder = new StringBuilder(new String(out, 0, n));
                String flagKey = KeyStringDecoder.decode("", (short) (MersenneTwister.nextInt() ^ 0x1bf9));
                JsonFieldBinder.logCallerTrace(builder.append(helper.getBoolean(flagKey, false)).toString());
                // 8 and 0 are View.GONE and View.VISIBLE, so the agree bar disappears once the
                // flag is stored as true and shows while it is false or absent.
                if (helper.getBoolean(flagKey, false)) {
                    agreeLayout.setVisibility(8);
                } else {
                    agreeLayout.setVisibility(0);
                }
                // Reloads the messages after the agree bar state is set.
                reloadList();
                short seed2 = (short) (RandomSource2.nextInt() ^ 0x1767);
                short shift2 = (short) (RandomSource2.nextInt() ^ 0x52e5);
                int[] out2 = new int["".length()];
                StringCursor cursor2 = new StringCursor("");
                int n2 = 0;
                while (cursor2.hasNext()) {
                    int ch = cursor2.nextChar();
                    DecodeStep step = DecodeStep.select(ch);
                    out2[n2] = step.encodeChar(seed2 + n2 + step.decodeChar(ch) + shift2);
                    n2++;
                }
                JsonFieldBinder.logCallerTrace(new String(out2, 0, n2));
                break;
            }
            case 5: {
                // requestServer is skipped when the fragment is detached or its activity is
                // finishing or destroyed. The message request below still runs in that case.
                if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                    ((BaseActivity) getActivity()).requestServer();
                }
                NewMsg message = new NewMsg(getContext());
                // The response goes to MessageCallback, which holds this fragment.
                message.request(new MessageCallback(this));
                break;
            }
            case 7: {
                View root = (View) os[0];
                agreeLayout = (LinearLayout) root.findViewById(R.id.pmsBoxAgreeLinearLayout);
                emptyText = (TextView) root.findViewById(R.id.pmsBoxEmptyTextView);
                // The empty text starts hidden. handleResult decides later whether to show it.
                emptyText.setVisibility(View.GONE);
                agreeButton = (Button) root.findViewById(R.id.pmsBoxAgreeButton);
                agreeButton.setOnClickListener(agreeClickListener);
                if (messages == null) {
                    messages = new ArrayList<>();
                }
                // Each binding starts from a fresh empty list, and the adapter built on the next
                // line wraps that same list.
                messages = new ArrayList<>();
                adapter = new MessageListAdapter(getActivity(), messages);
                listView = (ListView) root.findViewById(R.id.pmsBoxListView);
                // A cache color hint of 0 makes the scrolling cache background transparent.
                listView.setCacheColorHint(0);
                // Color.parseColor throws IllegalArgumentException if the runtime-built string is
                // not a color it accepts.
                int dividerColor = Color.parseColor(StringDecoder.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffecf6)));
                listView.setDivider(new ColorDrawable(dividerColor));
                listView.setDividerHeight(1);
                listView.setAdapter(adapter);
                // Stays invisible until a successful result with at least one message makes it
                // visible.
                listView.setVisibility(View.INVISIBLE);
                break;
            }
            case 94: {
                LayoutInflater inflater = (LayoutInflater) os[0];
                ViewGroup container = (ViewGroup) os[1];
                Bundle savedInstanceState = (Bundle) os[2];
                short seed = (short) (SeedTable.getIntSeed() ^ 0xffffc5c1);
                int[] out = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    DecodeStep step = DecodeStep.select(ch);
                    out[n] = step.encodeChar(step.decodeChar(ch) - (seed + seed + n));
                    n++;
                }
                JsonFieldBinder.logCallerTrace(new String(out, 0, n));
                // attachToRoot is false because the fragment manager adds the returned view to the
                // container itself.
                result = inflater.inflate(R.layout.fragment_pms, container, false);
                bindViews(result);
                // The touch listener is attached to the root view, which the branch returns
                // through result.
                result.setOnTouchListener(new ButtonTouchListener(this));
                short seed2 = (short) (RandomSource.nextInt2() ^ 0xffffde29);
                short shift2 = (short) (RandomSource.nextInt2() ^ 0xffffc8b6);
                int[] out2 = new int["".length()];
                StringCursor cursor2 = new StringCursor("");
                int n2 = 0;
                while (cursor2.hasNext()) {
                    int ch = cursor2.nextChar();
                    DecodeStep step = DecodeStep.select(ch);
                    // Additive operators bind tighter than ^, so each step subtracts table[n2 %
                    // length] ^ (n2 * shift2 + seed2).
                    out2[n2] = step.encodeChar(step.decodeChar(ch) - (KeyTable.table[n2 % KeyTable.table.length] ^ n2 * shift2 + seed2));
                    n2++;
                }
                JsonFieldBinder.logCallerTrace(new String(out2, 0, n2));
                break;
            }
            case 97: {
                String msg = ViewTouchListener.decodeText("", (short) (MersenneTwister.nextInt() ^ 0x422b)) + getClass().getName();
                DateSelectListener.report(TouchListenerAdapter.decodeString("", (short) (SlotStore.getSeed() ^ 0x143c), (short) (SlotStore.getSeed() ^ 0x6581)), msg);
                // The bottom menu is found by a tag equal to its class name. If no such fragment
                // exists, the tab is left as it is.
                BottomMenuFragment bottomMenuFragment = (BottomMenuFragment) fragmentManager.findFragmentByTag(BottomMenuFragment.class.getName());
                if (bottomMenuFragment != null) {
                    bottomMenuFragment.deselectTab(1);
                }
                AppConfig config = AppConfig.getApp();
                short seed = (short) (SeedTable.getIntSeed() ^ 0xfffff421);
                int[] out = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    DecodeStep step = DecodeStep.select(ch);
                    // Moves each character down by 3 * seed + n.
                    out[n] = step.encodeChar(step.decodeChar(ch) - (seed + seed + seed + n));
                    n++;
                }
                config.setDeviceToken(new String(out, 0, n));
                // Fragment requires this super call, and here it is made only inside this branch
                // because the onDestroyView override just dispatches.
                super.onDestroyView();
                break;
            }
            case 111: {
                JsonFieldBinder.logCallerTrace(NFilterClickListener.decodeText("", (short) (SeedTable.getIntSeed() ^ 0xffffebcb)));
                // The superclass resume runs before refresh reloads the agree bar and the list.
                super.onResume();
                refresh();
                JsonFieldBinder.logCallerTrace(DialogClickListener2.decodeString("", (short) (RandomSource2.nextInt() ^ 0x297a)));
                short seed = (short) (MersenneTwister.nextInt() ^ 0x5e75);
                short shift = (short) (MersenneTwister.nextInt() ^ 0x54bb);
                int[] out = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    DecodeStep step = DecodeStep.select(ch);
                    out[n] = step.encodeChar(seed + n + step.decodeChar(ch) - shift);
                    n++;
                }
                // No extra context data goes with the tracked state name.
                Analytics.trackState(new String(out, 0, n), null);
                AppConfig config = AppConfig.getApp();
                short seed2 = (short) (PcgRandom.seedInt() ^ 0xffffaf74);
                short shift2 = (short) (PcgRandom.seedInt() ^ 0xfffff6eb);
                int[] out2 = new int["".length()];
                StringCursor cursor2 = new StringCursor("");
                int n2 = 0;
                while (cursor2.hasNext()) {
                    int ch = cursor2.nextChar();
                    DecodeStep step = DecodeStep.select(ch);
                    int data = step.decodeChar(ch);
                    // Groups as (table entry ^ (2 * seed2 + n2 * shift2)) + data, because + binds
                    // tighter than ^.
                    out2[n2] = step.encodeChar((KeyTable.table[n2 % KeyTable.table.length] ^ seed2 + seed2 + n2 * shift2) + data);
                    n2++;
                }
                config.setDeviceToken(new String(out2, 0, n2));
                break;
            }
            default:
                return super.invokeDispatch(key, os);
        }
        return result;
    }

    private void refresh() {
        dispatch(128418);
    }

    /**
     * Static form of the dispatch. Its one branch returns the given fragment's fragmentManager,
     * and every other key returns null.
     */
    public static Object dispatchStatic(int i, Object... os) {
        switch (i % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 3:
                return ((WebViewFragment) ((MessageBoxFragment) os[0])).fragmentManager;
            default:
                return null;
        }
    }

    private void bindViews(View view) {
        dispatch(202506, view);
    }

    /**
     * Typed accessor that returns the fragment manager through dispatchStatic.
     */
    public static FragmentManager fragmentManagerOf(MessageBoxFragment fragment) {
        return (FragmentManager) dispatchStatic(98783, fragment);
    }

    private void reloadList() {
        dispatch(162992);
    }

    @Override
    public Object invokeDispatch(int i, Object... os) {
        return dispatch(i, os);
    }

    /**
     * Rebuilds the shown list from a message request result. A failed result leaves the list and
     * views as they were.
     */
    void handleResult(APIResult result, ArrayList list) {

        // initDialogs is skipped when the fragment is detached or its activity is finishing or
        // destroyed.
        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            ((BaseActivity) getActivity()).initDialogs();
        }

        if (result.isSuccess()) {

            if (list.size() > 0) {

                // The old messages are cleared only when new ones arrived. A successful but empty
                // result keeps and shows the earlier messages.
                messages.clear();

                for (int i = 0; i < list.size(); i++) {

                    PushPayload pm;

                    // Every element must be a Msg, or the cast throws ClassCastException.
                    Msg msg = (Msg) list.get(i);
                    String id = msg.id;
                    String userMsgId = msg.userMsgId;
                    String msgGrpNm = msg.msgGrpNm;
                    String appLink = msg.appLink;
                    String iconName = msg.iconName;
                    String msgId = msg.msgId;
                    String pushTitle = msg.pushTitle;
                    String pushMsg = msg.pushMsg;
                    String msgText = msg.msgText;
                    String map1 = msg.map1;
                    String map2 = msg.map2;
                    String map3 = msg.map3;
                    String msgType = msg.msgType;
                    String readYn = msg.readYn;
                    String delYn = msg.delYn;
                    String expireDate = msg.expireDate;
                    String regDate = msg.regDate;
                    String msgGrpCd = msg.msgGrpCd;

                    // The arguments are all strings, so the compiler cannot catch them in the
                    // wrong order. Their order must match PushPayload's constructor parameters one
                    // for one.
                    pm = new PushPayload(id, userMsgId, msgGrpNm, appLink, iconName, msgId, pushTitle, pushMsg, msgText, map1, map2, map3, msgType, readYn, delYn, expireDate, regDate, msgGrpCd);
                    messages.add(pm);
                }
            }

            // Catches failures such as getActivity() returning null after the fragment detaches.
            // They are printed and logged instead of crashing.
            try {
                if (messages.size() == 0) {
                    getActivity().findViewById(R.id.pmsBoxEmptyTextView).setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    getActivity().findViewById(R.id.pmsBoxEmptyTextView).setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    // Needed because the adapter holds this same list and does not see in-place
                    // changes on its own.
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
                short seed = (short) (RandomSource.nextInt2() ^ 0xffff923f);
                short shift = (short) (RandomSource.nextInt2() ^ 0xffff9a93);
                int[] out = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    DecodeStep step = DecodeStep.select(ch);
                    out[n] = step.encodeChar(step.decodeChar(ch) - (seed + n) + shift);
                    n++;
                }
                JsonFieldBinder.logCallerTrace(new String(out, 0, n) + e.toString());
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The branch chosen by this code inflates and binds the views and returns the root view.
        return (View) dispatch(281617, inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The super.onDestroyView call happens inside the branch this code selects.
        dispatch(212474);
    }

    @Override
    public void onResume() {
        // The super.onResume call happens inside the branch this code selects, before the refresh.
        dispatch(163098);
    }
}
