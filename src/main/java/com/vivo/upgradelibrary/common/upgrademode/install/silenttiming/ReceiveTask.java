package com.vivo.upgradelibrary.common.upgrademode.install.silenttiming;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.upgradelibrary.common.log.Logger2;

/**
 * The work of one network or power broadcast off the main thread: installs the waiting package if
 * the phone is now on Wi-Fi and charging, then ends the broadcast.
 */
public final class ReceiveTask implements Runnable {
    public final NetChangeAndChargingReceiver receiver;
    public final Context context;
    public final Intent intent;
    public final BroadcastReceiver.PendingResult pendingResult;

    public ReceiveTask(NetChangeAndChargingReceiver receiver, Context context, Intent intent,
                       BroadcastReceiver.PendingResult pendingResult) {
        this.receiver = receiver;
        this.context = context;
        this.intent = intent;
        this.pendingResult = pendingResult;
    }

    @Override
    public void run() {
        try {
            Logger2.debug("NetChangeAndChargingReceiver", "work for " + intent.getAction());
            NetChangeAndChargingSilentTime.install(context);
        } finally {
            if (pendingResult != null) {
                pendingResult.finish();
            }
        }
    }
}
