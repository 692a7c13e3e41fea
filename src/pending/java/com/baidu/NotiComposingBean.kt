package com.baidu

/**
 * A non-null type with an empty-string default, so content is never null.
 */
data class NotiComposingBean(
    @JsonKey("content")
    val content: String = ""
)
