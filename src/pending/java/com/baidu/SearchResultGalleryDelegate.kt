/*
 * Creates and binds search-result rows made of a heading and a nested two-column staggered grid.
 * The inner RecyclerView is configured once when the holder is created. Each bind only sets the
 * heading text and submits data.items to the existing inner adapter.
 */
package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.baidu.input.shopbase.extensions.toPx

internal class SearchResultGalleryDelegate : ViewHolderFactory() {
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        val binding = SearchResultItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        ).apply {
            recyclerView.run {
                layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
                // The decoration's column count of 2 matches the layout manager's span count.
                addItemDecoration(SearchResultItemDecoration(2, 2.toPx()))
                adapter = SkinDiyInnerAdapter()
            }
        }
        return BindingViewHolder(binding)
    }

    override fun bindViewHolder(holder: ItemViewHolder, data: ItemData, listener: SearchModuleListener?) {
        (holder as BindingViewHolder).binding.run {
            // The search_result_open_gallery string is formatted with data.title.
            textView.setText(root.context.getString(R.string.search_result_open_gallery, data.title))

            (recyclerView.adapter as ListAdapter<Any, *>).submitList(data.items)
        }
    }
}
