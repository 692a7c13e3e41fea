/*
 * Holds a URI type code and an Android URI string, mapped by Gson from uri_type and android_uri.
 */
package com.baidu

import com.google.gson.annotations.SerializedName

data class UriDto(
    @SerializedName("uri_type")
    var uriType: Int? = null,
    @SerializedName("android_uri")
    var androidUri: String? = null
) {
    override fun toString(): String {
        return "UriDTO(uriType=$uriType, androidUri=$androidUri)"
    }
}
