/*
 * Defines the V3_GRID3 dynamic module. Its view holder is built from an inflated grid layout plus
 * three image item holders, all handed to a DelegateViewHolder.
 */
package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType

class Grid3Module : BaseDynamicModule() {
    override val moduleType: DynamicModuleType =
        DynamicModuleType.V3_GRID3

    override val fillLimit: Int = 3
    override val moduleFactory: DynamicModuleMapperContract = DynamicModuleGrouper()

    companion object {}

    override fun createViewHolder(vg: ViewGroup): DynamicViewHolder {
        AppMethodBeat.i(99818)
        val layoutInflater = LayoutInflater.from(vg.context)
        val viewBinding = DynamicModuleV3grid3Binding.inflate(layoutInflater, vg, false)
        // Three holders, one per slot, match the fillLimit of 3, so keep the two counts equal.
        val array: Array<ViewBinder2<DynamicDataItem>> = Array(3) { ImageItemViewHolder(vg.context) }
        val demo = DelegateViewHolder(viewBinding, array)
        AppMethodBeat.o(99818)
        return demo
    }


}
