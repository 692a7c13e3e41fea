package com.baidu.input.shopbase.repository.emotion

import com.baidu.input.shopbase.repository.emotion.request.StickerFeedbackRequest

/** The sticker and emoticon shop's data, from its server ([EmotionShopApi]). */
class EmotionShopRepository(private val api: EmotionShopApi) {
    /** Sends a user's feedback on a sticker or a pack; true when the server took it. */
    suspend fun submitStickerFeedback(request: StickerFeedbackRequest): Boolean {
        return api.submitStickerFeedback(request).isSuccess
    }
}
