package com.baidu.input.shopbase.repository.ad.model

/** The server's reward video for a function: its slot, and what the ad service is handed. */
data class VideoAdFuncConfig(
    val subSid: Int = 0,
    val appInfo: String? = null,
    val extra: String? = null
)
