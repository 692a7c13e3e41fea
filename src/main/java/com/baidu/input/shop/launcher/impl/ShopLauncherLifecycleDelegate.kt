/*
 * Forwards each host lifecycle callback, create through destroy plus memory trimming, to every
 * observer held by ShopLauncherManager, in the order the manager's observers collection yields
 * them. The manager is resolved lazily, so nothing is fetched until the first callback arrives.
 */
package com.baidu.input.shop.launcher.impl

import com.baidu.AppStateHolder
import com.baidu.ExtendedListener3
import com.baidu.ModuleManager
import com.baidu.ShopLauncherManager
import com.baidu.input.shop.launcher.api.ShopLauncherEvent
import kotlinx.coroutines.Job

class ShopLauncherLifecycleDelegate @JvmOverloads constructor() : ExtendedListener3, AppStateHolder() {
    /**
     * shop launcher manager
     */
    private val managerLazy = lazy { ShopLauncherManager.get() }

    private val config = lazy { ModuleManager.getInstance().moduleCustomizer }

    /**
     * 生命周期事件
     */
    private val eventListeners = mutableMapOf<ShopLauncherEvent, Job>()

    override fun onCreate() {
        manager.observers.forEach {
            it.onCreate()
        }
    }

    override fun onStart() {
        manager.observers.forEach {
            it.onStart()
        }
    }

    override fun onResume() {
        manager.observers.forEach {
            it.onResume()
        }
    }

    override fun onPause() {
        manager.observers.forEach {
            it.onPause()
        }
    }

    override fun onStop() {
        manager.observers.forEach {
            it.onStop()
        }
    }

    override fun onDestroy() {
        // Observers are told about destruction before the eventListeners map is walked.
        manager.observers.forEach {
            it.onDestroy()
        }
        eventListeners.forEach {
        }
    }

    override fun onCleanup() {
    }

    override fun onTrimMemory() {
        manager.observers.forEach {
            it.onTrimMemory()
        }
    }

    /**
     * Every callback goes through this getter, so the first callback of any kind triggers the lazy
     * lookup.
     */
    private val manager: ShopLauncherManager
        get() = managerLazy.value
}
