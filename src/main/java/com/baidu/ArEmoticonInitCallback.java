/*
 * Handles the results of a first-page load for an ArEmoticonPresenter. Each method posts its work
 * to ThreadPool2's main executor and returns at once, so the parent FetchCallback handling and all
 * adapter and view changes run later on that thread. A success either uses up the presenter's
 * one-shot cancel flag or advances the data source's page and selects the first item. An error
 * shows the empty view or the content view, depending on the adapter's item count.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

/**
 * Ar expression callback
 */
public class ArEmoticonInitCallback extends ArRankFetcher.FetchCallback {
    private final ArEmoticonPresenter presenter;

    public ArEmoticonInitCallback(ArEmoticonPresenter dataPresenter) {
        // The qualified super call makes dataPresenter the enclosing instance of the inner
        // FetchCallback class.
        dataPresenter.super();
        presenter = dataPresenter;
    }

    @Override
    public void onSuccess(List data) {
        AppMethodBeat.i(136058);
        // Each result is handled on the main thread (ThreadPool2's main executor), where the views are.
        ThreadPool2.getMainExecutor().execute(() -> {
            AppMethodBeat.i(136064);
            super.onSuccess(data);
            // A cancel raised by the panel callback drops just this result and clears the flag, so
            // the following load is shown normally.
            if (ArEmoticonPresenter.isLoadCancelled(presenter)) {
                ArEmoticonPresenter.setLoadCancelled(presenter, false);
                AppMethodBeat.o(136064);
                return;
            }
            ((PagedDataSource) ArEmoticonPresenter.getDataSource(presenter)).setPageNum(ArEmoticonPresenter.nextPageIndex(presenter));
            if (ArEmoticonPresenter.getAdapter(presenter) != null) {
                ArEmoticonPresenter.getAdapter(presenter).updateData(data, true);
                // The status and net host-view getters both return the presenter's view field, so
                // the check and the cast refer to the same object.
                if (ArEmoticonPresenter.getHostViewForStatus(presenter) != null) {
                    ((EmoticonPanelView) ArEmoticonPresenter.getHostViewForNet(presenter)).showContent();
                }
            }
            presenter.selectEmoticon(0, 0);
            AppMethodBeat.o(136064);
        });
        AppMethodBeat.o(136058);
    }

    @Override
    public void onFailure() {
        AppMethodBeat.i(136060);
        ThreadPool2.getMainExecutor().execute(() -> {
            AppMethodBeat.i(136063);
            super.onFailure();
            ArEmoticonPresenter.getAdapter(presenter).setHasMore(false);
            AppMethodBeat.o(136063);
        });
        AppMethodBeat.o(136060);
    }

    @Override
    public void onError(int errorCode) {
        AppMethodBeat.i(136061);
        ThreadPool2.getMainExecutor().execute(() -> {
            AppMethodBeat.i(136062);
            super.onError(errorCode);
            // Only this code also reports a load error to the adapter; the view handling below
            // runs for every code.
            if (errorCode == 1025) {
                ArEmoticonPresenter.getAdapter(presenter).onLoadError();
            }
            if (ArEmoticonPresenter.getHostView(presenter) != null && ArEmoticonPresenter.getAdapter(presenter) != null) {
                if (ArEmoticonPresenter.getAdapter(presenter).getItemCount() == 0) {
                    ((EmoticonPanelView) ArEmoticonPresenter.getHostViewForShow(presenter)).showEmptyView();
                } else {
                    ((EmoticonPanelView) ArEmoticonPresenter.getHostViewForHide(presenter)).showContent();
                }
            }
            AppMethodBeat.o(136062);
        });
        AppMethodBeat.o(136061);
    }
}
