package com.android.databinding.library;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int font = 2130968836;

    public static final int fontProviderAuthority = 2130968838;

    public static final int fontProviderCerts = 2130968839;

    public static final int fontProviderFetchStrategy = 2130968840;

    public static final int fontProviderFetchTimeout = 2130968841;

    public static final int fontProviderPackage = 2130968842;

    public static final int fontProviderQuery = 2130968843;

    public static final int fontStyle = 2130968844;

    public static final int fontWeight = 2130968846;
  }

  public static final class bool {
    private bool() {}

    public static final int abc_action_bar_embed_tabs = 2131034112;
  }

  public static final class color {
    private color() {}

    public static final int notification_action_color_filter = 2131099858;

    public static final int notification_icon_bg_color = 2131099859;

    public static final int ripple_material_light = 2131099876;

    public static final int secondary_text_default_material_light = 2131099878;
  }

  public static final class dimen {
    private dimen() {}

    public static final int compat_button_inset_horizontal_material = 2131165264;

    public static final int compat_button_inset_vertical_material = 2131165265;

    public static final int compat_button_padding_horizontal_material = 2131165266;

    public static final int compat_button_padding_vertical_material = 2131165267;

    public static final int compat_control_corner_material = 2131165268;

    public static final int notification_action_icon_size = 2131165481;

    public static final int notification_action_text_size = 2131165482;

    public static final int notification_big_circle_margin = 2131165483;

    public static final int notification_content_margin_start = 2131165484;

    public static final int notification_large_icon_height = 2131165485;

    public static final int notification_large_icon_width = 2131165486;

    public static final int notification_main_column_padding_top = 2131165487;

    public static final int notification_media_narrow_margin = 2131165488;

    public static final int notification_right_icon_size = 2131165489;

    public static final int notification_right_side_padding_top = 2131165490;

    public static final int notification_small_icon_background_padding = 2131165491;

    public static final int notification_small_icon_size_as_large = 2131165492;

    public static final int notification_subtext_size = 2131165493;

    public static final int notification_top_pad = 2131165494;

    public static final int notification_top_pad_large_text = 2131165495;
  }

  public static final class drawable {
    private drawable() {}

    public static final int notification_action_background = 2131231019;

    public static final int notification_bg = 2131231020;

    public static final int notification_bg_low = 2131231021;

    public static final int notification_bg_low_normal = 2131231022;

    public static final int notification_bg_low_pressed = 2131231023;

    public static final int notification_bg_normal = 2131231024;

    public static final int notification_bg_normal_pressed = 2131231025;

    public static final int notification_icon_background = 2131231026;

    public static final int notification_template_icon_bg = 2131231027;

    public static final int notification_template_icon_low_bg = 2131231028;

    public static final int notification_tile_bg = 2131231029;

    public static final int notify_panel_notification_icon_bg = 2131231030;
  }

  public static final class id {
    private id() {}

    public static final int action_container = 2131296289;

    public static final int action_divider = 2131296291;

    public static final int action_image = 2131296292;

    public static final int action_text = 2131296298;

    public static final int actions = 2131296299;

    public static final int async = 2131296313;

    public static final int blocking = 2131296326;

    public static final int chronometer = 2131296375;

    public static final int dataBinding = 2131296392;

    public static final int forever = 2131296469;

    public static final int icon = 2131296489;

    public static final int icon_group = 2131296490;

    public static final int info = 2131296511;

    public static final int italic = 2131296514;

    public static final int line1 = 2131296566;

    public static final int line3 = 2131296567;

    public static final int normal = 2131296662;

    public static final int notification_background = 2131296663;

    public static final int notification_main_column = 2131296667;

    public static final int notification_main_column_container = 2131296668;

    public static final int right_icon = 2131296722;

    public static final int right_side = 2131296723;

    public static final int text = 2131296827;

    public static final int text2 = 2131296828;

    public static final int time = 2131296841;

    public static final int title = 2131296844;
  }

  public static final class integer {
    private integer() {}

    public static final int status_bar_notification_info_maxnum = 2131361806;
  }

  public static final class layout {
    private layout() {}

    public static final int notification_action = 2131493008;

    public static final int notification_action_tombstone = 2131493009;

    public static final int notification_template_custom_big = 2131493016;

    public static final int notification_template_icon_group = 2131493017;

    public static final int notification_template_part_chronometer = 2131493021;

    public static final int notification_template_part_time = 2131493022;
  }

  public static final class string {
    private string() {}

    public static final int status_bar_notification_info_overflow = 2131755437;
  }

  public static final class style {
    private style() {}

    public static final int TextAppearance_Compat_Notification = 2131820836;

    public static final int TextAppearance_Compat_Notification_Info = 2131820837;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131820839;

    public static final int TextAppearance_Compat_Notification_Time = 2131820842;

    public static final int TextAppearance_Compat_Notification_Title = 2131820844;

    public static final int Widget_Compat_NotificationActionContainer = 2131821013;

    public static final int Widget_Compat_NotificationActionText = 2131821014;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] FontFamily = {
      2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843
    };

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;

    public static final int[] FontFamilyFont = {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130968836,
      2130968844, 2130968845, 2130968846, 2130969391
    };

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;
  }
}
