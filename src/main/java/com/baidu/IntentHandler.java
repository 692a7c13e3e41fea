/*
 * Contract for objects bound to a Context that process Intents and report an integer type.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

public interface IntentHandler {

    public void attach(Context context);

    public void handleIntent(Intent intent);

    public int getType();
}
