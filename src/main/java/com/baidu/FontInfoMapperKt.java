/*
 * Maps a FontInfo onto the ShopFontLocalInfo model field by field.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.api.font.model.ShopFontLocalInfo;
import com.baidu.input.ime.font.FontInfo;

public final class FontInfoMapperKt {


    /**
     * Copies FontInfo fields. The patch path and last install time are left null.
     */
    public static final ShopFontLocalInfo toShopFontLocalInfo(FontInfo fontInfo) {
        AppMethodBeat.i(132243);
        // The arguments follow the ShopFontLocalInfo constructor's order, and createTime is boxed
        // to Long. A null fontInfo throws NullPointerException on the first getter.
        ShopFontLocalInfo res = new ShopFontLocalInfo(fontInfo.getMId(), null, Long.valueOf(fontInfo.getCreateTime()), null, fontInfo.getFontId(), fontInfo.getType(), fontInfo.getVersion(), fontInfo.getSize(), fontInfo.getName(), fontInfo.getThumbUrl(), fontInfo.getPreviewUrl(), fontInfo.getUrl(), fontInfo.getFilePath(), fontInfo.getToken());
        AppMethodBeat.o(132243);
        return res;
    }
}
