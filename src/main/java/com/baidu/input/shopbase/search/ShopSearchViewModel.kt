/*
 * View model for a shop search screen that loads search history, recommendations and search
 * results in viewModelScope coroutines and publishes progress, data and failures through
 * loadingState for the UI to observe. Recommendations come from SearchRepository and fall back to
 * bundled raw JSON when no model has been loaded yet. Result pages are fetched by
 * resultController. The keyword property is set only after a first page succeeds, and
 * fetchMoreResult depends on it being set.
 */
package com.baidu.input.shopbase.search

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.baidu.DefaultProvider
import com.baidu.ExceptionWrapper
import com.baidu.AppConfig3
import com.baidu.KeywordEvent
import com.baidu.input_vivo.R
import com.baidu.RecommendDataHolder
import com.baidu.ResultEvent
import com.baidu.ShopStats
import com.baidu.input.shop.api.IntToBooleanAdapter
import com.baidu.input.shop.api.StringToBooleanAdapter
import com.baidu.input.shopbase.constants.SearchType
import com.baidu.input.shopbase.repository.SearchRepository
import com.baidu.input.shopbase.repository.ServiceWrapper
import com.baidu.input.shopbase.repository.exception.ImeShopServerException
import com.baidu.input.shopbase.repository.model.SearchRecommendModel
import com.baidu.input.shopbase.repository.model.SearchResultModuleType
import com.baidu.input.shopbase.repository.model.SearchSuggestionModel
import com.baidu.input.shopbase.ui.base.StateViewModel
import com.baidu.input.shopbase.widget.ImeShopToast
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopSearchViewModel() : StateViewModel() {

    /**
     * Holds the last keyword whose first page loaded. fetchMoreResult asserts it non-null, so
     * calling that before any successful search throws inside its try and ends as an
     * ExceptionWrapper.
     */
    var keyword: String? = null
    var loading = false
    /**
     * Set when startSearch or initFetchResult begins and reset in their finally blocks, so it
     * clears whether or not the fetch failed.
     */
    var searching = false
    /**
     * Built on first use, so constructing the view model does not touch
     * ServiceWrapper.searchService.
     */
    private val repo: SearchRepository by lazy { SearchRepository(ServiceWrapper.searchService) }
    var suggestions: List<String>? = null
    var recommendModel: SearchRecommendModel? = null
    var searchType: SearchType = SearchType.SKIN
    val resultController: SearchResultController =
        SearchResultController()

    private fun notifyRecommend() {
        recommendModel?.let {
            loadingState.update(RecommendDataHolder(it, suggestions))
        }
    }

    fun startSearch(keyword: String) {
        viewModelScope.launch {
            try {
                searching = true
                // The keyword event goes out before the loading state, and history is recorded
                // before the fetch, so the keyword is kept in history even when the fetch fails.
                loadingState.update(KeywordEvent(keyword))
                loadingState.update(DefaultProvider.INSTANCE)
                recordSearch(searchType, keyword)
                doFetchSearchResult(keyword, searchType)
                // The false flag marks a first page; fetchMoreResult sends true for appended
                // pages.
                loadingState.update(ResultEvent(searchType, false))
            } catch (e: Exception) {
                loadingState.update(ExceptionWrapper(cause = e))
                Log.e(TAG, "startSearch failed exception: $e")
                e.printStackTrace()
            } finally {
                searching = false
            }
            // Runs after the try/finally, so the stats event is reported whether the search
            // succeeded or failed.
            ShopStats.report(
                PAGE_ID, "BISEventSearch",
                "BICElementShopSeachOEM"
            )
        }
    }

    // Reads the recommendation JSON bundled as a raw resource for the given type.
    private fun loadLocalRecommend(context: Context, type: SearchType): SearchRecommendModel {
        // FONT and STICKER have their own files; every other type, SKIN included, uses the skin
        // file.
        val resId = when (type) {
            SearchType.FONT -> R.raw.font_search_advice
            SearchType.STICKER -> R.raw.emotion_search_advice
            else -> R.raw.skin_search_advice
        }
        val jsonStr = context.resources
            .openRawResource(resId)
            .bufferedReader().use {
                it.readText()
            }
        val adapter = Moshi.Builder()
            .add(IntToBooleanAdapter())
            .add(StringToBooleanAdapter())
            .add(KotlinJsonAdapterFactory())
            .build().adapter(SearchRecommendModel::class.java)
        // Throws if the resource holds malformed JSON, or a literal null that makes fromJson
        // return null.
        return adapter.fromJson(jsonStr)!!
    }

    fun initFetchResult(context: Context, keyword: String, searchType: SearchType) {

        viewModelScope.launch {
            try {
                searching = true
                loadingState.update(DefaultProvider.INSTANCE)
                // Recommendations load first; if that throws, the search result is never fetched
                // and the catch emits an ExceptionWrapper instead.
                doFetchRecommend(context, searchType)
                doFetchSearchResult(keyword, searchType)
                loadingState.update(ResultEvent(searchType, false))
            } catch (e: Exception) {
                loadingState.update(ExceptionWrapper(cause = e))
                Log.e(TAG, "initFetchResult failed: $e")
            } finally {
                searching = false
            }
        }
    }

    fun initFetchRecommend(context: Context, searchType: SearchType) {
        // The loading state is emitted synchronously, before the coroutine starts.
        loadingState.update(DefaultProvider.INSTANCE)
        viewModelScope.launch {
            try {
                doFetchRecommend(context, searchType)
                // Reached only when doFetchRecommend returned normally, which means recommendModel
                // was just assigned from repo.fetchRecommend.
                loadingState.update(RecommendDataHolder(recommendModel!!, suggestions))
            } catch (e: Exception) {
                loadingState.update(ExceptionWrapper(cause = e))
                Log.e(TAG, "initFetchRecommend failed: $e")
                e.printStackTrace()
            }
        }
    }

    suspend fun fetchSuggestion(
        keyword: String,
        types: List<SearchType> = listOf(
            SearchType.SKIN, SearchType.STICKER,
            SearchType.FONT))
            : SearchSuggestionModel {

        // The log and loading state run on the main dispatcher; the repository call then runs in
        // the caller's context.
        withContext(Dispatchers.Main) {
            Log.d(TAG, "fetch suggestion: $keyword, types: $types")
            loadingState.update(DefaultProvider.INSTANCE)
        }
        return repo.fetchSuggestion(keyword, types)
    }

    fun fetchMoreResult(moduleType: SearchResultModuleType) {
        viewModelScope.launch {
            try {
                resultController.fetchMoreResult(moduleType, searchType, keyword!!)
                loadingState.update(ResultEvent(searchType, true))
            } catch (e: Exception) {
                // Only JSON encoding and server exceptions show the retry toast; other exceptions
                // skip it but still reach the states below.
                if (e is JsonEncodingException || e is ImeShopServerException) {
                    ImeShopToast.show(
                        AppConfig3.getApplication(),
                        AppConfig3.getApplication().getString(R.string.network_not_available_try_again)
                    )
                }
                // Loading state is emitted just before the exception, and only on failure.
                loadingState.update(DefaultProvider.INSTANCE)
                loadingState.update(ExceptionWrapper(cause = e))
            }
        }
    }

    private suspend fun doFetchRecommend(context: Context, type: SearchType) {
        try {
            // History is read before the network call, so suggestions update even if
            // fetchRecommend throws.
            suggestions = repo.getSearchHistory(type)
            recommendModel = repo.fetchRecommend(type)
        } catch (e: Exception) {
            // Fall back to the bundled recommendations when nothing has been loaded yet.
            if (recommendModel == null) {
                recommendModel = loadLocalRecommend(context, type)
            }
            // The original exception still propagates, so callers report failure while
            // recommendModel holds the bundled data; if loading the bundled data itself throws,
            // that exception propagates instead.
            throw e
        }
    }

    private suspend fun doFetchSearchResult(
        keyword: String, type: SearchType) {
        resultController.fetchResult(keyword, type)
        // Assigned only after fetchResult returns, so a failed search leaves the previous keyword
        // for fetchMoreResult.
        this.keyword = keyword
    }

    fun recordSearch(searchType: SearchType, keyword: String) {
        repo.addSearchHistory(searchType, keyword)
        // History is re-read after adding, so suggestions includes the new keyword.
        suggestions = repo.getSearchHistory(searchType)
    }

    fun clearSearchRecord(searchType: SearchType) {
        repo.clearSearchHistory(searchType)
        suggestions = null
        // Re-emits the recommendations with null suggestions so the UI drops the cleared history;
        // nothing is emitted if no recommendation was loaded.
        recommendModel?.let {
            loadingState.update(RecommendDataHolder(it, suggestions))
        }
    }

    companion object {
        private const val TAG = "ShopSearchViewModel"
        private const val PAGE_ID = "BICPageShopSeachOEM"
    }

}
