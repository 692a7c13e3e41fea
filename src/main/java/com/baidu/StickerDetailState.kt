package com.baidu

import com.baidu.input.shop.api.model.StickerDetailModel
import com.baidu.input.shopbase.repository.model.DynamicItemModel

/** The sticker detail page's load state. */
sealed class StickerDetailState

object StickerDetailLoadingState : StickerDetailState()

object StickerDetailLoadErrorState : StickerDetailState()

/** The loaded sticker, the packs recommended with it and other stickers. */
class StickerDetailLoadedState(
    val detailModel: StickerDetailModel,
    val recommendStickers: List<DynamicItemModel>?,
    val otherPackets: List<DynamicItemModel>?
) : StickerDetailState()
