/*
 * Declares the V4_GRID2 dynamic module, which inflates the grid binding, pairs it with four image
 * item holders and leaves data mapping to GridModuleBuilder.
 */
package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType

class DynamicGridModule2 : BaseDynamicModule() {

    override val moduleType: DynamicModuleType = DynamicModuleType.V4_GRID2


    override fun createViewHolder(parent: ViewGroup): DynamicViewHolder {
        val binding = DynamicGrid2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Four item holders, matching fillLimit below.
        val itemViewHolders = Array(4) { ImageItemViewHolder(parent.context) }
        return MultiTypeViewHolder(binding, itemViewHolders)
    }

    override val fillLimit: Int = 4

    override val moduleFactory: DynamicModuleMapperContract = GridModuleBuilder()

    companion object
}
