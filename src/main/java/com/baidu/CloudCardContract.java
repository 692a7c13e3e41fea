package com.baidu;

import androidx.viewpager.widget.ViewPager;

import com.baidu.input.ime.cloudinput.CardInfo;
import com.baidu.input.ime.cloudinput.CloudOutputService;

/**
 * What the suggestion bar asks of the cloud card data behind it: which services hold cards, the
 * cards themselves, and the card events (shown, clicked, attached, refreshed, cleared) to report.
 */
public interface CloudCardContract {
    boolean isSupported(CloudOutputService[] services);

    boolean updateServices(CloudOutputService[] services);

    void reset();

    int getCount();

    CardInfo getCardInfo(int index);

    int getItemType(int index);

    int getCardState(int index);

    void onCardExposed(SugBarView sugBarView, CloudOutputService service, int index, boolean exposed, SugClickExtraInfo extraInfo);

    void dispatchPageSelected(ViewPager.OnPageChangeListener listener, int page);

    void onCardClicked(CardRenderer renderer, int index, CardInfo cardInfo);

    void onCardAttached(CardRenderer renderer, int index, CardRenderer.CardRenderState state);

    void onCardRefreshed(CardRenderer renderer, int index, CardInfo cardInfo, CardRenderer.CardRenderState state);

    String getCardText(CardRenderer renderer, int index);

    String resolveCardType(CardRenderer renderer, int index);

    boolean isSugCard(CloudOutputService service);

    void onCardsCleared();
}
