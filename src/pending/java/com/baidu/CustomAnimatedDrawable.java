/*
 * Supplies the AnimatedDrawableBase hooks for animated vector drawables. createDrawable builds a
 * themed, mutated AnimatedVectorDrawableCompat; the other overrides recolour a named path, start
 * playback with a fresh callback, or stop it and drop its callbacks. setStrokeColor,
 * setAnimationCallback and stopAnimation act only when their target is an
 * AnimatedVectorDrawableCompat and otherwise do nothing.
 */
package com.baidu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.drawable.animated.Animatable2Compat;
import com.torviria.widget.drawable.animated.AnimatedVectorDrawableCompat;

public class CustomAnimatedDrawable extends AnimatedDrawableBase {

  private static final String TAG = "VCustomAnimatedVectorDrawableCompat";

  public CustomAnimatedDrawable(Context context, int theme,int resId) {
    super(context, theme,resId);
  }

  @Override
  public Drawable createDrawable(Context context, int theme,int resId) {
    AppMethodBeat.i(116470);
    // The ContextThemeWrapper makes theme attributes referenced by the vector resolve against the
    // given theme. mutate() gives this instance its own state, so changes such as stroke colours
    // do not reach other drawables loaded from the same resource.
    AnimatedVectorDrawableCompat drawable = (AnimatedVectorDrawableCompat) AnimatedVectorDrawableCompat.create(
        new ContextThemeWrapper(context, theme), resId).mutate();
    AppMethodBeat.o(116470);
    return drawable;
  }

  @Override
  public void setStrokeColor(String pathName, int strokeColor) {
    AppMethodBeat.i(116477);
    // Works on the drawable field inherited from the base class, so it only has an effect once
    // that field holds an animated vector.
    if (drawable != null && drawable instanceof AnimatedVectorDrawableCompat) {
      ((AnimatedVectorDrawableCompat)drawable).setAnimatorStrokeColorByPathName(pathName, strokeColor);
    }
    AppMethodBeat.o(116477);
  }

  @Override
  public Drawable getDrawable() {
    AppMethodBeat.i(116480);
    AnimatedVectorDrawableCompat drawableCompat = (AnimatedVectorDrawableCompat) drawable.mutate();
    AppMethodBeat.o(116480);
    return drawableCompat;
  }

  @Override
  public void setAnimationCallback(Drawable drawable) {
    AppMethodBeat.i(116488);
    TorviRiaLog.logDebug(TAG, "setAnimatedCallBack drawable=" + drawable);
    // Starts playback, then clears earlier callbacks before registering a new one, so repeated
    // calls leave a single callback attached. That callback only defers to the default
    // onAnimationEnd.
    if (drawable instanceof AnimatedVectorDrawableCompat) {
      final AnimatedVectorDrawableCompat avd = (AnimatedVectorDrawableCompat) drawable;
      avd.start();
      avd.clearAnimationCallbacks();

      Animatable2Compat.AnimationCallback animationCallback = new Animatable2Compat.AnimationCallback() {
        @Override
        public void onAnimationEnd(Drawable drawable) {
          super.onAnimationEnd(drawable);
        }
      };
      if (drawable != null) {
        avd.registerAnimationCallback(animationCallback);
      }
    }
    AppMethodBeat.o(116488);
  }

  @Override
  public void stopAnimation(Drawable animation) {
    AppMethodBeat.i(116494);
    // Other drawable types are ignored; for animated vectors, stopping also removes their
    // callbacks.
    if (animation instanceof AnimatedVectorDrawableCompat) {
      final AnimatedVectorDrawableCompat avd = (AnimatedVectorDrawableCompat) animation;
      avd.stop();
      avd.clearAnimationCallbacks();
    }
    AppMethodBeat.o(116494);
  }
}
