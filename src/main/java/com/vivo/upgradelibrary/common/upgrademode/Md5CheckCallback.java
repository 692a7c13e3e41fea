/*
 * Receives the result of the local APK check started by BaseUpgrade.checkLocalFile and routes it.
 * A failed check sends the upgrade back to prepareUpgrade, and a passed one goes to
 * dealDownloadFileExist. It also gathers report fields about the checked file.
 */
package com.vivo.upgradelibrary.common.upgrademode;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.report.ReportManager;
import com.vivo.upgradelibrary.common.utils.BuildFlags;

import java.io.File;
import java.util.HashMap;

/**
 * md5校验回调
 */
public final class Md5CheckCallback {
    public final BaseUpgrade upgradeBase;
    /**
     * Carries checkLocalFile's isForceDownload into prepareUpgrade.
     */
    public final boolean forceUpgrade;

    public Md5CheckCallback(BaseUpgrade upgrade, boolean forceUpgrade) {
        this.upgradeBase = upgrade;
        this.forceUpgrade = forceUpgrade;
        AppMethodBeat.i(107028);
        AppMethodBeat.o(107028);
    }

    /**
     * An empty or null result counts as a failed check. upgradeBase.updateInfo must be non-null;
     * checkLocalFile only builds this callback when it is.
     */
    public final void onMd5Checked(String md5result) {
        AppMethodBeat.i(107048);
        HashMap map = new HashMap();
        // md5VerifyResult is "1" for an empty result and "0" otherwise. fileModifyTime is "0" when
        // the APK file does not exist, since File.lastModified returns 0 then.
        map.put("md5VerifyResult", String.valueOf(TextUtils.isEmpty(md5result) ? 1 : 0));
        File file = new File(AppFileManagerHolder.pathManager.getApkPath(this.upgradeBase.pkgName));
        map.put("fileModifyTime", String.valueOf(file.lastModified()));
        map.put("download_url", this.upgradeBase.updateInfo.durl);
        map.put("downloadFileSize", String.valueOf(this.upgradeBase.updateInfo.size));
        ReportManager reportManager = ModuleBridge.instance.getReportListener();
        BaseUpgrade upgrade = this.upgradeBase;
        String pkgName = upgrade.pkgName;
        String.valueOf(upgrade.updateInfo.vercode);
        String.valueOf(this.upgradeBase.updateInfo.level);
        BuildFlags.resolveTag(this.upgradeBase.updateInfo);
        String.valueOf(this.upgradeBase.updateInfo.originalLevel);
        // Throws NullPointerException when no report listener is set, before either branch runs.
        reportManager.getClass();
        if (TextUtils.isEmpty(md5result)) {
            Logger2.debug("BaseUpgrade", "doCheckBeforeDownload onMd5TaskCheckOver md5 is wrong");
            this.upgradeBase.prepareUpgrade(this.forceUpgrade);
            AppMethodBeat.o(107048);
            return;
        }
        Logger2.debug("BaseUpgrade", "doCheckBeforeDownload onMd5TaskCheckOver md5 is right");
        this.upgradeBase.dealDownloadFileExist(md5result);
        AppMethodBeat.o(107048);
    }
}
