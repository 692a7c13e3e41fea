/*
 * Shows search result cards or an error message in a panel built from an inflated layout, and
 * reports display, impression and click statistics. initialize must run first, because it builds
 * the container, the card list and the views that show, showResult and showError use. setPresenter
 * must be called before bind, onAttach or any click, since those call the presenter directly.
 * showResult and showError swap visibility between the card list and the error text, and both
 * clear firstLoad after reporting. As a result, only the first result or error after initialize is
 * reported as a first load.
 */
package com.baidu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.input.ime.searchservice.bean.CardBean;
import com.baidu.input_vivo.R;

import org.json.JSONObject;

public class AipeituSearchPanel extends SceneBar implements View.OnClickListener {
    public ViewGroup recyclerContainer;
    public TextView errorView;
    /**
     * Set by showResult and read by showError and reportImpression, so their stats use the query
     * of the last result shown.
     */
    public String currentQuery;
    public CardListManager cardListManager;
    public SearchPresenter presenter;

    public AiPeituStats statsReporter = new AiPeituStats();

    /**
     * True until the first showResult or showError after initialize; it is passed to the stats
     * calls and makes showResult skip reportImpression on that first call.
     */
    public boolean firstLoad = true;

    @Override
    public void initialize(final Context context) {
        super.initialize(context);

        firstLoad = true;

        // Each initialize replaces the container with a fresh vertical layout, so the views looked
        // up below come from this new layout.
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent, so the root's own layout params are not applied; addView
        // below sets match-parent width and a height of getScreenDensity().
        final View cardsContainer = inflater.inflate(R.layout.aipeitu_search_result, null);

        final ViewGroup content = (ViewGroup) cardsContainer.findViewById(com.baidu.input_vivo.R.id.content);
        final View closeBtn = cardsContainer.findViewById(R.id.close);
        closeBtn.setOnClickListener(this);

        // Height left for cards inside the content view: getScreenDensity() minus the content's
        // top and bottom padding. For example, if that value is 160 and each padding is 8, the
        // result is 144.
        final int maxHeight = getScreenDensity() - content.getPaddingTop() -
                content.getPaddingBottom();

        final CardManager cardManager = CardManager.getInstance(context.getApplicationContext());
        final CardListManager.CardListConfig cardConfig = new CardListManager.CardListConfig();
        cardConfig.imageLoader = cardManager;
        cardConfig.clickListener = createCardListener();
        cardConfig.source = 0;
        cardConfig.displayMode = 1;
        // The card list is capped at maxHeight, loads images through the shared CardManager and
        // sends clicks to the listener from createCardListener().
        cardListManager = new CardListManager(content, maxHeight, cardConfig);

        container.addView(cardsContainer, ViewGroup.LayoutParams.MATCH_PARENT, getScreenDensity());
        // Looked up after the layout is added to container, so the search covers the inflated
        // layout; show, showResult and showError all need these two views.
        recyclerContainer = (ViewGroup) container.findViewById(R.id.recycler_view);
        errorView = (TextView) container.findViewById(R.id.error);
    }

    @Override
    public void bind(final Object data) {
        super.bind(data);
        // Every bind asks the presenter to emit an empty input, so the presenter must already be
        // set.
        presenter.emitEmptyInput();
    }

    @Override
    public void show() {
        super.show();

        int color;
        // When the service is ready and not in mini-map mode, getBarHeight() supplies the
        // background colour and getDisplayWidth() the text colour. Otherwise a resource colour
        // chosen by night mode is used, with a fixed opaque text colour.
        if (isServiceReady() && !isMiniMapMode()) {
            color = getBarHeight();
            errorView.setTextColor(getDisplayWidth());
        } else {
            color = VivoNightModeHelper.isNightModeEnabled(getContext()) ? getContext().getResources()
                    .getColor(R.color.panel_background_color_night) : getContext().getResources()
                    .getColor(R.color.aipeitu_background);
            errorView.setTextColor(0xFF040404);
        }

        final ColorDrawable background = new ColorDrawable(color);
        ViewUtils3.setBackground(container, background);
    }

