/*
 * Gson-mapped data record with a name plus pics, uri and content objects; every field is nullable
 * and defaults to null.
 */
package com.baidu

import com.google.gson.annotations.SerializedName

data class DataDTO(
    @SerializedName("pics") var pics : PicsDto? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("uri") var uri: UriDto? = null,
    @SerializedName("content") var content: ContentDTO? = null
)
