/*
 * Process-wide singleton that shows at most one HardKeyboardFloatBar popup over the keyboard panel
 * and keeps it in window. show works out the size and position from the panel layout and screen
 * dimensions, then builds a new window. hide dismisses the window and clears it, and isShowing
 * returns false while no window exists. Calling show while a popup is visible does nothing, so no
 * second window is stacked on the first.
 */
package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;

public class SoftPopupManager {
    public BaseHardKeyboardPopWindow window;

    /**
     * Holder idiom: the JVM builds INSTANCE once, when this class is first used, so getInstance
     * needs no locking.
     */
    public static final class SingletonHolder {
        public static final SoftPopupManager INSTANCE;

        static {
            AppMethodBeat.i(73663);
            INSTANCE = new SoftPopupManager();
            AppMethodBeat.o(73663);
        }

        public static SoftPopupManager get() {
            return INSTANCE;
        }
    }

    public static SoftPopupManager getInstance() {
        AppMethodBeat.i(76218);
        SoftPopupManager softPopupManager = SingletonHolder.get();
        AppMethodBeat.o(76218);
        return softPopupManager;
    }

    public SoftPopupManager() {
    }

    public void show() {
        AppMethodBeat.i(76228);
        if (isShowing()) {
            AppMethodBeat.o(76228);
            return;
        }
        ViewLayoutInfo layout = KeyboardContext.getDependency().getPanelLayoutInfo();
        View parent = layout.getView();
        // Only the first two entries of cellHeights are read, so the array must hold at least two.
        int[] cellHeights = layout.getCellHeights();
        int columnCount = layout.getColumnCount();
        ObservableImeService imeService = KeyboardContext.getImeService();
        int popupWidth = ScreenDimens.getPopupWidth();
        // The height comes from getPreviewWidth, while the width comes from getPopupWidth.
        int popupHeight = ScreenDimens.getPreviewWidth();
        int[] relativePoint = DeviceUtils.getPositionCentered(cellHeights[0], cellHeights[1], columnCount, popupWidth, popupHeight);
        this.window = new HardKeyboardFloatBar(imeService);
        // The background is chosen from the same first cell height, column count and popup width
        // that set the placement.
        int positionType = DeviceUtils.getHorizontalPositionType(cellHeights[0], columnCount, popupWidth);
        ((HardKeyboardFloatBar) this.window).setBackgroundForPosition(positionType);
        this.window.setSize(popupWidth, popupHeight);
        this.window.show(parent, 0, relativePoint[0], relativePoint[1]);
        AppMethodBeat.o(76228);
    }

    public void hide() {
        AppMethodBeat.i(76232);
        if (this.window != null) {
            this.window.dismiss();
            // Clearing the field makes isShowing false and lets the next show build a new window.
            this.window = null;
        }
        AppMethodBeat.o(76232);
    }

    public boolean isShowing() {
        AppMethodBeat.i(76235);
        if (this.window == null) {
            AppMethodBeat.o(76235);
            return false;
        }
        boolean isShowing = this.window.isShowing();
        AppMethodBeat.o(76235);
        return isShowing;
    }
}
