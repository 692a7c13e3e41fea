/*
 * PackDetailState holding an optional sticker pack detail and an optional emoticon pack extra.
 */
package com.baidu

import com.baidu.input.shopbase.repository.emotion.model.StickerPackDetailModel

class StickerPackDetailWrapper(
    val packDetail: StickerPackDetailModel? = null,
    val detailExtra: EmoticonPack? = null
) : PackDetailState
