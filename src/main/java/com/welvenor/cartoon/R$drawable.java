/*
 * Maps 149 drawable resource names to int IDs from 2131231224 to 2131231372, one step apart in
 * field order, with no value repeated. Nothing here runs: callers read R$drawable.<name>. Because
 * each field is a constant expression, the number is fixed into the caller at compile time, and an
 * edit here takes effect only once callers recompile. The range does not overlap the values of the
 * color, id, layout, string or other R$ classes, so an ID taken from the wrong class never equals
 * the intended one.
 */
package com.welvenor.cartoon;

/**
 * The class has only static constants and no declared constructor, and it is referenced purely by
 * name. Its $ is an ordinary identifier character, matching the binary name of a nested
 * R.drawable.
 */
public final class R$drawable {
  /**
   * Base value: the entry at zero-based position k holds 2131231224 + k. For example,
   * mbridge_cm_backward, at position 9, is 2131231224 + 9 = 2131231233.
   */
  public static final int mbridge_banner_close = 2131231224;

  public static final int mbridge_bottom_media_control = 2131231225;

  public static final int mbridge_cm_alertview_bg = 2131231226;

  public static final int mbridge_cm_alertview_cancel_bg = 2131231227;

  public static final int mbridge_cm_alertview_cancel_bg_nor = 2131231228;

  public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131231229;

  public static final int mbridge_cm_alertview_confirm_bg = 2131231230;

  public static final int mbridge_cm_alertview_confirm_bg_nor = 2131231231;

  public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131231232;

  public static final int mbridge_cm_backward = 2131231233;

  public static final int mbridge_cm_backward_disabled = 2131231234;

  public static final int mbridge_cm_backward_nor = 2131231235;

  public static final int mbridge_cm_backward_selected = 2131231236;

  public static final int mbridge_cm_btn_shake = 2131231237;

  public static final int mbridge_cm_circle_50black = 2131231238;

  /**
   * Position 15 in the run, so 2131231224 + 15 = 2131231239.
   */
  public static final int mbridge_cm_end_animation = 2131231239;

  public static final int mbridge_cm_exits = 2131231240;

  public static final int mbridge_cm_exits_nor = 2131231241;

  public static final int mbridge_cm_exits_selected = 2131231242;

  /**
   * The six mbridge_cm_feedback_ entries take 2131231243 through 2131231248 in a row.
   */
  public static final int mbridge_cm_feedback_btn_bg = 2131231243;

  public static final int mbridge_cm_feedback_choice_btn_bg = 2131231244;

  public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131231245;

  public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131231246;

  public static final int mbridge_cm_feedback_dialog_view_bg = 2131231247;

  public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131231248;

  public static final int mbridge_cm_forward = 2131231249;

  public static final int mbridge_cm_forward_disabled = 2131231250;

  public static final int mbridge_cm_forward_nor = 2131231251;

  public static final int mbridge_cm_forward_selected = 2131231252;

  public static final int mbridge_cm_head = 2131231253;

  public static final int mbridge_cm_highlight = 2131231254;

  public static final int mbridge_cm_progress = 2131231255;

  public static final int mbridge_cm_progress_drawable = 2131231256;

  public static final int mbridge_cm_progress_icon = 2131231257;

  public static final int mbridge_cm_refresh = 2131231258;

  public static final int mbridge_cm_refresh_nor = 2131231259;

  public static final int mbridge_cm_refresh_selected = 2131231260;

  public static final int mbridge_cm_tail = 2131231261;

  /**
   * The pair mbridge_demo_star_nor and mbridge_demo_star_sel sits on the adjacent values
   * 2131231262 and 2131231263.
   */
  public static final int mbridge_demo_star_nor = 2131231262;

  public static final int mbridge_demo_star_sel = 2131231263;

  public static final int mbridge_download_message_dialog_star_sel = 2131231264;

  public static final int mbridge_download_message_dilaog_star_nor = 2131231265;

  public static final int mbridge_finger_media_control = 2131231266;

  public static final int mbridge_icon_click_circle = 2131231267;

  public static final int mbridge_icon_click_hand = 2131231268;

  public static final int mbridge_icon_play_bg = 2131231269;

  public static final int mbridge_native_advanced_close_icon = 2131231270;

