/*
 * Copies drawable resource IDs out of several R classes into public static int fields with
 * upper-case names, and adds a code-point transform and a Runnable hook. Every field copies its
 * R.drawable value when the JVM initializes DrawableIds, in the order the fields are declared, and
 * no field initializer reads another field of this class. mixChars walks a string by code point
 * and, for each one, adds a key built from the position and two shorts before turning the sum back
 * into a code point. decode forwards its three arguments to mixChars, and run forwards to a static
 * method on TaskOwner.
 */
package app.support;

/**
 * Declared final, so it cannot be subclassed, and it has only the default constructor. The fields
 * and the two string methods are static, so an instance is needed only to hand DrawableIds to code
 * that expects a Runnable. The first use of the class runs every field initializer below, whether
 * that use is a field read, a static call or creating an instance. That includes loading each R
 * class named in those initializers.
 */
public final class DrawableIds implements Runnable {
    /**
     * The fields are public, static and not final, so any code can overwrite them. A write changes
     * what later readers of DrawableIds see, but it leaves the R.drawable field the value was
     * copied from untouched. Because the initializer copies an int, this field holds whatever the
     * R field held at class initialization and does not follow any later change to that R field.
     */
    public static int MENU_EVENT_SELECT = com.ixdedor.ohpoint.R.drawable.menu_event_select;

    /**
     * NF_ fields, starting here, come from a different R class than MENU_EVENT_SELECT above. That
     * R class also supplies some fields without the NF_ prefix, such as NUMBER_BTN_SEL,
     * BTN_NUM_SELECTOR_BG, NAVIGATION_EMPTY_ICON and the DESIGN_ fields. Nothing in this file
     * checks that a value came from the intended R class, so when editing a line, match the class
     * as well as the resource name.
     */
    public static int NF_SERIAL_NUM_NEXT_BG = com.melvivio.nfilter.R.drawable.nf_serial_num_next_bg;

    public static int NF_BTN_KEY_PRESSED = com.melvivio.nfilter.R.drawable.nf_btn_key_pressed;

    /**
     * The SETTING_ fields come from the same R class as MENU_EVENT_SELECT. They carry 1DEPTH or
     * 2DEPTH and an index in their names. Numbered variants such as SETTING_LOCKER_01, _02, _03
     * and _04 are spread through the class instead of sitting together, so search on the prefix to
     * find every sibling before renaming or removing one.
     */
    public static int SETTING_LOCKER_02_2DEPTH_MENU_01 = com.ixdedor.ohpoint.R.drawable.setting_locker_02_2depth_menu_01;

    /**
     * The COMMON_GOOGLE_SIGNIN_BTN_ fields come in ICON and TEXT forms, most of them with LIGHT or
     * DARK and a suffix such as NORMAL, FOCUSED or NORMAL_BACKGROUND, plus two DISABLED variants.
     * Every one of them is read from the same R class as the MENU_ fields. The related GOOGLEG_
     * fields further down come from that class too.
     */
    public static int COMMON_GOOGLE_SIGNIN_BTN_ICON_LIGHT_NORMAL = com.ixdedor.ohpoint.R.drawable.common_google_signin_btn_icon_light_normal;

    /**
     * DIRECTION_LEFT matches DIRECTION_RIGHT further down by name, and both are plain copies from
     * the same R class. Nothing here links the two, so code that picks one by direction has to
     * make that choice itself.
     */
    public static int DIRECTION_LEFT = com.ixdedor.ohpoint.R.drawable.direction_left;

    /**
     * Many MENU_ 1DEPTH fields come as ON and OFF versions of an ICON or NAME drawable, for
     * example MENU_MYOH_1DEPTH_ICON_OFF and MENU_MYOH_1DEPTH_ICON_ON. Each state is a separate
     * field holding a separate resource ID, so showing the other state means reading the other
     * field, not changing a value in place.
     */
    public static int MENU_LOGIN_1DEPTH_ICON_OFF = com.ixdedor.ohpoint.R.drawable.menu_login_1depth_icon_off;

    /**
     * NF_SERIAL_NUM followed by one digit appears for the digits 0 through 9, spread through the
     * class: NUM7 here, then NUM3, NUM2, NUM8, NUM0, NUM6, NUM1, NUM4, NUM9 and NUM5. They are
     * separate names rather than an array, so code that needs the drawable for a digit has to map
     * the digit to the field itself.
     */
    public static int NF_SERIAL_NUM7 = com.melvivio.nfilter.R.drawable.nf_serial_num7;

    /**
     * RIGHT_ followed by a two-digit number, like the matching LEFT_ fields, is read from the same
     * R class as the MENU_ fields. Single-digit numbers keep a leading zero, as in RIGHT_01 or
     * LEFT_07, so the field name stays identical to the resource name after the prefix and a
     * search must include that zero.
     */
    public static int RIGHT_21 = com.ixdedor.ohpoint.R.drawable.right_21;

    public static int NF_BTN_KEY_FUN_SPACE_BG_SELECTOR = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_space_bg_selector;

    /**
     * Some MTRL_SWITCH_THUMB_ fields differ only in word order, for example
     * MTRL_SWITCH_THUMB_PRESSED_UNCHECKED here and MTRL_SWITCH_THUMB_UNCHECKED_PRESSED further
     * down. They are distinct fields bound to distinct resource names, so using one in place of
     * the other changes which drawable is loaded.
     */
    public static int MTRL_SWITCH_THUMB_PRESSED_UNCHECKED = com.ixdedor.ohpoint.R.drawable.mtrl_switch_thumb_pressed_unchecked;

    public static int MATERIAL_IC_EDIT_BLACK_24DP = com.ixdedor.ohpoint.R.drawable.material_ic_edit_black_24dp;

    /**
     * LOGIN_CONTENTS_BG_03 has siblings LOGIN_CONTENTS_BG_02 and LOGIN_CONTENTS_BG_01 further
     * down, in reverse order. As with the other numbered families, declaration order says nothing
     * about numeric order.
     */
    public static int LOGIN_CONTENTS_BG_03 = com.ixdedor.ohpoint.R.drawable.login_contents_bg_03;

    /**
     * Most ABC_ fields, from this one on, come from a third R class, the one that also supplies
     * the NOTIFICATION_ and TOOLTIP_FRAME_ fields and most IC_SDK_ fields. Some ABC_ fields
     * instead read from the MENU_ R class, among them ABC_STAR_HALF_BLACK_48DP,
     * ABC_TEXT_SELECT_HANDLE_RIGHT_MTRL and ABC_BTN_CHECK_MATERIAL_ANIM. The prefix alone does not
     * tell which class a value comes from.
     */
    public static int ABC_LIST_LONGPRESSED_HOLO = com.tms.sdk.R.drawable.abc_list_longpressed_holo;

    /**
     * BTN_RADIO_ON_TO_OFF_MTRL_ANIMATION reads from the androidx.appcompat R class, as do the
     * other BTN_RADIO_ and BTN_CHECKBOX_ fields and TEST_LEVEL_DRAWABLE. The class therefore needs
     * that library on the compile classpath, and it needs that R class at run time when it is
     * initialized.
     */
    public static int BTN_RADIO_ON_TO_OFF_MTRL_ANIMATION = androidx.appcompat.R.drawable.btn_radio_on_to_off_mtrl_animation;

    public static int SETTING_TITLE = com.ixdedor.ohpoint.R.drawable.setting_title;

    /**
     * INTRO_LOADING_ followed by a two-digit number is spread through the class in no numeric
     * order: 02 here, then 18, 04, 16, 13, 08 and so on. Code that wants them in sequence cannot
     * rely on declaration order and has to list them by name.
     */
    public static int INTRO_LOADING_02 = com.ixdedor.ohpoint.R.drawable.intro_loading_02;

    public static int MENU_VIP_1DEPTH_ICON_ON = com.ixdedor.ohpoint.R.drawable.menu_vip_1depth_icon_on;

    public static int ABC_TAB_INDICATOR_MTRL_ALPHA = com.tms.sdk.R.drawable.abc_tab_indicator_mtrl_alpha;

    /**
     * NF_S followed by one or two digits forms another numbered family from the NF_ R class, and
     * the largest suffix present is 35. As with the other numbered sets, there is no array or
     * lookup method here, so indexing by number is left to the caller.
     */
    public static int NF_S7 = com.melvivio.nfilter.R.drawable.nf_s7;

    public static int NF_BTN_KEY_FUN_SHIFT = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_shift;

    /**
     * SETTING_CDHDIFNO_1DEPTH_MENU and its 2DEPTH_MENU_01 to _03 siblings repeat the resource name
     * exactly. A rename has to change the R reference and the field together, or the line stops
     * compiling.
     */
    public static int SETTING_CDHDIFNO_1DEPTH_MENU = com.ixdedor.ohpoint.R.drawable.setting_cdhdifno_1depth_menu;

    /**
     * NF_U followed by one letter forms a family from the NF_ R class, and NF_L followed by one
     * letter forms a parallel one, starting with NF_LB below. The letter in each field name
     * matches the resource name. Nothing here maps a letter to its field, so such a lookup has to
     * be written out case by case by the caller.
     */
    public static int NF_UB = com.melvivio.nfilter.R.drawable.nf_ub;

    public static int BTN_CHECKBOX_CHECKED_MTRL = androidx.appcompat.R.drawable.btn_checkbox_checked_mtrl;

    public static int UTIL_MENU_SETTING = com.ixdedor.ohpoint.R.drawable.util_menu_setting;

    public static int MENU_MYOH_1DEPTH_ICON_OFF = com.ixdedor.ohpoint.R.drawable.menu_myoh_1depth_icon_off;

    public static int NF_SERIAL_NUM_DELETE_BG = com.melvivio.nfilter.R.drawable.nf_serial_num_delete_bg;

    /**
     * PMS_TITLE and the other PMS_ fields read from the MENU_ R class, the same class as
     * MENU_PMS_1DEPTH_ICON_OFF and MENU_PMS_1DEPTH_NAME_OFF. This class groups neither set, and a
     * search on PMS_ also matches the MENU_PMS_ fields.
     */
    public static int PMS_TITLE = com.ixdedor.ohpoint.R.drawable.pms_title;

    public static int SETTING_CSCENTER_2DEPTH_MENU_04 = com.ixdedor.ohpoint.R.drawable.setting_cscenter_2depth_menu_04;

    public static int ABC_LIST_SELECTOR_BACKGROUND_TRANSITION_HOLO_DARK = com.tms.sdk.R.drawable.abc_list_selector_background_transition_holo_dark;

    public static int COMMON_FULL_OPEN_ON_PHONE = com.ixdedor.ohpoint.R.drawable.common_full_open_on_phone;

    public static int NF_LB = com.melvivio.nfilter.R.drawable.nf_lb;

    public static int MENU_VIP_2DEPTH_NAME_02 = com.ixdedor.ohpoint.R.drawable.menu_vip_2depth_name_02;

    public static int NF_BTN_KEY_DONE = com.melvivio.nfilter.R.drawable.nf_btn_key_done;

    public static int NF_S21 = com.melvivio.nfilter.R.drawable.nf_s21;

    public static int ABC_TAB_INDICATOR_MATERIAL = com.tms.sdk.R.drawable.abc_tab_indicator_material;

    public static int MENU_CSCENTER_2DEPTH_NAME_01 = com.ixdedor.ohpoint.R.drawable.menu_cscenter_2depth_name_01;

    /**
     * PERMISSION_BTN_EXIT, PERMISSION_BTN_CONFIRM and PERMISSION_IMG_INFO are plain resource IDs
     * from the MENU_ R class. They have nothing to do with the Android permission system as far as
     * this file shows; reading one does not check or request anything.
     */
    public static int PERMISSION_BTN_EXIT = com.ixdedor.ohpoint.R.drawable.permission_btn_exit;

    public static int SELECTOR_SETTING_SKIN_CHECKBOX = com.ixdedor.ohpoint.R.drawable.selector_setting_skin_checkbox;

    public static int SETTING_SKIN_CHECK = com.ixdedor.ohpoint.R.drawable.setting_skin_check;

    public static int GUIDE_CLOSE = com.ixdedor.ohpoint.R.drawable.guide_close;

    public static int LEFT_36 = com.ixdedor.ohpoint.R.drawable.left_36;

    public static int NF_UA = com.melvivio.nfilter.R.drawable.nf_ua;

    public static int NF_CANCEL_BG_PRESSED = com.melvivio.nfilter.R.drawable.nf_cancel_bg_pressed;

    public static int UTIL_MENU_CAMERA = com.ixdedor.ohpoint.R.drawable.util_menu_camera;

    public static int NF_BTN_KEY_FUN_CHANGE_SP_ICON = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_change_sp_icon;

    public static int DX_UNCHECK = com.ixdedor.ohpoint.R.drawable.dx_uncheck;

    /**
     * Each of BOTTOM_01 through BOTTOM_04 has four fields here: TAB_MENU_ON, TAB_MENU_OFF,
     * TAB_NAME_ON and TAB_NAME_OFF. Showing one tab state therefore takes picking from up to
     * sixteen separate fields. BOTTOM_NEW_BADGE stands apart from these sets.
     */
    public static int BOTTOM_02_TAB_NAME_ON = com.ixdedor.ohpoint.R.drawable.bottom_02_tab_name_on;

    public static int MENU_MYOH_2DEPTH_NAME_06 = com.ixdedor.ohpoint.R.drawable.menu_myoh_2depth_name_06;

    public static int NF_TOOLBAR_DONE_PRESSED = com.melvivio.nfilter.R.drawable.nf_toolbar_done_pressed;

    public static int SETTING_SNS_FRIENDS_IMAGE01 = com.ixdedor.ohpoint.R.drawable.setting_sns_friends_image01;

    public static int MENU_CSCENTER_1DEPTH_ICON_ON = com.ixdedor.ohpoint.R.drawable.menu_cscenter_1depth_icon_on;

    /**
     * The M3_ fields read from the MENU_ R class, not from a separate library R class, even where
     * the same names look like library drawables. The same holds for the MTRL_ fields with one
     * exception, MTRL_TABS_DEFAULT_INDICATOR.
     */
    public static int M3_SELECTION_CONTROL_RIPPLE = com.ixdedor.ohpoint.R.drawable.m3_selection_control_ripple;

    public static int NOTIFICATION_BG = com.tms.sdk.R.drawable.notification_bg;

    public static int ABC_RATINGBAR_MATERIAL = com.tms.sdk.R.drawable.abc_ratingbar_material;

    public static int COMMON_MYOH = com.ixdedor.ohpoint.R.drawable.common_myoh;

    public static int INTRO_LOADING_18 = com.ixdedor.ohpoint.R.drawable.intro_loading_18;

    public static int MTRL_IC_ERROR = com.ixdedor.ohpoint.R.drawable.mtrl_ic_error;

    public static int DX_BG = com.ixdedor.ohpoint.R.drawable.dx_bg;

    public static int ABC_VECTOR_TEST = com.tms.sdk.R.drawable.abc_vector_test;

    public static int MENU_LOGIN_1DEPTH_NAME_LOGOUT = com.ixdedor.ohpoint.R.drawable.menu_login_1depth_name_logout;

    public static int NF_SERIAL_NUM_DELETE = com.melvivio.nfilter.R.drawable.nf_serial_num_delete;

    public static int RIGHT_23 = com.ixdedor.ohpoint.R.drawable.right_23;

    public static int PMS_POPUP_LOGO = com.ixdedor.ohpoint.R.drawable.pms_popup_logo;

    public static int NF_BTN_KEY_FUN_SPACE_ICON = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_space_icon;

    public static int SETTING_CSCENTER_2DEPTH_MENU_03 = com.ixdedor.ohpoint.R.drawable.setting_cscenter_2depth_menu_03;

