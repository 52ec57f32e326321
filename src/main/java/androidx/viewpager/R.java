package androidx.viewpager;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int alpha = 2130903087;

    public static final int font = 2130903623;

    public static final int fontProviderAuthority = 2130903625;

    public static final int fontProviderCerts = 2130903626;

    public static final int fontProviderFetchStrategy = 2130903628;

    public static final int fontProviderFetchTimeout = 2130903629;

    public static final int fontProviderPackage = 2130903630;

    public static final int fontProviderQuery = 2130903631;

    public static final int fontStyle = 2130903633;

    public static final int fontVariationSettings = 2130903634;

    public static final int fontWeight = 2130903635;

    public static final int ttcIndex = 2130904474;
  }

  public static final class color {
    private color() {}

    public static final int notification_action_color_filter = 2131035076;

    public static final int notification_icon_bg_color = 2131035077;

    public static final int ripple_material_light = 2131035088;

    public static final int secondary_text_default_material_light = 2131035090;
  }

  public static final class dimen {
    private dimen() {}

    public static final int compat_button_inset_horizontal_material = 2131099736;

    public static final int compat_button_inset_vertical_material = 2131099737;

    public static final int compat_button_padding_horizontal_material = 2131099738;

    public static final int compat_button_padding_vertical_material = 2131099739;

    public static final int compat_control_corner_material = 2131099740;

    public static final int compat_notification_large_icon_max_height = 2131099741;

    public static final int compat_notification_large_icon_max_width = 2131099742;

    public static final int notification_action_icon_size = 2131100671;

    public static final int notification_action_text_size = 2131100672;

    public static final int notification_big_circle_margin = 2131100673;

    public static final int notification_content_margin_start = 2131100674;

    public static final int notification_large_icon_height = 2131100675;

    public static final int notification_large_icon_width = 2131100676;

    public static final int notification_main_column_padding_top = 2131100677;

    public static final int notification_media_narrow_margin = 2131100678;

    public static final int notification_right_icon_size = 2131100679;

    public static final int notification_right_side_padding_top = 2131100680;

    public static final int notification_small_icon_background_padding = 2131100681;

    public static final int notification_small_icon_size_as_large = 2131100682;

    public static final int notification_subtext_size = 2131100683;

    public static final int notification_top_pad = 2131100684;

    public static final int notification_top_pad_large_text = 2131100685;
  }

  public static final class drawable {
    private drawable() {}

    public static final int notification_action_background = 2131165893;

    public static final int notification_bg = 2131165894;

    public static final int notification_bg_low = 2131165895;

    public static final int notification_bg_low_normal = 2131165896;

    public static final int notification_bg_low_pressed = 2131165897;

    public static final int notification_bg_normal = 2131165898;

    public static final int notification_bg_normal_pressed = 2131165899;

    public static final int notification_icon_background = 2131165900;

    public static final int notification_template_icon_bg = 2131165902;

    public static final int notification_template_icon_low_bg = 2131165903;

    public static final int notification_tile_bg = 2131165904;

    public static final int notify_panel_notification_icon_bg = 2131165905;
  }

  public static final class id {
    private id() {}

    public static final int action_container = 2131230783;

    public static final int action_divider = 2131230785;

    public static final int action_image = 2131230786;

    public static final int action_text = 2131230793;

    public static final int actions = 2131230794;

    public static final int async = 2131230812;

    public static final int blocking = 2131230828;

    public static final int chronometer = 2131230870;

    public static final int forever = 2131230986;

    public static final int icon = 2131231021;

    public static final int icon_group = 2131231022;

    public static final int info = 2131231058;

    public static final int italic = 2131231072;

    public static final int line1 = 2131231084;

    public static final int line3 = 2131231085;

    public static final int normal = 2131231467;

    public static final int notification_background = 2131231469;

    public static final int notification_main_column = 2131231491;

    public static final int notification_main_column_container = 2131231492;

    public static final int right_icon = 2131231582;

    public static final int right_side = 2131231583;

    public static final int tag_transition_group = 2131231695;

    public static final int tag_unhandled_key_event_manager = 2131231696;

    public static final int tag_unhandled_key_listeners = 2131231697;

    public static final int text = 2131231708;

    public static final int text2 = 2131231710;

    public static final int time = 2131231728;

    public static final int title = 2131231729;
  }

  public static final class integer {
    private integer() {}

    public static final int status_bar_notification_info_maxnum = 2131296333;
  }

  public static final class layout {
    private layout() {}

    public static final int notification_action = 2131427471;

    public static final int notification_action_tombstone = 2131427472;

    public static final int notification_template_custom_big = 2131427516;

    public static final int notification_template_icon_group = 2131427517;

    public static final int notification_template_part_chronometer = 2131427521;

    public static final int notification_template_part_time = 2131427522;
  }

  public static final class string {
    private string() {}

    public static final int status_bar_notification_info_overflow = 2131755300;
  }

  public static final class style {
    private style() {}

    public static final int TextAppearance_Compat_Notification = 2131821035;

    public static final int TextAppearance_Compat_Notification_Info = 2131821036;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131821038;

    public static final int TextAppearance_Compat_Notification_Time = 2131821041;

    public static final int TextAppearance_Compat_Notification_Title = 2131821043;

    public static final int Widget_Compat_NotificationActionContainer = 2131821444;

    public static final int Widget_Compat_NotificationActionText = 2131821445;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] ColorStateListItem = {
      16843173, 16843551, 16844359, 2130903087, 2130903763
    };

    public static final int ColorStateListItem_android_color = 0;

    public static final int ColorStateListItem_android_alpha = 1;

    public static final int ColorStateListItem_android_lStar = 2;

    public static final int ColorStateListItem_alpha = 3;

    public static final int ColorStateListItem_lStar = 4;

    public static final int[] FontFamily = {
      2130903625,
      2130903626,
      2130903627,
      2130903628,
      2130903629,
      2130903630,
      2130903631,
      2130903632
    };

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFallbackQuery = 2;

    public static final int FontFamily_fontProviderFetchStrategy = 3;

    public static final int FontFamily_fontProviderFetchTimeout = 4;

    public static final int FontFamily_fontProviderPackage = 5;

    public static final int FontFamily_fontProviderQuery = 6;

    public static final int FontFamily_fontProviderSystemFontFamily = 7;

    public static final int[] FontFamilyFont = {};

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;

    public static final int[] GradientColor = {};

    public static final int GradientColor_android_startColor = 0;

    public static final int GradientColor_android_endColor = 1;

    public static final int GradientColor_android_type = 2;

    public static final int GradientColor_android_centerX = 3;

    public static final int GradientColor_android_centerY = 4;

    public static final int GradientColor_android_gradientRadius = 5;

    public static final int GradientColor_android_tileMode = 6;

    public static final int GradientColor_android_centerColor = 7;

    public static final int GradientColor_android_startX = 8;

    public static final int GradientColor_android_startY = 9;

    public static final int GradientColor_android_endX = 10;

    public static final int GradientColor_android_endY = 11;

    public static final int[] GradientColorItem = {16843173, 16844052};

    public static final int GradientColorItem_android_color = 0;

    public static final int GradientColorItem_android_offset = 1;
  }
}
