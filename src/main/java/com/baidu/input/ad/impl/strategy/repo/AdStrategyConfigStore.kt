/*
 * Keeps the ad strategy config in memory and persists it as JSON in an internal config file.
 * loadConfigs and saveToFile run on the IO dispatcher inside MainScope coroutines, so both return
 * at once. updateConfig sets memory first and then saves. The object's monitor guards config and
 * updatedInMemory together, so a slow load cannot overwrite a newer update.
 */
package com.baidu.input.ad.impl.strategy.repo

import com.baidu.AdStrategyConfig
import com.baidu.FilePathManager
import com.baidu.FileUtils8
import com.baidu.Logger11
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AdStrategyConfigStore {

    private val configPath: String by lazy {
        FilePathManager.getInstance().getInternalConfigPath("ad_strategy_config")
    }

    private val mainScope by lazy {
        MainScope()
    }

    // Serialises reads and writes of the config file.
    private val mutex by lazy {
        Mutex()
    }

    @Volatile
    var config: AdStrategyConfig? = null
        private set

    // Set once updateConfig has run; from then on memory is never older than the file.
    private var updatedInMemory = false

    fun loadConfigs() {
        // Fire-and-forget: config stays null until this read finishes, or for good if the file is
        // absent.
        mainScope.launch {
            withContext(Dispatchers.IO) {
                mutex.withLock {
                    try {
                        if (FileUtils8.exists4(configPath)) {
                            val localConfigText = FileUtils8.readFileToString(File(configPath))
                            val loaded = Gson().fromJson(localConfigText, AdStrategyConfig::class.java)
                            // The flag check and the assignment share updateConfig's lock, so a
                            // config set after the file was read is kept and the loaded one is
                            // dropped.
                            synchronized(this@AdStrategyConfigStore) {
                                if (!updatedInMemory) {
                                    config = loaded
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        // Read and parse errors are logged and swallowed, leaving config
                        // unchanged.
                        Logger11.log(ex)
                    }
                }
            }
        }
    }

    fun updateConfig(config: AdStrategyConfig?) {
        synchronized(this) {
            this.config = config
            updatedInMemory = true
        }
        // Runs outside the monitor. Saves queue on the mutex, so two quick updates normally write
        // in call order.
        saveToFile(config)
    }

    fun saveToFile(config: AdStrategyConfig?) {
        mainScope.launch {
            withContext(Dispatchers.IO) {
                mutex.withLock {
                    try {
                        // A null config is kept in memory but writes nothing, so the file keeps
                        // its previous content.
                        if (config != null) {
                            // Written as text, the form that loadConfigs reads back.
                            FileUtils8.writeStringToFile(Gson().toJson(config), File(configPath))
                        }
                    } catch (ex: Exception) {
                        Logger11.log(ex)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent callers get one shared store.
         */
        private val instanceLazy: Lazy<AdStrategyConfigStore> = lazy { AdStrategyConfigStore() }

        val instance: AdStrategyConfigStore
            get() {
                return instanceLazy.value
            }
    }
}
