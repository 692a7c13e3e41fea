/*
 * Stand-in for com.vivo.ic.webview.immersive.ImmNavigationBar of vivo's web view library (not
 * served by any registry): the contract of the immersive title bar that a web page's script drives
 * through its web view; only the members that the project's bar implements are declared.
 */
package com.vivo.ic.webview.immersive;

import com.vivo.ic.webview.CommonWebView;

/**
 * An immersive title bar over a web view: its background colour and opacity, a back icon and a
 * title, each with its own colour and opacity, and its size.
 */
public interface ImmNavigationBar {
    CommonWebView getCommonWebView();

    void setCommonWebView(CommonWebView webView);

    /** Back to a clear bar with white parts and no opacity of their own. */
    void reset();

    int getImmAlphaOffset();

    void setImmAlphaOffset(int alphaOffset);

    void setImmColor(int color);

    /** The bar's background colour. */
    int getImmColor(int index);

    void setImmAlpha(float alpha);

    float getImmAlpha();

    void setImmBackIconColor(int color);

    int getImmBackIconColor();

    void setImmBackIconAlpha(float alpha);

    float getImmBackIconAlpha();

    void setImmTitleText(String title);

    void setImmTitleColor(int color);

    int getImmTitleColor();

    void setImmTitleAlpha(float alpha);

    float getImmTitleAlpha();

    int getImmHeight();

    int getImmWidth();
}
