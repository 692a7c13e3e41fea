/*
 * Binds the download dialog layout. inflate creates the view tree, and bind looks up each required
 * child by id in a fixed order. It keeps references to the buttons, the loading layout, the
 * progress bar and the progress text. A missing child stops the lookup and throws
 * NullPointerException naming that child's resource id, so the layout file and this class must
 * stay in step.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDownloadFfmpegBinding implements ViewBinding {
    public final ImeTextView btnCancel;
    public final ImeTextView btnDownload;
    /**
     * Filled from the child with id loading_layout.
     */
    public final FrameLayout loadingLayout;
    public final ConstraintLayout rootView;
    public final ProgressBar progressBar;
    public final ImeTextView progressText;

    public DialogDownloadFfmpegBinding(ConstraintLayout rootView, ImeTextView btnCancel, ImeTextView btnDownload, FrameLayout downloadBtnLayout, FrameLayout loadingLayout, ImeTextView message, ProgressBar progressBar, ImeTextView progressText, ImeTextView title) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDownload = btnDownload;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    public static DialogDownloadFfmpegBinding inflate(LayoutInflater aLayoutInflater) {
        AppMethodBeat.i(57093);
        // Uses no parent and does not attach, so the root gets no parent layout params.
        DialogDownloadFfmpegBinding binding = inflate(aLayoutInflater, null, false);
        AppMethodBeat.o(57093);
        return binding;
    }

    public static DialogDownloadFfmpegBinding inflate(LayoutInflater aLayoutInflater, ViewGroup aParent, boolean attachToParent) {
        AppMethodBeat.i(57101);
        // Always inflated without attaching, so that bind sees the root on its own; the root is
        // added by hand afterwards when asked.
        View root = aLayoutInflater.inflate(LayoutIds10.dialog_download_ffmpeg, aParent, false);
        // attachToParent set to true needs a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            aParent.addView(root);
        }
        DialogDownloadFfmpegBinding binding = bind(root);
        AppMethodBeat.o(57101);
        return binding;
    }

    public static DialogDownloadFfmpegBinding bind(View aRootView) {
        AppMethodBeat.i(57123);
        // i always holds the id currently being checked, so the exception below names the first
        // missing view.
        int i = IdRes4.btn_cancel;
        ImeTextView btnCancel = (ImeTextView) ViewBindings.findChildViewById(aRootView, i);
        if (btnCancel != null) {
            i = IdRes4.btn_download;
            ImeTextView btnDownload = (ImeTextView) ViewBindings.findChildViewById(aRootView, i);
            if (btnDownload != null) {
                i = IdRes4.download_btn_layout;
                FrameLayout downloadBtnLayout = (FrameLayout) ViewBindings.findChildViewById(aRootView, i);
                if (downloadBtnLayout != null) {
                    i = IdRes4.loading_layout;
                    FrameLayout progressSpinner = (FrameLayout) ViewBindings.findChildViewById(aRootView, i);
                    if (progressSpinner != null) {
                        i = IdRes4.message;
                        ImeTextView message = (ImeTextView) ViewBindings.findChildViewById(aRootView, i);
                        if (message != null) {
                            i = IdRes4.progress_bar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(aRootView, i);
                            if (progressBar != null) {
                                i = IdRes4.progress_text;
                                ImeTextView progressText = (ImeTextView) ViewBindings.findChildViewById(aRootView, i);
                                if (progressText != null) {
                                    i = IdRes4.title;
                                    ImeTextView title = (ImeTextView) ViewBindings.findChildViewById(aRootView, i);
                                    if (title != null) {
                                        // The root is cast to ConstraintLayout; any other root
                                        // type fails with ClassCastException.
                                        DialogDownloadFfmpegBinding binding = new DialogDownloadFfmpegBinding((ConstraintLayout) aRootView, btnCancel, btnDownload, downloadBtnLayout, progressSpinner, message, progressBar, progressText, title);
                                        AppMethodBeat.o(57123);
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, a layout without a progress_text view
        // reports that id's resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: "
                .concat(aRootView.getResources().getResourceName(i)));
        AppMethodBeat.o(57123);
        throw nullPointerException;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
