/*
 * Runs as the listener of a move animation. When that animation ends normally, it starts the
 * follow-up animator it was given and attaches a FadeDismissListener so the shared float animation
 * popup is dismissed when that one stops. A cancel skips the follow-up and dismisses the popup at
 * once. Both paths send the same event to the command dispatcher.
 */
package com.baidu.input.ime.editor.popupdelegate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.AppCore;
import com.baidu.ImeGlobal;

public final class AlphaFadeListener extends AnimatorListenerAdapter {
    public final ObjectAnimator animator;
    /**
     * Set on cancel and cleared on each start. Android calls onAnimationEnd after
     * onAnimationCancel, so this flag stops a canceled run from starting the follow-up animator.
     */
    private boolean canceled;

    public AlphaFadeListener(ObjectAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        AppMethodBeat.i(129982);
        super.onAnimationStart(animation);
        canceled = false;
        AppMethodBeat.o(129982);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AppMethodBeat.i(129983);
        super.onAnimationEnd(animation);
        if (canceled) {
            AppMethodBeat.o(129983);
            return;
        }
        // The listener is added before start so the popup dismissal is tied to this run of the
        // follow-up animator.
        this.animator.addListener(new FadeDismissListener());
        this.animator.start();
        ImeGlobal.imeService.commandDispatcher.sendEvent(61441);
        AppMethodBeat.o(129983);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        AppMethodBeat.i(129984);
        super.onAnimationCancel(animation);
        canceled = true;
        AppCore.floatAnimationPopup.dismiss();
        ImeGlobal.imeService.commandDispatcher.sendEvent(61441);
        AppMethodBeat.o(129984);
    }
}
