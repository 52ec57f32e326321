/*
 * Holds animator resource ids as public static ints and acts as a touch listener that forwards
 * each touch to a numbered dispatcher. Both onTouch and the public dispatch go through
 * dispatchTouch. dispatchTouch reduces the id modulo a value built from PcgRandom.seedInt and, on
 * one remainder, hands the view and event to PmsDetailFragment.handleTouch. decodeBlock is a
 * separate helper that picks four bytes from the table returned by ByteArrayKey.createTable, one
 * from each run of four positions. The class keeps no instance fields, so the static ids are its
 * only shared state.
 */
package app.support;

import android.view.MotionEvent;
import android.view.View;

import com.melvivio.nfilter.R;

public final class AnimatorResources implements View.OnTouchListener {

    /**
     * Ids come from two R classes, the imported one and the fully qualified one named inline; none
     * of the fields is final, so any code can reassign them.
     */
    public static int mtrlFabTransformationSheetExpandSpec = R.animator.mtrl_fab_transformation_sheet_expand_spec;
    public static int chevronUncheckedChecked = com.ixdedor.ohpoint.R.animator.chevron_unchecked_checked;
    public static int mtrlExtendedFabChangeSizeExpandMotionSpec = com.ixdedor.ohpoint.R.animator.mtrl_extended_fab_change_size_expand_motion_spec;
    public static int m3ExtendedFabShowMotionSpec = com.ixdedor.ohpoint.R.animator.m3_extended_fab_show_motion_spec;
    public static int mtrlChipStateListAnim = R.animator.mtrl_chip_state_list_anim;
    public static int m3BtnElevatedBtnStateListAnim = com.ixdedor.ohpoint.R.animator.m3_btn_elevated_btn_state_list_anim;
    public static int fragmentCloseExit = com.ixdedor.ohpoint.R.animator.fragment_close_exit;
    public static int m3SplitButtonChevronReverseRotation = com.ixdedor.ohpoint.R.animator.m3_split_button_chevron_reverse_rotation;
    public static int fragmentOpenExit = com.ixdedor.ohpoint.R.animator.fragment_open_exit;
    public static int fragmentCloseEnter = com.ixdedor.ohpoint.R.animator.fragment_close_enter;
    public static int m3SplitButtonChevronOvershootInterpolator = com.ixdedor.ohpoint.R.animator.m3_split_button_chevron_overshoot_interpolator;
    public static int m3CardStateListAnim = com.ixdedor.ohpoint.R.animator.m3_card_state_list_anim;
    public static int fragmentFadeEnter = com.ixdedor.ohpoint.R.animator.fragment_fade_enter;
    public static int m3SplitButtonChevronRotation = com.ixdedor.ohpoint.R.animator.m3_split_button_chevron_rotation;
    public static int m3ElevatedChipStateListAnim = com.ixdedor.ohpoint.R.animator.m3_elevated_chip_state_list_anim;
    public static int fragmentOpenEnter = com.ixdedor.ohpoint.R.animator.fragment_open_enter;
    public static int mtrlBtnUnelevatedStateListAnim = R.animator.mtrl_btn_unelevated_state_list_anim;
    public static int m3ExtendedFabChangeSizeExpandMotionSpec = com.ixdedor.ohpoint.R.animator.m3_extended_fab_change_size_expand_motion_spec;
    public static int mtrlExtendedFabShowMotionSpec = com.ixdedor.ohpoint.R.animator.mtrl_extended_fab_show_motion_spec;
    public static int mtrlFabTransformationSheetCollapseSpec = R.animator.mtrl_fab_transformation_sheet_collapse_spec;
    public static int designFabHideMotionSpec = R.animator.design_fab_hide_motion_spec;
    public static int mtrlFabHideMotionSpec = R.animator.mtrl_fab_hide_motion_spec;
    public static int mtrlExtendedFabStateListAnimator = com.ixdedor.ohpoint.R.animator.mtrl_extended_fab_state_list_animator;
    public static int m3BtnStateListAnim = com.ixdedor.ohpoint.R.animator.m3_btn_state_list_anim;
    public static int m3ChipStateListAnim = com.ixdedor.ohpoint.R.animator.m3_chip_state_list_anim;
    public static int chevronCheckedUnchecked = com.ixdedor.ohpoint.R.animator.chevron_checked_unchecked;
    public static int mtrlExtendedFabChangeSizeCollapseMotionSpec = com.ixdedor.ohpoint.R.animator.mtrl_extended_fab_change_size_collapse_motion_spec;
    public static int m3ExtendedFabStateListAnimator = com.ixdedor.ohpoint.R.animator.m3_extended_fab_state_list_animator;
    public static int designAppbarStateListAnimator = R.animator.design_appbar_state_list_animator;
    public static int mtrlExtendedFabHideMotionSpec = com.ixdedor.ohpoint.R.animator.mtrl_extended_fab_hide_motion_spec;
    public static int m3AppbarStateListAnimator = com.ixdedor.ohpoint.R.animator.m3_appbar_state_list_animator;
    public static int mtrlCardStateListAnim = com.ixdedor.ohpoint.R.animator.mtrl_card_state_list_anim;
    public static int m3ExtendedFabHideMotionSpec = com.ixdedor.ohpoint.R.animator.m3_extended_fab_hide_motion_spec;
    public static int fragmentFadeExit = com.ixdedor.ohpoint.R.animator.fragment_fade_exit;
    public static int mtrlBtnStateListAnim = R.animator.mtrl_btn_state_list_anim;
    public static int m3ExtendedFabChangeSizeCollapseMotionSpec = com.ixdedor.ohpoint.R.animator.m3_extended_fab_change_size_collapse_motion_spec;
    public static int designFabShowMotionSpec = R.animator.design_fab_show_motion_spec;
    public static int mtrlFabShowMotionSpec = R.animator.mtrl_fab_show_motion_spec;
    public static int m3FabStateListAnimator = com.ixdedor.ohpoint.R.animator.m3_fab_state_list_animator;
    public static int m3CardElevatedStateListAnim = com.ixdedor.ohpoint.R.animator.m3_card_elevated_state_list_anim;

