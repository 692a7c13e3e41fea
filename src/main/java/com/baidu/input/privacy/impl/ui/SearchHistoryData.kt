package com.baidu.input.privacy.impl.ui

/** One entry of the search history that the privacy pages list: the text that was searched. */
data class SearchHistoryData(val text: String)
