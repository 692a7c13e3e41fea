package com.baidu.input.shop

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.input.imemember.api.model.GoodsProduct

/** Opens the member centre (route /ime_member/member_center) as the shop's pages ask for it. */
object MemberCenterHelper {
    /** Where the member centre was opened from, as the page counts it. */
    enum class VipFromType(val value: Int) {
        userCenter(1),
        shop(2)
    }

    /** Opens the member centre from [fromType] on the goods of [productType], tracked as [sourceTrack]. */
    @JvmStatic
    fun jumpToVipCenterPage(context: Context?, fromType: Int, productType: Int, sourceTrack: String) {
        ARouter.getInstance().build("/ime_member/member_center")
            .withInt("from_type", fromType)
            .withParcelable("goods_product", GoodsProduct(sourceTrack = sourceTrack, productType = productType.toString()))
            .navigation(context)
    }
}
