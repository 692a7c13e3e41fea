package com.baidu

/**
 * DIY字体配置信息: the font option and its colour (hue, saturation, brightness; a hue below 0 keeps
 * the font's own colour).
 */
data class DiyStyleConfigInfo(
    val id: String,
    val groupId: String,
    val zipPath: String = "",
    var hue: Float = -1f,
    var saturation: Float = 0f,
    var brightness: Float = 0f
)
