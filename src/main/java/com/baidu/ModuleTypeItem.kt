/*
 * Declares a dynamic module of UNKNOWN type that fills one slot, maps items through
 * DynamicModuleProvider4, and holds each item in an empty LinearLayout.
 */
package com.baidu

import android.view.ViewGroup
import android.widget.LinearLayout
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType

class ModuleTypeItem : BaseDynamicModule() {
    override val fillLimit: Int = 1
    override val moduleFactory: DynamicModuleMapperContract = DynamicModuleProvider4()
    override val moduleType: DynamicModuleType = DynamicModuleType.UNKNOWN
    override fun createViewHolder(parent: ViewGroup): DynamicViewHolder {
        return DynamicViewHolder(LinearLayout(parent.context))
    }
}
