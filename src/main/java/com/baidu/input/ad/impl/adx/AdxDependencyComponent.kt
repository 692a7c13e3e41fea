/*
 * Supplies the ADX readiness flag and user-agent from a dependency created fresh on every property
 * read. createDependency only returns DefaultDependency, so isEnabled is always false.
 */
package com.baidu.input.ad.impl.adx

import com.baidu.NamedItem3

private class DefaultDependency : NamedItem3 {
    override fun isReady(): Boolean = false

    override fun getName(): String = NamedItem3.Defaults.getDefaultName(this)
}

class AdxDependencyComponent {

    fun createDependency(): NamedItem3 =
        DefaultDependency()

    companion object {
        val instance: AdxDependencyComponent by lazy {
            AdxDependencyComponent()
        }

        val isEnabled: Boolean
            get() = instance.createDependency().isReady()

        val userAgent: String
            get() = instance.createDependency().name
    }
}
