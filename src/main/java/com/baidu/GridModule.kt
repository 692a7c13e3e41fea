/*
 * Dynamic module that shows three image items per group. The grouper fills up to three items, and
 * each holder wraps one grid binding with three image binders.
 */
package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType

class GridModule : BaseDynamicModule() {
    override val moduleType: DynamicModuleType = DynamicModuleType.V3_GRID2
    override val fillLimit: Int = 3
    override val moduleFactory: DynamicModuleMapperContract = DynamicModuleGrouper()

    override fun createViewHolder(parent: ViewGroup): DynamicViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DynamicModuleV3grid3Binding.inflate(inflater, parent, false)
        // The size matches fillLimit, so each grouped item has its own binder.
        val emoticons = Array<ViewBinder2<DynamicDataItem>>(size = 3, init = { ImageItemViewHolder(parent.context) })

        return DelegateViewHolder(binding, emoticons)
    }
}
