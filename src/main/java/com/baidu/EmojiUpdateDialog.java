/*
 * Shows a full-screen popup that offers to download an emoji resource update and tracks its
 * progress. showDialog builds the popup once per showing: inflating the layout binds the views,
 * creates a fresh EmojiUpdateHelper and starts fetching update info, which fills the detail text
 * and stores resBean and fileSize. The OK button downloads if that info is loaded, refetches if an
 * earlier request ended without it, and otherwise shows a loading toast. Download callbacks are
 * posted to the UI thread to move the progress bar and, on completion, to notify the app and
 * dismiss.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.emotion.data.manager.emoji.update.EmojiResBean;
import com.baidu.input.emotion.data.manager.emoji.update.EmojiUpdateHelper;
import com.baidu.input.emotion.widget.progress.CustomProgressBar;

public class EmojiUpdateDialog implements View.OnClickListener {
    public View anchorView;
    public PopupWindow popupWindow;
    public boolean showing;
    public Button cancelBtn;
    public ImeTextView detailText;
    public Button okBtn;
    public CustomProgressBar progressBar;
    public LinearLayout confirmCancelLayout;
    public EmojiUpdateHelper updateHelper;
    public EmojiResBean resBean;
    public String processFormat;
    public long fileSize;
    // Set once the update info request has completed, successfully or not
    public boolean loadFailed = false;

    public EmojiUpdateDialog(View anchorView) {
        AppMethodBeat.i(134733);
        this.showing = false;
        this.loadFailed = false;
        this.anchorView = anchorView;
        // Read once here; updateProgressText later fills it with the item count and the size.
        processFormat = anchorView.getContext().getResources().getString(R.string.emoji_res_detail);
        AppMethodBeat.o(134733);
    }

    public void showDialog() {
        AppMethodBeat.i(134735);
        showPopup();
        reportDialogShown();
        AppMethodBeat.o(134735);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(134740);
        int id = v.getId();
        // Cancel asks the helper to stop any download before the popup closes.
        if (id == R.id.cancel_btn) {
            cancelDownload();
            reportAction("cancel");
            dismissPopup();
        } else if (id == R.id.ok_btn) {
            // resBean is non-null only after a successful info fetch. A null resBean with
            // loadFailed set means the request finished without usable data, so this refetches
            // with download=true to start the download as soon as the info arrives.
            if (resBean != null) {
                showProgressView();
                startDownload();
            } else if (loadFailed) {
                fetchEmojiInfo(true);
            } else {
                ToastHelper.showToastResource(R.string.data_loading, null);
            }
            reportAction("download");
        } else if (id == R.id.emoji_download_btn) {
            showButtonView();
            cancelDownload();
        }
        AppMethodBeat.o(134740);
    }

    public final void reportDialogShown() {
        AppMethodBeat.i(134736);
        if (DebugFlags2.statsEnabled) {
            StatisticsManager.getInstance().addCount(942);
        }
        AppMethodBeat.o(134736);
    }

    public final void showButtonView() {
        AppMethodBeat.i(134745);
        progressBar.setVisibility(View.INVISIBLE);
        confirmCancelLayout.setVisibility(View.VISIBLE);
        AppMethodBeat.o(134745);
    }

    public final void showProgressView() {
        AppMethodBeat.i(134744);
        confirmCancelLayout.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        AppMethodBeat.o(134744);
    }

    public final void showPopup() {
        AppMethodBeat.i(134737);
        // Prevents stacking a second popup; the dismiss listener and dismissPopup reset the flag,
        // so a later call rebuilds everything.
        if (showing) {
            AppMethodBeat.o(134737);
            return;
        }
        popupWindow = new PopupWindow(anchorView);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // With clipping disabled and MATCH_PARENT size, the popup may extend past the screen
        // bounds, and the 0x80000000 background dims what lies behind it with half-opaque black.
        popupWindow.setClippingEnabled(false);
        popupWindow.setContentView(inflateDialogLayout());
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        // The popup is touchable but not focusable or outside-touchable, so its buttons get taps
        // without the popup taking focus.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(() -> showing = false);
        showing = true;
        AppMethodBeat.o(134737);
    }

    public final RelativeLayout inflateDialogLayout() {
        AppMethodBeat.i(134739);
        RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater
                .from(anchorView.getContext())
                .inflate(R.layout.emoji_update_dialog, null, false);

        confirmCancelLayout = dialogLayout.findViewById(R.id.confirm_cancel_layout);
        cancelBtn = dialogLayout.findViewById(R.id.cancel_btn);
        okBtn = dialogLayout.findViewById(R.id.ok_btn);

        detailText = dialogLayout.findViewById(R.id.emoji_res_detail);
        progressBar = dialogLayout.findViewById(R.id.emoji_download_btn);
        progressBar.setProgressDrawable(ColorResolver.getDrawable(anchorView.getContext(), R.drawable.progress_shape_blue));
        progressBar.setProgressColor(SkinColors.getColor(R.color.common_ime_blue));
        progressBar.setDefaultColor(Color.WHITE);
        progressBar.setState(102);
        // Progress-bar clicks go to the same onClick, where the view id selects the
        // cancel-and-return branch.
        progressBar.setOnClickListener(this::onClick);

        cancelBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        // A new helper per inflation means each showing fetches info afresh, and cancelDownload
        // reaches only this showing's helper. The helper must exist before any button can be
        // clicked, which this order ensures.
        updateHelper = new EmojiUpdateHelper();
        detailText.setText(R.string.data_loading);
        fetchEmojiInfo(false);

        AppMethodBeat.o(134739);
        return dialogLayout;
    }

    public final void fetchEmojiInfo(boolean download) {
        AppMethodBeat.i(134743);
        // Cleared before each request, so while a refetch is in flight OK shows the loading toast
        // instead of starting another fetch.
        loadFailed = false;
        updateHelper.getEmojiUpdateInfo(new RequestCallback<ApiResponse5<EmojiResBean>>() {
            @Override
            public void onSuc(ApiResponse5<EmojiResBean> response) {
                AppMethodBeat.i(128390);
                resBean = response.data;
                loadFailed = true;
                updateProgressText(resBean.number, resBean.size);
                // Assigned on every successful load, before startDownload passes it to the helper.
                fileSize = response.version;
                // A refetch started from OK passes download=true, so the download begins right
                // after the info arrives without a second tap.
                if (download) {
                    showProgressView();
                    startDownload();
                }
                AppMethodBeat.o(128390);
            }

            @Override
            public void onFail(int code, String msg) {
                AppMethodBeat.i(128387);
                loadFailed = true;
                ToastHelper.showToastResource(R.string.aremotion_net_work_error, null);
                AppMethodBeat.o(128387);
            }
        });
        AppMethodBeat.o(134743);
    }

    public final void updateProgressText(int downloadNum, String size) {
        AppMethodBeat.i(134746);
        detailText.setText(String.format(processFormat, downloadNum, size));
        AppMethodBeat.o(134746);
    }

    public final void cancelDownload() {
        AppMethodBeat.i(134747);
        updateHelper.cancelDownload();
        AppMethodBeat.o(134747);
    }

    public final void reportAction(String flag) {
        AppMethodBeat.i(134741);
        if (DebugFlags2.statsEnabled) {
            BehaviorLogger.getInstance().addCount(50251, flag);
        }
        AppMethodBeat.o(134741);
    }

    public void dismissPopup() {
        AppMethodBeat.i(134750);
        // The flag is reset whether or not the window was still showing, so showPopup can build a
        // new popup afterwards.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        showing = false;
        AppMethodBeat.o(134750);
    }

    public final void runOnUiThread(Runnable runnable) {
        AppMethodBeat.i(134749);
        // View.post queues the runnable on the view's UI thread, so download callbacks can update
        // views from whatever thread they arrive on.
        anchorView.post(runnable);
        AppMethodBeat.o(134749);
    }

    public final void startDownload() {
        AppMethodBeat.i(134748);
        updateHelper.downloadEmoji(resBean, (fileDone, fileTotal, isFinished) -> {
                    AppMethodBeat.i(134754);
                    runOnUiThread(() -> {
                        AppMethodBeat.i(134755);
                        // fileDone is widened to long before multiplying, so large counts do not
                        // overflow. For example, 30 of 120 gives 3000 / 120 = 25 percent, and
                        // isFinished forces 100.
                        int progressPercent = isFinished ? 100 : (int) (fileDone * 100L / fileTotal);
                        progressBar.setProgress(progressPercent);
                        AppMethodBeat.o(134755);
                    });
                    AppMethodBeat.o(134754);
                }
                , isDownloaded -> {
                    AppMethodBeat.i(134751);
                    // On success the app is notified and the popup is closed on the UI thread. On
                    // failure an error toast is shown and the buttons come back, so OK can retry.
                    if (isDownloaded) {
                        runOnUiThread(() -> {
                            AppMethodBeat.i(134753);
                            AppContext.getInstance().notifyEmojiUpdated();
                            dismissPopup();
                            AppMethodBeat.o(134753);
                        });
                    } else {
                        ToastHelper.showToastResource(R.string.aremotion_net_work_error, null);
                        runOnUiThread(() -> {
                            AppMethodBeat.i(134752);
                            showButtonView();
                            AppMethodBeat.o(134752);
                        });
                    }
                    AppMethodBeat.o(134751);
                }
                , fileSize);
        AppMethodBeat.o(134748);
    }
}
