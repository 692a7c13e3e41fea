/*
 * Tears down a keyboard move once its last animator stops, whether it ends or is cancelled. Both
 * callbacks remove the container's light effect, if one was created, and dismiss the object in
 * ImeGlobal.inputCallbackHolder, which KeyboardAnimationContainer.show() sets to its popup window.
 * FadeOutListener attaches this listener to the fade-out that follows the bottom-origin move.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.sdk.ViewEffect;

public final class EffectCleanupListener extends AnimatorListenerAdapter {
    public final KeyboardAnimationContainer container;

    public EffectCleanupListener(KeyboardAnimationContainer keyboardAnimationContainer) {
        this.container = keyboardAnimationContainer;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        AppMethodBeat.i(152779);
        super.onAnimationCancel(animator);
        ViewEffect effect = KeyboardAnimationContainer.getEffect(this.container);
        // The effect exists only when the container's constructor took its light-effect branch;
        // otherwise it is null and only the popup is dismissed.
        if (effect != null) {
            effect.removeEffects();
        }
        ImeGlobal.inputCallbackHolder.dismiss();
        AppMethodBeat.o(152779);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        AppMethodBeat.i(152778);
        super.onAnimationEnd(animator);
        ViewEffect effect = KeyboardAnimationContainer.getEffect(this.container);
        if (effect != null) {
            effect.removeEffects();
        }
        ImeGlobal.inputCallbackHolder.dismiss();
        AppMethodBeat.o(152778);
    }
}
