/*
 * Shows offline-voice download progress and results on a button, driven by onProcessChanged
 * callbacks. Progress and completion are written into the inherited progressStatus and
 * progressPercent fields and pushed through setState, while error texts are queued in fields and
 * shown as toasts on the next onDraw. Drawing depends on the inherited style: style 1 draws text
 * and icons per status here, and style 0 goes to the circlePDraw hook for subclasses. Cancelling a
 * download needs an OfflineVoiceController click listener and a Handler, both set beforehand.
 */
package com.baidu.input.ime.voicerecognize.easr;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Toast;

import com.baidu.AppContextHolder;
import com.baidu.ImeGlobal;
import com.baidu.OfflineVoiceController;
import com.baidu.OfflineVoiceDownloadListener;
import com.baidu.ToastUtil;
import com.baidu.input.ime.voicerecognize.customizer.api.IProcessListener;
import com.baidu.input.layout.widget.DownloadButton;
import com.baidu.input_vivo.R;

/**
 * 离线语音状态按钮
 */
public class BaseOfflineVoiceStatusButton extends DownloadButton implements IProcessListener {
    /**
     * Context from the constructor, used for every string lookup and toast in this class.
     */
    private Context mContext;
    private Handler handler;

    /**
     * Pending toast texts: onProcessChanged sets them and flushMessages shows and clears them on
     * the next draw, so each message appears once.
     */
    private String noticeText;
    private String fetchErrorText;
    private String notSupportErrorText;
    private String installErrorText;

    /**
     * Set only when setOnClickListener receives an OfflineVoiceController; performCancelDown needs
     * it together with handler.
     */
    private OfflineVoiceController clickListener;
    private OfflineVoiceDownloadListener offlineVoiceListener;

    public BaseOfflineVoiceStatusButton(Context c, AttributeSet attrs) {
        super(c, attrs);
        mContext = c;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);

