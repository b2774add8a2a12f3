/*
 * Converts the default display's rotation constant into degrees, and provides a two-key character
 * decoder.
 */
package app.photo;

import android.app.Activity;
import android.view.Surface;

public abstract class DisplayRotation {
    /**
     * Get Rotation degrees of the display
     *
     * @param activity - current activity
     * @return display rotation degrees
     */
    public static int getDisplayRotationDegrees(Activity activity) {
        int result = 0;
        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        // A rotation value outside the four Surface constants leaves result at its initial 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                result = 0;
                break;
            case Surface.ROTATION_90:
                result = 90;
                break;
            case Surface.ROTATION_180:
                result = 180;
                break;
            case Surface.ROTATION_270:
                result = 270;
                break;
        }

        return result;
    }

    // XORs the characters from the end, alternating between two keys
    public static String decode(Object obj) {
        // Which key the first character gets depends on length. For odd lengths index 0 gets 16,
        // and for even lengths it gets 43. A non-String argument throws ClassCastException.
        char[] arr = ((String) obj).toCharArray();
        int b = arr.length;
        int i = b - 1;
        while (i >= 0) {
            arr[i] = (char) (arr[i] ^ 16);
            if (i - 1 < 0) {
                break;
            }
            arr[i - 1] = (char) (arr[i - 1] ^ 43);
            i -= 2;
        }
        return new String(arr);
    }

}
