package com.baidu

/**
 * A loader of feed ads, one of those that the feed ad service asks first.
 */
interface FeedAdLoader : AdLoader
