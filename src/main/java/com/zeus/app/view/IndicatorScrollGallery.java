package com.zeus.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

/**
 * An AutoScrollGallery filling this view with a dot indicator at its bottom centre: the dots
 * follow the gallery's real item, and a tap on a dot moves the gallery to it.
 */
public class IndicatorScrollGallery extends RelativeLayout {

    AutoScrollGallery galleryView;
    private YiPageIndicator indicator;

    public IndicatorScrollGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added first, so the gallery is child 0 and the indicator is drawn above it.
        galleryView = new AutoScrollGallery(context);
        addView(galleryView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new YiPageIndicator(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(indicator, params);
        // Gallery selections drive the dots here, and dot taps drive the gallery on the next line.
        galleryView.setOnItemSelectedListener(new IndicatorPageChangeListener(indicator));
        indicator.setOnIndexSelectedListener(new GalleryIndicatorListener(this));
    }

    public YiPageIndicator getIndicator() {
        return indicator;
    }

    /** One dot per real item; the gallery shows the adapter through a WrapperAdapter. */
    public void setAdapter(AutoScrollGallery.LoopAdapter adapter) {
        // There is one dot per real item, while the gallery gets the adapter's full looping count.
        indicator.setCount(adapter.getRealCount());
        galleryView.setAdapter(new AutoScrollGallery.WrapperAdapter(adapter));
    }

    /**
     * position is a gallery position, not a real item index.
     */
    public void setSelection(int position) {
        galleryView.setSelection(position);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        galleryView.setOnItemClickListener(listener);
    }
}
