package com.baidu

/**
 * A loader of self-render feed ads: the ad comes as its material (title, pictures, icon) and the
 * app lays it out itself.
 */
interface FeedLoader : AdLoader
