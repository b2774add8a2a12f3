/*
 * Maps 39 layout resource names to int IDs, 2131558538 through 2131558576, one apart in field
 * order, with no value repeated. Each is a constant expression, so the number is compiled into any
 * caller and an edit here needs callers rebuilt.
 */
package com.welvenor.cartoon;

public final class R$layout {
  /**
   * This has the same name as R$id.mbridge_bt_container, but the value is 2131558538 here and
   * 2131362348 there. A layout ID and a view ID are separate numbers, so the class a caller names
   * decides which one it gets.
   */
  public static final int mbridge_bt_container = 2131558538;

  public static final int mbridge_cm_alertview = 2131558539;

  public static final int mbridge_cm_feedback_notice_layout = 2131558540;

  public static final int mbridge_cm_feedbackview = 2131558541;

  public static final int mbridge_cm_loading_layout = 2131558542;

  public static final int mbridge_more_offer_activity = 2131558543;

  public static final int mbridge_nativex_fullbasescreen = 2131558544;

  public static final int mbridge_nativex_fullscreen_top = 2131558545;

  public static final int mbridge_nativex_mbmediaview = 2131558546;

  public static final int mbridge_nativex_playerview = 2131558547;

  public static final int mbridge_order_layout_item = 2131558548;

  public static final int mbridge_order_layout_list_landscape = 2131558549;

  public static final int mbridge_order_layout_list_portrait = 2131558550;

  public static final int mbridge_playercommon_player_view = 2131558551;

  public static final int mbridge_reward_activity_video_templete = 2131558552;

  public static final int mbridge_reward_activity_video_templete_transparent = 2131558553;

  public static final int mbridge_reward_clickable_cta = 2131558554;

  /**
   * Each pair of names ending in _landscape and _portrait sits on adjacent values, landscape first
   * since l sorts before p; here the pair is 2131558555 and 2131558556.
   */
  public static final int mbridge_reward_end_card_layout_landscape = 2131558555;

  public static final int mbridge_reward_end_card_layout_portrait = 2131558556;

  public static final int mbridge_reward_end_card_more_offer_item = 2131558557;

  public static final int mbridge_reward_endcard_h5 = 2131558558;

  public static final int mbridge_reward_endcard_native_half_landscape = 2131558559;

  public static final int mbridge_reward_endcard_native_half_portrait = 2131558560;

  public static final int mbridge_reward_endcard_native_hor = 2131558561;

  public static final int mbridge_reward_endcard_native_land = 2131558562;

  public static final int mbridge_reward_endcard_vast = 2131558563;

  /**
   * Five mbridge_reward_layer_floor names hold 2131558564 through 2131558568. The suffixes 302,
   * 802 and 904 are part of the names, not the values.
   */
  public static final int mbridge_reward_layer_floor = 2131558564;

  public static final int mbridge_reward_layer_floor_302 = 2131558565;

  public static final int mbridge_reward_layer_floor_802 = 2131558566;

  public static final int mbridge_reward_layer_floor_904 = 2131558567;

  public static final int mbridge_reward_layer_floor_bottom = 2131558568;

  public static final int mbridge_reward_more_offer_view = 2131558569;

  public static final int mbridge_reward_videoend_cover = 2131558570;

  public static final int mbridge_reward_videoview_item = 2131558571;

  public static final int mbridge_reward_view_tag_item = 2131558572;

  public static final int mbridge_same_choice_one_layout_landscape = 2131558573;

  public static final int mbridge_same_choice_one_layout_portrait = 2131558574;

  public static final int mbridge_splash_landscape = 2131558575;

  /**
   * Last value: 2131558538 + 38 = 2131558576, the 39th entry.
   */
  public static final int mbridge_splash_portrait = 2131558576;
}
