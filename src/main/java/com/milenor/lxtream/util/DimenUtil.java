/*
 * Converts dp to whole pixels using the system density; for example, 2 dp at density 1.5 gives 3.
 */
package com.milenor.lxtream.util;

import android.content.res.Resources;

public class DimenUtil {

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
