package com.baidu

/**
 * Fields map to the JSON keys "items" and "scenes" and stay null when a key is absent.
 */
data class LogoMenuActivitiesData(
    @JsonKey("items")
    var logoMenuData: List<LogoMenuData>? = null,
    @JsonKey("scenes")
    var sceneMap: Map<String, SceneData>? = null
)
