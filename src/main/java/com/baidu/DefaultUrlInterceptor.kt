package com.baidu

/**
 * Supplies the url blocker that [UrlBlocker2] uses: the web view blocker with its trusted domain
 * list.
 */
class DefaultUrlInterceptor : ValueProvider4<UrlBlocker> {
    override fun get(): UrlBlocker = WebViewUrlBlocker()
}
