/*
 * Keyboard panel that, when its focus overlay is applied, loads the keymap of its current panel.
 * It then has the candidate controller load a layout from the panel's key count and keys.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class StatsPageFragment extends KeyboardPanel {

    @Override
    public boolean isAvailable() {
        return true;
    }

    public final void reportPageView() {
        AppMethodBeat.i(123061);
        ImeGlobal.imeService.inputController.getCandidateController()
                .loadLayout(getKeyCount(), getKeys(), null, true, SingleHandModeHelper.isSplitLayout(this));
        AppMethodBeat.o(123061);
    }

    public final void initPage() {
        AppMethodBeat.i(123059);
        loadPage();
        AppMethodBeat.o(123059);
    }

    @Override
    public final void applyFocusOverlay() {
        AppMethodBeat.i(123057);
        super.applyFocusOverlay();
        // initPage runs before reportPageView, so the candidate layout is built after the keymap
        // has been loaded.
        initPage();
        reportPageView();
        AppMethodBeat.o(123057);
    }

    public StatsPageFragment(byte key) {
        super(key);
    }

    /** Loads the page's keymap: the layout of its current panel, and the keys drawn again. */
    public void loadPage() {
        KeyMapParams panel = getCurrentPanel();
        // With no current panel, only the redraw happens.
        if (panel != null) {
            loadKeymap(panel.getMapId());
        }
        invalidatePanel();
    }
}
