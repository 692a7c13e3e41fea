package com.baidu.input.shopbase.ui.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.baidu.ShopStats
import com.baidu.VipProductInfo
import com.baidu.input.imemember.api.enums.ProductSourceEnum
import com.baidu.input.imemember.api.enums.ProductSubSourceEnum
import com.baidu.input.shopbase.extensions.dpToPx

/**
 * The member guide banner at the foot of a store's page: the text of the member product that the
 * store offers; it reports its display with the store and the page it shows on.
 */
class VipGuideView(context: Context) : FrameLayout(context) {

    private val text = TextView(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        setTextColor(Color.parseColor("#FF7A4B00"))
        textSize = 13f
        setPadding(16.dpToPx(), 0, 16.dpToPx(), 0)
        setBackgroundColor(Color.parseColor("#FFFFF1D6"))
    }

    init {
        addView(text, LayoutParams(LayoutParams.MATCH_PARENT, 44.dpToPx()))
    }

    fun setData(
        info: VipProductInfo,
        source: ProductSourceEnum,
        subSource: ProductSubSourceEnum,
        pageName: String,
        extra: Map<String, Any>?
    ) {
        text.text = info.title ?: ""
        tag = info.productId
        ShopStats.logWithMap(
            "BISEventDisplay", pageName, "BICElementVipGuideOEM",
            mapOf("source" to source.value, "sub_source" to subSource.value) + (extra ?: emptyMap())
        )
    }
}
