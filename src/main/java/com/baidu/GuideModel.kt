/*
 * Immutable guide data: every field has a default, so GuideModel() gives isShow false and empty
 * texts.
 */
package com.baidu

data class GuideModel(
    val isShow: Boolean = false,
    val title: String = "",
    val button: String = "",
    val subscript: String = "",
    val goodsInfo: ImeMemberProduct? = null,
)
