/*
 * Lazily created singleton that holds the ad code-id configuration. Construction calls init, which
 * gets a ConfHolder from ProviderFactory and seeds it with DefaultAdCodeIdConf. adCodeIdConf then
 * reads the holder's current value.
 */
package com.baidu.input.ad.impl

import com.baidu.AdCodeIdConf
import com.baidu.ConfHolder
import com.baidu.DefaultAdCodeIdConf
import com.baidu.ProviderFactory

class CustomizerHolder {
    init {
        init()
    }

    lateinit var adCodeIdConfHolder: ConfHolder<AdCodeIdConf>

    val adCodeIdConf: AdCodeIdConf
        get() = adCodeIdConfHolder.get()

    /**
     * Calling this again replaces the holder and resets it to the default configuration.
     */
    fun init() {
        adCodeIdConfHolder = ProviderFactory.create()
        adCodeIdConfHolder.set(DefaultAdCodeIdConf())
    }

    companion object {
        private val instanceLazy: Lazy<CustomizerHolder> = lazy { CustomizerHolder() }

        val instance: CustomizerHolder
            get() {
                return instanceLazy.value
            }
    }
}
