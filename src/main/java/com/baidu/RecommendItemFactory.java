package com.baidu;

import com.baidu.input.emotion2.StickerBean;
import org.json.JSONObject;

/**
 * The parser of a recommendation entry, chosen by its type value (under the given key): 3 a sticker
 * pack list, 70 a banner. Other types give a category of that type with no stickers, which the
 * panels show as no row.
 */
public final class RecommendItemFactory {

    private RecommendItemFactory() {
    }

    public static ModuleParser getParser(JSONObject entry, String typeKey) {
        final int type = entry.optInt(typeKey, -1);
        switch (type) {
            case 3:
                return new StickerPackParser();
            case 70:
                return new BannerResponseParser();
            default:
                return new ModuleParser() {
                    @Override
                    public StickerCategoryBean parse(JSONObject response) {
                        StickerCategoryBean bean = new StickerCategoryBean();
                        bean.setItemType(type);
                        bean.setStickerBeans(new java.util.ArrayList<StickerBean>());
                        return bean;
                    }
                };
        }
    }
}
