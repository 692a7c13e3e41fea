/*
 * An activity with no content of its own: onCreate only runs the platform setup between paired
 * trace calls. Focus changes go to AppMethodBeat.at after the superclass has handled them.
 */
package com.baidu.input.shortcut;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ShortcutActivity extends AppCompatActivity {
    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        AppMethodBeat.i(94845);
        super.onCreate(bundle);
        AppMethodBeat.o(94845);
    }

    @Override // android.app.Activity
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        AppMethodBeat.at(this, z);
    }
}
