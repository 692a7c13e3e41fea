/*
 * Contract for a floating panel that is attached to an activity's view group with an ad listener,
 * and that exposes show, dismiss, reset, animation, numeric state and a daily show limit.
 * FloatingPanelViewHelper.bindView forwards the panel to TextReceiver.Helper.writeEmpty, since the
 * panel is itself a TextReceiver.
 */
package com.baidu;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public interface FloatingPanelView extends TextReceiver {

    void attach(Activity activity, ViewGroup viewGroup, AdEventListener2 adLoader);

    AdType getConfig();

    int getState();

    /** How many times a day the panel may show; 0 for no limit. */
    int getShowLimitPerDay();

    boolean isAnimating();

    boolean isDismissed();

    boolean isShowing();

    void dismiss();

    void present();

    void reset();

    void setState(int state);

    void setDismissible(boolean dismissible);

    final class FloatingPanelViewHelper {
        public static void bindView(FloatingPanelView view) {
            AppMethodBeat.i(817);
            TextReceiver.Helper.writeEmpty(view);
            AppMethodBeat.o(817);
        }
    }
}
