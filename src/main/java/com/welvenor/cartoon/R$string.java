/*
 * Gives 25 string resource names int IDs from 2131820826 to 2131820850, one apart in field order.
 * As constant expressions, the values are inlined into callers when those callers compile.
 */
package com.welvenor.cartoon;

public final class R$string {
  /**
   * Base value: position k holds 2131820826 + k, so mbridge_reward_appdesc, at position 12, is
   * 2131820838.
   */
  public static final int mbridge_cm_feedback_btn_text = 2131820826;

  public static final int mbridge_cm_feedback_dialog_close_close = 2131820827;

  public static final int mbridge_cm_feedback_dialog_close_submit = 2131820828;

  /**
   * The six mbridge_cm_feedback_dialog_content_ names take 2131820829 through 2131820834.
   */
  public static final int mbridge_cm_feedback_dialog_content_fraud = 2131820829;

  public static final int mbridge_cm_feedback_dialog_content_misleading = 2131820830;

  public static final int mbridge_cm_feedback_dialog_content_not_play = 2131820831;

  public static final int mbridge_cm_feedback_dialog_content_other = 2131820832;

  public static final int mbridge_cm_feedback_dialog_content_por_violence = 2131820833;

  public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2131820834;

  public static final int mbridge_cm_feedback_dialog_privacy_des = 2131820835;

  public static final int mbridge_cm_feedback_dialog_submit_notice = 2131820836;

  public static final int mbridge_cm_feedback_dialog_title = 2131820837;

  public static final int mbridge_reward_appdesc = 2131820838;

  public static final int mbridge_reward_apptitle = 2131820839;

  public static final int mbridge_reward_clickable_cta_btntext = 2131820840;

  public static final int mbridge_reward_endcard_ad = 2131820841;

  public static final int mbridge_reward_endcard_vast_notice = 2131820842;

  public static final int mbridge_reward_heat_count_unit = 2131820843;

  public static final int mbridge_reward_install = 2131820844;

  /**
   * The reward_time_complete and reward_time_left entries are adjacent, at 2131820845 and
   * 2131820846.
   */
  public static final int mbridge_reward_video_view_reward_time_complete = 2131820845;

  public static final int mbridge_reward_video_view_reward_time_left = 2131820846;

  public static final int mbridge_reward_viewed_text_str = 2131820847;

  /**
   * The three mbridge_splash_count_time_can_skip names close the run at 2131820848, 2131820849 and
   * 2131820850.
   */
  public static final int mbridge_splash_count_time_can_skip = 2131820848;

  public static final int mbridge_splash_count_time_can_skip_not = 2131820849;

  /**
   * Last value: 2131820850 minus 2131820826 is 24, one less than the 25 entries.
   */
  public static final int mbridge_splash_count_time_can_skip_s = 2131820850;
}
