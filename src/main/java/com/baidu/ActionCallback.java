/*
 * Callback that receives a context and three strings to act on.
 */
package com.baidu;

import android.content.Context;

public interface ActionCallback {
    void handleAction(Context context, String first, String second, String third);
}
