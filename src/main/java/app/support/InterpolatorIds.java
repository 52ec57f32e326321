/*
 * Copies interpolator resource ids from three generated R classes into mutable static fields, and
 * offers a debugger check. The ids are read once, when the class initializes. Reassigning a field
 * later changes what callers read, but not the resources themselves. isDebuggerAttached asks the
 * runtime's VMDebug whether a debugger is connected.
 */
package app.support;

import dalvik.system.VMDebug;

public class InterpolatorIds {
    /**
     * Generated resource ids can differ between builds, so a copy stored outside the running app
     * can point at a different interpolator after a rebuild.
     */
    public static int standardDecelerate
            = com.ixdedor.ohpoint.R.interpolator.m3_sys_motion_easing_standard_decelerate;
    public static int standardAccelerate
            = com.ixdedor.ohpoint.R.interpolator.m3_sys_motion_easing_standard_accelerate;
    public static int motionEmphasized
            = com.ixdedor.ohpoint.R.interpolator.m3_sys_motion_easing_emphasized;
    public static int emphasizedDecelerate
            = com.ixdedor.ohpoint.R.interpolator.m3_sys_motion_easing_emphasized_decelerate;
    /**
     * Ids from AndroidX AppCompat and from a third library's R class share one flat set of fields
     * here, told apart only by field name.
     */
    public static int checkboxCheckedInterpolator0
            = androidx.appcompat.R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_0;
    public static int fastOutSlowIn
            = androidx.appcompat.R.interpolator.fast_out_slow_in;
    public static int radioToOnInterpolator0
            = androidx.appcompat.R.interpolator.btn_radio_to_on_mtrl_animation_interpolator_0;
    public static int mtrlLinearOutSlowIn
            = com.melvivio.nfilter.R.interpolator.mtrl_linear_out_slow_in;
    public static int motionStandard
            = com.ixdedor.ohpoint.R.interpolator.m3_sys_motion_easing_standard;
    public static int mtrlFastOutLinearIn
            = com.melvivio.nfilter.R.interpolator.mtrl_fast_out_linear_in;
    public static int radioToOffInterpolator0
            = androidx.appcompat.R.interpolator.btn_radio_to_off_mtrl_animation_interpolator_0;
    public static int mtrlLinear
            = com.melvivio.nfilter.R.interpolator.mtrl_linear;
    public static int checkboxUncheckedInterpolator0
            = androidx.appcompat.R.interpolator.btn_checkbox_unchecked_mtrl_animation_interpolator_0;
    public static int motionLinear
            = com.ixdedor.ohpoint.R.interpolator.m3_sys_motion_easing_linear;
    public static int emphasizedAccelerate
            = com.ixdedor.ohpoint.R.interpolator.m3_sys_motion_easing_emphasized_accelerate;
    public static int checkboxCheckedInterpolator1
            = androidx.appcompat.R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_1;
    public static int checkboxUncheckedInterpolator1
            = androidx.appcompat.R.interpolator.btn_checkbox_unchecked_mtrl_animation_interpolator_1;
    /**
     * The fields are not final, so any code in the program can overwrite an id, and every later
     * reader sees the new value.
     */
    public static int mtrlFastOutSlowIn
            = com.melvivio.nfilter.R.interpolator.mtrl_fast_out_slow_in;

    /**
     * Returns the runtime's answer at the moment of the call, so a debugger attached afterwards
     * changes only the result of later calls.
     */
    public static boolean isDebuggerAttached() {
        return VMDebug.isDebuggerConnected();
    }
}
