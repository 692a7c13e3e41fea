/*
 * Shows the user's saved emoticon packs in a drag-sortable list and lets them reorder packs and
 * delete selected ones. Setup runs only after the CtaUtil network-flow check succeeds. It then
 * inflates the binding, creates the drag controller, wires the views and observers, and asks the
 * view model for local pack info. Three LiveData streams drive the screen: the load state builds
 * the adapter through showPackList, the select-mode state switches the title action, bottom edit
 * bar and sorting, and the delete state drives the loading dialog. Drops and confirmed deletions
 * update the adapter at once and pass the result to the view model.
 */
package com.baidu.input.shop.ui.sticker.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.DragSortController
import com.baidu.EmoticonPackAdapter
import com.baidu.EmotionMineBinding
import com.baidu.FontOperationFailure
import com.baidu.FontOperationLoading
import com.baidu.FontOperationResult
import com.baidu.FontOperationSuccess
import com.baidu.EmoticonPack2
import com.baidu.ModuleHolderManager
import com.baidu.SharedPrefsStore
import com.baidu.toArgs
import com.baidu.input_vivo.R
import com.baidu.input.shopbase.ui.base.State
import com.baidu.input.shopbase.ui.base.Success
import com.baidu.input.shopbase.widget.ImeShopErrorType
import com.baidu.input.shop.customizer.api.IDialog
import com.baidu.input.shopbase.extensions.setState
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import com.baidu.input.shopbase.utils.CtaUtil
import com.baidu.input.shopbase.widget.ImeShopLoadingDialog
import com.baidu.input.shopbase.widget.ImeShopToast
import kotlinx.coroutines.launch

/**
 * 我的表情Activity，管理已收藏的表情包（支持拖拽排序、多选删除）
 */
@Route(path = "/shop_sticker/sticker-mine")
class EmotionMineActivity : ImeShopBaseActivity() {

    /**
     * Assigned only inside the network-check success callback, so every handler that reads it
     * depends on that callback having run first.
     */
    private lateinit var binding: EmotionMineBinding

    private val viewModel: EmotionMineViewModel by viewModels()

    /**
     * Stays null until showPackList receives a non-empty list, so until then every adapter?. call
     * in this class does nothing.
     */
    private var adapter: EmoticonPackAdapter? = null
    /**
     * Mirrors the select-all check icon; every select-mode change resets it to false, and the
     * adapter's selection callback recomputes it.
     */
    private var isAllSelected = false
    /**
     * Lazy, so the call in onDestroy creates the dialog even if no deletion ever showed it.
     */
    private val loadingDialog by lazy { ImeShopLoadingDialog(this) }

    /**
     * Wraps binding.packList; it must exist before the observers are registered because
     * onEditModeChanged calls setSortEnabled on it.
     */
    private lateinit var dslvWrapper: DragSortController

    /**
     * 初始化视图
     */
    private fun initView() {
        binding.titleBar.setTitle(getString(R.string.activity_title_emotion_mine))
        binding.titleBar.showBackIcon {
            finish()
        }
        binding.sectionContainer.setOnClickListener { onCollectionClick(it) }
        ModuleHolderManager.getInstance().getCustomizer().applyViewStyle(binding.collectionIcon)

        ModuleHolderManager.getInstance().getCustomizer().applyViewStyle(binding.bottomEditBar.checkImageView)

        binding.bottomEditBar.selectAllArea.setOnClickListener { onSelectAllClick(it) }
        binding.bottomEditBar.deleteButton.setOnClickListener { onDeleteClick(it) }
    }

