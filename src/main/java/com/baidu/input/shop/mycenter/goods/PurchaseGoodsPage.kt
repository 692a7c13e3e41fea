package com.baidu.input.shop.mycenter.goods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.ContainerViewBinding
import com.baidu.ModuleHolderManager
import com.baidu.input.shop.customizer.api.IDialog
import com.baidu.GridSpacingDecoration3
import com.baidu.IntentExtraKeys
import com.baidu.R
import com.baidu.input.shop.mycenter.goods.model.PurchaseGoodsModel
import com.baidu.input.shop.mycenter.goods.model.PurchaseGoodsModel.PurchaseSkinOrFontInfo
import com.baidu.input.shopbase.extensions.dpToPx
import com.baidu.input.shopbase.widget.ImeShopToast

/**
 * A tab of the user's purchases: the purchased goods of one kind in two columns, the guide to the
 * shop when there are none, and the error with a retry when they could not be loaded. In edit mode
 * (the view model's loading flag) the checked goods are deleted from the purchase records.
 */
abstract class PurchaseGoodsPage : Fragment() {
    private lateinit var binding: PageViews
    protected val viewModel by activityViewModels<GoodsViewModel>()
    private var selectAll = false

    /** The views of the page, as its binding holds them. */
    protected class PageViews(
        val root: View,
        val recyclerView: androidx.recyclerview.widget.RecyclerView,
        val bottomEditBar: ContainerViewBinding,
        val guide: View,
        val netErrorContainer: View,
        val guideBuy: View,
        val retry: View
    )

    private val adapter = PurchaseGoodsAdapter(object : PurchaseGoodsAdapter.Listener {
        override fun onEnterEditMode() {
            viewModel.toggleLoading()
        }

        override fun onSelectionChanged() {
            updateDeleteButton()
        }

        override fun onItemClick(info: PurchaseSkinOrFontInfo) {
            openGoods(info)
        }
    }) { parent -> createItem(parent) }

    /** The page's views, from its binding. */
    protected abstract fun inflatePage(inflater: LayoutInflater): PageViews

    /** An item of the page's grid, from its item binding. */
    internal abstract fun createItem(parent: ViewGroup): PurchaseGoodsAdapter.ViewHolder

    /** The goods of this tab's kind. */
    protected abstract fun goodsOf(model: PurchaseGoodsModel): List<PurchaseSkinOrFontInfo>

    /** What the delete dialog says is deleted. */
    protected abstract val deleteType: IDialog.DeleteDialogType

    /** The shop tab that the guide opens. */
    protected abstract val shopTab: String

    protected abstract fun openGoods(info: PurchaseSkinOrFontInfo)

    protected abstract fun deleteGoods(tokens: Array<String>)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflatePage(inflater)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration3(8.dpToPx(), leftPadding = 16.dpToPx(), rightPadding = 16.dpToPx()))
        binding.recyclerView.adapter = adapter
        showGoods(requireArguments().getParcelable(KEY_GOODS))
        binding.guideBuy.setOnClickListener {
            ARouter.getInstance().build("/shop/main")
                .withString(IntentExtraKeys.instance.tabKey.key, shopTab)
                .navigation(context)
        }
        binding.retry.setOnClickListener { viewModel.fetchPurchase() }
        viewModel.loading.observe(viewLifecycleOwner) { editing ->
            binding.bottomEditBar.root.visibility = if (editing) View.VISIBLE else View.GONE
            adapter.isEditMode = editing
            updateDeleteButton()
        }
        binding.bottomEditBar.selectAllArea.setOnClickListener {
            selectAll = !(adapter.itemCount > 0 && adapter.selectedGoods.size == adapter.itemCount)
            adapter.selectAll(selectAll)
            updateDeleteButton()
        }
        binding.bottomEditBar.deleteButton.setOnClickListener {
            val tokens = adapter.selectedGoods.mapNotNull { it.token }
            if (tokens.isEmpty()) {
                ImeShopToast.show(it.context, getString(R.string.ime_shop_mine_delete_select_one_at_least))
            } else {
                ModuleHolderManager.getInstance().dialog.showDeleteDialog(
                    it.context,
                    deleteType,
                    tokens.size,
                    getString(R.string.purchase_delete_title),
                    getString(R.string.purchase_delete_details),
                    getString(R.string.purchase_confirm),
                    { _, _ -> deleteGoods(tokens.toTypedArray()) },
                    getString(R.string.purchase_cancel)
                )
            }
        }
        return binding.root
    }

    private fun updateDeleteButton() {
        val count = adapter.selectedGoods.size
        binding.bottomEditBar.deleteButton.text = getString(R.string.emotion_edit_delete, count)
        binding.bottomEditBar.checkImageView.setImageResource(
            if (count > 0 && count == adapter.itemCount) R.drawable.vector_radio_checked else R.drawable.vector_radio_unchecked
        )
    }

    private fun showGoods(goods: PurchaseGoodsModel?) {
        val list = goods?.let { goodsOf(it) }
        binding.netErrorContainer.visibility = if (list == null) View.VISIBLE else View.GONE
        binding.guide.visibility = if (list != null && list.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (!list.isNullOrEmpty()) View.VISIBLE else View.GONE
        adapter.setGoods(list ?: emptyList())
    }

    companion object {
        const val KEY_GOODS = "goods"

        fun <T : PurchaseGoodsPage> T.withGoods(goods: PurchaseGoodsModel?): T = apply {
            arguments = Bundle().apply { putParcelable(KEY_GOODS, goods) }
        }
    }
}
