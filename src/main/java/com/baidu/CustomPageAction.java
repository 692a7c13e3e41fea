package com.baidu;

import android.text.TextUtils;
import android.view.View;

/**
 * The click of a shop resource that leads to a custom page: the page at the resource's path opens
 * in the in-app browser.
 */
public final class CustomPageAction extends ItemClickListener2 {
    public final String path;

    public CustomPageAction(String path) {
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A resource without a path opens nothing.
        if (!TextUtils.isEmpty(path)) {
            ActivityRouter2.openBrowseUrl(view.getContext(), path);
        }
    }
}
