/*
 * Single-method callback that receives a Context, an int and a String.
 */
package com.baidu;

import android.content.Context;

public interface OnSceneEventListener {
    void onSceneEvent(Context context, int i, String str);
}