    /**
     * 初始化观察者
     */
    private fun initObservers() {
        viewModel.loadState.observe(this) { onLoadStateChanged(it) }
        viewModel.selectModeState.observe(this) { onEditModeChanged(it) }
        viewModel.stateLiveData.observe(this) { onDeleteStateChanged(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first lambda finishes the activity when the check does not pass; the second builds
        // the screen.
        lifecycleScope.launch {
            CtaUtil.checkNetworkFlowIsAllowed(this@EmotionMineActivity, {
                finish()
            }) {
                binding = EmotionMineBinding.inflate(layoutInflater)
                dslvWrapper = DragSortController(binding.packList)
                initView()
                setContentView(binding.root)
                initObservers()
                // Called last, after the observers that render its result are in place.
                viewModel.fetchLocalPackInfo()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.stopLoading()
    }

    private fun onCollectionClick(view: View) {
        startActivity(Intent(this@EmotionMineActivity, EmotionCollectionActivity::class.java))
        // Leaving for the collection screen while the edit bar is visible turns select mode off.
        if (binding.bottomEditBar.root.visibility == View.VISIBLE) {
            viewModel.toggleSelectMode()
        }
    }

    private fun onSelectAllClick(view: View) {
        // This is false both when the adapter is null and when it is empty, and both cases show
        // the toast.
        if (adapter?.isEmpty == false) {
            // Each tap flips the state. With 5 packs, the first tap selects all 5 and the label
            // shows 5. A second tap clears them and the label shows 0.
            isAllSelected = !isAllSelected
            updateSelectAllIcon()
            adapter?.selectAll(isAllSelected)
            adapter?.notifyDataSetChanged()
            // 更新删除按钮的数量显示
            binding.bottomEditBar.deleteButton.text =
                getString(R.string.emotion_edit_delete, adapter?.getSelectedCount() ?: 0)
        } else {
            ImeShopToast.show(view.context, getString(R.string.ime_shop_mine_select_empty))

        }
    }

    private fun onDeleteClick(view: View) {
        // No adapter means no list was ever shown, so the click does nothing.
        adapter?.let {
            val selectedPacks = it.getSelectedPacks()
            if (selectedPacks.isEmpty()) {
                ImeShopToast.show(view.context, getString(R.string.ime_shop_mine_delete_select_one_at_least))
            } else {
                // On confirm, the packs go to the view model and are removed from the adapter
                // right away. The delete state observer only controls the dialog and the failure
                // toast.
                ModuleHolderManager.getInstance().dialog.showDeleteDialog(
                    this@EmotionMineActivity,
                    IDialog.DeleteDialogType.Pack,
                    selectedPacks.size,
                    getString(R.string.pack_collection_delete_dialog_title),
                    getString(R.string.pack_collection_delete_dialog_message, selectedPacks.size),
                    getString(R.string.pack_collection_delete_dialog_positive_btn),
                    { _, _ ->
                        viewModel.deletePacks(selectedPacks)
                        adapter?.removePacks(selectedPacks)
                    },
                    getString(R.string.emoticon_collection_delete_dialog_negative_btn)
                )
            }
        }
    }

    private fun onLoadStateChanged(state: State) {
        binding.loadingLayout.setState(state)
        // Only Success carries the pack list; other states are rendered by loadingLayout alone.
        if (state is Success<*>) {
            showPackList(state.data as List<EmoticonPack2<*>>)
        }
    }

    private fun onEditModeChanged(selectMode: Boolean) {
        // Any mode switch clears the select-all flag and its icon, even if every pack was
        // selected.
        isAllSelected = false
        updateSelectAllIcon()
        binding.titleBar.clearRightIcons()
        if (selectMode) {
            binding.titleBar.addRightText(
                getString(R.string.emotion_edit_complete),
                ContextCompat.getColor(this@EmotionMineActivity, R.color.text_color_link)
            ) {
                viewModel.toggleSelectMode()
            }
            // In select mode, sorting is allowed only when the adapter holds at least one pack.
            if ((adapter?.count ?: 0) > 0) {
                dslvWrapper.setSortEnabled(true)
            } else {
                dslvWrapper.setSortEnabled(false)
            }
        } else {
            // Outside select mode, the manage action is clickable only when packs exist; tapping
            // it enters select mode and clears all selections.
            if ((adapter?.count ?: 0) > 0) {
                binding.titleBar.addRightText(getString(R.string.emotion_edit_manage)) {
                    viewModel.toggleSelectMode()
                    adapter?.selectAll(false)
                }  
            } else {
                binding.titleBar.addRightUnClickableText(getString(R.string.emotion_edit_manage))
            }
            dslvWrapper.setSortEnabled(false)
        }
        adapter?.setSelectMode(selectMode)
        adapter?.notifyDataSetChanged()
        if (selectMode) {
            binding.bottomEditBar.root.visibility = View.VISIBLE
            // The delete label starts at zero because the adapter has no selections yet.
            binding.bottomEditBar.deleteButton.text = getString(R.string.emotion_edit_delete, 0)
        } else {
            binding.bottomEditBar.checkImageView.setImageResource(R.drawable.vector_radio_unchecked)
            binding.bottomEditBar.root.visibility = View.GONE
        }
    }

    /**
     * Feedback for deletions started from the confirm dialog; a failure shows a toast and then
     * closes the dialog like a success does.
     */
    private fun onDeleteStateChanged(state: FontOperationResult) {
        when (state) {
            is FontOperationLoading -> loadingDialog.startLoading()
            is FontOperationSuccess -> loadingDialog.stopLoading()
            is FontOperationFailure -> {
                ImeShopToast.show(this@EmotionMineActivity, getString(R.string.pack_collection_delete_failed))
                loadingDialog.stopLoading()
            }
        }
    }

    private fun updateSelectAllIcon() {
        if (isAllSelected) {
            binding.bottomEditBar.checkImageView.setImageResource(R.drawable.vector_radio_checked)
        } else {
            binding.bottomEditBar.checkImageView.setImageResource(R.drawable.vector_radio_unchecked)
        }
    }

    private fun showPackList(packs: List<EmoticonPack2<*>>) {
        // An empty list shows the NO_DATA error and a manage label that cannot be tapped. An
        // existing adapter, left over after deleting the last packs, is emptied too.
        if (packs.isEmpty()) {
            binding.loadingLayout.showError(ImeShopErrorType.NO_DATA, false, null)
            binding.titleBar.clearRightIcons()
            binding.titleBar.addRightUnClickableText(getString(R.string.emotion_edit_manage))
            adapter?.setPacks(packs)
            adapter?.notifyDataSetChanged()
            return
        }

        // Runs when the selection changes. With 3 of 3 packs selected, isAllSelected becomes true
        // and the label shows 3; with 2 of 3 it is false.
        val pa = EmoticonPackAdapter {
            isAllSelected = adapter?.getSelectedCount() == adapter?.count
            binding.bottomEditBar.checkImageView.setImageResource(
                if (isAllSelected) R.drawable.vector_radio_checked else R.drawable.vector_radio_unchecked
            )
            // 更新删除按钮的数量显示
            binding.bottomEditBar.deleteButton.text =
                getString(R.string.emotion_edit_delete, adapter?.getSelectedCount() ?: 0)
        }.apply {
            // The new adapter starts in the current mode, and in normal mode when that value is
            // still unset.
            setSelectMode(viewModel.selectModeState.value ?: false)
            setPacks(packs)
        }
        dslvWrapper.adapter = pa
        dslvWrapper.setDragHandleId(R.id.drag_image_view)
        dslvWrapper.attach()
        // Sorting follows the same rule as onEditModeChanged: non-empty list and select mode
        // active.
        dslvWrapper.setSortEnabled(packs.isNotEmpty() && (viewModel.selectModeState.value ?: false))
        dslvWrapper.setCallback(object : DragSortController.DragSortCallback {
            override fun onDrag(position: Int) = Unit

            // Moves the item, redraws the list and hands the whole reordered list to sortPackList,
            // so the view model sees the new order after each drop.
            override fun onDrop(from: Int, to: Int) {
                adapter?.apply {
                    moveItem(from, to)
                    notifyDataSetChanged()
                    viewModel.sortPackList(getPacks())
                }
            }
        })
        // Assigned after the controller is set up; the selection callback and onDrop read this
        // field rather than pa.
        adapter = pa

        binding.titleBar.clearRightIcons()
        // Tapping manage enters select mode and clears any selection left from an earlier session.
        binding.titleBar.addRightText(getString(R.string.emotion_edit_manage)) {
            viewModel.toggleSelectMode()
            adapter?.selectAll(false)
        }
    }

    companion object {
        /**
         * Builds an explicit intent for this activity and returns it converted by toArgs.
         */
        fun createIntent(context: Context): SharedPrefsStore {
            return Intent(context, EmotionMineActivity::class.java).toArgs()
        }
    }

}
