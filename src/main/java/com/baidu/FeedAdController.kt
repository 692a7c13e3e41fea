package com.baidu

/** A feed ad shown in a page's ad slot; released when the page's view goes. */
interface FeedAdController {
    fun release()
}
