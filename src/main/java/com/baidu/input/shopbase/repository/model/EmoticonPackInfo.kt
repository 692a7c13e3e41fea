package com.baidu.input.shopbase.repository.model

import com.baidu.input.shop.api.ConvertToBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The emoticon pack that a shop resource belongs to, as the server sends it: its id and title,
 * and its lock flags (sent as 1/0): unlocked by sharing, by watching a video, locked as a whole,
 * unlocked by paying, and unlocked by this user. A flag the server leaves out is false.
 */
@JsonClass(generateAdapter = true)
data class EmoticonPackInfo(
    @Json(name = "id") val id: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "share_lock") @ConvertToBoolean val shareLock: Boolean = false,
    @Json(name = "view_video_lock") @ConvertToBoolean val viewVideoLock: Boolean = false,
    @Json(name = "is_lock_all") @ConvertToBoolean val isLockAll: Boolean = false,
    @Json(name = "pay_lock") @ConvertToBoolean val payLock: Boolean = false,
    @Json(name = "user_unlock") @ConvertToBoolean val userUnlock: Boolean = false
)
