/*
 * Turns dynamic item data into a display item for a sticker detail resource. It builds the base
 * item, parses its data into a StickerDetailResourceModel kept as the binder's current value, and
 * fills an empty image, title or id from that model. It then attaches a click action carrying the
 * id, the model, the data's extra and the item's global ids.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.base.resource.parser.StickerDetailClickAction;
import com.baidu.input.shopbase.dynamic.base.resource.parser.StickerDetailResourceModel;
import com.baidu.input.shopbase.repository.model.DynamicItemModel;
import com.baidu.input.shopbase.repository.model.ResourceShowType;

public final class StickerDetailItemConverter extends DynamicItemBinderBase<StickerDetailResourceModel> {

    @Override
    public DynamicDataItem createModel(DynamicItemModel.DynamicItemData data) {
        AppMethodBeat.i(94249);
        Preconditions4.checkParameterNotNull(data, "data");
        DynamicDataItem buildItemModel = buildItemModel(data);
        Class<StickerDetailResourceModel> parseCls = StickerDetailResourceModel.class;
        // Stores the parsed model through setValue, so every getValue call below reads it back;
        // checkNotNull guards the cast that follows.
        setValue(buildItemModel.parseData(parseCls));
        Object value = getValue();
        Preconditions4.checkNotNull(value);
        StickerDetailResourceModel stickerResModel = (StickerDetailResourceModel)value;
        CharSequence resourcePngOrGif = buildItemModel.getResourcePngOrGif();
        // An empty image reference falls back to the model's use image, and the show type is set
        // to PNG only in that case.
        if (resourcePngOrGif == null || resourcePngOrGif.length() == 0) {
            buildItemModel.setResourceShowType(ResourceShowType.PNG);
            buildItemModel.setResourcePngOrGif(stickerResModel.getResourceUseImg());
        }
        CharSequence title = buildItemModel.getTitle();
        if (title == null || title.length() == 0) {
            buildItemModel.setTitle(stickerResModel.getTitle());
        }
        CharSequence id = buildItemModel.getId();
        if (id == null || id.length() == 0) {
            StickerDetailResourceModel resModel = getValue();
            buildItemModel.setId(resModel == null ? null : resModel.getId());
        }
        StickerDetailResourceModel aresModel = getValue();
        // The model's id takes precedence, and the item's id is used only when getValue yields
        // null.
        StickerDetailClickAction action = new StickerDetailClickAction(aresModel == null ? buildItemModel.getId() : aresModel.getId(), stickerResModel, data.getExtra());
        action.setGlobalId(buildItemModel.getGlobalId());
        action.setGlobalAdId(buildItemModel.getGlobalAdId());
        action.setArrGlobalId(buildItemModel.getArrGlobalId());
        buildItemModel.setClickAction(action);

        AppMethodBeat.o(94249);
        return buildItemModel;
    }
}
