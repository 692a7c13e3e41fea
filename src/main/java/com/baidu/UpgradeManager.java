/*
 * Wraps the upgrade library behind static calls: initialize2 registers an Identifier whose GUID
 * and VAID come from StringProviderHelper and then sets the initialized flag, and each query or
 * download method first runs initialize2 with AppConfig3's Application if the flag is still false,
 * so callers need no separate setup step.
 */
package com.baidu;

import android.app.Application;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.UpgradeConfigure;
import com.vivo.upgradelibrary.UpgrageModleHelper;
import com.vivo.upgradelibrary.common.bean.Identifier;
import com.vivo.upgradelibrary.common.interfaces.OnUpgradeQueryListener;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

public class UpgradeManager {
    /**
     * Volatile so a true written on one thread is seen by the others; it is set only after
     * initialize returns.
     */
    public static volatile boolean initialized;

    public static void initialize2(Application application) {
        AppMethodBeat.i(71157);
        // getGuid reads the first value and getVaid the third value from StringProviderHelper each
        // time it is called, not once at registration.
        UpgrageModleHelper.getInstance().initialize(application, new Identifier() {
            @Override
            public String getGuid() {
                AppMethodBeat.i(146623);
                String guid = StringProviderHelper.getFirstValue();
                AppMethodBeat.o(146623);
                return guid;
            }

            @Override
            public String getVaid() {
                AppMethodBeat.i(146622);
                String vaid = StringProviderHelper.getThirdValue();
                AppMethodBeat.o(146622);
                return vaid;
            }
        });
        initialized = true;
        AppMethodBeat.o(71157);
    }

    public static void queryUpgradeWithConfig(OnUpgradeQueryListener listener) {
        AppMethodBeat.i(71167);
        // Set up the upgrade library lazily on first use
        if (!initialized) {
            initialize2(AppConfig3.getApplication());
        }
        UpgrageModleHelper.getInstance().doQueryProgress(UpgradeConfigure.getConfigure(67108864), listener, null);
        AppMethodBeat.o(71167);
    }

    public static void queryUpgrade(OnUpgradeQueryListener listener) {
        AppMethodBeat.i(71162);
        if (!initialized) {
            initialize2(AppConfig3.getApplication());
        }
        // Same as queryUpgradeWithConfig but passes no configure object.
        UpgrageModleHelper.getInstance().doQueryProgress(null, listener, null);
        AppMethodBeat.o(71162);
    }

    public static void downloadUpgrade(AppUpdateInfo info) {
        AppMethodBeat.i(71174);
        if (!initialized) {
            initialize2(AppConfig3.getApplication());
        }
        UpgrageModleHelper.getInstance().doDownloadProgress(info, null, null);
        AppMethodBeat.o(71174);
    }
}
