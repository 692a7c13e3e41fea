/*
 * Shows the user's purchased AI avatars in a two-column grid and lets them select several for
 * deletion. The avatars come from a goods object passed in the fragment arguments. The adapter's
 * callbacks go to the activity-scoped GoodsViewModel. Its loading and purchaseDone LiveData then
 * drive the bottom edit bar, the delete count and the select-all check mark. A confirmed delete
 * dialog sends the chosen avatar ids back to the view model. The fragment should be built through
 * newInstance, because onCreateView calls requireArguments and expects the "goods" key to be
 * present.
 */
package com.baidu.input.shop.mycenter.goods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.AiAvatarPurchaseBinding
import com.baidu.ModuleHolderManager
import com.baidu.input.shop.customizer.api.IDialog
import com.baidu.GridSpacingDecoration3
import com.baidu.IntentExtraKeys
import com.baidu.PurchaseAvatarAdapter
import com.baidu.R
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shop.mycenter.goods.model.PurchaseGoodsModel
import com.baidu.input.shopbase.extensions.dpToPx
import com.baidu.input.shopbase.widget.ImeShopToast

internal class PurchaseAiAvatarFragment : Fragment() {

    private lateinit var binding: AiAvatarPurchaseBinding
    /**
     * The adapter is created with the fragment, before any view exists. Its listener reaches
     * viewModel only through the lazy delegate, so the activity-scoped model is resolved on the
     * first callback, not here.
     */
    private val adapter = PurchaseAvatarAdapter(object : PurchaseAvatarAdapter.ItemClickListener {
        // Entering edit mode flips loading in the view model. The loading observer treats true as
        // the signal to show the edit bar with the current selection count.
        override fun onEnterEditMode() {
            AppMethodBeat.i(76987)
            viewModel.toggleLoading()
            AppMethodBeat.o(76987)
        }

        // A check change sets purchaseDone. Its observer then refreshes the delete count and the
        // select-all icon.
        override fun onCheckChanged() {
            AppMethodBeat.i(76981)
            viewModel.markPurchaseDone()
            AppMethodBeat.o(76981)
        }
    })
    /**
     * Stays null when the arguments carry no parcel under "goods". In that case showGoods shows
     * the network error view.
     */
    private var goods: PurchaseGoodsModel? = null
    /**
     * Scoped to the activity, so this state is shared with anything else in the same activity that
     * uses GoodsViewModel.
     */
    private val viewModel by activityViewModels<GoodsViewModel>()
    private var selectAll = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppMethodBeat.i(44028)
        binding = AiAvatarPurchaseBinding.inflate(inflater)
        // The key must match the one written in newInstance.
        goods = requireArguments().getParcelable("goods")
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@PurchaseAiAvatarFragment.context, 2)
            // Puts 8dp of spacing between grid cells and 16dp of padding on the left and right
            // edges.
            addItemDecoration(GridSpacingDecoration3(8.dpToPx(), leftPadding = 16.dpToPx(), rightPadding = 16.dpToPx()))
        }
        binding.recyclerView.adapter = adapter
        // Runs before bindObservers, so the adapter already holds its avatars when the observers
        // first compare selection size with itemCount.
        showGoods(goods)
        binding.tvGuideBuy.setOnClickListener {
            AppMethodBeat.i(44070)
            // Opens the "/shop/main" route with the tab extra set to "skin_shop" and the sub-tab
            // extra set to "ai_avatar".
            ARouter.getInstance().build("/shop/main").withString(
                IntentExtraKeys.instance.tabKey.key,
                "skin_shop"
            ).withString(
                IntentExtraKeys.instance.subTabKey.key,
                "ai_avatar"
            ).navigation()
            AppMethodBeat.o(44070)
        }
        binding.tvRetry.setOnClickListener {
            AppMethodBeat.i(44076)
            // Clears edit mode on the adapter first, then marks the delete as done in the view
            // model.
            adapter.isEditMode = false
            viewModel.markDeleteDone()
            AppMethodBeat.o(44076)
        }
        bindObservers()
        AppMethodBeat.o(44028)
        return binding.root
    }

    private fun bindObservers() {
        AppMethodBeat.i(44037)
        // When loading is false, the bar is hidden and edit mode is cleared. Every row is then
        // rebound so the selection widgets disappear.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                binding.bottomEditBar.root.visibility = View.VISIBLE
                binding.bottomEditBar.deleteButton.text =
                    getString(R.string.emotion_edit_delete, adapter.selectedAiAvatars.size)
            } else {
                binding.bottomEditBar.root.visibility = View.GONE
                adapter.isEditMode = false
                adapter.notifyDataSetChanged()
            }
        }
        // Only a true value acts. For example, 3 of 3 selected shows the checked icon, 2 of 3
        // shows unchecked, and an empty grid with nothing selected counts as all selected.
        viewModel.purchaseDone.observe(viewLifecycleOwner) { done ->
            if (done) {
                binding.bottomEditBar.deleteButton.text =
                    getString(R.string.emotion_edit_delete, adapter.selectedAiAvatars.size)
                if (adapter.selectedAiAvatars.size == adapter.itemCount) {
                    binding.bottomEditBar.checkImageView.setImageResource(R.drawable.vector_radio_checked)
                } else {
                    binding.bottomEditBar.checkImageView.setImageResource(R.drawable.vector_radio_unchecked)
                }
            }
        }
        binding.bottomEditBar.selectAllArea.setOnClickListener {
            AppMethodBeat.i(44126)
            // The flag is set from the current selection on each tap, and the whole adapter is
            // then selected or cleared to match.
            selectAll = adapter.selectedAiAvatars.size != adapter.itemCount
            if (selectAll) {
                binding.bottomEditBar.checkImageView.setImageResource(R.drawable.vector_radio_checked)
            } else {
                binding.bottomEditBar.checkImageView.setImageResource(R.drawable.vector_radio_unchecked)
            }
            // Example: with 2 of 5 selected, the flag becomes true and all 5 are selected, so the
            // label shows 5. A second tap sees 5 of 5, so the flag becomes false and the count
            // drops to 0.
            adapter.selectAll(selectAll)
            adapter.notifyDataSetChanged()
            binding.bottomEditBar.deleteButton.text =
                getString(R.string.emotion_edit_delete, adapter.selectedAiAvatars.size)
            AppMethodBeat.o(44126)
        }
        binding.bottomEditBar.deleteButton.setOnClickListener {
            AppMethodBeat.i(44136)
            // The confirm lambda below captures this same list reference and reads it when the
            // user confirms.
            val list = adapter.selectedAiAvatars
            if (list.isEmpty()) {
                ImeShopToast.show(
                    it.context,
                    getString(R.string.ime_shop_mine_delete_select_one_at_least)
                )
            } else {
                context?.let {
                    ModuleHolderManager.getInstance().dialog.showDeleteDialog(
                        it,
                        IDialog.DeleteDialogType.Emotion,
                        list.size,
                        getString(R.string.purchase_delete_title),
                        getString(R.string.purchase_delete_details),
                        getString(R.string.purchase_confirm),
                        { _, _ ->
                            viewModel.deleteAiAvatarRecordAndRes(*list.mapNotNull { avatar ->
                                avatar.id
                            }.toTypedArray())
                        },
                        getString(R.string.purchase_cancel)
                    )
                }
            }
            AppMethodBeat.o(44136)
        }
        AppMethodBeat.o(44037)
    }

    private fun showGoods(goods: PurchaseGoodsModel?) {
        AppMethodBeat.i(44064)
        // Three states: null goods shows the error view, a non-empty avatar list shows the grid,
        // and an empty list shows the buy guide.
        if (goods == null) {
            binding.netErrorContainer.visibility = View.VISIBLE
            binding.guide.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        } else if (goods.purchased_avatars.isNotEmpty()) {
            binding.netErrorContainer.visibility = View.GONE
            binding.guide.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            adapter.setAiAvatars(goods.purchased_avatars)
        } else {
            binding.guide.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.netErrorContainer.visibility = View.GONE
        }
        AppMethodBeat.o(44064)
    }

    companion object {
        /**
         * A null goods is stored as it is, which later leads showGoods to the network error view.
         */
        fun newInstance(goods: PurchaseGoodsModel?): PurchaseAiAvatarFragment {
            AppMethodBeat.i(88180)
            val fragment = PurchaseAiAvatarFragment()
            val arg = Bundle().apply { putParcelable("goods", goods) }
            fragment.arguments = arg
            AppMethodBeat.o(88180)
            return fragment
        }
    }
}
