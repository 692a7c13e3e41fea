/*
 * Wraps a ViewBinder2's view as a RecyclerView holder. bind fills the view, then sets full width
 * only when the view has staggered grid layout params.
 */
package com.baidu

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class StaggeredViewHolder(val delegate: ViewBinder2<DynamicDataItem>) : RecyclerView.ViewHolder(delegate.view) {
    fun bind(item: DynamicDataItem, fullSpan: Boolean) {
        delegate.bind(item)
        with(delegate.view) {
            val layoutParams = layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = fullSpan
            }
        }
    }
}