    public static int MTRL_SWITCH_THUMB_UNCHECKED_PRESSED = com.ixdedor.ohpoint.R.drawable.mtrl_switch_thumb_unchecked_pressed;

    public static int MATERIAL_IC_KEYBOARD_ARROW_PREVIOUS_BLACK_24DP = com.ixdedor.ohpoint.R.drawable.material_ic_keyboard_arrow_previous_black_24dp;

    public static int LOGIN_LOGIN_BT = com.ixdedor.ohpoint.R.drawable.login_login_bt;

    public static int NF_UL = com.melvivio.nfilter.R.drawable.nf_ul;

    public static int ABC_LIST_PRESSED_HOLO_LIGHT = com.tms.sdk.R.drawable.abc_list_pressed_holo_light;

    public static int COMMON_BACK = com.ixdedor.ohpoint.R.drawable.common_back;

    public static int SETTING_VERSION_2DEPTH_NAME_01_NORMAL = com.ixdedor.ohpoint.R.drawable.setting_version_2depth_name_01_normal;

    public static int INTRO_LOADING_04 = com.ixdedor.ohpoint.R.drawable.intro_loading_04;

    public static int NF_LA = com.melvivio.nfilter.R.drawable.nf_la;

    public static int MENU_VIP_2DEPTH_NAME_01 = com.ixdedor.ohpoint.R.drawable.menu_vip_2depth_name_01;

    public static int NF_LS = com.melvivio.nfilter.R.drawable.nf_ls;

    public static int ABC_ACTION_BAR_ITEM_BACKGROUND_MATERIAL = com.tms.sdk.R.drawable.abc_action_bar_item_background_material;

    public static int MENU_GUIDE_1DEPTH_ICON_ON = com.ixdedor.ohpoint.R.drawable.menu_guide_1depth_icon_on;

    /**
     * NUMBER_BTN_SEL has no NF_ prefix but comes from the NF_ R class, as does its counterpart
     * NUMBER_BTN_NOR further down. Someone sorting fields by prefix could easily assume the wrong
     * source class.
     */
    public static int NUMBER_BTN_SEL = com.melvivio.nfilter.R.drawable.number_btn_sel;

    /**
     * NF_BTN_KEY_FUN_SHIF_UPPER, like NF_BTN_KEY_FUN_SHIF further down, repeats the resource name
     * exactly and is distinct from the NF_BTN_KEY_FUN_SHIFT fields. Searching for SHIFT will not
     * find the two SHIF fields, while searching for SHIF finds both groups. Any rename must keep
     * the R reference spelled as it is.
     */
    public static int NF_BTN_KEY_FUN_SHIF_UPPER = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_shif_upper;

    public static int SELECTOR_MAKER_INFO_CHECKBOX = com.ixdedor.ohpoint.R.drawable.selector_maker_info_checkbox;

    public static int MTRL_SWITCH_THUMB = com.ixdedor.ohpoint.R.drawable.mtrl_switch_thumb;

    public static int LEFT_34 = com.ixdedor.ohpoint.R.drawable.left_34;

    public static int MENU_OFFLINESTORE_1DEPTH_ICON_OFF = com.ixdedor.ohpoint.R.drawable.menu_offlinestore_1depth_icon_off;

    public static int ABC_IC_SEARCH_API_MATERIAL = com.tms.sdk.R.drawable.abc_ic_search_api_material;

    /**
     * IC_SDK_NAVIGATE_PREV and most IC_SDK_ fields come from the R class behind the ABC_ fields.
     * IC_SDK_WARNING, IC_SDK_NAVIGATE_UP_FILL and IC_SDK_NAVIGATE_DOWN_FILL read from the MENU_ R
     * class instead. So IC_SDK_NAVIGATE_UP and IC_SDK_NAVIGATE_UP_FILL come from different classes
     * despite their shared stem.
     */
    public static int IC_SDK_NAVIGATE_PREV = com.tms.sdk.R.drawable.ic_sdk_navigate_prev;

    public static int NF_CANCEL = com.melvivio.nfilter.R.drawable.nf_cancel;

    public static int UI_SHOW_AD_ON = com.ixdedor.ohpoint.R.drawable.ui_show_ad_on;

    public static int NF_BTN_KEY_FUN_BACK_BG_SELECTOR = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_back_bg_selector;

    public static int NF_LZ = com.melvivio.nfilter.R.drawable.nf_lz;

    public static int DX_CUSTOM_PROGRESS = com.ixdedor.ohpoint.R.drawable.dx_custom_progress;

    /**
     * ABOUTDX3_LOGO, ABOUTDX3_CI, DROIDX_INTRO and the DX_ fields are copied from the MENU_ R
     * class like the other unprefixed app drawables. Their names are kept exactly as the resource
     * names spell them.
     */
    public static int ABOUTDX3_LOGO = com.ixdedor.ohpoint.R.drawable.aboutdx3_logo;

    public static int NF_SERIAL_NUM_EMPTY = com.melvivio.nfilter.R.drawable.nf_serial_num_empty;

    public static int RIGHT_25 = com.ixdedor.ohpoint.R.drawable.right_25;

    public static int RECOMMEND_BTN_COMPLETED = com.ixdedor.ohpoint.R.drawable.recommend_btn_completed;

    public static int SETTING_LOCKER_01_2DEPTH_MENU_01 = com.ixdedor.ohpoint.R.drawable.setting_locker_01_2depth_menu_01;

    public static int SETTING_SKIN_POPUP_CHECK_RED = com.ixdedor.ohpoint.R.drawable.setting_skin_popup_check_red;

    public static int MATERIAL_IC_KEYBOARD_ARROW_RIGHT_BLACK_24DP = com.ixdedor.ohpoint.R.drawable.material_ic_keyboard_arrow_right_black_24dp;

    public static int LOGIN_MEMBERSHIP_BT = com.ixdedor.ohpoint.R.drawable.login_membership_bt;

    public static int NF_UN = com.melvivio.nfilter.R.drawable.nf_un;

    public static int COMMON_GOOGLE_SIGNIN_BTN_ICON_DARK_NORMAL = com.ixdedor.ohpoint.R.drawable.common_google_signin_btn_icon_dark_normal;

    public static int SHAPE_MENU_SHADOW = com.ixdedor.ohpoint.R.drawable.shape_menu_shadow;

    public static int NF_LD = com.melvivio.nfilter.R.drawable.nf_ld;

    public static int MTRL_CHECKBOX_BUTTON = com.ixdedor.ohpoint.R.drawable.mtrl_checkbox_button;

    public static int NF_BTN_KEY_FUN_CHANGE_PRESSED = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_change_pressed;

    /**
     * NF_N followed by one digit is a family from the NF_ R class, separate from the NF_NP digit
     * family and the NF_SERIAL_NUM digit family. Three distinct sets are indexed by a digit, so
     * choosing the right prefix decides which resource a digit resolves to.
     */
    public static int NF_N9 = com.melvivio.nfilter.R.drawable.nf_n9;

    public static int DX_PROGRESSBAR_EMPTY = com.ixdedor.ohpoint.R.drawable.dx_progressbar_empty;

    public static int NF_S30 = com.melvivio.nfilter.R.drawable.nf_s30;

    public static int BOTTOM_02_TAB_MENU_ON = com.ixdedor.ohpoint.R.drawable.bottom_02_tab_menu_on;

    public static int MENU_MYOH_2DEPTH_NAME_04 = com.ixdedor.ohpoint.R.drawable.menu_myoh_2depth_name_04;

    public static int NF_TOOLBAR_BG = com.melvivio.nfilter.R.drawable.nf_toolbar_bg;

    public static int RIGHT_34 = com.ixdedor.ohpoint.R.drawable.right_34;

    public static int RIGHT_05 = com.ixdedor.ohpoint.R.drawable.right_05;

    /**
     * NF_BTN_NUM_KEY_BUBBLE_ comes with L, C and R suffixes, and so does the separate
     * NF_BTN_KEY_BUBBLE_ set starting just below. Each trio is three independent fields from the
     * NF_ R class, and the two trios differ only by NUM_ in their names.
     */
    public static int NF_BTN_NUM_KEY_BUBBLE_L = com.melvivio.nfilter.R.drawable.nf_btn_num_key_bubble_l;

    public static int SETTING_MAKER_2DEPTH_MENU_03 = com.ixdedor.ohpoint.R.drawable.setting_maker_2depth_menu_03;

    public static int SETTING_SNS_FRIENDS_BOTTOM_MESSAGE = com.ixdedor.ohpoint.R.drawable.setting_sns_friends_bottom_message;

    public static int NF_BTN_KEY_BUBBLE_L = com.melvivio.nfilter.R.drawable.nf_btn_key_bubble_l;

    public static int MENU_COPYRIGHT = com.ixdedor.ohpoint.R.drawable.menu_copyright;

    public static int IC_CALL_DECLINE = com.ixdedor.ohpoint.R.drawable.ic_call_decline;

    public static int NF_UZ = com.melvivio.nfilter.R.drawable.nf_uz;

    public static int ABC_POPUP_BACKGROUND_MTRL_MULT = com.tms.sdk.R.drawable.abc_popup_background_mtrl_mult;

    public static int COMMON_LOGO = com.ixdedor.ohpoint.R.drawable.common_logo;

    public static int ABC_IC_AB_BACK_MATERIAL = com.tms.sdk.R.drawable.abc_ic_ab_back_material;

    public static int UI_BG_DEFAULT = com.ixdedor.ohpoint.R.drawable.ui_bg_default;

    public static int INTRO_LOADING_16 = com.ixdedor.ohpoint.R.drawable.intro_loading_16;

    public static int NF_LO = com.melvivio.nfilter.R.drawable.nf_lo;

    public static int MTRL_IC_CHECKBOX_CHECKED = com.ixdedor.ohpoint.R.drawable.mtrl_ic_checkbox_checked;

    public static int IC_MTRL_ARROW_CIRCLE = com.ixdedor.ohpoint.R.drawable.ic_mtrl_arrow_circle;

    public static int NF_NEXT = com.melvivio.nfilter.R.drawable.nf_next;

    public static int IC_CALL_DECLINE_LOW = com.ixdedor.ohpoint.R.drawable.ic_call_decline_low;

    /**
     * DEFAULTDIALOG_SHAPE_RECTANGLE and DEFAULTDIALOG_SHAPE_ROUNDED come from the MENU_ R class,
     * while DEFAULTDIALOG_BUTTON_RECTANGLE comes from the R class behind the ABC_ fields. Fields
     * that share a prefix can still come from different R classes.
     */
    public static int DEFAULTDIALOG_SHAPE_RECTANGLE = com.ixdedor.ohpoint.R.drawable.defaultdialog_shape_rectangle;

    public static int NF_S2 = com.melvivio.nfilter.R.drawable.nf_s2;

    public static int ABC_STAR_HALF_BLACK_48DP = com.ixdedor.ohpoint.R.drawable.abc_star_half_black_48dp;

    public static int MENU_EVENTBENEFIT_2DEPTH_NAME_04 = com.ixdedor.ohpoint.R.drawable.menu_eventbenefit_2depth_name_04;

    public static int NOTIFICATION_BG_LOW_NORMAL = com.tms.sdk.R.drawable.notification_bg_low_normal;

    public static int NF_S4 = com.melvivio.nfilter.R.drawable.nf_s4;

    public static int INTRO_LOGO = com.ixdedor.ohpoint.R.drawable.intro_logo;

    public static int RIGHT_16 = com.ixdedor.ohpoint.R.drawable.right_16;

    public static int NF_BTN_KEY_FUN_REPLACE_PRESSED = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_replace_pressed;

    public static int ABC_RATINGBAR_SMALL_MATERIAL = com.tms.sdk.R.drawable.abc_ratingbar_small_material;

    public static int LEFT_12 = com.ixdedor.ohpoint.R.drawable.left_12;

    public static int MTRL_POPUPMENU_BACKGROUND = com.ixdedor.ohpoint.R.drawable.mtrl_popupmenu_background;

    public static int M3_TABS_BACKGROUND = com.ixdedor.ohpoint.R.drawable.m3_tabs_background;

    public static int GUIDE_CHECKBOX_CHECK = com.ixdedor.ohpoint.R.drawable.guide_checkbox_check;

    public static int LEFT_32 = com.ixdedor.ohpoint.R.drawable.left_32;

    public static int NF_TOOLBAR_PREV_PRESSED = com.melvivio.nfilter.R.drawable.nf_toolbar_prev_pressed;

    public static int ABC_IC_MENU_SELECTALL_MTRL_ALPHA = com.tms.sdk.R.drawable.abc_ic_menu_selectall_mtrl_alpha;

    public static int NF_NP_BTN_KEY_PRESSED = com.melvivio.nfilter.R.drawable.nf_np_btn_key_pressed;

    public static int BOTTOM_04_TAB_NAME_OFF = com.ixdedor.ohpoint.R.drawable.bottom_04_tab_name_off;

    public static int NF_PRE = com.melvivio.nfilter.R.drawable.nf_pre;

    public static int ABC_BTN_RADIO_TO_ON_MTRL_015 = com.tms.sdk.R.drawable.abc_btn_radio_to_on_mtrl_015;

    public static int SETTING_SNS_FRIENDS_IMAGE02 = com.ixdedor.ohpoint.R.drawable.setting_sns_friends_image02;

    public static int IC_SDK_NAVIGATE_NEXT = com.tms.sdk.R.drawable.ic_sdk_navigate_next;

    public static int MENU_ONLINESTORE_1DEPTH_ICON_ON = com.ixdedor.ohpoint.R.drawable.menu_onlinestore_1depth_icon_on;

    public static int DX_NOTIFICATION_ICON = com.ixdedor.ohpoint.R.drawable.dx_notification_icon;

    public static int BOTTOM_01_TAB_MENU_OFF = com.ixdedor.ohpoint.R.drawable.bottom_01_tab_menu_off;

    /**
     * Fields ending in _BG_SELECTOR sit beside a plain _BG field with the same stem, and for some
     * stems beside _BG_PRESSED too, such as NF_SERIAL_NUM_DELETE_BG, _BG_PRESSED and _BG_SELECTOR.
     * These are independent resource IDs, so changing a caller from one suffix to another changes
     * which resource is loaded.
     */
    public static int NF_SERIAL_NUM_PRE_BG_SELECTOR = com.melvivio.nfilter.R.drawable.nf_serial_num_pre_bg_selector;

    public static int LEFT_07 = com.ixdedor.ohpoint.R.drawable.left_07;

    public static int RECOMMEND_TEXTBOX2 = com.ixdedor.ohpoint.R.drawable.recommend_textbox2;

    public static int NF_BTN_KEY_TOP_BG_SELECTOR = com.melvivio.nfilter.R.drawable.nf_btn_key_top_bg_selector;

    public static int SETTING_LOCKER_2DEPTH_MENU_02 = com.ixdedor.ohpoint.R.drawable.setting_locker_2depth_menu_02;

    public static int MENU_CARDAPLC_1DEPTH_NAME_ON = com.ixdedor.ohpoint.R.drawable.menu_cardaplc_1depth_name_on;

    public static int LOGIN_TITLE = com.ixdedor.ohpoint.R.drawable.login_title;

    public static int NF_UU = com.melvivio.nfilter.R.drawable.nf_uu;

    public static int COMMON_GOOGLE_SIGNIN_BTN_TEXT_LIGHT = com.ixdedor.ohpoint.R.drawable.common_google_signin_btn_text_light;

    public static int NF_S15 = com.melvivio.nfilter.R.drawable.nf_s15;

    public static int INTRO_LOADING_13 = com.ixdedor.ohpoint.R.drawable.intro_loading_13;

    public static int NF_LJ = com.melvivio.nfilter.R.drawable.nf_lj;