    /**
     * The remainder of id modulo (0xf5e88ddb XOR PcgRandom.seedInt()) picks the branch. Only
     * remainder 3511 has one; it expects args[0] as a View and args[1] as a MotionEvent. Every
     * other remainder returns null. A negative id yields a remainder of zero or less under Java's
     * % rule, so it can never match. A divisor of zero makes % throw ArithmeticException.
     */
    private Object dispatchTouch(int id, Object... args) {
        switch (id % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 3511: {
                View btn = (View) args[0];
                MotionEvent event = (MotionEvent) args[1];
                return PmsDetailFragment.handleTouch(btn, event);
            }
        }
        return null;
    }

    /**
     * Returns the bytes at blockIdx, blockIdx + 4, blockIdx + 8 and blockIdx + 12, each passed
     * through CompositeId.toUnsignedInt, in that order.
     */
    public static int[] decodeBlock(int blockIdx) {

        int[] result = new int[4];

        // blockIdx must be non-negative and blockIdx + 12 must lie inside this table, or an access
        // below throws ArrayIndexOutOfBoundsException.
        byte[] data = ByteArrayKey.createTable();

        int a = CompositeId.toUnsignedInt(data[blockIdx]);
        // (blockIdx & 4) + (4 | blockIdx) always equals blockIdx + 4, since (a & b) + (a | b) = a
        // + b; for blockIdx 1 it is 0 + 5 = 5, and for blockIdx 6 it is 4 + 6 = 10.
        int b = CompositeId.toUnsignedInt(data[(blockIdx & 4) + (4 | blockIdx)]);
        int c = CompositeId.toUnsignedInt(data[8 + blockIdx]);
        int d = CompositeId.toUnsignedInt(data[blockIdx + 12]);

        result[0] = a;
        result[1] = b;
        result[2] = c;
        result[3] = d;

        return result;
    }

    /**
     * Lets callers supply their own id and arguments to the same switch.
     */
    public Object dispatch(int id, Object... args) {
        return dispatchTouch(id, args);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The fixed id 77596 goes through the same modulus, and the returned Object is cast to
        // Boolean for the listener result.
        return (Boolean) dispatchTouch(77596, view, event);
    }
}
