/*
 * Module that shows its items in a recycler inside a refresh layout. bindViewHolder hands the
 * items to the recycler's adapter. bindModule routes the layout's load-more gesture to the
 * listener, tagged with this module's mark. Both methods cast the holder to ShopItemViewHolder, so
 * they need that holder type.
 */
package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel

class ListModuleItem(override val moduleType: DynamicModuleType, itemData: List<DynamicDataItem>, override var model: DynamicDetailModuleModel?) : DynamicModule() {
    override val items: List<DynamicDataItem>
    override fun bindModule(moduleMark: String, viewHolder: DynamicViewHolder, listener: LoadMoreListener2) {
        AppMethodBeat.i(96685)
        (viewHolder as ShopItemViewHolder).binding.refreshLayout.setOnLoadMoreListener { onLoadMore(listener, moduleMark, it) }
        AppMethodBeat.o(96685)
    }

    override fun bindViewHolder(viewHolder: DynamicViewHolder) {
        AppMethodBeat.i(96672)
        // A missing adapter throws NullPointerException, but only after closing the trace span, so
        // the o call still pairs with i.
        val adapter = (viewHolder as ShopItemViewHolder).binding.recyclerView.adapter
            ?: run {
                AppMethodBeat.o(96672)
                throw NullPointerException("null cannot be cast to non-null type androidx.recyclerview.widget.ListAdapter<com.baidu.input.shopbase.repository.model.DynamicResourceModel, com.baidu.input.shopbase.dynamic.module.concrete.H1List3InnerAdapter.InnerVH>")
            }
        (adapter as BaseListAdapter<DynamicDataItem, *>).submitList(items)
        AppMethodBeat.o(96672)
    }

    companion object {
        fun onLoadMore(listener: LoadMoreListener2, moduleMark: String, refreshLayout: RefreshLayout) {
            AppMethodBeat.i(96692)
            listener.onLoadMore(moduleMark)
            AppMethodBeat.o(96692)
        }
    }

    /**
     * items is assigned once here, from the itemData passed to the constructor.
     */
    init {
        AppMethodBeat.i(96652)
        items = itemData
        AppMethodBeat.o(96652)
    }

}
