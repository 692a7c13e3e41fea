package com.baidu.input.shopbase.dynamic.base.resource.parser

import android.view.View
import com.baidu.ClickEventHub
import com.baidu.ItemClickListener2

/**
 * A sticker of a dynamic page: a click opens the sticker's detail by its id.
 */
class StickerDetailClickAction(
    private val stickerId: String?,
    private val model: StickerDetailResourceModel?,
    private val extras: Map<String, Any>?
) : ItemClickListener2() {

    override fun onClick(view: View) {
        super.onClick(view)
        ClickEventHub.getInstance().stickerDetailClick.get()
            ?.onDetailLoaded(view.context, stickerId ?: model?.id ?: "", null)
    }
}
