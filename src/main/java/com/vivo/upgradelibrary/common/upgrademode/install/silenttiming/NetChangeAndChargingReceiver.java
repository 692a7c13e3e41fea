/*
 * Handles broadcasts for the network-change and charging install timing. Each broadcast is logged
 * first. If NetChangeAndChargingSilentTime reports this receiver class as enabled for the context,
 * the intent goes to a ReceiveTask on the shared SilentTimingExecutor, with goAsync keeping the
 * broadcast open. Otherwise the broadcast is dropped.
 */
package com.vivo.upgradelibrary.common.upgrademode.install.silenttiming;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;

public class NetChangeAndChargingReceiver extends BroadcastReceiver {
    private static final String TAG = "NetChangeAndChargingReceiver";
    /**
     * A public static flag shared by every instance in the process; onReceive neither reads nor
     * writes it.
     */
    public static boolean receiverRegistered;

    @Override
    public void onReceive(final Context context, Intent intent) {
        AppMethodBeat.i(91298);
        Logger2.debug(TAG, "action is " + intent.getAction() + " receiver is " + toString() + ", pid is " + Process.myPid() + ", thread is " + Thread.currentThread().getId());
        // A disabled receiver still gets the broadcast, so this check is what stops any work from
        // starting.
        if (NetChangeAndChargingSilentTime.isReceiverEnabled(context, NetChangeAndChargingReceiver.class)) {
            final Intent receivedIntent = intent;
            final BroadcastReceiver.PendingResult pendingResult = goAsync();
            // The work runs off the main thread; the pending result keeps the broadcast alive meanwhile
            SilentTimingExecutor.executor.execute(new ReceiveTask(this, context, receivedIntent, pendingResult));
            AppMethodBeat.o(91298);
            return;
        }
        Logger2.debug(TAG, "receiver had disable , cancel this message");
        AppMethodBeat.o(91298);
    }
}
