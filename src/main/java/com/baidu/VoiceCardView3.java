package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.input_vivo.R;

/**
 * The result area of a voice association card ({@link EmotionAssociationCard}): inside the card's
 * content container it shows either a state line (loading, no result, network error) or the
 * result cards for the spoken keyword, in a card panel made by the {@link CandidateViewFactory}
 * that the IME registers. Taps on the cards go to the card's listener.
 */
public class VoiceCardView3 {
    private final Context context;
    private final ViewGroup container;
    private final int height;
    private final String keyword;
    private final CandidateViewFactory.Panel2.PanelListener listener;
    /** Runs the view changes on the main thread. */
    private final Consumer5<Runnable> mainThreadRunner;
    /** Whether image search results may be shown with the cards. */
    private final boolean imageSearchEnabled;
    private final TextView stateView;
    private final FrameLayout cardFrame;
    private CandidateViewFactory.Panel2 panel;

    public VoiceCardView3(Context context, ViewGroup container, int height, String keyword,
            CandidateViewFactory.Panel2.PanelListener listener, Consumer5<Runnable> mainThreadRunner,
            boolean imageSearchEnabled) {
        this.context = context;
        this.container = container;
        this.height = height;
        this.keyword = keyword;
        this.listener = listener;
        this.mainThreadRunner = mainThreadRunner;
        this.imageSearchEnabled = imageSearchEnabled;

        cardFrame = new FrameLayout(context);
        // The card panel lays its cards out in the frame's list.
        RecyclerView cardList = new RecyclerView(context);
        cardList.setId(R.id.recycler_view);
        cardFrame.addView(cardList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(cardFrame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        stateView = new TextView(context);
        stateView.setGravity(Gravity.CENTER);
        stateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        stateView.setTextColor(Color.GRAY);
        container.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public boolean isImageSearchEnabled() {
        return imageSearchEnabled;
    }

    public void showLoading() {
        showState(R.string.card_preview_loading);
    }

    public void showNetworkError() {
        showState(R.string.search_net_error);
    }

    public void showNoResult() {
        showState(R.string.search_no_result);
    }

    /** Shows the result cards for the keyword; with no card panel available, shows no result. */
    public void showCards(ApiResult[] results) {
        runOnMain(() -> {
            if (panel == null) {
                CandidateViewFactory factory = ModuleManager2.has(CandidateViewFactory.class)
                        ? ModuleManager2.get(CandidateViewFactory.class) : null;
                if (factory != null) {
                    panel = factory.createPanel(cardFrame, height, listener);
                }
            }
            if (panel == null || results == null || results.length == 0) {
                showStateNow(R.string.search_no_result);
                return;
            }
            stateView.setVisibility(View.GONE);
            cardFrame.setVisibility(View.VISIBLE);
            panel.fillCandidates(results, keyword);
        });
    }

    /** Releases the card panel and takes the views out of the container. */
    public void release() {
        if (panel != null) {
            panel.release();
            panel = null;
        }
        container.removeView(cardFrame);
        container.removeView(stateView);
    }

    private void showState(int textRes) {
        runOnMain(() -> showStateNow(textRes));
    }

    private void showStateNow(int textRes) {
        cardFrame.setVisibility(View.GONE);
        stateView.setText(context.getString(textRes));
        stateView.setVisibility(View.VISIBLE);
    }

    private void runOnMain(Runnable task) {
        if (mainThreadRunner != null) {
            mainThreadRunner.accept(task);
        } else {
            task.run();
        }
    }
}
