package com.baidu

/**
 * A loader of draw ads: full-screen video ads that stand in a feed of videos.
 */
interface DrawAdLoader : AdLoader
