/*
 * Forwards hover calls to a Scene that may be null. When it is null, the getters return fixed
 * defaults (no scene, a margin of 0.05 on both axes, false and a duration of 150), and the setters
 * and updateLayout do nothing. When a scene is held, each method returns the scene's result
 * unchanged.
 */
package com.baidu;

import android.graphics.Rect;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.widget.hover.base.Scene;
import com.vivo.widget.hover.view.TargetView;

import java.util.List;
import java.util.Map;

public class HoverSceneWrapper {
   public final Scene scene;

   public HoverSceneWrapper(Scene scene) {
      this.scene = scene;
   }

   public Scene getSceneFor(TargetView target) {
      AppMethodBeat.i(33906);
      Scene result;
      if(this.scene != null) {
         // Gives null for any target when no scene is held.
         result = this.scene.b(target);
         AppMethodBeat.o(33906);
      } else {
         result = null;
         AppMethodBeat.o(33906);
      }

      return result;
   }

   public float[] getMargin(TargetView target) {
      AppMethodBeat.i(33911);
      float[] margin;
      if(this.scene != null) {
         margin = this.scene.c(target);
         AppMethodBeat.o(33911);
      } else {
         // A new array on each call, so callers may change it.
         margin = new float[]{0.05F, 0.05F};
         AppMethodBeat.o(33911);
      }

      return margin;
   }

   public boolean canSwitchTo(int x, int y, Scene other) {
      AppMethodBeat.i(33894);
      boolean result;
      if(this.scene != null) {
         result = this.scene.a(x, y, other);
         AppMethodBeat.o(33894);
      } else {
         // With no scene, switching is never allowed.
         result = false;
         AppMethodBeat.o(33894);
      }

      return result;
   }

   public long getAnimationDuration(TargetView target) {
      AppMethodBeat.i(33909);
      long duration;
      if(this.scene != null) {
         duration = this.scene.a(target);
         AppMethodBeat.o(33909);
      } else {
         // Default duration when no scene is held.
         duration = 150L;
         AppMethodBeat.o(33909);
      }

      return duration;
   }

   public void setTargets(List<TargetView> targets) {
      AppMethodBeat.i(33898);
      if(this.scene != null) {
         // Ignored when no scene is held, and scene is final, so it stays null.
         this.scene.a(targets);
      }

      AppMethodBeat.o(33898);
   }

   public void setTargetMap(Map<View, List<TargetView>> targetMap) {
      AppMethodBeat.i(33902);
      if(this.scene != null) {
         this.scene.a(targetMap);
      }

      AppMethodBeat.o(33902);
   }

   public void updateLayout(int left, int top, int right, int bottom, Rect bounds, TargetView target, ShadowImageView shadowView) {
      AppMethodBeat.i(33892);
      if(this.scene != null) {
         this.scene.a(left, top, right, bottom, bounds, target, shadowView);
      }

      AppMethodBeat.o(33892);
   }
}
