/*
 * Does the same cleanup as EffectCleanupListener for the top-origin path. ShowAnimatorListener
 * attaches it to the fade that follows the move. On either end or cancel, it removes the
 * container's light effect if present and dismisses the popup held in
 * ImeGlobal.inputCallbackHolder, so the full-screen popup closes however the fade stops.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.sdk.ViewEffect;

public final class EffectRemovalListener extends AnimatorListenerAdapter {
    public final KeyboardAnimationContainer container;

    public EffectRemovalListener(KeyboardAnimationContainer keyboardAnimationContainer) {
        this.container = keyboardAnimationContainer;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        AppMethodBeat.i(73779);
        super.onAnimationCancel(animator);
        ViewEffect effect = KeyboardAnimationContainer.getEffect(this.container);
        // Null whenever the constructor skipped the light-effect branch, so this check keeps the
        // popup dismissal reachable in that case.
        if (effect != null) {
            effect.removeEffects();
        }
        ImeGlobal.inputCallbackHolder.dismiss();
        AppMethodBeat.o(73779);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        AppMethodBeat.i(73773);
        super.onAnimationEnd(animator);
        ViewEffect effect = KeyboardAnimationContainer.getEffect(this.container);
        if (effect != null) {
            effect.removeEffects();
        }
        ImeGlobal.inputCallbackHolder.dismiss();
        AppMethodBeat.o(73773);
    }
}