        if (l != null) {
            if (l instanceof OfflineVoiceController) {
                this.clickListener = (OfflineVoiceController) l;
            }
        }
    }

    public void setOnDownloadOfflineVoiceListener(OfflineVoiceDownloadListener offlineVoiceListener) {
        this.offlineVoiceListener = offlineVoiceListener;
    }

    /**
     * Disables the button only for status -1, and clears icon and hint so drawStateContent reloads
     * the ones matching the new status.
     */
    public void setState(int state, int progress) {
        this.progressStatus = state;
        super.setEnabled(state != -1);
        icon = null;
        hint = null;
        this.progressPercent = progress;
        postInvalidate();
    }


    /**
     * Shows queued texts in fixed order (notice, fetch, not-supported, install) and nulls each one
     * after showing it; while mContext is null nothing is shown and the texts stay queued.
     */
    private void flushMessages() {
        if (mContext != null && noticeText != null) {
            ToastUtil.showText(mContext, noticeText, Toast.LENGTH_SHORT);
            noticeText = null;
        }

        if (mContext != null && fetchErrorText != null) {
            ToastUtil.showText(mContext, fetchErrorText, Toast.LENGTH_SHORT);
            fetchErrorText = null;
        }

        if (mContext != null && notSupportErrorText != null) {
            ToastUtil.showText(mContext, notSupportErrorText, Toast.LENGTH_SHORT);
            notSupportErrorText = null;
        }

        if (mContext != null && installErrorText != null) {
            ToastUtil.showText(mContext, installErrorText, Toast.LENGTH_SHORT);
            installErrorText = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Flushing before drawing makes an error stored by onProcessChanged appear on the redraw
        // that its postInvalidate requests.
        flushMessages();
        super.onDraw(canvas);
        // Any other style gets only the base class drawing.
        if (style == 1) {
            drawStateContent(canvas);
        } else if (style == 0) {
            circlePDraw(canvas);
        }
    }

    /**
     * Empty hook called for style 0; subclasses override it to draw their own status content.
     */
    protected void circlePDraw(Canvas canvas){}

    private void drawStateContent(Canvas canvas) {
        switch (this.progressStatus) {
            case 0:
                setBackgroundResource(R.drawable.guide_btef_skin);
                // Adding a third of the text size to the centre y moves the baseline down so the
                // text sits roughly centred vertically.
                canvas.drawText(hint, drawingRect.centerX(), drawingRect.centerY() + paint.getTextSize() * 1.0f / 3,
                        paint);
                break;
            case 2:
                setBackgroundResource(R.drawable.guide_btef_skin);
                break;
            // Status 4 gets the open icon and label and status 3 the update ones; both are loaded
            // on first draw and kept until setState clears them.
            case 3:
            case 4:
                setBackgroundResource(R.drawable.guide_btef_skin);
                if (icon == null) {
                    icon = getResources().getDrawable(
                            this.progressStatus == 4 ? R.drawable.detail_open : R.drawable.voice_update);
                }
                icon.setFilterBitmap(true);
                icon.setBounds(drawingRect);
                icon.draw(canvas);

                if (hint == null) {
                    int textId = R.string.bt_install;
                    if (this.progressStatus == 4) {
                        textId = R.string.bt_open;
                    } else if (this.progressStatus == 3) {
                        textId = R.string.bt_update;
                    }
                    hint = getResources().getString(textId);
                }
                // -1 as an ARGB int is opaque white.
                paint.setColor(-1);
                canvas.drawText(hint, drawingRect.centerX(), drawingRect.centerY() + paint.getTextSize() * 1.0f / 3,
                        paint);

                break;
            case 6:
                // Unlike statuses 3 and 4, the Wi-Fi text for status 6 is looked up again on every
                // draw.
                hint = getResources().getString(R.string.plugin_offlinevoice_wifi_down);
                setBackgroundResource(R.drawable.guide_btef_skin);
                paint.setColor(-1);
                canvas.drawText(hint, drawingRect.centerX(), drawingRect.centerY() + paint.getTextSize() * 1.0f / 3,
                        paint);
                break;
            default:
                break;
        }
    }

    @Override
    public void onProcessChanged(ErrorType errorType, int processStatus, int extraStatus) {
        // Example: NO_ERROR with processStatus 42 gives status 2 and percent 42, and setState(2,
        // 42) keeps the button enabled and repaints; 100 means finished and gives status 4.
        if (errorType == ErrorType.NO_ERROR) {
            if (processStatus == 100) {
                // Records code 630 for install mode 1 or 640 for install mode 3; any other mode
                // records nothing.
                if (ImeGlobal.abTestConfig != null) {
                    if (AppContextHolder.installMode == 1) {
                        ImeGlobal.abTestConfig.record((short) 630);
                    } else if (AppContextHolder.installMode == 3) {
                        ImeGlobal.abTestConfig.record((short) 640);
                    }
                }
                this.progressStatus = 4;
                // post puts the completion callback on the view's message queue, so it runs after
                // this method returns and after setState below has stored status 4.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (offlineVoiceListener != null) {
                            offlineVoiceListener.onDownloadComplete();
                        }
                    }
                });
            } else {
                this.progressStatus = 2;
                this.progressPercent = processStatus;
            }
            setState(progressStatus, progressPercent);
        } else {
            // Each error text is the offline-voice label followed by the specific reason, e.g.
            // label plus download-error text for FETCH_ERROR; an unlisted error type queues
            // nothing.
            StringBuilder sb = new StringBuilder(mContext.getString(R.string.offline_voice));
            switch (errorType) {
                case FETCH_ERROR:
                    fetchErrorText = sb.append(mContext.getString(R.string.plugin_download_error))
                            .toString();
                    break;
                case NOT_SUPPORT_ERROR:
                    notSupportErrorText = sb.append(
                            mContext.getString(R.string.plugin_minversion_error)).toString();
                    break;
                case INSTALL_ERROR:
                    installErrorText = sb.append(mContext.getString(R.string.noti_install_fail))
                            .toString();
                    break;
                default:
                    break;
            }
            // postInvalidate can be called from a non-UI thread; the redraw it triggers is what
            // shows the queued toast.
            postInvalidate();
            // Every error, including an unlisted type, ends by resetting the button to state 0.
            this.recoveryState();
        }
    }

    public boolean onDownloadPrepare(String fileName, int fileSize) {
        return true;
    }

    public void recoveryState() {
        this.setState(0);
        postInvalidate();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Does nothing unless an OfflineVoiceController was passed to setOnClickListener and
     * setHandler was called.
     */
    public void performCancelDown() {
        if (clickListener != null && handler != null) {
            clickListener.cancelDownload(handler);
        }
    }
}
