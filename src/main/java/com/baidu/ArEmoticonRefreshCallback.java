/*
 * Handles the results of a refresh started by ArEmoticonPresenter.onCleared. Like the init
 * callback, it posts each result to ThreadPool2's main executor, honours the one-shot cancel flag
 * and advances the page on success. It empties the adapter before adding data. On error it shows
 * the empty view when no items remain; otherwise it keeps the content visible and shows a short
 * network-error toast.
 */
package com.baidu;

import com.baidu.StringResourceIds3;

import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

/**
 * Ar expression refresh callback
 */
public class ArEmoticonRefreshCallback extends ArRankFetcher.FetchCallback {
    private final ArEmoticonPresenter presenter;

    public ArEmoticonRefreshCallback(ArEmoticonPresenter dataPresenter) {
        // The qualified super call binds the inner FetchCallback to dataPresenter as its enclosing
        // instance.
        dataPresenter.super();
        presenter = dataPresenter;
    }

    @Override
    public void onSuccess(List data) {
        AppMethodBeat.i(139571);
        // Results are handled on the main thread (ThreadPool2's main executor).
        ThreadPool2.getMainExecutor().execute(() -> {
            AppMethodBeat.i(139579);
            super.onSuccess(data);
            if (ArEmoticonPresenter.isLoadCancelled(presenter)) {
                ArEmoticonPresenter.setLoadCancelled(presenter, false);
                AppMethodBeat.o(139579);
                return;
            }
            ((PagedDataSource) ArEmoticonPresenter.getDataSource(presenter)).setPageNum(ArEmoticonPresenter.nextPageIndex(presenter));
            if (ArEmoticonPresenter.getAdapter(presenter) != null) {
                // Clearing first makes a refresh replace the list. Unlike the initial load, it
                // does not select an item.
                ArEmoticonPresenter.getAdapter(presenter).clearItems();
                ArEmoticonPresenter.getAdapter(presenter).updateData(data, true);
                // The empty and retry view getters both return the same view field.
                if (ArEmoticonPresenter.getHostViewForEmpty(presenter) != null) {
                    ((EmoticonPanelView) ArEmoticonPresenter.getHostViewForRetry(presenter)).showContent();
                }
            }
            AppMethodBeat.o(139579);
        });
        AppMethodBeat.o(139571);
    }

    @Override
    public void onFailure() {
        AppMethodBeat.i(139572);
        ThreadPool2.getMainExecutor().execute(() -> {
            AppMethodBeat.i(139578);
            super.onFailure();
            // A failure marks the adapter as having no further pages.
            ArEmoticonPresenter.getAdapter(presenter).setHasMore(false);
            AppMethodBeat.o(139578);
        });
        AppMethodBeat.o(139572);
    }

    @Override
    public void onError(int errorCode) {
        AppMethodBeat.i(139574);
        ThreadPool2.getMainExecutor().execute(() -> {
            AppMethodBeat.i(139577);
            super.onError(errorCode);
            // Unlike the init callback, no error code gets extra handling here.
            if (ArEmoticonPresenter.getHostViewForRefresh(presenter) != null && ArEmoticonPresenter.getAdapter(presenter) != null) {
                if (ArEmoticonPresenter.getAdapter(presenter).getItemCount() == 0) {
                    ((EmoticonPanelView) ArEmoticonPresenter.getHostViewForLoad(presenter)).showEmptyView();
                } else {
                    ((EmoticonPanelView) ArEmoticonPresenter.getHostViewForError(presenter)).showContent();
                    // getContext and getToastContext return the same context; the text is the
                    // ar_net_err_subtitle string resource.
                    ToastUtil.showText(ArEmoticonPresenter.getContext(presenter), ArEmoticonPresenter.getToastContext(presenter).getString(StringResourceIds3.ar_net_err_subtitle), Toast.LENGTH_SHORT);
                }
            }
            AppMethodBeat.o(139577);
        });
        AppMethodBeat.o(139574);
    }
}
