/*
 * Dismisses the shared float animation popup when the animation it watches ends or is canceled, so
 * the popup closes however the final fade stops.
 */
package com.baidu.input.ime.editor.popupdelegate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.AppCore;

public final class FadeDismissListener extends AnimatorListenerAdapter {
    public FadeDismissListener() {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AppMethodBeat.i(142336);
        super.onAnimationEnd(animation);
        // The popup is read from AppCore, so it must already be stored there before this animation
        // ends.
        AppCore.floatAnimationPopup.dismiss();
        AppMethodBeat.o(142336);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        AppMethodBeat.i(142337);
        super.onAnimationCancel(animation);
        AppCore.floatAnimationPopup.dismiss();
        AppMethodBeat.o(142337);
    }
}
