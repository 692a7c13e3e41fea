package com.baidu

/**
 * Every field has a default, so a missing key still yields a usable model; cpm falls back to -1,
 * not 0.
 */
internal data class FeedAdModel(
    @field:paa("title")val title: String = "",
    @field:paa("image_url")val imageUrl: String = "",
    @field:paa("image_width")val imageWidth: Int = 0,
    @field:paa("image_height")val imageHeight: Int = 0,
    @field:paa("unique_id")val uniqueId: String = "",
    @field:paa("cpm")val cpm: Int = -1,
    @field:paa("logo_url")val logoUrl: String = "",
    @field:paa("ad_url")val adUrl: String = "",
    @field:paa("ad_provider")val adProvider: Int = 2,
    @field:paa("app_package")val appPackage: String = ""
)
