/*
 * Handles taps on store dictionary rows. onClick reads the row's CellItem from the clicked view's
 * tag and either downloads it (types 1 and 4) or opens its detail screen (type 2). Downloads go
 * through the nested DownloadHandler, which starts or cancels a worker per item and turns worker
 * callbacks into messages. handleMessage then applies the same state value to the row's
 * DownloadButton and to its tag. One handler is created per listener and serves every row that
 * listener is attached to.
 */
package com.baidu.input.layout.ciku.cell;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.baidu.AppConfig3;
import com.baidu.BaseWorker;
import com.baidu.DualButtonItem;
import com.baidu.FilePathManager;
import com.baidu.ImeConfig;
import com.baidu.ImeGlobal;
import com.baidu.NetworkUtil;
import com.baidu.StoreCellView;
import com.baidu.ToastUtil;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeCikuManActivity;
import com.baidu.input.layout.widget.DownloadButton;
import com.baidu.input_vivo.R;

public class CellStoreListener implements View.OnClickListener {
    public Context context;
    public DownloadHandler handler;

    public CellStoreListener(Context context2) {
        AppMethodBeat.i(128823);
        this.handler = new DownloadHandler();
        this.context = context2;
        AppMethodBeat.o(128823);
    }

    /**
     * Types 1 and 4 are the rows onClick downloads, so they never open details here. Other types
     * launch ImeCikuManActivity with the item's fields copied into a CellStoreData extra. A null
     * item does nothing.
     */
    public void openCellDetail(StoreCellView.CellItem cellInfo, boolean z) {
        AppMethodBeat.i(128825);
        if (cellInfo != null) {
            if (cellInfo.type == 1 || cellInfo.type == 4) {
                AppMethodBeat.o(128825);
                return;
            }
            Intent intent = new Intent();
            intent.setClass(this.context, ImeCikuManActivity.class);
            intent.putExtra("key", 48424);
            intent.putExtra("index", (byte) 3);
            intent.putExtra("info", new CellStoreData(cellInfo.type, cellInfo.mode, cellInfo.count, cellInfo.name, cellInfo.referer, cellInfo.url));
            this.context.startActivity(intent);
        }
        AppMethodBeat.o(128825);
    }

