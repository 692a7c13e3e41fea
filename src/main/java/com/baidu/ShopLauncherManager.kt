/*
 * Collects launcher handlers from the handler registry into one list per event. It then reorders
 * each list that holds more than one handler, following a per-event order of handler types taken
 * from the module customizer. Observers from the observer provider are kept in one list with no
 * duplicates. A single lazily created instance is shared through get().
 */
package com.baidu

import android.util.Log
import com.baidu.input.shop.launcher.api.ShopLauncherEvent
import com.baidu.input.shop.launcher.api.ShopLauncherHandler

/**
 * 启动器管理类
 * 负责处理器和观察者的注册，以及同一事件下处理器的排序
 */
internal class ShopLauncherManager {

    val handlersByEvent: MutableMap<ShopLauncherEvent, MutableList<LauncherHandler>> =
        mutableMapOf()

    val observers = mutableListOf<LauncherObserver>()

    /**
     * 注册各个模块
     */
    fun registerHandlers() {
        // A null item list gives no handlers.
        val list = HandlerRegistry.getInstance().handlers.getItems() ?: emptyList()
        Log.d("ShopLauncherManager", "handlers size: " + list.size)
        for (handler in list) {
            for (event in handler.getEvents()) {
                registerHandler(event, handler)
            }
        }
        // 调整一下同一个事件源顺序
        val moduleOrder = ModuleManager.getInstance().moduleCustomizer.handlersByEvent
        // Events missing from the customizer's map keep their registration order.
        for ((key, value) in handlersByEvent) {
            val order = moduleOrder[key] ?: continue
            if (value.size > 1) {
                // A handler type missing from the order gets index -1 and sorts ahead of the
                // listed ones. sortWith is stable, so tied handlers keep their registration order.
                value.sortWith(HandlerOrderComparator(order))
            }
        }
    }

    fun registerObservers() {
        val all = LauncherObserverProvider.observers
        for (observer in all) {
            addObserver(observer)
        }
    }

    private fun registerHandler(event: ShopLauncherEvent, handler: LauncherHandler) {
        Log.d("ShopLauncherManager", "registerHandler, $event: ${handler.getHandlerType()}")
        if (!handlersByEvent.containsKey(event)) {
            handlersByEvent[event] = ArrayList()
        }
        // A handler that lists the same event twice is added only once.
        if (!handlersByEvent[event]!!.contains(handler)) {
            handlersByEvent[event]!!.add(handler)
        }
    }

    /**
     * 注册观察者
     */
    private fun addObserver(observer: LauncherObserver) {
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    private class HandlerOrderComparator(
        private val list: List<ShopLauncherHandler>
    ) : Comparator<LauncherHandler> {

        override fun compare(o: LauncherHandler, o1: LauncherHandler): Int {
            val index = list.indexOf(o.getHandlerType())
            val index1 = list.indexOf(o1.getHandlerType())
            return (index).compareTo(index1)
        }
    }

    companion object {

        private var instance: ShopLauncherManager? = null

        fun get(): ShopLauncherManager {
            if (instance == null) {
                instance = ShopLauncherManager()
            }
            return instance!!
        }
    }
}
