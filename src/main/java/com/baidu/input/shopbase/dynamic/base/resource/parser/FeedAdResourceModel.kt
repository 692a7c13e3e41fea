package com.baidu.input.shopbase.dynamic.base.resource.parser

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A feed ad's resource: the link that a click opens and the kind of link.
 */
@JsonClass(generateAdapter = false)
data class FeedAdResourceModel(
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "type")
    val type: Int? = null
)
