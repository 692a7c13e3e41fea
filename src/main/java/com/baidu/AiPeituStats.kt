/*
 * Logs analytics events for the AI picture list and its items. Each report method builds a fresh
 * string map and passes it to the StreamStats service from ServiceLocator5, always under page
 * "BIEPageAICloud", with an event and element name per call. reportAiPeituClick also builds
 * StatEventParams and sends them through EmotionApiHelper.reportSearchEvent in the background. The
 * methods share no state. Booleans go out as "true"/"false" through toString, except one key that
 * goes through toBisString and the VIP key, which uses two fixed strings.
 */
package com.baidu

import com.baidu.stats.impl.StreamStats

import java.util.HashMap
import io.reactivex.schedulers.Schedulers

class AiPeituStats {

    /**
     * Java callers get one extra overload that drops autoOpen. Because parameters after autoOpen
     * have no defaults, Kotlin callers that skip it must name the parameters that follow it.
     */
    @JvmOverloads
    fun reportAiPeituClick(
        isDefaultRecommend: Boolean,
        source: String,
        url: String,
        isVip: Boolean?,
        keyword: String,
        index: Int,
        displayStyle: Int,
        autoOpen: Boolean = false,
        countContSign: String,
        endTime: Long?,
        isSuccess: Boolean?,
        startTime: Long?
    ) {
        ServiceLocator5.getService(StreamStats::class.java).logWithMap(
            "BIEPageAICloud",
            "BISEventClick",
            "BIEElementAIPeituItem",
            HashMap<String, String>().apply {
                put("BISParamDefaultRecommend", toBisString(isDefaultRecommend))
                put("BISParamDuoMoRecommend", source)
                put("BISParamSearchQuery", keyword)
                // The same index is sent under this key and under BISParamIndex two lines below.
                put("BISParamViewLocationValue", index.toString())
                put("BISParamPeiTuDisplayStyle", displayStyle.toString())
                put("BISParamIndex", index.toString())
                put("BISParamAIDoutuAutoOpen", autoOpen.toString())
                // A null isVip leaves out this key and also skips isVip below, rather than
                // sending a default.
                if (isVip != null) {
                    put("BISParamAIDoutuVIPContent", if (isVip) "是" else "否")
                }
            }
        )
        // Despite its name, this holds the built StatEventParams, not the builder.
        val builder =
            StatEventParams.Builder().apply {
                this.query = keyword
                this.pos = index
                this.url = url
                this.src = source
                // A null isVip leaves isVip at whatever value the builder itself starts with.
                // resultCode below works the same way with isSuccess.
                if (isVip != null) this.isVip = if (isVip) 1 else 0
                this.countContSign = countContSign
                if (isSuccess != null) this.resultCode = if (isSuccess) 1 else 0
                // endTime and startTime are passed through as given, null included, unlike isVip
                // and isSuccess.
                this.endTime = endTime
                this.type = "0"
                this.startTime = startTime
            }.build()
        // The send runs on the io scheduler and nothing keeps the subscription, so it can't be
        // cancelled. The empty error consumer drops any failure, so a failed report never reaches
        // the caller.
        EmotionApiHelper.reportSearchEvent(builder)
            .subscribeOn(Schedulers.io()).subscribe({}, {})
    }

    /**
     * Logs two display events per call: one for the item element and one for the list view
     * element. Here isVip is non-null, so the VIP key is always present.
     */
    @JvmOverloads
    fun reportAiPeituDisplay(
        isDefaultRecommend: Boolean,
        source: String,
        keyword: String,
        isVip: Boolean,
        displayStyle: Int,
        isFirstShow: Boolean = false,
        autoOpen: Boolean = false
    ) {
        ServiceLocator5.getService(StreamStats::class.java).logWithMap(
            "BIEPageAICloud",
            "BISEventDisplay",
            "BIEElementAIPeituItem",
            HashMap<String, String>().apply {
                put("BISParamDefaultRecommend", toBisString(isDefaultRecommend))
                put("BISParamDuoMoRecommend", source)
                put("BISParamSearchQuery", keyword)
                put("BISParamPeiTuDisplayStyle", displayStyle.toString())
            }
        )

        // This is the same list view event that reportListViewDisplay logs, but it also carries
        // the query and the VIP flag.
        ServiceLocator5.getService(StreamStats::class.java).logWithMap(
            "BIEPageAICloud",
            "BISEventDisplay",
            "BIEElementAIPeituListView",
            HashMap<String, String>().apply {
                put("BISParamIsFirstShow", isFirstShow.toString())
                put("BISParamAIDoutuAutoOpen", autoOpen.toString())
                put("BISParamSearchQuery", keyword)
                put("BISParamAIDoutuVIPContent", if (isVip) "是" else "否")
            }
        )

    }

    /**
     * It sends only the first-show and auto-open flags, so this list view display event carries no
     * query.
     */
    @JvmOverloads
    fun reportListViewDisplay(keyword: String?, isFirstShow: Boolean = false, autoOpen: Boolean = false) {
        ServiceLocator5.getService(StreamStats::class.java).logWithMap(
            "BIEPageAICloud",
            "BISEventDisplay",
            "BIEElementAIPeituListView",
            HashMap<String, String>().apply {
                put("BISParamIsFirstShow", isFirstShow.toString())
                put("BISParamAIDoutuAutoOpen", autoOpen.toString())
            }
        )
    }

    @JvmOverloads
    fun reportListViewAppear(keyword: String?, index: Int, autoOpen: Boolean = false) {

        ServiceLocator5.getService(StreamStats::class.java).logWithMap(
            "BIEPageAICloud",
            "BISEventViewDidAppear",
            "BIEElementAIPeituListView",
            HashMap<String, String>().apply {
                // A null keyword is sent as an empty string, so the key is always present.
                put("BISParamSearchQuery", keyword ?: "")
                put("BISParamIndex", index.toString())
                put("BISParamAIDoutuAutoOpen", autoOpen.toString())
            }
        )
    }

    /**
     * It is used only for BISParamDefaultRecommend. For example, true becomes "yes" here, while
     * autoOpen true is sent as "true".
     */
    fun toBisString(value: Boolean): String {
        return if (value) "yes" else "no"
    }

    companion object
}
