package com.zeus.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zeus.app.util.image.ImageLoader;
import com.zeus.app.util.image.ImageOptions;
import com.zeus.app.util.image.LoaderImageView;

/**
 * Round button at the bottom centre of the area it fills; a tap fans its items (icon and name)
 * out on an arc through CircleMenuAnimator, a second tap or an item tap folds them back, and an
 * item tap reports the item's position to the OnItemSelectedListener.
 */
public class ComposerLayout extends RelativeLayout {

    /** Half circle opening upwards from the button. */
    public static final int ANIMATION_DEFAULT = CircleMenuAnimator.MODE_CENTER_BOTTOM;

    /**
     * This is true while the items are fanned out. collapse() clears it at once, not when the
     * animation ends.
     */
    boolean expanded;
    CircleMenuAnimator menuAnimator;
    /** The centre button; it turns while the menu opens and closes. */
    ImageView hintView;
    int duration;
    OnItemSelectedListener itemSelectedListener;
    private RelativeLayout itemsLayout;

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public ComposerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds one item per name with the icon loaded from the same index of icons, and the centre
     * button drawn with buttonRes and plusRes; the items fan out in the given CircleMenuAnimator
     * mode at radius pixels, animations lasting duration ms.
     */
    public void setItems(String[] names, String[] icons, int buttonRes, int plusRes, int mode,
                         int radius, int duration) {
        Context context = getContext();
        this.duration = duration;
        // A 40 dp icon; at density 2 that is 80 px square.
        int iconSize = (int) (40 * getResources().getDisplayMetrics().density);
        itemsLayout = new RelativeLayout(context);
        // Added before hintView, so itemsLayout is child 0 and the button, as child 1, is drawn
        // over the folded items.
        addView(itemsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // icons is indexed with the same i, so it needs at least names.length entries or this
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < names.length; i++) {
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            LoaderImageView icon = new LoaderImageView(context);
            ImageLoader.getInstance().displayImage(context, icon, icons[i], new ImageOptions(), null);
            item.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView name = new TextView(context);
            name.setText(names[i]);
            item.addView(name);
            // Folded items stay hidden behind the button until the menu opens.
            item.setVisibility(View.INVISIBLE);
            // Every item starts at the button's spot, bottom centre; only the animator moves it
            // out.
            itemsLayout.addView(item, bottomCentre());
        }
        // Created after the loop, so itemsLayout already holds every item.
        menuAnimator = new CircleMenuAnimator(itemsLayout, mode, radius);
        hintView = new ImageView(context);
        hintView.setBackgroundResource(buttonRes);
        hintView.setImageResource(plusRes);
        hintView.setScaleType(ImageView.ScaleType.CENTER);
        hintView.setOnClickListener(new ToggleExpandListener(this));
        addView(hintView, bottomCentre());
    }

    private LayoutParams bottomCentre() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        return params;
    }

    /**
     * Gives every item the listener, wrapped so that an item tap also folds the menu and reports
     * the item to the OnItemSelectedListener.
     */
    public void setItemsOnClickListener(View.OnClickListener listener) {
        // This needs setItems to have run first, or itemsLayout is null. Only children present now
        // get a listener, each with its index as the reported position.
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            itemsLayout.getChildAt(i).setOnClickListener(new DelegatingClickListener(this, listener, i));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    /** Folds the items back behind the button and turns the button back. */
    public void collapse() {
        menuAnimator.collapse(duration);
        // Turns the button back from -270 to 0 degrees over the same duration as the fold. Like
        // collapse itself, this needs setItems first.
        hintView.startAnimation(CircleMenuAnimator.createRotateAnimation(-270, 0, duration));
        expanded = false;
    }
}
