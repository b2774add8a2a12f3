/*
 * Six attr IDs, 2130969020 through 2130969025, one apart in field order and held as compile-time
 * constants.
 */
package com.welvenor.cartoon;

public final class R$attr {
  public static final int mbridge_click = 2130969020;

  public static final int mbridge_data = 2130969021;

  public static final int mbridge_effect = 2130969022;

  public static final int mbridge_effect_strategy = 2130969023;

  public static final int mbridge_report = 2130969024;

  public static final int mbridge_strategy = 2130969025;
}
