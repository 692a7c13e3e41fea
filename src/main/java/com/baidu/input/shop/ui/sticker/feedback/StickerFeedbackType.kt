package com.baidu.input.shop.ui.sticker.feedback

/**
 * What a sticker feedback is about: [value] is how the screen's intent carries it, [getTypeId] the
 * resource provider that the feedback names to the server.
 */
enum class StickerFeedbackType(val value: Int, private val typeId: Int) {
    STICKER(0, 1),
    STICKER_PACK(1, 3);

    fun getTypeId(): Int = typeId
}
