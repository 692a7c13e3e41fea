/*
 * Download screen for the sky-writing module. initViews inflates a layout holding an intro image,
 * a hint text, a progress bar and a back button, and both buttons report their clicks to the bound
 * presenter. The presenter drives the screen back through the ArLoadingCallback methods, which
 * start, reset or advance the progress bar. bindPresenter must be called before any click or
 * dismissView, since both dereference the presenter.
 */
package com.baidu.input.emojis.arrouter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.ToastHelper;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.armake.arrouter.ARModuleProgressBar;
import com.baidu.input_vivo.R;
import com.baidu.ArLoadingPresenter;
import com.baidu.ArLoadingCallback;
import com.baidu.AppContext;

/**
 * This is used for loading resources in AR
 */
public class SkyWriterLoadingView extends AbstractARLoadingView implements View.OnClickListener, ArLoadingCallback {
    public ImageView introImage;
    public TextView mhintText;
    public ARModuleProgressBar progressBar;
    public ArLoadingPresenter presenter;

    public SkyWriterLoadingView(Context context) {
        super(context);
    }

    @Override // com.baidu.ARLoadingView
    public void onCreate() {
    }

    /**
     * Works because the base constructor has already run initViews. The first resource goes to the
     * hint text and the second becomes the progress bar's hint string.
     */
    public void setHints(int skywrite_text0_res, int skywrite_text1_res) {
        AppMethodBeat.i(126265);
        this.mhintText.setText(skywrite_text0_res);
        this.progressBar.setHintString(skywrite_text1_res);
        AppMethodBeat.o(126265);
    }

    @Override // com.baidu.input.emojis.arrouter.AbstractARLoadingView, com.baidu.ARLoadingView
    public void dismissView() {
        AppMethodBeat.i(126266);
        this.presenter.onViewDismissed();
        AppMethodBeat.o(126266);
    }

    @Override // com.baidu.ArLoadingCallback
    public void bindPresenter(ArLoadingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // com.baidu.input.emojis.arrouter.AbstractARLoadingView
    public void initViews() {
        AppMethodBeat.i(126263);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.skywriter_module_loading, null, false);
        this.progressBar = (ARModuleProgressBar) root.findViewById(R.id.ar_download_progress);
        this.progressBar.setOnClickListener(this);
        this.introImage = (ImageView) root.findViewById(R.id.intro_image);
        this.introImage.setImageResource(R.drawable.sky_write_intro);
        this.mhintText = (TextView) root.findViewById(R.id.skywrite_text_0);
        root.findViewById(R.id.ar_module_back_btn).setOnClickListener(this);
        // Adds the inflated root at full view width and the inherited shadowHeight. inflate was
        // given no parent, so these sizes set its layout.
        addView(root, AppContext.viewWidth, this.shadowHeight);
        AppMethodBeat.o(126263);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        AppMethodBeat.i(126268);
        int resId = v.getId();
        // The progress bar acts as a toggle: it cancels while a download runs and starts one
        // otherwise. The back button asks the presenter to go back, and clicks on other ids are
        // ignored.
        if (resId != R.id.ar_download_progress) {
            if (resId == R.id.ar_module_back_btn) {
                this.presenter.onBack();
            }
        } else if (this.presenter.isDownloading()) {
            this.presenter.cancelDownload();
        } else {
            this.presenter.startDownload();
        }
        AppMethodBeat.o(126268);
    }

    @Override // com.baidu.ArLoadingCallback
    public void updateProgress(float currentProgress) {
        AppMethodBeat.i(126254);
        // currentProgress is a fraction of the bar's maximum; for example, a max of 100 and 0.456
        // give 45 after truncation. setProgress is skipped when the integer value has not changed.
        int newProgress = (int) (progressBar.getMax() * currentProgress);
        if (newProgress != progressBar.getProgress()) {
            progressBar.setProgress(newProgress);
        }
        AppMethodBeat.o(126254);
    }

    @Override // com.baidu.ArLoadingCallback
    public void switchView(int viewType) {
    }

    @Override // com.baidu.ArLoadingCallback
    public void exitAR() {
    }

    @Override // com.baidu.ArLoadingCallback
    public void showDownloadFailed() {
        AppMethodBeat.i(126257);
        progressBar.setDownloading(false);
        // Failure and cancel both return the bar to idle at 0, and failure also shows a toast.
        progressBar.setProgress(0);
        progressBar.postInvalidate();
        ToastHelper.show(R.string.ar_module_download_failed, false);
        AppMethodBeat.o(126257);
    }

    @Override // com.baidu.ArLoadingCallback
    public void showDownloadStart() {
        AppMethodBeat.i(126252);
        progressBar.setDownloading(true);
        progressBar.setProgress(0);
        progressBar.postInvalidate();
        AppMethodBeat.o(126252);
    }

    @Override // com.baidu.ArLoadingCallback
    public void showDownloadCanceled() {
        AppMethodBeat.i(126256);
        progressBar.setDownloading(false);
        progressBar.setProgress(0);
        progressBar.postInvalidate();
        AppMethodBeat.o(126256);
    }

    @Override // com.baidu.ArLoadingCallback
    public void showProgressDialog(boolean isInstalling) {
        AppMethodBeat.i(126261);
        // Only the installing case changes the bar; false leaves its hint as it is.
        if (isInstalling) {
            this.progressBar.setHintString(R.string.bt_installing);
            this.progressBar.postInvalidate();
        }
        AppMethodBeat.o(126261);
    }
}
