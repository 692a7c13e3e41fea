/*
 * Keeps one lazily created `WlManager`. Constructing it builds a `DelegateProvider` of
 * `PageListener` and registers a `DefaultPageListener`, and `getWl` hands back whatever that
 * provider's `get` returns.
 */
package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat

class WlManager {

    companion object {
        private var instance: WlManager? = null

        init {
            AppMethodBeat.i(129270)
            AppMethodBeat.o(129270)
        }

        fun getInstance(): WlManager? {
            AppMethodBeat.i(33601)
            if (instance == null) {
                instance = WlManager()
            }
            AppMethodBeat.o(33601)
            return instance
        }

        /**
         * Non-null form of `getInstance`; the `!!` throws if no instance comes back.
         */
        fun requireInstance(): WlManager {
            AppMethodBeat.i(33604)
            val wlManager = getInstance()!!
            AppMethodBeat.o(33604)
            return wlManager
        }
    }
    private var wlProvider: DelegateProvider<PageListener>? = null

    init {
        AppMethodBeat.i(129267)
        initProviders()
        AppMethodBeat.o(129267)
    }
    fun getWl(): PageListener? {
        AppMethodBeat.i(129268)
        val wl = wlProvider?.get()
        AppMethodBeat.o(129268)
        return wl
    }
    /**
     * Called once from `init`, so `wlProvider` is set before any `getWl` call can reach it.
     */
    private fun initProviders() {
        AppMethodBeat.i(129273)
        wlProvider = DelegateProvider.create()
        wlProvider?.addListener(DefaultPageListener())
        AppMethodBeat.o(129273)
    }
}
