package com.baidu;

import com.baidu.input_vivo.R;

/**
 * View ids of the shop's screens.
 */
public final class ResId {
    public static final int app_bar = R.id.app_bar;
    public static final int app_bar_search = R.id.app_bar_search;
    public static final int app_bar_select_image = R.id.app_bar_select_image;
    public static final int back_btn = R.id.back_btn;
    public static final int bottom_btn_feedback = R.id.bottom_btn_feedback;
    public static final int bottom_layout = R.id.bottom_layout;
    public static final int bottom_text_view = R.id.bottom_text_view;
    public static final int cancel = R.id.cancel;
    public static final int loading_layout = R.id.loading_layout;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int result_recycler_view = R.id.result_recycler_view;
    public static final int search_edit_text = R.id.search_edit_text;
    public static final int suggest_recycler_view = R.id.suggest_recycler_view;

    private ResId() {
    }
}
