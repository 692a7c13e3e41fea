/*
 * Static holder for an enabled flag and a listener, plus helpers that change a RecyclerView's
 * over-scroll mode and edge mode through EdgeEffectHelper.
 */
package com.baidu;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class OverScrollHelper {
    /**
     * Static state shared by every caller in the process; each setter replaces the previous value.
     */
    public static boolean enabled;
    public static LayoutParams listener;

    public static void applyConfig(DimenUtils.BackgroundBuilder backgroundBuilder) {
        AppMethodBeat.i(118081);
        DimenUtils.applyBackgroundBuilder(backgroundBuilder);
        AppMethodBeat.o(118081);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * disableOverScroll and hideOverScroll set the same over-scroll mode and differ only in the
     * edge mode, 0 here and 1 in hideOverScroll.
     */
    public static void disableOverScroll(RecyclerView recyclerView) {
        AppMethodBeat.i(118090);
        recyclerView.setOverScrollMode(2);
        EdgeEffectHelper.setEdgeMode(recyclerView, 0);
        AppMethodBeat.o(118090);
    }

    public static void setListener(LayoutParams overScrollListener) {
        listener = overScrollListener;
    }

    public static LayoutParams getListener() {
        return listener;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void hideOverScroll(RecyclerView recyclerView) {
        AppMethodBeat.i(118088);
        recyclerView.setOverScrollMode(2);
        EdgeEffectHelper.setEdgeMode(recyclerView, 1);
        AppMethodBeat.o(118088);
    }
}
