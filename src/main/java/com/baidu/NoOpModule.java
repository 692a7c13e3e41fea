/*
 * An IntentHandler whose type is 0 and whose attach and handleIntent ignore their arguments.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

public class NoOpModule implements IntentHandler {
    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void attach(Context context) {
    }

    @Override
    public void handleIntent(Intent intent) {
    }
}
