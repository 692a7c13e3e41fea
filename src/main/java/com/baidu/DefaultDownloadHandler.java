/*
 * Routes download state changes to each download's listener on the main thread. dispatch first
 * persists or removes the download's stored progress through updateStore. It then posts a message
 * whose what is the download id, obj is the DownloadInfo and arg1 is its status. The main-looper
 * handler switches on that status to call onStart, onProgress, onComplete, onPaused, onWaiting,
 * onError or onCanceled for statuses 1 to 7. Each listener call is skipped when the download has
 * no listener.
 */
package com.baidu;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.spdownload.store.DownloadInfo;

import java.io.IOException;

public class DefaultDownloadHandler implements DownloadResponse {
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever thread calls
     * dispatch.
     */
    public final Handler handler;

    public DefaultDownloadHandler() {
        AppMethodBeat.i(2344);
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override // android.os.Handler
            public void handleMessage(Message msg) {
                AppMethodBeat.i(1652);
                super.handleMessage(msg);
                DownloadInfo downloadInfo = (DownloadInfo) msg.obj;
                // Status 6 is left out of the info log because case 6 logs it at error level with
                // the exception.
                if (msg.arg1 != 6) {
                    Logger12.logInfo("DefaultDownloadResponse", "Url: " + downloadInfo.getUrl() + ", status: " + msg.arg1);
                }
                switch (msg.arg1) {
                    case 1:
                        if (downloadInfo.getListener() != null) {
                            downloadInfo.getListener().onStart();
                            break;
                        }
                        break;
                    case 2:
                        // When the progress info reports itself complete, -1 is passed as the
                        // total instead of getSize().
                        SizedNode node = downloadInfo.getProgressInfo();
                        if (downloadInfo.getListener() != null) {
                            if (!node.isComplete()) {
                                downloadInfo.getListener().onProgress(node.computeSize(), node.getSize());
                                break;
                            } else {
                                downloadInfo.getListener().onProgress(node.computeSize(), -1L);
                                break;
                            }
                        }
                        break;
                    case 3:
                        if (downloadInfo.getListener() != null) {
                            downloadInfo.getListener().onComplete();
                            break;
                        }
                        break;
                    case 4:
                        if (downloadInfo.getListener() != null) {
                            downloadInfo.getListener().onPaused();
                            break;
                        }
                        break;
                    case 5:
                        if (downloadInfo.getListener() != null) {
                            downloadInfo.getListener().onWaiting();
                            break;
                        }
                        break;
                    case 6:
                        if (downloadInfo.getListener() != null) {
                            downloadInfo.getListener().onError(downloadInfo.getException());
                        }
                        Logger12.logError("DefaultDownloadResponse", "Url: " + downloadInfo.getUrl() + ", status: " + msg.arg1, downloadInfo.getException());
                        break;
                    case 7:
                        if (downloadInfo.getListener() != null) {
                            downloadInfo.getListener().onCanceled();
                            break;
                        }
                        break;
                    default:
                        break;
                }
                AppMethodBeat.o(1652);
            }
        };
        AppMethodBeat.o(2344);
    }

    @Override // com.baidu.DownloadResponse
    public void dispatch(DownloadInfo downloadInfo) {
        AppMethodBeat.i(2356);
        // A failed store write is swallowed so the listener is still notified.
        try {
            updateStore(downloadInfo);
        } catch (IOException e) {
        }
        // arg1 takes the status at the moment of dispatch; the handler switches on that copy, not
        // on the live object.
        Message obtainMessage = this.handler.obtainMessage(downloadInfo.getId());
        obtainMessage.obj = downloadInfo;
        obtainMessage.arg1 = downloadInfo.getStatus();
        obtainMessage.sendToTarget();
        // The error is logged here on the calling thread and again when the handler processes the
        // message.
        if (downloadInfo.getStatus() == 6) {
            Logger12.logError("DefaultDownloadResponse", "Download Error", downloadInfo.getException());
        }
        AppMethodBeat.o(2356);
    }

    /**
     * A canceled download (status 7) has its stored record removed by id. Any other status saves
     * the current progress info when there is one.
     */
    public final void updateStore(DownloadInfo downloadInfo) throws IOException {
        AppMethodBeat.i(2365);
        if (downloadInfo.getStatus() != 7) {
            if (downloadInfo.getProgressInfo() != null) {
                DownloadEngine.getInstance().getStore().save(downloadInfo.getProgressInfo());
            }
        } else {
            DownloadEngine.getInstance().getStore().remove(downloadInfo.getId());
        }
        AppMethodBeat.o(2365);
    }
}
