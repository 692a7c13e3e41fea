/*
 * AccountInfoState failure case that carries an optional Throwable as error; init only records
 * trace entry and exit markers.
 */
package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat

class FailureResult<out T>(
        code: Int? = null,
        message: String? = null,
        val error: Throwable? = null
) : AccountInfoState<T> {
    init {
        AppMethodBeat.i(77190)
        AppMethodBeat.o(77190)
    }
}
