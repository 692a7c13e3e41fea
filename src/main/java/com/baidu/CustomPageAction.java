package com.baidu;

import android.view.View;

/**
 * A custom page resource: a click opens the shop's dynamic page of its page mark.
 */
public final class CustomPageAction extends ItemClickListener2 {
    public final String pageMark;

    public CustomPageAction(String pageMark) {
        this.pageMark = pageMark;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        ClickListener2 listener = ClickEventHub.Companion.getInstance().getCustomPageClick().get();
        if (listener != null && pageMark != null && !pageMark.isEmpty()) {
            listener.onClick(view.getContext(), pageMark, null);
        }
    }
}
