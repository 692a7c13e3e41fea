/*
 * Holds one skin editor option entry: a type code, an optional SkinDiyOptionModel and its category
 * name.
 */
package com.baidu

import com.baidu.input.shop.repository.skin.model.SkinDiyOptionModel

/**
 * 表示皮肤编辑器配置项
 */
data class OptionItem2(
    val type: Int = 0,
    val option: SkinDiyOptionModel? = null,
    val categoryName:String = ""
) {
    override fun toString(): String {
        return "OptionItem(type=$type, option=$option, categoryName=$categoryName)"
    }
}
