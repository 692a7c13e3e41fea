/*
 * Carries the inputs a BaseUpgrade is built from: a context and level fixed by the constructor,
 * plus update info and callbacks assigned as fields afterwards. BaseUpgrade's constructor reads
 * each one through the static accessors below, so the fields must be set before it runs.
 */
package com.vivo.upgradelibrary.common.upgrademode;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.interfaces.OnExitApplicationCallback;
import com.vivo.upgradelibrary.common.interfaces.OnUpgradeButtonOnClickListener;
import com.vivo.upgradelibrary.upmode.UpgradeStateCallBack;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

/**
 * 升级实现参数
 */
public final class UpgradeParams {
    public final Context context;
    /**
     * Left null unless assigned; BaseUpgrade then falls back to the host package name, and its
     * checkLocalFile does nothing.
     */
    public AppUpdateInfo updateInfo;
    public int upgradeLevel;
    public OnUpgradeButtonOnClickListener buttonClickListener;
    public OnExitApplicationCallback exitCallback;
    public UpgradeStateCallBack stateCallback;

    public UpgradeParams(Context context, int upgradeLevel) {
        AppMethodBeat.i(113342);
        this.context = context;
        this.upgradeLevel = upgradeLevel;
        AppMethodBeat.o(113342);
    }

    public static Context getContext(UpgradeParams params) {
        return params.context;
    }

    public static AppUpdateInfo getUpdateInfo(UpgradeParams params) {
        return params.updateInfo;
    }

    public static void readUpgradeLevel(UpgradeParams params) {
        int upgradeLevel = params.upgradeLevel;
    }

    public static OnUpgradeButtonOnClickListener getButtonClickListener(UpgradeParams params) {
        return params.buttonClickListener;
    }

    public static OnExitApplicationCallback getExitCallback(UpgradeParams params) {
        return params.exitCallback;
    }

    public static UpgradeStateCallBack getStateCallback(UpgradeParams params) {
        return params.stateCallback;
    }

    /**
     * params.getClass() throws NullPointerException for a null params; that is the only check this
     * method and verifyParams make.
     */
    public static void verifyBuilder(UpgradeParams params) {
        AppMethodBeat.i(113361);
        params.getClass();
        AppMethodBeat.o(113361);
    }

    public static void verifyParams(UpgradeParams params) {
        AppMethodBeat.i(113363);
        params.getClass();
        AppMethodBeat.o(113363);
    }
}
