/*
 * Adapts suggestion-card data to the CloudCardContract interface. setCardData snapshots each item
 * of a SugCardState into a CardInfo array that getCardInfo indexes. The count, tag, type-name and
 * state queries read the stored SugCardState directly instead. updateServices records which
 * service entries are sug cards, so dispatchPageSelected can turn a page number into a service
 * position. Exposure, selection, click, attach, refresh and clear events are each reported to
 * IptCoreManager's platform environment.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.cloudinput.CardInfo;
import com.baidu.input.ime.cloudinput.CloudOutputService;
import androidx.viewpager.widget.ViewPager;
import com.baidu.iptcore.info.IptCoreSugCardInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SugCardPresenter implements CloudCardContract {
    /**
     * Set only through setCardData. The count, tag, selection, type and state queries all treat
     * null as "no data".
     */
    public SugCardState cardData;
    /**
     * Holds one slot per item, with a null slot for each null item. It is null when the state is
     * null or has no items.
     */
    public CardInfo[] cardInfos;
    /**
     * null after reset until updateServices runs again. It is read only by dispatchPageSelected.
     */
    public int[] pageIndexes;
    /**
     * The last array passed to updateServices, stored by reference rather than copied.
     */
    public CloudOutputService[] services;

    /**
     * Accepts any array, null included, without inspecting it.
     */
    @Override // com.baidu.CloudCardContract
    public boolean isSupported(CloudOutputService[] cloudOutputServices) {
        return true;
    }

    @Override // com.baidu.CloudCardContract
    public boolean updateServices(CloudOutputService[] cloudOutputServices) {
        AppMethodBeat.i(153603);
        // Arrays.equals compares element by element with equals, so a new array holding the same
        // services counts as unchanged, and two nulls compare equal.
        boolean changed = !Arrays.equals(cloudOutputServices, this.services);
        this.services = cloudOutputServices;
        if (!CollectionUtils2.isEmpty(this.services)) {
            List sugServices = new ArrayList();
            List sugIndexes = new ArrayList();
            // For services [A, sugB, C, sugD], the sug list is [sugB, sugD] and pageIndexes
            // becomes [1, 3].
            for (int i = 0; i < this.services.length; i++) {
                if (isSugCard(cloudOutputServices[i])) {
                    sugServices.add(this.services[i]);
                    sugIndexes.add(Integer.valueOf(i));
                }
            }
            // Maps each sug card page to its position in the full service list
            this.pageIndexes = new int[sugServices.size()];
            for (int index = 0; index < sugServices.size(); index++) {
                this.pageIndexes[index] = ((Integer) sugIndexes.get(index)).intValue();
            }
        } else {
            // Empty rather than null here, so dispatchPageSelected's bounds check rejects every
            // page.
            this.pageIndexes = new int[0];
        }
        AppMethodBeat.o(153603);
        return changed;
    }

    @Override // com.baidu.CloudCardContract
    public void reset() {
        this.services = null;
        this.pageIndexes = null;
    }

    @Override // com.baidu.CloudCardContract
    public int getCount() {
        AppMethodBeat.i(153604);
        // Counts from the stored state, not from the cardInfos snapshot, and returns 0 when no
        // state is set.
        SugCardState sugCardState = this.cardData;
        int count = sugCardState == null ? 0 : sugCardState.getCount();
        AppMethodBeat.o(153604);
        return count;
    }

    @Override // com.baidu.CloudCardContract
    public CardInfo getCardInfo(int i) {
        CardInfo[] cardInfoArr;
        // Negative or out-of-range indexes and missing data return null instead of throwing. A
        // null slot left by setCardData also yields null.
        if (i < 0 || (cardInfoArr = this.cardInfos) == null || i >= cardInfoArr.length) {
            return null;
        }
        return cardInfoArr[i];
    }

    @Override // com.baidu.CloudCardContract
    public int getItemType(int i) {
        AppMethodBeat.i(153605);
        SugCardState sugCardState = this.cardData;
        // Returns the state's selected index whatever position is asked for, or -1 when no state
        // is set.
        int selectedIndex = sugCardState == null ? -1 : sugCardState.getSelectedIndex();
        AppMethodBeat.o(153605);
        return selectedIndex;
    }

    @Override // com.baidu.CloudCardContract
    public void onCardExposed(SugBarView sugBarView, CloudOutputService cloudOutputService, int i, boolean exposed, SugClickExtraInfo sugClickExtraInfo) {
        AppMethodBeat.i(153606);
        IptCoreManager.getPlatformEnv().reportCardShown(i);
        AppMethodBeat.o(153606);
    }

    @Override // com.baidu.CloudCardContract
    public void dispatchPageSelected(ViewPager.OnPageChangeListener listener, int i) {
        AppMethodBeat.i(153607);
        // The selection is reported even when the listener is missing. With pageIndexes [1, 3],
        // page 1 reaches the listener as 3. Nothing is forwarded when the listener or pageIndexes
        // is null, or when the page is past the end.
        IptCoreManager.getPlatformEnv().actSugCardSelect(i);
        if (listener != null && this.pageIndexes != null && i < this.pageIndexes.length) {
            listener.onPageSelected(this.pageIndexes[i]);
        }
        AppMethodBeat.o(153607);
    }

    @Override // com.baidu.CloudCardContract
    public void onCardClicked(CardRenderer cardRenderer, int i, CardInfo cardInfo) {
        AppMethodBeat.i(153608);
        // Clicks and refreshes pass false to actSugCardClick, and attaches pass true.
        IptCoreManager.getPlatformEnv().actSugCardClick(i, false);
        AppMethodBeat.o(153608);
    }

    @Override // com.baidu.CloudCardContract
    public void onCardAttached(CardRenderer cardRenderer, int i, CardRenderer.CardRenderState cardRenderState) {
        AppMethodBeat.i(153609);
        IptCoreManager.getPlatformEnv().actSugCardClick(i, true);
        AppMethodBeat.o(153609);
    }

    @Override // com.baidu.CloudCardContract
    public void onCardRefreshed(CardRenderer cardRenderer, int i, CardInfo cardInfo, CardRenderer.CardRenderState cardRenderState) {
        AppMethodBeat.i(153610);
        IptCoreManager.getPlatformEnv().actSugCardClick(i, false);
        AppMethodBeat.o(153610);
    }

    @Override // com.baidu.CloudCardContract
    public String getCardText(CardRenderer cardRenderer, int i) {
        AppMethodBeat.i(153611);
        SugCardState sugCardState = this.cardData;
        // Every position gets the same tag from the state, or null when no state is set.
        String cardTag = sugCardState == null ? null : sugCardState.getCardTag();
        AppMethodBeat.o(153611);
        return cardTag;
    }

    @Override // com.baidu.CloudCardContract
    public String resolveCardType(CardRenderer cardRenderer, int i) {
        AppMethodBeat.i(153612);
        SugCardState sugCardState = this.cardData;
        // Looks up the item at i and asks the renderer to name its numeric type. The result is
        // null when there is no state or no item at i. Each return path closes the AppMethodBeat.i
        // with a matching .o.
        IptCoreSugCardInfo item = sugCardState == null ? null : sugCardState.getItem(i);
        if (item != null) {
            String typeName = cardRenderer.getTypeName(item.type());
            AppMethodBeat.o(153612);
            return typeName;
        }
        AppMethodBeat.o(153612);
        return null;
    }

    @Override // com.baidu.CloudCardContract
    public boolean isSugCard(CloudOutputService cloudOutputService) {
        // Null-safe: a null service is never a sug card.
        return cloudOutputService != null && cloudOutputService.containsSugCard;
    }

    @Override // com.baidu.CloudCardContract
    public void onCardsCleared() {
        AppMethodBeat.i(153613);
        IptCoreManager.getPlatformEnv().actCurSugClose();
        AppMethodBeat.o(153613);
    }

    public void setCardData(SugCardState sugCardState) {
        AppMethodBeat.i(153614);
        this.cardData = sugCardState;
        // A null state or an empty one clears cardInfos to null, so getCardInfo then returns null
        // for every index.
        if (sugCardState != null && sugCardState.getCount() != 0) {
            this.cardInfos = new CardInfo[sugCardState.getCount()];
            // getCount is read again on each pass, so the state must keep the same size as the
            // array allocated above.
            for (int i = 0; i < sugCardState.getCount(); i++) {
                IptCoreSugCardInfo item = sugCardState.getItem(i);
                CardInfo cardInfo = null;
                // A null item leaves a null slot, so array positions still line up with the
                // state's item indexes.
                if (item != null) {
                    cardInfo = new CardInfo();
                    cardInfo.setCardKey(item.key());
                    cardInfo.setTitle(item.title());
                    cardInfo.setContent1(item.content1());
                    cardInfo.setContent2(item.content2());
                    cardInfo.setContent3(item.content3());
                    cardInfo.setImg_url(item.imgUrl());
                    cardInfo.setIcon_url(item.iconUrl());
                }
                this.cardInfos[i] = cardInfo;
            }
        } else {
            this.cardInfos = null;
        }
        AppMethodBeat.o(153614);
    }

    @Override // com.baidu.CloudCardContract
    public int getCardState(int i) {
        AppMethodBeat.i(153615);
        SugCardState sugCardState = this.cardData;
        IptCoreSugCardInfo item = sugCardState == null ? null : sugCardState.getItem(i);
        // With no state or no item at i the method returns 2; otherwise it returns the item's own
        // state.
        int state = item == null ? 2 : item.state();
        AppMethodBeat.o(153615);
        return state;
    }
}
