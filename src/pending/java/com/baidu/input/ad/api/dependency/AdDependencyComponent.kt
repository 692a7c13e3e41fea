package com.baidu.input.ad.api.dependency

import com.baidu.AdDependency
import com.baidu.AdDependencyImpl
import com.baidu.ConfHolder
import com.baidu.ProviderFactory

class AdDependencyComponent {
    lateinit var iAdDependency: ConfHolder<AdDependency>

    init {
        init()
    }

    fun init() {

        iAdDependency = ProviderFactory.create<AdDependency>()
        iAdDependency.set(AdDependencyImpl())
    }

    companion object {
        /**
         * Kotlin lazy is synchronized by default, so one component is built, on first access.
         */
        val instance: AdDependencyComponent by lazy { AdDependencyComponent() }
        /**
         * Not cached: each read asks the current holder.
         */
        val isAdEnabled: Boolean
            get() = instance.iAdDependency.get().isAdEnabled()
    }
}
