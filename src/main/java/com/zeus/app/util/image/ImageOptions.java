package com.zeus.app.util.image;

import android.widget.ImageView;

/**
 * How ImageLoader shows one image.
 */
public class ImageOptions {
    /** Scale type for the view; null keeps the view's own. */
    public ImageView.ScaleType scaleType;
    /** Placeholder drawable shown while loading and when loading fails; 0 for none. */
    public int defaultImageResId;
    /** Background resource shown while loading and when loading fails; 0 for none. */
    public int backgroundRes;
    /** Size in pixels the loaded bitmap is scaled to; 0 keeps its own size. */
    public int width;
    /**
     * Only takes effect together with width; both must be above 0 for scaling.
     */
    public int height;
}
