package com.baidu;

import android.content.Context;
import android.view.View;

/**
 * The input-mode menu of the hard keyboard ({@link HardKeyboardInputTypeMenu}: pinyin, English,
 * wubi): shown over the panel, hidden on request, and told the mode that the hard keyboard
 * switched to.
 */
public final class KeyModeController {
    private static final KeyModeController INSTANCE = new KeyModeController();

    private HardKeyboardInputTypeMenu menu;
    private int mode = -1;

    private KeyModeController() {
    }

    public static KeyModeController getInstance() {
        return INSTANCE;
    }

    /** Shows the menu at the panel's default place, unless it is showing. */
    public void show() {
        if (isShowing()) {
            return;
        }
        ViewLayoutInfo layoutInfo = KeyboardContext.getDependency().getPanelLayoutInfo();
        View anchor = layoutInfo.getView();
        Context context = KeyboardContext.getImeService();
        int width = ScreenDimens.getPopupWidth();
        int height = ScreenDimens.getPopupHeight();
        menu = new HardKeyboardInputTypeMenu(context);
        if (mode >= 0) {
            menu.setInputType(mode);
        }
        int[] position = DeviceUtils.computeDefaultPosition(layoutInfo.getSpacing(), width, height);
        menu.show(anchor, 8388659, position[0], position[1]);
    }

    public boolean isShowing() {
        return menu != null && menu.isShowing();
    }

    public void hide() {
        if (menu != null) {
            menu.dismiss();
            menu = null;
        }
    }

    /** The hard keyboard switched to the mode: the menu shows it as chosen. */
    public void setMode(int mode) {
        this.mode = mode;
        if (menu != null) {
            menu.setInputType(mode);
        }
    }
}
