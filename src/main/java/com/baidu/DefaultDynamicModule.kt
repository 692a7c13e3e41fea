package com.baidu

import com.baidu.input.shopbase.dynamic.module.DynamicModuleType
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel

/**
 * A module whose holder shows its items by itself (a spacing, a list that keeps its own adapter):
 * it only carries its type, its items and the detail they came with.
 */
class DefaultDynamicModule(
    override val moduleType: DynamicModuleType,
    override val items: List<DynamicDataItem>,
    override val model: DynamicDetailModuleModel?
) : DynamicModule() {
    override fun bindViewHolder(viewHolder: DynamicViewHolder) {
    }
}
