/*
 * Immutable flags for one skin DIY option; category defaults to null, flags to false.
 */
package com.baidu

import com.baidu.input.shop.repository.skin.model.SkinDiyOptionCategory

class SkinDiyOptionState(
    val category: SkinDiyOptionCategory? = null,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = false,
    val isNew: Boolean = false,
    val isLocked: Boolean = false
)