    public static int MTRL_DROPDOWN_ARROW = com.ixdedor.ohpoint.R.drawable.mtrl_dropdown_arrow;

    public static int ABC_SEEKBAR_TRACK_MATERIAL = com.tms.sdk.R.drawable.abc_seekbar_track_material;

    public static int NF_S32 = com.melvivio.nfilter.R.drawable.nf_s32;

    public static int NF_TOOLBAR_NEXT_PRESSED = com.melvivio.nfilter.R.drawable.nf_toolbar_next_pressed;

    public static int BOTTOM_03_TAB_NAME_OFF = com.ixdedor.ohpoint.R.drawable.bottom_03_tab_name_off;

    public static int MENU_OHPOINT_SELECT = com.ixdedor.ohpoint.R.drawable.menu_ohpoint_select;

    public static int ABC_TEXT_SELECT_HANDLE_RIGHT_MTRL = com.ixdedor.ohpoint.R.drawable.abc_text_select_handle_right_mtrl;

    public static int NF_SERIAL_NUM3 = com.melvivio.nfilter.R.drawable.nf_serial_num3;

    public static int NF_BTN_KEY_FUN_SPACE = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_space;

    public static int MTRL_SWITCH_THUMB_PRESSED = com.ixdedor.ohpoint.R.drawable.mtrl_switch_thumb_pressed;

    public static int NF_UF = com.melvivio.nfilter.R.drawable.nf_uf;

    public static int BTN_NUM_SELECTOR_BG = com.melvivio.nfilter.R.drawable.btn_num_selector_bg;

    public static int RIGHT_10 = com.ixdedor.ohpoint.R.drawable.right_10;

    /**
     * NF_NP followed by one digit is a third digit family from the NF_ R class. The NF_NP_ fields
     * with words after the prefix, such as NF_NP_BACK, NF_NP_BTN_KEY and NF_NP_REPLACE, share the
     * prefix but are not part of the numbered set.
     */
    public static int NF_NP2 = com.melvivio.nfilter.R.drawable.nf_np2;

    public static int NF_S23 = com.melvivio.nfilter.R.drawable.nf_s23;

    public static int NF_SERIAL_NUM2 = com.melvivio.nfilter.R.drawable.nf_serial_num2;

    public static int PMS_BOX_DOT = com.ixdedor.ohpoint.R.drawable.pms_box_dot;

    public static int NF_BTN_KEY_FUN_SHIFT_PRESSED = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_shift_pressed;

    public static int SETTING_CSCENTER_1DEPTH_MENU = com.ixdedor.ohpoint.R.drawable.setting_cscenter_1depth_menu;

    public static int LEFT_15 = com.ixdedor.ohpoint.R.drawable.left_15;

    public static int IC_ARROW_BACK_BLACK_24 = com.ixdedor.ohpoint.R.drawable.ic_arrow_back_black_24;

    public static int LOGIN_CHECKBOX_NONE = com.ixdedor.ohpoint.R.drawable.login_checkbox_none;

    public static int BTN_CLOSE_PRESSED = com.ixdedor.ohpoint.R.drawable.btn_close_pressed;

    public static int IC_SEARCH_BLACK_24 = com.ixdedor.ohpoint.R.drawable.ic_search_black_24;

    public static int NF_EDITTEXT_CURSOR_SHAPE = com.melvivio.nfilter.R.drawable.nf_edittext_cursor_shape;

    /**
     * The double underscore in VPI__TAB_UNSELECTED_HOLO and the other VPI__ fields repeats the
     * resource name exactly. A search for VPI_TAB with one underscore finds none of them.
     */
    public static int VPI__TAB_UNSELECTED_HOLO = com.ixdedor.ohpoint.R.drawable.vpi__tab_unselected_holo;

    public static int NF_SERIAL_NUM_KEY_P = com.melvivio.nfilter.R.drawable.nf_serial_num_key_p;

    public static int RIGHT_28 = com.ixdedor.ohpoint.R.drawable.right_28;

    public static int RECOMMEND_BTN_OK = com.ixdedor.ohpoint.R.drawable.recommend_btn_ok;

    public static int NF_BTN_KEY_NUM_FUN_BG_SELECTOR = com.melvivio.nfilter.R.drawable.nf_btn_key_num_fun_bg_selector;

    public static int SETTING_LOCKER_02_1DEPTH_MENU = com.ixdedor.ohpoint.R.drawable.setting_locker_02_1depth_menu;

    public static int COMMON_GOOGLE_SIGNIN_BTN_ICON_LIGHT = com.ixdedor.ohpoint.R.drawable.common_google_signin_btn_icon_light;

    public static int SKIN3 = com.ixdedor.ohpoint.R.drawable.skin3;

    public static int INTRO_LOADING_08 = com.ixdedor.ohpoint.R.drawable.intro_loading_08;

    public static int NF_LF = com.melvivio.nfilter.R.drawable.nf_lf;

    public static int MTRL_CHECKBOX_BUTTON_ICON_CHECKED_INDETERMINATE = com.ixdedor.ohpoint.R.drawable.mtrl_checkbox_button_icon_checked_indeterminate;

    public static int RIGHT_12 = com.ixdedor.ohpoint.R.drawable.right_12;

    public static int NF_BTN_KEY_FUN_BACK_ICON = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_back_icon;

    public static int NF_NP6 = com.melvivio.nfilter.R.drawable.nf_np6;

    public static int IC_EXPAND_MORE_22PX = com.ixdedor.ohpoint.R.drawable.ic_expand_more_22px;

    public static int NF_N0 = com.melvivio.nfilter.R.drawable.nf_n0;

    public static int DX_IMAGE_BAR_INFO = com.ixdedor.ohpoint.R.drawable.dx_image_bar_info;

    public static int NF_S25 = com.melvivio.nfilter.R.drawable.nf_s25;

    public static int ANIMATION_DOT_LEFT = com.ixdedor.ohpoint.R.drawable.animation_dot_left;

    public static int ABC_BTN_CHECK_TO_ON_MTRL_015 = com.tms.sdk.R.drawable.abc_btn_check_to_on_mtrl_015;

    public static int MENU_MYOH_1DEPTH_ICON_ON = com.ixdedor.ohpoint.R.drawable.menu_myoh_1depth_icon_on;

    public static int MENU_EVENT_BOX = com.ixdedor.ohpoint.R.drawable.menu_event_box;

    public static int NOTIFICATION_BG_NORMAL_PRESSED = com.tms.sdk.R.drawable.notification_bg_normal_pressed;

    public static int NF_SERIAL_NUM_KEY = com.melvivio.nfilter.R.drawable.nf_serial_num_key;

    public static int LEFT_04 = com.ixdedor.ohpoint.R.drawable.left_04;

    public static int RIGHT_26 = com.ixdedor.ohpoint.R.drawable.right_26;

    public static int RECOMMEND_BTN_ID_OK = com.ixdedor.ohpoint.R.drawable.recommend_btn_id_ok;

    public static int NF_BTN_KEY_NUM_BG = com.melvivio.nfilter.R.drawable.nf_btn_key_num_bg;

    public static int SETTING_LOCKER_01_2DEPTH_MENU_02 = com.ixdedor.ohpoint.R.drawable.setting_locker_01_2depth_menu_02;

    public static int SETTING_SKIN_POPUP_LINE01 = com.ixdedor.ohpoint.R.drawable.setting_skin_popup_line01;

    public static int LEFT_19 = com.ixdedor.ohpoint.R.drawable.left_19;

    public static int MTRL_SWITCH_TRACK = com.ixdedor.ohpoint.R.drawable.mtrl_switch_track;

    public static int MATERIAL_IC_MENU_ARROW_DOWN_BLACK_24DP = com.ixdedor.ohpoint.R.drawable.material_ic_menu_arrow_down_black_24dp;

    public static int IC_BTN_CHECKBOX_EMERGENCY_NOTICE_ON_GREEN = com.ixdedor.ohpoint.R.drawable.ic_btn_checkbox_emergency_notice_on_green;

    public static int LOGIN_PASS_SET_BT = com.ixdedor.ohpoint.R.drawable.login_pass_set_bt;

    public static int NF_UO = com.melvivio.nfilter.R.drawable.nf_uo;

    public static int MENU_OFFLINESTORE_2DEPTH_NAME_02 = com.ixdedor.ohpoint.R.drawable.menu_offlinestore_2depth_name_02;

    public static int ABC_LIST_SELECTOR_BACKGROUND_TRANSITION_HOLO_LIGHT = com.tms.sdk.R.drawable.abc_list_selector_background_transition_holo_light;

    public static int NF_NP_REPLACE_ICON = com.melvivio.nfilter.R.drawable.nf_np_replace_icon;

    public static int COMMON_GOOGLE_SIGNIN_BTN_ICON_DARK_NORMAL_BACKGROUND = com.ixdedor.ohpoint.R.drawable.common_google_signin_btn_icon_dark_normal_background;

    public static int NF_S12 = com.melvivio.nfilter.R.drawable.nf_s12;

    public static int ABC_IC_GO_SEARCH_API_MATERIAL = com.tms.sdk.R.drawable.abc_ic_go_search_api_material;

    /**
     * SKIN1 through SKIN5 are all present but spread apart: SKIN3 comes first, then SKIN1, SKIN4,
     * SKIN5 and SKIN2. Code that selects a skin drawable by number has to name the field for each
     * number.
     */
    public static int SKIN1 = com.ixdedor.ohpoint.R.drawable.skin1;

    public static int INTRO_LOADING_06 = com.ixdedor.ohpoint.R.drawable.intro_loading_06;

    public static int NF_LE = com.melvivio.nfilter.R.drawable.nf_le;

    public static int MTRL_CHECKBOX_BUTTON_CHECKED_UNCHECKED = com.ixdedor.ohpoint.R.drawable.mtrl_checkbox_button_checked_unchecked;

    public static int ABC_TEXT_SELECT_HANDLE_LEFT_MTRL = com.ixdedor.ohpoint.R.drawable.abc_text_select_handle_left_mtrl;

    public static int NF_S9 = com.melvivio.nfilter.R.drawable.nf_s9;

    public static int SETTING_CDHDIFNO_2DEPTH_MENU_02 = com.ixdedor.ohpoint.R.drawable.setting_cdhdifno_2depth_menu_02;

    public static int NF_UD = com.melvivio.nfilter.R.drawable.nf_ud;

    public static int BTN_CHECKBOX_UNCHECKED_MTRL = androidx.appcompat.R.drawable.btn_checkbox_unchecked_mtrl;

    public static int VPI__TAB_SELECTED_FOCUSED_HOLO = com.ixdedor.ohpoint.R.drawable.vpi__tab_selected_focused_holo;

    public static int MENU_ONLINESTORE_2DEPTH_NAME_02 = com.ixdedor.ohpoint.R.drawable.menu_onlinestore_2depth_name_02;

    public static int NF_BTN_KEY_UP = com.melvivio.nfilter.R.drawable.nf_btn_key_up;

    public static int SETTING_LOCKER_2DEPTH_MENU_03 = com.ixdedor.ohpoint.R.drawable.setting_locker_2depth_menu_03;

    public static int M3_AVD_SHOW_PASSWORD = com.ixdedor.ohpoint.R.drawable.m3_avd_show_password;

    public static int MTRL_IC_ARROW_DROP_UP = com.ixdedor.ohpoint.R.drawable.mtrl_ic_arrow_drop_up;

    public static int NF_N7 = com.melvivio.nfilter.R.drawable.nf_n7;

    public static int BOTTOM_01_TAB_MENU_ON = com.ixdedor.ohpoint.R.drawable.bottom_01_tab_menu_on;

    public static int NF_SERIAL_NUM_REPLACE = com.melvivio.nfilter.R.drawable.nf_serial_num_replace;

    public static int RIGHT_01 = com.ixdedor.ohpoint.R.drawable.right_01;

    public static int M3_AVD_HIDE_PASSWORD = com.ixdedor.ohpoint.R.drawable.m3_avd_hide_password;

    public static int NF_UV = com.melvivio.nfilter.R.drawable.nf_uv;

    public static int COMMON_GOOGLE_SIGNIN_BTN_TEXT_LIGHT_FOCUSED = com.ixdedor.ohpoint.R.drawable.common_google_signin_btn_text_light_focused;

    public static int NF_LK = com.melvivio.nfilter.R.drawable.nf_lk;

    public static int MTRL_IC_ARROW_DROP_DOWN = com.ixdedor.ohpoint.R.drawable.mtrl_ic_arrow_drop_down;

    public static int RIGHT_13 = com.ixdedor.ohpoint.R.drawable.right_13;

    public static int NF_BTN_KEY_FUN_BACK_PRESSED = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_back_pressed;

    public static int NF_NP9 = com.melvivio.nfilter.R.drawable.nf_np9;

    public static int IC_LAUNCHER = com.ixdedor.ohpoint.R.drawable.ic_launcher;

    public static int NF_N2 = com.melvivio.nfilter.R.drawable.nf_n2;

    public static int MENU_EVENTBENEFIT_1DEPTH_ICON_OFF = com.ixdedor.ohpoint.R.drawable.menu_eventbenefit_1depth_icon_off;

    public static int NF_SERIAL_NUM_NEXT_BG_SELECTOR = com.melvivio.nfilter.R.drawable.nf_serial_num_next_bg_selector;

    public static int RIGHT_29 = com.ixdedor.ohpoint.R.drawable.right_29;

    public static int NF_BTN_KEY_REPLACE_BG = com.melvivio.nfilter.R.drawable.nf_btn_key_replace_bg;

    public static int SETTING_LOCKER_03_1DEPTH_MENU = com.ixdedor.ohpoint.R.drawable.setting_locker_03_1depth_menu;

    public static int SETTING_SKIN_POPUP_LINE02 = com.ixdedor.ohpoint.R.drawable.setting_skin_popup_line02;

    public static int LEFT_22 = com.ixdedor.ohpoint.R.drawable.left_22;

    /**
     * NAVIGATION_EMPTY_ICON reads from the NF_ R class, not from the MENU_ class that supplies the
     * app-level names around it. Like NUMBER_BTN_SEL, its source cannot be told from its prefix.
     */
    public static int NAVIGATION_EMPTY_ICON = com.melvivio.nfilter.R.drawable.navigation_empty_icon;

    public static int LOGIN_TEXT_FORGET = com.ixdedor.ohpoint.R.drawable.login_text_forget;

    public static int COMMON_GOOGLE_SIGNIN_BTN_ICON_LIGHT_NORMAL_BACKGROUND = com.ixdedor.ohpoint.R.drawable.common_google_signin_btn_icon_light_normal_background;

    public static int SKIN4 = com.ixdedor.ohpoint.R.drawable.skin4;

    public static int MTRL_CHECKBOX_BUTTON_ICON_INDETERMINATE_CHECKED = com.ixdedor.ohpoint.R.drawable.mtrl_checkbox_button_icon_indeterminate_checked;

    public static int NF_NP_BTN_KEY_FUN = com.melvivio.nfilter.R.drawable.nf_np_btn_key_fun;

    public static int DX_NOTIFICATION_ICON_W = com.ixdedor.ohpoint.R.drawable.dx_notification_icon_w;

    public static int BOTTOM_01_TAB_NAME_OFF = com.ixdedor.ohpoint.R.drawable.bottom_01_tab_name_off;

    public static int ABC_BTN_RADIO_MATERIAL_ANIM = com.ixdedor.ohpoint.R.drawable.abc_btn_radio_material_anim;

    public static int MENU_MYOH_2DEPTH_NAME_02 = com.ixdedor.ohpoint.R.drawable.menu_myoh_2depth_name_02;

    public static int MENU_EVENTBENEFIT_1DEPTH_NAME_ON = com.ixdedor.ohpoint.R.drawable.menu_eventbenefit_1depth_name_on;

