package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class NeonSupportHelper {
    /**
     * Without NEON support, shows a notice and stops. Otherwise, once the cache is ready, it hides
     * the floating popup. It then replaces any showing dialog with the handwriting settings
     * dialog, kept in AppConfig3.currentDialog.
     */
    public static final void showNeonNotice(Context context) {
        AppMethodBeat.i(56726);
        if (!DeviceRomInfo.hasNeon()) {
            ToastUtil.showTextRes(context, R.string.not_support_neon, Toast.LENGTH_SHORT);
            AppMethodBeat.o(56726);
            return;
        }
        if (ImeGlobal.isCacheReady()) {
            Announcement panelPopupView = ImeGlobal.floatingWindowHolder;
            if (panelPopupView != null && panelPopupView.isWindowShowing()) {
                ImeGlobal.floatingWindowHolder.hidePopup();
            }
            if (!DeviceRomInfo.hasNeon()) {
                ToastUtil.showTextRes(AppConfig3.getApplication(), R.string.hw_notice, Toast.LENGTH_SHORT);
            } else if (ImeGlobal.imeService != null) {
                Dialog dialog = AppConfig3.currentDialog;
                if (dialog != null && dialog.isShowing()) {
                    AppConfig3.currentDialog.dismiss();
                }
                AppConfig3.currentDialog = HandWritingSettingDialogKt.showHandWritingSettingDialog(ImeGlobal.imeService);
            }
        }
        AppMethodBeat.o(56726);
    }
}
