package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.input_vivo.R;

/**
 * The hard keyboard's first-use tip for the symbol panel ("press the shortcut to open the
 * symbols"), a sibling of the emoji, voice and clipboard tips (HardKeyboardTipManager,
 * HardKeyboardVoiceTip, ClipboardTipManager): shown over the panel, hidden on request.
 */
public final class SymbolPanelManager {
    private static final SymbolPanelManager INSTANCE = new SymbolPanelManager();

    private BaseHardKeyboardPopWindow tipWindow;

    private SymbolPanelManager() {
    }

    public static SymbolPanelManager getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the tip unless it is showing; with {@code atCell} it sits at the panel's cell offset
     * when one is known (as the emoji tip), else at the panel's default place.
     */
    public void show(boolean atCell) {
        if (isShowing()) {
            return;
        }
        ViewLayoutInfo layoutInfo = KeyboardContext.getDependency().getPanelLayoutInfo();
        View anchor = layoutInfo.getView();
        Context context = KeyboardContext.getImeService();
        int width = ScreenDimens.getPopupWidth();
        int height = ScreenDimens.getPopupHeight();
        String text = context.getString(R.string.msg_hard_keyboard_symbol_first_remind);
        tipWindow = new HardKeyboardTipPopWindow(context, true, text);
        tipWindow.setSize(width, height);
        int[] cellOffsets = layoutInfo.getCellOffsets();
        boolean hasCell = cellOffsets[0] != 0 || cellOffsets[1] != 0;
        int[] position = atCell && hasCell
                ? DeviceUtils.computePosition(cellOffsets[0], cellOffsets[1], width, height)
                : DeviceUtils.computeDefaultPosition(layoutInfo.getSpacing(), width, height);
        tipWindow.show(anchor, 8388659, position[0], position[1]);
    }

    public boolean isShowing() {
        return tipWindow != null && tipWindow.isShowing();
    }

    /** Hides the tip; a later show builds a fresh one. */
    public void hide() {
        if (tipWindow != null) {
            tipWindow.dismiss();
            tipWindow = null;
        }
    }
}
