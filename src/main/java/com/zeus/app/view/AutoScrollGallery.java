package com.zeus.app.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;

/**
 * Gallery that moves on to the next item every few seconds while it is on screen. With a
 * LoopAdapter reporting a huge count it runs on endlessly.
 */
public class AutoScrollGallery extends Gallery implements Runnable {

    /**
     * Milliseconds between moves, and also the delay before the first move after the gallery is
     * attached.
     */
    private static final int INTERVAL = 4000;

    /** Adapter whose positions repeat its real items. */
    public interface LoopAdapter extends SpinnerAdapter {
        int getRealCount();

        int toRealPosition(int position);
    }

    /** Shows a LoopAdapter and maps the gallery's positions back onto its real items. */
    public static class WrapperAdapter extends BaseAdapter {
        private final LoopAdapter adapter;

        public WrapperAdapter(LoopAdapter adapter) {
            this.adapter = adapter;
        }

        public int getRealPosition(int position) {
            return adapter.toRealPosition(position);
        }

        @Override
        public int getCount() {
            // This reports the looping count, not getRealCount(), so the gallery can scroll past
            // the last real item. getItem, getItemId and getView also receive positions unmapped.
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return adapter.getView(position, convertView, parent);
        }
    }

    public AutoScrollGallery(Context context) {
        super(context);
    }

    /** Moves to the next item, unless the last one shows, and plans the next move. */
    @Override
    public void run() {
        int position = getSelectedItemPosition();
        if (position < getCount() - 1) {
            setSelection(position + 1);
        }
        // This reposts every time, so the chain ends only through removeCallbacks on detach.
        postDelayed(this, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(this, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // This drops every pending post of this runnable, so a later attach starts exactly one
        // chain again.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
