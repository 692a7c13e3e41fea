/*
 * Holds one shared instance that forwards product queries and window-config filters to the
 * DefaultProductProvider instance. loadFromXml parses a resource and pushes the result as filters
 * through that instance.
 */
package com.baidu

import android.app.Activity
import android.content.Context
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import org.xmlpull.v1.XmlPullParserException

class ConfigManager2 private constructor() {
    val repository: AsyncProductProvider = DefaultProductProvider.getInstance()

    init {
        emptySet<BaseWindowConfig>()
    }

    /**
     * This only reflects the repository's readiness, and the fetch methods do not check it.
     */
    val isLoaded: Boolean
        get() = repository.isReady

    fun fetchConfigs(activity: Activity, executor: Executor, consumer: ValueConsumer<List<Product>>) {
        repository.queryProducts(activity, executor, consumer)
    }

    fun fetchAllConfigs(consumer: ValueConsumer<List<Product>>) {
        repository.queryAll(consumer)
    }

    private fun updateEntries(entries: Set<BaseWindowConfig>) {
        repository.setFilters(entries)
    }

    companion object {
        @JvmStatic
        val sharedInstance: ConfigManager2
            get() {
                // Double-checked: the unlocked test skips locking once the instance exists, and
                // the second test under the lock stops two threads from both constructing it.
                // @Volatile makes the written reference visible across threads.
                if (instance == null) {
                    lock.withLock {
                        if (instance == null) {
                            instance = ConfigManager2()
                        }
                    }
                }
                return instance!!
            }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun loadFromXml(context: Context, resId: Int) {
            val entries = WindowConfigParser().parse(context, resId)
            // A null parse result becomes an empty set, so the filters are replaced with none.
            val entriesSet = if (entries != null) {
                entries
            } else {
                emptySet()
            }
            sharedInstance.updateEntries(entriesSet)
        }

        private val lock = ReentrantLock()

        @Volatile
        private var instance: ConfigManager2? = null
    }
}
