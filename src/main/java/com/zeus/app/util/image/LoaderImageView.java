package com.zeus.app.util.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that ImageLoader fills; it remembers the URL last asked for, so a late answer for an
 * older URL (a recycled list row) is not shown.
 */
public class LoaderImageView extends ImageView {

    /**
     * Set by ImageLoader.displayImage and compared in its LoadTask on the main thread.
     */
    String url;

    public LoaderImageView(Context context) {
        super(context);
    }

    public LoaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
