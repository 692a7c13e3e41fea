/*
 * Links the bottom-origin move to its closing fade. It is attached to the translate and scale set
 * built in showFromBottom. When that set ends normally, it attaches an EffectCleanupListener to
 * the given fade-out animator and starts it. If the set is cancelled, it removes the effect and
 * dismisses the popup at once. Both outcomes dispatch the same command code to the IME service.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.sdk.ViewEffect;

public final class FadeOutListener extends AnimatorListenerAdapter {
    public final ObjectAnimator nextAnimator;
    public final KeyboardAnimationContainer container;
    /**
     * Cleared on start and set on cancel. The framework calls onAnimationEnd after
     * onAnimationCancel, so this flag keeps a cancelled move from starting the fade.
     */
    private boolean cancelled;

    public FadeOutListener(ObjectAnimator objectAnimator, KeyboardAnimationContainer keyboardAnimationContainer) {
        this.nextAnimator = objectAnimator;
        this.container = keyboardAnimationContainer;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        AppMethodBeat.i(140211);
        this.cancelled = true;
        super.onAnimationCancel(animator);
        ViewEffect effect = KeyboardAnimationContainer.getEffect(this.container);
        if (effect != null) {
            effect.removeEffects();
        }
        ImeGlobal.inputCallbackHolder.dismiss();
        ImeGlobal.imeService.commandDispatcher.dispatch(61441);
        AppMethodBeat.o(140211);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        AppMethodBeat.i(140209);
        super.onAnimationEnd(animator);
        if (this.cancelled) {
            AppMethodBeat.o(140209);
            return;
        }
        // Cleanup is deferred to the fade's own listener, so the popup stays open until the panel
        // has faded to alpha 0.
        this.nextAnimator.addListener(new EffectCleanupListener(this.container));
        this.nextAnimator.start();
        ImeGlobal.imeService.commandDispatcher.dispatch(61441);
        AppMethodBeat.o(140209);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        AppMethodBeat.i(140208);
        this.cancelled = false;
        super.onAnimationStart(animator);
        AppMethodBeat.o(140208);
    }
}
