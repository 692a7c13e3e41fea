/*
 * Keeps card ads in memory, mirrored as files under the internal "card_ad_info" directory, and
 * answers lookups as one link of a handler chain. onEvent searches the in-memory list by the
 * event's label and indices. A hit goes straight to the event's listener; a miss goes to the next
 * handler, or is dropped when there is none. The ReadWriteLock is passed to CardAdUtils for
 * loading and saving and held for writing during deletes, while the list itself is a
 * CopyOnWriteArrayList.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.imebusiness.cardad.CardAdInfo;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CardAdStore extends BaseCardAdHandler {
    public final CopyOnWriteArrayList<CardAdInfo> cardAds;
    public final ReadWriteLock lock;

    public CardAdStore() {
        AppMethodBeat.i(4987);
        this.lock = new ReentrantReadWriteLock();
        this.cardAds = new CopyOnWriteArrayList<>();
        AppMethodBeat.o(4987);
    }

    @Override
    public void onEvent(FilterBuilder filterBuilder) {
        AppMethodBeat.i(4995);
        CardAdInfo copyInfo = CardAdUtils.findCardAd(filterBuilder.label, filterBuilder.indices, this.cardAds);
        if (copyInfo == null) {
            CardAdHandler nextHandler = this.next;
            if (nextHandler != null) {
                nextHandler.onEvent(filterBuilder);
            }
        } else {
            filterBuilder.listener.onCardAdLoaded(copyInfo);
        }
        AppMethodBeat.o(4995);
    }

    public void loadCardAdsFromDisk() {
        AppMethodBeat.i(5004);
        File file = new File(FilePathManager.getInstance().getInternalFilesPath("card_ad_info"));
        // Nothing loads if the path is missing or is not a directory; the list stays as it was.
        if (!file.exists() || !file.isDirectory()) {
            AppMethodBeat.o(5004);
            return;
        }
        CardAdUtils.loadFromDir(this.cardAds, file, this.lock);
        AppMethodBeat.o(5004);
    }

    public void saveCardAds(List<CardAdInfo> list) {
        AppMethodBeat.i(5014);
        if (list == null) {
            AppMethodBeat.o(5014);
            return;
        }
        CardAdUtils.prepareCardAds(list);
        // prepareCardAds runs before the swap. Between clear and addAll, a concurrent onEvent sees
        // an empty list and passes the event to the next handler.
        this.cardAds.clear();
        this.cardAds.addAll(list);
        CardAdUtils.saveToDir(list, FilePathManager.getInstance().getInternalFilesPath("card_ad_info"), this.lock);
        AppMethodBeat.o(5014);
    }

    public void removeCardAd(CardAdInfo cardAdInfo) {
        AppMethodBeat.i(5019);
        // Ads with no card id are ignored, because that id names the file to delete.
        if (cardAdInfo == null || TextUtils.isEmpty(cardAdInfo.getCardId())) {
            AppMethodBeat.o(5019);
            return;
        }
        this.cardAds.remove(cardAdInfo);
        deleteCardFile(cardAdInfo.getCardId(), FilePathManager.getInstance().getInternalFilesPath("card_ad_info"));
        AppMethodBeat.o(5019);
    }

    public final void deleteCardFile(String banner, String filePath) {
        AppMethodBeat.i(5028);
        if (TextUtils.isEmpty(banner)) {
            AppMethodBeat.o(5028);
            return;
        }
        try {
            this.lock.writeLock().lock();
            Logger2.log("PanelBanner", "delete card: " + banner);
            // The file name is the card id inside the ad directory, and the delete runs while the
            // write lock is held.
            FileUtils8.forceDelete(filePath + File.separator + banner);
        } finally {
            this.lock.writeLock().unlock();
            AppMethodBeat.o(5028);
        }
    }
}
