package com.baidu.input.shopbase.repository.model

import com.squareup.moshi.Json

/**
 * A store's search hint as the shop server gives it: the text the search bar shows, and the word
 * searched for when the user searches without typing one.
 */
data class SearchHintModel(
    @Json(name = "hint_text") val hintText: String? = null,
    @Json(name = "default_text") val defaultText: String? = null
)
