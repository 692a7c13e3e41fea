package com.baidu

import android.app.Application
import android.content.Context
import android.util.Log
import com.baidu.input.common.storage.sp.Mode
import com.baidu.input.common.storage.sp.PreferenceType
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class SharedPreferenceManager(private val context: Application) {

    /**
     * A StringBuffer because loadAll appends from executor threads; entries read "name:ms," such
     * as "a:12,b:3,".
     */
    private var costTimeLogBuilder = StringBuffer()

    private val preferences = ConcurrentHashMap<String, PrefEditor>(8)

    private val configs = ConcurrentHashMap<String, PreferenceConfig>(8)

    fun getCostTimeLog(): String = costTimeLogBuilder.toString()

    /**
     * -1 until first checked, then 1 in the main process and 0 elsewhere.
     */
    private var multiProcessState: Int = -1

    /**
     * Non-lazy configs are only created by loadAll; asking for one before then throws.
     */
    fun getPreference(config: PreferenceConfig): PrefEditor {
        return preferences[config.name]
            ?: if (config.lazyInit) {
                createPreference(config)
            } else {
                throw IllegalStateException("Preference ${config.name} state wrong")
            }
    }

    private fun shouldUseMultiProcess(config: PreferenceConfig): Boolean {
        if (multiProcessState == -1) {
            multiProcessState = if (AppState.isMainProcess()) 1 else 0
        }
        // The main process never uses multi-process storage; other processes always do for
        // reserved names, otherwise they follow the config mode.
        return when {
            multiProcessState == 1 -> false
            reservedNames.contains(config.name) -> true
            else -> config.mode == Mode.MULTY_PROCESS
        }
    }

    private fun createPreference(config: PreferenceConfig): PrefEditor {
        // Multi-process takes precedence over type; any type other than XML or MMKV needs a path.
        val preferences = if (shouldUseMultiProcess(config)) {
            MultiProcessPreferences(context, config)
        } else if (config.type == PreferenceType.XML) {
            SharedPreferencesWrapper(context, config.name)
        } else if (config.type == PreferenceType.MMKV) {
            MmkvStorage(context, config.name, config.mode, config.errorListener)
        } else {
            val path = config.path ?: throw IllegalStateException(
                "Preference ${config.name}'s type is ${config.type} but path is null"
            )
            FileBackedStore(path, config.dataLength)
        }
        // The key adapter is set before the store is cached, so getPreference never returns it
        // without one.
        config.keyAdapter?.let { preferences.setKeyAdapter(it) }
        // Replaces any store already cached under this name.
        this.preferences[config.name] = preferences
        return preferences
    }

    /** Whether a store of this name was added. */
    fun hasPreference(name: String): Boolean = configs.containsKey(name)

    fun getPreference(name: String): PrefEditor {
        val config = configs.get(name)
            ?: throw IllegalStateException("Preference $name not configed yet")
        // Lazy configs are created on demand; others wait up to 5 s for loadAll. The await result
        // is ignored, so a store still missing after the wait throws below.
        if (config.lazyInit) {
            return getPreference(config)
        }
        if (!config.loadedFlag.get()) {
            config.loadLatch.await(5000L, TimeUnit.MILLISECONDS)
        }
        return getPreference(config)
    }

    fun addPreference(
        name: String,
        keyAdapter: KeyAdapter?,
        lazyInit: Boolean,
        type: PreferenceType,
        mode: Mode = Mode.SINGLE_PROCESS,
        errorListener: ErrorListener? = null
    ): SharedPreferenceManager {
        return addPreference(name, keyAdapter, lazyInit, type, false, mode, errorListener)
    }

    fun addPreference(
        name: String,
        keyAdapter: KeyAdapter?,
        lazyInit: Boolean,
        type: PreferenceType,
        isSync: Boolean,
        mode: Mode = Mode.SINGLE_PROCESS,
        errorListener: ErrorListener? = null
    ): SharedPreferenceManager {
        // A name can be configured only once; configs are never replaced.
        if (configs.containsKey(name)) {
            throw IllegalStateException("Preference $name has already added")
        }
        // This form has no path and a data length of 0, so only multi-process, XML or MMKV stores
        // can be created from it.
        configs[name] = PreferenceConfig(
            name,
            null,
            keyAdapter,
            0,
            lazyInit,
            type,
            mode,
            isSync,
            errorListener
        )
        return this
    }

    fun addPreference(
        name: String,
        path: String,
        dataLength: Int,
        lazyInit: Boolean,
        type: PreferenceType,
        mode: Mode = Mode.SINGLE_PROCESS,
        errorListener: ErrorListener? = null
    ): SharedPreferenceManager {
        return addPreference(
            name,
            path,
            dataLength,
            lazyInit,
            type,
            false,
            mode,
            errorListener
        )
    }

    fun addPreference(
        name: String,
        path: String,
        dataLength: Int,
        lazyInit: Boolean,
        type: PreferenceType,
        isSync: Boolean,
        mode: Mode = Mode.SINGLE_PROCESS,
        errorListener: ErrorListener? = null
    ): SharedPreferenceManager {
        if (configs.containsKey(name)) {
            throw IllegalStateException("Preference $name has already added")
        }
        // This form carries no key adapter.
        configs[name] = PreferenceConfig(
            name,
            path,
            null,
            dataLength,
            lazyInit,
            type,
            mode,
            isSync,
            errorListener
        )
        return this
    }

    @Synchronized
    fun loadAll(executor: Executor) {
        // Configs already marked loaded are skipped, so a later call loads only configs added
        // since. Lazy configs are marked loaded without creating a store. If creation throws, the
        // flag stays false and the latch is not released, so getPreference(name) waits the full 5
        // s.
        configs.forEach { entry ->
            val task = Runnable {
                val config = entry.value
                if (!config.loadedFlag.get()) {
                    val startTime = System.currentTimeMillis()
                    if (!config.lazyInit && !preferences.containsKey(config.name)) {
                        createPreference(config)
                    }
                    costTimeLogBuilder.append(
                        config.name + ":" + (System.currentTimeMillis() - startTime) + ","
                    )
                    config.loadedFlag.set(true)
                    config.loadLatch.countDown()
                }
            }
            // isSync 的配置在当前线程直接加载，其余交给 executor
            if (entry.value.isSync) {
                task.run()
            } else {
                executor.execute { task.run() }
            }
        }
    }

    fun copySharedPreferences(targetPreference: PrefEditor, sourcePreferenceName: String) {
        val source = context.getSharedPreferences(
            sourcePreferenceName,
            Context.MODE_PRIVATE
        )
        val all = source.all
        // An empty source is left untouched and nothing is cleared.
        if (all.isNullOrEmpty()) {
            return
        }
        // Only Boolean, Int, Long, Float and String values are copied; other values, such as
        // string sets, are logged and still removed by the clear below.
        for ((key, value) in all) {
            when {
                // Null keys or values are skipped.
                key == null || value == null -> {
                    // do nothing here
                }
                value is Boolean -> targetPreference.putBoolean(key, value)
                value is Int -> targetPreference.putInt(key, value)
                value is Long -> targetPreference.putLong(key, value)
                value is Float -> targetPreference.putFloat(key, value)
                value is String -> targetPreference.putString(key, value)
                else -> Log.e("MMKV", "unknown type: " + value.javaClass)
            }
        }
        // clear and return
        source.edit().clear().apply()
    }

    fun addPreference(
        name: String,
        keyAdapter: KeyAdapter?,
        lazyInit: Boolean,
        type: PreferenceType
    ): SharedPreferenceManager {
        return addPreference(
            name,
            keyAdapter,
            lazyInit,
            type,
            Mode.SINGLE_PROCESS,
            null
        )
    }

    fun addPreference(
        name: String,
        keyAdapter: KeyAdapter?,
        lazyInit: Boolean,
        type: PreferenceType,
        isSync: Boolean
    ): SharedPreferenceManager {
        return addPreference(
            name,
            keyAdapter,
            lazyInit,
            type,
            isSync,
            Mode.SINGLE_PROCESS,
            null
        )
    }

    fun addPreference(
        name: String,
        path: String,
        dataLength: Int,
        lazyInit: Boolean,
        type: PreferenceType
    ): SharedPreferenceManager {
        return addPreference(
            name,
            path,
            dataLength,
            lazyInit,
            type,
            Mode.SINGLE_PROCESS,
            null
        )
    }

    fun addPreference(
        name: String,
        path: String,
        dataLength: Int,
        lazyInit: Boolean,
        type: PreferenceType,
        isSync: Boolean
    ): SharedPreferenceManager {
        return addPreference(
            name,
            path,
            dataLength,
            lazyInit,
            type,
            isSync,
            Mode.SINGLE_PROCESS,
            null
        )
    }

    companion object {

        /**
         * Outside the main process these names always use multi-process storage.
         */
        private val reservedNames = listOf(
            StorageNames.mmkvName,
            StorageNames.defaultName,
            "option_log",
            "search_option_log",
            "log_emotion",
            "skin_log",
            "noti_center_version",
            "noti_center_md5"
        )
    }

    /**
     * Settings for one store; loadedFlag and loadLatch record whether loadAll has handled it and
     * let getPreference(name) wait for that.
     */
    class PreferenceConfig(
        val name: String,
        val path: String?,
        val keyAdapter: KeyAdapter?,
        val dataLength: Int,
        val lazyInit: Boolean,
        val type: PreferenceType,
        val mode: Mode,
        val isSync: Boolean,
        val errorListener: ErrorListener?
    ) {

        val loadedFlag = AtomicBoolean(false)

        val loadLatch = CountDownLatch(1)

        /**
         * Equality and hash use only the constructor fields; load state is ignored.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PreferenceConfig) return false
            if (name != other.name) return false
            if (path != other.path) return false
            if (keyAdapter != other.keyAdapter) return false
            if (dataLength != other.dataLength) return false
            if (lazyInit != other.lazyInit) return false
            if (type != other.type) return false
            if (mode != other.mode) return false
            if (isSync != other.isSync) return false
            if (errorListener != other.errorListener) return false
            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + (path?.hashCode() ?: 0)
            result = 31 * result + (keyAdapter?.hashCode() ?: 0)
            result = 31 * result + dataLength.hashCode()
            result = 31 * result + (if (lazyInit) 1 else 0)
            result = 31 * result + type.hashCode()
            result = 31 * result + mode.hashCode()
            result = 31 * result + (if (isSync) 1 else 0)
            result = 31 * result + (errorListener?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SPConfig(name=$name, path=$path, keyAdapter=$keyAdapter, " +
                "dataLength=$dataLength, lazyInit=$lazyInit, type=$type, " +
                "mode=$mode, isSync=$isSync, errorListener=$errorListener)"
        }
    }
}
