package com.baidu

/**
 * 竞价结果回调：winner 为网盟是否胜出，timeOut 为是否超时后按已返回的价格决定。
 */
interface AdResultListener {
    fun onBidResult(winner: Boolean, ecpm: Int?, secEcpm: Int?, timeOut: Boolean)
}
