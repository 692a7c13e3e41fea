/*
 * Shows a dialog that offers to download or update a slide-input model, then runs the download and
 * shows its progress. show builds the view and dialog and wires the positive button to
 * toggleDownload. toggleDownload either starts a request through DownloadManager2 with a fresh
 * SlideDownloadListener or cancels the current one. The listener's callbacks may arrive on any
 * thread; it forwards progress, success and failure to the UI methods on the main looper and drops
 * them once cancelled. dialog, progressBar, progressText, downloading and downloadListener are
 * shared by these paths, so show must run before toggleDownload or any result handler.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.layout.widget.ImeGifView;
import com.baidu.input.spdownload.store.DownloadInfo;
import com.baidu.input.style.widget.VivoProgressBarOs4;
import com.baidu.input_vivo.R;
import com.torviria.widget.dialog.VDialog;

import java.io.IOException;

public class SlideInputDialog {

    public final int mode; // 0: download, 1: update

    public Dialog dialog;
    /**
     * Both views are assigned in show; toggleDownload, resetButtons and updateProgress use them,
     * so show must have run first.
     */
    public TextView progressText;
    public VivoProgressBarOs4 progressBar;
    /**
     * True from the start of a request until resetButtons runs; it decides whether the positive
     * button starts a download or cancels one.
     */
    public boolean downloading;
    /**
     * Each request gets its own listener; cancelling sets that listener's flag, so its late
     * callbacks are ignored even after this field is replaced.
     */
    public SlideDownloadListener downloadListener;

    public SlideInputDialog(int mode) {
        this.mode = mode;
    }

    public void show(Context context) {

        AppMethodBeat.i(101558);

        DialogBuilder builder = new DialogBuilder(context, -2);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_slide_input_guide, null);

        // Night mode is applied to the inflated view before the text colours below are chosen.
        VivoNightModeHelper.applyNightModeToView(context, view);

        ImeGifView imageView = (ImeGifView) view.findViewById(R.id.content_image);
        TextView guideMessage = (TextView) view.findViewById(R.id.slide_input_guide_msg);

        progressText = (TextView) view.findViewById(R.id.tv_progress);
        // The progress text stays hidden until a download starts.
        progressText.setVisibility(View.GONE);

        if (VivoNightModeHelper.isNightModeEnabled(context)) {
            guideMessage.setTextColor(Color.WHITE);
            progressText.setTextColor(Color.WHITE);
        } else {
            guideMessage.setTextColor(Color.BLACK);
            progressText.setTextColor(Color.BLACK);
        }

        // Mode 0 shows the guide GIF, using the night variant in night mode. Mode 1 hides the
        // image and adds a cancel button that also turns the slide skin off. Any other mode gets
        // no title or message here.
        if (mode == 0) {

            builder.setTitleRes(R.string.slide_input_download_title);
            int slideInputImage = R.raw.slide_input_guide;
            try {
                if (VivoNightModeHelper.isNightModeEnabled(context)) {
                    slideInputImage = R.raw.slide_input_guide_night;
                }
                imageView.setGIFRes(context.getResources(), slideInputImage);
            } catch (IOException e) {
                Logger5.report(e);
            }
            guideMessage.setText(R.string.slide_input_download_desc);

        } else if (mode == 1) {

            builder.setTitleRes(R.string.slide_input_update_title);
            imageView.setVisibility(View.GONE);
            guideMessage.setText(R.string.slide_input_update_desc);
            // On this path cancelling also disables the slide skin and cancels any request that is
            // running.
            builder.setNegativeButton(R.string.slide_input_cancel_btn, (dialogInterface, i) -> {
                AppMethodBeat.i(101638);
                dismissDialog();
                ImeGlobal.getThemeFactory().setSlideSkinEnabled(false);
                if (downloadListener != null) {
                    downloadListener.cancel();
                }
                AppMethodBeat.o(101638);
            });

            builder.setCancelable(false);

        }

        // Determinate mode lets updateProgress set exact values on the bar.
        progressBar = (VivoProgressBarOs4) view.findViewById(R.id.pb_downloading);
        progressBar.setIndeterminate(false);

        builder.setCustomViewHolder(view)
                .setPositiveButton(getActionButtonText(), (dialogInterface, i) -> {
                    // 这里仅满足样式要求，给出 btn 位置，实际点击行为定义在 dialog.getButton(BUTTON_POSITIVE)#setOnClickListener
                })
                .setNegativeButtonText(context.getString(com.baidu.input.api.R.string.bt_cancel), (dialogInterface, i) -> {
                });
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        AppConfig3.currentDialog = dialog;
        // AlertDialog buttons can be fetched only once the dialog has been shown, so the button
        // setup below comes after this call.
        ImeGlobal.showDialogDefault(dialog);

        // For AlertDialog, a listener set on the button view replaces the builder's click handler,
        // so tapping runs toggleDownload and does not close the dialog.
        if (dialog instanceof VDialog) {
            ((VDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setText(context.getString(getActionButtonText()));
            ((VDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setText(context.getString(com.baidu.input.api.R.string.bt_cancel));
            ((VDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view1 -> {
                AppMethodBeat.i(101629);
                toggleDownload();
                AppMethodBeat.o(101629);
            });
        } else if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setText(context.getString(getActionButtonText()));
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setText(context.getString(com.baidu.input.api.R.string.bt_cancel));
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view1 -> {
                AppMethodBeat.i(101626);
                toggleDownload();
                AppMethodBeat.o(101626);
            });
        }

        AppMethodBeat.o(101558);
    }

    /**
     * Start/stop switch keyed on downloading.
     */
    public final void toggleDownload() {
        AppMethodBeat.i(101585);
        if (downloading) { // cancel
            if (downloadListener != null) {
                // cancel sets the listener's flag first, so callbacks that arrive later are
                // dropped; clearing the field lets the next start create a new listener.
                downloadListener.cancel();
                downloadListener = null;
            }
            progressText.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            // resetButtons clears downloading, so the next tap starts a fresh request.
            resetButtons();
            dismissDialog();
            InputMethodService service = ImeGlobal.imeService;
            ToastUtil.show(service, service.getResources().getString(R.string.slide_input_cancel_download_toast));
        } else { // start
            progressText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // While a download runs, the positive button becomes the cancel control and the
            // negative button is hidden, leaving one way to stop.
            if (dialog instanceof VDialog) {
                ((VDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setText(dialog.getContext().getString(com.baidu.input.api.R.string.bt_cancel));
                if (((VDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).isShown()) {
                    ((VDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
                }
            } else if (dialog instanceof AlertDialog) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setText(dialog.getContext().getString(com.baidu.input.api.R.string.bt_cancel));
                if (((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).isShown()) {
                    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
                }
            }
            // downloading flips before the request is made, so a second tap while the request is
            // pending cancels it instead of starting another.
            downloading = true;
            downloadListener = new SlideDownloadListener();
            DownloadManager2.requestSlideModel(downloadListener);
        }
        AppMethodBeat.o(101585);
    }

    public final void dismissDialog() {
        AppMethodBeat.i(101591);
        // Does nothing when there is no dialog or it is already hidden, so repeated calls have no
        // effect.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AppMethodBeat.o(101591);
    }

    /**
     * Returns the dialog to its idle look: progress at zero, text hidden, and the positive button
     * labelled for download or update again. The progress bar stays visible here; only the cancel
     * path in toggleDownload hides it.
     */
    public final void resetButtons() {
        AppMethodBeat.i(101597);
        downloading = false;
        progressBar.setProgress(0);
        progressText.setVisibility(View.GONE);
        if (dialog instanceof VDialog) {
            ((VDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setText(dialog.getContext().getString(getActionButtonText()));
        } else if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setText(dialog.getContext().getString(getActionButtonText()));
        }
        AppMethodBeat.o(101597);
    }

    public final int getActionButtonText() {
        // Mode 0 gives the download label; every other mode, not only 1, gives the update label.
        if (mode == 0) {
            return R.string.slide_input_download_btn;
        }
        return R.string.slide_input_update_btn;
    }

    /**
     * If hasSlideModel() is false, the model is not applied: state resets, the not-compat message
     * shows, and the dialog stays open. Both paths delete the downloaded file afterwards.
     */
    public final void onDownloadSuccess() {
        AppMethodBeat.i(101603);
        if (!ImeGlobal.getCacheManager().hasSlideModel()) {
            resetButtons();
            MessageUtils.showMessage(ImeGlobal.imeService.getResources().getString(R.string.slide_input_not_compat_toast), false);
            deleteDownloadedFile();
            AppMethodBeat.o(101603);
            return;
        }

        // The skin is applied before the dialog closes, and deletion is submitted only after
        // applySlideSkin returns.
        ImeGlobal.getThemeFactory().applySlideSkin();

        dismissDialog();
        deleteDownloadedFile();

        AppMethodBeat.o(101603);
    }

    public final void deleteDownloadedFile() {
        AppMethodBeat.i(101609);
        // The delete runs on the pool, off the calling thread, so this method returns before the
        // file is gone.
        ThreadPools.getExecutor().submit(() -> {
            AppMethodBeat.i(101623);
            FileWriteUtils.delete(FilePathManager.getInstance().getInternalFilesPath("slidedown.bin"));
            AppMethodBeat.o(101623);
        });
        AppMethodBeat.o(101609);
    }

    public final void onDownloadFailed() {
        AppMethodBeat.i(101620);
        // The dialog stays open in its idle state, so the positive button starts a new request.
        resetButtons();
        MessageUtils.showMessage(ImeGlobal.imeService.getResources().getString(R.string.slide_input_fail_toast), false);
        AppMethodBeat.o(101620);
    }

    @SuppressLint("SetTextI18n")
    public final void updateProgress(float progress) {
        AppMethodBeat.i(101616);
        // progress is a fraction scaled to the bar's maximum; with a maximum of 360, 0.5 gives
        // 180, and the text shows 50%.
        int angle = (int) (progressBar.getMax() * progress);
        progressBar.setProgress(angle);
        // The cast truncates, so 0.519 shows as 51%.
        int percentage = (int) (progress * 100);
        progressText.setText(percentage +"%");
        AppMethodBeat.o(101616);
    }

    /**
     * Static bridges used by the listener, both inline and from main-handler posts; each forwards
     * to the matching instance method.
     */
    public static void progressOnUi(SlideInputDialog dialog, float progress) {
        AppMethodBeat.i(101641);
        dialog.updateProgress(progress);
        AppMethodBeat.o(101641);
    }

    public static void successOnUi(SlideInputDialog dialog) {
        AppMethodBeat.i(101647);
        dialog.onDownloadSuccess();
        AppMethodBeat.o(101647);
    }

    public static void failOnUi(SlideInputDialog dialog) {
        AppMethodBeat.i(101645);
        dialog.onDownloadFailed();
        AppMethodBeat.o(101645);
    }

    /**
     * One listener per request; each callback first checks cancelled, then runs the UI work on the
     * main thread.
     */
    public class SlideDownloadListener implements DownloadManager2.DownloadCallback {

        /**
         * Volatile because callbacks can read it on threads other than the one that calls cancel.
         */
        public volatile boolean cancelled;
        /**
         * Handle for the running transfer, set when the manager reports it; it is read and written
         * under this listener's lock together with cancelled.
         */
        public DownloadInfo downloadInfo;

        public SlideDownloadListener() {
            this.cancelled = false;
        }

        public void cancel() {
            AppMethodBeat.i(153256);
            DownloadInfo info;
            // Sharing the lock with onDownloadInfo closes the race: either this sees the handle
            // and cancels it, or onDownloadInfo sees the flag and cancels the handle itself.
            synchronized (this) {
                cancelled = true;
                info = downloadInfo;
            }
            // info.cancel is called outside the lock, so the lock is not held during that call.
            if (info != null) {
                info.cancel();
            }
            AppMethodBeat.o(153256);
        }

        @Override
        public void onStart() {
            AppMethodBeat.i(153258);
            if (cancelled) {
                AppMethodBeat.o(153258);
                return;
            }
            // 开始下载，显示 1% 进度
            if (Looper.getMainLooper() == Looper.myLooper()) {
                progressOnUi(SlideInputDialog.this, 0.01f);
            } else {
                // When off the main looper, the update is posted to the main handler so the views
                // are touched only on the main thread.
                ThreadPools.getMainHandler().post(() -> {
                    AppMethodBeat.i(153267);
                    progressOnUi(SlideInputDialog.this, 0.01f);
                    AppMethodBeat.o(153267);
                });
            }
            AppMethodBeat.o(153258);
        }

        @Override
        public void onDownloadInfo(DownloadInfo downloadInfo) {
            AppMethodBeat.i(153259);
            boolean stop;
            synchronized (this) {
                stop = cancelled;
                if (!stop) {
                    this.downloadInfo = downloadInfo;
                }
            }
            if (stop) {
                // The cancel came before the handle did, so the handle is cancelled here instead
                // of being stored.
                downloadInfo.cancel();
                AppMethodBeat.o(153259);
                return;
            }
            if (Looper.getMainLooper() == Looper.myLooper()) {
                // 2% marks that the transfer handle exists; onProgress starts its range from
                // there.
                progressOnUi(SlideInputDialog.this, 0.02f);
            } else {
                ThreadPools.getMainHandler().post(() -> {
                    AppMethodBeat.i(153266);
                    progressOnUi(SlideInputDialog.this, 0.02f);
                    AppMethodBeat.o(153266);
                });
            }
            AppMethodBeat.o(153259);
        }

        @Override
        public void onProgress(float progress) {
            AppMethodBeat.i(153261);
            if (cancelled) {
                AppMethodBeat.o(153261);
                return;
            }
            // 下载进度映射到 2% ~ 100%
            float rate = 0.02f + progress * 0.98f;
            if (Looper.getMainLooper() == Looper.myLooper()) {
                // Progress 0.5 gives 0.02 + 0.49 = 0.51, shown as 51%; 0 gives 2% and 1 gives
                // 100%.
                progressOnUi(SlideInputDialog.this, rate);
            } else {
                ThreadPools.getMainHandler().post(() -> {
                    AppMethodBeat.i(153264);
                    progressOnUi(SlideInputDialog.this, rate);
                    AppMethodBeat.o(153264);
                });
            }
            AppMethodBeat.o(153261);
        }

        @Override
        public void onFail(String message) {
            AppMethodBeat.i(153260);

            // A cancelled request shows no failure message; whoever called cancel has already
            // reset or closed the dialog.
            if (cancelled) {
                AppMethodBeat.o(153260);
                return;
            }

            // Failure is handled inline only on the main thread with a status other than 4, or when
            // the request failed before a download began. Every other case goes through the main
            // handler.
            Logger5.error("SlideModel", "Download fail: " + message);

            // 下载出错之后，状态重置，给予错误提示
            if (Looper.getMainLooper() == Looper.myLooper() && (downloadInfo == null || downloadInfo.getStatus() != 4)) {
                failOnUi(SlideInputDialog.this);
            } else {
                ThreadPools.getMainHandler().post(() -> {
                    AppMethodBeat.i(153265);
                    failOnUi(SlideInputDialog.this);
                    AppMethodBeat.o(153265);
                });
            }

            AppMethodBeat.o(153260);
        }

        @Override
        public void onSuccess() {
            AppMethodBeat.i(153262);
            // Success after a cancel is ignored, so no skin is applied for a request the user
            // stopped.
            if (cancelled) {
                AppMethodBeat.o(153262);
                return;
            }
            if (Looper.getMainLooper() == Looper.myLooper()) {
                successOnUi(SlideInputDialog.this);
            } else {
                ThreadPools.getMainHandler().post(() -> {
                    AppMethodBeat.i(153263);
                    successOnUi(SlideInputDialog.this);
                    AppMethodBeat.o(153263);
                });
            }
            AppMethodBeat.o(153262);
        }
    }

}
