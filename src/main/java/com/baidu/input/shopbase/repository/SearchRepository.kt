package com.baidu.input.shopbase.repository

import android.content.Context
import com.baidu.AppConfig3
import com.baidu.SearchService
import com.baidu.input.shopbase.constants.SearchType
import com.baidu.input.shopbase.repository.exception.ImeShopServerException
import com.baidu.input.shopbase.repository.model.CommonResponse
import com.baidu.input.shopbase.repository.model.SearchHintModel
import com.baidu.input.shopbase.repository.model.SearchRecommendModel
import com.baidu.input.shopbase.repository.model.SearchResultModel
import com.baidu.input.shopbase.repository.model.SearchSuggestionModel

/**
 * The shop's search: the search bar's hint, the suggestions and recommended words, the results
 * from the shop server, and the words the user searched for in each store (kept on the phone,
 * newest first).
 */
class SearchRepository(private val service: SearchService) {

    suspend fun fetchSearchHint(type: SearchType): SearchHintModel? =
        unpack(service.fetchHints(type.tab))

    suspend fun fetchRecommend(type: SearchType): SearchRecommendModel =
        unpack(service.fetchRecommendations(type.tab))
            ?: throw ImeShopServerException("no recommendation for ${type.tab}")

    suspend fun fetchSuggestion(keyword: String, types: List<SearchType>): SearchSuggestionModel =
        unpack(service.searchSuggestions(null, SearchSuggestionRequest(keyword, types.map { it.tab }))) ?: throw ImeShopServerException("no suggestion for $keyword")

    suspend fun search(
        keyword: String,
        type: SearchType,
        pages: List<SearchResultRequest.RequestPageInfo>
    ): List<SearchResultModel> =
        unpack(service.searchResults(null, SearchResultRequest(keyword, type.tab, pages))) ?: throw ImeShopServerException("no result for $keyword")

    fun getSearchHistory(type: SearchType): List<String> =
        prefs().getString(type.tab, null)?.split(SEPARATOR)?.filter { it.isNotEmpty() } ?: emptyList()

    fun addSearchHistory(type: SearchType, keyword: String) {
        val words = keyword.trim()
        if (words.isEmpty()) return
        val history = (listOf(words) + getSearchHistory(type).filter { it != words }).take(MAX_HISTORY)
        prefs().edit().putString(type.tab, history.joinToString(SEPARATOR)).apply()
    }

    fun clearSearchHistory(type: SearchType) {
        prefs().edit().remove(type.tab).apply()
    }

    private fun prefs() = AppConfig3.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The data of the server's answer; a failed answer throws. */
    private fun <T> unpack(response: CommonResponse<T>): T? {
        if (!response.isSuccess) {
            throw ImeShopServerException("${response.code} ${response.msg}")
        }
        return response.data
    }

    companion object {
        private const val PREFS = "shop_search_history"
        private const val SEPARATOR = "\n"
        private const val MAX_HISTORY = 10
    }
}
