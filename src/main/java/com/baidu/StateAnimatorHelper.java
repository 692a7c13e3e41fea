/*
 * Gives views an outline and state-driven elevation animations through StateListAnimator. One
 * helper reads the animator from XML attributes, and the other builds it in code for a view that
 * can be lifted.
 */
package com.baidu;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;

public class StateAnimatorHelper {

  /**
   * A single attribute, so index 0 of the TypedArray is stateListAnimator.
   */
  public static final int[] stateListAnimatorAttrs = new int[] { android.R.attr.stateListAnimator };

  public static void setBoundsOutline(View view) {
    view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
  }

  /**
   * Resolves the attribute from the XML, the default style attribute and the default style
   * resource, and sets the animator only when a value is present.
   */
  public static void applyStateListAnimator(
          View view, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
    Context context = view.getContext();
    TypedArray a =
            ThemeEnforcement.obtainStyledAttributes(
                    context, attributeSet, stateListAnimatorAttrs, defStyleAttr, defStyleRes);

    try {
      if (a.hasValue(0)) {
        view.setStateListAnimator(
                AnimatorInflater.loadStateListAnimator(context, a.getResourceId(0, 0)));
      }
    } finally {
      // The TypedArray is recycled even if loading the animator throws.
      a.recycle();
    }
  }

  /**
   * States are matched in order and the first match wins. An enabled, liftable, unlifted view
   * animates to 0, while a lifted one falls to the second state and animates to the given
   * elevation. A disabled view drops to 0 at once, and putting the second state first would hide
   * the first.
   */
  public static void applyElevationAnimator(View view, float elevation) {
    int appBarElevationAnimDuration = view.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
    StateListAnimator stateListAnimator = new StateListAnimator();
    // Enabled AND liftable AND not lifted.
    stateListAnimator.addState(new int[] {
                    android.R.attr.state_enabled,
                    R.attr.state_liftable,
                    -R.attr.state_lifted
            },
            ObjectAnimator.ofFloat(
                    view, "elevation", new float[] { 0 }).setDuration(appBarElevationAnimDuration));
    // Enabled
    stateListAnimator.addState(
            new int[] { android.R.attr.state_enabled },
            ObjectAnimator.ofFloat(
                    view,
                    "elevation",
                    new float[] { elevation }).setDuration(appBarElevationAnimDuration));
    // Default state
    stateListAnimator.addState(
            new int[0],
            ObjectAnimator.ofFloat(
                    view,
                    "elevation",
                    new float[] { 0 })
                    .setDuration(0));
    // Replaces any animator that the view had already been given.
    view.setStateListAnimator(stateListAnimator);
  }
}
