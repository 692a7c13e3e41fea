package com.baidu

import com.google.gson.annotations.SerializedName

/**
 * The vivo inline white list: the apps (by package name) and their editor ids that take inline
 * input.
 */
data class VivoInlineWhiteModel(
    @SerializedName("list") var list: List<WhiteApp>? = null
) {
    data class WhiteApp(
        @SerializedName("white_app_package_name") var packageName: String? = null,
        @SerializedName("editid") var editIds: List<Int>? = null
    )
}
