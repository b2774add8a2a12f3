/*
 * Two anim IDs, 2130771993 and 2130771994, which are the smallest values in these R$ classes.
 */
package com.welvenor.cartoon;

public final class R$anim {
  public static final int mbridge_reward_activity_open = 2130771993;

  public static final int mbridge_reward_activity_stay = 2130771994;
}
