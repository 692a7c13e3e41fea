package com.baidu;

import android.content.Context;

import com.baidu.input.cocomodule.browser.BrowseParam;

/**
 * Opens the in-app browser with the page and options of a {@link BrowseParam}; false when nothing
 * opened.
 */
public interface BrowserOpener {
    boolean openBrowser(Context context, BrowseParam browseParam);
}
