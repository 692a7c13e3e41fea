package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * User-specified name of coroutine.
 */
data class CoroutineName constructor(val name: String) : AbstractCoroutineContextElement(Key) {
    /**
     * Key for [CoroutineName] instance in the coroutine context.
     */
    companion object Key : CoroutineContext.Key<CoroutineName> {
        /**
         * Each `AppMethodBeat.i` has a matching `o` with the same number. That pair brackets the
         * traced body on every return path.
         */
        init {
            AppMethodBeat.i(86586);
            AppMethodBeat.o(86586);
        }

    }

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String {
        AppMethodBeat.i(86563);
        val s = "CoroutineName($name)"
        AppMethodBeat.o(86563);
        return s
    }
}
