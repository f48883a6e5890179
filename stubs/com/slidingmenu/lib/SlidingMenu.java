/*
 * Stand-in for SlidingMenu of the SlidingMenu library (com.slidingmenu.lib), which no repository
 * serves; written from this app's callers, with only the members they call. It holds
 * the activity's content above a menu layout on the left or right; a sideways drag, toggle() or showContent()
 * slides the content aside to show the menu or back to hide it. No animations.
 */
package com.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    /** Told when the menu has been closed. */
    public interface OnClosedListener { void onClosed(); }

    /** Told when the menu has been opened. */
    public interface OnOpenedListener { void onOpened(); }

    private View content, menu;
    private int side;               // 0: menu on the left, 1: on the right
    private int touchMode;          // 0: drag from the edge margin, 1: anywhere, 2: no drag to open
    private int behindOffset;       // width of content left in view while the menu shows
    private int shadowWidth;
    private boolean fadeEnabled;    // fadeDegree: darkness of the menu as it starts to open
    private float fadeDegree;
    private boolean slidingEnabled = true, showing, dragging;
    private float offset;           // content's current shift, 0 when closed
    private float downX, downY, downOffset; // where the current touch began
    private OnOpenedListener openListener;
    private OnClosedListener closeListener;
    private final int touchSlop, edgeMargin;   // edgeMargin: where touch mode 0 lets a drag start
    private final Paint fadePaint = new Paint();

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeMargin = (int) (48 * getResources().getDisplayMetrics().density);
    }

    /** Attaches to the activity: 0 slides its whole window (decor's child), 1 only its content. */
    public void attachToActivity(Activity activity, int slideStyle) {
        // The library throws when the menu already has a parent; this does not check.
        ViewGroup parent = slideStyle == 0 ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        content = parent.getChildAt(0);
        parent.removeView(content);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Inflates the menu layout behind the content, on the side set by setMode and as wide as setBehindOffset leaves. */
    public void setMenu(int layoutResId) {
        menu = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Margins are fixed here, so setMode and setBehindOffset count only before setMenu, while
        // the library applies later changes; mode 2, both sides there, acts as right here.
        params.setMargins(side == 0 ? 0 : behindOffset, 0, side == 0 ? behindOffset : 0, 0);
        menu.setVisibility(INVISIBLE);
        addView(menu, 0, params);
    }

    /** Side of the menu: 0 left, 1 right. */
    public void setMode(int mode) { side = mode; }

    /** Touch mode: 0 margin, 1 full screen, 2 none. */
    public void setTouchModeAbove(int mode) { touchMode = mode; }

    /** Pixels of content that stay in view while the menu shows. */
    public void setBehindOffset(int offset) { behindOffset = offset; }

    /** Width of the shadow drawn along the content's edge. */
    public void setShadowWidth(int width) { shadowWidth = width; }

    /** Whether the menu darkens while it slides. */
    public void setFadeEnabled(boolean enabled) { fadeEnabled = enabled; }

    /** Darkness (0..1) of that fade when the menu is nearly closed. */
    public void setFadeDegree(float degree) { fadeDegree = degree; }

    /** Whether a sideways drag may open or close the menu. */
    public void setSlidingEnabled(boolean enabled) { slidingEnabled = enabled; }

    /** Listeners told after the menu opens or closes. */
    public void setOnOpenedListener(OnOpenedListener listener) { openListener = listener; }
    public void setOnClosedListener(OnClosedListener listener) { closeListener = listener; }

    /** Whether the menu shows. */
    public boolean isMenuShowing() { return showing; }

    /** Toggles the menu. */
    public void toggle() {
        if (showing) showContent(); else show();
    }

    /** Shows the content again, closing the menu. */
    public void showContent() {
        // Jumps straight there, where the library scrolls with an animation.
        moveTo(0);
        menu.setVisibility(INVISIBLE);
        if (showing && closeListener != null)
            closeListener.onClosed();
        showing = false;
    }

    private void show() {
        menu.setVisibility(VISIBLE);
        moveTo(side == 0 ? menuWidth() : -menuWidth());
        if (!showing && openListener != null)
            openListener.onOpened();
        showing = true;
    }

    private int menuWidth() { return getWidth() - behindOffset; }

    private void moveTo(float x) {
        offset = side == 0 ? Math.max(0, Math.min(menuWidth(), x)) : Math.min(0, Math.max(-menuWidth(), x));
        content.setTranslationX(offset);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (showing)
            show();
    }

    /** A drag starts on a mostly sideways move; opening needs touch mode 1, or 0 from the menu's edge. */
    private boolean startsDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        boolean fromEdge = side == 0 ? downX < edgeMargin : downX > getWidth() - edgeMargin;
        return slidingEnabled && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)
                && (showing || touchMode == 1 || touchMode == 0 && fromEdge);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX(); downY = ev.getY(); downOffset = offset;
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = startsDrag(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!dragging)
                    dragging = startsDrag(ev);
                if (dragging) {
                    menu.setVisibility(VISIBLE);
                    moveTo(downOffset + ev.getX() - downX);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag past half the menu width opens it, else the content slides back.
                if (dragging) {
                    dragging = false;
                    if (Math.abs(offset) > menuWidth() / 2f) show(); else showContent();
                }
                break;
        }
        return slidingEnabled;
    }

    /** Draws the shadow along the content's edge and, when fading, darkens the menu as it closes. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset == 0) return;
        int edge = side == 0 ? (int) offset : getWidth() + (int) offset;
        GradientDrawable shadow = new GradientDrawable(side == 0 ? GradientDrawable.Orientation.LEFT_RIGHT
                : GradientDrawable.Orientation.RIGHT_LEFT, new int[]{0, 0x66000000});
        shadow.setBounds(side == 0 ? edge - shadowWidth : edge, 0, side == 0 ? edge : edge + shadowWidth, getHeight());
        shadow.draw(canvas);
        if (fadeEnabled) {
            fadePaint.setColor((int) (fadeDegree * (1 - Math.abs(offset) / menuWidth()) * 255) << 24);
            canvas.drawRect(side == 0 ? 0 : edge, 0, side == 0 ? edge : getWidth(), getHeight(), fadePaint);
        }
    }
}
