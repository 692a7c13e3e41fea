/*
 * Handles a tap on a recommended sticker-pack row: closes the single-sticker popup, opens the pack
 * popup at the same anchor for that pack id, then logs a click stat.
 */
package com.baidu;

import android.view.View;

import com.baidu.stats.impl.StreamStats;

import java.util.HashMap;

final class StickerPackClickListener implements View.OnClickListener {
    private final StickerListCallback listCallback;
    private final String packId;

    StickerPackClickListener(StickerListCallback callback, String packId) {
        this.listCallback = callback;
        this.packId = packId;
    }

    @Override
    public void onClick(View v) {
        SinglePopupView.getInstance().dismiss();
        // Reuses the detail popup's context and last anchor, so the pack popup opens in the same
        // place.
        TietuPopupView.getInstance().show(
                listCallback.context, listCallback.owner.getAnchorRect(), packId, listCallback.owner);
        final HashMap<String, String> paramEntity = new HashMap<>();
        paramEntity.put("BISParamEmotionStickerID", listCallback.owner.getStickerId());
        paramEntity.put("BISParamViewLocationValue", "打开合集详情页");
        ServiceLocator5.getService(StreamStats.class).logWithMap("BIEPageEmotionStickerDetail", "BISEventClick", "BIEElementEmotionStickerPackageItem", paramEntity);
    }
}
