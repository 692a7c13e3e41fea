/*
 * Receives rank fetch results for an ArRankPanel and, after the base onSuccess, posts a task to
 * the panel that replaces the adapter's data with the list.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class RankLoadCallback extends ArRankFetcher.FetchCallback {
    private final ArRankPanel panel;

    public RankLoadCallback(ArRankPanel panel) {
        // FetchCallback is an inner class, so the panel is given as its enclosing instance.
        panel.super();
        this.panel = panel;
    }

    @Override
    public void onSuccess(final List list) {
        AppMethodBeat.i(126618);
        super.onSuccess(list);

        panel.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(126625);

                // adapter is set only once createPresenter has run; if it is still null, the
                // results are dropped.
                if (panel.adapter != null) {
                    panel.adapter.updateData(list, true);
                }
                AppMethodBeat.o(126625);
            }
        });
        AppMethodBeat.o(126618);
    }
}
