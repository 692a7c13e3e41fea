package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.searchservice.bean.CardBean;

import io.reactivex.Observable;

/**
 * Searches cards on the server through the card repository.
 */
public class CardSearchProvider implements CardSearchService {

    public CardRepository cardService;

    public CardSearchProvider(CardRepository cardService) {
        this.cardService = cardService;
    }

    @Override
    public Observable<CardBean[]> searchCards(String... words) {
        AppMethodBeat.i(146789);
        // Only the first word is queried; with no words no keyword is sent.
        String word = (words != null && words.length > 0) ? words[0] : null;
        Observable<CardBean[]> result = cardService.loadCardsFromNetwork(word);
        AppMethodBeat.o(146789);
        return result;
    }
}
