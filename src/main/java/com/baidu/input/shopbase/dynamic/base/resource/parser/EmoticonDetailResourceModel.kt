/*
 * Describes one emoticon resource parsed from JSON by a Moshi-generated adapter: its text, image
 * URLs, owning pack id, several lock flags and an optional nested price. Every field except
 * priceTag has a default, so a missing key yields an empty string, 0 or false.
 */
package com.baidu.input.shopbase.dynamic.base.resource.parser

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.baidu.input.shop.api.ConvertToBoolean

/**
 * priceTag is nullable and has no default value, so code that builds this class directly must pass
 * it, even if only as null.
 */
@JsonClass(generateAdapter = true)
data class EmoticonDetailResourceModel(
  @Json(name = "content")
  val content: String = "",
  
  @Json(name = "description")
  val description: String = "",
  
  @Json(name = "emoticon_pack_id")
  val emoticonPackId: Int = 0,
  
  @Json(name = "id")
  val id: String = "",
  
  @Json(name = "img")
  val img: String = "",
  
  @ConvertToBoolean
  @Json(name = "is_lock_all")
  val isLockAll: Boolean = false,
  
  @ConvertToBoolean
  @Json(name = "pay_lock")
  val payLock: Boolean = false,
  
  @Json(name = "price_tag")
  val priceTag: PriceTag?,
  
  @ConvertToBoolean
  @Json(name = "share_lock")
  val shareLock: Boolean = false,
  
  @Json(name = "thumbnail")
  val thumbnail: String = "",
  
  @Json(name = "thumbnail_sp")
  val resourceUseImg: String = "",
  
  @Json(name = "title")
  val title: String = "",
  
  @ConvertToBoolean
  @Json(name = "user_unlock")
  val userUnlock: Boolean = false,
  
  @ConvertToBoolean
  @Json(name = "view_video_lock")
  val viewVideoLock: Boolean = false
) {
  /**
   * Both prices fall back to 0.0f when their keys are absent, so a price of zero cannot be told
   * apart from a missing one.
   */
  @JsonClass(generateAdapter = true)
  data class PriceTag(
    @Json(name = "current_price")
    val currentPrice: Float = 0.0f,
    
    @Json(name = "original_price")
    val originalPrice: Float = 0.0f
  )
}
