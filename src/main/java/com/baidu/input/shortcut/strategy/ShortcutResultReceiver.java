/*
 * Treats every broadcast it receives as a successful shortcut creation. It sets the factory's
 * result flag, logs the success when a pending shortcut is known, and always shows a short success
 * toast.
 */
package com.baidu.input.shortcut.strategy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.baidu.AppConfig3;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shortcut.ShortcutFactory;
import com.baidu.input.shortcut.ShortcutManager;
import com.baidu.Preconditions4;
import com.baidu.ShortcutBean;
import com.baidu.ShortcutStats;
import com.baidu.ToastUtil;
import com.baidu.input_vivo.R;

public final class ShortcutResultReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        AppMethodBeat.i(97204);
        Preconditions4.checkParameterNotNull(context, "context");
        Preconditions4.checkParameterNotNull(intent, "intent");
        // The intent is only null-checked, never read, so the flag becomes true on every delivery.
        // It is set before the pending shortcut is looked up.
        ShortcutFactory.INSTANCE.setCreateResult(true);
        ShortcutBean shortcutBean = ShortcutManager.INSTANCE.getPendingShortcut();
        // The statistics need the pending bean's shortcut type, so nothing is logged without one.
        // The toast below still appears.
        if (shortcutBean != null) {
            ShortcutStats.INSTANCE.logAddSuccess(ShortcutFactory.INSTANCE.createStrategy(), shortcutBean.getShortcutType());
        }
        ToastUtil.showTextRes(AppConfig3.getApplication(), R.string.shortcut_create_success, Toast.LENGTH_SHORT);
        AppMethodBeat.o(97204);
    }
}