  public static final int mbridge_native_bg_loading_camera = 2131231271;

  public static final int mbridge_nativex_close = 2131231272;

  /**
   * The four mbridge_nativex_cta_ entries occupy 2131231273 through 2131231276, in land_nor,
   * land_pre, por_nor, por_pre order.
   */
  public static final int mbridge_nativex_cta_land_nor = 2131231273;

  public static final int mbridge_nativex_cta_land_pre = 2131231274;

  public static final int mbridge_nativex_cta_por_nor = 2131231275;

  public static final int mbridge_nativex_cta_por_pre = 2131231276;

  public static final int mbridge_nativex_full_land_close = 2131231277;

  public static final int mbridge_nativex_full_protial_close = 2131231278;

  public static final int mbridge_nativex_fullview_background = 2131231279;

  public static final int mbridge_nativex_pause = 2131231280;

  public static final int mbridge_nativex_play = 2131231281;

  public static final int mbridge_nativex_play_bg = 2131231282;

  public static final int mbridge_nativex_play_progress = 2131231283;

  /**
   * mbridge_nativex_sound1 through mbridge_nativex_sound8 take eight consecutive values, so soundN
   * equals 2131231283 + N. For example, sound5 is 2131231283 + 5 = 2131231288.
   */
  public static final int mbridge_nativex_sound1 = 2131231284;

  public static final int mbridge_nativex_sound2 = 2131231285;

  public static final int mbridge_nativex_sound3 = 2131231286;

  public static final int mbridge_nativex_sound4 = 2131231287;

  public static final int mbridge_nativex_sound5 = 2131231288;

  public static final int mbridge_nativex_sound6 = 2131231289;

  public static final int mbridge_nativex_sound7 = 2131231290;

  public static final int mbridge_nativex_sound8 = 2131231291;

  public static final int mbridge_nativex_sound_animation = 2131231292;

  /**
   * This has the same name as R$color.mbridge_nativex_sound_bg, but the value is 2131231293 here
   * against 2131099836 there, so the two IDs cannot stand in for each other.
   */
  public static final int mbridge_nativex_sound_bg = 2131231293;

  public static final int mbridge_nativex_sound_close = 2131231294;

  public static final int mbridge_nativex_sound_open = 2131231295;

  public static final int mbridge_order_layout_list_bg = 2131231296;

  /**
   * The 47 mbridge_reward_ names begin here and run from 2131231297 to 2131231343 without a gap.
   */
  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231297;

  /**
   * 2131231298 is 74 above the base value, matching its place as the 75th entry.
   */
  public static final int mbridge_reward_close = 2131231298;

  public static final int mbridge_reward_close_ec = 2131231299;

  public static final int mbridge_reward_end_close_shape_oval = 2131231300;

  public static final int mbridge_reward_end_land_shape = 2131231301;

  public static final int mbridge_reward_end_pager_logo = 2131231302;

  public static final int mbridge_reward_end_shape_oval = 2131231303;

  public static final int mbridge_reward_flag_cn = 2131231304;

  public static final int mbridge_reward_flag_en = 2131231305;

  public static final int mbridge_reward_more_offer_default_bg = 2131231306;

  public static final int mbridge_reward_notice = 2131231307;

  public static final int mbridge_reward_popview_close = 2131231308;

  public static final int mbridge_reward_shape_choice = 2131231309;

  public static final int mbridge_reward_shape_choice_rl = 2131231310;

  public static final int mbridge_reward_shape_end_pager = 2131231311;

  public static final int mbridge_reward_shape_mf_selector = 2131231312;

  public static final int mbridge_reward_shape_mof_like_normal = 2131231313;

  public static final int mbridge_reward_shape_mof_like_pressed = 2131231314;

  public static final int mbridge_reward_shape_order = 2131231315;

  public static final int mbridge_reward_shape_order_history = 2131231316;

  public static final int mbridge_reward_shape_progress = 2131231317;

  public static final int mbridge_reward_shape_videoend_buttonbg = 2131231318;

  public static final int mbridge_reward_sound_close = 2131231319;

  public static final int mbridge_reward_sound_open = 2131231320;

  /**
   * Sixteen mbridge_reward_two_title_ names follow one another from 2131231321 to 2131231336, a
   * span of 15.
   */
  public static final int mbridge_reward_two_title_arabia_land = 2131231321;

