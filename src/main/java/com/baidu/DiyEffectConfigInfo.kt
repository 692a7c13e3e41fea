package com.baidu

/** DIY音效配置信息: the key sound option and its volume. */
data class DiyEffectConfigInfo(
    val id: String,
    val groupId: String,
    val zipPath: String = "",
    var volume: Int = 0
)
