package com.baidu;

import com.baidu.input.ime.searchservice.bean.CardBean;

/**
 * Maps a search response to the cards it holds, as {@link ApiResult}s (template id, local flag,
 * card JSON); cards without a template id are left out, and a bad response gives no cards.
 */
public class CardBeanFunction implements ApiFunction<ApiResponse5<TranslateResult>, ApiResult[]> {
    @Override
    public ApiResult[] apply(ApiResponse5<TranslateResult> response) {
        CardBean[] cards = new CardBeanParser().parseCards(response);
        ApiResult[] results = new ApiResult[cards.length];
        for (int i = 0; i < cards.length; i++) {
            results[i] = new ApiResult(cards[i].getTemplateId(), cards[i].isLocal(), cards[i].getJsonObject());
        }
        return results;
    }
}
