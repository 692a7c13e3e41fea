/*
 * Static helpers that adjust keyboard layout geometry. They apply a fixed 70% vertical shrink to a
 * candidate region, scale a device layout while the panel is locked, reset through
 * ScaleConfigProvider, and clamp a height.
 */
package com.baidu;

import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ScrollHelper {
    // Shrinks the region vertically to 70%
    public static void scaleRect(CandidateRegion candidateRegion) {
        AppMethodBeat.i(69457);
        Rect rect = candidateRegion.bounds;
        if (rect != null) {
            // Both edges scale by the same factor, e.g. top 100 and bottom 300 become 70 and 210;
            // the cast truncates toward zero.
            rect.top = (int) (((float) rect.top) * 0.7f);
            rect.bottom = (int) (((float) rect.bottom) * 0.7f);
        }
        if (candidateRegion.stateHandler != null) {
            candidateRegion.stateHandler.scale(1.0f, 0.7f, 1.0f);
        }
        AppMethodBeat.o(69457);
    }

    public static void applyScroll(DeviceLevel deviceLevel, byte b2) {
        float f = 1.0f;
        AppMethodBeat.i(69472);
        // Only layout code 87 with a non-zero lockState is scaled; any other input leaves the
        // layout unchanged.
        if (b2 == 87 && ImeGlobal.imeService.panelState.lockState != 0) {
            int height = deviceLevel.getIndexer().frame.height();
            int height2 = ImeGlobal.imeService.getCandViewWrapper().getCandidateView().getCurrentKeymap().getIndexer().frame.height();
            int i = ImeGlobal.imeService.panelState.lockState;
            if (i == 1) {
                // f stays 1.0 for panel type 36, otherwise it is (candidate keymap height + nav
                // bar) / layout height, e.g. (400 + 100) / 500 = 1.0; unlike lock state 2, a ratio
                // below 1.0 is still applied and shrinks the layout.
                if (ImeGlobal.imeService.panelState.type != 36) {
                    f = ((float) (height2 + ImeGlobal.navBarHeight)) / ((float) height);
                }
                deviceLevel.scaleLayout(1.0f, f);
            } else if (i == 2) {
                float f2 = ((float) (height2 + ImeGlobal.statusBarHeight)) / ((float) height);
                // Lock state 2 only ever enlarges the layout: a ratio at or below 1.0 leaves it
                // untouched.
                if (f2 > 1.0f) {
                    deviceLevel.scaleLayout(1.0f, f2);
                }
            }
        }
        AppMethodBeat.o(69472);
    }

    public static void notifyScrollReset() {
        AppMethodBeat.i(69475);
        ScaleConfigProvider.applyLayout((byte) 87);
        AppMethodBeat.o(69475);
    }

    public static int computeMaxHeight(int i, int i2) {
        AppMethodBeat.i(69484);
        // Returns i2 unchanged unless the setting is on and i is 2; then the result is the larger
        // of i2 and statusBarHeight + screenWidthBase, e.g. 50 + 1080 against 900 yields 1130.
        if (!SettingsManager2.getInstance().isEnabled() || i != 2) {
            AppMethodBeat.o(69484);
            return i2;
        }
        int i3 = ImeGlobal.statusBarHeight + ImeGlobal.screenWidthBase;
        if (i3 > i2) {
            AppMethodBeat.o(69484);
            return i3;
        }
        AppMethodBeat.o(69484);
        return i2;
    }
}
