package com.zeus.app.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text on a filled rounded shape: set the corner radius and fill colour, then applyBackground.
 */
public class RoundView extends TextView {

    /**
     * Both stay 0 until set, and a colour of 0 is fully transparent.
     */
    private float cornerRadius;
    private int fillColor;

    public RoundView(Context context) {
        super(context);
    }

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    /** Makes the background a shape of the set fill colour and corner radius. */
    public void applyBackground() {
        // The setters redraw nothing; each call here builds a fresh drawable from the current
        // values.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(cornerRadius);
        background.setColor(fillColor);
        setBackground(background);
    }
}
