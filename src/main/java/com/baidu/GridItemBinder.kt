package com.baidu

import com.baidu.input.shop.utils.ImageHelper
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel

/**
 * Groups a two-item grid's items into rows of two; a row shows each item's picture and title in
 * its half of [DualItemBinding], and a touch runs the item's click action.
 */
class GridItemBinder : DynamicModuleMapperContract {
    override fun createModules(
        type: DynamicModuleType,
        itemList: List<DynamicDataItem>,
        detailModuleModel: DynamicDetailModuleModel?
    ): List<DynamicModule> = itemList.chunked(2).map { Row(type, it, detailModuleModel) }

    private class Row(
        override val moduleType: DynamicModuleType,
        override val items: List<DynamicDataItem>,
        override val model: DynamicDetailModuleModel?
    ) : DynamicModule() {
        override fun bindViewHolder(viewHolder: DynamicViewHolder) {
            val binding = (viewHolder as BindingViewHolder2).binding
            val halves = arrayOf(binding.firstItem, binding.secondItem)
            halves.forEachIndexed { i, half ->
                val item = items.getOrNull(i)
                half.root.visibility = if (item == null) android.view.View.INVISIBLE else android.view.View.VISIBLE
                if (item != null) {
                    ImageHelper.loadImage(half.image, item.resourcePngOrGif)
                    half.title.text = item.title ?: ""
                    half.root.setOnClickListener { item.clickAction?.onClick(it) }
                }
            }
            ShopDynamicTracker.INSTANCE.trackItemDisplay(model?.pageId, model?.moduleId, items)
        }
    }
}
