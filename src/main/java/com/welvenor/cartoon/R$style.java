/*
 * Four style IDs, 2131886588 to 2131886591, one apart and the largest values among these R$
 * classes.
 */
package com.welvenor.cartoon;

public final class R$style {
  public static final int mbridge_common_activity_style = 2131886588;

  public static final int mbridge_reward_theme = 2131886589;

  public static final int mbridge_transparent_common_activity_style = 2131886590;

  public static final int mbridge_transparent_theme = 2131886591;
}
