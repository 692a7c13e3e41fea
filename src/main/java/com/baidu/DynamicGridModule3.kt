/*
 * Supplies a grid module of type V4_GRID that holds at most four icon items and maps data through
 * a GridModuleBuilder. Its view holder is a GridViewHolder built from an inflated GridBinding plus
 * one ImageItemViewHolder per icon, each with its text shown.
 */
package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType

class DynamicGridModule3(): BaseDynamicModule() {
    override val moduleType: DynamicModuleType = DynamicModuleType.V4_GRID
    override val fillLimit: Int = GRID_MODULE_ICON_COUNT
    override val moduleFactory: DynamicModuleMapperContract = GridModuleBuilder()

    override fun createViewHolder(parent: ViewGroup): DynamicViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = GridBinding.inflate(inflater, parent, false)
        // One inner holder per icon slot, so the array size always matches fillLimit.
        val innerVhs = Array(GRID_MODULE_ICON_COUNT) {
            ImageItemViewHolder(parent.context).apply {
                setTextVisible(true)
            }
        }

        return GridViewHolder(binding, innerVhs)
    }

    companion object {
        // GridView时图标数量
        const val GRID_MODULE_ICON_COUNT = 4
    }
}
