/*
 * Copies the text styles of an appearance config into skin resources, registering one element
 * under each style's map key. Both colors pass through toNightColor, and the size is narrowed to a
 * short. A typeface is resolved by name from the target only when the style carries typeface info;
 * otherwise it is null.
 */
package com.baidu;

import android.graphics.Typeface;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.facade.model.data.AppearanceConfig;
import com.baidu.input.ime.params.facade.model.data.SkinStyle;
import com.baidu.input.ime.params.facade.model.data.TextStyle;

import java.util.Map;

public class TextStyleApplier implements AppearanceVisitor {
    @Override
    public void apply(AppearanceConfig appearance, SkinResources2 target) {
        AppMethodBeat.i(68563);
        // Returns early on a null config or an empty style map, so the target is left untouched.
        if (appearance == null || (appearance.getTextStyleCount() == 0)) {
            AppMethodBeat.o(68563);
            return;
        }

        for (Map.Entry<Integer, TextStyle> entry : appearance.getTextStyleMap().entrySet()) {
            TextStyle style = entry.getValue();
            // Null styles are skipped, so their keys get no element.
            if (style != null) {
                int color = SkinPanelUtils.toNightColor(style.getColor());
                int shadowColor = SkinPanelUtils.toNightColor(style.getShadowColor());
                // The cast keeps only the low 16 bits, so for example 32768 becomes -32768.
                short size = (short) style.getSize();
                String font = style.getFont();
                Typeface typeface = style.hasTypefaceInfo() ? target.getTypeface(style.getTypefaceInfo().getName()) : null;
                TextStyleElement elem = new TextStyleElement(color, shadowColor, size, font,
                        typeface);

                target.registerStyleElement(entry.getKey(), elem, SkinStyle.StyleType.textStyle);
            }
        }
        AppMethodBeat.o(68563);
    }
}
