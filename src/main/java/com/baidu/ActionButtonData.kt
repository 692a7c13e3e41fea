package com.baidu

/**
 * 动作按钮数据类，包含多个文本字段和可选的额外数据
 *
 * @property primaryText 主要文本内容
 * @property secondaryText 次要文本内容
 * @property tertiaryText 第三文本内容
 * @property extra 可选的额外数据对象
 * @property expiredHint 过期提示文本，可为空
 */
data class ActionButtonData(
    val primaryText: String = "",
    val secondaryText: String = "",
    val tertiaryText: String = "",
    val extra: Any? = null,
    val expiredHint: String? = null,
    val watchVideoCount: Pair<Boolean, String>? = null,
)
