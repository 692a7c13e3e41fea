/*
 * Lists the user's DIY skins in a two-column grid and, when the screen was opened with a keyword,
 * shows a preview dialog once for the matching skin, with sharing. All data comes from the
 * activity-scoped SkinMineViewModel, so it is shared with the other fragments of the same
 * activity. On each resume the fragment asks the view model to reload the DIY list, and the
 * reloaded list arrives through LiveData at onSkinListChanged. Selection and show-mode LiveData
 * refresh the adapter in place, and state events trigger a reload or a toast. Selection taps in
 * the grid go back to the view model.
 */
package com.baidu.input.shop.ui.skin.mine

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.ClickThrottle
import com.baidu.FontOperationFailure
import com.baidu.FontOperationResult
import com.baidu.GridSpacingDecoration3
import com.baidu.ImagePreviewDialog
import com.baidu.R
import com.baidu.ShareListener
import com.baidu.SkinItemData
import com.baidu.SkinLocalAdapter
import com.baidu.SkinMineDiyBinding
import com.baidu.TypedResult
import com.baidu.SharedPrefsProvider
import com.baidu.input.shop.repository.skin.model.SkinLocalInfo
import com.baidu.input.shopbase.extensions.dpToPx
import com.baidu.input.shopbase.widget.ImeShopToast
import com.baidu.input.shopbase.widget.ShareOption
import java.io.File

class SkinMineDiyFragment : Fragment() {
    lateinit var binding: SkinMineDiyBinding
    lateinit var adapter: SkinLocalAdapter
    /**
     * Set once the upload-done dialog has been shown, so later list refreshes in this fragment
     * instance never reopen it.
     */
    private var uploadDialogShown = false

    private val viewModel: SkinMineViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SkinMineDiyBinding.inflate(inflater)

        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration3(8.dpToPx(), 16.dpToPx(), 16.dpToPx()))
        // Adapter mode 1 is used here; each selection toggle is forwarded to the shared view model
        // rather than kept locally.
        adapter = SkinLocalAdapter(1, object : SkinLocalAdapter.OnSkinSelectListener {
            override fun onSelectionChanged(select: Boolean, info: SkinLocalInfo) {
                viewModel.updateSelection(select, info)
            }
        })
        adapter.setActivity(requireActivity())

        binding.recyclerView.adapter = adapter
        observeState()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so skins created or deleted while away appear; the result comes
        // back through installedDiySkinsLiveData.
        viewModel.getInstalledDiySkinList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.installedDiySkinsLiveData.observe(viewLifecycleOwner) {
            onSkinListChanged(it)
        }

        viewModel.selectedSkinsLiveData.observe(viewLifecycleOwner) {
            updateSkinList(it)
        }

        viewModel.showModeLiveData.observe(viewLifecycleOwner) {
            onShowModeChanged(it)
        }
    }

    fun onSkinListChanged(list: List<SkinLocalInfo>) {
        // Matched by equality against each listed item to mark the current skin.
        val selected = viewModel.selectedSkin

        // The first item is the entry for creating a new DIY skin
        val items = listOf(SkinLocalInfo(title = getString(R.string.skin_mine_diy_entry))) + list

        val prefsHandler = SharedPrefsProvider.wrapActivityIntent(requireActivity() as SkinMineActivity)
        // A missing prefs handler counts as false, so every item stays visible.
        val isHideShare = prefsHandler?.getBoolean("is_hide_share", false) ?: false

        // Example: items [entry, A with shareData "x", B with empty shareData] and the flag set
        // gives [A] only when entry also has no shareData.
        val showList: List<SkinLocalInfo> = if (isHideShare) {
            items.filter { !TextUtils.isEmpty(it.shareData) }
        } else {
            items
        }

        adapter.setData(
            showList
                .map { SkinItemData(it, false, it == selected) }
        )

        // Gets the unfiltered list, so the keyword skin can be found even when the share filter
        // hid it from the grid.
        showUploadDone(list)
    }

    fun showUploadDone(list: List<SkinLocalInfo>) {
        if (viewModel.keyword.isBlank() || uploadDialogShown) {
            return
        }
        if (viewModel.keyword.isBlank() || uploadDialogShown) {
            return
        }
        // Any earlier dialog with the same tag still held by the child fragment manager is
        // dismissed before a new one is built.
        val exist = childFragmentManager.findFragmentByTag(TAG)
        if (exist is ImagePreviewDialog) {
            exist.dismissAllowingStateLoss()
        }
        // The keyword is the DIY skin token the screen was opened with. If several skins match
        // it, the last one in the list wins. With no match,
        // nothing is shown.
        val skinInfo = list.lastOrNull { it.token == viewModel.keyword } ?: return
        val dialog = ImagePreviewDialog.newInstance(Uri.fromFile(File(skinInfo.thumbPath)))
        // A null or true lastResult shows the dialog; false, set by an earlier dismissal, keeps it
        // hidden, and because the view model is activity-scoped this also holds for a recreated
        // fragment.
        if (viewModel.lastResult != false) {
            dialog.show(childFragmentManager, TAG)
            uploadDialogShown = true
            viewModel.lastResult = true
        }
        dialog.setShareListener(object : ShareListener {
            override fun onShare(option: ShareOption) {
                // Rapid repeated share taps are dropped by the throttle.
                if (ClickThrottle.INSTANCE.allowClick()) {
                    viewModel.shareDiySkin(dialog.requireContext(), option.platform, skinInfo)
                }
            }
        })
        dialog.setDismissListener {
            viewModel.lastResult = false
        }
    }

    private fun updateSkinList(list: List<SkinLocalInfo>) {
        adapter.updateSelection(list)
    }

    private fun onShowModeChanged(mode: ShowMode) {
        // Edit mode is on only in ShowMode.Select; any other mode turns it off.
        adapter.setEditMode(mode == ShowMode.Select)
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            handleEvent(it)
        }
    }

    private fun handleEvent(event: FontOperationResult) {
        if (event is TypedResult) {
            // Kind 0 triggers a reload of the DIY list; other kinds are ignored.
            if (event.kind == 0) {
                viewModel.getInstalledDiySkinList()
            }
        } else if (event is FontOperationFailure) {
            // Code 0 shows a fixed delete-failed toast, code 1 shows the event's own message
            // centred, and other codes show nothing.
            if (event.code == 0) {
                ImeShopToast.show(requireContext(), getString(R.string.skin_mine_delete_failed))
            } else if (event.code == 1) {
                ImeShopToast.show(requireContext(), event.message, gravity = Gravity.CENTER)
            }
        }
    }

    companion object {
        private const val TAG = "skin_upload_done"
    }
}
