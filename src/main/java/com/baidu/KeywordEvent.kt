package com.baidu

/** The search page's state: a search for [keyword] has started. */
data class KeywordEvent(val keyword: String) : Marker8
