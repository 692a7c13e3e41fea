/*
 * Base class for a detail-page module that supplies a type, an optional model and a list of data
 * items, and binds them into views. Subclasses must implement bindViewHolder. bindModule, onShow
 * and onHide do nothing unless overridden. attachDelegates and shuffleColors are shared helpers:
 * one places item views into containers, the other picks a background color for each item.
 */
package com.baidu

import android.graphics.Color
import android.view.ViewGroup

import com.baidu.input.shopbase.dynamic.module.DynamicModuleType
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel

abstract class DynamicModule {
    abstract val moduleType: DynamicModuleType

    abstract val model: DynamicDetailModuleModel?

    abstract val items: List<DynamicDataItem>

    abstract fun bindViewHolder(viewHolder: DynamicViewHolder)


    open fun bindModule(moduleMark: String, viewHolder: DynamicViewHolder, listener: LoadMoreListener2) {

    }

    fun onAttach(lifecycleHolder: LifecycleHolder) {

    }

    open fun onShow() {
    }

    open fun onHide() {
    }

    fun attachDelegates(containers: Array<ViewGroup>, delegates: Array<ViewBinder2<DynamicDataItem>>) {
        for (i in containers.indices) {
            if (containers[i].childCount > 0) {
                containers[i].removeAllViews()
            }
        }

        // Container, delegate and item are paired by index, up to the shortest of the three lists.
        // For example, 3 containers, 2 delegates and 5 items bind only 2. Each delegate's view is
        // added before it is bound.
        for (i in 0 until Math.min(containers.size, Math.min(delegates.size, items.size))) {
            containers[i].addView(delegates[i].getView())
            delegates[i].bind(items[i])
        }
    }

    val pickedColors = ArrayList<Int>()

    /**
     * Appends one random bgColors entry per item, and colors may repeat. The list is not cleared
     * first, so calling this twice with 4 items leaves 8 entries.
     */
    fun shuffleColors() {
        repeat(items.size) { pickedColors.add(bgColors.random()) }
    }

    companion object {
        var bgColors = listOf(
            Color.parseColor("#EFE8FF"),
            Color.parseColor("#D9F9FA"),
            Color.parseColor("#F7F2D5"),
            Color.parseColor("#FFE5E8"),
            Color.parseColor("#E5FEFF")
        )
    }
}
