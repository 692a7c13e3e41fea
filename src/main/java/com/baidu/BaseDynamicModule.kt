package com.baidu

import android.view.ViewGroup
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType

/**
 * The logic of one module type of a dynamic page ([ShopModuleGetter] holds one a type): the
 * factory that groups a page's converted items into the modules that the list shows, how many
 * items one module holds before the next page's items start a new one (a module below it takes
 * the next page's first items of the same module; -1 never takes any), and the holder of a module's
 * view.
 */
abstract class BaseDynamicModule {
    abstract val moduleType: DynamicModuleType

    abstract val moduleFactory: DynamicModuleMapperContract

    open val fillLimit: Int = 1

    abstract fun createViewHolder(parent: ViewGroup): DynamicViewHolder
}
