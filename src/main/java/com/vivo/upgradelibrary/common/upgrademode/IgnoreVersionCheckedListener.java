/*
 * Records the "ignore this version" checkbox for the update being offered. It sets the helper's
 * ignoreCheckState, which sendUpgradeReport later sends as isCheckIgnoreVersion. It also stores
 * the checked flag in shared preferences under a key ending in the update's version code, setting
 * up that key's state through IgnoreVersionUtils the first time the key is written.
 */
package com.vivo.upgradelibrary.common.upgrademode;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.sharedpreference.SharedPreferenceHolder;
import com.vivo.upgradelibrary.common.sharedpreference.SharedPreferenceManager;
import com.vivo.upgradelibrary.common.utils.IgnoreVersionUtils;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

public final class IgnoreVersionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final UpgradeDialogHelper helper;

    public IgnoreVersionCheckedListener(UpgradeDialogHelper helper) {
        this.helper = helper;
        AppMethodBeat.i(107654);
        AppMethodBeat.o(107654);
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppMethodBeat.i(107674);
        UpgradeDialogHelper dialogHelper = this.helper;
        // Checked maps to 0 and unchecked to 1. The value -1 is kept for dialogs that offer no
        // checkbox, and the show methods reset the field to it.
        dialogHelper.ignoreCheckState = isChecked ? 0 : 1;
        AppUpdateInfo appUpdateInfo = dialogHelper.upgradeModel.getAppupdateInfo();
        if (appUpdateInfo != null) {
            long vercode = appUpdateInfo.vercode;
            SharedPreferenceManager manager = SharedPreferenceHolder.manager;
            // For example, vercode 120 gives the key vivo_upgrade_dialog_ignore_state_120, so each
            // version keeps its own flag.
            String key = "vivo_upgrade_dialog_ignore_state_" + vercode;
            boolean hasKey = manager.preferences.contains(key);
            SharedPreferences.Editor editor = manager.preferences.edit();
            if (!hasKey) {
                IgnoreVersionUtils.initIgnoreState(vercode, editor);
            }

            editor.putBoolean("vivo_upgrade_dialog_ignore_state_" + vercode, isChecked);
            editor.commit();
        }

        AppMethodBeat.o(107674);
    }
}
