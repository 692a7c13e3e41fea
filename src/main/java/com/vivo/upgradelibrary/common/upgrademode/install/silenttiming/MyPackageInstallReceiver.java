/*
 * Broadcast receiver that reports after the app's own package is replaced. It acts only while its
 * component is explicitly enabled. On MY_PACKAGE_REPLACED it sends the package name and version
 * code to the report listener, then calls BuildFlags.disablePbReceiver.
 */
package com.vivo.upgradelibrary.common.upgrademode.install.silenttiming;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppInfoBridge;
import com.vivo.upgradelibrary.common.modulebridge.AppPackageInfo;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.report.ReportManager;
import com.vivo.upgradelibrary.common.utils.BuildFlags;

public class MyPackageInstallReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        AppMethodBeat.i(112371);
        Logger2.log("MyPackageInstallReceiver",
                "action is " + intent.getAction() + " receiver is " + toString() + ", pid is "
                + Process.myPid() + ", thread is " + Thread.currentThread().getId());
        boolean flagsEnabled = BuildFlags.enabled;
        // the receiver only acts while its component is explicitly enabled
        boolean receiverEnabled = false;
        if (context != null) {
            ComponentName name = new ComponentName(context, MyPackageInstallReceiver.class);
            PackageManager packageManager = context.getPackageManager();
            try {
                // Only COMPONENT_ENABLED_STATE_ENABLED counts as enabled; the default manifest
                // state, any disabled state, a failed lookup and a null context all leave the
                // receiver inactive.
                receiverEnabled = packageManager.getComponentEnabledSetting(name)
                        == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
            } catch (Exception e) {
                receiverEnabled = false;
            }
        }

        if (receiverEnabled) {
            // Other actions that reach an enabled receiver are ignored.
            if ("android.intent.action.MY_PACKAGE_REPLACED".equals(intent.getAction())) {
                Logger2.log("MyPackageInstallReceiver", "install receiver arrived!!!");
                ReportManager reportManager = ModuleBridge.instance.getReportListener();
                AppPackageInfo appInfo = AppInfoBridge.INSTANCE;
                // Name and version code are read from AppInfoBridge when the broadcast arrives.
                reportManager.report(appInfo.getPackageName(), appInfo.getVersionCode());
                BuildFlags.disablePbReceiver(context);
            }

            // Both branches close the trace marker opened at entry before returning.
            AppMethodBeat.o(112371);
        } else {
            Logger2.log("MyPackageInstallReceiver", "receiver had disable , cancel this message");
            AppMethodBeat.o(112371);
        }
    }
}
