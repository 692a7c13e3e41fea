/*
 * Keeps ads per codeId in priority queues, so a loader can take the next valid ad and ask when to
 * refill.
 */
package com.baidu.input.ad.api.loader

import com.baidu.AdResult
import java.util.PriorityQueue

/**
 * @param capacity 队列初始容量
 * @param threshold 触发重新请求阈值
 */
class AdCache(
    private val capacity: Int = 4,
    private val threshold:Int = 0
) {

    private val cacheData by lazy<HashMap<String, PriorityQueue<AdResult>>> { HashMap() }

    fun getCount(codeId: String): Int {
        val temp = cacheData[codeId]
        return temp?.size ?: 0
    }

    /**
     *
     * 是否需要加载广告
     * @param codeId 广告id
     */
    fun needsLoad(codeId: String): Boolean {
        val temp = cacheData[codeId]
        // With threshold 0 this is true only for an empty or absent queue; with threshold 1, also
        // when one ad is left.
        return (temp?.size ?: 0) <= threshold
    }

    /**
     * 缓存广告
     */
    fun cacheAds(codeId: String, ads: List<AdResult>) {
        val temp = cacheData
        var queue: PriorityQueue<AdResult>? = temp[codeId]
        if (queue == null) {
            // capacity only sets the starting size; the queue still grows, and with no comparator
            // it orders by AdResult's natural order.
            queue = PriorityQueue<AdResult>(capacity)
            temp[codeId] = queue!!
        }
        queue!!.addAll(ads)
    }

    /**
     * 获取一个可用的ad
     * @return 可用的AdResult
     */
    fun pollAd(codeId: String): AdResult? {
        val queue = cacheData.get(codeId)
        if (queue == null || queue!!.isEmpty()) return null
        var temp: AdResult? = queue!!.poll()
        // Invalid ads are dropped for good; null comes back once the queue runs dry.
        while (!(temp==null || temp!!.isValid())) {
            temp = queue!!.poll()
        }
        return temp
    }
}
