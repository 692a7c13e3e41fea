package com.baidu

/**
 * Holds the listener of the pages that the page duration tracker leaves to another module.
 */
class WlManager {
    @Volatile
    var wl: PageListener? = null

    companion object {
        private val holder: WlManager by lazy { WlManager() }

        fun getInstance(): WlManager = holder
    }
}
