package com.baidu;

import android.widget.ProgressBar;

import java.lang.reflect.Method;

/**
 * Sets a seek bar's progress the way the platform does it inside ProgressBar (its hidden
 * setProgressInternal: clamps, stores, refreshes the drawable and reports fromUser to the
 * listeners). Where the platform method cannot be reached, falls back to the public setProgress.
 */
public interface SeekbarProgressDelegate {

    /** Returns whether the progress changed. */
    default boolean setProgressInternal(int progress, boolean fromUser, boolean animate) {
        if (!(this instanceof ProgressBar)) {
            return false;
        }
        ProgressBar bar = (ProgressBar) this;
        try {
            Method method = ProgressBar.class.getDeclaredMethod("setProgressInternal", int.class, boolean.class, boolean.class);
            method.setAccessible(true);
            Object changed = method.invoke(bar, progress, fromUser, animate);
            return changed instanceof Boolean && (Boolean) changed;
        } catch (Exception e) {
            int before = bar.getProgress();
            bar.setProgress(progress, animate);
            return bar.getProgress() != before;
        }
    }
}
