package com.baidu;

import com.baidu.input.ime.searchservice.bean.CardBean;

/**
 * The search card panel as a candidate panel: the results handed to it are shown as the panel's
 * cards (a successful result is a local card), for the query they were found for. The cards are
 * emotions (the panel's card type 3), so a tap sends the picture as the search's emoji cards do.
 */
public class SearchCardPanelAdapter implements CandidateViewFactory.Panel2 {
    private final CardListManager panel;

    public SearchCardPanelAdapter(CardListManager panel) {
        this.panel = panel;
    }

    @Override
    public void fillCandidates(ApiResult[] results, String query) {
        CardBean[] cards = new CardBean[results == null ? 0 : results.length];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = new CardBean(results[i].getType(), results[i].isSuccess(), results[i].getData());
        }
        panel.updateCards(3, cards, query);
    }

    @Override
    public void release() {
        panel.release();
    }
}
