/*
 * Gson model for a JSON object with one "content" string field.
 */
package com.baidu

import com.google.gson.annotations.SerializedName

data class NotiComposingBean(
    @SerializedName("content")
    val content: String = ""
)
