/*
 * Pairs a privacy type with a status code and optional text.
 */
package com.baidu

import com.baidu.input.privacy.impl.PrivacyType

class PrivacyItem(
    /**
     * 隐私环境枚举类型
     */
    val type: PrivacyType,
    /**
     * 状态码
     */
    val code: Int,
    val text: String? = null
)
