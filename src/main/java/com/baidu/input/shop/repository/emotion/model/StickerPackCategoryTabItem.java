/*
 * Immutable JSON model holding the list of sticker packs found under the "sticker_pack" key,
 * filled through its constructor by the generated adapter.
 */
package com.baidu.input.shop.repository.emotion.model;

import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Json;
import com.baidu.Preconditions4;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.model.DynamicItemModel;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class StickerPackCategoryTabItem {
    public final List<DynamicItemModel> stickerPacks;

    public StickerPackCategoryTabItem(@Json(name = "sticker_pack") List<DynamicItemModel> list) {
        // A null list fails here before the field is set; an empty list is accepted and stored as
        // given.
        Preconditions4.checkNotNullParameter(list, "stickerPacks");
        AppMethodBeat.i(63278);
        this.stickerPacks = list;
        AppMethodBeat.o(63278);
    }

    public final List<DynamicItemModel> getStickerPacks() {
        return this.stickerPacks;
    }
}
