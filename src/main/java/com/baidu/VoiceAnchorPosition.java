/*
 * Places a popup relative to the voice input panel. The popup counts as anchored only while voice
 * input is enabled and the panel is shown, and isAnchorRedirected reports the same result for any
 * view. When the wrapped AnchorPopupWindow is enabled, the offsets come from the panel's own
 * offsets. Otherwise x is 0, and y is 0 while the panel is shown or minus the panel and bar
 * heights while it is hidden.
 */
package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public class VoiceAnchorPosition implements AnchorOffsetProvider {
    public final AnchorPopupWindow layout;

    public VoiceAnchorPosition(AnchorPopupWindow anchorPopupWindow) {
        this.layout = anchorPopupWindow;
    }

    @Override
    public boolean isAnchored() {
        AppMethodBeat.i(24186);
        boolean active = VoiceGlobal.isVoiceEnabled() && isShown();
        AppMethodBeat.o(24186);
        return active;
    }

    @Override
    public boolean isAnchorRedirected(View view) {
        AppMethodBeat.i(24188);
        boolean isVoiceActive = isAnchored();
        AppMethodBeat.o(24188);
        return isVoiceActive;
    }

    @Override
    public boolean isShown() {
        AppMethodBeat.i(24189);
        boolean shown = VoiceGlobal.getPanelLayout().isShown();
        AppMethodBeat.o(24189);
        return shown;
    }

    @Override
    public int getXOffset(View view) {
        int panelX;
        AppMethodBeat.i(24190);
        if (this.layout.isEnabled()) {
            panelX = getPanelX(view);
        } else {
            panelX = 0;
        }
        AppMethodBeat.o(24190);
        return panelX;
    }

    @Override
    public int getYOffset(View view) {
        int hiddenOffset;
        AppMethodBeat.i(24192);
        if (this.layout.isEnabled()) {
            hiddenOffset = getHiddenOffset(view);
        } else if (isShown()) {
            hiddenOffset = 0;
        } else {
            // Example: a panel height of 300 and a bar height of 40 give -340.
            hiddenOffset = (-VoiceGlobal.getKeyboardMetrics().getPanelHeight()) - VoiceGlobal.getKeyboardMetrics().getBarHeight();
        }
        AppMethodBeat.o(24192);
        return hiddenOffset;
    }

    public final int getPanelX(View view) {
        AppMethodBeat.i(24195);
        // The left padding is added unless the keyboard state excludes padding; an offset of 20
        // with padding 8 gives 28, or 20 when padding is excluded.
        int panelX = VoiceGlobal.getPanelLayout().getOffsetX() + (VoiceGlobal.getInputState().getKeyboardState().isPaddingExcluded() ? 0 : VoiceGlobal.getPanelLayout().getPadding().left);
        AppMethodBeat.o(24195);
        return panelX;
    }

    public final int getHiddenOffset(View view) {
        AppMethodBeat.i(24197);
        // The panel's y offset is negated, so a panel offset of 50 yields -50.
        int hiddenOffset = -VoiceGlobal.getPanelLayout().getOffsetY();
        AppMethodBeat.o(24197);
        return hiddenOffset;
    }
}
