/*
 * Turns a dynamic item's data into a skin preview item. It parses the data into a skin detail
 * model and stores it in value. Only when the item has no preview yet does it pick image, GIF or
 * video sources for the current orientation. It then copies background and title and attaches a
 * click listener carrying the model id, token and compact flag.
 */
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
        // Kept in value; the value!! below throws when parsing yields null.
        value = dataModel

        val model = value!!

        // 显示单图逻辑
        if (dynamicItem.resourcePngOrGif.isBlank()) {
            // Any other show type leaves the preview fields unchanged.
            when (model.singlePreviewShowType) {
                1 -> {
                    // Landscape picks the enKey26 sources and portrait the key26 ones; the same
                    // rule holds for GIF and video.
                    val preview = if (KeyboardHelper.isLandscape()) {
                        model.image.enKey26
                    } else {
                        model.image.key26
                    }

                    dynamicItem.resourcePngOrGif = preview
                    dynamicItem.resourceShowType = ResourceShowType.PNG
                }
                2 -> {
                    // 图片动图
                    val preview = if (KeyboardHelper.isLandscape()) {
                        model.gif.enKey26
                    } else {
                        model.gif.key26
                    }

                    dynamicItem.resourcePngOrGif = preview
                    dynamicItem.resourceShowType = ResourceShowType.GIF
                }
                3 -> {
                    // 视频
                    if (KeyboardHelper.isLandscape()) {
                        dynamicItem.resourceMp4 = model.video.enKey26
                        dynamicItem.resourcePngOrGif = model.image.enKey26
                    } else {
                        dynamicItem.resourceMp4 = model.video.key26
                        dynamicItem.resourcePngOrGif = model.image.key26
                    }

                    // 设置默认展示类型为 MP4
                    dynamicItem.resourceShowType = ResourceShowType.MP4

                    // MP4 为空时降级显示引导图或静帧
                    val mp4 = dynamicItem.resourceMp4!!
                    // With a blank video, the type drops to PNG and the still image set above is
                    // shown instead.
                    if (mp4.isBlank()) {
                        // 不展示 mp4，默认展示png
                        dynamicItem.resourceShowType = ResourceShowType.PNG
                    }
                }
            }
        }

        // 设置背景
        if (model.firstRecommendBackground.isNotEmpty()) {
            // An empty background leaves whatever buildItemModel set.
            dynamicItem.resourceBackground = model.firstRecommendBackground
        }

        // 设置其他属性
        dynamicItem.title = model.title
        // The listener also gets the page and module ids from the item.
        val clickAction = SkinClickListener(model.id, model.token, compact)
        clickAction.pageName = dynamicItem.pageId
        clickAction.moduleName = dynamicItem.moduleId
        
        dynamicItem.clickAction = clickAction

        return dynamicItem
    }
}
