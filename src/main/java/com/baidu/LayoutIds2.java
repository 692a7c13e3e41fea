package com.baidu;

import com.baidu.input_vivo.R;

/**
 * Re-exports layout resource ids from the app's R class as static final ints. Code can refer to
 * the external web page, validation page, title bar and the two loading views through this one
 * class.
 */
public final class LayoutIds2 {
    /**
     * 外部网页页面
     */
    public static final int layout_activity_external_webview = R.layout.activity_external_webview;

    /**
     * 验证页面
     */
    public static final int layout_activity_validation = R.layout.activity_validation;

    /**
     * 标题栏
     */
    public static final int layout_view_title_bar = R.layout.view_title_bar;

    /**
     * 加载中
     */
    public static final int layout_view_loading_light = R.layout.view_loading_light;

    /**
     * 加载超时
     */
    public static final int layout_view_loading_timeout = R.layout.view_loading_timeout;
}
