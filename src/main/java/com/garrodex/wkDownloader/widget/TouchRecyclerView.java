package com.garrodex.wkDownloader.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that knows whether a finger is on one of its rows (setDispatchTouchEvent from the rows' touch
 * listener), so an adapter refreshed every second can hold its refresh until the touch ends.
 */
public class TouchRecyclerView extends RecyclerView {
    /**
     * Only set from outside; nothing here resets it, so the rows' listener must clear it when the
     * touch ends or is cancelled.
     */
    private boolean touching;

    public TouchRecyclerView(Context context) {
        super(context);
    }

    public TouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDispatchTouchEvent(boolean touching) {
        this.touching = touching;
    }

    public boolean isTouching() {
        return touching;
    }
}
