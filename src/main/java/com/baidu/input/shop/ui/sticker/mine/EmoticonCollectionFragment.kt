/*
 * Shows the user's collected emoticons in a two-column staggered grid and lets them move selected
 * items to the front or delete them while in edit mode. The fragment's own view model supplies the
 * load state and operation results. A view model scoped to the host activity supplies edit mode
 * and is told when an operation succeeds. Bottom-bar clicks pass the adapter's selected items to
 * the fragment's view model, and each operation result shows or hides a loading dialog or shows a
 * toast. The list reloads on start, on each collection-change event and whenever the edit activity
 * returns.
 */
package com.baidu.input.shop.ui.sticker.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.baidu.CollectionEditViewModel
import com.baidu.DynamicDataItem
import com.baidu.EmoticonCollectAdapter
import com.baidu.FontOperationFailure
import com.baidu.FontOperationResult
import com.baidu.Marker8
import com.baidu.ModuleHolderManager
import com.baidu.FontOperationLoading
import com.baidu.FontOperationSuccess
import com.baidu.input_vivo.R
import com.baidu.SpaceItemDecoration
import com.baidu.StickerCollectionBinding
import com.baidu.WrapperValue
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shop.customizer.api.IDialog
import com.baidu.input.shop.ui.emoticon.detail.EmoticonEditActivity
import com.baidu.input.shopbase.extensions.dp
import com.baidu.input.shopbase.extensions.bindLoadState
import com.baidu.input.shopbase.widget.ImeShopLoadingDialog
import com.baidu.input.shopbase.widget.ImeShopToast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class EmoticonCollectionFragment : Fragment() {

    private lateinit var binding: StickerCollectionBinding
    private val collectionViewModel: EmoticonCollectionViewModel by viewModels()
    /**
     * Scoped to the activity rather than the fragment, so edit mode and success notifications are
     * shared with other users of the same activity.
     */
    private val parentViewModel: CollectionEditViewModel by viewModels(
        ownerProducer = {
            requireActivity()
        }
    )

    /**
     * Null until the first loaded state arrives, and replaced by a new instance on every later
     * loaded state.
     */
    private var adapter: EmoticonCollectAdapter? = null
    private val loadingDialog: ImeShopLoadingDialog by lazy { ImeShopLoadingDialog(requireContext()) }
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created; whatever result comes back only triggers a reload.
     */
    private val editLauncher = registerForActivityResult(EmoticonEditActivity.createEditContract()) {
        onEditResult(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = StickerCollectionBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the loading dialog in case an operation is still running when the fragment is
        // destroyed.
        loadingDialog.stopLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        // Observers use the view lifecycle, so they stop receiving updates when the view is
        // destroyed and are added again if it is recreated.
        collectionViewModel.loadState().observe(viewLifecycleOwner, ::onLoadStateChanged)
        collectionViewModel.operationState().observe(viewLifecycleOwner, ::onOperationResult)
        parentViewModel.editMode().observe(viewLifecycleOwner, ::onEditModeChanged)

        collectionViewModel.loadEmoticons()

        // Reload the list whenever the collection changes
        viewLifecycleOwner.lifecycleScope.launch {
            collectionViewModel.collectionChanges()
                .collect {
                    collectionViewModel.loadEmoticons()
                }
        }
    }

    private fun initView() {
        // The column count of 2 matches the count given to the item decoration below.
        binding.recyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(2, 8.dp)
        )
        binding.recyclerView.itemAnimator = null
        binding.bottomBar.moveToFirstTextView.setOnClickListener(::onMoveToFirstClick)
        binding.bottomBar.deleteTextView.setOnClickListener(::showDeleteConfirm)
    }

    private fun onLoadStateChanged(state: Marker8) {
        // Passes a retry action that simply requests another load.
        binding.loadingLayout.bindLoadState(state) { collectionViewModel.loadEmoticons() }
        if (state is WrapperValue) {
            // The cast is unchecked and assumes a loaded state always wraps a list of
            // DynamicDataItem.
            val emotionList = state.getValue<List<DynamicDataItem>>()!!
            showEmoticonList(emotionList)

            val host = activity
            if (host is EmotionCollectionActivity) {
                // Tells the host whether the list has any items, passing index 1 as the host
                // expects.
                host.updateManagerIconState(1, emotionList.isNotEmpty())
            }
        }
    }

    private fun onEditModeChanged(editMode: Boolean) {
        adapter?.setEditMode(editMode)
        if (editMode) {
            binding.bottomBar.rootView.visibility = View.VISIBLE
            // Entering edit mode resets the delete label to a count of 0.
            binding.bottomBar.deleteTextView.text = getString(R.string.emotion_edit_delete, 0)
        } else {
            binding.bottomBar.rootView.visibility = View.GONE
        }
    }

    private fun onEditResult(result: String) {
        collectionViewModel.loadEmoticons()
    }

    private fun onOperationResult(result: FontOperationResult) {
        if (result is FontOperationLoading) {
            loadingDialog.startLoading()
        } else if (result is FontOperationFailure) {
            loadingDialog.stopLoading()
            // A failure code of 0 shows the move-to-first message, and any other code shows the
            // delete message.
            if (result.code == 0) {
                ImeShopToast.show(
                    requireContext(),
                    getString(R.string.emoticon_collection_move_to_first_failed)
                )
            } else {
                ImeShopToast.show(
                    requireContext(),
                    getString(R.string.emoticon_collection_delete_failed)
                )
            }
        } else if (result is FontOperationSuccess) {
            loadingDialog.stopLoading()
            // Success only closes the dialog and informs the shared view model; this method itself
            // triggers no reload.
            parentViewModel.onOperationSucceeded()
        }
    }

    private fun onMoveToFirstClick(v: View) {
        // With no adapter yet, the selection counts as empty and only the toast is shown.
        val selectedItems = adapter?.getSelectedItems() ?: emptyList()
        if (selectedItems.isEmpty()) {
            ImeShopToast.show(requireContext(), getString(R.string.emotion_edit_empty_toast))
        } else {
            collectionViewModel.moveToFirst(selectedItems)
        }
    }

    private fun showDeleteConfirm(v: View) {
        val selectedItems = adapter?.getSelectedItems() ?: emptyList()
        if (selectedItems.isEmpty()) {
            ImeShopToast.show(requireContext(), getString(R.string.emotion_edit_empty_toast))
        } else {
            // The items are captured when the button is clicked, and deletion starts only when the
            // positive button is pressed.
            ModuleHolderManager.instance.dialog.showDeleteDialog(
                requireContext(),
                IDialog.DeleteDialogType.Emotion, selectedItems.size,
                getString(R.string.emoticon_collection_delete_dialog_title),
                getString(R.string.emoticon_collection_delete_dialog_message, selectedItems.size),
                getString(R.string.emoticon_collection_delete_dialog_positive_btn),
                { _, _ ->
                    collectionViewModel.delete(selectedItems)
                },
                getString(R.string.emoticon_collection_delete_dialog_negative_btn)
            )
        }
    }

    private fun showEmoticonList(list: List<DynamicDataItem>) {
        // The callback receives the adapter and rewrites the delete label with its selected count,
        // so three selected items format the label with 3.
        val emoticonCollectAdapter = EmoticonCollectAdapter(2) {
            binding.bottomBar.deleteTextView.text =
                getString(R.string.emotion_edit_delete, it.getSelectedCount())
        }
        emoticonCollectAdapter.items = list
        binding.recyclerView.adapter = emoticonCollectAdapter
        emoticonCollectAdapter.addButtonListener = {
            editLauncher.launch(null)
        }
        this.adapter = emoticonCollectAdapter
    }
}
