/*
 * Defines the V2_GRID2 dynamic module, whose rows render two items side by side through one view
 * holder. createViewHolder inflates the row layout and sets margins on its root. It then builds a
 * DualGridViewHolder with a separate V2Grid2ViewDelegate for each of the two containers.
 */
package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.input.shopbase.dynamic.base.delegate.V2Grid2ViewDelegate
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType
import com.baidu.input.shopbase.extensions.dpToPx

internal class V2Grid2Module : BaseDynamicModule(){

    override val moduleType: DynamicModuleType = DynamicModuleType.V2_GRID2

    /**
     * Tied to SPAN_COUNT, so the fill limit matches the two containers in each row.
     */
    override val fillLimit: Int = SPAN_COUNT

    override val moduleFactory: DynamicModuleMapperContract = DynamicDetailModuleSplitter()

    companion object {
        private const val SPAN_COUNT = 2
    }

    override fun createViewHolder(parent: ViewGroup): DynamicViewHolder {
        val binding = DynamicGrid2Binding2.inflate(LayoutInflater.from(parent.context), parent, false)
        // Dimension is in pixels and truncated to an Int for setMargins.
        val horizontalMargin = parent.resources.getDimension(com.baidu.input_vivo.R.dimen.shop_item_margin_horizontal).toInt()
        (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
            setMargins(
                horizontalMargin,
                0,
                horizontalMargin,
                18.dpToPx()
            )
        }

        // The first delegate drives the left container and the second the right one.
        return DualGridViewHolder(
            binding,
            V2Grid2ViewDelegate(
                context = parent.context,
                container = binding.leftContainer
            ),
            V2Grid2ViewDelegate(
                context = parent.context,
                container = binding.rightContainer
            )
        )
    }
}
