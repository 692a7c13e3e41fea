package com.baidu.input.shopbase.dynamic.base.resource.parser

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A resource that opens a dynamic page of the shop: resource.path is the page's mark.
 */
@JsonClass(generateAdapter = false)
data class CustomPageResourceModel(
    @Json(name = "resource")
    val resource: Resource = Resource()
) {
    @JsonClass(generateAdapter = false)
    data class Resource(
        @Json(name = "path")
        val path: String = ""
    )
}
