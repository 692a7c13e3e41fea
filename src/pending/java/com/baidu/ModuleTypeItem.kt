package com.baidu

import android.view.ViewGroup
import android.widget.LinearLayout
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType

class ModuleTypeItem : BaseDynamicModule() {
    /**
     * It fills exactly one row, using a bare LinearLayout as its view.
     */
    override val count: Int = 1
    override val info: DynamicModuleMapperContract = DynamicModuleMapper()
    override val moduleType: DynamicModuleType = DynamicModuleType.UNKNOWN
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return ModuleItemViewHolder(LinearLayout(parent.context))
    }
}
