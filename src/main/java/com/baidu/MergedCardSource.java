package com.baidu;

import com.baidu.input.ime.searchservice.bean.CardBean;

import io.reactivex.Observable;

/**
 * Gives the cards of two local searches of one repository as one array: page 2 first, then the
 * cards kept under the source's keyword.
 */
public class MergedCardSource implements CardSearchService {
    public String keyword;
    public CardRepository localSource;

    public MergedCardSource(CardRepository localSource, String keyword) {
        this.localSource = localSource;
        this.keyword = keyword;
    }

    /**
     * The query arguments are not used. Results come from page 2 and from the local file named by
     * keyword.
     */
    @Override
    public Observable<CardBean[]> searchCards(String... query) {
        Observable<CardBean[]> observable1 = localSource.loadCardsByPage(2);
        Observable<CardBean[]> observable2 = localSource.loadCardsFromFile(keyword);
        // If either source is null, the other is returned unchanged. If both are null, the result
        // is null.
        if (observable1 == null) {
            return observable2;
        } else if (observable2 == null) {
            return observable1;
        } else {
            return Observable.combineLatest(observable1, observable2,
                    (cardBeans, cardBeans2) -> {
                        // Null or empty arrays count as length 0. Example: arrays of 2 and 3 give
                        // 5 slots, with the second array starting at index 2.
                        int firstLen = CollectionUtils2.isEmpty(cardBeans) ? 0 : cardBeans.length;
                        int secondLen = CollectionUtils2.isEmpty(cardBeans2) ? 0 : cardBeans2.length;
                        CardBean[] merged = new CardBean[firstLen + secondLen];
                        int dstPos = 0;
                        if (!CollectionUtils2.isEmpty(cardBeans)) {
                            System.arraycopy(cardBeans, 0, merged, dstPos, cardBeans.length);
                            dstPos += cardBeans.length;
                        }
                        if (!CollectionUtils2.isEmpty(cardBeans2)) {
                            System.arraycopy(cardBeans2, 0, merged, dstPos, cardBeans2.length);
                        }
                        return merged;
                    });
        }
    }
}
