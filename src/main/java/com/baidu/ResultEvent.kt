package com.baidu

import com.baidu.input.shopbase.constants.SearchType

/**
 * The search page's state: the results of the store [searchType] are there; [loadMore] when a
 * further page was added to them rather than a new search's results.
 */
data class ResultEvent(val searchType: SearchType, val loadMore: Boolean) : Marker8
