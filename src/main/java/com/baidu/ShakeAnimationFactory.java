/*
 * Builds a shake animation for the logo menu. It returns null when the candidate view has no
 * bounds for the emoji menu entry. The holder's hide and show progress are preset to 1.0 and 0.5.
 * A 600ms linear animator moves a value from 0 to 14, -14, 14 and back to 0, giving four segments
 * of 150ms each. Every frame passes the value to onDismissProgress and refreshes the logo. When
 * the animation ends, the controller's pending function runs. The caller gets the holder with its
 * animator attached but not started.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;

public class ShakeAnimationFactory {
    public ShakeAnimationFactory() {
    }

    public static LogoMenuController.AnimatorHolder createShakeAnimation() {
        AppMethodBeat.i(141626);
        if (ImeGlobal.imeService.getCandViewWrapper().getCandView().getMenuBounds(MenuFunction.CLICK_INDEX_EMOJI) == null) {
            AppMethodBeat.o(141626);
            return null;
        }
        final LogoMenuController.AnimatorHolder holder = new LogoMenuController.AnimatorHolder();
        holder.onHideProgress(1.0f);
        holder.onShowProgress(0.5f);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 14.0f, -14.0f, 14.0f, 0.0f);
        valueAnimator.setDuration(600L);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        AppMethodBeat.i(76570);
                        holder.onDismissProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                        ImeGlobal.imeService.getCandViewWrapper().refreshLogo();
                        AppMethodBeat.o(76570);
                    }
                });
        valueAnimator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        AppMethodBeat.i(134448);
                        super.onAnimationEnd(animator);
                        LogoMenuController.getInstance().runPendingFunction();
                        AppMethodBeat.o(134448);
                    }
                });
        holder.setAnimator(valueAnimator);
        AppMethodBeat.o(141626);
        return holder;
    }
}
