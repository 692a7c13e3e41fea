/*
 * Abstract operations for shared-element transitions over views: capturing a view's bounds into a
 * Parcelable and rebuilding a view from it, setting, swapping and renaming target views by
 * transition name, and hiding views. TransitionListener declares no methods.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Parcelable;
import android.view.View;

import java.util.List;
import java.util.Map;

public abstract class SharedElementTransition {
  public abstract void addTargetsWithListener(
      List<String> names, List<View> views, TransitionListener listener);
  public abstract Parcelable captureSharedElementBounds(View view, Matrix imageMatrix, RectF rect);
  public abstract View createSharedElementView(Context context, Parcelable shallowCopy);
  public abstract void hideViews(List<View> views);
  public abstract void setNameOverrides(List<String> names, Map<String, View> nameToView);
  public abstract void setSharedElementTargets(
      List<String> names, List<View> listA, List<View> viewList);
  public abstract void swapSharedElementTargets(
      List<String> names, List<View> listA, List<View> viewList);

  public interface TransitionListener {}
}
