/*
 * Answers whether a locally stored shop font is the default font or may be deleted, by passing it
 * with the injected font configuration to the ShopFontInfoKt checks.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.api.font.model.ShopFontInfoKt;
import com.baidu.input.api.font.model.ShopFontLocalInfo;
import com.baidu.input.shopbase.Injection;

public final class ShopFontChecks {
    public static final boolean isDefaultFont(ShopFontLocalInfo $this$isDefaultFont) {
        AppMethodBeat.i(106114);
        // The font is checked for null before the font config is fetched from Injection.
        Preconditions.checkNotNullParameter($this$isDefaultFont, "<this>");
        boolean isDefaultFont = ShopFontInfoKt.isDefaultFont($this$isDefaultFont, Injection.INSTANCE.getFontConfig());
        AppMethodBeat.o(106114);
        return isDefaultFont;
    }

    public static final boolean isDeletableFont(ShopFontLocalInfo $this$isDeletableFont) {
        AppMethodBeat.i(106120);
        Preconditions.checkNotNullParameter($this$isDeletableFont, "<this>");
        boolean isDeletableFont = ShopFontInfoKt.isDeletableFont($this$isDeletableFont, Injection.INSTANCE.getFontConfig());
        AppMethodBeat.o(106120);
        return isDeletableFont;
    }
}
