/*
 * Decides whether a skin's py_9 panel uses a text or color style whose color is 0. accept and
 * setSkinData store non-null SkinResources2 and rerun checkPanels, which clears hasTextStyle and
 * sets it when the panel's candidate style or any key's fore style matches. isMatched reports that
 * result. Text styles are looked up by index in the text-style list, and color styles by the id's
 * decimal string in the color-style map.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.facade.model.data.Cand;
import com.baidu.input.ime.params.facade.model.data.ColorStyle;
import com.baidu.input.ime.params.facade.model.data.Key;
import com.baidu.input.ime.params.facade.model.data.Panel;
import com.baidu.input.ime.params.facade.model.data.SkinStyle;
import com.baidu.input.ime.params.facade.model.data.TextStyle;

import java.util.Map;

public class SkinStyleChecker implements DataConsumer {
    public SkinResources2 skinData;
    /**
     * Holds the result of the last check. It is false before any data, and false when the
     * appearance, the panels or py_9 is missing.
     */
    public boolean hasTextStyle;

    @Override
    public void accept(Object o) {
        AppMethodBeat.i(147999);
        // A non-SkinResources2 argument throws ClassCastException, while null passes the cast and
        // is ignored by setSkinData.
        setSkinData((SkinResources2) o);
        AppMethodBeat.o(147999);
    }

    public boolean isMatched() {
        return hasTextStyle;
    }

    public final void checkPanels() {
        AppMethodBeat.i(147996);
        // The flag is cleared first, so every early return reports no match rather than the
        // previous skin's result.
        hasTextStyle = false;
        if (skinData == null || skinData.getAppearance() == null) {
            AppMethodBeat.o(147996);
            return;
        }
        Map<String, Panel> panels = skinData.getAppearance().getPanelsMap();
        int stylesCount = skinData.getAppearance().getTextStylesCount();
        if (panels == null) {
            AppMethodBeat.o(147996);
            return;
        }
        Panel mainPanel = panels.get("py_9");
        if (mainPanel == null) {
            AppMethodBeat.o(147996);
            return;
        }
        if (mainPanel.hasCand()) {
            Cand cand = mainPanel.getCand();
            if (cand != null && cand.hasStyle()) {
                SkinStyle style = cand.getStyle();
                SkinStyle.StyleType styleType = style.getStyleType();
                // A text style is only checked when the appearance has text styles; the color
                // branch has no such guard here because matchColorStyle checks the color-style
                // count itself.
                if (stylesCount > 0 && styleType == SkinStyle.StyleType.textStyle) {
                    if (matchTextStyle(style)) {
                        hasTextStyle = true;
                        AppMethodBeat.o(147996);
                        return;
                    }
                } else if (styleType == SkinStyle.StyleType.colorStyle) {
                    if (matchColorStyle(style)) {
                        hasTextStyle = true;
                        AppMethodBeat.o(147996);
                        return;
                    }
                }
            }
        }

        // Keys are scanned only when text styles exist, only text-type fore styles count, and the
        // first match ends the check.
        if (stylesCount > 0 && mainPanel.getKeysCount() > 0) {
            Map<String, Key> keys = mainPanel.getKeysMap();
            for (Map.Entry<String, Key> entry : keys.entrySet()) {
                Key key = entry.getValue();
                if (key != null && key.getForeStylesCount() > 0) {
                    for (int i = 0; i < key.getForeStylesCount(); i++) {
                        SkinStyle style = key.getForeStyles(i);
                        if (style.getStyleType() == SkinStyle.StyleType.textStyle && matchTextStyle(style)) {
                            hasTextStyle = true;
                            AppMethodBeat.o(147996);
                            return;
                        }
                    }
                }
            }
        }
        AppMethodBeat.o(147996);
    }

    public void setSkinData(SkinResources2 skinRes) {
        AppMethodBeat.i(147995);
        // A null argument keeps both the previous data and the previous result.
        if (skinRes != null) {
            this.skinData = skinRes;
            checkPanels();
        }
        AppMethodBeat.o(147995);
    }

    public final boolean matchTextStyle(SkinStyle style) {
        AppMethodBeat.i(147997);
        int id = style.getStyleId();
        if (id >= 0 && skinData.getAppearance() != null
                && skinData.getAppearance().getTextStylesCount() > 0) {
            // Example: style id 2 reads the third text style, and it matches only if its color is
            // exactly 0.
            TextStyle textStyle = (TextStyle) skinData.getAppearance().getTextStyles().get(id);
            if (textStyle != null && textStyle.getColor() == 0) {
                AppMethodBeat.o(147997);
                return true;
            }
        }
        AppMethodBeat.o(147997);
        return false;
    }

    public SkinResources2 getSkinData() {
        return skinData;
    }

    public final boolean matchColorStyle(SkinStyle style) {
        AppMethodBeat.i(147998);
        int id = style.getStyleId();
        if (id >= 0 && skinData.getAppearance() != null
                && skinData.getAppearance().getColorStylesCount() > 0) {
            // The map is keyed by the id as text; for example, id 5 looks up "5".
            ColorStyle colorStyle = (ColorStyle) skinData.getAppearance().getColorStylesMap()
                    .get(String.valueOf(id));
            if (colorStyle != null && colorStyle.getColor() == 0) {
                AppMethodBeat.o(147998);
                return true;
            }
        }
        AppMethodBeat.o(147998);
        return false;
    }
}
