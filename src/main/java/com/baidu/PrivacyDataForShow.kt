package com.baidu

/**
 * 隐私数据展示的数据类。
 */
data class PrivacyDataForShow(
    val title: String = "",
    val purpose: String = "",
    val scenario: String = "",
    val collectSummary: String = "",
    val viewCollectContent: String = "",
    val jumpToDetail: (() -> Unit)? = null
)
