/*
 * Converts dp to pixels with a shared density factor that stays 1 until initDensity copies it from
 * the context's display metrics.
 */
package app.core2;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public abstract class DensityUtils {

  private static float density = 1;

  public static float dpToPx(float dp) {
    return dp * density;
  }

  /** Init density from a context */
  public static void initDensity(Context c) {
    Resources r = c.getResources();
    if (r != null) {
      DisplayMetrics d = r.getDisplayMetrics();
      density = d.density;
    }
  }

  public static int dpToPxRounded(float dp) {
    // Example: density 1.5 and dp 0.2 round 0.3 to 0, so 1 is returned; dp -0.2 gives -1; dp 0
    // stays 0.
    int rounded = Math.round(density * dp);
    // a nonzero value never rounds to 0 pixels.
    if (rounded == 0) {
      if (dp > 0) {
        return 1;
      }
      if (dp < 0) {
        return -1;
      }
      return rounded;
    } else {
      return rounded;
    }
  }
}
