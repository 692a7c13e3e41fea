package com.baidu.input.ad.impl.adx

import com.baidu.NamedItem

private class DefaultDependency : NamedItem {
    override fun isReady(): Boolean = false
}

class AdxDependencyComponent {

    fun createDependency(): NamedItem =
        DefaultDependency()

    companion object {
        val instance: AdxDependencyComponent by lazy {
            AdxDependencyComponent()
        }

        // Each read builds a new dependency; with DefaultDependency this is always false.
        val isEnabled: Boolean
            get() = instance.createDependency().isReady()

        val userAgent: String
            get() = instance.createDependency().name
    }
}
