/*
 * Links the top-origin move to its closing fade. It is attached to the translate and scale set in
 * showFromTop, and hides ImeGlobal.floatingWindowHolder when that set starts. When the set stops,
 * it makes the keyboard view VISIBLE again. On a normal end it starts the given 1-to-0.4 fade with
 * an EffectRemovalListener. On cancel it removes the effect and dismisses the popup immediately.
 * Both outcomes dispatch the same command code to the IME service.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.sdk.ViewEffect;

public final class ShowAnimatorListener extends AnimatorListenerAdapter {
    public final ObjectAnimator nextAnimator;
    public final KeyboardAnimationContainer container;
    /**
     * Cleared on start and set on cancel. The framework follows a cancel with onAnimationEnd,
     * which must not then start the fade.
     */
    private boolean cancelled;

    public ShowAnimatorListener(ObjectAnimator objectAnimator, KeyboardAnimationContainer keyboardAnimationContainer) {
        this.nextAnimator = objectAnimator;
        this.container = keyboardAnimationContainer;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        AppMethodBeat.i(130142);
        this.cancelled = true;
        super.onAnimationCancel(animator);
        KeyboardContainer keyboardContainer = KeyboardContainer.getInstance(AppConfig3.getApplication());
        // The keyboard view is restored even on cancel, undoing HideAnimatorListener's INVISIBLE
        // so the keyboard is not left hidden.
        keyboardContainer.getKeyboardView().setVisibility(View.VISIBLE);
        ViewEffect effect = KeyboardAnimationContainer.getEffect(this.container);
        if (effect != null) {
            effect.removeEffects();
        }
        ImeGlobal.inputCallbackHolder.dismiss();
        ImeGlobal.imeService.commandDispatcher.dispatch(61441);
        AppMethodBeat.o(130142);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        AppMethodBeat.i(130140);
        super.onAnimationEnd(animator);
        if (this.cancelled) {
            AppMethodBeat.o(130140);
            return;
        }
        KeyboardContainer keyboardContainer = KeyboardContainer.getInstance(AppConfig3.getApplication());
        // The view is made visible before the fade starts, so it is already shown while the panel
        // fades toward 0.4 alpha.
        keyboardContainer.getKeyboardView().setVisibility(View.VISIBLE);
        this.nextAnimator.addListener(new EffectRemovalListener(this.container));
        this.nextAnimator.start();
        ImeGlobal.imeService.commandDispatcher.dispatch(61441);
        AppMethodBeat.o(130140);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        AppMethodBeat.i(130137);
        this.cancelled = false;
        super.onAnimationStart(animator);
        ImeGlobal.floatingWindowHolder.hide();
        AppMethodBeat.o(130137);
    }
}
