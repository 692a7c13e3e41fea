/*
 * Holds three process-wide binding flags and gates actions behind account binding on vivo devices.
 * The flags are static, so the getters and setters on the single instance share the same values
 * for every caller. runAfterAccountBinding runs the action at once in some cases and otherwise
 * opens the binding activity with the given bundle instead of running the action.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.VivoAccountBindingActivity;
import com.baidu.input.oem.VIVOUtils;

public final class VivoAccountGuard {

    /**
     * Static, so every reader through instance sees the same flag.
     */
    public static boolean vivoBindingDone;

    public static boolean bindingEnabled;

    public static boolean pendingBinding;

    public static final VivoAccountGuard instance;

    static {
        AppMethodBeat.i(86773);
        instance = new VivoAccountGuard();
        AppMethodBeat.o(86773);
    }

    public final boolean isPendingBinding() {
        return VivoAccountGuard.pendingBinding;
    }

    public final boolean isBindingEnabled() {
        return VivoAccountGuard.bindingEnabled;
    }

    public final boolean isVivoBindingDone() {
        return VivoAccountGuard.vivoBindingDone;
    }

    public final void setPendingBinding(boolean pendingBinding) {
        VivoAccountGuard.pendingBinding = pendingBinding;
    }

    public final void setBindingEnabled(boolean bindingEnabled) {
        VivoAccountGuard.bindingEnabled = bindingEnabled;
    }

    public final void setVivoBindingDone(boolean vivoBindingDone) {
        VivoAccountGuard.vivoBindingDone = vivoBindingDone;
    }

    public final void runAfterAccountBinding(Context context, Bundle bundle, Runnable runnable) {
        AppMethodBeat.i(86771);
        Preconditions4.checkNotNull(context, "<this>");
        Preconditions4.checkNotNull(bundle, "bundle");
        Preconditions4.checkNotNull(runnable, "action");
        // Any one condition skips binding, so a logged-out user on a device other than vivo runs
        // the action directly. Binding opens only on vivo, while logged out, and while the
        // preference key is absent.
        if (AppPrefs.prefs.contains("first_enter_new_shop_after_upgrade") || AccountManager4.getInstance().isLogin() || !VIVOUtils.isVivo()) {
            runnable.run();
        } else {
            Intent intent = new Intent();
            // NEW_TASK lets the activity start even from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            intent.setClass(context, VivoAccountBindingActivity.class);
            context.startActivity(intent);
        }
        AppMethodBeat.o(86771);
    }
}
