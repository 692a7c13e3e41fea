/*
 * Applies a successful card load on the main thread. Stale results are dropped by comparing
 * timestamps; otherwise the view is cached, wired for video and clickability, and bound into the
 * holder.
 */
package com.baidu;

import android.view.View;

public class ViewReadyRunnable implements Runnable {

    public final CardLoadCallback callback;
    public final View view;

    public ViewReadyRunnable(CardLoadCallback callback, View view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void run() {
        if (callback.startTime != callback.manager.lastUpdateTime) {
            return;
        }
        callback.manager.setWrapWidth(callback.holder.itemView);
        // A null view from a reported success is shown as an error.
        if (view != null) {
            callback.manager.cachedViews.put(callback.position, view);
            callback.manager.setupVideo(callback.position, view, callback.holder);
            callback.manager.applyClickable(view, callback.templateId);
            callback.holder.bindView(view, callback.isLocal);
        } else {
            callback.holder.hideAll();
        }
    }
}
