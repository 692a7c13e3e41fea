package com.baidu;

import com.baidu.input.ime.params.facade.model.data.AppearanceConfig;
import com.baidu.input.ime.params.facade.model.data.TypefaceInfo;

/**
 * The font step of applying a skin's appearance (see ThemeConfigApplier2): the font files that the
 * skin ships are loaded once, so the text styles that name them find them ready.
 */
public class AppearanceFontApplier implements AppearanceVisitor {
    @Override
    public void apply(AppearanceConfig appearance, SkinResources2 target) {
        if (appearance == null || target == null) {
            return;
        }
        for (TypefaceInfo font : appearance.getFontList()) {
            if (font != null && !font.getName().isEmpty()) {
                target.getTypeface(font.getName());
            }
        }
    }
}
