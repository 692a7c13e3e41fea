/*
 * Turns an AppearanceConfig into StyleIndex entries on a shared LayoutSpec and adjusts them
 * afterward. applyAppearance finds the panel for the inherited options and reads its "port" list.
 * It replaces the background, icon and border references only for the styles that list defines.
 * applyAlpha and applyOffsets then act on whichever references are set. Every method leaves the
 * references untouched when styles is null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.facade.model.data.AppearanceConfig;
import com.baidu.input.ime.params.facade.model.data.List;
import com.baidu.input.ime.params.facade.model.data.Panel;
import com.baidu.input.ime.params.facade.model.data.SkinStyle;

public class AppearanceSkinUpdater extends BaseController {
    public LayoutSpec styles;

    public AppearanceSkinUpdater(DeviceLevel keymapLoader, SkinResources2 skinResources2, LayoutSpec layoutSpec) {
        super(keymapLoader, skinResources2);
        this.styles = layoutSpec;
    }

    public void applyAlpha(short alpha) {
        AppMethodBeat.i(37080);
        if (this.styles == null) {
            AppMethodBeat.o(37080);
            return;
        }
        // Alpha reaches the border only when a background reference also exists; with no
        // background, a set border keeps its alpha.
        StyleIndex styleIndex = this.styles.backgroundRef;
        if (styleIndex != null) {
            SkinPanelUtils.applyAlphaToAll(alpha, styleIndex);
            StyleIndex styleIndex2 = this.styles.borderRef;
            if (styleIndex2 != null) {
                SkinPanelUtils.applyAlphaToAll(alpha, styleIndex2);
            }
        }
        AppMethodBeat.o(37080);
    }

    public void applyAppearance(AppearanceConfig appearanceConfig) {
        AppMethodBeat.i(37043);
        if (appearanceConfig == null || this.styles == null) {
            AppMethodBeat.o(37043);
            return;
        }
        Panel findPanel = SkinPanelUtils.findPanel(appearanceConfig, this.options);
        if (findPanel == null) {
            AppMethodBeat.o(37043);
            return;
        }
        // Styles for the portrait orientation
        List portList = findPanel.getListsMap().get("port");
        // A panel without a "port" entry leaves all three references as they were.
        if (portList == null) {
            AppMethodBeat.o(37043);
            return;
        }
        // Each style that is present gets a new StyleIndex built from the inherited store and the
        // color resolved against host. A style that is absent keeps its previous reference instead
        // of being cleared.
        if (portList.hasBackgroundStyle()) {
            SkinStyle backgroundStyle = portList.getBackgroundStyle();
            this.styles.backgroundRef = new StyleIndex(this.store, SkinPanelUtils.getColorFromStyle(this.host, backgroundStyle));
        }
        if (portList.hasIconStyle()) {
            SkinStyle iconStyle = portList.getIconStyle();
            this.styles.iconRef = new StyleIndex(this.store, SkinPanelUtils.getColorFromStyle(this.host, iconStyle));
        }
        if (portList.hasBorderStyle()) {
            SkinStyle borderStyle = portList.getBorderStyle();
            this.styles.borderRef = new StyleIndex(this.store, SkinPanelUtils.getColorFromStyle(this.host, borderStyle));
        }
        AppMethodBeat.o(37043);
    }

    public void applyOffsets(int[] offsets, boolean flag) {
        AppMethodBeat.i(37070);
        // offsets must hold at least two entries, x then y. They are read before any null check,
        // so a shorter array throws even when styles is null.
        int x = offsets[0];
        int y = offsets[1];
        LayoutSpec layoutSpec = this.styles;
        if (!(layoutSpec == null || layoutSpec.iconRef == null)) {
            // The icon takes the offsets directly on its shape, while the border passes them with
            // flag to SkinPanelUtils.applyColors.
            FacadeDrawer shape = this.styles.iconRef.getShape();
            if (shape != null) {
                shape.offsetX = x;
                shape.offsetY = y;
            }
        }
        LayoutSpec layoutSpec2 = this.styles;
        if (!(layoutSpec2 == null || layoutSpec2.borderRef == null)) {
            SkinPanelUtils.applyColors(x, y, this.styles.borderRef, flag);
        }
        AppMethodBeat.o(37070);
    }

    /**
     * Uses the single-argument BaseController constructor and the same LayoutSpec assignment.
     */
    public AppearanceSkinUpdater(SkinResources2 skinResources2, LayoutSpec layoutSpec) {
        super(skinResources2);
        this.styles = layoutSpec;
    }
}
