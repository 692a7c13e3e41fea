package com.baidu.input.shop.mycenter.goods

import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.input.api.font.FontDetailRouter
import android.view.LayoutInflater
import android.view.ViewGroup
import com.baidu.PurchaseFontBinding
import com.baidu.PurchaseFontItemBinding
import com.baidu.R
import com.baidu.input.shop.customizer.api.IDialog
import com.baidu.input.shop.mycenter.goods.PurchaseGoodsPage.Companion.withGoods
import com.baidu.input.shop.mycenter.goods.model.PurchaseGoodsModel

/** The user's purchased fonts; a font opens its detail page, and deleting one removes its file too. */
class PurchaseFontFragment : PurchaseGoodsPage() {
    override val shopTab = "font_shop"

    override val deleteType = IDialog.DeleteDialogType.Font

    override fun inflatePage(inflater: LayoutInflater): PageViews = PurchaseFontBinding.inflate(inflater).let {
        PageViews(it.root, it.recyclerView, it.bottomEditBar, it.guide, it.netErrorContainer, it.guideBuyText, it.retryText)
    }

    override fun createItem(parent: ViewGroup): PurchaseGoodsAdapter.ViewHolder =
        PurchaseFontItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            PurchaseGoodsAdapter.ViewHolder(it.root, it.root.findViewById(R.id.image)!!, it.root.findViewById(R.id.title)!!, it.checkImageView)
        }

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
