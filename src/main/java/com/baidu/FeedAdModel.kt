/*
 * Feed ad record that Gson fills from JSON, with each snake_case key bound to its backing field.
 */
package com.baidu

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and fields missing from the
 * JSON keep these values, for example cpm -1 and adProvider 2.
 */
data class FeedAdModel(
    @field:SerializedName("title")val title: String = "",
    @field:SerializedName("image_url")val imageUrl: String = "",
    @field:SerializedName("image_width")val imageWidth: Int = 0,
    @field:SerializedName("image_height")val imageHeight: Int = 0,
    @field:SerializedName("unique_id")val uniqueId: String = "",
    @field:SerializedName("cpm")val cpm: Int = -1,
    @field:SerializedName("logo_url")val logoUrl: String = "",
    @field:SerializedName("ad_url")val adUrl: String = "",
    @field:SerializedName("ad_provider")val adProvider: Int = 2,
    @field:SerializedName("app_package")val appPackage: String = ""
)
