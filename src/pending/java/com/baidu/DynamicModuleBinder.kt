/*
 * Binds up to two dynamic data items into a two-slot layout. Each slot gets a title, a themed
 * title color, a rounded image and a click action, and the items are then reported to
 * ShopDynamicTracker.
 */
package com.baidu

import com.baidu.input.shopbase.dynamic.UiModeHelper
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel
import com.baidu.input.shopbase.utils.ImageHelper

/**
 * 动态模块
 */
class DynamicModuleBinder(
    override val moduleType: DynamicModuleType,
    override val itemData: List<DynamicDataItem>,
    override var model: DynamicDetailModuleModel?
) : DynamicModule() {

    override fun bindViewHolder(viewHolder: DynamicViewHolder) {
        // The holder must be a BindingViewHolder2 or the cast throws, and itemData needs at least
        // one item or index 0 throws.
        val bindingHolder = viewHolder as BindingViewHolder2
        val context = bindingHolder.itemBinding.root.context
        val firstItem = itemData[0]

        // First container
        bindingHolder.itemBinding.item0.title.setText(firstItem.title)
        bindingHolder.itemBinding.item0.title.setTextColor(UiModeHelper.getTitleTextColor(context))
        bindingHolder.itemBinding.item0.image.setCornerRadius(DimensionUtils2.dpToPx(8))
        ImageHelper.loadImage(bindingHolder.itemBinding.item0.image, firstItem.resourcePngOrGif)
        bindingHolder.itemBinding.item0.root.setOnClickListener { view ->
            firstItem.clickAction?.onClick(view)
        }

        // Second container (if exists)
        if (itemData.size > 1) {
            // item1 is bound only when a second item exists, and items past index 1 are never
            // bound.
            val secondItem = itemData[1]
            bindingHolder.itemBinding.item1.title.setText(secondItem.title)
            bindingHolder.itemBinding.item1.title.setTextColor(UiModeHelper.getTitleTextColor(context))
            bindingHolder.itemBinding.item1.image.setCornerRadius(DimensionUtils2.dpToPx(8))
            ImageHelper.loadImage(bindingHolder.itemBinding.item1.image, secondItem.resourcePngOrGif)
            bindingHolder.itemBinding.item1.root.setOnClickListener { view ->
                secondItem.clickAction?.onClick(view)
            }
        }

        // Track item display
        val moduleModel = model
        // The whole itemData list is tracked, including items beyond the two slots; a null model
        // passes a null name and id.
        ShopDynamicTracker.trackItemDisplay(moduleModel?.moduleName, moduleModel?.moduleId, itemData)
    }
}
