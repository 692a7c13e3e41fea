/*
 * Records one unlock of a resource by a user, with creation and deletion times.
 */
package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat

data class UnlockRecord(
    val id: Long = 0,
    val userId: Long,
    val resType: String,
    val resIdentifier: String,
    val unlockMode: Int,
    val timeCreated: Long,
    val timeDeleted: Long = 0,
) {
    init {
        AppMethodBeat.i(125851)
        AppMethodBeat.o(125851)
    }

    /**
     * A deletion time of 0, the default, or less counts as not deleted.
     */
    val isDeleted: Boolean
        get() = timeDeleted > 0
}
