package com.baidu.input.layout.ciku.cell;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.AppCore;
import com.baidu.AppContext;
import com.baidu.AppUtil;
import com.baidu.CellTag;
import com.baidu.ConfigManager;
import com.baidu.DownloadTask;
import com.baidu.NameUtils;
import com.baidu.StringConstants;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeCellManActivity;
import com.baidu.input.common.utils.ToastUtil;
import com.baidu.input.layout.widget.DownloadButton;
import com.baidu.input_vivo.R;

/**
 * Click handling for store cells. Kinds 1 and 4 download, kind 2 opens the detail screen, and
 * other kinds do nothing.
 */
public class CellStoreListener implements View.OnClickListener {
    public Context context;
    public DownloadHandler handler;

    public CellStoreListener(Context context2) {
        AppMethodBeat.i(128823);
        this.handler = new DownloadHandler();
        this.context = context2;
        AppMethodBeat.o(128823);
    }

    public void openCellDetail(StoreCellView.CellInfo cellInfo, boolean z) {
        AppMethodBeat.i(128825);
        if (cellInfo != null) {
            // Downloadable kinds never open the detail screen, even when called directly.
            if (cellInfo.kind == 1 || cellInfo.kind == 4) {
                AppMethodBeat.o(128825);
                return;
            }
            Intent intent = new Intent();
            intent.setClass(this.context, ImeCellManActivity.class);
            intent.putExtra("key", 48424);
            intent.putExtra("index", (byte) 3);
            intent.putExtra("info", new CellStoreData(cellInfo.kind, cellInfo.cellId, cellInfo.label, cellInfo.version, cellInfo.author, cellInfo.key));
            this.context.startActivity(intent);
        }
        AppMethodBeat.o(128825);
    }

    public void downloadCell(StoreCellView.CellInfo cellInfo) {
        AppMethodBeat.i(128824);
        AppUtil.ensureInit(this.context);
        // Checks run in order: network, then a busy download manager (ignored silently), then the
        // 40-cell limit.
        if (AppContext.networkState <= 0) {
            ToastUtil.showResource(this.context, R.string.str_network_unavailable, 0);
            AppMethodBeat.o(128824);
        } else if (AppCore.getDownloadManager().isBusy()) {
            AppMethodBeat.o(128824);
        } else if (AppCore.getSettings().getCellCount() >= 40) {
            ToastUtil.showResource(this.context, R.string.error_cell_count_exceed_maximum, 0);
            AppMethodBeat.o(128824);
        } else {
            this.handler.startDownload(cellInfo);
            AppMethodBeat.o(128824);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AppMethodBeat.i(128826);
        // The view must carry a CellTag under tag_info; a missing tag fails here.
        StoreCellView.CellInfo cellInfo = ((CellTag) view.getTag(R.id.tag_info)).getCellInfo();
        if (cellInfo == null) {
            AppMethodBeat.o(128826);
            return;
        }
        switch (cellInfo.kind) {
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
     * Created with the default constructor, so it runs on the creating thread's looper. Task
     * callbacks reach the UI through messages: 101 and 102 set final button states, 103 shows
     * progress from arg1.
     */
    public static class DownloadHandler extends Handler implements DownloadTask.Listener {
        public DownloadHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            AppMethodBeat.i(138232);
            StoreCellView.CellInfo cellInfo = (StoreCellView.CellInfo) message.obj;
            DownloadButton downloadButton = (DownloadButton) cellInfo.button;
            // A cell not bound to a button gets no UI update.
            if (downloadButton == null) {
                AppMethodBeat.o(138232);
                return;
            }
            CellTag cellTag = (CellTag) downloadButton.getTag(R.id.tag_info);
            switch (message.what) {
                case 101:
                    downloadButton.setState(1);
                    cellTag.setState(1);
                    if (!(cellTag == null || cellTag.getCellData() == null || AppCore.actionSender == null)) {
                        // Events are sent only for the two cells named in ImeCellManActivity.
                        if (cellTag.getCellData().key.equals(ImeCellManActivity.CELL_A.key)) {
                            AppCore.actionSender.send((short) 616);
                        } else if (cellTag.getCellData().key.equals(ImeCellManActivity.CELL_B.key)) {
                            AppCore.actionSender.send((short) 620);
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

        public void startDownload(StoreCellView.CellInfo cellInfo) {
            AppMethodBeat.i(138234);
            if (cellInfo == null) {
                AppMethodBeat.o(138234);
            } else if (cellInfo.getTask((byte) 3) != null) {
                // Drops queued messages whose obj is this cell, so a stale progress update cannot
                // overwrite the final state.
                removeCallbacksAndMessages(cellInfo);
                cellInfo.cancelTask((byte) 3);
                // Button state is restored from the cell: 101 when cellInfo.state is 3, otherwise
                // 102.
                sendMessage(obtainMessage(cellInfo.state == 3 ? 101 : 102, cellInfo));
                AppMethodBeat.o(138234);
            } else {
                // Progress 0 is shown before the task is created, so the button reacts at once.
                sendMessage(obtainMessage(103, 0, 0, cellInfo));
                cellInfo.task = ConfigManager.getInstance().createTask(NameUtils.encode(cellInfo.key) + StringConstants.SUFFIXES[8]);
                cellInfo.startTask((byte) 3, this);
                AppMethodBeat.o(138234);
            }
        }

        @Override
        public void onStateChanged(DownloadTask downloadTask, int i) {
            Message message;
            AppMethodBeat.i(138233);
            StoreCellView.CellInfo cellInfo = (StoreCellView.CellInfo) downloadTask.getTag();
            if (cellInfo == null) {
                AppMethodBeat.o(138233);
                return;
            }
            switch (i) {
                case 2:
                    message = obtainMessage(103, downloadTask.getProgress(), 0, cellInfo);
                    break;
                case 3:
                    // Counts as finished only if the task finished and the cell is still
                    // downloadable. Otherwise 102 is posted.
                    downloadTask.setFinished(downloadTask.isFinished() && cellInfo.isDownloadable());
                    message = obtainMessage(downloadTask.isFinished() ? 101 : 102, cellInfo);
                    break;
                default:
                    // States other than 2 (progress) and 3 (end) post nothing.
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
