/*
 * Loading page for downloading or updating the AR module, with a guide image, two text lines and a
 * progress button. The constructor inflates and wires every view at once, so the fields are usable
 * as soon as the object exists. A presenter, supplied later through setPresenter, reports download
 * events back through the show* and updateProgress callbacks, which set the button's state code
 * and progress. A click on the button goes back to the presenter and either starts or cancels the
 * download, depending on whether one is running. showModuleHint picks first-download or update
 * wording and re-enables clicks on the button.
 */
package com.baidu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.widget.progress.CustomProgressBar;

/**
 * 专用于下载AR模块的加载动画界面
 */
public class ArDownloadLoadingView extends BaseEmojiFragment implements View.OnClickListener, ArLoadingView, ViewProvider {
    /**
     * Stays null until setPresenter is called. onClick and onDestroy dereference it, so it must be
     * set before either can run.
     */
    public ArLoadingPresenter presenter;

    public RelativeLayout rootView;

    /**
     * Only stored by restoreState and returned by getSavedState; no other code in this class reads
     * it.
     */
    public Bundle savedState = null;

    // 模块下载进度按钮
    public CustomProgressBar progressBar = null;

    // 引导内容View
    public ImageView gifView;

    public TextView titleView;

    public TextView subtitleView;

    public Context context;

    public ArDownloadLoadingView(Context context) {
        AppMethodBeat.i(136887);
        this.context = context;
        initViews();
        AppMethodBeat.o(136887);
    }

    /**
     * All three arguments are string resource ids. The two TextViews take the id directly, while
     * the progress hint needs a String, so that id is resolved through context first.
     */
    public void setTexts(int title, int subtitle, int progressTitle) {
        AppMethodBeat.i(136894);
        titleView.setText(title);
        subtitleView.setText(subtitle);
        progressBar.setDefaultHint(context.getString(progressTitle));
        AppMethodBeat.o(136894);
    }

    @Override
    public void restoreState(Bundle savedState) {
        this.savedState = savedState;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(136898);
        // Only the progress button acts as a toggle. It cancels while the presenter reports a
        // download in progress and starts one otherwise; clicks on other views are ignored.
        if (v.getId() == ViewIds6.ar_download_progress_bar) {
            if (presenter.isDownloading()) {
                presenter.cancelDownload();
            } else {
                presenter.startDownload();
            }
        }
        AppMethodBeat.o(136898);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(136897);
        presenter.destroy();
        AppMethodBeat.o(136897);
    }

    @Override
    public void showDownloadSuccess() {
        AppMethodBeat.i(136892);
        progressBar.setProgress(100);
        progressBar.setState(104);
        AppMethodBeat.o(136892);
    }

    @Override
    public void showDownloadCanceled() {
        AppMethodBeat.i(136890);
        // Cancel and failure leave the button in the same state, code 101 with zero progress.
        // Failure additionally shows a short toast.
        progressBar.setState(101);
        progressBar.setProgress(0);
        AppMethodBeat.o(136890);
    }

    @Override
    public void showDownloadFailed() {
        AppMethodBeat.i(136891);
        progressBar.setState(101);
        progressBar.setProgress(0);
        ToastUtil.showTextRes(AppContext.getContext(), StringResIds.download_fail,
            Toast.LENGTH_SHORT);
        AppMethodBeat.o(136891);
    }

    @Override
    public void showDownloadStart() {
        AppMethodBeat.i(136888);
        progressBar.setState(102);
        progressBar.setProgress(0);
        AppMethodBeat.o(136888);
    }

    @Override
    public void updateProgress(float progress) {
        AppMethodBeat.i(136889);
        // The state is set on every update, even when the integer progress does not change.
        progressBar.setState(102);
        // The progress fraction is scaled to the bar's max and truncated. With max 100, a progress
        // of 0.456 gives 45, and a later 0.459 also gives 45, so setProgress is skipped for it.
        int realProgress = (int)(progress * progressBar.getMax());
        if (realProgress != progressBar.getProgress()) {
            progressBar.setProgress(realProgress);
        }
        AppMethodBeat.o(136889);
    }

    @Override
    public void onPrepare() {
        AppMethodBeat.i(136895);
        // Changes the existing layout params in place. A view inflated with a null parent has
        // none, so this must run after rootView has been given layout params by a parent.
        rootView.getLayoutParams().width = AppConfig3.minHeight;
        rootView.getLayoutParams().height = ImeGlobal.keyboardHeight;
        AppMethodBeat.o(136895);
    }

    public Bundle getSavedState() {
        return savedState;
    }

    public final void initViews() {
        AppMethodBeat.i(136893);
        // Inflated without a parent; the size is assigned later in onPrepare.
        rootView = (RelativeLayout)LayoutInflater.from(context)
            .inflate(LayoutIds5.ai_ar_module_loading_view, null, false);

        // 加载下载进度按钮
        progressBar = (CustomProgressBar)rootView.findViewById(ViewIds6.ar_download_progress_bar);
        // Routes button clicks to onClick, which is the only path from the UI to the presenter.
        progressBar.setOnClickListener(this);

        gifView = rootView.findViewById(ViewIds6.gif_view);
        titleView = rootView.findViewById(ViewIds6.ar_emoji_text_0);
        subtitleView = rootView.findViewById(ViewIds6.ar_emoji_text_1);

        // 加载引导动图进行展示
        ImageLoader.RequestBuilder requestBuilder = ImageLoader.with(AppContext.getContext());
        // The guide image's resource id is passed as the request tag and the request is loaded
        // into gifView.
        requestBuilder.setTag(Integer.valueOf(ArResourceIds.ar_emoji_guide));
        requestBuilder.load(gifView);
        AppMethodBeat.o(136893);
    }

    @Override
    public void showModuleHint(boolean isUpdate) {
        AppMethodBeat.i(136896);
        progressBar.setClickable(true);
        // isUpdate selects the update wording and button hint; false selects the first-download
        // wording.
        if (!isUpdate) {
            setTexts(StringResIds.ar_emoji_text0, StringResIds.ar_emoji_text1,
                StringResIds.ar_download_module);
        } else {
            setTexts(StringResIds.ar_emoji_update_text0, StringResIds.ar_emoji_update_text1,
                StringResIds.ar_update_module);
        }
        AppMethodBeat.o(136896);
    }

    public void setPresenter(ArLoadingPresenter presenter) {
        this.presenter = presenter;
    }
}
