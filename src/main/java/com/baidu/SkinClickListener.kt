package com.baidu

import android.view.View

/**
 * A skin of a dynamic page: a click opens the skin's detail by its id and token. compact marks a
 * cell of a compact grid.
 */
class SkinClickListener(
    private val skinId: Int?,
    private val skinToken: String,
    private val compact: Boolean = false
) : ItemClickListener2() {

    override fun onClick(view: View) {
        super.onClick(view)
        ClickEventHub.getInstance().skinDetailClick.get()?.onLoad(view.context, skinId, skinToken)
    }
}
