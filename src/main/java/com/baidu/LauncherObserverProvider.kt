package com.baidu

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The observers of the shop launcher's lifecycle, which the launcher's manager takes when it
 * registers its observers.
 */
object LauncherObserverProvider {
    @JvmField
    val observers: MutableList<LauncherObserver> = CopyOnWriteArrayList()
}
