package com.baidu.input.shop.mycenter.goods

import android.view.LayoutInflater
import android.view.ViewGroup
import com.baidu.PurchaseSkinBinding
import com.baidu.PurchaseSkinViewItemBinding
import com.baidu.input.shop.customizer.api.IDialog
import com.baidu.input.shop.mycenter.goods.PurchaseGoodsPage.Companion.withGoods
import com.baidu.input.shop.mycenter.goods.model.DeleteGoodsItem
import com.baidu.input.shop.mycenter.goods.model.DeleteGoodsRequest
import com.baidu.input.shop.mycenter.goods.model.PurchaseGoodsModel
import com.baidu.input.shop.ui.skin.detail.SkinDetailActivity

/** The user's purchased skins; a skin opens its detail page. */
class PurchaseSkinFragment : PurchaseGoodsPage() {
    override val shopTab = "skin_shop"

    override val deleteType = IDialog.DeleteDialogType.Skin

    override fun inflatePage(inflater: LayoutInflater): PageViews = PurchaseSkinBinding.inflate(inflater).let {
        PageViews(it.root, it.recyclerView, it.bottomEditBar, it.guideLayout, it.netErrorContainer, it.tvGuideBuy, it.tvRetry)
    }

    override fun createItem(parent: ViewGroup): PurchaseGoodsAdapter.ViewHolder =
        PurchaseSkinViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            PurchaseGoodsAdapter.ViewHolder(it.root, it.previewImage, it.titleText, it.checkImageView)
        }

    override fun goodsOf(model: PurchaseGoodsModel) = model.purchased_skins

    override fun openGoods(info: PurchaseGoodsModel.PurchaseSkinOrFontInfo) {
        val token = info.token ?: return
        startActivity(SkinDetailActivity.createRouteRequest(requireContext(), null, token).createIntent(requireContext(), emptyMap()))
    }

    override fun deleteGoods(tokens: Array<String>) {
        viewModel.deleteSkinsOrFont(DeleteGoodsRequest(listOf(DeleteGoodsItem(SKIN_TYPE, tokens.toList()))))
    }

    companion object {
        /** The kind of skins in the purchase records. */
        const val SKIN_TYPE = 1

        fun newInstance(goods: PurchaseGoodsModel?): PurchaseSkinFragment = PurchaseSkinFragment().withGoods(goods)
    }
}
