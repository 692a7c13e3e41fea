package com.baidu.input.shop.ui.skin.rank

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.baidu.DefaultProvider
import com.baidu.ExceptionWrapper
import com.baidu.Marker8
import com.baidu.MutableLiveValue
import com.baidu.WrapperValue
import com.baidu.input.shop.Injection
import com.baidu.input.shop.repository.skin.model.SkinRankTabSkinsModel
import kotlinx.coroutines.launch

/**
 * The skins of one ranking tab, page by page: the first page's load posts its state (loading,
 * the page as a [WrapperValue], or failed); each further page is posted on its own.
 */
class SkinRankItemViewModel(private val tabId: Int) : ViewModel() {
    private val repo by lazy { Injection.provideSkinShopRepository() }
    private val state = MutableLiveValue<Marker8>()
    private val morePages = MutableLiveValue<SkinRankTabSkinsModel>()

    /** The page last loaded; the next page follows it. */
    private var pageNum = 1
    private var loadingMore = false

    /** The state of the first page's load. */
    fun getState(): LiveData<Marker8> = state

    /** The pages after the first, as they are loaded. */
    fun getMorePages(): LiveData<SkinRankTabSkinsModel> = morePages

    /** Loads the first page. */
    fun loadFirstPage() {
        state.set(DefaultProvider.INSTANCE)
        viewModelScope.launch {
            try {
                val page = repo.fetchSkinRankTabSkins(tabId, 1)
                if (page == null) {
                    state.set(ExceptionWrapper())
                } else {
                    pageNum = 1
                    state.set(WrapperValue(page))
                }
            } catch (e: Exception) {
                state.set(ExceptionWrapper(cause = e))
            }
        }
    }

    /** Loads the page after the last one loaded; a failure posts an empty last page. */
    fun loadNextPage() {
        if (loadingMore) {
            return
        }
        loadingMore = true
        viewModelScope.launch {
            val page = try {
                repo.fetchSkinRankTabSkins(tabId, pageNum + 1)
            } catch (e: Exception) {
                null
            }
            if (page != null) {
                pageNum = page.pageNum
            }
            morePages.set(page ?: SkinRankTabSkinsModel(emptyList(), true, emptyList(), 0, 0, pageNum, 0))
            loadingMore = false
        }
    }
}
