/*
 * Holds the shop's current UI mode and an optional UI callback in a single shared instance. The
 * mode starts as Light, and callers read and change it through getInstance.
 */
package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shopbase.dynamic.UiMode

class ThemeManager4 {
    var uiMode: UiMode = UiMode.Light
        set(value) {
            AppMethodBeat.i(84966)
            field = value
            AppMethodBeat.o(84966)
        }

    var uiCallback: CallbackFunction2? = null

    companion object {
        @Volatile
        private var instance: ThemeManager4? = null

        init {
            AppMethodBeat.i(84969)
            AppMethodBeat.o(84969)
        }

        /**
         * Double-checked creation: the volatile read skips the lock once the instance exists, and
         * the second null check inside the lock stops two threads from each creating one.
         */
        fun getInstance(): ThemeManager4 {
            AppMethodBeat.i(84956)
            val result = instance ?: run {
                synchronized(ThemeManager4::class.java) {
                    if (instance == null) {
                        instance = ThemeManager4()
                    }
                }
                instance!!
            }
            AppMethodBeat.o(84956)
            return result
        }
    }
}
