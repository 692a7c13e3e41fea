/*
 * Shows a module's items in an inner RecyclerView and asks for more data as the user nears the
 * end. bindViewHolder pushes the item list into the inner adapter. bindModule replaces the list's
 * scroll listener with a new LoadMoreScrollListener that carries moduleMark, and stores it as a
 * view tag so the next bind can remove it. That listener calls LoadMoreListener2.onLoadMore
 * whenever a scroll leaves the last visible position within two of the end.
 */
package com.baidu

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel

/**
 * 列表卡片模块，滑动到接近末尾时通过外部传入的LoadMoreListener请求更多数据
 */
class DynamicListModule2(override val moduleType: DynamicModuleType, private val itemData: List<DynamicDataItem>,
                         private var detailModel: DynamicDetailModuleModel?): DynamicModule() {
    override val model: DynamicDetailModuleModel?
        get() = detailModel

    override val items: List<DynamicDataItem>
        get() = itemData

    override fun bindViewHolder(viewHolder: DynamicViewHolder) {
        // Assumes the holder is a DynamicModuleViewHolder2 whose list adapter is a
        // BaseListAdapter; any other holder or adapter throws a ClassCastException here.
        val innerAdapter = (viewHolder as DynamicModuleViewHolder2).getBinding().recyclerView.adapter as BaseListAdapter<DynamicDataItem, *>
        innerAdapter.submitList(items)
    }

    override fun bindModule(moduleMark: String, viewHolder: DynamicViewHolder, listener: LoadMoreListener2) {
        val viewGroup = (viewHolder as DynamicModuleViewHolder2)

        val innerAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = viewGroup.getBinding().recyclerView.adapter
        // 添加自动请求数据的监听器
        val layoutManager = viewGroup.getBinding().recyclerView.layoutManager as LinearLayoutManager
        val recyclerView = viewGroup.getBinding().recyclerView
        // A recycled holder's list still carries the listener of the module it showed before.
        (recyclerView.getTag(IdRes.recyclerView) as? RecyclerView.OnScrollListener)?.let { recyclerView.removeOnScrollListener(it) }
        val scrollListener = LoadMoreScrollListener(innerAdapter, layoutManager, listener, moduleMark)
        recyclerView.addOnScrollListener(scrollListener)
        // The tag lets the next bind on this holder find and remove this listener, so each list
        // carries at most one load-more listener.
        recyclerView.setTag(IdRes.recyclerView, scrollListener)
    }

    class LoadMoreScrollListener(private val adapter: RecyclerView.Adapter<*>?, private val manager: LinearLayoutManager,
                                private val listener: LoadMoreListener2, private val moduleMark: String): RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // With no adapter there is no item count to compare against, so scrolling never
            // triggers loading.
            adapter ?: return

            // 最后可见的item已接近列表末尾时请求更多数据
            if (manager.findLastVisibleItemPosition() >= adapter.itemCount - 2) {
                // Example: with 20 items this fires once position 18 or later is visible, and
                // again on every scroll event while that holds, so onLoadMore can be called
                // repeatedly for the same module.
                listener.onLoadMore(moduleMark)
            }
        }
    }
}
