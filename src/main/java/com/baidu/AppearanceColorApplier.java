package com.baidu;

import com.baidu.input.ime.params.facade.model.data.AppearanceConfig;
import com.baidu.input.ime.params.facade.model.data.ColorStyle;
import com.baidu.input.ime.params.facade.model.data.SkinStyle;

import java.util.Map;
import java.util.function.IntUnaryOperator;

/**
 * The colour step of applying a skin's appearance (see ThemeConfigApplier2): each colour style of
 * the config goes into the skin's colour style table, its colours turned into the colours shown
 * by the colour provider (night mode darkens them).
 */
public class AppearanceColorApplier implements AppearanceVisitor {
    public IntUnaryOperator colorProvider;

    public void setColorProvider(IntUnaryOperator colorProvider) {
        this.colorProvider = colorProvider;
    }

    private int shown(int color) {
        return colorProvider != null ? colorProvider.applyAsInt(color) : color;
    }

    @Override
    public void apply(AppearanceConfig appearance, SkinResources2 target) {
        if (appearance == null || target == null || appearance.getColorStyleCount() == 0) {
            return;
        }
        for (Map.Entry<Integer, ColorStyle> entry : appearance.getColorStyleMap().entrySet()) {
            ColorStyle style = entry.getValue();
            if (style == null) {
                continue;
            }
            ElementHolder holder = new ElementHolder();
            FacadeDrawer drawer = new FacadeDrawer();
            drawer.color = shown(style.getNormalColor());
            drawer.normalColor = drawer.color;
            drawer.textColor = drawer.color;
            drawer.highlightColor = shown(style.getHighlightColor());
            drawer.pressedColor = drawer.highlightColor;
            holder.setCurrentItem(drawer);
            target.registerStyleElement(entry.getKey(), holder, SkinStyle.StyleType.colorStyle);
        }
    }
}
