/*
 * Saves the "ignore for some days" checkbox to shared preferences. Checking stores the configured
 * ignore-day count and the current time as the start of the ignore window. Unchecking stores -1 as
 * the day count and records the current time under a separate last-used key. The listener keeps no
 * state of its own.
 */
package com.vivo.upgradelibrary.common.upgrademode;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.UpgradeModleBuilder;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.sharedpreference.SharedPreferenceHolder;
import com.vivo.upgradelibrary.common.sharedpreference.SharedPreferenceManager;

public final class IgnoreDaysCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public IgnoreDaysCheckedListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppMethodBeat.i(110245);
        SharedPreferenceManager manager = SharedPreferenceHolder.manager;
        // In both branches the day count is written with commit(), which writes synchronously,
        // before the timestamp goes through the manager's putLong.
        if (isChecked) {
            int value = UpgradeModleBuilder.getsIgnoreDays();
            SharedPreferences.Editor editor = manager.preferences.edit();
            editor.putInt("vivo_upgrade_pref_normal_mode_ignore_by_days", value);
            editor.commit();
            manager.putLong("vivo_upgrade_pref_normal_mode_ignore_start_time", System.currentTimeMillis());
            Logger2.info(UpgradeDialogHelper.TAG, "onCheckedChanged ignore days:" + UpgradeModleBuilder.getsIgnoreDays());
        } else {
            SharedPreferences.Editor editor = manager.preferences.edit();
            editor.putInt("vivo_upgrade_pref_normal_mode_ignore_by_days", -1);
            editor.commit();
            manager.putLong("vivo_upgrade_pref_normal_mode_lastest_used_time", System.currentTimeMillis());
        }
        AppMethodBeat.o(110245);
    }
}
