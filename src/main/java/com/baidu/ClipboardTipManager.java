/*
 * Shows one clipboard reminder tip in a popup above the keyboard, and lets callers check whether
 * it is showing or close it. The single instance is built by the static initializer of a nested
 * holder class, and getInstance hands it out. showTip returns early while a popup is showing.
 * Otherwise it creates a new tip sized to ScreenDimens' maximum width and middle height, placed
 * from the panel layout's spacing. dismiss closes the popup and clears the field, so isShowing
 * then reports false.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ClipboardTipManager {

    /**
     * Null until the first showTip and again after dismiss; a showTip that finds no popup showing
     * replaces it.
     */
    public BaseHardKeyboardPopWindow popupWindow;

    public static ClipboardTipManager getInstance() {
        AppMethodBeat.i(75840);
        ClipboardTipManager instance = SingletonHolder.getInstance();
        AppMethodBeat.o(75840);
        return instance;
    }

    public static final class SingletonHolder {

        public static final ClipboardTipManager instance;

        static {
            AppMethodBeat.i(75781);
            instance = new ClipboardTipManager();
            AppMethodBeat.o(75781);
        }

        public static ClipboardTipManager getInstance() {
            return instance;
        }
    }

    public void dismiss() {
        AppMethodBeat.i(75857);
        if (popupWindow != null) {
            popupWindow.dismiss();
            // Clearing the reference makes isShowing return false at once and lets the next
            // showTip build a fresh popup.
            popupWindow = null;
        }
        AppMethodBeat.o(75857);
    }

    public boolean isShowing() {
        AppMethodBeat.i(75861);
        if (popupWindow == null) {
            AppMethodBeat.o(75861);
            return false;
        }
        boolean isShowing = popupWindow.isShowing();
        AppMethodBeat.o(75861);
        return isShowing;
    }

    public void showTip() {
        AppMethodBeat.i(75853);
        if (isShowing()) {
            AppMethodBeat.o(75853);
            return;
        }
        ViewLayoutInfo info = KeyboardContext.getDependency().getPanelLayoutInfo();
        View anchor = info.getView();
        Context context = KeyboardContext.getImeService();
        int width = ScreenDimens.getMaxWidth();
        int offset = info.getSpacing();
        String text = context.getString(R.string.msg_hard_keyboard_clipboard_first_remind);
        int height = ScreenDimens.getMidHeight();

        popupWindow = new HardKeyboardTipPopWindow(context, true, text);

        popupWindow.setSize(width, height);
        // The helper's result is read as two values: index 0 and index 1 go to show after the
        // anchor view and a 0 argument.
        final int[] position = DeviceUtils.getPositionAboveKeyboard(offset, width, height);
        popupWindow.show(anchor, 0, position[0], position[1]);
        AppMethodBeat.o(75853);
    }
}
