/*
 * Sits between the fade-in and the move in showFromTop. When the fade ends normally, it makes the
 * keyboard view INVISIBLE, which keeps its layout space, and starts the given translate and scale
 * set. On cancel it also hides the view, but dismisses the popup and dispatches a command instead
 * of starting the set.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class HideAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatorSet animatorSet;
    /**
     * Set in onAnimationCancel. onAnimationEnd, which the framework also calls after a cancel,
     * checks it so that the set is not started.
     */
    private boolean cancelled;

    public HideAnimatorListener(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        AppMethodBeat.i(137809);
        this.cancelled = true;
        super.onAnimationCancel(animator);
        KeyboardContainer keyboardContainer = KeyboardContainer.getInstance(AppConfig3.getApplication());
        keyboardContainer.getKeyboardView().setVisibility(View.INVISIBLE);
        ImeGlobal.inputCallbackHolder.dismiss();
        ImeGlobal.imeService.commandDispatcher.dispatch(61441);
        AppMethodBeat.o(137809);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        AppMethodBeat.i(137807);
        super.onAnimationEnd(animator);
        if (this.cancelled) {
            AppMethodBeat.o(137807);
            return;
        }
        KeyboardContainer keyboardContainer = KeyboardContainer.getInstance(AppConfig3.getApplication());
        keyboardContainer.getKeyboardView().setVisibility(View.INVISIBLE);
        // The move begins only after the keyboard view is hidden, so the animated panel is what
        // shows during the move.
        this.animatorSet.start();
        AppMethodBeat.o(137807);
    }
}
