/*
 * Links a LeveledItem to a CandidatePresenter. When a non-null item becomes visible, it is
 * prepared, the presenter is registered as its listener, and the presenter refreshes. Animation
 * requests for non-null items go to performAnimation.
 */
package com.baidu;

import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ImeCandidateRenderer extends LeveledItem {
    public CandidatePresenter presenter;

    public ImeCandidateRenderer(SceneLayout.LayoutHost layoutHost) {
        super(layoutHost);
    }

    /**
     * setPresenter must run before a non-null item becomes visible. Otherwise the refresh call in
     * onVisibilityChanged throws NullPointerException.
     */
    public void setPresenter(CandidatePresenter candidatePresenter) {
        this.presenter = candidatePresenter;
    }

    @Override
    public void onVisibilityChanged(DrawableItem drawableItem, boolean visible) {
        AppMethodBeat.i(111131);
        if (drawableItem != null) {
            prepareItem(drawableItem);
            // The presenter is added as a listener on every visibility change that delivers this
            // item.
            drawableItem.addListener(this.presenter);
            this.presenter.refresh();
        }
        AppMethodBeat.o(111131);
    }

    @Override
    public void startAnimation(DrawableItem drawableItem, int i, Rect rect) {
        AppMethodBeat.i(111127);
        if (drawableItem != null) {
            performAnimation(drawableItem, i, rect);
        }
        AppMethodBeat.o(111127);
    }
}
