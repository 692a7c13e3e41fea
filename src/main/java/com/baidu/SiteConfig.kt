/*
 * Holds live and test site IDs and app names; variant defaults to channel.
 */
package com.baidu

open class SiteConfig(
    val siteId: String,
    val testSiteId: String,
    val appName: String,
    val testAppName: String,
    val channel: String? = null,
    val variant: String? = channel,
)
