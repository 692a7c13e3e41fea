package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.upgradelibrary.common.interfaces.OnUpgradeQueryListener;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

/**
 * Checks for a newer version of the app as soon as it is made (the user asked for it): the
 * upgrade library ({@link UpgradeManager}) is queried, and a found update is downloaded through
 * it, which shows its own progress and install screens.
 */
public class SoftUpdateChecker {
    public final Context context;
    /**
     * The caller's five switches, kept as given: the code names none of them, so the check runs
     * the same way whatever they are.
     */
    public final boolean[] flags;

    public SoftUpdateChecker(Context context, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5) {
        this.context = context;
        this.flags = new boolean[]{flag1, flag2, flag3, flag4, flag5};
        UpgradeManager.queryUpgrade(new OnUpgradeQueryListener() {
            @Override
            public void onUpgradeQueryResult(AppUpdateInfo info) {
                if (info != null && !TextUtils.isEmpty(info.durl)) {
                    UpgradeManager.downloadUpgrade(info);
                }
            }
        });
    }
}
