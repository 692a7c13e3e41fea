/*
 * Builds the display model for a font resource item. It parses the item data into a
 * FontDetailResourceModel. When no preview is set yet, it picks an image, GIF or video preview
 * from that model based on its show type and on whether the keyboard is in portrait. It then
 * attaches a click action that carries the font token and the item's global ids.
 */
package com.baidu

import com.baidu.input.shopbase.dynamic.base.resource.parser.FontDetailResourceModel
import com.baidu.input.shopbase.repository.model.DynamicItemModel
import com.baidu.input.shopbase.repository.model.ResourceShowType
import com.baidu.input.shopbase.utils.KeyboardHelper

class FontResourceConverter(private val loadPreview: Boolean = false) : DynamicItemBinderBase<FontDetailResourceModel>() {
    override fun createModel(data: DynamicItemModel.DynamicItemData): DynamicDataItem {
        val s = buildItemModel(data)
        // The parsed model is also stored in value, so it stays available to the base class after
        // this call.
        value = s.parseData(FontDetailResourceModel::class.java)
        val model = value!!
        // Preview and title are filled in only when the item has no preview yet; an item that
        // already has one keeps its own preview and title.
        if (s.resourcePngOrGif.isBlank()) {
            when (model.singlePreviewShowType) {
                // Portrait keyboards take key26 assets and other layouts take enKey26; show types
                // other than 1, 2 and 3 leave the preview blank.
                1 -> {
                    s.resourcePngOrGif = if (KeyboardHelper.isPortraitKeyboard()) model.image.key26 else model.image.enKey26
                    s.resourceShowType = ResourceShowType.PNG
                }
                2 -> {
                    if (KeyboardHelper.isPortraitKeyboard()) {
                        s.resourcePngOrGif = model.gif.key26
                    } else {
                        s.resourcePngOrGif = model.gif.enKey26
                    }
                    s.resourceShowType = ResourceShowType.GIF
                }
                3 -> {
                    if (KeyboardHelper.isPortraitKeyboard()) {
                        s.resourceMp4 = model.video.key26
                        s.resourcePngOrGif = model.image.key26
                    } else {
                        s.resourceMp4 = model.video.enKey26
                        s.resourcePngOrGif = model.image.enKey26
                    }
                    // Type 3 keeps the image as well as the video, so when the video URL is blank
                    // it falls back to a PNG preview of that image.
                    s.resourceShowType = ResourceShowType.MP4
                    if (s.resourceMp4!!.isBlank()) {
                        s.resourceShowType = ResourceShowType.PNG
                    }
                }
            }
            s.title = model.title
        }
        // The click action gets the item's global ids so that later handling refers to the same
        // item.
        val action = FontTokenClickListener(model.token, loadPreview)
        action.globalId = s.globalId
        action.globalAdId = s.globalAdId
        action.arrGlobalId = s.arrGlobalId
        s.clickAction = action
        return s
    }
}
