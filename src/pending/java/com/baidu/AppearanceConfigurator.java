/*
 * Turns an AppearanceConfig into skin color packets. applyConfig finds the panel for the current
 * options and, from that panel's input tile, builds a primary and a secondary DataBox from the
 * style colors. It stores both in the shared ProtocolPacketState, and the secondary one also
 * replaces the layout's tile color when one is set. applyLayoutBounds later pushes colors into
 * those two packets.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.facade.model.data.AppearanceConfig;
import com.baidu.input.ime.params.facade.model.data.InputTile;
import com.baidu.input.ime.params.facade.model.data.Panel;
import com.baidu.input.ime.params.facade.model.data.SkinStyle;

public class AppearanceConfigurator extends BaseController {
    /**
     * Shared with the caller that passed it in; applyConfig writes its packets and
     * applyLayoutBounds reads them.
     */
    public ProtocolPacketState skinStyles;

    public AppearanceConfigurator(SkinResources2 resources, DeviceLevel keymapLoader, ProtocolPacketState skinStyles2) {
        super(resources, keymapLoader);
        this.skinStyles = skinStyles2;
    }

    /**
     * A null config, a missing panel or input tile, or a missing style leaves the matching packet
     * as it was.
     */
    public void applyConfig(AppearanceConfig appearanceConfig) {
        AppMethodBeat.i(104804);
        if (appearanceConfig != null) {
            Panel findPanel = SkinPanelUtils.findPanel(appearanceConfig, this.options);
            if (findPanel != null && findPanel.hasInputTile()) {
                InputTile tile = findPanel.getInputTile();
                if (tile.hasPrimaryStyle()) {
                    SkinStyle primaryStyle = tile.getPrimaryStyle();
                    this.skinStyles.primaryPacket = new DataBox(this.store, SkinPanelUtils.getColorFromStyle(this.host, primaryStyle));
                }
                if (tile.hasSecondaryStyle()) {
                    SkinStyle secondaryStyle = tile.getSecondaryStyle();
                    DataBox secondaryColor = new DataBox(this.store, SkinPanelUtils.getColorFromStyle(this.host, secondaryStyle));
                    this.skinStyles.secondaryPacket = secondaryColor;
                    // The tile color is replaced only when the layout chain exists and a color is
                    // already set; a null tile color stays null.
                    if (this.options.getLayout() != null && this.options.getLayout().getLayout() != null && this.options.getLayout().getLayout().tileColor != null) {
                        this.options.getLayout().getLayout().tileColor = secondaryColor;
                    }
                }
            }
        }
        AppMethodBeat.o(104804);
    }

    public AppearanceConfigurator(DeviceLevel keymapLoader, ProtocolPacketState skinStyles2) {
        super(keymapLoader);
        this.skinStyles = skinStyles2;
    }

    /**
     * values needs at least two entries: values[0] and values[1] go to the secondary packet, while
     * the primary packet gets the lazy float color paired with 0. A packet left unset by
     * applyConfig is passed along as it is.
     */
    public void applyLayoutBounds(int[] values, boolean refresh) {
        AppMethodBeat.i(104818);
        if (this.skinStyles != null) {
            int lazyFloatColor = ColorResolver2.getLazyFloatColor();
            int first = values[0];
            int second = values[1];
            SkinPanelUtils.applyColors(lazyFloatColor, 0, this.skinStyles.primaryPacket, refresh);
            SkinPanelUtils.applyColors(first, second, this.skinStyles.secondaryPacket, refresh);
        }
        AppMethodBeat.o(104818);
    }
}
