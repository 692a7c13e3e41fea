/*
 * Turns a DynamicItemData into a DynamicDataItem for a sticker pack detail entry. createModel
 * builds the base item, parses its payload into a StickerPackDetailResourceModel that it stores as
 * this binder's value, and fills in the image and title from that model only where the item lacks
 * them. It then attaches a PackClickListener that carries the pack id, title and type together
 * with the item's global ids.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.base.resource.parser.StickerPackDetailResourceModel;
import com.baidu.input.shopbase.repository.model.DynamicItemModel;
import com.baidu.input.shopbase.repository.model.ResourceShowType;

/**
 * Sticker Pack detail item processor
 */
public final class StickerPackDetailProcessor extends DynamicItemBinderBase<StickerPackDetailResourceModel> {
    @Override
    public DynamicDataItem createModel(DynamicItemModel.DynamicItemData data) {
        AppMethodBeat.i(95238);
        Preconditions4.checkNotNullParameter(data, "data");
        DynamicDataItem model = buildItemModel(data);
        // The parsed model is stored via setValue and read back through getValue, so it stays
        // available on this binder after the call.
        setValue(model.parseData(StickerPackDetailResourceModel.class));
        StickerPackDetailResourceModel value = getValue();
        Preconditions4.checkNotNull(value);
        StickerPackDetailResourceModel detailResourceModel = value;
        CharSequence resourcePngOrGif = model.getResourcePngOrGif();

        // A missing or empty image falls back to the pack's use image and sets the show type to
        // PNG; an image that is already present keeps its own show type.
        if (resourcePngOrGif == null || resourcePngOrGif.length() == 0) {
            model.setResourceShowType(ResourceShowType.PNG);
            model.setResourcePngOrGif(detailResourceModel.getResourceUseImg());
        }

        CharSequence title = model.getTitle();
        // The title from the item wins; the pack title is used only when the item's title is null
        // or empty.
        if (title == null || title.length() == 0) {
            model.setTitle(detailResourceModel.getTitle());
        }

        // Integer.parseInt throws NumberFormatException when the pack id is not a decimal integer,
        // so no model is returned in that case.
        ItemClickListener2 clickAction = new PackClickListener(Integer.parseInt(detailResourceModel.getId()), detailResourceModel.getTitle(),
                detailResourceModel.getStickerPackType());
        clickAction.setGlobalId(model.getGlobalId());
        clickAction.setGlobalAdId(model.getGlobalAdId());
        clickAction.setArrGlobalId(model.getArrGlobalId());
        model.setClickAction(clickAction);
        AppMethodBeat.o(95238);
        return model;
    }
}