    public static int NF_SERIAL_NUM_REPLACE_BG = com.melvivio.nfilter.R.drawable.nf_serial_num_replace_bg;

    public static int LEFT_08 = com.ixdedor.ohpoint.R.drawable.left_08;

    public static int RIGHT_32 = com.ixdedor.ohpoint.R.drawable.right_32;

    public static int RIGHT_02 = com.ixdedor.ohpoint.R.drawable.right_02;

    public static int NF_BTN_NUM_KEY = com.melvivio.nfilter.R.drawable.nf_btn_num_key;

    public static int SETTING_LOCKER_TITLE = com.ixdedor.ohpoint.R.drawable.setting_locker_title;

    public static int LEFT_27 = com.ixdedor.ohpoint.R.drawable.left_27;

    public static int NF_BTN_KEY_BG_SELECTOR = com.melvivio.nfilter.R.drawable.nf_btn_key_bg_selector;

    public static int MENU_CARDAPLC_2DEPTH_NAME_01 = com.ixdedor.ohpoint.R.drawable.menu_cardaplc_2depth_name_01;

    public static int M3_BOTTOM_SHEET_DRAG_HANDLE = com.ixdedor.ohpoint.R.drawable.m3_bottom_sheet_drag_handle;

    public static int NF_UW = com.melvivio.nfilter.R.drawable.nf_uw;

    public static int MENU_OHPOINT_LINE = com.ixdedor.ohpoint.R.drawable.menu_ohpoint_line;

    public static int ABC_LIST_SELECTOR_HOLO_LIGHT = com.tms.sdk.R.drawable.abc_list_selector_holo_light;

    public static int COMMON_GOOGLE_SIGNIN_BTN_TEXT_LIGHT_NORMAL = com.ixdedor.ohpoint.R.drawable.common_google_signin_btn_text_light_normal;

    public static int NF_S16 = com.melvivio.nfilter.R.drawable.nf_s16;

    public static int TOOLTIP_FRAME_DARK = com.tms.sdk.R.drawable.tooltip_frame_dark;

    public static int INTRO_LOADING_14 = com.ixdedor.ohpoint.R.drawable.intro_loading_14;

    public static int NF_LL = com.melvivio.nfilter.R.drawable.nf_ll;

    public static int MTRL_IC_CANCEL = com.ixdedor.ohpoint.R.drawable.mtrl_ic_cancel;

    public static int NF_NP8 = com.melvivio.nfilter.R.drawable.nf_np8;

    public static int NF_N1 = com.melvivio.nfilter.R.drawable.nf_n1;

    public static int DX_IMAGE_DIALOG_INTRO = com.ixdedor.ohpoint.R.drawable.dx_image_dialog_intro;

    /**
     * ANIMATION_INTRO_LOADING, ANIMATION_DOT_LEFT and ANIMATION_DOT_RIGHT are plain int resource
     * IDs like the rest. Holding the ID does not load or start anything; a caller must resolve it
     * through the platform's resource APIs to get a drawable.
     */
    public static int ANIMATION_INTRO_LOADING = com.ixdedor.ohpoint.R.drawable.animation_intro_loading;

    public static int MENU_EVENT_DEFAULT = com.ixdedor.ohpoint.R.drawable.menu_event_default;

    public static int NF_SERIAL_NUM_KEY_PRESSED = com.melvivio.nfilter.R.drawable.nf_serial_num_key_pressed;

    public static int LEFT_21 = com.ixdedor.ohpoint.R.drawable.left_21;

    /**
     * MTRL_TABS_DEFAULT_INDICATOR is the one MTRL_ field read from the NF_ R class; the other
     * MTRL_ fields come from the MENU_ R class. Moving it to that class would change which R field
     * supplies the number.
     */
    public static int MTRL_TABS_DEFAULT_INDICATOR = com.melvivio.nfilter.R.drawable.mtrl_tabs_default_indicator;

    public static int MENU_ARROW_OFF = com.ixdedor.ohpoint.R.drawable.menu_arrow_off;

    public static int LOGIN_TEXT_BOX = com.ixdedor.ohpoint.R.drawable.login_text_box;

    public static int NF_UQ = com.melvivio.nfilter.R.drawable.nf_uq;

    public static int COMMON_GOOGLE_SIGNIN_BTN_ICON_LIGHT_FOCUSED = com.ixdedor.ohpoint.R.drawable.common_google_signin_btn_icon_light_focused;

    public static int MTRL_CHECKBOX_BUTTON_ICON_CHECKED_UNCHECKED = com.ixdedor.ohpoint.R.drawable.mtrl_checkbox_button_icon_checked_unchecked;

    public static int RIGHT_11 = com.ixdedor.ohpoint.R.drawable.right_11;

    public static int NF_BTN_KEY_FUN_BACK = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_back;

    /**
     * IC_MTRL_CHIP_CHECKED_BLACK, IC_MTRL_CHIP_CLOSE_CIRCLE and IC_MTRL_CHIP_CHECKED_CIRCLE read
     * from the NF_ R class. IC_MTRL_ARROW_CIRCLE and IC_MTRL_CHECKED_CIRCLE read from the MENU_ R
     * class, so IC_MTRL_CHIP_CHECKED_CIRCLE and IC_MTRL_CHECKED_CIRCLE come from different
     * classes.
     */
    public static int IC_MTRL_CHIP_CHECKED_BLACK = com.melvivio.nfilter.R.drawable.ic_mtrl_chip_checked_black;

    public static int NF_NP4 = com.melvivio.nfilter.R.drawable.nf_np4;

    public static int IC_EXPAND_LESS_22PX = com.ixdedor.ohpoint.R.drawable.ic_expand_less_22px;

    public static int NF_LX = com.melvivio.nfilter.R.drawable.nf_lx;

    public static int DIRECTION_RIGHT = com.ixdedor.ohpoint.R.drawable.direction_right;

    public static int ABC_TEXTFIELD_SEARCH_DEFAULT_MTRL_ALPHA = com.tms.sdk.R.drawable.abc_textfield_search_default_mtrl_alpha;

    public static int ABC_BTN_CHECK_TO_ON_MTRL_000 = com.tms.sdk.R.drawable.abc_btn_check_to_on_mtrl_000;

    public static int MENU_LOGIN_1DEPTH_NAME_LOGIN = com.ixdedor.ohpoint.R.drawable.menu_login_1depth_name_login;

    public static int MENU_CSCENTER_2DEPTH_NAME_04 = com.ixdedor.ohpoint.R.drawable.menu_cscenter_2depth_name_04;

    public static int NF_SERIAL_NUM8 = com.melvivio.nfilter.R.drawable.nf_serial_num8;

    public static int LEFT_03 = com.ixdedor.ohpoint.R.drawable.left_03;

    public static int RIGHT_22 = com.ixdedor.ohpoint.R.drawable.right_22;

    public static int PMS_DETAIL_LIST_BTN = com.ixdedor.ohpoint.R.drawable.pms_detail_list_btn;

    public static int SETTING_CSCENTER_2DEPTH_MENU_02 = com.ixdedor.ohpoint.R.drawable.setting_cscenter_2depth_menu_02;

    public static int SETTING_SKIN_POPUP_CHECK_GRAY = com.ixdedor.ohpoint.R.drawable.setting_skin_popup_check_gray;

    public static int ABC_SCRUBBER_CONTROL_TO_PRESSED_MTRL_000 = com.tms.sdk.R.drawable.abc_scrubber_control_to_pressed_mtrl_000;

    public static int LEFT_17 = com.ixdedor.ohpoint.R.drawable.left_17;

    public static int MTRL_SWITCH_THUMB_UNCHECKED = com.ixdedor.ohpoint.R.drawable.mtrl_switch_thumb_unchecked;

    public static int MATERIAL_IC_KEYBOARD_ARROW_LEFT_BLACK_24DP = com.ixdedor.ohpoint.R.drawable.material_ic_keyboard_arrow_left_black_24dp;

    public static int LOGIN_ID_FIND_BT = com.ixdedor.ohpoint.R.drawable.login_id_find_bt;

    public static int NF_UJ = com.melvivio.nfilter.R.drawable.nf_uj;

    public static int MENU_OFFLINESTORE_2DEPTH_NAME_01 = com.ixdedor.ohpoint.R.drawable.menu_offlinestore_2depth_name_01;

    public static int ABC_LIST_PRESSED_HOLO_DARK = com.tms.sdk.R.drawable.abc_list_pressed_holo_dark;

    public static int CHECK_BUTTON_SELECTOR_EMERGENCY_NOTICE_GREEN = com.ixdedor.ohpoint.R.drawable.check_button_selector_emergency_notice_green;

    public static int NF_S11 = com.melvivio.nfilter.R.drawable.nf_s11;

    public static int ABC_IC_COMMIT_SEARCH_API_MTRL_ALPHA = com.tms.sdk.R.drawable.abc_ic_commit_search_api_mtrl_alpha;

    public static int ABC_CAB_BACKGROUND_INTERNAL_BG = com.tms.sdk.R.drawable.abc_cab_background_internal_bg;

    public static int SETTING_VERSION_1DEPTH_MENU = com.ixdedor.ohpoint.R.drawable.setting_version_1depth_menu;

    public static int INTRO_LOADING_03 = com.ixdedor.ohpoint.R.drawable.intro_loading_03;

    public static int NF_IDCARD_BAR = com.melvivio.nfilter.R.drawable.nf_idcard_bar;

    public static int WEB_SELECTOR_BTN_QUIT = com.ixdedor.ohpoint.R.drawable.web_selector_btn_quit;

    public static int MENU_VIP_1DEPTH_NAME_OFF = com.ixdedor.ohpoint.R.drawable.menu_vip_1depth_name_off;

    public static int NF_BTN_KEY_FUN_BG = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_bg;

    public static int IC_MTRL_CHIP_CLOSE_CIRCLE = com.melvivio.nfilter.R.drawable.ic_mtrl_chip_close_circle;

    public static int NF_NP_BACK = com.melvivio.nfilter.R.drawable.nf_np_back;

    public static int NF_N3 = com.melvivio.nfilter.R.drawable.nf_n3;

    public static int DX_IMAGE_ITEM_LIST_ELEMENT = com.ixdedor.ohpoint.R.drawable.dx_image_item_list_element;

    public static int NF_S27 = com.melvivio.nfilter.R.drawable.nf_s27;

    /**
     * AVD_HIDE_PASSWORD and AVD_SHOW_PASSWORD come from the NF_ R class, while
     * M3_AVD_HIDE_PASSWORD and M3_AVD_SHOW_PASSWORD come from the MENU_ R class. The four are
     * separate fields and do not stand in for one another.
     */
    public static int AVD_HIDE_PASSWORD = com.melvivio.nfilter.R.drawable.avd_hide_password;

    public static int ABC_BTN_COLORED_MATERIAL = com.tms.sdk.R.drawable.abc_btn_colored_material;

    /**
     * NOTIFICATION_OVERSIZE_LARGE_ICON_BG is the only field read from the androidx.core R class;
     * the other NOTIFICATION_ fields use the R class behind the ABC_ fields. So this line alone
     * makes initialization of DrawableIds load androidx.core's R class.
     */
    public static int NOTIFICATION_OVERSIZE_LARGE_ICON_BG = androidx.core.R.drawable.notification_oversize_large_icon_bg;

    public static int NF_SERIAL_NUM_OK = com.melvivio.nfilter.R.drawable.nf_serial_num_ok;

    public static int RECOMMEND_ENDER_ID = com.ixdedor.ohpoint.R.drawable.recommend_ender_id;

    public static int NF_BTN_KEY_REPLACE_BG_SELECTOR = com.melvivio.nfilter.R.drawable.nf_btn_key_replace_bg_selector;

    public static int SETTING_LOCKER_03_2DEPTH_MENU_01 = com.ixdedor.ohpoint.R.drawable.setting_locker_03_2depth_menu_01;

    public static int SETTING_SKIN_POPUP_MENU01 = com.ixdedor.ohpoint.R.drawable.setting_skin_popup_menu01;

    public static int ABC_SCRUBBER_PRIMARY_MTRL_ALPHA = com.tms.sdk.R.drawable.abc_scrubber_primary_mtrl_alpha;

    public static int LEFT_23 = com.ixdedor.ohpoint.R.drawable.left_23;

    public static int NF_BG = com.melvivio.nfilter.R.drawable.nf_bg;

    public static int MENU_ARROW_ON = com.ixdedor.ohpoint.R.drawable.menu_arrow_on;

    public static int IC_CALL_ANSWER = com.ixdedor.ohpoint.R.drawable.ic_call_answer;

    public static int LOGIN_TEXT_ID = com.ixdedor.ohpoint.R.drawable.login_text_id;

    public static int NF_UR = com.melvivio.nfilter.R.drawable.nf_ur;

    public static int MENU_OHPOINT_BOX = com.ixdedor.ohpoint.R.drawable.menu_ohpoint_box;

    public static int NF_OK_BG = com.melvivio.nfilter.R.drawable.nf_ok_bg;

    public static int COMMON_GOOGLE_SIGNIN_BTN_TEXT_DARK = com.ixdedor.ohpoint.R.drawable.common_google_signin_btn_text_dark;

    public static int ABC_IC_MENU_COPY_MTRL_AM_ALPHA = com.tms.sdk.R.drawable.abc_ic_menu_copy_mtrl_am_alpha;

    public static int ABC_CAB_BACKGROUND_TOP_MTRL_ALPHA = com.tms.sdk.R.drawable.abc_cab_background_top_mtrl_alpha;

    public static int INTRO_LOADING_09 = com.ixdedor.ohpoint.R.drawable.intro_loading_09;

    public static int NF_LG = com.melvivio.nfilter.R.drawable.nf_lg;

    public static int MTRL_CHECKBOX_BUTTON_ICON_INDETERMINATE_UNCHECKED = com.ixdedor.ohpoint.R.drawable.mtrl_checkbox_button_icon_indeterminate_unchecked;

    public static int NF_BTN_KEY_FUN_CHANGE = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_change;

    public static int IC_SDK_NAVIGATE_CLOSE = com.tms.sdk.R.drawable.ic_sdk_navigate_close;

    public static int NF_NP_BTN_KEY = com.melvivio.nfilter.R.drawable.nf_np_btn_key;

    public static int IC_M3_CHIP_CHECKED_CIRCLE = com.ixdedor.ohpoint.R.drawable.ic_m3_chip_checked_circle;

    public static int NF_N6 = com.melvivio.nfilter.R.drawable.nf_n6;

    public static int DX_INTRO_LOGO = com.ixdedor.ohpoint.R.drawable.dx_intro_logo;

    public static int NF_S29 = com.melvivio.nfilter.R.drawable.nf_s29;

    public static int AWARD_MARK = com.ixdedor.ohpoint.R.drawable.award_mark;

    public static int ABC_BTN_RADIO_MATERIAL = com.tms.sdk.R.drawable.abc_btn_radio_material;

    public static int MENU_MYOH_2DEPTH_NAME_01 = com.ixdedor.ohpoint.R.drawable.menu_myoh_2depth_name_01;

    public static int MENU_EVENTBENEFIT_1DEPTH_NAME_OFF = com.ixdedor.ohpoint.R.drawable.menu_eventbenefit_1depth_name_off;

    public static int NOTIFICATION_TEMPLATE_ICON_LOW_BG = com.tms.sdk.R.drawable.notification_template_icon_low_bg;

    public static int NF_SERIAL_NUM_PRE_BG = com.melvivio.nfilter.R.drawable.nf_serial_num_pre_bg;

    public static int LEFT_06 = com.ixdedor.ohpoint.R.drawable.left_06;

    public static int RECOMMEND_TEXTBOX1 = com.ixdedor.ohpoint.R.drawable.recommend_textbox1;

