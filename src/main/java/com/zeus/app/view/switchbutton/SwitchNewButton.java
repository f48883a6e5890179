package com.zeus.app.view.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.yabo_vi_128.R;

/**
 * On/off switch: a rounded track (green when on, grey when off) with a white knob at the matching
 * end. A click flips it and tells the listener; setChecked changes it silently.
 */
public class SwitchNewButton extends View {

    /** Told the new state after each click. */
    public interface SwitchStateListener {
        void onCheckedChanged(boolean isChecked);
    }

    private boolean checked;
    private SwitchStateListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitchNewButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, taps never reach performClick.
        setClickable(true);
    }

    public void setChecked(boolean checked) {
        // This notifies no listener; only a click does.
        this.checked = checked;
        invalidate();
    }

    public void setOnSwitchStateListener(SwitchStateListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // The state flips first, so both the listener and any OnClickListener run by super see the
        // new state.
        setChecked(!checked);
        if (listener != null) {
            listener.onCheckedChanged(checked);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gives 52 x 30 dp
        float density = getResources().getDisplayMetrics().density;
        // An exact size from the layout wins; otherwise, at density 2, wrap_content asks for 104 x
        // 60 px.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height makes both track ends full semicircles.
        float w = getWidth(), h = getHeight(), r = h / 2;
        paint.setColor(checked ? getResources().getColor(R.color.green_bar_color) : Color.LTGRAY);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob is centred r in from the active end, with radius r - 2 to leave a 2 px rim; at
        // h = 60 that radius is 28.
        canvas.drawCircle(checked ? w - r : r, r, r - 2, paint);
    }
}
