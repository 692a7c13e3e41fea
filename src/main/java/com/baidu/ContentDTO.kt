/*
 * Holds two nullable strings, link content and banner icon, tagged with the JSON keys link_content
 * and banner_icon.
 */
package com.baidu

data class ContentDTO(
    @field:JsonKey("link_content") var linkContent: String? = null,
    @field:JsonKey("banner_icon") var bannerIcon: String? = null
)
