package com.vivo.upgradelibrary.common.upgrademode.install.silenttiming;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;

import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.utils.NetworkUtils2;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

/**
 * Silent install timing 4: the downloaded package installs once the phone is on Wi-Fi and
 * charging. While it waits, NetChangeAndChargingReceiver is enabled and hears the network and
 * power changes; it is disabled again when the install starts or the timing is dropped.
 */
public final class NetChangeAndChargingSilentTime implements SilentTimingExecutor {
    private static final String TAG = "NetChangeAndChargingSilentTime";
    /** The timing waiting for its moment; null when none waits. */
    public static NetChangeAndChargingSilentTime current;

    public final SilentInstall installer;

    public NetChangeAndChargingSilentTime(AppUpdateInfo info) {
        this.installer = new SilentInstall(info);
    }

    /** Drops a timing registered earlier and disables the receiver. */
    public static void reset(Context context) {
        unRegisterInstall(context);
    }

    /**
     * Keeps this timing and enables the receiver. True when the phone is already on Wi-Fi and
     * charging, so the caller installs at once.
     */
    public boolean register(Context context) {
        current = this;
        setReceiverEnabled(context, true);
        boolean ready = isConditionMet(context);
        Logger2.debug(TAG, "register , condition met " + ready);
        return ready;
    }

    /** Installs the waiting package with mode 4 when the phone is on Wi-Fi and charging. */
    public static void install(Context context) {
        NetChangeAndChargingSilentTime timing = current;
        if (timing == null || context == null) {
            return;
        }
        if (!isConditionMet(context) || !timing.installer.checkPowerCondition(context)) {
            Logger2.debug(TAG, "not on wifi and charging , wait");
            return;
        }
        unRegisterInstall(context);
        timing.installer.installWithMode(4);
    }

    /** Forgets the waiting timing and disables the receiver. */
    public static void unRegisterInstall(Context context) {
        current = null;
        setReceiverEnabled(context, false);
    }

    public static boolean isReceiverEnabled(Context context, Class<?> receiver) {
        if (context == null) {
            return false;
        }
        try {
            return context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, receiver))
                    == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isConditionMet(Context context) {
        return NetworkUtils2.isWifiConnected(context) && isCharging(context);
    }

    public static boolean isCharging(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return false;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    private static void setReceiverEnabled(Context context, boolean enabled) {
        if (context == null) {
            return;
        }
        try {
            context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(context, NetChangeAndChargingReceiver.class),
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            Logger2.debug(TAG, "set receiver state failed: " + e);
        }
    }
}
