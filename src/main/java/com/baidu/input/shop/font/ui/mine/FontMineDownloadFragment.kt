/*
 * Shows the installed fonts in a two-column grid and keeps it in step with an activity-scoped
 * FontMineViewModel. Checkbox changes from the adapter go up to the view model. The view model's
 * LiveData streams then feed the list, the selected set, the edit mode and the delete results back
 * into the adapter. The font list is reloaded on every resume and after a TypedResult of kind 0.
 */
package com.baidu.input.shop.font.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.FontMineDownloadBinding
import com.baidu.FontMineItemData
import com.baidu.FontOperationFailure
import com.baidu.FontOperationResult
import com.baidu.GridSpacingDecoration3
import com.baidu.R
import com.baidu.input.shop.ui.skin.mine.ShowMode
import com.baidu.TypedResult
import com.baidu.input.api.font.model.ShopFontLocalInfo
import com.baidu.input.shopbase.extensions.dpToPx
import com.baidu.input.shopbase.widget.ImeShopToast

class FontMineDownloadFragment : Fragment() {
    /**
     * Scoped to the host activity, so selection and mode state is shared with any other fragment
     * of that activity using this view model.
     */
    private val viewModel: FontMineViewModel by activityViewModels()
    private lateinit var adapter: FontMineRecyclerViewAdapter
    private lateinit var binding: FontMineDownloadBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FontMineDownloadBinding.inflate(inflater)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration3(
                spacing = 8.dpToPx() ,
                leftPadding = 16.dpToPx() ,
                rightPadding = 16.dpToPx() ,
            )
        )

        // Selection changes only flow up to the view model; the fragment later passes the view
        // model's selected list back to the adapter through updateSelection.
        adapter = FontMineRecyclerViewAdapter(object :
            FontMineRecyclerViewAdapter.SelectionListener {
            override fun onSelectionChanged(selected: Boolean, fontInfo: ShopFontLocalInfo) {
                viewModel.updateSelection(selected, fontInfo)
            }
        })
        adapter.setFragmentActivity(requireActivity())

        binding.recyclerView.adapter = adapter
        observeDeleteResult()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than once in onCreateView refreshes the list each time the fragment
        // comes back to the foreground.
        viewModel.loadInstalledFonts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fontListLiveData.observe(this.viewLifecycleOwner, ::updateList)
        viewModel.selectedLiveData.observe(this.viewLifecycleOwner, ::updateSelection)
        viewModel.modeLiveData.observe(this.viewLifecycleOwner, ::onShowMode)
    }

    private fun observeDeleteResult() {
        viewModel.stateLiveData.observe(viewLifecycleOwner, ::onDeleteResult)
    }

    private fun updateList(fonts: List<ShopFontLocalInfo>) {
        // An item's third flag is true only when its token equals the current font's token; with
        // no current font, each token is compared against null.
        val token = viewModel.currentFont?.token
        adapter.setItems(fonts.map {
            FontMineItemData(it, false, it.token == token)
        })
    }

    private fun updateSelection(fonts: List<ShopFontLocalInfo>) {
        val list = fonts
        adapter.updateSelection(list)
    }

    private fun onShowMode(mode: ShowMode) {
        // Edit mode is on only for ShowMode.Select; every other mode turns it off.
        adapter.setEditMode(mode == ShowMode.Select)
    }

    private fun onDeleteResult(fontOperation: FontOperationResult) {
        when (fontOperation) {
            is TypedResult -> {
                // Only kind 0 triggers a reload; other TypedResult kinds are ignored here.
                if (fontOperation.kind == 0) {
                    viewModel.loadInstalledFonts()
                }
            }
            is FontOperationFailure -> {
                // Failures with any code other than 0 show no toast.
                if (fontOperation.code == 0) {
                    ImeShopToast.show(
                        requireContext(),
                        getString(R.string.font_mine_delete_failed),
                    )
                }
            }
        }
    }
}
