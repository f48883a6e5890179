/*
 * Feeds banner images to an AutoScrollGallery and presents the list as endless when auto-scroll is
 * on. With more than one banner, getCount reports Integer.MAX_VALUE. toRealPosition then folds any
 * position back into the list by modulo, so getItem and getView cycle through the real banners.
 * Each item is sized to the full screen width and a cached height, and its image comes from the
 * ImageLoader singleton.
 */
package com.zeus.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.yabo_vi_128.R;
import com.zeus.app.model.BannerModel;
import com.zeus.app.util.DensityUtil;
import com.zeus.app.util.LogUtil;
import com.zeus.app.util.image.ImageLoader;
import com.zeus.app.util.image.ImageOptions;
import com.zeus.app.util.image.LoaderImageView;
import com.zeus.app.view.AutoScrollGallery;

import java.util.List;

public class GalleryAdapter extends BaseAdapter implements AutoScrollGallery.LoopAdapter {
    private static final String TAG = "GalleryAdapter";
    private Context context;
    private List<BannerModel> images;
    /**
     * -1 marks the width as not yet read; getItemWidth fills it on first use.
     */
    private int cachedWidth = -1;
    /**
     * Taken from the constructor. A value of -1 makes getItemHeight derive it from the screen
     * width instead.
     */
    private int cachedHeight;
    private boolean autoScroll = true;

    public GalleryAdapter(Context context, List<BannerModel> images, int height) {
        this.context = context;
        this.images = images;
        this.cachedHeight = height;
    }

    public void setAutoScroll(boolean b) {
        this.autoScroll = b;
    }

    @Override
    public int getCount() {
        // A single banner, or none, is not looped, so one image never scrolls into itself.
        if (autoScroll)
            return images.size() > 1 ? Integer.MAX_VALUE : images.size();
        else
            return images.size();
    }

    @Override
    public Object getItem(int position) {
        BannerModel result = null;
        try {
            if (autoScroll) {
                // Example: with 3 banners, position 7 maps to 7 % 3 = 1.
                result = images.get(toRealPosition(position));
            } else {
                result = images.get(position);
            }
        } catch (Exception e) {
            // Any failure, such as get(0) on an empty list, yields a blank BannerModel instead of
            // null, so the cast and getter in getView still run.
            e.printStackTrace();
            result = new BannerModel();
        }
        return result;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GalleryViewHolder holder;
        View view = convertView;

        // Everything sits inside the try, so a failing bind returns whatever view existed so far
        // instead of throwing into the gallery.
        try {
            int realPostion = toRealPosition(position);
            // BaseAdapter reports type 0 by default, which is the only case setupView handles.
            int layoutType = getItemViewType(position);
            LogUtil.debug(TAG, "-->position:" + position + "--realPostion:" + realPostion + "-->layoutType:" + layoutType);
            if (view == null) {
                holder = new GalleryViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.ad_gallery_item, parent, false);
                holder.setupView(view, layoutType);
                view.setTag(holder);
            } else {
                holder = (GalleryViewHolder) view.getTag();
            }

            String imgUrl = ((BannerModel) getItem(position)).getImageUrl();
            ImageOptions options = new ImageOptions();
            options.backgroundRes = R.color.dynamic_image_bg;
            options.scaleType = ImageView.ScaleType.FIT_XY;
            ImageLoader.getInstance().displayImage(context.getApplicationContext(), holder.image, imgUrl, options, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public int getItemWidth() {
        if (cachedWidth == -1) {
            cachedWidth = context.getResources().getDisplayMetrics().widthPixels;
        }
        return cachedWidth;
    }

    /**
     * Example: a 1080-pixel-wide screen gives 1080 * 290 / 640 = 489 pixels, since the division is
     * integer.
     */
    public int getItemHeight() {
        if (cachedHeight == -1) {
            int width = DensityUtil.getScreenWidth(context);
            cachedHeight = width * 290 / 640;
        }
        return cachedHeight;
    }

    @Override
    public int getRealCount() {
        return images.size();
    }

    @Override
    public int toRealPosition(int position) {
        int realCount = getRealCount();
        // An empty list maps every position to 0 instead of dividing by zero.
        return realCount == 0 ? 0 : position % realCount;
    }

    private class GalleryViewHolder {
        public int layoutType;
        public LoaderImageView image;

        /**
         * For type 0, sets Gallery layout params so each item fills the screen width and cached
         * height, then finds the image view.
         */
        private void setupView(View convertView, int layoutType) {
            this.layoutType = layoutType;
            switch (layoutType) {
                case 0:
                    convertView.setLayoutParams(new Gallery.LayoutParams(getItemWidth(), getItemHeight()));
                    image = (LoaderImageView) convertView.findViewById(R.id.image);
                    break;
            }
        }
    }
}
