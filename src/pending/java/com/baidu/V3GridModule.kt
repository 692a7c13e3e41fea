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

    private val spacing: DynamicModuleBuilder = DynamicModuleBatcher()

    override fun getModuleType(): DynamicModuleType {
        return DynamicModuleType.V3_GRID
    }

    override fun getColumnCount(): Int {
        return COLUMN_COUNT
    }

    override fun getSpacing(): DynamicModuleBuilder {
        return spacing
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        val binding = V3GridBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // One nested holder per column, so V3GridViewHolder always receives exactly COLUMN_COUNT
        // (3) holders, all built from the parent's context.
        val nestedViewHolders = Array(COLUMN_COUNT) { FontDetailViewHolder(parent.context) }

        return V3GridViewHolder(binding, nestedViewHolders)
    }
}
