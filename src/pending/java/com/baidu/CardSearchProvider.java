package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.searchservice.bean.CardBean;

public class CardSearchProvider implements CardSearchService {

    public CardRepository cardService;

    public CardSearchProvider(CardRepository cardService) {
        this.cardService = cardService;
    }

    @Override
    public Observable3<CardBean[]> searchCards(String... words) {
        AppMethodBeat.i(146789);
        // Only the first word is queried; calling with no words throws
        // ArrayIndexOutOfBoundsException.
        Observable3 result = cardService.queryCards(words[0]);
        AppMethodBeat.o(146789);
        return result;
    }
}
