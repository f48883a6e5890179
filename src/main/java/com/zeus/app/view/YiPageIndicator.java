/*
 * Draws a row of dots, one per page, and tracks which dot is current. setCount asks for a new
 * layout because the measured width depends on the count, while colour and current-index changes
 * only redraw. A touch is turned into an index by dividing its x by the cell width. On ACTION_UP
 * the index updates current first and then goes to the listener, so the listener sees the dot
 * already selected.
 */
package com.zeus.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of dots, one per page, the current one in the selected colour; a tap on a dot selects it
 * and tells the OnIndexSelectedListener.
 */
public class YiPageIndicator extends View {

    public interface OnIndexSelectedListener {
        void onIndexSelected(int index);
    }

    private int count;
    private int current;
    private int normalColor = Color.LTGRAY;
    private int selectedColor = Color.WHITE;
    private OnIndexSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Width of each dot's cell; the dot's diameter is half of it. */
    private final int cell;

    public YiPageIndicator(Context context) {
        super(context);
        // Cell is 14 dp in pixels; at density 2.0 a cell is 28 px, so each dot is 14 px across.
        cell = (int) (14 * getResources().getDisplayMetrics().density);
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
    }

    public void setCurrentItem(int index) {
        current = index;
        invalidate();
    }

    public void setColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        invalidate();
    }

    public void setOnIndexSelectedListener(OnIndexSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored. The view is exactly count cells wide and one cell tall,
        // so a count of 0 measures 0 wide.
        setMeasuredDimension(count * cell, cell);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectedColor : normalColor);
            // Dot i is centred in its own cell. With 28 px cells, dot 2 sits at x = 70, y = 14,
            // radius 7.
            canvas.drawCircle(i * cell + cell / 2f, cell / 2f, cell / 4f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: with 28 px cells, a touch at x = 50 gives index 1.
        int index = (int) (event.getX() / cell);
        // Only ACTION_UP on an index from 0 to count-1 selects a dot. Returning true for every
        // event keeps ACTION_DOWN, so the ACTION_UP is delivered here.
        if (event.getAction() == MotionEvent.ACTION_UP && index >= 0 && index < count) {
            setCurrentItem(index);
            if (listener != null) {
                listener.onIndexSelected(index);
            }
        }
        return true;
    }
}
