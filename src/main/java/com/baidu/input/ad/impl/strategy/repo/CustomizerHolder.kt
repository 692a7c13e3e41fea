/*
 * Lazily created singleton that holds an AdCodeIdConf value holder from DelegateProvider, with a
 * JwFactory listener attached, and returns its current value.
 */
package com.baidu.input.ad.impl.strategy.repo

import com.baidu.AdCodeIdConf
import com.baidu.DelegateProvider
import com.baidu.JwFactory
import com.baidu.ValueHolder4

class CustomizerHolder {
    private lateinit var adCodeIdConfHolder: ValueHolder4<AdCodeIdConf>

    init {
        initConfHolder()
    }

    /**
     * Each call replaces the holder with a fresh one and a new listener, dropping the old holder.
     */
    fun initConfHolder() {
        adCodeIdConfHolder = DelegateProvider.create()
        adCodeIdConfHolder.addListener(JwFactory())
    }

    fun getAdCodeIdConf(): AdCodeIdConf {
        return adCodeIdConfHolder.get()
    }

    companion object {
        private val instanceLazy: Lazy<CustomizerHolder> = lazy { CustomizerHolder() }

        val instance: CustomizerHolder
            get() {
                return instanceLazy.value
            }
    }
}
