/*
 * Handles a secondary-loader page. On success it switches to the main thread, notifies the
 * optional OnLoadedListener, merges the presenter's allItems with the new page, applies the merge
 * and advances pageIndex. On error it posts a network-error toast and shows either the empty view
 * or what the shared list already holds.
 */
package com.baidu;

import android.annotation.SuppressLint;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

@SuppressLint("CheckResult")
public class EmotionRefreshCallback extends ArRankFetcher.FetchCallback {
    public final ArMyEmotionPresenter presenter;
    public final ArMyEmotionPresenter.OnLoadedListener listener;
    public final List target;

    public EmotionRefreshCallback(ArMyEmotionPresenter presenter, ArMyEmotionPresenter.OnLoadedListener listener, List target) {
        presenter.super();
        this.presenter = presenter;
        this.listener = listener;
        this.target = target;
    }

    @Override
    public void onSuccess(List list) {
        AppMethodBeat.i(136569);
        super.onSuccess(list);
        Observable3.just(list)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(listFromAr -> {
                    AppMethodBeat.i(136573);
                    if (listener != null) {
                        listener.onLoaded();
                    }
                    target.addAll(listFromAr);
                    // The merge reads allItems rather than the shared target list, so target
                    // matters only on the error path.
                    ArMyEmotionPresenter.applyItems(presenter, ArMyEmotionPresenter.mergeItems(presenter, ArMyEmotionPresenter.getAllItems(presenter), listFromAr));
                    ArMyEmotionPresenter.nextPageIndex(presenter);
                    // An empty page shows the no-more footer; a non-empty page still calls
                    // setHasMore(false).
                    if (listFromAr.size() == 0) {
                        ArMyEmotionPresenter.getEmotionAdapter(presenter).showNoMore();
                    } else {
                        ArMyEmotionPresenter.getEmotionAdapter(presenter).setHasMore(false);
                    }
                    AppMethodBeat.o(136573);
                });
        AppMethodBeat.o(136569);
    }

    @Override
    public void onError(int error) {
        AppMethodBeat.i(136570);
        // pageIndex is not advanced on error, so the next loadEmotions asks for the same page
        // again.
        ArMyEmotionPresenter.runDeferredLater(presenter, () -> {
            AppMethodBeat.i(136572);
            ToastUtil.showText(ArMyEmotionPresenter.getPageContext(presenter), ArMyEmotionPresenter.getResContext(presenter).getString(StringResourceIds3.ar_net_err_subtitle), 0);
            // When page 1 already filled the shared list, those items are shown despite the error;
            // otherwise the empty view appears.
            if (target.size() == 0) {
                ((EmotionView) presenter.getView()).showEmpty();
            } else {
                ArMyEmotionPresenter.applyItems(presenter, target);
            }
            ArMyEmotionPresenter.getEmotionAdapter(presenter).setHasMore(false);
            AppMethodBeat.o(136572);
        });
        AppMethodBeat.o(136570);
    }
}
