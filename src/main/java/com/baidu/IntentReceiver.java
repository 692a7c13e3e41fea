/*
 * Callback that receives a broadcast Intent together with its Context.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

public interface IntentReceiver {
    void onReceive(Context context, Intent intent);
}
