/*
 * Replaces what an ArSquareView grid shows with a freshly fetched page. A success clears the
 * adapter before loading the models and advances the owner's page counter. A failure stops further
 * paging, and an error re-evaluates the empty or content state.
 */
package com.baidu;

import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

/**
 * Handles results of the page-1 reload started by onCleared; all work runs on the main thread.
 */
public class ArSquareLoadCallback extends ArRankFetcher.FetchCallback {

    public final ArSquareView owner;

    public ArSquareLoadCallback(ArSquareView owner) {
        // owner.super() makes owner the enclosing instance of the inner FetchCallback superclass,
        // which the language allows only because owner is an ArRankFetcher.
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(List models) {
        AppMethodBeat.i(132865);
        new Handler(Looper.getMainLooper()).post(() -> {
            AppMethodBeat.i(132870);
            // Inside the lambda, super still means FetchCallback, so the base handling runs before
            // the view is touched.
            super.onSuccess(models);
            // If a render was flagged after onEnter, this result only resets the flag: the adapter
            // and the page number stay as they were.
            if (ArSquareView.isRendered(owner)) {
                ArSquareView.setRendered(owner, false);
                AppMethodBeat.o(132870);
                return;
            }
            ((AdListLoader) ArSquareView.getDataSource(owner)).setPageNum(ArSquareView.incrementPageNumber(owner));
            if (ArSquareView.getAdapter(owner) != null) {
                // Clearing first makes the new page replace the adapter's contents rather than add
                // to them.
                ArSquareView.getAdapter(owner).clearItems();
                ArSquareView.getAdapter(owner).updateData(models, true);
                if (ArSquareView.getContentView(owner) instanceof StatefulEmoticonView) {
                    ((StatefulEmoticonView) ArSquareView.getContentViewForLoad(owner)).showContent();
                }
            }
            AppMethodBeat.o(132870);
        });
        AppMethodBeat.o(132865);
    }

    @Override
    public void onFailure() {
        AppMethodBeat.i(132866);
        new Handler(Looper.getMainLooper()).post(() -> {
            AppMethodBeat.i(132869);
            super.onFailure();
            // A failed reload switches off further paging in the adapter.
            ArSquareView.getAdapter(owner).setHasMore(false);
            AppMethodBeat.o(132869);
        });
        AppMethodBeat.o(132866);
    }

    @Override
    public void onError(int index) {
        AppMethodBeat.i(132867);
        new Handler(Looper.getMainLooper()).post(() -> {
            AppMethodBeat.i(132868);
            super.onError(index);
            ArSquareView.requestEmptyStateUpdate(owner);
            AppMethodBeat.o(132868);
        });
        AppMethodBeat.o(132867);
    }
}
