package com.baidu.input.shopbase.repository.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The search box's suggestions as the server gives them: the words offered for fonts, skins and
 * stickers, each list required.
 */
@JsonClass(generateAdapter = true)
data class SearchSuggestionModel(
    @Json(name = "font_suglist") val fontSugList: List<String>,
    @Json(name = "skin_suglist") val skinSugList: List<String>,
    @Json(name = "sticker_suglist") val stickerSugList: List<String>
)
