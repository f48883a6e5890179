package com.zeus.app.util;

import com.yabo_vi_128.R;

/**
 * Ball colours and labels shared by the draw screens.
 */
public class BallColors {
    /** Colour resource of each ball number 0 to 11 (ten hues, then again from the first). */
    public static final int[] colorResIds = {
            R.color.red_b, R.color.use_ucoin_banner_blue, R.color.green_bar_color, R.color.colour_b,
            R.color.rcharview_balloon_indicator_shadow_color, R.color.menu_red_color,
            R.color.use_ucoin_banner_green, R.color.menu_color, R.color.colour_m, R.color.black_a,
            R.color.red_b, R.color.use_ucoin_banner_blue};


    /** Numbers the home balls show until the first draw is loaded. */
    public static final int[] defaultNumbers = {1, 2, 3, 4, 5};

    /** Detail-row titles; ball number n (1-based) is LABELS[n - 1]. */
    public static final String[] LABELS = {"第一球", "第二球", "第三球", "第四球", "第五球"};
}
