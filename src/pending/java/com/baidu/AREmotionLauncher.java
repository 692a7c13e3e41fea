/*
 * Starts AREmotionHomeActivity with the extra ar_home_intent set to 274, reports type 3 and
 * ignores incoming intents.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.activity.AREmotionHomeActivity;

public class AREmotionLauncher implements IntentHandler {
    @Override
    public void attach(Context context) {
        AppMethodBeat.i(134794);
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed to attach must be able to
        // start activities by itself, such as an Activity.
        Intent intent = new Intent(context, AREmotionHomeActivity.class);
        intent.putExtra("ar_home_intent", 274);
        context.startActivity(intent);
        AppMethodBeat.o(134794);
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public void handleIntent(Intent intent) {
    }
}
