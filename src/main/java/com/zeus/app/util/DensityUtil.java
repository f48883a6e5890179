package com.zeus.app.util;

import android.content.Context;

/**
 * Screen size and dp to pixel conversion.
 */
public class DensityUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** dp to pixels for the screen's density, rounded. */
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds instead of truncating, so 3 dp at density 1.5 gives 5 rather than 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
