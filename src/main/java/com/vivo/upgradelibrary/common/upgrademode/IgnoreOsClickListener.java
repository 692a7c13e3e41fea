/*
 * Handles the ignore button on the remind dialog. When isAboveOs11 is true and neither the
 * 67108864 bit nor the 8 bit of the update's modeFlag is set, it starts a three-day ignore window
 * in shared preferences. In every case it then sends a show-event report with the patch version,
 * if known, and runs an AppStoreDialogCommand on the helper's app store guide helper.
 */
package com.vivo.upgradelibrary.common.upgrademode;

import android.content.SharedPreferences;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.appstore.AppStoreDialogCommand;
import com.vivo.upgradelibrary.appstore.AppStoreGuideHelper;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.sharedpreference.SharedPreferenceHolder;
import com.vivo.upgradelibrary.common.sharedpreference.SharedPreferenceManager;
import com.vivo.upgradelibrary.common.utils.OsVersionUtils;
import com.vivo.upgradelibrary.normal.upgrademode.NormalUpgradeDialogHelper;

public final class IgnoreOsClickListener implements View.OnClickListener {
    public final UpgradeDialogHelper helper;

    public IgnoreOsClickListener(NormalUpgradeDialogHelper helper) {
        this.helper = helper;
        AppMethodBeat.i(98929);
        AppMethodBeat.o(98929);
    }

    @Override
    public final void onClick(View v) {
        AppMethodBeat.i(98947);
        this.helper.reportClick(v, UpgradeDialogHelper.RES_ID_DISMISS);
        // Both bits must be clear for the window to start. For example, modeFlag 8 skips it, while
        // modeFlag 0 writes 3 days and the current time as the start.
        if (OsVersionUtils.isAboveOs11() && (this.helper.upgradeModel.getAppupdateInfo().modeFlag & 67108864) != 67108864 && (this.helper.upgradeModel.getAppupdateInfo().modeFlag & 8) != 8) {
            int waitToRemind = 3;
            SharedPreferenceManager manager = SharedPreferenceHolder.manager;
            SharedPreferences.Editor editor = manager.preferences.edit();
            editor.putInt("vivo_upgrade_pref_normal_mode_ignore_by_days", waitToRemind);
            editor.commit();
            manager.putLong("vivo_upgrade_pref_normal_mode_ignore_start_time", System.currentTimeMillis());
            Logger2.info(UpgradeDialogHelper.TAG, "above os11 click ignore");
        }

        // patchVersion stays null when the controller or its update info is missing, and
        // sendUpgradeReport then leaves patch_type out.
        String patchVersion = null;
        if (this.helper.upgradeModel != null && this.helper.upgradeModel.getAppupdateInfo() != null) {
            patchVersion = this.helper.upgradeModel.getAppupdateInfo().getPatchVersion();
        }

        this.helper.sendUpgradeReport("", patchVersion);
        AppStoreGuideHelper storeHelper = this.helper.appStoreHelper;
        AppStoreDialogCommand cmd = new AppStoreDialogCommand(storeHelper);
        cmd.execute();
        AppMethodBeat.o(98947);
    }
}
