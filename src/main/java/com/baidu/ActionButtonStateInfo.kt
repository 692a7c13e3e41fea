/*
 * Holds an action button type together with a string-keyed data map that defaults to empty.
 */
package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shopbase.domain.ActionButtonType

internal data class ActionButtonStateInfo(
    val actionButtonType: ActionButtonType,
    val data: Map<String, Any> = emptyMap()
) {
    init {
        AppMethodBeat.i(80535)
        AppMethodBeat.o(80535)
    }
}
