/*
 * Adapts a drawable to the BaseDrawableAnimator operations. When the drawable is a LottieDrawable,
 * play, stop, reset and tinting act on the Lottie animation. Any other drawable is handed to the
 * base class. Tinting works by key paths, each an array of layer-name segments mapped to a color
 * int.
 */
package com.baidu;

import com.airbnb.lottie.LottieDrawable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.lottie.VLottieColorUtils;

import java.util.HashMap;

public class LottieDrawableWrapper
  extends BaseDrawableAnimator
{
  /**
   * Builds a LottieDrawable from the named asset through loadAnimation.
   */
  public LottieDrawableWrapper(Context paramContext, String paramString)
  {
    super(null);
    AppMethodBeat.i(73353);
    this.context = paramContext;
    this.drawable = loadAnimation(paramContext, paramString);
    AppMethodBeat.o(73353);
  }
  
  /**
   * Uses the given drawable as it is; if it is not a LottieDrawable, every operation goes to the
   * base class.
   */
  public LottieDrawableWrapper(Context paramContext, Drawable paramDrawable)
  {
    super(null);
    this.context = paramContext;
    this.drawable = paramDrawable;
  }
  
  public final void tintAnimation(HashMap<String[], Integer> paramHashMap)
  {
    AppMethodBeat.i(73396);
    // Nothing happens for a null map or for a drawable that is not a LottieDrawable.
    if (((this.drawable instanceof LottieDrawable)) && (paramHashMap != null))
    {
      // String[] keys hash by identity, so the lookup below works only because it uses the key
      // set's own array instances.
      for (String[] arrayOfString : paramHashMap.keySet())
      {
        KeyPath localKeyPath = new KeyPath(arrayOfString);
        VLottieColorUtils.tintLottieDrawable((LottieDrawable)this.drawable, localKeyPath, paramHashMap.get(arrayOfString).intValue());
      }
    }
    AppMethodBeat.o(73396);
  }
  
  /**
   * The base tint is applied first, then the per-key-path Lottie tint.
   */
  @Override
  public void applyTint(HashMap<String[], Integer> paramHashMap)
  {
    AppMethodBeat.i(73391);
    super.applyTint(paramHashMap);
    tintAnimation(paramHashMap);
    AppMethodBeat.o(73391);
  }
  
  public LottieDrawable loadAnimation(Context paramContext, String paramString)
  {
    AppMethodBeat.i(73375);
    // The drawable is returned without a composition; it gets one only inside onCompositionLoaded.
    final LottieDrawable localLottieDrawable = new LottieDrawable();
    CompositionLoader.preload(paramContext, paramString);
    ((LottieComposition.CompositionFactory)null).fromAsset(paramContext, paramString, new CompositionCallback()
    {
      @Override
      public void onCompositionLoaded(LottieComposition paramAnonymousLottieComposition)
      {
        AppMethodBeat.i(73848);
        localLottieDrawable.setComposition(paramAnonymousLottieComposition);
        AppMethodBeat.o(73848);
      }
    });
    AppMethodBeat.o(73375);
    return localLottieDrawable;
  }
  
  /**
   * A new listener is attached on each play; it removes itself when the animation ends or is
   * cancelled, so listeners do not pile up across plays.
   */
  @Override
  public void play()
  {
    AppMethodBeat.i(73366);
    if ((this.drawable instanceof LottieDrawable))
    {
      ((LottieDrawable)this.drawable).start();
      ((LottieDrawable)this.drawable).addAnimatorListener(new AnimatorListenerAdapter()
      {
        @Override
        public void onAnimationCancel(Animator paramAnonymousAnimator)
        {
          AppMethodBeat.i(73246);
          super.onAnimationCancel(paramAnonymousAnimator);
          // Progress 1.0 leaves the drawable on its last frame after a cancel, the same as after a
          // normal end.
          paramAnonymousAnimator.removeListener(this);
          ((LottieDrawable)drawable).setProgress(1.0F);
          AppMethodBeat.o(73246);
        }
        
        @Override
        public void onAnimationEnd(Animator paramAnonymousAnimator)
        {
          AppMethodBeat.i(73243);
          super.onAnimationEnd(paramAnonymousAnimator);
          paramAnonymousAnimator.removeListener(this);
          ((LottieDrawable)drawable).setProgress(1.0F);
          AppMethodBeat.o(73243);
        }
      });
    }
    else
    {
      super.play();
    }
    AppMethodBeat.o(73366);
  }
  
  @Override
  public void reset()
  {
    AppMethodBeat.i(73386);
    // For Lottie, reset jumps to the last frame rather than the first.
    if ((this.drawable instanceof LottieDrawable)) {
      ((LottieDrawable)this.drawable).setProgress(1.0F);
    } else {
      super.reset();
    }
    AppMethodBeat.o(73386);
  }
  
  @Override
  public void setTintColor(int paramInt)
  {
    AppMethodBeat.i(73383);
    // Tints only when the version check passes, a context is present, no color filter is set and
    // there is at least one key path.
    if ((VRomVersion.isAboveVersion16(this.context)) && (this.context != null) && (this.colorFilter == null) && (!CollectionUtils.isEmptyCollection(this.keyPaths)))
    {
      // Every key path gets the same color.
      HashMap<String[], Integer> localHashMap = new HashMap<>();
      for (String[] arrayOfString : this.keyPaths) {
        localHashMap.put(arrayOfString, Integer.valueOf(paramInt));
      }
      tintAnimation(localHashMap);
    }
    AppMethodBeat.o(73383);
  }
  
  @Override
  public void stop()
  {
    AppMethodBeat.i(73371);
    // A LottieDrawable that is not running falls through to the base class's stop.
    if (((this.drawable instanceof LottieDrawable)) && (((LottieDrawable)this.drawable).isRunning())) {
      ((LottieDrawable)this.drawable).stop();
    } else {
      super.stop();
    }
    AppMethodBeat.o(73371);
  }
}
