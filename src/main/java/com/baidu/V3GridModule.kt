package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType

/**
 * V3风格的Grid模块，每行三列
 */
class V3GridModule : BaseDynamicModule() {
    companion object {
        const val COLUMN_COUNT = 3
    }

    override val moduleFactory: DynamicModuleMapperContract = DynamicModuleBatcher()

    override val moduleType: DynamicModuleType = DynamicModuleType.V3_GRID

    override val fillLimit: Int = COLUMN_COUNT

    override fun createViewHolder(parent: ViewGroup): DynamicViewHolder {
        val binding = DynamicModuleV3grid3Binding.inflate(LayoutInflater.from(parent.context), parent, false)

        // One nested holder per column, so the row always receives exactly COLUMN_COUNT
        // (3) holders, all built from the parent's context.
        val nestedViewHolders = Array<ViewBinder2<DynamicDataItem>>(COLUMN_COUNT) { FontDetailViewHolder(parent.context) }

        return DelegateViewHolder(binding, nestedViewHolders)
    }
}
