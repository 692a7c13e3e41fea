package com.baidu

import android.view.ViewGroup
import com.baidu.input.shopbase.dynamic.base.resource.DynamicResourceClickType
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType
import com.baidu.input.shopbase.repository.model.DynamicItemModel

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

    /**
     * The items as the module shows them: each converted by the parser of its click type (the
     * item's type), the empty ones left out.
     */
    open fun convertItems(items: List<DynamicItemModel.DynamicItemData>): List<DynamicDataItem> =
        items.mapNotNull { data ->
            val type = DynamicResourceClickType.values().getOrElse(data.type) { DynamicResourceClickType.NONE }
            val item = ResourceParserGetter.getParser(type).createModel(data)
            if (item.isEmpty) null else item.also { it.resourceClickType = type }
        }
}
