/*
 * Runs once to detect that the app's installed version code has risen above the one stored in
 * shared preferences. When the new version also equals the target version recorded earlier, it
 * reports a successful upgrade through the report listener with the stored levels, setup way and
 * setup time. Each preference read falls back to a default when the preferences object is null:
 * level 1, version -1, setup time -1 and an empty setup way. After any rise the stored version is
 * replaced with the current one, so a later run on the same version reports nothing.
 */
package com.vivo.upgradelibrary;

import android.content.SharedPreferences;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppInfoBridge;
import com.vivo.upgradelibrary.common.modulebridge.AppPackageInfo;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.report.ReportManager;
import com.vivo.upgradelibrary.common.sharedpreference.SharedPreferenceHolder;
import com.vivo.upgradelibrary.common.sharedpreference.SharedPreferenceManager;

public final class UpgradeReportTask implements Runnable {
    public final UpgrageModleHelper helper;

    public UpgradeReportTask(UpgrageModleHelper upgrageModleHelper) {
        this.helper = upgrageModleHelper;
        AppMethodBeat.i(97881);
        AppMethodBeat.o(97881);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(97938);
        SharedPreferenceManager holder = SharedPreferenceHolder.manager;
        SharedPreferences preferences = holder.preferences;
        int level = preferences == null ? 1 : preferences.getInt("vivo_upgrade_level", 1);
        preferences = holder.preferences;
        int originLevel = preferences != null ? preferences.getInt("vivo_upgrade_origin_level", 1) : 1;
        preferences = holder.preferences;
        // A value of -1 means no version was recorded yet, and the check below then skips
        // reporting entirely.
        int oldVersion = preferences == null ? -1 : preferences.getInt("vivo_upgrade_pref_version_code", -1);
        preferences = holder.preferences;
        int targetVersion = preferences == null ? -1 : preferences.getInt("vivo_upgrade_new_version_code", -1);
        AppPackageInfo appInfo = AppInfoBridge.INSTANCE;
        int newVersion = (int) appInfo.getVersionCode();
        Logger2.info("UpgrageModleHelper",
                "old version: " + oldVersion + " , new version: " + newVersion + " target version: " + targetVersion);
        // The installed version grew since the last recorded one: the upgrade went through
        if (-1 != oldVersion && oldVersion < newVersion) {
            Logger2.info("UpgrageModleHelper", "do report : ORIGIN_CODE_UPDATE_SUCCESS");
            SharedPreferences.Editor editor = holder.preferences.edit();
            // Only an upgrade that lands exactly on the recorded target counts as an SDK upgrade.
            // For example, old 10 and new 12 with target 12 reports, while target 11 reports
            // nothing but still stores 12.
            if (newVersion == targetVersion) {
                Logger2.info("UpgrageModleHelper", "upgrade success from sdk");
                preferences = holder.preferences;
                long setupTime = preferences != null ? preferences.getLong("vivo_upgrade_setup_time", -1L) : -1L;
                ReportManager reportManager = ModuleBridge.instance.getReportListener();
                String packageName = appInfo.getPackageName();
                String target = Integer.toString(targetVersion);
                preferences = holder.preferences;
                reportManager.report(packageName, level, originLevel, target,
                        preferences == null ? "" : preferences.getString("vivo_upgrade_setup_way", ""),
                        String.valueOf(setupTime));
                // After removal, a later report reads the -1 default unless a new setup time is
                // stored first.
                editor.remove("vivo_upgrade_setup_time");
            }
            // Storing the current version makes oldVersion equal newVersion on the next run, so
            // the same upgrade is reported only once.
            editor.putInt("vivo_upgrade_pref_version_code", newVersion);
            editor.commit();
            Logger2.info("UpgrageModleHelper",
                    "old version: " + oldVersion + " new version: " + newVersion + " update success ");
        } else {
            Logger2.info("UpgrageModleHelper", "do not report : ORIGIN_CODE_UPDATE_SUCCESS");
        }
        AppMethodBeat.o(97938);
    }
}
