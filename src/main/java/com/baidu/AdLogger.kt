package com.baidu

import android.content.Context
import android.util.Log
import com.baidu.input.ad.impl.FileLog

/**
 * 广告调试日志与测试页（CSJ广告测试）设置的测试价格。
 */
object AdLogger {
    private var testNumber: Int? = null
    private var testNumber2: Int? = null

    @JvmStatic
    fun log(context: Context?, tag: String, msg: String) {
        Log.i(tag, msg)
        if (context != null) {
            FileLog.log(tag, msg)
        }
    }

    @JvmStatic
    fun getTestNumber(): Int? = testNumber

    @JvmStatic
    fun setTestNumber(number: Int?) {
        testNumber = number
    }

    @JvmStatic
    fun getTestNumber2(): Int? = testNumber2

    @JvmStatic
    fun setTestNumber2(number: Int?) {
        testNumber2 = number
    }

    /**
     * 网盟填充状态：策略 1 为网盟填充（1），其余策略不填充（null）。
     */
    @JvmStatic
    fun getMobFillStatus(strategy: Int): Int? = if (strategy == 1) 1 else null

    /**
     * 网盟竞价：测试页填写的第一个价格优先于广告的 ecpm。
     */
    @JvmStatic
    fun mobBidPrice(ecpm: Int): Int = testNumber ?: ecpm

    /**
     * 穿山甲竞价：测试页填写的第二个价格优先于广告的 ecpm。
     */
    @JvmStatic
    fun csjBidPrice(ecpm: Int): Int = testNumber2 ?: ecpm
}
