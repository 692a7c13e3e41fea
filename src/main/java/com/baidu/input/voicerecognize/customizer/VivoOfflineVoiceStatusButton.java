package com.baidu.input.voicerecognize.customizer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.OfflineVoiceDownloadListener;
import com.baidu.VoiceProcessor;

/**
 * The offline voice package's button in the voice settings: it says what a touch does in the
 * package's state (-1 not available, 0 download, 2 downloading with its percent, 3 update, 4
 * installed) and follows the download's progress.
 */
public class VivoOfflineVoiceStatusButton extends TextView implements VoiceProcessor {
    private int state;
    private int detail;
    private OfflineVoiceDownloadListener downloadListener;

    public VivoOfflineVoiceStatusButton(Context context) {
        this(context, null);
    }

    public VivoOfflineVoiceStatusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        showState();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void recoveryState() {
        showState();
    }

    @Override
    public void release() {
        downloadListener = null;
    }

    @Override
    public void pause() {
        if (state == 2) {
            setState(0, 0);
        }
    }

    @Override
    public void setState(int state, int detail) {
        this.state = state;
        this.detail = detail;
        post(this::showState);
    }

    @Override
    public int getCurrentState() {
        return state;
    }

    @Override
    public void setOnDownloadOfflineVoiceListener(OfflineVoiceDownloadListener listener) {
        this.downloadListener = listener;
    }

    @Override
    public void onProcessChanged(ErrorType errorType, int processStatus, int extraStatus) {
        if (errorType != null && errorType != ErrorType.NO_ERROR) {
            setState(0, 0);
            return;
        }
        setState(processStatus, extraStatus);
    }

    @Override
    public void onDownloadComplete() {
        setState(4, 0);
        OfflineVoiceDownloadListener listener = downloadListener;
        if (listener != null) {
            listener.onDownloadComplete();
        }
    }

    @Override
    public void onDownloadFailed() {
        setState(0, 0);
    }

    private void showState() {
        setEnabled(state != -1);
        switch (state) {
            case -1:
                setText("不可用");
                break;
            case 2:
                setText(detail + "%");
                break;
            case 3:
                setText("更新");
                break;
            case 4:
                setText("已安装");
                break;
            default:
                setText("下载");
                break;
        }
    }
}
