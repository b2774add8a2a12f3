/*
 * Maps 57 color resource names to int IDs from 2131099812 to 2131099868, each one above the field
 * before it, with no value repeated. The class keeps no state and has no methods, so code reads a
 * value by qualified name, such as R$color.mbridge_white. Every field is static final with a
 * literal, which Java treats as a constant expression. The number is therefore embedded in each
 * caller at compile time, and a changed value reaches callers only after they are recompiled.
 */
package com.welvenor.cartoon;

/**
 * The class is final and holds only static fields, so callers use it by name alone. The $ is a
 * legal identifier character, and R$color is also the binary name Java gives a nested class color
 * inside R.
 */
public final class R$color {
  /**
   * Base value: the entry at zero-based position k holds 2131099812 + k, so mbridge_purple_200, at
   * position 25, is 2131099812 + 25 = 2131099837.
   */
  public static final int mbridge_black = 2131099812;

  public static final int mbridge_black_66 = 2131099813;

  public static final int mbridge_black_alpha_50 = 2131099814;

  public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131099815;

  public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131099816;

  public static final int mbridge_color_999999 = 2131099817;

  public static final int mbridge_color_cc000000 = 2131099818;

  public static final int mbridge_common_white = 2131099819;

  public static final int mbridge_cpb_blue = 2131099820;

  public static final int mbridge_cpb_blue_dark = 2131099821;

  public static final int mbridge_cpb_green = 2131099822;

  public static final int mbridge_cpb_green_dark = 2131099823;

  public static final int mbridge_cpb_grey = 2131099824;

  public static final int mbridge_cpb_red = 2131099825;

  public static final int mbridge_cpb_red_dark = 2131099826;

  public static final int mbridge_cpb_white = 2131099827;

  public static final int mbridge_dd_grey = 2131099828;

  public static final int mbridge_ee_grey = 2131099829;

  public static final int mbridge_more_offer_list_bg = 2131099830;

  public static final int mbridge_nativex_cta_txt_nor = 2131099831;

  public static final int mbridge_nativex_cta_txt_pre = 2131099832;

  public static final int mbridge_nativex_land_cta_bg_nor = 2131099833;

  public static final int mbridge_nativex_por_cta_bg_nor = 2131099834;

  public static final int mbridge_nativex_por_cta_bg_pre = 2131099835;

  /**
   * R$drawable has a field with this same name set to 2131231293. The two numbers differ, so the
   * class named in a reference decides which ID is used.
   */
  public static final int mbridge_nativex_sound_bg = 2131099836;

  public static final int mbridge_purple_200 = 2131099837;

  public static final int mbridge_purple_500 = 2131099838;

  public static final int mbridge_purple_700 = 2131099839;

  public static final int mbridge_reward_black = 2131099840;

  public static final int mbridge_reward_cta_bg = 2131099841;

  public static final int mbridge_reward_desc_textcolor = 2131099842;

  public static final int mbridge_reward_endcard_hor_bg = 2131099843;

  public static final int mbridge_reward_endcard_land_bg = 2131099844;

  public static final int mbridge_reward_endcard_line_bg = 2131099845;

  public static final int mbridge_reward_endcard_vast_bg = 2131099846;

  public static final int mbridge_reward_kiloo_background = 2131099847;

  public static final int mbridge_reward_layer_text_bg = 2131099848;

  public static final int mbridge_reward_minicard_bg = 2131099849;

  public static final int mbridge_reward_six_black_transparent = 2131099850;

  public static final int mbridge_reward_six_black_transparent1 = 2131099851;

  public static final int mbridge_reward_six_black_transparent2 = 2131099852;

  public static final int mbridge_reward_title_textcolor = 2131099853;

  public static final int mbridge_reward_white = 2131099854;

  public static final int mbridge_splash_count_time_skip_text_color = 2131099855;

  public static final int mbridge_teal_200 = 2131099856;

  public static final int mbridge_teal_700 = 2131099857;

  public static final int mbridge_video_common_alertview_bg = 2131099858;

  /**
   * The cancel and confirm button entries come as default and pressed pairs on adjacent values,
   * here 2131099859 and then 2131099860 for the pressed one.
   */
  public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131099859;

  public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131099860;

  public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131099861;

  public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131099862;

  public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131099863;

  public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131099864;

  public static final int mbridge_video_common_alertview_content_textcolor = 2131099865;

  public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131099866;

  public static final int mbridge_video_common_alertview_title_textcolor = 2131099867;

  /**
   * Last and highest value: 2131099868 minus 2131099812 is 56, one less than the 57 entries, as a
   * run with steps of one requires.
   */
  public static final int mbridge_white = 2131099868;
}
