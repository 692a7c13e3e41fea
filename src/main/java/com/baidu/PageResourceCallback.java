package com.baidu;

import android.content.Context;

import com.baidu.input.shopbase.dynamic.base.resource.parser.ClientPageResourceModel;

public interface PageResourceCallback {
    /**
     * Hands over a parsed page resource model together with its key.
     */
    void onResourceReady(Context context, String key, ClientPageResourceModel clientPageResourceModel);
}
