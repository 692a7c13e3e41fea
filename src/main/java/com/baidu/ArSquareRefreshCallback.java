/*
 * Applies the result of the fetch that ArSquareView.onEnter starts, on work submitted through
 * MainHandler's dispatcher. On success it loads the models, inserts any pending item, notifies the
 * load listener and advances the page counter. On error it stops paging and keeps the counter
 * where it was.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class ArSquareRefreshCallback extends ArRankFetcher.FetchCallback {

    public final ArSquareView owner;

    public ArSquareRefreshCallback(ArSquareView owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(final List models) {
        AppMethodBeat.i(122255);
        MainHandler.getDispatcher().execute(() -> {
            AppMethodBeat.i(122270);
            super.onSuccess(models);
            // This is the same one-shot skip as in the reload callback: a render flagged after
            // onEnter consumes this result and clears the flag.
            if (ArSquareView.isRendered(owner)) {
                ArSquareView.setRendered(owner, false);
                AppMethodBeat.o(122270);
                return;
            }
            if (ArSquareView.getAdapter(owner) != null) {
                ArSquareView.getAdapter(owner).setHasMore(false);
                // The second argument is false exactly while a pending item is still waiting to be
                // inserted.
                ArSquareView.getAdapter(owner).updateData(models, !ArSquareView.isPending(owner));
                if (ArSquareView.getContentViewForCallback(owner) instanceof StatefulEmoticonView) {
                    ((StatefulEmoticonView) ArSquareView.getContentViewForRefresh(owner)).showContent();
                }
            }
            // This runs after updateData so the pending item lands in the freshly loaded data.
            // addPendingItem itself ignores a null item, a null adapter or a cleared pending flag.
            owner.addPendingItem(ArSquareView.getPendingItem(owner));
            if (ArSquareView.getLoadListener(owner) != null) {
                ArSquareView.getLoadListener(owner).onLoaded();
            }
            ((AdListLoader) ArSquareView.getDataSource(owner)).setPageNum(ArSquareView.incrementPageNumber(owner));
            // ArSquareView's own implementation of this hook is empty.
            owner.onScrollPositionChanged(0, 0);
            AppMethodBeat.o(122270);
        });
        AppMethodBeat.o(122255);
    }

    @Override
    public void onError(int code) {
        AppMethodBeat.i(122258);
        MainHandler.getDispatcher().execute(() -> {
            AppMethodBeat.i(122265);
            super.onError(code);
            // Only code 1025 makes the adapter show its no-more state. Every code switches paging
            // off and re-evaluates empty versus content.
            if (code == 1025) {
                ArSquareView.getAdapter(owner).showNoMore();
            }
            ArSquareView.getAdapter(owner).setHasMore(false);
            ArSquareView.requestEmptyStateUpdate(owner);
            ((AdListLoader) ArSquareView.getDataSourceForLoad(owner)).setPageNum(ArSquareView.getPageNumber(owner));
            AppMethodBeat.o(122265);
        });
        AppMethodBeat.o(122258);
    }
}
