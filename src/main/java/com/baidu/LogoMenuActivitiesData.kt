/*
 * Gson model for a JSON object with an "items" list and a "scenes" map.
 */
package com.baidu

import com.google.gson.annotations.SerializedName

data class LogoMenuActivitiesData(
    @SerializedName("items")
    var logoMenuData: List<LogoMenuData>? = null,
    @SerializedName("scenes")
    var sceneMap: Map<String, SceneData>? = null
)
