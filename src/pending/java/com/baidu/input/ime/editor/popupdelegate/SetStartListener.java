/*
 * Listens to the first fade of the edge animation. Once that fade ends it hides the keyboard view
 * and starts the move set it was given. A cancel instead dismisses the popup and sends an event,
 * and the flag it sets stops the move set from starting.
 */
package com.baidu.input.ime.editor.popupdelegate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.AppCore;
import com.baidu.SoftViewController;
import com.baidu.AppContext;

public final class SetStartListener extends AnimatorListenerAdapter {
    public final AnimatorSet animatorSet;
    private boolean canceled;

    public SetStartListener(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        AppMethodBeat.i(128872);
        super.onAnimationCancel(animation);
        canceled = true;
        // 4 is View.INVISIBLE; the keyboard view is hidden on both the cancel and the end paths.
        SoftViewController.getInstance(AppContext.getAppContext()).getKeyboardView().setVisibility(4);
        AppCore.floatAnimationPopup.dismiss();
        AppCore.imeService.eventHandler.sendEvent(61441);
        AppMethodBeat.o(128872);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AppMethodBeat.i(128871);
        super.onAnimationEnd(animation);
        SoftViewController.getInstance(AppContext.getAppContext()).getKeyboardView().setVisibility(4);
        // Android calls onAnimationEnd after onAnimationCancel, so this check keeps a canceled
        // fade from starting the set.
        if (!canceled) {
            this.animatorSet.start();
        }
        // Cleared after use so a later run of the same animator starts the set again.
        canceled = false;
        AppMethodBeat.o(128871);
    }
}
