package com.baidu.input.shopbase.dynamic.base.resource.parser

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A resource that downloads an app: where from, its package, name and icon.
 */
@JsonClass(generateAdapter = false)
data class DownloadResourceModel(
    @Json(name = "download_url")
    val downloadUrl: String = "",
    @Json(name = "package_name")
    val packageName: String = "",
    @Json(name = "app_name")
    val appName: String = "",
    @Json(name = "icon_url")
    val iconUrl: String = ""
)
