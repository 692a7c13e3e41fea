package com.baidu;

import android.content.Context;
import android.os.Handler;
import android.view.View;

/**
 * Click handler of the offline voice package control in the voice settings: a click while the
 * package downloads cancels the download; a click while no package is installed, or a newer one
 * is offered, starts the download. An installed, up-to-date package ignores the click.
 */
public class OfflineVoiceController implements View.OnClickListener {
    public final Context context;

    public OfflineVoiceController(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        VoiceOfflineManager manager = VoiceOfflineManager.getInstance();
        if (manager.isDownloading()) {
            manager.cancelDownload();
        } else if (!manager.isInstalled() || !manager.isUpToDate()) {
            manager.startDownload(0);
        }
    }

    /** Cancels the running download of the package; the cancel runs on the given handler's thread. */
    public void cancelDownload(Handler handler) {
        handler.post(() -> VoiceOfflineManager.getInstance().cancelDownload());
    }
}
