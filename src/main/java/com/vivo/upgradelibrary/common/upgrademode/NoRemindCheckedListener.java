/*
 * Saves the "no remind" checkbox to shared preferences on every toggle. It also sends a no-remind
 * report for the change, but only while the helper's reportCount is below 5.
 */
package com.vivo.upgradelibrary.common.upgrademode;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.sharedpreference.SharedPreferenceHolder;
import com.vivo.upgradelibrary.common.utils.BuildFlags;

public final class NoRemindCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final UpgradeDialogHelper helper;

    public NoRemindCheckedListener(UpgradeDialogHelper helper) {
        this.helper = helper;
        AppMethodBeat.i(100121);
        AppMethodBeat.o(100121);
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppMethodBeat.i(100142);
        SharedPreferences.Editor editor = SharedPreferenceHolder.manager.preferences.edit();
        editor.putBoolean("vivo_upgrade_pref_normal_mode_no_remind", isChecked);
        editor.commit();
        // The counter lives on the helper. Toggling six times on one dialog writes six preference
        // values but sends reports only for counts 0 through 4, which is five reports.
        if (this.helper.reportCount < 5) {
            BuildFlags.reportNoRemindEvent("", this.helper.upgradeModel, isChecked, null, -1);
            this.helper.reportCount++;
            Logger2.info(UpgradeDialogHelper.TAG, "appStore mReportCount" + this.helper.reportCount);
        }

        AppMethodBeat.o(100142);
    }
}
