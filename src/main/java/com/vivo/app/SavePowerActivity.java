/*
 * Declares an Activity whose constructor throws a RuntimeException right after AppMethodBeat.o,
 * and whose focus callback runs the platform handler first and then passes this and hasFocus to
 * AppMethodBeat.at.
 */
package com.vivo.app;

import android.app.Activity;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SavePowerActivity extends Activity {
    public SavePowerActivity() {
        super();
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16809);
        throw e;
    }

    @Override // android.app.Activity, android.view.Window.Callback
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
