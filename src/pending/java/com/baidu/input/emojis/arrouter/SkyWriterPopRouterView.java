/*
 * Container that adds the screen for each state the presenter reports through switchView. State 0
 * posts an exit, 1 and 2 add a loading view wired to the presenter, and any other value adds an
 * invalidate view. Download callbacks are relayed to the current loading view, so they require an
 * earlier switchView(1) or switchView(2). Exiting stops a running AR module manager and then
 * notifies the loading view.
 */
package com.baidu.input.emojis.arrouter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.baidu.ArModuleManager;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.baidu.ArSession;
import com.baidu.ArLoadingPresenter;
import com.baidu.ArLoadingCallback;
import com.baidu.AppCore;
import com.baidu.EventHub;

/**
 * All of those are indirectly part of the View of mvp.<br/>
 * Currently only control the transition of different states, which is MLoadingView or InvalidateView
 */
public class SkyWriterPopRouterView extends RelativeLayout implements ArLoadingCallback {
    public ArLoadingPresenter presenter = null;
    /**
     * Stays null until switchView receives 1 or 2, and each such call replaces it with a new view.
     */
    public SkyWriterLoadingView loadingView = null;
    public final Context context;

    public SkyWriterPopRouterView(Context context) {
        super(context);
        this.context = context;
    }

    public final SkyWriterLoadingView createLoadingView(int position) {
        AppMethodBeat.i(141917);
        SkyWriterLoadingView loadingView = new SkyWriterLoadingView(this.context);
        // Positions 1 and 2 set the same hints; any other position leaves setHints uncalled.
        if (position == 1) {
            loadingView.setHints(R.string.skywrite_text0, R.string.ar_download_module);
        } else if (position == 2) {
            loadingView.setHints(R.string.skywrite_text0, R.string.ar_download_module);
        }
        AppMethodBeat.o(141917);
        return loadingView;
    }

    @Override // com.baidu.ArLoadingCallback
    public void bindPresenter(ArLoadingPresenter presenter) {
        // Must be called before switchView(1) or switchView(2). The presenter is handed to the
        // loading view only when that view is created, so a later call does not reach an existing
        // one.
        this.presenter = presenter;
    }

    @Override // com.baidu.ArLoadingCallback
    public void updateProgress(float currentProgress) {
        AppMethodBeat.i(141918);
        this.loadingView.updateProgress(currentProgress);
        AppMethodBeat.o(141918);
    }

    @Override // com.baidu.ArLoadingCallback
    public void exitAR() {
        AppMethodBeat.i(141923);
        // Posting defers the exit to the view's message queue instead of running it inside the
        // caller.
        post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                SkyWriterPopRouterView.this.exitLoading();
            }
        });
        AppMethodBeat.o(141923);
    }

    @Override // com.baidu.ArLoadingCallback
    public void showDownloadFailed() {
        AppMethodBeat.i(141920);
        this.loadingView.showDownloadFailed();
        AppMethodBeat.o(141920);
    }

    @Override // com.baidu.ArLoadingCallback
    public void showDownloadCanceled() {
        AppMethodBeat.i(141919);
        this.loadingView.showDownloadCanceled();
        AppMethodBeat.o(141919);
    }

    @Override // com.baidu.ArLoadingCallback
    public void showProgressDialog(boolean isInstalling) {
        AppMethodBeat.i(141922);
        this.loadingView.showProgressDialog(isInstalling);
        AppMethodBeat.o(141922);
    }

    @Override // com.baidu.ArLoadingCallback
    public void showDownloadStart() {
        AppMethodBeat.i(141916);
        this.loadingView.showDownloadStart();
        AppMethodBeat.o(141916);
    }

    @Override // com.baidu.ArLoadingCallback
    public void switchView(int pos) {
        AppMethodBeat.i(141915);
        if (pos == 0) {
            // The exit and the EventHub refresh are posted, so the session update below runs
            // before them.
            post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    AppMethodBeat.i(141925);
                    exitLoading();
                    EventHub.getInstance().refresh();
                    AppMethodBeat.o(141925);
                }
            });
        } else if (pos == 1 || pos == 2) {
            this.loadingView = createLoadingView(pos);
            this.loadingView.bindPresenter(this.presenter);
            // Earlier children are not removed, so each call adds another child on top of them.
            addView(this.loadingView);
        } else if (pos != 3) {
            addView(new SkyWriterInvalidateView(getContext()).getView());
        } else {
            addView(new SkyWriterInvalidateView(getContext()).getView());
        }
        // Runs for every pos after the view change, but only when a session exists.
        ArSession session = AppCore.service.arSession;
        if (session != null) {
            session.update();
        }
        AppMethodBeat.o(141915);
    }

    public final void exitLoading() {
        AppMethodBeat.i(141924);
        ArModuleManager moduleManager = AppCore.arModuleManager;
        // Checks isRunning so that stop is issued only to a manager that is running.
        if (moduleManager != null && moduleManager.isRunning()) {
            AppCore.arModuleManager.stop();
        }
        SkyWriterLoadingView skyWriterLoadingView = this.loadingView;
        if (skyWriterLoadingView != null) {
            skyWriterLoadingView.exitAR();
        }
        AppMethodBeat.o(141924);
    }
}
