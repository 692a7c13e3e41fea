package com.baidu

/** What touching a recommended word of the shop search does (its "action_type"). */
object RecommendActionType {
    /** Opens the shop's custom dynamic page of the word's address. */
    const val customDynamic = "custom_dynamic"
}
