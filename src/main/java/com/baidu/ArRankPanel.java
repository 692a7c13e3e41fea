/*
 * Shows the rank list of an AR emoticon as a two-column grid, fed by a RankDataSource keyed by the
 * id passed to the constructor. createPresenter puts the data source, an ArRankAdapter over the
 * source's item list, a grid layout and a RankSectionHelper scroll listener into a
 * RecyclerViewBuilder. initData attaches a RankLoadCallback and starts loading, and that callback
 * pushes the loaded items into the adapter. bindViews supplies the RankView and anchor that
 * dismissRank needs. Life events tagged for this panel either close the rank or clear the adapter.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.base.baseview.CommonGridLayoutManager;
import com.baidu.input.emotion.type.ar.lifemonitor.LifeEvent;
import com.baidu.input.emotion.type.ar.view.RankView;

/**
 * The rank of an AR emoticon: the emoticons made with the same materials, best first (two columns),
 * that its place number ({@link RankView}) opens over the keyboard; "make the same" from one of
 * them closes it.
 */
public class ArRankPanel extends EmoticonShowBase implements RankSectionHelper.RankSectionListener {
    /**
     * rankView and anchorView are set only by bindViews; until then dismissRank does nothing
     * because rankView is null.
     */
    public RankView rankView;
    public ContextRecyclerAdapter adapter;
    public View anchorView;

    public ArRankPanel(Context context, long pKeyId) {
        super(context);
        AppMethodBeat.i(131126);
        // The presenter is created here so that createPresenter and initData can use it, and
        // createPresenter casts it back to RankDataSource.
        this.presenter = new RankDataSource(pKeyId);
        AppMethodBeat.o(131126);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(131132);

        // The callback keeps this panel so that it can post results onto it and reach its adapter.
        presenter.setListener(new RankLoadCallback(this));
        presenter.start();
        AppMethodBeat.o(131132);
    }

    public void bindViews(View anchorView, RankView rankView) {
        AppMethodBeat.i(131128);

        this.anchorView = anchorView;
        this.rankView = rankView;
        this.rankView.setCanPerformCloseListener(false);
        AppMethodBeat.o(131128);
    }

    @Override
    public void onScrollPositionChanged(int dy, int offset) {

    }

    @Override
    public RecyclerViewBuilder createPresenter(Context context) {
        AppMethodBeat.i(131134);
        // The adapter is built on the same list that the data source returns from getItems.
        adapter = new ArRankAdapter(context, ((RankDataSource) presenter).getItems());
        RankSectionHelper sectionHelper = new RankSectionHelper(4);
        sectionHelper.setListener(this);

        RecyclerViewBuilder builder = new RecyclerViewBuilder(context);
        builder.setDataHelper(presenter);
        builder.setAdapter(adapter);
        builder.setScrollListener(sectionHelper);
        // Two columns; the adapter is passed as well, so the grid manager can consult it.
        builder.setLayoutManager(new CommonGridLayoutManager(context, 2, adapter));
        builder.setItemDecoration(new RankItemDecoration());
        AppMethodBeat.o(131134);
        return builder;
    }

    @Override
    public void onLifeEvent(ArLifeEvent event, String tag, Object emotionIcon) {
        AppMethodBeat.i(131136);
        super.onLifeEvent(event, tag, emotionIcon);

        // The base class handles every event first; after that, events whose tag differs from this
        // panel's AR tag are ignored, and the early return still closes the AppMethodBeat bracket.
        if (!tag.equals(getArTag())) {
            AppMethodBeat.o(131136);
            return;
        }

        // On AR_RANK_PAITONGKUAN the rank closes and the panel unregisters, so later events,
        // DESTROY included, no longer reach it.
        if (event == LifeEvent.AREvent.AR_RANK_PAITONGKUAN) {
            dismissRank();
            LifeEventDispatcher.getInstance().unregister(this);
        } else if (event == LifeEvent.Event.DESTROY) {
            if (adapter instanceof ArRankAdapter) {
                ((ArRankAdapter) adapter).clear();
            }

            // The view reference is dropped only when shouldReleaseView allows it.
            if (shouldReleaseView()) {
                view = null;
            }
        }
        AppMethodBeat.o(131136);
    }

    public void dismissRank() {
        AppMethodBeat.i(131130);

        if (rankView != null) rankView.onRankPaitongkuanClose(anchorView);
        AppMethodBeat.o(131130);
    }
}
