package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat
import com.google.gson.annotations.SerializedName

class AdInfo {
    @SerializedName("ad_desc")
    var adDesc: String? = null

    @SerializedName("ad_id")
    var adId: String? = null

    @SerializedName("ad_src_type")
    var adSrcType = 0

    @SerializedName("app_info")
    var appInfo: AppInfo? = null

    @SerializedName("button_img")
    var buttonImg: String? = null

    @SerializedName("cpm")
    var cpm = 0

    @SerializedName("deeplink_url")
    var deeplinkUrl: String? = null

    @SerializedName("download_url")
    var downloadUrl: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("image_list")
    var imageList: List<String>? = null

    @SerializedName("interaction_type")
    var interactionType = 0

    @SerializedName("is_support_market_url")
    var isSupportMarketUrl = false

    @SerializedName("min_slide_distance")
    var minSlideDistance = 0

    @SerializedName("market_url")
    var marketUrl: String? = null

    /**
     * Declared val, unlike the rest, so Kotlin code cannot reassign it after construction.
     */
    @SerializedName("request_id")
    val requestId = ""

    @SerializedName("skip_duration")
    var skipDuration = 0

    @SerializedName("start_up_style")
    var startUpStyle = 0

    @SerializedName("start_up_val")
    var startUpVal = 0

    @SerializedName("target_url")
    var targetUrl: String? = null

    @SerializedName("title")
    var title: String? = null

    /**
     * Keyed by an integer event code, each mapping to a list of URL strings.
     */
    @SerializedName("tracking_event")
    var trackingEvent: Map<Int, List<String>>? = null

    /**
     * Prints only a subset of fields; adDesc, buttonImg, downloadUrl, imageList, title,
     * trackingEvent and isSupportMarketUrl are left out, and null values append as "null".
     */
    override fun toString(): String {
        AppMethodBeat.i(31548)
        val stringBuilder = StringBuilder()
        stringBuilder.append("{")
        stringBuilder.append("requestId='").append(requestId).append("'")
        stringBuilder.append(", adId=").append(adId)
        stringBuilder.append(", adSrcType=").append(adSrcType)
        stringBuilder.append(", cpm=").append(cpm)
        stringBuilder.append(", startUpStyle=").append(startUpStyle)
        stringBuilder.append(", interactionType=").append(interactionType)
        stringBuilder.append(", deeplinkUrl=").append(deeplinkUrl)
        stringBuilder.append(", image=").append(image)
        stringBuilder.append(", startUpVal=").append(startUpVal)
        stringBuilder.append(", targetUrl=").append(targetUrl)
        stringBuilder.append(", marketUrl=").append(marketUrl)
        stringBuilder.append(", skipDuration=").append(skipDuration)
        stringBuilder.append(", minSlideDistance=").append(minSlideDistance)
        stringBuilder.append(", appInfo=").append(appInfo)
        stringBuilder.append("}")
        val stringBuilder2 = stringBuilder.toString()
        AppMethodBeat.o(31548)
        return stringBuilder2
    }

    /** Ad slot that this ad was loaded for; set by the loader, not read from the server's JSON. */
    @Transient
    var positionId: String? = null

    /** Local file of the downloaded ad image, once it is on disk; null before. */
    @Transient
    var imagePath: String? = null

    /** The ad's id, as statistics name it. */
    fun getId(): String? = adId

    /** The ad's source type (ad_src_type). */
    fun getType(): Int = adSrcType

    /** The id of the request that delivered this ad. */
    fun getPlanId(): String = requestId

    /** The ad's material (its picture), as statistics name it. */
    fun getMaterialId(): String? = image

    /** The slot of the loading view that this ad was loaded for. */
    fun getLoadingId(): String? = positionId

    /**
     * Opens what a click on the ad leads to: the deep link when there is one, else the target
     * url, else the market url, in a new task. Returns whether an activity was started.
     */
    fun handleClick(): Boolean {
        val url = listOf(deeplinkUrl, targetUrl, marketUrl).firstOrNull { !it.isNullOrEmpty() } ?: return false
        val context = AppConfig3.getApplication() ?: return false
        return try {
            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Runs once, on first use of the class, and holds only the paired trace markers.
     */
    companion object {
        init {
            AppMethodBeat.i(31553)
            AppMethodBeat.o(31553)
        }
    }
}
