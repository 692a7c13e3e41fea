/*
 * Lists the user's installed skins in a two-column grid backed by the same activity-scoped
 * SkinMineViewModel as the DIY tab. Each resume asks the view model to reload, and
 * installedSkinsLiveData then rebuilds the adapter's items. Selection and show-mode LiveData
 * update the adapter in place. Unlike the DIY tab, it has no entry item, no share filter and no
 * preview dialog, and it handles only one failure code.
 */
package com.baidu.input.shop.ui.skin.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.FontOperationFailure
import com.baidu.FontOperationResult
import com.baidu.GridSpacingDecoration3
import com.baidu.R
import com.baidu.SkinItemData
import com.baidu.SkinLocalAdapter
import com.baidu.SkinMineDownloadBinding
import com.baidu.TypedResult
import com.baidu.input.shop.repository.skin.model.SkinLocalInfo
import com.baidu.input.shopbase.extensions.dpToPx
import com.baidu.input.shopbase.widget.ImeShopToast

class SkinMineDownloadFragment : Fragment() {
    lateinit var binding: SkinMineDownloadBinding
    lateinit var adapter: SkinLocalAdapter

    private val viewModel: SkinMineViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SkinMineDownloadBinding.inflate(inflater)

        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration3(8.dpToPx(), 16.dpToPx()))
        // Adapter mode 0 is used here; selection toggles go to the shared view model.
        adapter = SkinLocalAdapter(0, object : SkinLocalAdapter.OnSkinSelectListener {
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
        // Reloads on every resume; the list arrives through installedSkinsLiveData.
        viewModel.getInstalledSkinList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.installedSkinsLiveData.observe(viewLifecycleOwner) {
            onSkinListChanged(it)
        }

        // This selection LiveData is the same one the DIY tab observes, since both use the
        // activity's view model.
        viewModel.selectedSkinsLiveData.observe(viewLifecycleOwner) {
            updateSkinList(it)
        }

        viewModel.showModeLiveData.observe(viewLifecycleOwner) {
            onShowModeChanged(it)
        }
    }

    fun onSkinListChanged(list: List<SkinLocalInfo>) {
        // Compared by equality so only the current skin is marked.
        val selected = viewModel.selectedSkin
        adapter.setData(
            list
                .map { SkinItemData(it, false, it == selected) }
        )
    }

    private fun updateSkinList(list: List<SkinLocalInfo>) {
        adapter.updateSelection(list)
    }

    private fun onShowModeChanged(mode: ShowMode) {
        adapter.setEditMode(mode == ShowMode.Select)
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            handleEvent(it)
        }
    }

    private fun handleEvent(event: FontOperationResult) {
        if (event is TypedResult) {
            // Kind 0 reloads the installed list; other kinds are ignored.
            if (event.kind == 0) {
                viewModel.getInstalledSkinList()
            }
        } else if (event is FontOperationFailure) {
            // Only code 0 produces the delete-failed toast; any other failure code is ignored
            // here.
            if (event.code == 0) {
                ImeShopToast.show(requireContext(), getString(R.string.skin_mine_delete_failed))
            }
        }
    }
}
