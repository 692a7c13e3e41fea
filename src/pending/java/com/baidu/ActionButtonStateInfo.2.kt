package com.baidu

import com.baidu.input.shopbase.domain.ActionButtonType

/**
 * data defaults to an empty map, so extras may be omitted.
 */
data class ActionButtonStateInfo(val actionButtonType: ActionButtonType, val data: Map<String, Any> = mapOf())