    public static int NF_BTN_KEY_TOP_BG = com.melvivio.nfilter.R.drawable.nf_btn_key_top_bg;

    public static int SETTING_LOCKER_2DEPTH_MENU_01 = com.ixdedor.ohpoint.R.drawable.setting_locker_2depth_menu_01;

    public static int SETTING_SKIN_POPUP_MENU_BG = com.ixdedor.ohpoint.R.drawable.setting_skin_popup_menu_bg;

    public static int ABC_SEEKBAR_THUMB_MATERIAL = com.tms.sdk.R.drawable.abc_seekbar_thumb_material;

    public static int LEFT_26 = com.ixdedor.ohpoint.R.drawable.left_26;

    public static int NF_BTN_KEY_BG = com.melvivio.nfilter.R.drawable.nf_btn_key_bg;

    public static int MENU_CARDAPLC_1DEPTH_NAME_OFF = com.ixdedor.ohpoint.R.drawable.menu_cardaplc_1depth_name_off;

    public static int IC_CALL_ANSWER_VIDEO = com.ixdedor.ohpoint.R.drawable.ic_call_answer_video;

    public static int LOGIN_TEXT_PASSWORD = com.ixdedor.ohpoint.R.drawable.login_text_password;

    public static int NF_UT = com.melvivio.nfilter.R.drawable.nf_ut;

    public static int MENU_OHPOINT_DEFAULT = com.ixdedor.ohpoint.R.drawable.menu_ohpoint_default;

    public static int ABC_LIST_SELECTOR_HOLO_DARK = com.tms.sdk.R.drawable.abc_list_selector_holo_dark;

    public static int NF_OK_BG_SELECTOR = com.melvivio.nfilter.R.drawable.nf_ok_bg_selector;

    public static int COMMON_GOOGLE_SIGNIN_BTN_TEXT_DISABLED = com.ixdedor.ohpoint.R.drawable.common_google_signin_btn_text_disabled;

    public static int NF_S14 = com.melvivio.nfilter.R.drawable.nf_s14;

    public static int ABC_IC_MENU_OVERFLOW_MATERIAL = com.tms.sdk.R.drawable.abc_ic_menu_overflow_material;

    public static int ABC_DIALOG_MATERIAL_BACKGROUND = com.tms.sdk.R.drawable.abc_dialog_material_background;

    public static int INTRO_LOADING_12 = com.ixdedor.ohpoint.R.drawable.intro_loading_12;

    public static int NF_LI = com.melvivio.nfilter.R.drawable.nf_li;

    public static int MTRL_DIALOG_BACKGROUND = com.ixdedor.ohpoint.R.drawable.mtrl_dialog_background;

    public static int MENU_EVENTBENEFIT_2DEPTH_NAME_03 = com.ixdedor.ohpoint.R.drawable.menu_eventbenefit_2depth_name_03;

    public static int NF_SERIAL_NUM_REPLACE_BG_SELECTOR = com.melvivio.nfilter.R.drawable.nf_serial_num_replace_bg_selector;

    public static int NF_BTN_NUM_KEY_BUBBLE_C = com.melvivio.nfilter.R.drawable.nf_btn_num_key_bubble_c;

    public static int SETTING_MAKER_2DEPTH_MENU_02 = com.ixdedor.ohpoint.R.drawable.setting_maker_2depth_menu_02;

    public static int COMMON_LOGIN = com.ixdedor.ohpoint.R.drawable.common_login;

    public static int DX_INFOLINE = com.ixdedor.ohpoint.R.drawable.dx_infoline;

    public static int MENU_MYOH_1DEPTH_NAME_ON = com.ixdedor.ohpoint.R.drawable.menu_myoh_1depth_name_on;

    public static int NF_SERIAL_NUM_OK_BG = com.melvivio.nfilter.R.drawable.nf_serial_num_ok_bg;

    public static int RIGHT_30 = com.ixdedor.ohpoint.R.drawable.right_30;

    public static int NF_BTN_KEY_SERIAL_NUM_BG_SELECTOR = com.melvivio.nfilter.R.drawable.nf_btn_key_serial_num_bg_selector;

    public static int NF_BG_EDIT_TEXT = com.melvivio.nfilter.R.drawable.nf_bg_edit_text;

    public static int MENU_CARDAPLC_1DEPTH_ICON_OFF = com.ixdedor.ohpoint.R.drawable.menu_cardaplc_1depth_icon_off;

    public static int LOGIN_TEXT_JOIN = com.ixdedor.ohpoint.R.drawable.login_text_join;

    public static int ABC_LIST_SELECTOR_DISABLED_HOLO_LIGHT = com.tms.sdk.R.drawable.abc_list_selector_disabled_holo_light;

    public static int COMMON_GOOGLE_SIGNIN_BTN_TEXT_DARK_FOCUSED = com.ixdedor.ohpoint.R.drawable.common_google_signin_btn_text_dark_focused;

    public static int SKIN5 = com.ixdedor.ohpoint.R.drawable.skin5;

    public static int INTRO_LOADING_10 = com.ixdedor.ohpoint.R.drawable.intro_loading_10;

    public static int MTRL_CHECKBOX_BUTTON_ICON_UNCHECKED_CHECKED = com.ixdedor.ohpoint.R.drawable.mtrl_checkbox_button_icon_unchecked_checked;

    public static int ABC_STAR_BLACK_48DP = com.ixdedor.ohpoint.R.drawable.abc_star_black_48dp;

    public static int NF_S35 = com.melvivio.nfilter.R.drawable.nf_s35;

    public static int NF_BTN_KEY_FUN_REPLACE_ICON = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_replace_icon;

    public static int SELECTOR_GUIDE_CHECKBOX = com.ixdedor.ohpoint.R.drawable.selector_guide_checkbox;

    public static int NF_TOOLBAR_PREV = com.melvivio.nfilter.R.drawable.nf_toolbar_prev;

    public static int BOTTOM_04_TAB_MENU_ON = com.ixdedor.ohpoint.R.drawable.bottom_04_tab_menu_on;

    public static int UI_LOGO_TEXT_FULL = com.ixdedor.ohpoint.R.drawable.ui_logo_text_full;

    public static int MENU_GUIDE_1DEPTH_NAME_ON = com.ixdedor.ohpoint.R.drawable.menu_guide_1depth_name_on;

    public static int NF_SERIAL_NUM0 = com.melvivio.nfilter.R.drawable.nf_serial_num0;

    public static int PMS_BOX_AGREE_BTN = com.ixdedor.ohpoint.R.drawable.pms_box_agree_btn;

    public static int SETTING_CDHDIFNO_2DEPTH_MENU_03 = com.ixdedor.ohpoint.R.drawable.setting_cdhdifno_2depth_menu_03;

    public static int ABC_ITEM_BACKGROUND_HOLO_DARK = com.tms.sdk.R.drawable.abc_item_background_holo_dark;

    public static int BTN_CHECKBOX_UNCHECKED_TO_CHECKED_MTRL_ANIMATION = androidx.appcompat.R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;

    public static int NF_DESC_BG = com.melvivio.nfilter.R.drawable.nf_desc_bg;

    public static int VPI__TAB_SELECTED_HOLO = com.ixdedor.ohpoint.R.drawable.vpi__tab_selected_holo;

    public static int MENU_PMS_1DEPTH_ICON_OFF = com.ixdedor.ohpoint.R.drawable.menu_pms_1depth_icon_off;

    public static int NF_BTN_KEY_FUN_CHANGE_CHAR_ICON = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_change_char_icon;

    public static int NF_S3 = com.melvivio.nfilter.R.drawable.nf_s3;

    public static int BOTTOM_01_TAB_NAME_ON = com.ixdedor.ohpoint.R.drawable.bottom_01_tab_name_on;

    public static int MENU_EVENTBENEFIT_2DEPTH_NAME_01 = com.ixdedor.ohpoint.R.drawable.menu_eventbenefit_2depth_name_01;

    public static int RIGHT_03 = com.ixdedor.ohpoint.R.drawable.right_03;

    public static int SETTING_MAKER_1DEPTH_MENU = com.ixdedor.ohpoint.R.drawable.setting_maker_1depth_menu;

    public static int SETTING_SKIN_POPUP_TITLE = com.ixdedor.ohpoint.R.drawable.setting_skin_popup_title;

    public static int IC_CALL_ANSWER_VIDEO_LOW = com.ixdedor.ohpoint.R.drawable.ic_call_answer_video_low;

    public static int M3_PASSWORD_EYE = com.ixdedor.ohpoint.R.drawable.m3_password_eye;

    public static int NF_UX = com.melvivio.nfilter.R.drawable.nf_ux;

    public static int NF_LM = com.melvivio.nfilter.R.drawable.nf_lm;

    public static int NF_BTN_KEY_DONE_PRESSED = com.melvivio.nfilter.R.drawable.nf_btn_key_done_pressed;

    /**
     * DESIGN_SNACKBAR_BACKGROUND and the other DESIGN_ fields (DESIGN_FAB_BACKGROUND,
     * DESIGN_IC_VISIBILITY, DESIGN_IC_VISIBILITY_OFF and DESIGN_PASSWORD_EYE) come from the NF_ R
     * class. Their names carry no NF_ prefix.
     */
    public static int DESIGN_SNACKBAR_BACKGROUND = com.melvivio.nfilter.R.drawable.design_snackbar_background;

    public static int ABC_TEXTFIELD_SEARCH_ACTIVATED_MTRL_ALPHA = com.tms.sdk.R.drawable.abc_textfield_search_activated_mtrl_alpha;

    public static int MENU_GUIDE_2DEPTH_NAME_04 = com.ixdedor.ohpoint.R.drawable.menu_guide_2depth_name_04;

    public static int NF_SERIAL_NUM6 = com.melvivio.nfilter.R.drawable.nf_serial_num6;

    public static int SETTING_SKIN_POPUP_BTN_X = com.ixdedor.ohpoint.R.drawable.setting_skin_popup_btn_x;

    public static int MATERIAL_IC_CLEAR_BLACK_24DP = com.ixdedor.ohpoint.R.drawable.material_ic_clear_black_24dp;

    public static int LOGIN_CONTENTS_BG_02 = com.ixdedor.ohpoint.R.drawable.login_contents_bg_02;

    public static int NF_UI = com.melvivio.nfilter.R.drawable.nf_ui;

    public static int ABC_LIST_FOCUSED_HOLO = com.tms.sdk.R.drawable.abc_list_focused_holo;

    public static int BTN_RADIO_ON_MTRL = androidx.appcompat.R.drawable.btn_radio_on_mtrl;

    public static int INTRO_LOADING_01 = com.ixdedor.ohpoint.R.drawable.intro_loading_01;

    public static int MENU_VIP_1DEPTH_ICON_OFF = com.ixdedor.ohpoint.R.drawable.menu_vip_1depth_icon_off;

    public static int DX_PROGRESSBAR_FULL = com.ixdedor.ohpoint.R.drawable.dx_progressbar_full;

    public static int BOTTOM_02_TAB_NAME_OFF = com.ixdedor.ohpoint.R.drawable.bottom_02_tab_name_off;

    public static int MENU_MYOH_2DEPTH_NAME_05 = com.ixdedor.ohpoint.R.drawable.menu_myoh_2depth_name_05;

    public static int NF_TOOLBAR_DONE = com.melvivio.nfilter.R.drawable.nf_toolbar_done;

    public static int RIGHT_35 = com.ixdedor.ohpoint.R.drawable.right_35;

    public static int RIGHT_06 = com.ixdedor.ohpoint.R.drawable.right_06;

    public static int NF_BTN_NUM_KEY_BUBBLE_R = com.melvivio.nfilter.R.drawable.nf_btn_num_key_bubble_r;

    public static int SETTING_NEXT = com.ixdedor.ohpoint.R.drawable.setting_next;

    public static int NF_BTN_KEY_BUBBLE_R = com.melvivio.nfilter.R.drawable.nf_btn_key_bubble_r;

    public static int MENU_CSCENTER_1DEPTH_ICON_OFF = com.ixdedor.ohpoint.R.drawable.menu_cscenter_1depth_icon_off;

    public static int M3_RADIOBUTTON_RIPPLE = com.ixdedor.ohpoint.R.drawable.m3_radiobutton_ripple;

    public static int NOTIFICATION_ACTION_BACKGROUND = com.tms.sdk.R.drawable.notification_action_background;

    public static int ABC_RATINGBAR_INDICATOR_MATERIAL = com.tms.sdk.R.drawable.abc_ratingbar_indicator_material;

    public static int COMMON_MENU = com.ixdedor.ohpoint.R.drawable.common_menu;

    public static int UI_BG_ON = com.ixdedor.ohpoint.R.drawable.ui_bg_on;

    public static int INTRO_LOADING_17 = com.ixdedor.ohpoint.R.drawable.intro_loading_17;

    public static int NF_LOGO = com.melvivio.nfilter.R.drawable.nf_logo;

    public static int MTRL_IC_CHECKBOX_UNCHECKED = com.ixdedor.ohpoint.R.drawable.mtrl_ic_checkbox_unchecked;

    public static int NF_LV = com.melvivio.nfilter.R.drawable.nf_lv;

    public static int ABC_BTN_CHECK_MATERIAL = com.tms.sdk.R.drawable.abc_btn_check_material;

    public static int MENU_GUIDE_2DEPTH_NAME_02 = com.ixdedor.ohpoint.R.drawable.menu_guide_2depth_name_02;

    public static int PMS_BOX_ARROW = com.ixdedor.ohpoint.R.drawable.pms_box_arrow;

    public static int NF_BTN_KEY_FUN_SHIFT_ICON_ON = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_shift_icon_on;

    public static int SETTING_CHECKBOX_NONE = com.ixdedor.ohpoint.R.drawable.setting_checkbox_none;

    public static int MTRL_SWITCH_THUMB_CHECKED_UNCHECKED = com.ixdedor.ohpoint.R.drawable.mtrl_switch_thumb_checked_unchecked;

    public static int LOGIN_CHECKBOX_CHECK = com.ixdedor.ohpoint.R.drawable.login_checkbox_check;

    public static int MENU_OFFLINESTORE_1DEPTH_NAME_OFF = com.ixdedor.ohpoint.R.drawable.menu_offlinestore_1depth_name_off;

    public static int ABC_LIST_DIVIDER_MATERIAL = com.tms.sdk.R.drawable.abc_list_divider_material;

    /**
     * IC_SDK_WARNING reads from the MENU_ R class, unlike IC_SDK_NAVIGATE_PREV and the other
     * IC_SDK_NAVIGATE_ fields that use the ABC_ R class. The source class has to be taken from
     * each line, not from the prefix.
     */
    public static int IC_SDK_WARNING = com.ixdedor.ohpoint.R.drawable.ic_sdk_warning;

    public static int NF_DOT = com.melvivio.nfilter.R.drawable.nf_dot;

    public static int VPI__TAB_UNSELECTED_FOCUSED_HOLO = com.ixdedor.ohpoint.R.drawable.vpi__tab_unselected_focused_holo;

    public static int NF_BTN_KEY_CHANGE_BG_SELECTOR = com.melvivio.nfilter.R.drawable.nf_btn_key_change_bg_selector;

    public static int NF_LT = com.melvivio.nfilter.R.drawable.nf_lt;

    public static int DESIGN_FAB_BACKGROUND = com.melvivio.nfilter.R.drawable.design_fab_background;

    public static int ABC_SWITCH_TRACK_MTRL_ALPHA = com.tms.sdk.R.drawable.abc_switch_track_mtrl_alpha;

    public static int NF_S6 = com.melvivio.nfilter.R.drawable.nf_s6;

    public static int RIGHT_18 = com.ixdedor.ohpoint.R.drawable.right_18;

