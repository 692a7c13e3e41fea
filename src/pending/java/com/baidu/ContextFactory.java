package com.baidu;

import android.content.Context;

public interface ContextFactory {

    /**
     * Builds the load-more footer for the given refresh layout.
     */
    public LoadMoreFooter create(Context context, RefreshLayout refreshLayout);

}
