/*
 * Shows and hides one hard-keyboard tip popup for the process through a lazily built singleton.
 * show builds a fresh popup from the panel layout info and the IME service context, sizes it from
 * ScreenDimens, and places it either at the keyboard cell offset or at a spacing-based default.
 * isShowing and dismiss both work through the tipWindow field, and dismiss clears it so the next
 * show starts over.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class HardKeyboardTipManager {
    /**
     * Holder class: the instance is created the first time getInstance touches this class, and the
     * JVM guarantees that creation runs once.
     */
    public static final class SingletonHolder {
        public static final HardKeyboardTipManager instance;

        static {
            AppMethodBeat.i(74665);
            instance = new HardKeyboardTipManager((ComponentRef) null);
            AppMethodBeat.o(74665);
        }

        public static HardKeyboardTipManager getInstance() {
            return instance;
        }
    }

    public BaseHardKeyboardPopWindow tipWindow;

    public HardKeyboardTipManager() {
    }

    public HardKeyboardTipManager(ComponentRef componentRef) {
        this();
    }

    public static HardKeyboardTipManager getInstance() {
        AppMethodBeat.i(75514);
        HardKeyboardTipManager hardKeyboardTipManager = SingletonHolder.getInstance();
        AppMethodBeat.o(75514);
        return hardKeyboardTipManager;
    }

    /**
     * Does nothing while a tip is already visible, so repeated calls never stack popups.
     */
    public void show(boolean z) {
        AppMethodBeat.i(75530);
        if (isShowing()) {
            AppMethodBeat.o(75530);
            return;
        }
        ViewLayoutInfo layoutInfo = KeyboardContext.getDependency().getPanelLayoutInfo();
        View view = layoutInfo.getView();
        Context imeService = KeyboardContext.getImeService();
        int width = ScreenDimens.getPopupWidth();
        String string = imeService.getString(R.string.msg_hard_keyboard_emotion_first_remind);
        int height = ScreenDimens.getPopupHeight();
        // A new popup is built on every show, replacing any earlier one that is no longer showing.
        this.tipWindow = new HardKeyboardTipPopWindow(imeService, true, string);
        this.tipWindow.setSize(width, height);
        // The cell offsets are used only when z is true and at least one of them is non-zero. For
        // example, z true with offsets (0, 0), or z false with any offsets, both fall back to
        // computeDefaultPosition.
        int[] cellOffsets = layoutInfo.getCellOffsets();
        int i = cellOffsets[0];
        int i2 = cellOffsets[1];
        // Anchor at the cell offset when one is known, otherwise fall back to the spacing-based position
        int[] position = z ? (i == 0 && i2 == 0) ? DeviceUtils.computeDefaultPosition(layoutInfo.getSpacing(), width, height) : DeviceUtils.computePosition(i, i2, width, height) : DeviceUtils.computeDefaultPosition(layoutInfo.getSpacing(), width, height);
        this.tipWindow.show(view, 8388659, position[0], position[1]);
        AppMethodBeat.o(75530);
    }

    /**
     * Returns false both before the first show and after dismiss, because the field is null in
     * both cases.
     */
    public boolean isShowing() {
        AppMethodBeat.i(75537);
        BaseHardKeyboardPopWindow baseHardKeyboardPopWindow = this.tipWindow;
        if (baseHardKeyboardPopWindow == null) {
            AppMethodBeat.o(75537);
            return false;
        }
        boolean isShowing = baseHardKeyboardPopWindow.isShowing();
        AppMethodBeat.o(75537);
        return isShowing;
    }

    /**
     * Clearing the field after dismissing keeps isShowing false until the next show.
     */
    public void dismiss() {
        AppMethodBeat.i(75532);
        BaseHardKeyboardPopWindow baseHardKeyboardPopWindow = this.tipWindow;
        if (baseHardKeyboardPopWindow != null) {
            baseHardKeyboardPopWindow.dismiss();
            this.tipWindow = null;
        }
        AppMethodBeat.o(75532);
    }
}
