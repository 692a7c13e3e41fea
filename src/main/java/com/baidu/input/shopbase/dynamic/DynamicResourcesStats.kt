package com.baidu.input.shopbase.dynamic

/**
 * The global ids (and ad ids) of the shop resources that were shown, collected until the shop's
 * statistics upload takes them with [drainGlobalIds] and [drainGlobalAdIds].
 */
object DynamicResourcesStats {
    private val globalIds = LinkedHashSet<String>()
    private val globalAdIds = LinkedHashSet<String>()

    @JvmStatic
    fun reportGlobalId(globalId: String) {
        synchronized(globalIds) { globalIds.add(globalId) }
    }

    @JvmStatic
    fun reportGlobalAdId(globalAdId: String) {
        synchronized(globalAdIds) { globalAdIds.add(globalAdId) }
    }

    /** The global ids reported since the last drain. */
    @JvmStatic
    fun drainGlobalIds(): List<String> = synchronized(globalIds) { globalIds.toList().also { globalIds.clear() } }

    /** The ad ids reported since the last drain. */
    @JvmStatic
    fun drainGlobalAdIds(): List<String> = synchronized(globalAdIds) { globalAdIds.toList().also { globalAdIds.clear() } }
}