    /**
     * Cache and network info are refreshed first so both checks read current values. The limit
     * check is inclusive: a count of 39 lets the download start, while 40 shows the exceed toast.
     */
    public void downloadCell(StoreCellView.CellItem cellInfo) {
        AppMethodBeat.i(128824);
        ImeGlobal.initImeCache(this.context);
        NetworkUtil.updateNetworkInfo(this.context);
        // Checks run in order: network, then the 40-cell limit.
        if (AppConfig3.lockState <= 0) {
            ToastUtil.showTextRes(this.context, R.string.str_network_unavailable, Toast.LENGTH_SHORT);
            AppMethodBeat.o(128824);
        } else if (ImeGlobal.getCacheManager().getCellCount() >= 40) {
            ToastUtil.showTextRes(this.context, R.string.error_cell_count_exceed_maximum, Toast.LENGTH_SHORT);
            AppMethodBeat.o(128824);
        } else {
            this.handler.startDownload(cellInfo);
            AppMethodBeat.o(128824);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AppMethodBeat.i(128826);
        // The view must carry its row under tag_info; a missing tag fails here.
        StoreCellView.CellItem cellInfo = ((DualButtonItem) view.getTag(R.id.tag_info)).getPrimaryAction();
        if (cellInfo == null) {
            AppMethodBeat.o(128826);
            return;
        }
        // Types other than 1, 2 and 4 are ignored.
        switch (cellInfo.type) {
            case 1:
                downloadCell(cellInfo);
                break;
            case 2:
                openCellDetail(cellInfo, true);
                break;
            case 4:
                downloadCell(cellInfo);
                break;
        }
        AppMethodBeat.o(128826);
    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates it, and every button update runs on that thread. Message 101 sets state 1, 102 sets
     * state 0, and 103 sets state 2 together with the progress carried in arg1.
     */
    public static class DownloadHandler extends Handler implements BaseWorker.StateListener {
        public DownloadHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            AppMethodBeat.i(138232);
            StoreCellView.CellItem cellInfo = (StoreCellView.CellItem) message.obj;
            DownloadButton downloadButton = (DownloadButton) cellInfo.boundView;
            // Items with no bound button are dropped.
            if (downloadButton == null) {
                AppMethodBeat.o(138232);
                return;
            }
            DualButtonItem cellTag = (DualButtonItem) downloadButton.getTag(R.id.tag_info);
            switch (message.what) {
                case 101:
                    downloadButton.setState(1);
                    cellTag.setState(1);
                    ImeConfig actionSender = ImeGlobal.abTestConfig;
                    if (!(cellTag == null || cellTag.getSecondaryAction() == null || actionSender == null)) {
                        // Events are sent only for the two lists of the recommend page.
                        if (cellTag.getSecondaryAction().url.equals(ImeCikuManActivity.firstTabItem.url)) {
                            actionSender.incrementBufferValue((short) 616);
                        } else if (cellTag.getSecondaryAction().url.equals(ImeCikuManActivity.secondTabItem.url)) {
                            actionSender.incrementBufferValue((short) 620);
                        }
                    }
                    break;
                case 102:
                    downloadButton.setState(0);
                    cellTag.setState(0);
                    break;
                case 103:
                    downloadButton.setState(2);
                    cellTag.setState(2);
                    downloadButton.setProgress(message.arg1);
                    break;
                default:
                    break;
            }
            AppMethodBeat.o(138232);
        }

        /**
         * Acts as a toggle. If a type-3 request already exists, the download is cancelled and the
         * button is reset: to 101 when the item state is 3, otherwise to 102. If no request
         * exists, the button shows 0 progress, the target path becomes the external .cell/ folder
         * plus mode plus .bcd (mode 7 gives .cell/7.bcd), and a new request is obtained with this
         * handler as its listener.
         */
        public void startDownload(StoreCellView.CellItem cellInfo) {
            AppMethodBeat.i(138234);
            if (cellInfo == null) {
                AppMethodBeat.o(138234);
            } else if (cellInfo.getCachedRequest((byte) 3) != null) {
                // removeCallbacksAndMessages with the item as token removes queued messages whose
                // obj is this item, so stale progress cannot overwrite the reset state.
                removeCallbacksAndMessages(cellInfo);
                cellInfo.removeRequest((byte) 3);
                sendMessage(obtainMessage(cellInfo.state == 3 ? 101 : 102, cellInfo));
                AppMethodBeat.o(138234);
            } else {
                // Progress 0 is posted before the request is obtained, so the button switches to
                // state 2 right away.
                sendMessage(obtainMessage(103, 0, 0, cellInfo));
                cellInfo.filePath = FilePathManager.getInstance().getExternalFilesPath(".cell/") + cellInfo.mode + ".bcd";
                cellInfo.obtainRequest((byte) 3, this);
                AppMethodBeat.o(138234);
            }
        }

        /**
         * Worker state 2 becomes a progress message carrying the task's progress in arg1. State 3
         * keeps the paused flag only if the item is downloaded, then posts 101 if the task is
         * still paused and 102 otherwise. Other states post nothing. Routing through messages
         * keeps the view changes on the handler's thread.
         */
        @Override
        public void onStateChanged(BaseWorker downloadTask, int i) {
            Message message;
            AppMethodBeat.i(138233);
            StoreCellView.CellItem cellInfo = (StoreCellView.CellItem) downloadTask.getAttachment();
            if (cellInfo == null) {
                AppMethodBeat.o(138233);
                return;
            }
            switch (i) {
                case 2:
                    message = obtainMessage(103, downloadTask.getProgress(), 0, cellInfo);
                    break;
                case 3:
                    downloadTask.setPaused(downloadTask.isPaused() && cellInfo.isDownloaded());
                    message = obtainMessage(downloadTask.isPaused() ? 101 : 102, cellInfo);
                    break;
                default:
                    message = null;
                    break;
            }
            if (message != null) {
                sendMessage(message);
            }
            AppMethodBeat.o(138233);
        }
    }
}
