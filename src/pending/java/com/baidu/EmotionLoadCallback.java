/*
 * Handles the page 1 result of the presenter's loader. On success it switches to the main thread,
 * adds the result to the shared load list, replaces the presenter's allItems with it, then either
 * chains into secondaryLoader or applies the list and marks no more pages. On error it posts the
 * empty view.
 */
package com.baidu;

import android.annotation.SuppressLint;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

@SuppressLint("CheckResult")
public class EmotionLoadCallback extends ArRankFetcher.FetchCallback {
    public final List target;
    public final ArMyEmotionPresenter presenter;

    public EmotionLoadCallback(ArMyEmotionPresenter presenter, List target) {
        // Binds the presenter as the enclosing instance that the inner FetchCallback class
        // requires.
        presenter.super();
        this.presenter = presenter;
        this.target = target;
    }

    @Override
    public void onSuccess(List list) {
        AppMethodBeat.i(136008);
        super.onSuccess(list);
        Observable3.just(list)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(remaining -> {
                    AppMethodBeat.i(136011);
                    target.addAll(remaining);
                    ArMyEmotionPresenter.getAllItems(presenter).clear();
                    ArMyEmotionPresenter.getAllItems(presenter).addAll(remaining);
                    // With featureEnabled the display is left to EmotionRefreshCallback, which
                    // merges allItems with the secondary result.
                    if (ArMyEmotionPresenter.isFeatureEnabled(presenter)) {
                        ArMyEmotionPresenter.getSecondaryLoader(presenter).start();
                    } else {
                        ArMyEmotionPresenter.applyItems(presenter, target);
                        ArMyEmotionPresenter.getEmotionAdapter(presenter).setHasMore(false);
                    }
                    AppMethodBeat.o(136011);
                });
        AppMethodBeat.o(136008);
    }


    @Override
    public void onError(int error) {
        AppMethodBeat.i(136009);
        super.onError(error);
        ArMyEmotionPresenter.runDeferred(presenter, () -> {
            AppMethodBeat.i(136010);
            ((EmotionView) presenter.getView()).showEmpty();
            AppMethodBeat.o(136010);
        });
        // setHasMore(false) runs on the calling thread, outside the posted runnable.
        ArMyEmotionPresenter.getEmotionAdapter(presenter).setHasMore(false);
        AppMethodBeat.o(136009);
    }
}
