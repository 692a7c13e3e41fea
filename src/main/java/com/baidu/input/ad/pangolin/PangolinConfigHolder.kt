/*
 * Holds the site config for the ad SDK and picks release or test values for the app name and site
 * id. A single private instance builds its ValueHolder4 from DelegateProvider with a
 * ProviderFactory3 listener during construction. The companion's lazies read that instance through
 * getConfig, and each lazy is computed once, so the choice and its values are fixed after first
 * use.
 */
package com.baidu.input.ad.pangolin

import com.baidu.AdRuntimeConfig
import com.baidu.DelegateProvider
import com.baidu.ProviderFactory3
import com.baidu.SiteConfig
import com.baidu.ValueHolder4

class PangolinConfigHolder private constructor() {

    /**
     * Assigned in initConfig from the init block, so config can be read once construction
     * finishes.
     */
    private lateinit var pangolinConfig: ValueHolder4<SiteConfig>

    /**
     * Reads the holder on each access; only the companion lazies cache the result.
     */
    val config: SiteConfig
        get() = pangolinConfig.get()

    init {
        initConfig()
    }

    private fun initConfig() {
        pangolinConfig = DelegateProvider.create<SiteConfig>().apply {
            addListener(ProviderFactory3())
        }
    }

    companion object {
        private fun getConfig() = INSTANCE.config
        fun getAppName() = appNameLazy.value
        fun getAppSiteId() = appSiteIdLazy.value

        /**
         * Read once, so a later change does not switch a name or site id that is already resolved.
         */
        private val isReleaseSignLazy = lazy { AdRuntimeConfig.INSTANCE.isAdBlocked() }
        /**
         * Release uses appName and siteId, otherwise testAppName and testSiteId.
         */
        private val appNameLazy = lazy { if (isReleaseSign()) getConfig().appName else getConfig().testAppName }
        private val appSiteIdLazy = lazy { if (isReleaseSign()) getConfig().siteId else getConfig().testSiteId }
        // Created but never read
        private val appLogIdLazy = lazy { if (isReleaseSign()) getConfig().channel else getConfig().variant }

        fun isReleaseSign(): Boolean {
            return isReleaseSignLazy.value
        }

        private val INSTANCE: PangolinConfigHolder = PangolinConfigHolder()
    }
}
