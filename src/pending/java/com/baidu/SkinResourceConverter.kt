package com.baidu

import com.baidu.input.shopbase.dynamic.base.resource.parser.SkinDetailResourceModel
import com.baidu.input.shopbase.repository.model.DynamicItemModel
import com.baidu.input.shopbase.repository.model.ResourceShowType
import com.baidu.input.shopbase.utils.KeyboardHelper

/**
 * 转换皮肤预览详情数据
 */
class SkinResourceConverter(
    private val compact: Boolean = false,
) : DynamicItemBinderBase<SkinDetailResourceModel>() {

    override fun createModel(data: DynamicItemModel.DynamicItemData): DynamicDataItem {
        val dynamicItem = buildItemModel(data)
        val dataModel = dynamicItem.parseData(SkinDetailResourceModel::class.java)
        setDataModel(dataModel)

        // Non-null is required here; the parsed model is read back through getDataModel.
        val model = getDataModel()!!

        // 显示单图逻辑
        if (dynamicItem.getResourcePngOrGif().isBlank()) {
            // Only filled when the item has no image of its own. 1 is image, 2 GIF, 3 video; any
            // other value leaves it blank.
            when (model.getSinglePreviewShowType()) {
                1 -> {
                    // Orientation is read once at conversion; a later rotation needs a new
                    // conversion.
                    val preview = if (KeyboardHelper.isLandscape()) {
                        model.getPreviewImage().getLandscapeUrl()
                    } else {
                        model.getPreviewImage().getPortraitUrl()
                    }

                    dynamicItem.setResourcePngOrGif(preview)
                    dynamicItem.setResourceShowType(ResourceShowType.PNG)
                }
                2 -> {
                    // 图片动图
                    val preview = if (KeyboardHelper.isLandscape()) {
                        model.getPreviewGif().getLandscapeUrl()
                    } else {
                        model.getPreviewGif().getPortraitUrl()
                    }

                    dynamicItem.setResourcePngOrGif(preview)
                    dynamicItem.setResourceShowType(ResourceShowType.GIF)
                }
                3 -> {
                    // 视频
                    if (KeyboardHelper.isLandscape()) {
                        // The still image is always set too, so a blank MP4 can fall back to it.
                        dynamicItem.setResourceMp4(model.getVideo().getLandscapeUrl())
                        dynamicItem.setResourcePngOrGif(model.getPreviewImage().getLandscapeUrl())
                    } else {
                        dynamicItem.setResourceMp4(model.getVideo().getPortraitUrl())
                        dynamicItem.setResourcePngOrGif(model.getPreviewImage().getPortraitUrl())
                    }

                    // 设置默认展示类型为 MP4
                    dynamicItem.setResourceShowType(ResourceShowType.MP4)

                    // MP4 为空时降级显示引导图或静帧
                    val mp4 = dynamicItem.getResourceMp4()!!
                    if (mp4.isBlank()) {
                        // 不展示 mp4，默认展示png
                        dynamicItem.setResourceShowType(ResourceShowType.PNG)
                    }
                }
            }
        }

        // 设置背景
        if (model.getBackground().isNotEmpty()) {
            // An empty background leaves the item's background unchanged.
            dynamicItem.setResourceBackground(model.getBackground())
        }

        // 设置其他属性
        dynamicItem.setTitle(model.getTitle())
        // The listener carries the compact flag and the item's page, module and position.
        val clickAction = SkinClickListener(model.getSkinId(), model.getSkinName(), compact)
        clickAction.setPageName(dynamicItem.getPageName())
        clickAction.setModuleName(dynamicItem.getModuleName())
        clickAction.setPosition(dynamicItem.getPosition())
        dynamicItem.setClickAction(clickAction)

        return dynamicItem
    }
}
