/*
 * Dynamic module that shows emoticons two per row. The row splitter maps data into rows, fillLimit
 * matches the two columns, and each view holder pairs a left and a right delegate over one grid
 * binding.
 */
package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.baidu.input.shopbase.dynamic.base.delegate.EmoticonLargeViewDelegate
import com.baidu.input.shopbase.dynamic.base.delegate.EmoticonViewModel
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType

class EmoticonLargeModule : BaseDynamicModule() {
    private val type = DynamicModuleType.V2_EMOTICON_GRID
    private val columns = 2
    private val mapper: DynamicModuleMapperContract = DynamicModuleRowSplitter()

    /**
     * Tied to columns so that a row holds as many items as there are containers.
     */
    override val fillLimit = columns

    override val moduleFactory = mapper

    override val moduleType = type

    override fun createViewHolder(parent: ViewGroup): DynamicViewHolder {
        // Passing false for attachToParent leaves adding the root view to whoever owns the holder.
        val binding = EmoticonGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // View model is null when the parent has no view model store owner; otherwise both
        // delegates share the same instance.
        val viewModel = ViewTreeViewModelStoreOwner.get(parent)?.let { ViewModelProvider(it).get(EmoticonViewModel::class.java) }

        // Both delegates get the same view model, which may be null, and the same true flag.
        return EmoticonLargeViewHolder(
            binding,
            EmoticonLargeViewDelegate(binding.leftContainer, viewModel, true),
            EmoticonLargeViewDelegate(binding.rightContainer, viewModel, true)
        )
    }
}
