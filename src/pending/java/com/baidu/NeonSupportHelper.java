package com.baidu;

import android.app.Dialog;
import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class NeonSupportHelper {
    /**
     * Without NEON support, shows a notice and stops. Otherwise, once the cache is ready, it hides
     * the floating popup. It then replaces any showing dialog with the handwriting settings
     * dialog, kept in DisplayUtil.currentDialog.
     */
    public static final void showNeonNotice(Context context) {
        AppMethodBeat.i(56726);
        if (!DeviceRomInfo.hasNeon()) {
            ToastUtil.showTextRes(context, R.string.not_support_neon, 0);
            AppMethodBeat.o(56726);
            return;
        }
        if (ImeGlobal.isCacheReady()) {
            PanelPopupView panelPopupView = ImeGlobal.floatingWindowHolder;
            if (panelPopupView != null && panelPopupView.isWindowShowing()) {
                ImeGlobal.floatingWindowHolder.hidePopup();
            }
            if (!DeviceRomInfo.hasNeon()) {
                ToastUtil.showTextRes(DisplayUtil.getApplication(), R.string.hw_notice, 0);
            } else if (ImeGlobal.imeService != null) {
                Dialog dialog = DisplayUtil.currentDialog;
                if (dialog != null && dialog.isShowing()) {
                    DisplayUtil.currentDialog.dismiss();
                }
                DisplayUtil.currentDialog = HandWritingSettingDialogKt.showHandWritingSettingDialog(ImeGlobal.imeService);
            }
        }
        AppMethodBeat.o(56726);
    }
}
