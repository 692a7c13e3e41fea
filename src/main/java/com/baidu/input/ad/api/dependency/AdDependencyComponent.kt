/*
 * A single shared component, built lazily on first use of instance, holds a ValueHolder4 from
 * DelegateProvider with a listener returning a new AdDependencyImpl; isAdEnabled asks the holder's
 * current value.
 */
package com.baidu.input.ad.api.dependency

import com.baidu.AdDependency
import com.baidu.AdDependencyImpl
import com.baidu.DelegateProvider
import com.baidu.ValueHolder4
import com.baidu.ValueProvider4

class AdDependencyComponent {
    lateinit var iAdDependency: ValueHolder4<AdDependency>

    init {
        init()
    }

    fun init() {

        iAdDependency = DelegateProvider.create<AdDependency>()
        iAdDependency.addListener(ValueProvider4 { AdDependencyImpl() })
    }

    companion object {
        val instance: AdDependencyComponent by lazy { AdDependencyComponent() }
        val isAdEnabled: Boolean
            get() = instance.iAdDependency.get().isAdEnabled()
    }
}
