package com.baidu.input.browser.jsbridge;

/**
 * The browse page's web view; its owners follow its pages through an {@link IPageListener}.
 */
public class WebBrowseView {
    /** Told of the pages that the view loads. */
    public interface IPageListener {
    }
}
