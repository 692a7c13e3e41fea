package com.baidu.input.shopbase.repository

import com.squareup.moshi.Json

/** The words typed so far, and the stores ([types], SearchType tabs) whose suggestions are wanted. */
data class SearchSuggestionRequest(
    @Json(name = "keyword") val keyword: String,
    @Json(name = "types") val types: List<String>
)
