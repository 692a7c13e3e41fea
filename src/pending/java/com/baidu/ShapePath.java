/*
 * Holds an immutable named path shape made of a name, an index, animated path content and a hidden
 * flag. createContent turns it into a PathContent for a given Lottie drawable and layer, passing
 * this shape itself to that content.
 */
package com.baidu;

import com.airbnb.lottie.LottieDrawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ShapePath implements ShapeContent {
   public final String name;
   public final int index;
   public final PathKeyframeAnimation content;
   public final boolean hidden;

   public ShapePath(String name, int index, PathKeyframeAnimation content, boolean hidden) {
      this.name = name;
      this.index = index;
      this.content = content;
      this.hidden = hidden;
   }

   public String getName() {
      return this.name;
   }

   public PathKeyframeAnimation getContent() {
      return this.content;
   }

   public boolean isHidden() {
      return this.hidden;
   }

   @Override
   public String toString() {
      AppMethodBeat.i(41088);
      // Only name and index are printed; content and hidden are left out. index has no getter, so
      // this is its only reader in the class.
      String text = "ShapePath{name=" + this.name + ", index=" + this.index + '}';
      AppMethodBeat.o(41088);
      return text;
   }

   @Override
   public ItemNode createContent(LottieDrawable drawable, AnimationLayerBase layer) {
      AppMethodBeat.i(41080);
      PathContent pathContent = new PathContent(drawable, layer, this);
      AppMethodBeat.o(41080);
      return pathContent;
   }
}
