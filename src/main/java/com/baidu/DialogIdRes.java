package com.baidu;

import com.baidu.input_vivo.R;

/** The view ids that the vivo-style dialog builders look up in their content layouts. */
public final class DialogIdRes {
    public static final int content_description = R.id.content_description;
    public static final int message1 = R.id.message1;
    public static final int scroll_ll = R.id.scroll_ll;

    private DialogIdRes() {
    }
}
