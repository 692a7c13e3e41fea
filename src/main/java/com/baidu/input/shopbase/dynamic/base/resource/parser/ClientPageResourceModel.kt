package com.baidu.input.shopbase.dynamic.base.resource.parser

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A resource that opens one of the client's own pages: client_page is the page's route.
 */
@JsonClass(generateAdapter = false)
data class ClientPageResourceModel(
    @Json(name = "client_page")
    val clientPage: String = ""
)
