package com.ralverel.simple.utils;

import android.os.SystemClock;

/**
 * Tells a double tap: onMultiClick, called on each press, returns true (and calls onClick) when the press comes
 * soon after the one before it.
 */
public abstract class MultiClick {
    private static final long INTERVAL = 300;
    private long last;

    protected abstract void onClick();

    public boolean onMultiClick() {
        long now = SystemClock.uptimeMillis();
        // Uptime is in milliseconds and ignores changes to the wall clock.
        boolean multi = last != 0 && now - last <= INTERVAL;
        // Reset after a double tap so a third tap starts a new pair instead of counting again.
        last = multi ? 0 : now;
        if (multi) onClick();
        return multi;
    }
}
