/*
 * Triggers one 300 ms vibration from the system vibrator service through a VibratorHelper class in
 * another package.
 */
package com.baidu.input.meeting.ui.view;

import android.content.Context;
import android.os.Vibrator;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 振动器工具类.
 *
 */
public class VibratorHelper {
    public Context context;

    public VibratorHelper(Context context) {
        this.context = context;
    }

    public void vibrate() {
        AppMethodBeat.i(80123);

        if (context == null) {
            // The trace exit call comes before the early return, so it stays paired with the entry
            // call.
            AppMethodBeat.o(80123);
            return;
        }
        Vibrator vibrator = (Vibrator) context
                .getSystemService(Context.VIBRATOR_SERVICE);

        com.baidu.VibratorHelper.vibrate(vibrator, 300L);

        AppMethodBeat.o(80123);
    }
}
