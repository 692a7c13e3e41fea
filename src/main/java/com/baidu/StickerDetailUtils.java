/*
 * Reads a sticker detail model and a sticker id for a sticker detail activity. Each get method
 * forwards to its find method. The find method wraps the activity with SharedPrefsProvider and
 * reads the value under a key from StickerKeys, returning null when no store is obtained.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.api.model.StickerDetailModel;
import com.baidu.input.shop.ui.sticker.detail.StickerDetailActivity;

public final class StickerDetailUtils {

    public static final StickerDetailModel getStickerDetail(StickerDetailActivity $receiver) {
        AppMethodBeat.i(82511);
        StickerDetailModel stickerDetail = findStickerDetail($receiver);
        AppMethodBeat.o(82511);
        return stickerDetail;
    }

    public static final String getStickerId(StickerDetailActivity $receiver) {
        AppMethodBeat.i(82507);
        String stickerId = findStickerId($receiver);
        AppMethodBeat.o(82507);
        return stickerId;
    }

    public static final StickerDetailModel findStickerDetail(StickerDetailActivity $receiver) {
        AppMethodBeat.i(82501);
        SharedPrefsStore sharedPrefsStore =
                SharedPrefsProvider.wrapActivityIntent($receiver);
        // The stored object is cast to StickerDetailModel, so a value of another type under this
        // key throws ClassCastException.
        StickerDetailModel value = sharedPrefsStore == null ? null : (StickerDetailModel) sharedPrefsStore
                .getObject(StickerKeys.INSTANCE.getStickerDetailKey().getKey());
        AppMethodBeat.o(82501);
        return value;
    }

    public static final String findStickerId(StickerDetailActivity $receiver) {
        AppMethodBeat.i(82492);
        SharedPrefsStore sharedPrefsStore =
                SharedPrefsProvider.wrapActivityIntent($receiver);
        // The result is null when the store is null, and otherwise it is whatever the store holds
        // for the id key.
        String value = sharedPrefsStore == null ? null : sharedPrefsStore
                .getString(StickerKeys.INSTANCE.getStickerIdKey().getKey());
        AppMethodBeat.o(82492);
        return value;
    }
}
