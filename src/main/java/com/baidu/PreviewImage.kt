package com.baidu

/** A picture of the AI-avatar preview: its id, its ratio, the picture and its thumbnail, whether it is chosen, its kind. */
data class PreviewImage(
    val id: String,
    val ratio: Float,
    val url: String,
    val thumbUrl: String,
    val selected: Boolean,
    val type: Int
) {
    fun toMap(): Map<String, String> = mapOf("id" to id, "url" to url, "thumb_url" to thumbUrl)
}