    public static int PERMISSION_BTN_CONFIRM = com.ixdedor.ohpoint.R.drawable.permission_btn_confirm;

    public static int SELECTOR_SETTING_CHECKBOX = com.ixdedor.ohpoint.R.drawable.selector_setting_checkbox;

    public static int SETTING_PUSH_2DEPTH_MENU_02 = com.ixdedor.ohpoint.R.drawable.setting_push_2depth_menu_02;

    public static int M3_TABS_ROUNDED_LINE_INDICATOR = com.ixdedor.ohpoint.R.drawable.m3_tabs_rounded_line_indicator;

    public static int LEFT_35 = com.ixdedor.ohpoint.R.drawable.left_35;

    public static int NF_TOPBAR_LOGO = com.melvivio.nfilter.R.drawable.nf_topbar_logo;

    public static int BOTTOM_NEW_BADGE = com.ixdedor.ohpoint.R.drawable.bottom_new_badge;

    public static int SETTING_SNS_FRIENDS_MENU02 = com.ixdedor.ohpoint.R.drawable.setting_sns_friends_menu02;

    public static int NF_CANCEL_BG = com.melvivio.nfilter.R.drawable.nf_cancel_bg;

    public static int UTIL_MENU_CALL = com.ixdedor.ohpoint.R.drawable.util_menu_call;

    public static int MENU_ONLINESTORE_1DEPTH_NAME_ON = com.ixdedor.ohpoint.R.drawable.menu_onlinestore_1depth_name_on;

    public static int NF_BTN_KEY_DONE_BG_SELECTOR = com.melvivio.nfilter.R.drawable.nf_btn_key_done_bg_selector;

    public static int NF_LU = com.melvivio.nfilter.R.drawable.nf_lu;

    public static int DESIGN_IC_VISIBILITY_OFF = com.melvivio.nfilter.R.drawable.design_ic_visibility_off;

    public static int NF_S22 = com.melvivio.nfilter.R.drawable.nf_s22;

    public static int ABC_TEXT_SELECT_HANDLE_MIDDLE_MTRL = com.ixdedor.ohpoint.R.drawable.abc_text_select_handle_middle_mtrl;

    public static int MENU_GUIDE_2DEPTH_NAME_01 = com.ixdedor.ohpoint.R.drawable.menu_guide_2depth_name_01;

    public static int NF_SERIAL_NUM1 = com.melvivio.nfilter.R.drawable.nf_serial_num1;

    public static int RIGHT_20 = com.ixdedor.ohpoint.R.drawable.right_20;

    public static int PMS_BOX_AGREE_GUIDE_BG = com.ixdedor.ohpoint.R.drawable.pms_box_agree_guide_bg;

    public static int NF_BTN_KEY_FUN_SHIFT_ICON = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_shift_icon;

    public static int SETTING_CHECKBOX_CHECK = com.ixdedor.ohpoint.R.drawable.setting_checkbox_check;

    public static int SETTING_SKIN_MESSAGE = com.ixdedor.ohpoint.R.drawable.setting_skin_message;

    public static int MTRL_SWITCH_THUMB_CHECKED_PRESSED = com.ixdedor.ohpoint.R.drawable.mtrl_switch_thumb_checked_pressed;

    public static int MATERIAL_CURSOR_DRAWABLE = com.ixdedor.ohpoint.R.drawable.material_cursor_drawable;

    public static int GUIDE_REPLAY = com.ixdedor.ohpoint.R.drawable.guide_replay;

    public static int NF_UE = com.melvivio.nfilter.R.drawable.nf_ue;

    public static int ABC_ITEM_BACKGROUND_HOLO_LIGHT = com.tms.sdk.R.drawable.abc_item_background_holo_light;

    public static int BTN_CLOSE_NORMAL = com.ixdedor.ohpoint.R.drawable.btn_close_normal;

    /**
     * ABC_BTN_SWITCH_TO_ON_MTRL_00001 and ABC_BTN_SWITCH_TO_ON_MTRL_00012 keep the five-digit
     * suffix of the resource names. So do ABC_BTN_CHECK_TO_ON_MTRL_000 and _015 and the
     * ABC_SCRUBBER_CONTROL_TO_PRESSED_MTRL_ fields, which keep a three-digit suffix. The digits
     * are part of the name, not an index this class can compute.
     */
    public static int ABC_BTN_SWITCH_TO_ON_MTRL_00001 = com.tms.sdk.R.drawable.abc_btn_switch_to_on_mtrl_00001;

    public static int SETTING_SNS_FRIENDS_TOP_MESSAGE = com.ixdedor.ohpoint.R.drawable.setting_sns_friends_top_message;

    public static int IC_SDK_NAVIGATE_UP_FILL = com.ixdedor.ohpoint.R.drawable.ic_sdk_navigate_up_fill;

    public static int NF_DONE = com.melvivio.nfilter.R.drawable.nf_done;

    public static int VPI__TAB_SELECTED_PRESSED_HOLO = com.ixdedor.ohpoint.R.drawable.vpi__tab_selected_pressed_holo;

    public static int MENU_PMS_1DEPTH_NAME_OFF = com.ixdedor.ohpoint.R.drawable.menu_pms_1depth_name_off;

    public static int IC_MTRL_CHIP_CHECKED_CIRCLE = com.melvivio.nfilter.R.drawable.ic_mtrl_chip_checked_circle;

    public static int NF_NP7 = com.melvivio.nfilter.R.drawable.nf_np7;

    public static int IC_KEYBOARD_BLACK_24DP = com.ixdedor.ohpoint.R.drawable.ic_keyboard_black_24dp;

    public static int DX_IMAGE_BAR_NAVI = com.ixdedor.ohpoint.R.drawable.dx_image_bar_navi;

    public static int NF_S26 = com.melvivio.nfilter.R.drawable.nf_s26;

    public static int ANIMATION_DOT_RIGHT = com.ixdedor.ohpoint.R.drawable.animation_dot_right;

    public static int MENU_MYOH_1DEPTH_NAME_OFF = com.ixdedor.ohpoint.R.drawable.menu_myoh_1depth_name_off;

    public static int NOTIFICATION_ICON_BACKGROUND = com.tms.sdk.R.drawable.notification_icon_background;

    public static int NF_SERIAL_NUM_KEY_N = com.melvivio.nfilter.R.drawable.nf_serial_num_key_n;

    public static int LEFT_05 = com.ixdedor.ohpoint.R.drawable.left_05;

    public static int RIGHT_27 = com.ixdedor.ohpoint.R.drawable.right_27;

    public static int NF_BTN_KEY_NUM_BG_SELECTOR = com.melvivio.nfilter.R.drawable.nf_btn_key_num_bg_selector;

    public static int ABC_SCRUBBER_CONTROL_TO_PRESSED_MTRL_005 = com.tms.sdk.R.drawable.abc_scrubber_control_to_pressed_mtrl_005;

    public static int LEFT_20 = com.ixdedor.ohpoint.R.drawable.left_20;

    public static int MTRL_SWITCH_TRACK_DECORATION = com.ixdedor.ohpoint.R.drawable.mtrl_switch_track_decoration;

    public static int MATERIAL_IC_MENU_ARROW_UP_BLACK_24DP = com.ixdedor.ohpoint.R.drawable.material_ic_menu_arrow_up_black_24dp;

    public static int IC_BTN_CHECKBOX_EMERGENCY_NOTICE_ON_RED = com.ixdedor.ohpoint.R.drawable.ic_btn_checkbox_emergency_notice_on_red;

    public static int LOGIN_TEXT_AUTOLOGIN = com.ixdedor.ohpoint.R.drawable.login_text_autologin;

    public static int NF_UP = com.melvivio.nfilter.R.drawable.nf_up;

    public static int ABC_LIST_SELECTOR_DISABLED_HOLO_DARK = com.tms.sdk.R.drawable.abc_list_selector_disabled_holo_dark;

    public static int NF_OK = com.melvivio.nfilter.R.drawable.nf_ok;

    public static int COMMON_GOOGLE_SIGNIN_BTN_ICON_DISABLED = com.ixdedor.ohpoint.R.drawable.common_google_signin_btn_icon_disabled;

    public static int NF_S13 = com.melvivio.nfilter.R.drawable.nf_s13;

    public static int ABC_CAB_BACKGROUND_TOP_MATERIAL = com.tms.sdk.R.drawable.abc_cab_background_top_material;

    public static int SKIN2 = com.ixdedor.ohpoint.R.drawable.skin2;

    public static int INTRO_LOADING_07 = com.ixdedor.ohpoint.R.drawable.intro_loading_07;

    public static int MTRL_CHECKBOX_BUTTON_ICON = com.ixdedor.ohpoint.R.drawable.mtrl_checkbox_button_icon;

    /**
     * GOOGLEG_DISABLED_COLOR_18 and GOOGLEG_STANDARD_COLOR_18 read from the MENU_ R class, like
     * the COMMON_GOOGLE_SIGNIN_BTN_ fields. The 18 is part of the resource name as written.
     */
    public static int GOOGLEG_DISABLED_COLOR_18 = com.ixdedor.ohpoint.R.drawable.googleg_disabled_color_18;

    public static int BOTTOM_03_TAB_MENU_OFF = com.ixdedor.ohpoint.R.drawable.bottom_03_tab_menu_off;

    public static int NF_TOOLBAR_NEXT = com.melvivio.nfilter.R.drawable.nf_toolbar_next;

    public static int LEFT_10 = com.ixdedor.ohpoint.R.drawable.left_10;

    public static int RIGHT_07 = com.ixdedor.ohpoint.R.drawable.right_07;

    public static int NF_BTN_TOOLBAR_DONE_SELECTOR = com.melvivio.nfilter.R.drawable.nf_btn_toolbar_done_selector;

    public static int SETTING_PUSH_1DEPTH_MENU = com.ixdedor.ohpoint.R.drawable.setting_push_1depth_menu;

    public static int MENU_CSCENTER_1DEPTH_NAME_OFF = com.ixdedor.ohpoint.R.drawable.menu_cscenter_1depth_name_off;

    public static int M3_SPLIT_BUTTON_CHEVRON_AVD = com.ixdedor.ohpoint.R.drawable.m3_split_button_chevron_avd;

    public static int NOTIFICATION_BG_LOW = com.tms.sdk.R.drawable.notification_bg_low;

    public static int DEFAULTDIALOG_BUTTON_RECTANGLE = com.tms.sdk.R.drawable.defaultdialog_button_rectangle;

    public static int NF_S18 = com.melvivio.nfilter.R.drawable.nf_s18;

    public static int INTRO_LOADING_19 = com.ixdedor.ohpoint.R.drawable.intro_loading_19;

    public static int NF_LP = com.melvivio.nfilter.R.drawable.nf_lp;

    public static int MTRL_IC_INDETERMINATE = com.ixdedor.ohpoint.R.drawable.mtrl_ic_indeterminate;

    public static int ABC_TEXTFIELD_ACTIVATED_MTRL_ALPHA = com.tms.sdk.R.drawable.abc_textfield_activated_mtrl_alpha;

    public static int NF_SERIAL_NUM4 = com.melvivio.nfilter.R.drawable.nf_serial_num4;

    public static int NF_UG = com.melvivio.nfilter.R.drawable.nf_ug;

    public static int BTN_RADIO_OFF_MTRL = androidx.appcompat.R.drawable.btn_radio_off_mtrl;

    public static int MENU_SETUP_ICON = com.ixdedor.ohpoint.R.drawable.menu_setup_icon;

    public static int ABC_SPINNER_TEXTFIELD_BACKGROUND_MATERIAL = com.tms.sdk.R.drawable.abc_spinner_textfield_background_material;

    public static int NF_S34 = com.melvivio.nfilter.R.drawable.nf_s34;

    public static int NF_BTN_KEY_FUN_REPLACE = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_replace;

    public static int MTRL_NAVIGATION_BAR_ITEM_BACKGROUND = com.ixdedor.ohpoint.R.drawable.mtrl_navigation_bar_item_background;

    public static int NF_TOOLBAR_PASTE_PRESSED = com.melvivio.nfilter.R.drawable.nf_toolbar_paste_pressed;

    public static int BOTTOM_04_TAB_MENU_OFF = com.ixdedor.ohpoint.R.drawable.bottom_04_tab_menu_off;

    public static int RIGHT_08 = com.ixdedor.ohpoint.R.drawable.right_08;

    public static int NF_NETWORK_SETTING = com.melvivio.nfilter.R.drawable.nf_network_setting;

    public static int NF_S19 = com.melvivio.nfilter.R.drawable.nf_s19;

    public static int NF_S31 = com.melvivio.nfilter.R.drawable.nf_s31;

    public static int NOTIFICATION_TILE_BG = com.tms.sdk.R.drawable.notification_tile_bg;

    public static int NF_BTN_KEY_FUN_CHANGE_SPECIAL = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_change_special;

    public static int RIGHT_36 = com.ixdedor.ohpoint.R.drawable.right_36;

    public static int LEFT_11 = com.ixdedor.ohpoint.R.drawable.left_11;

    public static int GOOGLEG_STANDARD_COLOR_18 = com.ixdedor.ohpoint.R.drawable.googleg_standard_color_18;

    public static int LEFT_29 = com.ixdedor.ohpoint.R.drawable.left_29;

    public static int BOTTOM_03_TAB_MENU_ON = com.ixdedor.ohpoint.R.drawable.bottom_03_tab_menu_on;

    public static int IC_SDK_NAVIGATE_DOWN_FILL = com.ixdedor.ohpoint.R.drawable.ic_sdk_navigate_down_fill;

    public static int NF_BTN_TOOLBAR_NEXT_SELECTOR = com.melvivio.nfilter.R.drawable.nf_btn_toolbar_next_selector;

    public static int UI_LOGO_BACK = com.ixdedor.ohpoint.R.drawable.ui_logo_back;

    public static int NF_SERIAL_NUM_DELETE_BG_PRESSED = com.melvivio.nfilter.R.drawable.nf_serial_num_delete_bg_pressed;

    public static int RIGHT_24 = com.ixdedor.ohpoint.R.drawable.right_24;

    public static int RECOMMEND_BOX = com.ixdedor.ohpoint.R.drawable.recommend_box;

    public static int NF_BTN_KEY_FUN_SPACE_PRESSED = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_space_pressed;

    public static int SETTING_CSCENTER_2DEPTH_MENU_05 = com.ixdedor.ohpoint.R.drawable.setting_cscenter_2depth_menu_05;

    public static int COMMON_GOOGLE_SIGNIN_BTN_ICON_DARK = com.ixdedor.ohpoint.R.drawable.common_google_signin_btn_icon_dark;

    public static int SETTING_VERSION_2DEPTH_NAME_01_UPDATE = com.ixdedor.ohpoint.R.drawable.setting_version_2depth_name_01_update;

    public static int INTRO_LOADING_05 = com.ixdedor.ohpoint.R.drawable.intro_loading_05;

    public static int NF_LC = com.melvivio.nfilter.R.drawable.nf_lc;

    public static int MENU_VIP_ICON = com.ixdedor.ohpoint.R.drawable.menu_vip_icon;

    public static int RIGHT_09 = com.ixdedor.ohpoint.R.drawable.right_09;

    public static int NF_BTN_KEY_CHANGE_BG = com.melvivio.nfilter.R.drawable.nf_btn_key_change_bg;

    public static int NF_NP0 = com.melvivio.nfilter.R.drawable.nf_np0;

    public static int IC_CLEAR_BLACK_24 = com.ixdedor.ohpoint.R.drawable.ic_clear_black_24;

    public static int NF_LR = com.melvivio.nfilter.R.drawable.nf_lr;

    public static int DEFAULTDIALOG_SHAPE_ROUNDED = com.ixdedor.ohpoint.R.drawable.defaultdialog_shape_rounded;

