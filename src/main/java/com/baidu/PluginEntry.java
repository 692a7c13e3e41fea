/*
 * A keyed plugin that is initialized with a context and an OpenIdCallback.
 */
package com.baidu;

import android.content.Context;

public interface PluginEntry {
    String getKey();
    void initialize(Context context, OpenIdCallback callback);
}
