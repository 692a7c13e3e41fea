/*
 * Shows the search page's suggestions: hot recommendations, the user's past keywords and a grid of
 * colour chips, each section hidden when its data is empty. A caller passes data through bind,
 * which stores it and redraws all three sections in a fixed order. Taps on a keyword or chip start
 * a search through the shared ShopSearchViewModel. Tapping a recommendation either opens a routed
 * page or starts a search. The clear button removes the saved history, after a confirmation dialog
 * when the customizer enables it.
 */
package com.baidu.input.shopbase.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.ColorAdapter
import com.baidu.DialogBuilder
import com.baidu.ModuleHolderManager
import com.baidu.PageParamKeys
import com.baidu.PunctuationTypeface
import com.baidu.RecommendActionType
import com.baidu.SearchRecommendItemBinding
import com.baidu.SearchRecommendViewBinding
import com.baidu.ValueSink
import com.baidu.input_vivo.R
import com.baidu.input.shopbase.repository.model.SearchRecommendModel

class SearchRecommendView(
    context: Context
) : FrameLayout(context) {
    private val binding = SearchRecommendViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Resolved on first use, which is after the view is attached. It prefers the owner set on the
     * view tree and otherwise casts the context, which then must be a ViewModelStoreOwner.
     */
    private val viewModel by lazy { ViewModelProvider(ViewTreeViewModelStoreOwner.get(this) ?: context as ViewModelStoreOwner).get(ShopSearchViewModel::class.java) }
    /**
     * Only reads viewModel inside the click callback, so building the adapter here does not force
     * the lazy lookup during construction.
     */
    private val colorAdapter = ColorAdapter(object : ValueSink<String> {
        override fun accept(item: String) {
            viewModel.startSearch(item)
        }
    })
    /**
     * Set only in bind. The render methods read it, so they must not run before bind.
     */
    private lateinit var recommendData: SearchRecommendModel
    private var historyList: List<String>? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach and replaces the layout manager with a fresh seven-column vertical
        // grid.
        binding.colorList.layoutManager = GridLayoutManager(context, 7, GridLayoutManager.VERTICAL, false)
        binding.colorList.adapter = colorAdapter
    }

    /**
     * Stores both inputs before rendering, because each render method reads the fields rather than
     * taking arguments.
     */
    fun bind(recommend: SearchRecommendModel, history: List<String>?) {
        recommendData = recommend
        historyList = history
        renderRecommend()
        renderHistory()
        renderColors()
    }

    private fun renderRecommend() {
        val hotList = recommendData.hot
        if (hotList.isNullOrEmpty()) {
            binding.hotSection.visibility = View.GONE
            return
        }
        // Old chips are cleared so repeated binds do not stack duplicates.
        binding.hotContainer.removeAllViews()
        recommendData.hot.forEach {
            val item = createRecommendItem(it, it.highlight)
            binding.hotContainer.addView(item)
        }
        binding.hotSection.visibility = View.VISIBLE
    }

    private fun renderHistory() {
        // Clears before the empty check, so an empty or null history also removes chips left from
        // an earlier bind.
        binding.historyContainer.removeAllViews()
        if (historyList.isNullOrEmpty()) {
            binding.historySection.visibility = View.GONE
            return
        }
        historyList?.forEach { item ->
            val itemView = createHistoryItem(item)
            binding.historyContainer.addView(itemView)
        }
        binding.historySection.visibility = View.VISIBLE
        // Reassigned on each bind, replacing any earlier listener. It clears the records of the
        // view model's current searchType at the time of the tap.
        binding.clearButton.setOnClickListener {
            // Ask for confirmation first when the dialog switch is on
            if (ModuleHolderManager.instance.getCustomizer().isEnabled()) {
                DialogBuilder(context).apply {
                    setTypeface(PunctuationTypeface.getInstance().getTypeface())
                    setTitle(context.getString(R.string.shop_delete_history))
                    setNeutralText(context.getString(R.string.shop_clean_history))
                    // The negative button is the one that deletes; the positive button only
                    // dismisses.
                    setNegativeButton(R.string.shop_delete) { _, _ ->
                        viewModel.clearSearchRecord(viewModel.searchType)
                    }
                    setPositiveButton(R.string.shop_bt_cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    create<android.app.Dialog>().show()
                }
            } else {
                viewModel.clearSearchRecord(viewModel.searchType)
            }
        }
    }

    private fun renderColors() {
        if (recommendData.color.isNullOrEmpty()) {
            binding.colorSection.visibility = View.GONE
            return
        }
        // Only reached with a non-empty list; the adapter's click callback feeds the chosen value
        // into startSearch.
        colorAdapter.setColors(recommendData.color)
        binding.colorSection.visibility = View.VISIBLE
    }

    private fun createHistoryItem(keyword: String): View {
        val itemBinding = SearchRecommendItemBinding.inflate(LayoutInflater.from(context))
        // Words longer than 7 characters are cut and end with "..."
        val displayWord = if (keyword.length > 7) {
            keyword.substring(0, 7) + "..."
        } else {
            keyword
        }
        itemBinding.textView.text = displayWord
        // History chips never show the badge; only recommendations may.
        itemBinding.badge.visibility = View.GONE
        itemBinding.root.setOnClickListener {
            // Searches with the full keyword, not the truncated label.
            viewModel.startSearch(keyword)
        }
        return itemBinding.root
    }

    private fun createRecommendItem(recommendItem: SearchRecommendModel.Recommend, isShow: Boolean): View {
        val itemBinding = SearchRecommendItemBinding.inflate(LayoutInflater.from(context))
        itemBinding.textView.text = if (recommendItem.name.length > 7) {
            recommendItem.name.substring(0, 7) + "..."
        } else {
            recommendItem.name
        }
        // isShow comes from the item's highlight flag in renderRecommend.
        if (isShow) {
            itemBinding.badge.visibility = View.VISIBLE
        } else {
            itemBinding.badge.visibility = View.GONE
        }
        itemBinding.root.setOnClickListener {
            onRecommendClick(recommendItem)
        }
        return itemBinding.root
    }

    private fun onRecommendClick(data: SearchRecommendModel.Recommend) {
        // The customDynamic action opens the custom_dynamic route and passes the item's address
        // under the page-mark key. Any other action searches by the full name.
        if (data.actionType == RecommendActionType.customDynamic) {
            ARouter.getInstance()
                .build("/shop_base/custom_dynamic")
                .withString(PageParamKeys.pageMarkKey.key, data.address)
                .navigation()
        } else {
            viewModel.startSearch(data.name)
        }
    }
}
