/*
 * Wraps a dialog button's handler with a one-second debounce, an optional veto from the
 * controller's OnUpgradeButtonOnClickListener, and dialog teardown for button codes 4 and 5. The
 * constructor reads the controller's level and callback once. On click, nothing more happens when
 * the delegate is null. Otherwise the host callback gets the mode code, button code, view,
 * delegate and extras, and the delegate runs only when that callback is absent or returns true.
 * The teardown uses the delayed destroy when isAboveOs12 is true.
 */
package com.vivo.upgradelibrary.common.upgrademode;

import android.os.SystemClock;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.interfaces.OnUpgradeButtonOnClickListener;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.utils.OsVersionUtils;

import java.util.HashMap;
import java.util.Map;

public final class ProxyReportOnClickListener implements View.OnClickListener {
    public final View.OnClickListener delegate;
    /**
     * UpgradeDialogHelper passes the dialog bean's cache map here, and it is handed to the host
     * callback.
     */
    public final Map extras;
    /**
     * Stays -1 when no controller was given.
     */
    public int mUpgradeModeCode = -1;
    public OnUpgradeButtonOnClickListener mOnUpgradeButtonOnClickListener;
    public int mOnClickButtonCode = -1;
    public long lastClickTime = 0L;

    public ProxyReportOnClickListener(View.OnClickListener delegate, UpgradeModeController controller, int buttonCode, HashMap extras) {
        AppMethodBeat.i(102594);
        this.delegate = delegate;
        this.extras = extras;
        if (controller != null) {
            this.mOnUpgradeButtonOnClickListener = controller.getOnUpgradeButtonOnClickListener();
            this.mUpgradeModeCode = controller.getUpgradeLevel();
        }

        this.mOnClickButtonCode = buttonCode;
        AppMethodBeat.o(102594);
    }

    @Override
    public final void onClick(View v) {
        AppMethodBeat.i(102616);
        long now = SystemClock.elapsedRealtime();
        // Ignore repeated clicks within one second
        if (now - this.lastClickTime >= 1000L) {
            // The timestamp is set before the callback or delegate runs, so even a vetoed click
            // starts a new window. For example, clicks at 0 ms and 800 ms run once, and a click at
            // 1000 ms runs again; the first click passes because elapsed time since boot far
            // exceeds 1000.
            this.lastClickTime = now;
            Logger2.info("ProxyReportOnClickListener", "Proxy OnClick mUpgradeModeCode:" + this.mUpgradeModeCode + " mOnClickButtonCode:" + this.mOnClickButtonCode);
            if (this.delegate == null) {
                AppMethodBeat.o(102616);
                return;
            }

            if (this.mOnUpgradeButtonOnClickListener != null) {
                Logger2.info("ProxyReportOnClickListener", "callback from upgrade:callback OnUpgradeButtonOnClickListener");
                if (!this.mOnUpgradeButtonOnClickListener.onUpgradeButtonOnClick(this.mUpgradeModeCode, this.mOnClickButtonCode, v, this.delegate, this.extras)) {
                    AppMethodBeat.o(102616);
                    return;
                }
            }

            this.delegate.onClick(v);
            if (5 == this.mOnClickButtonCode || 4 == this.mOnClickButtonCode) {
                if (OsVersionUtils.isAboveOs12()) {
                    BridgeRegistry.holder.getUiBridge().destroyDialogDelayed();
                } else {
                    BridgeRegistry.holder.getUiBridge().destroyDialog();
                }
            }
            Logger2.info("ProxyReportOnClickListener", "mUpgradeModeCode:" + this.mUpgradeModeCode + " mOnClickButtonCode:" + this.mOnClickButtonCode + "over");
        }
        AppMethodBeat.o(102616);
    }
}
