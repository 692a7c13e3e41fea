package com.baidu

/**
 * DIY按键配置信息
 */
data class DiyKeyConfigInfo(
    /**
     * 配置id
     */
    val id: String,
    val groupId: String,
    /**
     * 资源包路径
     */
    val zipPath: String = "",
    /**
     * 透明度
     */
    var opacity: Int = 0
)
