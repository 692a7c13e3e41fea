package com.baidu.input.shop.mycenter.goods

import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.input.api.font.FontDetailRouter
import com.baidu.input.shop.customizer.api.IDialog
import com.baidu.input.shop.mycenter.goods.PurchaseGoodsPage.Companion.withGoods
import com.baidu.input.shop.mycenter.goods.model.PurchaseGoodsModel

/** The user's purchased fonts; a font opens its detail page, and deleting one removes its file too. */
class PurchaseFontFragment : PurchaseGoodsPage() {
    override val shopTab = "font_shop"

    override val deleteType = IDialog.DeleteDialogType.Font

    override fun goodsOf(model: PurchaseGoodsModel) = model.purchased_fonts

    override fun openGoods(info: PurchaseGoodsModel.PurchaseSkinOrFontInfo) {
        ARouter.getInstance().build("/shop_font/detail")
            .withString(FontDetailRouter.fontToken.key, info.token)
            .navigation(context)
    }

    override fun deleteGoods(tokens: Array<String>) {
        viewModel.deleteFontRecordAndRes(*tokens)
    }

    companion object {
        fun newInstance(goods: PurchaseGoodsModel?): PurchaseFontFragment = PurchaseFontFragment().withGoods(goods)
    }
}
