package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.api.font.model.ShopFontLocalInfo;
import com.baidu.input.ime.font.FontInfo;

public final class FontInfoMapperKt {


    /**
     * Copies FontInfo fields. Slots 2, 4 and 16 are null, and slot 15 is always 10.
     */
    public static final ShopFontLocalInfo toShopFontLocalInfo(FontInfo fontInfo) {
        AppMethodBeat.i(132243);
        ShopFontLocalInfo res = new ShopFontLocalInfo(fontInfo.getMId(), null, Long.valueOf(fontInfo.getCreateTime()), null, fontInfo.getFontId(), fontInfo.getType(), fontInfo.getVersion(), fontInfo.getSize(), fontInfo.getName(), fontInfo.getThumbUrl(), fontInfo.getPreviewUrl(), fontInfo.getUrl(), fontInfo.getFilePath(), fontInfo.getToken(), 10, null);
        AppMethodBeat.o(132243);
        return res;
    }
}
