/*
 * Deprecated single-method callback that receives a Context together with an EngineBuilder.
 */
package com.baidu;

import android.content.Context;

@Deprecated
public interface ContextCallback {
    void handle(Context context, EngineBuilder builder);
}
