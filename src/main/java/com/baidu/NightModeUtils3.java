/*
 * Static helpers for dialog and button appearance in night mode; the apply methods only delegate
 * to the set methods.
 */
package com.baidu;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.api.R;

public final class NightModeUtils3 {
    public static final void setDialogNightMask(Dialog dialog, boolean z) {
        AppMethodBeat.i(146966);
        // A dialog with no window, no decor view or no nightMask view is left untouched; otherwise
        // the mask is shown for true and set to GONE for false.
        Window window = dialog.getWindow();
        View nightMask = null;
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                nightMask = decorView.findViewById(R.id.nightMask);
            }
        }
        if (nightMask != null) {
            nightMask.setVisibility(z ? View.VISIBLE : View.GONE);
        }
        AppMethodBeat.o(146966);
    }

    public static final void setButtonOpaque(Button button, boolean z) {
        AppMethodBeat.i(146965);
        // The flag is ignored, so the button is always made fully opaque.
        button.setAlpha(1.0f);
        AppMethodBeat.o(146965);
    }

    public static final void applyButtonOpaque(Button button, boolean z) {
        AppMethodBeat.i(146967);
        setButtonOpaque(button, z);
        AppMethodBeat.o(146967);
    }

    public static final void applyDialogNightMask(Dialog dialog, boolean z) {
        AppMethodBeat.i(146968);
        setDialogNightMask(dialog, z);
        AppMethodBeat.o(146968);
    }
}
