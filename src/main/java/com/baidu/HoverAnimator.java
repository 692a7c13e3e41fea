/*
 * Animates a TargetView's view for hover and press feedback. Each callback builds an AnimatorSet
 * of ObjectAnimators over scaleX, scaleY, translation and alpha, all running 217 ms with one
 * shared PathInterpolator, and starts it at once. Scale and alpha move between 1.0 or the origin
 * alpha and the target's scale and alpha coefficients. Translation follows the pointer in onUpdate
 * and is animated back to the origin translation. The target's down flag links the callbacks:
 * onShow sets it, onHide and onPress clear it, and onReset uses it to choose between the onPress
 * animation and its own. onShow and onHide also park their sets on the target until they finish.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.PathInterpolator;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.widget.hover.view.TargetView;

public class HoverAnimator extends HoverEffectHandler {
  /**
   * Cubic curve from (0,0) to (1,1) with control points (0.25, 0.45) and (0.3, 1.0), so progress
   * rises quickly and then eases into the final value. It is shared by every set this class
   * starts.
   */
  public final PathInterpolator interpolator;

  public HoverAnimator() {
    AppMethodBeat.i(32825);
    this.interpolator = new PathInterpolator(0.25F, 0.45F, 0.3F, 1.0F);
    AppMethodBeat.o(32825);
  }

  /**
   * Both static accessors return the listener field of the handler base class; the anonymous
   * listener in onHide reads it through them with HoverAnimator.this.
   */
  public static HoverEffectHandler.HoverListener getListener(HoverAnimator animator) {
    return animator.listener;
  }

  public static HoverEffectHandler.HoverListener listenerOf(HoverAnimator animator) {
    return animator.listener;
  }

  @Override
  public void onPress(TargetView target) {
    AppMethodBeat.i(32876);
    if (target == null) {
      AppMethodBeat.o(32876);
      return;
    }
    if (HoverEffectLog.isDebugEnabled()) {
      HoverEffectLog.logDebug("actionUpWithExit target : " + target.getTargetView());
    }
    // Clearing down first means a later onReset takes its own path instead of calling back into
    // onPress.
    target.setDown(false);
    View targetView = target.getTargetView();
    AnimatorSet animatorSet = new AnimatorSet();
    // Every animator starts from a value read now, so translation runs from wherever onUpdate left
    // the view, for example from 12 px back to an origin of 0. Scale and alpha jump to the
    // coefficients before easing back to 1.0 and the origin alpha.
    animatorSet
        .playTogether(
            new Animator[] {
              ObjectAnimator.ofFloat(
                  targetView,
                  "scaleX",
                  new float[] {target.getScaleCoefficient(), 1.0F}),
              ObjectAnimator.ofFloat(
                  targetView,
                  "scaleY",
                  new float[] {target.getScaleCoefficient(), 1.0F}),
              ObjectAnimator.ofFloat(
                  targetView,
                  "translationX",
                  new float[] {
                    target.getTargetView().getTranslationX(),
                    target.getOriginTranslationX()
                  }),
              ObjectAnimator.ofFloat(
                  targetView,
                  "translationY",
                  new float[] {
                    target.getTargetView().getTranslationY(),
                    target.getOriginTranslationY()
                  }),
              ObjectAnimator.ofFloat(
                  targetView,
                  "alpha",
                  new float[] {
                    target.getAlphaCoefficient(), target.getOriginAlpha()
                  })
            });
    animatorSet.setDuration(217L);
    animatorSet.setInterpolator(this.interpolator);
    animatorSet.start();
    AppMethodBeat.o(32876);
  }

  @Override
  public void onRelease(TargetView target) {
    AppMethodBeat.i(32832);
    if (target == null) {
      AppMethodBeat.o(32832);
      return;
    }
    if (HoverEffectLog.isDebugEnabled()) {
      HoverEffectLog.logDebug("enter target : " + target.getTargetView());
    }
    View targetView = target.getTargetView();
    AnimatorSet animatorSet = new AnimatorSet();
    // Only scale is animated here: the view goes from 1.0 to the scale coefficient, for example to
    // 0.9 over 217 ms, and translation and alpha are left as they are.
    animatorSet.playTogether(
        new Animator[] {
          ObjectAnimator.ofFloat(
              targetView, "scaleX", new float[] {1.0F, target.getScaleCoefficient()}),
          ObjectAnimator.ofFloat(
              targetView, "scaleY", new float[] {1.0F, target.getScaleCoefficient()})
        });
    animatorSet.setDuration(217L);
    animatorSet.setInterpolator(this.interpolator);
    animatorSet.start();
    AppMethodBeat.o(32832);
  }

  @Override
  public void onReset(TargetView target) {
    AppMethodBeat.i(32849);
    if (target == null) {
      AppMethodBeat.o(32849);
      return;
    }
    HoverEffectLog.logDebug("exit target : " + target.getTargetView());
    // A target still marked down gets the full onPress restore, which also brings alpha back to
    // the origin alpha and clears the flag.
    if (target.isDown()) {
      onPress(target);
      AppMethodBeat.o(32849);
      return;
    }
    View targetView = target.getTargetView();
    AnimatorSet animatorSet = new AnimatorSet();

    ObjectAnimator scaleXAnimator =
        ObjectAnimator.ofFloat(
            targetView, "scaleX", new float[] {target.getScaleCoefficient(), 1.0F});
    ObjectAnimator scaleYAnimator =
        ObjectAnimator.ofFloat(
            targetView, "scaleY", new float[] {target.getScaleCoefficient(), 1.0F});

    // With animation forbidden, only scale is restored and the view keeps its translation;
    // otherwise translation also returns from its current value to the origin.
    if (target.isForbidAnim()) animatorSet.playTogether(
        scaleXAnimator,
        scaleYAnimator
    );
    else {
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(
                targetView,
                "translationX",
                new float[] {
                        target.getTargetView().getTranslationX(),
                        target.getOriginTranslationX()
                });

        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(
                targetView,
                "translationY",
                new float[] {
                        target.getTargetView().getTranslationY(),
                        target.getOriginTranslationY()
                });

      animatorSet
          .playTogether(
            scaleXAnimator,
            scaleYAnimator,
            translationXAnimator,
            translationYAnimator
          );
    }

    animatorSet.setDuration(217L);
    animatorSet.setInterpolator(this.interpolator);
    animatorSet.start();

    AppMethodBeat.o(32849);
  }

  @Override
  public void onUpdate(
      TargetView target,
      int deltaX,
      int deltaY,
      int rawX,
      int rawY,
      float factorX,
      float factorY) {
    AppMethodBeat.i(32854);
    if (target == null) {
      AppMethodBeat.o(32854);
      return;
    }
    View targetView = target.getTargetView();
    // Adds the pointer delta, scaled by its factor, to the current translation, so offsets
    // accumulate across calls: a translationX of 4 with deltaX 10 and factorX 0.5 becomes 9.
    // Nothing moves when animation is forbidden.
    if (!target.isForbidAnim()) {
      targetView.setTranslationX(targetView.getTranslationX() + deltaX * factorX);
      targetView.setTranslationY(targetView.getTranslationY() + deltaY * factorY);
    }
    AppMethodBeat.o(32854);
  }

  @Override
  public void onHide(final TargetView target) {
    AppMethodBeat.i(32869);
    if (target == null) {
      AppMethodBeat.o(32869);
      return;
    }
    if (HoverEffectLog.isDebugEnabled()) {
      HoverEffectLog.logDebug("actionUp target : " + target.getTargetView());
    }
    View targetView = target.getTargetView();
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet
        .playTogether(
            new Animator[] {
              ObjectAnimator.ofFloat(
                  targetView, "scaleX", new float[] {1.0F, target.getScaleCoefficient()}),
              ObjectAnimator.ofFloat(
                  targetView, "scaleY", new float[] {1.0F, target.getScaleCoefficient()}),
              ObjectAnimator.ofFloat(
                  targetView,
                  "alpha",
                  new float[] {
                    target.getAlphaCoefficient(), target.getOriginAlpha()
                  })
            });
    animatorSet.setDuration(217L);
    animatorSet.setInterpolator(this.interpolator);
    // When the set starts, the listener, if any, is told onDone. When it ends, the target's stored
    // up set is cleared, so the stored set is non-null only while this animation is in flight.
    animatorSet.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animator) {
            AppMethodBeat.i(33966);
            target.setUpAnimatorSet(null);
            AppMethodBeat.o(33966);
          }

          @Override
          public void onAnimationStart(Animator animator) {
            AppMethodBeat.i(33963);

            if (getListener(HoverAnimator.this) != null)
              listenerOf(HoverAnimator.this).onDone();

            AppMethodBeat.o(33963);
          }
        });
    // The flag is cleared and the set stored before start, so the target state is already updated
    // when the start callback fires.
    target.setDown(false);
    target.setUpAnimatorSet(animatorSet);
    animatorSet.start();
    AppMethodBeat.o(32869);
  }

  @Override
  public void onShow(final TargetView target) {
    AppMethodBeat.i(32863);
    if (target == null) {
      AppMethodBeat.o(32863);
      return;
    }
    if (HoverEffectLog.isDebugEnabled()) {
      HoverEffectLog.logDebug("actionDown target : " + target.getTargetView());
    }
    View targetView = target.getTargetView();
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet
        .playTogether(
            new Animator[] {
              ObjectAnimator.ofFloat(
                  targetView, "scaleX", new float[] {target.getScaleCoefficient(), 1.0F}),
              ObjectAnimator.ofFloat(
                  targetView, "scaleY", new float[] {target.getScaleCoefficient(), 1.0F}),
              ObjectAnimator.ofFloat(
                  targetView,
                  "alpha",
                  new float[] {
                    target.getOriginAlpha(), target.getAlphaCoefficient()
                  })
            });
    animatorSet.setDuration(217L);
    animatorSet.setInterpolator(this.interpolator);
    animatorSet.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animator) {
            AppMethodBeat.i(29296);
            target.setDownAnimatorSet(null);
            AppMethodBeat.o(29296);
          }

          @Override
          public void onAnimationStart(Animator animator) {}
        });
    // The target is marked down and holds this set until onAnimationEnd clears it; onReset and
    // onPress read or clear the same flag.
    target.setDown(true);
    target.setDownAnimatorSet(animatorSet);
    animatorSet.start();
    AppMethodBeat.o(32863);
  }
}
