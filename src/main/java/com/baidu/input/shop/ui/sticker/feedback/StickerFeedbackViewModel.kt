/*
 * Sends sticker feedback to the emotion shop repository in a background coroutine and reports
 * through the state LiveData. submit picks the request tag and id, starts the request without
 * waiting for it, and posts a result at once.
 */
package com.baidu.input.shop.ui.sticker.feedback

import com.baidu.PanelOption
import com.baidu.TypedResult
import com.baidu.input.shopbase.repository.ServiceWrapper
import com.baidu.input.shopbase.repository.emotion.EmotionShopRepository
import com.baidu.input.shopbase.repository.emotion.request.StickerFeedbackRequest
import com.baidu.input.shopbase.ui.base.StateViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StickerFeedbackViewModel : StateViewModel() {

    /**
     * Built on first use, so the service is fetched only when a submit coroutine first runs.
     */
    private val repository by lazy { EmotionShopRepository(ServiceWrapper.getService()) }

    /**
     * @param eventId : 不为空时优先于 id 使用；type 为 STICKER 时类型记为 "2"
     * @param id : eventId 为空时使用
     */
    fun submit(
        type: StickerFeedbackType,
        imageUrl: String,
        option: PanelOption?,
        content: String?,
        targetId: String?,
        eventId: String?,
        query: String?
    ) {
        GlobalScope.launch {
            // A STICKER type with a non-null eventId gets tag "2"; with a null eventId, the tag is
            // the type's getTypeId value.
            val tag = if (type == StickerFeedbackType.STICKER && eventId != null) {
                "2"
            } else {
                type.getTypeId().toString()
            }
            val finalId = eventId ?: targetId
            try {
                repository.submitStickerFeedback(
                    StickerFeedbackRequest(
                        tag,
                        finalId,
                        imageUrl,
                        imageUrl,
                        option?.optionValue,
                        content,
                        query
                    )
                )
            } catch (e: Exception) {
                // 提交失败时忽略
            }
        }
        // Posted right after launch, before the request finishes, so observers receive
        // TypedResult(0) even when the submission fails.
        stateLiveData.postValue(TypedResult(0))
    }

}
