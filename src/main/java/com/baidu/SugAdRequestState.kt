package com.baidu

import com.baidu.input.ime.cloudinput.manage.Compete
import com.baidu.input.ime.cloudinput.manage.SugFrom
import com.baidu.input.ime.cloudinput.manage.WmSugAdReqState
import com.baidu.iptcore.info.IptCoreCandInfo
import com.baidu.iptcore.info.IptCoreSugAdInfo

/**
 * Tracks one suggestion-ad request: where it came from, slot, place and query, with state starting
 * at None, compete at Fail and retryCount at 0. response may be either of two ad types, and
 * getTitle2 and getPrice2 read from whichever is present. Any other value gives an empty title and
 * price 0.
 */
internal class SugAdRequestState(
    val from: SugFrom,
    var position: Int,
    val placeId: String,
    val query: String,
    var adInfo: IptCoreCandInfo.WmSugAdInfo
) {

    var response: Any? = null

    var reqState = WmSugAdReqState.None
    var compete = Compete.Fail
    var retryCount = 0

    fun getTitle2(): String {
        return when (val r = response) {
            is AdNativeHolder -> r.nativeResponse.title ?: ""
            is IptCoreSugAdInfo -> r.appName
            else -> ""
        }
    }

    fun getPrice2(): Int {
        return when (val r = response) {
            is AdNativeHolder -> r.nativeResponse.ecpmLevel.toIntOrNull() ?: 0
            is IptCoreSugAdInfo -> r.price.toInt()
            else -> 0
        }
    }

    override fun toString(): String {
        return "(state=$reqState, placeId='$placeId', query='$query', resp: $response)"
    }
}
