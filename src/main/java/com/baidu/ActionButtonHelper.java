package com.baidu;

import android.os.SystemClock;
import android.view.View;

/**
 * Click helpers for the action buttons of the cards and dialogs.
 */
public final class ActionButtonHelper {
    private ActionButtonHelper() {
    }

    /**
     * Sets a click listener on the view that passes a click on only when at least intervalMs have
     * gone by since the last click it passed on (a quick second tap is dropped).
     */
    public static void setDebouncedClickListener(View view, View.OnClickListener listener, long intervalMs) {
        if (view == null) {
            return;
        }
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (lastClickTime != 0L && now - lastClickTime < intervalMs) {
                    return;
                }
                lastClickTime = now;
                listener.onClick(v);
            }
        });
    }
}
