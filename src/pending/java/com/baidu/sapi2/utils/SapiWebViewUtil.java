/*
 * Builds helper views and attaches them to a SapiWebView. Each call to createErrorView inflates a
 * new error view, and separate copies serve the no-network and timeout states. The web view also
 * gets either a loading view or a thin horizontal progress bar. Both setupWebView and
 * replaceLoadingView install fresh error views before they change the loading UI. createErrorView
 * recolours the inflated layout for dark mode, and its retry button hides the error view and
 * reloads the page through the web view's queue.
 */
package com.baidu.sapi2.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.SapiColors;
import com.baidu.SapiDrawables;
import com.baidu.SapiIds;
import com.baidu.SapiLayouts;
import com.baidu.sapi2.SapiWebView;
import com.baidu.sapi2.views.SweepLightLoadingView;

public class SapiWebViewUtil {

    /**
     * 配置 webView 的无网络界面、超时界面以及加载中样式
     *
     * @param webView            需要被设置的 webView 实例
     * @param addProgressBarView 为 true 时使用默认 loading view，否则使用 progressBar
     */
    public static void setupWebView(Context context, SapiWebView webView, boolean addProgressBarView) {
        // Only this method and replaceLoadingView check for null; the single-purpose setters
        // dereference webView directly.
        if (webView == null) {
            return;
        }
        setupNoNetworkView(context, webView);
        setupTimeoutView(context, webView);
        // When the flag is true, the sweep-light loading view is used; when false, the horizontal
        // progress bar is used.
        if (addProgressBarView) {
            setDefaultLoadingView(context, webView);
        } else {
            // 设置 加载中 样式的progressBar
            setupProgressBar(context, webView);
        }
    }

    /**
     * 直接配置默认loading view
     */
    public static void setDefaultLoadingView(Context context, SapiWebView webView) {
        // A new loading view is created on every call, so repeated setup never reuses an earlier
        // instance.
        SweepLightLoadingView loadingView = new SweepLightLoadingView(context);
        webView.setWebviewLoadingView(loadingView);
    }

    public static void setupTimeoutView(Context context, SapiWebView webView) {
        // This inflation is separate from the no-network one, so the timeout state gets its own
        // view instance.
        View errorView = createErrorView(context, webView);

        webView.setTimeoutView(errorView);
    }

    /**
     * @param loadingView 加载中样式界面
     */
    public static void setLoadingView(Context context, SapiWebView webView, View loadingView) {
        webView.setWebviewLoadingView(loadingView);
    }

    public static void setupProgressBar(Context context, SapiWebView webView) {
        try {
            // The bar uses AbsoluteLayout params at x=0, y=0, matching the parent's width and 2 dp
            // tall.
            ProgressBar webViewProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            ViewGroup.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
                    AbsoluteLayout.LayoutParams.MATCH_PARENT, SapiUtils.dip2px(context, 2.0F), 0, 0);
            webViewProgressBar.setLayoutParams(layoutParams);
            webViewProgressBar.setBackgroundColor(context.getResources()
                    .getColor(SapiColors.sapi_sdk_dark_mode_color));
            webView.setProgressBar(webViewProgressBar);
        } catch (Throwable th) {
            // Any failure is only logged, so the web view gets no progress bar from this call.
            Log.e(th);
        }
    }

    public static void replaceLoadingView(Context context, SapiWebView webView, View loadingView) {
        if (webView == null) {
            return;
        }
        setupNoNetworkView(context, webView);
        setupTimeoutView(context, webView);
        // Unlike setupWebView, a null loadingView refreshes the error views and leaves the
        // existing loading UI untouched.
        if (loadingView != null) {
            // 先将 loadingView 从原父布局中移除
            ViewGroup parent = (ViewGroup) loadingView.getParent();
            // Android throws IllegalStateException when a view that already has a parent is added
            // to another, so detaching it first lets the web view host it.
            if (parent != null) {
                parent.removeView(loadingView);
            }
            setLoadingView(context, webView, loadingView);
        }
    }

    public static void setupNoNetworkView(final Context context, SapiWebView webView) {
        View errorView = createErrorView(context, webView);
        webView.setNoNetworkView(errorView);
    }

    /**
     * The parameter is a plain WebView, so only post and reload are used on it.
     */
    public static View createErrorView(Context context, final WebView webView) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the root tag's layout params are not applied until
        // the view is attached somewhere.
        final View errorView = inflater.inflate(SapiLayouts.layout_sapi_sdk_loading_timeout, null);
        Button retryButton = errorView.findViewById(SapiIds.btn_retry);

        // In dark mode the background, text colour, icon and retry button style are switched to
        // their dark resources.
        if (DarkModeUtil.isDarkMode(context) && errorView != null) {
            LinearLayout errorViewGroup =
                    errorView.findViewById(SapiIds.sapi_sdk_loading_timeout_bg_layout);
            ImageView errorImageView =
                    errorView.findViewById(SapiIds.sapi_sdk_loading_timeout_iv);
            TextView errorTextView =
                    errorView.findViewById(SapiIds.sapi_sdk_loading_timeout_tv);

            errorViewGroup.setBackgroundColor(context.getResources()
                    .getColor(SapiColors.sapi_sdk_dark_mode_color));
            errorTextView.setTextColor(context.getResources()
                    .getColor(SapiColors.sapi_sdk_dark_mode_no_network_tv_color));
            errorImageView.setImageResource(SapiDrawables.sapi_sdk_icon_connection_failed_dark);
            retryButton.setBackgroundResource(SapiDrawables.sapi_sdk_btn_gray);
            Resources res = context.getResources();
            if (res != null) {
                // A ColorStateList is used, so per-state colours such as pressed are kept.
                retryButton.setTextColor(res.getColorStateList(SapiColors.sapi_sdk_text_white));
            }
        }

        retryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Posting runs the hide and reload on the web view's message queue after the click
                // handler returns.
                webView.post(new Runnable() {

                    @Override
                    public void run() {
                        // INVISIBLE keeps the error view's space in the layout, whereas GONE would
                        // collapse it.
                        errorView.setVisibility(View.INVISIBLE);
                        webView.reload();
                    }
                });
            }
        });
        return errorView;
    }
}
