/*
 * Declares the V2_GRID5 dynamic module: GridItemBinder maps its data, a DualItemBinding-backed
 * holder renders it, and its fill limit is 2.
 */
package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType

class GridFiveModuleItem : BaseDynamicModule() {
    override val moduleType: DynamicModuleType = DynamicModuleType.V2_GRID5
    override val fillLimit = 2
    override val moduleFactory: DynamicModuleMapperContract = GridItemBinder()

    /**
     * Inflates without attaching to the parent, leaving attachment to the RecyclerView.
     */
    override fun createViewHolder(parent: ViewGroup): DynamicViewHolder {
        return BindingViewHolder2(
            DualItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    companion object
}
