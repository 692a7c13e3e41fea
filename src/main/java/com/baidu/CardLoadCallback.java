/*
 * Carries one card-load request, with its card index, holder, template id, local flag and the
 * lastUpdateTime stamp from when it started. Success and failure are both moved onto the main
 * thread through the manager before touching views.
 */
package com.baidu;

import android.view.View;

public class CardLoadCallback implements ResourceLoader3.LoadCallback {

    public final CardListManager manager;
    public final CardListManager.CardViewHolder holder;
    public final int position;
    public final String templateId;
    public final boolean isLocal;

    /**
     * Compared with manager.lastUpdateTime when the result arrives. A mismatch means setCards ran
     * since, so the result is dropped.
     */
    public final long startTime;

    public CardLoadCallback(CardListManager manager,
                     long startTime, CardListManager.CardViewHolder holder, int position,
                     String templateId, boolean isLocal) {
        this.manager = manager;
        this.startTime = startTime;
        this.holder = holder;
        this.position = position;
        this.templateId = templateId;
        this.isLocal = isLocal;
    }

    @Override
    public void onSuccess(View view, String id) {
        manager.runOnMainThread(manager.container, new ViewReadyRunnable(this, view));
    }

    @Override
    public void onFail(String id) {
        manager.runOnMainThread(manager.container, new FailRunnable(this));
    }

    public static class FailRunnable implements Runnable {

        public final CardLoadCallback callback;

        public FailRunnable(CardLoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            // A stale failure is ignored so the holder, which may already show a newer card, keeps
            // its state.
            if (callback.startTime != callback.manager.lastUpdateTime) {
                return;
            }
            callback.holder.hideAll();
        }
    }
}