    @Override
    public int getScreenDensity() {
        return AppConfig3.dp2px(80.0f);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // setEnabled also calls show(), so attaching reapplies the colours before the presenter is
        // notified.
        setEnabled(ImeSettingsLoader.candidateEnabled);
        presenter.onAttach();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void release() {
        super.release();
        // Needs initialize to have run, since cardListManager is created there.
        cardListManager.destroy();
    }

    @Override
    public void reset() {
        super.reset();
    }

    public void showResult(final SearchResultData data) {
        // From the second result on, the impression of the list still on screen is reported before
        // it is replaced, using the previous query and last visible position.
        if (!firstLoad) {
            reportImpression();
        }
        recyclerContainer.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);

        currentQuery = data.query;
        cardListManager.updateCards(3, data.cards, data.query);

        // source ends as the "source" field of the last card that carries JSON (empty if that
        // field is absent), or stays "ime_pic_match" if no card has JSON. isRecommended turns true
        // once any card is recommended. For example, cards with sources "a", no JSON and "b"
        // report "b". data.cards must not be null.
        boolean isRecommended = false;
        String source = "ime_pic_match";
        for (final CardBean bean : data.cards) {
            if (bean.getJsonObject() != null) {
                source = bean.getJsonObject().optString("source");
            }
            if (!isRecommended) {
                isRecommended = bean.isRecommend();
            }
        }
        statsReporter.reportAiPeituDisplay(isRecommended, source, data.query, false, 1, firstLoad);
        firstLoad = false;
    }

    public void showError(final int errorStringResId) {
        recyclerContainer.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(errorStringResId);
        // Reports with the query of the last shown result, not one tied to this error.
        statsReporter.reportListViewDisplay(currentQuery, firstLoad);
        firstLoad = false;
    }

    @Override
    public void setPresenter(final PanelPresenter presenter) {
        // Throws ClassCastException unless the presenter is an SearchPresenter.
        this.presenter = (SearchPresenter) presenter;
    }

    @Override
    public int getStatus() {
        return getScreenDensity();
    }

    @Override
    public void onClick(final View clickView) {
        // The close button is the only view given this listener here; its click goes to the
        // presenter and is then counted.
        if (clickView.getId() == R.id.close) {
            presenter.onAiPeituClick();
            StatisticsManager.getInstance().addCount(1018);
        }
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // Every enable change refreshes the colours, which needs errorView from initialize.
        show();
    }

    public final CardListManager.CardListener createCardListener() {
        return new CardListManager.CardListener() {
            @Override
            public void onCardClick(final int clickPosition, final CardBean card) {
                // Only a non-null card that isSupportedCard rejects is committed and reported;
                // statistics are sent only when it also has JSON.
                if (card != null && !SearchCardUtils.isSupportedCard(card)) {
                    presenter.commitAiPeitu();

                    final JSONObject data = card.getJsonObject();
                    if (data != null) {
                        final String originalPic = data.optString("original_pic");
                        // "query" defaults to "hot" when absent, while the other fields default to
                        // empty strings.
                        String query = data.optString("query", "hot");
                        final String source = data.optString("source");
                        String countContsign = data.optString("count_contsign");
                        statsReporter.reportAiPeituClick(card.isRecommend(), source, originalPic, null, query,
                                clickPosition, 1, countContsign, System.currentTimeMillis() / 1000, null, null);
                    }
                }
            }

            @Override
            public void onCardLongClick(final int position, final CardBean card) {
                // Unlike onCardClick, a long click is counted only for supported cards, and a null
                // card is passed straight to isSupportedCard.
                if (SearchCardUtils.isSupportedCard(card)) {
                    StatisticsManager.getInstance().addCount(558);
                }
            }
        };
    }

    public final void reportImpression() {
        // Reports only while the card list, not the error, is visible.
        if (recyclerContainer.getVisibility() == View.VISIBLE) {
            statsReporter.reportListViewAppear(currentQuery, cardListManager.getLastVisiblePosition());
        }
    }

    @Override
    public boolean shouldAttachListener() {
        return true;
    }

    /**
     * Holds a query with its cards; the array reference is stored as given.
     */
    public static class SearchResultData {
        public final String query;
        public final CardBean[] cards;

        public SearchResultData(final String query, final CardBean[] cards) {
            this.query = query;
            this.cards = cards;
        }
    }
}
