/*
 * A Runnable that has the owning CommonDialog2 speak download progress through its progress text
 * view. It shares needsTimeReset, lastAnnounceTime and accessibilityFocused with
 * ProgressAccessibilityDelegate2.
 */
package com.vivo.upgradelibrary.moduleui.dialog.common;

import android.os.SystemClock;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.modulebridge.AppInfoBridge;
import com.vivo.upgradelibrary.common.upgrademode.download.DownloadHolder;

public final class DownloadAnnounceTask implements Runnable {
    public final CommonDialog2 owner;

    public DownloadAnnounceTask(CommonDialog2 owner) {
        this.owner = owner;
        AppMethodBeat.i(111927);
        AppMethodBeat.o(111927);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(111941);
        if (owner.progressTextView == null) {
            AppMethodBeat.o(111941);
            return;
        }
        if (owner.needsTimeReset) {
            owner.lastAnnounceTime = SystemClock.elapsedRealtime();
            owner.needsTimeReset = false;
        }

        // Speaks at most once per 2000 ms. With lastAnnounceTime at 10000, a run at 11500 is
        // skipped; a run at 12000 speaks if progress is 1–100 and the view has focus, and the
        // timer restarts even when nothing is spoken.
        if (owner.progress <= 100 && SystemClock.elapsedRealtime() - owner.lastAnnounceTime >= 2000L) {
            if (owner.progress > 0 && owner.accessibilityFocused) {
                owner.progressTextView.setContentDescription(owner.announceText);
                owner.announceProgress(owner.progressTextView, owner.announceText);
            }
            owner.lastAnnounceTime = SystemClock.elapsedRealtime();
        }

        // 下载进行中且弹窗仍在显示时继续轮询播报
        if (owner.progress < 100 && DownloadHolder.checker.isActive() && DownloadHolder.checker.hasDownloadingTask() && owner.compatDialog != null && owner.compatDialog.isShowing()) {
            // Posts itself again with no delay, so it keeps polling until progress reaches 100,
            // the download stops or the dialog closes.
            owner.handler.post(this);
        }
        AppMethodBeat.o(111941);
    }
}
