/*
 * A DialogInterface where cancel falls through to dismiss. Dismiss does not act at once: it posts
 * a DismissRunnable to the main thread to run 360 milliseconds later.
 */
package com.baidu;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DelayedDismissDialog implements DialogInterface {
    public DelayedDismissDialog(AboutPreferenceFragment aboutPreferenceFragment) {
    }

    @Override // android.content.DialogInterface
    public void cancel() {
        AppMethodBeat.i(153126);
        dismiss();
        AppMethodBeat.o(153126);
    }

    @Override // android.content.DialogInterface
    public void dismiss() {
        AppMethodBeat.i(153127);
        // A new Handler on the main looper makes the runnable run on the UI thread, whichever
        // thread calls dismiss.
        new Handler(Looper.getMainLooper()).postDelayed(new DismissRunnable(this), 360L);
        AppMethodBeat.o(153127);
    }
}
