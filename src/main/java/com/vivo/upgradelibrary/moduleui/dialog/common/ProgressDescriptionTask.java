/*
 * Runs on progressTextView's message queue and reads shared state on the dialog. announcePending
 * and accessibilityFocused come from ProgressAccessibilityDelegate, while progress, announceText
 * and lastAnnounceTime drive the throttle. Each pass may announce, then decides whether to post
 * itself again.
 */
package com.vivo.upgradelibrary.moduleui.dialog.common;

import android.os.SystemClock;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.modulebridge.AppInfoBridge;
import com.vivo.upgradelibrary.common.upgrademode.download.DownloadHolder;

/**
 * Announces download progress at most once every 2000 ms while the progress view has accessibility
 * focus. It re-posts itself on progressTextView until progress reaches 100, the download stops, or the
 * dialog is hidden.
 */
public final class ProgressDescriptionTask implements Runnable {
    public final CommonUpgradeDialog dialog;

    public ProgressDescriptionTask(CommonUpgradeDialog dialog) {
        this.dialog = dialog;
        AppMethodBeat.i(100787);
        AppMethodBeat.o(100787);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(100805);
        if (this.dialog.progressTextView == null) {
            AppMethodBeat.o(100805);
            return;
        }
        // A fresh focus restarts the 2000 ms window, so the first announcement comes at least 2000
        // ms after focus.
        if (this.dialog.announcePending) {
            this.dialog.lastAnnounceTime = SystemClock.elapsedRealtime();
            this.dialog.announcePending = false;
        }
        // Progress above 100 skips announcing, while exactly 100 can still announce once before
        // the stop below.
        if (this.dialog.progress <= 100) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            CommonUpgradeDialog dialog = this.dialog;
            if (elapsedRealtime - dialog.lastAnnounceTime >= 2000) {
                if (dialog.progress > 0 && dialog.accessibilityFocused) {
                    dialog.progressTextView.setContentDescription(dialog.announceText);
                    this.dialog.announceProgress((View) this.dialog.progressTextView, this.dialog.announceText);
                }
                // The timestamp moves even when nothing is spoken, such as at progress 0 or
                // without focus. Example: last at 1000, run at 3100: 2100 is at least 2000, so it
                // may announce and last becomes 3100; a run at 4000 then waits.
                this.dialog.lastAnnounceTime = SystemClock.elapsedRealtime();
            }
        }
        if (this.dialog.progress >= 100) {
            AppMethodBeat.o(100805);
            return;
        }
        // Keep re-posting while a download runs and the dialog is still visible
        if (DownloadHolder.checker.hasDownloadingTask()) {
            if (DownloadHolder.checker.hasDownloadingTask()) {
                if (this.dialog.dialog != null && this.dialog.dialog.isShowing()) {
                    // post has no delay, so the 2000 ms gap comes only from the elapsed-time check
                    // above.
                    this.dialog.progressTextView.post(this);
                    AppMethodBeat.o(100805);
                } else {
                    AppMethodBeat.o(100805);
                }
            } else {
                AppMethodBeat.o(100805);
            }
        } else {
            AppMethodBeat.o(100805);
        }
    }
}
