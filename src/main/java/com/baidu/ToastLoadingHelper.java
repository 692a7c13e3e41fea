/*
 * Shows a ToastLoadingView inside a parent ViewGroup and can remove it after a delay. showLoading
 * creates the view, addLoadingView attaches it and starts the animation, and removeLoadingView
 * detaches it and stops it.
 */
package com.baidu;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.toast.ToastLoadingView;

/**
 * 加载Toast loading辅助类
 */
public class ToastLoadingHelper {

    public static ToastLoadingView showLoading(ViewGroup parentView, ViewGroup.LayoutParams params, String text, long delay) {
        AppMethodBeat.i(15542);
        // Without a parent, no view is created and callers get null.
        if (parentView == null) {
            AppMethodBeat.o(15542);
            return null;
        }
        final ToastLoadingView loadingView = new ToastLoadingView(parentView.getContext());
        // With null or empty text, the view's text is left unset.
        if (!TextUtils.isEmpty(text)) {
            loadingView.setText(text);
        }
        addLoadingView(parentView, params, loadingView, delay);
        AppMethodBeat.o(15542);
        return loadingView;
    }

    public static void addLoadingView(final ViewGroup parentView, final ViewGroup.LayoutParams params, final ToastLoadingView loadingView, long delay) {
        AppMethodBeat.i(15543);
        // Detaching the view from any earlier parent first lets it be re-added without addView
        // throwing IllegalStateException.
        if (loadingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }
        parentView.addView(loadingView, params);
        loadingView.setLoading(true);
        // A delay of -1 keeps the view until removeLoadingView is called; any other value, such as
        // 2000, removes it that many milliseconds later on the parent's handler.
        if (delay != -1) {
            parentView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(15537);
                    removeLoadingView(loadingView);
                    AppMethodBeat.o(15537);
                }
            }, delay);
        }
        AppMethodBeat.o(15543);
    }

    public static void removeLoadingView(ToastLoadingView loadingView) {
        AppMethodBeat.i(15544);
        if (loadingView == null) {
            AppMethodBeat.o(15544);
            return;
        }
        // A view with no parent is left alone, including its loading state.
        if (loadingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
            loadingView.setLoading(false);
        }
        AppMethodBeat.o(15544);
    }
}