    public static int NF_S20 = com.melvivio.nfilter.R.drawable.nf_s20;

    public static int ABC_SWITCH_THUMB_MATERIAL = com.tms.sdk.R.drawable.abc_switch_thumb_material;

    public static int ABC_AB_SHARE_PACK_MTRL_ALPHA = com.tms.sdk.R.drawable.abc_ab_share_pack_mtrl_alpha;

    public static int MENU_GUIDE_1DEPTH_ICON_OFF = com.ixdedor.ohpoint.R.drawable.menu_guide_1depth_icon_off;

    public static int MENU_CSCENTER_1DEPTH_NAME_ON = com.ixdedor.ohpoint.R.drawable.menu_cscenter_1depth_name_on;

    public static int NOTIFICATION_BG_LOW_PRESSED = com.tms.sdk.R.drawable.notification_bg_low_pressed;

    public static int NF_S5 = com.melvivio.nfilter.R.drawable.nf_s5;

    public static int INTRO_SLOGAN = com.ixdedor.ohpoint.R.drawable.intro_slogan;

    public static int RIGHT_17 = com.ixdedor.ohpoint.R.drawable.right_17;

    public static int NUMBER_BTN_NOR = com.melvivio.nfilter.R.drawable.number_btn_nor;

    public static int NF_BTN_KEY_FUN_SHIF = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_shif;

    public static int SELECTOR_LOGIN_CHECKBOX = com.ixdedor.ohpoint.R.drawable.selector_login_checkbox;

    public static int SETTING_PUSH_2DEPTH_MENU_01 = com.ixdedor.ohpoint.R.drawable.setting_push_2depth_menu_01;

    public static int LEFT_13 = com.ixdedor.ohpoint.R.drawable.left_13;

    public static int MTRL_POPUPMENU_BACKGROUND_OVERLAY = com.ixdedor.ohpoint.R.drawable.mtrl_popupmenu_background_overlay;

    public static int M3_TABS_LINE_INDICATOR = com.ixdedor.ohpoint.R.drawable.m3_tabs_line_indicator;

    public static int GUIDE_CHECKBOX_NONE = com.ixdedor.ohpoint.R.drawable.guide_checkbox_none;

    public static int LEFT_33 = com.ixdedor.ohpoint.R.drawable.left_33;

    public static int NF_TOPBAR_BG = com.melvivio.nfilter.R.drawable.nf_topbar_bg;

    public static int MENU_MYOH_2DEPTH_NAME_07 = com.ixdedor.ohpoint.R.drawable.menu_myoh_2depth_name_07;

    public static int ABC_IC_MENU_SHARE_MTRL_ALPHA = com.tms.sdk.R.drawable.abc_ic_menu_share_mtrl_alpha;

    public static int NF_NP_PIN_BACK_ICON = com.melvivio.nfilter.R.drawable.nf_np_pin_back_icon;

    public static int BOTTOM_04_TAB_NAME_ON = com.ixdedor.ohpoint.R.drawable.bottom_04_tab_name_on;

    public static int NF_S0 = com.melvivio.nfilter.R.drawable.nf_s0;

    public static int ABC_IC_ARROW_DROP_RIGHT_BLACK_24DP = com.tms.sdk.R.drawable.abc_ic_arrow_drop_right_black_24dp;

    public static int SETTING_SNS_FRIENDS_MENU01 = com.ixdedor.ohpoint.R.drawable.setting_sns_friends_menu01;

    public static int IC_SDK_NAVIGATE_PLAY = com.tms.sdk.R.drawable.ic_sdk_navigate_play;

    public static int NF_BTN_TOOLBAR_PREV_SELECTOR = com.melvivio.nfilter.R.drawable.nf_btn_toolbar_prev_selector;

    public static int UI_SHOW_AD_DEFAULT = com.ixdedor.ohpoint.R.drawable.ui_show_ad_default;

    public static int MENU_ONLINESTORE_1DEPTH_NAME_OFF = com.ixdedor.ohpoint.R.drawable.menu_onlinestore_1depth_name_off;

    public static int ABOUTDX3_CI = com.ixdedor.ohpoint.R.drawable.aboutdx3_ci;

    public static int NF_SERIAL_NUM_DELETE_BG_SELECTOR = com.melvivio.nfilter.R.drawable.nf_serial_num_delete_bg_selector;

    public static int SETTING_LOCKER_01_1DEPTH_MENU = com.ixdedor.ohpoint.R.drawable.setting_locker_01_1depth_menu;

    public static int NF_UM = com.melvivio.nfilter.R.drawable.nf_um;

    public static int COMMON_GOOGLE_SIGNIN_BTN_ICON_DARK_FOCUSED = com.ixdedor.ohpoint.R.drawable.common_google_signin_btn_icon_dark_focused;

    public static int MTRL_BOTTOMSHEET_DRAG_HANDLE = com.ixdedor.ohpoint.R.drawable.mtrl_bottomsheet_drag_handle;

    public static int NF_BTN_KEY_FUN_DELETE = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_delete;

    public static int RIGHT_37 = com.ixdedor.ohpoint.R.drawable.right_37;

    public static int LEFT_31 = com.ixdedor.ohpoint.R.drawable.left_31;

    public static int UI_LOGO_TEXT_CUT = com.ixdedor.ohpoint.R.drawable.ui_logo_text_cut;

    public static int MENU_ONLINESTORE_1DEPTH_ICON_OFF = com.ixdedor.ohpoint.R.drawable.menu_onlinestore_1depth_icon_off;

    public static int NF_LQ = com.melvivio.nfilter.R.drawable.nf_lq;

    public static int ABC_SPINNER_MTRL_AM_ALPHA = com.tms.sdk.R.drawable.abc_spinner_mtrl_am_alpha;

    public static int NF_S33 = com.melvivio.nfilter.R.drawable.nf_s33;

    public static int NOTIFY_PANEL_NOTIFICATION_ICON_BG = com.tms.sdk.R.drawable.notify_panel_notification_icon_bg;

    public static int LEFT_30 = com.ixdedor.ohpoint.R.drawable.left_30;

    public static int NF_TOOLBAR_PASTE = com.melvivio.nfilter.R.drawable.nf_toolbar_paste;

    public static int BOTTOM_03_TAB_NAME_ON = com.ixdedor.ohpoint.R.drawable.bottom_03_tab_name_on;

    public static int NF_BTN_TOOLBAR_PASTE_SELECTOR = com.melvivio.nfilter.R.drawable.nf_btn_toolbar_paste_selector;

    public static int MENU_OHPOINT_SHOW_POINT = com.ixdedor.ohpoint.R.drawable.menu_ohpoint_show_point;

    public static int RIGHT_14 = com.ixdedor.ohpoint.R.drawable.right_14;

    public static int NF_BTN_KEY_FUN_BG_SELECTOR = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_bg_selector;

    public static int NF_NP_BACK_ICON = com.melvivio.nfilter.R.drawable.nf_np_back_icon;

    public static int IC_M3_CHIP_CHECK = com.ixdedor.ohpoint.R.drawable.ic_m3_chip_check;

    public static int NF_N4 = com.melvivio.nfilter.R.drawable.nf_n4;

    public static int MENU_EVENTBENEFIT_1DEPTH_ICON_ON = com.ixdedor.ohpoint.R.drawable.menu_eventbenefit_1depth_icon_on;

    public static int NF_SERIAL_NUM_OK_BG_PRESSED = com.melvivio.nfilter.R.drawable.nf_serial_num_ok_bg_pressed;

    public static int RIGHT_31 = com.ixdedor.ohpoint.R.drawable.right_31;

    public static int NF_BTN_KEY_SPACE_BG = com.melvivio.nfilter.R.drawable.nf_btn_key_space_bg;

    public static int SETTING_LOCKER_04_1DEPTH_MENU = com.ixdedor.ohpoint.R.drawable.setting_locker_04_1depth_menu;

    public static int SETTING_SKIN_POPUP_MENU02 = com.ixdedor.ohpoint.R.drawable.setting_skin_popup_menu02;

    public static int LEFT_24 = com.ixdedor.ohpoint.R.drawable.left_24;

    public static int NF_BG_EDIT_TEXT_TRANSPARENT = com.melvivio.nfilter.R.drawable.nf_bg_edit_text_transparent;

    public static int LOGIN_TEXT_MAKER_ACTIVATE = com.ixdedor.ohpoint.R.drawable.login_text_maker_activate;

    public static int COMMON_GOOGLE_SIGNIN_BTN_TEXT_DARK_NORMAL = com.ixdedor.ohpoint.R.drawable.common_google_signin_btn_text_dark_normal;

    /**
     * TEST_LEVEL_DRAWABLE is copied from the androidx.appcompat R class like the BTN_ fields
     * there. Any code that reads it gets that library's ID, not one from the MENU_ R class.
     */
    public static int TEST_LEVEL_DRAWABLE = androidx.appcompat.R.drawable.test_level_drawable;

    public static int MTRL_CHECKBOX_BUTTON_ICON_UNCHECKED_INDETERMINATE = com.ixdedor.ohpoint.R.drawable.mtrl_checkbox_button_icon_unchecked_indeterminate;

    public static int NF_NP1 = com.melvivio.nfilter.R.drawable.nf_np1;

    public static int DESIGN_IC_VISIBILITY = com.melvivio.nfilter.R.drawable.design_ic_visibility;

    public static int ABC_TEXT_CURSOR_MATERIAL = com.tms.sdk.R.drawable.abc_text_cursor_material;

    public static int ABC_BTN_BORDERLESS_MATERIAL = com.tms.sdk.R.drawable.abc_btn_borderless_material;

    public static int MENU_GUIDE_1DEPTH_NAME_OFF = com.ixdedor.ohpoint.R.drawable.menu_guide_1depth_name_off;

    public static int MENU_CSCENTER_2DEPTH_NAME_02 = com.ixdedor.ohpoint.R.drawable.menu_cscenter_2depth_name_02;

    public static int NF_S8 = com.melvivio.nfilter.R.drawable.nf_s8;

    public static int LEFT_01 = com.ixdedor.ohpoint.R.drawable.left_01;

    public static int RIGHT_19 = com.ixdedor.ohpoint.R.drawable.right_19;

    public static int PERMISSION_IMG_INFO = com.ixdedor.ohpoint.R.drawable.permission_img_info;

    public static int NF_BTN_KEY_FUN_SHIFT_BG_SELECTOR = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_shift_bg_selector;

    public static int SETTING_CDHDIFNO_2DEPTH_MENU_01 = com.ixdedor.ohpoint.R.drawable.setting_cdhdifno_2depth_menu_01;

    public static int LEFT_14 = com.ixdedor.ohpoint.R.drawable.left_14;

    public static int MTRL_SWITCH_THUMB_CHECKED = com.ixdedor.ohpoint.R.drawable.mtrl_switch_thumb_checked;

    public static int M3_TABS_TRANSPARENT_BACKGROUND = com.ixdedor.ohpoint.R.drawable.m3_tabs_transparent_background;

    public static int LEFT_37 = com.ixdedor.ohpoint.R.drawable.left_37;

    public static int NF_UC = com.melvivio.nfilter.R.drawable.nf_uc;

    public static int MENU_OFFLINESTORE_1DEPTH_ICON_ON = com.ixdedor.ohpoint.R.drawable.menu_offlinestore_1depth_icon_on;

    public static int ABC_IC_VOICE_SEARCH_API_MATERIAL = com.tms.sdk.R.drawable.abc_ic_voice_search_api_material;

    public static int BTN_CHECKBOX_CHECKED_TO_UNCHECKED_MTRL_ANIMATION = androidx.appcompat.R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;

    public static int NF_S1 = com.melvivio.nfilter.R.drawable.nf_s1;

    public static int SETTING_SNS_FRIENDS_TITLE = com.ixdedor.ohpoint.R.drawable.setting_sns_friends_title;

    public static int IC_SDK_NAVIGATE_UP = com.tms.sdk.R.drawable.ic_sdk_navigate_up;

    public static int NF_CANCEL_BG_SELECTOR = com.melvivio.nfilter.R.drawable.nf_cancel_bg_selector;

    public static int VPI__TAB_INDICATOR = com.ixdedor.ohpoint.R.drawable.vpi__tab_indicator;

    public static int MENU_ONLINESTORE_2DEPTH_NAME_01 = com.ixdedor.ohpoint.R.drawable.menu_onlinestore_2depth_name_01;

    public static int NF_NP5 = com.melvivio.nfilter.R.drawable.nf_np5;

    public static int NF_LY = com.melvivio.nfilter.R.drawable.nf_ly;

    /**
     * DROIDX_INTRO reads from the MENU_ R class like DX_INTRO_LOGO and DX_INTRO_CI. It shares only
     * a substring with them and no common prefix, so a search on DX_ alone misses it.
     */
    public static int DROIDX_INTRO = com.ixdedor.ohpoint.R.drawable.droidx_intro;

    public static int ABC_TEXTFIELD_SEARCH_MATERIAL = com.tms.sdk.R.drawable.abc_textfield_search_material;

    public static int MENU_DEFAULT_ICON = com.ixdedor.ohpoint.R.drawable.menu_default_icon;

    public static int NF_SERIAL_NUM9 = com.melvivio.nfilter.R.drawable.nf_serial_num9;

    public static int LEFT_18 = com.ixdedor.ohpoint.R.drawable.left_18;

    public static int MTRL_SWITCH_THUMB_UNCHECKED_CHECKED = com.ixdedor.ohpoint.R.drawable.mtrl_switch_thumb_unchecked_checked;

    public static int MATERIAL_IC_KEYBOARD_ARROW_NEXT_BLACK_24DP = com.ixdedor.ohpoint.R.drawable.material_ic_keyboard_arrow_next_black_24dp;

    public static int LOGIN_IMG_01 = com.ixdedor.ohpoint.R.drawable.login_img_01;

    public static int NF_UK = com.melvivio.nfilter.R.drawable.nf_uk;

    public static int CHECK_BUTTON_SELECTOR_EMERGENCY_NOTICE_RED = com.ixdedor.ohpoint.R.drawable.check_button_selector_emergency_notice_red;

    public static int MENU_VIP_1DEPTH_NAME_ON = com.ixdedor.ohpoint.R.drawable.menu_vip_1depth_name_on;

    public static int RIGHT_15 = com.ixdedor.ohpoint.R.drawable.right_15;

    public static int NF_BTN_KEY_FUN_CHANGE_ICON = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_change_icon;

    public static int IC_SDK_NAVIGATE_DOWN = com.tms.sdk.R.drawable.ic_sdk_navigate_down;

    public static int NF_NP_BTN_KEY_FUN_PRESSED = com.melvivio.nfilter.R.drawable.nf_np_btn_key_fun_pressed;

    public static int IC_M3_CHIP_CLOSE = com.ixdedor.ohpoint.R.drawable.ic_m3_chip_close;

    public static int NF_N8 = com.melvivio.nfilter.R.drawable.nf_n8;

    public static int DX_NOTIFICATION_INFO_BG = com.ixdedor.ohpoint.R.drawable.dx_notification_info_bg;

    public static int BOTTOM_02_TAB_MENU_OFF = com.ixdedor.ohpoint.R.drawable.bottom_02_tab_menu_off;

    public static int ABC_BTN_RADIO_TO_ON_MTRL_000 = com.tms.sdk.R.drawable.abc_btn_radio_to_on_mtrl_000;

    public static int MENU_MYOH_2DEPTH_NAME_03 = com.ixdedor.ohpoint.R.drawable.menu_myoh_2depth_name_03;

    public static int MENU_EVENTBENEFIT_2DEPTH_NAME_02 = com.ixdedor.ohpoint.R.drawable.menu_eventbenefit_2depth_name_02;

