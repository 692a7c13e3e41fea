package com.baidu.input.ad.impl.loader

import com.baidu.AdBaseWrapper
import java.util.PriorityQueue

/**
 * Ad Cache object for each [CacheAdLoader]
 * Capacity means the initial capacity of each queue
 * Threshold means the lower limit of left ads to launch a new load to fill the cache
 */
class AdCache(internal val capacity: Int = 4, internal val threshold: Int = 0) {
    /**
     * One priority queue per codeId, created on the first enqueue for that codeId.
     */
    val cacheData: HashMap<String, PriorityQueue<AdBaseWrapper>> by lazy { hashMapOf<String, PriorityQueue<AdBaseWrapper>>() }

    /**
     * Store ads to the priority queue of the codeId
     */
    fun enqueue(codeId: String, list: List<AdBaseWrapper>) {
        val map = cacheData
        var cacheQueue = map[codeId]
        if (cacheQueue == null) {
            // Capacity only sizes the queue at creation and it grows past it; order comes from
            // AdBaseWrapper's natural ordering.
            cacheQueue = PriorityQueue(capacity)
            map[codeId] = cacheQueue!!
        }
        cacheQueue!!.addAll(list)
    }

    /**
     * Check whether the left ads are no more than the threshold
     */
    fun hasLowStock(codeId: String): Boolean {
        // A codeId with no queue counts as zero ads, so with the default threshold of 0 stock is
        // low only when nothing is left.
        return (cacheData[codeId]?.size ?: 0) <= threshold
    }

    /**
     * Get cached ads count for the codeId
     */
    fun getCachedCount(codeId: String): Int {
        return cacheData[codeId]?.size ?: 0
    }

    /**
     * Get next valid cached ad
     * Return null if no valid one is left
     */
    fun pollValid(codeId: String): AdBaseWrapper? {
        val queue = cacheData[codeId] ?: return null
        if (queue.isEmpty()) {
            return null
        }
        // Disabled ads are removed from the queue as they are skipped, so later polls never see
        // them again.
        var result: AdBaseWrapper? = queue.poll()
        while (result != null) {
            if (result.isEnabled()) {
                break
            }
            // skip invalid ones
            result.release()
            result = queue.poll()
        }
        return result
    }

    /**
     * Release all cache
     */
    fun releaseAll() {
        val map = cacheData
        for (queue in map.values) {
            if (queue != null) {
                // Each ad is released before its queue and the map are cleared.
                for (element in queue) {
                    element.release()
                }
            }
            queue?.clear()
        }
        cacheData.clear()
    }

}