  public static final int mbridge_reward_two_title_arabia_por = 2131231322;

  public static final int mbridge_reward_two_title_en_land = 2131231323;

  public static final int mbridge_reward_two_title_en_por = 2131231324;

  public static final int mbridge_reward_two_title_france_land = 2131231325;

  public static final int mbridge_reward_two_title_france_por = 2131231326;

  public static final int mbridge_reward_two_title_germany_land = 2131231327;

  public static final int mbridge_reward_two_title_germany_por = 2131231328;

  public static final int mbridge_reward_two_title_japan_land = 2131231329;

  public static final int mbridge_reward_two_title_japan_por = 2131231330;

  public static final int mbridge_reward_two_title_korea_land = 2131231331;

  public static final int mbridge_reward_two_title_korea_por = 2131231332;

  public static final int mbridge_reward_two_title_russian_land = 2131231333;

  public static final int mbridge_reward_two_title_russian_por = 2131231334;

  /**
   * The zh and zh_trad entries, 2131231335 and 2131231336, are the only two_title names without a
   * land or por ending.
   */
  public static final int mbridge_reward_two_title_zh = 2131231335;

  public static final int mbridge_reward_two_title_zh_trad = 2131231336;

  public static final int mbridge_reward_user = 2131231337;

  public static final int mbridge_reward_vast_end_close = 2131231338;

  public static final int mbridge_reward_vast_end_ok = 2131231339;

  public static final int mbridge_reward_video_icon = 2131231340;

  public static final int mbridge_reward_video_progress_bg = 2131231341;

  public static final int mbridge_reward_video_progressbar_bg = 2131231342;

  public static final int mbridge_reward_video_time_count_num_bg = 2131231343;

  /**
   * At zero-based position 120, so 2131231224 + 120 = 2131231344.
   */
  public static final int mbridge_shape_btn = 2131231344;

  public static final int mbridge_shape_corners_bg = 2131231345;

  public static final int mbridge_shape_line = 2131231346;

  public static final int mbridge_shape_splash_circle_14 = 2131231347;

  public static final int mbridge_shape_splash_corners_14 = 2131231348;

  public static final int mbridge_shape_splash_rightbottom_corners_10 = 2131231349;

  public static final int mbridge_slide_hand = 2131231350;

  public static final int mbridge_slide_rightarrow = 2131231351;

  /**
   * The 18 mbridge_splash_ names start here and cover 2131231352 through 2131231369.
   */
  public static final int mbridge_splash_ad_right_bottom_corner_en = 2131231352;

  public static final int mbridge_splash_ad_right_bottom_corner_zh = 2131231353;

  public static final int mbridge_splash_adchoice = 2131231354;

  public static final int mbridge_splash_btn_arrow_right = 2131231355;

  public static final int mbridge_splash_btn_circle = 2131231356;

  public static final int mbridge_splash_btn_finger = 2131231357;

  public static final int mbridge_splash_btn_go = 2131231358;

  public static final int mbridge_splash_btn_light = 2131231359;

  public static final int mbridge_splash_button_bg_gray = 2131231360;

  public static final int mbridge_splash_button_bg_gray_55 = 2131231361;

  public static final int mbridge_splash_button_bg_green = 2131231362;

  public static final int mbridge_splash_close_bg = 2131231363;

  public static final int mbridge_splash_m_circle = 2131231364;

  public static final int mbridge_splash_notice = 2131231365;

  public static final int mbridge_splash_pop_ad = 2131231366;

  public static final int mbridge_splash_pop_ad_en = 2131231367;

  public static final int mbridge_splash_popview_close = 2131231368;

  public static final int mbridge_splash_popview_default = 2131231369;

  /**
   * Three mbridge_video_common_ star entries close the run at 2131231370, 2131231371 and
   * 2131231372.
   */
  public static final int mbridge_video_common_full_star = 2131231370;

  public static final int mbridge_video_common_full_while_star = 2131231371;

  /**
   * Last value: 2131231372 minus 2131231224 is 148, one less than the 149 entries. It is positive
   * and under Integer.MAX_VALUE, 2147483647, so it fits in an int without wrapping.
   */
  public static final int mbridge_video_common_half_star = 2131231372;
}