    public static int NF_SERIAL_NUM_REPLACE_BG_PRESSED = com.melvivio.nfilter.R.drawable.nf_serial_num_replace_bg_pressed;

    public static int LEFT_09 = com.ixdedor.ohpoint.R.drawable.left_09;

    public static int RIGHT_33 = com.ixdedor.ohpoint.R.drawable.right_33;

    public static int RIGHT_04 = com.ixdedor.ohpoint.R.drawable.right_04;

    public static int SETTING_MAKER_2DEPTH_MENU_01 = com.ixdedor.ohpoint.R.drawable.setting_maker_2depth_menu_01;

    public static int SETTING_SKIN_TITLE = com.ixdedor.ohpoint.R.drawable.setting_skin_title;

    public static int ABC_SEEKBAR_TICK_MARK_MATERIAL = com.tms.sdk.R.drawable.abc_seekbar_tick_mark_material;

    public static int LEFT_28 = com.ixdedor.ohpoint.R.drawable.left_28;

    public static int NF_BTN_KEY_BUBBLE_C = com.melvivio.nfilter.R.drawable.nf_btn_key_bubble_c;

    public static int MENU_CARDAPLC_2DEPTH_NAME_02 = com.ixdedor.ohpoint.R.drawable.menu_cardaplc_2depth_name_02;

    public static int M3_POPUPMENU_BACKGROUND_OVERLAY = com.ixdedor.ohpoint.R.drawable.m3_popupmenu_background_overlay;

    public static int NF_UY = com.melvivio.nfilter.R.drawable.nf_uy;

    public static int MENU_OHPOINT_MYPOINT = com.ixdedor.ohpoint.R.drawable.menu_ohpoint_mypoint;

    public static int ABC_MENU_HARDKEY_PANEL_MTRL_MULT = com.tms.sdk.R.drawable.abc_menu_hardkey_panel_mtrl_mult;

    public static int COMMON_GOOGLE_SIGNIN_BTN_TEXT_LIGHT_NORMAL_BACKGROUND = com.ixdedor.ohpoint.R.drawable.common_google_signin_btn_text_light_normal_background;

    public static int NF_S17 = com.melvivio.nfilter.R.drawable.nf_s17;

    public static int ABC_IC_MENU_PASTE_MTRL_AM_ALPHA = com.tms.sdk.R.drawable.abc_ic_menu_paste_mtrl_am_alpha;

    public static int ABC_EDIT_TEXT_MATERIAL = com.tms.sdk.R.drawable.abc_edit_text_material;

    public static int TOOLTIP_FRAME_LIGHT = com.tms.sdk.R.drawable.tooltip_frame_light;

    public static int INTRO_LOADING_15 = com.ixdedor.ohpoint.R.drawable.intro_loading_15;

    public static int NF_LN = com.melvivio.nfilter.R.drawable.nf_ln;

    public static int MTRL_IC_CHECK_MARK = com.ixdedor.ohpoint.R.drawable.mtrl_ic_check_mark;

    public static int NF_BTN_KEY_FUN_BOTTOM_DONE = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_bottom_done;

    public static int IC_SDK_CIRCLE = com.tms.sdk.R.drawable.ic_sdk_circle;

    public static int NF_NP_BG = com.melvivio.nfilter.R.drawable.nf_np_bg;

    public static int NF_N5 = com.melvivio.nfilter.R.drawable.nf_n5;

    public static int DX_INTRO_CI = com.ixdedor.ohpoint.R.drawable.dx_intro_ci;

    public static int NF_S28 = com.melvivio.nfilter.R.drawable.nf_s28;

    public static int AVD_SHOW_PASSWORD = com.melvivio.nfilter.R.drawable.avd_show_password;

    public static int ABC_BTN_DEFAULT_MTRL_SHAPE = com.tms.sdk.R.drawable.abc_btn_default_mtrl_shape;

    public static int NOTIFICATION_TEMPLATE_ICON_BG = com.tms.sdk.R.drawable.notification_template_icon_bg;

    public static int NF_SERIAL_NUM_OK_BG_SELECTOR = com.melvivio.nfilter.R.drawable.nf_serial_num_ok_bg_selector;

    public static int RECOMMEND_NOTICE2 = com.ixdedor.ohpoint.R.drawable.recommend_notice2;

    public static int NF_BTN_KEY_SPACE_BG_SELECTOR = com.melvivio.nfilter.R.drawable.nf_btn_key_space_bg_selector;

    public static int SETTING_LOCKER_04_2DEPTH_MENU_01 = com.ixdedor.ohpoint.R.drawable.setting_locker_04_2depth_menu_01;

    public static int SETTING_SKIN_POPUP_MENU03 = com.ixdedor.ohpoint.R.drawable.setting_skin_popup_menu03;

    public static int ABC_SCRUBBER_TRACK_MTRL_ALPHA = com.tms.sdk.R.drawable.abc_scrubber_track_mtrl_alpha;

    public static int LEFT_25 = com.ixdedor.ohpoint.R.drawable.left_25;

    public static int NF_BTN_KEY = com.melvivio.nfilter.R.drawable.nf_btn_key;

    public static int MENU_CARDAPLC_1DEPTH_ICON_ON = com.ixdedor.ohpoint.R.drawable.menu_cardaplc_1depth_icon_on;

    public static int IC_CALL_ANSWER_LOW = com.ixdedor.ohpoint.R.drawable.ic_call_answer_low;

    public static int LOGIN_TEXT_MAKER_INFO = com.ixdedor.ohpoint.R.drawable.login_text_maker_info;

    public static int NF_US = com.melvivio.nfilter.R.drawable.nf_us;

    public static int MENU_OHPOINT_BTN = com.ixdedor.ohpoint.R.drawable.menu_ohpoint_btn;

    public static int NF_OK_BG_PRESSED = com.melvivio.nfilter.R.drawable.nf_ok_bg_pressed;

    public static int COMMON_GOOGLE_SIGNIN_BTN_TEXT_DARK_NORMAL_BACKGROUND = com.ixdedor.ohpoint.R.drawable.common_google_signin_btn_text_dark_normal_background;

    public static int ABC_IC_MENU_CUT_MTRL_ALPHA = com.tms.sdk.R.drawable.abc_ic_menu_cut_mtrl_alpha;

    public static int ABC_CONTROL_BACKGROUND_MATERIAL = com.tms.sdk.R.drawable.abc_control_background_material;

    public static int INTRO_LOADING_11 = com.ixdedor.ohpoint.R.drawable.intro_loading_11;

    public static int NF_LH = com.melvivio.nfilter.R.drawable.nf_lh;

    public static int MTRL_CHECKBOX_BUTTON_UNCHECKED_CHECKED = com.ixdedor.ohpoint.R.drawable.mtrl_checkbox_button_unchecked_checked;

    public static int NF_BTN_KEY_DONE_ICON = com.melvivio.nfilter.R.drawable.nf_btn_key_done_icon;

    public static int IC_MTRL_CHECKED_CIRCLE = com.ixdedor.ohpoint.R.drawable.ic_mtrl_checked_circle;

    public static int NF_NP3 = com.melvivio.nfilter.R.drawable.nf_np3;

    public static int IC_CLOCK_BLACK_24DP = com.ixdedor.ohpoint.R.drawable.ic_clock_black_24dp;

    public static int NF_LW = com.melvivio.nfilter.R.drawable.nf_lw;

    public static int DESIGN_PASSWORD_EYE = com.melvivio.nfilter.R.drawable.design_password_eye;

    public static int NF_S24 = com.melvivio.nfilter.R.drawable.nf_s24;

    public static int ABC_TEXTFIELD_DEFAULT_MTRL_ALPHA = com.tms.sdk.R.drawable.abc_textfield_default_mtrl_alpha;

    public static int ABC_BTN_CHECK_MATERIAL_ANIM = com.ixdedor.ohpoint.R.drawable.abc_btn_check_material_anim;

    public static int MENU_GUIDE_2DEPTH_NAME_03 = com.ixdedor.ohpoint.R.drawable.menu_guide_2depth_name_03;

    public static int MENU_CSCENTER_2DEPTH_NAME_03 = com.ixdedor.ohpoint.R.drawable.menu_cscenter_2depth_name_03;

    public static int NOTIFICATION_BG_NORMAL = com.tms.sdk.R.drawable.notification_bg_normal;

    public static int NF_SERIAL_NUM5 = com.melvivio.nfilter.R.drawable.nf_serial_num5;

    public static int LEFT_02 = com.ixdedor.ohpoint.R.drawable.left_02;

    public static int PMS_BOX_NEW = com.ixdedor.ohpoint.R.drawable.pms_box_new;

    public static int NF_BTN_KEY_FUN_SPACE_BG = com.melvivio.nfilter.R.drawable.nf_btn_key_fun_space_bg;

    public static int SETTING_CSCENTER_2DEPTH_MENU_01 = com.ixdedor.ohpoint.R.drawable.setting_cscenter_2depth_menu_01;

    public static int SETTING_SKIN_POPUP_BG = com.ixdedor.ohpoint.R.drawable.setting_skin_popup_bg;

    public static int ABC_SCRUBBER_CONTROL_OFF_MTRL_ALPHA = com.tms.sdk.R.drawable.abc_scrubber_control_off_mtrl_alpha;

    public static int LEFT_16 = com.ixdedor.ohpoint.R.drawable.left_16;

    public static int MTRL_SWITCH_THUMB_PRESSED_CHECKED = com.ixdedor.ohpoint.R.drawable.mtrl_switch_thumb_pressed_checked;

    public static int MATERIAL_IC_CALENDAR_BLACK_24DP = com.ixdedor.ohpoint.R.drawable.material_ic_calendar_black_24dp;

    public static int IC_BTN_CHECKBOX_EMERGENCY_NOTICE_OFF = com.ixdedor.ohpoint.R.drawable.ic_btn_checkbox_emergency_notice_off;

    public static int LOGIN_CONTENTS_BG_01 = com.ixdedor.ohpoint.R.drawable.login_contents_bg_01;

    public static int NF_UH = com.melvivio.nfilter.R.drawable.nf_uh;

    public static int MENU_OFFLINESTORE_1DEPTH_NAME_ON = com.ixdedor.ohpoint.R.drawable.menu_offlinestore_1depth_name_on;

    public static int ABC_LIST_DIVIDER_MTRL_ALPHA = com.tms.sdk.R.drawable.abc_list_divider_mtrl_alpha;

    public static int NF_NP_REPLACE = com.melvivio.nfilter.R.drawable.nf_np_replace;

    public static int BTN_RADIO_OFF_TO_ON_MTRL_ANIMATION = androidx.appcompat.R.drawable.btn_radio_off_to_on_mtrl_animation;

    public static int NF_S10 = com.melvivio.nfilter.R.drawable.nf_s10;

    public static int ABC_IC_CLEAR_MATERIAL = com.tms.sdk.R.drawable.abc_ic_clear_material;

    public static int ABC_BTN_SWITCH_TO_ON_MTRL_00012 = com.tms.sdk.R.drawable.abc_btn_switch_to_on_mtrl_00012;

    public static int INTRO_COPYRIGHT = com.ixdedor.ohpoint.R.drawable.intro_copyright;

    public static int NF_FUN_TOP_BG = com.melvivio.nfilter.R.drawable.nf_fun_top_bg;

    public static int VPI__TAB_UNSELECTED_PRESSED_HOLO = com.ixdedor.ohpoint.R.drawable.vpi__tab_unselected_pressed_holo;

    /**
     * MENU_TOP_TITLE is the last field initializer. A call to mixChars, decode or run on an
     * uninitialized class first runs every initializer above, which reads every R class named
     * there. An error while loading or reading one of them surfaces on that first call, as an
     * initialization error, before any line of the method runs.
     */
    public static int MENU_TOP_TITLE = com.ixdedor.ohpoint.R.drawable.menu_top_title;

    /**
     * Builds a new string with one output entry per value the reader yields. For each value,
     * DecodeStep.select picks a step, the step's decodeChar turns the value into an int, and that
     * int is added to a key of (position * multiplier) ^ value with wrap-around int arithmetic.
     * The same step's encodeChar then turns the sum into the output code point. A null seed fails
     * at seed.length() with a NullPointerException before the reader is made.
     */
    public static String mixChars(String seed, short value, short multiplier) {
        // The array is sized by seed.length(), the count of UTF-16 units. If the reader yields one
        // int per code point, a surrogate pair uses two units but one slot, so the array is never
        // too small. Slots past the final position stay zero and are dropped by the count passed
        // to the String constructor.
        int[] codes = new int[seed.length()];
        CodePointReader reader = new CodePointReader(seed);
        // position counts the entries written so far and has two jobs: it is the index into codes
        // and the factor in the key. For the first entry the key is value alone, because 0 *
        // multiplier is 0 and 0 ^ value is value.
        int position = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextChar();
            // The step is chosen from the raw input code point, and that same step object both
            // decodes it and encodes the result. A change in how select sorts code points
            // therefore changes both halves of the work for that character.
            DecodeStep step = DecodeStep.select(codePoint);
            int current = step.decodeChar(codePoint);
            // Java's * binds tighter than ^, so this is (position * multiplier) ^ value, computed
            // in int after both shorts are widened with sign extension. Example: position 2,
            // multiplier 3 and value 5 give 6 ^ 5 = 3. A negative short such as value -1 widens to
            // all 32 bits set, so the xor flips every bit of the product: position 2, multiplier 3
            // then gives ~6 = -7.
            int key = position * multiplier ^ value;
            // adds current to key using only xor, and and shift
            while (current != 0) {
                // mixed holds the bitwise sum without carries, and carry holds the carries shifted
                // one place left. The loop repeats until no carry remains. Trace for key 6 and
                // current 3: mixed 5, carry 4; then mixed 1, carry 8; then mixed 9, carry 0, so
                // key ends as 9, the same as 6 + 3.
                int mixed = key ^ current;
                // The carry gains at least one trailing zero bit each pass, and bits shifted past
                // bit 31 are dropped, so the loop ends after at most 32 passes. The result matches
                // ordinary int addition with overflow wrap-around: Integer.MAX_VALUE plus 1 ends
                // as Integer.MIN_VALUE. If current starts at 0, the body never runs and the key is
                // stored unchanged.
                int carry = (key & current) << 1;
                key = mixed;
                current = carry;
            }
            // encodeChar on the same step converts the summed key back. The stored value must be a
            // valid Unicode code point, because the String constructor below rejects anything
            // outside that range.
            codes[position] = step.encodeChar(key);
            // (position | 1) is always odd, so & 1 always yields 1. This line therefore advances
            // position by exactly one for each entry read and behaves the same as position++.
            position += (position | 1) & 1;
        }
        // String(int[] codePoints, int offset, int count) builds the result from the first
        // position entries, so unused trailing slots are ignored. It throws
        // IllegalArgumentException if any of those entries is not a valid code point, and nothing
        // here catches it. When the reader yields no values, position stays 0 and the result is
        // the empty string.
        return new String(codes, 0, position);
    }

    /**
     * Lets a DrawableIds instance be passed wherever a Runnable is expected, such as a Thread or
     * an executor. run does no work of its own. Any effect, threading requirement or exception
     * comes from TaskOwner.access$20400, which is called with no arguments and whose result, if
     * any, is ignored.
     */
    @Override
    public void run() {
        TaskOwner.access$20400();
    }

    /**
     * Passes key as mixChars's value and offset as its multiplier, so the offset scales the
     * position and the key is xored in. Swapping the two arguments changes the result. With key 5
     * and offset 3, position 2 gets (2 * 3) ^ 5 = 3; swapped, it gets (2 * 5) ^ 3 = 9. At position
     * 0 the key would be 3 instead of 5.
     */
    public static String decode(String text, short key, short offset) {
        return mixChars(text, key, offset);
    }
}
