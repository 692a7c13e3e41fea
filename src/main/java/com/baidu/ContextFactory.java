/*
 * Callback that builds a load-more footer for a refresh layout.
 */
package com.baidu;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface ContextFactory {

    public LoadMoreFooter create(Context context, RefreshLayout refreshLayout);

}
