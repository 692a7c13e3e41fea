/*
 * Rebuilds the notification channel when the system locale changes. Each broadcast is logged. For
 * the locale-change action, the channel is recreated through the NotifyDealer held by the
 * registered notification bridge. Other actions are only logged.
 */
package com.vivo.upgradelibrary.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.bridge.INotification;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.moduleui.notification.NotifyManager;
import com.vivo.upgradelibrary.upmode.notifymode.NotifyDealer;

public class ThemeChangedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context paramContext, Intent paramIntent) {
        AppMethodBeat.i(108139);
        Logger2.info("ThemeChangedReceiver", "theme changed, finish all activities");
        // Only the locale-change action does any work here, even though the log line above
        // mentions a theme change.
        if (TextUtils.equals(paramIntent.getAction(), "android.intent.action.LOCALE_CHANGED"))
        {
            // If no bridge is registered, or it has no dealer, there is nothing to rebuild. Each
            // early return still calls AppMethodBeat.o with the entry id so the pair stays
            // balanced.
            INotification bridge = BridgeRegistry.holder.upgradeBridge;
            if (bridge == null) {
                AppMethodBeat.o(108139);
                return;
            }
            // The cast requires the registered INotification to be a NotifyManager. Any other
            // implementation throws ClassCastException here.
            NotifyManager notifyManager = (NotifyManager) bridge;
            NotifyDealer dealer = notifyManager.dealer;
            if (dealer == null) {
                AppMethodBeat.o(108139);
                return;
            }
            dealer.createNotificationChannel(paramContext);
        }
        AppMethodBeat.o(108139);
    }
}
