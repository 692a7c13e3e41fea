/*
 * Stores a LifecycleHolder on a view as a tag, and finds the nearest holder by checking the view
 * and then walking up its parents.
 */
package com.baidu;

import android.view.View;
import android.view.ViewParent;

public class ViewLifecycleUtil {
   public static LifecycleHolder getLifecycleOwner(View view) {
      LifecycleHolder lifecycleHolder = (LifecycleHolder) view.getTag(ViewIds5.view_tree_lifecycle_owner);
      if (lifecycleHolder != null) {
         return lifecycleHolder;
      }
      ViewParent parent = view.getParent();
      // Stops at the first ancestor that carries the tag, or when the parent is not a View, as at
      // the window root; returns null if no holder is found.
      while (lifecycleHolder == null && (parent instanceof View)) {
         View view2 = (View) parent;
         lifecycleHolder = (LifecycleHolder) view2.getTag(ViewIds5.view_tree_lifecycle_owner);
         parent = view2.getParent();
      }
      return lifecycleHolder;
   }

   public static void setLifecycleOwner(View view, LifecycleHolder lifecycleHolder) {
      view.setTag(ViewIds5.view_tree_lifecycle_owner, lifecycleHolder);
   }
}
