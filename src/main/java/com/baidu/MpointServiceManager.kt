package com.baidu

import android.view.View

/** The shop's exposure points: which of a page's parts were shown to the user. */
class MpointServiceManager private constructor() {

    /** Reports the parts of one page. */
    class Service {
        /** Counts [view] as shown on its page when it is visible. */
        fun sendShow(view: View) {
            if (view.visibility != View.VISIBLE) {
                return
            }
            val element = if (view.id == View.NO_ID) null else view.resources.getResourceEntryName(view.id)
            ShopStats.applyStatistics(view.context.javaClass.simpleName, "BISEventDisplay", element)
        }
    }

    fun createService(): Service = Service()

    companion object {
        private val instance = MpointServiceManager()

        @JvmStatic
        fun getInstance(): MpointServiceManager = instance
    }
}
