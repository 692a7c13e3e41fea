package com.baidu.input.shop.ui.tab

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.EmotionCategoryTabs
import com.baidu.ErrorState
import com.baidu.IDynamicDataAdapter
import com.baidu.IDynamicViewAdapter
import com.baidu.Listener2
import com.baidu.input.shop.repository.emotion.model.EmotionCategoryTab
import com.baidu.input.shopbase.extensions.dp
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import com.baidu.input.shopbase.widget.ImeShopAppBar
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A page of emotion categories: a tab for each category that the data adapter gives, and under
 * it the category's entries as the view adapter shows them. Opens on the tab of the "tab_id"
 * extra (the first one when it names none).
 */
abstract class EmotionTabActivity<T, R> : ImeShopBaseActivity() {

    /** The page's views. */
    class Binding(
        val root: LinearLayout,
        val appBar: ImeShopAppBar,
        val tipLayout: FrameLayout,
        val tabLayout: TabLayout,
        val loadingLayout: ImeShopLoadingLayout,
        val recyclerView: RecyclerView
    )

    protected lateinit var binding: Binding

    private lateinit var dataAdapter: IDynamicDataAdapter<T, R>
    private lateinit var viewAdapter: IDynamicViewAdapter<R>
    private lateinit var viewModel: EmotionTabViewModel<T, R>
    private val listAdapter = ItemAdapter()
    private var tabs: List<EmotionCategoryTab<T>> = emptyList()
    private var tabJob: Job? = null

    abstract fun getTabDataAdapter(): IDynamicDataAdapter<T, R>

    abstract fun getTabViewAdapter(): IDynamicViewAdapter<R>

    abstract fun onInitTitleBar(appBar: ImeShopAppBar)

    /** Lets the page put a tip ([view] the page's list) into [viewGroup], above the tabs. */
    abstract fun onInitTipLayout(viewGroup: ViewGroup, view: View)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        dataAdapter = getTabDataAdapter()
        viewAdapter = getTabViewAdapter()
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <V : ViewModel> create(modelClass: Class<V>): V = EmotionTabViewModel(dataAdapter) as V
        }).get(EmotionTabViewModel::class.java) as EmotionTabViewModel<T, R>
        val appBar = ImeShopAppBar(this)
        val tipLayout = FrameLayout(this)
        val tabLayout = TabLayout(this)
        val list = RecyclerView(this).apply {
            layoutManager = GridLayoutManager(context, viewAdapter.spanCount)
            setPadding(8.dp, 8.dp, 8.dp, 8.dp)
            adapter = listAdapter
        }
        val loadingLayout = ImeShopLoadingLayout(this).apply {
            addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(appBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(tipLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(tabLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(loadingLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        binding = Binding(root, appBar, tipLayout, tabLayout, loadingLayout, list)
        setContentView(root)
        onInitTitleBar(appBar)
        onInitTipLayout(tipLayout, list)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                showTab(tabs.getOrNull(tab.position))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        viewModel.getState().observe(this) { onState(it) }
        viewModel.loadTabs()
    }

    /** Shows the view model's state: loading, the tabs that hold entries, or the error with a retry. */
    private fun onState(state: Listener2?) {
        when (state) {
            is EmotionCategoryTabs<*> -> {
                @Suppress("UNCHECKED_CAST")
                showTabs(state.tabs as List<EmotionCategoryTab<T>>)
            }
            is ErrorState -> binding.loadingLayout.showError { viewModel.loadTabs() }
            else -> binding.loadingLayout.showLoading()
        }
    }

    private fun showTabs(loaded: List<EmotionCategoryTab<T>>) {
        tabs = loaded
        binding.loadingLayout.showContent()
        binding.tabLayout.removeAllTabs()
        val wanted = intent.getIntExtra(TAB_ID_KEY, 0)
        val selected = loaded.indexOfFirst { it.tabId == wanted }.coerceAtLeast(0)
        loaded.forEachIndexed { index, tab ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tab.title), index == selected)
        }
    }

    private fun showTab(tab: EmotionCategoryTab<T>?) {
        tabJob?.cancel()
        tabJob = lifecycleScope.launch {
            val items = try {
                dataAdapter.loadTabItems(tab).orEmpty()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                binding.loadingLayout.showError { showTab(tab) }
                return@launch
            }
            binding.loadingLayout.showContent()
            listAdapter.submit(items)
        }
    }

    private inner class ItemAdapter : RecyclerView.Adapter<ItemAdapter.Holder>() {
        private var items: List<R> = emptyList()

        inner class Holder(view: View) : RecyclerView.ViewHolder(view)

        fun submit(list: List<R>) {
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(viewAdapter.onCreateView(parent))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            viewAdapter.onBindView(holder.itemView, items[position])
        }
    }

    companion object {
        const val TAB_ID_KEY = "tab_id"
    }
}
