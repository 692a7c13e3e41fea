/*
 * Gives static access to one shared UrlBlocker service. The service is built when the companion
 * object loads, with a DefaultUrlInterceptor added. Every check returns false when the holder
 * yields no service, and checkAsync then does nothing.
 */
package com.baidu

import android.net.Uri

/**
 * URL检测辅助类
 *
 */
class UrlBlocker2 {

    private class ServiceHolder {
        var service: ValueHolder4<UrlBlocker>

        init {
            service = this.initService()
        }

        /**
         * Assigns service itself and also returns it, so the init block stores the same holder
         * twice.
         */
        private fun initService(): ValueHolder4<UrlBlocker> {
            service = DelegateProvider.create<UrlBlocker>()

            service.addListener(DefaultUrlInterceptor())

            return service
        }
    }

    companion object {
        private val holder = ServiceHolder()

        @JvmStatic
        fun isBlocked(url: String?): Boolean {
            return holder.service.get()?.shouldBlock(url) ?: false
        }

        @JvmStatic
        fun isUriBlocked(uri: Uri?): Boolean {
            return holder.service.get()?.shouldBlock(uri) ?: false
        }

        fun isUriBlockedByService(uri: Uri?): Boolean {
            return holder.service.get()?.canHandleIntent(uri) ?: false
        }

        fun checkAsync(url: String?, callback: Callback3<Boolean>? = null) {
            // Wraps the Callback3 in a Kotlin lambda, and a null callback is passed as null.
            holder.service.get()?.reportJumpUrl(url, callback?.let { cb -> { blocked: Boolean -> cb.onCallback(blocked) } })
        }

        @JvmStatic
        fun preload(url: String?) {
            checkAsync(url)
        }
    }
}
