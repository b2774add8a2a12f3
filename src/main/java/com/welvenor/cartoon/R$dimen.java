/*
 * Gives eleven dimen resource names int IDs, 2131165504 through 2131165514, rising by one per
 * field. Because they are constant expressions, they are copied into calling code when it
 * compiles, so an edited value needs its callers rebuilt.
 */
package com.welvenor.cartoon;

public final class R$dimen {
  public static final int mbridge_video_common_alertview_bg_padding = 2131165504;

  public static final int mbridge_video_common_alertview_button_height = 2131165505;

  public static final int mbridge_video_common_alertview_button_margintop = 2131165506;

  public static final int mbridge_video_common_alertview_button_radius = 2131165507;

  public static final int mbridge_video_common_alertview_button_textsize = 2131165508;

  public static final int mbridge_video_common_alertview_button_width = 2131165509;

  public static final int mbridge_video_common_alertview_content_margintop = 2131165510;

  public static final int mbridge_video_common_alertview_content_size = 2131165511;

  public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131165512;

  public static final int mbridge_video_common_alertview_contentview_minwidth = 2131165513;

  /**
   * Top of the run: 2131165504 + 10, the eleventh entry.
   */
  public static final int mbridge_video_common_alertview_title_size = 2131165514;
}
