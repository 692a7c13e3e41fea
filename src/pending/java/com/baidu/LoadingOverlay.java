/*
 * Wraps an EmotionView driven by an ArMyEmotionPresenter as a view that can be shown or hidden. A
 * content load starts each time the view becomes visible.
 */
package com.baidu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LoadingOverlay implements ArLayoutView {
    public EmotionView loadingView;
    public ArMyEmotionPresenter loader;
    public View view;

    public LoadingOverlay(Context context) {
        AppMethodBeat.i(132313);
        init(context);
        AppMethodBeat.o(132313);
    }

    public void init(Context context) {
        AppMethodBeat.i(132314);
        this.loader = new ArMyEmotionPresenter(context);
        this.loadingView = new EmotionView(context, null);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500L);
        // The view attached to the presenter is the one getView returns, and loading is enabled
        // before any call to show.
        this.loader.attachEmotionView(this.loadingView);
        this.loader.setCanLoad(true);
        this.view = this.loadingView.getView();
        AppMethodBeat.o(132314);
    }

    public void hide() {
        AppMethodBeat.i(132315);
        View view = this.view;
        // 8 is View.GONE. Hiding changes only visibility, and the presenter is not told.
        if (view != null && view.getVisibility() != 8) {
            this.view.setVisibility(8);
        }
        AppMethodBeat.o(132315);
    }

    public void show() {
        AppMethodBeat.i(132316);
        View view = this.view;
        // 0 is View.VISIBLE. loadContent runs only when the view changes to visible, so repeated
        // show calls load once.
        if (view != null && view.getVisibility() != 0) {
            this.view.setVisibility(0);
            this.loader.loadContent();
        }
        AppMethodBeat.o(132316);
    }

    public View getView() {
        return this.view;
    }
}
