package com.baidu

/**
 * 动作按钮数据类，包含多个文本字段和可选的额外数据
 *
 * @property text0 主要文本内容
 * @property text1 次要文本内容
 * @property text2 第三文本内容
 * @property extra 可选的额外数据对象
 * @property expiredHint 过期提示文本，可为空
 */
data class ActionButtonData(
    val text0: String = "",
    val text1: String = "",
    val text2: String = "",
    val extra: Any? = null,
    val expiredHint: String? = null,
    val watchVideoCount: Pair<Boolean, String>? = null,
) {
    /** The main text, text0. */
    val primaryText: String get() = text0

    /** The second text, text1. */
    val secondaryText: String get() = text1

    /** The third text, text2. */
    val tertiaryText: String get() = text2
}
