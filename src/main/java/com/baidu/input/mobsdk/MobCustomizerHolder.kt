/*
 * Lazily created singleton that builds an AppInfo3 holder on construction, registers a KwSupplier
 * on it, and returns the holder's current value on request.
 */
package com.baidu.input.mobsdk

import com.baidu.AppInfo3
import com.baidu.DelegateProvider
import com.baidu.KwSupplier
import com.baidu.ValueHolder4

internal class MobCustomizerHolder {

    private lateinit var mobAdsConfigHolder: ValueHolder4<AppInfo3>

    init {
        initAdsConfigHolder()
    }

    fun getAdsConfig(): AppInfo3 = mobAdsConfigHolder.get()

    /**
     * Runs from init, so the lateinit field is set before getAdsConfig can read it.
     */
    private fun initAdsConfigHolder() {
        mobAdsConfigHolder = DelegateProvider.create()
        mobAdsConfigHolder.addListener(KwSupplier())
    }

    companion object {
        private val instance: Lazy<MobCustomizerHolder> = lazy { MobCustomizerHolder() }
        fun getInstance() = instance.value
    }
}
