package com.baidu.input.shopbase.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.baidu.ExceptionWrapper
import com.baidu.FontSearchResultTab
import com.baidu.KeywordEvent
import com.baidu.Marker8
import com.baidu.RecommendDataHolder
import com.baidu.ResultEvent
import com.baidu.ShopSearchBinding
import com.baidu.SkinSearchResultTab
import com.baidu.StickerResultTab
import com.baidu.input.shopbase.constants.SearchType
import com.baidu.input.shopbase.extensions.dpToPx
import com.baidu.input.shopbase.repository.model.SearchResultModuleType
import com.baidu.input.shopbase.search.result.BaseResultTabView

/**
 * The shop's search page for one store ([SearchType]): the search field (its hint the words that a
 * search without typing looks for), before a search the recommendations ([SearchRecommendView]: the
 * words searched before in this store, its hot words and colours), and the results that
 * [ShopSearchViewModel] loads, shown by the store's result tab ([BaseResultTabView]) module by
 * module, page by page as the list is scrolled to its end; a result opens its detail page.
 */
open class ShopSearchActivity : AppCompatActivity() {

    private lateinit var searchType: SearchType
    private lateinit var binding: ShopSearchBinding
    private lateinit var input: EditText
    private lateinit var recommend: SearchRecommendView
    private lateinit var tab: BaseResultTabView
    private lateinit var viewModel: ShopSearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchType = runCatching { SearchType.valueOf(intent.getStringExtra(EXTRA_SEARCH_TYPE) ?: "") }
            .getOrDefault(SearchType.SKIN)
        setContentView(createContent())
        viewModel = ViewModelProvider(this).get(ShopSearchViewModel::class.java)
        viewModel.searchType = searchType
        viewModel.loadingState.observe(this) { state -> onState(state) }
        input.hint = intent.getStringExtra(EXTRA_HINT) ?: ""
        val keyword = intent.getStringExtra(EXTRA_KEYWORD)
        if (!keyword.isNullOrEmpty()) {
            input.setText(keyword)
            search(keyword)
        } else {
            viewModel.initFetchRecommend(this, searchType)
        }
    }

    private fun createContent(): View {
        binding = ShopSearchBinding.inflate(layoutInflater)
        input = binding.searchEditText
        input.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                searchTyped()
                true
            } else {
                false
            }
        }
        binding.cancelTextView.setOnClickListener { finish() }
        recommend = SearchRecommendView(this).apply { visibility = View.GONE }
        tab = when (searchType) {
            SearchType.SKIN -> SkinSearchResultTab(this)
            SearchType.STICKER -> StickerResultTab(this)
            SearchType.FONT -> FontSearchResultTab(this)
        }
        tab.setModuleListener { type -> loadMore(type) }
        tab.recyclerView.apply {
            setPadding(12.dpToPx(), 0, 12.dpToPx(), 0)
            clipToPadding = false
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore()
                    }
                }
            })
        }
        binding.contentContainer.addView(tab, FrameLayout.LayoutParams(-1, -1))
        binding.contentContainer.addView(recommend, FrameLayout.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT))
        return binding.root
    }

    /** The words typed, or without any the words that the hint offers. */
    private fun searchTyped() {
        val typed = input.text.toString().trim()
        val words = typed.ifEmpty { intent.getStringExtra(EXTRA_HINT) ?: "" }
        if (words.isNotEmpty()) {
            search(words)
        }
    }

    private fun search(words: String) {
        if (viewModel.searching) return
        viewModel.startSearch(words)
    }

    /** The next page of the module (the store's own by default), when its last page is not shown yet. */
    private fun loadMore(module: SearchResultModuleType = mainModule()) {
        val section = viewModel.resultController.sectionMap[module] ?: return
        val info = section.pageInfo ?: return
        if (!viewModel.searching && !section.loadingMore && !info.isLastPage) {
            section.loadingMore = true
            viewModel.fetchMoreResult(module)
        }
    }

    private fun mainModule(): SearchResultModuleType = SearchResultModuleType.fromKey(searchType.tab)

    /** The view model's state: a search started, its results (or a further page) came, or it failed. */
    private fun onState(state: Marker8?) {
        when (state) {
            // The words searched before, the hot words and colours, until a search is made.
            is RecommendDataHolder -> {
                recommend.bind(state.recommendData, state.keywords)
                recommend.visibility = if (tab.rowCount == 0) View.VISIBLE else View.GONE
            }
            is KeywordEvent -> {
                if (input.text.toString() != state.keyword) {
                    input.setText(state.keyword)
                }
                recommend.visibility = View.GONE
                if (tab.rowCount == 0) {
                    binding.loadingLayout.showLoading()
                }
            }
            is ResultEvent -> {
                val sections = viewModel.resultController.sectionMap
                sections.values.forEach { it.loadingMore = false }
                // The store's modules in the tab's order; a search that found none of the store's
                // own leads with the tab's "no content" row.
                tab.showResult(sections)
                // A page that does not fill the list cannot be scrolled to its end: ask for the next at once.
                tab.recyclerView.post { if (!tab.recyclerView.canScrollVertically(1)) loadMore() }
                binding.loadingLayout.showContent()
            }
            is ExceptionWrapper -> {
                viewModel.resultController.sectionMap.values.forEach { it.loadingMore = false }
                if (tab.rowCount == 0) {
                    binding.loadingLayout.showError { searchTyped() }
                } else {
                    binding.loadingLayout.showContent()
                }
            }
            else -> Unit
        }
    }

    /** The intent that opens the search page, as built. */
    class Route(private val intent: Intent) {
        fun build(): Intent = intent

        fun start(context: Context) {
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    companion object {
        const val EXTRA_KEYWORD = "keyword"
        const val EXTRA_HINT = "hint"
        const val EXTRA_SEARCH_TYPE = "search_type"

        /** The search page of the store, its field offering [hint]; nothing is searched until asked. */
        @JvmStatic
        fun startSearch(context: Context, hint: String, type: SearchType): Route = searchByHint(context, hint, type)

        @JvmStatic
        fun searchByHint(context: Context, hint: String, type: SearchType): Route =
            Route(Intent(context, ShopSearchActivity::class.java)
                .putExtra(EXTRA_HINT, hint)
                .putExtra(EXTRA_SEARCH_TYPE, type.name))

        /** The search page of the store, searching for [keyword] at once. */
        @JvmStatic
        fun searchByKeyword(context: Context, keyword: String, type: SearchType): Route =
            Route(Intent(context, ShopSearchActivity::class.java)
                .putExtra(EXTRA_KEYWORD, keyword)
                .putExtra(EXTRA_SEARCH_TYPE, type.name))
    }
}
