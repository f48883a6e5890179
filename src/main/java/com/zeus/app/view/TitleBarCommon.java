package com.zeus.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yabo_vi_128.R;

/**
 * The title bar at the top of base_layout: a back button on the left, the title in the centre and
 * a right button that shows once it is given a background.
 */
public class TitleBarCommon extends RelativeLayout {

    private View backView;
    private View rightView;
    private TextView titleView;

    public TitleBarCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
        // widget_title_bar must contain title_back, title_right and title_text. Otherwise the
        // fields are null, or the cast fails for a title_text that is not a TextView.
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this);
        backView = findViewById(R.id.title_back);
        rightView = findViewById(R.id.title_right);
        titleView = (TextView) findViewById(R.id.title_text);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public View getBackView() {
        return backView;
    }

    /** Sets the backgrounds of the left (back) and right buttons and shows the right one. */
    public void setButtonBackgrounds(int leftRes, int rightRes) {
        backView.setBackgroundResource(leftRes);
        rightView.setBackgroundResource(rightRes);
        // This call is the only place in this class that makes the right button visible.
        rightView.setVisibility(View.VISIBLE);
    }

    /** Sets the click listeners of the left (back) and right buttons. */
    public void setButtonClickListeners(View.OnClickListener left, View.OnClickListener right) {
        backView.setOnClickListener(left);
        rightView.setOnClickListener(right);
    }

    /** Style for a coloured bar: the title turns white. */
    public void applyStyle() {
        // Only the text colour changes, and nothing here turns it back.
        titleView.setTextColor(Color.WHITE);
    }
}
