/*
 * Callback given a Context, an Integer and a String.
 */
package com.baidu;

import android.content.Context;

public interface LoadCallback2 {
    void onLoad(Context context, Integer value, String text);
}
